package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 *  VO class to encapsulate the offer mapping details to present to user
 */
public class OfferMappingDetailsVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    /**
     * Each array is stored and returned as the same reference with no copy, so callers share its
     * elements with this object.
     */
    private OfferMappingVo[] mappingOffer;
    private OfferMappingVo[] noMappingOffer;
    private OfferMappingVo[] mapToParamOffer;
    private OfferMappingVo[] conflictedOffer;
    private OfferMappingVo[] mappingOfferWithoutTarget;

    /**
	 * @return the mappingOfferWithoutTarget
	 */
	public OfferMappingVo[] getMappingOfferWithoutTarget() {
		return mappingOfferWithoutTarget;
	}
	/**
	 * @param mappingOfferWithoutTarget the mappingOfferWithoutTarget to set
	 */
	public void setMappingOfferWithoutTarget(
			OfferMappingVo[] mappingOfferWithoutTarget) {
		this.mappingOfferWithoutTarget = mappingOfferWithoutTarget;
	}
	// Getter/Setter Methods area.      

    public void setMappingOffer(OfferMappingVo[] mappingOffer) {
        this.mappingOffer = mappingOffer;
    }

    public OfferMappingVo[] getMappingOffer() {
        return this.mappingOffer;
    }

    public void setNoMappingOffer(OfferMappingVo[] noMappingOffer) {
        this.noMappingOffer = noMappingOffer;
    }

    public OfferMappingVo[] getNoMappingOffer() {
        return this.noMappingOffer;
    }

    public void setMapToParamOffer(OfferMappingVo[] mapToParamOffer) {
        this.mapToParamOffer = mapToParamOffer;
    }

    public OfferMappingVo[] getMapToParamOffer() {
        return this.mapToParamOffer;
    }

    /**
     * This is setter for conflictedOffer type offer mapping information
     */
    public void setConflictedOffer(OfferMappingVo[] conflictedOffer) {
        this.conflictedOffer = conflictedOffer;
    }

    public OfferMappingVo[] getConflictedOffer() {
        return this.conflictedOffer;
    }

    /**
     * This method overrides the hashCode method to compute the hash code.
     *
     * @return a int.
     */
    public int hashCode() {
        // Null fields are skipped rather than counted as zero. Array hash codes are
        // identity-based, which matches equals comparing the arrays by reference. Example: if only
        // mappingOffer is set, with hash 5, the result is 5; adding noMappingOffer with hash 7
        // gives 1000003*5+7 = 5000022. Larger products wrap around in int.
        final int PRIME = 1000003;
        int result = 0;

        if (this.mappingOffer != null) {
            result = (PRIME * result) + (mappingOffer.hashCode());
        }

        if (getNoMappingOffer() != null) {
            result = (PRIME * result) + (noMappingOffer.hashCode());
        }

        if (getMapToParamOffer() != null) {
            result = (PRIME * result) + (mapToParamOffer.hashCode());
        }

        if (getConflictedOffer() != null) {
            result = (PRIME * result) + (conflictedOffer.hashCode());
        }

        if(getMappingOfferWithoutTarget() != null)
        {
        		result = (PRIME * result) + (mappingOfferWithoutTarget.hashCode());	
        }
        return result;
   	}

    /**
     * This method overrides the Equals method to compare two offer
     * mapping details objects.
     *
     * @return a boolean.
     */
    public boolean equals(Object oth) {
        if (this == oth) {
            return true;
        }

        if (oth == null) {
            return false;
        }

        // Requires an exact class match, so a subclass instance never equals this class and equals
        // stays symmetric.
        if (oth.getClass() != this.getClass()) {
            return false;
        }

        final OfferMappingDetailsVo other = (OfferMappingDetailsVo) oth;

        // Arrays use Object.equals here, so two different array instances with equal elements are
        // unequal.
        if (!equalsObjectHelper(this.mappingOffer, other.mappingOffer)) {
            return false;
        }

        if (!equalsObjectHelper(this.noMappingOffer, other.noMappingOffer)) {
            return false;
        }

        if (!equalsObjectHelper(this.mapToParamOffer, other.mapToParamOffer)) {
            return false;
        }

        if (!equalsObjectHelper(this.conflictedOffer, other.conflictedOffer)) {
            return false;
        }
        
        if (!equalsObjectHelper(this.mappingOfferWithoutTarget, other.mappingOfferWithoutTarget)) {
            return false;
        }

        return true;
    }

    /**
     * This method compares this class to another one.
     *
     * @return a int.
     */
    public int compareTo(Object oth) {
        // Fields are compared in the same order as equals, and the first non-zero result is
        // returned. A null argument or one of another class gives -1.
        if (this == oth) {
            return 0;
        }

        if (oth == null) {
            return -1;
        }

        if (oth.getClass() != this.getClass()) {
            return -1;
        }

        int result = -1;
        final OfferMappingDetailsVo other = (OfferMappingDetailsVo) oth;
        // Arrays do not implement Comparable, so two different non-null arrays in any field make
        // the helper throw IllegalArgumentException.
        result = compareToObjectHelper(this.mappingOffer, other.mappingOffer);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(this.noMappingOffer, other.noMappingOffer);

        if (result != 0) {
            return result;
        }
        result = compareToObjectHelper(this.mapToParamOffer, other.mapToParamOffer);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(this.conflictedOffer, other.conflictedOffer);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(this.mappingOfferWithoutTarget, other.mappingOfferWithoutTarget);

        if (result != 0) {
            return result;
        }
        return result;
    }

    /**
     * This method overrides the toString method in the Java.lang.Object class
     *
     * @return a String.
     */
    public String toString() {
        final String SEPARATOR = "\n";

        // Arrays print as their type name and identity hash, not their elements; super.toString
        // appends this object's own identity form.
        return new StringBuffer("OfferMappingDetailsVo: ").append(SEPARATOR).append(
            "mappingOffer: ").append("'").append(this.mappingOffer).append("'")
                                    .append(SEPARATOR).append("noMappingOffer: ")
                                    .append("'").append(this.noMappingOffer).append("'")
                                    .append(SEPARATOR).append("mapToParamOffer: ")
                                    .append("'").append(this.mapToParamOffer).append("'")
                                    .append(SEPARATOR).append("conflictedOffer: ")
                                    .append("'").append(this.conflictedOffer).append("'")
                                    .append(SEPARATOR).append("mappingOfferWithoutTarget: ")
		                            .append("'").append(this.mappingOfferWithoutTarget).append("'")
                                    .append(SEPARATOR).append(super.toString())
                                    .toString();

    }

    /**
     * Null-safe equality check of two objects.
     */
    private boolean equalsObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return true;
        }

        if ((o1 == null) || (o2 == null)) {
            return false;
        } else if (!o1.equals(o2)) {
            return false;
        }

        return true;
    }

    /**
     * Null-safe comparison of two objects; nulls sort last.
     */
    private int compareToObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return 0;
        }

        // handle null values
        if (o1 == null) {
            if (o2 == null) {
                return 0;
            }

            // o1 is null and o2 is not null.
            return 1;
        }

        if (o2 == null) {
            // o1 is not null and o2 is null.
            return -1;
        }

        if (o1 instanceof Comparable) {
            return ((Comparable) o1).compareTo(o2);
        }

        if (o1 instanceof Boolean) {
            // If both boolean are equals, return '0'
            // If boolean1 is FALSE and boolean2 is TRUE, return '-1'
            // If boolean1 is TRUE and boolean2 is FALSE, return '1'
            return o1.equals(o2)
                ? 0
                : !((Boolean) o1).booleanValue() ? (-1) : 1;
        }

        // Reached for any non-null pair whose first value is not Comparable, which includes the
        // arrays this class holds.
        throw new IllegalArgumentException(new StringBuffer("Class ").append(o1.getClass()
                                                                              .getName())
                                                                     .append(
                " does not implements Comparable!").toString());
    }
}

/*
 * Bundles an arbitrary result object, a status string and a SigException, and gives them value
 * semantics. equals, hashCode and compareTo all look at those three fields in the order rtnObj,
 * status, exception. Both comparisons go through the private helpers at the bottom, which decide
 * how null fields are treated.
 */
package com.peltarel.np.sig.common.vo;

import com.peltarel.np.sig.common.exception.SigException;

import java.io.Serializable;

public class ReturnDetailsVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private Object rtnObj;
    private String status;
    private SigException exception;

    //~ Methods ----------------------------------------------------------------

    public Object getRtnObj() {
        return rtnObj;
    }

    public void setRtnObj(Object rtnObj) {
        this.rtnObj = rtnObj;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SigException getException() {
        return exception;
    }

    public void setException(SigException ex) {
        this.exception = ex;
    }

    /**
     * Starts at 0 and folds in each non-null field as result * 1000003 + field hash, wrapping on
     * int overflow; a null field adds nothing. With only status set to "A" the result is 65, and
     * an object holding only an rtnObj whose hash is 65 gives the same value.
     */
    public int hashCode() {
        final int PRIME = 1000003;
        int result = 0;

        if (rtnObj != null) {
            result = (PRIME * result) + rtnObj.hashCode();
        }

        if (status != null) {
            result = (PRIME * result) + status.hashCode();
        }

        if (exception != null) {
            result = (PRIME * result) + exception.hashCode();
        }

        return result;
    }

    public boolean equals(Object oth) {
        if (this == oth) {
            return true;
        }

        if (oth == null) {
            return false;
        }

        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain ReturnDetailsVo.
        if (oth.getClass() != getClass()) {
            return false;
        }

        ReturnDetailsVo other = (ReturnDetailsVo) oth;

        if (!equalsObjectHelper(rtnObj, other.rtnObj)) {
            return false;
        }

        if (!equalsObjectHelper(status, other.status)) {
            return false;
        }

        if (!equalsObjectHelper(exception, other.exception)) {
            return false;
        }

        return true;
    }

    /**
     * Orders by rtnObj, then status, then exception, returning the first non-zero field result; a
     * null or different-class argument gives -1.
     */
    public int compareTo(Object oth) {
        if (this == oth) {
            return 0;
        }

        if (oth == null) {
            return -1;
        }

        if (oth.getClass() != getClass()) {
            return -1;
        }

        int result = -1;
        ReturnDetailsVo other = (ReturnDetailsVo) oth;

        result = compareToObjectHelper(rtnObj, other.rtnObj);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(status, other.status);

        if (result != 0) {
            return result;
        }

        result = compareToObjectHelper(exception, other.exception);

        if (result != 0) {
            return result;
        }

        return result;
    }

    public String toString() {
        final String SEPARATOR = "\n";
        return new StringBuffer("ReturnDetailsVo: ").append(SEPARATOR).append("RtnObj: '").append(rtnObj).append("'")
                                                    .append(SEPARATOR).append("Status: '").append(status).append("'")
                                                    .append(SEPARATOR).append("Exception: '").append(exception)
                                                    .append("'").append(SEPARATOR).append(super.toString()).toString();
    }

    /**
     * Two nulls count as equal and a single null as unequal; otherwise the result comes from
     * o1.equals.
     */
    private boolean equalsObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return true;
        }

        if ((o1 == null) || (o2 == null)) {
            return false;
        }

        if (!o1.equals(o2)) {
            return false;
        }

        return true;
    }

    private int compareToObjectHelper(Object o1, Object o2) {
        if (o1 == o2) {
            return 0;
        }

        // A null field sorts after a non-null one: null against a value returns 1, and the reverse
        // returns -1.
        if (o1 == null) {
            if (o2 == null) {
                return 0;
            }

            return 1;
        }

        if (o2 == null) {
            return -1;
        }

        // Comparable values delegate through a raw cast, so two Comparable values of unrelated
        // types, such as a String against an Integer, throw ClassCastException.
        if (o1 instanceof Comparable) {
            return ((Comparable) o1).compareTo(o2);
        }

        if (o1 instanceof Boolean) {
            return o1.equals(o2) ? 0 : (!((Boolean) o1).booleanValue() ? (-1) : 1);
        }

        // Any other non-null pair that is not the same reference ends here, so compareTo throws
        // IllegalArgumentException as soon as it reaches, for example, two distinct plain Object
        // values in rtnObj.
        throw new IllegalArgumentException(new StringBuffer().append("Class ")
                                                             .append(o1.getClass().getName())
                                                             .append(" does not implements Comparable!").toString());
    }
}

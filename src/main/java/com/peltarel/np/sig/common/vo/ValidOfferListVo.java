package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to Valid Offer List. 
 *
 */

public class ValidOfferListVo implements Cloneable, Serializable {
    /**
     * Holds one child offer entry. The byte type fields and sequence default to 0 when never set,
     * so 0 cannot be told apart from unset. The strings stay null until set.
     */
    static final long serialVersionUID = 1L;

    private String relationshipType;

    private String childSoc;

    private byte childOfferType;

    /**
     * Stored exactly as given; nothing here orders entries by it or rejects duplicates.
     */
    private int sequence;

    private byte childPromotionType;

    /**
     * @return the relationshipType
     */
    public String getRelationshipType() {
        return relationshipType;
    }

    /**
     * @param relationshipType
     *            the relationshipType to set
     */
    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    /**
     * @return the childSoc
     */
    public String getChildSoc() {
        return childSoc;
    }

    /**
     * @param childSoc
     *            the childSoc to set
     */
    public void setChildSoc(String childSoc) {
        this.childSoc = childSoc;
    }

    /**
     * @return the childOfferType
     */
    public byte getChildOfferType() {
        return childOfferType;
    }

    /**
     * @param childOfferType
     *            the childOfferType to set
     */
    public void setChildOfferType(byte childOfferType) {
        this.childOfferType = childOfferType;
    }

    /**
     * @return the sequence
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * @param sequence
     *            the sequence to set
     */
    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * @return the childPromotionType
     */
    public byte getChildPromotionType() {
        return childPromotionType;
    }

    /**
     * @param childPromotionType
     *            the childPromotionType to set
     */
    public void setChildPromotionType(byte childPromotionType) {
        this.childPromotionType = childPromotionType;
    }

}

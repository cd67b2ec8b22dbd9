package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Plain penalty holder. It has no equals or hashCode, so instances compare by identity.
 */
public class PenaltyInfoVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    private String agreementNo;

    /**
     * A String, so leading zeros and non-numeric values are kept exactly as given.
     */
    private String promotionSeqNo;

    /**
     * A float keeps only about 7 significant digits. For example, 123456.78f is stored as
     * 123456.78125, so callers needing exact amounts lose precision here.
     */
    private float amount;

    private String penaltyType;

    private String penaltyDesc;

    /**
     * @return Returns the penaltyType.
     */
    public String getPenaltyType() {
        return penaltyType;
    }

    /**
     * @param penaltyType
     *            The penaltyType to set.
     */
    public void setPenaltyType(String penaltyType) {
        this.penaltyType = penaltyType;
    }

    /**
     * @return Returns the penaltyDesc.
     */
    public String getPenaltyDesc() {
        return penaltyDesc;
    }

    /**
     * @param penaltyDesc
     *            The penaltyDesc to set.
     */
    public void setPenaltyDesc(String penaltyDesc) {
        this.penaltyDesc = penaltyDesc;
    }

    /**
     * @return Returns the agreementNo.
     */
    public String getAgreementNo() {
        return agreementNo;
    }

    /**
     * @param agreementNo
     *            The agreementNo to set.
     */
    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }

    /**
     * @return Returns the promotionSeqNo.
     */
    public String getPromotionSeqNo() {
        return promotionSeqNo;
    }

    /**
     * @param promotionSeqNo
     *            The promotionSeqNo to set.
     */
    public void setPromotionSeqNo(String promotionSeqNo) {
        this.promotionSeqNo = promotionSeqNo;
    }

    /**
     * @return Returns the amount.
     */
    public float getAmount() {
        return amount;
    }

    /**
     * @param amount
     *            The amount to set.
     */
    public void setAmount(float amount) {
        this.amount = amount;
    }

}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Pairs a promotion sequence number with a promotion id. It has no equals or hashCode, so
 * instances with the same values are still different in sets and maps.
 */
public class PromoSeqNoVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Kept as a String, so the value is stored exactly as given.
     */
    private String promotionSeqNo;

    private String promotionId;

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
     * @return Returns the promotionId.
     */
    public String getPromotionId() {
        return promotionId;
    }

    /**
     * @param promotionId
     *            The promotionId to set.
     */
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

}

/*
 * Groups a PromotionHistoryVo and a SubscriberIdVo with the contract, sequence and penalty ids and
 * a pm type code and name, through getters and setters that hold references without copying.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Transfer object for KGT2G contract details
 */

public class KGT2GContractDetailsVo implements Cloneable , Serializable {

    /**
     * Both nested objects are kept by reference, so changes made through them show in this object
     * and in any clone, and serializing this object writes them too.
     */
    private PromotionHistoryVo promotionHistoryVo;

    private SubscriberIdVo     subscriberIdVo;

    private long               kgt2GContractId;

    private long               sequenceId;

    private long               penaltyId;

    private int                pmType;

    private String             pmTypeName;

    final static long          serialVersionUID = 1L;

    public KGT2GContractDetailsVo() {

    }

    public PromotionHistoryVo getPromotionHistoryVo() {
        return this.promotionHistoryVo;
    }

    public SubscriberIdVo getSubscriberIdVo() {
        return this.subscriberIdVo;
    }

    /**
     * The bean property is KGT2GContractId, capitalized, because the name after get begins with
     * two capitals.
     */
    public long getKGT2GContractId() {
        return this.kgt2GContractId;
    }

    public long getSequenceId() {
        return this.sequenceId;
    }

    /**
     * The accessor spells penality while the field is penaltyId, so the bean property is
     * penalityId.
     */
    public long getPenalityId() {
        return this.penaltyId;
    }

    public int getPmType() {
        return this.pmType;
    }

    public String getPmTypeName() {
        return this.pmTypeName;
    }

    public void setPromotionHistoryVo(PromotionHistoryVo promotionHistoryVo) {
        this.promotionHistoryVo = promotionHistoryVo;
    }

    public void setSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
        this.subscriberIdVo = subscriberIdVo;
    }

    public void setKGT2GContractId(long kgt2GContractId) {
        this.kgt2GContractId = kgt2GContractId;
    }

    public void setSequenceId(long sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setPenalityId(long penaltyId) {
        this.penaltyId = penaltyId;
    }

    public void setPmType(int pmType) {
        this.pmType = pmType;
    }

    public void setPmTypeName(String pmTypeName) {
        this.pmTypeName = pmTypeName;
    }

}

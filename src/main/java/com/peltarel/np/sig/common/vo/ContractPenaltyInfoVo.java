/*
 * Serializable holder that groups a contract record with its penalty data, three flags about the
 * contract, and arrays of service-agreement offers and penalties. Callers fill it through setters
 * and read it back through getters. No method computes or checks anything. References, arrays
 * included, are stored and returned as given, so later changes to a passed array show through the
 * getter.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ContractPenaltyInfoVo implements Cloneable, Serializable {

    private ContractInfoVo contract;

    private PenaltyInfoVo penalty;

    /**
     * The accessors are named isLatestedContract and setLatestedContract, so JavaBeans tools see
     * this property as latestedContract, not isLatestedContract.
     */
    private boolean isLatestedContract;

    private boolean isEffectContract;

    private boolean hasPrepaidDiscount;

    private SrvAgrInfoVo[] nonPrepaidmentDiscountOfferList;

    /**
     * Kept separately from the single penalty field, and nothing here keeps the two in step, so a
     * caller that changes one must update the other itself.
     */
    private PenaltyInfoVo[] penaltyList;

    static final long serialVersionUID = 1L;

    public PenaltyInfoVo[] getPenaltyList() {
        return penaltyList;
    }

    public void setPenaltyList(PenaltyInfoVo[] penaltyList) {
        this.penaltyList = penaltyList;
    }

    public ContractInfoVo getContract() {
        return contract;
    }

    public void setContract(ContractInfoVo contract) {
        this.contract = contract;
    }

    public PenaltyInfoVo getPenalty() {
        return penalty;
    }

    public void setPenalty(PenaltyInfoVo penalty) {
        this.penalty = penalty;
    }

    public boolean isLatestedContract() {
        return isLatestedContract;
    }

    public void setLatestedContract(boolean isLatestedContract) {
        this.isLatestedContract = isLatestedContract;
    }

    public boolean isEffectContract() {
        return isEffectContract;
    }

    public void setEffectContract(boolean isEffectContract) {
        this.isEffectContract = isEffectContract;
    }

    public boolean isHasPrepaidDiscount() {
        return hasPrepaidDiscount;
    }

    public void setHasPrepaidDiscount(boolean hasPrepaidDiscount) {
        this.hasPrepaidDiscount = hasPrepaidDiscount;
    }

    public SrvAgrInfoVo[] getNonPrepaidmentDiscountOfferList() {
        return nonPrepaidmentDiscountOfferList;
    }

    public void setNonPrepaidmentDiscountOfferList(
            SrvAgrInfoVo[] nonPrepaidmentDiscountOfferList) {
        this.nonPrepaidmentDiscountOfferList = nonPrepaidmentDiscountOfferList;
    }
}

/*
 * Serializable carrier of a contract penalty result: whole-number penalty amounts, an offer array,
 * flags and a nested VasContractPenaltyVo. Every method is a plain field accessor with no
 * validation or derived value, so any total must be computed by the caller.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ContractPenaltyVo implements Cloneable, Serializable {
    /**
     * Held as a long, so a fractional amount cannot be stored here; the caller decides the unit.
     */
    private long penaltyAmount;

    private long vasPenalty;

    private SrvAgrInfoVo[] discountOfferList;

    private boolean prePaidFlag;

    private boolean isLatestedContract;

    private VasContractPenaltyVo vasContractPenaltyVo;

    /**
     * The explicit false equals Java's default. Bean introspection names this property
     * VASContract, because a name whose first two letters are capitals keeps its case.
     */
    private boolean isVASContract = false;

    static final long serialVersionUID = 1L;

    public long getPenaltyAmount() {
        return penaltyAmount;
    }

    public long getVasPenalty() {
        return vasPenalty;
    }

    public SrvAgrInfoVo[] getDiscountOfferList() {
        return discountOfferList;
    }

    public boolean getPrePaidFlag() {
        return prePaidFlag;
    }

    public void setPenaltyAmount(long penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setVasPenalty(long vasPenalty) {
        this.vasPenalty = vasPenalty;
    }

    public void setDiscountOfferList(SrvAgrInfoVo[] discountOfferList) {
        this.discountOfferList = discountOfferList;
    }

    public void setPrePaidFlag(boolean prePaidFlag) {
        this.prePaidFlag = prePaidFlag;
    }

    public boolean isLatestedContract() {
        return isLatestedContract;
    }

    public void setLatestedContract(boolean isLatestedContract) {
        this.isLatestedContract = isLatestedContract;
    }

    public VasContractPenaltyVo getVasContractPenaltyVo() {
        return vasContractPenaltyVo;
    }

    public void setVasContractPenaltyVo(
            VasContractPenaltyVo vasContractPenaltyVo) {
        this.vasContractPenaltyVo = vasContractPenaltyVo;
    }

    public boolean isVASContract() {
        return isVASContract;
    }

    public void setVASContract(boolean isVASContract) {
        this.isVASContract = isVASContract;
    }

}

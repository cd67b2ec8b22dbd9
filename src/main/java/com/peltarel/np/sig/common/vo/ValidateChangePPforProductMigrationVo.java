package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to Validate Change Price Plan for Product Migration. 
 *
 */
public class ValidateChangePPforProductMigrationVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    
    /**
     * The array is kept by reference and stays null until set.
     */
    private SrvAgrInfoVo[] availablePricePlan;
    
    /**
     * Starts at -1 rather than 0, so an amount never set stays distinct from a real reduce amount
     * of 0.
     */
    private int masterReduceAmount = -1;

    /**
     * @return the availablePricePlan
     */
    public SrvAgrInfoVo[] getAvailablePricePlan() {
        return availablePricePlan;
    }

    /**
     * @param availablePricePlan the availablePricePlan to set
     */
    public void setAvailablePricePlan(SrvAgrInfoVo[] availablePricePlan) {
        this.availablePricePlan = availablePricePlan;
    }
    public int getMasterReduceAmount() {
        return masterReduceAmount;
    }

    public void setMasterReduceAmount(int masterReduceAmount) {
        this.masterReduceAmount = masterReduceAmount;
    }
 
}

/*
 * Groups unbilled charges into three arrays of UnbilledChargeDetailsVo, one for each of the
 * suffixes RC, UC and OC. Each array is read and written only through its own getter and setter
 * pair. Nothing is derived or checked, and every array stays null until its setter runs.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to Unbilled Charge. 
 *
 */
public class UnbilledChargesVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    
    /**
     * The accessors for this array are getBilledChargesRC and setBilledChargesRC, without the "un"
     * of the field name, so search for those names; UC and OC follow the same pattern.
     */
    private UnbilledChargeDetailsVo[] unBilledChargesRC;
    
    private UnbilledChargeDetailsVo[] unBilledChargesUC;
    
    private UnbilledChargeDetailsVo[] unBilledChargesOC;
    
    /**
     * 
     * @return UnbilledChargeDetailsVo[unBilledChargesRC]
     */
    public UnbilledChargeDetailsVo[] getBilledChargesRC() {
        return unBilledChargesRC;
    }

    /**
     * 
     * @return UnbilledChargeDetailsVo[unBilledChargesUC]
     */
    public UnbilledChargeDetailsVo[] getBilledChargesUC() {
        return unBilledChargesUC;
    }

    /**
     * 
     * @return UnbilledChargeDetailsVo[unBilledChargesOC]
     */
    public UnbilledChargeDetailsVo[] getBilledChargesOC() {
        return unBilledChargesOC;
    }

    
    /**
     * 
     * @param unBilledChargesRC of type UnbilledChargeDetailsVo[]
     */
    public void setBilledChargesRC(UnbilledChargeDetailsVo[] unBilledChargesRC) {
        this.unBilledChargesRC = unBilledChargesRC;
    }

    /**
     * 
     * @param unBilledChargesUC of type UnbilledChargeDetailsVo[]
     */
    public void setBilledChargesUC(UnbilledChargeDetailsVo[] unBilledChargesUC) {
        this.unBilledChargesUC = unBilledChargesUC;
    }

    /**
     * 
     * @param unBilledChargesOC of type UnbilledChargeDetailsVo[]
     */
    public void setBilledChargesOC(UnbilledChargeDetailsVo[] unBilledChargesOC) {
        this.unBilledChargesOC = unBilledChargesOC;
    }

    
    
}

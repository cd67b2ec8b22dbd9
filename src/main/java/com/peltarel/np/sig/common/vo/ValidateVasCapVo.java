package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to Validate VAS Capping. 
 *
 */

public class ValidateVasCapVo implements Cloneable, Serializable {

    /**
     * status defaults to false and both amounts to 0.0 until set. This class never compares
     * totalAmount with capAmount; status holds whatever the caller sets.
     */
    static final long serialVersionUID = 1L;

    private boolean status;

    private double capAmount;

    private double totalAmount;

    /**
     * @return the status
     */
    public boolean getStatus() {
        return status;
    }

    /**
     * @param status
     *            the status to set
     */
    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * @return the capAmount
     */
    public double getCapAmount() {
        return capAmount;
    }

    /**
     * @param capAmount
     *            the capAmount to set
     */
    public void setCapAmount(double capAmount) {
        this.capAmount = capAmount;
    }

    /**
     * @return the totalAmount
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * @param totalAmount
     *            the totalAmount to set
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

}

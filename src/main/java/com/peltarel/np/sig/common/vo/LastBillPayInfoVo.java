/*
 * Pairs a last bill payment amount, a double defaulting to 0.0, with a BillSummaryVo kept by
 * reference, through plain getters and setters.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class LastBillPayInfoVo implements Cloneable , Serializable {

    private double            lastBillPayment;

    /**
     * Serializing this object also writes the referenced summary.
     */
    private BillSummaryVo     billSummaryVo;

    final static long         serialVersionUID = 1L;

    public LastBillPayInfoVo() {

    }

    public BillSummaryVo getBillSummaryVo() {
        return this.billSummaryVo;
    }

    public void setBillSummaryVo(BillSummaryVo billSummaryVo) {
        this.billSummaryVo = billSummaryVo;
    }

    public double getLastBillPayment() {
        return this.lastBillPayment;
    }

    public void setLastBillPayment(double lastBillPayment) {
        this.lastBillPayment = lastBillPayment;
    }

}

/*
 * Carries one refund reason entry as seven independent fields, each read and written through a
 * getter and setter that store the value as given.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * The fixed serialVersionUID of 1L keeps serialized forms compatible when fields are added or
 * removed.
 */
public class RefundReasonVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String refundReasonCode;
    private String applicationMethod;
    private String refundReasonDesc;
    /**
     * Both indicators are signed bytes that hold -128 to 127, and nothing here limits them to
     * particular flag values.
     */
    private byte manualRefundInd;
    private byte reversalIndicator;
    private String refundChargeCode;
    /**
     * A long that reads 0 until setId is called, so an unset id cannot be told apart from an id of
     * 0.
     */
    private long id;

    //~ Methods ----------------------------------------------------------------

    public String getRefundReasonCode() {
        return refundReasonCode;
    }

    public void setRefundReasonCode(String refundReasonCode) {
        this.refundReasonCode = refundReasonCode;
    }

    public String getApplicationMethod() {
        return applicationMethod;
    }

    public void setApplicationMethod(String applicationMethod) {
        this.applicationMethod = applicationMethod;
    }

    public String getRefundReasonDesc() {
        return refundReasonDesc;
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        this.refundReasonDesc = refundReasonDesc;
    }

    public byte getManualRefundInd() {
        return manualRefundInd;
    }

    public void setManualRefundInd(byte manualRefundInd) {
        this.manualRefundInd = manualRefundInd;
    }

    public byte getReversalIndicator() {
        return reversalIndicator;
    }

    public void setReversalIndicator(byte reversalIndicator) {
        this.reversalIndicator = reversalIndicator;
    }

    public String getRefundChargeCode() {
        return refundChargeCode;
    }

    public void setRefundChargeCode(String refundChargeCode) {
        this.refundChargeCode = refundChargeCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

/*
 * A mutable, serializable holder for one refund row. Each private field has a plain getter and
 * setter that stores or returns the value unchanged, with no validation, no defaults beyond Java's
 * own and no links between fields. Reference fields start null and numeric fields start at zero
 * until a setter runs, so a reader cannot tell an unset id or amount from a real zero.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * serialVersionUID is pinned at 1L, so under default serialization adding or removing fields keeps
 * older serialized forms readable, while changing a field's type can still break them.
 */
public class RefundListItemScreenVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private long refundId;
    private String refundMethod;
    private String refundReason;
    /**
     * Both Date fields are stored and returned by reference, so a caller that mutates a Date it
     * passed in or got back also changes this object's value.
     */
    private Date activityDate;
    private Date extractToApDate;
    /**
     * Held as a double, so amounts such as 0.1 plus 0.2 sum to 0.30000000000000004 rather than
     * exactly 0.3; any rounding is left to the code that reads the value.
     */
    private double amount;
    /**
     * Stored as a signed byte, so only values from -128 to 127 fit; a caller that narrows an int
     * such as 200 with a cast gets -56.
     */
    private byte refundStatus;
    private String reversalReason;
    private long reversalTransId;
    private String applicationMethod;
    private long creditId;
    private long debitId;
    private int operatorId;
    private String operatorName;
    /**
     * Each reason code and its description are separate fields, and setting one does not update
     * the other, so each pair has to be set separately.
     */
    private String refundReasonDesc;
    private String reversalReasonDesc;

    //~ Methods ----------------------------------------------------------------

    public long getRefundId() {
        return refundId;
    }

    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    public String getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(String refundMethod) {
        this.refundMethod = refundMethod;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public Date getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(Date activityDate) {
        this.activityDate = activityDate;
    }

    public Date getExtractToApDate() {
        return extractToApDate;
    }

    public void setExtractToApDate(Date extractToApDate) {
        this.extractToApDate = extractToApDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public byte getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(byte refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getReversalReason() {
        return reversalReason;
    }

    public void setReversalReason(String reversalReason) {
        this.reversalReason = reversalReason;
    }

    public long getReversalTransId() {
        return reversalTransId;
    }

    public void setReversalTransId(long reversalTransId) {
        this.reversalTransId = reversalTransId;
    }

    public String getApplicationMethod() {
        return applicationMethod;
    }

    public void setApplicationMethod(String applicationMethod) {
        this.applicationMethod = applicationMethod;
    }

    public long getCreditId() {
        return creditId;
    }

    public void setCreditId(long creditId) {
        this.creditId = creditId;
    }

    public long getDebitId() {
        return debitId;
    }

    public void setDebitId(long debitId) {
        this.debitId = debitId;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getRefundReasonDesc() {
        return refundReasonDesc;
    }

    public void setRefundReasonDesc(String refundReasonDesc) {
        this.refundReasonDesc = refundReasonDesc;
    }

    public String getReversalReasonDesc() {
        return reversalReasonDesc;
    }

    public void setReversalReasonDesc(String reversalReasonDesc) {
        this.reversalReasonDesc = reversalReasonDesc;
    }
}

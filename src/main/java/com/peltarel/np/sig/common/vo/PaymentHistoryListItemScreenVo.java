/*
 * Holds one row of a payment history list: the activity's type, date, amount and id, the account,
 * invoice amount, reversal reason and date, funds transfer reason and indicator, a reason code, a
 * charge amount and three description texts. The fields are declared after the accessors, which
 * Java allows, and each getter and setter maps directly onto one field with no checks or
 * conversions.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PaymentHistoryListItemScreenVo implements Cloneable, Serializable 
{
    /**
     * Kept fixed at 1L so that serialized rows written before compatible changes, such as added
     * fields, still deserialize.
     */
    static final long serialVersionUID = 1L;

    public String getActivityType() {
		return activityType;
	}


	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}


	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this row's
	 * activityDate.
	 */
	public java.util.Date getActivityDate() {
		return activityDate;
	}


	public void setActivityDate(java.util.Date activityDate) {
		this.activityDate = activityDate;
	}


	public double getAmount() {
		return amount;
	}


	public void setAmount(double amount) {
		this.amount = amount;
	}


	public long getAccountId() {
		return accountId;
	}


	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}


	public double getInvoiceAmount() {
		return invoiceAmount;
	}


	public void setInvoiceAmount(double invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}


	public String getReversalReason() {
		return reversalReason;
	}


	public void setReversalReason(String reversalReason) {
		this.reversalReason = reversalReason;
	}


	public java.util.Date getReversalDate() {
		return reversalDate;
	}


	public void setReversalDate(java.util.Date reversalDate) {
		this.reversalDate = reversalDate;
	}


	public String getFundsTransferReason() {
		return fundsTransferReason;
	}


	public void setFundsTransferReason(String fundsTransferReason) {
		this.fundsTransferReason = fundsTransferReason;
	}


	public String getFundsTransferInd() {
		return fundsTransferInd;
	}


	public void setFundsTransferInd(String fundsTransferInd) {
		this.fundsTransferInd = fundsTransferInd;
	}


	public String getReasonCode() {
		return reasonCode;
	}


	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}


	public double getChargeAmount() {
		return chargeAmount;
	}


	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}


	public long getPaymentActivityId() {
		return paymentActivityId;
	}


	public void setPaymentActivityId(long paymentActivityId) {
		this.paymentActivityId = paymentActivityId;
	}


	public String getBackoutReasonCodeDesc() {
		return backoutReasonCodeDesc;
	}


	public void setBackoutReasonCodeDesc(String backoutReasonCodeDesc) {
		this.backoutReasonCodeDesc = backoutReasonCodeDesc;
	}


	public String getFundstransferReasonDesc() {
		return fundstransferReasonDesc;
	}


	public void setFundstransferReasonDesc(String fundstransferReasonDesc) {
		this.fundstransferReasonDesc = fundstransferReasonDesc;
	}


	public String getRefundReasonDesc() {
		return refundReasonDesc;
	}


	public void setRefundReasonDesc(String refundReasonDesc) {
		this.refundReasonDesc = refundReasonDesc;
	}


	/**
	 * The reason fields and the three description fields are independent, so setting
	 * reversalReason or fundsTransferReason does not fill backoutReasonCodeDesc or
	 * fundstransferReasonDesc; the caller must set both.
	 */
	private String activityType;
    private java.util.Date activityDate;
    /**
     * Primitive amounts and ids default to 0.0 and 0, so a value that was never set looks the same
     * as a recorded zero.
     */
    private double amount;
    private long accountId;
    private double invoiceAmount;
    private String reversalReason;
    private java.util.Date reversalDate;
    private String fundsTransferReason;
    /**
     * Stored as a String rather than a boolean, so any text, including null, can be held here and
     * callers decide what counts as set.
     */
    private String fundsTransferInd;
    private String reasonCode;
    private double chargeAmount;
    private long paymentActivityId;
    private String backoutReasonCodeDesc;
    private String fundstransferReasonDesc;
    private String refundReasonDesc;
}

/*
 * Carries the summary figures of one bill: sequence numbers, invoice identifiers, balance, due and
 * payment amounts, and due, statement and deposit dates. Each field is a plain slot set and read
 * through accessors with no calculation, so totals are stored as given and never derived from the
 * other amounts. Numbers default to 0 until set, while Date and object fields start as null. The
 * nested DocInfoVo and the Date objects are kept by reference, not copied.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class BillSummaryVo implements Cloneable, Serializable {
	private int stateSeqNo;

	private long documentSeqNo;

	/**
	 * setDocInfo keeps the caller's object, so changes made to it afterwards are visible through
	 * getDocInfo.
	 */
	private DocInfoVo docInfo;

	private String invoiceNo;
              
        /**
         * setDueDate keeps the caller's Date instance, so mutating it later alters this summary
         * too. statementDate and paymentDepositDate behave the same way.
         */
        private Date dueDate;    

	/**
	 * Amounts are double, so a caller who sums them can see binary rounding: for example 0.1 + 0.2
	 * gives 0.30000000000000004.
	 */
	private double previousBalanceAmount;

	/**
	 * Set independently of the previous balance, new charges and payment fields, and nothing here
	 * checks that it equals any combination of them.
	 */
	private double totalDueAmount;

	private String baNo;

	private long payChannelNo;

	private String legalInvoiceNo;

	private String amountDueHandling;

	private String paymentMethod;

	private Date statementDate;         

	private double totalFinanceAct;

	private double finalisedTotalAmt;

	private double notFinalisedTotalAmt;

	private double paymentTotal;

	private Date paymentDepositDate;


	/**
	 * Declared among the fields, but its position in the class body has no effect. Changing it
	 * stops summaries serialized with the current value from being read back.
	 */
	static final long serialVersionUID = 1L;
        
    private double totalCustomerCredit;
    
    private double newCharges;
    
    private double lastPaymentAmount;

    public double getTotalCustomerCredit() {
        return totalCustomerCredit;
    }

    public void setTotalCustomerCredit(double totalCustomerCredit) {
        this.totalCustomerCredit = totalCustomerCredit;
    }

    public double getNewCharges() {
        return newCharges;
    }

    public void setNewCharges(double newCharges) {
        this.newCharges = newCharges;
    }

    public double getLastPaymentAmount() {
        return lastPaymentAmount;
    }

    public void setLastPaymentAmount(double lastPaymentAmount) {
        this.lastPaymentAmount = lastPaymentAmount;
    }

	public int getStateSeqNo() {
		return stateSeqNo;
	}

	public void setStateSeqNo(int stateSeqNo) {
		this.stateSeqNo = stateSeqNo;
	}

	public DocInfoVo getDocInfo() {
		return docInfo;
	}

	public void setDocInfo(DocInfoVo docInfo) {
		this.docInfo = docInfo;
	}

	public long getDocumentSeqNo() {
		return documentSeqNo;
	}

	public void setDocumentSeqNo(long documentSeqNo) {
		this.documentSeqNo = documentSeqNo;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}

	public Date getDueDate() {
		return dueDate;
	}

	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

	public double getPreviousBalanceAmount() {
		return previousBalanceAmount;
	}

	public void setPreviousBalanceAmount(double previousBalanceAmount) {
		this.previousBalanceAmount = previousBalanceAmount;
	}

	public double getTotalDueAmount() {
		return totalDueAmount;
	}

	public void setTotalDueAmount(double totalDueAmount) {
		this.totalDueAmount = totalDueAmount;
	}

	public String getBaNo() {
		return baNo;
	}

	public void setBaNo(String baNo) {
		this.baNo = baNo;
	}

	public long getPayChannelNo() {
		return payChannelNo;
	}

	public void setPayChannelNo(long payChannelNo) {
		this.payChannelNo = payChannelNo;
	}

	public String getLegalInvoiceNo() {
		return legalInvoiceNo;
	}

	public void setLegalInvoiceNo(String legalInvoiceNo) {
		this.legalInvoiceNo = legalInvoiceNo;
	}

	public String getAmountDueHandling() {
		return amountDueHandling;
	}

	public void setAmountDueHandling(String amountDueHandling) {
		this.amountDueHandling = amountDueHandling;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public Date getStatementDate() {
		return statementDate;
	}

	public void setStatementDate(Date statementDate) {
		this.statementDate = statementDate;
	}

	public double getTotalFinanceAct() {
		return totalFinanceAct;
	}

	public void setTotalFinanceAct(double totalFinanceAct) {
		this.totalFinanceAct = totalFinanceAct;
	}

	public double getFinalisedTotalAmt() {
		return finalisedTotalAmt;
	}

	public void setFinalisedTotalAmt(double finalisedTotalAmt) {
		this.finalisedTotalAmt = finalisedTotalAmt;
	}

	/**
	 * Returns the same field as getNotFinalisedTotalAmt below, so both names read
	 * notFinalisedTotalAmt, which is written only by setNotFinalisedTotalAmt.
	 */
	public double getNotFianlisedTotalAmt() {
		return notFinalisedTotalAmt;
	}

	public double getNotFinalisedTotalAmt() {
		return notFinalisedTotalAmt;
	}

	public void setNotFinalisedTotalAmt(double notFinalisedTotalAmt) {
		this.notFinalisedTotalAmt = notFinalisedTotalAmt;
	}

	public double getPaymentTotal() {
		return paymentTotal;
	}

	public void setPaymentTotal(double paymentTotal) {
		this.paymentTotal = paymentTotal;
	}

	public Date getPaymentDepositDate() {
		return paymentDepositDate;
	}

	public void setPaymentDepositDate(Date paymentDepositDate) {
		this.paymentDepositDate = paymentDepositDate;
	}
}

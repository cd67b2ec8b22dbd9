/*
 * Serializable row of credit data: ids for the credit, invoice, transaction, reversal transaction
 * and charge, plus amounts, reason codes with their descriptions, operator and date. The methods
 * are plain accessors, but several public names differ from the field names, such as
 * getBillingInvoiceNumber for billingInvoiceNo and getResInvoiceNo for restInvoiceNo. JavaBeans
 * tools and expression languages therefore see the accessor names. Nothing ties a reason code to
 * its description, so a caller sets each pair separately.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class CreditListItemScreenDtVo implements Cloneable,Serializable{
    /**
     * creditId starts at -1 while invoiceId starts at 0, so an unset creditId reads -1 and an
     * unset invoiceId reads 0.
     */
    private long creditId = -1;
    static final long serialVersionUID = 1L;
    private long  invoiceId =0;
    private String billingInvoiceNo;
    private String creditReason;
    private double amount;
    private double taxAmount;
    private String creditLvlCode;
    private long   revTranId;
    private String revReason;
    private long   tranId;
    private long   restInvoiceNo;
    private long   resChgId;
    private int    opId;
    /**
     * The Date object is kept by reference, not copied, so changing it after setCreditDate also
     * changes what getCreditDate returns.
     */
    private Date   creditDate;
    private String operatorName;
    private String creditReasonDescription;
    private String revReasonDescription;
	
	
	public  long getCreditId()
	{
		return this.creditId;
	}
	
	public  long getInvoiceId()
	{
		return this.invoiceId;
	}
	
	public  String getBillingInvoiceNumber()
	{
		return this.billingInvoiceNo;
	}
	public  String getCreditReason()
	{
		return this.creditReason;
	}
	
	public  double getAmount()
	{
		return this.amount;
	}
	
	public  double getTaxAmount()
	{
		return this.taxAmount;
	}
	
	public  String getCreditLevelCode()
	{
		return this.creditLvlCode;
	}
	
	public  long getRevTransId()
	{
		return this.revTranId;
	}
	
	public  String getRevReason()
	{
		return this.revReason;
	}
	
	public  long getTransId()
	{
		return this.tranId;
	}
	
	public  long getResInvoiceNo()
	{
		return this.restInvoiceNo;
	}
	
	public  long getResChargeId()
	{
		return this.resChgId;
	}
	
	/**
	 * opId is an int while the other ids are longs, so an id above 2147483647 cannot be stored
	 * here.
	 */
	public  int  getOperatorId()
	{
		return this.opId;
	}
	
	public  Date   getCreditDate()
	{
		return this.creditDate;
	}
	
	public  void   setCreditId( long crdId)
	{
		this.creditId = crdId;
	}
	public  void   setInvoiceId( long invId)
	{
		this.invoiceId = invId;
	}
	public  void   setBillingInvoiceNumber( String billInvNo)
	{
		this.billingInvoiceNo = billInvNo;
	}
	public  void   setCreditReason( String crdtReason)
	{
		this.creditReason = crdtReason;
	}
	
	public  void   setAmount( double amount)
	{
		this.amount = amount;
	}
	
	public  void   setTaxAmount( double taxAmt)
	{
		this.taxAmount = taxAmt;
	}
	
	public  void   setCreditLevelCode( String crdtLvlCode)
	{
		this.creditLvlCode = crdtLvlCode;
	}
	
	/**
	 * The parameter name differs from the field it sets; the value goes to revTranId.
	 */
	public  void   setRevTransId( long revTranIs)
	{
		this.revTranId = revTranIs;
	}
	
	public  void   setRevReason( String revReason)
	{
		this.revReason = revReason;
	}
	
	public  void   setTransId( long tranId)
	{
		this.tranId = tranId;
	}
	
	public  void  setResInvoiceNo( long invNo)
	{
		this.restInvoiceNo = invNo;
	}
	
	public  void  setResChargeId( long resChrgId)
	{
		this.resChgId = resChrgId;
	}
	
	public  void   setOperatorId( int opId)
	{
		this.opId = opId;
	}
	
	public  void   setCreditDate( Date crdDate)
	{
		this.creditDate = crdDate;
	}

	/**
	 * operatorName is kept separately from opId, and nothing here derives one from the other.
	 */
	public String getOperatorName() {
		return operatorName;
	}

	public void setOperatorName(String operatorName) {
		this.operatorName = operatorName;
	}

	public void setRevReasonDescription(String revReasonDescription) {
		this.revReasonDescription = revReasonDescription;
	}

	public void setCreditReasonDescription(String creditReasonDescription) {
		this.creditReasonDescription = creditReasonDescription;
	}
	
	public String getCreditReasonDescription() {
		return creditReasonDescription;
	}

	public String getRevReasonDescription() {
		return revReasonDescription;
	}	
		

}

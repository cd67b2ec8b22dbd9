/*
 * Serializable record pairing a billing account id and an invoice id with an invoice amount and a
 * billing invoice number, read and written only through plain accessors.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CreditAllocationDetailsVo implements Cloneable, Serializable
{
	/**
	 * Both ids start at -1 rather than Java's default 0, so a getter returns -1 until its setter
	 * runs.
	 */
	private long baId = -1;
	private long invoiceId = -1;
	static final long serialVersionUID = 1L;
	private double invoiceAmount = 0;
	private String billingInvoiceNo;
	
	
	public long getBaId(){
		return this.baId;
	}
	
	public long getInvoiceId(){
		return this.invoiceId;
	}
	
	public double getInvoiceAmount(){
		return this.invoiceAmount;
	}
	
	public String getBillingInvoiceNo(){
		return this.billingInvoiceNo;
	}
	
	
	public void setBaId(long baId){
		this.baId = baId;
	}
	
	public void setInvoiceId(long invoiceId){
		this.invoiceId = invoiceId;
	}
	
	public void setInvoiceAmount(double invoiceAmount){
	 this.invoiceAmount = invoiceAmount;
	}
	
	public void setBillingInvoiceNo(String billingInvoiceNo){
		this.billingInvoiceNo = billingInvoiceNo;
	}
}

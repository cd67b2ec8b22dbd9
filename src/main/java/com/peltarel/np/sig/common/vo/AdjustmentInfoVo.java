/*
 * Carries one invoice's adjustment figures: an invoice number, amount and tax amount, two status
 * strings and two arrays of credit records. Each field is read and written through its own
 * accessor, with no validation and no link between fields.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class AdjustmentInfoVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;	
	
	
	/**
	 * Starts at -1 rather than 0, so getInvoiceId returns -1 for an instance on which setInvoiceId
	 * was never called.
	 */
	private long invoiceId = -1;
	/**
	 * amount and taxAmount both start at 0 and are kept apart; nothing here adds the tax into
	 * amount or checks the sign of either.
	 */
	private double amount = 0;
	private double taxAmount = 0;
	private String invoiceStatus ;
	private String billingInvoiceNumber ;
	/**
	 * Both arrays start null. The setters and getters pass the same array reference through, so if
	 * a caller edits an element after setCreditList or setCreditNoteCreditVo, later getter calls
	 * return the edited contents.
	 */
	private CreditNoteCreditVo[] creditNoteCreditVo ;
	private CreditListItemScreenDtVo[] creditList;
	
	
	
	
	

	/** Creates a new instance of AdjustmentInfoVo */
	public AdjustmentInfoVo()  {
		
	}

	public long getInvoiceId(){
		return invoiceId;
	}

	
	public double getAmount(){
		return amount;
	}	    
	public double getTaxAmount(){
		return taxAmount;
	}	    
	public String getInvoiceStatus(){
		return invoiceStatus;
	}	 
	public String getBillingInvoiceNumber(){
		return billingInvoiceNumber;
	}	 
	
	/**
	 * @param pInvoiceId
	 */
	public void setInvoiceId(long pInvoiceId){
		invoiceId = pInvoiceId;
	}			
	
	/**
	 * @param pAmount
	 */
	public void setAmount(double pAmount){
		amount = pAmount;
	}			
	
	/**
	 * @param pTaxAmount
	 */
	public void setTaxAmount(double pTaxAmount){
		taxAmount = pTaxAmount;
	}			
	
	/**
	 * @param pinvoiceStatus
	 */
	public void setInvoiceStatus(String pinvoiceStatus){
		invoiceStatus = pinvoiceStatus;
	}			
	/**
	 * @param pbillingInvoiceNumber
	 */
	public void setBillingInvoiceNumber(String pbillingInvoiceNumber){
		billingInvoiceNumber = pbillingInvoiceNumber;
	}			
	

	
	/**
	 * @return CreditNoteCreditVo[]
	 */
	public CreditNoteCreditVo[] getCreditNoteCreditVo(){
		return creditNoteCreditVo;
	}		
	
	/**
	 * 
	 * @return CreditListItemScreenDtVo[]
	 */
	public CreditListItemScreenDtVo[] getCreditList(){
		return creditList;
	}
	/**
	 * 
	 * @param pCrdList 
	 */
	public void setCreditList(CreditListItemScreenDtVo[] pCrdList){
		creditList = pCrdList;
	}
	
	
	
	/**
	 * @param pCreditNoteCreditVo
	 */
	public void setCreditNoteCreditVo(CreditNoteCreditVo[] pCreditNoteCreditVo){
		creditNoteCreditVo = pCreditNoteCreditVo;
	}			
	
}

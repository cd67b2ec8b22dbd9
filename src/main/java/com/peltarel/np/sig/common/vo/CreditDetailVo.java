/*
 * Serializable holder for the details of one credit: reason, description, two amounts, memo,
 * credit note number, a tax flag and a type option. Each getter returns exactly what its setter
 * stored. The two amounts are independent fields, and no method relates one to the other.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CreditDetailVo implements Cloneable,Serializable
{
	private String creditReason;
	private String creditDesc;
	static final long serialVersionUID = 1L;
	/**
	 * Both doubles start at 0, the same as the default, and carry binary floating-point rounding,
	 * so 0.1 plus 0.2 gives 0.30000000000000004.
	 */
	private double availableForAdj=0;
	private double amount=0;
	private String memoText;
	private String creditNoteNo;	
	/**
	 * A byte holds -128 to 127, so a caller passing an int value must cast it.
	 */
	private byte taxInclude;
	private String creditTypeOption;
	
	public String getCreditReason(){
		return this.creditReason;
	}
	
	public void setCreditReason(String creditReason){
		 this.creditReason = creditReason;
	}
	
	
	public String getCreditDesc(){
		return this.creditDesc;
	}
	
	
	public void setCreditDesc(String creditDesc){
		 this.creditDesc = creditDesc;
	}
	
	public double getAvailableForAdj(){
		return this.availableForAdj;
	}
	
	
	public void setAvailableForAdj(double availableForAdj){
		 this.availableForAdj = availableForAdj;
	}
	
	
	public double getAmount(){
		return this.amount;
	}
	
	
	public void setAmount(double amount){
		 this.amount = amount;
	}
	
	
	public String getMemoText(){
		return this.memoText;
	}	
	
	public void setMemoText(String memoText){
		 this.memoText = memoText;
	}
	
	
	public String getCreditNoteNo(){
		return this.creditNoteNo;
	}
	
	
	public void setCreditNoteNo(String creditNoteNo){
		 this.creditNoteNo = creditNoteNo;
	}
	
	public byte getTaxInclude(){
		return this.taxInclude;
	}
	
	public void setTaxInclude(byte taxInclude){
		 this.taxInclude = taxInclude;
	}
	
	public String getCreditTypeOption(){
		return this.creditTypeOption;
	}
	
	public void setCreditTypeOption(String creditTypeOption){
		 this.creditTypeOption = creditTypeOption;
	}
}

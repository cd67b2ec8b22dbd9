/*
 * Serializable holder for a credit reversal: amount and tax amount as separate doubles, plus
 * reason and memo text, with plain accessors only.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CreditReverseInfoVo implements Cloneable, Serializable
{
	/**
	 * Both amounts start at 0. The tax amount is not derived from amount, so the caller must set
	 * each one.
	 */
	private double amount=0;
	private double taxAmount=0;
	static final long serialVersionUID = 1L;
	private String reversalReason;
	private String memoText;
	
	public double getAmount(){
		return this.amount;
	}
	
	public double getTaxAmount(){
		return this.taxAmount;
	}
	
	public String getReversalReason(){
		return this.reversalReason;
	}
	
	public String getMemoText(){
		return this.memoText;
	}
	
	public void setAmount(double amount){
		this.amount = amount;
	}
	
	public void setTaxAmount(double taxAmount){
		this.taxAmount = taxAmount;
	}
	
	public void setReversalReason(String reversalReason){
		this.reversalReason = reversalReason;
	}
	
	public void setMemoText(String memoText){
		this.memoText = memoText;
	}
}

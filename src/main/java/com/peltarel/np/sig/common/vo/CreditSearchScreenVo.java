/*
 * Serializable search criteria made of an account id and a from and to credit date.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class CreditSearchScreenVo implements Cloneable, Serializable
{
	static final long serialVersionUID = 1L;
	private int accountId;
	/**
	 * The setters accept any Date, including null or a from date after the to date, so ordering
	 * and range checks are left to whoever runs the search.
	 */
	private Date fromCreditDate;
	private Date toCreditDate;
	
	public int getAccountId(){
		return this.accountId;
	}
	
	public void  setAccountId( int accountId){
		this.accountId = accountId;
	}
	
	public Date getFromCreditDate(){
		return this.fromCreditDate;
	}
	
	public void  setFromCreditDate(Date fromCreditDate){
		this.fromCreditDate = fromCreditDate;
	}
	
	public Date getToCreditDate(){
		return this.toCreditDate;
	}
	
	public void setToCreditDate(Date toCreditDate){
		this.toCreditDate = toCreditDate;
	}

}

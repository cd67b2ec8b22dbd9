/*
 * Holds the values of a payment backout screen: bank code, account id, reversal reason, charges
 * amount and memo text, with no validation or derived values. accountId and chargesAmount are
 * primitives, so they read as 0 and 0.0 until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PaymentBackoutDetailsScreenVo implements Cloneable, Serializable {
	
    static final long serialVersionUID = 1L;
	
    private String bankCode;
	private long accountId;
	private String reversalReason;
	/**
	 * A binary double stores a decimal amount such as 0.1 only approximately, so totals built from
	 * many charges can drift by small fractions unless callers round them.
	 */
	private double chargesAmount;
	private String memoText;



    public String getBankCode() {
        return bankCode;
    }


    public void setBankCode(String pBankCode) {
        this.bankCode = pBankCode;
    }
	

    public long getAccountId() {
        return accountId;
    }


    public void setAccountId(long pAccountId) {
        this.accountId = pAccountId;
    }
	

    public String getReversalReason() {
        return reversalReason;
    }


    public void setReversalReason(String pReversalReason) {
        this.reversalReason = pReversalReason;
    }
	

    public double getChargesAmount() {
        return chargesAmount;
    }


    public void setChargesAmount(double pChargesAmount) {
        this.chargesAmount = pChargesAmount;
    }
	

	/**
	 * @return the memoText
	 */
	public String getMemoText() {
		return memoText;
	}


	/**
	 * @param memoText the memoText to set
	 */
	public void setMemoText(String memoText) {
		this.memoText = memoText;
	}
	
}

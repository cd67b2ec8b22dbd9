/*
 * Holds one item of a funds transfer: reason, account, currency, the field bE, invoice id, billing
 * invoice number, and an amount next to a converted amount. Nothing here derives convertedAmount
 * from amount and currency; callers set both independently. No serialVersionUID is declared, so
 * Java serialization computes one from the class structure, and changing the members changes that
 * value.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PaymentFundsTransferApplyItemScreenVo implements Cloneable, Serializable {
    private String fundsTransferReason;
    private long accountId;
    private String currency;
    private int bE;
    private long invoiceId;
    private String billingInvoiceNumber;
    /**
     * Both amounts are doubles, so 0.1 plus 0.2 gives 0.30000000000000004; code that compares or
     * totals them needs rounding or a tolerance.
     */
    private double amount;
    private double convertedAmount;
    


    public String getFundsTransferReason() {
        return fundsTransferReason;
    }


    public void setFundsTransferReason(String pFundsTransferReason) {
        this.fundsTransferReason = pFundsTransferReason;
    }
	

    public long getAccountId() {
        return accountId;
    }


    public void setAccountId(long pAccountId) {
        this.accountId = pAccountId;
    }
	

    public String getCurrency() {
        return currency;
    }


    public void setCurrency(String pCurrency) {
        this.currency = pCurrency;
    }
	

    public int getBE() {
        return bE;
    }


    public void setBE(int pBE) {
        this.bE = pBE;
    }
	

    public long getInvoiceId() {
        return invoiceId;
    }


    public void setInvoiceId(long pInvoiceId) {
        this.invoiceId = pInvoiceId;
    }
	

    public String getBillingInvoiceNumber() {
        return billingInvoiceNumber;
    }


    public void setBillingInvoiceNumber(String pBillingInvoiceNumber) {
        this.billingInvoiceNumber = pBillingInvoiceNumber;
    }
	

    public double getAmount() {
        return amount;
    }


    public void setAmount(double pAmount) {
        this.amount = pAmount;
    }
	

    public double getConvertedAmount() {
        return convertedAmount;
    }


    public void setConvertedAmount(double pConvertedAmount) {
        this.convertedAmount = pConvertedAmount;
    }
	
}

/*
 * Collects the inputs of one cash payment: source id, bank code and account, deposit date, memo
 * text, an unHotline flag, operator id, rocId and three external-system fields. Every field is a
 * String with a plain getter and setter, so nothing is parsed, trimmed or validated here, and any
 * field never set reads null.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CashPaymentVo implements Cloneable, Serializable {
    private String paymentSourceId;
    private String bankCode;
    private String bankAccount;
    /**
     * Kept as a String rather than a Date, so its format is whatever the caller sets and nothing
     * here checks it.
     */
    private String depositDate;
    private String memoText;
    /**
     * A String rather than a boolean, so any text as well as null can be stored, and readers must
     * decide how to treat each value.
     */
    private String unHotlineFlag; 
    private String opId;
    private String rocId;
    /**
     * The external key and the two info fields are independent: setting one neither requires nor
     * clears the others.
     */
    private String externalSysKey;
    private String externalSysInfo1;
    private String externalSysInfo2;
    static final long serialVersionUID = 1L;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(String depositDate) {
        this.depositDate = depositDate;
    }

    public String getExternalSysInfo1() {
        return externalSysInfo1;
    }

    public void setExternalSysInfo1(String externalSysInfo1) {
        this.externalSysInfo1 = externalSysInfo1;
    }

    public String getExternalSysInfo2() {
        return externalSysInfo2;
    }

    public void setExternalSysInfo2(String externalSysInfo2) {
        this.externalSysInfo2 = externalSysInfo2;
    }

    public String getExternalSysKey() {
        return externalSysKey;
    }

    public void setExternalSysKey(String externalSysKey) {
        this.externalSysKey = externalSysKey;
    }

    public String getMemoText() {
        return memoText;
    }

    public void setMemoText(String memoText) {
        this.memoText = memoText;
    }

    public String getOpId() {
        return opId;
    }

    public void setOpId(String opId) {
        this.opId = opId;
    }

    public String getPaymentSourceId() {
        return paymentSourceId;
    }

    public void setPaymentSourceId(String paymentSourceId) {
        this.paymentSourceId = paymentSourceId;
    }

    public String getRocId() {
        return rocId;
    }

    public void setRocId(String rocId) {
        this.rocId = rocId;
    }

    public String getUnHotlineFlag() {
        return unHotlineFlag;
    }

    public void setUnHotlineFlag(String unHotlineFlag) {
        this.unHotlineFlag = unHotlineFlag;
    }
}

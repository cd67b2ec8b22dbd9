/*
 * Holds one payment means as a plain mutable bean: a method name and byte type, bank account
 * fields, credit card fields with an expiry date, a PIN, owner details, an account owner id, and a
 * recurring frequency with its numeric value and amount. Each setter stores its argument as given
 * and each getter returns the stored value, with no validation and no defaults beyond Java's zero
 * and null. Object references are kept, not copied, so the two Date fields are shared with whoever
 * passed them in.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

@SuppressWarnings("serial")
public class PaymentMethodVo implements java.lang.Cloneable, Serializable {

    /**
     * Serialization matches streams against this value, so adding, removing or retyping fields
     * changes the serialized form that older streams must fit.
     */
    static final long serialVersionUID = 1L;

    private String paymentMethod;

    /**
     * A byte holds -128 to 127, and no value in that range is rejected here.
     */
    private byte paymentType;

    private Date issueDate;

    private String bankCode;

    private String bankAccountNo;

    private String bankAccountType;

    private String bankBranchNo;

    private String creditCardType;

    private String creditCardNo;

    private Date creditCardExpirationDate;

    private String pin;

    private String paymentMeansOwnerDetails;

    private String recurringFrequency;

    /**
     * A short holds -32768 to 32767. The setter takes a short, so an int must be cast first, and
     * an out-of-range int wraps on the cast: 40000 becomes 40000 - 65536 = -25536.
     */
    private short recurringFrequencyValue;

    /**
     * A binary double, so decimal amounts may not be exact; for example 0.1 + 0.2 is stored as
     * 0.30000000000000004.
     */
    private double recurringAmount;

    private String accountOwnerId;

    private String paymentMethodDescription;

    public String getPaymentMethodDescription() {
        return paymentMethodDescription;
    }

    public void setPaymentMethodDescription(String paymentMethodDescription) {
        this.paymentMethodDescription = paymentMethodDescription;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankAccountType() {
        return bankAccountType;
    }

    public String getBankBranchNo() {
        return bankBranchNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public Date getCreditCardExpirationDate() {
        return creditCardExpirationDate;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public String getCreditCardType() {
        return creditCardType;
    }

    public Date getIssueDate() {
        return issueDate;
    }

    public String getPaymentMeansOwnerDetails() {
        return paymentMeansOwnerDetails;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public byte getPaymentType() {
        return paymentType;
    }

    public String getPin() {
        return pin;
    }

    public double getRecurringAmount() {
        return recurringAmount;
    }

    public String getRecurringFrequency() {
        return recurringFrequency;
    }

    public short getRecurringFrequencyValue() {
        return recurringFrequencyValue;
    }

    /**
     * The setters name their parameter by type (string, date, b, d, i) rather than by field. Each
     * one assigns directly, so null and empty values are stored unchanged.
     */
    public void setBankAccountNo(String string) {
        bankAccountNo = string;
    }

    public void setBankAccountType(String string) {
        bankAccountType = string;
    }

    public void setBankBranchNo(String string) {
        bankBranchNo = string;
    }

    public void setBankCode(String string) {
        bankCode = string;
    }

    /**
     * The caller's Date object is kept, so if the caller later changes that Date, this expiry
     * changes with it.
     */
    public void setCreditCardExpirationDate(Date date) {
        creditCardExpirationDate = date;
    }

    public void setCreditCardNo(String string) {
        creditCardNo = string;
    }

    public void setCreditCardType(String string) {
        creditCardType = string;
    }

    public void setIssueDate(Date date) {
        issueDate = date;
    }

    public void setPaymentMeansOwnerDetails(String string) {
        paymentMeansOwnerDetails = string;
    }

    public void setPaymentMethod(String string) {
        paymentMethod = string;
    }

    public void setPaymentType(byte b) {
        paymentType = b;
    }

    public void setPin(String string) {
        pin = string;
    }

    public void setRecurringAmount(double d) {
        recurringAmount = d;
    }

    public void setRecurringFrequency(String string) {
        recurringFrequency = string;
    }

    public void setRecurringFrequencyValue(short i) {
        recurringFrequencyValue = i;
    }

    public String getAccountOwnerId() {
        return accountOwnerId;
    }

    public void setAccountOwnerId(String string) {
        accountOwnerId = string;
    }
}

/*
 * Holds a last bill's amounts, dates, invoice number, cycle code and a docProduceInd byte, each
 * through a direct getter and setter; nothing here computes totalDueAmount from previousBalance,
 * newCharges or the credits.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Transfer object for the Last Bill Information
 */

public class LastBillInfoVo implements Cloneable , Serializable {

    static final long         serialVersionUID = 1L;

    /**
     * Byte ranging from -128 to 127 and defaulting to 0; no value is interpreted here.
     */
    private byte              docProduceInd;

    /**
     * Amounts are doubles defaulting to 0.0, so an unset amount reads the same as a zero one.
     */
    private double            previousBalance;

    private double            totalDueAmount;

    /**
     * The fields BillDate and DueDate start with capitals, but their accessors are getBillDate and
     * getDueDate, so bean tools see properties billDate and dueDate while serialization and field
     * reflection use the capitalized names.
     */
    private Date              BillDate;

    private Date              DueDate;

    private String            invoiceNo;

    private double            totalCustomerCredit;

    private double            newCharges;

    private double            totalFinanceAct;

    private int               cycleCode;

    public double getTotalCustomerCredit() {
        return this.totalCustomerCredit;
    }

    public void setTotalCustomerCredit(double totalCustomerCredit) {
        this.totalCustomerCredit = totalCustomerCredit;
    }

    public double getNewCharges() {
        return this.newCharges;
    }

    public void setNewCharges(double newCharges) {
        this.newCharges = newCharges;
    }

    public double getTotalFinanceAct() {
        return this.totalFinanceAct;
    }

    public void setTotalFinanceAct(double totalFinanceAct) {
        this.totalFinanceAct = totalFinanceAct;
    }

    public byte getDocProduceInd() {
        return this.docProduceInd;
    }

    public double getPreviousBalance() {
        return this.previousBalance;
    }

    public double getTotalDueAmount() {
        return this.totalDueAmount;
    }

    /**
     * Returns the stored Date itself, so changes a caller makes to it alter this object;
     * setBillDate likewise keeps the caller's object.
     */
    public Date getBillDate() {
        return this.BillDate;
    }

    public Date getDueDate() {
        return this.DueDate;
    }

    public String getInvoiceNo() {
        return this.invoiceNo;
    }

    public void setDocProduceInd(byte docProduceInd) {
        this.docProduceInd = docProduceInd;
    }

    public void setPreviousBalance(double previousBalance) {
        this.previousBalance = previousBalance;
    }

    public void setTotalDueAmount(double totalDueAmount) {
        this.totalDueAmount = totalDueAmount;
    }

    public void setBillDate(Date billDate) {
        this.BillDate = billDate;
    }

    public void setDueDate(Date dueDate) {
        this.DueDate = dueDate;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getCycleCode() {
        return cycleCode;
    }

    public void setCycleCode(int cycleCode) {
        this.cycleCode = cycleCode;
    }

}

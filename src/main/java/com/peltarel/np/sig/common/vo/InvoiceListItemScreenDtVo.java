/*
 * Holds one invoice row's figures and dates: numeric and text ids, tax, base, covered, restriction
 * and discount amounts and a balance, status and type, cycle code, month and year, and cycle, due
 * and bill dates. Each accessor reads or writes one field with no arithmetic, so nothing here ties
 * invoiceBalance to the other amounts. Amounts are doubles, so values derived by callers carry
 * binary rounding, e.g. 0.1 + 0.2 is stored as 0.30000000000000004.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class InvoiceListItemScreenDtVo implements Cloneable , Serializable {

    private long               invoiceId;

    final static long          serialVersionUID = 1L;

    private double             taxAmount;

    private double             amount;

    private double             coveredAmount;

    private double             restrictionAmount;

    private double             restrictionTaxAmount;

    private Date               dueDate;

    private String             invoiceStatus;

    private long               billingArrangementId;

    /**
     * Text invoice number kept apart from the numeric invoiceId; neither is derived from the
     * other.
     */
    private String             billingInvoiceNumber;

    private double             invoiceBalance;

    /**
     * String counterpart held beside the long billingArrangementId; the class does not convert
     * between them, so a caller must set both if both are read.
     */
    private String             cmBillingArrangementId;

    private Date               cycleStartDate;

    /**
     * Reached only through getCycleCloseDate and setCycleCloseDate, so the bean property is
     * cycleCloseDate while the field is cycleEndDate.
     */
    private Date               cycleEndDate;

    private String             invoiceType;

    private double             discountAmount;

    /**
     * The three cycle fields are stored as short, range -32768 to 32767, and set from short
     * arguments, so an int such as a year needs a cast at the call site.
     */
    private short              cycleCode;

    private short              cycleMonth;

    private short              cycleYear;

    private Date               billDate;

    /**
     * Only constructor; leaves amounts at 0.0, ids at 0 and object fields null until setters fill
     * them.
     */
    public InvoiceListItemScreenDtVo() {

    }

    public long getInvoiceId() {
        return this.invoiceId;
    }

    public double getTaxAmount() {
        return this.taxAmount;
    }

    public double getAmount() {
        return this.amount;
    }

    public double getCoveredAmount() {
        return this.coveredAmount;
    }

    public double getRestrictionAmount() {
        return this.restrictionAmount;
    }

    public double getRestrictionTaxAmount() {
        return this.restrictionTaxAmount;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public String getInvoiceStatus() {
        return this.invoiceStatus;
    }

    public long getBillingArrangementId() {
        return this.billingArrangementId;
    }

    public String getCmBillingArrangementId() {
        return this.cmBillingArrangementId;
    }

    public String getBillingInvoiceNumber() {
        return this.billingInvoiceNumber;
    }

    public double getInvoiceBalance() {
        return this.invoiceBalance;
    }

    public void setInvoiceId(long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCoveredAmount(double coveredAmount) {
        this.coveredAmount = coveredAmount;
    }

    public void setRestrictionAmount(double restrictionAmount) {
        this.restrictionAmount = restrictionAmount;
    }

    public void setRestrictionTaxAmount(double restrictionTaxAmount) {
        this.restrictionTaxAmount = restrictionTaxAmount;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setBillingArrangementId(long billingArrangementId) {
        this.billingArrangementId = billingArrangementId;
    }

    public void setCmBillingArrangementId(String cmBillingArrangementId) {
        this.cmBillingArrangementId = cmBillingArrangementId;
    }

    public void setBillingInvoiceNumber(String billingInvoiceNumber) {
        this.billingInvoiceNumber = billingInvoiceNumber;
    }

    public void setInvoiceBalance(double invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    public Date getCycleStartDate() {
        return cycleStartDate;
    }

    public void setCycleStartDate(Date cycleStartDate) {
        this.cycleStartDate = cycleStartDate;
    }

    public Date getCycleCloseDate() {
        return cycleEndDate;
    }

    public void setCycleCloseDate(Date cycleCloseDate) {
        cycleEndDate = cycleCloseDate;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public double getDiscountAmount() {
        return this.discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * Returns the short widened to double, so after setCycleCode((short) 5) this yields 5.0;
     * getCycleMonth and getCycleYear do the same.
     */
    public double getCycleCode() {
        return this.cycleCode;
    }

    public void setCycleCode(short cycleCode) {
        this.cycleCode = cycleCode;
    }

    public double getCycleMonth() {
        return this.cycleMonth;
    }

    public void setCycleMonth(short cycleMonth) {
        this.cycleMonth = cycleMonth;
    }

    public double getCycleYear() {
        return this.cycleYear;
    }

    public void setCycleYear(short cycleYear) {
        this.cycleYear = cycleYear;
    }

    public Date getBillDate() {
        return billDate;
    }

    public void setBillDate(Date billDate) {
        this.billDate = billDate;
    }

}

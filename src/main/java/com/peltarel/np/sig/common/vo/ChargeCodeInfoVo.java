/*
 * Describes how one charge code behaves: its description, entity type, tax and revenue codes,
 * message code and invoice type, plus a set of one-byte indicator and policy values and an array
 * of dynamic attributes. Each accessor stores or returns a single field with no checks,
 * conversions or copying.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ChargeCodeInfoVo implements Cloneable, Serializable
{
  static final long serialVersionUID = 1L;

  private String chargeCode;
  private String description;
  /**
   * Each byte field holds -128 to 127. A caller casting an int such as 200 to byte stores -56, and
   * that is what the getter returns.
   */
  private byte manualPolicy;
  private String chargeEntType;
  /**
   * As a byte, the quantity tops out at 127. A larger count cannot be held and wraps when cast.
   */
  private byte chargeQuantity;
  private String taxCode;
  private String revenueCode;
  /**
   * These indicator bytes start at 0 on a new object, so an indicator that was never set reads the
   * same as an explicit 0.
   */
  private byte taxIncludedInd;
  private byte balanceImpactInd;
  private byte createZeroChargeInd;
  private byte taxCalcInd;
  private String messageCode;
  private String invoiceType;
  /**
   * The setter keeps the passed array itself, so later edits by the caller to its slots are
   * visible through getDynamicAttributeList. Null stays null.
   */
  private AttributeInfoVo[] dynamicAttributeList;
  private byte discountableInd;

  public String getChargeCode() {
    return chargeCode;
  }

  public void setChargeCode(String chargeCode) {
    this.chargeCode = chargeCode;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public byte getManualPolicy() {
    return manualPolicy;
  }

  public void setManualPolicy(byte manualPolicy) {
    this.manualPolicy = manualPolicy;
  }

  public String getChargeEntType() {
    return chargeEntType;
  }

  public void setChargeEntType(String chargeEntType) {
    this.chargeEntType = chargeEntType;
  }

  public byte getChargeQuantity() {
    return chargeQuantity;
  }

  public void setChargeQuantity(byte chargeQuantity) {
    this.chargeQuantity = chargeQuantity;
  }

  public String getTaxCode() {
    return taxCode;
  }

  public void setTaxCode(String taxCode) {
    this.taxCode = taxCode;
  }

  public String getRevenueCode() {
    return revenueCode;
  }

  public void setRevenueCode(String revenueCode) {
    this.revenueCode = revenueCode;
  }

  public byte getTaxIncludedInd() {
    return taxIncludedInd;
  }

  public void setTaxIncludedInd(byte taxIncludedInd) {
    this.taxIncludedInd = taxIncludedInd;
  }

  public byte getBalanceImpactInd() {
    return balanceImpactInd;
  }

  public void setBalanceImpactInd(byte balanceImpactInd) {
    this.balanceImpactInd = balanceImpactInd;
  }

  public byte getCreateZeroChargeInd() {
    return createZeroChargeInd;
  }

  public void setCreateZeroChargeInd(byte createZeroChargeInd) {
    this.createZeroChargeInd = createZeroChargeInd;
  }

  public byte getTaxCalcInd() {
    return taxCalcInd;
  }

  public void setTaxCalcInd(byte taxCalcInd) {
    this.taxCalcInd = taxCalcInd;
  }

  public String getMessageCode() {
    return messageCode;
  }

  public void setMessageCode(String messageCode) {
    this.messageCode = messageCode;
  }

  public String getInvoiceType() {
    return invoiceType;
  }

  public void setInvoiceType(String invoiceType) {
    this.invoiceType = invoiceType;
  }

  public AttributeInfoVo[] getDynamicAttributeList() {
    return dynamicAttributeList;
  }

  public void setDynamicAttributeList(AttributeInfoVo[] dynamicAttributeList) {
    this.dynamicAttributeList = dynamicAttributeList;
  }

  public byte getDiscountableInd() {
    return discountableInd;
  }

  public void setDiscountableInd(byte discountableInd) {
    this.discountableInd = discountableInd;
  }

}

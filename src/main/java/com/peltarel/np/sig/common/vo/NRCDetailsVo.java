/*
 * Carries the settings of one charge: codes for charge, tax, revenue, message and invoice type, a
 * description, a set of byte-valued flags and counts, and an array of AttributeInfoVo for extra
 * attributes. Fields are set and read one by one with no validation.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class NRCDetailsVo implements Cloneable, Serializable{
	private String chargeCode;
	/**
	 * Stored as a byte, so values must fit -128 to 127; a cast such as (byte) 200 gives -56.
	 */
	private byte manualPolicy;
	private String chargeEntType;
	/**
	 * Also a byte, so a quantity above 127 cannot be held; casting an int count wraps it, e.g.
	 * (byte) 130 is -126.
	 */
	private byte chargeQuantity;
	private String taxCode;
	private String revenueCode;
	/**
	 * This and the other indicator bytes default to 0 until set, and what each value means is not
	 * defined in this class.
	 */
	private byte taxIncludedInd;
	private byte balanceImpactInd;
	private byte createZeroChargeInd;
	private byte taxCalcInd;
	private String messageCode;
	private String invoiceType;
	/**
	 * Null until set; the getter and setter pass the array reference through, so element changes
	 * are shared with the caller.
	 */
	private AttributeInfoVo[] dynamicAttributeList;
	private byte discountableInd;
	private String description;
	
	static final long serialVersionUID = 1L;
	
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

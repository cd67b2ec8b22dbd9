/*
 * Holds one record of customer, billing cycle, offer and quota values, all as plain strings,
 * filled and read field by field through its setters and getters. No method parses, validates or
 * relates the fields, so quota amounts, rates, dates and counts stay text and any arithmetic or
 * format check is left to callers. Every field starts as null until it is set, and instances can
 * travel through Java serialization.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Cloneable is declared but clone is not overridden, so only this class or a subclass can call
 * super.clone(), which copies the fields one by one into a new object; because every field is an
 * immutable String, the copy cannot change the original through them.
 */
public class PIVo implements Cloneable, Serializable {

	private String customerID;

	private String cycleCode;

	/**
	 * Java serialization reads this fixed value even though it is package-private, so streams
	 * written before compatible changes such as added fields still deserialize as long as it stays
	 * 1L.
	 */
	static final long serialVersionUID = 1L;

	private String cycleYear;

	private String cycleMonth;

	private String piTypeId;

	private String offerName;
	private String offerId;
	private String itemId;
	private String billingArrangement;
	/**
	 * Although named like numbers, dates or periods, prorationFactor, subscriptionDate,
	 * validityPeriod and noOfCyclesOver are stored exactly as given, with no format enforced here.
	 */
	private String prorationFactor;
	private String subscriptionDate;
	private String validityPeriod;
	private String noOfCyclesOver;
	private String moveSubInd;
	private String discPlanType;
	private String validityMethod;

	/**
	 * Every quota figure is a String, so summing or comparing them means parsing each one first;
	 * Integer.parseInt, for example, throws NumberFormatException on null or on text such as
	 * "10.5".
	 */
	private String quota;
	private String remQuota;
	private String utlizedQuota;
	private String lateCallRemQuota;
	private String lateCallUtQuota;
	private String accumulatedGrantingQuota;
	private String grantingRate;
	private String grantingQuotaAdded;

	/**
	 * @return the customerID
	 */
	public String getCustomerID() {
		return customerID;
	}

	/**
	 * @param customerID
	 *            the customerID to set
	 */
	public void setCustomerID(String customerID) {
		this.customerID = customerID;
	}

	/**
	 * @return the cycleCode
	 */
	public String getCycleCode() {
		return cycleCode;
	}

	/**
	 * @param cycleCode
	 *            the cycleCode to set
	 */
	public void setCycleCode(String cycleCode) {
		this.cycleCode = cycleCode;
	}

	/**
	 * @return the cycleYear
	 */
	public String getCycleYear() {
		return cycleYear;
	}

	/**
	 * @param cycleYear
	 *            the cycleYear to set
	 */
	public void setCycleYear(String cycleYear) {
		this.cycleYear = cycleYear;
	}

	/**
	 * @return the cycleMonth
	 */
	public String getCycleMonth() {
		return cycleMonth;
	}

	/**
	 * @param cycleMonth
	 *            the cycleMonth to set
	 */
	public void setCycleMonth(String cycleMonth) {
		this.cycleMonth = cycleMonth;
	}

	/**
	 * @return the piTypeId
	 */
	public String getPiTypeId() {
		return piTypeId;
	}

	/**
	 * @param piTypeId
	 *            the piTypeId to set
	 */
	public void setPiTypeId(String piTypeId) {
		this.piTypeId = piTypeId;
	}

	public String getOfferName() {
		return offerName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getBillingArrangement() {
		return billingArrangement;
	}

	public void setBillingArrangement(String billingArrangement) {
		this.billingArrangement = billingArrangement;
	}

	public String getProrationFactor() {
		return prorationFactor;
	}

	public void setProrationFactor(String prorationFactor) {
		this.prorationFactor = prorationFactor;
	}

	public String getSubscriptionDate() {
		return subscriptionDate;
	}

	public void setSubscriptionDate(String subscriptionDate) {
		this.subscriptionDate = subscriptionDate;
	}

	public String getValidityPeriod() {
		return validityPeriod;
	}

	public void setValidityPeriod(String validityPeriod) {
		this.validityPeriod = validityPeriod;
	}

	public String getNoOfCyclesOver() {
		return noOfCyclesOver;
	}

	public void setNoOfCyclesOver(String noOfCyclesOver) {
		this.noOfCyclesOver = noOfCyclesOver;
	}

	public String getMoveSubInd() {
		return moveSubInd;
	}

	public void setMoveSubInd(String moveSubInd) {
		this.moveSubInd = moveSubInd;
	}

	public String getDiscPlanType() {
		return discPlanType;
	}

	public void setDiscPlanType(String discPlanType) {
		this.discPlanType = discPlanType;
	}

	public String getValidityMethod() {
		return validityMethod;
	}

	public void setValidityMethod(String validityMethod) {
		this.validityMethod = validityMethod;
	}

	public String getQuota() {
		return quota;
	}

	public void setQuota(String quota) {
		this.quota = quota;
	}

	/**
	 * The RemainingQuota accessor pair reads and writes the field remQuota, so a mapper that
	 * matches bean property names sees remainingQuota, not remQuota.
	 */
	public String getRemainingQuota() {
		return remQuota;
	}

	public void setRemainingQuota(String remQuota) {
		this.remQuota = remQuota;
	}

	public String getUtlizedQuota() {
		return utlizedQuota;
	}

	public void setUtlizedQuota(String utlizedQuota) {
		this.utlizedQuota = utlizedQuota;
	}

	public String getLateCallRemQuota() {
		return lateCallRemQuota;
	}

	public void setLateCallRemQuota(String lateCallRemQuota) {
		this.lateCallRemQuota = lateCallRemQuota;
	}

	public String getLateCallUtQuota() {
		return lateCallUtQuota;
	}

	public void setLateCallUtQuota(String lateCallUtQuota) {
		this.lateCallUtQuota = lateCallUtQuota;
	}

	public String getAccumulatedGrantingQuota() {
		return accumulatedGrantingQuota;
	}

	public void setAccumulatedGrantingQuota(String accumulatedGrantingQuota) {
		this.accumulatedGrantingQuota = accumulatedGrantingQuota;
	}

	public String getGrantingRate() {
		return grantingRate;
	}

	public void setGrantingRate(String grantingRate) {
		this.grantingRate = grantingRate;
	}

	public String getGrantingQuotaAdded() {
		return grantingQuotaAdded;
	}

	public void setGrantingQuotaAdded(String grantingQuotaAdded) {
		this.grantingQuotaAdded = grantingQuotaAdded;
	}



}

/*
 * Describes one billed charge line: its ids and codes, charge, tax and restriction amounts,
 * coverage period, activity date and the subscriber it belongs to. Each field has one getter and
 * one setter and no validation, so numbers read 0 and strings and dates read null until set.
 * BilledChargesVo groups instances of this class by category in arrays.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class BilledChargeDetailsVo implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	private long chargeId;

	private long debitId;

	private String chargeType;

	/**
	 * The charge and its taxAmount are kept apart, and no method adds them, so any gross figure
	 * must be summed by the caller.
	 */
	private double amount;

	private String chargeCode;

	private String groupType;

	private double taxAmount;

	/**
	 * Pairs with restrictionTaxAmount, declared further down, the way amount pairs with taxAmount,
	 * and neither is checked against the charge amount.
	 */
	private double restrictionAmount;

	/**
	 * Start and end dates are set separately and their order is not compared, so an end before the
	 * start is stored as given. Both are kept as the caller's Date instances.
	 */
	private Date coveragePeriodStartDate;

	private Date coveragePeriodEndDate;

	private Date activityDate;

	private String chgRevenueCode;

	private String reasonCode;

	private int be;

	/**
	 * Defaults to 0 like the other numeric fields, so an unset value and an explicit 0 look the
	 * same to readers.
	 */
	private byte receiverType;

	private long subscriberId;

  private double restrictionTaxAmount;
  

	public long getChargeId() {
		return chargeId;
	}

	public long getDebitId() {
		return debitId;
	}

	public String getChargeType() {
		return chargeType;
	}

	public double getAmount() {
		return amount;
	}

	public String getChargeCode() {
		return chargeCode;
	}

	public String getGroupType() {
		return groupType;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public double getRestrictionAmount() {
		return restrictionAmount;
	}

	public Date getCoveragePeriodStartDate() {
		return coveragePeriodStartDate;
	}

	public Date getCoveragePeriodEndDate() {
		return coveragePeriodEndDate;
	}

	public Date getActivityDate() {
		return activityDate;
	}

	public String getChgRevenueCode() {
		return chgRevenueCode;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public int getBe() {
		return be;
	}

	public byte getReceiverType() {
		return receiverType;
	}

	public long getSubscriberId() {
		return subscriberId;
	}

	public void setChargeId(long chargeId) {
		this.chargeId = chargeId;
	}

	public void setDebitId(long debitId) {
		this.debitId = debitId;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setRestrictionAmount(double restrictionAmount) {
		this.restrictionAmount = restrictionAmount;
	}

	public void setCoveragePeriodStartDate(Date coveragePeriodStartDate) {
		this.coveragePeriodStartDate = coveragePeriodStartDate;
	}

	public void setCoveragePeriodEndDate(Date coveragePeriodEndDate) {
		this.coveragePeriodEndDate = coveragePeriodEndDate;
	}

	public void setActivityDate(Date activityDate) {
		this.activityDate = activityDate;
	}

	public void setChgRevenueCode(String chgRevenueCode) {
		this.chgRevenueCode = chgRevenueCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public void setBe(int be) {
		this.be = be;
	}

	public void setReceiverType(byte receiverType) {
		this.receiverType = receiverType;
	}

	public void setSubscriberId(long subscriberId) {
		this.subscriberId = subscriberId;
	}

      public double getRestrictionTaxAmount() {
              return restrictionTaxAmount;
      }

      public void setRestrictionTaxAmount(double restrictionTaxAmount) {
              this.restrictionTaxAmount = restrictionTaxAmount;
      }
}

/*
 * Carries one charge-distribution entry: a split type and soc string, a target pay channel, source
 * agreement and offer instance numbers, and an effective date and an expiration date. Setters
 * store values as given, and no check keeps expirationDate after effectiveDate.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class RCNRCChargeDistributionVo implements Cloneable, Serializable {
	private String chargeSplitType;
	static final long serialVersionUID = 1;
	private String soc;
	private int targetPayChannelId;
	/**
	 * Date is mutable and neither getter nor setter copies it. A caller that changes a Date after
	 * setting it, or changes one returned by a getter, therefore changes this object too.
	 */
	private Date effectiveDate;
	private Date expirationDate;
	private int sourceAgreementNo;
	private int offerInstanceId;

	public RCNRCChargeDistributionVo() {
	}

	public String getChargeSplitType() {
		return chargeSplitType;
	}

	public String getSoc() {
		return soc;
	}

	public int getTargetPayChannelId() {
		return targetPayChannelId;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public Date getExpirationDate() {
		return expirationDate;
	}

	public int getSourceAgreementNo() {
		return sourceAgreementNo;
	}

	public int getOfferInstanceId() {
		return offerInstanceId;
	}

	public void setChargeSplitType(String chargeSplitType) {
		this.chargeSplitType = chargeSplitType;
	}

	public void setSoc(String soc) {
		this.soc = soc;
	}

	public void setTargetPayChannelId(int targetPayChannelId) {
		this.targetPayChannelId = targetPayChannelId;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setSourceAgreementNo(int sourceAgreementNo) {
		this.sourceAgreementNo = sourceAgreementNo;
	}

	public void setOfferInstanceId(int offerInstanceId) {
		this.offerInstanceId = offerInstanceId;
	}

}

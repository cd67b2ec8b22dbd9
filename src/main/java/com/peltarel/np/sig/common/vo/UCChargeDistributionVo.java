package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * The Class UCChargeDistributionVo.<br/>
 * <br/>
 */
public class UCChargeDistributionVo implements Cloneable, Serializable {
	
	/** The eventGroupItem. */
	private String eventGroupItem;
	
	/** The serialVersionUID. */
	static final long serialVersionUID = 1L;
	
	/** The isDistributable. */
	private byte isDistributable;

	/** The paymentCategory. */
	private String paymentCategory;
	
	/**
	 * A byte flag like isDistributable, not a boolean, so any value from -128 to 127 can be
	 * stored.
	 */
	private byte isPrimary;

	/** The eligibleBaseResource. */
	private String[] eligibleBaseResource;
	
	/** The resourceNames. */
	private String[] resourceNames;
	
	private String soc;
	/**
	 * These ints start at 0, so an unset id or number reads as 0.
	 */
	private int targetPayChannelId;
	/**
	 * No check ties effectiveDate to expirationDate; either may be null, and either may come
	 * first.
	 */
	private Date effectiveDate;
	private Date expirationDate;
	private int sourceAgreementNo;
	private int offerInstanceId;
	private String chargeSplitType;

	/**
	 * @return the chargeSplitType
	 */
	public String getChargeSplitType() {
		return chargeSplitType;
	}


	/**
	 * @return the soc
	 */
	public String getSoc() {
		return soc;
	}


	/**
	 * @return the targetPayChannelId
	 */
	public int getTargetPayChannelId() {
		return targetPayChannelId;
	}


	/**
	 * @return the effectiveDate
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}


	/**
	 * @return the expirationDate
	 */
	public Date getExpirationDate() {
		return expirationDate;
	}


	/**
	 * @return the sourceAgreementNo
	 */
	public int getSourceAgreementNo() {
		return sourceAgreementNo;
	}


	/**
	 * @return the offerInstanceId
	 */
	public int getOfferInstanceId() {
		return offerInstanceId;
	}


	/**
	 * @param chargeSplitType the chargeSplitType to set
	 */
	public void setChargeSplitType(String chargeSplitType) {
		this.chargeSplitType = chargeSplitType;
	}


	/**
	 * @param soc the soc to set
	 */
	public void setSoc(String soc) {
		this.soc = soc;
	}


	/**
	 * @param targetPayChannelId the targetPayChannelId to set
	 */
	public void setTargetPayChannelId(int targetPayChannelId) {
		this.targetPayChannelId = targetPayChannelId;
	}


	/**
	 * @param effectiveDate the effectiveDate to set
	 */
	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}


	/**
	 * @param expirationDate the expirationDate to set
	 */
	public void setExpirationDate(Date expirationDate) {
		this.expirationDate = expirationDate;
	}


	/**
	 * @param sourceAgreementNo the sourceAgreementNo to set
	 */
	public void setSourceAgreementNo(int sourceAgreementNo) {
		this.sourceAgreementNo = sourceAgreementNo;
	}


	/**
	 * @param offerInstanceId the offerInstanceId to set
	 */
	public void setOfferInstanceId(int offerInstanceId) {
		this.offerInstanceId = offerInstanceId;
	}

	
	/**
	 * @return the eventGroupItem
	 */
	public String getEventGroupItem() {
		return eventGroupItem;
	}

	/**
	 * @return the isDistributable
	 */
	public byte getIsDistributable() {
		return isDistributable;
	}

	/**
	 * @return the paymentCategory
	 */
	public String getPaymentCategory() {
		return paymentCategory;
	}

	/**
	 * Because the method name already carries "Is", bean introspection names this property
	 * "isPrimary".
	 */
	public byte getIsPrimary() {
		return isPrimary;
	}

	/**
	 * @return the eligibleBaseResource
	 */
	public String[] getEligibleBaseResource() {
		// Returns the stored array itself; writing into it changes this object.
		return eligibleBaseResource;
	}

	/**
	 * @return the resourceNames
	 */
	public String[] getResourceNames() {
		return resourceNames;
	}

	/**
	 * @param eventGroupItem the eventGroupItem to set
	 */
	public void setEventGroupItem(String eventGroupItem) {
		this.eventGroupItem = eventGroupItem;
	}

	/**
	 * @param isDistributable the isDistributable to set
	 */
	public void setIsDistributable(byte isDistributable) {
		this.isDistributable = isDistributable;
	}

	/**
	 * @param paymentCategory the paymentCategory to set
	 */
	public void setPaymentCategory(String paymentCategory) {
		this.paymentCategory = paymentCategory;
	}

	public void setIsPrimary(byte isPrimary) {
		this.isPrimary = isPrimary;
	}
	/**
	 * @param eligibleBaseResource the eligibleBaseResource to set
	 */
	public void setEligibleBaseResource(String[] eligibleBaseResource) {
		// Keeps the caller's array, not a copy, so later changes by the caller show here.
		this.eligibleBaseResource = eligibleBaseResource;
	}

	/**
	 * @param resourceNames the resourceNames to set
	 */
	public void setResourceNames(String[] resourceNames) {
		this.resourceNames = resourceNames;
	}
}

/*
 * Mutable serializable bean that carries an offer code, an int offer type and a long penalty
 * amount between callers.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OfferPenaltyVo implements Cloneable, Serializable {
	/**
	 * Offer code
	 */
	private String offerCode;
	/**
	 * Offer Type
	 */
	private int offerType;
	/**
	 * Penalty Amount
	 */
	private long penaltyAmount;
	
	public String getOfferCode() {
		return offerCode;
	}
	public void setOfferCode(String offerCode) {
		this.offerCode = offerCode;
	}
	public int getOfferType() {
		return offerType;
	}
	public void setOfferType(int offerType) {
		this.offerType = offerType;
	}
	public long getPenaltyAmount() {
		return penaltyAmount;
	}
	/**
	 * The amount is stored with no range or sign check, so any long value set here is returned
	 * unchanged.
	 */
	public void setPenaltyAmount(long penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

}

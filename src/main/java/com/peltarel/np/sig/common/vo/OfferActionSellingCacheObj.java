/*
 * Holds the same offer id and action type pair as OfferActionCacheObj, plus an int selling rule
 * id. It does not extend that class, so the two types are handled separately.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OfferActionSellingCacheObj implements Cloneable, Serializable {
	private String offerID;
	private int offerActionType;
	private int sellingRuleId;
	static final long serialVersionUID = 1L;
	public String getOfferID() {
		return offerID;
	}
	public void setOfferID(String offerID) {
		this.offerID = offerID;
	}
	public int getOfferActionType() {
		return offerActionType;
	}
	public void setOfferActionType(int offerActionType) {
		this.offerActionType = offerActionType;
	}
	/**
	 * The bean property is sellingRuleID, spelled from the accessor, while the field is
	 * sellingRuleId.
	 */
	public int getSellingRuleID() {
		return sellingRuleId;
	}
	public void setSellingRuleID(int sellingRuleId) {
		this.sellingRuleId = sellingRuleId;
	}
	
		
}

/*
 * Pairs an offer id with an int action type as plain fields with accessors; the action type reads
 * 0 until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OfferActionCacheObj implements Cloneable, Serializable {
	private String offerID;
	private int offerActionType;
	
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
	
		
}

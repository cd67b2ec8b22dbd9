/*
 * Bundles a SubscriberInfoVo, an array of SrvAgrInfoVo offers and an int GSM status, each behind
 * plain accessors with no checks.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CM9SubscriberInfoVo implements Cloneable, Serializable {
	private SubscriberInfoVo subscriberInfoVo;

	/**
	 * The array is stored and returned as is, so the caller and this object share it. It is null,
	 * not empty, until set.
	 */
	private SrvAgrInfoVo[] subscriberOffers;

	/**
	 * Read through getGSMStatus and written through setGSMStatus, and it is 0 if never set.
	 */
	private int gsmStatus;

	static final long serialVersionUID = 1L;

	public SubscriberInfoVo getSubscriberInfoVo() {
		return subscriberInfoVo;
	}

	public void setSubscriberInfoVo(SubscriberInfoVo subscriberInfoVo) {
		this.subscriberInfoVo = subscriberInfoVo;
	}

	public SrvAgrInfoVo[] getSubscriberOffers() {
		return subscriberOffers;
	}

	public void setSubscriberOffers(SrvAgrInfoVo[] subscriberOffers) {
		this.subscriberOffers = subscriberOffers;
	}

	public int getGSMStatus() {
		return gsmStatus;
	}

	public void setGSMStatus(int gsmStatus) {
		this.gsmStatus = gsmStatus;
	}
}

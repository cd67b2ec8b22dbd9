package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * This value object pairs a subscriber id with its msisdn
 * 
 */
public class SubrMsisdnIdVo implements Serializable, Cloneable {

	/**
	 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
	 * or renaming members changes it and breaks reading older serialized copies.
	 */
	private SubscriberIdVo subscriberId;
	private MsisdnVo msisdn;
	/**
	 * Returns subscriber's msisdn vo
	 */
	public MsisdnVo getMsisdnVo() {
		return msisdn;
	}
	
	/**
	 * set subscriber msisdn vo
	 */
	public void setMsisdnvo(MsisdnVo pMsisdn) {
		this.msisdn = pMsisdn;
	}	

	public void setMsisdnVo(MsisdnVo pMsisdn) {
		this.msisdn = pMsisdn;
	}
	
	/**
	 * Returns subscriber's subscriber Id vo
	 */
	public SubscriberIdVo getSubscriberId() {
		return subscriberId;
	}

	/**
	 * set subscriber subscriber Id vo
	 */
	public void setSubscriberId(SubscriberIdVo SubscriberId) {
		this.subscriberId = SubscriberId;
	}

}

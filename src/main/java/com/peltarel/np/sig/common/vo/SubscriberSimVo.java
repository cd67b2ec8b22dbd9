package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The Class SubscriberSimVo.<br/>
 * <br/>
 */
public class SubscriberSimVo implements Cloneable, Serializable {

	/** The Constant serialVersionUID. */
	static final long serialVersionUID = 1L;

	/** The subscriber profile. */
	private SubscriberProfileVo subscriberProfile;

	/** The sim info. */
	private SimDetailsVo simInfo;

	/**
	 * Sets the subscriber profile.
	 * 
	 * @param subsProfile
	 *            the new subscriber profile
	 */
	public void setSubscriberProfile(SubscriberProfileVo subsProfile) {
		// Keeps the caller's instance, so later changes to it show through getSubscriberProfile.
		this.subscriberProfile = subsProfile;
	}

	/**
	 * Gets the subscriber profile.
	 * 
	 * @return the subscriber profile
	 */
	public SubscriberProfileVo getSubscriberProfile() {
		return this.subscriberProfile;
	}

	/**
	 * Sets the sim info.
	 * 
	 * @param simInfo
	 *            the new sim info
	 */
	public void setSimInfo(SimDetailsVo simInfo) {
		this.simInfo = simInfo;
	}

	/**
	 * Gets the sim info.
	 * 
	 * @return the sim info
	 */
	public SimDetailsVo getSimInfo() {
		// Null until setSimInfo is called.
		return this.simInfo;
	}
}

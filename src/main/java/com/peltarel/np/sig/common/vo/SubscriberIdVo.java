package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The Class SubscriberIdVo.<br/>
 * <br/>
 */
public class SubscriberIdVo implements Cloneable, Serializable {
	/** The Constant serialVersionUID. */
	static final long serialVersionUID = 1L;

	/** The subscriber id. */
	private int subscriberId;

	/**
	 * Gets the subscriber id.
	 * 
	 * @return the subscriber id
	 */
	public int getSubscriberId() {
		// An int starting at 0, so a never-set id reads the same as id 0.
		return subscriberId;
	}

	/**
	 * Sets the subscriber id.
	 * 
	 * @param subscriberId
	 *            the new subscriber id
	 */
	public void setSubscriberId(int subscriberId) {
		this.subscriberId = subscriberId;
	}

}

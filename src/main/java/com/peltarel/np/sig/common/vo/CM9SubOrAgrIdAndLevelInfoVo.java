/*
 * Pairs a SubscriberIdVo reference with a byte agreement level. The level reads 0 until set, and
 * the id object is stored and returned as the same instance.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CM9SubOrAgrIdAndLevelInfoVo implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	private SubscriberIdVo subscriberIdVo;

	private byte agreementLevel;

	public SubscriberIdVo getSubscriberIdVo() {
		return subscriberIdVo;
	}

	public void setSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		this.subscriberIdVo = subscriberIdVo;
	}

	public byte getAgreementLevel() {
		return agreementLevel;
	}

	public void setAgreementLevel(byte agreementLevel) {
		this.agreementLevel = agreementLevel;
	}
}

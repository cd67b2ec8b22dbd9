/*
 * Carries a subscriber's int status, a product type string and an IVR language string. Each setter
 * stores its argument as given and the matching getter returns it. The fields stay 0 or null until
 * set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class SubscriberStatusInfoVo implements Cloneable, Serializable {

	private int status;
	private String productType;
	static final long serialVersionUID = 1L;
	private String ivrLanguage;
	
	public SubscriberStatusInfoVo() {
	}

	public String getIvrLanguage() {
		return ivrLanguage;
	}

	public String getProductType() {
		return productType;
	}

	public int getStatus() {
		return status;
	}

	public void setIvrLanguage(String ivrLanguage) {
		this.ivrLanguage = ivrLanguage;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
}

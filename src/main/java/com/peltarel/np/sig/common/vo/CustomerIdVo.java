/*
 * Serializable wrapper for one int customer id, which reads 0 until setCustomerId is called.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerIdVo implements Cloneable,Serializable
{
	private int customerId;

	static final long serialVersionUID = 1L;
	
	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
}

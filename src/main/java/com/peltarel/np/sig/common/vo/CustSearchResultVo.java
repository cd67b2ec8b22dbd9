/*
 * Serializable result entry that bundles a customer's id, profile and type value objects, each
 * stored by reference and null until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustSearchResultVo implements Cloneable,Serializable
{
	private CustomerIdVo customerIdVo;
	static final long serialVersionUID = 1L;
	private CustomerProfileVo customerProfileVo;
	/**
	 * The same three types also appear in CustomerInfoVo, so a result can be carried over by
	 * passing the same references to that class's setters.
	 */
	private CustomerTypeVo customerTypeVo;
	
	public CustomerIdVo getCustomerIdVo() {
		return customerIdVo;
	}
	public void setCustomerIdVo(CustomerIdVo customerIdVo) {
		this.customerIdVo = customerIdVo;
	}
	public CustomerProfileVo getCustomerProfileVo() {
		return customerProfileVo;
	}
	public void setCustomerProfileVo(CustomerProfileVo customerProfileVo) {
		this.customerProfileVo = customerProfileVo;
	}
	public CustomerTypeVo getCustomerTypeVo() {
		return customerTypeVo;
	}
	public void setCustomerTypeVo(CustomerTypeVo customerTypeVo) {
		this.customerTypeVo = customerTypeVo;
	}
}

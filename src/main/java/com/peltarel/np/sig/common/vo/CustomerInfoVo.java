/*
 * Serializable aggregate of one customer's id, type, profile, chairman profile, business entity id
 * and billing cycle value objects. Each part is stored by reference and starts null, so a reader
 * must null-check any part the filling code did not set. No method builds or checks the parts.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerInfoVo implements Cloneable,Serializable
{
	/**
	 * CustomerIdVo, CustomerTypeVo and CustomerProfileVo are the same types held by
	 * CustSearchResultVo, so one object can be shared between the two, and a change made through
	 * one holder is seen through the other.
	 */
	private CustomerIdVo customerIdVo;
	static final long serialVersionUID = 1L;
	private CustomerTypeVo customerTypeVo;
	private CustomerProfileVo customerProfileVo;
	private ChairmanProfileVo chairmanProfileVo;
    private BusinessEntityIdVo businessEntityIdVo;
    private BillingCycleVo billingCycleVo;
    public BillingCycleVo getBillingCycleVo() {
		return billingCycleVo;
	}

	public BusinessEntityIdVo getBusinessEntityIdVo() {
		return businessEntityIdVo;
	}

	public CustomerIdVo getCustomerIdVo() {
		return customerIdVo;
	}

	public CustomerTypeVo getCustomerTypeVo() {
		return customerTypeVo;
	}
	
	public ChairmanProfileVo getChairmanProfileVo() {
		return chairmanProfileVo;
	}

	public CustomerProfileVo getCustomerProfileVo() {
		return customerProfileVo;
	}

	public void setBillingCycleVo(BillingCycleVo billingCycleVo) {
		this.billingCycleVo = billingCycleVo;
	}

	public void setBusinessEntityIdVo(BusinessEntityIdVo businessEntityIdVo) {
		this.businessEntityIdVo = businessEntityIdVo;
	}

	public void setCustomerIdVo(CustomerIdVo customerIdVo) {
		this.customerIdVo = customerIdVo;
	}

	public void setCustomerTypeVo(CustomerTypeVo customerTypeVo) {
		this.customerTypeVo = customerTypeVo;
	}


	public void setChairmanProfileVo(ChairmanProfileVo chairmanProfileVo) {
		this.chairmanProfileVo = chairmanProfileVo;
	}

	public void setCustomerProfileVo(CustomerProfileVo customerProfileVo) {
		this.customerProfileVo = customerProfileVo;
	}
}

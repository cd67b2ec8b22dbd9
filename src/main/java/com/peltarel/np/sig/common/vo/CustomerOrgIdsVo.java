/*
 * Serializable pair linking a CustomerIdVo to an OrgUnitIdVo. Both fields are plain references,
 * null until their setters run, and the getters hand back the same objects.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerOrgIdsVo implements Cloneable,Serializable
{
	private CustomerIdVo customerIdVo;
	static final long serialVersionUID = 1L;
	private OrgUnitIdVo orgUnitIdVo;
	public CustomerIdVo getCustomerIdVo() {
		return customerIdVo;
	}
	public void setCustomerIdVo(CustomerIdVo customerIdVo) {
		this.customerIdVo = customerIdVo;
	}
	public OrgUnitIdVo getOrgUnitIdVo() {
		return orgUnitIdVo;
	}
	public void setOrgUnitIdVo(OrgUnitIdVo orgUnitIdVo) {
		this.orgUnitIdVo = orgUnitIdVo;
	}
}

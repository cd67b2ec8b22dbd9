/*
 * Bundles six separate identifier objects; each is stored and returned by reference and stays null
 * until its own setter runs.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class AmdocsKeysVo implements Cloneable , Serializable 
{
	
	private CustomerIdVo customerId;
	private SubscriberIdVo subscriberId;
	static final long serialVersionUID = 1L;
	private AccountIdVo accountId;
	private PcnIdVo pcnId;
	private BenIdVo baId;
	private OrgUnitIdVo oUId;
	public AmdocsKeysVo() 
	{
	}
	
	public void setCustomerId(CustomerIdVo custid)
	{
		this.customerId = custid;
	}
	public CustomerIdVo getCustomerId()
	{
		return this.customerId;
	}	
	
	public void setSubscriberId(SubscriberIdVo subsId)
	{
		subscriberId = subsId;
	}
	public SubscriberIdVo getSubscriberId()
	{
		return subscriberId;
	}
	
	
	public void setAccountId(AccountIdVo accountId)
	{
		this.accountId = accountId;
	}
	public AccountIdVo getAccountId()
	{
		return this.accountId;
	}	
	
	/**
	 * Accessor names here do not follow the field names. pcnId is read and written through
	 * getPCNId and setPCNId, baId (a BenIdVo) through getBAId and setBAId, and oUId through
	 * getOUId and setOUId. Callers must use these capitalised names.
	 */
	public void setPCNId(PcnIdVo pcnId)
	{		
		this.pcnId = pcnId;
	}
	public PcnIdVo getPCNId()
	{
		return pcnId;
	}
	
	public void setBAId(BenIdVo baId)
	{
		this.baId = baId;
	}
	public BenIdVo getBAId()
	{
		return baId;
	}	
	
	public void setOUId(OrgUnitIdVo ouId)
	{
		this.oUId = ouId;
	}
	public OrgUnitIdVo getOUId()
	{
		return oUId;
	}		
}

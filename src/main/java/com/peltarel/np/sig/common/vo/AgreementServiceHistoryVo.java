/*
 * Groups an agreement identifier object, an array of service agreement history entries and a
 * subscriber type object so they travel together as one serializable value.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class AgreementServiceHistoryVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;	
	private AgreementIdVo agreementIdVo;
	/**
	 * The setter keeps the given array itself, so later edits to its elements show through
	 * getSrvAgrHistoryInfoVo. All three fields stay null until their setters run.
	 */
	private SrvAgrHistoryInfoVo[] srvAgrHistoryInfoVo;
	private SubscriberTypeVo subscriberTypeVo;
	
	/** Creates a new instance of AgreementServiceHistoryVo */
	public AgreementServiceHistoryVo() {
		
	}
	
	public AgreementIdVo getAgreementIdVo(){
		return agreementIdVo;
	}	
	
	/**
	 * @param pAgreementIdVo
	 */
	public void setAgreementIdVo(AgreementIdVo pAgreementIdVo){
		agreementIdVo = pAgreementIdVo;
	}
	
	public SrvAgrHistoryInfoVo[] getSrvAgrHistoryInfoVo(){
		return srvAgrHistoryInfoVo;
	}	
	
	/**
	 * @param pSrvAgrHistoryInfoVo
	 */
	public void setSrvAgrHistoryInfoVo(SrvAgrHistoryInfoVo[] pSrvAgrHistoryInfoVo){
		srvAgrHistoryInfoVo = pSrvAgrHistoryInfoVo;
	}
	public SubscriberTypeVo getSubscriberTypeVo(){
		return this.subscriberTypeVo;
	}	
	/**
	 * @param pSubscriberTypeVo
	 */
	public void setSubscriberTypeVo(SubscriberTypeVo pSubscriberTypeVo){
		subscriberTypeVo = pSubscriberTypeVo;
	}	
	
}

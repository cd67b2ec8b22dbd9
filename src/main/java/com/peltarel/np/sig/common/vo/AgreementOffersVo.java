package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Contains data structure for Agreement Offers related data between the client 
 * and SIG
 * 
 *
 */
public class AgreementOffersVo implements Cloneable , Serializable
{
	static final long serialVersionUID = 1L;	
	private AgreementIdVo agreementIdVo;
	/**
	 * All array members stay null until set and are stored and returned by reference, never
	 * copied.
	 */
	private SrvAgrInfoVo[] srvAgrInfoVo;
	private ParameterInfoVo[] parameterInfoVo;
	private RCNRCChargeDistributionVo[] rCNRCChargeDistributionVo;
	private UCChargeDistributionVo[] uCChargeDistributionVo;
	private SubscriberTypeVo subscriberTypeVo;
	/** Creates a new instance of AgreementOffersVo */
	public AgreementOffersVo() {
	}

	
	/**
	 * @return AgreementIdVo
	 */
	public AgreementIdVo getAgreementIdVo(){
		return agreementIdVo;
	}	

	/**
	 * @return SrvAgrInfoVo[]
	 */
	public SrvAgrInfoVo[] getSrvAgrInfoVo(){
		return srvAgrInfoVo;
	}	
	

	/**
	 * @param pAgreementIdVo
	 */
	public void setAgreementIdVo(AgreementIdVo pAgreementIdVo){
		agreementIdVo = pAgreementIdVo;
	}	

	/**
	 * @param pSrvAgrInfoVo
	 */
	public void setSrvAgrInfoVo(SrvAgrInfoVo[] pSrvAgrInfoVo){
		srvAgrInfoVo = pSrvAgrInfoVo;
	}	
	
	/**
	 * @return the parameterInfoVo
	 */
	public ParameterInfoVo[] getParameterInfoVo() {
		return this.parameterInfoVo;
	}

	/**
	 * @param pParameterInfoVo the parameterInfoVo to set
	 */
	public void setParameterInfoVo(ParameterInfoVo[] pParameterInfoVo) {
		parameterInfoVo = pParameterInfoVo;
	}
	/**
	 * The bean property name is "RCNRCChargeDistribution", not the field name, because names
	 * starting with two capitals keep their case; tools that map by property see this name.
	 */
	public RCNRCChargeDistributionVo[] getRCNRCChargeDistribution(){
		return rCNRCChargeDistributionVo;
	}	
	/**
	 * Likewise exposed as the property "UCChargeDistribution".
	 */
	public UCChargeDistributionVo[] getUCChargeDistribution(){
		return uCChargeDistributionVo;
	}	
	
	/**
	 * @param pRCNRCChargeDistribution
	 */
	public void setRCNRCChargeDistribution(RCNRCChargeDistributionVo[] pRCNRCChargeDistribution){
		rCNRCChargeDistributionVo = pRCNRCChargeDistribution;
	}
	
	/**
	 * @param pUCChargeDistribution
	 */
	public void setUCChargeDistribution(UCChargeDistributionVo[] pUCChargeDistribution){
		uCChargeDistributionVo = pUCChargeDistribution;
	}
	/**
	 * @return SubscriberTypeVo
	 */
	public SubscriberTypeVo getSubscriberTypeVo(){
		return this.subscriberTypeVo;
	}	

	/**
	 * @param  pSubscriberTypeVo
	 */
	public void setSubscriberTypeVo(SubscriberTypeVo pSubscriberTypeVo){
		subscriberTypeVo = pSubscriberTypeVo;
	}	
}

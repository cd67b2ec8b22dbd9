package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class AgreementParameterVo implements Cloneable , Serializable
{
	static final long serialVersionUID = 1L;	
	private AgreementIdVo agreementIdVo;
	/**
	 * Holds a subset of the AgreementOffersVo members (id, parameters and subscriber type), all
	 * null until set.
	 */
	private ParameterInfoVo[] parameterInfoVo;
	private SubscriberTypeVo subscriberTypeVo;
	
	/** Creates a new instance of AgreementParameterVo */
	public AgreementParameterVo() {
	}
	
	/**
	 * @return the agreementIdVo
	 */
	public AgreementIdVo getAgreementIdVo() {
		// Getters hand back the stored references, so changes made to a returned array show
		// through.
		return this.agreementIdVo;
	}
	/**
	 * @param pAgreementIdVo the agreementIdVo to set
	 */
	public void setAgreementIdVo(AgreementIdVo pAgreementIdVo) {
		agreementIdVo = pAgreementIdVo;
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
	public SubscriberTypeVo getSubscriberTypeVo(){
		return subscriberTypeVo;
	}	
	
	/**
	 * @param pSubscriberTypeVo
	 */
	public void setSubscriberTypeVo(SubscriberTypeVo pSubscriberTypeVo){
		subscriberTypeVo = pSubscriberTypeVo;
	}	
}

/*
 * Wraps a single int agreement identifier in a serializable object; a new instance reports 0 until
 * setAgreementId stores another value.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class AgreementIdVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;	
	private int agreementId;
	/** Creates a new instance of AgreementIdVo */
	public AgreementIdVo() {
	}
	
	public int getAgreementId() {
		return agreementId;
	}
	
	/**
	 * @param pAgreementId
	 */
	public void setAgreementId(int pAgreementId) {
		agreementId = pAgreementId;
	}		
}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Contains data related to the identification of the Billing Entity between the client 
 * and SIG
 * 
 *
 */
public class BenIdVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;	
	/**
	 * Defaults to 0, so a billing entity id that was never set cannot be told apart from an id of
	 * 0.
	 */
	private int benId;
	/** Creates a new instance of BenIdVo */
	public BenIdVo() {
	}

	public int getBenId() {
		return benId;
	}
	
	/**
	 * @param pBenId
	 */
	public void setBenId(int pBenId) {
		benId = pBenId;
	}		
}

/*
 * Groups billed charge lines into three separate arrays, named RC, UC and OC, of
 * BilledChargeDetailsVo entries. Getters return the stored arrays themselves and setters keep the
 * caller's arrays, so a change to an element made through either side is shared.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class BilledChargesVo implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * Null until set, so readers must treat a null array and an empty one as separate cases; the
	 * UC and OC arrays behave the same way.
	 */
	private BilledChargeDetailsVo[] billedChargesRC;

	private BilledChargeDetailsVo[] billedChargesUC;

	private BilledChargeDetailsVo[] billedChargesOC;

	public BilledChargeDetailsVo[] getBilledChargesRC() {
		return billedChargesRC; 
	}

	public BilledChargeDetailsVo[] getBilledChargesUC() {
		return billedChargesUC;
	}

	public BilledChargeDetailsVo[] getBilledChargesOC() {
		return billedChargesOC;
	}

	public void setBilledChargesRC(BilledChargeDetailsVo[] billedChargesRC) {
		this.billedChargesRC = billedChargesRC;
	}

	public void setBilledChargesUC(BilledChargeDetailsVo[] billedChargesUC) {
		this.billedChargesUC = billedChargesUC;
	}

	public void setBilledChargesOC(BilledChargeDetailsVo[] billedChargesOC) {
		this.billedChargesOC = billedChargesOC;
	}
}

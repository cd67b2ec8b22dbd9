/*
 * Holds a bill cycle number and a cycle production frequency as two short values with plain
 * accessors.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class BillingCycleVo implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	/**
	 * Both fields default to 0, and a short cannot hold more than 32767, so a larger int narrowed
	 * with a cast wraps around: 40000 becomes -25536.
	 */
	private short billCycleNo;

	private short cycleProductionFrequency;

	public short getBillCycleNo() {
		return billCycleNo;
	}

	public short getCycleProductionFrequency() {
		return cycleProductionFrequency;
	}

	public void setBillCycleNo(short billCycleNo) {
		this.billCycleNo = billCycleNo;
	}

	public void setCycleProductionFrequency(short cycleProductionFrequency) {
		this.cycleProductionFrequency = cycleProductionFrequency;
	}
}

/*
 * Serializable holder of a customer's bill cycle number and production frequency as shorts, and
 * two change-cycle flags as bytes, with plain accessors.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerBillingCycleInfoVo implements Cloneable, Serializable
{
    /**
     * A short holds -32768 to 32767 and a byte -128 to 127. Callers with int values must cast, and
     * an out-of-range cast wraps, so (short) 40000 becomes -25536.
     */
    private short billCycleNo;
    private short cycleProductionFrequency;
	static final long serialVersionUID = 1L;
    private byte changeCycleIndicator;
    private byte changeCycleRequestStatus;
    
	public short getBillCycleNo() {
		return this.billCycleNo;
	}
	public void setBillCycleNo(short billCycleNo) {
		this.billCycleNo = billCycleNo;
	}
	public short getCycleProductionFrequency() {
		return this.cycleProductionFrequency;
	}
	public void setCycleProductionFrequency(short cycleProductionFrequency) {
		this.cycleProductionFrequency = cycleProductionFrequency;
	}
	public byte getChangeCycleIndicator() {
		return this.changeCycleIndicator;
	}
	public void setChangeCycleIndicator(byte changeCycleIndicator) {
		this.changeCycleIndicator = changeCycleIndicator;
	}
	public byte getChangeCycleRequestStatus() {
		return this.changeCycleRequestStatus;
	}
	public void setChangeCycleRequestStatus(byte changeCycleRequestStatus) {
		this.changeCycleRequestStatus = changeCycleRequestStatus;
	}
}

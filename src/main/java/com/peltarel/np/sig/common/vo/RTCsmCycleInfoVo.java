/*
 * Holds a billing cycle's code, population code, description, close day and business entity id,
 * with plain setters that store values unchecked.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Meta-object of the Cycle information
 */
public class RTCsmCycleInfoVo implements Cloneable,Serializable {
	static final long serialVersionUID = 1;
	
	private short cycleCode;
	private byte cyclePopulationCd;
	private String cycleDesc;
	private short cycleCloseDay;
	private int businessEntityId;
	

	public RTCsmCycleInfoVo() {}
	
	public short getCycleCode() {
		return cycleCode;
	}
	
	/**
	 * Method arguments get no implicit narrowing, so setCycleCode(5) does not compile without a
	 * (short) cast, and (short) 40000 wraps to -25536.
	 */
	public void setCycleCode(short code) {
		cycleCode = code;
		return;
	}
	
	public byte getCyclePopulationCd() {
		return cyclePopulationCd;
	}
	
	public void setCyclePopulationCd(byte code) {
		cyclePopulationCd = code;
		return;
	}
	
	public String getCycleDesc() {
		return cycleDesc;
	}
	
	public void setCycleDesc(String desc) {
		cycleDesc = desc;
		return;
	}
	
	public short getCycleCloseDay() {
		return cycleCloseDay;
	}
	
	/**
	 * No range check applies, so 0 or 40 is stored as the close day like any other short.
	 */
	public void setCycleCloseDay(short day) {
		cycleCloseDay = day;
		return;
	}
	
	public int getBusinessEntityId() {
		return businessEntityId;
	}
	
	public void setBusinessEntityId(int id) {
		businessEntityId = id;
		return;
	}
}

/*
 * Holds a resource pool's code, description and one-byte type in a serializable bean whose setters
 * store values unchecked.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Meta-object of the Resource pool.
 */
public class RTCMResourcePoolVo implements Cloneable,Serializable {
	static final long serialVersionUID = 1;
	
	private String poolCode;
	private String poolDesc;
	private byte poolType;
	
	public RTCMResourcePoolVo() {}
	
	public String getPoolCode() {
		return poolCode;
	}
	
	public void setPoolCode(String code) {
		poolCode = code;
		return;
	}
	
	public String getPoolDesc() {
		return poolDesc;
	}
	
	public void setPoolDesc(String desc) {
		poolDesc = desc;
		return;
	}
	
	public byte getPoolType() {
		return poolType;
	}
	
	/**
	 * Takes a byte, so an int needs a cast that wraps: (byte) 200 stores -56.
	 */
	public void setPoolType(byte type) {
		poolType = type;
		return;
	}
}

/*
 * Holds one lookup row linking an activity code to a memo type and its description. MemoCustInfoVo
 * carries matching memoType and memoTypeDesc fields, but nothing here copies values between them.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class MemoTypeResultVo implements Serializable, Cloneable {

	private String activityCode;
	private String memoType;
	private String memoDesc;

	static final long serialVersionUID = 1L;

	public String getActivityCode() {
		return activityCode;
	}

	public String getMemoType() {
		return memoType;
	}

	public String getMemoDesc() {
		return memoDesc;
	}

	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}

	public void setMemoType(String memoType) {
		this.memoType = memoType;
	}

	public void setMemoDesc(String memoDesc) {
		this.memoDesc = memoDesc;
	}

}

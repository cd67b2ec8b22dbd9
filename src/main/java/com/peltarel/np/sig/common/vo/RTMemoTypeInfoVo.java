/*
 * Holds a memo type's code, description, category, one-byte manual indicator and system text, and
 * each setter stores its value as given.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Meta-object of the memo type information
 */
public class RTMemoTypeInfoVo implements Cloneable,Serializable {
	private String memoType;
	static final long serialVersionUID = 1;
	private String description;
	private String category;
	private byte manualIndicator;
	private String systemText;
	
	public RTMemoTypeInfoVo() {}
	
	public String getMemoType() {
		return memoType;
	}
	public void setMemoType(String memoType) {
		this.memoType = memoType;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public byte getManualIndicator() {
		return manualIndicator;
	}
	/**
	 * Any byte is kept, since nothing restricts the indicator to particular values, and an int
	 * argument needs a (byte) cast.
	 */
	public void setManualIndicator(byte manualIndicator) {
		this.manualIndicator = manualIndicator;
	}

	public String getSystemText() {
		return systemText;
	}

	public void setSystemText(String systemText) {		
		this.systemText = systemText;
	}
}

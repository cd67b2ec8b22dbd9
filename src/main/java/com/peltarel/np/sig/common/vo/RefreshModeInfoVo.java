/*
 * Wraps a single byte refresh mode in a serializable bean, and a new instance reports 0 until
 * setRefreshMode is called.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Meta-object of the Refresh mode information
 */
public class RefreshModeInfoVo implements Cloneable,Serializable {
	private byte refreshMode;
	static final long serialVersionUID = 1;
	
	public RefreshModeInfoVo() {
	}
	
	public byte getRefreshMode() {
		return refreshMode;
	}
	
	public void setRefreshMode(byte refreshMode) {
		this.refreshMode = refreshMode;
	}

}

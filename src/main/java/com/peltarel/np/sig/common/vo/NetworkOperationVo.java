/*
 * Pairs an int operation code with its description as plain settable fields; when not set, the
 * code reads 0 and the description reads null.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class NetworkOperationVo implements Cloneable, Serializable {
	private int networkOperationCode;
	private String networkOperationDesc;

	static final long serialVersionUID = 1L;

	public int getNetworkOperationCode() {
		return networkOperationCode;
	}

	public String getNetworkOperationDesc() {
		return networkOperationDesc;
	}

	public void setNetworkOperationCode(int networkOperationCode) {
		this.networkOperationCode = networkOperationCode;
	}

	public void setNetworkOperationDesc(String networkOperationDesc) {
		this.networkOperationDesc = networkOperationDesc;
	}

}

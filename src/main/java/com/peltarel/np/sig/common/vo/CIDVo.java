/*
 * Wraps a single String behind accessors named getCID and setCID, which JavaBeans introspection
 * exposes as the property CID.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CIDVo implements Cloneable, Serializable {
	static final long serialVersionUID = 1L;

	private String cid;

	public String getCID() {
		return cid;
	}

	public void setCID(String cid) {
		this.cid = cid;
	}
}

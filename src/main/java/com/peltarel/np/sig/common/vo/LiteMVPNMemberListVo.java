/*
 * Pairs one MsisdnVo with a pnp string as a single member entry; LiteMVPNUserListVo holds an array
 * of these.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class LiteMVPNMemberListVo implements Cloneable, Serializable {


	static final long serialVersionUID = 1L;

	private MsisdnVo msisdnVo;
	private String pnp;

	public MsisdnVo getMsisdnVo() {
			return msisdnVo;
	}

	public void setMsisdnVo(MsisdnVo msisdnVo) {
			this.msisdnVo = msisdnVo;
	}

	public String getPnp() {
			return pnp;
	}

	public void setPnp(String pnp) {
			this.pnp = pnp;
	}

}

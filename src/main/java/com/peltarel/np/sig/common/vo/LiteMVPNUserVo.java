/*
 * Flat form of one user record: the CIDVo and invoice tax fields of LiteMVPNUserListVo, together
 * with the single MsisdnVo and pnp that LiteMVPNMemberListVo carries, all held as plain settable
 * references.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class LiteMVPNUserVo implements Cloneable, Serializable {


	static final long serialVersionUID = 1L;

	private CIDVo cid;
	private String invoiceTaxID;
	/**
	 * Holds the MsisdnVo reference as given; no copy is made.
	 */
	private MsisdnVo msisdnVo;
	private String pnp;
	private String invoiceTaxType;
	public CIDVo getCid() {
			return cid;
	}
	public void setCid(CIDVo cid) {
			this.cid = cid;
	}
	public String getInvoiceTaxID() {
		return invoiceTaxID;
	}
	public void setInvoiceTaxID(String invoiceTaxID) {
		this.invoiceTaxID = invoiceTaxID;
	}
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
	public String getInvoiceTaxType() {
		return invoiceTaxType;
	}
	public void setInvoiceTaxType(String invoiceTaxType) {
		this.invoiceTaxType = invoiceTaxType;
	}
	
	

	

}

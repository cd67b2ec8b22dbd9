/*
 * Groups a CIDVo and invoice tax fields with an array of LiteMVPNMemberListVo entries, giving one
 * user record with many members. The accessors only store and return the references they are
 * given.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class LiteMVPNUserListVo implements Cloneable, Serializable {


	static final long serialVersionUID = 1L;

	private CIDVo cid;
	private String invoiceTaxID;
	private String invoiceTaxType;
	/**
	 * Null until set, so callers must check before iterating; an empty array is a different case
	 * from null.
	 */
	private LiteMVPNMemberListVo[] liteMVPNMemberListVo;
	
	public CIDVo getCid() {
			return cid;
	}
	public void setCid(CIDVo cid) {
			this.cid = cid;
	}
	public LiteMVPNMemberListVo[] getLiteMVPNMemberListVo() {
			return liteMVPNMemberListVo;
	}
	public void setLiteMVPNMemberListVo(LiteMVPNMemberListVo[] liteMVPNMemberListVo) {
			this.liteMVPNMemberListVo = liteMVPNMemberListVo;
	}
	public String getInvoiceTaxID() {
		return invoiceTaxID;
	}
	public void setInvoiceTaxID(String invoiceTaxID) {
		this.invoiceTaxID = invoiceTaxID;
	}
	public String getInvoiceTaxType() {
		return invoiceTaxType;
	}
	public void setInvoiceTaxType(String invoiceTaxType) {
		this.invoiceTaxType = invoiceTaxType;
	}

	

}

/*
 * Describes one additional-info parameter of an offer: the offer id and name, the parameter's id,
 * name, description, data type and category, and its list of values. Each field is stored and read
 * exactly as given.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OfferAddlInfoVo implements Cloneable, Serializable {

	private String offerId;
	private String offerName;
	private String addlInfoId;
	private String addlInfoName;
	private String addlInfoDesc;
	/**
	 * Kept as text only; the entries in addlInfoValues are not converted or checked against it
	 * here.
	 */
	private String addlInfoDataType;
	private String addlInfoParamCategory;
	/**
	 * Null until set; the setter stores and the getter returns this same array, so edits made by
	 * any holder are seen by all.
	 */
	private String[] addlInfoValues;
	static final long serialVersionUID = 1L;

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getOfferName() {
		return offerName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public String getAddlInfoId() {
		return addlInfoId;
	}

	public void setAddlInfoId(String addlInfoId) {
		this.addlInfoId = addlInfoId;
	}

	public void setAddlInfoName(String addlInfoName) {
		this.addlInfoName = addlInfoName;
	}

	public String getAddlInfoName() {
		return addlInfoName;
	}

	public String getAddlInfoDesc() {
		return addlInfoDesc;
	}

	public void setAddlInfoDesc(String addlInfoDesc) {
		this.addlInfoDesc = addlInfoDesc;
	}

	public String getAddlInfoDataType() {
		return addlInfoDataType;
	}

	public void setAddlInfoDataType(String addlInfoDataType) {
		this.addlInfoDataType = addlInfoDataType;
	}

	public String getAddlInfoParamCategory() {
		return addlInfoParamCategory;
	}

	public void setAddlInfoParamCategory(String addlInfoParamCategory) {
		this.addlInfoParamCategory = addlInfoParamCategory;
	}

	public void setAddlInfoValues(String[] addlInfoValues) {
		this.addlInfoValues = addlInfoValues;
	}

	public String[] getAddlInfoValues() {
		return addlInfoValues;
	}
	

}

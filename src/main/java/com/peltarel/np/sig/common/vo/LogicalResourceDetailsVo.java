/*
 * Describes one logical resource with its value, type, status, service and product classification,
 * reservation and ageing settings and pool membership. Every field is independent: setters store
 * the value as given, getters return it, and nothing checks how fields combine. Periods such as
 * ageingPeriod and reservePeriod are kept as text, so whoever uses them must parse them.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class LogicalResourceDetailsVo implements Cloneable, Serializable {

	/**
	 * Left at 1L; changing it makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	static final long serialVersionUID = 1L;

	private String resourceValue;
	private String resourceType;
	private String resourceStatus;
	private String serviceType;
	private String beId;
	private String hlr;
	private String serviceCategory;
	private String productType;
	private String ageingPeriod;
	private String cancelRsnCode;
	private String reservePeriod;
	/**
	 * The only Date field; the setter keeps the caller's instance, so mutating that instance later
	 * alters this object's activeDate.
	 */
	private Date activeDate;
	private String postReserveAct;
	private String numberLevel;
	/**
	 * Primitive int defaults to 0, so an unset pool id cannot be told apart from a pool whose id
	 * is 0.
	 */
	private int resourcePoolId;
	private String resourcePoolDesc;

	public String getResourceValue() {
		return resourceValue;
	}
	public String getResourceType() {
		return resourceType;
	}
	public String getResourceStatus() {
		return resourceStatus;
	}
	public String getServiceType() {
		return serviceType;
	}
	public String getBeId() {
		return beId;
	}
	public String getHlr() {
		return hlr;
	}
	public String getServiceCategory() {
		return serviceCategory;
	}
	public String getProductType() {
		return productType;
	}
	public String getAgeingPeriod() {
		return ageingPeriod;
	}
	public String getCancelRsnCode() {
		return cancelRsnCode;
	}
	public String getReservePeriod() {
		return reservePeriod;
	}
	
	/**
	 * Setters accept null and empty strings alike; no field here is validated or trimmed.
	 */
	public void setResourceValue(String resourceValue) {
		this.resourceValue = resourceValue;
	}
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	public void setResourceStatus(String resourceStatus) {
		this.resourceStatus = resourceStatus;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public void setBeId(String beId) {
		this.beId = beId;
	}
	public void setHlr(String hlr) {
		this.hlr = hlr;
	}
	public void setServiceCategory(String serviceCategory) {
		this.serviceCategory = serviceCategory;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setAgeingPeriod(String ageingPeriod) {
		this.ageingPeriod = ageingPeriod;
	}
	public void setCancelRsnCode(String cancelRsnCode) {
		this.cancelRsnCode = cancelRsnCode;
	}
	public void setReservePeriod(String reservePeriod) {
		this.reservePeriod = reservePeriod;
	}
	public Date getActiveDate() {
		return activeDate;
	}
	public void setActiveDate(Date activeDate) {
		this.activeDate = activeDate;
	}

	public int getResourcePoolId() {
		return resourcePoolId;
	}
	public void setResourcePoolId(int resourcePoolId) {
		this.resourcePoolId = resourcePoolId;
	}
	public String getResourcePoolDesc() {
		return resourcePoolDesc;
	}
	public String getPostReserveAct() {
		return postReserveAct;
	}
	public void setResourcePoolDesc(String resourcePoolDesc) {
		this.resourcePoolDesc = resourcePoolDesc;
	}
	/**
	 * The bean property is postReserveAct, taken from the method name, not from the d_-prefixed
	 * parameter.
	 */
	public void setPostReserveAct(String d_postReserveAct) {
		this.postReserveAct=d_postReserveAct;
	}
	
	public String getNumberLevel() {
		return numberLevel;
	}
	public void setNumberLevel(String numberLevel) {
		this.numberLevel=numberLevel;
	}

	
}

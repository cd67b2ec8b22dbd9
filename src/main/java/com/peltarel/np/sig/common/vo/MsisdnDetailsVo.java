/*
 * Describes one MsisdnVo together with its status, service and product classification, ageing and
 * reservation settings, pool membership, recycle flag, status and activity dates, and an MVNO
 * string. It mirrors the fields of LogicalResourceDetailsVo, with msisdnNo and msisdnStatus in
 * place of resourceValue and resourceStatus, plus recycleToPool, statusDate and MVNO and without
 * resourceType. Each accessor stores or returns a single field, with no checks or conversions.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class MsisdnDetailsVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;

	private MsisdnVo msisdnNo;
	private String msisdnStatus;
	private String serviceType;
	private String beId;
	private String hlr;
	private String serviceCategory;
	private String productType;
	private String ageingPeriod;
	private String cancelRsnCode;
	private String reservePeriod;
	/**
	 * Named activityDate here, while LogicalResourceDetailsVo names its Date field activeDate, so
	 * code that maps one type to the other must pair these by hand.
	 */
	private Date activityDate;
	
	private String postReserveAct;
	private String numberLevel;
	/**
	 * Defaults to 0 when never set, the same as the int pool id in LogicalResourceDetailsVo.
	 */
	private int resourcePoolId;
	private String resourcePoolDesc;
	private String recycleToPool;
	private Date statusDate;
	
	/**
	 * Upper-case field name; its bean property is MVNO, because a name that starts with two
	 * capitals keeps its case.
	 */
	private String MVNO;
	
	public String getMVNO() {
		return MVNO;
	}

	/**
	 * Assigns without this because the parameter is spelled mVNO and so does not shadow the field.
	 */
	public void setMVNO(String mVNO) {
		MVNO = mVNO;
	}

	public MsisdnVo getMsisdnNo() {
		return msisdnNo;
	}
	
	public String getMsisdnStatus() {
		return msisdnStatus;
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
	 * Stores the given MsisdnVo reference, so changes made to that object through other references
	 * show here too.
	 */
	public void setMsisdnNo(MsisdnVo msisdnNo) {
		this.msisdnNo = msisdnNo;
	}
	
	public void setMsisdnStatus(String msisdnStatus) {
		this.msisdnStatus = msisdnStatus;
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
	public Date getActivityDate() {
		return activityDate;
	}
	public void setActivityDate(Date activityDate) {
		this.activityDate = activityDate;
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
	public void setPostReserveAct(String d_postReserveAct) {
		this.postReserveAct=d_postReserveAct;
	}
	
	public String getNumberLevel() {
		return numberLevel;
	}
	public void setNumberLevel(String numberLevel) {
		this.numberLevel=numberLevel;
	}
	
	public String getRecycleToPool() {
		return recycleToPool;
	}
	public void setRecycleToPool(String recycleToPool) {
		this.recycleToPool=recycleToPool;
	}
	
	public Date getStatusDate() {
		return statusDate;
	}
	public void setStatusDate(Date statusDate) {
		this.statusDate = statusDate;
	}
	
}

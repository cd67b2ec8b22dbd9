/*
 * Groups one package's stock information, pool data, parent package id, resources and nested
 * sub-packages into a single tree node, plus audit fields for operator, application, service code
 * and timestamps. Each element of subPackageList is itself a PackageDetailDataVo, so a whole
 * package hierarchy is walked recursively. Arrays and Dates are stored and returned by reference,
 * so changes made through a getter's result show up in this object.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class PackageDetailDataVo implements Cloneable , Serializable{

	static final long serialVersionUID = 1L;
	private PackageInStockDataVo packageInfo;
	
	/**
	 * This pool reference is separate from the one held inside packageInfo; setting either one
	 * leaves the other unchanged.
	 */
	private PoolDataVo packagePoolDataVo;
	/**
	 * ID del paquete que hace parte de otro de mayor jerarquia
	 */
	private String packageFatherId;
	/**
	 * Recursos que hacen parte del paquete
	 */
	private ResourceInStockDataVo[] resourceList;
	
	/**
	 * Lista de paquetes que hacen parte de otro de mayor jerarquia
	 */
	private PackageDetailDataVo[] subPackageList;
	
	private int operatorId;
	private short dlUpdateDtamp;
	private String applicationId;
	private Date sysUpdateDate;
	private Date sysCreationDate;
	private String dlServiceCode;
	
	public PoolDataVo getPackagePoolDataVo() {
		return packagePoolDataVo;
	}
	public void setPackagePoolDataVo(PoolDataVo packagePoolDataVo) {
		this.packagePoolDataVo = packagePoolDataVo;
	}
	public PackageInStockDataVo getPackageInfo() {
		return packageInfo;
	}
	public void setPackageInfo(PackageInStockDataVo packageInfo) {
		this.packageInfo = packageInfo;
	}
	public String getPackageFatherId() {
		return packageFatherId;
	}
	public void setPackageFatherId(String packageFatherId) {
		this.packageFatherId = packageFatherId;
	}
	public ResourceInStockDataVo[] getResourceList() {
		return resourceList;
	}
	public void setResourceList(ResourceInStockDataVo[] resourceList) {
		this.resourceList = resourceList;
	}
	/**
	 * Returns the array passed to setSubPackageList, which stays null when no sub-packages were
	 * set, so code recursing through the tree must check each level before iterating.
	 */
	public PackageDetailDataVo[] getsSubPackageList() {
		return subPackageList;
	}
	public void setSubPackageList(PackageDetailDataVo[] subPackageList) {
		this.subPackageList = subPackageList;
	}
	public int getOperatorId() {
		return operatorId;
	}
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}
	/**
	 * Held as a short, so an int narrowed to it by a caller wraps around outside the range -32768
	 * to 32767.
	 */
	public short getDlUpdateDtamp() {
		return dlUpdateDtamp;
	}
	public void setDlUpdateDtamp(short dlUpdateDtamp) {
		this.dlUpdateDtamp = dlUpdateDtamp;
	}
	public String getApplicationId() {
		return applicationId;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
	public Date getSysUpdateDate() {
		return sysUpdateDate;
	}
	public void setSysUpdateDate(Date sysUpdateDate) {
		this.sysUpdateDate = sysUpdateDate;
	}
	public Date getSysCreationDate() {
		return sysCreationDate;
	}
	public void setSysCreationDate(Date sysCreationDate) {
		this.sysCreationDate = sysCreationDate;
	}
	public String getDlServiceCode() {
		return dlServiceCode;
	}
	public void setDlServiceCode(String dlServiceCode) {
		this.dlServiceCode = dlServiceCode;
	}
	
}

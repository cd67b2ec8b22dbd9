/*
 * Describes one package held in stock: its type and value as text and as numeric ids, its status,
 * attributes, pool data, parent id, effective, expiry and activity dates, and the same audit
 * fields that PackageDetailDataVo carries. It is a passive holder with no logic linking fields, so
 * nothing keeps packageTypeId consistent with packageType or checks that packageEffDate comes
 * before packageExpDate. Primitive ids default to 0 and object fields to null until set, and the
 * Dates and the attribute array are shared by reference with callers.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PackageInStockDataVo implements Cloneable, Serializable 
{
	
	static final long serialVersionUID = 1L;
	private String packageType;
	private String packageValue;
	private String packageStatus;
	
	private PoolDataVo packagePoolDataVo;

	/**
	 * The numeric ids are primitives, so an id that was never set reads as 0 and cannot be told
	 * apart from an explicit 0.
	 */
	private int packageTypeId;
		
	private int packageValueId;
	
	/**
	 * Atributos del paquete
	 */
	private AttributesDataVo[] packageAttr;
	
	/**
	 * java.util.Date is mutable and the getters return the stored instance, so a caller who calls
	 * setTime on a returned date also changes this object's date.
	 */
	private java.util.Date packageEffDate;
	private java.util.Date packageExpDate;
	
	/**
	 * ID del paquete que hace parte de otro de mayor jerarquia
	 */
	private String packageParentId;
	
	private java.util.Date packageActivityDate;
	
	/**
	 * These audit fields match those of PackageDetailDataVo, but neither class copies them into
	 * the other, so moving values between the two has to be done field by field.
	 */
	private int operatorId;
	private short dlUpdateDtamp;
	private String applicationId;
	private java.util.Date sysUpdateDate;
	private java.util.Date sysCreationDate;
	private String dlServiceCode;

	public String getPackageType() {
		return packageType;
	}

	public void setPackageType(String packageType) {
		this.packageType = packageType;
	}

	public String getPackageValue() {
		return packageValue;
	}

	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	public String getPackageStatus() {
		return packageStatus;
	}

	public void setPackageStatus(String packageStatus) {
		this.packageStatus = packageStatus;
	}

	public PoolDataVo getPackagePoolDataVo() {
		return packagePoolDataVo;
	}

	public void setPackagePoolDataVo(PoolDataVo packagePoolDataVo) {
		this.packagePoolDataVo = packagePoolDataVo;
	}

	public int getPackageTypeId() {
		return packageTypeId;
	}

	public void setPackageTypeId(int packageTypeId) {
		this.packageTypeId = packageTypeId;
	}

	public int getPackageValueId() {
		return packageValueId;
	}

	public void setPackageValueId(int packageValueId) {
		this.packageValueId = packageValueId;
	}

	/**
	 * Returns the stored array itself, so replacing an element through it alters this package's
	 * attributes without any setter call.
	 */
	public AttributesDataVo[] getPackageAttr() {
		return packageAttr;
	}

	public void setPackageAttr(AttributesDataVo[] packageAttr) {
		this.packageAttr = packageAttr;
	}

	public java.util.Date getPackageEffDate() {
		return packageEffDate;
	}

	public void setPackageEffDate(java.util.Date packageEffDate) {
		this.packageEffDate = packageEffDate;
	}

	public java.util.Date getPackageExpDate() {
		return packageExpDate;
	}

	public void setPackageExpDate(java.util.Date packageExpDate) {
		this.packageExpDate = packageExpDate;
	}

	public String getPackageParentId() {
		return packageParentId;
	}

	public void setPackageParentId(String packageParentId) {
		this.packageParentId = packageParentId;
	}

	public java.util.Date getPackageActivityDate() {
		return packageActivityDate;
	}

	public void setPackageActivityDate(java.util.Date packageActivityDate) {
		this.packageActivityDate = packageActivityDate;
	}

	public int getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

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

	public java.util.Date getSysUpdateDate() {
		return sysUpdateDate;
	}

	public void setSysUpdateDate(java.util.Date sysUpdateDate) {
		this.sysUpdateDate = sysUpdateDate;
	}

	public java.util.Date getSysCreationDate() {
		return sysCreationDate;
	}

	public void setSysCreationDate(java.util.Date sysCreationDate) {
		this.sysCreationDate = sysCreationDate;
	}

	public String getDlServiceCode() {
		return dlServiceCode;
	}

	public void setDlServiceCode(String dlServiceCode) {
		this.dlServiceCode = dlServiceCode;
	}
	

}

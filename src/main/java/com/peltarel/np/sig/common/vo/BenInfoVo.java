/*
 * Holds one person's identity, contact and billing-address data as mutable fields, each read and
 * written through a getter and setter with no checks or conversion. Two nested objects, a BenIdVo
 * and an AccountIdVo, are kept by reference, so a setter's caller and this object share them.
 * Dates such as the birthday and e-bill activation date are raw Strings. The two byte status
 * values read 0 until set. Being Cloneable and Serializable, the whole record can be copied or
 * written out, and a copy made through Object.clone shares the nested objects instead of
 * duplicating them.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class BenInfoVo implements Cloneable, Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to read back with
	 * InvalidClassException, so it should stay as it is unless that break is intended.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * setBenIdVo stores the caller's object itself, so later changes to that object show through
	 * getBenIdVo as well.
	 */
	private BenIdVo benIdVo;

	private String title;

	private String lastName;

	private String firstName;

	/**
	 * Kept as an unparsed String, so no date format is enforced here and every reader and writer
	 * must agree on one.
	 */
	private String birthday;

	private String idType;

	/**
	 * Written by both setRocid and setRocId and read by getRocid. Under JavaBeans naming this
	 * gives a read-write property rocid and a separate write-only property rocId, both backed by
	 * this one field.
	 */
	private String rocId;

	private String contactTelNo1;

	private String contactTelNo2;

	private String contactTelNo3;

	private String billCity;

	private String billTown;

	private String billStreet1;

	private String billStreet2;

	private String billZipCode;

	private String email;

	private String billMethod;

	private String billAddInformation;

	private String billFormat;

	private String otherEmail;

	private String companyName;

	private String departmentName;

	private String description;
        
        /**
         * Stored by reference like benIdVo, and serialization would fail with
         * NotSerializableException if a non-null AccountIdVo here were not itself Serializable.
         */
        private AccountIdVo accountIdVo;
        
    private String disableMsisdnDisplayInd;

    /**
     * Its accessors are getEBillActivationDate and setEBillActivationDate. Because the part after
     * get starts with two capitals, JavaBeans introspection keeps the property name as
     * EBillActivationDate rather than lowercasing it, which matters to any name-based mapping.
     */
    private String eBillActivationDate;

    /**
     * A byte defaults to 0, so an indicator that was never set cannot be told apart from one set
     * to 0; benStatus below behaves the same way.
     */
    private byte billProductionIndicator;
    
    private byte benStatus;


    public AccountIdVo getAccountIdVo() {
        return accountIdVo;
    }

    public BenIdVo getBenIdVo() {
        return benIdVo;
    }

    public String getBillAddInformation() {
        return billAddInformation;
    }

    public String getBillCity() {
        return billCity;
    }

    public String getBillMethod() {
        return billMethod;
    }

    public String getBillStreet1() {
        return billStreet1;
    }

    public String getBillStreet2() {
        return billStreet2;
    }

    public String getBillTown() {
        return billTown;
    }

    public String getBillZipCode() {
        return billZipCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getContactTelNo1() {
        return contactTelNo1;
    }

    public String getContactTelNo2() {
        return contactTelNo2;
    }

    public String getContactTelNo3() {
        return contactTelNo3;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getBillFormat() {
        return billFormat;
    }

    public String getIdType() {
        return idType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public String getRocid() {
        return rocId;
    }

    public void setRocid(String rocId) {
        this.rocId = rocId;
    }

    public String getTitle() {
        return title;
    }

    public void setAccountIdVo(AccountIdVo accountIdVo) {
        this.accountIdVo = accountIdVo;
    }

    public void setBenIdVo(BenIdVo benIdVo) {
        this.benIdVo = benIdVo;
    }

    public void setBillAddInformation(String billAddInformation) {
        this.billAddInformation = billAddInformation;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    public void setBillMethod(String billMethod) {
        this.billMethod = billMethod;
    }

    public void setBillStreet1(String billStreet1) {
        this.billStreet1 = billStreet1;
    }

    public void setBillStreet2(String billStreet2) {
        this.billStreet2 = billStreet2;
    }

    public void setBillTown(String billTown) {
        this.billTown = billTown;
    }

    public void setBillZipCode(String billZipCode) {
        this.billZipCode = billZipCode;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setContactTelNo1(String contactTelNo1) {
        this.contactTelNo1 = contactTelNo1;
    }

    public void setContactTelNo2(String contactTelNo2) {
        this.contactTelNo2 = contactTelNo2;
    }

    public void setContactTelNo3(String contactTelNo3) {
        this.contactTelNo3 = contactTelNo3;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setBillFormat(String billFormat) {
        this.billFormat = billFormat;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    /**
     * Writes the same field as setRocid above under a different capitalization, so whichever of
     * the two runs last decides the value getRocid returns.
     */
    public void setRocId(String rocId) {
        this.rocId = rocId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDisableMsisdnDisplayInd() {
        return disableMsisdnDisplayInd;
    }

    public void setDisableMsisdnDisplayInd(String disableMsisdnDisplayInd) {
        this.disableMsisdnDisplayInd = disableMsisdnDisplayInd;
    }

    public String getEBillActivationDate() {
        return eBillActivationDate;
    }

    public void setEBillActivationDate(String eBillActivationDate) {
        this.eBillActivationDate = eBillActivationDate;
    }

    public byte getBillProductionIndicator() {
        return billProductionIndicator;
    }

    public void setBillProductionIndicator(byte billProductionIndicator) {
        this.billProductionIndicator = billProductionIndicator;
    }

    public byte getBenStatus() {
        return benStatus;
    }

    public void setBenStatus(byte benStatus) {
        this.benStatus = benStatus;
    }
}

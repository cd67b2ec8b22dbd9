/*
 * Carries a person's profile as plain strings: name and title, birthday, an id type and number,
 * four contact phone numbers, a registered address split into city, town, two street lines and
 * zip, nationality and two email addresses. No field is parsed or validated, so the birthday is
 * kept as text in whatever format the caller supplies. Accessors just read and write fields. Two
 * fields each have a pair of setters that write the same value.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ChairmanProfileVo implements Cloneable,Serializable {

	private String title;
	private String lastName;
	static final long serialVersionUID = 1L;
	private String firstName;
	private String birthday;
	private String idType;
	/**
	 * Read through getRocid and written through either setRocId or setRocid. Both setters assign
	 * this field, so whichever runs last wins.
	 */
	private String rocId;
	/**
	 * The four numbered phone fields are independent. Nothing here requires the lower-numbered
	 * ones to be filled first.
	 */
	private String contactTelNo1 ;
    private String contactTelNo2 ;
    private String contactTelNo3 ;
    private String contactTelNo4 ;
    private String registeredCity;
	private String registeredTown;
	private String registeredStreet1;
	private String registeredStreet2;
	private String registeredZip;
	private String nationality;
	private String email;
	private String companyEmail;
	
	public ChairmanProfileVo(){
     
	}

	public String getBirthday() {
		return birthday;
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

	public String getContactTelNo4() {
		return contactTelNo4;
	}

	

	public String getFirstName() {
		return firstName;
	}

	public String getIdType() {
		return idType;
	}
	

	
	public String getLastName() {
		return lastName;
	}

	

	public String getRegisteredCity() {
		return registeredCity;
	}

	public String getRegisteredStreet1() {
		return registeredStreet1;
	}

	public String getRegisteredStreet2() {
		return registeredStreet2;
	}

	public String getRegisteredTown() {
		return registeredTown;
	}

	public String getRegisteredZip() {
		return registeredZip;
	}


	/**
	 * JavaBeans introspection derives the property name rocid from this getter and pairs it with
	 * setRocid. setRocId is seen as a separate write-only property named rocId.
	 */
	public String getRocid() {
		return rocId;
	}


	public String getTitle() {
		return title;
	}


	public void setBirthday(String birthday) {
		this.birthday = birthday;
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

	public void setContactTelNo4(String contactTelNo4) {
		this.contactTelNo4 = contactTelNo4;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	
	public void setRocId(String rocId) {
		this.rocId = rocId;
	}

	public void setRocid(String rocId) {
		this.rocId = rocId;
	}

	
	public void setTitle(String title) {
		this.title = title;
	}

	

	public void setRegisteredCity(String registeredCity) {
		this.registeredCity = registeredCity;
	}

	public void setRegisteredStreet1(String registeredStreet1) {
		this.registeredStreet1 = registeredStreet1;
	}

	public void setRegisteredStreet2(String registeredStreet2) {
		this.registeredStreet2 = registeredStreet2;
	}

	public void setRegisteredTown(String registeredTown) {
		this.registeredTown = registeredTown;
	}

	public void setRegisteredZip(String registeredZip) {
		this.registeredZip = registeredZip;
	}

    public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Under JavaBeans naming this getter pairs with setCompanyEmail. setComapnyEmail writes the
	 * same field but forms a separate write-only property in introspection.
	 */
	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setComapnyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}
	
	
}

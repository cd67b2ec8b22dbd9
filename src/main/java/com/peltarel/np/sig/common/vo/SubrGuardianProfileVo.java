package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * This value object contains the profile information of the subscriber
 * 
 */
public class SubrGuardianProfileVo implements Cloneable, Serializable {

	/**
	 * Subscriber's Title
	 */
	private String title;

	/**
	 * Fixed at 1 so serialized guardian profiles survive added fields. Changing it rejects every
	 * older stream.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Subscriber's Last Name
	 */
	private String lastName;
	/**
	 * Subscriber's First Name
	 */
	private String firstName;
	/**
	 * Subscriber's birthday
	 */
	private String birthday;
	/**
	 * Subscriber's Id Type (e.g. ID card, Passport)
	 */
	private String idType;
	/**
	 * Subscriber's ROC ID
	 */
	private String rocId;
	/**
	 * Subscriber's Contact No 1
	 */
	private String contactTelNo1;
	/**
	 * Subscriber's Contact No 2
	 */
	private String contactTelNo2;
	/**
	 * Subscriber's Contact No 3
	 */
	private String contactTelNo3;
	/**
	 * Subscriber's Contact No 4
	 */
	private String contactTelNo4;
	/**
	 * Subscriber's Registered City
	 */
	private String registeredCity;
	/**
	 * Subscriber's Registered Town
	 */
	private String registeredTown;
	/**
	 * Subscriber's Registered Street 1
	 */
	private String registeredStreet1;
	/**
	 * Subscriber's Registered Street 2
	 */
	private String registeredStreet2;
	/**
	 * Subscriber's Registered Zip Code
	 */
	private String registeredZip;
	
	/**
	 * relativation is free text. Nothing in this class limits it to a fixed set of values, and
	 * null is accepted.
	 */
	private String relativation;
	private String nationality;
	private String email;
	/**
	 * Neither email field is checked for format here. Both are stored exactly as given.
	 */
	private String companyEmail;


	/**
	 * Returns subscriber's birthday
	 * 
	 * @return subscriber's birthday
	 */
	public String getBirthday() {
		return birthday;
	}

	/**
	 * Returns subscriber's Contact No 1
	 */
	public String getContactTelNo1() {
		return contactTelNo1;
	}

	/**
	 * Returns subscriber's Contact No 2
	 */
	public String getContactTelNo2() {
		return contactTelNo2;
	}

	/**
	 * Returns subscriber's Contact No 3
	 */
	public String getContactTelNo3() {
		return contactTelNo3;
	}

	/**
	 * Returns subscriber's Contact No 4
	 */
	public String getContactTelNo4() {
		return contactTelNo4;
	}

	/**
	 * Returns subscriber's First Name
	 */
	public String getFirstName() {
		return firstName;
	}

	/**
	 * Returns subscriber's Id Type
	 */
	public String getIdType() {
		return idType;
	}

	/**
	 * Returns subscriber's Last Name
	 */
	public String getLastName() {
		return lastName;
	}

	/**
	 * Returns subscriber's Registered City
	 */
	public String getRegisteredCity() {
		return registeredCity;
	}

	/**
	 * Returns subscriber's Registered Street 1
	 */
	public String getRegisteredStreet1() {
		return registeredStreet1;
	}

	/**
	 * Returns subscriber's Registered Street 2
	 */
	public String getRegisteredStreet2() {
		return registeredStreet2;
	}

	/**
	 * Returns subscriber's Registered Town
	 */
	public String getRegisteredTown() {
		return registeredTown;
	}

	/**
	 * Returns subscriber's Registered Zip
	 */
	public String getRegisteredZip() {
		return registeredZip;
	}

	/**
	 * Returns subscriber's ROC Id
	 */
	public String getRocid() {
		return rocId;
	}

	/**
	 * Returns subscriber's Title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets subscriber's Birthday
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Sets subscriber's Contact No 1
	 */
	public void setContactTelNo1(String contactTelNo1) {
		this.contactTelNo1 = contactTelNo1;
	}

	/**
	 * Sets subscriber's Contact No 2
	 */
	public void setContactTelNo2(String contactTelNo2) {
		this.contactTelNo2 = contactTelNo2;
	}

	/**
	 * Sets subscriber's Contact No 3
	 */
	public void setContactTelNo3(String contactTelNo3) {
		this.contactTelNo3 = contactTelNo3;
	}

	/**
	 * Sets subscriber's Contact No 4
	 */
	public void setContactTelNo4(String contactTelNo4) {
		this.contactTelNo4 = contactTelNo4;
	}

	/**
	 * Sets subscriber's First Name
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Sets subscriber's Id Type
	 */
	public void setIdType(String idType) {
		this.idType = idType;
	}

	/**
	 * Sets subscriber's Last Name
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Sets subscriber's ROC ID
	 */
	public void setRocId(String rocId) {
		this.rocId = rocId;
	}

	public void setRocid(String rocId) {
		this.rocId = rocId;
	}

	/**
	 * Sets subscriber's Title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Sets subscriber's Registered City
	 */
	public void setRegisteredCity(String registeredCity) {
		this.registeredCity = registeredCity;
	}

	/**
	 * Sets subscriber's Registered Street 1
	 */
	public void setRegisteredStreet1(String registeredStreet1) {
		this.registeredStreet1 = registeredStreet1;
	}

	/**
	 * Sets subscriber's Registered Street 2
	 */
	public void setRegisteredStreet2(String registeredStreet2) {
		this.registeredStreet2 = registeredStreet2;
	}

	/**
	 * Sets subscriber's Registered Street Town
	 */
	public void setRegisteredTown(String registeredTown) {
		this.registeredTown = registeredTown;
	}

	/**
	 * Sets subscriber's Registered Street Zip
	 */
	public void setRegisteredZip(String registeredZip) {
		this.registeredZip = registeredZip;
	}

    /**
     * @return the relativation
     */
    public String getRelativation() {
        return relativation;
    }

    /**
     * @param relativation the relativation to set
     */
    public void setRelativation(String relativation) {
        this.relativation = relativation;
    }
    /**
     * @return nationality
     */
    public String getNationality() {
        return nationality;
    }
    /**
     * @param nationality the nationality to set
     */
    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
    
    /**
     * @return the email
     */
    public String getEmail() {
        return email;
    }
    /**
     * @param email the email to set
     */
    public void setEmail(String email) {
        this.email = email;
    }

	/**
	 * @param companyEmail the companyEmail to set
	 */
	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	/**
	 * @return the companyEmail
	 */
	public String getCompanyEmail() {
		return companyEmail;
	}

}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The Class SubscriberProfileVo.<br/>
 * <br/>
 */
public class SubscriberProfileVo implements Cloneable, Serializable {
	
	/**
	 * Every field starts null, and this class requires none of them to be set.
	 */
	public SubscriberProfileVo() {
	}

	/** The title. */
    private String title;

    /** The last name. */
    private String lastName;

    /** The Constant serialVersionUID. */
    static final long serialVersionUID = 1L;

    /** The first name. */
    private String firstName;

    /** The birthday. */
    private String birthday;

    /** The id type. */
    private String idType;

    /** The rocId. */
    private String rocId;

    /** The contact tel no1. */
    private String contactTelNo1;

    /** The contact tel no2. */
    private String contactTelNo2;

    /** The contact tel no3. */
    private String contactTelNo3;

    /** The contact city. */
    private String contactCity;

    /** The contact town. */
    private String contactTown;

    /** The contact street1. */
    private String contactStreet1;

    /** The contact street2. */
    private String contactStreet2;

    /** The contact zip. */
    private String contactZip;

    /** The email. */
    private String email;

    /** The registered city. */
    private String registeredCity;

    /** The registered town. */
    private String registeredTown;

    /** The registered street1. */
    private String registeredStreet1;

    /** The registered street2. */
    private String registeredStreet2;

    /** The registered zip. */
    private String registeredZip;

    /** The office email. */
    private String officeEmail;

    /** The company name. */
    private String companyName;

    /** The department name. */
    private String departmentName;

    /** The description. */
    private String description;

    /**
     * Gets the birthday.
     * 
     * @return the birthday
     */
    public String getBirthday() {
        // Held as a String, not a Date, so no format is enforced here; callers must agree on one.
        return birthday;
    }

    /**
     * Gets the contact tel no1.
     * 
     * @return the contact tel no1
     */
    public String getContactTelNo1() {
        // Three independent contact numbers; any of them may be null.
        return contactTelNo1;
    }

    /**
     * Gets the contact tel no2.
     * 
     * @return the contact tel no2
     */
    public String getContactTelNo2() {
        return contactTelNo2;
    }

    /**
     * Gets the contact tel no3.
     * 
     * @return the contact tel no3
     */
    public String getContactTelNo3() {
        return contactTelNo3;
    }

    /**
     * Gets the first name.
     * 
     * @return the first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Gets the id type.
     * 
     * @return the id type
     */
    public String getIdType() {
        return idType;
    }

    /**
     * Gets the company name.
     * 
     * @return the company name
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Gets the contact city.
     * 
     * @return the contact city
     */
    public String getContactCity() {
        return contactCity;
    }

    /**
     * Gets the contact street1.
     * 
     * @return the contact street1
     */
    public String getContactStreet1() {
        // The street is split over two fields for both the contact and the registered address.
        return contactStreet1;
    }

    /**
     * Gets the contact street2.
     * 
     * @return the contact street2
     */
    public String getContactStreet2() {
        return contactStreet2;
    }

    /**
     * Gets the contact town.
     * 
     * @return the contact town
     */
    public String getContactTown() {
        return contactTown;
    }

    /**
     * Gets the last name.
     * 
     * @return the last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Gets the contact zip.
     * 
     * @return the contact zip
     */
    public String getContactZip() {
        // Zip codes are Strings, so leading zeros are kept as given.
        return contactZip;
    }

    /**
     * Gets the department name.
     * 
     * @return the department name
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Gets the description.
     * 
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the email.
     * 
     * @return the email
     */
    public String getEmail() {
        // email and officeEmail are separate fields, and neither is checked for format here.
        return email;
    }

    /**
     * Gets the office email.
     * 
     * @return the office email
     */
    public String getOfficeEmail() {
        return officeEmail;
    }

    /**
     * Gets the registered city.
     * 
     * @return the registered city
     */
    public String getRegisteredCity() {
        // The registered address is kept apart from the contact address; setting one never changes
        // the other.
        return registeredCity;
    }

    /**
     * Gets the registered street1.
     * 
     * @return the registered street1
     */
    public String getRegisteredStreet1() {
        return registeredStreet1;
    }

    /**
     * Gets the registered street2.
     * 
     * @return the registered street2
     */
    public String getRegisteredStreet2() {
        return registeredStreet2;
    }

    /**
     * Gets the registered town.
     * 
     * @return the registered town
     */
    public String getRegisteredTown() {
        return registeredTown;
    }

    /**
     * Gets the registered zip.
     * 
     * @return the registered zip
     */
    public String getRegisteredZip() {
        return registeredZip;
    }

    /**
     * Gets the rocid.
     * 
     * @return the rocid
     */
    public String getRocid() {
        return rocId;
    }

    /**
     * Gets the title.
     * 
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the birthday.
     * 
     * @param birthday
     *            the new birthday
     */
    public void setBirthday(String birthday) {
        // Stored as given; nothing is parsed or validated on set.
        this.birthday = birthday;
    }

    /**
     * Sets the contact tel no1.
     * 
     * @param contactTelNo1
     *            the new contact tel no1
     */
    public void setContactTelNo1(String contactTelNo1) {
        this.contactTelNo1 = contactTelNo1;
    }

    /**
     * Sets the contact tel no2.
     * 
     * @param contactTelNo2
     *            the new contact tel no2
     */
    public void setContactTelNo2(String contactTelNo2) {
        this.contactTelNo2 = contactTelNo2;
    }

    /**
     * Sets the contact tel no3.
     * 
     * @param contactTelNo3
     *            the new contact tel no3
     */
    public void setContactTelNo3(String contactTelNo3) {
        this.contactTelNo3 = contactTelNo3;
    }

    /**
     * Sets the first name.
     * 
     * @param firstName
     *            the new first name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Sets the id type.
     * 
     * @param idType
     *            the new id type
     */
    public void setIdType(String idType) {
        this.idType = idType;
    }

    /**
     * Sets the last name.
     * 
     * @param lastName
     *            the new last name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Sets the rocid.
     * 
     * @param rocId
     *            the new rocid
     */
    public void setRocId(String rocId) {
        this.rocId = rocId;
    }

    public void setRocid(String rocId) {
        this.rocId = rocId;
    }

    /**
     * Sets the title.
     * 
     * @param title
     *            the new title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Sets the company name.
     * 
     * @param companyName
     *            the new company name
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Sets the contact city.
     * 
     * @param contactCity
     *            the new contact city
     */
    public void setContactCity(String contactCity) {
        this.contactCity = contactCity;
    }

    /**
     * Sets the contact street1.
     * 
     * @param contactStreet1
     *            the new contact street1
     */
    public void setContactStreet1(String contactStreet1) {
        this.contactStreet1 = contactStreet1;
    }

    /**
     * Sets the contact street2.
     * 
     * @param contactStreet2
     *            the new contact street2
     */
    public void setContactStreet2(String contactStreet2) {
        this.contactStreet2 = contactStreet2;
    }

    /**
     * Sets the contact town.
     * 
     * @param contactTown
     *            the new contact town
     */
    public void setContactTown(String contactTown) {
        this.contactTown = contactTown;
    }

    /**
     * Sets the contact zip.
     * 
     * @param contactZip
     *            the new contact zip
     */
    public void setContactZip(String contactZip) {
        this.contactZip = contactZip;
    }

    /**
     * Sets the department name.
     * 
     * @param departmentName
     *            the new department name
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * Sets the description.
     * 
     * @param description
     *            the new description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sets the email.
     * 
     * @param email
     *            the new email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Sets the office email.
     * 
     * @param officeEmail
     *            the new office email
     */
    public void setOfficeEmail(String officeEmail) {
        this.officeEmail = officeEmail;
    }

    /**
     * Sets the registered city.
     * 
     * @param registeredCity
     *            the new registered city
     */
    public void setRegisteredCity(String registeredCity) {
        this.registeredCity = registeredCity;
    }

    /**
     * Sets the registered street1.
     * 
     * @param registeredStreet1
     *            the new registered street1
     */
    public void setRegisteredStreet1(String registeredStreet1) {
        this.registeredStreet1 = registeredStreet1;
    }

    /**
     * Sets the registered street2.
     * 
     * @param registeredStreet2
     *            the new registered street2
     */
    public void setRegisteredStreet2(String registeredStreet2) {
        this.registeredStreet2 = registeredStreet2;
    }

    /**
     * Sets the registered town.
     * 
     * @param registeredTown
     *            the new registered town
     */
    public void setRegisteredTown(String registeredTown) {
        this.registeredTown = registeredTown;
    }

    /**
     * Sets the registered zip.
     * 
     * @param registeredZip
     *            the new registered zip
     */
    public void setRegisteredZip(String registeredZip) {
        this.registeredZip = registeredZip;
    }
}

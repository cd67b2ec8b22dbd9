/*
 * Holds a customer's personal, contact, registered-address and workplace details as plain String
 * properties, each read and written through its own getter and setter. No setter checks or
 * converts its argument, so nulls, empty strings and any text format pass straight through and
 * come back unchanged from the matching getter. The class is Serializable with an explicit version
 * number, so instances can be written to and read from streams.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerProfileVo implements Cloneable, Serializable {
  /**
   * Serialization compares this fixed value instead of one computed from the class shape, so
   * adding or removing fields does not by itself make older serialized instances unreadable;
   * changing the value does.
   */
  static final long serialVersionUID = 1L;
  private String title;
  private String lastName;
  private String firstName;
  /**
   * The birthday is kept as text, so no date format or range is enforced here; any parsing is up
   * to the caller.
   */
  private String birthday;
  private String idType;
  /**
   * Stored next to idType, but nothing in this class ties this value's format to the type given
   * there.
   */
  private String rocId;
  /**
   * Three separate phone slots, each independent of the others; a slot that was never set reads
   * back as null.
   */
  private String contactTelNo1;
  private String contactTelNo2;
  private String contactTelNo3;
  /**
   * The contact address fields and the registered address fields further down are two parallel
   * sets with the same parts (city, town, two street lines, zip); setting one set never copies
   * into the other.
   */
  private String contactCity;
  private String contactTown;
  private String contactStreet1;
  private String contactStreet2;
  private String contactZip;
  private String email;
  private String registeredCity;
  private String registeredTown;
  private String registeredStreet1;
  private String registeredStreet2;
  private String registeredZip;
  /**
   * Kept separately from email; the two addresses are stored and returned independently.
   */
  private String officeEmail;
  private String companyName;
  private String departmentName;
  private String description;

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

  public String getFirstName() {
    return firstName;
  }

  public String getIdType() {
    return idType;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getContactCity() {
    return contactCity;
  }

  public String getContactStreet1() {
    return contactStreet1;
  }

  public String getContactStreet2() {
    return contactStreet2;
  }

  public String getContactTown() {
    return contactTown;
  }

  public String getLastName() {
    return lastName;
  }

  public String getContactZip() {
    return contactZip;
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

  public String getOfficeEmail() {
    return officeEmail;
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

  public String getRocId() {
    return rocId;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Like every setter in this class, stores the reference as given, with no validation or
   * trimming.
   */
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

  public void setTitle(String title) {
    this.title = title;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setContactCity(String contactCity) {
    this.contactCity = contactCity;
  }

  public void setContactStreet1(String contactStreet1) {
    this.contactStreet1 = contactStreet1;
  }

  public void setContactStreet2(String contactStreet2) {
    this.contactStreet2 = contactStreet2;
  }

  public void setContactTown(String contactTown) {
    this.contactTown = contactTown;
  }

  public void setContactZip(String contactZip) {
    this.contactZip = contactZip;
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

  public void setOfficeEmail(String officeEmail) {
    this.officeEmail = officeEmail;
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
}

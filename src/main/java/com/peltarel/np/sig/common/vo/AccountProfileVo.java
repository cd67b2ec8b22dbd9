/*
 * Holds a customer's personal and address details for one account as plain strings, plus the
 * numeric account id. Two parallel address sets are kept, contact and registered, each with two
 * street lines, a town, a city and a zip, so code that fills one set must fill the other
 * separately. No setter checks or trims its input, and every string starts null.
 */
package com.peltarel.np.sig.common.vo;

public class AccountProfileVo implements Cloneable, java.io.Serializable {
  private String lastName;
  /**
   * Birthday is a free-form string, and no date format is checked when it is set or read.
   */
  private String birthday;
  private String registeredTown;
  private String contactStreet1;
  private String contactStreet2;
  private String registeredStreet1;
  private String registeredStreet2;
  private String contactTown;
  private String registeredZip;
  /**
   * The three contact phone slots are stored independently, and a slot never set reads back as
   * null, not as an empty string.
   */
  private String contactTelNo1;
  private String contactTelNo2;
  private String contactTelNo3;
  private String contactZip;
  private String registeredCity;
  private String contactCity;
  private String title;
  private String firstName;
  private String email;
  /**
   * This value is exposed as the bean property rocId, while AcctAuthorizeProfileVo reads its value
   * as rocid, so name-matching copies from that class into this one do not fill this field.
   */
  private String rocId;
  private String idType;

  /**
   * The office fields below are kept apart from the personal email, so getEmail and getOfficeEmail
   * read different fields.
   */
  private String officeEmail;
  private String companyName;
  private String departmentName;
  private String description;
  /**
   * accountId is a primitive int, so an unset id reads as 0 and cannot be told apart from a real
   * id of 0.
   */
  private int accountId;

  public AccountProfileVo() {
  }

  static final long serialVersionUID = 1L;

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
   * Setters only assign, so passing null clears the field and nothing else changes.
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
  /**
   * The id is an int, so a long id above 2,147,483,647, such as one from AccountLockInfoVo, must
   * be cast before setAccountId and wraps; for example, (int) 3,000,000,000L gives -1,294,967,296.
   */
  public int getAccountId()
  {
    return this.accountId;
  }
  public void setAccountId(int accountId)
  {
    this.accountId = accountId;
  }
}

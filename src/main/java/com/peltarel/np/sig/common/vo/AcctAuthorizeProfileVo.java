/*
 * Describes one authorized person on an account: name, id number and type, birthday, nationality,
 * a registered address, four contact phone slots and two email addresses. AccountInfoVo keeps up
 * to three of these in separate slots. All values are plain strings that start null and are stored
 * without checks.
 */
package com.peltarel.np.sig.common.vo;

public class AcctAuthorizeProfileVo implements Cloneable, java.io.Serializable {
  private String contactTelNo1;
  private String registeredStreet1;
  private String registeredStreet2;
  private String contactTelNo2;
  private String registeredZip;
  private String contactTelNo3;
  private String registeredCity;
  private String registeredTown;
  private String title;
  private String firstName;
  /**
   * This class has a fourth phone slot that AccountProfileVo lacks, so copying phones from that
   * class leaves this one untouched.
   */
  private String contactTelNo4;
  private String rocId;
  /**
   * idType and rocId are set independently, and nothing ties a given id number to its type.
   */
  private String idType;
  private String lastName;
  /**
   * Birthday is kept as text with no format check.
   */
  private String birthday;
  private String nationality;
  /**
   * email and companyEmail are separate fields, so setting one never fills the other.
   */
  private String email;
  private String companyEmail; //指定聯絡人(簡訊及商業通知)-(電子郵件)
  /**
   * The constructor sets nothing, so every getter returns null until its setter runs.
   */
  public AcctAuthorizeProfileVo() {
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
   * The getter is spelled getRocid and the setter setRocId. setRocid pairs with the getter, so
   * bean introspection sees a readable and writable rocid property that bean-copy tools carry across.
   */
  public String getRocid() {
    return rocId;
  }

  public void setRocid(String rocid) {
    this.rocId = rocid;
  }

  /**
   * getTitle returns only what setTitle stored, and no default title is supplied.
   */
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

  /**
   * setRocId writes the same field as setRocid, so whichever runs last wins; for example,
   * setRocId("A") followed by setRocid("B") makes getRocid return "B".
   */
  public void setRocId(String rocid) {
    this.rocId = rocid;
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
  
  /**
   * Nationality has its own field here, while AcctAddProfileVo stores a nationality in a shared
   * name element instead.
   */
  public String getNationality()
  {
  	return this.nationality;
  }
  
  public void setNationality(String nationality)
  {
  	this.nationality = nationality;
  }
  
  public String getEmail()
  {
  	return this.email;
  }
  public void setEmail(String email)
  {
  	this.email = email;
  }
  /**
   * @return Returns the companyEmail.
   */
  public String getCompanyEmail() {
    return companyEmail;
  }
  /**
   * @param companyEmail The companyEmail to set.
   */
  public void setCompanyEmail(String companyEmail) {
    this.companyEmail = companyEmail;
  }
}

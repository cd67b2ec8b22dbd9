package com.peltarel.np.sig.common.vo;

/**
 * Maps named account attributes onto the generic nameElement and addressElement slots inherited
 * from BaseNameAddressInfoVo. Changing which slot a name uses breaks every reader that goes to the
 * raw slot directly.
 */
public class AcctAddProfileVo extends BaseNameAddressInfoVo implements Cloneable, java.io.Serializable {

  static final byte addtype = 'O';
  
  static final byte updatetype = 'O';
  
  static final byte nametype = 'O';
  
  static final byte linktype = 'O';

  /**
   * A Boolean rather than a boolean, so it has three states, with null meaning never set. Callers
   * unboxing it must check for null first.
   */
  Boolean billErrFlag = null;
  
  public AcctAddProfileVo() {
  }
  static final long serialVersionUID = 1L;
  

  /**
   * nationality
   * @return String
   */
  public String getNationality()
  {
    return nameElement1;
  }

  /**
   * occupation
   * @return String
   */
  public String getOccupation()
  {
    return nameElement2;
  }
  
  /**
   * title
   * @return String
   */
  public String getTitle()
  {
    return nameElement3;
  }
  

  /**
   * marriage
   * @return String
   */
  public String getMarriage()
  {
    return nameElement4;
  }

  /**
   * secondIdentificationType
   * @return String
   */
  public String getSecondIdentificationType()
  {
    return nameElement5;
  }
  
  /**
   * secondIdentificationNo
   * @return String
   */
  public String getSecondIdentificationNo()
  {
    return nameElement6;
  }
  
  /**
   * fax
   * @return String
   */
  public String getFax()
  {
    return nameElement8;
  }
  
  

  /**
   * contactTelNo4
   * @return String
   */
  public String getContactTelNo4()
  {
    return nameElement9;
  }

  
  
  /**
   * password
   * @return String
   */
  public String getPassword()
  {
    return nameElement10;
  }
  
  

  
  
  /**
   * fraud
   * @return String
   */
  public String getFraud()
  {
    return addressElement1;
  }

  /**
   * vipCode
   * @return String
   */
  public String getVipCode()
  {
    return addressElement2;
  }
  

  /**
   * collectionStatus
   * @return String
   */
  public String getCollectionStatus()
  {
    return addressElement3;
  }
  

  /**
   * suspendCollection
   * @return String
   */
  public String getSuspendCollection()
  {
    return addressElement4;
  }

  /**
   * dm
   * @return String
   */
  public String getDM()
  {
    return addressElement5;
  }
  

  /**
   * autoPayImageNo
   * @return String
   */
  public String getAutoPayImageNo()
  {
    return addressElement6;
  }
  
  /**
   * achTxId
   * @return String
   */
  public String getAchTxId()
  {
	  return addressElement7;
  }
  
  /**
   * achOwnerId
   * @return String
   */
  public String getAchOwnerId()
  {
	return addressElement8;  
  }
  
  /**
   * NoRestore
   * @return boolean
   */
  public boolean getNoRestore()
  {
	  // True only when the slot holds "Y" in any letter case. Null or any other value reads false.
	  return "Y".equalsIgnoreCase(addressElement9);
  }

  
  
  
  /**
   * nationality
   * @param nationality String
   * @return void
   */
  public void setNationality(String nationality)
  {
    nameElement1 = nationality;
  }

  /**
   * occupation
   * @param occupation String
   * @return void
   */
  public void setOccupation(String occupation)
  {
    nameElement2 = occupation;
  }
  
  /**
   * title
   * @param title String
   * @return void
   */
  public void setTitle(String title)
  {
    nameElement3 = title;
  }
  

  /**
   * marriage
   * @param marriage String
   * @return void
   */
  public void setMarriage(String marriage)
  {
    nameElement4 = marriage;
  }

  /**
   * secondIdentificationType
   * @param secondIdentificationType String
   * @return void
   */
  public void setSecondIdentificationType(String secondIdentificationType)
  {
    nameElement5 = secondIdentificationType;
  }
  
  /**
   * secondIdentificationNo
   * @param secondIdentificationNo String
   * @return void
   */
  public void setSecondIdentificationNo(String secondIdentificationNo)
  {
    // The number is written to both nameElement6 and nameElement7. The getter reads only
    // nameElement6, so clearing one slot directly leaves the other stale.
    nameElement6 = secondIdentificationNo;

    nameElement7 = secondIdentificationNo;
  }
  
  /**
   * setFax
   * @param fax String
   * @return void
   */
  public void setFax(String fax)
  {
    nameElement8 = fax;
  }
  
  

  /**
   * setContactTelNo4
   * @param contactTelNo4 String
   * @return void
   */
  public void setContactTelNo4(String contactTelNo4)
  {
    nameElement9 = contactTelNo4;
  }

  
  
  /**
   * setPassword
   * @param password String
   * @return void
   */
  public void setPassword(String password)
  {
    nameElement10 = password;
  }
  
  

  
  
  /**
   * setFraud
   * @param fraud String
   * @return void
   */
  public void setFraud(String fraud)
  {
    addressElement1 = fraud;
  }

  /**
   * setVipCode
   * @param vipCode String
   * @return void
   */
  public void setVipCode(String vipCode)
  {
    addressElement2 = vipCode;
  }
  

  /**
   * setCollectionStatus
   * @param collectionStatus String
   * @return void
   */
  public void setCollectionStatus(String collectionStatus)
  {
    addressElement3 = collectionStatus;
  }
  

  /**
   * setSuspendCollection
   * @param suspendCollection String
   * @return void
   */
  public void setSuspendCollection(String suspendCollection)
  {
    addressElement4 = suspendCollection;
  }

  /**
   * setDm
   * @param dm String
   * @return void
   */
  public void setDm(String dm)
  {
    addressElement5 = dm;
  }

  /**
   * setDM
   * @param dm String
   * @return void
   */
  public void setDM(String dm)
  {
    setDm(dm);
  }
  

  /**
   * setAutoPayImageNo
   * @param autoPayImageNo String
   * @return void
   */
  public void setAutoPayImageNo(String autoPayImageNo)
  {
    addressElement6 = autoPayImageNo;
  }

  /**
   * setAchTxId
   * @param achTxId String
   * @return void
   */
  public void setAchTxId(String achTxId)
  {
	  this.addressElement7 = achTxId;
  }
  /**
   * setAchOwnerId
   * @param achOwnerId
   * @return void
   */
  public void setAchOwnerId(String achOwnerId)
  {
	  this.addressElement8 = achOwnerId;
  }
  /**
   * setNoRestore
   * @param noRestore
   * @return void
   */
  public void setNoRestore(boolean noRestore)
  {
	  // false clears the slot to null rather than writing "N", and getNoRestore reads that back as
	  // false.
	  if(noRestore)
	  {
		  addressElement9 = "Y";
	  }	  
	  else
	  {
		  addressElement9 = null;
	  }
  }

	/**
	 * getBillErrFlag 
	 */
	public Boolean getBillErrFlag()
	{
		return billErrFlag;
	}  

	/**
	 * setBillErrFlag 
	 */
	public void setBillErrFlag(Boolean flag)
	{
		billErrFlag = flag;
	}  

	  
  
}

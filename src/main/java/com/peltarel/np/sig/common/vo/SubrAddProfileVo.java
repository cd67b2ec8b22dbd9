package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * This value object contains the profile information
 * of the subscriber
 * 
 */
public class SubrAddProfileVo implements Cloneable, Serializable {

    /**
     * Subscriber's nationality
     */
    private String nationality;
    
	/**
	 * Fixed at 1 so streams written before fields were added still deserialize. Changing it breaks
	 * reading every older serialized profile.
	 */
	static final long serialVersionUID = 1L;
	/**
     * Subscriber's occupation
     */
    private String occupation;
    /**
     * Subscriber's title
     */
    private String title;
    /**
     * Subscriber's marriage
     */
    private String marriage;
    /**
     * Subscriber's secondIdentificationType, e.g. passport
     */
    private String secondIdentificationType;
    /**
     * Subscriber's secondIdentificationNo
     */
    private String secondIdentificationNo;
	/**
	 * Every field here is a plain String with no format or value checks, including the date-like
	 * ones. Null means not supplied and is stored as given.
	 */
	private String fax;
	private String contactTelNo4;
	private String smsOfMileage;
	private String promotionDM;
	private String portIn;
	private String imageCode;
	private String portInVendor;
	private String resourceOriginalVendor;
	/**
	 * Exposed only through getFraudExpDate/setFraudExpDate. Bean-based mapping therefore sees a
	 * property named fraudExpDate, not fraudCaseExpDate.
	 */
	private String fraudCaseExpDate;
	/**
	 * Accessors are getIModeDM/setIModeDM. Because the first two letters of IModeDM are capitals,
	 * JavaBeans keeps the property name IModeDM unchanged rather than lowering it to iModeDM.
	 */
	private String iModeDM;
	private String fraud;
	private String customerClass;
	private String smsOfPromotion;
	private String preferredLanguage;
	private String contractRecollectionStatus;
	/**
	 * Held as text, like fraudCaseExpDate. Nothing here parses it, so writers and readers must
	 * agree on the layout themselves.
	 */
	private String contractRecollectionDate;
	private String smsOfDirectDebit;
	private String smsOfService;
    
	/**
	 * Kept as a String so leading zeros, spaces and symbols in the number survive unchanged. A
	 * numeric type would drop a leading 0.
	 */
	public String getContactTelNo4() {
		return contactTelNo4;
	}
	/**
	 * @return the fax
	 */
	public String getFax() {
		return fax;
	}
	/**
	 * @return the marriage
	 */
	public String getMarriage() {
		return marriage;
	}
	/**
	 * @return the nationality
	 */
	public String getNationality() {
		return nationality;
	}
	/**
	 * @return the occupation
	 */
	public String getOccupation() {
		return occupation;
	}
	/**
	 * @return the secondIdentificationNo
	 */
	public String getSecondIdentificationNo() {
		return secondIdentificationNo;
	}
	/**
	 * @return the secondIdentificationType
	 */
	public String getSecondIdentificationType() {
		return secondIdentificationType;
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param contactTelNo4 the contactTelNo4 to set
	 */
	public void setContactTelNo4(String contactTelNo4) {
		this.contactTelNo4 = contactTelNo4;
	}
	/**
	 * @param fax the fax to set
	 */
	public void setFax(String fax) {
		this.fax = fax;
	}
	/**
	 * @param marriage the marriage to set
	 */
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	/**
	 * @param nationality the nationality to set
	 */
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	/**
	 * @param occupation the occupation to set
	 */
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	/**
	 * @param secondIdentificationNo the secondIdentificationNo to set
	 */
	public void setSecondIdentificationNo(String secondIdentificationNo) {
		this.secondIdentificationNo = secondIdentificationNo;
	}
	/**
	 * @param secondIdentificationType the secondIdentificationType to set
	 */
	public void setSecondIdentificationType(String secondIdentificationType) {
		this.secondIdentificationType = secondIdentificationType;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
    
    /**
     * @return the fraudCaseExpDate
     */
    public String getFraudExpDate() {
        return fraudCaseExpDate;
    }
    /**
     * @return the imageCode
     */
    public String getImageCode() {
        return imageCode;
    }
    /**
     * @return the iModeDM
     */
    public String getIModeDM() {
        return iModeDM;
    }
    /**
     * @return the portInVendor
     */
    public String getPortInVendor() {
        return portInVendor;
    }
    /**
     * @return the portIn
     */
    public String getPortIn() {
        return portIn;
    }
    /**
     * @return the promotionDM
     */
    public String getPromotionDM() {
        return promotionDM;
    }
    /**
     * @return the resourceOriginalVendor
     */
    public String getResourceOriginalVendor() {
        return resourceOriginalVendor;
    }
    /**
     * @return the SMSOfMileage
     */
    public String getSmsOfMileage() {
        return smsOfMileage;
    }
    
    /**
     * @param date fraudCaseExpDate 
     */
    public void setFraudExpDate(String date) {
        fraudCaseExpDate = date;
    }
    /**
     * @param imageCode the imageCode to set
     */
    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }
    /**
     * @param iModeDM the iModeDM to set
     */
    public void setIModeDM(String iModeDM) {
        this.iModeDM = iModeDM;
    }
    /**
     * @param portInVendor the portInVendor to set
     */
    public void setPortInVendor(String portInVendor) {
        this.portInVendor = portInVendor;
    }
    /**
     * @param portIn the portIn to set
     */
    public void setPortIn(String portIn) {
        this.portIn = portIn;
    }
    /**
     * @param promotionDM the promotionDM to set
     */
    public void setPromotionDM(String promotionDM) {
        this.promotionDM = promotionDM;
    }
    /**
     * @param resourceOriginalVendor the resourceOriginalVendor to set
     */
    public void setResourceOriginalVendor(String resourceOriginalVendor) {
        this.resourceOriginalVendor = resourceOriginalVendor;
    }
    /**
     * @param SMSOfMileage the SMSOfMileage to set
     */
	public void setSmsOfMileage(String SMSOfMileage) {
		// The parameter is spelled SMSOfMileage, but the bean property, taken from the method
		// names, is smsOfMileage.
		this.smsOfMileage = SMSOfMileage;
	}
	/**
	 * @return the fraud
	 */
	public String getFraud() {
		return fraud;
	}
	/**
	 * @param fraud the fraud to set
	 */
	public void setFraud(String fraud) {
		this.fraud = fraud;
	}
	/**
	 * @return the customerClass
	 */
	public String getCustomerClass() {
		return customerClass;
	}
	/**
	 * @param customerClass the customerClass to set
	 */
	public void setCustomerClass(String customerClass) {
		this.customerClass = customerClass;
	}
	/**
	 * @return the smsOfPromotion
	 */
	public String getSmsOfPromotion() {
		return smsOfPromotion;
	}
	/**
	 * @param smsOfPromotion the smsOfPromotion to set
	 */
	public void setSmsOfPromotion(String smsOfPromotion) {
		this.smsOfPromotion = smsOfPromotion;
	}
	/**
	 * @return the preferredLanguage
	 */
	public String getPreferredLanguage() {
		return preferredLanguage;
	}
	/**
	 * @param preferredLanguage the preferredLanguage to set
	 */
	public void setPreferredLanguage(String preferredLanguage) {
		this.preferredLanguage = preferredLanguage;
	}
	/**
	 * @return the contractRecollectionStatus
	 */
	public String getContractRecollectionStatus() {
		return contractRecollectionStatus;
	}
	/**
	 * @param contractRecollectionStatus the contractRecollectionStatus to set
	 */
	public void setContractRecollectionStatus(String contractRecollectionStatus) {
		this.contractRecollectionStatus = contractRecollectionStatus;
	}
	/**
	 * @return the contractRecollectionDate
	 */
	public String getContractRecollectionDate() {
		return contractRecollectionDate;
	}
	/**
	 * @param contractRecollectionDate the contractRecollectionDate to set
	 */
	public void setContractRecollectionDate(String contractRecollectionDate) {
		this.contractRecollectionDate = contractRecollectionDate;
	}
	/**
	 * @return the smsOfDirectDebit
	 */
	public String getSmsOfDirectDebit() {
		return smsOfDirectDebit;
	}
	/**
	 * @param smsOfDirectDebit the smsOfDirectDebit to set
	 */
	public void setSmsOfDirectDebit(String smsOfDirectDebit) {
		this.smsOfDirectDebit = smsOfDirectDebit;
	}
	/**
	 * @return the smsOfService
	 */
	public String getSmsOfService() {
		return smsOfService;
	}
	/**
	 * @param smsOfService the smsOfService to set
	 */
	public void setSmsOfService(String smsOfService) {
		this.smsOfService = smsOfService;
	}
}

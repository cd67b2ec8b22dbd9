package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**Servie Agreement information 
 * */
public class SrvAgrInfoVo implements Cloneable, Serializable {
    
    /**
     * Holds one service agreement as plain fields. No setter validates or copies its argument, so
     * whatever the caller passes, null included, is stored as is.
     */
    private String dealerCode;
    private String name;
    /**
     * Fixed at 1 so serialization accepts streams written before fields were added. Changing it
     * makes every previously serialized instance fail to deserialize.
     */
    static final long serialVersionUID = 1L;
    private int serviceAgreementSequenceNo;
    /**
     * The byte fields serviceType, status, deployMode and serviceLevel hold -128 to 127. A caller
     * that casts an int such as 200 stores -56. Left unset, they read 0, like the int fields, so 0
     * cannot be told apart from never set.
     */
    private byte serviceType;
    private String soc;
    private int sourceAgrNo;
    private byte status;
    /**
     * Dates are mutable and kept by reference. The setter stores the caller's object and the
     * getter returns it, so changing that Date later also changes this agreement.
     */
    private Date statusDate;
    private Date statusIssueDate;
    private String statusLastActivity;
    private String statusReasonCode;
    private byte deployMode;
    private Date effectiveDate;
    private Date expirationDate;
    private int offerInstanceId;
    private int sourceAgrNoOfferInstanceId;
    private byte serviceLevel;
    /**
     * Exposed as getL9FutureExpirationDate/setL9FutureExpirationDate. JavaBeans lowers only the
     * first letter because the second is not upper case, so the property name stays
     * l9FutureExpirationDate.
     */
    private Date l9FutureExpirationDate;
    private Date l9OrigEffDate;
    private String agreementNo;
	private OfferChargeVo offerChargeVo;
	private OfferDiscountVo offerDiscountVo;
	/**
	 * Both arrays are stored and returned as the same instance, not copied. Null and an empty
	 * array are both accepted and stay distinct.
	 */
	private PromoSeqNoVo[] promoSeqNoVo;
	private ParameterInfoVo[] parameterInfoVo;

	/**
	 * Explicit null, the same as the default. Unlike the int offerInstanceId, this id is text, so
	 * absence shows as null rather than 0.
	 */
	private String futureInstanceId = null;
    

	public ParameterInfoVo[] getParameterInfoVo() {
		return parameterInfoVo;
	}

	public void setParameterInfoVo(ParameterInfoVo[] parameterInfoVo) {
		this.parameterInfoVo = parameterInfoVo;
	}

    /** Default Constructor*/
    public SrvAgrInfoVo() {
    }

    /** Get the Dealer Code
     * */
    public String getDealerCode() {
        return this.dealerCode;
    }

    /** Get the Deploy Mode
     * */
    public byte getDeployMode() {
        return this.deployMode;
    }

    /** Get the Effective Date
     * */
    public Date getEffectiveDate() {
        return this.effectiveDate;
    }

    /** Get the Expiration Date 
     * */
    public Date getExpirationDate() {
        return this.expirationDate;
    }

    /** Get the Name of the Service Agreement 
     * */
    public String getName() {
        return this.name;
    }

    /** Get the Offer Instance ID of the Service Agreement
     * */
    public int getOfferInstanceId() {
        return this.offerInstanceId;
    }

    /** Get the Service Agreement Sequence Number
     * */
    public int getServiceAgreementSequenceNo() {
        return this.serviceAgreementSequenceNo;
    }

    /** Get the Service Level
     * */
    public byte getServiceLevel() {
        return this.serviceLevel;
    }

    /** Get the Service Type 
     * */
    public byte getServiceType() {
        return this.serviceType;
    }

    /** Get the SoC 
     * */
    public String getSoc() {
        return this.soc;
    }

    /** Get the Source Agreement Number
     * */
    public int getSourceAgrNo() {
        return this.sourceAgrNo;
    }

    /** Get the Source Agreement Number Offer Instance Id
     * */
    public int getSourceAgrNoOfferInstanceId() {
        return this.sourceAgrNoOfferInstanceId;
    }

    /** Get the status of the service agreement*/
    public byte getStatus() {
        return this.status;
    }

    /** Get the status date of the service agreeemnt 
     * */
    public Date getStatusDate() {
        return this.statusDate;
    }

    /** Get the status issue date 
     * */
    public Date getStatusIssueDate() {
        return this.statusIssueDate;
    }

    /** Get the status last activity 
     * */
    public String getStatusLastActivity() {
        return this.statusLastActivity;
    }

    /** Get the status reason code
     * */
    public String getStatusReasonCode() {
        return this.statusReasonCode;
    }

    /** Set the Dealer Code
     * */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /** Set the deploy mode
     * */
    public void setDeployMode(byte deployMode) {
        this.deployMode = deployMode;
    }

    /** Set the effective date
     * */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /** Set the expiration date
     * */
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    /** Set the name of the service agreement   
     * */
    public void setName(String name) {
        this.name = name;
    }

    /** Set the offer instance ID of the offer instance
     * */
    public void setOfferInstanceId(int offerInstanceId) {
        this.offerInstanceId = offerInstanceId;
    }

    /** Set the service agreement sequence number */
    public void setServiceAgreementSequenceNo(int serviceAgreementSequenceNo) {
        this.serviceAgreementSequenceNo = serviceAgreementSequenceNo;
    }

    /** Set the service level 
     * */
    public void setServiceLevel(byte serviceLevel) {
        this.serviceLevel = serviceLevel;
    }

    /** Set the service type 
     * */
    public void setServiceType(byte serviceType) {
        this.serviceType = serviceType;
    }

    /** Set the soc for service agreement
     * */
    public void setSoc(String soc) {
        this.soc = soc;
    }

    /** Set the source agreement number
     * */
    public void setSourceAgrNo(int sourceAgrNo) {
        this.sourceAgrNo = sourceAgrNo;
    }

    /** Set the source agreement number   offer instance id
     * */
    public void setSourceAgrNoOfferInstanceId(int sourceAgrNoOfferInstanceId) {
        this.sourceAgrNoOfferInstanceId = sourceAgrNoOfferInstanceId;
    }

    /** Set the status of the service agreement
     * */
    public void setStatus(byte status) {
        this.status = status;
    }

    /** Set the status date of the service agreeemnt
     * */
    public void setStatusDate(Date statusDate) {
        this.statusDate = statusDate;
    }

    /** Set the statux issue date 
     * */
    public void setStatusIssueDate(Date statusIssueDate) {
        this.statusIssueDate = statusIssueDate;
    }

    /** Set the st tus last activity 
     * */
    public void setStatusLastActivity(String statusLastActivity) {
        this.statusLastActivity = statusLastActivity;
    }

    /** Set the status reason code 
     * */
    public void setStatusReasonCode(String statusReasonCode) {
        this.statusReasonCode = statusReasonCode;
    }

	/**
	 * @return the l9FutureExpirationDate
	 */
	public Date getL9FutureExpirationDate() {
		return l9FutureExpirationDate;
	}

	/**
	 * @param futureExpirationDate the l9FutureExpirationDate to set
	 */
	public void setL9FutureExpirationDate(Date futureExpirationDate) {
		l9FutureExpirationDate = futureExpirationDate;
	}

	/**
	 * @return the l9OrigEffDate
	 */
	public Date getL9OrigEffDate() {
		return l9OrigEffDate;
	}

	/**
	 * @param origEffDate the l9OrigEffDate to set
	 */
	public void setL9OrigEffDate(Date origEffDate) {
		l9OrigEffDate = origEffDate;
	}

    /**
     * @return Returns the agreementNo.
     */
    public String getAgreementNo() {
        return agreementNo;
    }
    /** 
     * @param agreementNo The agreementNo to set.
     */
    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }
	/**
	 * @return the offerChargeVo
	 */
	public OfferChargeVo getOfferChargeVo() {
		return offerChargeVo;
	}
	/**
	 * @param offerChargeVo the offerChargeVo to set
	 */
	public void setOfferChargeVo(OfferChargeVo offerChargeVo) {
		this.offerChargeVo = offerChargeVo;
	}
	
	/**
	 * @return the offerDiscountVo
	 */
	public OfferDiscountVo getOfferDiscountVo() {
		return offerDiscountVo;
	}
	/**
	 * @param offerDiscountVo the offerDiscountVo to set
	 */
	public void setOfferDiscountVo(OfferDiscountVo offerDiscountVo) {
		this.offerDiscountVo = offerDiscountVo;
	}
	
	/**
	 * @return the promoSeqNoVo
	 */
	public PromoSeqNoVo[] getPromoSeqNoVo() {
		return promoSeqNoVo;
	}
	/**
	 * @param promoSeqNoVo the promoSeqNoVo to set
	 */
	public void setPromoSeqNoVo(PromoSeqNoVo[] promoSeqNoVo) {
		this.promoSeqNoVo = promoSeqNoVo;
	}
    public String getFutureInstanceId() {
		return futureInstanceId;
	}
	public void setFutureInstanceId(String futureInstanceId) {
		this.futureInstanceId = futureInstanceId;
	}    
    
    
    /** clone information
     * */
    public Object clone() {
        // This is a shallow copy through Object.clone. Primitives and String references are
        // copied, but the Dates, both arrays and the nested charge, discount, promo and parameter
        // objects are shared with the original. Mutating any of them through the copy also changes
        // the original.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // This is not reached while the class implements Cloneable, because Object.clone
            // throws this only for classes that do not. An Error is thrown so callers need no
            // checked-exception handling.
            throw new Error("This should never happen!");
        }
    }

}

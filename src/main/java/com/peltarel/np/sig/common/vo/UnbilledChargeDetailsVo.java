package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * It holds the data related to Unbilled Charge Details. 
 *
 */

public class UnbilledChargeDetailsVo implements Cloneable, Serializable {
    /**
     * Plain holder for one unbilled charge; no setter checks its input. Java serialization
     * compares this value on read, so changing it makes instances serialized earlier fail to load.
     * A copy made through Object.clone would be shallow and would share the attribute array and
     * the Date with the source.
     */
    static final long serialVersionUID = 1L;
    
    /**
     * The array is stored and returned by reference, not copied, so later changes through either
     * side show up here. It stays null until set.
     */
    private AttributeInfoVo[] dynamicAttributeList;
    
    private int correctionSeqNo;
  
    private int cycleSeqNo;
    
    /**
     * The byte flags default to 0 when never set. isCorrectable is a byte rather than a boolean,
     * so callers compare it with a value instead of testing it directly.
     */
    private byte manualPolicy;
    
    private byte prepaidIndicator;
    
    private byte isCorrectable;
    
    /**
     * The id fields are primitive longs that default to 0, so an id never set cannot be told apart
     * from an id of 0.
     */
    private long chargeId;
    
    private String chargeOrigin;
    
    private String revenueCode;
    
    private long pcn;
    
    private String description;
    
    private byte serviceReciverType;
    
    private long serviceReciverId;
    
    private long reciverCustomerId;
    
    private long baId;
    
    private long offerId;
    
    private long offerItemId;
    
    private int offerInstance;
    
    /**
     * Date is mutable and kept by reference, so changing the passed or returned instance changes
     * this charge's effective date.
     */
    private Date effectiveDate;
    
    private String chargeCode;
    
    /**
     * A double cannot hold most decimal fractions exactly; for example 0.1 + 0.2 yields
     * 0.30000000000000004, so totals of amounts may need rounding. The currency is carried
     * separately in amountCurrency, and nothing here checks that the two agree.
     */
    private double amount;
    
    private String amountCurrency;
    
    private String chargeType;
    
    /**
     * opId defaults to 0 while operatorName stays null until set. They are set independently, and
     * nothing keeps them consistent.
     */
    private int opId;
    
    private String operatorName;

    /**
     * @return the dynamicAttributeList
     */
    public AttributeInfoVo[] getDynamicAttributeList() {
		return dynamicAttributeList;
	}

	/**
	 * @param dynamicAttributeList the dynamicAttributeList to set
	 */
	public void setDynamicAttributeList(AttributeInfoVo[] dynamicAttributeList) {
		this.dynamicAttributeList = dynamicAttributeList;
	}

	/**
     * @return the correctionSeqNo
     */
    public int getCorrectionSeqNo() {
        return correctionSeqNo;
    }

    /**
     * @param correctionSeqNo the correctionSeqNo to set
     */
    public void setCorrectionSeqNo(int correctionSeqNo) {
        this.correctionSeqNo = correctionSeqNo;
    }

    /**
     * @return the cycleSeqNo
     */
    public int getCycleSeqNo() {
        return cycleSeqNo;
    }

    /**
     * @param cycleSeqNo the cycleSeqNo to set
     */
    public void setCycleSeqNo(int cycleSeqNo) {
        this.cycleSeqNo = cycleSeqNo;
    }

    /**
     * @return the manualPolicy
     */
    public byte getManualPolicy() {
        return manualPolicy;
    }

    /**
     * @param manualPolicy the manualPolicy to set
     */
    public void setManualPolicy(byte manualPolicy) {
        this.manualPolicy = manualPolicy;
    }

    /**
     * @return the prepaidIndicator
     */
    public byte getPrepaidIndicator() {
        return prepaidIndicator;
    }

    /**
     * @param prepaidIndicator the prepaidIndicator to set
     */
    public void setPrepaidIndicator(byte prepaidIndicator) {
        this.prepaidIndicator = prepaidIndicator;
    }

    /**
     * @return the isCorrectable
     */
    public byte getIsCorrectable() {
        return isCorrectable;
    }

    /**
     * @param isCorrectable the isCorrectable to set
     */
    public void setIsCorrectable(byte isCorrectable) {
        this.isCorrectable = isCorrectable;
    }

    /**
     * @return the chargeId
     */
    public long getChargeId() {
        return chargeId;
    }

    /**
     * @param chargeId the chargeId to set
     */
    public void setChargeId(long chargeId) {
        this.chargeId = chargeId;
    }

    /**
     * @return the chargeOrigin
     */
    public String getChargeOrigin() {
        return chargeOrigin;
    }

    /**
     * @return the revenueCode
     */
    public String getRevenueCode() {
        return revenueCode;
    }

    /**
     * @param chargeOrigin the chargeOrigin to set
     */
    public void setChargeOrigin(String chargeOrigin) {
        this.chargeOrigin = chargeOrigin;
    }

    /**
     * @param revenueCode the revenueCode to set
     */
    public void setRevenueCode(String revenueCode) {
        this.revenueCode = revenueCode;
    }

    /**
     * @return the pcn
     */
    public long getPcn() {
        return pcn;
    }

    /**
     * @param pcn the pcn to set
     */
    public void setPcn(long pcn) {
        this.pcn = pcn;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the serviceReciverType
     */
    public byte getServiceReciverType() {
        return serviceReciverType;
    }

    /**
     * @param serviceReciverType the serviceReciverType to set
     */
    public void setServiceReciverType(byte serviceReciverType) {
        this.serviceReciverType = serviceReciverType;
    }

    /**
     * @return the serviceReciverId
     */
    public long getServiceReciverId() {
        return serviceReciverId;
    }

    /**
     * @param serviceReciverId the serviceReciverId to set
     */
    public void setServiceReciverId(long serviceReciverId) {
        this.serviceReciverId = serviceReciverId;
    }

    /**
     * @return the reciverCustomerId
     */
    public long getReciverCustomerId() {
        return reciverCustomerId;
    }

    /**
     * @param reciverCustomerId the reciverCustomerId to set
     */
    public void setReciverCustomerId(long reciverCustomerId) {
        this.reciverCustomerId = reciverCustomerId;
    }

    /**
     * @return the baId
     */
    public long getBaId() {
        return baId;
    }

    /**
     * @param baId the baId to set
     */
    public void setBaId(long baId) {
        this.baId = baId;
    }

    /**
     * @return the offerId
     */
    public long getOfferId() {
        return offerId;
    }

    /**
     * @param offerId the offerId to set
     */
    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    /**
     * @return the offerItemId
     */
    public long getOfferItemId() {
        return offerItemId;
    }

    /**
     * @param offerItemId the offerItemId to set
     */
    public void setOfferItemId(long offerItemId) {
        this.offerItemId = offerItemId;
    }

    /**
     * @return the offerInstance
     */
    public int getOfferInstance() {
        return offerInstance;
    }

    /**
     * @param offerInstance the offerInstance to set
     */
    public void setOfferInstance(int offerInstance) {
        this.offerInstance = offerInstance;
    }

    /**
     * @return the effectiveDate
     */
    public Date getEffectiveDate() {
        return effectiveDate;
    }

    /**
     * @param effectiveDate the effectiveDate to set
     */
    public void setEffectiveDate(Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    /**
     * @return the chargeCode
     */
    public String getChargeCode() {
        return chargeCode;
    }

    /**
     * @param chargeCode the chargeCode to set
     */
    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }

    /**
     * @return the amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @return the amountCurrency
     */
    public String getAmountCurrency() {
        return amountCurrency;
    }

    /**
     * @param amountCurrency the amountCurrency to set
     */
    public void setAmountCurrency(String amountCurrency) {
        this.amountCurrency = amountCurrency;
    }

    /**
     * @return the chargeType
     */
    public String getChargeType() {
        return chargeType;
    }

    /**
     * @param chargeType the chargeType to set
     */
    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * @return the opId
     */
    public int getOpId() {
        return opId;
    }

    /**
     * @param opId the opId to set
     */
    public void setOpId(int opId) {
        this.opId = opId;
    }

    /**
     * @return the operatorName
     */
    public String getOperatorName() {
        return operatorName;
    }

    /**
     * @param operatorName the operatorName to set
     */
    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

}

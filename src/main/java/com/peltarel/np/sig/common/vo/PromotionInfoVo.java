/*
 * Holds one promotion's settings as a mutable bean. Identifiers and names are strings, periods and
 * fees are ints and prepayment is a double, along with fields that link the promotion to a bundle
 * promotion and a master offer. Each setter stores its argument as given and each getter returns
 * the stored value, with no validation, defaulting or cross-field checks. Instances can be written
 * with Java serialization, and the fixed serialVersionUID keeps older streams readable after
 * compatible changes such as added fields.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Uses Object's equals and hashCode, so two instances with identical field values are still
 * different keys in a HashMap or HashSet.
 */
public class PromotionInfoVo implements Cloneable,Serializable
{
	/**
	 * Declared package-private, which serialization still honours because only the static, final
	 * and long modifiers matter, not access.
	 */
	static final long serialVersionUID = 1;
	private String promotionId;
	private String promotionCode;
	private String promotionName;
	
	private String promotionType;
	private String productType;
	private String promotionCategory;
	/**
	 * Nothing relates commitmentPeriod, overlapDaysAllowed and masterCommitPeriod to each other,
	 * and each accepts negative values unchanged.
	 */
	private int    commitmentPeriod;
	private int    overlapDaysAllowed;
	private String bundlePromotionId;
	
	/**
	 * Fees and deposit are whole ints while prePayment is a double, so an amount with a fraction
	 * can only be held in prePayment.
	 */
	private int    settingFee;
	private int    deposit;
	
	private String masterOffer;
	private String masterOfferRemoval;
	private String description;
	private double prePayment;
	
	private int    masterCommitPeriod;
	private String masterOfferName;
	private String subsidy;
	/**
	 * Starts at -1 while every other int field starts at 0, so a reader can tell a never-set value
	 * apart from an explicit 0, which no other int field here allows.
	 */
	private int    discardEndDaysAllow = -1;
	private int    masterAmount;
	/**
	 * Leaves every field at its initializer or Java default: null strings, 0 ints, 0.0 prePayment,
	 * and -1 for discardEndDaysAllow.
	 */
	public PromotionInfoVo(){}
	
//getters and setters
//getPromotionId	
	public String getPromotionId()
	{
		return promotionId;
	}
	
//setPromotionId
    public void setPromotionId(String promotionId)
    {
    	this.promotionId=promotionId;
    }
    
//getPromotionCode
    public String getPromotionCode()
	{
		return promotionCode;
	}
	
//setPromotionCode
 public void setPromotionCode(String promotionCode)
    {
    	this.promotionCode=promotionCode;
    }

//getPromotionName	
	public String getPromotionName()
	{
		return promotionName;
	}
	
//setPromotionName
  public void setPromotionName(String promotionName)
    {
    	this.promotionName=promotionName;
    }
    
//getPromotionType
    public String getPromotionType()
	{
		return promotionType;
	}
	
//setPromotionType
 public void setPromotionType(String promotionType)
    {
    	this.promotionType=promotionType;
    }

//getProductType	
	public String getProductType()
	{
		return productType;
	}
	
//setProductType
  public void setProductType(String productType)
    {
    	this.productType=productType;
    }    

//getPromotionCategory
   	public String getPromotionCategory()
	{
		return promotionCategory;
	}
	
//setPromotionCategory
 public void setPromotionCategory(String promotionCategory)
    {
    	this.promotionCategory=promotionCategory;
    }
    
//getCommitmentPeriod
   	public int getCommitmentPeriod()
	{
		return commitmentPeriod;
	}
	
//setCommitmentPeriod
 public void setCommitmentPeriod(int cp)
    {
    	this.commitmentPeriod=cp;
    }     
 
//getOverlapDaysAllowed
   	public int getOverlapDaysAllowed()
	{
		return overlapDaysAllowed;
	}
	
//setOverlapDaysAllowed
 public void setOverlapDaysAllowed(int overlapDaysAllowed)
    {
    	this.overlapDaysAllowed=overlapDaysAllowed;
    } 
 
 //getBundlePromotionId
	public String getBundlePromotionId()
	{
		return bundlePromotionId;
	}
	
//setBundlePromotionId
 public void setBundlePromotionId(String bundlePromotionId)
    {
    	this.bundlePromotionId=bundlePromotionId;
    }

//getSettingFee	
	public int getSettingFee()
	{
		return settingFee;
	}
	
//setSettingFee
 public void setSettingFee(int settingFee)
    {
    	this.settingFee=settingFee;
    }
    
    
//getDeposit	
	public int getDeposit()
	{
		return deposit;
	}
	
//setDeposit
 public void setDeposit(int deposit)
    {
    	this.deposit=deposit;
    }   
    
//getMasterOffer	
	public String getMasterOffer()
	{
		return masterOffer;
	}
	
//setMasterOffer
 public void setMasterOffer(String masterOffer)
    {
    	this.masterOffer=masterOffer;
    }    

//getMasterOfferRemoval	
	public String getMasterOfferRemoval()
	{
		return masterOfferRemoval;
	}
	
//setMasterOfferRemoval
 public void setMasterOfferRemoval(String masterOfferRemoval)
    {
    	this.masterOfferRemoval=masterOfferRemoval;
    }        
    
//getDescription
    public String getDescription()
	{
		return description;
	}
	
//setDescription
 public void setDescription(String description)
    {
    	this.description=description;
    }    
		
//getPrePayment
	public double getPrePayment() {
		return prePayment;
	}
//setPrePayment
	public void setPrePayment(double prePayment) {
		this.prePayment = prePayment;
	}    
    
//getMasterCommitPeriod
   	public int getMasterCommitPeriod()
	{
		return masterCommitPeriod;
	}
	
//setMasterCommitPeriod
 public void setMasterCommitPeriod(int masterCommitPeriod)
    {
    	this.masterCommitPeriod=masterCommitPeriod;
    }  

//getMasterOfferName
    public String getMasterOfferName()
	{
		return masterOfferName;
	}
	
//setMasterOfferName
 public void setMasterOfferName(String masterOfferName)
    {
    	this.masterOfferName=masterOfferName;
    }  
    
//getSubsidy
	public String getSubsidy() {
		return subsidy;
	}
//setSubsidy
	public void setSubsidy(String subsidy) {
		this.subsidy = subsidy;
	}
	/**
	 * Returns -1 until setDiscardEndDaysAllow is called, so arithmetic done on an unset value
	 * works with -1, not 0.
	 */
	public int getDiscardEndDaysAllow() {
		return discardEndDaysAllow;
	}
	/**
	 * Any int is accepted, and passing -1 puts the field back to its initial value.
	 */
	public void setDiscardEndDaysAllow(int discardEndDaysAllow) {
		this.discardEndDaysAllow = discardEndDaysAllow;
	}
	
//getMasterAmount	
	public int getMasterAmount()
	{
		return masterAmount;
	}
	
//setMasterAmount
	public void setMasterAmount(int masterAmount)
    {
    	this.masterAmount = masterAmount;
    } 
}

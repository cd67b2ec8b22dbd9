/*
 * Carries the data for one charge: its code, description and type, a receiver type and id, a
 * receiver customer id and baId, the offer, offer item and offer instance it belongs to, an
 * effective date, a currency and an array of dynamic attributes. Accessors read and write single
 * fields only. Nothing here checks that the ids agree with each other or that the date or currency
 * is set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ChargeInfoVo implements Cloneable,Serializable                                    
{
  static final long serialVersionUID = 1L;
  private String chargeCode;
  private String description;
  /**
   * The receiver type is a byte stored apart from the long receiver id. Keeping the type and id
   * consistent is left to the caller.
   */
  private byte serviceReciverType;
  private long serviceReciverId;
  private long reciverCustomerId;
  private long baId;
  private long offerId;
  private long offerItemId;
  private int offerInstance;
  /**
   * The Date reference is stored and returned as is, so changing the returned object alters this
   * charge's effective date.
   */
  private java.util.Date effectiveDate;
  private AttributeInfoVo [] dynamicAttributeList;
  private String amountCurrency;
  private String chargeType;
  
  public AttributeInfoVo[] getDynamicAttributeList() {
    return dynamicAttributeList;
  }

  public void setDynamicAttributeList(AttributeInfoVo[] dynamicAttributeList) {
    this.dynamicAttributeList = dynamicAttributeList;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public byte getServiceReciverType() {
    return serviceReciverType;
  }

  public void setServiceReciverType(byte serviceReciverType) {
    this.serviceReciverType = serviceReciverType;
  }

  public long getServiceReciverId() {
    return serviceReciverId;
  }

  public void setServiceReciverId(long serviceReciverId) {
    this.serviceReciverId = serviceReciverId;
  }

  public long getReciverCustomerId() {
    return reciverCustomerId;
  }

  public void setReciverCustomerId(long reciverCustomerId) {
    this.reciverCustomerId = reciverCustomerId;
  }

  public long getBaId() {
    return baId;
  }

  public void setBaId(long baId) {
    this.baId = baId;
  }

  public long getOfferId() {
    return offerId;
  }

  public void setOfferId(long offerId) {
    this.offerId = offerId;
  }

  public long getOfferItemId() {
    return offerItemId;
  }

  public void setOfferItemId(long offerItemId) {
    this.offerItemId = offerItemId;
  }

  public int getOfferInstance() {
    return offerInstance;
  }

  public void setOfferInstance(int offerInstance) {
    this.offerInstance = offerInstance;
  }

  public java.util.Date getEffectiveDate() {
    return effectiveDate;
  }

  public void setEffectiveDate(java.util.Date effectiveDate) {
    this.effectiveDate = effectiveDate;
  }

  public String getChargeCode() {
    return chargeCode;
  }

  public void setChargeCode(String chargeCode) {
    this.chargeCode = chargeCode;
  }

  public String getAmountCurrency() {
    return amountCurrency;
  }

  public void setAmountCurrency(String amountCurrency) {
    this.amountCurrency = amountCurrency;
  }

  public String getChargeType() {
    return chargeType;
  }

  public void setChargeType(String chargeType) {
    this.chargeType = chargeType;
  }
}

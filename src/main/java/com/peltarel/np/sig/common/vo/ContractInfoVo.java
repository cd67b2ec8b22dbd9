/*
 * Holds one contract's promotion data: a sequence number, collection status and date, coupon
 * serial, apply, start, end and cancel dates with a cancel reason, agent and dealer codes, a
 * nested PromotionInfoVo and a source PromoSeqNoVo, plus master-reduce type, amount and expiration
 * date and a grace day. Accessors only read and write fields, and none of the dates is checked
 * against another. The nested objects are held by reference, so changes made to them through any
 * holder are seen here.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ContractInfoVo implements Cloneable, Serializable
{
  static final long serialVersionUID = 1L;
  private String promotionSeqNo;
  private String collectionStatus;
  private java.util.Date collectionDate;
  private String couponSerialNumber;
  private java.util.Date applyDate;
  private java.util.Date startDate;
  /**
   * Stored without comparison to startDate, so an end date before the start is accepted as given.
   */
  private java.util.Date endDate;
  private java.util.Date cancelDate;
  private String cancelReasonCode;
  private String agentCode;
  private String dealerCode;
  /**
   * A promotionInfo that was never set is returned as null, so callers must check before reading
   * through it.
   */
  private PromotionInfoVo promotionInfo;
  /**
   * Its accessor names keep the Vo suffix, so bean mapping sees the property as
   * sourcePromoSeqNoVo, while promotionInfo has no suffix.
   */
  private PromoSeqNoVo sourcePromoSeqNoVo;
  /**
   * Starts at -1, unlike the other numeric fields' default of 0, so getMasterReduceAmount returns
   * -1 on an object whose setter was never called. An explicit 0 can therefore be told apart from
   * that starting value.
   */
  private int masterReduceAmount = -1;
  /**
   * Kept as text, so no numeric parsing or range check happens here.
   */
  private String graceDay;
  private String masterReduceType;
  private java.util.Date masterReduceExpirationDate;
  
  public String getMasterReduceType()
  {
    return masterReduceType;
  }

  public void setMasterReduceType(String masterReduceType)
  {
    this.masterReduceType = masterReduceType;
  }

  public java.util.Date getMasterReduceExpirationDate()
  {
    return masterReduceExpirationDate;
  }

  public void setMasterReduceExpirationDate(
      java.util.Date masterReduceExpirationDate)
  {
    this.masterReduceExpirationDate = masterReduceExpirationDate;
  }

  public String getPromotionSeqNo()
  {
    return promotionSeqNo;
  }

  public void setPromotionSeqNo(String promotionSeqNo)
  {
    this.promotionSeqNo = promotionSeqNo;
  }

  public String getCollectionStatus()
  {
    return collectionStatus;
  }

  public void setCollectionStatus(String collectionStatus)
  {
    this.collectionStatus = collectionStatus;
  }

  public java.util.Date getCollectionDate()
  {
    return collectionDate;
  }

  public void setCollectionDate(java.util.Date collectionDate)
  {
    this.collectionDate = collectionDate;
  }

  public String getCouponSerialNumber()
  {
    return couponSerialNumber;
  }

  public void setCouponSerialNumber(String couponSerialNumber)
  {
    this.couponSerialNumber = couponSerialNumber;
  }

  public java.util.Date getApplyDate()
  {
    return applyDate;
  }

  public void setApplyDate(java.util.Date applyDate)
  {
    this.applyDate = applyDate;
  }

  public java.util.Date getStartDate()
  {
    return startDate;
  }

  public void setStartDate(java.util.Date startDate)
  {
    this.startDate = startDate;
  }

  public java.util.Date getEndDate()
  {
    return endDate;
  }

  public void setEndDate(java.util.Date endDate)
  {
    this.endDate = endDate;
  }

  public java.util.Date getCancelDate()
  {
    return cancelDate;
  }

  public void setCancelDate(java.util.Date cancelDate)
  {
    this.cancelDate = cancelDate;
  }

  public String getCancelReasonCode()
  {
    return cancelReasonCode;
  }

  public void setCancelReasonCode(String cancelReasonCode)
  {
    this.cancelReasonCode = cancelReasonCode;
  }

  public String getAgentCode()
  {
    return agentCode;
  }

  public void setAgentCode(String agentCode)
  {
    this.agentCode = agentCode;
  }

  public String getDealerCode()
  {
    return dealerCode;
  }

  public void setDealerCode(String dealerCode)
  {
    this.dealerCode = dealerCode;
  }

  public PromotionInfoVo getPromotionInfo()
  {
    return promotionInfo;
  }

  public void setPromotionInfo(PromotionInfoVo promotionInfo)
  {
    this.promotionInfo = promotionInfo;
  }

  public PromoSeqNoVo getSourcePromoSeqNoVo() {
    return sourcePromoSeqNoVo;
  }

  public void setSourcePromoSeqNoVo(PromoSeqNoVo sourcePromoSeqNoVo) {
    this.sourcePromoSeqNoVo = sourcePromoSeqNoVo;
  }

  public int getMasterReduceAmount() {
    return masterReduceAmount;
  }

  public void setMasterReduceAmount(int masterReduceAmount) {
    this.masterReduceAmount = masterReduceAmount;
  }

  public String getGraceDay() {
    return graceDay;
  }

  public void setGraceDay(String graceDay) {
    this.graceDay = graceDay;
  }
}

/*
 * Describes one failure: the action and offer involved, a failure reason, a dependent offer with
 * its status, and a dependent promotion with its end date. Every field is a String set and read
 * through plain accessors, so statuses and dates arrive as unparsed text.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class FailureInfoVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  private String action;
  private String offerId;
  private String failureReason;
  /**
   * The dependOffer pair and the dependPromotion pair below are independent, and nothing here
   * requires either pair to be filled.
   */
  private String dependOfferId;
  private String dependOfferStatus;

  private String dependPromotionId;
  /**
   * The field and its accessors keep the spelling Promoiton, so any code or mapping that refers to
   * this property must use that spelling.
   */
  private String dependPromoitonEndDate;

  /**
   * Constructor.
   */
  public FailureInfoVo() {

  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getAction() {
    return action;
  }

  public void setOfferId(String offerId) {
    this.offerId = offerId;
  }

  public String getOfferId() {
    return offerId;
  }

  public void setFailureReason(String failureReason) {
    this.failureReason = failureReason;
  }

  public String getFailureReason() {
    return failureReason;
  }

  public void setDependOfferId(String dependOfferId) {
    this.dependOfferId = dependOfferId;
  }

  public String getDependOfferId() {
    return dependOfferId;
  }

  public void setDependOfferStatus(String dependOfferStatus) {
    this.dependOfferStatus = dependOfferStatus;
  }

  public String getDependOfferStatus() {
    return dependOfferStatus;
  }

  /**
   * @return the dependPromotionId
   */
  public String getDependPromotionId() {
    return dependPromotionId;
  }

  /**
   * @param dependPromotionId the dependPromotionId to set
   */
  public void setDependPromotionId(String dependPromotionId) {
    this.dependPromotionId = dependPromotionId;
  }

  /**
   * @return the dependPromoitonEndDate
   */
  public String getDependPromoitonEndDate() {
    return dependPromoitonEndDate;
  }

  /**
   * @param dependPromoitonEndDate the dependPromoitonEndDate to set
   */
  public void setDependPromoitonEndDate(String dependPromoitonEndDate) {
    this.dependPromoitonEndDate = dependPromoitonEndDate;
  }


}

/*
 * Holds one value of a category, as an element of the array in CategoryDataVo: the value string,
 * an array of AttributesDataVo, an expiry date and the same bookkeeping fields as its parent.
 * Accessors only store and return fields. The Date and array references are shared with the caller
 * rather than copied, so editing a returned Date or array also changes this object.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CategoryValueDataVo implements Cloneable,Serializable
{
  static final long serialVersionUID = 1L;
  private String catValue;
  /**
   * Stored exactly as passed. The getter and setter use the same spelling, so bean-based mapping
   * sees one property named catAttriutes.
   */
  private AttributesDataVo [] catAttriutes;
  private java.util.Date expDate;
  private int operatorId;
  private short dlUpdateDtamp;
  private String applicationId;
  private java.util.Date sysUpdateDate;
  private java.util.Date sysCreationDate;
  private String dlServiceCode;

  public String getCatValue() {
    return catValue;
  }

  public void setCatValue(String catValue) {
    this.catValue = catValue;
  }

  public AttributesDataVo[] getCatAttriutes() {
    return catAttriutes;
  }

  public void setCatAttriutes(AttributesDataVo[] catAttriutes) {
    this.catAttriutes = catAttriutes;
  }

  public java.util.Date getExpDate() {
    return expDate;
  }

  public void setExpDate(java.util.Date expDate) {
    this.expDate = expDate;
  }

  public int getOperatorId() {
    return operatorId;
  }

  public void setOperatorId(int operatorId) {
    this.operatorId = operatorId;
  }

  public short getDlUpdateDtamp() {
    return dlUpdateDtamp;
  }

  public void setDlUpdateDtamp(short dlUpdateDtamp) {
    this.dlUpdateDtamp = dlUpdateDtamp;
  }

  public String getApplicationId() {
    return applicationId;
  }

  public void setApplicationId(String applicationId) {
    this.applicationId = applicationId;
  }

  public java.util.Date getSysUpdateDate() {
    return sysUpdateDate;
  }

  public void setSysUpdateDate(java.util.Date sysUpdateDate) {
    this.sysUpdateDate = sysUpdateDate;
  }

  public java.util.Date getSysCreationDate() {
    return sysCreationDate;
  }

  public void setSysCreationDate(java.util.Date sysCreationDate) {
    this.sysCreationDate = sysCreationDate;
  }

  public String getDlServiceCode() {
    return dlServiceCode;

  }

  public void setDlServiceCode(String dlServiceCode) {
    this.dlServiceCode = dlServiceCode;
  }
}

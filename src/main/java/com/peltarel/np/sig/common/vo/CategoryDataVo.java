/*
 * Holds one category record: a type, its expiry date and an array of CategoryValueDataVo entries,
 * each of which carries its own value and attribute array, so a full category forms a two-level
 * tree. Beside these sit the fields operatorId, dlUpdateDtamp, applicationId, dlServiceCode and
 * the system creation and update dates. Every accessor reads or writes one field directly with no
 * checks or copying, and no method depends on any other, so calls may come in any order.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CategoryDataVo implements Cloneable,Serializable
{
  static final long serialVersionUID = 1L;
  private String catType;
  private java.util.Date catTpExpDate;
  /**
   * The setter keeps the caller's array itself, so later changes to its slots show through the
   * getter. Null and empty arrays are stored as given.
   */
  private CategoryValueDataVo [] catValue;
  private int operatorId;
  /**
   * A short, so it holds only -32768 to 32767; it starts at 0 on a new object.
   */
  private short dlUpdateDtamp;
  private String applicationId;
  private java.util.Date sysUpdateDate;
  private java.util.Date sysCreationDate;
  private String dlServiceCode;

  public String getCatType() {
    return catType;
  }

  public void setCatType(String catType) {
    this.catType = catType;
  }

  public java.util.Date getCatTpExpDate() {
    return catTpExpDate;
  }

  public void setCatTpExpDate(java.util.Date catTpExpDate) {
    this.catTpExpDate = catTpExpDate;
  }

  public CategoryValueDataVo[] getCatValue() {
    return catValue;
  }

  public void setCatValue(CategoryValueDataVo [] catValue) {
    this.catValue = catValue;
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

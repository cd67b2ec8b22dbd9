/*
 * Carries the result of a validation: a pass/fail flag, an alert message and a default
 * ParameterInfoVo, each readable and writable on its own.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class DataServiceValidateVo implements Cloneable, Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * These fields are package-private, so code in the same package can bypass the accessors. A new
   * instance starts with no default parameter, status false and no message.
   */
  ParameterInfoVo DefaultPara = null;
  boolean ValidationStatus = false;
  String AlertMsg = null;

  public void setAlertMsg(String alertMsg) {
    AlertMsg = alertMsg;
  }

  public ParameterInfoVo getDefaultPara() {
    return DefaultPara;
  }

  public void setDefaultPara(ParameterInfoVo defaultPara) {
    DefaultPara = defaultPara;
  }

  public boolean isValidationStatus() {
    return ValidationStatus;
  }

  public void setValidationStatus(boolean validationStatus) {
    ValidationStatus = validationStatus;
  }

  public String getAlertMsg() {
    return AlertMsg;
  }

}

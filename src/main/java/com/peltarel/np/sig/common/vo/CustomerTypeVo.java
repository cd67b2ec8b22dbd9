/*
 * Pairs a byte customer type code with a String sub-type code as plain properties with no checks.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CustomerTypeVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  /**
   * A byte, so only -128 to 127 fit; when unset it reads as 0.
   */
  private byte customerTypeId;
  private String customerSubTypeId;

  public byte getCustomerTypeId() {
    return customerTypeId;
  }

  public void setCustomerTypeId(byte customerTypeId) {
    this.customerTypeId = customerTypeId;
  }

  public String getCustomerSubTypeId() {
    return customerSubTypeId;
  }

  public void setCustomerSubTypeId(String customerSubType) {
    this.customerSubTypeId = customerSubType;
  }
}

/*
 * Carries a single charge type string, stored as given and null until set.
 */
package com.peltarel.np.sig.common.vo;

public class ChargeFinancialInfoVo implements Cloneable, java.io.Serializable {
  private String chargeType;

  static final long serialVersionUID = 1L;

  public String getChargeType()
  {
    return chargeType;
  }

  public void setChargeType(String pChargeType)
  {
    chargeType = pChargeType;
  }

}

/*
 * Wraps one MSISDN string, stored unchecked and null until the setter runs.
 */
package com.peltarel.np.sig.common.vo;

public class MsisdnVo implements Cloneable, java.io.Serializable {
  private String msisdn;

  static final long serialVersionUID = 1L;

  public String getMsisdn()
  {
    return msisdn;
  }

  public void setMsisdn(String pMsisdn)
  {
    msisdn = pMsisdn;
  }

}

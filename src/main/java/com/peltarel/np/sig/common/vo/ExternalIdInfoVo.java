/*
 * Wraps one external id string with a getter and setter; no checks, null by default.
 */
package com.peltarel.np.sig.common.vo;

public class ExternalIdInfoVo implements Cloneable, java.io.Serializable {
  private String externalId;

  static final long serialVersionUID = 1L;

  public String getExternalId()
  {
    return externalId;
  }

  public void setExternalId(String pExternalId)
  {
    externalId = pExternalId;
  }

}

/*
 * Wraps a single eid String, read and written through getEID and setEID with no checks; it is null
 * until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Defines the EID response data element
 */
public class EIDVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  private String eid;

  /**
   * Constructor.
   */
  public EIDVo() {

  }

  public String getEID() {
    return eid;
  }

  public void setEID(String eid) {
    this.eid = eid;
  }

}

/*
 * Wraps a single long charge id in a serializable object with a plain getter and setter.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ChargeIdInfoVo implements Cloneable,Serializable
{
  private long chargeId;
  static final long serialVersionUID = 1L;

  public long getChargeId() {
    return chargeId;
  }

  public void setChargeId(long chargeId) {
    this.chargeId = chargeId;
  }

}

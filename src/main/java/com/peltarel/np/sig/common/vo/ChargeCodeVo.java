/*
 * Holds a charge code with its revenue code, group type, balanceImpactCode and manualOcCreateInd.
 * The getters and setters only read or write the matching field.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ChargeCodeVo implements Cloneable,Serializable
                                    {
  static final long serialVersionUID = 1L;
  private String chargeCode;
  private String revenueCode;
  private String groupType;
  /**
   * Both byte fields start at 0 on a new object and accept -128 to 127. The String fields start
   * null.
   */
  private byte balanceImpactCode;
  private byte manualOcCreateInd;
  
  public ChargeCodeVo()
  {
  }               
   
  public String getChargeCode()
  {
    return this.chargeCode;
  }
  
  public String getRevenueCode()
  {
    return this.revenueCode;
  }
  
  public String getGroupType()
  {
    return this.groupType;
  }
  
  public byte getBalanceImpactCode()
  {
    return this.balanceImpactCode;
  }
  
  public byte getManualOcCreateInd()
  {
    return this.manualOcCreateInd;
  }
  
  public void setChargeCode(String value)
  {
    this.chargeCode = value;
  }
    
  public void setRevenueCode(String value)
  {
    this.revenueCode = value;
  }
  
  public void setGroupType(String value)
  {
    this.groupType = value;
  }
  
  public void setBalanceImpactCode(byte value)
  {
    this.balanceImpactCode = value;
  }
  
  public void setManualOcCreateInd(byte value)
  {
    this.manualOcCreateInd = value;
  }
}

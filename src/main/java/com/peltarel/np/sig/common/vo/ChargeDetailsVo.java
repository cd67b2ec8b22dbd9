/*
 * Pairs a charge id with two double amounts, read and written directly.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding or renaming a member changes it, and streams written before can no longer be read.
 */
public class ChargeDetailsVo implements Cloneable,Serializable
                                    {
  private long chargeId;
  private double orgChrgAmt;
  private double crdAmt;
  
  public ChargeDetailsVo()
  {
  }               
   
  public long getChargeId()
  {
    return this.chargeId;
  }
    
  public void setChargeId(long value)
  {
    this.chargeId = value;
  } 
  
  public double getOrgChrgAmt()
  {
    return this.orgChrgAmt;
  }
    
    
  public void setOrgChrgAmt(double value)
  {
    this.orgChrgAmt = value;
  }        
  
  public double getCrdAmt()
  {
    return this.crdAmt;
  }
    
  public void setCrdAmt(double value)
  {
    this.crdAmt = value;
  }   
  
}

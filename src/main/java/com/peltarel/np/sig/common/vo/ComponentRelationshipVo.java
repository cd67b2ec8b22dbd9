/*
 * Describes one offer as a component under a parent offer: ids, type and name, a default flag and
 * a mandatory flag, an NRC charge code and amount, and an array of additional parameters.
 * Accessors store and return fields without checks. Several accessor names differ from their field
 * names, which matters to anything that maps by property name.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ComponentRelationshipVo implements Cloneable, Serializable
{
  private String parentOfferId;
  private String offerId;
  private String offerType;
  private String offerName;
  static final long serialVersionUID = 1L;
  private boolean offerDefaultValue;
  private boolean mandatoryFlag;
  private String nrcChargeCode;
  private double nrcChargeAmount;
  /**
   * Exposed through getOfferAddlParameters and setOfferAddlParameters, so bean-based mapping sees
   * the property as offerAddlParameters. The array itself is shared with the caller.
   */
  private OfferAddlInfoVo [] addlParameters;

  public String getParentOfferId()
  {
    return parentOfferId;
  }


  public void setParentOfferId(String parentOfferId)
  {
    this.parentOfferId = parentOfferId;
  }


  public String getOfferId()
  {
    return offerId;
  }


  public void setOfferId(String offerId)
  {
    this.offerId = offerId;
  }


  public void setOfferType(String offerType)
  {
    this.offerType = offerType;
  }


  public String getOfferType()
  {
    return this.offerType;
  }


  public void setOfferName(String offerName)
  {
    this.offerName = offerName;
  }


  public String getOfferName()
  {
    return this.offerName;
  }


  public boolean getOfferDefaultValue()
  {
    return offerDefaultValue;
  }


  public void setOfferDefaultValue(boolean offerDefaultValue)
  {
    this.offerDefaultValue = offerDefaultValue;
  }


  public boolean getMandatoryFlag()
  {
    return mandatoryFlag;
  }


  public void setMandatoryFlag(boolean mandatoryFlag)
  {
    this.mandatoryFlag = mandatoryFlag;
  }


  /**
   * Under JavaBeans naming, a name whose first two letters are capitals keeps its case. This pair
   * therefore forms the property NRCChargeCode, not nrcChargeCode.
   */
  public String getNRCChargeCode()
  {
    return nrcChargeCode;
  }


  public void setNRCChargeCode(String nrcChargeCode)
  {
    this.nrcChargeCode = nrcChargeCode;
  }


  public double getNRCChargeAmount()
  {
    return nrcChargeAmount;
  }


  public void setNRCChargeAmount(double nrcChargeAmount)
  {
    this.nrcChargeAmount = nrcChargeAmount;
  }


  public OfferAddlInfoVo[] getOfferAddlParameters()
  {
    return addlParameters;
  }


  public void setOfferAddlParameters(OfferAddlInfoVo[] addlParameters)
  {
    this.addlParameters = addlParameters;
  }
}

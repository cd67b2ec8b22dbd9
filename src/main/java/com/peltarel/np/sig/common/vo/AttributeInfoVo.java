/*
 * Holds one attribute as a name and a value string, read and written through plain accessors; both
 * start null and are stored as given, without checks.
 */
package com.peltarel.np.sig.common.vo;

public class AttributeInfoVo implements Cloneable, java.io.Serializable {
  private String attributeName;
  private String attributeValue;

  static final long serialVersionUID = 1L;

  public String getAttributeName()
  {
    return attributeName;
  }

  public String getAttributeValue()
  {
    return attributeValue;
  }

  public void setAttributeName(String pAttributeName)
  {
    attributeName = pAttributeName;
  }

  public void setAttributeValue(String pAttributeValue)
  {
    attributeValue = pAttributeValue;
  }

}

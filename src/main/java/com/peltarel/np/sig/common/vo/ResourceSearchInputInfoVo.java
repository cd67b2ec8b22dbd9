/*
 * Holds one search criterion as a parameter type string and a parameter value string, both kept as
 * given without checks and null until set.
 */
package com.peltarel.np.sig.common.vo;

public class ResourceSearchInputInfoVo implements Cloneable, java.io.Serializable {
  private String parameterType;
  private String parameterValue;

  static final long serialVersionUID = 1L;

  public String getParameterType()
  {
    return parameterType;
  }

  public String getParameterValue()
  {
    return parameterValue;
  }

  public void setParameterType(String pParameterType)
  {
    parameterType = pParameterType;
  }

  public void setParameterValue(String pParameterValue)
  {
    parameterValue = pParameterValue;
  }

}

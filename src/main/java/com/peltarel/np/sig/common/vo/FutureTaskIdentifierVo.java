/*
 * Describes one future-task identifier: an int id, a name, a String value and an int
 * identifierValSrl, all plain properties with no checks.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class FutureTaskIdentifierVo implements Cloneable,Serializable {

  static final long serialVersionUID = 1L;
  private int identifierId;
  private String identifierName;
  private String identifierValue;
  /**
   * Both int fields read as 0 when unset, so a stored 0 cannot be told apart from a value that was
   * never set.
   */
  private int identifierValSrl;


public int getIdentifierId() {
  return identifierId;
}

public String getIdentifierName() {
  return identifierName;
}

public void setIdentifierId(int identifierId) {
  this.identifierId = identifierId;
}

public void setIdentifierName(String identifierName) {
  this.identifierName = identifierName;
}

public String getIdentifierValue() {
  return identifierValue;
}

public void setIdentifierValue(String identifierValue) {
  this.identifierValue = identifierValue;
}

public int getIdentifierValSrl() {
  return identifierValSrl;
}

public void setIdentifierValSrl(int identifierValSrl) {
  this.identifierValSrl = identifierValSrl;
}

}

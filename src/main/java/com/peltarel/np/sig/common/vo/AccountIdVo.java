/*
 * Pairs a numeric account id with a one-character subscriber type. Until set, getAccountId returns
 * 0 and getSubscriberType returns the char value 0.
 */
package com.peltarel.np.sig.common.vo;

public class AccountIdVo implements Cloneable, java.io.Serializable {
  private int accountId;
  private char subscriberType;

  public AccountIdVo()
  {

  }

  static final long serialVersionUID = 1L;

  public int getAccountId()
  {
     return accountId;
  }

  public char getSubscriberType()
  {
    return subscriberType;
  }

  public void setAccountId(int pAccountId)
  {
    accountId = pAccountId;
  }

  public void setSubscriberType(char pSubscriberType)
  {
    subscriberType = pSubscriberType;
  }

}

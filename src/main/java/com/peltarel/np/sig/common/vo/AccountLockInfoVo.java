/*
 * Records an account id, a timestamp for that account and a CM account number string. Ids here are
 * long, unlike the int in AccountIdVo, so a value such as 3,000,000,000 fits here but would
 * overflow if narrowed to int.
 */
package com.peltarel.np.sig.common.vo;

public class AccountLockInfoVo implements Cloneable, java.io.Serializable {
  private long accountId;
  private long accountTimestamp;
  private String cmAccountNumber;
  
  public AccountLockInfoVo() {
  
  }
  
  static final long serialVersionUID = 1L;

  public long getAccountId() {
    return accountId;
  }

  public void setAccountId(long accountId) {
    this.accountId = accountId;
  }

  public long getAccountTimestamp() {
    return accountTimestamp;
  }

  public void setAccountTimestamp(long accountTimestamp) {
    this.accountTimestamp = accountTimestamp;
  }

  public String getCmAccountNumber() {
    return cmAccountNumber;
  }

  public void setCmAccountNumber(String cmAccountNumber) {
    this.cmAccountNumber = cmAccountNumber;
  }
  
}

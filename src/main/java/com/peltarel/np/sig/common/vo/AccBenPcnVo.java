/*
 * Groups the ben, account and pcn identifiers into one serializable value. Each setter stores the
 * reference it is given, and every field stays null until set.
 */
package com.peltarel.np.sig.common.vo;

public class AccBenPcnVo implements Cloneable, java.io.Serializable {
  private BenIdVo ben;
  private AccountIdVo accountId;
  private PcnIdVo pcn;

  public AccBenPcnVo() {
  }
  
  static final long serialVersionUID = 1l;

  public void setAccountId(AccountIdVo accId) {
    this.accountId = accId;
  }

  public AccountIdVo getAccountId() {
    return accountId;
  }

  public void setBen(BenIdVo benId) {
    this.ben = benId;
  }

  public BenIdVo getBen() {
    return ben;
  }
  
  public void setPcn(PcnIdVo pcnId) {
    this.pcn = pcnId;
  }

  public PcnIdVo getPcn() {
    return pcn;
  }
}

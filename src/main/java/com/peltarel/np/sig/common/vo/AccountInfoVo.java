/*
 * Bundles what is known about one account into separate slots: its id, the owning customer id, the
 * main profile, the additional profile and up to three authorized-person profiles. Every setter
 * stores the given reference by plain assignment, so an object shared with another holder shows
 * the same changes in both places.
 */
package com.peltarel.np.sig.common.vo;

public class AccountInfoVo implements Cloneable, java.io.Serializable {

  private AccountIdVo accountIdVo;
  private CustomerIdVo customerIdVo;
  private AccountProfileVo accountProfileVo;
  private AcctAddProfileVo acctAddProfileVo;
  /**
   * The three authorized profiles are independent numbered slots, and nothing here keeps them
   * filled in order, so slot 2 can be set while slot 1 stays null.
   */
  private AcctAuthorizeProfileVo acctAuthorizeProfileVo1;
  private AcctAuthorizeProfileVo acctAuthorizeProfileVo2;
  private AcctAuthorizeProfileVo acctAuthorizeProfileVo3;

  /**
   * A new instance has every slot null, so readers must check each getter result before use.
   */
  public AccountInfoVo() {}

  static final long serialVersionUID = 1L;

  public AccountIdVo getAccountIdVo() {
    return accountIdVo;
  }

  public CustomerIdVo getCustomerIdVo() {
    return customerIdVo;
  }


  public AccountProfileVo getAccountProfileVo() {
    return accountProfileVo;
  }

  public AcctAddProfileVo getAcctAddProfileVo() {
    return acctAddProfileVo;
  }

  public AcctAuthorizeProfileVo getAcctAuthorizeProfileVo1() {
    return acctAuthorizeProfileVo1;
  }

  public AcctAuthorizeProfileVo getAcctAuthorizeProfileVo2() {
    return acctAuthorizeProfileVo2;
  }


  public AcctAuthorizeProfileVo getAcctAuthorizeProfileVo3() {
    return acctAuthorizeProfileVo3;
  }

  public void setAccountIdVo(AccountIdVo pAccountIdVo) {
    this.accountIdVo = pAccountIdVo;
  }

  public void setCustomerIdVo(CustomerIdVo pCustomerIdVo) {
    this.customerIdVo = pCustomerIdVo;
  }

  public void setAccountProfileVo(AccountProfileVo pAccountProfileVo) {
    this.accountProfileVo = pAccountProfileVo;
  }

  public void setAcctAddProfileVo(AcctAddProfileVo pAcctAddProfileVo) {
    this.acctAddProfileVo = pAcctAddProfileVo;
  }

  public void setAcctAuthorizeProfileVo1(AcctAuthorizeProfileVo
                                         acctAuthorizeProfileVo) {
    this.acctAuthorizeProfileVo1 = acctAuthorizeProfileVo;
  }


  public void setAcctAuthorizeProfileVo2(AcctAuthorizeProfileVo
                                         acctAuthorizeProfileVo) {
    this.acctAuthorizeProfileVo2 = acctAuthorizeProfileVo;
  }

  public void setAcctAuthorizeProfileVo3(AcctAuthorizeProfileVo
                                         acctAuthorizeProfileVo) {
    this.acctAuthorizeProfileVo3 = acctAuthorizeProfileVo;
  }
}

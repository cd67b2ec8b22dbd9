/*
 * Holds an account number, its ROC id and its customer type as one serializable value. The fields
 * start null and are filled only by the setters.
 */
package com.peltarel.np.sig.common.vo;

public class AccountIVRVo implements Cloneable, java.io.Serializable
{
  private AccountIdVo accountNo;
  private String accountROCId;
  private CustomerTypeVo customerType;

  public AccountIVRVo()
  {

  }
  static final long serialVersionUID = 1L;

  /** SET METHODs  **/

  public void setAccountNo(AccountIdVo accNo)
  {
    // Stores the caller's reference, so later changes made through accNo are visible here.
    accountNo = accNo;
  }

  public AccountIdVo getAccountNo()
  {
    return accountNo;
  }

  public void setAccountROCId(String rocid)
  {
    accountROCId = rocid;
  }

  public String getAccountROCId()
  {
    return accountROCId;
  }

  public void setCustomerType(CustomerTypeVo type)
  {
    customerType = type;
  }

  public CustomerTypeVo getCustomerType()
  {
    return customerType;
  }

  /** END OF SET METHODs  **/

}

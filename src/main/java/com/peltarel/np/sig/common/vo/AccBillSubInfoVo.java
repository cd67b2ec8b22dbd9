package com.peltarel.np.sig.common.vo;

import java.util.Date;

/**
 * Holds account, billing and subscriber data as one object. Getter and setter names differ from
 * field names (getAccountId reads accountIdVo, getSimInfo reads simSubInfoVo), so bean-based
 * mapping sees the method names, not the fields.
 */
public class AccBillSubInfoVo implements Cloneable, java.io.Serializable {
  private AccountIdVo accountIdVo;
  private String accountROCId;
  private String accountTelNum;
  /**
   * An unset balance reads 0.0, so "never set" cannot be told apart from a zero balance. The same
   * holds for billCycle, which reads 0.
   */
  private double outstandingBal;
  private short billCycle;

  private SubscriberProfileVo subscriberProfileVo;
  private PaymentMethodVo paymentMethodVo;
  private BenInfoVo billingAddr;
  private SimSubscriberInfoVo simSubInfoVo;

  private String promotionCode;
  /**
   * Kept as a String while firstActivationDate is a Date. No format is enforced for this value
   * here.
   */
  private String contractExpiryDate;
  private Date   firstActivationDate;
  private String  imageCode;
  private String customerClass;
  

  public AccBillSubInfoVo() {
  }
  /**
   * With a fixed serialVersionUID, streams written before a field was added still deserialize, but
   * renaming or retyping a field breaks them.
   */
  static final long serialVersionUID = 1L;

  /** GET METHODs  **/


  public AccountIdVo getAccountId()
  {
    return accountIdVo;
  }
  /**
   *
   * @return String
   */
  public String getAccountROCId() {
    return accountROCId;
  }

  /**
   *
   * @return String
   */
  public String getAccountTelNum()
  {
    return accountTelNum;
  }

  /**
   *
   * @return BenInfoVo
   */
  public BenInfoVo getBillingAddress()
  {
    return billingAddr;
  }
  /**
   *
   * @return double
   */
  public double getOutstandingBal()
  {
    return outstandingBal;
  }
  /**
   *
   * @return short
   */
  public short getBillCycle()
  {
    return billCycle;
  }

  /**
   *
   * @return PaymentMethodVo
   */
  public PaymentMethodVo getPaymentMethod()
  {
    return paymentMethodVo;
  }

  /**
   *
   * @return SubscriberProfileVo
   */
  public SubscriberProfileVo getSubscriberProfile()
  {
    return subscriberProfileVo;
  }
  /**
   *
   * @return SimSubscriberInfoVo
   */
  public SimSubscriberInfoVo getSimInfo()
  {
    return simSubInfoVo;
  }
  /**
   *
   * @return Date
   */
  public Date getFirstActDate()
  {
    return firstActivationDate;
  }

  /**
   *
   * @return String
   */
  public String getPromotionCode()
  {
    return promotionCode;
  }
  /**
   *
   * @return String
   */
  public String getContractExpDate()
  {
    return contractExpiryDate;
  }
  /**
   * @return String
   */
  public String getImageCode()
  {
	  return imageCode;
  }
  /**
   * @return String
   */
  public String getCustomerClass()
  {
	  return customerClass;
  }
  

  /** END OF GET METHODs  **/


  /** SET METHODs  **/

  /**
   * @return void
   */
  public void setImageCode(String imageCode)
  {
      this.imageCode = imageCode;
  }
/**
   * @return void
   */
  public void setCustomerClass(String customerClass)
  {
      this.customerClass = customerClass;
  }


  /**
   *
   * @param accountIdVo AccountIdVo
   * @return void
   */
  public void setAccountId(AccountIdVo accountIdVo) {
    this.accountIdVo = accountIdVo;
  }

  /**
   *
   * @param accountROCId String
   * @return void
   */
  public void setAccountROCId(String accountROCId) {
    this.accountROCId = accountROCId;
  }

  /**
   *
   * @param accountTelNum String
   * @return void
   */
  public void setAccountTelNum(String accountTelNum)
  {
    this.accountTelNum = accountTelNum;
  }

  /**
   *
   * @param billingAddr BenInfoVo
   * @return void
   */
  public void setBillingAddress(BenInfoVo billingAddr)
  {
    this.billingAddr = billingAddr;
  }
  /**
   *
   * @param outstandingBal double
   * @return void
   */
  public void setOutstandingBal(double outstandingBal)
  {
    this.outstandingBal = outstandingBal;
  }
  /**
   *
   * @param billCycle short
   * @return void
   */
  public void setBillCycle(short billCycle)
  {
    this.billCycle = billCycle;
  }

  /**
   *
   * @param paymethod PaymentMethodVo
   * @return void
   */
  public void setPaymentMethod(PaymentMethodVo paymethod)
  {
    this.paymentMethodVo = paymethod;
  }
  /**
   *
   * @param subscriberProfile SubscriberProfileVo
   * @return void
   */
  public void setSubscriberProfile(SubscriberProfileVo subscriberProfile)
  {
    this.subscriberProfileVo = subscriberProfile;
  }
  /**
   *
   * @param simSubscriberInfo SimSubscriberInfoVo
   * @return void
   */
  public void setSimInfo(SimSubscriberInfoVo simSubscriberInfo)
  {
    this.simSubInfoVo = simSubscriberInfo;
  }
  /**
   *
   * @param firstActDate Date
   * @return void
   */
  public void setFirstActDate(Date firstActDate)
  {
    // Stores the caller's Date reference, so later changes to that Date object show through
    // getFirstActDate.
    this.firstActivationDate = firstActDate;
  }

  /**
   *
   * @param promotionCode String
   * @return void
   */
  public void setPromotionCode(String promotionCode)
  {
    this.promotionCode = promotionCode;
  }
  /**
   *
   * @param contractExpiryDate String
   * @return void
   */
  public void setContractExpDate(String contractExpiryDate)
  {
    this.contractExpiryDate=contractExpiryDate;
  }
  /** END OF SET METHODs  **/

}

/*
 * Records one deposit or credit entry against an account: ids for account, invoice, payment,
 * credit and PCN, an amount, creation and release dates, a subscriber number, a credit reason
 * code, a released flag and a request status character. Several accessor names differ from their
 * fields (getAccoundId for accountId, getSubscriberNum, getCreditRsnCode, getReleaseFlag), so
 * bean-based mapping sees those property names, not the field names.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class DepositDetailVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;

  private long accountId;
  private long invoiceId;
  /**
   * The amount is a whole-number long, unlike the double amounts in FinancialActDtVo, so no
   * fractional part can be held.
   */
  private long amount;
  private Date creationDate;
  private Date releaseDate;
  private String subscriberNumber;
  private String creditReasonCode;
  /**
   * A boxed Long, so it can be left null, while the other ids are primitive longs that read as 0
   * when unset.
   */
  private Long paymentId;
  private long creditId;
  private boolean isReleased;
  private long pcnId;

  private char requestStatus;

  public long getAccoundId() {
    return accountId;
  }

  public void setAccoundId(long accountId) {
    this.accountId = accountId;
  }

  public long getInvoiceId() {
    return invoiceId;
  }

  public void setInvoiceId(long invoiceId) {
    this.invoiceId = invoiceId;
  }

  public long getAmount() {
    return amount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public Date getCreationDate() {
    return creationDate;
  }

  public void setCreationDate(Date creationDate) {
    this.creationDate = creationDate;
  }

  public Date getReleaseDate() {
    return releaseDate;
  }

  public void setReleaseDate(Date releaseDate) {
    this.releaseDate = releaseDate;
  }

  public String getSubscriberNum() {
    return subscriberNumber;
  }

  public void setSubscriberNum(String subscriberNumber) {
    this.subscriberNumber = subscriberNumber;
  }

  public String getCreditRsnCode() {
    return creditReasonCode;
  }

  public void setCreditRsnCode(String creditReasonCode) {
    this.creditReasonCode = creditReasonCode;
  }

  public Long getPaymentId() {
    return paymentId;
  }

  public void setPaymentId(Long paymentId) {
    this.paymentId = paymentId;
  }

  public long getCreditId() {
    return creditId;
  }

  public void setCreditId(long creditId) {
    this.creditId = creditId;
  }

  public boolean getReleaseFlag() {
    return isReleased;
  }

  public void setReleaseFlag(boolean isReleased) {
    this.isReleased = isReleased;
  }

  public long getPcnId() {
    return pcnId;
  }

  public void setPcnId(long pcnId) {
    this.pcnId = pcnId;
  }

  public char getRequestStatus() {
    return requestStatus;
  }

  public void setRequestStatus(char requestStatus) {
    this.requestStatus = requestStatus;
  }

}

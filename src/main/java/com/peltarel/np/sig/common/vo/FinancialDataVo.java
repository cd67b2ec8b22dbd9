/*
 * Groups three arrays: adjustments, payment list items and refund list items. Each array is stored
 * and returned by reference and starts as null rather than empty, so callers need a null check
 * before taking its length or looping over it.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/*
Defines the Financial Data List response data elements
 */
public class FinancialDataVo implements Cloneable, Serializable {
  static final long serialVersionUID = 1L;
  /**
   * The three lists are independent; nothing here keeps their lengths or order aligned.
   */
  private AdjustmentInfoVo[] adjustmentInfoVo;
  private PaymentListItemScreenVo[] paymentListItemScreenVo;
  private RefundListItemScreenVo[] refundListItemScreenVo;

  /**
   * Constructor.
   */
  public FinancialDataVo() {

  }

  public AdjustmentInfoVo[] getAdjustmentInfoVo() {
    return adjustmentInfoVo;
  }

  public void setAdjustmentInfoVo(AdjustmentInfoVo[] adjustmentInfoVo) {
    this.adjustmentInfoVo = adjustmentInfoVo;
  }

  public PaymentListItemScreenVo[] getPaymentListItemScreenVo() {
    return paymentListItemScreenVo;
  }

  public void setPaymentListItemScreenVo(PaymentListItemScreenVo[] paymentListItemScreenVo) {
    this.paymentListItemScreenVo = paymentListItemScreenVo;
  }

  public RefundListItemScreenVo[] getRefundListItemScreenVo() {
    return refundListItemScreenVo;
  }

  public void setRefundListItemScreenVo(RefundListItemScreenVo[] refundListItemScreenVo) {
    this.refundListItemScreenVo = refundListItemScreenVo;
  }
}

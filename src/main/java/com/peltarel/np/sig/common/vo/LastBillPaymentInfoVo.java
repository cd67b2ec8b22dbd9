/*
 * Holds a billing snapshot of balances, last payment and due date as plain fields with a getter
 * and setter each. No method computes or checks anything, so callers own each value's meaning and
 * how the values fit together.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class LastBillPaymentInfoVo implements Cloneable, Serializable {

	/**
	 * Primitive doubles start at 0.0, so an amount never set reads the same as a real zero
	 * balance.
	 */
	private double outstandingBalance;
	private double previousBalAmount;
	private double lastPaymentAmount;
	private Date paymentDueDate;
	private Date lastPaymentDate;

	static final long serialVersionUID = 1L;

	public double getOutstandingBalance() {
		return outstandingBalance;
	}

	/**
	 * Reads previousBalAmount, but the bean property this getter and its setter expose is
	 * prevBalAmount, so name-based mapping must use that name.
	 */
	public double getPrevBalAmount() {
		return previousBalAmount;
	}

	public double getLastPaymentAmount() {
		return lastPaymentAmount;
	}

	public Date getPaymentDueDate() {
		return paymentDueDate;
	}

	public Date getLastPaymentDate() {
		return lastPaymentDate;
	}

	public void setOutstandingBalance(double outstandingBalance) {
		this.outstandingBalance = outstandingBalance;
	}

	public void setPrevBalAmount(double prevBalAmount) {
		this.previousBalAmount = prevBalAmount;
	}

	public void setLastPaymentAmount(double lastPaymentAmount) {
		this.lastPaymentAmount = lastPaymentAmount;
	}

	public void setPaymentDueDate(Date paymentDueDate) {
		this.paymentDueDate = paymentDueDate;
	}

	public void setLastPaymentDate(Date lastPaymentDate) {
		this.lastPaymentDate = lastPaymentDate;
	}

}

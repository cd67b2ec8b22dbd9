/*
 * Carries the date, amount and method of a last payment as three independent fields with plain
 * accessors.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class LastPayInfoVo implements Serializable, Cloneable {
	private Date lastPayDate;
	private double lastPayAmount;
	private String lastPayMethod;

	static final long serialVersionUID = 1L;

	public void setLastPayDate(Date lastPayDate) {
		// Stores the caller's Date reference itself, so changing that Date afterwards also changes
		// what getLastPayDate returns.
		this.lastPayDate = lastPayDate;
	}

	public Date getLastPayDate() {
		return lastPayDate;
	}

	public void setLastPayAmount(double lastPayAmount) {
		this.lastPayAmount = lastPayAmount;
	}

	public double getLastPayAmount() {
		return lastPayAmount;
	}

	public void setLastPayMethod(String lastPayMethod) {
		this.lastPayMethod = lastPayMethod;
	}

	public String getLastPayMethod() {
		return lastPayMethod;
	}
}

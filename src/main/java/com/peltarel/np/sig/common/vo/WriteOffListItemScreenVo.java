/*
 * Holds one write-off line for display, with its amount, reason, date, status and any reversal
 * reason and date, as independent fields set and read by plain accessors with no checks.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class WriteOffListItemScreenVo implements Cloneable, Serializable {

	/**
	 * Explicit version ID; serialization checks it rather than a value computed from the fields.
	 */
	static final long serialVersionUID=1L ;

	private long writeOffId;
	
	/**
	 * Stored as a double, so amounts are binary floating-point values, e.g. 0.1 is held only
	 * approximately.
	 */
	private double amount;
	
	private String writeOffReason;
	
	private Date writeOffDate;
	
	/**
	 * A byte holds -128 to 127; no range is enforced here.
	 */
	private byte writeOffStatus;
	
	private String reversalReason;
	
	private Date reversalDate;
	
	public WriteOffListItemScreenVo() {
		
	}

	public long getWriteOffId() {
		return writeOffId;
	}

	public void setWriteOffId(long writeOffId) {
		this.writeOffId = writeOffId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getWriteOffReason() {
		return writeOffReason;
	}

	public void setWriteOffReason(String writeOffReason) {
		this.writeOffReason = writeOffReason;
	}

	public Date getWriteOffDate() {
		return writeOffDate;
	}

	public void setWriteOffDate(Date writeOffDate) {
		this.writeOffDate = writeOffDate;
	}

	public byte getWriteOffStatus() {
		return writeOffStatus;
	}

	public void setWriteOffStatus(byte writeOffStatus) {
		this.writeOffStatus = writeOffStatus;
	}

	public String getReversalReason() {
		return reversalReason;
	}

	public void setReversalReason(String reversalReason) {
		this.reversalReason = reversalReason;
	}

	public Date getReversalDate() {
		return reversalDate;
	}

	public void setReversalDate(Date reversalDate) {
		this.reversalDate = reversalDate;
	}
	
	
}

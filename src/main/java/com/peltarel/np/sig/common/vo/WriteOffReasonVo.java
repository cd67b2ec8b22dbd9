/*
 * Describes one write-off reason entry, with its code, type, description, numeric id and two byte
 * indicators, held in fields read and written by plain accessors that neither validate nor relate
 * values to each other.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class WriteOffReasonVo implements Cloneable, Serializable{
	
	static final long serialVersionUID=1L ;
	
	private String reasonCode;
	
	private String reasonType;
	
	/**
	 * Both indicators are bytes defaulting to 0; the setters accept any value from -128 to 127
	 * unchecked.
	 */
	private byte manualWriteOffInd;
	
	private byte reversalInd;
	
	private String reasonDescription;
	
	/**
	 * Defaults to 0 until setId is called.
	 */
	private long id;

	public WriteOffReasonVo() {
		
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public String getReasonType() {
		return reasonType;
	}

	public byte getManualWriteOffInd() {
		return manualWriteOffInd;
	}

	public byte getReversalInd() {
		return reversalInd;
	}

	public String getReasonDescription() {
		return reasonDescription;
	}
	
	public long getId() {
		return id;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public void setReasonType(String reasonType) {
		this.reasonType = reasonType;
	}

	public void setManualWriteOffInd(byte manualWriteOffInd) {
		this.manualWriteOffInd = manualWriteOffInd;
	}

	public void setReversalInd(byte reversalInd) {
		this.reversalInd = reversalInd;
	}

	public void setReasonDescription(String reasonDescription) {
		this.reasonDescription = reasonDescription;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	
	

}

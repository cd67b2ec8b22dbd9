package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Credit reason reference data. id and creditReasonCode are separate keys, and nothing here ties
 * one to the other.
 */
public class CreditReasonInfoVo implements Cloneable, Serializable {	
	
	private String creditReasonDesc;
	
	static final long serialVersionUID = 1L;
	/**
	 * The indicator and code fields are bytes, so values run from -128 to 127. Method calls do not
	 * narrow int constants, so each setter call needs a cast, such as setManualInd((byte) 1).
	 */
	private byte categoryCode;
	private byte activityLevelCode;
	private byte manualInd;
	private byte reversalIndicator;
	private byte allowReversal;
	private byte taxRelevantInd;
	/**
	 * Plain strings with no format check; either may be null.
	 */
	private String creditRevenueCode;
	private String creditChargeCode;

	private String creditReasonCode;
	/**
	 * Reads 0 until setId is called.
	 */
	private long id;
	
	/**
	 * @return Returns the creditReasonCode.
	 */
	public String getCreditReasonCode() {
		return this.creditReasonCode;
	}
	/**
	 * @param creditReasonCode The creditReasonCode to set.
	 */
	public void setCreditReasonCode(String creditReasonCode) {
		this.creditReasonCode = creditReasonCode;
	}
	/**
	 * @return Returns the creditReasonDesc.
	 */
	public String getCreditReasonDesc() {
		return this.creditReasonDesc;
	}
	/**
	 * @param creditReasonDesc The creditReasonDesc to set.
	 */
	public void setCreditReasonDesc(String creditReasonDesc) {
		this.creditReasonDesc = creditReasonDesc;
	}
	/**
	 * @return Returns the categoryCode.
	 */
	public byte getCategoryCode() {
		return this.categoryCode;
	}
	/**
	 * @param categoryCode The categoryCode to set.
	 */
	public void setCategoryCode(byte categoryCode) {
		this.categoryCode = categoryCode;
	}
	/**
	 * @return Returns the activityLevelCode.
	 */
	public byte getActivityLevelCode() {
		return this.activityLevelCode;
	}
	/**
	 * @param activityLevelCode The activityLevelCode to set.
	 */
	public void setActivityLevelCode(byte activityLevelCode) {
		this.activityLevelCode = activityLevelCode;
	}
	/**
	 * @return Returns the manualInd.
	 */
	public byte getManualInd() {
		return this.manualInd;
	}
	/**
	 * @param manualInd The manualInd to set.
	 */
	public void setManualInd(byte manualInd) {
		this.manualInd = manualInd;
	}
	/**
	 * @return Returns the reversalIndicator.
	 */
	public byte getReversalIndicator() {
		return this.reversalIndicator;
	}
	/**
	 * @param reversalIndicator The reversalIndicator to set.
	 */
	public void setReversalIndicator(byte reversalIndicator) {
		this.reversalIndicator = reversalIndicator;
	}
	/**
	 * @return Returns the allowReversal.
	 */
	public byte getAllowReversal() {
		return this.allowReversal;
	}
	/**
	 * @param allowReversal The allowReversal to set.
	 */
	public void setAllowReversal(byte allowReversal) {
		this.allowReversal = allowReversal;
	}
	/**
	 * @return Returns the taxRelevantInd.
	 */
	public byte getTaxRelevantInd() {
		return this.taxRelevantInd;
	}
	/**
	 * @param taxRelevantInd The taxRelevantInd to set.
	 */
	public void setTaxRelevantInd(byte taxRelevantInd) {
		this.taxRelevantInd = taxRelevantInd;
	}
	/**
	 * @return Returns the creditRevenueCode.
	 */
	public String getCreditRevenueCode() {
		return this.creditRevenueCode;
	}
	/**
	 * @param creditRevenueCode The creditRevenueCode to set.
	 */
	public void setCreditRevenueCode(String creditRevenueCode) {
		this.creditRevenueCode = creditRevenueCode;
	}
	/**
	 * @return Returns the creditChargeCode.
	 */
	public String getCreditChargeCode() {
		return this.creditChargeCode;
	}
	/**
	 * @param creditChargeCode The creditChargeCode to set.
	 */
	public void setCreditChargeCode(String creditChargeCode) {
		this.creditChargeCode = creditChargeCode;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
}

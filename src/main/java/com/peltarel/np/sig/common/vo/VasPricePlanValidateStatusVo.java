package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * It holds the data related to VasPlan Validation Info. 
 *
 */
public class VasPricePlanValidateStatusVo implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * 	validationStatus = true/false
	 *  validateMessage holds the validation message
	 *  masterReduceAmount holds the master reduce amount
	 *  validationInfo holds the validation info of each price plan
	 */
	private boolean validationStatus;
	/**
	 * Holds one info entry per price plan. The array is kept by reference and stays null until
	 * set.
	 */
	private VasPricePlanValidateInfoVo[] validationInfo;
	/**
	 * Starts at -1, so an amount never set stays apart from a real 0. The master reduce type and
	 * expiration date stay null until set.
	 */
	private int masterReduceAmount = -1;
	private String validateMessage;
	
	/**
	 * The accessor pair isValidateByAmount/setValidateByAmount gives the bean property name
	 * "validateByAmount". The flag defaults to false.
	 */
	private boolean isValidateByAmount;
	
	/**
	 *  type of the master reduce
	 */
	private String masterReduceType;
	/**
	 * expiration date of the master reduce
	 */
	private Date masterReduceExpirationDate;
	
	public VasPricePlanValidateStatusVo() {
		super();
	}

	public boolean isValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(boolean validationStatus) {
		this.validationStatus = validationStatus;
	}

	public VasPricePlanValidateInfoVo[] getValidationInfo() {
		return validationInfo;
	}

	public void setValidationInfo(VasPricePlanValidateInfoVo[] validationInfo) {
		this.validationInfo = validationInfo;
	}

	public int getMasterReduceAmount() {
		return masterReduceAmount;
	}

	public void setMasterReduceAmount(int masterReduceAmount) {
		this.masterReduceAmount = masterReduceAmount;
	}

	public String getValidateMessage() {
		return validateMessage;
	}

	public void setValidateMessage(String validateMessage) {
		this.validateMessage = validateMessage;
	}

	public String getMasterReduceType() {
		return masterReduceType;
	}

	public void setMasterReduceType(String masterReduceType) {
		this.masterReduceType = masterReduceType;
	}

	public Date getMasterReduceExpirationDate() {
		return masterReduceExpirationDate;
	}

	/**
	 * Date is mutable and stored by reference, so later changes to the passed instance change the
	 * expiration held here.
	 */
	public void setMasterReduceExpirationDate(Date masterReduceExpirationDate) {
		this.masterReduceExpirationDate = masterReduceExpirationDate;
	}
	
	public boolean isValidateByAmount() {
		return isValidateByAmount;
	}

	public void setValidateByAmount(boolean isValidateByAmount) {
		this.isValidateByAmount = isValidateByAmount;
	}
	
}

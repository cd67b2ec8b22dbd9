/*
 * Carries the outcome of a contract-replacement validation: penalty details, several independent
 * boolean flags, channel details, a price-plan limit, an error message, the price plans still
 * available and a master reduce amount. Each accessor only reads or writes its own field. Nothing
 * keeps the flags consistent with one another or with errorMessage, so whoever fills the object
 * decides which ones to set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to Validate Replace Contract. 
 *
 */

public class ValidateReplaceContractVo implements Cloneable, Serializable {
	private ContractPenaltyInfoVo contractPenaltyInfoVo;
	/**
	 * Its accessors are isValidate and setValidate; the future-task flag below likewise uses
	 * isHaveFutureTask and setHaveFutureTask.
	 */
	private boolean isValidate;
	private boolean invalidContract;
	private boolean invalidChannel;
	private boolean isHaveFutureTask;
	private boolean invalidChannelForSpecificPromotion;
	
	private String channelDetails;
	private boolean invalidChannelDueDate;
	private boolean case223;
	
	/**
	 * Stays 0 until setPricePlanLimit runs; nothing here compares it with the length of
	 * availablePricePlan.
	 */
	private int pricePlanLimit = 0;
	/**
	 * holds the error message
	 */
	private String errorMessage = null;

	private SrvAgrInfoVo[] availablePricePlan = null;
	
	/**
	 * Fixing the UID at 1 stops Java serialization from computing one from the class shape, so
	 * streams written before a compatible field change can still be read.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Starts at -1, not 0, so an object whose setter never ran reports -1;
	 * VasPricePlanValidateStatusVo and ValidateChangePPforProductMigrationVo use the same starting
	 * value.
	 */
	private int masterReduceAmount = -1;

	public ContractPenaltyInfoVo getContractPenaltyInfoVo() {
		return contractPenaltyInfoVo;
	}

	public boolean isValidate() {
		return isValidate;
	}

	public void setContractPenaltyInfoVo(
			ContractPenaltyInfoVo contractPenaltyInfoVo) {
		this.contractPenaltyInfoVo = contractPenaltyInfoVo;
	}

	public void setValidate(boolean isValidate) {
		this.isValidate = isValidate;
	}

	public boolean isInvalidChannel() {
		return invalidChannel;
	}

	public void setInvalidChannel(boolean invalidChannel) {
		this.invalidChannel = invalidChannel;
	}

	public boolean isInvalidContract() {
		return invalidContract;
	}

	public void setInvalidContract(boolean invalidContract) {
		this.invalidContract = invalidContract;
	}

	public boolean isHaveFutureTask() {
		return isHaveFutureTask;
	}

	public void setHaveFutureTask(boolean isHaveFutureTask) {
		this.isHaveFutureTask = isHaveFutureTask;
	}

	public boolean isInvalidChannelForSpecificPromotion() {
		return invalidChannelForSpecificPromotion;
	}

	public void setInvalidChannelForSpecificPromotion(
			boolean invalidChannelForSpecificPromotion) {
		this.invalidChannelForSpecificPromotion = invalidChannelForSpecificPromotion;
	}

	public String getChannelDetails() {
		return channelDetails;
	}

	public void setChannelDetails(String channelDetails) {
		this.channelDetails = channelDetails;
	}
	public boolean isInvalidChannelDueDate() {
		return invalidChannelDueDate;
	}
	public void setInvalidChannelDueDate(boolean invalidChannelDueDate) {
		this.invalidChannelDueDate = invalidChannelDueDate;
	}
	public boolean iscase223() {
		return case223;
	}
	public void setcase223(boolean case223) {
		this.case223 = case223;
	}

	public int getPricePlanLimit() {
		return pricePlanLimit;
	}

	public void setPricePlanLimit(int pricePlanLimit) {
		this.pricePlanLimit = pricePlanLimit;
	}
	
	/**
	 * @return errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage the error message to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
     * @return the availablePricePlan
     */
    public SrvAgrInfoVo[] getAvailablePricePlan() {
        return availablePricePlan;
    }

    /**
     * @param availablePricePlan the availablePricePlan to set
     */
    public void setAvailablePricePlan(SrvAgrInfoVo[] availablePricePlan) {
        this.availablePricePlan = availablePricePlan;
    }
    
	public int getMasterReduceAmount() {
		return masterReduceAmount;
	}

	public void setMasterReduceAmount(int masterReduceAmount) {
		this.masterReduceAmount = masterReduceAmount;
	}

}

/*
 * Holds the validation result for one price plan: an error message, contract and penalty details,
 * the offer to remove, the offer to add and a list of alternate discount offers.
 * VasPricePlanValidateStatusVo keeps an array of these in its validationInfo field.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * It holds the data related to VasPrice Plan Validation Info. 
 *
 */
public class VasPricePlanValidateInfoVo implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	public VasPricePlanValidateInfoVo() {
		super();
	}
	
	private String errMsg;
	private ContractInfoVo contractInfo;
	private PenaltyInfoVo penaltyInfo;
	/**
	 * removeOffer and addOffer are separate references set independently; nothing here requires
	 * both to be set or checks that they differ.
	 */
	private SrvAgrInfoVo removeOffer;
	private SrvAgrInfoVo addOffer;
	
	
	/** The alternate offers for nonPrepaidment customer
	 **/
	private SrvAgrInfoVo[] nonPrepaidmentDiscountOfferList;
	

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public ContractInfoVo getContractInfo() {
		return contractInfo;
	}

	public void setContractInfo(ContractInfoVo contractInfo) {
		this.contractInfo = contractInfo;
	}

	public SrvAgrInfoVo getRemoveOffer() {
		return removeOffer;
	}

	public void setRemoveOffer(SrvAgrInfoVo removeOffer) {
		this.removeOffer = removeOffer;
	}

	public SrvAgrInfoVo getAddOffer() {
		return addOffer;
	}

	public void setAddOffer(SrvAgrInfoVo addOffer) {
		this.addOffer = addOffer;
	}

	public PenaltyInfoVo getPenaltyInfo() {
		return penaltyInfo;
	}

	public void setPenaltyInfo(PenaltyInfoVo penaltyInfo) {
		this.penaltyInfo = penaltyInfo;
	}

	public void setNonPrepaidmentDiscountOfferList(
			SrvAgrInfoVo[] nonPrepaidmentDiscountOfferList) {
		this.nonPrepaidmentDiscountOfferList = nonPrepaidmentDiscountOfferList;
	}

	/**
	 * Returns the same array the setter stored, so changing its elements changes what this object
	 * holds.
	 */
	public SrvAgrInfoVo[] getNonPrepaidmentDiscountOfferList() {
		return nonPrepaidmentDiscountOfferList;
	}

}

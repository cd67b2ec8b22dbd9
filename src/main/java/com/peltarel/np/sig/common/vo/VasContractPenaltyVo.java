package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to VAS Contract Penalty. 
 * 
 */
public class VasContractPenaltyVo implements Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    /**
     * The three dates are kept as strings, so nothing here enforces a format or checks that the
     * start comes before the end. Comparing them as text orders them correctly only when both use
     * the same fixed-width, year-first layout.
     */
    private String contractStartDate;

    private String contractEndDate;

    private String applyDate;

    private String dealerCode;

    /**
     * This offerId is a String, unlike the long offerId in UnbilledChargeDetailsVo, so values
     * moved between the two need converting. dummyOfferId is a separate string with no link
     * enforced to offerId.
     */
    private String offerId;

    private String offerName;	

    /**
     * Defaults to 0 when never set.
     */
    private byte serviceType;

    private String dummyOfferId;

    public String getOfferName() {
		return offerName;
	}

	public void setOfferName(String offerName) {
		this.offerName = offerName;
	}

	public String getDummyOfferId() {
		return dummyOfferId;
	}

	public void setDummyOfferId(String dummyOfferId) {
		this.dummyOfferId = dummyOfferId;
	}

	/**
     * @return the contractStartDate
     */
    public String getContractStartDate() {
        return contractStartDate;
    }

    /**
     * @param contractStartDate
     *            the contractStartDate to set
     */
    public void setContractStartDate(String contractStartDate) {
        this.contractStartDate = contractStartDate;
    }

    /**
     * @return the contractEndDate
     */
    public String getContractEndDate() {
        return contractEndDate;
    }

    /**
     * @param contractEndDate
     *            the contractEndDate to set
     */
    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    /**
     * @return the applyDate
     */
    public String getApplyDate() {
        return applyDate;
    }

    /**
     * @param applyDate
     *            the applyDate to set
     */
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    /**
     * @return the dealerCode
     */
    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * @param dealerCode
     *            the dealerCode to set
     */
    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * @return the offerId
     */
    public String getOfferId() {
        return offerId;
    }

    /**
     * @param offerId
     *            the offerId to set
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    /**
     * @return the serviceType
     */
    public byte getServiceType() {
        return serviceType;
    }

    /**
     * @param serviceType
     *            the serviceType to set
     */
    public void setServiceType(byte serviceType) {
        this.serviceType = serviceType;
    }

}

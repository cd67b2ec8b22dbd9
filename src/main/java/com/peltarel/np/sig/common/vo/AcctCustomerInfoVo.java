package com.peltarel.np.sig.common.vo;

/**
 * Data value object for CRM AcctCustomer Info.
 * 
 *
 */
public class AcctCustomerInfoVo {
    /**
     * Unlike the other value objects here, this class is not Serializable, so Java serialization
     * of any object graph that contains it fails.
     */
    private String accountId;
    private CustomerInfoVo[] customerInfo;
	/**
	 * @return the accountId
	 */
	public String getAccountId() {
		return this.accountId;
	}
	/**
	 * @return the customerInfo
	 */
	public CustomerInfoVo[] getCustomerInfo() {
		// Returns the stored array itself, not a copy, so changes to its elements show through in
		// this object.
		return this.customerInfo;
	}
	/**
	 * @param pAccountId the accountId to set
	 */
	public void setAccountId(String pAccountId) {
		this.accountId = pAccountId;
	}
	/**
	 * @param pCustomerInfo the customerInfo to set
	 */
	public void setCustomerInfo(CustomerInfoVo[] pCustomerInfo) {
		customerInfo = pCustomerInfo;
	}
	
}

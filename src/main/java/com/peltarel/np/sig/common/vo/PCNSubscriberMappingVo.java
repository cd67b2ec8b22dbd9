package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Groups the customer, account, BenIdVo and PcnIdVo ids with pay channel details for one mapping.
 * Every field may be null, and none is checked.
 */
public class PCNSubscriberMappingVo implements Cloneable, Serializable {
	
	private CustomerIdVo customerIdVo;
	private AccountIdVo  accountIdVo;
	private BenIdVo      benIdVo;
	private String 		 benDescription;
	private PcnIdVo       pcnIdVo;
	private PayChannelDescriptionInfoVo payChannelDescriptionInfoVo;
	/**
	 * A free-form string with no check against any fixed set of categories.
	 */
	private String       paymentCategory;	
	private PayChannelStatusInfoVo payChannelStatusInfoVo;
	/**
	 * Stored and returned as the same array reference, so a caller editing the array changes this
	 * object's contents.
	 */
	private CM9SubOrAgrIdAndLevelInfoVo[] cm9SubOrAgrIdAndLevelInfoVo;
	
    static final long serialVersionUID = 1L;

	/**
	 * @return Returns the customerIdVo.
	 */
	public CustomerIdVo getCustomerIdVo() {
		return customerIdVo;
	}
	/**
	 * @param customerIdVo The customerIdVo to set.
	 */
	public void setCustomerIdVo(CustomerIdVo customerIdVo) {
		this.customerIdVo = customerIdVo;
	}
	/**
	 * @return Returns the accountIdVo.
	 */
	public AccountIdVo getAccountIdVo() {
		return accountIdVo;
	}
	/**
	 * @param accountIdVo The accountIdVo to set.
	 */
	public void setAccountIdVo(AccountIdVo accountIdVo) {
		this.accountIdVo = accountIdVo;
	}
	/**
	 * @return Returns the benIdVo.
	 */
	public BenIdVo getBenIdVo() {
		return benIdVo;
	}
	/**
	 * @param benIdVo The benIdVo to set.
	 */
	public void setBenIdVo(BenIdVo benIdVo) {
		this.benIdVo = benIdVo;
	}
	/**
	 * @return Returns the benDescription.
	 */
	public String getBenDescription() {
		return benDescription;
	}
	/**
	 * @param benDescription The benDescription to set.
	 */
	public void setBenDescription(String benDescription) {
		this.benDescription = benDescription;
	}
	/**
	 * @return Returns the pcnIdVo.
	 */
	public PcnIdVo getPcnIdVo() {
		return pcnIdVo;
	}
	/**
	 * @param pcnIdVo The pcnIdVo to set.
	 */
	public void setPcnIdVo(PcnIdVo pcnIdVo) {
		this.pcnIdVo = pcnIdVo;
	}
	/**
	 * @return Returns the payChannelDescriptionInfoVo.
	 */
	public PayChannelDescriptionInfoVo getPayChannelDescriptionInfoVo() {
		return payChannelDescriptionInfoVo;
	}
	/**
	 * @param payChannelDescriptionInfoVo The payChannelDescriptionInfoVo to set.
	 */
	public void setPayChannelDescriptionInfoVo(
			PayChannelDescriptionInfoVo payChannelDescriptionInfoVo) {
		this.payChannelDescriptionInfoVo = payChannelDescriptionInfoVo;
	}
	/**
	 * @return Returns the paymentCategory.
	 */
	public String getPaymentCategory() {
		return paymentCategory;
	}
	/**
	 * @param paymentCategory The paymentCategory to set.
	 */
	public void setPaymentCategory(String paymentCategory) {
		this.paymentCategory = paymentCategory;
	}
	/**
	 * @return Returns the payChannelStatusInfoVo.
	 */
	public PayChannelStatusInfoVo getPayChannelStatusInfoVo() {
		return payChannelStatusInfoVo;
	}
	/**
	 * @param payChannelStatusInfoVo The payChannelStatusInfoVo to set.
	 */
	public void setPayChannelStatusInfoVo(
			PayChannelStatusInfoVo payChannelStatusInfoVo) {
		this.payChannelStatusInfoVo = payChannelStatusInfoVo;
	}
	/**
	 * @return Returns the cm9SubOrAgrIdAndLevelInfoVo.
	 */
	public CM9SubOrAgrIdAndLevelInfoVo[] getCM9SubOrAgrIdAndLevelInfoVo() {
		// The accessor names start with CM9 in capitals, so bean tools name the property
		// CM9SubOrAgrIdAndLevelInfoVo, not cm9SubOrAgrIdAndLevelInfoVo.
		return cm9SubOrAgrIdAndLevelInfoVo;
	}
	/**
	 * @param cm9SubOrAgrIdAndLevelInfoVo The cm9SubOrAgrIdAndLevelInfoVo to set.
	 */
	public void setCM9SubOrAgrIdAndLevelInfoVo(
			CM9SubOrAgrIdAndLevelInfoVo[] cm9SubOrAgrIdAndLevelInfoVo) {
		this.cm9SubOrAgrIdAndLevelInfoVo = cm9SubOrAgrIdAndLevelInfoVo;
	}
}

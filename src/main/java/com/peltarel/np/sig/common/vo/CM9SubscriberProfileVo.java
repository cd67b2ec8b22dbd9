/*
 * Aggregates one subscriber's profile from six separately built parts: customer, CM9 subscriber,
 * PCN, BEN, account and SIM details. Each part is stored by reference through its own setter, and
 * any part left unset reads null. Callers should check for null before chaining into a part, as in
 * getBenInfoVo().getEmail(). Serializing the profile writes every non-null part, which requires
 * each of them to be Serializable.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CM9SubscriberProfileVo implements Cloneable, Serializable {
	private CustomerInfoVo customerInfoVo;

	private CM9SubscriberInfoVo cm9SubscriberInfoVo;

	private PcnInfoVo pcnInfoVo;

	private BenInfoVo benInfoVo;

	private AccountInfoVo accountInfoVo;

	private SimDetailsVo simDetailsVo;

	static final long serialVersionUID = 1L;

	public CustomerInfoVo getCustomerInfoVo() {
		return customerInfoVo;
	}

	public void setCustomerInfoVo(CustomerInfoVo customerInfoVo) {
		this.customerInfoVo = customerInfoVo;
	}

	public CM9SubscriberInfoVo getCM9SubscriberInfoVo() {
		return cm9SubscriberInfoVo;
	}

	public void setCM9SubscriberInfoVo(
			CM9SubscriberInfoVo cm9SubscriberInfoVo) {
		this.cm9SubscriberInfoVo = cm9SubscriberInfoVo;
	}

	public PcnInfoVo getPcnInfoVo() {
		return pcnInfoVo;
	}

	public void setPcnInfoVo(PcnInfoVo pcnInfoVo) {
		this.pcnInfoVo = pcnInfoVo;
	}

	public BenInfoVo getBenInfoVo() {
		return benInfoVo;
	}

	public void setBenInfoVo(BenInfoVo benInfoVo) {
		this.benInfoVo = benInfoVo;
	}

	public AccountInfoVo getAccountInfoVo() {
		return accountInfoVo;
	}

	public void setAccountInfoVo(AccountInfoVo accountInfoVo) {
		this.accountInfoVo = accountInfoVo;
	}

	public SimDetailsVo getSimDetailsVo() {
		return simDetailsVo;
	}

	public void setSimDetailsVo(SimDetailsVo simDetailsVo) {
		this.simDetailsVo = simDetailsVo;
	}
}

/*
 * Bundles a boolean check result with a SubscriberIdVo and a ContractInfoVo, each read and written
 * by its own accessor.
 */
package com.peltarel.np.sig.common.vo;

public class SpecPromoCheckResultVo implements Cloneable, java.io.Serializable {

	private static final long serialVersionUID = 1L;
    /**
     * Starts false, and the two object fields start null, so an untouched instance reports false
     * with no subscriber or contract attached.
     */
    private boolean checkResult = false;
    private SubscriberIdVo subscriberIdVo = null;
    private ContractInfoVo contractInfoVo = null;
    
    
	public boolean isCheckResult() {
		return checkResult;
	}
	public void setCheckResult(boolean checkResult) {
		this.checkResult = checkResult;
	}
	public SubscriberIdVo getSubscriberIdVo() {
		return subscriberIdVo;
	}
	public void setSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		this.subscriberIdVo = subscriberIdVo;
	}
	public ContractInfoVo getContractInfoVo() {
		return contractInfoVo;
	}
	public void setContractInfoVo(ContractInfoVo contractInfoVo) {
		this.contractInfoVo = contractInfoVo;
	}

}

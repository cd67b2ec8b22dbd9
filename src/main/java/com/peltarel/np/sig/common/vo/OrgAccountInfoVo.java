package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OrgAccountInfoVo implements Cloneable, Serializable {
	
    static final long serialVersionUID = 1L;			

    /**
     * The account id string is kept apart from accountIdVo, and nothing here keeps the two in step
     * when either one is set.
     */
    private String arborAccountId;
	
	private AccountIdVo accountIdVo;
	private PcnIdVo pcnIdVo;
	
	  /**
		 * Set the account id.
		 * @param arborAccountId The account id to set.
		 */
		public void setArborAccountId(String arborAccountId) {
			this.arborAccountId = arborAccountId;
		}

	

		/**
		 * get the account id.
		 * @return Returns the account id.
		 */
		public String getArborAccountId() {
			return arborAccountId;
		}

	

	public void setAccountIdVo(AccountIdVo aAccountIdVo) {
		this.accountIdVo = aAccountIdVo;
	}

	public AccountIdVo getAccountIdVo() {
		return this.accountIdVo;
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


}

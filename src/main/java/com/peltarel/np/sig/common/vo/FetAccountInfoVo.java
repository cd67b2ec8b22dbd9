/*
 * Bundles an AccountInfoVo, a BenInfoVo and a PcnInfoVo for one account; DefaultFetAccountsVo
 * holds three of these. Each part is stored by reference and is null until set, so the getters
 * return the same objects that were passed in, not copies.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class FetAccountInfoVo implements Cloneable,Serializable {	

	static final long serialVersionUID = 1L;
	
	private AccountInfoVo accountInfoVo;
	private BenInfoVo benInfoVo;
	private PcnInfoVo pcnInfoVo;
	
	public FetAccountInfoVo()
	{
		
	}

	public AccountInfoVo getAccountInfoVo() {
		return accountInfoVo;
	}

	public void setAccountInfoVo(AccountInfoVo accountInfoVo) {
		this.accountInfoVo = accountInfoVo;
	}

	public BenInfoVo getBenInfoVo() {
		return benInfoVo;
	}

	public void setBenInfoVo(BenInfoVo benInfoVo) {
		this.benInfoVo = benInfoVo;
	}

	public PcnInfoVo getPcnInfoVo() {
		return pcnInfoVo;
	}

	public void setPcnInfoVo(PcnInfoVo pcnInfoVo) {
		this.pcnInfoVo = pcnInfoVo;
	}
}

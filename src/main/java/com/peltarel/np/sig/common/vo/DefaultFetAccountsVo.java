/*
 * Groups three FetAccountInfoVo holders under the rc, uc and oc prefixes, each set and fetched
 * separately. The constructor creates none of them, so all three read as null until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class DefaultFetAccountsVo implements Cloneable,Serializable {

	static final long serialVersionUID = 1L;
	
	/**
	 * The setters store the passed reference itself, so later changes to that FetAccountInfoVo
	 * show through this holder.
	 */
	private FetAccountInfoVo rcFetAccountVo;
	
	private FetAccountInfoVo ucFetAccountVo;
	
	private FetAccountInfoVo ocFetAccountVo;
	
	public DefaultFetAccountsVo()
	{
		
	}

	public FetAccountInfoVo getRcFetAccountVo() {
		return rcFetAccountVo;
	}

	public void setRcFetAccountVo(FetAccountInfoVo rcFetAccountVo) {
		this.rcFetAccountVo = rcFetAccountVo;
	}

	public FetAccountInfoVo getOcFetAccountVo() {
		return ocFetAccountVo;
	}

	public void setOcFetAccountVo(FetAccountInfoVo ocFetAccountVo) {
		this.ocFetAccountVo = ocFetAccountVo;
	}

	public FetAccountInfoVo getUcFetAccountVo() {
		return ucFetAccountVo;
	}

	public void setUcFetAccountVo(FetAccountInfoVo ucFetAccountVo) {
		this.ucFetAccountVo = ucFetAccountVo;
	}
	
}

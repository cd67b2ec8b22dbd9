package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Holds only an operator id. An unset id reads as 0, the same as a real id of 0.
 */
public class OperatorIdInfoVo implements Cloneable, Serializable {	
	
    static final long serialVersionUID = 1L;
	/**
	 * The Operator Id
	 */
	private int operatorId;


    
	/**
	 * @return Returns the operatorId.
	 */
	public int getOperatorId() {
		return operatorId;
	}
	/**
	 * @param operatorId The operatorId to set.
	 */
	public void setOperatorId(int operatorId) {
		this.operatorId = operatorId;
	}

	

}

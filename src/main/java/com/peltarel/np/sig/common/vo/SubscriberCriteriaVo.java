/*
 * Holds two subscriber search criteria, an int named arpb and a last contract end date, each with
 * its own getter and setter.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class SubscriberCriteriaVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;
	
	public SubscriberCriteriaVo(){
		
	}
	/**
	 * Starts at -1 rather than 0, so a new instance reports -1 until setArpb is called.
	 */
	int arpb = -1;
	Date lastContractEndDate;
	
	public int getArpb() {
		return arpb;
	}
	public void setArpb(int arpb) {
		this.arpb = arpb;
	}
	public Date getLastContractEndDate() {
		return lastContractEndDate;
	}
	public void setLastContractEndDate(Date lastContractEndDate) {
		this.lastContractEndDate = lastContractEndDate;
	}
	
	

}

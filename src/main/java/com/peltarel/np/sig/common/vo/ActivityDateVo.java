/*
 * Holds one activity date for serialization; the setter stores the caller's Date object itself and
 * the getter returns that same object.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ActivityDateVo implements Cloneable, Serializable {

	static final long serialVersionUID = 1L;	
	private Date activityDate;
	
	public Date getActivityDate() {
		return activityDate;
	}

	/**
	 * @param pDate
	 */
	public void setActivityDate(Date pDate) {
		activityDate = pDate;
	}		
}

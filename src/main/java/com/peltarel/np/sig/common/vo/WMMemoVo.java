/*
 * Carries one memo event as mutable fields, each set and read through a matching setter and getter
 * with no validation, ordering or shared state between them.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class WMMemoVo implements Cloneable, Serializable {
	
	/**
	 * Explicit version ID, so serialization checks against this value rather than one computed
	 * from the class shape.
	 */
	static final long serialVersionUID=1L ;
	
	/**
	 * Every field starts as null or 0 until its setter runs, so readers must handle unset values.
	 */
	private String loginID = null;
	
	private long eventType = 0L;
	
	private String memo = null;
	
	private String subject = null;
	
	private long eventStatus = 0L;
	
	private String taskID = null;
	
	private Date eventCreateDate = null;
	
	private String subscriberType = null;
	
	public WMMemoVo(){}

	public String getLoginID() {
		return loginID;
	}

	public void setLoginID(String loginID) {
		this.loginID = loginID;
	}

	public long getEventType() {
		return eventType;
	}

	public void setEventType(long eventType) {
		this.eventType = eventType;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
	
	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public long getEventStatus() {
		return eventStatus;
	}

	public void setEventStatus(long eventStatus) {
		this.eventStatus = eventStatus;
	}

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public Date getEventCreateDate() {
		return eventCreateDate;
	}

	/**
	 * Stores the caller's Date object itself, so later changes to that object show through
	 * getEventCreateDate.
	 */
	public void setEventCreateDate(Date eventCreateDate) {
		this.eventCreateDate = eventCreateDate;
	}
	
	public String getSubscriberType() {
		return subscriberType;
	}

	public void setSubscriberType(String subscriberType) {
		this.subscriberType = subscriberType;
	}
	
	
}

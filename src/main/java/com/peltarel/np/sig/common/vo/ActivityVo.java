package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Contains data on the structure of Activity related data between the client
 * and SIG
 * 
 *
 */
public class ActivityVo implements Cloneable , Serializable
{
	static final long serialVersionUID = 1L;	
	/**
	 * Text fields start as "NA", so an unset field reads back as "NA", never null.
	 */
	private String activityReason = "NA";
	private String userText = "NA";
	private String waiveReason = "NA";
	/**
	 * Starts at this fixed non-zero value, so a PCN that was never set reads back as this number
	 * rather than 0.
	 */
	private int activityPcn = -1061109568;
	private byte waiveIndicator = (byte)84;//default Indicator to 'T'
	
	
	public int getActivityPcn() {
		return activityPcn;
	}
	
	public String getActivityReason() {
		return activityReason;
	}

	public String getUserText() {
		return userText;
	}
	
	/**
	 * Returned as a raw byte, not a char, so callers compare it against character codes.
	 */
	public byte getWaiveIndicator() {
		return waiveIndicator;
	}
	
	public String getWaiveReason() {
		return waiveReason;
	}
		
	
	/**
	 * @param pActivityPcn
	 */
	public void setActivityPcn(int pActivityPcn) {
		activityPcn = pActivityPcn;
	}

	/**
	 * @param pActivityReason
	 */
	public void setActivityReason(String pActivityReason) {
		activityReason = pActivityReason;
	}

	/**
	 * @param pUserText
	 */
	public void setUserText(String pUserText) {
		userText = pUserText;
	}		
	
	/**
	 * @param pWaiveIndicator
	 */
	public void setWaiveIndicator(byte pWaiveIndicator) {
		waiveIndicator = pWaiveIndicator;
	}		
	
	/**
	 * @param pWaiveReason
	 */
	public void setWaiveReason(String pWaiveReason) {
		waiveReason = pWaiveReason;
	}		
	
}

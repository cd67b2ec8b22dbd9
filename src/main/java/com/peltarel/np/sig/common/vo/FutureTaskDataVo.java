/*
 * Describes a scheduled task. Identity and timing values are held in fields, and a Hashtable,
 * futureTaskData, backs three keyed properties: BizFuncName, FTIdentifiers and ChannelInputs.
 * Those three accessors read and write entries of that table rather than fields, so
 * setFutureTaskData must be called with a non-null table first; until then each of those getters
 * returns null and each of those setters does nothing. Replacing the table through
 * setFutureTaskData also replaces those three values.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

public class FutureTaskDataVo implements Cloneable,Serializable {

  static final long serialVersionUID = 1L;

  private String instanceId;
  /**
   * A raw Hashtable whose values are cast on read, so an entry of the wrong type under one of the
   * three keys makes its getter throw ClassCastException. The table is shared by reference with
   * whoever passed it in.
   */
  private Hashtable futureTaskData;
  private String userName;
  private String channelId;
  private String requestedAPI;
  private Date updatedDate;
  private Date scheduledOn;
  private Date createdOn;
  /**
   * An int, so it reads as 0 until set.
   */
  private int taskId;
  private String statusCode;
  private String reasonCode;

  public String getReasonCode() {
	return reasonCode;
}

public void setReasonCode(String reasonCode) {
	this.reasonCode = reasonCode;
}

public String getStatusCode() {
	return statusCode;
}

public void setStatusCode(String statusCode) {
	this.statusCode = statusCode;
}

public FutureTaskDataVo()
  {
	
  }
  
  
public String getBizFuncName() {	  
	if(futureTaskData!=null) {
		return (String)futureTaskData.get("BizFuncName");
	}
	return null;	
}



/**
 * Hashtable.put rejects null, so passing null here throws NullPointerException once a table is
 * set; this setter cannot be used to clear the entry.
 */
public void setBizFuncName(String bizFuncName) {	
	if(futureTaskData!=null) {
		futureTaskData.put("BizFuncName", bizFuncName);
	}
}



public Hashtable getFTIdentifiers() {
	if(futureTaskData!=null) {
		return (Hashtable)futureTaskData.get("FTIdentifiers");
	}
	return null;		
}



public void setFTIdentifiers(Hashtable ftIdentifiers) {
	if(futureTaskData!=null) {
		futureTaskData.put("FTIdentifiers", ftIdentifiers);
	}
}



public ArrayList getChannelInputs() {
	if(futureTaskData!=null) {
		return (ArrayList)futureTaskData.get("ChannelInputs");
	}
	return null;	
}



public void setChannelInputs(ArrayList channelInputs) {
	if(futureTaskData!=null) {
		futureTaskData.put("ChannelInputs", channelInputs);
	}
}



public String getInstanceId() {
  return instanceId;
}

public Hashtable getFutureTaskData() {
  return this.futureTaskData;
}

public String getUserName() {
  return this.userName;
}

public String getChannelId() {
  return this.channelId;
}

public String getRequestedAPI() {
  return this.requestedAPI;
}

public Date getUpdatedDate() {
  return updatedDate;
}

public Date getScheduledOn() {
  return scheduledOn;
}

public Date getCreatedOn() {
  return createdOn;
}

public int getTaskId() {
  return taskId;
}

public void setInstanceId(String instanceId) {
  this.instanceId = instanceId;
}

public void setFutureTaskData(Hashtable futureTaskData) {
  this.futureTaskData = futureTaskData;
}

public void setUserName(String userName) {
  this.userName = userName;
}

public void setChannelId(String channelId) {
  this.channelId = channelId;
}

public void setRequestedAPI(String requestedAPI) {
  this.requestedAPI = requestedAPI;
}

public void setUpdatedDate(Date updatedDate) {
  this.updatedDate = updatedDate;
}

public void setScheduledOn(Date scheduledOn) {
  this.scheduledOn = scheduledOn;
}

public void setCreatedOn(Date createdOn) {
  this.createdOn = createdOn;
}

public void setTaskId(int taskId) {
  this.taskId = taskId;
}

}

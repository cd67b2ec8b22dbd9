/*
 * Describes one organizational unit: its id object, name, description, int type, last update time
 * and linked account info. Each field is set and read on its own, with no validation or default
 * beyond the Java zero and null values.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OrgUnitInfoVo implements Cloneable, Serializable {
	private OrgUnitIdVo   ouId;
    static final long   serialVersionUID = 1L;	
	private String      name;
	private String      description;
	private int type; 
	private java.util.Date updateTime;
	private OrgAccountInfoVo orgAccountInfoVo;
	
	
	 /**
	  * Keeps the id object by reference. It is read back only through getOUId, whose uppercase
	  * name matches this setter.
	  */
	 public void setOUId(OrgUnitIdVo _ouId) {  
		ouId = _ouId; 
	 }
	 
	 /**
      *  orgunit name
      */
	 public void setName(String _name) {  
		 name = _name; 
	 }
	 
	 public String getName() {  
		 return name; 
	 }
	 
	 /**
      *  description
      */
	 public void setDescription(String _description) {  
		 description = _description; 
	 }
	 
	 public String getDescription() {  
		 return description; 
	 }

	 public void setType(int _type) {  
		 this.type = _type; 
	 }
	 
	 public int getType() {  
		 return this.type; 
	 }
	 
	 /**
	  * The Date is stored as given, not copied, so later changes to the caller's Date show here.
	  */
	 public void setUpdateTime(java.util.Date _updateTimeStamp) {  
		 this.updateTime = _updateTimeStamp; 
	 }

	 public java.util.Date getUpdateTime() {  
		 return this.updateTime; 
	 }
	 
	 public OrgUnitIdVo getOUId() {
		 return ouId;
	 }
	 

	/**
	 * @return Returns the orgAccountInfoVo.
	 */
	public OrgAccountInfoVo getOrgAccountInfoVo() {
		return orgAccountInfoVo;
	}
	/**
	 * @param orgAccountInfoVo The orgAccountInfoVo to set.
	 */
	public void setOrgAccountInfoVo(OrgAccountInfoVo orgAccountInfoVo) {
		// Stores the account info object by reference, so changes made through either holder are
		// seen by both.
		this.orgAccountInfoVo = orgAccountInfoVo;
	} 
}

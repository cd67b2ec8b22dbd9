/*
 * Carries one row of a subscriber search as plain fields: customer id and type, two name and
 * address pairs, link type, business entity id, subscriber id, status and status date, subscriber
 * type, one resource with its type, value and effective and expiry dates, the primary resource,
 * and the price plan. Each setter stores its argument unchanged and each getter returns it, with
 * no checks or conversions.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class SubsSearchResultVo implements Cloneable, Serializable {

	private int customerId;
	/**
	 * Held as a byte, so the range is -128 to 127; a caller passing (byte) 200 stores -56. The
	 * same holds for linkType and subscriberStatus.
	 */
	private byte customerType;
	/**
	 * An explicit fixed value, so the serialized form keeps the same identifier when fields are
	 * added or removed.
	 */
	static final long serialVersionUID = 1L;
	private String name1;
	private String address1;
	private byte linkType;
	private int businessEntityId;
	private int subscriberId;
	private byte subscriberStatus;
	private Date subscriberStatusDate;
	private String subscriberType;
	private String resourceType;
	private String resourceValue;
	private String pricePlan;
	private Date resourceEffDate;
	private Date resourceExpDate;
	private String primaryResourceType;
	private String name2;
	private String address2;
	private String primaryResourceValue;
	
	/**
	 * Leaves every field at its Java default: 0 for the int and byte fields, null for the strings
	 * and dates.
	 */
	public SubsSearchResultVo() {
	}
	
	public void setCustomerId(int custId){
		this.customerId = custId;
	}
	
	public int getCustomerId(){
		return this.customerId;
	}
	
	public void setCustomerType(byte custType){
		this.customerType = custType;
	}
	
	public byte getCustomerType(){
		return this.customerType;
	}
	
	public void setName1(String name1) {
	    this.name1 = name1;
	}
	
	public String getName1() {
	    return this.name1;
	}
	
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	
	public String getAddress1() {
		return this.address1;
	}

	public void setLinkType(byte linkType){
		this.linkType = linkType;
	}
	
	public byte getLinkType(){
		return this.linkType;
	}
	
	public void setBusinessEntityId(int businessEntityId) {
		this.businessEntityId = businessEntityId;
	}
	
	public int getBusinessEntityId() {
		return this.businessEntityId;
	}
	
	public void setSubscriberId(int subscriberNo) {
		this.subscriberId = subscriberNo;
	}
	
	public int getSubscriberId() {
		return this.subscriberId; 
	}
	
	public void setSubscriberStatus(byte subsStatus) {
		this.subscriberStatus = subsStatus;
	}

	public byte getSubscriberStatus() {
		return this.subscriberStatus;
	}
	
	/**
	 * The Date reference is stored as given, so later changes the caller makes to that Date object
	 * show through the getter.
	 */
	public void setSubscriberStatusDate(Date subsStatusDate) {
		this.subscriberStatusDate = subsStatusDate;
	}

	public Date getSubscriberStatusDate() {
		return this.subscriberStatusDate;
	}
	
	public void setSubscriberType(String subsType) {
		this.subscriberType = subsType;
	}
	
	public String getSubscriberType() {
		return this.subscriberType;
	}
	
	public String getResourceType() {
		return resourceType;
	}
	
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceValue() {
		return resourceValue;
	}

	public void setResourceValue(String resourceValue) {
		this.resourceValue = resourceValue;
	}
	
	/**
	 * Writes the same field as setPriceplan below, so either spelling works. getPriceplan is the
	 * only method that reads the value.
	 */
	public void setPricePlan(String pricePlan) {
		this.pricePlan = pricePlan;
	}

	public String getPriceplan() {
		return this.pricePlan;
	}

	public void setPriceplan(String pricePlan) {
		this.pricePlan = pricePlan;
	}

	public void setResourceEffDate(Date resourceEffDate) {
		this.resourceEffDate = resourceEffDate;
	}

	public Date getResourceEffDate() {
		return this.resourceEffDate;
	}

	public void setResourceExpDate(Date resourceExpDate) {
		this.resourceExpDate = resourceExpDate;
	}

	public Date getResourceExpDate() {
		return this.resourceExpDate;
	}
	
	public void setPrimaryResourceType(String primaryResourceType) {
		this.primaryResourceType = primaryResourceType;
	}

	public String getPrimaryResourceType() {
		return this.primaryResourceType;
	}

	public void setPrimaryResourceValue(String primaryResourceValue) {
		this.primaryResourceValue = primaryResourceValue;
	}

	public String getPrimaryResourceValue() {
		return this.primaryResourceValue;
	}
	
	public void setName2(String name2) {
		this.name2 = name2;
	}
	
	public String getName2() {
		return this.name2;
	}
	
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	
	public String getAddress2() {
		return this.address2;
	}
}

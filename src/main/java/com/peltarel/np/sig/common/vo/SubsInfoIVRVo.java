package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is value object contains subscriber information
 * 
 */
public class SubsInfoIVRVo implements Cloneable, Serializable {

	/**
	 * Subscriber's subscriberActivationDate
	 */
	private Date subsActivationDt;
	/**
	 * Subscriber's rocId
	 */
	private String rocId;

	/**
	 * Fixed at 1 so added fields do not break deserialization. Changing it rejects all earlier
	 * streams.
	 */
	static final long serialVersionUID = 1L;

	/**
	 * Subscriber's nationality
	 */
	private String nationality;
	/**
	 * Subscriber's date of birth
	 */
	private String dob;
	/**
	 * Subscriber's type
	 */
	private SubscriberTypeVo type;
	/**
	 * Subscriber's beneficiaryId
	 */
	private BenIdVo benIdVo;

	/**
	 * Subscriber's subscriber Id vo
	 */
	private SubscriberIdVo subscriberIdVo;
	
	
	/**
	 * @return the benIdVo
	 */
	public BenIdVo getBenIdVo() {
		// Nested value objects are held by reference. Each setter keeps the caller's instance, so
		// a change made through either reference is seen by both.
		return benIdVo;
	}

	/**
	 * @return the dob
	 */
	public String getDob() {
		return dob;
	}
	
	/**
	 * @return the nationality
	 */
	public String getNationality() {
		return nationality;
	}

	/**
	 * @return the rocId
	 */
	public String getRocId() {
		return rocId;
	}

	/**
	 * @return the subsActivationDt
	 */
	public Date getSubsActivationDt() {
		// Returns the stored Date itself, not a copy, so a caller that modifies it changes this
		// subscriber's activation date.
		return subsActivationDt;
	}

	/**
	 * @return the type
	 */
	public SubscriberTypeVo getType() {
		return type;
	}

	/**
	 * @param benIdVo the benIdVo to set
	 */
	public void setBenIdVo(BenIdVo benIdVo) {
		this.benIdVo = benIdVo;
	}

	/**
	 * @param dob the dob to set
	 */
	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	/**
	 * @param rocId the rocId to set
	 */
	public void setRocId(String rocId) {
		this.rocId = rocId;
	}

	/**
	 * @param subsActivationDt
	 *            the subsActivationDt to set
	 */
	public void setSubsActivationDt(Date subsActivationDt) {
		this.subsActivationDt = subsActivationDt;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(SubscriberTypeVo type) {
		this.type = type;
	}

	/**
	 * @return the subscriberIdVo
	 */
	public SubscriberIdVo getSubscriberIdVo() {
		return subscriberIdVo;
	}

	/**
	 * @param subscriberIdVo the subscriberIdVo to set
	 */
	public void setSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		this.subscriberIdVo = subscriberIdVo;
	}
}

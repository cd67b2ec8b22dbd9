package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * The Class SubscriberGeneralInfoVo.<br/>
 * <br/>
 */
public class SubscriberGeneralInfoVo implements Cloneable, Serializable {

	/**
	 * These three fields have no javadoc; l9CorpInd is a byte (-128 to 127) and l9ChangePPCount an
	 * int that starts at 0.
	 */
	private String l9MigratedId;
	private byte l9CorpInd;
	private int l9ChangePPCount;
	/** The agent code. */
	private String agentCode;

	/** The Constant serialVersionUID. */
	static final long serialVersionUID = 1L;
/** The channel code. */
	
	private String channelCode;

	/** The effective date. */
	private Date effectiveDate;

	/** The dealer code. */
	private String dealerCode;

	
	/** The Act Waive Rason Code */
	private String actWaiveRsnCd;
	/** The primary resource type. */
	private String primResourceTp;

	/** The primary resource value. */
	private String primResourceVal;
	/**
	 * Not transient, so default Java serialization writes the password together with the other
	 * fields.
	 */
	private String password;

	/** The credit class. */
	private String creditClass;
	/**
	 * @return the first activation date
	 */
	public Date getFirstActivationDate() {
		// Returns a field declared further down; where a field is declared has no effect on these
		// accessors.
		return firstActivationDate;
	}


	/**
	 * @return the l9MigratedId
	 */
	public String getL9MigratedId() {
		return l9MigratedId;
	}


	/**
	 * @param migratedId the l9MigratedId to set
	 */
	public void setL9MigratedId(String migratedId) {
		// The parameter name differs from the field, which is why no "this." is needed.
		l9MigratedId = migratedId;
	}


	/**
	 * @return the l9CorpInd
	 */
	public byte getL9CorpInd() {
		return l9CorpInd;
	}


	/**
	 * @param corpInd the l9CorpInd to set
	 */
	public void setL9CorpInd(byte corpInd) {
		l9CorpInd = corpInd;
	}


	/**
	 * @return the l9ChangePPCount
	 */
	public int getL9ChangePPCount() {
		return l9ChangePPCount;
	}


	/**
	 * @param changePPCount the l9ChangePPCount to set
	 */
	public void setL9ChangePPCount(int changePPCount) {
		l9ChangePPCount = changePPCount;
	}


	/**
	 * Null until setFirstActivationDate is called; initActivationDate is a separate field with its
	 * own setter.
	 */
	private Date firstActivationDate;

	/** The init activation date. */
	private Date initActivationDate;

	/**
	 * Gets the act waive rsn cd.
	 * 
	 * @return the act waive rsn cd
	 */
	public String getActWaiveRsnCd() {
		return actWaiveRsnCd;
	}

	/**
	 * Gets the agent code.
	 * 
	 * @return the agent code
	 */
	public String getAgentCode() {
		return agentCode;
	}

	/**
	 * Gets the channel code.
	 * 
	 * @return the channel code
	 */
	public String getChannelCode() {
		return channelCode;
	}

	/**
	 * Gets the credit class.
	 * 
	 * @return the credit class
	 */
	public String getCreditClass() {
		return creditClass;
	}

	/**
	 * Gets the dealer code.
	 * 
	 * @return the dealer code
	 */
	public String getDealerCode() {
		return dealerCode;
	}

	/**
	 * Gets the effective date.
	 * 
	 * @return the effective date
	 */
	public Date getEffectiveDate() {
		return effectiveDate;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Gets the prim resource tp.
	 * 
	 * @return the prim resource tp
	 */
	public String getPrimResourceTp() {
		return primResourceTp;
	}

	/**
	 * Gets the prim resource val.
	 * 
	 * @return the prim resource val
	 */
	public String getPrimResourceVal() {
		return primResourceVal;
	}

	/**
	 * Gets the inits the activation date.
	 * 
	 * @return the inits the activation date
	 */
	public Date getInitActivationDate() {
		return initActivationDate;
	}

	/**
	 * Sets the act waive rsn cd.
	 * 
	 * @param actWaiveRsnCd
	 *            the new act waive rsn cd
	 */
	public void setActWaiveRsnCd(String actWaiveRsnCd) {
		this.actWaiveRsnCd = actWaiveRsnCd;
	}

	/**
	 * Sets the agent code.
	 * 
	 * @param agentCode
	 *            the new agent code
	 */
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	/**
	 * Sets the channel code.
	 * 
	 * @param channelCode
	 *            the new channel code
	 */
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * Sets the credit class.
	 * 
	 * @param creditClass
	 *            the new credit class
	 */
	public void setCreditClass(String creditClass) {
		this.creditClass = creditClass;
	}

	/**
	 * Sets the dealer code.
	 * 
	 * @param string
	 *            the new dealer code
	 */
	public void setDealerCode(String string) {
		// The parameter is named string but holds the dealer code.
		this.dealerCode = string;
	}

	/**
	 * Sets the effective date.
	 * 
	 * @param date
	 *            the new effective date
	 */
	public void setEffectiveDate(Date date) {
		// The Date is stored by reference, not copied, so later changes to the caller's Date show
		// here.
		this.effectiveDate = date;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Sets the prim resource tp.
	 * 
	 * @param primResourceTp
	 *            the new prim resource tp
	 */
	public void setPrimResourceTp(String primResourceTp) {
		this.primResourceTp = primResourceTp;
	}

	/**
	 * Sets the prim resource val.
	 * 
	 * @param primResourceVal
	 *            the new prim resource val
	 */
	public void setPrimResourceVal(String primResourceVal) {
		this.primResourceVal = primResourceVal;
	}

	/**
	 * Sets the inits the activation date.
	 * 
	 * @param initActivationDate
	 *            the new inits the activation date
	 */
	public void setInitActivationDate(Date initActivationDate) {
		this.initActivationDate = initActivationDate;
	}
	
	public void setFirstActivationDate(Date firstActivationDate) {
		   this.firstActivationDate = firstActivationDate;
		  }

}

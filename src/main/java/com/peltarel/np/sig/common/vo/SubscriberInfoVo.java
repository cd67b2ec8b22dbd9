package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The Class SubscriberInfoVo.<br/>
 * <br/>
 */
public class SubscriberInfoVo implements Cloneable, Serializable {

	 /** The Constant serialVersionUID. */
 	static final long serialVersionUID = 1L;
 	
 	/** The subscriber type vo. */
 	private SubscriberTypeVo subscriberTypeVo;
	
	/** The subscriber profile vo. */
	private SubscriberProfileVo subscriberProfileVo;
	
	/** The subr guardian profile vo. */
	private SubrGuardianProfileVo subrGuardianProfileVo;
	
	/** The subr agent profile vo. */
	private SubrAgentProfileVo subrAgentProfileVo;
	
	/** The subr add profile vo. */
	private SubrAddProfileVo subrAddProfileVo;
		
	/** The org unit id vo. */
	private OrgUnitIdVo orgUnitIdVo;
	
	/** The subscriber general info vo. */
	private SubscriberGeneralInfoVo subscriberGeneralInfoVo;
	
	/** The subscriber id vo. */
	private SubscriberIdVo subscriberIdVo;
	
	/** The business entity id vo. */
	private BusinessEntityIdVo businessEntityIdVo;
	
	/**
	 * Has no javadoc, unlike the other fields. Every nested Vo here is null until its setter runs.
	 * Default serialization writes each non-null one, so each must be Serializable at run time or
	 * writeObject throws NotSerializableException. There is no clone override, so Object.clone
	 * would share these nested objects between copies.
	 */
	private ExternalIdInfoVo externalIdInfoVo;

	/**
	 * Gets the business entity id vo.
	 * 
	 * @return the business entity id vo
	 */
	public BusinessEntityIdVo getBusinessEntityIdVo() {
		// Returns the stored object itself; changes made through it change this SubscriberInfoVo
		// too.
		return businessEntityIdVo;
	}

	/**
	 * Gets the subr add profile vo.
	 * 
	 * @return the subr add profile vo
	 */
	public SubrAddProfileVo getSubrAddProfileVo() {
		return subrAddProfileVo;
	}

	/**
	 * Gets the subr agent profile vo.
	 * 
	 * @return the subr agent profile vo
	 */
	public SubrAgentProfileVo getSubrAgentProfileVo() {
		return subrAgentProfileVo;
	}

	/**
	 * Gets the subr guardian profile vo.
	 * 
	 * @return the subr guardian profile vo
	 */
	public SubrGuardianProfileVo getSubrGuardianProfileVo() {
		return subrGuardianProfileVo;
	}

	/**
	 * Gets the subscriber profile vo.
	 * 
	 * @return the subscriber profile vo
	 */
	public SubscriberProfileVo getSubscriberProfileVo() {
		return subscriberProfileVo;
	}

	/**
	 * Gets the org unit id vo.
	 * 
	 * @return the org unit id vo
	 */
	public OrgUnitIdVo getOrgUnitIdVo() {
		return orgUnitIdVo;
	}

	/**
	 * Gets the subscriber general info vo.
	 * 
	 * @return the subscriber general info vo
	 */
	public SubscriberGeneralInfoVo getSubscriberGeneralInfoVo() {
		return subscriberGeneralInfoVo;
	}

	/**
	 * @return the subscriberTypeVo
	 */
	public SubscriberTypeVo getSubscriberTypeVo() {
		return subscriberTypeVo;
	}

	/**
	 * Sets the business entity id vo.
	 * 
	 * @param businessEntityIdVo
	 *            the new business entity id vo
	 */
	public void setBusinessEntityIdVo(BusinessEntityIdVo businessEntityIdVo) {
		this.businessEntityIdVo = businessEntityIdVo;
	}

	/**
	 * Sets the subr add profile vo.
	 * 
	 * @param subrAddProfileVo
	 *            the new subr add profile vo
	 */
	public void setSubrAddProfileVo(SubrAddProfileVo subrAddProfileVo) {
		this.subrAddProfileVo = subrAddProfileVo;
	}

	/**
	 * Sets the subr agent profile vo.
	 * 
	 * @param rAgentProfileVo
	 *            the new subr agent profile vo
	 */
	public void setSubrAgentProfileVo(SubrAgentProfileVo rAgentProfileVo) {
		// The parameter lacks the "sub" prefix of the field, so the assignment needs no "this.".
		subrAgentProfileVo = rAgentProfileVo;
	}

	/**
	 * Sets the subr guardian profile vo.
	 * 
	 * @param rGuardianProfileVo
	 *            the new subr guardian profile vo
	 */
	public void setSubrGuardianProfileVo(SubrGuardianProfileVo rGuardianProfileVo) {
		subrGuardianProfileVo = rGuardianProfileVo;
	}

	/**
	 * Sets the subscriber profile vo.
	 * 
	 * @param subscriberProfileVo
	 *            the new subscriber profile vo
	 */
	public void setSubscriberProfileVo(SubscriberProfileVo subscriberProfileVo) {
		this.subscriberProfileVo = subscriberProfileVo;
	}

	/**
	 * Sets the org unit id vo.
	 * 
	 * @param orgUnitIdVo
	 *            the new org unit id vo
	 */
	public void setOrgUnitIdVo(OrgUnitIdVo orgUnitIdVo) {
		this.orgUnitIdVo = orgUnitIdVo;
	}

	/**
	 * Sets the subscriber general info vo.
	 * 
	 * @param subscriberGeneralInfoVo
	 *            the new subscriber general info vo
	 */
	public void setSubscriberGeneralInfoVo(SubscriberGeneralInfoVo subscriberGeneralInfoVo) {
		// Keeps the caller's instance; no copy is taken.
		this.subscriberGeneralInfoVo = subscriberGeneralInfoVo;
	}

	/**
	 * Sets the subscriber id vo.
	 * 
	 * @param subscriberIdVo
	 *            the new subscriber id vo
	 */
	public void setSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		this.subscriberIdVo = subscriberIdVo;
	}

	/**
	 * @param subscriberType the subscriberTypeVo to set
	 */
	public void setSubscriberTypeVo(SubscriberTypeVo subscriberType) {
		this.subscriberTypeVo = subscriberType;
	}

	/**
	 * @return the subscriberIdVo
	 */
	public SubscriberIdVo getSubscriberIdVo() {
		// Declared after the setters, away from the other getters; the order has no effect.
		return subscriberIdVo;
	}

	/**
	 * @return the externalIdInfoVo
	 */
	public ExternalIdInfoVo getExternalIdInfoVo() {
		return externalIdInfoVo;
	}

	/**
	 * @param externalIdInfoVo the externalIdInfoVo to set
	 */
	public void setExternalIdInfoVo(ExternalIdInfoVo externalIdInfoVo) {
		this.externalIdInfoVo = externalIdInfoVo;
	}
}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**Servie Agreement information 
 * */
public class SrvAgrInfoVoK implements Cloneable, Serializable {
    
	/**
	 * Fixed at 1. Serialization compares only this value, so changing it rejects all older
	 * serialized forms.
	 */
	static final long serialVersionUID = 1L;
	
    /**
     * The accessors use upper-case prefixes such as getTMCode and getSPCode. Because their first
     * two letters are capitals, JavaBeans keeps the property names as TMCode and SPCode, not
     * tMCode and sPCode.
     */
    private String tMCode;
    private String sPCode;
    private String sNCode;
    private String tMName;
    private String sNName;
    private String sPName;
    private String pmId;
    private ParameterInfoVo[] parameters;

    /**
	 * @param TMCode the tMCode to set
	 */
	public void  setTMCode(String TMCode ) {
		tMCode = TMCode;
	}

	/**
	 * @return the TMCode
	 */
	public String  getTMCode() {
		return tMCode ;
	}

	/**
	 * @param SPCode the sPCode to set
	 */
	public void  setSPCode(String SPCode ) {
		sPCode = SPCode;
	}

	/**
	 * @return the SPCode
	 */
	public String  getSPCode() {
		return sPCode ;
	}

	/**
	 * @param SNCode the sNCode to set
	 */
	public void  setSNCode(String SNCode ) {
		sNCode = SNCode;
	}

	/**
	 * @return the snCode
	 */
	public String  getSNCode() {
		return sNCode;
	}

	/**
	 * @param TMName the tMName to set
	 */
	public void  setTMName(String TMName ) {
		tMName = TMName;
	}

	/**
	 * @return the TMName
	 */
	public String  getTMName() {
		return tMName ;
	}

	/**
	 * @param SNName the sNName to set
	 */
	public void  setSNName(String SNName ) {
		sNName = SNName;
	}

	/**
	 * @return the sNName
	 */
	public String  getSNName() {
		return sNName;
	}

	/**
	 * @param SPName the sPName to set
	 */
	public void  setSPName(String SPName ) {
		sPName = SPName;
	}

	/**
	 * @return the sPName
	 */
	public String  getSPName() {
		return sPName;
	}

	/**
	 * @param pmId the pmId to set
	 */
	public void  setPmId(String pmId ) {
		this.pmId = pmId;
	}

	/**
	 * @return the pmId
	 */
	public String  getPmId() {
		return pmId ;
	}
	
	public void setParameters(ParameterInfoVo[] parameters ) 
	{
		// Stores the caller's array itself, so later edits to it show through getParameters.
		this.parameters = parameters;		
	}
	
	public ParameterInfoVo[] getParameters() 
	{
		return parameters;
	}	
    
    
}

/*
 * Describes one parameter: its name, type, list of values, properties, the services it applies to,
 * mandatory and changeable flags, an effective and an expiration date, a reason code and a
 * category. There are only getters and setters, so arrays and Dates come back as the same
 * references that were set, and nothing checks that effectiveDate comes before expirationDate.
 */
package com.peltarel.np.sig.common.vo;

public class ParameterInfoVo implements Cloneable, java.io.Serializable {
	private String name;

    static final long serialVersionUID = 1L;

    private String type;

    private String[] values;

    private String properties;

    private String[] services;

    /**
     * Both boolean flags default to false, so a parameter whose flags were never set reads as not
     * mandatory and not changeable.
     */
    private boolean mandatoryInd;
    
    private boolean isChangeable;
    
    private java.util.Date effectiveDate;
    
    private java.util.Date expirationDate;
    
    private String reasonCode;
    
    private String paramCategory;
    
	public java.util.Date getEffectiveDate() {
		return effectiveDate;
	}
	public java.util.Date getExpirationDate() {
		return expirationDate;
	}
	/**
	 * Because the getter carries the get prefix, JavaBeans introspection exposes this property as
	 * isChangeable, paired with setIsChangeable.
	 */
	public boolean getIsChangeable() {
		return isChangeable;
	}
	public boolean getMandatoryInd() {
		return mandatoryInd;
	}
	public String getName() {
		return name;
	}
	public String getProperties() {
		return properties;
	}
	public String[] getServices() {
		return services;
	}
	public String getType() {
		return type;
	}
	public String[] getValues() {
		return values;
	}
	public void setEffectiveDate(java.util.Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public void setExpirationDate(java.util.Date expirationDate) {
		this.expirationDate = expirationDate;
	}
	public void setIsChangeable(boolean isChangeable) {
		this.isChangeable = isChangeable;
	}
	public void setMandatoryInd(boolean mandatoryInd) {
		this.mandatoryInd = mandatoryInd;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setProperties(String properties) {
		this.properties = properties;
	}
	public void setServices(String[] services) {
		this.services = services;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setValues(String[] values) {
		this.values = values;
	}
	public String getReasonCode() {
		return reasonCode;
	}
	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}
	public String getParamCategory() {
		return paramCategory;
	}
	public void setParamCategory(String paramCategory) {
		this.paramCategory = paramCategory;
	}
	
	


}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Wrapper class for Parameter information
 */
public class PCParameterInfoVo implements Serializable, Cloneable {
    private String name;
    static final long serialVersionUID = 1L;	
    private String description;
    /**
     * values and validValues are separate arrays. Nothing checks that each entry of values appears
     * in validValues, or that their count lies between minNumValues and maxNumValues.
     */
    private String[] values;
    private byte displayIndicator;
    private byte populateLevel;
    /**
     * Both bounds default to 0, and no ordering between them is enforced.
     */
    private int minNumValues;
    private int maxNumValues;
    /**
     * The indicator bytes are stored raw, and this class gives no meaning to any particular value.
     */
    private byte mandatoryIndicator;
    /**
     * A short, so the order position is limited to -32768..32767.
     */
    private short parameterOrder;
    private byte category;
    private byte transientIndicator;
    private String parameterType;
    private String properties;
    private String parent;
    private byte baseIndicator;
    private String allocationCriteria;
    private byte sendToProvision;
    private String validValues[];
    private String addlInfoId;
    
    /**
     * Gets the name
     * @return Returns the name
     */
    public String getName() {
        return name;
    }
    /**
     * Gets the description
     * @return Returns the description
     */
    public String getDescription() {
        return description;
    }
    /**
     * Gets the values
     * @return Returns the values
     */
    public String[] getValues() {
        return values;
    }
    
    /**
     * The accessor pair is spelled DisplayIndictaor, so bean tools expose the property as
     * displayIndictaor, and callers must use that spelling.
     */
    public byte getDisplayIndictaor() {
        return displayIndicator;
    }
    
    public byte getPopulateLevel() {
        return populateLevel;
    }
    /**
     * Gets the minNumValues
     * @return Returns the minNumValues
     */
    public int getMinNumValues() {
        return minNumValues;
    }
    /**
     * Sets the minNumValues	
     * @param minNumValues The minNumValues to set
     */
    public void setMinNumValues(int minNumValues) {
        this.minNumValues = minNumValues;
    }
    /**
     * Sets the populateLevel	
     * @param populateLevel The populateLevel to set
     */
    public void setPopulateLevel(byte populateLevel) {
        this.populateLevel = populateLevel;
    }
    /**
     * Sets the displayIndicator
     * @param displayIndicator The displayIndicator to set
     */
    public void setDisplayIndictaor(byte displayIndicator) {
        this.displayIndicator = displayIndicator;
    }
    /**
     * Sets the description	
     * @param description The description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Sets the name
     * @param name The name to set
     */
    public void setName(String name) {
        this.name = name;
    }
    /**
     * Sets the values
     * @param values The values to set
     */
    public void setValues(String[] values) {
        // Stores the caller's array itself, so later edits to that array show through getValues.
        this.values = values;
    }
    
	public int getMaxNumValues() {
		return maxNumValues;
	}
	
	public void setMaxNumValues(int maxNumValues) {
		this.maxNumValues = maxNumValues;
	}
	
	public byte getMandatoryIndicator() {
		return mandatoryIndicator;
	}
	
	public void setMandatoryIndicator(byte mandatoryIndicator) {
		this.mandatoryIndicator = mandatoryIndicator;
	}
	
	public short getParameterOrder() {
		return parameterOrder;
	}
	
	
	
	public void setParameterOrder(short parameterOrder) {
		this.parameterOrder = parameterOrder;
	}
	
	public byte getCategory() {
		return category;
	}
	
	
	
	public void setCategory(byte category) {
		this.category = category;
	}
	
	public byte getTransientIndicator() {
		return transientIndicator;
	}
	
	public void setTransientIndicator(byte transientIndicator) {
		this.transientIndicator = transientIndicator;
	}
	
	public String getParameterType() {
		return parameterType;
	}
	
	
	
	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}
	
	public String getProperties() {
		return properties;
	}
	
	
	
	public void setProperties(String properties) {
		this.properties = properties;
	}
	
	public String getParent() {
		return parent;
	}
	
	public void setParent(String parent) {
		this.parent = parent;
	}
	
	public byte getBaseIndicator() {
		return baseIndicator;
	}
	
	public void setBaseIndicator(byte baseIndicator) {
		this.baseIndicator = baseIndicator;
	}
	
	public String getAllocationCriteria() {
		return allocationCriteria;
	}
	
	
	
	public void setAllocationCriteria(String allocationCriteria) {
		this.allocationCriteria = allocationCriteria;
	}
	/**
	 * @return Returns the sendToProvision.
	 */
	public byte getSendToProvision() {
		return sendToProvision;
	}
	/**
	 * @param sendToProvision The sendToProvision to set.
	 */
	public void setSendToProvision(byte sendToProvision) {
		this.sendToProvision = sendToProvision;
	}
	
	public String[] getValidValues() {
		return validValues;
	}
	
	public void setValidValues(String[] validValues) {
		this.validValues = validValues;
	}
	
	public String getAddlInfoId() {
		return addlInfoId;
	}
	
	
	
	public void setAddlInfoId(String addlInfoId) {
		this.addlInfoId = addlInfoId;
	}

}

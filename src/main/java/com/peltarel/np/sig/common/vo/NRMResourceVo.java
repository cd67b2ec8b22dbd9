package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Hashtable;

public class NRMResourceVo implements Cloneable, Serializable {
	
	private static final long serialVersionUID = 1L;
	// fields
    private String type = null;
    private String value = null;
    private String pool = null;
    private String beId = null;
    private String status = null;
    private String productType = null;
    private String serviceType = null;
    /**
     * Starts as an empty table, so getAttributes returns non-null unless setAttributes(null) was
     * called.
     */
    private Hashtable attributes = new Hashtable();
    
	/**
	 * Builds a new object through the setters instead of calling Object.clone, so
	 * CloneNotSupportedException is never thrown. The attribute table is cloned shallowly: the
	 * copy gets its own table but shares the keys and values. Strings are immutable and need no
	 * copy. A null attributes table makes this throw NullPointerException.
	 */
	protected java.lang.Object clone()
			throws java.lang.CloneNotSupportedException {
		NRMResourceVo result = new NRMResourceVo();
		result.setAttributes((Hashtable) this.attributes.clone());
		result.setBeId(this.beId);
		result.setPool(this.pool);
		result.setProductType(this.productType);
		result.setServiceType(this.serviceType);
		result.setStatus(this.status);
		result.setType(this.type);
		result.setValue(this.value);
		return result;
	}
    
    /**
     * Returns the attributes.
     * @return Hashtable
     */
    public Hashtable getAttributes() {
        // Returns the live table, so entries put through it change this object.
        return attributes;
    }

    /**
     * Returns the beId.
     * @return String
     */
    public String getBeId() {
        return beId;
    }

    /**
     * Returns the pool.
     * @return String
     */
    public String getPool() {
        return pool;
    }

    /**
     * Returns the productType.
     * @return String
     */
    public String getProductType() {
        return productType;
    }

    /**
     * Returns the serviceType.
     * @return String
     */
    public String getServiceType() {
        return serviceType;
    }

    /**
     * Returns the status.
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Returns the type.
     * @return String
     */
    public String getType() {
        return type;
    }

    /**
     * Returns the value.
     * @return String
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the attributes.
     * @param attributes The attributes to set
     */
    public void setAttributes(Hashtable attributes) {
        // Keeps the given table itself, not a copy.
        this.attributes = attributes;
    }

    /**
     * Sets the beId.
     * @param beId The beId to set
     */
    public void setBeId(String beId) {
        this.beId = beId;
    }

    /**
     * Sets the pool.
     * @param pool The pool to set
     */
    public void setPool(String pool) {
        this.pool = pool;
    }

    /**
     * Sets the productType.
     * @param productType The productType to set
     */
    public void setProductType(String productType) {
        this.productType = productType;
    }

    /**
     * Sets the serviceType.
     * @param serviceType The serviceType to set
     */
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Sets the status.
     * @param status The status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Sets the type.
     * @param type The type to set
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets the value.
     * @param value The value to set
     */
    public void setValue(String value) {
        this.value = value;
    }

}

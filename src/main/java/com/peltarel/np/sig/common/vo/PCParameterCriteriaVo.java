package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Class that provides the criteria for searching of data 
 */
public class PCParameterCriteriaVo implements Serializable, Cloneable {
    
    /**
     * Null when no offer code has been set.
     */
    private String offerCode;    
    /**
     * Held as a byte, the same type as PCParameterInfoVo.populateLevel, so the two compare without
     * narrowing.
     */
    private byte populateLevel;
    private String itemCode;
    /**
     * A primitive, so an unset business entity id is 0 and cannot be told apart from a supplied 0.
     */
    private int businessEntityId;

	/**
     * This getter method gets the offer code
     */
    public String getOfferCode() {
        return offerCode;
    }

    /**
     * This setter method sets the offer code
     */
    public void setOfferCode(String offerCode) {
        this.offerCode = offerCode;
    }

    /**
     * This method gets the Populate level
     * @return Returns the populateLevel
     */
    public byte getPopulateLevel() {
        return populateLevel;
    }
    /**
     * This method sets to Populate level
     * @param populateLevel The populateLevel to set
     */
    public void setPopulateLevel(byte populateLevel) {
        this.populateLevel = populateLevel;
    }
    /**
     * This method gets the Item code
     * @return Returns the itemCode
     */
    public String getItemCode() {
        return itemCode;
    }
    /**
     * This method sets to Item code
     * @param itemCode The itemCode to set
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }
    /**
     * This method gets the businessEntityId
     * @return Returns the businessEntityId
     */
    public int getBusinessEntityId() {
        return businessEntityId;
    }
    /**
     * This method sets to businessEntityId
     * @param businessEntityId The businessEntityId to set
     */
    public void setBusinessEntityId(int businessEntityId) {
        this.businessEntityId = businessEntityId;
    }

	

}

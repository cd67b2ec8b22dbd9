/*
 * Describes one item as code, name, description, type, revenue code, payment category and several
 * flags and rules, with a getter and setter for each field that store and return values unchanged.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * A copy made by Object.clone copies each field, and since every field is a String or a byte, the
 * copy shares no mutable state with the original.
 */
public class ItemInfoVo implements Cloneable , Serializable {

    private String             code;

    private String             name;

    private String             description;

    /**
     * Serialization compares this version number when reading a stream, and honors it even though
     * it is package-private.
     */
    final static long          serialVersionUID = 1L;

    private String             itemType;

    private String             revenueCode;

    /**
     * Indicators are single bytes, range -128 to 127, so callers passing an int must cast; the
     * class assigns no meaning to any value, and both default to 0.
     */
    private byte               primaryIndicator;

    private String             paymentCategory;

    private byte               distributableIndicator;

    /**
     * Held as a String rather than a byte like the indicators, so it reads null when never set,
     * where the byte fields read 0.
     */
    private String             deactivationFlag;

    private String             barringOffer;

    private String             eventRule;


    public ItemInfoVo() {

    }


    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getRevenueCode() {
        return this.revenueCode;
    }

    public byte getPrimaryIndicator() {
        return this.primaryIndicator;
    }

    public String getPaymentCategory() {
        return this.paymentCategory;
    }

    public byte getDistributableIndicator() {
        return this.distributableIndicator;
    }

    public String getDeactivationFlag() {
        return this.deactivationFlag;
    }

    public String getBarringOffer() {
        return this.barringOffer;
    }

    public String getEventRule() {
        return this.eventRule;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRevenueCode(String revenueCode) {
        this.revenueCode = revenueCode;
    }

    public void setPrimaryIndicator(byte primaryIndicator) {
        this.primaryIndicator = primaryIndicator;
    }

    public void setPaymentCategory(String paymentCategory) {
        this.paymentCategory = paymentCategory;
    }

    public void setDistributableIndicator(byte distributableIndicator) {
        this.distributableIndicator = distributableIndicator;
    }

    public void setDeactivationFlag(String deactivationFlag) {
        this.deactivationFlag = deactivationFlag;
    }

    public void setBarringOffer(String barringOffer) {
        this.barringOffer = barringOffer;
    }

    public void setEventRule(String eventRule) {
        this.eventRule = eventRule;
    }

}

/*
 * Describes a resource type through rscType, a description, two byte flags, two format strings, an
 * attribute array, rscExpDate and minimum and maximum lengths. It also has the bookkeeping fields
 * shared with the other resource value objects. Accessors are plain assignments and returns, so no
 * rule between fields is enforced here, whether between the two lengths or the two formats.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ResourceTypeDetailsDataVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String rscType;
    private String rscDescription;
    /**
     * rscScope and rscDeviceInd are signed bytes, so each holds -128 to 127 and starts at 0.
     */
    private byte rscScope;
    private byte rscDeviceInd;
    /**
     * rscDisplayFormat and rscDbFormat are independent fields; setting one does not convert or
     * update the other.
     */
    private String rscDisplayFormat;
    private String rscDbFormat;
    /**
     * The attribute array is stored and returned by reference, so it can be changed from outside
     * after being set, and it may be null.
     */
    private AttributesDataVo[] rscAttributes;
    /**
     * rscExpDate is a mutable Date held by reference, and it starts null.
     */
    private Date rscExpDate;
    /**
     * The setters accept any pair, so a minimum of 10 with a maximum of 5 is stored as given; both
     * values start at 0.
     */
    private int resourceMinLength;
    private int resourceMaxLength;
    private int operatorId;
    /**
     * A signed short with range -32768 to 32767, the same type used for this field in the other
     * resource value objects.
     */
    private short dlUpdateDtamp;
    private String applicationId;
    private Date sysUpdateDate;
    private Date sysCreationDate;
    private String dlServiceCode;

    //~ Methods ----------------------------------------------------------------

    public String getRscType() {
        return rscType;
    }

    public void setRscType(String rscType) {
        this.rscType = rscType;
    }

    public String getRscDescription() {
        return rscDescription;
    }

    public void setRscDescription(String rscDescription) {
        this.rscDescription = rscDescription;
    }

    public byte getRscScope() {
        return rscScope;
    }

    public void setRscScope(byte rscScope) {
        this.rscScope = rscScope;
    }

    public byte getRscDeviceInd() {
        return rscDeviceInd;
    }

    public void setRscDeviceInd(byte rscDeviceInd) {
        this.rscDeviceInd = rscDeviceInd;
    }

    public String getRscDisplayFormat() {
        return rscDisplayFormat;
    }

    public void setRscDisplayFormat(String rscDisplayFormat) {
        this.rscDisplayFormat = rscDisplayFormat;
    }

    public String getRscDbFormat() {
        return rscDbFormat;
    }

    public void setRscDbFormat(String rscDbFormat) {
        this.rscDbFormat = rscDbFormat;
    }

    public AttributesDataVo[] getRscAttributes() {
        return rscAttributes;
    }

    public void setRscAttributes(AttributesDataVo[] rscAttributes) {
        this.rscAttributes = rscAttributes;
    }

    public Date getRscExpDate() {
        return rscExpDate;
    }

    public void setRscExpDate(Date rscExpDate) {
        this.rscExpDate = rscExpDate;
    }

    public int getResourceMinLength() {
        return resourceMinLength;
    }

    public void setResourceMinLength(int resourceMinLength) {
        this.resourceMinLength = resourceMinLength;
    }

    public int getResourceMaxLength() {
        return resourceMaxLength;
    }

    public void setResourceMaxLength(int resourceMaxLength) {
        this.resourceMaxLength = resourceMaxLength;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public short getDlUpdateDtamp() {
        return dlUpdateDtamp;
    }

    public void setDlUpdateDtamp(short dlUpdateDtamp) {
        this.dlUpdateDtamp = dlUpdateDtamp;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public Date getSysUpdateDate() {
        return sysUpdateDate;
    }

    public void setSysUpdateDate(Date sysUpdateDate) {
        this.sysUpdateDate = sysUpdateDate;
    }

    public Date getSysCreationDate() {
        return sysCreationDate;
    }

    public void setSysCreationDate(Date sysCreationDate) {
        this.sysCreationDate = sysCreationDate;
    }

    public String getDlServiceCode() {
        return dlServiceCode;
    }

    public void setDlServiceCode(String dlServiceCode) {
        this.dlServiceCode = dlServiceCode;
    }
}

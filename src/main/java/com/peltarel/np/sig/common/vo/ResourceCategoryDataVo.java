/*
 * Holds a catType and catValue pair with its attribute array, plus partition, operator,
 * application, service and timestamp fields and creation and update dates. Every accessor stores
 * or returns its field unchanged, and no field is derived from another or checked.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ResourceCategoryDataVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String catType;
    private String catValue;
    /**
     * The array is kept and handed back by reference, not copied, and it may be null. Changing an
     * element through either the caller's array or the getter's result changes this object.
     */
    private AttributesDataVo[] catAttr;
    private int partitionId;
    private int operatorId;
    /**
     * A signed short, limited to -32768 through 32767; a value of 32768 cast to short becomes
     * -32768.
     */
    private short dlUpdateDtamp;
    private String applicationId;
    /**
     * The Date objects are held by reference, so mutating one after setting it also changes the
     * stored value.
     */
    private Date sysUpdateDate;
    private Date sysCreationDate;
    private String dlServiceCode;

    //~ Methods ----------------------------------------------------------------

    public String getCatType() {
        return catType;
    }

    public void setCatType(String catType) {
        this.catType = catType;
    }

    public String getCatValue() {
        return catValue;
    }

    public void setCatValue(String catValue) {
        this.catValue = catValue;
    }

    public AttributesDataVo[] getCatAttr() {
        return catAttr;
    }

    public void setCatAttr(AttributesDataVo[] catAttr) {
        this.catAttr = catAttr;
    }

    public int getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(int partitionId) {
        this.partitionId = partitionId;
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

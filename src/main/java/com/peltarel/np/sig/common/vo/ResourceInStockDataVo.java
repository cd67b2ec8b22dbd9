/*
 * Holds one resource's type, value and status together with a status date, its pool and its
 * attribute array. It also carries the partition, operator, application, service and timestamp
 * fields shared with the other resource value objects. ResourceDetailDataVo embeds an instance by
 * reference through rscInfo. Each accessor stores or returns its field unchanged, with no checks
 * and no field computed from another.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ResourceInStockDataVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String resourceType;
    private String resourceValue;
    /**
     * The status is free text: the setter accepts any string, including null, and nothing ties a
     * new status to resourceStatusDate.
     */
    private String resourceStatus;
    /**
     * The pool object and the attribute array are shared references rather than copies, so edits
     * made through a getter's result are seen by every holder of the same object.
     */
    private PoolDataVo resourcePoolDataVo;
    private AttributesDataVo[] resourceAttr;
    private Date resourceStatusDate;
    /**
     * A primitive int that reads 0 until set, so an unset partition looks the same as partition 0.
     */
    private int partitionId;
    /**
     * This Date, the status date and the system dates below are all held by reference, so mutating
     * a Date after passing it in changes this object.
     */
    private Date resourceActivityDate;
    private int operatorId;
    /**
     * A signed short with 32767 as its largest value; (short) (32767 + 1) wraps to -32768.
     */
    private short dlUpdateDtamp;
    private String applicationId;
    private Date sysUpdateDate;
    private Date sysCreationDate;
    private String dlServiceCode;

    //~ Methods ----------------------------------------------------------------

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceValue() {
        return resourceValue;
    }

    public void setResourceValue(String resourceValue) {
        this.resourceValue = resourceValue;
    }

    public String getResourceStatus() {
        return resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public PoolDataVo getResourcePoolDataVo() {
        return resourcePoolDataVo;
    }

    public void setResourcePoolDataVo(PoolDataVo resourcePoolDataVo) {
        this.resourcePoolDataVo = resourcePoolDataVo;
    }

    public AttributesDataVo[] getResourceAttr() {
        return resourceAttr;
    }

    public void setResourceAttr(AttributesDataVo[] resourceAttr) {
        this.resourceAttr = resourceAttr;
    }

    public Date getResourceStatusDate() {
        return resourceStatusDate;
    }

    public void setResourceStatusDate(Date resourceStatusDate) {
        this.resourceStatusDate = resourceStatusDate;
    }

    public int getPartitionId() {
        return partitionId;
    }

    public void setPartitionId(int partitionId) {
        this.partitionId = partitionId;
    }

    public Date getResourceActivityDate() {
        return resourceActivityDate;
    }

    public void setResourceActivityDate(Date resourceActivityDate) {
        this.resourceActivityDate = resourceActivityDate;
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

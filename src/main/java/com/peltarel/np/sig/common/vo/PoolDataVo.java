package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Pool description bean. All object fields, including the array and the dates, are stored and
 * returned by reference without copying.
 */
public class PoolDataVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    /**
     * A byte type code, so the range is -128 to 127 and it reads 0 when never set.
     */
    private byte poolType;

    private String poolDescription;

    /**
     * The array itself is shared with the caller, so writing to an element through either
     * reference changes both. It may be null, and serializing it needs every non-null element to
     * be Serializable.
     */
    private AttributesDataVo[] poolAttr;

    private int poolId;

    /**
     * A mutable Date held by reference. Changing the returned instance changes this bean.
     */
    private java.util.Date poolExpDate;

    private int operatorId;

    /**
     * A short, so the range is -32768 to 32767 and an int value must be cast before it is set.
     */
    private short dlUpdateDtamp;

    private String applicationId;

    /**
     * The system dates are carried as given. Nothing here fills them in or orders one against the
     * other.
     */
    private java.util.Date sysUpdateDate;

    private java.util.Date sysCreationDate;

    private String dlServiceCode;

    /**
     * @return Returns the poolType.
     */
    public byte getPoolType() {
        return poolType;
    }

    /**
     * @param poolType
     *            The poolType to set.
     */
    public void setPoolType(byte poolType) {
        this.poolType = poolType;
    }

    /**
     * @return Returns the poolDescription.
     */
    public String getPoolDescription() {
        return poolDescription;
    }

    /**
     * @param poolDescription
     *            The poolDescription to set.
     */
    public void setPoolDescription(String poolDescription) {
        this.poolDescription = poolDescription;
    }

    public AttributesDataVo[] getPoolAttr() {
        return poolAttr;
    }

    /**
     * @param poolAttr
     *            The poolAttr to set.
     */
    public void setPoolAttr(AttributesDataVo[] poolAttr) {
        this.poolAttr = poolAttr;
    }

    /**
     * @return Returns the poolId.
     */
    public int getPoolId() {
        return poolId;
    }

    /**
     * @param poolId
     *            The poolId to set.
     */
    public void setPoolId(int poolId) {
        this.poolId = poolId;
    }

    /**
     * @return Returns the poolExpDate.
     */
    public java.util.Date getPoolExpDate() {
        return poolExpDate;
    }

    /**
     * @param poolExpDate
     *            The poolExpDate to set.
     */
    public void setPoolExpDate(java.util.Date poolExpDate) {
        this.poolExpDate = poolExpDate;
    }

    /**
     * @return Returns the operatorId.
     */
    public int getOperatorId() {
        return operatorId;
    }

    /**
     * @param operatorId
     *            The operatorId to set.
     */
    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * @return Returns the dlUpdateDtamp.
     */
    public short getDlUpdateDtamp() {
        return dlUpdateDtamp;
    }

    /**
     * @param dlUpdateDtamp
     *            The dlUpdateDtamp to set.
     */
    public void setDlUpdateDtamp(short dlUpdateDtamp) {
        this.dlUpdateDtamp = dlUpdateDtamp;
    }

    /**
     * @return Returns the applicationId.
     */
    public String getApplicationId() {
        return applicationId;
    }

    /**
     * @param applicationId
     *            The applicationId to set.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * @return Returns the sysUpdateDate.
     */
    public java.util.Date getSysUpdateDate() {
        return sysUpdateDate;
    }

    /**
     * @param sysUpdateDate
     *            The sysUpdateDate to set.
     */
    public void setSysUpdateDate(java.util.Date sysUpdateDate) {
        this.sysUpdateDate = sysUpdateDate;
    }

    /**
     * @return Returns the sysCreationDate.
     */
    public java.util.Date getSysCreationDate() {
        return sysCreationDate;
    }

    /**
     * @param sysCreationDate
     *            The sysCreationDate to set.
     */
    public void setSysCreationDate(java.util.Date sysCreationDate) {
        this.sysCreationDate = sysCreationDate;
    }

    /**
     * @return Returns the dlServiceCode.
     */
    public String getDlServiceCode() {
        return dlServiceCode;
    }

    /**
     * @param dlServiceCode
     *            The dlServiceCode to set.
     */
    public void setDlServiceCode(String dlServiceCode) {
        this.dlServiceCode = dlServiceCode;
    }

}

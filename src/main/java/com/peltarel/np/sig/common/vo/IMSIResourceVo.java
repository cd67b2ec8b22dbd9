/*
 * Holds the state of one IMSI resource: status text and date, pool id and description, activity
 * date, reserve and aging periods as text, and plan and version type, each behind a direct getter
 * and setter with no checks. With no constructor declared, Java supplies a public no-arg one that
 * leaves every field null or, for the pool id, 0.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A copy from Object.clone is shallow, so it shares the resourceStatusDate and activityDate
 * objects with the original.
 */
public class IMSIResourceVo implements Serializable , Cloneable {

    static final long         serialVersionUID = 1L;

    private String            resourceStatus;

    private Date              resourceStatusDate;

    /**
     * Reads 0 when never set, the same as a pool id of 0.
     */
    private int               resourcePoolId;

    private String            resourcePoolDesc;

    private Date              activityDate;

    /**
     * Periods are kept as strings, so this class does not interpret their units or values.
     */
    private String            reservePeriod;

    private String            agingPeriod;

    private String            imsiPlan;

    private String            imsiVersionType;

    public String getResourceStatus() {
        return this.resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public String getReservePeriod() {
        return reservePeriod;
    }

    public void setReservePeriod(String reservePeriod) {
        this.reservePeriod = reservePeriod;
    }

    public String getAgingPeriod() {
        return agingPeriod;
    }

    public void setAgingPeriod(String agingPeriod) {
        this.agingPeriod = agingPeriod;
    }

    public int getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(int resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public String getResourcePoolDesc() {
        return resourcePoolDesc;
    }

    public void setResourcePoolDesc(String resourcePoolDesc) {
        this.resourcePoolDesc = resourcePoolDesc;
    }

    public Date getResourceStatusDate() {
        return resourceStatusDate;
    }

    public void setResourceStatusDate(Date resourceStatusDate) {
        this.resourceStatusDate = resourceStatusDate;
    }

    public Date getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(Date activityDate) {
        this.activityDate = activityDate;
    }

    public String getImsiPlan() {
        return imsiPlan;
    }

    public void setImsiPlan(String imsiPlan) {
        this.imsiPlan = imsiPlan;
    }

    public String getImsiVersionType() {
        return imsiVersionType;
    }

    public void setImsiVersionType(String imsiVersionType) {
        this.imsiVersionType = imsiVersionType;
    }

}

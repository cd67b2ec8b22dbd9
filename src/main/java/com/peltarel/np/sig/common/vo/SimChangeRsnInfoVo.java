/*
 * Holds a SimNbrVo, a reason string, and status and start dates, each set and read through its own
 * accessor with no checks.
 */
package com.peltarel.np.sig.common.vo;

public class SimChangeRsnInfoVo implements Cloneable, java.io.Serializable {
    private SimNbrVo simNo;
    static final long serialVersionUID = 1L;
    private java.util.Date simStatusDate;
    private String simChangeReason;
    private java.util.Date simStartDate;

    public SimNbrVo getSimNo() {
        return simNo;
    }

    public java.util.Date getsimStatusDate() {
        return simStatusDate;
    }

    public String getSimChangeReason() {
        return simChangeReason;
    }

    public java.util.Date getSimStartDate()
    {
        return simStartDate;
    }

    public void setSimNo(SimNbrVo simNo) {
        this.simNo = simNo;
    }

    public void setSimStatusDate(java.util.Date simStatusDate) {
        this.simStatusDate = simStatusDate;
    }

    public void setSimStartDate(java.util.Date simStartDate)
    {
        this.simStartDate = simStartDate;
    }

    /**
     * This is the only setter for simChangeReason, which getSimChangeReason reads; the two methods
     * do not share a property name.
     */
    public void setChangeReason(String changeReason){
        this.simChangeReason = changeReason;
    }
}

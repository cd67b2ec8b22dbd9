/*
 * Records one SIM history entry: a SimNbrVo, an IMSI, a reason string, and activation and
 * termination dates, each null until set and read back unchanged.
 */
package com.peltarel.np.sig.common.vo;

public class SimChangeHistoryVo implements java.io.Serializable, Cloneable {
    private SimNbrVo simNo;
    static final long serialVersionUID = 1L;
    private String imsi;
    private java.util.Date activationDate;
    /**
     * Stored as the caller's own Date object with no copy, so changing that Date later changes
     * what the getter returns; the same holds for activationDate.
     */
    private java.util.Date terminationDate;
    private String simChangeReason;
    
    public SimNbrVo getSimNo() {
        return simNo;
    }

    public String getImsi() {
        return imsi;
    }

    public java.util.Date getActivationDate() {
        return activationDate;
    }

    public java.util.Date getTerminationDate() {
        return terminationDate;
    }

    public String getSimChangeReason() {
        return simChangeReason;
    }

    public void setSimNo(SimNbrVo simNbrVo) {
        this.simNo = simNbrVo;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setActivationDate(java.util.Date activationDate) {
        this.activationDate = activationDate;
    }

    public void setTerminationDate(java.util.Date terminationDate) {
        this.terminationDate = terminationDate;
    }

    public void setSimChangeReason(String simChangeReason) {
        this.simChangeReason = simChangeReason;
    }
}

/*
 * Wraps one ICCID string; the no-argument constructor leaves it null, and the other constructor
 * sets it directly.
 */
package com.peltarel.np.sig.common.vo;

public class SimNbrVo implements Cloneable, java.io.Serializable {
    private String iccid;

    static final long serialVersionUID = 1L;

    public SimNbrVo() {
    }

    public SimNbrVo(String newIccid) {
        this.iccid = newIccid;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }
}

/*
 * Describes one cycle entry: a short code, a close day, a bill day and a text description, each
 * set and read without checks.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CycleListVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;

    private short cycleCode;
    /**
     * The day fields are stored as given; nothing limits them to a day-of-month range, and when
     * unset they read as 0.
     */
    private short cycleCloseDay;
    private short cycleBillDay;
    private String cycleDesc;

    public void setCycleCode(short code) {
        cycleCode = code;
    }

    public short getCycleCode() {
        return cycleCode;
    }

    public void setCycleCloseDay(short closeDay) {
        cycleCloseDay = closeDay;
    }

    public short getCycleCloseDay() {
        return cycleCloseDay;
    }

    public void setCycleBillDay(short billDay) {
        cycleBillDay = billDay;
    }

    public short getCycleBillDay() {
        return cycleBillDay;
    }

    public void setCycleDesc(String desc) {
        cycleDesc = desc;
    }

    public String getCycleDesc() {
        return cycleDesc;
    }
}

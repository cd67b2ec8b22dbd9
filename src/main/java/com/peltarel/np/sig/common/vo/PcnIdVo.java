package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * Wraps a single int id. It has no equals or hashCode, so two instances with the same id are still
 * different keys.
 */
public class PcnIdVo implements java.lang.Cloneable, Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Reads 0 until set.
     */
    private int pcnId;

    /**
     * @return Returns the pcnId.
     */
    public int getPcnId() {
        return pcnId;
    }

    /**
     * @param pcnId
     *            The pcnId to set.
     */
    public void setPcnId(int pcnId) {
        this.pcnId = pcnId;
    }

}

/*
 * Serializable wrapper holding one int correction id, which reads 0 until setCorrectionId is
 * called.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class CorrectionIdVo implements Cloneable, Serializable {
    private int correctionId;
    static final long serialVersionUID = 1L;

    public int getCorrectionId() {
        return correctionId;
    }

    public void setCorrectionId(int correctionId) {
        this.correctionId = correctionId;
    }
}

/*
 * Pairs two strings, code and dCode, each set and read through its own accessor with no check or
 * link between them.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ResultTableVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private String code;
    private String dCode;

    //~ Methods ----------------------------------------------------------------

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The accessor names use a capital D, getDCode and setDCode, so bean introspection reports the
     * property as DCode rather than dCode.
     */
    public String getDCode() {
        return dCode;
    }

    public void setDCode(String dCode) {
        this.dCode = dCode;
    }
}

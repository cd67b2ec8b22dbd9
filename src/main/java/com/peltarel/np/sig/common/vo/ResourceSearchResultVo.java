/*
 * Holds a resource id, value, pool id, hlrCode and category as plain fields. The getters come
 * first and the setters after, each storing or returning its field unchanged.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class ResourceSearchResultVo implements Cloneable, Serializable {
    //~ Static fields/initializers ---------------------------------------------

    static final long serialVersionUID = 1L;

    //~ Instance fields --------------------------------------------------------

    private int rscId;
  
    private String rscValue;
    /**
     * poolId is a String here, the same type as the poolId field of ResourceSearchCriterionVo.
     */
    private String poolId;
    private String hlrCode;
    private String rscCategory;

    //~ Methods ----------------------------------------------------------------

    public int getRscId() {
        // The id is an int, so it covers -2147483648 to 2147483647, and it reads 0 until setRscId
        // is called.
        return rscId;
    }

    public String getRscValue() {
        return rscValue;
    }

    public String getPoolId() {
        return poolId;
    }

    public String getHlrCode() {
        return hlrCode;
    }

    public String getRscCategory() {
        return rscCategory;
    }

    public void setRscId(int rscId) {
        this.rscId = rscId;
    }

    public void setRscValue(String rscValue) {
        this.rscValue = rscValue;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public void setHlrCode(String hlrCode) {
        this.hlrCode = hlrCode;
    }

    public void setRscCategory(String rscCategory) {
        this.rscCategory = rscCategory;
    }
}

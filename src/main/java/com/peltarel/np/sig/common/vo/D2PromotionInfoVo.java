/*
 * Pairs a master promotion id with a VAS promotion id as two independent String properties with no
 * validation.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class D2PromotionInfoVo implements Cloneable, Serializable {
    /**
     * Both ids start as null, since the no-argument constructor sets nothing.
     */
    private String masterPromotionId;
    private String vasPromotionId;
    static final long serialVersionUID = 1L;

    public D2PromotionInfoVo() {

    }

    public String getMasterPromotionId() {
        return masterPromotionId;
    }

    public void setMasterPromotionId(String masterPromotionId) {
          this.masterPromotionId = masterPromotionId;
    }

    public String getVasPromotionId() {
        return vasPromotionId;
    }

    public void setVasPromotionId(String vasPromotionId) {
        this.vasPromotionId = vasPromotionId;
    }

}

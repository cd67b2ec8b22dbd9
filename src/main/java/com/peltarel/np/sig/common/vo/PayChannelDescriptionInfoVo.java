/*
 * Wraps a single pay channel description string, set and read through one accessor pair and null
 * until set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PayChannelDescriptionInfoVo implements Cloneable, Serializable {
	
    private String description;
    static final long serialVersionUID = 1L;	


    public String getDescription() {
        return description;
    }


    public void setDescription(String pDescription) {
        this.description = pDescription;
    }
}

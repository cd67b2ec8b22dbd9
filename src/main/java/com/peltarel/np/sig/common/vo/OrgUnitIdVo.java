package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class OrgUnitIdVo implements Serializable, Cloneable{
    /**
     * A primitive int, so it is never null, and an unset id reads as 0.
     */
    private int orgUnitId; 
    
    static final long serialVersionUID = 1L;	
    
    /**
     * @return Returns the orgUnitId.
     */
    public int getOrgUnitId() {
        return orgUnitId;
    }
    /**
     * @param orgUnitId The orgUnitId to set.
     */
    public void setOrgUnitId(int orgUnitId) {
        this.orgUnitId = orgUnitId;
    }
}

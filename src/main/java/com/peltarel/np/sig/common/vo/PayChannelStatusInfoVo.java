/*
 * Carries a pay channel's status code as a byte, together with its status date and open date. The
 * byte limits codes to -128 through 127 and defaults to 0, and the dates are returned as the
 * stored mutable instances.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

public class PayChannelStatusInfoVo implements Cloneable, Serializable {
    private byte payChannelStatus;
    private java.util.Date statusDate;
    private java.util.Date openDate;
    static final long serialVersionUID = 1L;
			
	
    public byte getPayChannelStatus() {
        return payChannelStatus;
    }


    public void setPayChannelStatus(byte pPayChannelStatus) {
        this.payChannelStatus = pPayChannelStatus;
    }
	

    public java.util.Date getStatusDate() {
        return statusDate;
    }


    public void setStatusDate(java.util.Date pStatusDate) {
        this.statusDate = pStatusDate;
    }
	

    public java.util.Date getOpenDate() {
        return openDate;
    }


    public void setOpenDate(java.util.Date pOpenDate) {
        this.openDate = pOpenDate;
    }
	
}

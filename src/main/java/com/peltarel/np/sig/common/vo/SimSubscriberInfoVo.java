/*
 * Groups a SimDetailsVo, an IMSI string and a PinPukDetailsVo for one subscriber's SIM. This imsi
 * is a separate field from SimDetailsVo's imsiNo, and nothing here copies one into the other.
 */
package com.peltarel.np.sig.common.vo;

public class SimSubscriberInfoVo implements java.io.Serializable, Cloneable{
    private SimDetailsVo simResourceInfo;
    static final long serialVersionUID = 1L;
    private String imsi;
    private PinPukDetailsVo pinPuk;

    public SimDetailsVo getSimResourceInfo() {
        return simResourceInfo;
    }

    public void setSimResourceInfo(SimDetailsVo simResourceInfo) {
        this.simResourceInfo = simResourceInfo;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public PinPukDetailsVo getPinPuk() {
        return pinPuk;
    }

    public void setPinPuk(PinPukDetailsVo pinPuk) {
        this.pinPuk = pinPuk;
    }


}

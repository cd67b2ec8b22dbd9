/*
 * Carries the attributes of one ICCID resource as string fields plus a pool id and two dates, each
 * exposed by a getter and setter that read or write the field directly. Nothing here parses or
 * validates values: pin1, puk1, ki, adm1 and the other codes, and the reserve and aging periods,
 * are kept exactly as the caller passes them, empty or null included.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Implementing Cloneable lets Object.clone copy this object field by field; the strings are
 * immutable, but the copy shares the two Date objects with the original.
 */
public class ICCIDResourceVo implements Serializable , Cloneable {

    /**
     * Fixed at 1 so serialization checks pass between builds while the field set stays compatible;
     * serialization reads it even though it is package-private rather than private.
     */
    static final long         serialVersionUID = 1L;

    private String            resourceStatus;

    private String            iccidMemoryType;

    private String            orderId;

    private String            adm1;

    private String            ki;

    private String            receiptId;

    private String            rfu;

    private String            logoId;

    private String            algVer;

    private String            puk1;

    private String            puk2;

    private String            pukLetter;

    private String            simProfile;

    private String            acc;

    private String            pin1;

    private String            pin2;

    /**
     * Held as a String, not a number or duration, so any unit or format is left to callers; the
     * same applies to agingPeriod.
     */
    private String            reservePeriod;

    /**
     * Primitive int defaulting to 0, so an object whose pool was never set reports pool 0;
     * resourcePoolDesc is a separate field and is not kept in step with it.
     */
    private int               resourcePoolId;

    private String            resourcePoolDesc;

    /**
     * Both Date fields are stored and returned by reference, so a caller that mutates a Date it
     * passed in or got back changes this object too.
     */
    private Date              resourceStatusDate;

    private Date              activityDate;

    private String            agingPeriod;

    /**
     * The only constructor takes no arguments and leaves every field at its default, so callers
     * fill the object through the setters.
     */
    public ICCIDResourceVo() {

    }

    public String getResourceStatus() {
        return this.resourceStatus;
    }

    public void setResourceStatus(String resourceStatus) {
        this.resourceStatus = resourceStatus;
    }

    public String getIccidMemoryType() {
        return iccidMemoryType;
    }

    public void setIccidMemoryType(String iccidMemoryType) {
        this.iccidMemoryType = iccidMemoryType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAdm1() {
        return adm1;
    }

    public void setAdm1(String adm1) {
        this.adm1 = adm1;
    }

    public String getKi() {
        return ki;
    }

    public void setKi(String ki) {
        this.ki = ki;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getRfu() {
        return rfu;
    }

    public void setRfu(String rfu) {
        this.rfu = rfu;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getAlgVer() {
        return algVer;
    }

    public void setAlgVer(String algVer) {
        this.algVer = algVer;
    }

    public String getPuk1() {
        return puk1;
    }

    public void setPuk1(String puk1) {
        this.puk1 = puk1;
    }

    public String getPuk2() {
        return puk2;
    }

    public void setPuk2(String puk2) {
        this.puk2 = puk2;
    }

    public String getPukLetter() {
        return pukLetter;
    }

    public void setPukLetter(String pukLetter) {
        this.pukLetter = pukLetter;
    }

    public String getSimProfile() {
        return simProfile;
    }

    public void setSimProfile(String simProfile) {
        this.simProfile = simProfile;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getPin1() {
        return pin1;
    }

    public void setPin1(String pin1) {
        this.pin1 = pin1;
    }

    public String getPin2() {
        return pin2;
    }

    public void setPin2(String pin2) {
        this.pin2 = pin2;
    }

    public String getReservePeriod() {
        return reservePeriod;
    }

    public void setReservePeriod(String reservePeriod) {
        this.reservePeriod = reservePeriod;
    }

    public int getResourcePoolId() {
        return resourcePoolId;
    }

    public void setResourcePoolId(int resourcePoolId) {
        this.resourcePoolId = resourcePoolId;
    }

    public String getResourcePoolDesc() {
        return resourcePoolDesc;
    }

    public void setResourcePoolDesc(String resourcePoolDesc) {
        this.resourcePoolDesc = resourcePoolDesc;
    }

    public Date getResourceStatusDate() {
        return resourceStatusDate;
    }

    public void setResourceStatusDate(Date resourceStatusDate) {
        this.resourceStatusDate = resourceStatusDate;
    }

    public Date getActivityDate() {
        return activityDate;
    }

    public void setActivityDate(Date activityDate) {
        this.activityDate = activityDate;
    }

    public String getAgingPeriod() {
        return agingPeriod;
    }

    public void setAgingPeriod(String agingPeriod) {
        this.agingPeriod = agingPeriod;
    }

}

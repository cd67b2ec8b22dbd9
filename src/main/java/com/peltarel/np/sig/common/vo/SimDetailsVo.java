/*
 * A flat container for one SIM's details: a SimNbrVo, the ICCID and IMSI resource objects, a plain
 * IMSI string, status, type, category and period strings, start, expiry and activity dates, a
 * package pool id and description, and an MVNO string. Every field is independent, with plain
 * getters and setters and no validation. SimSubscriberInfoVo nests an instance of this class.
 */
package com.peltarel.np.sig.common.vo;

public class SimDetailsVo implements java.io.Serializable, Cloneable {
    private SimNbrVo simNo;
    private ICCIDResourceVo iccidResourceVo;
    /**
     * Nothing keeps this object in step with imsiNo, or simNo in step with iccidResourceVo;
     * callers fill each one separately.
     */
    private IMSIResourceVo imsiResourceVo;
    private String imsiNo;
    /**
     * Fixed at 1, so Java serialization treats builds of this class as compatible while this value
     * is left unchanged; fields added later read back as their defaults.
     */
    static final long serialVersionUID = 1L;

    private String simStatus;
    private String serviceType;
    private String beId;
    private String hlr;
    private String serviceCategory;
    private String productType;
    /**
     * Ageing and reserve periods are kept as strings, with no parsing or range check.
     */
    private String ageingPeriod;
    private String cancelRsnCode;
    private String simCardType;
    private String reservePeriod;
    private java.util.Date startDate;
    private java.util.Date expiryDate;
    /**
     * An int that reads 0 until setPackagePoolId is called, so an unset id cannot be told from a
     * real 0.
     */
    private int packagePoolId;
    private String packagePoolDesc;
    /**
     * The three Date fields store the caller's object without copying, so later changes to that
     * Date show through the getters.
     */
    private java.util.Date activityDate;
	private String MVNO;
	
	public String getMVNO()
	{
		return MVNO;
	}

	public void setMVNO(String MVNO)
	{
		this.MVNO = MVNO;
	}

	public SimNbrVo getSimNo() {
        return simNo;
    }

    public String getSimStatus() {
        return simStatus;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getBeId() {
        return beId;
    }

    public String getHlr() {
        return hlr;
    }

    public String getServiceCategory() {
        return serviceCategory;
    }

    public String getProductType() {
        return productType;
    }

    public String getAgeingPeriod() {
        return ageingPeriod;
    }

    public String getCancelRsnCode() {
        return cancelRsnCode;
    }

    public String getSimCardType() {
        return simCardType;
    }

    public String getReservePeriod() {
        return reservePeriod;
    }

    public int getPackagePoolId() {
        return packagePoolId;
    }

    public String getPackagePoolDesc() {
        return packagePoolDesc;
    }

    public void setSimNo(SimNbrVo simNo) {
        this.simNo = simNo;
    }

    /**
     * Status is a free string; no set of allowed values is enforced here.
     */
    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public void setHlr(String hlr) {
        this.hlr = hlr;
    }

    public void setServiceCategory(String serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setAgeingPeriod(String ageingPeriod) {
        this.ageingPeriod = ageingPeriod;
    }

    public void setCancelRsnCode(String cancelRsnCode) {
        this.cancelRsnCode = cancelRsnCode;
    }

    public void setSimCardType(String simCardType) {
        this.simCardType = simCardType;
    }

    public void setReservePeriod(String reservePeriod) {
        this.reservePeriod = reservePeriod;
    }

    public java.util.Date getStartDate(){
        return startDate;
    }

    public java.util.Date getExpiryDate(){
        return expiryDate;
    }

    public void setStartDate(java.util.Date startDate){
        this.startDate = startDate;
    }

    public void setExpiryDate(java.util.Date expiryDate){
        this.expiryDate = expiryDate;
    }

    /**
     * The accessor names use upper-case ICCID and IMSI while the fields are lower-case, so callers
     * must use these spellings.
     */
    public ICCIDResourceVo getICCIDResourceVo() {
        return iccidResourceVo;
    }

    public void setPackagePoolId(int packagePoolId) {
        this.packagePoolId = packagePoolId;
    }

    public void setPackagePoolDesc(String packagePoolDesc) {
        this.packagePoolDesc = packagePoolDesc;
    }

    public void setICCIDResourceVo(ICCIDResourceVo iccidResourceVo) {
        this.iccidResourceVo = iccidResourceVo;
    }

    public java.util.Date getActivityDate()
    {
        return activityDate;
    }

    public void setActivityDate(java.util.Date activityDate)
    {
        this.activityDate = activityDate;
    }

    public IMSIResourceVo getIMSIResourceVo() {
        return imsiResourceVo;
    }

    public void setIMSIResourceVo(IMSIResourceVo imsiResourceVo) {
        this.imsiResourceVo = imsiResourceVo;
    }

    public String getImsiNo() {
        return imsiNo;
    }

    public void setImsiNo(String imsiNo) {
        this.imsiNo = imsiNo;
    }
}

/*
 * Holds one history entry: effective, expiration, status, status issue and two l9 dates; offer
 * instance and source agreement numbers; byte service type and status codes; dealer code, soc,
 * name, last activity and reason strings; and an array of PromoSeqNoVo. Fields are independent and
 * are set and read through plain accessors with no validation.
 */
package com.peltarel.np.sig.common.vo;

public class SrvAgrHistoryInfoVo implements Cloneable, java.io.Serializable {

    static final long serialVersionUID = 1L;
    private java.util.Date effectiveDate;
    private java.util.Date expirationDate;
    /**
     * The int fields read 0 until set, so an unset offer instance id or source number cannot be
     * told from a real 0.
     */
    private int offerInstanceId;
    /**
     * Stored as a byte, so only codes from -128 to 127 fit; a caller that narrows a larger int
     * with a cast silently wraps, so 200 becomes -56.
     */
    private byte serviceType;
    private int sourceAgrNo;
    private String dealerCode;
    private String soc;
    private String name;
    /**
     * Has the same byte range as serviceType.
     */
    private byte status;
    /**
     * Dates are stored as the caller's own objects, not copies, so changing a Date after setting
     * it changes what the getter returns.
     */
    private java.util.Date statusDate;
    private java.util.Date statusIssueDate;
    private String statusLastActivity;
    private String statusReasonCode;
    /**
     * Kept apart from offerInstanceId; nothing here links the two values.
     */
    private int sourceAgrNoOfferInstanceId;
    /**
     * The two l9 dates are only stored and returned; nothing compares them with the other dates.
     */
    private java.util.Date l9FutureExpirationDate;
    private java.util.Date l9OrigEffDate;
    /**
     * The setter keeps the caller's array itself, so writes to its elements after the call show
     * through getPromoSeqNoVo; a null array is kept as null.
     */
    private PromoSeqNoVo[] promoSeqNoVo;


    public String getDealerCode() {
        return dealerCode;
    }

    public java.util.Date getEffectiveDate() {
        return effectiveDate;
    }

    public java.util.Date getExpirationDate() {
        return expirationDate;
    }

    public String getName() {
        return name;
    }

    public int getOfferInstanceId() {
        return offerInstanceId;
    }

    public byte getServiceType() {
        return serviceType;
    }

    public String getSoc() {
        return soc;
    }

    public int getSourceAgrNo() {
        return sourceAgrNo;
    }

    public int getSourceAgrNoOfferInstanceId() {
        return sourceAgrNoOfferInstanceId;
    }

    public byte getStatus() {
        return status;
    }

    public java.util.Date getStatusDate() {
        return statusDate;
    }

    public java.util.Date getStatusIssueDate() {
        return statusIssueDate;
    }

    public String getStatusLastActivity() {
        return statusLastActivity;
    }

    public String getStatusReasonCode() {
        return statusReasonCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setEffectiveDate(java.util.Date effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpirationDate(java.util.Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfferInstanceId(int offerInstanceId) {
        this.offerInstanceId = offerInstanceId;
    }

    public void setServiceType(byte serviceType) {
        this.serviceType = serviceType;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setSourceAgrNo(int sourceAgrNo) {
        this.sourceAgrNo = sourceAgrNo;
    }

    public void setSourceAgrNoOfferInstanceId(int sourceAgrNoOfferInstanceId) {
        this.sourceAgrNoOfferInstanceId = sourceAgrNoOfferInstanceId;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public void setStatusDate(java.util.Date statusDate) {
        this.statusDate = statusDate;
    }

    public void setStatusIssueDate(java.util.Date statusIssueDate) {
        this.statusIssueDate = statusIssueDate;
    }

    public void setStatusLastActivity(String statusLastActivity) {
        this.statusLastActivity = statusLastActivity;
    }

    public void setStatusReasonCode(String statusReasonCode) {
        this.statusReasonCode = statusReasonCode;
    }

    public void setL9FutureExpirationDate(java.util.Date l9FutureExpirationDate) {
        this.l9FutureExpirationDate = l9FutureExpirationDate;
    }

    public java.util.Date getL9FutureExpirationDate() {
        return l9FutureExpirationDate;
    }

    public java.util.Date getL9OrigEffDate()
    {
        return l9OrigEffDate;
    }

    public void setL9OrigEffDate(java.util.Date l9OrigEffDate)
    {
        this.l9OrigEffDate = l9OrigEffDate;
    }

    public PromoSeqNoVo[] getPromoSeqNoVo()
    {
        return promoSeqNoVo;
    }

    public void setPromoSeqNoVo(PromoSeqNoVo[] promoSeqNoVo)
    {
        this.promoSeqNoVo = promoSeqNoVo;
    }
}

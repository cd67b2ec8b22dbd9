package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The Class SubscriberAccountHeaderVo.<br/>
 * <br/>
 */
public class SubscriberAccountHeaderVo implements Cloneable, Serializable {
    /**
     * Instantiates a new subscriber account header vo.
     */
    public SubscriberAccountHeaderVo() {
    }

    /** The msisdn. */
    private String msisdn;

    /** The Constant serialVersionUID. */
    static final long serialVersionUID = 1L;

    /** The sim. */
    private String sim;

    /** The account no. */
    private int accountNo;

    /** The network type. */
    private String networkType;

    /** The network operator reason. */
    private String networkOperatorReason;

    /** The msisdn type. */
    private String msisdnType;

    /**
     * Gets the msisdn.
     * 
     * @return the msisdn
     */
    public String getMsisdn() {
        // Null until setMsisdn is called; the constructor sets no field.
        return msisdn;
    }

    /**
     * Gets the sim.
     * 
     * @return the sim
     */
    public String getSim() {
        return sim;
    }

    /**
     * Gets the account no.
     * 
     * @return the account no
     */
    public int getAccountNo() {
        return accountNo;
    }

    /**
     * Sets the msisdn.
     * 
     * @param msisdn
     *            the new msisdn
     */
    public void setMsisdn(String msisdn) {
        // Stored exactly as passed; no trimming, length or digit check is made here.
        this.msisdn = msisdn;
    }

    /**
     * Sets the sim.
     * 
     * @param sim
     *            the new sim
     */
    public void setSim(String sim) {
        this.sim = sim;
    }

    /**
     * Sets the account no.
     * 
     * @param accountNo
     *            the new account no
     */
    public void setAccountNo(int accountNo) {
        // An int, so 0 is both the default and a possible value, and an unset account number
        // cannot be detected from this field.
        this.accountNo = accountNo;
    }

    /**
     * Gets the network type.
     * 
     * @return the network type
     */
    public String getNetworkType() {
        return networkType;
    }

    /**
     * Sets the network type.
     * 
     * @param networkType
     *            the new network type
     */
    public void setNetworkType(String networkType) {
        // networkType, networkOperatorReason and msisdnType are free-form Strings; this class does
        // not restrict their values.
        this.networkType = networkType;
    }

    /**
     * Gets the network operator reason.
     * 
     * @return the network operator reason
     */
    public String getNetworkOperatorReason() {
        return networkOperatorReason;
    }

    /**
     * Sets the network operator reason.
     * 
     * @param networkOperatorReason
     *            the new network operator reason
     */
    public void setNetworkOperatorReason(String networkOperatorReason) {
        this.networkOperatorReason = networkOperatorReason;
    }

    /**
     * Gets the msisdn type.
     * 
     * @return the msisdn type
     */
    public String getMsisdnType() {
        return msisdnType;
    }

    /**
     * Sets the msisdn type.
     * 
     * @param msisdnType
     *            the new msisdn type
     */
    public void setMsisdnType(String msisdnType) {
        this.msisdnType = msisdnType;
    }
}

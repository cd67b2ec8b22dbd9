package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * The cache object for the class.<br/>
 * <br/>
 */
public class SubscriberOffersValidationCacheObj implements Cloneable, Serializable {
    
    /**
     * Leaves the status ints at 0, validationStatus false, and offerId and errorMessage null until
     * they are set.
     */
    public SubscriberOffersValidationCacheObj() { }
    
    /** The subscriberId. */
    private int subscriberId;
    
    /** The offerId. */
    private String offerId;
    
    /** The currentStatus. */
    private int currentStatus;
    
    /** The requestedStatus. */
    private int requestedStatus;
    
    /** The skipStatus. */
    private int skipStatus;
    
    /** The validationStatus. */
    private boolean validationStatus;
    
    /** The errorMessage. */
    private String errorMessage;
    
    /** The Constant serialVersionUID. */
    static final long serialVersionUID = 1L;
    
    /**
     * @return the offerId
     */
    public String getOfferId() {
        return this.offerId;
    }

    /**
     * @param offerId the offerId to set
     */
    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    /**
     * @return the currentStatus
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * @param currentStatus the currentStatus to set
     */
    public void setCurrentStatus(int currentStatus) {
        // currentStatus, requestedStatus and skipStatus are plain ints with no range check here.
        this.currentStatus = currentStatus;
    }

    /**
     * @return the requestedStatus
     */
    public int getRequestedStatus() {
        return requestedStatus;
    }

    /**
     * @param requestedStatus the requestedStatus to set
     */
    public void setRequestedStatus(int requestedStatus) {
        this.requestedStatus = requestedStatus;
    }

    /**
     * @return the skipStatus
     */
    public int getSkipStatus() {
        return skipStatus;
    }

    /**
     * @param skipStatus the skipStatus to set
     */
    public void setSkipStatus(int skipStatus) {
        this.skipStatus = skipStatus;
    }

    /**
     * @param validationStatus the validationStatus to set
     */
    public void setValidationStatus(boolean validationStatus) {
        this.validationStatus = validationStatus;
    }

    /**
     * @return the validationStatus
     */
    public boolean getValidationStatus() {
        // A boolean read through a get-prefixed method; JavaBeans introspection accepts this as
        // well as the is-prefix.
        return validationStatus;
    }

    /**
     * @param errorMessage the errorMessage to set
     */
    public void setErrorMessage(String errorMessage) {
        // Null when no message was set; this setter does not touch validationStatus.
        this.errorMessage = errorMessage;
    }

    /**
     * @return the errorMessage
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }    
}

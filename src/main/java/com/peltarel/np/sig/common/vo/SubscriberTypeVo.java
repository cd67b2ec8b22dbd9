package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * The Class SubscriberTypeVo.
 * 
 */
public class SubscriberTypeVo implements Cloneable, Serializable {
    /** The subscriber type. */
    private String subscriberType;

    /** The Constant serialVersionUID. */
    static final long serialVersionUID = 1L;

    /**
     * Gets the subscriber type.
     * 
     * @return the subscriber type
     */
    public String getSubscriberType() {
        // Null until setSubscriberType is called; the class has only the implicit no-argument
        // constructor.
        return subscriberType;
    }

    /**
     * Sets the subscriber type.
     * 
     * @param subscriberType
     *            the subscriberType to set
     */
    public void setSubscriberType(String subscriberType) {
        this.subscriberType = subscriberType;
    }
}

/*
 * Holds an offer identifier with its last activity date and its effective date, all in a mutable
 * serializable bean. Each Date is stored and returned as the same reference, with no copy, so
 * changing a returned Date also changes this holder.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This class holds Offer ID, the last activity date and its
 * effective date
 */
public class OfferEffectiveDateVo implements Cloneable, Serializable {
	private String offerId;
	private Date offerActivityDate;
	private Date offerEffectiveDate;
    /**
     * The fixed serial version lets serialized instances be read back while the fields stay the
     * same.
     */
    static final long serialVersionUID = 1L;

	public String getOfferId() {
		return offerId;
	}
	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}
	public Date getOfferActivityDate() {
		return offerActivityDate;
	}
	public void setOfferActivityDate(Date offerActivityDate) {
		this.offerActivityDate = offerActivityDate;
	}
	public Date getOfferEffectiveDate() {
		return offerEffectiveDate;
	}
	public void setOfferEffectiveDate(Date offerEffectiveDate) {
		this.offerEffectiveDate = offerEffectiveDate;
	}
}

/*
 * Holds one rated usage event as a flat, mutable bean: subscriber and billing identifiers, call
 * and message details, charge, tax and discount amounts as doubles, cycle data, durations and
 * volumes. Every getter returns its field as stored and every setter assigns its argument with no
 * validation, rounding or cross-field arithmetic. No serialVersionUID is declared, so the JVM
 * derives the stream identifier from the class structure and adding or removing a member changes
 * it.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Uses Object's equals and hashCode, so two events with identical fields are not equal and both
 * stay in a HashSet.
 */
public class RatedEventVo implements Serializable,Cloneable{
	
	/**
	 * A new instance starts with 0 in every int and long field, 0.0 in every double, and null in
	 * every String and in startTime, so an unset field can't be told apart from a real 0.
	 */
	private int subscriberId;
	/**
	 * eventId is the only long, while the other numeric ids are ints and top out at 2147483647.
	 */
	private long eventId;
	private int eventTypeId;
	private int customerId;
	/**
	 * account, billingArrangement and payChannel are separate int ids, and the class does not
	 * check that they belong to the same customerId.
	 */
	private int account;
	private int billingArrangement;
	private int payChannel;
	private String imsi;
	private int offerId;
	private String callDirection;
	/**
	 * callingNumber, calledNumber and dialledDigits are Strings, so leading zeros or a leading
	 * plus sign are kept as given, which an int field would drop.
	 */
	private String callingNumber;
	private String calledNumber;
	private String cellId;
	private String basicServiceCode;
	private String basicServiceType;
	private String serviceFilter;
	private String terminationReason;
	private String callForwardInd;
	private String providerId;
	private int callStartPeriod;
	/**
	 * Money fields here are doubles, so sums can carry binary rounding error: 0.1 + 0.2 gives
	 * 0.30000000000000004, and nothing in the class rounds them.
	 */
	private double chargeAmount;
	private double addlCharge;
	private double roamChargeAmount ;
	private double roamTaxAmount ;
	private double chargeIncFreeAllowance;
	private String fnfNumberInd;
	/**
	 * cycleCode, cycleMonth and cycleYear are separate ints with no range check, so a month of 0
	 * or 13 is stored as given.
	 */
	private int cycleCode;
	private int cycleMonth;
	private int cycleYear;
	/**
	 * startTime is a mutable Date stored and returned by reference, so changing the Date a caller
	 * passed in, or one a getter returned, changes this event.
	 */
	private Date startTime;
	/**
	 * chargingQuantity and chargingRate keep their units in the separate UOM strings, and the
	 * class never combines them, so ratedAmount is not derived here from quantity times rate.
	 */
	private int chargingQuantity;
	private String  chargingQuantityUOM;
	private double chargingRate;
	private String chargingRateUOM;
	private double discountAmount;
	private String eventDirection;
	private String eventPeriod;
	private double ratedAmount;
	private double taxAmount;
	private String dialledDigits;
	private int chargingPartyId;
	private int contentProviderId;
	private String emailAddress;
	/**
	 * Starts with a capital letter, unlike the other fields, but its accessors are still
	 * getIntOperatorCode and setIntOperatorCode.
	 */
	private String IntOperatorCode;
	private int serviceId;
	private String sourceAddress;
	private String cspMerchant;
	private String cspPurchaseRef;
	private String refundInd;
	private String url;
	private int contentType;
	private int mmsMessageType;
	private double originalConvertedChargeAmt;
	private double originalConvertedTaxAmt;
	private String pointClassOrigin;
	private String pointClassTarget;
	/**
	 * duration, roundedDuration and freeDuration are independent ints. Nothing makes
	 * roundedDuration at least duration or freeDuration at most duration, and the same holds for
	 * the three volume fields below.
	 */
	private int duration;
	private int roundedDuration;
	private int freeDuration;
	private double durationChargeAmt;
	/**
	 * Volumes are ints, so a long must be cast before setting, and (int) 3000000000L becomes
	 * -1294967296.
	 */
	private int totalVolume;
	private int roundedTotalVol;
	private int freeTotalVol;
	private String qosRequested;
	private String qosServed;
	private String messageId;
	/**
	 * The field and its accessors all use the spelling noOfReceipents, so a search for another
	 * spelling won't find them.
	 */
	private int noOfReceipents;
	private String countryCode;
	private String chargeCode;
	private String eventType;
	
	/**
	 * eventType is a free String while eventTypeId is an int, and neither setter updates the
	 * other.
	 */
	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
	
	public int getSubscriberId() {
		return subscriberId;
	}
	public void setSubscriberId(int subscriberId) {
		this.subscriberId = subscriberId;
	}
	public long getEventId() {
		return eventId;
	}
	public void setEventId(long eventId) {
		this.eventId = eventId;
	}
	public int getEventTypeId() {
		return eventTypeId;
	}
	public void setEventTypeId(int eventTypeId) {
		this.eventTypeId = eventTypeId;
	}
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public int getAccount() {
		return account;
	}
	public void setAccount(int account) {
		this.account = account;
	}
	public int getBillingArrangement() {
		return billingArrangement;
	}
	public void setBillingArrangement(int billingArrangement) {
		this.billingArrangement = billingArrangement;
	}
	public int getPayChannel() {
		return payChannel;
	}
	public void setPayChannel(int payChannel) {
		this.payChannel = payChannel;
	}
	public String getImsi() {
		return imsi;
	}
	public void setImsi(String imsi) {
		this.imsi = imsi;
	}
	public int getOfferId() {
		return offerId;
	}
	public void setOfferId(int offerId) {
		this.offerId = offerId;
	}
	public String getCallDirection() {
		return callDirection;
	}
	public void setCallDirection(String callDirection) {
		this.callDirection = callDirection;
	}
	public String getCallingNumber() {
		return callingNumber;
	}
	public void setCallingNumber(String callingNumber) {
		this.callingNumber = callingNumber;
	}
	public String getCalledNumber() {
		return calledNumber;
	}
	public void setCalledNumber(String calledNumber) {
		this.calledNumber = calledNumber;
	}
	public String getCellId() {
		return cellId;
	}
	public void setCellId(String cellId) {
		this.cellId = cellId;
	}
	public String getBasicServiceCode() {
		return basicServiceCode;
	}
	public void setBasicServiceCode(String basicServiceCode) {
		this.basicServiceCode = basicServiceCode;
	}
	public String getBasicServiceType() {
		return basicServiceType;
	}
	public void setBasicServiceType(String basicServiceType) {
		this.basicServiceType = basicServiceType;
	}
	public String getServiceFilter() {
		return serviceFilter;
	}
	public void setServiceFilter(String serviceFilter) {
		this.serviceFilter = serviceFilter;
	}
	public String getTerminationReason() {
		return terminationReason;
	}
	public void setTerminationReason(String terminationReason) {
		this.terminationReason = terminationReason;
	}
	public String getCallForwardInd() {
		return callForwardInd;
	}
	public void setCallForwardInd(String callForwardInd) {
		this.callForwardInd = callForwardInd;
	}
	public String getProviderId() {
		return providerId;
	}
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	public int getCallStartPeriod() {
		return callStartPeriod;
	}
	public void setCallStartPeriod(int callStartPeriod) {
		this.callStartPeriod = callStartPeriod;
	}
	public double getChargeAmount() {
		return chargeAmount;
	}
	public void setChargeAmount(double chargeAmount) {
		this.chargeAmount = chargeAmount;
	}
	public double getAddlCharge() {
		return addlCharge;
	}
	public void setAddlCharge(double addlCharge) {
		this.addlCharge = addlCharge;
	}
	public double getRoamChargeAmount() {
		return roamChargeAmount;
	}
	/**
	 * roamChargeAmount and roamTaxAmount are stored independently of chargeAmount and taxAmount,
	 * so no roaming totals are summed here.
	 */
	public void setRoamChargeAmount(double roamChargeAmount) {
		this.roamChargeAmount = roamChargeAmount;
	}
	public double getRoamTaxAmount() {
		return roamTaxAmount;
	}
	public void setRoamTaxAmount(double roamTaxAmount) {
		this.roamTaxAmount = roamTaxAmount;
	}
	public double getChargeIncFreeAllowance() {
		return chargeIncFreeAllowance;
	}
	public void setChargeIncFreeAllowance(double chargeIncFreeAllowance) {
		this.chargeIncFreeAllowance = chargeIncFreeAllowance;
	}
	public String getFnfNumberInd() {
		return fnfNumberInd;
	}
	public void setFnfNumberInd(String fnfNumberInd) {
		this.fnfNumberInd = fnfNumberInd;
	}
	public int getCycleCode() {
		return cycleCode;
	}
	public void setCycleCode(int cycleCode) {
		this.cycleCode = cycleCode;
	}
	public int getCycleMonth() {
		return cycleMonth;
	}
	public void setCycleMonth(int cycleMonth) {
		this.cycleMonth = cycleMonth;
	}
	public int getCycleYear() {
		return cycleYear;
	}
	public void setCycleYear(int cycleYear) {
		this.cycleYear = cycleYear;
	}
	public Date getStartTime() {
		return startTime;
	}
	/**
	 * Stores the reference as given, and null is accepted, after which getStartTime returns null.
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public int getChargingQuantity() {
		return chargingQuantity;
	}
	public void setChargingQuantity(int chargingQuantity) {
		this.chargingQuantity = chargingQuantity;
	}
	public String getChargingQuantityUOM() {
		return chargingQuantityUOM;
	}
	public void setChargingQuantityUOM(String chargingQuantityUOM) {
		this.chargingQuantityUOM = chargingQuantityUOM;
	}
	public double getChargingRate() {
		return chargingRate;
	}
	public void setChargingRate(double chargingRate) {
		this.chargingRate = chargingRate;
	}
	public String getChargingRateUOM() {
		return chargingRateUOM;
	}
	public void setChargingRateUOM(String chargingRateUOM) {
		this.chargingRateUOM = chargingRateUOM;
	}
	public double getDiscountAmount() {
		return discountAmount;
	}
	/**
	 * No sign convention is enforced, so 5.0 and -5.0 are both kept as the discount.
	 */
	public void setDiscountAmount(double discountAmount) {
		this.discountAmount = discountAmount;
	}
	public String getEventDirection() {
		return eventDirection;
	}
	public void setEventDirection(String eventDirection) {
		this.eventDirection = eventDirection;
	}
	public String getEventPeriod() {
		return eventPeriod;
	}
	public void setEventPeriod(String eventPeriod) {
		this.eventPeriod = eventPeriod;
	}
	public double getRatedAmount() {
		return ratedAmount;
	}
	/**
	 * Sets only ratedAmount. chargeAmount, taxAmount and discountAmount stay as they were, so the
	 * class gives no guarantee that they add up.
	 */
	public void setRatedAmount(double ratedAmount) {
		this.ratedAmount = ratedAmount;
	}
	public double getTaxAmount() {
		return taxAmount;
	}
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}
	public String getDialledDigits() {
		return dialledDigits;
	}
	public void setDialledDigits(String dialledDigits) {
		this.dialledDigits = dialledDigits;
	}
	public int getChargingPartyId() {
		return chargingPartyId;
	}
	public void setChargingPartyId(int chargingPartyId) {
		this.chargingPartyId = chargingPartyId;
	}
	public int getContentProviderId() {
		return contentProviderId;
	}
	public void setContentProviderId(int contentProviderId) {
		this.contentProviderId = contentProviderId;
	}
	public String getEmailAddress() {
		return emailAddress;
	}
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
	public String getIntOperatorCode() {
		return IntOperatorCode;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so the
	 * unqualified assignment still targets the field.
	 */
	public void setIntOperatorCode(String intOperatorCode) {
		IntOperatorCode = intOperatorCode;
	}
	public int getServiceId() {
		return serviceId;
	}
	public void setServiceId(int serviceId) {
		this.serviceId = serviceId;
	}
	public String getSourceAddress() {
		return sourceAddress;
	}
	public void setSourceAddress(String sourceAddress) {
		this.sourceAddress = sourceAddress;
	}
	public String getCspMerchant() {
		return cspMerchant;
	}
	public void setCspMerchant(String cspMerchant) {
		this.cspMerchant = cspMerchant;
	}
	public String getCspPurchaseRef() {
		return cspPurchaseRef;
	}
	public void setCspPurchaseRef(String cspPurchaseRef) {
		this.cspPurchaseRef = cspPurchaseRef;
	}
	public String getRefundInd() {
		return refundInd;
	}
	public void setRefundInd(String refundInd) {
		this.refundInd = refundInd;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getContentType() {
		return contentType;
	}
	public void setContentType(int contentType) {
		this.contentType = contentType;
	}
	public int getMmsMessageType() {
		return mmsMessageType;
	}
	public void setMmsMessageType(int mmsMessageType) {
		this.mmsMessageType = mmsMessageType;
	}
	public double getOriginalConvertedChargeAmt() {
		return originalConvertedChargeAmt;
	}
	/**
	 * Kept beside chargeAmount with no link between them, so setting one never changes the other.
	 */
	public void setOriginalConvertedChargeAmt(double originalConvertedChargeAmt) {
		this.originalConvertedChargeAmt = originalConvertedChargeAmt;
	}
	public double getOriginalConvertedTaxAmt() {
		return originalConvertedTaxAmt;
	}
	public void setOriginalConvertedTaxAmt(double originalConvertedTaxAmt) {
		this.originalConvertedTaxAmt = originalConvertedTaxAmt;
	}
	public String getPointClassOrigin() {
		return pointClassOrigin;
	}
	public void setPointClassOrigin(String pointClassOrigin) {
		this.pointClassOrigin = pointClassOrigin;
	}
	public String getPointClassTarget() {
		return pointClassTarget;
	}
	public void setPointClassTarget(String pointClassTarget) {
		this.pointClassTarget = pointClassTarget;
	}
	public int getDuration() {
		return duration;
	}
	/**
	 * roundedDuration and freeDuration keep their old values unless their own setters are also
	 * called.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public int getRoundedDuration() {
		return roundedDuration;
	}
	public void setRoundedDuration(int roundedDuration) {
		this.roundedDuration = roundedDuration;
	}
	public int getFreeDuration() {
		return freeDuration;
	}
	public void setFreeDuration(int freeDuration) {
		this.freeDuration = freeDuration;
	}
	public double getDurationChargeAmt() {
		return durationChargeAmt;
	}
	public void setDurationChargeAmt(double durationChargeAmt) {
		this.durationChargeAmt = durationChargeAmt;
	}
	public int getTotalVolume() {
		return totalVolume;
	}
	public void setTotalVolume(int totalVolume) {
		this.totalVolume = totalVolume;
	}
	public int getRoundedTotalVol() {
		return roundedTotalVol;
	}
	public void setRoundedTotalVol(int roundedTotalVol) {
		this.roundedTotalVol = roundedTotalVol;
	}
	public int getFreeTotalVol() {
		return freeTotalVol;
	}
	public void setFreeTotalVol(int freeTotalVol) {
		this.freeTotalVol = freeTotalVol;
	}
	public String getQosRequested() {
		return qosRequested;
	}
	public void setQosRequested(String qosRequested) {
		this.qosRequested = qosRequested;
	}
	public String getQosServed() {
		return qosServed;
	}
	public void setQosServed(String qosServed) {
		this.qosServed = qosServed;
	}
	public String getMessageId() {
		return messageId;
	}
	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}
	public int getNoOfReceipents() {
		return noOfReceipents;
	}
	public void setNoOfReceipents(int noOfReceipents) {
		this.noOfReceipents = noOfReceipents;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getChargeCode() {
		return chargeCode;
	}
	public void setChargeCode(String chargeCode) {
		this.chargeCode = chargeCode;
	}
	
	

}

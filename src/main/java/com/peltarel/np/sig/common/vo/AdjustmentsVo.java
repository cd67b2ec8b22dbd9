package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field except the three dates is a String, including amounts and ids, so no parsing or
 * range check happens here and a malformed amount passes through unchanged.
 */
public class AdjustmentsVo implements Cloneable, Serializable {

	/**
	 * Fixed at 1, so adding or removing fields does not change the UID; Java serialization then
	 * fills fields missing from a stream with defaults instead of rejecting it.
	 */
	static final long serialVersionUID = 1L;	
	private String accountId;
	private String billingInvoiceNumber;
	private String levelStatus;
	/**
	 * Held as a String here, while AdjustmentInfoVo holds its invoice id as a long; callers do any
	 * conversion between the two.
	 */
	private String invoiceId;
	private String chargeId;
	private String availableForAdj;
	private String adjAmount;
	private String taxInclude;
	private String creditTypeOption;
	private String creditReason;
	private String creditReasonDescription;
	private String memoText;
	/**
	 * Dates are stored and returned as the same mutable objects, so changing one after setting it
	 * also changes this object; all fields stay null until set.
	 */
	private Date requestDate;
	private String userName;
	private String password;
	private String ccrSeqNumber;
	private String adjType;
	private String sigStatus;
	private Date sigStatusDate;
	private String fileName;
	private String batchStatus;
	private Date batchStatusDate;
	
	
	/** Creates a new instance of AdjustmentsVo */
	public AdjustmentsVo()  {
		
	}

	/**
	 * @return String
	 */
	public String getAccountId() {
		return accountId;
	}

	/**
	 * @param pString
	 */
	public void setAccountId(String pString) {
		accountId = pString;
	}
	/**
	 * @return String
	 */
	public String getBillingInvoiceNumber() {
		return billingInvoiceNumber;
	}
	/**
	 * @param pString
	 */
	public void setBillingInvoiceNumber(String pString) {
		billingInvoiceNumber = pString;
	}
	/**
	 * @return String
	 */
	public String getLevelStatus() {
		return levelStatus;
	}
	/**
	 * @param pString
	 */
	public void setLevelStatus(String pString) {
		levelStatus = pString;
	}
	
	/**
	 * @return String
	 */
	public String getInvoiceId() {
		return invoiceId;
	}
	/**
	 * @param pString
	 */
	public void setInvoiceId(String pString) {
		invoiceId = pString;
	}
	/**
	 * @return String
	 */
	public String getChargeId() {
		return chargeId;
	}
	/**
	 * @param pString
	 */
	public void setChargeId(String pString) {
		chargeId = pString;
	}
	/**
	 * @return String
	 */
	public String getAvailableForAdj() {
		return availableForAdj;
	}
	/**
	 * @param pString
	 */
	public void setAvailableForAdj(String pString) {
		availableForAdj = pString;
	}
	/**
	 * @return String
	 */
	public String getAdjAmount() {
		return adjAmount;
	}
	/**
	 * @param pString
	 */
	public void setAdjAmount(String pString) {
		adjAmount = pString;
	}
	/**
	 * @return String
	 */
	public String getTaxInclude() {
		return taxInclude;
	}
	/**
	 * @param pString
	 */
	public void setTaxInclude(String pString) {
		taxInclude = pString;
	}
	/**
	 * @return String
	 */
	public String getCreditTypeOption() {
		return creditTypeOption;
	}
	/**
	 * @param pString
	 */
	public void setCreditTypeOption(String pString) {
		creditTypeOption = pString;
	}
	/**
	 * @return String
	 */
	public String getCreditReason() {
		return creditReason;
	}
	/**
	 * @param pString
	 */
	public void setCreditReason(String pString) {
		creditReason = pString;
	}
	/**
	 * @return String
	 */
	public String getCreditReasonDescription() {
		return creditReasonDescription;
	}
	/**
	 * @param pString
	 */
	public void setCreditReasonDescription(String pString) {
		creditReasonDescription = pString;
	}
	
	/**
	 *	@return String 
	 */
	public String getMemoText(){
		return memoText;
	}
	/**
	 * @param pString
	 */
	public void setMemoText(String pString){
		memoText = pString;
	}
	
	/**
	 *	@return Date 
	 */
	public Date getRequestDate(){
		return requestDate;
	}
	/**
	 * @param pDate
	 */
	public void setRequestDate(Date pDate){
		requestDate = pDate;
	}
	/**
	 * @return String
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param pString
	 */
	public void setUserName(String pString) {
		userName = pString;
	}
	/**
	 * @return String
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param pString
	 */
	public void setPassword(String pString) {
		password = pString;
	}
	
	/**
	 * @return String
	 */
	public String getCcrSeqNumber() {
		return ccrSeqNumber;
	}
	/**
	 * @param pString
	 */
	public void setCcrSeqNumber(String pString) {
		ccrSeqNumber = pString;
	}
	/**
	 * @return String
	 */
	public String getAdjType() {
		return adjType;
	}
	/**
	 * @param pString
	 */
	public void setAdjType(String pString) {
		adjType = pString;
	}
	/**
	 * @return String
	 */
	public String getSigStatus() {
		return sigStatus;
	}
	/**
	 * @param pString
	 */
	public void setSigStatus(String pString) {
		sigStatus = pString;
	}
	/**
	 * @return Date
	 */
	public Date getSigStatusDate() {
		return sigStatusDate;
	}
	/**
	 * @param pDate
	 */
	public void setSigStatusDate(Date pDate) {
		sigStatusDate = pDate;
	}
	
	
	
	/**
	 * @return String
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param pString
	 */
	public void setFileName(String pString) {
		fileName = pString;
	}
	/**
	 * @return String
	 */
	public String getBatchStatus() {
		return batchStatus;
	}
	/**
	 * @param pString
	 */
	public void setBatchStatus(String pString) {
		batchStatus = pString;
	}
	/**
	 * @return Date
	 */
	public Date getBatchStatusDate() {
		return batchStatusDate;
	}
	/**
	 * @param pDate
	 */
	public void setBatchStatusDate(Date pDate) {
		batchStatusDate = pDate;
	}
	

}

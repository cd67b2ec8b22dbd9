/*
 * Exposes account, billing, charge, credit, payment and deposit operations as one facade over
 * SIGServerClient. Each operation calls the server by an API name, passing a positional parameter
 * list and, for a few, a Hashtable of header values. Most public methods follow one path: clear
 * mErrorCode and pFieldName, write a "Call received" entry into log4j's MDC, run validators that
 * record the first failure in those two fields, write a "Calling SIG Server" entry, call the
 * server, and throw SigException when both fields are set. closingLog then adds a "Returning To
 * Caller" entry and sends the joined entries to SIGProfile, and LogManager records the outcome
 * code. Three credit methods instead build SQL text for the SIG_ADJUSTMENTS table and run it
 * through the executeDMLImmCommit API. All working state sits in instance fields that each call
 * overwrites, and getInstanceId returns what the last call left.
 */
package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIVRVo;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AdjustmentInfoVo;
import com.peltarel.np.sig.common.vo.AdjustmentsVo;
import com.peltarel.np.sig.common.vo.AmdocsKeysVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.BillSummaryVo;
import com.peltarel.np.sig.common.vo.CashPaymentReturnVo;
import com.peltarel.np.sig.common.vo.CashPaymentVo;
import com.peltarel.np.sig.common.vo.ChargeDetailsVo;
import com.peltarel.np.sig.common.vo.ChargeFinancialInfoVo;
import com.peltarel.np.sig.common.vo.ChargeIdInfoVo;
import com.peltarel.np.sig.common.vo.ChargeInfoVo;
import com.peltarel.np.sig.common.vo.CorrectionIdVo;
import com.peltarel.np.sig.common.vo.CreditAllocationDetailsVo;
import com.peltarel.np.sig.common.vo.CreditDetailVo;
import com.peltarel.np.sig.common.vo.CreditReasonInfoVo;
import com.peltarel.np.sig.common.vo.DefaultFetAccountsVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.FinancialActDtVo;
import com.peltarel.np.sig.common.vo.FinancialDataVo;
import com.peltarel.np.sig.common.vo.GenericCodesVo;
import com.peltarel.np.sig.common.vo.LastBillInfoVo;
import com.peltarel.np.sig.common.vo.LastBillPayInfoVo;
import com.peltarel.np.sig.common.vo.LastPayInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.PayChannelDescriptionInfoVo;
import com.peltarel.np.sig.common.vo.PaymentBackoutDetailsScreenVo;
import com.peltarel.np.sig.common.vo.PaymentFundsTransferApplyItemScreenVo;
import com.peltarel.np.sig.common.vo.PaymentMethodVo;
import com.peltarel.np.sig.common.vo.RTMemoTypeInfoVo;
import com.peltarel.np.sig.common.vo.RefundDetailsScreenVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubrMsisdnIdVo;
import com.peltarel.np.sig.common.vo.SubscriberAccountHeaderVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Each operation rewrites the shared fields below at its start. So the error fields, timings, MDC
 * key counter and instance id always describe the most recent call on this instance, and
 * getInstanceId must be read from the same instance that ran the operation.
 */
public class AccountFacade {

	//static and constant
	private static final String MISSING_INPUT ="SIGERR_0000";
	/**
	 * Used by name only in checkBillProduction; later methods write the same code as the literal
	 * "SIGERR_0002". ErrorCode.getDescription combines it with pFieldName to build the exception
	 * message, so the field text names what came back empty, such as "boolean".
	 */
	private static final String NO_VALUE_RETURNED ="SIGERR_0002";
	/**
	 * Reported for any exception that is not a SigException, with the exception's own message as
	 * the detail. Later methods write the same value as the literal "SIGERR_0004".
	 */
	private static final String UNEXPECTED_ERROR ="SIGERR_0004";
	/**
	 * validateChargeLevel accepts exactly these two values, written there as the literals 1 and 2,
	 * so changing a constant here does not change that check.
	 */
	public final static int CREDITLEVEL_CHARGE = 1;
	public final static int CREDITLEVEL_INVOICE = 2;
	/**
	 * validateInvoiceStatus accepts these two strings ignoring case, written there as literals;
	 * retvAdjustmentList forwards the caller's string unchanged, so "f" reaches the server in
	 * lower case.
	 */
	public static final String INVOICESTATUS_FINALIZED = "F";
    public static final String INVOICESTATUS_NONFINALIZED ="NF";

	//local variable
	private String instanceId = null;
	/**
	 * Validators report a failure by setting this code together with pFieldName. A method throws
	 * only when both are non-null after its checks. A missing mandatory argument uses MISSING_INPUT
	 * with the argument's name as the field.
	 */
	private String mErrorCode = null;
	/**
	 * Holds the text that ErrorCode.getDescription puts into the message. It is usually an
	 * argument name, but some validators store a whole sentence instead, as checkDateOrder and
	 * validateAdjType do. A method throws only when this field and mErrorCode are both non-null.
	 */
	private String pFieldName = null;
	/**
	 * startTime marks the start of the current stage. Each MDC entry is stamped with
	 * setSIGCumlativeTime(endTime, startTime) and startTime is then reset, so every entry times
	 * one stage: validation, the server call, or the time up to closingLog.
	 */
	private Timestamp startTime, endTime;
	
	/**
	 * Key of the latest MDC performance entry. Each public method resets it to
	 * PROFILE_CLIENT_INFO_START, each later stage adds one, and logClientProfile joins keys from
	 * the start up to this value. A normal call writes START, START+1 and START+2; a validation
	 * failure writes only START and START+1.
	 */
	private int profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	
	/**
	 * One profile object is reused by every method. Its API name and stage are overwritten before
	 * each toPeformaceLog call, so each MDC entry captures the values set just before it was
	 * written.
	 */
	private SIGLoggerProfile loggerProfile= new SIGLoggerProfile();
	

	/**
	 * Fetches the subscriber account header from the SIG server. userVo and pcnType must pass
	 * validation, and a null subscriberIdVo raises MISSING_INPUT for "SubscriberIDvo". Failures are
	 * logged and thrown as SigException; on success the first element of the server result is
	 * returned.
	 */
	public SubscriberAccountHeaderVo retvSubsAcctHeader(UserVo userVo,
			SubscriberIdVo subscriberIdVo,String pcnType) throws SigException 
	{
	
		SubscriberAccountHeaderVo SubsAcctHeader =null;

		// Both fields are cleared first because validators from an earlier call may have left them
		// set, and the throw test below only checks them for non-null.
		mErrorCode = null;
		pFieldName = null;

		try 
		{
			// Starts a fresh run of MDC keys for this call. The first entry records the API name
			// and the "Call received" stage.
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubsAcctHeader");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			// validateUserVo records the first missing part of the user (the object, username,
			// password, channel id or user id) and returns false.
			boolean validUser = validateUserVo(userVo);
			
		
			// The PCN check runs only after a valid user, so a missing user stays the reported
			// failure instead of being overwritten. A null pcnType passes validatePCNType and is
			// still sent to the server as the third argument.
			boolean validPcnType = validUser && validatePCNType(pcnType);
			

			if (validUser && validPcnType) 
			{
				
				if (subscriberIdVo != null) {

					// The list order is the argument order that invokeAPI receives: user,
					// subscriber id, then PCN type.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(pcnType);
					
					
					// Closes the validation stage: it stamps the elapsed time, stores the entry
					// under START+1, and restarts the clock so that the closing entry times the
					// server call.
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
		 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubsAcctHeader",
							lParameterList,null);
	
					// The id is kept in a field so that callers can read it through getInstanceId
					// after this method returns or throws.
					instanceId = bizResult.getInstanceId();
	
					Object[] lResult = bizResult.getObject();
	
					
					// The first element is taken as the header. A null element is returned as null
					// and logged as success, with no error code.
					SubsAcctHeader = (SubscriberAccountHeaderVo) lResult[0];
	
				} else {
					this.mErrorCode = MISSING_INPUT;
					this.pFieldName = "SubscriberIDvo";
				}
			}
			// Reached both after a validation failure and after a successful call. On success both
			// fields are still null, so nothing is thrown.
			if ((this.mErrorCode != null) && (this.pFieldName != null))
			throw new SigException(ErrorCode.getInstance().
			
			getDescription( this.mErrorCode, 
			this.pFieldName),  
				this.mErrorCode);
			
		
		} 
		catch (SigException ex) 
		{
			// closingLog runs in each of the three exit paths (success and both catches), so the
			// profile log receives this call's entries whatever the outcome.
			closingLog();
			// The id carried by the exception replaces any id stored from a server reply earlier
			// in this call.
			this.instanceId = ex.getInstanceId();
			
			// The four branches only decide which of userVo and subscriberIdVo can be read for the
			// log line. For a null object, its id or user fields are logged as null.
			if ((userVo == null) && (subscriberIdVo == null)) {
				
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"retvSubsAcctHeader",null,"SUBSCRIBER ID",ex.getErrCode(), ex.getMsg(),
					null,null);
			}
			else if (userVo == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"retvSubsAcctHeader",new Integer(subscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID",ex.getErrCode(), ex.getMsg(),
						null,null);
			
				
			} else if (subscriberIdVo == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId, "retvSubsAcctHeader",null, "SUBSCRIBER ID",ex.getErrCode(), ex.getMsg(),
					userVo.getUsername(),userVo.getChannelId());
			} 
			else {
							
				LogManager.getInstance("Account Facade").info(this.instanceId, "retvSubsAcctHeader",new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID",ex.getErrCode(), ex.getMsg(),
						userVo.getUsername(),userVo.getChannelId());
			}
		
			// The exception is rethrown unchanged, so the caller sees the same code and message
			// that were logged.
			throw ex;
			
		} catch (Exception ex) {
			// Any other failure is logged and rethrown as a SigException with code UNEXPECTED_ERROR and
			// the original message. This covers a null or empty result array, or a result of an
			// unexpected type.
			closingLog();
			
			
			LogManager.getInstance("Account Facade").info(this.instanceId,"retvSubsAcctHeader", new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID",UNEXPECTED_ERROR, ErrorCode.getInstance().
				getDescription(UNEXPECTED_ERROR,ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
		
			throw new SigException(ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
						
							ex.getMessage()), UNEXPECTED_ERROR);
		}	

		// Success path: closingLog adds the last stage entry, then LogManager records code 00000
		// with the subscriber id as the logged key.
		closingLog();
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvSubsAcctHeader",new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return SubsAcctHeader;
}
	
/**
 * Creates an account by sending nine positional arguments to the createAccount API and returns the
 * keys object from the reply. The user and account info must validate first, then benInfo must be
 * present, then the pay channel, org unit and activity checks run in a chain. A null reply array
 * is not an error: the result is null and the success log shows FUTURE_REQUEST in place of an
 * account id.
 */
public AmdocsKeysVo createAccount(UserVo userVo,
			AccountInfoVo accountInfoVo, BenInfoVo benInfo, PayChannelDescriptionInfoVo payChannelDescription, PaymentMethodVo payMethod, 
			OrgUnitInfoVo orgUnitInfoVo,OrgUnitIdVo parentUnitIdVo,ActivityVo activity,ActivityDateVo activityDate) throws SigException {

		AmdocsKeysVo amdocsKeys=null;
		
		// Filled only on success, to log the new account id that the returned keys carry.
		AccountIdVo accountIdVo=null;

		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createAccount");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
			// validateAccountInfoVo requires the account profile, the address profile and the
			// customer id, checked in that order.
			boolean validAccount = validUser && validateAccountInfoVo(accountInfoVo);

			
			if (validUser && validAccount) {
				
				
				// benInfo is mandatory and missing it raises MISSING_INPUT for "BenInfoVo". payMethod
				// and parentUnitIdVo are passed on without any check.
				if (benInfo != null) {
					// Each check runs only if the one before it passed, so the first failure
					// decides the error fields. validateOUAccount accepts a null org unit, and the
					// two activity validators return true for any value, so here only a missing
					// pay channel description or a missing org unit name can fail.
					boolean validPayChannel = validatePayChannelDescriptionInfoVo(payChannelDescription);
				
					boolean validOrgUnitInfo = validPayChannel && validateOUAccount(orgUnitInfoVo);
				
					boolean validActivityInfo = validOrgUnitInfo && validateActivityVo(activity);
				
					boolean validActivityDateInfo = validActivityInfo && validateActivityDateVo(activityDate);

					if (validPayChannel && validOrgUnitInfo && validActivityInfo && validActivityDateInfo) {

						// All nine inputs are sent in this order, including payMethod and
						// parentUnitIdVo, which are never checked and may be null.
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(accountInfoVo);
						lParameterList.add(benInfo);
						lParameterList.add(payChannelDescription);
						lParameterList.add(payMethod);
						lParameterList.add(orgUnitInfoVo);
						lParameterList.add(parentUnitIdVo);
						lParameterList.add(activity);
						lParameterList.add(activityDate);
						

						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
			 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
						profileClientInfoSeq++;
						MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());

						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createAccount",
								lParameterList,null);
						
						instanceId = bizResult.getInstanceId();

						Object[] lResult = bizResult.getObject();

						// A null reply array is allowed here. It leaves amdocsKeys null, which the
						// success path logs as FUTURE_REQUEST.
						if (lResult != null) {
							amdocsKeys = (AmdocsKeysVo) lResult[0];
						} else {
							amdocsKeys = null;
						}
					}
				} else {
					this.mErrorCode = MISSING_INPUT;
					this.pFieldName = "BenInfoVo";
				}
			}
			if ((this.mErrorCode != null) && (this.pFieldName != null))
			throw new SigException(ErrorCode.getInstance().
					getDescription( this.mErrorCode,
					this.pFieldName),  
					this.mErrorCode);

		} 
		catch (SigException ex) {
			closingLog();
			this.instanceId = ex.getInstanceId();
			// Failure logs carry no entity id, because an account id exists only after the server
			// reply. The branch only decides whether user fields can be read.
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount",null,null,ex.getErrCode(),
						ex.getMsg(), null, null);
			} else
				LogManager.getInstance("Account Facade").info(this.instanceId,"createAccount", null, null,ex.getErrCode(),
						ex.getMsg(),userVo.getUsername(),userVo.getChannelId());

			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount",null, null, UNEXPECTED_ERROR,
					 ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
							ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
							ex.getMessage()), UNEXPECTED_ERROR);
		}
		closingLog();
		// The logged id comes from the returned keys, since the caller's input has no account id
		// yet.
		if(amdocsKeys!=null){
			accountIdVo=amdocsKeys.getAccountId();
			LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount", new StringBuffer().append(accountIdVo.getAccountId()).toString(), 
					"accountId", "00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
		}
		else
			LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount","FUTURE_REQUEST", null,"00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
		return amdocsKeys;
	}
	
	/**
	 * A null org unit counts as absent and passes. A present one must carry a name, else MISSING_INPUT
	 * is recorded for "name in orgUnitInfoVo".
	 */
	private boolean validateOUAccount(OrgUnitInfoVo orgUnitInfoVo) {
		boolean hasNoError = true;

		if (orgUnitInfoVo == null) {
			return true;
		}
		if (orgUnitInfoVo.getName() == null) {
			this.mErrorCode = MISSING_INPUT;
			this.pFieldName = "name in orgUnitInfoVo";
			hasNoError = false;
		}
		return hasNoError;
	}

	/**
	 * Sends the bill production flag for an account under the API name "TKSTBPRD". A null
	 * accountId raises MISSING_INPUT for "AccountIdVo". It returns the server's flag, or true when no
	 * result came back.
	 */
	public boolean setBillProduction(UserVo userVo, AccountIdVo accountId, boolean value, ActivityVo activity,ActivityDateVo activityDate)
			throws SigException {

		Boolean b = null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("setBillProduction");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
	
			// Only the user is validated before the account id test. A failure in validateUserVo
			// skips every later check, and its recorded field is thrown below.
			boolean validUser = validateUserVo(userVo);
	
			if (validUser) 
			{
				if (accountId != null) 
				{
					// The activity checks run only when accountId is present. Both validators
					// return true, so the server call proceeds for any activity values, including
					// null.
					boolean validActivity = validateActivityVo(activity);
					boolean validActivityDate= validActivity && validateActivityDateVo(activityDate);
				
					
					if (validActivity && validActivityDate)
					{

					// Unlike most operations, this one sends a Hashtable of header values next to
					// the list, and invokeAPI receives both.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					// The primitive flag is boxed because the list holds objects. It is the third
					// positional argument.
					lParameterList.add(Boolean.valueOf(value));
					lParameterList.add(userVo);
					lParameterList.add(activity);
					lParameterList.add(activityDate);
	
					// Hashtable throws NullPointerException on a null value, hence the checks
					// before ActivityDate is added. A null username or channel id here ends in the
					// UNEXPECTED_ERROR path.
					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					
					lHash.put("ChannelId", userVo.getChannelId());
					if (activityDate!=null)
					if (activityDate.getActivityDate() != null) {
						lHash.put("ActivityDate", activityDate.getActivityDate());
					}
					// The AccountId header is the decimal form of the int id; for example, account
					// 1042 becomes "1042".
					lHash.put("AccountId", new Integer(accountId.getAccountId())
							.toString());
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
		 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
							"TKSTBPRD", lParameterList,lHash);
		
					instanceId = bizResult.getInstanceId();
	
					Object[] lResult = bizResult.getObject();
		
	
					// b stays null when the reply array is null. A null first element has the same
					// effect, and both lead to the FUTURE_REQUEST success branch below.
					if (lResult != null) {
					
						b = (Boolean) lResult[0];
					}
					}
				} else 
				{
					this.pFieldName = "AccountIdVo";
					this.mErrorCode = MISSING_INPUT;
				}
			}
			if ((this.mErrorCode != null) && (this.pFieldName != null))
			throw new SigException(ErrorCode.getInstance().
				getDescription(this.mErrorCode,
					this.pFieldName),  
						this.mErrorCode);
		} catch (SigException ex) {
			closingLog();
			this.instanceId = ex.getInstanceId();
			
			if ((userVo == null) && (accountId == null)) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",null, "ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
					null,null);
			} else if (userVo == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						null,null);
				
			} else if (accountId == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",null, "ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						userVo.getUsername(),userVo.getChannelId());
			} else {
				LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						userVo.getUsername(),userVo.getChannelId());
			}
			
			
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", UNEXPECTED_ERROR,
							ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR, ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
							ex.getMessage()), UNEXPECTED_ERROR);
		}
		closingLog(); 
		// The two success branches differ only in what is logged and returned: the account id and
		// the server's flag, or FUTURE_REQUEST and true.
		if (b!=null)
		{
		LogManager.getInstance("Account Facade").info(this.instanceId, "setBillProduction",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
		return b.booleanValue();
		}
		else
		{
			LogManager.getInstance("Account Facade").info(this.instanceId, "setBillProduction","FUTURE_REQUEST", "ACCOUNT ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
			return true;
		}

	}

	/**
	 * Asks the SIG server whether bill production is set for the account. A null accountId raises
	 * MISSING_INPUT, and a null answer raises NO_VALUE_RETURNED.
	 */
	public boolean checkBillProduction(UserVo userVo, AccountIdVo accountId)
			throws SigException {

		Boolean b = null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("checkBillProduction");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
	
			if (validUser) 
			{
				if (accountId != null) 
				{
	
					// Only the user and the account id are sent, and no header table is passed.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);

					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
		 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
							"checkBillProduction", lParameterList,null);
	
					instanceId = bizResult.getInstanceId();
	
					Object[] lResult = bizResult.getObject();
					
					// The reply array is indexed without a null check, so a null array goes to the
					// UNEXPECTED_ERROR path rather than to NO_VALUE_RETURNED.
					b = (Boolean) lResult[0];
					// A null flag becomes NO_VALUE_RETURNED for field "boolean", so the final
					// booleanValue() is never reached with null.
					if(b==null)
					{
						this.pFieldName="boolean";
						this.mErrorCode=NO_VALUE_RETURNED;
					}
					
				} else 
				{
					this.pFieldName = "AccountIdvo";
					this.mErrorCode = MISSING_INPUT;
				}
			}
			if ((this.mErrorCode != null) && (this.pFieldName != null))
			throw new SigException(ErrorCode.getInstance().
				getDescription(this.mErrorCode,
					this.pFieldName),  
						this.mErrorCode);
		} catch (SigException ex) {
			closingLog();
			this.instanceId = ex.getInstanceId();
			
			if ((userVo == null) && (accountId == null)) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",null, "ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
					null,null);
			} else if (userVo == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						null,null);
				
			} else if (accountId == null) {
				
				LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",null, "ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						userVo.getUsername(),userVo.getChannelId());
			} else {
				LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",ex.getErrCode(), ex.getMsg(),
						userVo.getUsername(),userVo.getChannelId());
			}
			
			
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", UNEXPECTED_ERROR,
					 ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR, ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
								ex.getMessage()), UNEXPECTED_ERROR);
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(this.instanceId, "checkBillProduction",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
		// b is non-null here, because a null b set the error fields and was thrown inside the try.
		return b.booleanValue();

	}

	/**
	 * Looks up account details by MSISDN through the retvAccountDetailIVR API and returns the
	 * first element of the reply. The user must validate, and validateMsisdnVo requires both the
	 * object and its msisdn string. pcnType is forwarded as the third argument with no check.
	 */
	public AccountIVRVo retvAccountDetailIVR(UserVo userVo,MsisdnVo msisdnVo, String pcnType) throws SigException
	{
		AccountIVRVo accountIVR=null;
		
	
		mErrorCode = null;
		pFieldName = null;
		
		try
		{
	
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvAccountDetailIVR");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
			// The MSISDN check runs only for a valid user, so the user's failure is never
			// overwritten by it.
			boolean validMsisdn = validUser && validateMsisdnVo(msisdnVo);
			
			if(validUser && validMsisdn )
			{

				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdnVo);
				// pcnType goes out exactly as given, including null or any value that
				// validatePCNType would reject.
				lParameterList.add(pcnType);
				

				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
	 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().
									invokeAPI("retvAccountDetailIVR", lParameterList,null);
	
				instanceId = bizResult.getInstanceId();	
				Object[] lResult = bizResult.getObject();
				// The details are expected as the first element of the returned array. A null
				// array or wrong type ends in the UNEXPECTED_ERROR path.
				accountIVR=(AccountIVRVo)lResult[0];
			
			}
	 	if ((this.mErrorCode != null) && (this.pFieldName != null))
	 	throw new SigException(ErrorCode.getInstance().
					getDescription(this.mErrorCode,this.pFieldName),
								this.mErrorCode); 
	}
	catch(SigException ex)
	{
		closingLog();
		this.instanceId=ex.getInstanceId();
		// The MSISDN string itself is the logged id, so no conversion is needed as it is for
		// numeric ids.
		if ((userVo == null) && (msisdnVo == null))
		
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",null,"MSISDN ID",ex.getErrCode(), ex.getMsg(),null,null);
		
		else if (userVo == null)
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",msisdnVo.getMsisdn(),"MSISDN ID",ex.getErrCode(), ex.getMsg(),null,null);
		
		else if (msisdnVo == null)
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",null,"MSISDN ID",ex.getErrCode(), ex.getMsg(), userVo.getUsername(),userVo.getChannelId());
	    else
			LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",msisdnVo.getMsisdn(),"MSISDN ID",ex.getErrCode(), ex.getMsg(), userVo.getUsername(),userVo.getChannelId());
		
		throw ex;
	}
	catch (Exception ex) {
		closingLog();
		
		// The id type label here is "MSISDN", while the SigException branch uses "MSISDN ID".
		// Searches of the log need both labels to find every entry of this call.
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",msisdnVo.getMsisdn(), "MSISDN", UNEXPECTED_ERROR,
				 ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
						ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
		throw new SigException(ErrorCode.getInstance().getDescription(UNEXPECTED_ERROR,
						ex.getMessage()), UNEXPECTED_ERROR);
		}
	
	
	closingLog();
	LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR", msisdnVo.getMsisdn(),"MSISDN","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
	return accountIVR;
	}

    /**
     * Returns the account balance as a primitive double from the retvAccountBalance API. A null
     * accountId raises SIGERR_0000 for "AccountIdvo", and a null first reply element raises
     * SIGERR_0002. Because of these checks, the unboxing at the end only runs on a value the
     * server sent.
     */
    public double retvAccountBalance(UserVo userVo, AccountIdVo accountId)
            throws com.peltarel.np.sig.common.exception.SigException{

		
		Double result=null;
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Retrieves the balance of the given account.
		 * @param userVo
		 * @param accountId
		 * @return double account balance
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvAccountBalance");
			loggerProfile.setStage("Call received");
			// ""+profileClientInfoSeq builds the MDC key as a decimal string. Other methods use
			// String.valueOf or a StringBuffer, which produce the same key, so logClientProfile
			// finds every entry.
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(accountId!=null){
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					//MDC-Start
					loggerProfile.setStage("Calling SIG Server");
					this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
					profileClientInfoSeq++;
					MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
					this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
					//MDC-End
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvAccountBalance",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult= bizResult.getObject();
					// A null reply array makes this line throw, which ends in the SIGERR_0004
					// path. A reply element that is not a Double does the same.
					result = (Double)lResult[0];
					if (result==null){
						mErrorCode	= "SIGERR_0002";
						pFieldName	= " double";
					}
				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountId == null){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(),null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountId == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		// result is non-null here, because a null result set the error fields and was thrown
		// inside the try.
		return result.doubleValue();
		

	}
	
	/**
	 * Returns the last payment records of an account from the retvLastPayInfo API. payMethod is
	 * forwarded as the third argument without a check. The reply array is copied element by
	 * element into a LastPayInfoVo array, and a null or empty reply gives null rather than an
	 * empty array.
	 */
	public LastPayInfoVo[] retvLastPayInfo(UserVo userVo, AccountIdVo accountId,String payMethod)
            throws com.peltarel.np.sig.common.exception.SigException{
		LastPayInfoVo result[] = null;		
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Retrieves the last payment information of the given account.
		 * @param userVo
		 * @param accountId
		 * @param payMethod
		 * @return LastPayInfoVo[]
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvLastPayInfo");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(accountId!=null){
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					// payMethod may be null; it is sent as is.
					lParameterList.add(payMethod);
										//MDC-Start
					loggerProfile.setStage("Calling SIG Server");
					this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
					profileClientInfoSeq++;
					MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
					this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
					//MDC-End
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvLastPayInfo",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object[] objRet = bizResult.getObject();
					// The length test means that an empty reply is reported to the caller as null,
					// not as an array of length 0.
					if (objRet!=null && objRet.length>0){

						// Each element is cast on its own, so an element of another type throws
						// ClassCastException and ends in SIGERR_0004. For example, a reply of
						// three objects yields an array of length 3 in the same order.
						result = new LastPayInfoVo[objRet.length];
						for (int i=0; i<objRet.length;i++){
							result[i]=(LastPayInfoVo)objRet[i];

						}
                      }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountId == null){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountId == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
		

	}
	
	/**
	 * Corrects a charge through the TKCRRCHG API without the server-side rule check that the
	 * overload taking a SubscriberIdVo runs first. chargeIdInfoVo must be present, and
	 * correctionInfoVo must carry charge type CRD or DBT in any letter case. A null reply array
	 * gives a null result, which is logged as FUTURE_REQUEST.
	 */
	public CorrectionIdVo correctCharge(UserVo userVo, ChargeIdInfoVo chargeIdInfoVo, ChargeFinancialInfoVo correctionInfoVo, ActivityDateVo activityDateVo)
            throws com.peltarel.np.sig.common.exception.SigException{
		CorrectionIdVo result = null;
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Corrects a charge.
		 * @param userVo
		 * @param chargeIdInfoVo
		 * @param correctionInfoVo
		 * @param activityDateVo
		 * @return CorrectionIdVo correctionIdVo
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("correctCharge");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(chargeIdInfoVo!=null){
					// validateChargeFinancialInfoVo records its own code and field.
					// validateActivityDateVo returns true for any value, so a null activityDateVo
					// reaches the server.
					if (validateChargeFinancialInfoVo(correctionInfoVo) && validateActivityDateVo(activityDateVo)){
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(chargeIdInfoVo);
						lParameterList.add(correctionInfoVo);
						// The fourth position is sent as null; the list keeps five positions in
						// this order.
						lParameterList.add(null);
						lParameterList.add(activityDateVo);
						Hashtable lHash = new Hashtable();
						lHash.put("UserName",userVo.getUsername());
						lHash.put("ChannelId",userVo.getChannelId());
						if (activityDateVo!=null && activityDateVo.getActivityDate()!=null){
							lHash.put("ActivityDate", activityDateVo.getActivityDate());
						}
						// The ChargeId header holds the long id in decimal, read from the
						// chargeIdInfoVo checked above.
						lHash.put("ChargeId", new Long(chargeIdInfoVo.getChargeId()).toString());
						//MDC-Start
						loggerProfile.setStage("Calling SIG Server");
						this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
						profileClientInfoSeq++;
						MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
						this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
						//MDC-End
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRRCHG",lParameterList,lHash);
						instanceId = bizResult.getInstanceId();
						Object[] lResult= bizResult.getObject();
						// A null reply array leaves result null. A null first element does the
						// same, and both take the FUTURE_REQUEST branch below.
						if (lResult!=null){
							result = (CorrectionIdVo) lResult[0];
						}

                    }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "ChargeIdInfoVo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && chargeIdInfoVo == null){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", null,"CHARGE ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (chargeIdInfoVo == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", null,"CHARGE ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(), "CHARGE ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		// The two success branches differ in the logged id: the charge id when a correction id
		// came back, FUTURE_REQUEST otherwise.
		if (result!=null){
			LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		}else{
			LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", "FUTURE_REQUEST","MSISDN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return null;
        }
		

	}

	/**
	 * Creates a non-recurring charge through the TKCRTNRC API. Checks run in this order: user,
	 * account id, charge code, activity date, amount, then waived amount, and each failure records
	 * its own code and field. amount must be above zero and waivedAmount zero or more; for
	 * example, amount 0 fails on "amount", and amount 10 with waived -1 fails on "waivedAmount". A
	 * null reply gives a null result logged as FUTURE_REQUEST.
	 */
	public ChargeIdInfoVo createNRC(UserVo userVo, AccountIdVo accountIdVo, SubscriberIdVo subscriberIdVo, ChargeInfoVo chargeInfoVo, double amount, double waivedAmount, ActivityDateVo activityDateVo)
            throws com.peltarel.np.sig.common.exception.SigException{
		ChargeIdInfoVo result = null;		
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Creates a non recurring charge.
		 * @param userVo
		 * @param accountIdVo
		 * @param subscriberIdVo
		 * @param chargeInfoVo
		 * @param amount
		 * @param waivedAmount
		 * @param activityDateVo
		 * @return ChargeIdInfoVo chargeIdInfoVo
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
	try{
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createNRC");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){	
				if (accountIdVo!=null){
					if (validateChargeInfoVo(chargeInfoVo)){
						// an activity date is rejected with SIGERR_0090
						if (activityDateVo!=null ){
							// This throw leaves the try directly and is logged by the SigException
							// catch, like the failures stored in the fields.
							throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0090",""),"SIGERR_0090");
						}else if ( validateActivityDateVo(activityDateVo)){
							// A zero or negative amount is rejected with SIGERR_0017 for "amount"
							// before the waived amount is looked at.
							if (amount>0){
								if  (waivedAmount>=0){
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(userVo);
									lParameterList.add(accountIdVo);
									lParameterList.add(chargeInfoVo);
									lParameterList.add(new Double(amount));
									lParameterList.add(new Double(waivedAmount));
									// Positions six and seven are a null and the activity date,
									// which is always null by this point; subscriberIdVo follows
									// last and is not checked.
									lParameterList.add(null);
									lParameterList.add(activityDateVo);
									// subscriberIdVo may be null; it is forwarded as the eighth
									// argument.
									lParameterList.add(subscriberIdVo);
									Hashtable lHash = new Hashtable();
									lHash.put("UserName",userVo.getUsername());
									lHash.put("ChannelId",userVo.getChannelId());
									if (activityDateVo!=null && activityDateVo.getActivityDate()!=null){
									}		
									lHash.put("AccountId",new Integer(accountIdVo.getAccountId()).toString());
									// The charge code is non-null here because
									// validateChargeInfoVo required it. That matters because
									// Hashtable.put rejects null values.
									lHash.put("ChargeCode", chargeInfoVo.getChargeCode());
									//MDC-Start
									loggerProfile.setStage("Calling SIG Server");
									this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
									profileClientInfoSeq++;
									MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
									this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
									//MDC-End
									SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRTNRC",lParameterList,lHash);
									instanceId = bizResult.getInstanceId();
									Object[] lResult= bizResult.getObject();
									// A null reply array leaves result null. A null first element
									// does the same.
									if (lResult!=null){
										result = (ChargeIdInfoVo) lResult[0];
									}


								}else{
									mErrorCode = "SIGERR_0017";
									pFieldName = "waivedAmount";
                                }
                            }else{
								mErrorCode = "SIGERR_0017";
								pFieldName = "amount";
                            }
                        }
						
                    }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountIdVo == null){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountIdVo == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC",new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		if (result!=null){
			LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		}else{
			LogManager.getInstance("AccountFacade").info(instanceId, "createNRC",	"FUTURE_REQUEST","ACCOUNTID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return null;
        }

	}

	/**
	 * Returns the SubrMsisdnIdVo entries that the retvSubscribersByAccount API lists for an
	 * account, copied from the reply array in order. The user and a non-null account id are
	 * required. A null or empty reply gives null.
	 */
	public SubrMsisdnIdVo [] retvSubscribersByAccount(UserVo userVo, AccountIdVo accountIdVo)
	throws SigException {
		SubrMsisdnIdVo [] result = null;
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubscribersByAccount");
			loggerProfile.setStage("Call received");
			// The StringBuffer only turns the counter into the same decimal key string that the
			// other methods use.
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubscribersByAccount",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] objRet = bizResult.getObject();
					// The length test makes an empty reply come back as null rather than as an
					// array of length 0.
					if (objRet != null && objRet.length > 0) {
						int lLength = objRet.length;
						result = new SubrMsisdnIdVo [lLength];
						for (int i = 0 ; i < lLength ; i++) {
							result[i] = (SubrMsisdnIdVo) objRet[i];
						}
					}
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdvo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


	/**
	 * Returns the first element of the retvLastBillInfo reply for an account; the user and a
	 * non-null account id are required.
	 */
	public LastBillInfoVo retvLastBillInfo(UserVo userVo, AccountIdVo accountIdVo) throws SigException {
		LastBillInfoVo result = null;		
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvLastBillInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvLastBillInfo",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = bizResult.getObject();
					// The reply array is indexed without checks. A null array ends in SIGERR_0004,
					// while a null element is returned as null with a success log.
					result = (LastBillInfoVo) lResult[0];
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdIDvo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	
	/**
	 * Returns the first element of the retvFetAccountInfo reply for an account, with the same
	 * checks and null handling as retvLastBillInfo.
	 */
	public FetAccountInfoVo retvFetAccountInfo(UserVo userVo, AccountIdVo accountIdVo) throws SigException {
		FetAccountInfoVo result = null;
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvFetAccountInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvFetAccountInfo",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = bizResult.getObject();
					// As above, a null array ends in SIGERR_0004 and a null element is returned as
					// null.
					result = (FetAccountInfoVo) lResult[0];
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIDvo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	
	/**
	 * Updates account, beneficiary and PCN data held in one FetAccountInfoVo through the TKUPACCT
	 * API. All four validators run in a short-circuit chain, and validateFetAccountInfoVo requires
	 * at least one of the three parts plus the id object of each part given. Each id becomes a
	 * header, with "-1" for an absent part, and the same values build auditId for the log. A null
	 * reply counts as success: it is logged as FUTURE_REQUEST and the method returns true.
	 */
	public boolean updFetAccountInfo(UserVo userVo, FetAccountInfoVo fetAccountInfoVo, ActivityVo activityVo, ActivityDateVo activityDateVo) throws SigException {
		Boolean result = null;
		// auditId stays empty until validation has passed, so a failure in validation logs an
		// empty id in the branches that print auditId.
		String auditId = "";
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updFetAccountInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// validateFetAccountInfoVo sets mErrorCode even when it passes, but it leaves
			// pFieldName null in that case, so the final test does not throw. The two activity
			// validators return true for any value.
			if (validateUserVo(userVo) && validateFetAccountInfoVo(fetAccountInfoVo) && validateActivityVo(activityVo) && validateActivityDateVo(activityDateVo))	{
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(fetAccountInfoVo);
				lParameterList.add(activityVo);
				lParameterList.add(activityDateVo);
				Hashtable lHash = new Hashtable();
				lHash.put("UserName", userVo.getUsername());
				lHash.put("ChannelId", userVo.getChannelId());
				if (activityDateVo != null && activityDateVo.getActivityDate() != null)
					lHash.put("ActivityDate", activityDateVo.getActivityDate());
				// For example, account 1001 with no beneficiary and PCN 7 gives the headers
				// AccountId "1001", BenId "-1" and PcnId "7", and auditId "|1001|-1|7|".
				if (fetAccountInfoVo.getAccountInfoVo() != null && fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() !=null) {
					lHash.put("AccountId", new Integer(fetAccountInfoVo.getAccountInfoVo().getAccountIdVo().getAccountId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getAccountInfoVo().getAccountIdVo().getAccountId()).toString();
				}
				else {
					// "-1" marks an absent part, both in the header and in auditId. The server
					// receives a string in every header.
					lHash.put("AccountId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				if (fetAccountInfoVo.getBenInfoVo() != null && fetAccountInfoVo.getBenInfoVo().getBenIdVo() !=null ) {
					lHash.put("BenId", new Integer(fetAccountInfoVo.getBenInfoVo().getBenIdVo().getBenId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getBenInfoVo().getBenIdVo().getBenId()).toString();
				}
				else {
					lHash.put("BenId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				if (fetAccountInfoVo.getPcnInfoVo() != null && fetAccountInfoVo.getPcnInfoVo().getPcnIdVo() !=null) {
					lHash.put("PcnId", new Integer(fetAccountInfoVo.getPcnInfoVo().getPcnIdVo().getPcnId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getPcnInfoVo().getPcnIdVo().getPcnId()).toString();
				}
				else {
					lHash.put("PcnId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				// The closing pipe gives each id its own pair of delimiters in the log.
				auditId = new StringBuffer().append(auditId).append("|").toString();
				loggerProfile.setStage("Calling SIG Server");
				endTime = new  Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPACCT",lParameterList, lHash);
				instanceId = bizResult.getInstanceId();
				Object [] lResult = bizResult.getObject();
				// A null reply array leaves result null, which takes the FUTURE_REQUEST success
				// branch below.
				if (lResult != null)
					result = (Boolean) lResult[0];
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			// The account id object decides whether auditId is logged, while userVo decides
			// whether user fields are logged. Beneficiary and PCN ids do not affect the branch
			// taken.
			if (userVo == null && (fetAccountInfoVo == null || fetAccountInfoVo.getAccountInfoVo() == null || fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() == null)) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", null, "ACCBENPCN", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (fetAccountInfoVo != null && fetAccountInfoVo.getAccountInfoVo() != null && fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() != null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", null, "ACCBENPCN", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		if (result != null) {
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result.booleanValue();
		}
		else {
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", "FUTURE_REQUEST", "ACCBENPCN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			// With no flag from the server, the method reports true.
			return true;
		}
	}

	/**
	 * Fetches the default accounts of a subscriber from the retvDefaultFetAccounts API, sending
	 * flag as a Boolean third argument, and returns the first reply element unchecked. A null
	 * SubscriberIDvo raises SIGERR_0000 for "SubscriberIDvo".
	 */
	public DefaultFetAccountsVo retvDefaultFetAccounts(UserVo pUserVo, SubscriberIdVo SubscriberIDvo, boolean flag)
			throws SigException {
		DefaultFetAccountsVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvDefaultFetAccounts");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if (validateUserVo(pUserVo)) {
				if (SubscriberIDvo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(SubscriberIDvo);
					// The primitive flag is boxed for the object list.
					lParameterList.add(new Boolean(flag));
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "retvDefaultFetAccounts", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					// A null reply array ends in SIGERR_0004; a null element is returned as null.
					result = (DefaultFetAccountsVo)lResult[0];

				} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "SubscriberIDvo";
					}
				}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(	ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null && SubscriberIDvo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null, null);
			else if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null, null);
			else if (SubscriberIDvo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Returns the id left by the most recent call on this instance: the server reply's id on
	 * success and the SigException's id when one was caught. When another exception occurred, it
	 * keeps whatever value was there before.
	 */
	public String getInstanceId() {
		return instanceId;
	}
	/**
	 * Finalizes a credit note named by primitive account and invoice ids, which are sent boxed as
	 * Long without range checks; pTxnActivityDateVo is forwarded unchecked. Only the user is
	 * validated. A null reply array or a null flag raises SIGERR_0002 for "boolean", so any
	 * returned value came from the server.
	 */
	public boolean finalizeCreditNote(UserVo pUserVo, long accountId,long invoiceId, ActivityDateVo pTxnActivityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("finalizeCreditNote");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();

				lParameterList.add(pUserVo);
				// Zero or negative ids pass through unchanged, because no check looks at them.
				lParameterList.add(new Long(accountId));
				lParameterList.add( new Long(invoiceId));
				lParameterList.add(pTxnActivityDateVo);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "finalizeCreditNote", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if (lResult != null)
					result = (Boolean)lResult[0];
				// This covers both a null array and a null first element, and it keeps the
				// unboxing in the final return away from null.
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		// result is non-null here because of the SIGERR_0002 check inside the try.
		return result.booleanValue();
	}
	/**
	 * Deletes a credit note through the deleteCreditNote API. It needs a non-null creditReasonCode
	 * besides a valid user, while the ids and the activity date are forwarded unchecked. The flag
	 * comes back with the same null handling as finalizeCreditNote.
	 */
	public boolean deleteCreditNote(UserVo pUserVo, long accountId,long invoiceId, String creditReasonCode, ActivityDateVo pTxnActivityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("deleteCreditNote");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				// The reason code is the only argument checked apart from the user. A null code
				// raises SIGERR_0000 for "creditReasonCode".
				if (creditReasonCode != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(new Long(accountId));
					lParameterList.add( new Long(invoiceId));
					lParameterList.add(creditReasonCode);
					lParameterList.add(pTxnActivityDateVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new java.sql.Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "deleteCreditNote", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					// A null array or a null first element is reported as SIGERR_0002 for field
					// "boolean".
					if (lResult != null )
						result = (Boolean)lResult[0];
					if (result == null) {
						mErrorCode = "SIGERR_0002";
						pFieldName = "boolean";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "creditReasonCode";
				}
			} else {
				mErrorCode = "SIGERR_0002";
				pFieldName = "boolean";
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result.booleanValue();
	}
	/**
	 * Lists the adjustments of an account between startDate and endDate, filtered by
	 * invoiceStatus. The start date and then the end date are required, and invoiceStatus may be
	 * null or "F"/"NF" in any letter case. Unlike searchBchAccountCredit, no order between the two
	 * dates is checked. Reply objects are copied into an AdjustmentInfoVo array, and an empty
	 * reply gives null.
	 */
	public AdjustmentInfoVo[] retvAdjustmentList(UserVo pUserVo, long accountId,Date startDate, Date endDate, String invoiceStatus) throws SigException {
		AdjustmentInfoVo[] result = (AdjustmentInfoVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvAdjustmentList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				// The start date is tested before the end date, so with both missing the reported
				// field is "StartDate".
				if (startDate != null)
				{
				if (endDate != null) {
					// When the status is rejected, validateInvoiceStatus has already stored
					// SIGERR_0001 and its message, so no else branch is needed.
					if (validateInvoiceStatus(invoiceStatus)) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);
						lParameterList.add(new Long(accountId));
						lParameterList.add(startDate);
						lParameterList.add(endDate);
						lParameterList.add(invoiceStatus);
						loggerProfile.setStage("Calling SIG Server");
						endTime = new java.sql.Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

					startTime = new java.sql.Timestamp(System.currentTimeMillis());

						SigReturnVo bizResult = SIGServerClient
								.getInstance().invokeAPI(
										"retvAdjustmentList", lParameterList, null);
						instanceId = bizResult.getInstanceId();
						Object[] lResult = bizResult.getObject();
						// The length test makes an empty reply come back as null rather than as an
						// array of length 0.
						if ( (lResult != null) && (lResult.length > 0)) {
							int lLength = lResult.length;
							result = new AdjustmentInfoVo[lLength];
							for (int i = 0; i < lLength; i++)
							{
								result[i] = (AdjustmentInfoVo)lResult[i];
							}
						}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "EndDate";
				}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "StartDate";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// The primitive account id is always available, so both branches log it, and only the
			// user fields depend on pUserVo.
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Returns the credit reason list from the retvCreditReasonList API; only the user is
	 * validated. Reply objects are copied in order, and a null or empty reply gives null.
	 */
	public CreditReasonInfoVo[] retvCreditReasonList(UserVo pUserVo)
			throws SigException {
		CreditReasonInfoVo[] result = (CreditReasonInfoVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvCreditReasonList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
								"retvCreditReasonList", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if ( (lResult != null) && (lResult.length > 0)) {
					int lLength = lResult.length;
					result = new CreditReasonInfoVo[lLength];
					for (int i = 0; i < lLength; i++)
					{
						result[i] = (CreditReasonInfoVo)lResult[i];
					}
				}
			}

			// Only validateUserVo can set the error fields in this method, so this throws only for
			// an invalid user.
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Returns the charge types from the retvChargeTypesList API as GenericCodesVo entries, with
	 * the same checks and empty-reply handling as retvCreditReasonList.
	 */
	public GenericCodesVo[] retvChargeTypesList( UserVo pUserVo) throws SigException {
		GenericCodesVo[] result = (GenericCodesVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvChargeTypesList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());


			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
								"retvChargeTypesList", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				// Each element is cast while it is copied, so an element of another type ends in
				// SIGERR_0004.
				if ( (lResult != null) && (lResult.length > 0)) {
					int lLength = lResult.length;
					result = new GenericCodesVo[lLength];
					for (int i = 0; i < lLength; i++)
					{
						result[i] = (GenericCodesVo)lResult[i];
					}
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}

	/**
	 * This method returns a CashPaymentReturnVo object. It requires UserVo object 
	 * (as a UserVo), AccountIdVo object (as an AccountIdVo), MsisdnVo object (as a MsisdnVo), CashPaymentVo object 
	 * (as a CashPaymentVo), and Amount (as an int, which must be greater than zero), 
	 * provided in the input.
	 * @param userVo
	 * @param accountId
	 * @param msisdnVo
	 * @param cashPaymentVo
	 * @param amount
	 * @return CashPaymentReturnVo
	 * @throws SigException
	 */
	public CashPaymentReturnVo createCashPaymentByBackATM(UserVo userVo, AccountIdVo accountId,
			MsisdnVo msisdnVo, CashPaymentVo cashPaymentVo, int amount) throws SigException{
		
		CashPaymentReturnVo cashPaymentReturnVo = null;
		mErrorCode = null;
		pFieldName = null;
		
				
		// The inputs are printed to standard output before any validation. Each ternary prints
		// null for a missing object instead of throwing, and the password is not printed.
		System.out.println("------------------Input--------------------------");
		System.out.println(new StringBuffer()
										.append("Username:").append(userVo == null ? null : userVo.getUsername()).toString());
		System.out.println(new StringBuffer()
									.append("UserId:").append(userVo == null ? null : userVo.getUserId()).toString());
		System.out.println(new StringBuffer()
									.append("AccountId:").append(accountId == null ? null : String.valueOf(accountId.getAccountId())).toString());
		System.out.println(new StringBuffer()
									.append("Msisdn:").append(msisdnVo == null ? null : msisdnVo.getMsisdn()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getBankAccount:").append(cashPaymentVo == null ? null : cashPaymentVo.getBankAccount()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getBankCode:").append(cashPaymentVo == null ? null : cashPaymentVo.getBankCode()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getPaymentSourceId:").append(cashPaymentVo == null ? null : cashPaymentVo.getPaymentSourceId()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getRocId:").append(cashPaymentVo == null ? null : cashPaymentVo.getRocId()).toString());
		System.out.println(new StringBuffer()
									.append("Amount:").append(amount).toString());
		System.out.println("--------------------------------------------------");
				
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createCashPaymentByBackATM");
			System.out.println("setSIGAPIName : createCashPaymentByBackATM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			//validate UserVo object
			if(validateUserVo(userVo)){

				ArrayList lParameterList = new ArrayList();
				//add all into the function array
				lParameterList.add(userVo);
				// accountId, msisdnVo and cashPaymentVo are added without checks; only the user
				// and the amount are validated.
				lParameterList.add(accountId);
				lParameterList.add(msisdnVo);
				lParameterList.add(cashPaymentVo);
				
				//validate amount
				if(amount > 0){					
					// Amount is added as the fifth element only after it proved positive. For
					// example, amount 0 records SIGERR_0000 for "amount" and no server call is
					// made, while amount 1 proceeds.
					lParameterList.add( new Integer(amount) );
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					//Call the SIGServerClient Mediator
					System.out.println("SIGServerClient.getInstance().invokeBizProcess:" + "lParameterList" + ","
							+ "createCashPaymentByBackATM" + ", " + null);
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createCashPaymentByBackATM", lParameterList, null);			

					instanceId = bizResult.getInstanceId();
					
					//get the reference of returned vo
					Object lResult[] = bizResult.getObject();					
					// A null reply array leaves the result null, which the next test turns into
					// SIGERR_0002.
					if ( lResult != null ) {
						 cashPaymentReturnVo = (CashPaymentReturnVo) lResult[0];	
					}
					
					// This catches both a null array and a null first element, so the method never
					// returns null to its caller.
					if ( cashPaymentReturnVo  == null ) {
						//log error message for object not received
						mErrorCode = "SIGERR_0002";
						pFieldName = "CashPaymentReturnVo";
					}

				} else {
					//log error message for invalid amount
					mErrorCode = "SIGERR_0000";
					pFieldName = "amount";
				}
			}
			
			if ( mErrorCode != null && pFieldName != null  ){
				throw new SigException(
						ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		} catch ( SigException e ) {
			closingLog();
			//in case of error get the instanceId received from the SigException
			instanceId  = e.getInstanceId();
			//log error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createCashPaymentByBackATM",
					null,
					null,
					e.getErrCode(),
					e.getMsg(),
					userVo == null ? null : userVo.getUsername(),
					userVo == null ? null : userVo.getChannelId());			
			
			//re throw the SigException at facade level
			throw e;
		} catch (Exception e) {
			closingLog();
			//log exception error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createCashPaymentByBackATM",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(),
					userVo.getChannelId());

			//create SigException vo from generic exception for internal error
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		// Success logs carry no account id; only the user name and channel id identify the call.
		closingLog();
		//log success message
		LogManager.getInstance("Account Facade").info(
				instanceId,
				"createCashPaymentByBackATM",
				null,
				null,
				"00000",
				"SUCCESS",
				userVo.getUsername(),
				userVo.getChannelId());

		//return the received vo
		return cashPaymentReturnVo;		
	}
		
	/**
	 * The createChargeCredit creates a charge credit based on service or ban credit 
	 * category, type, and reason.
	 * This method returns true/false as return element. It requires UserVo object
	 * (as a UserVo), AccountIdVo object (as an AccountIdVo), Invoice Identifier 
	 * (as a long ) , Charge Identifier (as a long), Credit Detail object (as a CreditDetailVo), 
	 * Credit Allocation Detail object (as an CreditAllocationDetailsVo[]) , and Activity Date 
	 * object (as an ActivityDateVo), provided as input.
	 * @param userVo
	 * @param accountId
	 * @param creditNoteInvoiceId
	 * @param chargeId
	 * @param creditDetailsVo
	 * @param creditAllocationDetailsVo
	 * @param activityDateVo
	 * @return boolean
	 * @throws SigException
	 */
	public boolean createChargeCredit(UserVo userVo, AccountIdVo accountId, long creditNoteInvoiceId,
	        long chargeId, CreditDetailVo creditDetailsVo, 
	        CreditAllocationDetailsVo[] creditAllocationDetailsVo, ActivityDateVo activityDateVo) throws SigException {
	        
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
				
		try {

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createChargeCredit");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			//validate UserVo object
			if(validateUserVo(userVo)){
				
				//validate accountIdVo object
				if(accountId!=null){
					//validate creditDetailsVo object
					if(creditDetailsVo!=null){
						//validate creditAllocationDetailsVo object
						if(creditAllocationDetailsVo!=null){
							
							// The two long ids are boxed as Long, and activityDateVo is forwarded
							// even when it is null. The allocation array is added as a single list
							// element, not spread into one element per entry.
							ArrayList lParameterList = new ArrayList();
							//add all into the function array
							lParameterList.add(userVo);
							lParameterList.add(accountId);				
							lParameterList.add(new Long(creditNoteInvoiceId));
							lParameterList.add(new Long(chargeId));
							lParameterList.add(creditDetailsVo);
							// The allocation array was checked only for null, so an empty array is
							// accepted and sent.
							lParameterList.add(creditAllocationDetailsVo);							
							lParameterList.add(activityDateVo);
							
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime, startTime);
							profileClientInfoSeq++;
							MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							//call the SIGServerClient mediator
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createChargeCredit", lParameterList,null);						
								
							instanceId  = bizResult.getInstanceId();
						
							//get the reference of returned vo 
							Object lResult[] = bizResult.getObject();
							
							if ( lResult != null ) {
								 result = (Boolean) lResult[0];	
							}
							// A null flag raises SIGERR_0002, so the Boolean unboxed in the final
							// return is never null.
							if ( result == null ) {
								//log error message for object not received
								mErrorCode = "SIGERR_0002";
								pFieldName = "boolean";
							}

						} else {
							//log error for creditAllocationDetailsVo
							mErrorCode = "SIGERR_0000";
							pFieldName = "creditAllocationDetailsVo";
						}
					} else {
						//log error for creditDetailsVo
						mErrorCode = "SIGERR_0000";
						pFieldName = "CreditDetailsVo";
					}
				} else {
					//log error for accountIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			
			if ( mErrorCode != null && pFieldName != null  ){
				throw new SigException(
						ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		} catch ( SigException e ) {

			closingLog();
			//in case of error get the instanceId received from the SigException
			instanceId = e.getInstanceId();

			//log error message
			if ( userVo == null ) {
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createChargeCredit",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						null,
						null);
			} else {
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createChargeCredit",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						userVo.getUsername(),
						userVo.getChannelId());
			}
			//re throw the SigException at facade level
			throw e;
		} catch (Exception e) {

			closingLog();
			//log exception error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createChargeCredit",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(),
					userVo.getChannelId());

			//create SigException vo from generic exception for internal error
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	
		// Success logs carry no id, only the user name and channel id.
		closingLog();
		//log success message
		LogManager.getInstance("Account Facade").info(
				instanceId,
				"createChargeCredit",
				null,
				null,
				"00000",
				"SUCCESS",
				userVo.getUsername(),
				userVo.getChannelId());
	
		//return the received result
		return result;		
	        
	}

	/**
	 * This method returns true/false as return element. It requires UserVo object (as a UserVo), 
	 * accountId (as a String), Bill Invoice Number (as a String), Invoice Id (as a String),
	 * Adjustment Amount (as a String), Credit Reason (as a String), Reason Description
	 * (as a String) and request date (as a Date), provided 
	 * as input
	 * @param userVo
	 * @param accountId
	 * @param billingInvoiceNumber
	 * @param invoiceId
	 * @param adjAmount
	 * @param creditReason
	 * @param creditReasonDescription
	 * @param requestDate
	 * @return boolean
	 * @throws SigException
	 */
	    public boolean createInvoiceCredit(UserVo userVo, String accountId,
	        String billingInvoiceNumber, String invoiceId, String adjAmount,
	        String creditReason, String creditReasonDescription, Date requestDate) throws SigException {
	        
	        // result stays false unless the insert reports exactly one row, and that is the value
	        // returned.
	        boolean result = false;
			String strRequestDate = null;
	        
			mErrorCode = null;
			pFieldName = null;
			
			try {

				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("createInvoiceCredit");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				//validate UserVo object
				if(validateUserVo(userVo)){
		
					//validate accountId 
					if(accountId!=null){
						
						// values are quoted as SQL literals, embedded quotes are doubled
						String laccountId = "'"+accountId.replace("'", "''")+"'";
						
						//if billingInvoiceNumber is null
						if(billingInvoiceNumber==null){
							// A null optional value becomes the unquoted SQL keyword NULL, so the
							// column gets a database null rather than the text "NULL". For
							// example, a value of 12'3 is written as '12''3'.
							billingInvoiceNumber = "NULL";
						}else{
							billingInvoiceNumber="'"+billingInvoiceNumber.replace("'", "''")+"'";
						}
						
						// The level status is the fixed literal 'A' for this invoice-level credit,
						// while bchCreateChargeLevelCredit writes NULL in the same column.
						String levelStatus = "'A'";

						//if invoiceId is null
						if(invoiceId==null){
							invoiceId="NULL";
						}else{
							invoiceId="'"+invoiceId.replace("'", "''")+"'";
						}
						
						
						// Columns that this invoice-level credit does not fill are written as
						// NULL. bchCreateChargeLevelCredit sets the charge id and availability
						// columns instead.
						String chargeId="NULL";						
						String availableForAdj="NULL";	
						//if adjAmount is null
						if(adjAmount==null){
							adjAmount="NULL";
						}else{
							adjAmount="'"+adjAmount.replace("'", "''")+"'";
						}
						
						String taxInclude="NULL";
						String creditTypeOption="NULL";
						//if creditReason is null
						if(creditReason==null){
							creditReason="NULL";
						}else{
							creditReason="'"+creditReason.replace("'", "''")+"'";
						}
						
						//if creditReasonDescription is null
						if(creditReasonDescription==null){
							creditReasonDescription="NULL";
						}else{
							creditReasonDescription="'"+creditReasonDescription.replace("'", "''")+"'";
						}
						
						String memoText = "NULL";
						
		    			//if request date is null
		    			if ( requestDate == null ) {
		    				// With no request date, the database's sysdate is used, so the
		    				// timestamp comes from the database clock rather than from this JVM.
		    				strRequestDate = "sysdate";
		    			} else {
		    				//convert date to string
		    				String strDate = getStringDate(requestDate);
		    				// getStringDate gives an unpadded "year-month-day hour:minute:second"
		    				// string, which TO_DATE reads with the given mask; hours are 0-23 to
		    				// match hh24.
		    				strRequestDate = new StringBuffer().append("TO_DATE('").append(strDate).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();		    			    					
		    			}
		    			
		    			String userName = userVo.getUsername();
		    			// validateUserVo has already required both the username and the password
		    			// to be non-null. String.valueOf only makes the conversion total, and the
		    			// quotes are doubled as for the other values.
		    			userName = new StringBuffer().append("'").append(String.valueOf(userName).replace("'", "''")).append("'").toString();
		    			String password = userVo.getPassword();
		    			password = new StringBuffer().append("'").append(String.valueOf(password).replace("'", "''")).append("'").toString();
		    			
		    			// The sequence number comes from the server client and becomes the first
		    			// column of the row. The same value is what updBchAccountCreditStatus
		    			// later matches on in CCR_SEQ_NUMBER.
		    			String ccrSeqNum = SIGServerClient.getInstance().getCCRSeqNumber();
		    			ccrSeqNum = new StringBuffer().append("'").append(ccrSeqNum).append("'").toString();
						
						
	    				// 'MISC' is the adjustment type of invoice-level rows; validateAdjType in
	    				// searchBchAccountCredit accepts this value and 'LINE'.
	    				String adjType = "'MISC'";
						//creating insert query to insert the record in the SIG_ADJUSTMENTS table
						String sigStatus = "NULL";
						String sigStatusDate = "NULL";
				
						String fileName = "NULL";
						String batchStatus = "'New'";
						String batchStatusdate = "sysdate";

						// No column list is given, so the 22 values below must stay in the table's
						// column order: sequence, account, invoice number, level status, invoice
						// id, charge id, availability, amount, tax flag, credit type, reason,
						// description, memo, request date, user, password, adjustment type, SIG
						// status, status date, file name, batch status, batch status date.
						String strSQL = "INSERT INTO SIG_ADJUSTMENTS VALUES(";

						strSQL = new StringBuffer().append(strSQL).append(ccrSeqNum).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(laccountId).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(billingInvoiceNumber).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(levelStatus).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(invoiceId).append(",").toString(); //invoiceId
						strSQL = new StringBuffer().append(strSQL).append(chargeId).append(",").toString(); //chargeId
						strSQL = new StringBuffer().append(strSQL).append(availableForAdj).append(",").toString();  //availableForAdj
						strSQL = new StringBuffer().append(strSQL).append(adjAmount).append(",").toString();  //adjAmount
						strSQL = new StringBuffer().append(strSQL).append(taxInclude).append(",").toString();  //taxInclude

						strSQL = new StringBuffer().append(strSQL).append(creditTypeOption).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(creditReason).append(",").toString();  //creditReason
						strSQL = new StringBuffer().append(strSQL).append(creditReasonDescription).append(",").toString();  //creditReasonDescription
						strSQL = new StringBuffer().append(strSQL).append(memoText).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(strRequestDate).append(",").toString(); //Request Date

						strSQL = new StringBuffer().append(strSQL).append(userName).append(",").toString();  //userName
						strSQL = new StringBuffer().append(strSQL).append(password).append(",").toString();  //password
						strSQL = new StringBuffer().append(strSQL).append(adjType).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(sigStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(sigStatusDate).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(fileName).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatus).append(",").toString();
						// The last value closes the VALUES list, so the statement ends with the
						// batch status date and a right parenthesis.
						strSQL = new StringBuffer().append(strSQL).append(batchStatusdate).append(")").toString();
		    			
						// the password is masked in the printed statement
						System.out.println(new StringBuffer().append("Insert Record in SIG_ADJUSTMENT table , SQL = ").append(strSQL.replace(password, "'****'")).toString());
						
						
						// Any count other than 1, such as 0, leaves result false. The method still
						// logs SUCCESS and returns normally.
						int rowsAffected = 0;
						// executeDMLImmCommit receives the user and the finished statement as its
						// two positional arguments.
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						//execute the insert with immediate commit
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit", mParameters, null);
						
						Object [] mObjects = mSigReturnVo.getObject();
						
						// The reply is read without null checks. A null array or element ends in
						// SIGERR_0004, and a non-Integer element does the same.
						Integer mResult = (Integer)mObjects[0];
						rowsAffected = mResult.intValue(); // returns the number of rows inserted /updated/deleted
						
						
						if (rowsAffected == 1) { //exactly one inserted record is SUCCESS
							result = true;
						}
						
					} else {
						//log error for accountId
						mErrorCode = "SIGERR_0000";
						pFieldName = "accountId";
					}			
				}
				
				if ( mErrorCode != null && pFieldName != null  ){
					throw new SigException(
							ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
				}
				
			} catch ( SigException e ) {
				
				closingLog();
				//in case of error get the instanceId received from the SigException
				instanceId  = e.getInstanceId();
				//log error message
				if ( userVo == null ) {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"createInvoiceCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							null,
							null);
				} else {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"createInvoiceCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							userVo.getUsername(),
							userVo.getChannelId());
				}
				//re throw the SigException at facade level
				throw e;
			} catch (Exception e) {
				
				closingLog();
				//log exception error message
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createInvoiceCredit",
						accountId,
						"accountId",
						"SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo.getUsername(),
						userVo.getChannelId());

				//create SigException vo from generic exception for internal error
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}

			// The success log uses the caller's account id string, so the caller's id appears in
			// the log even when the insert reported no row.
			closingLog();
			//log success message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createInvoiceCredit",
					accountId,
					"accountId",
					"00000",
					"SUCCESS",
					userVo.getUsername(),
					userVo.getChannelId());
			
			//return whether the record was inserted
			return result;		

	        
	    }
	    
	    /**
	     * This method returns true/false as return element. It requires UserVo object (as a UserVo), 
	     * accountId (as a String), Bill Invoice Number (as a String), chargeId  (as a String), 
	     * availability of adjustment (as a String), adjustment amount (as a String), credit type option 
	     * (as a String), credit Reason (as a String), credit Reason Description (as a String), memo Text 
	     * (as a String), and Request date (as a Date), provided as input
	     * @param userVo
	     * @param accountId
	     * @param billingInvoiceNumber
	     * @param chargeId
	     * @param availableForAdj
	     * @param adjAmount
	     * @param creditTypeOption
	     * @param creditReason
	     * @param creditReasonDescription
	     * @param memoText
	     * @param requestDate
	     * @return boolean
	     * @throws SigException
	     */
	    public boolean bchCreateChargeLevelCredit(UserVo userVo, String accountId,
	        String billingInvoiceNumber, String chargeId, String availableForAdj,
	        String adjAmount, String creditTypeOption, String creditReason,
	        String creditReasonDescription, String memoText, Date requestDate) throws SigException {
	        
	        // Builds the same kind of SIG_ADJUSTMENTS insert as the string-based
	        // createInvoiceCredit, but for a charge-level row. It fills the charge id,
	        // availability, credit type and memo columns and leaves the level status and invoice
	        // id NULL.
	        boolean result = false;
			String strRequestDate = null;
	        
			mErrorCode = null;
			pFieldName = null;
			
			try {

				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("bchCreateChargeLevelCredit");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				//validate UserVo object
				if(validateUserVo(userVo)){
		
					//validate accountId 
					if(accountId!=null){
						
						// values are quoted as SQL literals, embedded quotes are doubled
						String laccountId = "'"+accountId.replace("'", "''")+"'";
						
						//if billingInvoiceNumber is null
						if(billingInvoiceNumber==null){
							billingInvoiceNumber = "NULL";
						}else{
							billingInvoiceNumber="'"+billingInvoiceNumber.replace("'", "''")+"'";
						}
						
						// Level status and invoice id are NULL for charge-level rows;
						// createInvoiceCredit fills both.
						String levelStatus = "NULL";
						String invoiceId = "NULL"; //sent as null
						
													
						//if chargeId is null
						if(chargeId==null){
							chargeId="NULL";
						}else{
							chargeId="'"+chargeId.replace("'", "''")+"'";
						}
						
						
						//if availableForAdj is null
						if(availableForAdj==null){
							availableForAdj="NULL";
						}else{
							availableForAdj="'"+availableForAdj.replace("'", "''")+"'";
						}
						
						
						//if adjAmount is null
						if(adjAmount==null){
							adjAmount="NULL";
						}else{
							adjAmount="'"+adjAmount.replace("'", "''")+"'";
						}
						
						// The tax flag is the fixed literal '1' here, while the invoice-level
						// insert writes NULL.
						String taxInclude="'1'";
						//if creditTypeOption is null
						if(creditTypeOption==null){
							creditTypeOption="NULL";
						}else{
							creditTypeOption="'"+creditTypeOption.replace("'", "''")+"'";
						}
						//if creditReason is null
						if(creditReason==null){
							creditReason="NULL";
						}else{
							creditReason="'"+creditReason.replace("'", "''")+"'";
						}
						
						//if creditReasonDescription is null
						if(creditReasonDescription==null){
							creditReasonDescription="NULL";
						}else{
							creditReasonDescription="'"+creditReasonDescription.replace("'", "''")+"'";
						}
						
						//if memoText is null
						if(memoText==null){
							memoText="NULL";
						}else{
							memoText="'"+memoText.replace("'", "''")+"'";
						}
						
		    			//if request date is null
		    			if ( requestDate == null ) {
		    				strRequestDate = "sysdate";
		    			} else {
		    				//convert date to string
		    				String strDate = getStringDate(requestDate);
		    				strRequestDate = new StringBuffer().append("TO_DATE('").append(strDate).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();		    								    												
		    			}
		    			
		    			String userName = userVo.getUsername();
		    			userName = new StringBuffer().append("'").append(String.valueOf(userName).replace("'", "''")).append("'").toString();
		    			String password = userVo.getPassword();
		    			password = new StringBuffer().append("'").append(String.valueOf(password).replace("'", "''")).append("'").toString();
		    			
		    			String ccrSeqNum = SIGServerClient.getInstance().getCCRSeqNumber();
		    			ccrSeqNum = new StringBuffer().append("'").append(ccrSeqNum).append("'").toString();
						
	    				// 'LINE' is the adjustment type of charge-level rows, matching the value
	    				// that validateAdjType accepts for searches.
	    				String adjType = "'LINE'"; 				
						String sigStatus = "NULL";
						String sigStatusDate = "NULL";
				
						String fileName = "NULL";
						String batchStatus = "'New'";
						String batchStatusdate = "sysdate";
						
						//creating insert query to insert the record in the SIG_ADJUSTMENTS table
						String strSQL = "INSERT INTO SIG_ADJUSTMENTS VALUES(";

						strSQL = new StringBuffer().append(strSQL).append(ccrSeqNum).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(laccountId).append(",").toString(); //accountId
						strSQL = new StringBuffer().append(strSQL).append(billingInvoiceNumber).append(",").toString();  //billingInvoiceNumber
						strSQL = new StringBuffer().append(strSQL).append(levelStatus).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(invoiceId).append(",").toString(); //invoiceId
						strSQL = new StringBuffer().append(strSQL).append(chargeId).append(",").toString(); //chargeId
						strSQL = new StringBuffer().append(strSQL).append(availableForAdj).append(",").toString();  //availableForAdj
						strSQL = new StringBuffer().append(strSQL).append(adjAmount).append(",").toString();  //adjAmount
						strSQL = new StringBuffer().append(strSQL).append(taxInclude).append(",").toString(); 

						strSQL = new StringBuffer().append(strSQL).append(creditTypeOption).append(",").toString();  //creditTypeOption
						strSQL = new StringBuffer().append(strSQL).append(creditReason).append(",").toString();  //creditReason
						strSQL = new StringBuffer().append(strSQL).append(creditReasonDescription).append(",").toString();  //creditReasonDescription
						strSQL = new StringBuffer().append(strSQL).append(memoText).append(",").toString();  //memoText
						strSQL = new StringBuffer().append(strSQL).append(strRequestDate).append(",").toString(); //requestDate

						strSQL = new StringBuffer().append(strSQL).append(userName).append(",").toString();  //userName
						strSQL = new StringBuffer().append(strSQL).append(password).append(",").toString();  //password
						strSQL = new StringBuffer().append(strSQL).append(adjType).append(",").toString();


						strSQL = new StringBuffer().append(strSQL).append(sigStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(sigStatusDate).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(fileName).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatusdate).append(")").toString();
		    			
						// the password is masked in the printed statement
						System.out.println(new StringBuffer().append("Insert Record in SIG_ADJUSTMENT table , SQL = ").append(strSQL.replace(password, "'****'")).toString());
						
						
						int rowsAffected = 0;
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						// The finished statement is run through executeDMLImmCommit, with the same
						// reply reading and row-count rule as the invoice-level insert.
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit", mParameters, null);
						
						Object [] mObjects = mSigReturnVo.getObject();
						
						// A null array or element ends in SIGERR_0004, because nothing checks them
						// first.
						Integer mResult = (Integer)mObjects[0];
						rowsAffected = mResult.intValue(); // returns the number of rows inserted /updated/deleted
						
						
						if (rowsAffected == 1) { //exactly one inserted record is SUCCESS
							result = true;
						}
						
						
					} else {
						//log error for accountId
						mErrorCode = "SIGERR_0000";
						pFieldName = "accountId";
					}			
				}
				
				if ( mErrorCode != null && pFieldName != null  ){
					throw new SigException(
							ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
				}
				
			} catch ( SigException e ) {
				
				closingLog();
				//in case of error get the instanceId received from the SigException
				instanceId  = e.getInstanceId();
				//log error message
				if ( userVo == null ) {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"bchCreateChargeLevelCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							null,
							null);
				} else {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"bchCreateChargeLevelCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							userVo.getUsername(),
							userVo.getChannelId());
				}
				//re throw the SigException at facade level
				throw e;
			} catch (Exception e) {
				
				closingLog();
				//log exception error message
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"bchCreateChargeLevelCredit",
						accountId,
						"accountId",
						"SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo.getUsername(),
						userVo.getChannelId());

				//create SigException vo from generic exception for internal error
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}

			closingLog();
			//log success message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"bchCreateChargeLevelCredit",
					accountId,
					"accountId",
					"00000",
					"SUCCESS",
					userVo.getUsername(),
					userVo.getChannelId());
			
			//return whether the record was inserted
			return result;		

	          
	    }

	/**
	 * Formats a Date as "year-month-day hour:minute:second" in the JVM's local time zone with no
	 * zero padding, for TO_DATE with the mask yyyy-mm-dd hh24:mi:ss. getMonth counts from 0 and
	 * getYear counts from 1900, hence the two adjustments; getHours runs 0-23 to match hh24. For
	 * example, month index 11 becomes 12, and 9 hours, 5 minutes and 0 seconds print as "9:5:0".
	 */
	private String getStringDate(Date reqDate) {
		String result = null;
		int date = reqDate.getDate();
		int month = reqDate.getMonth();
		
		// Date months count from 0, so index 0 becomes 1.
		month++;
		int year = reqDate.getYear();

		// getYear returns years since 1900, so 1900 is added back.
		year += 1900;

		int hours = reqDate.getHours();
		int minutes = reqDate.getMinutes();
		int seconds = reqDate.getSeconds();

		result = new StringBuffer(String.valueOf(year)).append("-").append(month).append(
				"-").append(date).append(" ").append(hours).append(":").append(
						minutes).append(":").append(seconds).toString();

		return result;
	}
	
	/**
	 * Sets BATCH_STATUS and BATCH_STATUS_DATE of the SIG_ADJUSTMENTS rows whose CCR_SEQ_NUMBER
	 * matches, by building an UPDATE statement and running it through executeDMLImmCommit. Both
	 * ccrSeqNumber and batchStatus are required, checked in that order. It returns true only when
	 * exactly one row changed; zero rows, as for an unknown sequence number, return false without
	 * an error.
	 */
	public boolean updBchAccountCreditStatus(UserVo userVo, String ccrSeqNumber, String batchStatus) throws SigException {
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updBchAccountCreditStatus");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				if (ccrSeqNumber != null) {
					if (batchStatus != null) {
						
						// quotes are doubled so the values stay inside their SQL string literals
						String lccrSeqNumber = new StringBuffer("'").append(ccrSeqNumber.replace("'", "''")).append("'").toString();
						
						
						// batchStatus is rebound to its quoted form, so from here on it holds SQL
						// text rather than the caller's value.
						batchStatus = new StringBuffer("'").append(batchStatus.replace("'", "''")).append("'").toString();

						// The status date is the JVM's current local time formatted by
						// getCurrentDate, not the database sysdate that the insert methods use.
						String currentDate = new StringBuffer("TO_DATE('").append(getCurrentDate()).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();
						
						
						// For batch status Done and sequence 77 the result is: UPDATE
						// SIG_ADJUSTMENTS SET BATCH_STATUS = 'Done' , BATCH_STATUS_DATE =
						// TO_DATE('<now>', 'yyyy-mm-dd hh24:mi:ss') WHERE CCR_SEQ_NUMBER = '77'.
						String strSQL = new StringBuffer("UPDATE SIG_ADJUSTMENTS SET BATCH_STATUS = ").append(batchStatus).append(" , ").toString();
						strSQL = new StringBuffer(strSQL).append("BATCH_STATUS_DATE = ").append(currentDate).toString();
						
						strSQL = new StringBuffer(strSQL).append(" WHERE CCR_SEQ_NUMBER = ").append(lccrSeqNumber).toString();
						
						// Unlike the insert methods, this statement is printed whole, since it
						// contains no password.
						System.out.println(new StringBuffer("UPDATE record in SIG_ADJUSTMENT table , SQL = ").append(strSQL).toString());

						
						int rowsAffected = 0;
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit",
								mParameters, null);

						// The reply array is indexed directly. A null array or element ends in
						// SIGERR_0004.
						Integer mResult = (Integer) mSigReturnVo.getObject()[0];

						rowsAffected = mResult.intValue();

						// A count of more than one also returns false, so the result means
						// "exactly one row updated".
						if (rowsAffected == 1) {
							
							result = true;
						}

					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "batchStatus";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ccrSeqNumber";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
						"ccrSeqNumber", e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
						"ccrSeqNumber", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
					"ccrSeqNumber", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo
							.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
				"ccrSeqNumber", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	/**
	 * Produces the same unpadded format as getStringDate for the current moment, read from
	 * Calendar fields in the default time zone.
	 */
	private String getCurrentDate() {
		String result = null;
        Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// Calendar.MONTH counts from 0, like Date.getMonth, so one is added.
		month++;
		
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);

		result = new StringBuffer(String.valueOf(year)).append("-").append(month).append(
				"-").append(day).append(" ").append(hour).append(":").append(
						minute).append(":").append(sec).toString();

		return result;
	}
	
	/**
	 * Searches batch credit records through the getBchAccountCredit API. Checks run in order:
	 * user, accountId, adjType (MISC or LINE), the charge/invoice pairing for that type, then the
	 * date range; status is forwarded unchecked. No "Calling SIG Server" entry is written, so the
	 * closing MDC entry times validation and the call together.
	 */
	public AdjustmentsVo[] searchBchAccountCredit(UserVo userVo, String adjType, String accountId, String chargeId, String invoiceId, String status, java.util.Date fromDate, java.util.Date toDate) throws SigException {
		AdjustmentsVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("searchBchAccountCredit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				if (accountId != null) {
					// validateAdjType must pass first, because validateChargeAndInvoice calls
					// equals on adjType and so relies on it being non-null.
					if (validateAdjType(adjType)) {
						if (validateChargeAndInvoice(adjType, chargeId, invoiceId)) {
							if (checkDateOrder(fromDate, toDate)) {
								ArrayList mParameters = new ArrayList();
								mParameters.add(userVo);
								mParameters.add(adjType);
								mParameters.add(accountId);
								mParameters.add(chargeId);
								mParameters.add(invoiceId);
								mParameters.add(status);
								mParameters.add(fromDate);
								mParameters.add(toDate);
								// The arguments are sent in this order, with null for any of
								// chargeId, invoiceId, status or the two dates that were not
								// given.
								SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("getBchAccountCredit",
										mParameters, null);
								// The reply array itself is cast, not its elements, so its runtime
								// type must be AdjustmentsVo[]. A plain Object[] reply throws
								// ClassCastException and ends in SIGERR_0004, while a null reply
								// returns null.
								result = (AdjustmentsVo[]) mSigReturnVo.getObject();
							}
						}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "accountId";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId,
						"accountId", e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId,
						"accountId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId, "accountId",
					"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId, "accountId",
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Accepts both dates null, or both present with toDate not before fromDate. Equal dates pass
	 * because Date.before is strict. One date without the other fails with SIGERR_0000, and a
	 * reversed range fails with SIGERR_0001; each failure stores a sentence as the field text.
	 */
	private boolean checkDateOrder(java.util.Date fromDate, java.util.Date toDate) {
		if ((fromDate == null) && (toDate == null)) {
			return true;
		} else if ((fromDate != null) && (toDate != null)) {
			// For example, fromDate after toDate makes before() return true and fails; identical
			// instants pass.
			if (toDate.before(fromDate)) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "toDate should not be earlier than fromDate";
				return false;
			} else {
				System.out.println("TRUE");
				return true;
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "fromDate and toDate , Either Both or None should be privided";
			return false;
		}
	}

	/**
	 * Matches case-sensitively: "MISC" and "LINE" pass, "misc" fails with SIGERR_0001, and null
	 * fails with SIGERR_0000 for "adjType".
	 */
	private boolean validateAdjType(String adjType) {
		boolean result = false;
		if (adjType != null) {
			if (adjType.equals("MISC") || adjType.equals("LINE")) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "adjType should be either MISC or LINE";
				return false;
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "adjType";
			return false;
		}
	}

	/**
	 * Requires at least one id, matched to the adjustment type. A chargeId alone passes for LINE
	 * and fails for MISC, an invoiceId alone passes for MISC and fails for LINE, and both ids pass
	 * for either type. Every failure stores a sentence as the field text.
	 */
	private boolean validateChargeAndInvoice(String adjType, String chargeId, String invoiceId) {
		if ((chargeId == null) && (invoiceId == null)) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Either chargeId or invoiceId should be provided based upon adjType";
			return false;
		} else if (chargeId != null) {
			if (adjType.equals("LINE")) {
				return true;
			} else if (invoiceId != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "When chargeId is provided, adjType should be LINE."
						+ "For adjType MISC, invoiceId must be provided.";
				return false;
			}
		} else if (invoiceId != null) {
			if (adjType.equals("MISC")) {
				return true;
			} else if (chargeId != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "When invoiceId is provided, adjType should be MISC."
						+ "For adjType LINE, chargeId must be provided.";
				return false;
			}
		}
		return false;
	}

	/**
	 * Overload that creates an invoice credit through the createInvoiceCredit server API instead
	 * of writing SQL. chargeDetails, accountId and creditDetailsVo are required in that order,
	 * while the allocation details and activityDateVo are forwarded unchecked. A null flag raises
	 * SIGERR_0002, so the unboxed return is never null.
	 */
	public boolean createInvoiceCredit(
	UserVo userVo, 
	ChargeDetailsVo[] chargeDetails, 
	AccountIdVo accountId, 
	CreditDetailVo creditDetailsVo, 
	CreditAllocationDetailsVo[] creditAllocationDetailsVo, 
	ActivityDateVo activityDateVo) throws SigException {
		
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createInvoiceCredit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				
				if (chargeDetails != null) {
					if (accountId != null) {
						if (creditDetailsVo != null) {
							
							ArrayList lParameterList = new ArrayList();            
				            lParameterList.add(userVo);
				            lParameterList.add(chargeDetails);
				            lParameterList.add(accountId);
				            // The fourth position is sent as null; the other six arguments keep
				            // their places around it.
				            lParameterList.add(null);
				            lParameterList.add(creditDetailsVo);
				            lParameterList.add(creditAllocationDetailsVo);
				            lParameterList.add(activityDateVo);
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							
							
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createInvoiceCredit",lParameterList,null);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							if (lResult != null) {
								
								result = (Boolean)lResult[0];
							}     
							
							// This covers both a null array and a null first element from the
							// reply.
							if (result == null) {
								mErrorCode = "SIGERR_0002";
								pFieldName = "boolean";        
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "CreditDetailsVo";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "AccountIdVo";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ChargeDetailsVo[]";					
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null, 
					null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null, 
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	/**
	 * Returns the memo types for memoTypeCategory from the retvRTManualMemoTypeInfo API; only the
	 * user is validated. Reply objects are copied in order into an RTMemoTypeInfoVo array, and a
	 * null or empty reply gives null.
	 */
	public RTMemoTypeInfoVo[] retvRTManualMemoTypeInfo(UserVo userVo, String memoTypeCategory) throws SigException {
		RTMemoTypeInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvRTManualMemoTypeInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				
					
							
							ArrayList lParameterList = new ArrayList();            
				            lParameterList.add(userVo);
				            // The category is not checked and may be null; it goes out as the
				            // second argument.
				            lParameterList.add(memoTypeCategory);
				            loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							
							
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvRTManualMemoTypeInfo",lParameterList,null);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							// The nested tests give null for both a null and an empty reply, so
							// callers see null rather than an empty array.
							if (lResult != null) {
								if (lResult.length > 0) {
									int lLength = lResult.length;
									
									result = new RTMemoTypeInfoVo[lLength];
									for (int i = 0 ; i < lLength ; i++) {
										result[i] = (RTMemoTypeInfoVo)lResult[i];
									}
								}
							}        
				}
			

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null, 
					null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null, 
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	/**
	 * Creates a deposit through the createDeposit API and returns nothing. chargeCode is the only
	 * required input besides the user, while the ids, the amount, the memo and the subscriber
	 * number are forwarded as given. Success needs a non-null first reply element of any type, and
	 * its value is not read.
	 */
	public void createDeposit(
            UserVo userVo,
            long accountId,
            long payChannelId,
            long depositAmount,
            String memoText,
            String subscriberNumber,
            String chargeCode) throws SigException{

        boolean lIsSuccess = false;
        mErrorCode = null;
		pFieldName = null;
        try {
        	profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createDeposit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
            if (validateUserVo(userVo)){

                //mandatory
                if (chargeCode != null){
                    ArrayList lParameterList = new ArrayList();            
                    lParameterList.add(userVo);
                    lParameterList.add(new Long(accountId));
                    lParameterList.add(new Long(payChannelId));
                    // The amount is a long boxed as Long, with no sign or zero check.
                    lParameterList.add(new Long(depositAmount));
                    lParameterList.add(memoText);
                    lParameterList.add(subscriberNumber);
                    lParameterList.add(chargeCode);
                    loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createDeposit",lParameterList,null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    // A null array or a null first element records SIGERR_0002 for "boolean". Any
                    // other element counts as success.
                    if (lResult != null && lResult[0] != null) {
                    	lIsSuccess = true;
                    } else {
            			mErrorCode = "SIGERR_0002";
            			pFieldName = "boolean";
            		}
                } else {
                    mErrorCode = "SIGERR_0000";
        			pFieldName = "Charge Code";
                }
            }

            if ((mErrorCode != null) && (pFieldName != null)) {
        		throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        	}

        } catch (SigException e) {
        	closingLog();
        	
        	instanceId = e.getInstanceId();
        	if (userVo == null) {
        		LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        				"accountId", e.getErrCode(), e.getMsg(), null, null);
        	} else {
        		LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        				"accountId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
        	}
        	throw e;
        } catch (Exception e) {    	
        	closingLog();
        	LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        			"accountId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), 
        			userVo.getUsername(), userVo.getChannelId());
        	throw new SigException (ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()) ,"SIGERR_0004");
        }
        closingLog();
        // The primitive account id is logged as text in each branch, since it is always present.
        LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
    			"accountId", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
    }

   /**
    * Releases a deposit invoice through the releaseDeposit API. reasonCode is required, and the
    * memo text is forwarded as given. Success follows the same rule as createDeposit: any non-null
    * first reply element.
    */
   public void releaseDeposit(UserVo userVo, long depositInvoiceId,
			String reasonCode, String memoText) throws SigException {
		boolean lIsSuccess = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			// Performance Log Start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("releaseDeposit");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end

			if (validateUserVo(userVo)) {
				// Only the reason code is checked besides the user; a null code raises SIGERR_0000
				// for "Reason Code".
				if (reasonCode != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(new Long(depositInvoiceId));
					lParameterList.add(reasonCode);
					lParameterList.add(memoText);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = SIGServerClient
							.getInstance().invokeAPI("releaseDeposit",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();

					// The element's value is not read; only its presence decides success.
					if (lResult != null && lResult[0] != null) {

						lIsSuccess = true;
					} else {
						mErrorCode = "SIGERR_0002";
						pFieldName = "boolean";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Reason Code";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,e.getErrCode(),e.getMsg(),null,null);
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			throw e;
			
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		// Logs carry no id, because the deposit invoice id is not passed to LogManager.
		return;
	}
   
   
   /**
    * Rejects a credit note for an account and invoice through the rejectCreditNote API. Only the
    * user is validated, and a null reply array or flag raises SIGERR_0002 for "boolean".
    */
   public boolean rejectCreditNote(UserVo userVo, long accountId,
			long invoiceId, ActivityDateVo activityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// Performance Log Start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("rejectCreditNote");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Long(accountId));
				lParameterList.add(new Long(invoiceId));
				lParameterList.add(activityDateVo);

				// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq = profileClientInfoSeq + 1;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end

				SigReturnVo bizResult = SIGServerClient
						.getInstance().invokeAPI("rejectCreditNote",
								lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();

				if (lResult != null)
					result = (Boolean) lResult[0];
				// This test keeps a null away from the unboxing in the final return.
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,e.getErrCode(),e.getMsg(),null,null);
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		// result is non-null here, because of the check inside the try.
		return result;
	}
   
   /**
	 * Method Name			:	retvBillSummary
	 * @param userVo		:	UserVo
	 * @param accountId 	:	AccountIdVo
	 * @return				:	BillSummaryVo[]
	 * @throws SigException	:	SigException
	 */
	public BillSummaryVo[] retvBillSummary(UserVo userVo,
			AccountIdVo accountId) throws SigException {
		BillSummaryVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvBillSummary");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)) {
				// A null account id raises SIGERR_0000 for "AccountIdVo" before any server call.
				if (accountId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = SIGServerClient
							.getInstance().invokeAPI("retvBillSummary",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();

					// Reply objects are copied in order, and a null or empty reply gives null.
					if (lResult != null && lResult.length > 0) {
						result = new BillSummaryVo[lResult.length];
						for (int i = 0; i < lResult.length; i++) {
							result[i] = (BillSummaryVo) lResult[i];
						}

					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && accountId == null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(accountId==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			
			throw e;
		}

		catch (Exception e) {
			closingLog();
			// This branch reads accountId without a null test. The account check inside the try
			// only records its failure as a SigException, which the earlier catch handles.
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}
	
	
	/**
	 * Method Name			:	retvLastBillPaymentInfo
	 * @param userVo		:	UserVo
	 * @param accountId 	:	AccountIdVo
	 * @return				:	LastBillPayInfoVo
	 * @throws SigException	:	SigException
	 */
	public LastBillPayInfoVo retvLastBillPaymentInfo(UserVo userVo,
			AccountIdVo accountId) throws SigException {
		LastBillPayInfoVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvLastBillPaymentInfo");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)) {
				if (accountId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = SIGServerClient
							.getInstance().invokeAPI(
									"retvLastBillPaymentInfo", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();

					// A null reply array gives null; a null first element is returned as null too,
					// with a success log.
					if (lResult != null) {
						result = (LastBillPayInfoVo) lResult[0];

					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && accountId == null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(accountId==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			throw e;
			
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}

	
	/**
	 * Method Name			:	backoutPayment
	 * @param userVo		:	UserVo
	 * @param paymentId	:	long
	 * @param paymentBackoutDetailsScreenVo	:	PaymentBackoutDetailsScreenVo
	 * @return				:	boolean
	 * @throws SigException	:	SigException
	 */
	public boolean backoutPayment(UserVo userVo, long paymentId,
			PaymentBackoutDetailsScreenVo paymentBackoutDetailsScreenVo)
			throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("backoutPayment");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)
					&& validatePaymentBackoutDetailsScreenVo(paymentBackoutDetailsScreenVo)) {
				// validatePaymentBackoutDetailsScreenVo requires the screen object, its reversal
				// reason and its memo text; the payment id is sent boxed as Long without a check.
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Long(paymentId));
				lParameterList.add(paymentBackoutDetailsScreenVo);

				// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq=profileClientInfoSeq+1;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end

				SigReturnVo lBizResult = SIGServerClient
						.getInstance().invokeAPI("backoutPayment",
								lParameterList, null);
				instanceId = lBizResult.getInstanceId();

				Object[] lResult = lBizResult.getObject();

				if (lResult != null)
					result = (Boolean) lResult[0];
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
				// Entries for this method go to the logger named "Subscriber Facade", not "Account
				// Facade", which matters when searching the log.
				LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,e.getErrCode(),e.getMsg(),null,null);
				}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
				}
			
			
			throw e;
		} catch (Exception e) {
			closingLog();
			// The generic-failure log passes null user fields, so the failure is logged without
			// reading userVo.
			LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),null,null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}
	
	/**
	 * Checks the object, then the reversal reason, then the memo text, and names the first missing
	 * one under SIGERR_0000.
	 */
	private boolean validatePaymentBackoutDetailsScreenVo(
			PaymentBackoutDetailsScreenVo pPayBackoutDetails) {
		if (pPayBackoutDetails != null) {
			if (pPayBackoutDetails.getReversalReason() != null) {
				if (pPayBackoutDetails.getMemoText() != null) {
					return true;
				}
				// A missing memo text falls through to the shared return false after the field is
				// named.
				mErrorCode = "SIGERR_0000";
				pFieldName = "memoText of PaymentBackoutDetailsScreenVo";

			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "reversalReason of PaymentBackoutDetailsScreenVo";

			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "PaymentBackoutDetailsScreenVo";
		}
		return false;
	}
	
	/**
	 * Method Name			: createPaymentRefund
	 * @param userVo		: UserVo
	 * @param accountId		: long
     * @param cmAccountNumber: String
	 * @param creditId	    : long
	 * @param paymentId     : long
	 * @param refundDetailsScreenVo : RefundDetailsScreenVo
	 * @return				: boolean
	 * @throws SigException	: SigException
	 */
	public boolean createPaymentRefund(UserVo userVo,long accountId,String cmAccountNumber,long creditId,long paymentId,RefundDetailsScreenVo refundDetailsScreenVo) throws SigException{
		Boolean result = null;
        mErrorCode=null; 
     	pFieldName=null;
     	  try{
     		// Performance Log Start
     		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
     		loggerProfile.setSIGAPIName("createPaymentRefund");
     		loggerProfile.setStage("Call received");
     		MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
     		startTime = new Timestamp(System.currentTimeMillis());
     		// Performance log end

      if(validateUserVo(userVo)){
    	  // cmAccountNumber and then refundDetailsScreenVo are required; accountId, creditId and
    	  // paymentId are forwarded boxed without checks.
    	  if(cmAccountNumber != null){
    		  if(refundDetailsScreenVo != null){
    		   ArrayList lParameterList =new ArrayList();
    	     	lParameterList.add(userVo);
    	     	lParameterList.add(new Long(accountId));
    	     	lParameterList.add(cmAccountNumber);
    	     	lParameterList.add(new Long(creditId));
    	     	lParameterList.add(new Long(paymentId));
    	     	// The six arguments keep this order: user, account, the cm account number, credit,
    	     	// payment, refund details.
    	     	lParameterList.add(refundDetailsScreenVo);
    	     	
    	     	// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq=profileClientInfoSeq+1;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end
    	     	
    	     	SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createPaymentRefund",lParameterList,null);
				instanceId = lBizResult.getInstanceId();
				
				Object[] lResult = lBizResult.getObject();
				
				// A null array or a null first element is mapped to SIGERR_0002 here.
				if(lResult !=null)
		     	    result= (Boolean)lResult[0];
		     	if(result == null) {
		     		mErrorCode="SIGERR_0002";
		        	pFieldName="boolean";
		     	}
    		  }else{
    			  mErrorCode="SIGERR_0000";
    			  pFieldName="refundDetailsScreenVo";}
    	  }else{
    		  mErrorCode="SIGERR_0000";
    		  pFieldName="cmAccountNumber";}
      }
      if(mErrorCode!=null && pFieldName!=null){
    	  throw new SigException(ErrorCode.getInstance().
					getDescription(mErrorCode,pFieldName),mErrorCode);
      }
     	}catch (SigException e) {
     		closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
				// Entries for this method go to the logger named "SearchServices Facade", with the
				// account id as the logged key.
				LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId",e.getErrCode(),e.getMsg(),null,null);
				}else{
				LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
				}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),null,null);
			throw new SigException(ErrorCode.getInstance().
    				getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
     	return result;
}

    /**
     * Joins the performance entries stored in MDC under the keys 5001 up to
     * profileClientInfoSeq and writes them to the profile log.
     */
    private void logClientProfile(int profileClientInfoSeq){
        StringBuffer stringbuffer=new StringBuffer();
        SIGProfile sigProfile=SIGProfile.getInstance();
        
        // The loop bound is inclusive, so a final sequence of START+2 joins three entries.
        for(int j=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;j<=profileClientInfoSeq;j++){
            System.out.println("Profile Info level seq-->"+j);
            String profileStr = (String)MDC.get(j+"");
            // An absent key appends the text "null", because StringBuffer.append renders a null
            // String that way.
            stringbuffer = stringbuffer.append(profileStr);
            // Entries are separated by CRLF, with none after the last; for example, three entries
            // give two line breaks.
            if(j<profileClientInfoSeq)
                stringbuffer = stringbuffer.append("\r\n");
        }
        // The joined text is handed to SIGProfile once per call, after the closing entry has been
        // stored.
        sigProfile.profileInfo(stringbuffer.toString());
        stringbuffer=null;
        sigProfile=null;
         
    }    
    
    /**
     * Writes the last stage entry, timing the stage since startTime, then sends the joined entries
     * to the profile log. Each public method calls it once on every exit path, after its last
     * stage entry; another call would add one more entry and send the whole set again.
     */
    private void closingLog(){
        this.loggerProfile.setStage("Returning To Caller");
        endTime = new java.sql.Timestamp(System.currentTimeMillis());
        loggerProfile.setSIGCumlativeTime(endTime,startTime);
        // The closing entry takes the next key, so after a call with one server stage the keys run
        // from START to START+2.
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
        logClientProfile(profileClientInfoSeq);
        
    }

    /**
     * This method is used to get the financial data of an account from the SIG server.
     * @param user - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account whose financial data is required
     *
     * @return FinancialDataVo - The financial data returned by the SIG server
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialDataVo retvFinancialData(UserVo user, AccountIdVo accountIdVo) throws SigException {
        FinancialDataVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            // The counter and the profile fields are reset here, so any entries left under higher
            // keys by an earlier call are not included in this call's profile.
            this.profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            this.loggerProfile.setSIGAPIName("retvFinancialData");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvFinancialData", lParameterList, null);

                    this.instanceId=sigreturnvo.getInstanceId();
                    Object lResult[] = sigreturnvo.getObject();

                    // The reply array is indexed without checks. A null array ends in SIGERR_0004,
                    // and a null element is returned as null.
                    returnObject = (FinancialDataVo) lResult[0];
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }
            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            // Failure logs carry no account id, only the user fields when userVo is present.
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;
        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the financial data of an account for a specified period from the SIG server.
     * @param user-Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account whose financial data is required
     * @param fromDate - Start Date of the period for which the Financial data is required
     * @param toDate    - End Date of the period for which the Financial data is required
     * @return FinancialDataVo - The financial data returned by the SIG server
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialDataVo retvFinancialDataNew(UserVo user, AccountIdVo accountIdVo,Date fromDate,Date toDate) throws SigException {

        FinancialDataVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            this.profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            this.loggerProfile.setSIGAPIName("retvFinancialDataNew");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    lParameterList.add(fromDate);
                    lParameterList.add(toDate);
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    // Calls the same server API name as retvFinancialData but with four arguments;
                    // the two dates are forwarded unchecked and may be null.
                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvFinancialData", lParameterList, null);
                    this.instanceId=sigreturnvo.getInstanceId();
                    Object lResult[] = sigreturnvo.getObject();
                    returnObject = (FinancialDataVo) lResult[0];
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }

            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            // Log entries use the API name "retvFinancialData", while the MDC profile uses
            // "retvFinancialDataNew", so the two methods share one name in LogManager output.
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;
        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),user.getUsername(), user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"00000","SUCCESS",user.getUsername(), user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the financial activity info of a subscriber of an account from the SIG server.
     * @param user - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account
     * @param subscriberIdVo - Id of the subscriber
     * @return FinancialActDtVo - The first object returned by the SIG server, or null if none was returned
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialActDtVo getFinacialActlInfo(UserVo user, AccountIdVo accountIdVo, SubscriberIdVo subscriberIdVo) throws SigException {
        FinancialActDtVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;
        String logId = null;
        String logType = null;

        try {

            this.profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            this.loggerProfile.setSIGAPIName("getFinacialActlInfo");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {
                    if (subscriberIdVo != null) {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(user);
                        lParameterList.add(accountIdVo);
                        lParameterList.add(subscriberIdVo);
                        // logId is set only once both ids are present, so validation failures log
                        // a null id and a null type.
                        logId = accountIdVo.getAccountId() + "";
                        logType = "Account Id";
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new java.sql.Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime,startTime);
                        profileClientInfoSeq++;
                        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                        startTime = new java.sql.Timestamp(System.currentTimeMillis());

                        SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("getFinacialActlInfo", lParameterList, null);
                        this.instanceId=sigreturnvo.getInstanceId();
                        Object lResult[] = sigreturnvo.getObject();
                        // The length test returns null for an empty reply instead of failing on
                        // the index.
                        if (lResult != null && lResult.length > 0) {
                            returnObject = (FinancialActDtVo) lResult[0];
                        }
                    } else {
                        this.mErrorCode = "SIGERR_0000";
                        this.pFieldName = "subscriberIdVo";
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }
            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;

        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the last bill info of an account from the SIG server.
     * @param user UserVo - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account
     * @return LastBillInfoVo - The first object returned by the SIG server, or null if none was returned
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public LastBillInfoVo retvSmallBillInfo(UserVo user, AccountIdVo accountIdVo) throws SigException {
        String logId = null;
        String logType = null;


        LastBillInfoVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            this.profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            this.loggerProfile.setSIGAPIName("retvSmallBillInfo");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    // The id and type for logging are set before the server call, so a failure in
                    // the call still logs the account id.
                    logId = accountIdVo.getAccountId() + "";
                    logType = "Account Id";
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvSmallBillInfo", lParameterList, null);
                    this.instanceId=sigreturnvo.getInstanceId();
                    Object lResult[] = sigreturnvo.getObject();
                    // A null or empty reply gives null, logged as success.
                    if (lResult != null && lResult.length > 0) {
                        returnObject = (LastBillInfoVo) lResult[0];
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }

            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"retvSmallBillInfo",logId,logType,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"retvSmallBillInfo",logId,logType,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;

        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"retvSmallBillInfo",logId,logType,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"retvSmallBillInfo",logId,logType,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    /**
     * Requires at least one of the account, beneficiary and PCN parts, and for each part given,
     * its id object. mErrorCode is set to SIGERR_0000 on entry whatever the outcome, so only
     * pFieldName tells success from failure, and callers throw only when both fields are set.
     */
    private boolean validateFetAccountInfoVo(FetAccountInfoVo fetAccountInfoVo) {
        // This stays set after a pass; the callers' throw test depends on pFieldName staying null
        // in that case.
        this.mErrorCode = "SIGERR_0000";
        // Each flag turns false once the matching entity is present
        boolean accountProfileVo = true;
        boolean beneficiaryProfileVo = true;
        boolean paymentClearingNodeVo = true;

        if (fetAccountInfoVo != null) {
            if (fetAccountInfoVo.getAccountInfoVo() != null) {
                accountProfileVo = false;
            }
            if (fetAccountInfoVo.getBenInfoVo() != null) {
                beneficiaryProfileVo = false;
            }
            if (fetAccountInfoVo.getPcnInfoVo() != null) {
                paymentClearingNodeVo = false;
            }
            // Each flag is true while its part is absent, so all three true means no part was
            // given.
            if (accountProfileVo && beneficiaryProfileVo && paymentClearingNodeVo) {
                this.pFieldName = "Atleast one of the Entity IDs should be provided ";
                return false;
            }
            // For each part present, its id object is required; for example, a BenInfoVo with no
            // BenIdVo fails with the field "BenInfoVo".
            if (!accountProfileVo && (fetAccountInfoVo.getAccountInfoVo() == null || fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() == null)) {
                this.pFieldName = "AccountInfoVo";
                return false;

            }
            if (!beneficiaryProfileVo && (fetAccountInfoVo.getBenInfoVo() == null || fetAccountInfoVo.getBenInfoVo().getBenIdVo() == null)) {
                this.pFieldName = "BenInfoVo";
                return false;
            }
            if (!paymentClearingNodeVo && (fetAccountInfoVo.getPcnInfoVo() == null || fetAccountInfoVo.getPcnInfoVo().getPcnIdVo() == null)) {
                this.pFieldName = "PcnInfoVo";
                return false;
            }
        } else {
            this.pFieldName = "FetAccountInfoVo";
            return false;
        }
        return true;
    }

    /**
     * Requires the object and its description. The specific field is chosen first, and the shared
     * code is set just before returning false.
     */
    private boolean validatePayChannelDescriptionInfoVo(PayChannelDescriptionInfoVo payChannelDescriptionInfo) {
        if (payChannelDescriptionInfo != null) {
            if (payChannelDescriptionInfo.getDescription() != null) {
                return true;
            } else {
                this.pFieldName = "Description of payChannelDescriptionInfoVo";
            }
        } else {
            this.pFieldName = "PayChannelDescriptionInfoVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Checks username, password, channel id and user id in that order and names the first null
     * one. All four are read later: the username and channel id in log lines and headers, the
     * password in the SQL that the insert methods build.
     */
    private boolean validateUserVo(UserVo pUserVo) {
        if (pUserVo != null) {
            if (pUserVo.getUsername() != null) {
                if (pUserVo.getPassword() != null) {
                    if (pUserVo.getChannelId() != null) {
                        if (pUserVo.getUserId() != null) {
                            return true;
                        } else {
                            this.pFieldName = "userId of UserVo";
                        }
                    } else {
                        this.pFieldName = "channelId of UserVo";
                    }
                } else {
                    this.pFieldName = "password of UserVo";
                }
            } else {
                this.pFieldName = "username of UserVo";
            }
        } else {
            this.pFieldName = "UserVo";
        }
        // The code is set once for every failure branch; pFieldName already names the missing
        // part.
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Requires a non-null charge code, which createNRC then puts into a Hashtable header that
     * rejects nulls.
     */
    private boolean validateChargeInfoVo(ChargeInfoVo chargeInfoVo) {
        if (chargeInfoVo != null) {
            if (chargeInfoVo.getChargeCode() != null) {
                return true;
            } else {
                this.pFieldName = "chargeCode of NRCDetailsVo";
            }
        } else {
            this.pFieldName = "NRCDetailsVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * The charge type must be CRD or DBT in any letter case. Another value returns at once with
     * SIGERR_0001, while a missing object or type falls through to SIGERR_0000. For example, "crd"
     * passes and "XYZ" fails with SIGERR_0001.
     */
    private boolean validateChargeFinancialInfoVo(ChargeFinancialInfoVo correctionInfoVo) {
        if (correctionInfoVo != null) {
            if (correctionInfoVo.getChargeType() != null) {
                if (correctionInfoVo.getChargeType().equalsIgnoreCase("CRD") || correctionInfoVo.getChargeType().equalsIgnoreCase("DBT")) {
                    return true;
                }
                this.pFieldName = "chargeType of ChargeFinancialInfoVo";
                this.mErrorCode = "SIGERR_0001";
                return false;

            } else {
                this.pFieldName = "chargeType of ChargeFinancialInfoVo";
            }
        } else {
            this.pFieldName = "ChargeFinancialInfoVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Requires the account profile, the address profile and the customer id, in that order, each
     * reported under SIGERR_0000.
     */
    private boolean validateAccountInfoVo(AccountInfoVo accInfoVo) {
        if (accInfoVo != null) {
            if (accInfoVo.getAccountProfileVo() != null) {
                if (accInfoVo.getAcctAddProfileVo() != null) {
                    if (accInfoVo.getCustomerIdVo() != null) {
                        return true;

                    } else {
                        this.mErrorCode = "SIGERR_0000";
                        this.pFieldName = "CustomerIdVo of AccountInfoVo";
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "AcctAddProfileVo of AccountInfoVo";
                }
            } else {
                this.mErrorCode = "SIGERR_0000";
                this.pFieldName = "AccountProfileVo of AccountInfoVo";
            }
        } else {
            this.mErrorCode = "SIGERR_0000";
            this.pFieldName = "AccountInfoVo";
        }
        return false;
    }

    /**
     * Accepts any value, including null, and records no error.
     */
    private boolean validateActivityVo(ActivityVo activity) {
        return true;
    }

    /**
     * Accepts any value, including null. createNRC rejects a non-null date separately before it
     * calls this.
     */
    private boolean validateActivityDateVo(ActivityDateVo activityDate) {
        return true;
    }

    /**
     * Requires both the object and its msisdn string, which is later logged as the call's id.
     */
    private boolean validateMsisdnVo(MsisdnVo msisdnVo) {
        if (msisdnVo != null) {
            if (msisdnVo.getMsisdn() != null) {
                return true;
            } else {
                this.pFieldName = "msisdn of MsisdnVo";
            }
        } else {
            this.pFieldName = "MsisdnVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * RC, OC or UC pass in any letter case; another value fails with SIGERR_0001 and a sentence as
     * the field text.
     */
    private boolean validatePCNType(String pcnType) {
        if (pcnType != null) {
            if (pcnType.equalsIgnoreCase("RC")) {
                return true;
            }
            if (pcnType.equalsIgnoreCase("OC")) {
                return true;
            }
            if (pcnType.equalsIgnoreCase("UC")) {
                return true;
            }
            this.mErrorCode = "SIGERR_0001";
            this.pFieldName = "Invalid PCN Type either RC/OC/UC";

            return false;
        }


        // A null type passes, so callers may omit it and it is forwarded as null.
        return true;
    }

    /**
     * Accepts only 1 or 2, the values of CREDITLEVEL_CHARGE and CREDITLEVEL_INVOICE, and records
     * SIGERR_0001 otherwise.
     */
    private boolean validateChargeLevel(int pChargeLevel) {
        if (pChargeLevel == 1 || pChargeLevel == 2) {
            return true;
        }

        this.mErrorCode = "SIGERR_0001";
        this.pFieldName = "Invalid ChargeLevel must be either 1 Or 2";

        return false;
    }

    /**
     * F or NF pass in any letter case, and anything else fails with SIGERR_0001.
     */
    private boolean validateInvoiceStatus(String pInvoiceStatus) {
        if (pInvoiceStatus != null) {
            if (pInvoiceStatus.equalsIgnoreCase("F") || pInvoiceStatus.equalsIgnoreCase("NF")) {
                return true;
            }

            this.mErrorCode = "SIGERR_0001";
            this.pFieldName = "InvoiceStatus is mandatory and should be either F Or NF";

            return false;

        }



        // A null status passes and is forwarded as null, letting the caller leave the filter out.
        return true;
    }

    /**  
      * This API moves a specified amount from one account to another account
      */
    public boolean transferFunds(//<ipara name="userVo" type="UserVo"/>
                                                         UserVo userVo,
                                                          //<ipara name="accountId" type="long"/>
                                                          long accountId,
                                                          //<ipara name="amount" type="double"/>
                                                          double amount,
                                                          //<ipara name="paymentId" type="long"/>
                                                          long paymentId,
                                                          //<ipara name="creditId" type="long"/>
                                                          long creditId,
                                                          //<ipara name="paymentFundsTransferApplyItemScreenVo" type="PaymentFundsTransferApplyItemScreenVo[]"/>
                                                          PaymentFundsTransferApplyItemScreenVo[] paymentFundsTransferApplyItemScreenVo
                                        
                                        ) throws SigException
    {    
    	Boolean result = null;
		boolean lIsSuccess = false;		
     	mErrorCode = null;
		pFieldName = null;
		try {
			/** prepare performance log2 */
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START ;
			loggerProfile.setSIGAPIName("transferFunds");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
			
      		if (validateUserVo(userVo)) {        	
      			// Zero in any of the four numbers fails with one combined field name, while
      			// negative values pass this test. amount is a double compared exactly, so 0.0
      			// fails and 0.001 passes.
      			if(accountId == 0 || amount == 0 || paymentId == 0
					|| creditId == 0  ){
					mErrorCode = "SIGERR_0000";
					pFieldName = "accountId or amount or paymentId or creditId ";
      			}else{
					// When this returns false, the validator has already stored the code and the
					// indexed field name.
					if(validatePaymentFundsTransferApplyItemScreenVo(paymentFundsTransferApplyItemScreenVo) )
					{	
							 
								ArrayList lParameterList = new ArrayList();
								lParameterList.add(userVo);
								lParameterList.add(new Long(accountId));
								lParameterList.add(new Double(amount));
								lParameterList.add(new Long(paymentId));	
								lParameterList.add(new Long(creditId));											
								lParameterList.add(paymentFundsTransferApplyItemScreenVo);				   
	
								/** prepare performance log2 */
								loggerProfile.setStage("Calling SIG Server");
								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime,startTime);
								profileClientInfoSeq = profileClientInfoSeq +1;
								MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
								startTime = new Timestamp(System.currentTimeMillis());
								SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("transferFunds",lParameterList,null);
								instanceId = bizResult.getInstanceId(); 
								Object[] lResult = bizResult.getObject();
								// A null reply or a null first element becomes SIGERR_0002 with
								// field "Boolean".
								if(lResult != null)
								{
									lIsSuccess = true;
									result = (Boolean)lResult[0];
								}
								if(result == null){
									mErrorCode = "SIGERR_0002" ;  
									pFieldName = "Boolean";   
								}
					} 
				}
			}
			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
			}
		}catch (SigException e)  {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo == null){
				LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", e.getErrCode(),e.getMsg(),null,null);
			}else{
				LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
			}
			throw e;
		}catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"transferFunds", String.valueOf(accountId),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		// result is non-null here, since a null result raised SIGERR_0002 inside the try.
		return result;
    } 
     /** This API create the account refund */
public boolean createAccountRefund(UserVo userVo, 
                                               long accountId,
                                               RefundDetailsScreenVo refundDetailsScreenVo) throws SigException
{   	
	// Creates an account refund through the createAccountRefund API. A valid user, a non-zero
	// accountId and a non-null refundDetailsScreenVo are required, in that order.
	Boolean result = null ;
	mErrorCode = null;
	pFieldName = null;
	try {
		/** prepare performance log2 */
		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START ;
		loggerProfile.setSIGAPIName("createAccountRefund");
		loggerProfile.setStage("Call received");
		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
		if(validateUserVo(userVo))
		{          
			// An account id of 0 counts as missing and raises SIGERR_0000 for "accountId".
			if(accountId != 0)
			{
				if(refundDetailsScreenVo != null)
				{	
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(new Long(accountId));
					lParameterList.add(refundDetailsScreenVo);
					/** prepare performance log2 */
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq = profileClientInfoSeq +1;
					MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createAccountRefund",lParameterList,null);
					instanceId = lBizResult.getInstanceId(); 
                    Object[] lResult = lBizResult.getObject();
                    if(lResult !=null)
                    {
						result = (Boolean) lResult[0];
                    }
                    else{
                    	mErrorCode = "SIGERR_0002" ;  
                    	pFieldName = "boolean";  
                    }
				
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "refundDetailsScreenVo";		     
				}
			
			}else{
				mErrorCode = "SIGERR_0000";
				pFieldName = "accountId";				      
			}
		}else{
			mErrorCode = "SIGERR_0000";
			pFieldName = "userVo";				
		}
		if(mErrorCode != null && pFieldName != null){
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
		}  
	}catch (SigException e)  {
		closingLog();
		instanceId = e.getInstanceId();
		if(userVo == null){
			LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", e.getErrCode(),e.getMsg(),null,null);
		}else{
			LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
		}
		throw e;
	}catch (Exception e) {
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),null,null);
		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    }
	closingLog();
	LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
    return result;
}
 
    
     
                                                               
    /* 3. utility Methods declaration                                     */
    /* =================================================================  */
    
     /** This method validates the PaymentFundsTransferApplyItemScreenVo array   */    
  
     private boolean validatePaymentFundsTransferApplyItemScreenVo(PaymentFundsTransferApplyItemScreenVo[] pPaymentFundsTransferApplyItemScreenVo)
     {
			// Requires a non-empty array. Each item then needs a funds transfer reason, a non-zero
			// account id and a non-zero amount, checked in that order, and the first failing item
			// is named with its index; for example, a zero amount in the third item gives
			// "PaymentFundsTransferApplyItemScreenVo[2] of Amount". A null element throws
			// NullPointerException, which the caller's generic catch reports as SIGERR_0004.
			if(pPaymentFundsTransferApplyItemScreenVo != null){
				if(pPaymentFundsTransferApplyItemScreenVo.length >= 1)
				{
                	// Items are checked in array order and the first failure returns at once, so
                	// later items are not examined.
                	for(int i = 0; i < pPaymentFundsTransferApplyItemScreenVo.length; i++){
                		if(pPaymentFundsTransferApplyItemScreenVo[i].getFundsTransferReason() == null)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of FundsTransferReason").toString();
							return false;	
                		}else if(pPaymentFundsTransferApplyItemScreenVo[i].getAccountId() == 0)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of AccountId").toString();
							return false;	
                		}else if(pPaymentFundsTransferApplyItemScreenVo[i].getAmount() == 0)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of Amount").toString();
							return false;	
                		}                		
                	}
                	return true;
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "PaymentFundsTransferApplyItemScreenVo array length is 0";
				}
			}else{
				mErrorCode = "SIGERR_0000";
				pFieldName = "PaymentFundsTransferApplyItemScreenVo is null ";
			}
			return false;	
      }
         
       
                                                             
   /**  
      * This API validates whether a charge can be corrected.
      * @return  RulesValidationStatusVo   
      */
     public RulesValidationStatusVo validateCorrectCharge(UserVo userVo,
                                                          SubscriberIdVo subscriberIdVo,
                                                          ChargeIdInfoVo chargeIdInfoVo) throws SigException {    
    	// Asks the validateCorrectCharge server API whether a charge may be corrected and returns
    	// the status object from the reply, or null when the reply array is null.
    	RulesValidationStatusVo result = null;
    	mErrorCode = null;
    	pFieldName = null;   	
     	try {
     		/** prepare performance log2 */
     		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START ;
     		loggerProfile.setSIGAPIName("validateCorrectCharge");
     		loggerProfile.setStage("Call received");
     		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
     		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
            if(validateUserVo(userVo))
            {
            	// A subscriber id of 0 counts as missing, as does a null SubscriberIdVo.
            	if(subscriberIdVo != null && subscriberIdVo.getSubscriberId() != 0)
    			{
            		// A charge id of 0 counts as missing, as does a null ChargeIdInfoVo.
            		if(chargeIdInfoVo != null && chargeIdInfoVo.getChargeId()!=0)
    				{
         				ArrayList lParameterList = new ArrayList();
     					lParameterList.add(userVo);
     					lParameterList.add(subscriberIdVo);
     					lParameterList.add(chargeIdInfoVo);							   
 						/** prepare performance log2 */
 						loggerProfile.setStage("Calling SIG Server");
 						endTime = new Timestamp(System.currentTimeMillis());
 						loggerProfile.setSIGCumlativeTime(endTime,startTime);
 						profileClientInfoSeq = profileClientInfoSeq +1;
 						MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
 						startTime = new Timestamp(System.currentTimeMillis());
     					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateCorrectCharge",lParameterList,null);
     					instanceId = bizResult.getInstanceId(); 
                        	Object[] lResult = bizResult.getObject();
	                    // A null reply array leaves result null, which is returned with a success
	                    // log.
	                    if(lResult != null)
	                    {
	                    	result = (RulesValidationStatusVo)lResult[0];
	                    }
       				}else{
       					mErrorCode = "SIGERR_0000";
       					pFieldName = "ChargeIdInfoVo";		     
       				}
       			}else{
       				mErrorCode = "SIGERR_0000";
       				pFieldName = "subscriberIdVo";				      
       			}
		    } 
			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
			}        
    	} catch(SigException e) {
    		closingLog();
    		instanceId = e.getInstanceId();
    		if(userVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, e.getErrCode(),e.getMsg(),null,null);
    		}else{
    			LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
    		}
    		throw e;
      
    	} catch(Exception e) {
    		closingLog();
    		LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    	}
    	closingLog();
   		LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
   		return result;
                                                            
	} 
                                                             
       
    /**  
      * This API corrects a charge.    
      */
   public CorrectionIdVo correctCharge(UserVo userVo,
                                                      SubscriberIdVo subscriberIdVo,
                                                      ChargeIdInfoVo chargeIdInfoVo,
                                                      ChargeFinancialInfoVo correctionInfoVo,
                                                      ActivityDateVo activityDateVo) throws SigException {
      	// validateResult holds the server's rule check, read before the correction is sent.
      	CorrectionIdVo result = null;
    	RulesValidationStatusVo validateResult = null ;   
    	mErrorCode = null;
		pFieldName = null;
    	try {
    		/** prepare performance log2 */
    		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START ;
    		loggerProfile.setSIGAPIName("correctCharge");
    		loggerProfile.setStage("Call received");
    		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
         	if(validateUserVo(userVo))
    		{   		
		        // Unlike validateCorrectCharge, only a null SubscriberIdVo is rejected here; a
		        // subscriber id of 0 is passed on to the server check.
		        if( subscriberIdVo == null)
    			{       			
     				mErrorCode = "SIGERR_0000";
      				pFieldName = "SubscriberIdVo";		      
      			}else{
     				if(chargeIdInfoVo != null)
      				{
     					// The charge type must be CRD or DBT before either server call is made.
     					// The activity date check accepts any value.
     					if(validateChargeFinancialInfoVo(correctionInfoVo) && validateActivityDateVo(activityDateVo) )
						{
							ArrayList validatelParameterList = new ArrayList();
							validatelParameterList.add(userVo);
							validatelParameterList.add(subscriberIdVo);
							validatelParameterList.add(chargeIdInfoVo);					
							/** prepare performance log2 */
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq = profileClientInfoSeq +1;
							MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							// First runs the server rule check with the subscriber and charge; its
							// stage entry and the correction's entry give this method four MDC
							// entries in all.
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateCorrectCharge",validatelParameterList,null);
							instanceId = bizResult.getInstanceId(); 
							Object[] lResult = bizResult.getObject();
							if(lResult != null)
							{
								validateResult = (RulesValidationStatusVo)lResult[0];           
									// A failed rule check stops before the correction, with
									// SIGERR_2157 and the first failure reason as the field text.
									// A null reply or a null status skips this test, and the
									// correction still runs.
									if(validateResult != null && validateResult.getValidationStatus() == false){							
										throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_2157",validateResult.getFailureReasons()[0]),"SIGERR_2157");
									}
								}

								ArrayList lParameterList = new ArrayList();
                        	 	lParameterList.add(userVo);
                         		lParameterList.add(chargeIdInfoVo);
                        		lParameterList.add(correctionInfoVo);
                            	lParameterList.add(null);
                    	        lParameterList.add(activityDateVo);                            
                                // The headers match the other correctCharge overload: user name,
                                // channel id, the optional activity date and the charge id in
                                // decimal.
                                Hashtable lHash = new Hashtable();
								lHash.put("UserName",userVo.getUsername());
								lHash.put("ChannelId",userVo.getChannelId());
								if(activityDateVo != null && activityDateVo.getActivityDate() != null){
									lHash.put("ActivityDate",activityDateVo.getActivityDate());
								}
								lHash.put("ChargeId", new Long(chargeIdInfoVo.getChargeId()).toString());
             				/** prepare performance log2 */
             				loggerProfile.setStage("Calling SIG Server");
             				endTime = new Timestamp(System.currentTimeMillis());
             				loggerProfile.setSIGCumlativeTime(endTime,startTime);
             				profileClientInfoSeq = profileClientInfoSeq +1;
             				MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
             				startTime = new Timestamp(System.currentTimeMillis());
 							// bizResult and lResult are reused for the correction reply, so
 							// instanceId ends up holding the correction call's id.
 							bizResult = SIGServerClient.getInstance().invokeAPI("TKCRRCHG",lParameterList,lHash);
 							instanceId = bizResult.getInstanceId(); 
							lResult = bizResult.getObject();
							if(lResult != null)
							{
								result = (CorrectionIdVo)lResult[0];
							}
					  	}
					}else{
						mErrorCode = "SIGERR_0000";
						pFieldName = "ChargeIdInfoVo";
					}
				}
    		}
            if(mErrorCode != null && pFieldName != null){
            	throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
            }           
    	} catch(SigException e) {
    		closingLog();    	
    		instanceId = e.getInstanceId();
    		if(userVo == null && chargeIdInfoVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",null,"CHARGE ID", e.getErrCode(),e.getMsg(),null,null);
    		}else if(userVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(),e.getMsg(),null,null);
    		}else if(chargeIdInfoVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",null,"CHARGE ID", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
    		}else{
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
    		}
    		throw e;
    	}catch (Exception e)  {
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
		 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
      }
	closingLog();    
	// A null correction id is logged as FUTURE_REQUEST and returned as null, the same as in the
	// other overload.
	if(result != null){
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
    	return  result;									
	}else{
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge","FUTURE_REQUEST","MSISDN","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());  
    	return  null;									                        
	}
                                                             
    } 
}

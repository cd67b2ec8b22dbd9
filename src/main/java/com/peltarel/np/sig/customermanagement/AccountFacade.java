package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIVRVo;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AmdocsKeysVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.PayChannelDescriptionInfoVo;
import com.peltarel.np.sig.common.vo.PaymentMethodVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberAccountHeaderVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Per-call state (error code, field name, instance id, timings, log sequence) lives in instance
 * fields. Every public method resets and overwrites them, so an instance must not run two calls at
 * once.
 */
public class AccountFacade {

	//static and constant
	private static final String SIGERROR1 ="SIGERR_0000";
	/**
	 * Used when the server result holds a null flag.
	 */
	private static final String SIGERROR3 ="SIGERR_0002";
	/**
	 * Wraps any exception other than SigException, keeping its message in the description.
	 */
	private static final String SIGERROR5 ="SIGERR_0004";
	public final static int CREDITLEVEL_CHARGE = 1;
	public final static int CREDITLEVEL_INVOICE = 2;
	public static final String INVOICESTATUS_FINALIZED = "F";
    public static final String INVOICESTATUS_NONFINALIZED ="NF";

	//local variable
	private String instanceId = null;
	/**
	 * Validators report a failure by setting this code together with pFieldName. A method throws
	 * only when both are non-null after its checks. A missing mandatory argument uses SIGERROR1
	 * with the argument's name as the field.
	 */
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime, endTime;
	
	/**
	 * Reset to 5001 at the start of each call and incremented before each later MDC entry. "Call
	 * received" lands under key "5001" and "Calling SIG Server" under "5002".
	 */
	private int profileClientInfoSeq=5001;
	
	private SIGLoggerProfile loggerProfile= new SIGLoggerProfile();
	

	/**
	 * Fetches the subscriber account header from the SIG server. userVo and pcnType must pass
	 * validation, and a null subscriberIdVo raises SIGERROR1 for "SubscriberIDvo". Failures are
	 * logged and thrown as SigException; on success the first element of the server result is
	 * returned.
	 */
	public SubscriberAccountHeaderVo retvSubsAcctHeader(UserVo userVo,
			SubscriberIdVo subscriberIdVo,String pcnType) throws SigException 
	{
	
		SubscriberAccountHeaderVo SubsAcctHeader =null;

		mErrorCode = null;
		pFieldName = null;

		try 
		{
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("retvSubsAcctHeader");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
			
		
			// The && short-circuits, so pcnType is checked only for a valid user. The first
			// failing validator's error stays the one reported.
			boolean validPcnType = validUser && validatePCNType(pcnType);
			

			if (validUser && validPcnType) 
			{
				
				if (subscriberIdVo != null) {

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(pcnType);
					
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
		 			loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
					// The clock restarts here, so the next timed segment covers only the server
					// call.
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubsAcctHeader",
							lParameterList,null);
	
					instanceId = bizResult.getInstanceId();
	
					Object[] lResult = bizResult.getObject();
	
					
					// The header is expected as the first element of the returned array.
					SubsAcctHeader = (SubscriberAccountHeaderVo) lResult[0];
	
				} else {
					this.mErrorCode = SIGERROR1;
					this.pFieldName = "SubscriberIDvo";
				}
			}
			if ((this.mErrorCode != null) && (this.pFieldName != null))
			throw new SigException(ErrorCode.getInstance().
			
			getDescription( this.mErrorCode, 
			this.pFieldName),  
				this.mErrorCode);
			
		
		} 
		catch (SigException ex) 
		{
			closingLog();
			// The exception's instance id replaces any id taken from the server result, so the log
			// line carries the id of the failure.
			this.instanceId = ex.getInstanceId();
			
			// The four branches read fields only from arguments that are non-null, so logging
			// never dereferences a missing argument.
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
		
			throw ex;
			
		} catch (Exception ex) {
			// Any other failure is logged and rethrown as a SigException with code SIGERROR5 and
			// the original message. This covers a null or empty result array, or a result of an
			// unexpected type.
			closingLog();
			
			
			LogManager.getInstance("Account Facade").info(this.instanceId,"retvSubsAcctHeader", new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID",SIGERROR5, ErrorCode.getInstance().
				getDescription(SIGERROR5,ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
		
			throw new SigException(ErrorCode.getInstance().getDescription(SIGERROR5,
						
							ex.getMessage()), SIGERROR5);
		}	

		closingLog();
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvSubsAcctHeader",new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return SubsAcctHeader;
}
	
/**
 * Creates an account through the SIG server from the given account, beneficiary, pay channel, org
 * unit and activity data. It returns the keys from the server, or null when the server sent no
 * result.
 */
public AmdocsKeysVo createAccount(UserVo userVo,
			AccountInfoVo accountInfoVo, BenInfoVo benInfo, PayChannelDescriptionInfoVo payChannelDescription, PaymentMethodVo payMethod, 
			OrgUnitInfoVo orgUnitInfoVo,OrgUnitIdVo parentUnitIdVo,ActivityVo activity,ActivityDateVo activityDate) throws SigException {

		AmdocsKeysVo amdocsKeys=null;
		
		AccountIdVo accountIdVo=null;

		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("createAccount");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
			boolean validAccount = validUser && validateAccountInfoVo(accountInfoVo);

			
			if (validUser && validAccount) {
				
				
				// benInfo is mandatory and missing it raises SIGERROR1 for "BenInfoVo". payMethod
				// and parentUnitIdVo are passed on without any check.
				if (benInfo != null) {
					boolean validPayChannel = validatePayChannelDescriptionInfoVo(payChannelDescription);
				
					// Each check runs only if the one before passed. mErrorCode therefore holds
					// the first failure, in the order pay channel, org unit, activity, activity
					// date.
					boolean validOrgUnitInfo = validPayChannel && validateOUAccount(orgUnitInfoVo);
				
					boolean validActivityInfo = validOrgUnitInfo && validateActivityVo(activity);
				
					boolean validActivityDateInfo = validActivityInfo && validateActivityDateVo(activityDate);

					if (validPayChannel && validOrgUnitInfo && validActivityInfo && validActivityDateInfo) {

						// Entries are positional with no names attached, so reordering changes
						// which value sits in each slot.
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

						// A null result array is not an error. The method returns null and logs a
						// successful "FUTURE_REQUEST" in place of an account id.
						if (lResult != null) {
							amdocsKeys = (AmdocsKeysVo) lResult[0];
						} else {
							amdocsKeys = null;
						}
					}
				} else {
					this.mErrorCode = SIGERROR1;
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
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount",null,null,ex.getErrCode(),
						ex.getMsg(), null, null);
			} else
				LogManager.getInstance("Account Facade").info(this.instanceId,"createAccount", null, null,ex.getErrCode(),
						ex.getMsg(),userVo.getUsername(),userVo.getChannelId());

			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("Account Facade").info(this.instanceId, "createAccount",null, null, SIGERROR5,
					 ErrorCode.getInstance().getDescription(SIGERROR5,
							ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(SIGERROR5,
							ex.getMessage()), SIGERROR5);
		}
		closingLog();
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
	 * A null org unit counts as absent and passes. A present one must carry a name, else SIGERROR1
	 * is recorded for "name in orgUnitInfoVo".
	 */
	private boolean validateOUAccount(OrgUnitInfoVo orgUnitInfoVo) {
		boolean hasNoError = true;

		if (orgUnitInfoVo == null) {
			return true;
		}
		if (orgUnitInfoVo.getName() == null) {
			this.mErrorCode = SIGERROR1;
			this.pFieldName = "name in orgUnitInfoVo";
			hasNoError = false;
		}
		return hasNoError;
	}

	/**
	 * Sends the bill production flag for an account under the API name "TKSTBPRD". A null
	 * accountId raises SIGERROR1 for "AccountIdVo". It returns the server's flag, or true when no
	 * result came back.
	 */
	public boolean setBillProduction(UserVo userVo, AccountIdVo accountId, boolean value, ActivityVo activity,ActivityDateVo activityDate)
			throws SigException {

		Boolean b = null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("setBillProduction");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
	
			boolean validUser = validateUserVo(userVo);
	
			if (validUser) 
			{
				if (accountId != null) 
				{
					boolean validActivity = validateActivityVo(activity);
					boolean validActivityDate= validActivity && validateActivityDateVo(activityDate);
				
					
					if (validActivity && validActivityDate)
					{

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					lParameterList.add(Boolean.valueOf(value));
					// userVo fills both slot 0 and slot 3; removing either shifts every later
					// position.
					lParameterList.add(userVo);
					lParameterList.add(activity);
					lParameterList.add(activityDate);
	
					// Hashtable throws NullPointerException on a null value, hence the checks
					// before ActivityDate is added. A null username or channel id here ends in the
					// SIGERROR5 path.
					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					
					lHash.put("ChannelId", userVo.getChannelId());
					if (activityDate!=null)
					if (activityDate.getActivityDate() != null) {
						lHash.put("ActivityDate", activityDate.getActivityDate());
					}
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
		
	
					// With no result array, b stays null and the method returns true, logged as
					// "FUTURE_REQUEST".
					if (lResult != null) {
					
						b = (Boolean) lResult[0];
					}
					}
				} else 
				{
					this.pFieldName = "AccountIdVo";
					this.mErrorCode = SIGERROR1;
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
			LogManager.getInstance("Account Facade").info(this.instanceId,"setBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", SIGERROR5,
							ErrorCode.getInstance().getDescription(SIGERROR5, ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(SIGERROR5,
							ex.getMessage()), SIGERROR5);
		}
		closingLog(); 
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
	 * SIGERROR1, and a null answer raises SIGERROR3.
	 */
	public boolean checkBillProduction(UserVo userVo, AccountIdVo accountId)
			throws SigException {

		Boolean b = null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("checkBillProduction");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
	
			if (validUser) 
			{
				if (accountId != null) 
				{
	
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
					
					b = (Boolean) lResult[0];
					// A null flag becomes SIGERROR3 for field "boolean", so the final
					// booleanValue() is never reached with null.
					if(b==null)
					{
						this.pFieldName="boolean";
						this.mErrorCode=SIGERROR3;
					}
					
				} else 
				{
					this.pFieldName = "AccountIdvo";
					this.mErrorCode = SIGERROR1;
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
			LogManager.getInstance("Account Facade").info(this.instanceId,"checkBillProduction",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", SIGERROR5,
					 ErrorCode.getInstance().getDescription(SIGERROR5, ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(SIGERROR5,
								ex.getMessage()), SIGERROR5);
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(this.instanceId, "checkBillProduction",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
		return b.booleanValue();

	}

	/**
	 * Fetches account details for an MSISDN. userVo and msisdnVo must pass validation.
	 */
	public AccountIVRVo retvAccountDetailIVR(UserVo userVo,MsisdnVo msisdnVo, String pcnType) throws SigException
	{
		AccountIVRVo accountIVR=null;
		
	
		mErrorCode = null;
		pFieldName = null;
		
		try
		{
	
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("retvAccountDetailIVR");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			boolean validUser = validateUserVo(userVo);
			boolean validMsisdn = validUser && validateMsisdnVo(msisdnVo);
			
			if(validUser && validMsisdn )
			{

				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdnVo);
				// pcnType is passed on as given and may be null, since this method does not
				// validate it.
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
				// array or wrong type ends in the SIGERROR5 path.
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
		
		LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR",msisdnVo.getMsisdn(), "MSISDN", SIGERROR5,
				 ErrorCode.getInstance().getDescription(SIGERROR5,
						ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
		throw new SigException(ErrorCode.getInstance().getDescription(SIGERROR5,
						ex.getMessage()), SIGERROR5);
		}
	
	
	closingLog();
	LogManager.getInstance("Account Facade").info(this.instanceId, "retvAccountDetailIVR", msisdnVo.getMsisdn(),"MSISDN","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
	return accountIVR;
	}
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.WMMemoVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Subscriber-facing service methods that validate their inputs, call the SIG
 * server, and log the outcome and timing of each call.
 */
public class SubscriberFacade {

	/**
	 * These fields hold per-call state, and every public method resets them at entry, so one
	 * instance must serve only one call at a time or the calls overwrite each other's error codes,
	 * timers and instance ID.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key base: "Call received" is stored under "5001" and "Calling SIG Server" under "5002".
	 * Each method resets the sequence to 5001, so a later call overwrites the same two keys rather
	 * than adding new ones.
	 */
	private int profileClientInfoSeq = 5001;

	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * Creates a WM memo for the subscriber identified by subscriber ID.
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param wmMemoVo
	 * @return
	 * @throws SigException
	 */
	public boolean createMemoBySubscriberId(UserVo userVo, SubscriberIdVo subscriberIdVo, WMMemoVo wmMemoVo)throws SigException {
		// Returned as false when the server sends an empty or null object array.
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;

		try {	
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createMemoBySubscriberId");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			if (validateUserVo(userVo) && validateSubsIdMsisdnVo(subscriberIdVo, null)) {
				// Positional arguments: the order user, subscriber ID, memo must match what the
				// server API reads.
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(wmMemoVo);
						
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				// Both stamps are taken just before the server call, so this cumulative time
				// covers only receipt and validation. startTime is then reset so the next stage is
				// timed from the invoke.
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());
				
				// The reply's instance ID is kept so the closing log line can be tied to this
				// server call.
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createMemoBySubscriberId", lParameterList, null);
				
				instanceId = lBizResult.getInstanceId();

				Object[] rtnObj = lBizResult.getObject();
				if (rtnObj != null && rtnObj.length > 0) {
					// A null first element fails to unbox, and a non-Boolean one fails the cast.
					// Either lands in the generic catch and is reported as SIGERR_0004.
					result = ((Boolean) rtnObj[0]).booleanValue();
				}
			}
			// The throw needs both the code and the field name set. A failed validation that sets
			// only one of them, or neither, falls through and returns the default false.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();			
			// The exception's instance ID replaces any ID taken from the server reply, so the log
			// line carries whatever the exception holds.
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, e.getErrCode(),	e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			// Any non-SigException, including a cast or null failure from the reply, is reported
			// and rethrown as SIGERR_0004, with its message as the description argument. The
			// original exception is not chained.
			LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		// Reached only when no exception was thrown. closingLog runs on every exit path, before
		// the outcome is logged.
		closingLog();
		// Success is always logged with code "00000".
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"createMemoBySubscriberId", null, null, "00000", "SUCCESS",	userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	/**
	 * Creates a WM memo for the subscriber identified by subscriber ID and/or MSISDN.
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param msisdnVo
	 * @param wmMemoVo
	 * @return
	 * @throws SigException
	 */
	public boolean createMemoByCustomerNo(UserVo userVo, SubscriberIdVo subscriberIdVo, MsisdnVo msisdnVo, WMMemoVo wmMemoVo)throws SigException {
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;

		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createMemoByCustomerNo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			// Either identifier may be given, and both are passed on to the server.
			if (validateUserVo(userVo) && validateSubsIdMsisdnVo(subscriberIdVo, msisdnVo)) {
				// Positional order here is user, subscriber ID, MSISDN, memo.
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(msisdnVo);
				lParameterList.add(wmMemoVo);
				
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());
				
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createMemoByCustomerNo", lParameterList, null);
				
				instanceId = lBizResult.getInstanceId();
				Object[] rtnObj = lBizResult.getObject();
				if (rtnObj != null && rtnObj.length > 0) {
					result = ((Boolean) rtnObj[0]).booleanValue();
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, e.getErrCode(),	e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"createMemoByCustomerNo", null, null, "00000", "SUCCESS",	userVo.getUsername(), userVo.getChannelId());
		return result;

	}
	
	/**
	 * This method is used to check whether SMS message delivered to the
	 * subscribers' other telecom operator is accepted or rejected.
	 * 
	 * @param pUserVo
	 * @param pSubscriberIdVo
	 * @param pMsisdnVo
	 * @param pWmLoginName
	 * @return Boolean
	 *         <ul>
	 *         <li>If return True means accept</li>
	 *         <li>If return False means reject</li>
	 *         </ul>
	 * @throws SigException
	 */
	public Boolean queryOtherNetSms(UserVo pUserVo,
			SubscriberIdVo pSubscriberIdVo, MsisdnVo pMsisdnVo,
			String pWmLoginName) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		// Stays null when the server returns no objects, so the caller receives neither accept nor
		// reject.
		Boolean result = null;
		try {			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("queryOtherNetSms");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
			
			// Validate UserVO & MSISDN VO
			if (validateUserVo(pUserVo) && validateMsisdnVo(pMsisdnVo)) {
				// pSubscriberIdVo cannot be empty
				if (pSubscriberIdVo != null) {
					// pWmLoginName cannot be empty
					if (pWmLoginName != null) {
						// Positional order here is user, subscriber ID, MSISDN, login name.
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);//UserVO
						lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
						lParameterList.add(pMsisdnVo);//MSISDNVO
						lParameterList.add(pWmLoginName);//WM_LOGIN_NAME
						
						/*
						 * @# Performance Log Level 2 #@
						 */
						loggerProfile.setStage("Calling SIG Server");
						endTime =new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
						
						/*
						 * @# Log Profile Level 2 #@
						 */
						startTime =new Timestamp(System.currentTimeMillis());
						
						SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("queryOtherNetSms", lParameterList, null);// call  queryOtherNetSms API
						instanceId = lBizResult.getInstanceId();
						Object[] rtnObj = lBizResult.getObject();
						if (rtnObj != null && rtnObj.length > 0) {
							// This result is not unboxed, so a null first element is returned as
							// null rather than raising an exception.
							result = ((Boolean) rtnObj[0]);
						}
					} else {
						// error wmLoginName
						mErrorCode = "SIGERR_0000";
						// Reported through the shared check after the validation block, not thrown
						// here.
						pFieldName = "wmLoginName";
					}
				} else {
					// error subscriberIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, e.getErrCode(),	e.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"queryOtherNetSms", null, null, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}

	/**
	 * This method is used to set SMS message delivered to the subscribers'
	 * other telecom operator to be accepted or rejected.
	 * 
	 * @param pUserVo
	 * @param pSubscriberIdVo
	 * @param pMsisdnVo
	 * @param pWmLoginName
	 * @param pAccept
	 * @return boolean
	 *         <ul>
	 *         <li>TRUE : success</li>
	 *         <li>FALSE : fail</li>
	 *         </ul>
	 * @throws SigException
	 */
	public boolean setOtherNetSms(UserVo pUserVo,
			SubscriberIdVo pSubscriberIdVo, MsisdnVo pMsisdnVo,
			String pWmLoginName, Boolean pAccept) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		boolean result = false;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("setOtherNetSms");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));
			
			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());			
			
			// Validate UserVO & MSISDN VO
			if (validateUserVo(pUserVo) && validateMsisdnVo(pMsisdnVo)) {
				// subcriberIdVo cannot be empty
				if (pSubscriberIdVo != null) {
					// Only pAccept is checked here, so pWmLoginName is passed on even when null.
					if (pAccept != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);//USerVO
						lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
						lParameterList.add(pMsisdnVo);//MSISDNVO
						lParameterList.add(pWmLoginName);//WmLoginNAme
						lParameterList.add(pAccept);//pAccept
						
						/*
						 * @# Performance Log Level 2 #@
						 */
						loggerProfile.setStage("Calling SIG Server");
						endTime =new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
						
						/*
						 * @# Log Profile Level 2 #@
						 */
						startTime =new Timestamp(System.currentTimeMillis());

						
						SigReturnVo result1 = SIGServerClient.getInstance().invokeAPI("setOtherNetSms", lParameterList, null);
						instanceId = result1.getInstanceId();
						Object[] rtnObj = result1.getObject();
						if (rtnObj != null && rtnObj.length > 0) {
							result = ((Boolean) rtnObj[0]).booleanValue();
						}
					} else {
						// error pAccept
						mErrorCode = "SIGERR_0000";
						pFieldName = "accept";
					}
				} else {
					// error subscriberIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, e.getErrCode(),	e.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"setOtherNetSms", null, null, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	
	/**
	 * @param pUserVo
	 * @param pMsisdnVo
	 * @param pSubscriberIdVo
	 * @return IVR language parameter
	 * @throws SigException
	 */
	public String retvParameterIVRLNG(UserVo pUserVo, MsisdnVo pMsisdnVo, SubscriberIdVo pSubscriberIdVo) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		String result = null;
		// Stays null with type SUBSCRIBERID if validation rejects the input, so failure logs may
		// carry no identifier.
		String logId = null;
		String logIdType = "SUBSCRIBERID";
			
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvParameterIVRLNG");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			// Validate UserVO, MSISDN & Subscriber ID VO
			if (validateUserVo(pUserVo) && validateSubsIdMsisdnVo(pSubscriberIdVo, pMsisdnVo)) {				
				ArrayList lParameterList = new ArrayList();
				// This API takes MSISDN before subscriber ID, unlike the other methods in this
				// class.
				lParameterList.add(pUserVo);//UserVo
				lParameterList.add(pMsisdnVo);//MsisdnVo
				lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
				
				// When both identifiers are given, the subscriber ID is the one logged.
				if (pSubscriberIdVo != null) {
					logIdType = "SUBSCRIBERID";
					// Appending "" turns the subscriber ID into text for the log field.
					logId = pSubscriberIdVo.getSubscriberId() + "";
				} else {
					logIdType = "MSISDNID";
					logId = pMsisdnVo.getMsisdn();
				}
				
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());

				// call retvParameterIVRLNG
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvParameterIVRLNG", lParameterList, null);					
				instanceId = bizResult.getInstanceId();
				Object[] objRet = bizResult.getObject();
				if (objRet != null && objRet.length > 0) {
					// The first returned object must be a String, or the cast fails into the
					// SIGERR_0004 path.
					result = ((String) objRet[0]);
				}
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {		
			closingLog();			
			instanceId = e.getInstanceId();			
			if (pUserVo == null){
				LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {	
				LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, e.getErrCode(), e.getMsg(),	pUserVo.getUsername(), pUserVo.getChannelId());	
			}	
			throw e;
		} catch (Exception e) {			
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();		
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"retvParameterIVRLNG", logId, logIdType, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}

}

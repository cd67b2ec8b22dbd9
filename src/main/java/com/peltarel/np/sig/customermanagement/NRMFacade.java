/*
 * Client-side facade that sends resource-management requests to a remote SIG server by API name
 * and hands back its ReturnDetailsVo. Each public method resets its per-call state, checks the
 * UserVo and its required arguments, packs the arguments into a positional list, calls
 * SIGServerClient.invokeAPI and casts the first returned object. Along the way it stores stage
 * timing records in log4j's per-thread MDC under consecutive numeric keys, and closingLog joins
 * them into one profile entry through SIGProfile. Most methods turn any failure, including their
 * own validation errors, into a returned ReturnDetailsVo that carries a SIGERR_0004 SigException.
 * The two fake-setting methods instead log and rethrow a SigException.
 */
package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Holds no connection of its own: every request goes through the object returned by
 * SIGServerClient.getInstance(), while timing, sequence and error bookkeeping live in this
 * object's fields, which each public method resets and then overwrites during its call.
 */
public class NRMFacade {
	
	public static final String BEID_FET ="110154";
	
	public static final String BEID_KGT ="110155";
	
	public static final String ACTION_REASSIGN ="REASSIGN";
	
	/**
	 * Start of the current timing stage; it is moved forward after each MDC record, so every
	 * record measures only the time since the previous stage.
	 */
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key of the last stage record written in the current call; records of one call occupy the
	 * keys from PROFILE_CLIENT_INFO_START up to this value.
	 */
	private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	/**
	 * One profile object reused by all calls; only its String output from toPeformaceLog is stored
	 * in MDC, so later changes to its API name or stage do not alter records already stored.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	/**
	 * Id taken from the server's reply; it stays null when a call fails before the server answers,
	 * so such failures are logged without an instance id.
	 */
	private String instanceId = null;
	
	/**
	 * Set to SIGERR_0000 by any failed input check; together with pFieldName it triggers the
	 * single SigException thrown after the checks.
	 */
	private String mErrorCode = null;
	/**
	 * Name of the first missing input found, passed to ErrorCode as the argument of the
	 * SIGERR_0000 description.
	 */
	private String pFieldName = null;
	/**
	 * Invoke Resource Activity.
	 * 
	 * It allows you to Invoke an activity to a given resource.
	 * 
	 * @param user object of UserVo
	 * @param processId process ID
	 * @param resourceType Resource Type e.g. MSISDN
	 * @param resourceValue Value of the resource type.
	 * @param activity Activity to be inovked. 
	 * @param parameters ParameterInfoVo object with list of parameters and values
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo invokeResourceActivity(UserVo user, String processId, String resourceType, String resourceValue, String activity, ParameterInfoVo[] parameters)
	 {
		 // Stays null until either the server reply or the catch block below supplies a
		 // ReturnDetailsVo.
		 ReturnDetailsVo result = null;
		 // Cleared so an error code left by an earlier call on this instance cannot make this call
		 // throw.
		 mErrorCode = null;
		 instanceId = null;
		 try {
				// Restarts the key sequence, so this call's records overwrite the MDC keys of any
				// earlier call on the same thread instead of continuing after them.
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("invokeResourceActivity");
				loggerProfile.setStage("Call received");
				// First stage record, keyed by the start value; it only reaches the profile when
				// closingLog later calls logClientProfile.
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				// When validation fails, validateUserVo has already recorded the error code and
				// field name, so the nested checks are skipped and the throw below fires.
				if(validateUserVo(user))
				{
					// The checks are nested so only the first missing value among resourceType,
					// resourceValue and activity is reported; processId and parameters are not
					// checked and may be sent as null.
					if (resourceType != null) {
						if (resourceValue != null) {
							if(activity != null)
							{
								// The list carries arguments by position alone, so the order of
								// these add calls fixes which value lands in which slot of the
								// named API.
								ArrayList lParameterList = new ArrayList();
								lParameterList.add(user);
								lParameterList.add(processId);
								lParameterList.add(resourceType);
								lParameterList.add(resourceValue);
								lParameterList.add(activity);
								lParameterList.add(parameters);
								
								loggerProfile.setStage("Calling SIG Server");
								// Closes the first stage: the recorded time runs from call receipt
								// to just before the server call.
								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime, startTime);
								// Second record goes under start+1; with the closing record at
								// start+2, a successful call leaves three records.
								profileClientInfoSeq += 1;
								MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
								// Restarted here so the closing record measures the server round
								// trip.
								startTime = new Timestamp(System.currentTimeMillis());
								
								// The API is chosen only by this name string; no third argument is
								// passed.
								SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("invokeResourceActivity",lParameterList, null);
								// Captured before the payload is read, so if the cast below fails
								// the error log still carries the server's instance id.
								instanceId = lBizResult.getInstanceId();
								Object lResult[] = lBizResult.getObject();
								// Only the first element of the returned array is used; an empty
								// array or an object of another type raises an exception that the
								// catch turns into a SIGERR_0004 result.
								result = (ReturnDetailsVo) lResult[0];
								
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "activity";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "resourceValue";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "resourceType";
					}
				}
				// Single throw point for every input failure. Example: a null resourceValue sets
				// SIGERR_0000 with field "resourceValue", the SigException thrown here is caught
				// at once by the catch below, and the caller receives it wrapped, never thrown.
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				// Writes the closing stage record before the failure is logged.
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					// User fields are read null-safely because this path is also reached when
					// validation rejected a null UserVo.
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"invokeResourceActivity", resourceValue, resourceType,
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					// The caught exception's message becomes the argument of the SIGERR_0004
					// description, and the stored code is SIGERR_0004 whatever code the original
					// exception had.
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					// If the description lookup or the log call raises a SigException, that
					// exception is stored instead, so the result still carries an error.
					result.setException(sige);
				}
		 }
		 // Closing record for a call that ended without an exception.
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Update Resource Attributes.
	 * 
	 * It allows you to update resource attributes to a given resource.
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param resourceType Resource Type e.g. MSISDN
	 * @param resourceValue Value of the resource type.
	 * @param attributes List of Attributes to be updated. 
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo updateResourceAttributes(UserVo user, String processid, String resourceType, String resourceValue, ParameterInfoVo[] attributes)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("updateResourceAttributes");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					if (resourceType != null) {
						if (resourceValue != null) {
							// Unlike the parameters array of invokeResourceActivity, the
							// attributes array is required here; processid is still sent
							// unchecked.
							if(attributes != null)
							{
								// Five positional entries: user, process id, resource type,
								// resource value, attributes.
								ArrayList lParameterList = new ArrayList();
								lParameterList.add(user);
								lParameterList.add(processid);
								lParameterList.add(resourceType);
								lParameterList.add(resourceValue);
								lParameterList.add(attributes);
								
								loggerProfile.setStage("Calling SIG Server");
								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime, startTime);
								profileClientInfoSeq += 1;
								MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
								startTime = new Timestamp(System.currentTimeMillis());
								
								// Same round trip as invokeResourceActivity, under the API name
								// "updateResourceAttributes".
								SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("updateResourceAttributes",lParameterList, null);
								instanceId = lBizResult.getInstanceId();
								Object lResult[] = lBizResult.getObject();
								result = (ReturnDetailsVo) lResult[0];
								
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "attributes";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "resourceValue";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "resourceType";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					// The failure log uses resourceValue and resourceType as passed, either of
					// which may be null when its own check failed.
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"updateResourceAttributes", resourceValue, resourceType,
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Port In Equipment Setting.
	 * 
	 * It allows you to Port In Equipment Setting
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @param sim SIM Value
	 * @param ratePlan Rate plan to be added
	 * @param beid BEID value
	 * @param productType Product Type value
	 * @param serviceType  Service Type value
	 * @param mvno MVNO 
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo portInEquipmentSetting(UserVo user, String processid, String msisdn, String sim, String ratePlan, 
			 String beid, String productType, String serviceType, String mvno)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("portInEquipmentSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					// Checks run in the order MSISDN, BEID, productType, serviceType; the first
					// two report their field names in upper case.
					if (msisdn != null) {
						if (beid != null) {
							if(productType != null)
							{
								if(serviceType != null)
								{
									// sim, ratePlan and mvno are never checked and are sent as
									// passed, possibly null; the list holds nine entries in the
									// order of the method's parameters.
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
									lParameterList.add(sim);
									lParameterList.add(ratePlan);
									lParameterList.add(beid);
									lParameterList.add(productType);
									lParameterList.add(serviceType);
									lParameterList.add(mvno);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "portInEquipmentSetting"; the reply
									// is read the same way as in the methods above.
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("portInEquipmentSetting",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
								} else {
									mErrorCode = "SIGERR_0000";
									pFieldName = "serviceType";
								}
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "productType";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "BEID";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "MSISDN";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					// The failure log records the msisdn with the literal resource type "MSISDN"
					// rather than a caller-supplied type.
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"portInEquipmentSetting", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Port Out Equipment Setting.
	 * 
	 * It allows you to Port Out Equipment Setting
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo portOutEquipmentSetting(UserVo user, String processid, String msisdn)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("portOutEquipmentSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					// Apart from the UserVo, the msisdn is the only required input; processid is
					// sent unchecked.
					if (msisdn != null) {
						
									// Three positional entries: user, process id, msisdn.
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "portOutEquipmentSetting".
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("portOutEquipmentSetting",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
						
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "MSISDN";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"portOutEquipmentSetting", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Port Out MVNO Equipment Setting.
	 * 
	 * It allows you to Port Out MVNO Equipment Setting
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo portOutMvnoEquipmentSetting(UserVo user, String processid, String msisdn)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("portOutMvnoEquipmentSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					// Same checks and three-entry list as portOutEquipmentSetting; only the API
					// name sent to the server differs.
					if (msisdn != null) {
						
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "portOutMvnoEquipmentSetting".
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("portOutMvnoEquipmentSetting",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
						
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "MSISDN";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"portOutMvnoEquipmentSetting", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 
	 
	 /**
	 * Port Out In Equipment Setting.
	 * 
	 * It allows you to Port Out IN Equipment Setting
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @param sim SIM Value
	 * @param ratePlan Rate plan to be added
	 * @param beid BEID value
	 * @param productType Product Type value
	 * @param serviceType  Service Type value
	 * @param mvno MVNO 
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo portOutInEquipmentSetting(UserVo user, String processid, String msisdn, String sim, String ratePlan, 
			 String beid, String productType, String serviceType, String mvno)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("portOutInEquipmentSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					// Same checks, field names and nine-entry list as portInEquipmentSetting; only
					// the API name differs.
					if (msisdn != null) {
						if (beid != null) {
							if(productType != null)
							{
								if(serviceType != null)
								{
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
									lParameterList.add(sim);
									lParameterList.add(ratePlan);
									lParameterList.add(beid);
									lParameterList.add(productType);
									lParameterList.add(serviceType);
									lParameterList.add(mvno);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "portOutInEquipmentSetting".
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("portOutInEquipmentSetting",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
								} else {
									mErrorCode = "SIGERR_0000";
									pFieldName = "serviceType";
								}
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "productType";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "BEID";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "MSISDN";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"portOutInEquipmentSetting", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Recycle MNP.
	 * 
	 * It allows you to Recycle MNP
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo recycleMNP(UserVo user, String processid, String msisdn)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("recycleMNP");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					// Only the msisdn is required; a null one is reported with the lower-case
					// field name "msisdn", so the error text differs from the port-out methods.
					if (msisdn != null) {
						
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "recycleMNP" with the three entries
									// user, process id, msisdn.
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("recycleMNP",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
						
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "msisdn";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"recycleMNP", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	 * Market Move Resource.
	 * 
	 * It allows you to Market Move Resource
	 * 
	 * @param user object of UserVo
	 * @param processid process ID
	 * @param msisdn Msisdn value.
	 * @param sim SIM Value
	 * @return ReturnDetailsVo object.
	 * 
	 */
	 public ReturnDetailsVo marketMoveResourceSetting(UserVo user, String processid, String msisdn, String sim)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("marketMoveResourceSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(user))
				{
					if (msisdn != null) {
						// Here the SIM is required as well, unlike the port-in methods where it is
						// sent unchecked.
						if (sim != null) {
							
									// Four positional entries: user, process id, msisdn, sim.
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(user);
									lParameterList.add(processid);
									lParameterList.add(msisdn);
									lParameterList.add(sim);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "marketMoveResourceSetting".
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("marketMoveResourceSetting",lParameterList, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
						
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "sim";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "msisdn";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 } catch (Exception e) {
				e.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"marketMoveResourceSetting", msisdn, "MSISDN",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
							user != null ? user.getUsername() : null, user != null ? user.getChannelId() : null);
					
					result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004"));
					
				} catch (SigException sige) {
					result.setException(sige);
				}
		 }
		 closingLog();
		 return result;
	 }
	 
	 /**
	  * Takes no process id; the server receives only the user and the resource type and value.
	  */
	 public ReturnDetailsVo getResourcesDetails(UserVo userVo, String resourceType, String resourceValue)
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try
		{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getResourcesDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
						
			// All checks are combined in one condition and no throw follows it: when any of them
			// is false, no server call is made and the method returns null.
			if(validateUserVo(userVo) && resourceType != null && resourceValue != null)
			{
				
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(resourceType);
				parameters.add(resourceValue);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq += 1;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				// Sent under the API name "getResourcesDetails".
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("getResourcesDetails",parameters, null);
				instanceId = lBizResult.getInstanceId();
				Object lResult[] = lBizResult.getObject();
				result = (ReturnDetailsVo) lResult[0];
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			closingLog();
			result = new ReturnDetailsVo();
			
			try {
				
				// The failure log records resourceType as the value with the literal type
				// "ResourceType".
				LogManager.getInstance("NRM Facade").info(
						instanceId,
						"getResourcesDetails", resourceType, "ResourceType",
						"SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),
						userVo.getUsername(), userVo.getChannelId());
				
				result.setException(new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), "SIGERR_0004"));
				
			} catch (SigException sige) {
				result.setException(sige);
			}
			
			
		}
		 // Returns the server's result, a ReturnDetailsVo holding a SIGERR_0004 exception, or null
		 // when the input checks failed.
		 return result;
	 }
	 
	 /**
	  * Unlike the methods above, input failures here reach the caller as a thrown SigException
	  * rather than inside the returned object.
	  */
	 public ReturnDetailsVo updateFake3GSetting(UserVo userVo,MsisdnVo msisdn, String beid, boolean fake3GFlag, String processId)
     		throws SigException
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("updateFake3GSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(userVo))
				{
					// Checks msisdn, then beid; processId is sent unchecked.
					if (msisdn != null) {
						if (beid != null) {
							
									ArrayList parameters = new ArrayList();
									parameters.add(userVo);
									parameters.add(msisdn);
									parameters.add(beid);
									// The flag is boxed because the list holds objects; it sits
									// between beid and processId in the positional order.
									parameters.add(Boolean.valueOf(fake3GFlag));
									parameters.add(processId);
				
									loggerProfile.setStage("Calling SIG Server");
									endTime = new Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime, startTime);
									profileClientInfoSeq += 1;
									MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System.currentTimeMillis());
									
									// Sent under the API name "updateFake3GSetting".
									SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("updateFake3GSetting",parameters, null);
									instanceId = lBizResult.getInstanceId();
									Object lResult[] = lBizResult.getObject();
									result = (ReturnDetailsVo) lResult[0];
						
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "beid";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "msisdn";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 
		 } catch (SigException e) {
				closingLog();
				// Replaces any id from the server reply with the one carried by the exception.
				instanceId = e.getInstanceId();
				
				// Branch needed because the user may be the null value that validation rejected;
				// the log then carries no username or channel.
				if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "updateFake3GSetting", null, null, e.getErrCode(), e.getMsg(),
						null, null);
				} else {
				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						"updateFake3GSetting",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						userVo.getUsername(),
						userVo.getChannelId());
				}
				throw e;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					// The failure log records the number read from the MsisdnVo with the literal
					// type "msisdn".
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"updateFake3GSetting", msisdn.getMsisdn(), "msisdn",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription(
									"SIGERR_0004", ex.getMessage()),
							userVo.getUsername(), userVo.getChannelId());
					result.
							setException(new SigException(ErrorCode
									.getInstance().getDescription("SIGERR_0004",
											ex.getMessage()), "SIGERR_0004"));
				} catch (SigException sige) {
					// A SigException raised while building the description or logging is stored in
					// the result rather than thrown.
					result.setException(sige);
				}
			} 
		 // Returns the server's result or a ReturnDetailsVo carrying a SIGERR_0004 exception;
		 // input failures never reach this line because they are rethrown.
		 return result;
	 }
	 
	 /**
	  * Same flow as updateFake3GSetting, with serviceType as an extra required input and a generic
	  * flag in place of the 3G one.
	  */
	 public ReturnDetailsVo updateFakeResourceSetting(UserVo userVo,MsisdnVo msisdn, String beid, boolean fakeFlag, String serviceType, String processId)
     		throws SigException
	 {
		 ReturnDetailsVo result = null;
		 mErrorCode = null;
		 instanceId = null;
		 try {
				profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
				loggerProfile.setSIGAPIName("updateFakeResourceSetting");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				if(validateUserVo(userVo))
				{
					// Checks msisdn, beid and serviceType in that order; the first null one is
					// reported.
					if (msisdn != null) {
						if (beid != null) {
							if(serviceType != null)
							{
								// Six positional entries: user, msisdn, beid, boxed flag,
								// serviceType, process id.
								ArrayList parameters = new ArrayList();
								parameters.add(userVo);
								parameters.add(msisdn);
								parameters.add(beid);
								parameters.add(Boolean.valueOf(fakeFlag));
								parameters.add(serviceType);
								parameters.add(processId);
			
								loggerProfile.setStage("Calling SIG Server");
								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime, startTime);
								profileClientInfoSeq += 1;
								MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
								startTime = new Timestamp(System.currentTimeMillis());
								
								// Sent under the API name "updateFakeResourceSetting".
								SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("updateFakeResourceSetting",parameters, null);
								instanceId = lBizResult.getInstanceId();
								Object lResult[] = lBizResult.getObject();
								result = (ReturnDetailsVo) lResult[0];
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "serviceType";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "beid";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "msisdn";
					}
				}
				if(mErrorCode != null && pFieldName != null)
				{
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
				}
		 
		 } catch (SigException e) {
				closingLog();
				instanceId = e.getInstanceId();
				
				if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "updateFakeResourceSetting", null, null, e.getErrCode(), e.getMsg(),
						null, null);
				} else {
				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						"updateFakeResourceSetting",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						userVo.getUsername(),
						userVo.getChannelId());
				}
				throw e;
			}
			catch (Exception ex) {
				ex.printStackTrace();
				closingLog();
				result = new ReturnDetailsVo();
				
				try {
					
					LogManager.getInstance("NRM Facade").info(
							instanceId,
							"updateFakeResourceSetting", msisdn.getMsisdn(), "msisdn",
							"SIGERR_0004",
							ErrorCode.getInstance().getDescription(
									"SIGERR_0004", ex.getMessage()),
							userVo.getUsername(), userVo.getChannelId());
					result.
							setException(new SigException(ErrorCode
									.getInstance().getDescription("SIGERR_0004",
											ex.getMessage()), "SIGERR_0004"));
				} catch (SigException sige) {
					result.setException(sige);
				}
			} 
		 return result;
	 }
	 
	 /**
		 * Validate UserVo
		 * 
			 * @param pUserVo
		 * @return boolean
		 * 
		 */

		private boolean validateUserVo(UserVo pUserVo) {
			// Starts as true and is cleared by the first missing field among username, password,
			// channelId and userId, checked in that order. Example: a UserVo with a username but
			// no password yields false with pFieldName "password of UserVo".
			boolean isValid = true;

			if (pUserVo != null) {
				if (pUserVo.getUsername() != null) {
					if (pUserVo.getPassword() != null) {
						if (pUserVo.getChannelId() != null) {
							// All four fields are present, so isValid stays true and neither
							// pFieldName nor mErrorCode is touched.
							if (pUserVo.getUserId() != null) {
							} else {
								isValid = false;
								pFieldName = "userId of UserVo";
							}
						} else {
							isValid = false;
							pFieldName = "channelId of UserVo";
						}

					} else {
						isValid = false;
						pFieldName = "password of UserVo";
					}

				} else {
					isValid = false;
					pFieldName = "username of UserVo";
				}
			} else {
				isValid = false;
				pFieldName = "UserVo";
			}
			// The error code is set only on failure, so a successful validation leaves mErrorCode
			// as the caller reset it.
			if(isValid == false)
			{
				mErrorCode = "SIGERR_0000";
			}
			return isValid;
		}
		
		/**
		 * Final stage of every call path that reaches it: records "Returning To Caller" and then
		 * sends the call's whole record sequence to the profile.
		 */
		private void closingLog() {
			loggerProfile.setStage("Returning To Caller");
			endTime = new Timestamp(System.currentTimeMillis());
			// Measures from the last startTime, which on the success path is the moment just
			// before the server call.
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			// Example with start value S: after "Call received" at S and "Calling SIG Server" at
			// S+1, this closing record lands at S+2; when validation fails it lands at S+1.
			profileClientInfoSeq += 1;
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			// Passes the current key so only this call's records, from the start value up to here,
			// are joined.
			logClientProfile(profileClientInfoSeq);
		}

		/**
		 * The parameter shadows the field of the same name, so the loop bound is the value passed
		 * in, not a later state of the field.
		 */
		private void logClientProfile(int profileClientInfoSeq) {
			int j = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			StringBuffer stringbuffer = new StringBuffer();
			SIGProfile sigProfile = SIGProfile.getInstance();
			// Inclusive bound: with start S and sequence S+2 the loop reads three records.
			for (; j <= profileClientInfoSeq; j++) {
				// Prints each level number to standard output as it is read.
				System.out.println(new StringBuffer(
						"Profile Info level seq-->").append(j).toString());
				// MDC keys are the level numbers as strings; a key with no stored value comes back
				// null and is appended as the text "null".
				stringbuffer = stringbuffer.append((String) MDC.get(new StringBuffer().append(j).toString()));
				// The CRLF separator goes only between records, so three records give two line
				// breaks and none at the end.
				if (j < profileClientInfoSeq)
					stringbuffer = stringbuffer.append("\r\n");
			}
			// The joined records reach the profile as a single string in one profileInfo call.
			sigProfile.profileInfo(stringbuffer.toString());
			stringbuffer = null;
			sigProfile = null;
		}

}

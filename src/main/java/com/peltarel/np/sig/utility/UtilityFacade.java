/*
 * Client-side facade in which nearly every public method checks caller input, sends a positional
 * parameter list to the SIGServerClient singleton and unpacks the reply. The exception is
 * refreshSIGClientCache, which calls the client directly. Each call resets the shared error fields
 * and records a "Call received" profile entry in the log4j MDC. It then validates and throws a
 * SigException from ErrorCode if both an error code and a field name were recorded, ending with
 * closingLog and one LogManager line. Validation helpers report through the shared mErrorCode and
 * pFieldName fields instead of throwing. Those fields, the timers and the profile counter are
 * instance state, so each call expects to run alone on its facade instance. Other exceptions
 * become SIGERR_0004, or SIGERR_0112 in the health query.
 */
package com.peltarel.np.sig.utility;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AmdocsHealthInfoVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.FutureTaskDataVo;
import com.peltarel.np.sig.common.vo.FutureTaskIdentifierVo;
import com.peltarel.np.sig.common.vo.FutureTaskStatusVo;
import com.peltarel.np.sig.common.vo.RefreshSIGServerCacheVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.TimerNotificationVo;
import com.peltarel.np.sig.common.vo.UserVo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Every public method overwrites the error fields, timers, profile counter and profile stage when
 * it starts. Only the instanceId field keeps a value from one call to the next.
 */
public class UtilityFacade{
	
	/**
	 * Operation codes meant for changeFutureTasks. That method itself rejects only 0 and passes
	 * any other int to the server unchanged.
	 */
	public static final int CANCEL = 1;
	public static final int SUSPEND = 2;
	public static final int RESUME = 3;
	public static final int UNFREEZE = 4;
	/**
	 * Last server instance id taken by createUser, changePassword or refreshSIGServerCache.
	 * Methods with an instanceId parameter or local of that name shadow it and leave it untouched.
	 */
	private String instanceId = null;
    /**
     * mErrorCode and pFieldName are set together by validation and by result checks. A
     * SigException is thrown only when both are non-null, so setting one without the other has no
     * effect.
     */
    private String mErrorCode = null;
    private String pFieldName = null;
    // for Performance
	private Timestamp startTime;
    /**
     * endTime is stamped at each profile stage. startTime marks the start of the interval being
     * measured and is reset after the mid-call stage, so the closing entry covers only what
     * follows it.
     */
    private Timestamp endTime;
    /**
     * MDC key of the latest profile entry. Each call restarts it at PROFILE_CLIENT_INFO_START; the
     * optional "Calling SIG Server" stage adds one and closingLog adds one more. logClientProfile
     * then reads every key from the start up to this value.
     */
    private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    /**
     * A single profile object reused and mutated by every call. Its API name and stage must be set
     * before each MDC entry is rendered from it.
     */
    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
    
    /**********************************
     * SERVICE CANCEL AND DELETE
     **********************************
     */
    
    public FutureTaskStatusVo[] searchFutureTasks(UserVo userVo, FutureTaskStatusVo futureTaskSearchCriterion)
    throws SigException
    {
    	// Stays null when validation fails, but then the error check throws. So null is returned
    	// only when the server reply holds no array.
    	FutureTaskStatusVo[] futTskStatus = (FutureTaskStatusVo[])null;
    	mErrorCode = null;
		pFieldName = null;
    	try
    	{
    		//PERFORMANCE block start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			// The API name and stage are set first because toPeformaceLog renders the entry stored
			// under the start key from the current profile state.
			loggerProfile.setSIGAPIName("searchFutureTasks");
			loggerProfile.setStage("Call received");
			// Entries go under the counter's decimal text as the MDC key, and logClientProfile
			// rebuilds keys the same way when reading them back.
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));	
			// This method records no mid-call stage, so the interval given to the closing entry
			// runs from here and spans both validation and the server call.
			startTime = new Timestamp(System.currentTimeMillis());
			//PERFORMANCE block end	
			
			if(validateUserVo(userVo)&&validateFTSearchCriterion(futureTaskSearchCriterion))
			{
	        	// Parameters travel as a positional list: caller identity first, then the search
	        	// criterion.
	        	ArrayList mParameters = new ArrayList();
				mParameters.add(userVo);
				mParameters.add(futureTaskSearchCriterion);
	        	// Pass to the business engine
				SigReturnVo mReturn = SIGServerClient.getInstance().invokeAPI("retrieveFutureTasks", mParameters,null);
				// Unlike the other methods, the whole returned Object[] is cast rather than its
				// element 0. The cast works only if the array's runtime type is
				// FutureTaskStatusVo[]; otherwise the ClassCastException reaches the generic catch
				// as SIGERR_0004.
				futTskStatus = (FutureTaskStatusVo[])mReturn.getObject();
			}
			// Validation failure is thrown inside the try, so it passes through the SigException
			// catch below, which logs it before rethrowing.
			if((mErrorCode!=null)&&(pFieldName!=null))
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
    	}
    	catch(SigException e)
		{
    		// PERFORMANCE block
  			closingLog();
			// There are two log variants because the caller's name and channel can only be read
			// when userVo is non-null.
			if(userVo == null)
			{
	  			 LogManager.getInstance("UtilityFacade").info(null,
	  					                                      "searchFutureTasks", 
	  					                                      null, 
	  					                                      null, 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      null, 
	  					                                      null); 
			}
			else
			{
	  			 LogManager.getInstance("UtilityFacade").info(null, 
	  					                                      "searchFutureTasks", 
	  					                                      null, 
	  					                                      null, 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      userVo.getUsername(), 
	  					                                      userVo.getChannelId());
			 }
    		// Rethrown unchanged so the caller keeps the original code and message.
    		throw e;
    	}
    	catch(Exception e)
    	{
    		// PERFORMANCE block
			closingLog();
  			// Any other exception, such as a cast failure on the reply, is logged and replaced by
  			// SIGERR_0004, with e.getMessage() passed to ErrorCode as the field text.
  			LogManager.getInstance("UtilityFacade").info(null, 
  					                                     "searchFutureTasks",
  					                                      null, 
  					                                      null,
  					                                      "SIGERR_0004",
  					                                      ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), 
  					                                      userVo.getUsername(),
  					                                      userVo.getChannelId());
    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    	}
    	// PERFORMANCE block
    	closingLog();
		// Reaching this line means validateUserVo passed, since a failure sets both error fields
		// and throws, so userVo and its name and channel are non-null.
		LogManager.getInstance("UtilityFacade").info(null, "searchFutureTasks", null, null, "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
        return futTskStatus;
    }
    
    
    public String changeFutureTasks(UserVo userVo, String instanceId, int operation)
    throws SigException
    {
    	// instanceId here is the parameter, which shadows the field, so this method never changes
    	// the field.
    	String instanceStatus = null; 
    	mErrorCode = null;
		pFieldName = null;
    	try
    	{
    		//PERFORMANCE block start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("changeFutureTasks");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			//PERFORMANCE block end
			
			if(validateUserVo(userVo))
			{
				// Checks run in the order user, instance id, operation, and only the first missing
				// item is reported. For example, a null instanceId with operation 0 reports
				// "Instance Id".
				if(instanceId!=null)
				{
					// Only zero is rejected. Negative values, or values other than CANCEL through
					// UNFREEZE, reach the server as given.
					if(operation!=0)
					{						
			        	ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(instanceId);		
						// The list holds objects, so the operation is boxed and the server
						// receives an Integer.
						mParameters.add(new Integer(operation));
			        	// Pass to the business engine
						SigReturnVo mReturn = SIGServerClient.getInstance().invokeAPI("performProcStatusOperation", mParameters,null);
						Object[] mObject = mReturn.getObject();
						// The status is element 0, cast to String. A null reply array raises
						// NullPointerException, which the generic catch reports as SIGERR_0004.
						instanceStatus = (String)mObject[0];
					}
					else
					{
						mErrorCode="SIGERR_0000";
						pFieldName="Operation";
					}
				}
				else
				{
					mErrorCode="SIGERR_0000";
					pFieldName="Instance Id";
				}
			}
			// Each rejected argument above sets both fields, so this single check covers every
			// validation branch.
			if((mErrorCode!=null)&&(pFieldName!=null))
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
    	}
    	catch(SigException e)
		{
    		//PERFORMANCE block
			closingLog();
			if(userVo == null)
			{
	  			 // Every log line for this method carries the operation as text, e.g. 2 becomes
	  			 // "2", labelled OPERATION, next to the caller-supplied instance id.
	  			 LogManager.getInstance("UtilityFacade").info(instanceId, 
	  					                                      "changeFutureTasks", 
	  					                                      (new Integer(operation)).toString(), 
	  					                                      "OPERATION", 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      null, 
	  					                                      null); 
			}
			else
			{
	  			 LogManager.getInstance("UtilityFacade").info(instanceId, 
	  					                                      "changeFutureTasks", 
	  					                                      (new Integer(operation)).toString(), 
	  					                                      "OPERATION", 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      userVo.getUsername(), 
	  					                                      userVo.getChannelId());
			 }
    		throw e;
    	}
    	catch(Exception e)
    	{
    		//PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(instanceId,
				                                         "changeFutureTasks",
				                                         (new Integer(operation)).toString(),
				                                         "OPERATION",
                                                         "SIGERR_0004",
                                                         ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), 
                                                         userVo.getUsername(),
                                                         userVo.getChannelId());
    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    	}
    	//PERFORMANCE block
    	closingLog();
		LogManager.getInstance("UtilityFacade").info(instanceId, 
				                                     "changeFutureTasks", 
				                                     (new Integer(operation)).toString(), 
				                                     "OPERATION", 
				                                     "00000", 
				                                     "SUCCESS",
				                                     userVo.getUsername(), 
				                                     userVo.getChannelId());
        
    	return instanceStatus;
    }
    
    /**********************************
     * UTILITY APIS
     **********************************
     */

    public boolean createUser(UserVo userVo, String userName, String userFullName, Date effectiveDate, String password,
			Date passwordExpDate, String environment, String role) throws SigException {

		// Held as a Boolean so that a missing server result can be told apart from false. It is
		// unboxed only at the final return.
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createUser");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				// Required arguments are checked in declaration order and the first null one is
				// named. passwordExpDate is never checked and may be sent as null, and empty
				// strings pass.
				if (userName != null) {
					if (userFullName != null) {
						if (effectiveDate != null) {
							if (password != null) {
								if (environment != null) {
									if (role != null) {
										// Eight positional parameters in the same order as the
										// method's arguments, including the unchecked expiry date.
										ArrayList lParameterList = new ArrayList();
										lParameterList.add(userVo);
										lParameterList.add(userName);
										lParameterList.add(userFullName);
										lParameterList.add(effectiveDate);
										lParameterList.add(password);
										lParameterList.add(passwordExpDate);
										lParameterList.add(environment);
										lParameterList.add(role);

										// PERFORMANCE block start
										loggerProfile
												.setStage("Calling SIG Server");
										// Mid-call stage: the interval since the call was received
										// is recorded under the next key. startTime is then reset,
										// so the closing entry measures only the server call.
										endTime = new Timestamp(System
												.currentTimeMillis());
										loggerProfile
												.setSIGCumlativeTime(endTime,
														startTime);
										// Example with start key s: s holds "Call received", s+1
										// holds this stage, and closingLog writes s+2, so three
										// lines are profiled.
										profileClientInfoSeq++;
										MDC
												.put(profileClientInfoSeq + "",
														loggerProfile
																.toPeformaceLog(loggerProfile));
										startTime = new Timestamp(System
												.currentTimeMillis());
										// PERFORMANCE block end

										SigReturnVo bizResult = SIGServerClient
												.getInstance().invokeAPI(
														"createUser",
														lParameterList, null);
										// set call back ID and add to the log
										// line
										instanceId = bizResult.getInstanceId();
										// The reply's instance id was stored in the field just
										// above so the success and error log lines can cite it.
										// Element 0 must be a Boolean or the cast fails into the
										// generic catch.
										Object[] lResult = bizResult
												.getObject();
										if ((lResult != null))
											result = (Boolean) lResult[0];
										// A null array and a null element both end here and are
										// reported as SIGERR_0002 with field "boolean".
										if (result == null) {
											mErrorCode = "SIGERR_0002";
											pFieldName = "boolean";

										}
									} else {
										mErrorCode = "SIGERR_0000";
										pFieldName = "role";
									}
								} else {
									mErrorCode = "SIGERR_0000";
									pFieldName = "environment";
								}
							} else {
								mErrorCode = "SIGERR_0000";
								pFieldName = "password";
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "effectiveDate";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "userFullName";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "userName";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			// The field is replaced with whatever instance id the exception holds, overriding any
			// value taken from the reply.
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"createUser", userName, "USER NAME", e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"createUser", userName, "USER NAME", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(instanceId,
					"createUser", userName, "USER NAME",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(instanceId, "createUser",
				userName, "USER NAME", "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		// result is non-null here, because a null one set the error fields and threw. The Boolean
		// unboxes into the declared boolean return.
		return result;
	}
    
    
    public boolean changePassword(UserVo userVo, String userName, String newPasswd, Date passwordExpDate)
    throws SigException
    {
    	// Follows the createUser pattern: only userName and newPasswd are required, the expiry
    	// date is sent even when null, and a missing Boolean result becomes SIGERR_0002.
    	Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("changePassword");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				if (userName != null) {
					if (newPasswd != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(userName);
						lParameterList.add(newPasswd);
						lParameterList.add(passwordExpDate);

						// PERFORMANCE block start
						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						// PERFORMANCE block end

						SigReturnVo bizResult = SIGServerClient.getInstance()
								.invokeAPI("changePassword", lParameterList,
										null);
						// set call back ID and add to the log line
						instanceId = bizResult.getInstanceId();
						// Element 0 must be a Boolean. An empty array raises
						// ArrayIndexOutOfBoundsException, which the generic catch reports as
						// SIGERR_0004.
						Object[] lResult = bizResult.getObject();
						if ((lResult != null))
							result = (Boolean) lResult[0];
						if (result == null) {
							mErrorCode = "SIGERR_0002";
							pFieldName = "boolean";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "newPasswd";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "userName";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			// The exception's instance id overwrites the field before it is logged.
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"changePassword", userName, "USER NAME",
						e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"changePassword", userName, "USER NAME",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(instanceId,
					"changePassword", userName, "USER NAME",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(instanceId,
				"changePassword", userName, "USER NAME",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
        return result;
    }
    
    
    public boolean refreshSIGClientCache(UserVo userVo)
    throws SigException
    {
    	// A primitive is enough here because the cache refresh returns a boolean directly and no
    	// reply array is unpacked.
    	boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("refreshSIGClientCache");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				// PERFORMANCE block start
				loggerProfile.setStage("Calling SIG Server");
				// The mid-call stage is recorded even though the next step calls
				// refreshClientCache rather than invokeAPI, so the closing interval covers that
				// refresh.
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// PERFORMANCE block end

				result = SIGServerClient.getInstance().refreshClientCache();
			}
			// Only a validateUserVo failure can set the error fields in this method. A false
			// refresh result is returned as false, not raised as an error.
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			// The log lines carry no instance id because this method never obtains one.
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"refreshSIGClientCache", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"refreshSIGClientCache", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"refreshSIGClientCache", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"refreshSIGClientCache", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
    	return result;
    }
    
    public RefreshSIGServerCacheVo refreshSIGServerCache(UserVo userVo)
    throws SigException
    {
    	// Created up front but filled only on the success path, after the log line, with the
    	// Boolean result and this call's server instance id.
    	RefreshSIGServerCacheVo refreshSIGServerCacheVo = new RefreshSIGServerCacheVo();
    	Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("refreshSIGServerCache");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				// Only the caller identity is sent.
				lParameterList.add(userVo);

				// PERFORMANCE block start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// PERFORMANCE block end

				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("refreshSIGServerCache", lParameterList,
								null);
				// set call back ID and add to the log line
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if ((lResult != null))
					result = (Boolean) lResult[0];
				// A null array or element is reported as SIGERR_0002 with field "boolean".
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"refreshSIGServerCache", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(instanceId,
						"refreshSIGServerCache", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(instanceId,
					"refreshSIGServerCache", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(instanceId,
				"refreshSIGServerCache", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		// result is non-null here, since a null one threw. instanceId is the field value set from
		// this call's reply a few lines above.
		refreshSIGServerCacheVo.setSuccess(result);
		refreshSIGServerCacheVo.setInstanceId(instanceId);
		return refreshSIGServerCacheVo;
    }

   
    public Integer getOperatorIdForUser(UserVo userVo, String userName)
    throws SigException
    {
    	// Returns null without error when the server sends no array or an empty one. Only input
    	// failures raise a SigException.
    	Integer opeID = null;
		mErrorCode = null;
		pFieldName = null;
		// This local shadows the field, so the field seen by other calls is not changed.
		String instanceId = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			// The profile records the name as GetOperatorIdForUser while the log lines use
			// getOperatorIdForUser, so searches across both outputs must allow for the case
			// difference.
			loggerProfile.setSIGAPIName("GetOperatorIdForUser");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end
			if (validateUserVo(userVo) && validateUserName(userName)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(userName);

				// PERFORMANCE block start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// PERFORMANCE block end
				SigReturnVo lBizResult = SIGServerClient.getInstance()
						.invokeAPI("getOperatorIdForUser", lParameterList, null);
				// set call back ID and add to the log line
				instanceId = lBizResult.getInstanceId();
				Object[] objRet = lBizResult.getObject();
				// The empty-array check here means a zero-length reply cannot raise an index
				// exception in this method.
				if ((objRet != null) && (objRet.length > 0)) {
					opeID = (Integer) objRet[0];
				}
			}
			// In this method only validation sets the error fields; an absent result does not.
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			instanceId = e.getInstanceId();
			// Four log variants cover which of userVo and userName are null. The log category here
			// is "Utility Facade" with a space, not the "UtilityFacade" used elsewhere.
			if (((userVo == null) && (userName == null))) {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"getOperatorIdForUser", null, "User Name",
						e.getErrCode(), e.getMsg(), null, null);
			} else if ((userVo == null)) {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"getOperatorIdForUser", userName, "User Name",
						e.getErrCode(), e.getMsg(), null, null);
			} else if (userName == null) {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"getOperatorIdForUser", null, "User Name",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			} else {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"getOperatorIdForUser", userName, "User Name",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("Utility Facade").info(instanceId,
					"getOperatorIdForUser", userName, "User Name",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		// The success line carries the user name that was looked up, not the operator id returned.
		LogManager.getInstance("Utility Facade").info(instanceId,
				"getOperatorIdForUser", userName, "User Name",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
		return opeID;
    }

   
    public String getUserNameForOpId(UserVo userVo, int operatorID)
    throws SigException
    {
    	// userName is the result, not an input. It stays null unless element 0 of a non-empty
    	// reply is cast, and null is returned without error when the array is empty or absent.
    	String userName = null;
		mErrorCode = null;
		pFieldName = null;
		// This local shadows the field, so the field is left as it was.
		String instanceId = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("GetUserNameForOpId");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end
			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				// operatorID is boxed with no range or zero check, so any int reaches the server.
				lParameterList.add(new Integer(operatorID));

				// PERFORMANCE block start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// PERFORMANCE block end
				SigReturnVo lBizResult = SIGServerClient.getInstance()
						.invokeAPI("getUserNameForOpId", lParameterList, null);
				// set call back ID and add to the log line
				instanceId = lBizResult.getInstanceId();
				Object[] objRet = lBizResult.getObject();
				if ((objRet != null) && (objRet.length > 0)) {
					userName = (String) objRet[0];
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			instanceId = e.getInstanceId();
			// These branches test the result local userName, which is assigned only after the
			// server replies. The operator id is logged as decimal text, e.g. 42 becomes "42".
			if (((userVo == null) && (userName == null))) {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"GetUserNameForOpId", null, "OperatorID",
						e.getErrCode(), e.getMsg(), null, null);
			} else if ((userVo == null)) {
				LogManager.getInstance("Utility Facade").info(
						instanceId,
						"GetUserNameForOpId",
						(new StringBuffer()).append(operatorID).toString(),
						"Operator ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (userName == null) {
				LogManager.getInstance("Utility Facade").info(instanceId,
						"GetUserNameForOpId",
						(new StringBuffer()).append(operatorID).toString(),
						"Operator ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Utility Facade").info(
						instanceId,
						"getOperatorIdForUser",
						(new StringBuffer()).append(operatorID).toString(),
						"Operator ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("Utility Facade").info(
					instanceId,
					"GetUserNameForOpId",
					(new StringBuffer()).append(operatorID)
							.toString(),
					"Operator ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		// The success line logs the operator id as text; the name that was found is not logged.
		LogManager.getInstance("Utility Facade").info(instanceId,
				"GetUserNameForOpId",
				(new StringBuffer()).append(operatorID).toString(),
				"Operator ID", "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		return userName;
    }
    
    /**
     * Rejects null or zero-length names by setting SIGERR_0000 with field "userName". A name made
     * only of spaces has length above zero and passes.
     */
    private boolean validateUserName(String userName)
	{
		  if((userName==null)||((userName!=null)&&(userName.length()<=0)))
		  {
			  pFieldName="userName";
			  mErrorCode="SIGERR_0000";
			  return false;
		  }
		  return true;
	} 

	/**
	 * Checks userVo, then its username, password and channel id, naming the first missing item in
	 * pFieldName. Every failure uses SIGERR_0000 and empty strings are not rejected. Example: a
	 * UserVo with a null password yields field "password of UserVo".
	 */
	private boolean validateUserVo(UserVo pUserVo)
	{
		if(pUserVo!=null)
		{
			if(pUserVo.getUsername()!=null)
			{
				if(pUserVo.getPassword()!=null)
				{
					if(pUserVo.getChannelId()!=null)
						return true;
					else
						pFieldName = "channelId of UserVo";
				}
				else
					pFieldName = "password of UserVo";
			}
			else
				pFieldName = "username of UserVo";
		}
		else
			pFieldName = "UserVo";
		// Every failing branch falls through to here, since only the path where all are present
		// returns early.
		mErrorCode = "SIGERR_0000";
		return false;
	}
	/**
	 * Rejects a null criterion with SIGERR_0000. Rejects a null array element, or an identifier
	 * with a name but no value, with SIGERR_0010. A criterion with no identifier array is
	 * accepted.
	 */
	private boolean validateFTSearchCriterion(FutureTaskStatusVo futureTaskSearchCriterion)
	{		
		if(futureTaskSearchCriterion!=null)
		{
			FutureTaskIdentifierVo[] futTskIdent = futureTaskSearchCriterion.getFutureTaskIdentifierVo();
			if(futTskIdent!=null)
			{
				for(int i=0 ; i<futTskIdent.length; i++)
				{
					// The scan stops at the first bad entry. For example, identifiers [{name A,
					// value "1"}, null] fail at index 1 with field "Future Task Identifiers".
					if(futTskIdent[i]==null)
					{
						mErrorCode="SIGERR_0010";
						pFieldName="Future Task Identifiers"; 
						return false;
					}
					String strIdentName = futTskIdent[i].getIdentifierName();
					String strIdentVal = futTskIdent[i].getIdentifierValue();
					// Only a named identifier needs a value; a null name is accepted whether or
					// not a value is set. Example: name "A" with a null value gives field "Value
					// of identifier A".
					if(strIdentName!=null && strIdentVal==null)
					{
						mErrorCode="SIGERR_0010";
						pFieldName=new StringBuffer("Value of identifier ").append(strIdentName).toString();
						return false;
					}
				}
				return true;
			}
			else
				return true; // no identifiers given is accepted
		}
		mErrorCode="SIGERR_0000";
		pFieldName = "Future Task Search Criterion";
		return false;
	}
	
	/**
	 * Joins the MDC entries under keys PROFILE_CLIENT_INFO_START through the given sequence, in
	 * key order, with CRLF between them and none after the last. It hands the text to the
	 * SIGProfile singleton. The parameter shadows the field of the same name.
	 */
	private void logClientProfile(int profileClientInfoSeq) {
		StringBuffer stringbuffer = new StringBuffer();
		SIGProfile sigProfile = SIGProfile.getInstance();
		for (int j = SIGLoggerProfile.PROFILE_CLIENT_INFO_START; j <= profileClientInfoSeq; j++) {
			// Each key visited is also echoed to standard output.
			System.out
					.println((new StringBuffer())
							.append("Profile Info level seq-->").append(j)
							.toString());
			// MDC values are fetched by the number's text and cast to String. A key with no entry
			// makes StringBuffer append the text "null".
			stringbuffer = stringbuffer.append((String) MDC.get(j + ""));
			if (j < profileClientInfoSeq)
				stringbuffer = stringbuffer.append("\r\n");
		}

		sigProfile.profileInfo(stringbuffer.toString());
		stringbuffer = null;
		sigProfile = null;
	}
	
	/**
	 * A failed validateUserVo or a null result array raises a SigException. Its log lines never
	 * carry the caller's user name or channel.
	 */
	public AmdocsHealthInfoVo getAmdocsHealth(UserVo userVo) throws SigException 
	{
		// The null check below is on the reply array, not on the element, so an array whose
		// element 0 is null returns null without error.
		AmdocsHealthInfoVo amdocsHealthInfoVo = null;
		mErrorCode = null;
		pFieldName = null;
		// This local shadows the field, so the field is not changed here.
		String instanceId = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("amdocsHealthInfo");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) 
			{
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);

				// PERFORMANCE block start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// PERFORMANCE block end

				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("amdocsHealthInfo", lParameterList,
								null);
				// set call back ID and add to the log line
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if ((lResult != null))
					amdocsHealthInfoVo = (AmdocsHealthInfoVo)lResult[0];
				if (lResult == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			instanceId = e.getInstanceId();
			LogManager.getInstance("UtilityFacade").info(instanceId,
					"amdocsHealthInfo", null, null, e.getErrCode(),
					e.getMsg(), null, null);
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			// Generic failures here use SIGERR_0112 instead of SIGERR_0004, so callers that sort
			// by error code must handle this method separately.
			LogManager.getInstance("UtilityFacade").info(instanceId,
					"amdocsHealthInfo", null, null, "SIGERR_0112",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0112", e.getMessage()), null,
					null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0112", e.getMessage()), "SIGERR_0112");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(instanceId,
				"amdocsHealthInfo", null, null,
				"00000",
				"SUCCESS", null, null);
		return amdocsHealthInfoVo;
	}
	
	public FutureTaskDataVo queryFutureTaskData(UserVo userVo, String instanceId) throws SigException {
		// No mid-call profile stage is recorded here, so the profile holds two entries, "Call
		// received" and "Returning To Caller".
		FutureTaskDataVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("queryFutureTaskData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				if (instanceId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(instanceId);

					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("queryFutureTaskData", lParameterList,
									null);
					Object[] lResult = bizResult.getObject();
					if ((lResult != null))
						result = (FutureTaskDataVo)lResult[0];
					// A null array or element is reported as SIGERR_0002 with field "FutureTask
					// Data".
					if (result == null) {
						mErrorCode = "SIGERR_0002";
						pFieldName = "FutureTask Data";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Instance Id";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				// The log lines pass null as the instance id, not the value the caller supplied.
				LogManager.getInstance("UtilityFacade").info(null,
						"queryFutureTaskData", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"queryFutureTaskData", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"queryFutureTaskData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"queryFutureTaskData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean modifyFutureTaskData(UserVo userVo, String instanceId, Hashtable ftData) throws SigException {
		boolean result = false;
		// tmpResult keeps null distinct from false. It is unboxed into result only after the error
		// check, where a null would already have thrown.
		Boolean tmpResult = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("modifyFutureTaskData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				if (instanceId != null) {
					// The Hashtable is forwarded as is. Only null is rejected, so an empty table
					// reaches the server.
					if (ftData != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(instanceId);
						lParameterList.add(ftData);

						SigReturnVo sigReturnVo = SIGServerClient.getInstance()
								.invokeAPI("modifyFutureTaskData",
										lParameterList, null);
						Object[] lResult = sigReturnVo.getObject();
						if (lResult != null) {
							tmpResult = (Boolean) lResult[0];
						}
						if (tmpResult == null) {
							mErrorCode = "SIGERR_0002";
							pFieldName = "boolean";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "FutureTask data";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Instance Id";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);

			result = tmpResult;
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"modifyFutureTaskData", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"modifyFutureTaskData", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"modifyFutureTaskData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"modifyFutureTaskData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	public boolean startDaemonDispatcher(UserVo userVo) throws SigException 
	{
		// Sends only the caller identity and returns the Boolean in element 0 of the reply. A
		// missing one becomes SIGERR_0002.
		boolean result = false;
		Boolean tmpResult = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("startDaemonDispatcher");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) 
			{
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				SigReturnVo sigReturnVo = SIGServerClient.getInstance()
						.invokeAPI("startDaemonDispatcher", lParameterList, null);

				Object[] lResult = sigReturnVo.getObject();
				if (lResult != null) 
				{
					tmpResult = (Boolean) lResult[0];
				}
				if (tmpResult == null) 
				{
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);

			result = tmpResult;
		} catch (SigException e) 
		{
			// The stack trace goes to standard error as well as the LogManager line below.
			e.printStackTrace();
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"startDaemonDispatcher", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"startDaemonDispatcher", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("UtilityFacade").info(null,
					"startDaemonDispatcher", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"startDaemonDispatcher", null, null,
				"00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean stopDaemonDispatcher(UserVo userVo) throws SigException 
	{
		// Same flow as startDaemonDispatcher under the API name stopDaemonDispatcher. A missing
		// Boolean reply becomes SIGERR_0002.
		boolean result = false;
		Boolean tmpResult = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("stopDaemonDispatcher");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) 
			{
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				SigReturnVo sigReturnVo = SIGServerClient.getInstance()
						.invokeAPI("stopDaemonDispatcher", lParameterList, null);

				Object[] lResult = sigReturnVo.getObject();
				if (lResult != null) {
					tmpResult = (Boolean) lResult[0];
				}
				if (tmpResult == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);

			result = tmpResult;
		} catch (SigException e) {
			e.printStackTrace();
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"stopDaemonDispatcher", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"stopDaemonDispatcher", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			
			e.printStackTrace();
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"stopDaemonDispatcher", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"stopDaemonDispatcher", null, null,
				"00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public TimerNotificationVo queryDaemonDispatcher(UserVo userVo) throws SigException 
	{
		// A missing value object is reported as SIGERR_2156 with field "TimerNotificationVo", not
		// as SIGERR_0002.
		TimerNotificationVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("queryDaemonDispatcher");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);

				SigReturnVo sigReturnVo = SIGServerClient.getInstance()
							.invokeAPI("queryDaemonDispatcher", lParameterList,
									null);

				// The reply itself is null-checked here, so a null SigReturnVo becomes SIGERR_2156
				// rather than a NullPointerException.
				if(sigReturnVo != null)
				{
					Object[] objRet = sigReturnVo.getObject();
					if(objRet != null)
					{
						result = new TimerNotificationVo();
						result = (TimerNotificationVo) objRet[0];
					}
				}
				if (result == null) {
					mErrorCode = "SIGERR_2156";
					pFieldName = "TimerNotificationVo";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"queryDaemonDispatcher", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"queryDaemonDispatcher", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"queryDaemonDispatcher", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"queryDaemonDispatcher", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	public Hashtable retvTaskManagerData(UserVo userVo, String instanceId) throws SigException {
		// Returns the Hashtable in element 0. A null array or element gives SIGERR_0002 with field
		// "FutureTask Data".
		Hashtable result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvTaskManagerData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				if (instanceId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(instanceId);

					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("retvTaskManagerData", lParameterList,
									null);
					Object[] lResult = bizResult.getObject();
					if ((lResult != null))
						result = (Hashtable)lResult[0];
					if (result == null) {
						mErrorCode = "SIGERR_0002";
						pFieldName = "FutureTask Data";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Instance Id";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"retvTaskManagerData", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"retvTaskManagerData", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			e.printStackTrace();
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"retvTaskManagerData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"retvTaskManagerData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean updTaskManagerData(UserVo userVo, String instanceId, Hashtable ftData) throws SigException {
		boolean result = false;
		// The server replies with an Integer, not a Boolean; it is mapped to the boolean result
		// below.
		Integer tmpResult = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// PERFORMANCE block start
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updTaskManagerData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// PERFORMANCE block end

			if (validateUserVo(userVo)) {
				if (instanceId != null) {
					if (ftData != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(instanceId);
						lParameterList.add(ftData);

						SigReturnVo sigReturnVo = SIGServerClient.getInstance()
								.invokeAPI("updTaskManagerData",
										lParameterList, null);
						Object[] lResult = sigReturnVo.getObject();
						if (lResult != null) {
							tmpResult = (Integer) lResult[0];
						}
						if (tmpResult == null) {
							mErrorCode = "SIGERR_0002";
							pFieldName = "boolean";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "FutureTask data";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Instance Id";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null))
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName), mErrorCode);

			// tmpResult is non-null here because a null one set the error fields and threw. A
			// positive count means true: a reply of 3 returns true, while 0 or any negative value
			// returns false.
			if (tmpResult.intValue() > 0) result = true;
			else result = false;
		} catch (SigException e) {
			// PERFORMANCE block
			closingLog();
			if (userVo == null) {
				LogManager.getInstance("UtilityFacade").info(null,
						"updTaskManagerData", null, null, e.getErrCode(),
						e.getMsg(), null, null);
			} else {
				LogManager.getInstance("UtilityFacade").info(null,
						"updTaskManagerData", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(null,
					"updTaskManagerData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()),
					"SIGERR_0004");
		}
		// PERFORMANCE block
		closingLog();
		LogManager.getInstance("UtilityFacade").info(null,
				"updTaskManagerData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean insertFTCancelContract(UserVo userVo, String pmisTaskId
			, String instanceId, SubscriberIdVo subscriberIdVo, 
			ContractInfoVo[] remContracts, ActivityVo activityVo, Date activityDate )
    throws SigException
    {
		// Requires pmisTaskId, subscriberIdVo and a non-empty remContracts array. instanceId,
		// activityVo and activityDate are sent even when null.
		boolean bSuccess = false;
    	mErrorCode = null;
		pFieldName = null;
    	try
    	{
    		//PERFORMANCE block start
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("insertFTCancelContract");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			//PERFORMANCE block end
			
			if(validateUserVo(userVo))
			{
				if(pmisTaskId!=null)
				{
					if(subscriberIdVo!=null)
					{
						// An empty array is rejected like null, e.g. new ContractInfoVo[0] reports
						// field "remContracts".
						if(remContracts!=null && remContracts.length>0)
						{
							ArrayList mParameters = new ArrayList();
							mParameters.add(userVo);
							mParameters.add(pmisTaskId);
							mParameters.add(instanceId);
							mParameters.add(subscriberIdVo);
							mParameters.add(remContracts);
							mParameters.add(activityVo);
							mParameters.add(activityDate);
							// Seven positional parameters in argument order. No mid-call profile
							// stage is recorded.
							SigReturnVo mReturn = SIGServerClient.getInstance().invokeAPI("insertFTCancelContract", mParameters,null);
							
							Object[] mObject = mReturn.getObject();
							// A null reply array or null element raises NullPointerException here
							// or at the unboxing below, which the generic catch reports as
							// SIGERR_0004. A false reply leaves bSuccess false without error.
							Boolean reBoolean = (Boolean)mObject[0];
							
							if(reBoolean)
								bSuccess = true;
						}
						else
						{
		        			mErrorCode="SIGERR_0000";
		        			pFieldName="remContracts";
		        		}
					}
					else
					{
	        			mErrorCode="SIGERR_0000";
	        			pFieldName="subscriberIdVo";
	        		}
				}
				else
				{
        			mErrorCode="SIGERR_0000";
        			pFieldName="pmisTaskId";
        		}
			}
			else
			{
    			// This overwrites the field name set by validateUserVo. Any UserVo defect, e.g. a
    			// missing channel id, is therefore reported as field "UserVo".
    			mErrorCode="SIGERR_0000";
    			pFieldName="UserVo";
    		}
	    	
			if((mErrorCode!=null)&&(pFieldName!=null))
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
    	}
    	catch(SigException e)
		{
    		//PERFORMANCE block
			closingLog();
			if(userVo == null)
			{
	  			 // Log lines cite the caller's instanceId and pmisTaskId, labelled pmisTaskId.
	  			 LogManager.getInstance("UtilityFacade").info(instanceId, 
	  					                                      "insertFTCancelContract", 
	  					                                      pmisTaskId, 
	  					                                      "pmisTaskId", 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      null, 
	  					                                      null); 
			}
			else
			{
	  			 LogManager.getInstance("UtilityFacade").info(instanceId, 
	  					                                      "insertFTCancelContract",
	  					                                      pmisTaskId,
	  					                                      "pmisTaskId", 
	  					                                      e.getErrCode(), 
	  					                                      e.getMsg(), 
	  					                                      userVo.getUsername(), 
	  					                                      userVo.getChannelId());
			}
    		throw e;
    	}
    	catch(Exception e)
    	{
    		//PERFORMANCE block
			closingLog();
			LogManager.getInstance("UtilityFacade").info(instanceId, 
				                                         "insertFTCancelContract", 
				                                         pmisTaskId, 
				                                         "pmisTaskId", 
                                                         "SIGERR_0004",
                                                         ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), 
                                                         userVo.getUsername(),
                                                         userVo.getChannelId());
    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    	}
    	//PERFORMANCE block
    	closingLog();
		// bSuccess may still be false here. A false reply is logged as SUCCESS because only
		// missing inputs and failed calls raise errors.
		LogManager.getInstance("UtilityFacade").info(instanceId,
				                                     "insertFTCancelContract", 
				                                     pmisTaskId, 
				                                     "pmisTaskId", 
				                                     "00000", 
				                                     "SUCCESS",
				                                     userVo.getUsername(), 
				                                     userVo.getChannelId());
        
    	return bSuccess;
    }
	
	/**
	 * Writes the final "Returning To Caller" entry under the next MDC key, with the interval since
	 * the latest startTime, then emits the whole chain through logClientProfile. Each public
	 * method calls it once on each exit path, before its LogManager line.
	 */
	private void closingLog()
	{
		//PERFORMANCE block
		loggerProfile.setStage("Returning To Caller");
		endTime = new Timestamp(System.currentTimeMillis());
		loggerProfile.setSIGCumlativeTime(endTime, startTime);
		// Example: with no mid-call stage the counter goes from start key s to s+1, giving two
		// profiled lines. With one it goes from s+1 to s+2, giving three.
		profileClientInfoSeq = profileClientInfoSeq + 1;
		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		logClientProfile(profileClientInfoSeq);
	}
	
	
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ChairmanProfileVo;
import com.peltarel.np.sig.common.vo.MsisdnHistoryInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimSubscriberInfoVo;
import com.peltarel.np.sig.common.vo.SubsInfoIVRVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Facade for the subscriber query and chairman update operations that call
 * the SIG server, with their logging and error handling.
 */
public class SubscriberFacade {

	/**
	 * These fields carry per-call state (error code, field name, timings, MDC sequence) and every
	 * public method overwrites them, so one instance serves one call at a time.
	 */
	private String instanceId =null ;
	private String mErrorCode =null;
	private String pFieldName =null;
	
	private java.sql.Timestamp startTime,endTime;
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();


	public MsisdnHistoryInfoVo[] retvMsisdnChangeHistory(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{

	MsisdnHistoryInfoVo[] result = null;
		// The error fields are cleared at the start of each call because they still hold whatever
		// the previous call left in them.
		mErrorCode =null;
		pFieldName =null;
		try{
			// Resetting the sequence makes every call write the same MDC keys, "5001" for the
			// received stage and "5002" for the server-call stage. Each call replaces the previous
			// call's entries.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvMsisdnChangeHistory");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					// This records the time from receipt of the call up to the server call.
					// startTime is then restarted so that later timing starts from the server
					// call.
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult =  (SigReturnVo) SIGServerClient.getInstance().invokeAPI("retvMsisdnChangeHistory",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					// The server returns an untyped Object[]. Each element is cast into a new
					// typed array, because the array itself cannot be cast to
					// MsisdnHistoryInfoVo[].
					Object []lResult = (Object [])bizResult.getObject();
					// A null or empty reply leaves result null, so callers receive null rather
					// than an empty array.
					if(lResult != null && lResult.length > 0){
						result = new MsisdnHistoryInfoVo[lResult.length];
						for(int i=0;i<lResult.length;i++){
							result[i] = (MsisdnHistoryInfoVo)lResult[i];
	    					}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberId";
				}
			}

			// Both fields must be set for a validation error to be raised. When a validator fails,
			// the server call is skipped and this throw reports the error.
			if(mErrorCode != null && pFieldName != null){
				 throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			// SigException is caught before Exception so that validation and server errors keep
			// their own code, instead of being rewrapped as SIGERR_0004. The instanceId is taken
			// from the exception, not from the reply.
			closingLog();
			instanceId = e.getInstanceId();

			// The four branches log with whichever arguments are non-null, so the logging itself
			// never dereferences a null argument.
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			// The original exception is rethrown unchanged after logging.
			throw e;
		}
		catch (Exception e) {
			// Any other failure, such as a bad cast or an index error on the reply, is logged and
			// rethrown as SIGERR_0004 with the cause's message.
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		// closingLog runs on the success path and on both failure paths, always before the outcome
		// is logged.
		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	public SimSubscriberInfoVo retvSubscriberSimDetails(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{

		SimSubscriberInfoVo result = null;
		mErrorCode =null;
		pFieldName =null;

		try{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvSubscriberSimDetails");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					// This call sends a three-element parameter list whose last slot is null.
					lParameterList.add(null);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult =  (SigReturnVo) SIGServerClient.getInstance().invokeAPI("retvSubscriberSimDetails",lParameterList,null);

					instanceId = bizResult.getInstanceId();
					Object [] lResult = (Object [])bizResult.getObject();
					// Only the first element of the reply is used. A null reply gives a null
					// result.
					if(lResult != null) {
						result = (SimSubscriberInfoVo)lResult[0];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}


	public SubscriberInfoVo retvSubscriberInfo(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{
		mErrorCode =null;
		pFieldName =null;
		SubscriberInfoVo result = null;

		try{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvSubscriberInfo");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult =  (SigReturnVo) SIGServerClient.getInstance().invokeAPI("retvSubscriberInfo",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = (Object [])bizResult.getObject();
					// There is no null check on the reply here. A null or empty array ends in the
					// generic catch as SIGERR_0004.
					result = (SubscriberInfoVo)lResult[0];
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	public SubsInfoIVRVo retvSubscriberInfoIVR(UserVo userVo, MsisdnVo msisdnVo) throws SigException{
		SubsInfoIVRVo result =null;
		mErrorCode =null;
		pFieldName =null;

		try{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvSubscriberInfoIVR");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			// Both the user and the MSISDN must validate. There is no separate else branch, so any
			// error code comes from the validators.
			if(validateUserVo(userVo) && validateMsisdnVo(msisdnVo)){

				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdnVo);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new java.sql.Timestamp(System.currentTimeMillis());
				SigReturnVo bizResult =  (SigReturnVo) SIGServerClient.getInstance().invokeAPI("retvSubscriberInfoIVR",lParameterList,null);
				instanceId = bizResult.getInstanceId();
				Object [] lResult = (Object [])bizResult.getObject();
				result = (SubsInfoIVRVo)lResult[0];
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// Here the MSISDN string is the logged key, labelled "MSISDN ID" instead of a
			// subscriber id.
			if(userVo==null && msisdnVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", null, "MSISDN ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(),e.getMsg(), null,null);

			else if(msisdnVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", null, "MSISDN ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());

			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	private boolean validatePCNType(String pcnType){
		if(pcnType != null){
			if(pcnType.equalsIgnoreCase("RC")){
				return (true);
			}
			else if(pcnType.equalsIgnoreCase("OC")){
				return (true);
			}
			else if(pcnType.equalsIgnoreCase("UC")){
				return (true);
			}
			else{
				// Validators report failure by setting both mErrorCode and pFieldName and
				// returning false. The check after the server call block turns that pair into a
				// SigException.
				mErrorCode = "SIGERR_0001";
				pFieldName = "PCN Type either RC/OC/UC";
				return (false);
			}
		}
		// A null PCN type is accepted. Only RC, OC or UC, in any letter case, pass when a value is
		// given.
		return (true);
	}
	public boolean updChairmanInfo(UserVo userVo, ChairmanProfileVo ChairmanProfileVo, SubscriberIdVo subscriberId,ActivityVo activity,ActivityDateVo activityDate) throws SigException{
		Boolean result = null;
		mErrorCode =null;
		pFieldName =null;
		try{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updChairmanInfo");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			// The && short-circuits, so validators run left to right and stop at the first
			// failure. The error code that gets reported comes from the first failing check, and
			// the later checks cannot overwrite it.
			if(validateActivityDate(activityDate) && validateUserVo(userVo) && validateChairmanProfileVo(ChairmanProfileVo)){
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(ChairmanProfileVo);
				lParameterList.add(subscriberId);
				lParameterList.add(activity);
				lParameterList.add(activityDate);

				// Hashtable rejects null keys and values. ActivityDate is therefore added only
				// when it is present. A null username or channel id throws here and is reported as
				// SIGERR_0004.
				Hashtable lHash = new Hashtable();
				lHash.put("UserName",userVo.getUsername());
				lHash.put("ChannelId", userVo.getChannelId());
				if(activityDate != null && activityDate.getActivityDate() != null ){
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
				// The int subscriber id is stored as a string, for example 12345 becomes "12345".
				lHash.put("SubscriberId",""+subscriberId.getSubscriberId());

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new java.sql.Timestamp(System.currentTimeMillis());

				// A null result array leaves result null, and that case is logged under the key
				// "FUTURE_REQUEST" and returns true rather than failing.
				SigReturnVo bizResult =  (SigReturnVo) SIGServerClient.getInstance().invokeAPI("TKUPCHAR",lParameterList,lHash);
				instanceId = bizResult.getInstanceId();
				Object []lResult = (Object [])bizResult.getObject();

				if(lResult != null ){
					result = (Boolean)lResult[0];
				}
			}
			if(mErrorCode != null && pFieldName != null){
				 throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
			catch (SigException e) {
				closingLog();
				instanceId = e.getInstanceId();
				if(userVo==null && subscriberId==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

				else if (userVo==null)
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

				else if(subscriberId==null)
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

				else
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

				throw e;
			}
			catch (Exception e) {
				closingLog();
				LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
			}

			closingLog();
			if( result != null ){
				LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
				// This parse gives the same value as result.booleanValue(); for example
				// Boolean.FALSE becomes "false" and then false.
				return (Boolean.parseBoolean(result.toString()));
			}
			else{
			  	LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", "FUTURE_REQUEST", "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
			}
			return true;
	}

}

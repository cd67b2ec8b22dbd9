package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AmdocsKeysVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimChangeHistoryVo;
import com.peltarel.np.sig.common.vo.SimChangeRsnInfoVo;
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
 * All per-call state lives in fields: error code, field name, instance id, timestamps and the MDC
 * sequence. Each public method overwrites it at entry, so one instance can serve only one call at
 * a time.
 */
public class SubscriberFacade {
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName=null;
	private  Timestamp startTime;
	private  Timestamp endTime;
	private int profileClientInfoSeq=5001;
	
	
	private SIGLoggerProfile loggerProfile=new SIGLoggerProfile();

	
	
	public boolean recycleResource(UserVo userVo, int resourceType,
			String resourceValue, ActivityVo activityVo,
			ActivityDateVo activityDateVo, int targetPoolId)
			throws SigException {

		// Boxed Boolean so that null means "no answer" and stays distinct from an explicit false.
		Boolean result = null;
		mErrorCode = null;
		pFieldName=null;
		
		
		try {
			
		    // The MDC key is this counter as text. It is reset here and bumped once before the
		    // server call, so each call writes keys "5001" then "5002".
		    profileClientInfoSeq=5001;
		    loggerProfile.setSIGAPIName("recycleResource");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			 
		    startTime=new Timestamp(System.currentTimeMillis());
			
			// Because of && short-circuit, only the first failing check records its error.
			// resourceValue is examined only after both validators pass.
			if (validateUserVo(userVo) && validateResourceType(resourceType)) {
				if (resourceValue == null) {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Resource Value";
				} else {

					ArrayList lParameterList = new ArrayList();
					ParameterInfoVo lParamInfoVo = new ParameterInfoVo();
					String lParamValues[] = new String[1];

					// validateResourceType has already limited resourceType to 1..4, so exactly
					// one branch sets the name and type code.
					if (resourceType == 1) {
						lParamInfoVo.setName("MSISDN");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("C");
					} else if (resourceType == 2) {
						lParamInfoVo.setName("SIM");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("S");
					} else if (resourceType == 3) {
						lParamInfoVo.setName("EID");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("E");
					} else if (resourceType == 4) {
						lParamInfoVo.setName("CID");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("D");
					}

					lParamInfoVo.setValues(lParamValues);

					// The entries go in a fixed order: user, resource, activity, activity date,
					// pool id. Keep this order when changing the call.
					lParameterList.add(userVo);
					lParameterList.add(lParamInfoVo);
					lParameterList.add(activityVo);
					lParameterList.add(activityDateVo);
					lParameterList.add(new Integer(targetPoolId));

					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());

					// Hashtable rejects null values, so ActivityDate is added only when present. A
					// null username or channel id on line 95 or 96 throws NullPointerException,
					// which surfaces as SIGERR_0004.
					if (activityDateVo != null
							&& activityDateVo.getActivityDate() != null) {
						lHash.put("ActivityDate",
								activityDateVo.getActivityDate());
					}

					lHash.put("ResourceType", lParamInfoVo.getName());
					lHash.put("ResourceValue", resourceValue);
					
					//Performance Logging
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					// This interval runs from call receipt to just before the server call.
					// startTime is then reset, so the next interval covers the server call itself.
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					//Context will be cleared There is catch block for SIGException and Exception
					
					startTime=new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = (SigReturnVo) SIGServerClient
							.getInstance()
							.invokeAPI("TKCYCRES", lParameterList, lHash);

					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();

					if (lResult != null)
						result = (Boolean) lResult[0];
				}

			}
			// Validators and null checks do not throw. They leave mErrorCode and pFieldName set,
			// and this check turns them into a SigException for the catch below to log and
			// rethrow. Both fields must be set, so a new check has to assign both.
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		} catch (SigException e) {
			
			// closingLog runs once on every exit path: in each catch and after the try on success.
			closingLog();
			
			// The instance id is taken from the exception, replacing any id stored from a server
			// reply.
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "recycleResource", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "recycleResource", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());

			throw e;

		} catch (Exception e) {
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", null, "", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");

		}

		closingLog();
		
		if (result != null) {
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", null, "", "00000",
					"SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", "FUTURE_REQUEST", "", "00000",
					"SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			// A null result, from a null object array in the reply, is still reported as success.
			// It is logged with the FUTURE_REQUEST marker and returns true, so callers cannot tell
			// it apart from a server-side true.
			return true;
		}

	}

	/**
	 * Accepts only 1 to 4. Anything else records SIGERR_0001 for field "Resource Type".
	 */
	private boolean validateResourceType(int pRscType) {
		if (pRscType != 1
				&& pRscType != 2
				&& pRscType != 3
				&& pRscType != 4) {
			mErrorCode = "SIGERR_0001";
			pFieldName = "Resource Type";
			return false;
		}
		return true;
	}

	
	
	public AmdocsKeysVo retvAmdocsKeys(UserVo userVo, MsisdnVo msisdn, String pcnType )throws SigException {
		
		AmdocsKeysVo result = null;
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=5001;
		    loggerProfile.setSIGAPIName("retvAmdocsKeys");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			// pcnType is validated first, so its error wins when several arguments are bad.
			if(validatePCNType(pcnType)&&validateUserVo(userVo)&&validateMsisdnVo(msisdn)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);// lParameterList[0] = userVo
				lParameterList.add(msisdn);// lParameterList[1] = msisdn			
				lParameterList.add(pcnType);//lParameterList[2] = pcnType
				
				
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI("retvAmdocsKeys",
						lParameterList, null);

				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				// A null or empty object array, or an element of another type, raises a runtime
				// exception and is reported as SIGERR_0004.
				result = (AmdocsKeysVo) lResult[0];
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			closingLog();
			
			instanceId = e.getInstanceId();
			// The four branches pass null in the log for whichever of userVo and msisdn is
			// missing, instead of dereferencing it.
			if (userVo == null&&msisdn==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			else if (msisdn == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			
	
			throw e;
			
		}
		catch(Exception e){
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvAmdocsKeys",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
						
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
				"MSISDN ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	public SimChangeRsnInfoVo retvSimChangeInfo(UserVo userVo, MsisdnVo msisdn )throws SigException {
		SimChangeRsnInfoVo result = null;
		
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=5001;
		    loggerProfile.setSIGAPIName("retvSimChangeInfo");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			if(validateUserVo(userVo)&&validateMsisdnVo(msisdn)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);// lParameterList[0] = userVo
				lParameterList.add(msisdn);// lParameterList[1] = msisdn			
				
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI("retvSimChangeInfo",
						lParameterList, null);

				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				result = (SimChangeRsnInfoVo) lResult[0];
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			
			closingLog();
			
			instanceId = e.getInstanceId();
			if (userVo == null&&msisdn==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			else if (msisdn == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			
	
			throw e;
			
		}
		catch(Exception e){
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSimChangeInfo",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
						
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
				"MSISDN ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		
		return result;
				
	}
	
	
	public SimChangeHistoryVo[] retvSimChangeHistory(UserVo userVo, SubscriberIdVo subscriberIdVo )throws SigException {
	
		
		SimChangeHistoryVo  []result = null;
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=5001;
		    loggerProfile.setSIGAPIName("retvSimChangeHistory");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			if(validateUserVo(userVo)){
				
				// A missing subscriber id records SIGERR_0000 for field "SubScriberId" and skips
				// the server call.
				if (subscriberIdVo==null){
					//param error
					mErrorCode="SIGERR_0000";
					pFieldName="SubScriberId";
				}
				else{
				
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);// lParameterList[0] = userVo
					lParameterList.add(subscriberIdVo);// lParameterList[1] = subscriberId		
					
					
					//Performance Logging
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					//Context will be cleared There is catch block for SIGException and Exception
					
					startTime=new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI("retvSimChangeHistory",
							lParameterList, null);
		
					instanceId = lBizResult.getInstanceId();
					Object[] objRet=lBizResult.getObject();
					// A null or empty reply leaves result null rather than a zero-length array.
					// Each element is cast, so a foreign type surfaces as SIGERR_0004.
					if (objRet!=null&&objRet.length>0){
						result=new SimChangeHistoryVo[objRet.length];
						for(int i=0;i<objRet.length;i++){
							result[i]=(SimChangeHistoryVo)objRet[i];
						}
					}
				
				}
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			
			// Same null-aware logging as the other lookups, keyed by subscriber id instead of
			// MSISDN.
			if (userVo == null&&subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", null, "SUBSCRIBER ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", new Integer(subscriberIdVo.getSubscriberId()).toString(),
						"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			else if (subscriberIdVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", null, "SUBSCRIBER ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory",new Integer(subscriberIdVo.getSubscriberId()).toString(),
						"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
		    
			throw e;
			
		}
		catch(Exception e){
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSimChangeHistory",
					new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
					
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvSimChangeHistory", new Integer(subscriberIdVo.getSubscriberId()).toString(),
				"SUBSCRIBER ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		
		return result;
		
	}

	/**
	 * Returns the id from the last call on this instance, taken either from the server reply or
	 * from the caught SigException.
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * A subscriber id takes precedence and is accepted as is. An MSISDN object counts only when
	 * its number is non-null. Otherwise SIGERR_0000 is recorded for "subscriberId Or Msisdn".
	 */
	private boolean validateSubsIdMsisdnVo(SubscriberIdVo subscriberIdVo,
			MsisdnVo msisdnVo) {

		if (subscriberIdVo != null)
			return true;

		else if (msisdnVo != null) {
			if (msisdnVo.getMsisdn() != null)
				return true;
			else {
				pFieldName = "subscriberId Or Msisdn";
				mErrorCode = "SIGERR_0000";
				return false;
			}
		}

		else {
			pFieldName = "subscriberId Or Msisdn";
			mErrorCode = "SIGERR_0000";
			return false;
		}

	}

	public int retvGSMStatus(UserVo userVo, MsisdnVo msisdn,
			SubscriberIdVo subscriberIdVo) throws SigException {
		Integer result = null;
		String logId = null;
		// Defaults to SUBSCRIBERID so that failure logs written before an id is chosen still carry
		// a type, with logId null.
		String logIdType = "SUBSCRIBERID";
		
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=5001;
		    loggerProfile.setSIGAPIName("retvGSMStatus");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
			
			if(validateUserVo(userVo)&&validateSubsIdMsisdnVo(subscriberIdVo,msisdn)){
				
			
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				// Both identifiers are passed even though one may be null. Validation only
				// guarantees that at least one is usable.
				lParameterList.add(msisdn);
				lParameterList.add(subscriberIdVo);
				
				// The log id follows the same precedence as validateSubsIdMsisdnVo: the subscriber
				// id if present, otherwise the MSISDN.
				if (subscriberIdVo != null){
					logIdType = "SUBSCRIBERID";
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
				}
				else {
					logIdType = "MSISDNID";
					logId = msisdn.getMsisdn();
				}
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = (SigReturnVo) SIGServerClient.getInstance().invokeAPI("retvGSMStatus",
						lParameterList, null);
	
				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				
				result = (java.lang.Integer) lResult[0];
				
				// A null status is turned into SIGERR_0002 for field " integer", leading space
				// kept, and is thrown at the check below.
				if (result == null) {
					mErrorCode="SIGERR_0002";
					pFieldName=" integer";	
				}
			}
			if (mErrorCode!=null&&pFieldName!=null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}	
			
		}
		catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			// Printed to standard output in addition to the LogManager entry below.
			System.out.println("Inside SigException at client block");
			if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvGSMStatus", logId,logIdType,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvGSMStatus", logId,logIdType,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());

			throw e;
			
		}
		catch(Exception e){
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvGSMStatus",
					logId,
					logIdType,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
					
		}
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId,
				"retvGSMStatus",
				logId,
				logIdType,
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		// result is non-null here, because a null status was already converted to an exception
		// above.
		return result.intValue();
	}


}

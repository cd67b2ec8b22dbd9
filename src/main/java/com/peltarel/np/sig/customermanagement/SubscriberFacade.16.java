package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.MDC;

/**
 * Each public method follows one pattern: it resets the shared error fields, logs the "Call
 * received" stage under MDC key "5001", validates its input, and logs the "Calling SIG Server"
 * stage under "5002". It then calls invokeAPI with the API name and maps element 0 of the reply.
 * Failures always leave as SigException, and any other exception is wrapped as SIGERR_0004
 * carrying its message.
 */
public class SubscriberFacade {


	
	/**
	 * Gets the penalty amount from the SIG server.
	 * @param userVo the user information
	 * @param promotionId the promotion id
	 * @param applyDate the apply date
	 * @param noOfMonths the number of months
	 * @return the penalty amount
	 */
	public long getPenaltyAmount(UserVo userVo, String promotionId,
			Date applyDate, short noOfMonths) throws SigException {
		long result = 0;
		// These fields are instance state shared by every method. They are cleared at entry so an
		// error code left by an earlier call cannot trigger the throw below.
		mErrorCode = null;
		pFieldName = null;
		try {
			// The sequence restarts at 5001 on every call and is bumped once before the server
			// call. Each call therefore writes exactly the MDC keys "5001" and "5002", overwriting
			// the previous call's entries.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getPenaltyAmount");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				// promotionId is checked before applyDate, so only the first missing field is
				// reported. noOfMonths is a primitive and has no null case.
				if (promotionId != null) {
					if (applyDate != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(promotionId);
						lParameterList.add(applyDate);
						// The list holds objects only, so the short is boxed. Entries are passed
						// by position, so this order is the order the call carries.
						lParameterList.add(new Short(noOfMonths));
						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
						// The cumulative time covers only the span from "Call received" to just
						// before the server call. startTime is restarted right after so later
						// timing begins at the server call.
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						/*
						 * Incrementing the function sequence before calling
						 * the SIG server
						 */
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						SigReturnVo lBizResult = SIGServerClient.getInstance()
								.invokeAPI("getPenaltyAmount", lParameterList,null);
						instanceId = lBizResult.getInstanceId();
						Object[] lResult = lBizResult.getObject();
						if (lResult != null && lResult.length > 0) {
							// The reply element is unboxed from Long. A null element or a
							// different type throws here and is reported as SIGERR_0004, not
							// SIGERR_0002.
							result = (Long) lResult[0];							
						} else {
							// An empty or null reply is an error for this call, because 0 would be
							// indistinguishable from a real penalty. The other methods instead
							// return their default value.
							mErrorCode = "SIGERR_0002";
							pFieldName = "long";
						}						
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "applyDate";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "promotionId";
				}
			}
			// The exception is raised only when mErrorCode and pFieldName were both filled, either
			// by the checks above or by the validator. If validation returns false without setting
			// them, the method falls through and returns 0.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		}  catch (SigException e) {
			closingLog();
			// The instance id from the exception replaces any id taken from the server reply, so
			// the log line refers to the failing request.
			instanceId = e.getInstanceId();
			// The user fields are read only when userVo is non-null, to avoid a
			// NullPointerException while logging. The third argument carries the promotionId
			// value, which may be null, and the fourth is the fixed label "promotionId".
			if (userVo == null && promotionId == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", null, "promotionId",e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", promotionId, "promotionId",e.getErrCode(), e.getMsg(), null, null);
			} else if (promotionId == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", null, "promotionId",e.getErrCode(), e.getMsg(),userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", promotionId, "promotionId",e.getErrCode(), e.getMsg(),userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade")
					.info(instanceId, "getPenaltyAmount", promotionId,"promotionId", "SIGERR_0004",
							ErrorCode.getInstance().getDescription(
									"SIGERR_0004", e.getMessage()),
							userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,
						"getPenaltyAmount", promotionId, "promotionId",
						"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public String bundleSIMM(UserVo userVo,MsisdnVo msisdnVo) throws SigException{
		String result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("bundleSIMM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateMsisdnVo(msisdnVo)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(msisdnVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("bundleSIMM", lParameterList, null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					// An empty or null reply is not an error here. The method returns null and
					// still logs SUCCESS.
					if (rtnObj != null && rtnObj.length > 0) {
						result = (String) rtnObj[0];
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
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM", null, null,
					e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public  RulesValidationStatusVo cancelAfterBundle(UserVo userVo,MsisdnVo msisdnVo) throws SigException{
		RulesValidationStatusVo result=null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("cancelAfterBundle");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateMsisdnVo(msisdnVo)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(msisdnVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("cancelAfterBundle", lParameterList, null);
					instanceId = lBizResult.getInstanceId();
				    Object[] lResult = lBizResult.getObject();
					if (lResult != null && lResult.length > 0) {
						// A missing reply yields a null RulesValidationStatusVo with a SUCCESS
						// log, so callers must handle null.
						result = (RulesValidationStatusVo) lResult[0];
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
				LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle", null, null,
					e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}  catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public ReturnDetailsVo bookingSIM(UserVo user,SimNbrVo simNbrVo,String processId) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn=null;
		ArrayList paras = new ArrayList();
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("bookingSIM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// The return values are ignored so that both validators always run. If both record an
			// error, the field name left by the second one is the one reported.
			validateUserVo(user);   
			validateSimNbrVo(simNbrVo);

			// Only pFieldName is tested here, unlike the other methods, which require both
			// mErrorCode and pFieldName to be set.
			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			paras.add(user);
			paras.add(simNbrVo);
			// processId is not validated and may be sent as null.
			paras.add(processId);

			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);

			/*
			 * Incrementing the function sequence before calling the SIG server
			 */
			profileClientInfoSeq++;
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("bookingSIM", paras, null);
			// No null or length check is made here, so an empty reply array or a null getObject()
			// becomes an exception caught below and surfaces as SIGERR_0004.
			rtn= (ReturnDetailsVo)sigReturn.getObject()[0];
			// Returning inside the try means the success path of this method skips closingLog and
			// the "00000" SUCCESS log entry that the other methods write.
			return rtn;
		}catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(user==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM", null, null,e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM", null, null,e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	
	public ReturnDetailsVo releaseSIM(UserVo user,SimNbrVo simNbrVo,String processId) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn=null;
		ArrayList paras = new ArrayList();
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("releaseSIM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			validateUserVo(user);   
			validateSimNbrVo(simNbrVo);

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			paras.add(user);
			paras.add(simNbrVo);
			paras.add(processId);

			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);

			/*
			 * Incrementing the function sequence before calling the SIG server
			 */
			profileClientInfoSeq++;
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// As in bookingSIM, an empty or null reply array surfaces as SIGERR_0004, and the
			// success path returns without closingLog or a SUCCESS log entry.
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("releaseSIM", paras, null);
			rtn= (ReturnDetailsVo)sigReturn.getObject()[0];
			return rtn;
		}catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(user==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM", null, null,e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM", null, null,e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	

	public String queryRentalFlag(UserVo userVo, 
	         SubscriberIdVo subscriberIdVo,String subscriberType,String equipmentId ) 
	throws SigException
	{
		String result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("queryRentalFlag");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validateSubsIdMsisdnVo(subscriberIdVo, null)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(subscriberType);
					lParameterList.add(equipmentId);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("queryRentalFlag", lParameterList,null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					if (rtnObj != null && rtnObj.length > 0) {
						result = (String) rtnObj[0];						
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag",null, null, "SIGERR_0004", ErrorCode
							.getInstance().getDescription("SIGERR_0004",e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean accessRentalFlag(UserVo userVo, 
	         SubscriberIdVo subscriberIdVo,String subscriberType,String equipmentId,String rentalFlag ) 
	throws SigException
	{
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("accessRentalFlag");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validateSubsIdMsisdnVo(subscriberIdVo, null)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(subscriberType);
					lParameterList.add(equipmentId);
					lParameterList.add(rentalFlag);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("accessRentalFlag", lParameterList,null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					if (rtnObj != null && rtnObj.length > 0) {
						// The reply is unboxed from Boolean. A null element throws and becomes
						// SIGERR_0004, while an empty reply returns false.
						result = (Boolean) rtnObj[0];						
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag",null, null, "SIGERR_0004", ErrorCode
							.getInstance().getDescription("SIGERR_0004",e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


	/**
	 * Holds the instance id of the most recent server reply or SigException, and it is reused by
	 * the next log line. bookingSIM and releaseSIM never set it from a successful reply.
	 */
	private String instanceId = null;

	/* instance variable to hold encountered sig error */
	private String mErrorCode = null;

	/*
	 * instance variable for holding parameterized messages against sig error
	 * code
	 */
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Base key for the per-call MDC performance entries, with 5001 for call received and 5002 for
	 * the server call.
	 */
	private int profileClientInfoSeq = 5001;
	/**
	 * One logger profile per facade instance, re-labelled with the API name and stage at the start
	 * of every call.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	
	
}

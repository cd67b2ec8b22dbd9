package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberCriteriaVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.VasPricePlanValidateStatusVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Facade that checks arguments, packs them into a positional list and calls the matching SIG
 * server API through SIGServerClient. Every public method writes the instance fields below, so
 * after a call they hold only that call's values.
 */
public class SubscriberServiceDetailFacade {

private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key for the performance log entries. Each call resets it to 5001 for the "Call received"
	 * entry and raises it to 5002 for the "Calling SIG Server" entry.
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * This function is to change service plans to subscriber.
	 * 
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param addContracts
	 * @param addOffers 
	 * @param removeContracts
	 * @param removeOffers
	 * @param addParameters
	 * @param addLogicalResourceInfos
	 * @param waivePanalty
	 * @param activityVo
	 * @param processId
	 * @throws SigException
	 */
	// Changing service plans
	public ReturnDetailsVo changePromotions(UserVo userVo, SubscriberIdVo subscriberIdVo,ContractInfoVo[] addContracts,SrvAgrInfoVo[] addOffers,
                ContractInfoVo[] removeContracts,SrvAgrInfoVo[] removeOffers,ParameterInfoVo[] addParameters,ResourceInfoVo[] addLogicalResourceInfos, 
		        boolean waivePanalty, ActivityVo activityVo, String processId) throws SigException {
        // This spelling ("Servicedetail") is the logger name used in the catch block below.
        final String ClzName = "SubscriberServicedetailFacade";
        final String SIGAPIName = "changePromotions";
		ReturnDetailsVo returnDetailsVo = null;
		try {
            // Reset so that every call writes its entries under the keys "5001" and "5002".
            this.profileClientInfoSeq = 5001;
			this.loggerProfile.setSIGAPIName(SIGAPIName);
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());

			// A failed check sends nothing to the server. The caller only learns of it if
			// mErrorCode or pFieldName is set, because this method does not clear them at its
			// start.
			if (!(validateUserVo( userVo)) || !(validateSubscriberIdVo(subscriberIdVo))|| !(validateAddContractInfo(addContracts)) 
					|| !(validateRemoveContractInfoVo(removeContracts)) || !(validateActivityVo(activityVo))) {
				
			} else {
				// The entries are positional: the list goes to invokeAPI unchanged, so adding or
				// reordering an entry changes what every later position holds.
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(subscriberIdVo);
				parameters.add(addContracts);
				parameters.add(addOffers);
				parameters.add(removeContracts);
				parameters.add(removeOffers);
				parameters.add(addParameters);
				parameters.add(addLogicalResourceInfos);
				// Boxed so the primitive flag can be stored in the raw list.
				parameters.add(new Boolean(waivePanalty));
				parameters.add(activityVo);
				parameters.add(processId);
				
		        
                // Invoke SIG server API.
                loggerProfile.setStage("Calling SIG Server");
                endTime = new Timestamp(System.currentTimeMillis());
				// Records the time from receipt to the server call. startTime is then restarted,
				// so it marks the start of the server call.
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                startTime = new Timestamp(System.currentTimeMillis());
                
                SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, null);
                instanceId = lBizResult.getInstanceId();
                
                // Parse function return values.
                Object[] returnObj = lBizResult.getObject();
                // If the server returns a null or empty array, returnDetailsVo stays null, and so
                // does the value returned when no error fields are set.
                if (returnObj != null && returnObj.length > 0) {
                	returnDetailsVo = (ReturnDetailsVo)returnObj[0];
                }
			}
			// Both mErrorCode and pFieldName are checked here, while the other methods in this
			// class check only one of them. Values left by an earlier call on this instance also
			// trigger this check.
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException sigEx) {
			returnDetailsVo = new ReturnDetailsVo();
			returnDetailsVo.setException(sigEx);
		} catch (Exception e) {
			e.printStackTrace();
			closingLog();
			returnDetailsVo = new ReturnDetailsVo();
			try {
				// Any unexpected failure is reported as SIGERR_0004, with the original message
				// passed into its description.
				String sigErrCode = "SIGERR_0004";
				String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
		    	LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,processId, "processId", sigErrCode, sigErrMsg,userVo.getUsername(), userVo.getChannelId());
				returnDetailsVo.setException(new SigException(sigErrMsg, sigErrCode));
			} catch(SigException sige) {
				returnDetailsVo.setException(sige);
			}
		}
        
		return returnDetailsVo;
	}

	/**
	 * This function is to get maximum instances of particular subscription.
	 * 
	 * 
	 * @param 	userVo
	 * @param 	offerId
	 * @param 	businessEntityId
	 * @return	int
	 * @throws SigException
	 */
	public int getOfferMaxInstanceAllow(UserVo userVo, String offerId, String businessEntityId) throws SigException {

		// Kept as Integer so "no result yet" can be told apart from a real count until the return
		// converts it to int.
		Integer result = null;
    	// Cleared on entry so that errors from an earlier call on this instance are not reported
    	// again.
    	mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("getOfferMaxInstanceAllow");
            loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

			// Arguments are checked in order: userVo, then offerId, then businessEntityId. Only
			// the first missing one is named in the error.
			if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (offerId != null) {
                    if (businessEntityId != null) {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(offerId);
                        lParameterList.add(businessEntityId);
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("getOfferMaxInstanceAllow",
                                lParameterList, null);
                        instanceId = lBizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = lBizResult.getObject();
                        // A null result array is turned into SIGERR_0002. The first element is
                        // then used without a length check.
                        if (lResult != null) {
                        	result = (Integer) lResult[0];
                        } else {
                            mErrorCode = "SIGERR_0002";
                            pFieldName = "long";
                        }
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "businessEntityId";
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "offerId";
                }
			}
			if (mErrorCode != null && pFieldName != null) {
			    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
            closingLog();
			// instanceId is replaced with the one carried by the exception before logging.
			instanceId = e.getInstanceId();
            // userVo is dereferenced only when it is non-null. Missing values are logged as null,
            // and offerId is the key logged.
            if (userVo == null && offerId == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						null, "offerId", e.getErrCode(), e.getMsg(), null, null);

            } else if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						offerId, "offerId", e.getErrCode(), e.getMsg(), null, null);

            } else if (offerId == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						null, "offerId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            } else {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						offerId, "offerId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            }
			throw e;
		} catch (Exception e) {
			closingLog();
    		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow", offerId,
                    "offerId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                    userVo.getUsername(), userVo.getChannelId());
            // The original exception is replaced by SIGERR_0004, with its message passed into the
            // description.
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// This point is reached only on success, so it logs code "00000".
		closingLog();
    	LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow", offerId, "offerId",
                "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
        return result;
	}

	/**
     * This function updates future expiration date of offer.
     * 
     * 
	 * @param 	userVo
	 * @param 	subscriberIdVo
     * @param 	srvAgrInfo
	 * @param	activityVo
	 * @param	activityDate
	 * @return	boolean
	 * @throws SigException
	 */
	public boolean updateOfferFutureExpirationDate(UserVo userVo, SubscriberIdVo subscriberIdVo, SrvAgrInfoVo srvAgrInfo, ActivityVo activityVo, ActivityDateVo activityDate) throws SigException {

		boolean result = false;
		// Cleared on entry so that errors from an earlier call on this instance are not reported
		// again.
		mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("updateOfferFutureExpirationDate");
            loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (subscriberIdVo != null) {
                    // srvAgrInfo must carry both a soc and an L9 future expiration date.
                    // activityVo and activityDate are passed on without checks.
                    if ((srvAgrInfo != null) && (srvAgrInfo.getSoc() != null) && (srvAgrInfo.getL9FutureExpirationDate() != null)) {
                    	
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        lParameterList.add(srvAgrInfo);
                        lParameterList.add(activityVo);
                        lParameterList.add(activityDate);
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("updateOfferFutureExpirationDate", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = bizResult.getObject();
                        // If the server returns a null array, the method returns false rather than
                        // raising an error.
                        if (lResult != null) {
                            result = ((Boolean) lResult[0]).booleanValue();
                        } 
                        
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "SrvAgrInfoVo is null,or Soc,L9FutureExpirationDate is null";
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "SubscriberIdVo";
                }
            }
            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
            }
		} catch (SigException e) {
			closingLog();
			// instanceId is replaced with the one carried by the exception before logging.
			instanceId = e.getInstanceId();
			// No key value is logged for this API. Username and channel are logged only when
			// userVo is present.
			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null,
					"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
                e.printStackTrace();
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null, "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
        return result;
	}
	
	/**
	 * This function is to modify specific contract information.
	 * 
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param updContractInfo
	 * @param activityVo
	 * @return boolean
	 * @throws SigException
	 */
    public boolean updContracts(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] updContractInfo,
            ActivityVo activityVo) throws SigException {

		// This spelling ("ServiceDetail") is the logger name used for the SIGERR_0004 log entry
		// below.
		final String ClzName = "SubscriberServiceDetailFacade";
		final String SIGAPIName = "updContracts";
		boolean result = false;
		try {
			this.profileClientInfoSeq = 5001;
			this.loggerProfile.setSIGAPIName(SIGAPIName);
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());

            // A subscriberId of zero or less is treated like a missing subscriber. Any failed
            // check skips the server call and returns false, unless error fields are set.
            if (validateUserVo(userVo) && (subscriberIdVo != null) && (subscriberIdVo.getSubscriberId() > 0)
                    && validateAddContractInfo(updContractInfo) && validateActivityVo(activityVo)) {
                ArrayList parameters = new ArrayList();
                parameters.add(userVo);
                parameters.add(subscriberIdVo);
                parameters.add(updContractInfo);
				parameters.add(activityVo);

				// Invoke SIG server API.
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, null);
				instanceId = lBizResult.getInstanceId();

				Object[] lResult = lBizResult.getObject();
				// A null array, an empty array or a null first element all leave the result false.
				if ((lResult != null) && (lResult.length > 0) && (lResult[0] != null)) {
					result = ((Boolean) lResult[0]).booleanValue();
				}
			}

			// The error fields are not cleared on entry, so this check also sees values set by an
			// earlier call on this instance.
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			return result;
        } catch (SigException sige) {
            sige.printStackTrace();
            closingLog();
            throw sige;
		} catch (Exception e) {
            e.printStackTrace();
			closingLog();
			String sigErrCode = "SIGERR_0004";
			String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
			// The subscriberId is logged as the key value for this API.
			LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,
					new Integer(subscriberIdVo.getSubscriberId()).toString(), "subscriberId", sigErrCode,
					sigErrMsg, userVo.getUsername(), userVo.getChannelId());
			throw new SigException(sigErrMsg, sigErrCode);
		}
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param activityVo 
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
	public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId, ActivityVo activityVo) throws SigException{

		// Defaults: replaceContractFlag is false and no subscriber criteria are sent.
		return validateChangeVasPricePlan(userVo, subscriberIdVo, addOfferId, removeOfferId, false, activityVo, null);
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param activityVo 
	 * @param subscriberCriteriaVo
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
	public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId, ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo) throws SigException {

		// Defaults: replaceContractFlag is false.
		return validateChangeVasPricePlan(userVo, subscriberIdVo, addOfferId, removeOfferId, false, activityVo, subscriberCriteriaVo);
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param replaceContractFlag
	 * @param activityVo 
	 * @param subscriberCriteriaVo
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
    public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo,
            SubscriberIdVo subscriberIdVo, String[] addOfferId, String[] removeOfferId, boolean replaceContractFlag,
            ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo) throws SigException {

		VasPricePlanValidateStatusVo vasPPValidateStatusVo = null;
		// Cleared on entry so that errors from an earlier call on this instance are not reported
		// again.
		mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("validateChangeVasPricePlan");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (subscriberIdVo != null) {
					// At least one of the two arrays must be non-null. Empty arrays pass this
					// check.
					if ((addOfferId == null) && (removeOfferId == null)) {
						pFieldName = "addOfferId or removeOfferId";
						mErrorCode = "SIGERR_0000";
					} else {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        lParameterList.add(addOfferId);
                        lParameterList.add(removeOfferId);
						// Boxed so the primitive flag can be stored in the raw list.
						lParameterList.add(new Boolean(replaceContractFlag));
                        lParameterList.add(activityVo);
						// Criteria that fail validation are sent as null rather than rejected. The
						// list therefore always has seven entries, keeping the positions fixed.
						if (validateSubscriberCriteriaVo(subscriberCriteriaVo)) {
							lParameterList.add(subscriberCriteriaVo);
						}else {
							lParameterList.add(null);
						}
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateChangeVasPricePlan", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = bizResult.getObject();
                        // If the server returns a null array, the method returns null without an
                        // error.
                        if (lResult != null) {
							vasPPValidateStatusVo = (VasPricePlanValidateStatusVo) lResult[0];
                        } 
                    }
                } else {
                	pFieldName = "SubscriberIdVo";
                    mErrorCode = "SIGERR_0000";
                }
            }
            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
            }
		} catch (SigException e) {
            closingLog();
			instanceId = e.getInstanceId();
			// Username and channel are logged only when userVo is present.
			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
						null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
						null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
            closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
					null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
            e.printStackTrace();
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        // This point is reached only on success, so it logs code "00000".
        closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan", null,
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return vasPPValidateStatusVo;
	}

}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AttributeInfoVo;
import com.peltarel.np.sig.common.vo.DefaultOfferListVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.NRCDetailsVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrHistoryInfoVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Per-call state (error code, field name, timestamps, profile sequence, instanceId) lives in
 * instance fields, not locals. Each public method resets the fields it uses on entry, so values
 * from an earlier call on the same instance are overwritten rather than carried over.
 */
public class SubscriberServiceDetailFacade {

	private String instanceId = null;

	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Used as the MDC key for performance-log stages: "Call received" is stored under "5001" and
	 * "Calling SIG Server" under "5002".
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * This API returns service agreement history list information of the
	 * subscriber based on the subscriberId parameter.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param subscriberIdVo
	 *            Input parameter, based on this parameter service history
	 *            details returned.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return SrvAgrHistoryInfoVo[] object as return value
	 * 
	 */
	public SrvAgrHistoryInfoVo[] retvServiceHistory(UserVo pUserVo,
			SubscriberIdVo subscriberIdVo) throws SigException {

		SrvAgrHistoryInfoVo[] result = (SrvAgrHistoryInfoVo[]) null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			// Reset on every call so numbering always restarts at 5001, no matter how far an
			// earlier call advanced it.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvServiceHistory");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				// Validate pSubscriberIdVo
				if (subscriberIdVo != null) {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(subscriberIdVo);
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					// Records the time spent from method entry to just before the server call.
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					// Moves to the next key (5001 becomes 5002) so this stage's entry is added
					// beside the "Call received" entry instead of replacing it.
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					// Restarted here so the next measured interval covers the server call and
					// result handling, not the local validation.
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("retvServiceHistory", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					Object[] objRet = lResult;
					// A null or empty server result leaves result null, so callers get null rather
					// than an empty array.
					if (objRet != null && objRet.length > 0) {
						result = new SrvAgrHistoryInfoVo[objRet.length];

						for (int i = 0; i < objRet.length; i++) {
							// Each element is cast on its own because getObject() returns
							// Object[]. Casting the whole array would throw ClassCastException
							// whenever its runtime type is plain Object[].
							result[i] = (SrvAgrHistoryInfoVo) objRet[i];
						}
					}

				} else {
					pFieldName = "SubscriberIdVo";
					mErrorCode = "SIGERR_0000";
				}
			}
			// Throws only when both the code and the field name are set. The validation branches
			// in this class always set the two together.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			// The exception's instance id replaces the one from the server call, so the log line
			// refers to the failing request.
			instanceId = se.getInstanceId();
			// Picks the log arguments by which inputs are null, so only non-null objects are
			// dereferenced. The int subscriber id is boxed and turned into a string for the log.
			if (pUserVo == null && subscriberIdVo == null) {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory", null,
						"SUBSCRIBER ID", se.getErrCode(), se.getMsg(), null,
						null);
			} else if (pUserVo == null) {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory",
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", se.getErrCode(),
						se.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory", null,
						"SUBSCRIBER ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			} else {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory",
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", se.getErrCode(),
						se.getMsg(), pUserVo.getUsername(), pUserVo
								.getChannelId());
			}
			// The SigException is rethrown unchanged, keeping its error code and message for the
			// caller.
			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServiceDetailFacade").info(
					instanceId, "retvServiceHistory",
					(new Integer(subscriberIdVo.getSubscriberId())).toString(),
					"SUBSCRIBER ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			// Any other failure, including casts and indexing on the server result, reaches the
			// caller as SIGERR_0004 with the original message passed to ErrorCode.
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}

		// Reached only when no exception was thrown. Success is logged with code "00000".
		closingLog();
		LogManager.getInstance("SubscriberServiceDetailFacade").info(
				instanceId,
				"retvServiceHistory",
				(new Integer(subscriberIdVo.getSubscriberId())).toString(),
				"SUBSCRIBER ID", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;
	}

	/**
	 * This API returns the rate plan agreement information of the subscriber
	 * based on the value set on the msisdnVo attribute.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param msisdnVo
	 *            Input parameter, based on this parameter rate plan details
	 *            returned.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return SrvAgrInfoVo object as return value
	 * 
	 */
	public SrvAgrInfoVo retvRatePlan(UserVo pUserVo, MsisdnVo msisdnVo) throws SigException {
		SrvAgrInfoVo result = null;

		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvRatePlan");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			

			// Validate pUserVo and msisdnVo
			if (validateUserVo(pUserVo) && validateMsisdnVo(msisdnVo)) {

				Object[] lResult;

				// Setting parameters to send
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				lParameterList.add(msisdnVo);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				

				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("retvRatePlan", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				lResult = bizResult.getObject();
				// Only the first element is used. An empty result array throws
				// ArrayIndexOutOfBoundsException, which the generic catch turns into SIGERR_0004.
				result = (SrvAgrInfoVo) lResult[0];

			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null && msisdnVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", null, "MSISDN ID",
						se.getErrCode(), se.getMsg(), null, null);
			} else if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
						"MSISDN ID", se.getErrCode(), se.getMsg(), null, null);
			} else if (msisdnVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", null, "MSISDN ID",
						se.getErrCode(), se.getMsg(), pUserVo.getUsername(),
						pUserVo.getChannelId());
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
						"MSISDN ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
					"MSISDN ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");

		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "retvRatePlan", msisdnVo.getMsisdn(), "MSISDN ID",
				"00000", "SUCCESS", pUserVo.getUsername(),
				pUserVo.getChannelId());

		return result;
	}
	
	
	/**
	 * This method validates the set of offers that will be added based on a set of offers that have to be removed.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param msisdnVo
	 *            Input parameter, based on this parameter offer that needs to be validated. If given, its msisdn must be set.
	 * @param addOfferVo
	 *            Input parameter, based on this parameter offer that needs to be added for a subscriber
	 * @param removeOfferVo
	 *            Input parameter, based on this parameter offer that needs to be removed for a subscriber
	 * 
	 * @return RulesValidationStatusVo object as return value.
	 * 
	 */
	public RulesValidationStatusVo validateServiceDetails(UserVo pUserVo, MsisdnVo msisdnVo, SrvAgrInfoVo[] addOfferVo,
			SrvAgrInfoVo[] removeOfferVo) throws SigException {
		
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logIdVal = null;
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("validateServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			// Captured before validation so failure logs can carry the msisdn even when a later
			// check rejects the request.
			if(msisdnVo != null){
				logIdVal = msisdnVo.getMsisdn();
			}

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				
				//1. msisdnVo can be null
				//2. but if msisdnVo is not null, then msisdn must be set
				//3. addOfferVo and removeOfferVo are optional. Either one is fine.
				if(msisdnVo != null && msisdnVo.getMsisdn() == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "msisdnVo.Msisdn";
				} else if(addOfferVo == null && removeOfferVo == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "addOfferVo or removeOfferVo";
				} else {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(msisdnVo);
					lParameterList.add(addOfferVo);
					lParameterList.add(removeOfferVo);
					// Parameters are positional, so their order must match what the server API
					// reads. The fifth slot is always sent as null.
					lParameterList.add(null);
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("validateServiceDetails", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					result = (RulesValidationStatusVo) lResult[0];
					
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"MSISDN ID", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails",logIdVal,
						"MSISDN ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateServiceDetails", logIdVal,
					"MSISDN ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateServiceDetails", logIdVal,
				"MSISDN ID", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;

	}


	/**
	 * This method validates the set of offers that will be added based on a set
	 * of offers that have to be removed. This method verifies the offers at org
	 * unit level based on the input offers chosen
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param orgUnitIdVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be validated. This is mandatory input parameter.
	 * @param addOfferVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be added for a subscriber
	 * @param removeOfferVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be removed for a subscriber
	 * 
	 * @return RulesValidationStatusVo object as return value.
	 * 
	 */

	public RulesValidationStatusVo validateOUServiceDetails(UserVo pUserVo, OrgUnitIdVo orgUnitIdVo,
			SrvAgrInfoVo[] addOfferVo, SrvAgrInfoVo[] removeOfferVo) throws SigException {
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logIdVal = null;

		try {
			
			profileClientInfoSeq = 5001;
			// Shares the API name "validateServiceDetails" with validateServiceDetails, both in
			// the profile and at the server call. The two requests differ only in the type of the
			// second parameter.
			loggerProfile.setSIGAPIName("validateServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			if(orgUnitIdVo != null){
				// Taken before validation so every later log line can include the org unit id.
				logIdVal = String.valueOf(orgUnitIdVo.getOrgUnitId());
			}

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				// Unlike msisdnVo in validateServiceDetails, orgUnitIdVo is mandatory and is
				// checked before the offer rule.
				if (orgUnitIdVo == null) {
					mErrorCode = "SIGERR_0000";
					pFieldName = "orgUnitIdVo";
				} else if(addOfferVo == null && removeOfferVo == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "addOfferVo or removeOfferVo";
				} else {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(orgUnitIdVo);
					lParameterList.add(addOfferVo);
					lParameterList.add(removeOfferVo);
					lParameterList.add(null);
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("validateServiceDetails", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					result = (RulesValidationStatusVo) lResult[0];

				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"OrgUnitId", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"OrgUnitId", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateServiceDetails", logIdVal,
					"OrgUnitId", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateServiceDetails", logIdVal,
				"OrgUnitId", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;

	}
	
	
	/**
	 * This function retrieves the mandatory/default offers based on the inputs
	 * (pricePlan, promtionId, vas).
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param pricePlan
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * @param promtionId
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * @param vas
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * 
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return DefaultOfferListVo[] object as return value
	 * 
	 */
	public DefaultOfferListVo[] retvDefaultOffers(UserVo pUserVo, String pricePlan, String[] promtionId, String[] vas)
			throws SigException {

		DefaultOfferListVo[] result = (DefaultOfferListVo[]) null;
		mErrorCode = null;
		pFieldName = null;
		ArrayList mParameters = null;
		SigReturnVo mSigReturnVo = null;
		try {
			// This method writes no performance-log stages and calls no closingLog. When
			// validateUserVo returns false it always throws, using whatever mErrorCode and
			// pFieldName hold at that point.
			if (validateUserVo(pUserVo)) {
				mParameters = new ArrayList();
				mParameters.add(pUserVo);
				// pricePlan, promtionId and vas are passed without local checks, so any of them
				// may reach the server as null.
				mParameters.add(pricePlan);
				mParameters.add(promtionId);
				mParameters.add(vas);
				mSigReturnVo = SIGServerClient.getInstance().invokeAPI("retvDefaultOffers", mParameters, null);
				// The direct array cast works only if the server returns a real
				// DefaultOfferListVo[]. Any other runtime array type raises ClassCastException,
				// which the generic catch turns into SIGERR_0004.
				result = (DefaultOfferListVo[]) mSigReturnVo.getObject();

			} else
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

		} // end of try block
		catch (SigException pSigException) {
			instanceId = pSigException.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", null,
						null, pSigException.getErrCode(), pSigException.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", "null",
						"null", pSigException.getErrCode(), pSigException.getMsg(), pUserVo.getUsername(),
						pUserVo.getChannelId());
			}

			throw pSigException;
		}

		catch (Exception pException) {

			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", pException.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(
					ErrorCode.getInstance().getDescription("SIGERR_0004", pException.getMessage()),
					"SIGERR_0004");

		}

		return result;
	}

	/**
	 * This API retrieves Non Recurring Charges based on revenue code.
	 * 
	 * @param pUserVo
	 *            - Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param revenueCode
	 *            - Input parameter having value of code assigned to revenue
	 *            assurance mapping data.
	 * @param dynamicAttributes
	 *            Attribute having quantity used to get the NRC buy price.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return NRCDetailsVo[] object as return value
	 * 
	 */
	public NRCDetailsVo[] retvNRCList(UserVo pUserVo, String revenueCode, AttributeInfoVo[] dynamicAttributes)
			throws SigException {

		NRCDetailsVo[] result = (NRCDetailsVo[]) null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvNRCList");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate pUserVo and revenueCode
			if (validateUserVo(pUserVo) && validateRevenueCode(revenueCode)) {
				Object[] lResult;
				

				// Setting parameters to send
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				lParameterList.add(revenueCode);
				// dynamicAttributes is optional here and is forwarded as given, even when null.
				lParameterList.add(dynamicAttributes);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvNRCList", lParameterList, null);

				instanceId = bizResult.getInstanceId();

				lResult = bizResult.getObject();
				Object[] objRet = lResult;
				// As in retvServiceHistory, a null or empty server result returns null.
				if (objRet != null && objRet.length > 0) {
					result = new NRCDetailsVo[objRet.length];

					for (int i = 0; i < objRet.length; i++) {
						result[i] = (NRCDetailsVo) objRet[i];

					}
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
						"revenueCode", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
						"revenueCode", se.getErrCode(), se.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
					"revenueCode", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(
					ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");

		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
				"revenueCode", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;

	}


}

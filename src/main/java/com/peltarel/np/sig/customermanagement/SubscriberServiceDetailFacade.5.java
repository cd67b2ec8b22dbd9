package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.OfferAddlInfoVo;
import com.peltarel.np.sig.common.vo.OfferEffectiveDateVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.ValidOfferListVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

/**
 * Each public call resets and then writes the shared fields below (error code, field name, timers,
 * MDC sequence, instance id), so calls on one instance must not overlap.
 */
public class SubscriberServiceDetailFacade {

	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;

	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * This is the MDC key for the first performance entry of a call. Each later stage increments
	 * it, so 5001 and 5002 hold separate entries.
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	public boolean updFriendFamilyOffer(UserVo userVo,
			SubscriberIdVo subscriberIdVo,
			AgreementOffersVo addAgreementOffers,
			ActivityVo activity, ActivityDateVo activityDate)
			throws SigException {
		// This stays null if the server returns no array or the call is never made. The end of the
		// method reports a null result as success and returns true.
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Resetting the key to 5001 makes every call overwrite the previous call's entries
			// instead of adding to them.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updFriendFamilyOffer");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			// The Friends and Family parameter name comes from the server client. A missing or
			// empty name fails the whole call with SIGERR_0109 before any input is checked.
			String strFnFParamName = SIGServerClient.getInstance().FNF_SERVICENBR_PARAM;
			// validating Friends and Family Parameter is configured
			if(SIGServerClient.getInstance().FNF_SERVICENBR_PARAM!=null && !SIGServerClient.getInstance().FNF_SERVICENBR_PARAM.equals("")){
				if (validateUserVo(userVo)) {
					if (subscriberIdVo != null) {
						if (addAgreementOffers != null && addAgreementOffers.getSrvAgrInfoVo()!=null) {
							// Exactly one service agreement entry is accepted, because only
							// element 0 is read below. Zero or two entries give SIGERR_0008.
							if (addAgreementOffers.getSrvAgrInfoVo().length != 1)
							{
								mErrorCode = "SIGERR_0008";
								pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
							}
							else if(addAgreementOffers.getSrvAgrInfoVo()[0].getSoc()!=null) {
								if (addAgreementOffers.getParameterInfoVo() != null){
									if (validateFnFParam(addAgreementOffers.getParameterInfoVo(), strFnFParamName) &&
										validateActivityVo(activity) && validateActivityDateVo(activityDate)) {
	
										ArrayList lParameterList = new ArrayList();
										lParameterList.add(userVo);
										lParameterList
												.add(subscriberIdVo);
										lParameterList
												.add(addAgreementOffers);
										lParameterList.add(activity);
										// the activity date is always passed on as null
										activityDate = null;
										lParameterList.add(activityDate);
	
										Hashtable lHash = new Hashtable();
	
										// Hashtable rejects null values. A null user name, channel
										// id or service number throws NullPointerException here,
										// which is reported as SIGERR_0004.
										lHash.put("UserName", userVo.getUsername());
										lHash.put("ChannelId", userVo
												.getChannelId());
										if (activityDate != null && activityDate.getActivityDate() != null) {
										}
										// The subscriber id is concatenated with an empty string
										// so the map holds a String, not the int.
										lHash.put("SubscriberId", subscriberIdVo
												.getSubscriberId()+
												"");
										SrvAgrInfoVo srvAgrInfoVo[] = addAgreementOffers
											.getSrvAgrInfoVo();
										int count = srvAgrInfoVo.length;
										String offers = srvAgrInfoVo[0].getSoc();
										lHash.put("OfferId", offers);
										
										String[] serviceNbr = null;
										ParameterInfoVo paramInfo[] = addAgreementOffers.getParameterInfoVo();
										// The first parameter whose name equals the configured
										// name supplies the service numbers. If none matches,
										// serviceNbr stays null and the put below fails.
										for (int i=0;i<paramInfo.length;i++){
											if (paramInfo[i].getName()!=null && paramInfo[i].getName().equals(strFnFParamName)){
												serviceNbr = paramInfo[i].getValues();
												break;
											}
										}
										lHash.put("ServiceNbr", serviceNbr);

										loggerProfile
												.setStage("Calling SIG Server");
										// The cumulative time covers the span from receiving the
										// call up to the server invocation.
										endTime = new Timestamp(System
												.currentTimeMillis());
										loggerProfile.setSIGCumlativeTime(endTime,
												startTime);
										profileClientInfoSeq++;
										org.apache.log4j.MDC.put(
												""
														+ profileClientInfoSeq,
												loggerProfile
														.toPeformaceLog(loggerProfile));
										// The timer restarts so any later interval measured from
										// startTime begins at the server call.
										startTime = new Timestamp(System
												.currentTimeMillis());
										// The work is sent to the server under the name TKUPDFAF.
										// The user, subscriber, offers, activity and a null date
										// go by position, and the other values go in the map.
										SigReturnVo bizResult = SIGServerClient
												.getInstance().invokeAPI(
														"TKUPDFAF", lParameterList,
														lHash);
										instanceId = bizResult.getInstanceId();
										Object[] lResult = bizResult.getObject();
										// Only the first element of the returned array is used, as
										// a Boolean.
										if (lResult != null)
											result = (Boolean) lResult[0];
									}
								}
								else
								{
									pFieldName = "ParameterInfoVo[] of AgreementOffersVo";
									mErrorCode = "SIGERR_0000";
								}
							}else{
								mErrorCode = "SIGERR_0000";
								pFieldName = "Soc";
							}

						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
						}
					}
					else{
						pFieldName = "SubscriberIdVo";
						mErrorCode = "SIGERR_0000";
					}
				}
				// An error is raised only when both the code and the field name were set by a
				// failed check.
				if (mErrorCode != null && pFieldName != null)
					throw new SigException(ErrorCode.getInstance()
							.getDescription(mErrorCode, pFieldName),
							mErrorCode);
			}else{				
				throw new SigException(ErrorCode.getInstance()
						.getDescription("SIGERR_0109", "FNF_PARAM_NAME"),
						"SIGERR_0109");
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && subscriberIdVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer", null,
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								null, null);
			}
			else if (userVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer",
								(new Integer(subscriberIdVo
										.getSubscriberId())).toString(),
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								null, null);
			}
			else if (subscriberIdVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer", null,
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								userVo.getUsername(), userVo
										.getChannelId());				
			}
			else
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer",
								(new Integer(subscriberIdVo
										.getSubscriberId())).toString(),
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								userVo.getUsername(), userVo
										.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServiceDetailFacade").info(
					instanceId, "updFriendFamilyOffer",
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(), "SUBSCRIBER ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		// A non-null result is returned as is. A null result is logged as FUTURE_REQUEST and still
		// returns true.
		if (result != null) {
			LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "updFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "updFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	public ValidOfferListVo[] retvValidOffers(UserVo userVo,
			String[] soc, String[] relationshipType, int[] offerType,
			boolean joinActiveOffer) throws SigException {
		ValidOfferListVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvValidOffers");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			if (validateUserVo(userVo)) {
					// Only soc is checked. relationshipType and offerType may be null and are
					// passed on unchanged.
					if (soc != null) {
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(soc);
						mParameters.add(relationshipType);
						mParameters.add(offerType);
						// The boolean is autoboxed to Boolean so it can go into the list.
						mParameters.add(joinActiveOffer);

						SigReturnVo mSigReturnVo = SIGServerClient
								.getInstance()
								.invokeAPI("retvValidOffers", mParameters, null);
						// The whole returned object is cast to the array type, not just its first
						// element.
						result = (ValidOfferListVo[]) mSigReturnVo
								.getObject();
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "offerId[]";
					}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvValidOffers", null, null,
					"00000", "SUCCESS", userVo.getUsername(), userVo
							.getChannelId());
			return result;
		} catch (SigException e) {
			closingLog();
			// On this path instanceId is taken from the exception. The success path does not
			// change it, so getInstanceId may still show a previous call's id.
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvValidOffers", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvValidOffers", ("null"), ("null"),
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			throw e;
		} catch (Exception e) {

			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvValidOffers", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	public OfferAddlInfoVo[] searchAddlInfoByOffer(UserVo userVo,
			String offerId) throws SigException {
		OfferAddlInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		// Unlike the other methods, the timer starts before the try block.
		startTime = new Timestamp(System.currentTimeMillis());
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("searchAddlInfoByOffer");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			
			
			if (validateUserVo(userVo)) {
				if (offerId != null) {
					ArrayList mParameters = new ArrayList();
					mParameters.add(userVo);
					mParameters.add(offerId);

					SigReturnVo mSigReturnVo = SIGServerClient
							.getInstance().invokeAPI("getAddlInfoByOffer",
									mParameters, null);
					Object resultObject[] = mSigReturnVo.getObject();
					// A null server result makes the method return null. Otherwise each element is
					// cast into a typed array of the same length.
					if (resultObject != null) {
						result = new OfferAddlInfoVo[resultObject.length];
						for (int i = 0; i < result.length; i++)
							result[i] = (OfferAddlInfoVo) resultObject[i];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "OfferId cannot be null";
				}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "searchAddlInfoByOffer",
					(offerId), "offerId", "00000", "SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "searchAddlInfoByOffer",
						(offerId), "offerId", e.getErrCode(),
						e.getMsg(), null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "searchAddlInfoByOffer",
						(offerId), "offerId", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo
								.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "searchAddlInfoByOffer",
					(offerId), "offerId", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	public OfferEffectiveDateVo[] getOfferEffectiveDate(UserVo userVo,
			int subscriberId,
			OfferEffectiveDateVo[] offerEffDtList) throws SigException {
		OfferEffectiveDateVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getOfferEffectiveDate");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());			

			if (validateUserVo(userVo)) {
				// The validator sets the error code and field name itself when it rejects the
				// list, so the check below throws.
				if (validateOfferEffectiveDate(offerEffDtList)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					// The int is boxed because the parameter list holds objects.
					lParameterList.add(new Integer(subscriberId));
					lParameterList.add(offerEffDtList);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("getOfferEffectiveDate",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] objRet = (Object[]) bizResult.getObject();
					// A null or empty server result returns null, not an empty array.
					if (objRet != null && objRet.length > 0) {
						result = new OfferEffectiveDateVo[objRet.length];
						for (int i = 0; i < objRet.length; i++) {
							result[i] = (OfferEffectiveDateVo) objRet[i];
						}
					}

				}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId,
					"getOfferEffectiveDate",
					new Integer(subscriberId).toString(),
					"subscriberId",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
				"getOfferEffectiveDate",
				new Integer(subscriberId).toString(), "subscriberId",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
		return result;
	}

	/**
	 * This overload does no checks on srvAgrInfo or activityDate, and either may be null. It calls
	 * a different server API but logs under the same name.
	 */
	public SrvAgrInfoVo[] getOfferEffectiveDate(UserVo userVo,
			int subscriberId, SrvAgrInfoVo[] srvAgrInfo,
			Date activityDate) throws SigException {
		SrvAgrInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getOfferEffectiveDate");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Integer(subscriberId));
				lParameterList.add(srvAgrInfo);
				lParameterList.add(activityDate);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("getOfferEffectiveDateIA",
								lParameterList, null);
				instanceId = bizResult.getInstanceId();
				// The returned object is cast directly to the array type.
				result = (SrvAgrInfoVo[]) bizResult.getObject();

			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId,
					"getOfferEffectiveDate",
					new Integer(subscriberId).toString(),
					"subscriberId",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
				"getOfferEffectiveDate",
				new Integer(subscriberId).toString(), "subscriberId",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
		return result;
	}

	/**
	 * A null array is rejected, but an empty array passes. A null element and a null offerId are
	 * both reported as "offerId of OfferEffectiveDateVo". Checking stops at the first bad entry.
	 */
	private boolean validateOfferEffectiveDate(OfferEffectiveDateVo[] offerEffectiveDateVo){
		if (offerEffectiveDateVo!=null){
			for (int i=0;i<offerEffectiveDateVo.length;i++){
				if (offerEffectiveDateVo[i]==null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "offerId of OfferEffectiveDateVo";
					return false;
				}
				else{
					if (offerEffectiveDateVo[i].getOfferId()==null){
						mErrorCode = "SIGERR_0000";
						pFieldName = "offerId of OfferEffectiveDateVo";
						return false;
					}
				}
			}	
		}
		else{
			mErrorCode = "SIGERR_0000";
			pFieldName = "OfferEffectiveDateVo";
			return false;
		}

		return true;
	}
	
	/**
	 * Returns the id stored by the most recent call that set one. That is the server result in
	 * updFriendFamilyOffer and both getOfferEffectiveDate methods, or the exception on a
	 * SigException path.
	 */
	public String getInstanceId(){
		return instanceId;
	}

}

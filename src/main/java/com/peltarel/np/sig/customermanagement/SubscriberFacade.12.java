package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.BenIdVo;
import com.peltarel.np.sig.common.vo.CM9SubscriberProfileVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.ExternalIdInfoVo;
import com.peltarel.np.sig.common.vo.PCNSubscriberMappingVo;
import com.peltarel.np.sig.common.vo.ParameterHistoryGhostInfoVo;
import com.peltarel.np.sig.common.vo.PcnIdVo;
import com.peltarel.np.sig.common.vo.ResourceSearchInputInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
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
 * Subscriber lookup and update operations that call the SIG server and log their outcome.
 */
public class SubscriberFacade {
	/**
	 * These fields hold per-call state on the instance, so each public method clears or resets
	 * them on entry, and a later call on the same instance overwrites what an earlier one left.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	/**
	 * This is the MDC key base. Each method resets it to 5001 for the "Call received" entry and
	 * increments it once before the server call, so a call writes keys "5001" and "5002".
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	private Timestamp startTime;
	private Timestamp endTime;
	
	public PCNSubscriberMappingVo[] getPCNSubscriberMapping(UserVo userVo, CustomerIdVo customerIdVo,
			AccountIdVo accountIdVo, BenIdVo benIdVo, PcnIdVo pcnIdVo, SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) throws SigException {
		PCNSubscriberMappingVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getPCNSubscriberMapping");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validatePCNSubscriberMapping(customerIdVo, accountIdVo, benIdVo, pcnIdVo, subscriberIdVo,
							resourceSearchInputInfoVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(customerIdVo);
				lParameterList.add(accountIdVo);
				lParameterList.add(benIdVo);
				lParameterList.add(pcnIdVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(resourceSearchInputInfoVo);

				// The id used for logging is the first non-null identifier in this order:
				// customer, account, ben, pcn, subscriber, then resource search. All of them are
				// still sent to the server.
				if (customerIdVo != null) {
					logId = new StringBuffer().append(customerIdVo.getCustomerId()).toString();
					logIdType = "CustomerId";
				} else if (accountIdVo != null) {
					logId = new StringBuffer().append(accountIdVo.getAccountId()).toString();
					logIdType = "AccountId";
				} else if (benIdVo != null) {
					logId = new StringBuffer().append(benIdVo.getBenId()).toString();
					logIdType = "BenId";
				} else if (pcnIdVo != null) {
					logId = new StringBuffer().append(pcnIdVo.getPcnId()).toString();
					logIdType = "PcnId";
				} else if (subscriberIdVo != null) {
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
					logIdType = "SubscriberId";
				} else if (resourceSearchInputInfoVo != null) {
					// The parameter type is already known to be non-null and exactly "C" or "S"
					// here, because validation ran first and rejects anything else.
					if (resourceSearchInputInfoVo.getParameterType().equals("C")) {
						logIdType = "MSISDN";
					} else if (resourceSearchInputInfoVo.getParameterType().equals("S")) {
						logIdType = "SIM";
					}
					logId = resourceSearchInputInfoVo.getParameterValue();
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				// The cumulative time here covers only the validation stage. The start time is
				// reset just below, so the next stage measures from the server call.
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				// Any exception thrown by the server call goes to the catch blocks below. The ones
				// that are not SigException are wrapped as SIGERR_0004.
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getPCNSubscriberMapping", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				// A null or empty server result leaves the method's return value null, not an
				// empty array.
				if (lResult != null && lResult.length > 0) {
					result = new PCNSubscriberMappingVo[lResult.length];
					for (int i = 0; i < lResult.length; i++) {
						result[i] = (PCNSubscriberMappingVo) lResult[i];
					}
				}
			}
			// The validators report failure only by setting mErrorCode and pFieldName. The
			// exception is thrown only when both are set. If a validator returns false without
			// setting both, the method skips the server call, returns null and still logs success.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			// The instanceId from the exception replaces any value taken from the server result.
			// Validation failures, server errors and the error built just above all come through
			// here and are rethrown unchanged.
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}

			throw e;
		} catch (Exception e) {
			// Any other failure, including a ClassCastException from the result casts, is logged
			// and rethrown as SIGERR_0004 with the original message as the description detail.
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// Success is logged with code "00000" only after the try block completes without an
		// exception.
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Requires at least one identifier. Only the resource search input has its contents checked;
	 * the id objects are accepted as given.
	 */
	private boolean validatePCNSubscriberMapping(CustomerIdVo customerIdVo, AccountIdVo accountIdVo, BenIdVo benIdVo,
			PcnIdVo pcnIdVo, SubscriberIdVo subscriberIdVo, ResourceSearchInputInfoVo resourceSearchInputInfoVo) {
		if (customerIdVo == null && accountIdVo == null && benIdVo == null && pcnIdVo == null && subscriberIdVo == null
				&& resourceSearchInputInfoVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Provide at least one of the Input Identifiers";
			return false;
		}
		// The checks run in this order: parameterValue, then parameterType, then the allowed type
		// values. The type match is case-sensitive, so "c" is rejected with SIGERR_0001.
		if (resourceSearchInputInfoVo != null) {
			if (resourceSearchInputInfoVo.getParameterValue() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterValue of resourceSearchInputInfoVo";
				return false;
			} else if (resourceSearchInputInfoVo.getParameterType() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterType of resourceSearchInputInfoVo";
				return false;
			} else if (!resourceSearchInputInfoVo.getParameterType().equals("C")
					&& !resourceSearchInputInfoVo.getParameterType().equals("S")) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "parameterType of resourceSearchInputInfoVo can be either C or S";
				return false;
			}
		}
		return true;
	}


	public CM9SubscriberProfileVo getSubscriberProfile(UserVo userVo, SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) throws SigException {
		CM9SubscriberProfileVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getSubscriberProfile");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateSubsProfileCriteria(subscriberIdVo, resourceSearchInputInfoVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(resourceSearchInputInfoVo);
				if (subscriberIdVo != null) {
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
					logIdType = "SubscriberId";
				} else if (resourceSearchInputInfoVo != null) {
					if (resourceSearchInputInfoVo.getParameterType().equals("C")) {
						logIdType = "MSISDN";
					} else if (resourceSearchInputInfoVo.getParameterType().equals("S")) {
						logIdType = "SIM";
					}
					logId = resourceSearchInputInfoVo.getParameterValue();
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getSubscriberProfile", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if (lResult != null && lResult.length > 0) {
					// The server may return several objects, but only the first one is used as the
					// profile.
					result = (CM9SubscriberProfileVo) lResult[0];
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}

			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * This works like validatePCNSubscriberMapping but covers only the subscriber id and the
	 * resource search input.
	 */
	private boolean validateSubsProfileCriteria(SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) {
		if (subscriberIdVo == null && resourceSearchInputInfoVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Provide at least one of the Input Identifiers";
			return false;
		}
		if (resourceSearchInputInfoVo != null) {
			if (resourceSearchInputInfoVo.getParameterValue() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterValue of resourceSearchInputInfoVo";
				return false;
			} else if (resourceSearchInputInfoVo.getParameterType() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterType of resourceSearchInputInfoVo";
				return false;
			} else if (!resourceSearchInputInfoVo.getParameterType().equals("C")
					&& !resourceSearchInputInfoVo.getParameterType().equals("S")) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "parameterType of resourceSearchInputInfoVo can be either C or S";
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null when the server result is null or empty.
	 */
	public ParameterHistoryGhostInfoVo[] getSubscriberParameterHistory(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] parameterNames) throws SigException {
		ParameterHistoryGhostInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("getSubscriberParameterHistory");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				// A missing subscriber id is recorded as a SIGERR_0000 validation error and thrown
				// after this block.
				if (subscriberIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					// parameterNames is not checked and is passed on as given, null included.
					lParameterList.add(parameterNames);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getSubscriberParameterHistory", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					if (lResult != null && lResult.length > 0) {
						result = new ParameterHistoryGhostInfoVo[lResult.length];
						for (int i = 0; i < lResult.length; i++) {
							result[i] = (ParameterHistoryGhostInfoVo) lResult[i];
						}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// The log call is chosen by which of userVo and subscriberIdVo are null, so the log
			// entry is written even when an input is missing.
			if (userVo == null && subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Returns the Boolean from the server's first result element, or false when the server returns
	 * no result array.
	 */
	public boolean changeSubscriberExternalIdInfo(UserVo userVo, SubscriberIdVo subscriberIdVo,
			ExternalIdInfoVo externalIdInfoVo, ActivityVo activityVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("changeSubscriberExternalIdInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateActivityVo(activityVo)) {
				// The checks run in this order: activity reason, external id, then subscriber id.
				// Only the first missing item is reported.
				if (activityVo != null && activityVo.getActivityReason() != null) {
					if (externalIdInfoVo != null && externalIdInfoVo.getExternalId() != null) {
						if (subscriberIdVo == null) {
							mErrorCode = "SIGERR_0000";
							pFieldName = "SubscriberId";
						} else {
							ArrayList lParameterList = new ArrayList();
							lParameterList.add(userVo);
							lParameterList.add(subscriberIdVo);
							lParameterList.add(externalIdInfoVo);
							lParameterList.add(activityVo);
							// Only this call passes a context table to the server. It holds the
							// user name, the channel id and the subscriber id as text; the other
							// calls pass null.
							Hashtable lHash = new Hashtable();
							lHash.put("UserName", userVo.getUsername());
							lHash.put("ChannelId", userVo.getChannelId());
							lHash.put("SubscriberId", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString());
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime, startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("changeSubscriberExternalIdInfo", lParameterList, lHash);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							if (lResult != null) {
								result = (Boolean) lResult[0];
							}
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ExternalIdInfoVo";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ActivityVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		// A success entry is logged only when the server supplied a Boolean. A null result returns
		// false with no log entry.
		if (result != null) {
			LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			return false;
		}
	}
}

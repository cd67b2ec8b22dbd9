package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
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
 * This facade checks the caller's arguments, packs them into a positional list, and invokes the
 * named SIG server API. Each step is traced in MDC as a performance entry, and the outcome goes to
 * LogManager. Error and timing state is held in fields that every public method resets, so one
 * instance serves one call at a time.
 */
public class SubscriberServiceDetailFacade {

	/**
	 * These fields carry the outcome of the last validator that failed. pFieldName becomes part of
	 * the error description.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;

	private Timestamp startTime;
	private Timestamp endTime;

	private int profileClientInfoSeq = 5001;

	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	public VasPricePlanValidateStatusVo validateReplaceVasContract(
			UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId,
			ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo)
			throws SigException {

		VasPricePlanValidateStatusVo vasPPValidateStatusVo = null;

		mErrorCode = null;
		pFieldName = null;

		try {

			// The sequence restarts at 5001 on every call, so "Call received" is always logged
			// under MDC key "5001" and "Calling SIG Server" under "5002".
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("validateReplaceVasContract");
			loggerProfile.setStage("Call received");

			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// The server reads these arguments by position, so the order of adds must match what
			// the server side of "validateReplaceVasContract" expects.
			ArrayList lParameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (subscriberIdVo != null) {
					if (addOfferId != null || removeOfferId != null) {

						lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(addOfferId);
						lParameterList.add(removeOfferId);
						lParameterList.add(activityVo);

						if (validateSubscriberCriteriaVo(subscriberCriteriaVo)) {
							lParameterList.add(subscriberCriteriaVo);
						} else {
							// A null placeholder keeps the criteria in slot 5 and the trailing
							// Boolean in slot 6 whether or not the criteria passed validation.
							lParameterList.add(null);
						}

						lParameterList.add(new Boolean(true));

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						// The elapsed time since "Call received" is recorded under the next MDC
						// key. startTime is then reset, so the next measurement covers only the
						// server call.
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						lReturnVo = (SigReturnVo) SIGServerClient.getInstance()
								.invokeAPI("validateReplaceVasContract",
										lParameterList, null);

						instanceId = lReturnVo.getInstanceId();

						lResult = lReturnVo.getObject();
						if (lResult != null) {
							// Only the first element of the returned array is used. An empty array
							// throws ArrayIndexOutOfBoundsException, which the generic catch
							// reports as SIGERR_0004.
							vasPPValidateStatusVo = (VasPricePlanValidateStatusVo) lResult[0];
						}

					} else {
						// At least one of the two offer id arrays must be non-null. Either array
						// may be empty.
						pFieldName = "addOfferId or removeOfferId";
						mErrorCode = "SIGERR_0000";
					}
				} else {
					pFieldName = "SubscriberIdVo";
					mErrorCode = "SIGERR_0000";
				}
			}

			// An exception is raised only when both fields are set. mErrorCode starts as null
			// here, so a failed validateUserVo throws only if that method set both fields itself.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();
			// The instance id from the exception replaces the one from the server reply. userVo
			// may be null on this path, so the log entry leaves out the user and channel.
			instanceId = e.getInstanceId();

			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateReplaceVasContract", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateReplaceVasContract", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateReplaceVasContract", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			// The stack trace is printed before the cause is wrapped in a SIGERR_0004 SigException
			// that carries only the message text.
			e.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		// The success entry with "00000" is written only after the try block completes without
		// throwing. closingLog runs once on every exit path before the final log entry.
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateReplaceVasContract", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return vasPPValidateStatusVo;
	}

	public SimNbrVo bookSimmApply(UserVo userVo, MsisdnVo priMsisdn,
			MsisdnVo secMsisdn, String orderSeq, String birthday,
			String operationCode) throws SigException {
		SimNbrVo result = null;

		// mErrorCode is preset here, unlike in validateReplaceVasContract, so any branch that
		// names a field in pFieldName leads to the throw below.
		mErrorCode = "SIGERR_0000";
		pFieldName = null;

		try {
			profileClientInfoSeq = 5001;

			loggerProfile.setSIGAPIName("bookSimmApply");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList parameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (priMsisdn != null) {
					if (secMsisdn != null) {
						if (orderSeq != null) {
							if (birthday != null) {
								if (operationCode != null) {
									parameterList = new ArrayList();
									parameterList.add(userVo);
									parameterList.add(priMsisdn);
									parameterList.add(secMsisdn);
									parameterList.add(orderSeq);
									parameterList.add(birthday);
									parameterList.add(operationCode);

									loggerProfile.setStage("Calling SIG Server");

									endTime = new Timestamp(System
											.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime,
											startTime);
									profileClientInfoSeq++;
									MDC.put(profileClientInfoSeq + "",
											loggerProfile
													.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System
											.currentTimeMillis());

									lReturnVo = (SigReturnVo) SIGServerClient
											.getInstance().invokeAPI(
													"bookSimmApply",
													parameterList, null);

									instanceId = lReturnVo.getInstanceId();

									lResult = lReturnVo.getObject();
									if (lResult != null) {
										result = (SimNbrVo) lResult[0];
									}
								} else {
									pFieldName = "operationCode";
								}
							} else {
								pFieldName = "birthday";
							}
						} else {
							pFieldName = "orderSeq";
						}
					} else {
						pFieldName = "secMsisdn";
					}
				} else {
					// The field name is passed exactly as written into the error description.
					pFieldName = "priMsiddn";
				}
			} else {
				// In this method a false result from validateUserVo always reports "userVo",
				// whatever validateUserVo itself set.
				pFieldName = "userVo";
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException ex) {
			closingLog();
			instanceId = ex.getInstanceId();

			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "bookSimmApply", null, null,
						ex.getErrCode(), ex.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "bookSimmApply", null, null,
						ex.getErrCode(), ex.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "bookSimmApply", null, null, "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							ex.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			ex.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "bookSimmApply", null, null, "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	public boolean updBookSimmApplyData(UserVo userVo, MsisdnVo priMsisdn,
			MsisdnVo secMsisdn, String orderSeq, String operationCode,
			String cmccResult, boolean modifyFlag) throws SigException {
		boolean result = false;

		mErrorCode = "SIGERR_0000";
		pFieldName = null;

		try {
			profileClientInfoSeq = 5001;

			loggerProfile.setSIGAPIName("updBookSimmApplyData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList parameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (priMsisdn != null) {
					if (secMsisdn != null) {
						if (orderSeq != null) {
							// Only userVo, the two MSISDNs and orderSeq are checked. operationCode
							// and cmccResult are sent as given, including null.
							parameterList = new ArrayList();
							parameterList.add(userVo);
							parameterList.add(priMsisdn);
							parameterList.add(secMsisdn);
							parameterList.add(orderSeq);
							parameterList.add(operationCode);
							parameterList.add(cmccResult);
							// modifyFlag is boxed because the parameter list holds objects only.
							parameterList.add(new Boolean(modifyFlag));

							loggerProfile.setStage("Calling SIG Server");

							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,
									startTime);
							profileClientInfoSeq++;
							MDC.put(profileClientInfoSeq + "", loggerProfile
									.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							lReturnVo = (SigReturnVo) SIGServerClient
									.getInstance().invokeAPI(
											"updBookSimmApplyData",
											parameterList, null);

							instanceId = lReturnVo.getInstanceId();

							lResult = lReturnVo.getObject();
							if (lResult != null) {
								// Unboxes the first element, so a null element throws
								// NullPointerException and is reported as SIGERR_0004 instead of
								// returning false.
								result = ((Boolean) lResult[0]);
							}
						} else {
							pFieldName = "orderSeq";
						}

					} else {
						pFieldName = "secMsisdn";
					}
				} else {
					pFieldName = "priMsisdn";
				}
			} else {
				pFieldName = "userVo";
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException ex) {
			closingLog();
			instanceId = ex.getInstanceId();

			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "updBookSimmApplyData", null, null,
						ex.getErrCode(), ex.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "updBookSimmApplyData", null, null,
						ex.getErrCode(), ex.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "updBookSimmApplyData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							ex.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			ex.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "updBookSimmApplyData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	/**
	 * Fields are checked in order (ApplyDate, StartDate, PromotionInfo, PromotionId), and the
	 * first missing one is reported. If skipStartDate is true, StartDate may be null.
	 */
	private boolean validateAddContractInfo(ContractInfoVo pContractInfoVo,
			boolean skipStartDate) {

		if (pContractInfoVo != null) {
			if (pContractInfoVo.getApplyDate() != null) {
				if (skipStartDate || (pContractInfoVo.getStartDate() != null)) {
					if (pContractInfoVo.getPromotionInfo() != null) {
						if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
							return true;
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "ContractInfoVo.PromotionInfo.PromotionId is mandatory.";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfo is mandatory.";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.StartDate is mandatory.";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.ApplyDate is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory.";
		}

		return false;
	}

	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo) {
		return validateAddContractInfo(pContractInfoVo, false);
	}

	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo,
			boolean skipStartDate) {

		// A null or empty array counts as missing. For a failing element the index is put in front
		// of the inner message with a space, for example "addContractInfoVo[2]
		// ContractInfoVo.StartDate is mandatory.".
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i = 0; i < pContractInfoVo.length; i++) {
				if (!validateAddContractInfo(pContractInfoVo[i], skipStartDate)) {
					mErrorCode = "SIGERR_0000";
					pFieldName = new StringBuffer("addContractInfoVo[").append(
							i).append("] ").append(pFieldName).toString();
					return false;
				}
			}

			return true;
		}

		mErrorCode = "SIGERR_0000";
		pFieldName = "addContractInfoVo[] is mandatory";

		return false;
	}

	/**
	 * A contract to remove is identified by its PromotionSeqNo together with
	 * PromotionInfo.PromotionId. ApplyDate and StartDate are not required here.
	 */
	private boolean validateRemoveContractInfoVo(ContractInfoVo pContractInfoVo) {
		if (pContractInfoVo != null) {
			if (pContractInfoVo.getPromotionSeqNo() != null) {
				if (pContractInfoVo.getPromotionInfo() != null) {
					if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
						return true;
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfoVo.PromotionId is mandatory.";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.PromotionInfoVo is mandatory.";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.PromotionSeqNo is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory.";
		}

		return false;
	}

	private boolean validateRemoveContractInfoVo(ContractInfoVo[] pContractInfoVo) {
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i = 0; i < pContractInfoVo.length; i++) {
				if (!validateRemoveContractInfoVo(pContractInfoVo[i])) {
					mErrorCode = "SIGERR_0000";
					// No separator is added after the index, which gives for example
					// "RemoveContractInfoVo[0]ContractInfoVo.PromotionSeqNo is mandatory.".
					pFieldName = new StringBuffer("RemoveContractInfoVo[")
							.append(i).append("]").append(pFieldName)
							.toString();
					return false;
				}
			}
			return true;
		}

		mErrorCode = "SIGERR_0000";
		pFieldName = "RemoveContractInfoVo is mandatory.";

		return false;
	}

	private boolean validateOffer(SrvAgrInfoVo[] offers) {
		if (offers != null && offers.length > 0) {
			for (int i = 0; i < offers.length; i++) {
				if (!validateOffer(offers[i])) {
					mErrorCode = "SIGERR_0000";

					// This gives messages such as "offer[1].offer.Soc is mandatory".
					pFieldName = new StringBuffer("offer[").append(i).append(
							"].").append(pFieldName).toString();
					return false;
				}
			}

			return true;
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "offer[] is mandatory";
		}

		return true;
	}

	private boolean validateOffer(SrvAgrInfoVo offer) {
		if (offer.getSoc() != null) {
			if (Byte.toString(offer.getServiceType()) != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "offer.ServiceType is mandatory";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "offer.Soc is mandatory";
		}

		return false;
	}

	private boolean validateSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		if (subscriberIdVo != null) {
			// Zero and negative subscriber ids are both rejected.
			if (subscriberIdVo.getSubscriberId() > 0) {
				return true;
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "SubscriberIdVo.SubscriberId is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "SubscriberIdVo is mandatory.";
		}

		return false;
	}

	private boolean validateReleaseContracts(
			ContractPenaltyInfoVo[] releaseContracts) {
		if (releaseContracts != null && releaseContracts.length > 0) {
			for (int i = 0; i < releaseContracts.length; i++) {
				if (releaseContracts[i] != null) {
					if (validateRemoveContractInfoVo(releaseContracts[i]
							.getContract()))
						return true;
				} else {
					mErrorCode = "SIGERR_0000";
					// A null element gives a message such as "ContractPenaltyInfo[3] can't be
					// null".
					pFieldName = new StringBuffer("ContractPenaltyInfo[")
							.append(i).append("] can't be null").toString();
					return false;
				}
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractPenaltyInfoVo[] is mandatory.";
		}

		return false;
	}

	public ReturnDetailsVo validateHighValueReplaceContract(UserVo userVo,
			SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts)
			throws SigException {

		// Passes null for both offer arrays.
		return validateHighValueReplaceContract(userVo, subscriberIdVo,
				addContracts, null, null);

	}

	public ReturnDetailsVo validateHighValueReplaceContract(UserVo userVo,
			SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts,
			SrvAgrInfoVo[] addOffers, SrvAgrInfoVo[] remOffers)
			throws SigException {

		ReturnDetailsVo returnDetailsVo = null;

		mErrorCode = null;
		pFieldName = null;

		try {

			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("validateHighValueReplaceContract");
			loggerProfile.setStage("Call received");

			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList lParameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (subscriberIdVo != null) {

					// A null addContracts array is allowed and sent as null. Each element of a
					// non-null array must pass with the StartDate check skipped.
					if (addContracts == null
							|| validateAddContractInfo(addContracts, true)) {
						lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(addContracts);

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						lReturnVo = (SigReturnVo) SIGServerClient.getInstance()
								.invokeAPI("validateHighValueReplaceContract",
										lParameterList, null);

						instanceId = lReturnVo.getInstanceId();

						lResult = lReturnVo.getObject();
						if (lResult != null) {
							returnDetailsVo = (ReturnDetailsVo) lResult[0];
						}
					} else {
						// This replaces the detailed per-element message from
						// validateAddContractInfo with the plain field name "addContracts".
						mErrorCode = "SIGERR_0000";
						pFieldName = "addContracts";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberIdVo";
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
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateHighValueReplaceContract", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateHighValueReplaceContract", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateHighValueReplaceContract", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			e.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateHighValueReplaceContract", null, null,
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return returnDetailsVo;
	}

}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.CustomerInfoVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PcnInfoVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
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
 * Client-side facade for subscriber operations on the SIG server. Each public method validates its
 * arguments, records profiling stages in the log4j MDC, and calls invokeAPI with the method's own
 * name and an ordered argument list. Validation state, timings and the profiling sequence live in
 * instance fields, so one instance should serve one call at a time.
 */
public class SubscriberFacade {
	private String instanceId = null;
	/**
	 * Validation outcome: a non-null pFieldName means a check failed, and mErrorCode holds its
	 * error code. Whichever check writes last wins.
	 */
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key of the current profiling stage. Each call starts at 5001 and steps to 5002 before
	 * the server call. Every call writes the same two keys and so replaces the previous call's
	 * entries.
	 */
	private int profileClientInfoSeq = 5000 + 1;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * Cancels a booking made by IA.
	 * 
	 * @param user
	 * @param msisdn
	 * @param id
	 * @param createDate
	 * @param beid
	 * @return result returned by the SIG server
	 * @throws SigException
	 */
	public boolean cancelBookingFromIA(UserVo user, MsisdnVo msisdn, String id, Date createDate, String beid) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		Boolean rtn = null;

		ArrayList paras = new ArrayList();

		try {
			// Reset here so a call on a reused instance does not continue the previous call's
			// numbering.
			profileClientInfoSeq = 5000 + 1;
			loggerProfile.setSIGAPIName("cancelBookingFromIA");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate id
			validateStringType(id, "id");

			// Validate beid
			validateStringType(beid, "beid");

			// Validate createDate
			if (createDate == null) {
				// This runs after the other checks, so a null createDate replaces any field name
				// they recorded and is the one reported.
				pFieldName = "createDate";
				mErrorCode = "SIGERR_0000";
			}

			// Validators record a failing field instead of throwing. This single check turns the
			// recorded field into a SigException.
			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			// The list is the payload sent under the API name, with entries in signature order.
			// Reordering or dropping one changes what the server receives at each position.
			paras.add(user);
			paras.add(msisdn);
			paras.add(id);
			paras.add(createDate);
			paras.add(beid);
			loggerProfile.setStage("Calling SIG Server");
			// Measures the client-side time from call received to this point. The counter then
			// moves to the next key so the first stage entry is kept.
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			// Timing restarts here, so later measurements cover the server call.
			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for cancelling the booking
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("cancelBookingFromIA", paras, null);
			// The first returned object must be a Boolean. A different type or a null ends in the
			// generic catch as SIGERR_0004.
			rtn = ((Boolean) sigReturn.getObject()[0]).booleanValue();

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			// Keeps the instance id carried by the exception for the log entry.
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Books an msisdn through the SIG server.
	 * 
	 * @param user
	 * @param msisdn
	 * @param origMsisdn
	 * @param beid
	 * @param idValue
	 * @param serviceType
	 * @param ivrCode
	 * @param expirationDate
	 * @param hlr
	 * @param charge
	 * @param isFake3G
	 * @param processId
	 * @return ReturnDetailsVo
	 * @throws SigException
	 */
	public ReturnDetailsVo bookingMsisdn(UserVo user, MsisdnVo msisdn, MsisdnVo origMsisdn, String beid, String idValue, String serviceType, String ivrCode, Date expirationDate, String hlr, String charge, boolean isFake3G, String processId) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = 5000 + 1;
			loggerProfile.setSIGAPIName("bookingMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate IdValue
			validateStringType(idValue, "idValue");

			// Validate ServiceType
			validateStringType(serviceType, "serviceType");

			// Validate IvrCode
			validateStringType(ivrCode, "ivrCode");

			// Validate Hlr
			validateStringType(hlr, "hlr");

			// Validate Charge
			validateStringType(charge, "charge");

			// Validate expirationDate
			if (expirationDate == null) {
				// This runs after the other checks, so a null expirationDate is the field reported
				// even when an earlier check also failed.
				pFieldName = "expirationDate";
				mErrorCode = "SIGERR_0000";
			}

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			paras.add(user);
			paras.add(msisdn);
			// origMsisdn, beid and processId are passed through unchecked and may be null.
			paras.add(origMsisdn);
			paras.add(beid);
			paras.add(idValue);
			paras.add(serviceType);
			paras.add(ivrCode);
			paras.add(expirationDate);
			paras.add(hlr);
			paras.add(charge);
			// Wrapped because the list holds objects only.
			paras.add(new Boolean(isFake3G));
			paras.add(processId);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for booking Msisdn
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("bookingMsisdn", paras, null);
			rtn = (ReturnDetailsVo) sigReturn.getObject()[0];

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Releases an msisdn through the SIG server.
	 * 
	 * @param user
	 * @param msisdn
	 * @param isFake3G
	 * @param processId
	 * @return ReturnDetailsVo
	 * @throws SigException
	 */
	public ReturnDetailsVo releaseMsisdn(UserVo user, MsisdnVo msisdn, boolean isFake3G, String processId) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = 5000 + 1;
			loggerProfile.setSIGAPIName("releaseMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Only the user and msisdn checks feed this test. processId is not checked.
			if (pFieldName != null)
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

			paras.add(user);
			paras.add(msisdn);
			paras.add(new Boolean(isFake3G));
			paras.add(processId);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for releasing Msisdn
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("releaseMsisdn", paras, null);
			rtn = (ReturnDetailsVo) sigReturn.getObject()[0];

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * This function is for IA to update booking information
	 * 
	 * @param user
	 * @param msisdn
	 * @param id
	 * @param createDate
	 * @return result returned by the SIG server
	 * @throws SigException
	 */
	public boolean updateIABookingInfo(UserVo user, MsisdnVo msisdn, String id, Date createDate) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		Boolean rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = 5000 + 1;
			loggerProfile.setSIGAPIName("updateIABookingInfo");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate createDate
			if (createDate == null) {
				pFieldName = "createDate";
				mErrorCode = "SIGERR_0000";
			}

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			paras.add(user);
			paras.add(msisdn);
			// id is sent without a check here, unlike in cancelBookingFromIA.
			paras.add(id);
			paras.add(createDate);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for updating the booking information
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("updateIABookingInfo", paras, null);
			rtn = ((Boolean) sigReturn.getObject()[0]).booleanValue();

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();
			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Returns true only when the account lookup returns both PCN and BEN info and both statuses
	 * are 79 or 84. A null account id, missing info or a SigException from the lookup gives false.
	 */
	private boolean validateAccount(UserVo userVo, AccountIdVo accountIdVo) {
		if (accountIdVo != null) {
			AccountFacade accFacade = new AccountFacade();
			try {
				FetAccountInfoVo fetAccountInfoVo = accFacade.retvFetAccountInfo(userVo, accountIdVo);
				if (fetAccountInfoVo == null || fetAccountInfoVo.getPcnInfoVo() == null) {
					System.out.println("account info or pcnInfo is null.");
					return false;
				}
				byte pcnstatus = fetAccountInfoVo.getPcnInfoVo().getPcnStatus();
				if (fetAccountInfoVo != null && fetAccountInfoVo.getBenInfoVo() != null) {
					byte benstatus = fetAccountInfoVo.getBenInfoVo().getBenStatus();
					// both PCN and BEN status must be 79 or 84
					if (pcnstatus != 79 && pcnstatus != 84 || benstatus != 79 && benstatus != 84) {
						return false;
					}
					return true;
				}
				System.out.println("account info or benInfo is null.");
				return false;
			} catch (SigException se) {
				se.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * Activate subscriber
	 * 
	 * @param userVo
	 *            user information
	 * @param accountInfo
	 *            account information
	 * @param benInfo
	 *            ben information
	 * @param pcnInfo
	 *            pcn information
	 * @param customerInfoVo
	 *            customer information
	 * @param unitInfo
	 *            OrgUnitInfoVo
	 * @param subscriberInfo
	 *            subscriber information
	 * @param addContracts
	 *            contract information
	 * @param pricePlan
	 *            main package information
	 * @param srvAgrOffers
	 *            offer package information
	 * @param parameterInfos
	 *            parameter information
	 * @param logicalResources
	 *            logical resource information
	 * @param physicalResources
	 *            physical resource information
	 * @param depositAmount
	 *            deposit amount
	 * @param activityDate
	 *            activity date
	 * @param activity
	 *            activity of this activation
	 * @param barRsnCode
	 *            barring reason code
	 * @param processId
	 *            process id of business function
	 * @return
	 * @throws SigException
	 */
	public ReturnDetailsVo activateSubscriber(UserVo userVo, AccountInfoVo accountInfo, 
			BenInfoVo benInfo, PcnInfoVo pcnInfo, CustomerInfoVo customerInfoVo, OrgUnitInfoVo unitInfo, 
			SubscriberInfoVo subscriberInfo, ContractInfoVo[] addContracts, SrvAgrInfoVo pricePlan, 
			SrvAgrInfoVo[] srvAgrOffers, ParameterInfoVo[] parameterInfos, ResourceInfoVo[] logicalResources,
			ResourceInfoVo[] physicalResources, long depositAmount, Date activityDate, ActivityVo activity, String barRsnCode, String processId) 
			throws SigException {
		// Unlike the other public methods, failures are not thrown. They come back in the returned
		// ReturnDetailsVo through setException.
		String instanceName = "SubscriberFacade";
		final String sigAPIName = "activateSubscriber";
		ReturnDetailsVo result = null;
		try {
			profileClientInfoSeq = 5000 + 1;
			loggerProfile.setSIGAPIName(sigAPIName);
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// validation
			boolean validation = validateUserVo(userVo) && validateSrvArgInfoVo(pricePlan)
							&& validateAddContractInfo(addContracts)
							&& validateSubscriberInfoVo(subscriberInfo)
							&& validateActivityVo(activity);
			// The && chain stops at the first failing check, so only that check's field is
			// recorded. The account, BEN, PCN, customer, unit and resource arguments are not
			// checked.
			if(validation){
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(accountInfo);
				parameters.add(benInfo);
				parameters.add(pcnInfo);
				parameters.add(customerInfoVo);
				parameters.add(unitInfo);
				parameters.add(subscriberInfo);
				parameters.add(addContracts);
				parameters.add(pricePlan);
				parameters.add(srvAgrOffers);
				parameters.add(parameterInfos);
				parameters.add(logicalResources);
				parameters.add(physicalResources);
				parameters.add(new Long(depositAmount));
				parameters.add(activityDate);
				parameters.add(activity);
				parameters.add(barRsnCode);
				parameters.add(processId);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				++profileClientInfoSeq;
				MDC.put(profileClientInfoSeq + "",
						loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new Timestamp(System.currentTimeMillis());
				// Invoking SIG Server for activating subscriber
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(sigAPIName, parameters, null);

				// Kept so a later failure log carries this call's server instance id.
				instanceId = lBizResult.getInstanceId();
				Object returnObj[] = lBizResult.getObject();
				// A null or empty reply leaves result null, and null is returned.
				if (returnObj != null && returnObj.length > 0)
					result = (ReturnDetailsVo) returnObj[0];
			}
				
			// A failed validation reaches this throw. If a check failed without recording a field
			// name, nothing is thrown and null is returned.
			if (pFieldName != null) {
				// Default code for a check that recorded a field but no code.
				if (mErrorCode == null || mErrorCode.equals(""))
					mErrorCode = "SIGERR_0000";
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (Exception e) { 
			e.printStackTrace();
			closingLog();
			result = new ReturnDetailsVo();
			// Building the description or logging can itself throw SigException. That exception is
			// then stored instead.
			try {
				// processId is logged here, and a null userVo is tolerated.
				LogManager.getInstance(instanceName).info(instanceId, sigAPIName, processId,
						"processId", "SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo == null ? null : userVo.getUsername(),
						userVo == null ? null : userVo.getChannelId());
				result.setException(new SigException(
						ErrorCode.getInstance().getDescription("SIGERR_0004",
								e.getMessage()), "SIGERR_0004"));
			} catch (SigException sige) {
				result.setException(sige);
			}
		}
		
		
		return result;
	}

	/**
	 * Array form: a null or empty array fails. Otherwise elements are checked in order, and the
	 * first failure ends the loop. For example, element 2 without StartDate yields
	 * "addContractInfo[2].ContractInfoVo.StartDate is mandatory".
	 */
	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo) {
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i=0; i<pContractInfoVo.length; i++) {
				if (!validateAddContractInfo(pContractInfoVo[i])) {
					mErrorCode = "SIGERR_0000";
					// Prefixes the field name the element check just recorded, so it must run
					// after that check.
					pFieldName = new StringBuffer("addContractInfo[").append(i).append("].").append(pFieldName).toString();
					return false;
				}
			}
			return true;
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "addContractInfo[] is mandatory.";
			return false;
		}
	}
	
	/**
	 * Checks ApplyDate, StartDate, PromotionInfo and PromotionId in that order and records only
	 * the first missing one. Every failure uses SIGERR_0000.
	 */
	private boolean validateAddContractInfo(ContractInfoVo pContractInfoVo) {
		if (pContractInfoVo != null) {
			if (pContractInfoVo.getApplyDate() != null) {
				if (pContractInfoVo.getStartDate() != null) {
					if (pContractInfoVo.getPromotionInfo() != null) {
						if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
							return true;
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "ContractInfoVo.PromotionInfo.PromotionId is mandatory";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfo is mandatory";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.StartDate is mandatory";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.ApplyDate is mandatory";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory";
		}
		
		return false;
	}

}

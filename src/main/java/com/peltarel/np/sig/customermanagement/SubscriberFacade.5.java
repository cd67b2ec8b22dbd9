package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.NetworkOperationVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberStatusInfoVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.MDC;

/**
 * Each call keeps its error code, field name, timing and log sequence in instance fields, so one
 * instance handles one call at a time; every public method resets these fields before doing
 * anything else.
 */
public class SubscriberFacade {

	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Key under which the performance log is put into the log4j MDC; the first stage writes under
	 * "5001" and the stage before the server call under "5002".
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * This method performs network operations on the Subscriber
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param networkOperation
	 * @return true on successful network operation
	 * @throws SigException
	 */

	public boolean performNetworkOperation(UserVo userVo,
			SubscriberIdVo subscriberIdVo, int networkOperation,
			ActivityVo activityVo, ActivityDateVo pActivityDateVo)
			throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		String bizFnName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("performNetworkOperation");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// A failed check reports itself by setting mErrorCode and pFieldName; the exception
			// below is thrown only when both are set.
			if (validateActivityDate(pActivityDateVo)
					&& validateNetworkOperation(networkOperation)
					&& validateUserVo(userVo)) {
				if (subscriberIdVo != null) {
					// The server reads this list by position: index 1 is the subscriber id, index
					// 2 the MSISDN slot, which stays null here; the MSISDN variant does the
					// reverse.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(null);
					lParameterList.add(new Integer(networkOperation));
					lParameterList.add(activityVo);
					lParameterList.add(pActivityDateVo);
					Hashtable lHash = new Hashtable();
					// Hashtable rejects null values, so a null user name or channel id fails here
					// and is reported as SIGERR_0004 by the generic catch; ActivityDate is guarded
					// for the same reason.
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());
					if (pActivityDateVo != null) {
						if (pActivityDateVo.getActivityDate() != null) {
							lHash.put("ActivityDate",
									pActivityDateVo.getActivityDate());
						}
					}
					lHash.put("MsisdnId", "-1");
					// Appending "" turns the numeric id into the String value the header table
					// carries.
					lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()
							+ "");

					// Codes 1 to 7 select the server function name; any other value leaves
					// bizFnName null.
					switch (networkOperation) {
					case 1:
						bizFnName = "TKNOPBAR";
						break;
					case 2:
						bizFnName = "TKNOPUBR";
						break;
					case 3:
						bizFnName = "TKNOPHSI";
						break;
					case 4:
						bizFnName = "TKNOPUSI";
						break;
					case 5:
						bizFnName = "TKNOPSSI";
						break;
					case 6:
						bizFnName = "TKNOPRSI";
						break;
					case 7:
						bizFnName = "TKNOPCSI";
						break;
					default:
						break;
					}
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					// Records the time spent before the server call; startTime is restarted
					// afterwards so the next interval covers the server call itself.
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq = profileClientInfoSeq + 1;

					MDC.put(new StringBuffer()
							.append(profileClientInfoSeq).toString(),
							loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI(bizFnName, lParameterList, lHash);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					// A reply with no object array is treated as accepted: result stays null and
					// the method logs FUTURE_REQUEST and returns true.
					if (lResult != null) {
						// Anything other than a Boolean in the first slot fails the cast and
						// surfaces as SIGERR_0004.
						result = (Boolean) lResult[0];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			// The logged instance id is taken from the exception, replacing any id from a server
			// reply.
			instanceId = e.getInstanceId();

			// The branches choose what to log so that a null userVo or subscriberIdVo is never
			// dereferenced.
			if (userVo == null && subscriberIdVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), null, null);
			} else if (userVo == null) {

				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						bizFnName,
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), null, null);

			} else if (subscriberIdVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						bizFnName,
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// Any failure other than SigException is wrapped as SIGERR_0004, carrying the original
			// message.
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(),
					"SUBSCRIBER ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// closingLog runs on every exit path, before the final log entry.
		this.closingLog();
		if (result != null) {

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, "FUTURE_REQUEST", "SUBSCRIBER ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * This method performs network operations on the Subscriber identified
	 * by MSISDN.
	 * 
	 * @param userVo
	 * @return true on successful network operation
	 * @throws SigException
	 */

	public boolean performNetworkOperationByMsisdn(UserVo userVo,
			MsisdnVo msisdn, int networkOperation, ActivityVo activityVo,
			ActivityDateVo pActivityDateVo) throws SigException {
		// Same flow as performNetworkOperation, but the subscriber is keyed by MSISDN.
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		String bizFnName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("performNetworkOperationByMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateActivityDate(pActivityDateVo)
					&& validateNetworkOperation(networkOperation)
					&& validateUserVo(userVo)) {
				// Both the MsisdnVo and the number inside it are required; either missing yields
				// SIGERR_0000 for MsisdnId.
				if (msisdn != null && msisdn.getMsisdn() != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(null);
					lParameterList.add(msisdn);
					lParameterList.add(new Integer(networkOperation));
					lParameterList.add(activityVo);
					lParameterList.add(pActivityDateVo);
					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());
					if (pActivityDateVo != null) {
						if (pActivityDateVo.getActivityDate() != null) {
							lHash.put("ActivityDate",
									pActivityDateVo.getActivityDate());
						}
					}
					// The MSISDN is sent under the SubscriberId header, and no MsisdnId header is
					// set.
					lHash.put("SubscriberId", msisdn.getMsisdn());
					switch (networkOperation) {
					case 1:
						bizFnName = "TKNOPBAR";
						break;
					case 2:
						bizFnName = "TKNOPUBR";
						break;
					case 3:
						bizFnName = "TKNOPHSI";
						break;
					case 4:
						bizFnName = "TKNOPUSI";
						break;
					case 5:
						bizFnName = "TKNOPSSI";
						break;
					case 6:
						bizFnName = "TKNOPRSI";
						break;
					case 7:
						bizFnName = "TKNOPCSI";
						break;
					default:
						break;
					}
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq = profileClientInfoSeq + 1;

					MDC.put(new StringBuffer()
							.append(profileClientInfoSeq).toString(),
							loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI(bizFnName, lParameterList, lHash);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					if (lResult != null) {
						result = (Boolean) lResult[0];
					}

				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "MsisdnId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();
			// Branches cover a null MsisdnVo and a MsisdnVo holding no number, so neither is
			// dereferenced when logging.
			if (userVo == null && msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), null, null);
			} else if (userVo == null && msisdn != null
					&& msisdn.getMsisdn() != null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, msisdn.getMsisdn(), "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			} else if (msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else if (msisdn != null && msisdn.getMsisdn() == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, msisdn.getMsisdn(), "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();
		if (result != null) {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, msisdn.getMsisdn(), "MSISDN ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, "FUTURE_REQUEST", "MSISDN ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * This method returns the applicable network operations
	 * 
	 * @return
	 * @throws SigException
	 */
	public NetworkOperationVo[] retvNetworkOperations() throws SigException {
		// Builds the code/description list without calling the server; only the client properties
		// are read.
		int numOperations = 7;
		NetworkOperationVo[] netOperations = new NetworkOperationVo[numOperations];
		String netOpDesc = "";
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvNetworkOperations");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			Properties clientProp = SIGServerClient.getInstance()
					.getProperties();
			for (int i = 0; i < numOperations; i++) {
				// Every slot gets an object before the switch, so no array element is left null.
				netOperations[i] = new NetworkOperationVo();
				switch (i) {
				case 1:
					netOperations[i].setNetworkOperationCode(1);
					netOpDesc = clientProp.getProperty("NETOP_1");
					// A missing or empty NETOP_<code> property falls back to the built-in label.
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "BAR";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 2:
					netOperations[i].setNetworkOperationCode(2);
					netOpDesc = clientProp.getProperty("NETOP_2");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "UNBAR";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 3:
					netOperations[i].setNetworkOperationCode(3);
					netOpDesc = clientProp.getProperty("NETOP_3");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "HOTLINE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 4:
					netOperations[i].setNetworkOperationCode(4);
					netOpDesc = clientProp.getProperty("NETOP_4");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "UNHOTLINE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 5:
					netOperations[i].setNetworkOperationCode(5);
					netOpDesc = clientProp.getProperty("NETOP_5");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "SUSPEND";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 6:
					netOperations[i].setNetworkOperationCode(6);
					netOpDesc = clientProp.getProperty("NETOP_6");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "RECONNECT";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 7:
					netOperations[i].setNetworkOperationCode(7);
					netOpDesc = clientProp.getProperty("NETOP_7");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "TERMINATE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				default:
					break;
				}
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"retvNetworkOperations", null, null, e.getErrCode(),
					e.getMsg(), null, null);
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvNetworkOperations",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,
				"retvNetworkOperations", null, null, "00000", "SUCCESS", null,
				null);
		return netOperations;
	}

	// ***************
	// This method validates the subscriber information for
	// movement of subscriber to mkt in a different customer.
	// ***************
	private boolean validateSubscriberInfoForMktMoveDifferentCustomer(
			SubscriberInfoVo subscriberInfoVo) {
		// Checks run in a fixed order and the first missing part is the one reported, so
		// reordering changes which field name the caller sees.
		if (subscriberInfoVo == null) {
			pFieldName = "Subscriber information";
			mErrorCode = "SIGERR_0000";
			return false;
		}

		if (subscriberInfoVo.getSubscriberProfileVo() == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "subscriberProfileVo of subscriberInfoVo";
			return false;
		}

		if (subscriberInfoVo.getSubrAddProfileVo() == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "subsAddProfileVo of subscriberInfoVo";
			return false;
		}

		if (subscriberInfoVo.getSubscriberTypeVo() == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "subscriberTypeVo of subscriberInfoVo";
			return false;
		}
		return true;
	}

	// ***************
	// This method validates the SrvAgrInfoVo object to ensure that the
	// mandatory parameters are present.
	// ***************
	private boolean validateSrvArgInfoVo(SrvAgrInfoVo pricePlan) {
		// A null price plan gives SIGERR_0000; a plan without a soc gives SIGERR_0010.
		if (pricePlan != null) {
			if (pricePlan.getSoc() != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0010";
				pFieldName = "soc of Price Plan";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Price plan Information";
		}
		return false;
	}

	// ***************
	// This method validates the list of additional offers passed in the
	// method.
	// ***************
	private boolean validateOffersArray(SrvAgrInfoVo[] additionalOffers)
			throws SigException {
		// A null or empty array is valid; otherwise checking stops at the first offer without a
		// soc or with an unknown service type.
		if (additionalOffers != null) {
			int lLength = additionalOffers.length;
			for (int i = 0; i < lLength; i++) {
				if (additionalOffers[i].getSoc() != null) {
					if (!validateOfferServiceType(additionalOffers[i]
							.getServiceType())) {
						mErrorCode = "SIGERR_0015";
						// The field name is the service type as a decimal number, e.g. 'X' is
						// reported as "88".
						pFieldName = Byte.toString(additionalOffers[i]
								.getServiceType());
						return false;
					}

				} else {
					mErrorCode = "SIGERR_0010";
					pFieldName = "soc of SrvAgrInfoVo of addOffers";
					return false;
				}
			}

		}
		return true;
	}

	// ***************
	// This method validates the Offer Service Type
	// ***************
	private boolean validateOfferServiceType(byte serviceType) {
		// Accepts only the listed letters or 0.
		if (serviceType == 'D' || serviceType == 'L' || serviceType == 'M'
				|| serviceType == 'R' || serviceType == 'S'
				|| serviceType == 'T' || serviceType == 'U'
				|| serviceType == 'V' || serviceType == 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method retrieves the current status of the SUbscriber
	 * 
	 * @param userVo
	 * @param msisdn
	 * @return the current status of the Subscriber
	 * @throws SigException
	 */
	public SubscriberStatusInfoVo retvSubscriberStatusIVR(UserVo userVo,
			MsisdnVo msisdn) throws SigException {
		SubscriberStatusInfoVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvSubscriberStatusIVR");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo) && validateMsisdnVo(msisdn)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdn);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq = profileClientInfoSeq + 1;

				MDC.put(new StringBuffer()
						.append(profileClientInfoSeq).toString(),
						loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// This call sends no header table.
				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("retvSubscriberStatusIVR", lParameterList,
								null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				// Unlike the network operations, a missing result array is not treated as success;
				// indexing it fails and is reported as SIGERR_0004.
				result = (SubscriberStatusInfoVo) lResult[0];
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();
			// Branches pick what to log so that a null userVo or msisdn is never dereferenced.
			if (userVo == null && msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSubscriberStatusIVR",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,
				"retvSubscriberStatusIVR", msisdn.getMsisdn(), "MSISDN ID",
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.AdjustmentInfoVo;
import com.peltarel.np.sig.common.vo.CreditReasonInfoVo;
import com.peltarel.np.sig.common.vo.DefaultFetAccountsVo;
import com.peltarel.np.sig.common.vo.GenericCodesVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.util.ArrayList;
import java.util.Date;

/**
 * Client facade that forwards account requests to the SIG server, with
 * parameter validation, performance profiling and logging.
 */
public class AccountFacade{

	/**
	 * Last server instance id seen by any method of this object. getInstanceId reads it back after
	 * a call returns or fails.
	 */
	private String instanceId = null;

	/**
	 * Per-call error state is kept in fields rather than locals, so every public method clears
	 * both at entry. A code is thrown only when both are set.
	 */
	private String mErrorCode = null;
	private String pFieldName = null;
	private java.sql.Timestamp startTime;
	private java.sql.Timestamp endTime;
	/**
	 * Base key for the performance entries put into the log4j MDC. Each call resets it to 5001 and
	 * bumps it once, so the two entries land under the keys "5001" and "5002".
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();



	/**
	 * Fetches the default accounts for a subscriber. Parameters go to the server in the order
	 * user, subscriber id, flag, and only the first element of the returned array is used.
	 */
	public DefaultFetAccountsVo retvDefaultFetAccounts(UserVo pUserVo, SubscriberIdVo SubscriberIDvo, boolean flag)
			throws SigException {
		DefaultFetAccountsVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// Reset on every call so a facade reused across calls writes to the same two MDC keys
			// instead of counting upward.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvDefaultFetAccounts");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if (validateUserVo(pUserVo)) {
				if (SubscriberIDvo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(SubscriberIDvo);
					lParameterList.add(new Boolean(flag));
					loggerProfile.setStage("Calling SIG Server");
					// Both stamps are taken before invokeAPI, so this timing covers only
					// client-side validation and parameter building, not the server round trip.
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				// Restarted here so any later reading of startTime measures from the server call
				// onward.
				startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI( "retvDefaultFetAccounts", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = (Object[])bizResult.getObject();
					// Casts the first element. A type other than DefaultFetAccountsVo surfaces as
					// a ClassCastException and is reported as SIGERR_0004 below.
					result = (DefaultFetAccountsVo)lResult[0];

				} else {
						// SIGERR_0000 with the missing field name. The throw is deferred to the
						// single check after the validation block.
						mErrorCode = "SIGERR_0000";
						pFieldName = "SubscriberIDvo";
					}
				}
			// One throw point for all validation failures in this method, so every error goes
			// through the same catch and logging.
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(	ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			// The log variant is chosen by which of the user and subscriber are present, so this
			// branch never dereferences a null argument.
			closingLog();
			// Replaces the server instance id with the one carried by the exception before
			// logging.
			instanceId = e.getInstanceId();
			if (pUserVo == null && SubscriberIDvo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null, null);
			else if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null, null);
			else if (SubscriberIDvo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			// Any other exception, including a cast or server client failure, is wrapped as
			// SIGERR_0004 with the original message as detail.
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// Reached only when the try block completes. closingLog runs once on this path and once in
		// each catch.
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvDefaultFetAccounts", (new Integer(SubscriberIDvo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Returns the instance id from the most recent call on this facade, whether it succeeded or
	 * failed. It is null before any call.
	 */
	public String getInstanceId() {
		return instanceId;
	}
	/**
	 * Finalizes a credit note for an account and invoice. The server must answer with a Boolean as
	 * the first element.
	 */
	public boolean finalizeCreditNote(UserVo pUserVo, long accountId,long invoiceId, ActivityDateVo pTxnActivityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("finalizeCreditNote");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();

				lParameterList.add(pUserVo);
				lParameterList.add(new Long(accountId));
				lParameterList.add( new Long(invoiceId));
				lParameterList.add(pTxnActivityDateVo);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI( "finalizeCreditNote", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = (Object[])bizResult.getObject();
				if (lResult != null)
					result = (Boolean)lResult[0];
				// Covers both a null result array and a null first element from the server,
				// reported as SIGERR_0002 for field "boolean".
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "finalizeCreditNote", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result.booleanValue();
	}
	/**
	 * Deletes a credit note, and creditReasonCode must be non-null. Unlike the other methods, a
	 * false result from validateUserVo is reported here as SIGERR_0002 for field "boolean".
	 */
	public boolean deleteCreditNote(UserVo pUserVo, long accountId,long invoiceId, String creditReasonCode, ActivityDateVo pTxnActivityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("deleteCreditNote");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				if (creditReasonCode != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(new Long(accountId));
					lParameterList.add( new Long(invoiceId));
					lParameterList.add(creditReasonCode);
					lParameterList.add(pTxnActivityDateVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new java.sql.Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI( "deleteCreditNote", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = (Object[])bizResult.getObject();
					// If the server returns a null array, result stays null and no error code is
					// set.
					if (lResult != null )
						result = (Boolean)lResult[0];
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "creditReasonCode";
				}
			} else {
				// Reached when validateUserVo returns false instead of throwing.
				mErrorCode = "SIGERR_0002";
				pFieldName = "boolean";
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "deleteCreditNote", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result.booleanValue();
	}
	/**
	 * Lists adjustments for an account between two dates. Both dates must be non-null and the
	 * invoice status must pass validateInvoiceStatus. The dates are passed through as given, with
	 * no check of their order.
	 */
	public AdjustmentInfoVo[] retvAdjustmentList(UserVo pUserVo, long accountId,Date startDate, Date endDate, String invoiceStatus) throws SigException {
		AdjustmentInfoVo[] result = (AdjustmentInfoVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvAdjustmentList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				if (startDate != null)
				{
				if (endDate != null) {
					// If validateInvoiceStatus returns false without throwing, no error code is
					// set and the method ends on the success path with a null result.
					if (validateInvoiceStatus(invoiceStatus)) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);
						lParameterList.add(new Long(accountId));
						lParameterList.add(startDate);
						lParameterList.add(endDate);
						lParameterList.add(invoiceStatus);
						loggerProfile.setStage("Calling SIG Server");
						endTime = new java.sql.Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

					startTime = new java.sql.Timestamp(System.currentTimeMillis());

						SigReturnVo bizResult = (SigReturnVo)SIGServerClient
								.getInstance().invokeAPI(
										"retvAdjustmentList", lParameterList, null);
						instanceId = bizResult.getInstanceId();
						Object[] lResult = (Object[])bizResult.getObject();
						// A null or empty server array yields null, not an empty array, so callers
						// must check for null.
						if ( (lResult != null) && (lResult.length > 0)) {
							int lLength = lResult.length;
							// The elements are copied one by one because the server result is an
							// Object[], which cannot be cast directly to AdjustmentInfoVo[]. An
							// element of the wrong type fails its cast and becomes SIGERR_0004.
							result = new AdjustmentInfoVo[lLength];
							for (int i = 0; i < lLength; i++)
							{
								result[i] = (AdjustmentInfoVo)lResult[i];
							}
						}
					}
				} else {
					// The end date is checked only inside the start date check, so with both dates
					// null the error names StartDate.
					mErrorCode = "SIGERR_0000";
					pFieldName = "EndDate";
				}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "StartDate";
				}
			}
			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// accountId is a primitive, so it is logged in both branches whether or not the user
			// is present.
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvAdjustmentList", String.valueOf(accountId), "accountId", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Lists credit reasons, and only the user is sent. Null or empty server data gives null.
	 */
	public CreditReasonInfoVo[] retvCreditReasonList(UserVo pUserVo)
			throws SigException {
		CreditReasonInfoVo[] result = (CreditReasonInfoVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvCreditReasonList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI(
								"retvCreditReasonList", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = (Object[])bizResult.getObject();
				if ( (lResult != null) && (lResult.length > 0)) {
					int lLength = lResult.length;
					// Same element-wise copy as in retvAdjustmentList, since the server returns a
					// plain Object[].
					result = new CreditReasonInfoVo[lLength];
					for (int i = 0; i < lLength; i++)
					{
						result[i] = (CreditReasonInfoVo)lResult[i];
					}
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvCreditReasonList", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	/**
	 * Lists charge types, with the same request shape and null-on-empty rule as
	 * retvCreditReasonList.
	 */
	public GenericCodesVo[] retvChargeTypesList( UserVo pUserVo) throws SigException {
		GenericCodesVo[] result = (GenericCodesVo[])null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvChargeTypesList");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());


			if (validateUserVo(pUserVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put((new StringBuffer().append(profileClientInfoSeq)).toString(),loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new java.sql.Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI(
								"retvChargeTypesList", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = (Object[])bizResult.getObject();
				if ( (lResult != null) && (lResult.length > 0)) {
					int lLength = lResult.length;
					// Built at the server array's length so each element keeps its position. A
					// non-GenericCodesVo element fails the cast and becomes SIGERR_0004.
					result = new GenericCodesVo[lLength];
					for (int i = 0; i < lLength; i++)
					{
						result[i] = (GenericCodesVo)lResult[i];
					}
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode
						.getInstance().getDescription(mErrorCode,
								pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (pUserVo == null)
				LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, e.getErrCode(), e.getMsg() ,null, null);
			else
				LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, e.getErrCode(), e.getMsg() , pUserVo.getUsername(), pUserVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvChargeTypesList", null, null, "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
}

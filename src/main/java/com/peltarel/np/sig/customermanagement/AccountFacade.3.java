package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.LastBillInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubrMsisdnIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Client-side facade for account calls to the SIG server. Each public method resets the per-call
 * fields below, writes stage timings to the log4j MDC, calls the server through SIGServerClient,
 * and writes one audit entry per call through LogManager under the name "Account Facade".
 */
public class AccountFacade {
	/**
	 * These fields hold the state of the call in progress, and every public method overwrites them
	 * at entry, so one instance carries one call's state at a time.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	
	public SubrMsisdnIdVo [] retvSubscribersByAccount(UserVo userVo, AccountIdVo accountIdVo)
	throws SigException {
		SubrMsisdnIdVo [] result = null;
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvSubscribersByAccount");
			loggerProfile.setStage("Call received");
			// The MDC key is the sequence number as text, so this "Call received" stage goes under
			// key "5001" and the later "Calling SIG Server" stage under "5002". Resetting the
			// sequence to 5001 at the start of each call makes every call overwrite the same two
			// keys instead of adding new ones.
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					// This records the time from call receipt to the server call. startTime is
					// then taken again so that any later measurement covers only the server round
					// trip.
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubscribersByAccount",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] objRet = bizResult.getObject();
					// A null or empty server result leaves result null, not a zero-length array.
					// Callers must handle null.
					if (objRet != null && objRet.length > 0) {
						int lLength = objRet.length;
						result = new SubrMsisdnIdVo [lLength];
						for (int i = 0 ; i < lLength ; i++) {
							// Each element must be a SubrMsisdnIdVo. Any other type raises
							// ClassCastException, which is reported as SIGERR_0004.
							result[i] = (SubrMsisdnIdVo) objRet[i];
						}
					}
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdvo";
				}
			}
			// The exception is raised only when both the error code and the field name were set
			// during this call. Here only the null-account branch sets both, and both fields are
			// cleared at method entry so a previous call cannot trigger it.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvSubscribersByAccount", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


	public LastBillInfoVo retvLastBillInfo(UserVo userVo, AccountIdVo accountIdVo) throws SigException {
		LastBillInfoVo result = null;		
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvLastBillInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvLastBillInfo",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = bizResult.getObject();
					// Only the first element is used. A null or empty server result fails here and
					// is reported as SIGERR_0004.
					result = (LastBillInfoVo) lResult[0];
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdIDvo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvLastBillInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	
	public FetAccountInfoVo retvFetAccountInfo(UserVo userVo, AccountIdVo accountIdVo) throws SigException {
		FetAccountInfoVo result = null;
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvFetAccountInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo))	{
				if (accountIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new  Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvFetAccountInfo",lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = bizResult.getObject();
					// Only the first element is used. A null or empty server result is reported as
					// SIGERR_0004.
					result = (FetAccountInfoVo) lResult[0];
					return result;
				}
				else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIDvo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (accountIdVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", null, "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "retvFetAccountInfo", new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	
	public boolean updFetAccountInfo(UserVo userVo, FetAccountInfoVo fetAccountInfoVo, ActivityVo activityVo, ActivityDateVo activityDateVo) throws SigException {
		Boolean result = null;
		// auditId starts empty. If a failure occurs before it is built, the audit entries below
		// carry the empty string.
		String auditId = "";
		mErrorCode = null ;
		pFieldName = null;
		try	{
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updFetAccountInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateFetAccountInfoVo(fetAccountInfoVo) && validateActivityVo(activityVo) && validateActivityDateVo(activityDateVo))	{
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(fetAccountInfoVo);
				lParameterList.add(activityVo);
				lParameterList.add(activityDateVo);
				// The server receives these keys as call metadata, alongside the positional
				// parameter list.
				Hashtable lHash = null;
				lHash = new Hashtable();
				lHash.put("User Name", userVo.getUsername());
				lHash.put("ChannelId", userVo.getChannelId());
				// ActivityDate is added only when present, because Hashtable rejects null values.
				if (activityDateVo != null && activityDateVo.getActivityDate() != null)
					lHash.put("ActivityDate", activityDateVo.getActivityDate());
				// A missing account, BEN or PCN id is written as "-1" in both the metadata and the
				// audit id. The audit id takes the form "|account|ben|pcn|": for example, account
				// 12, no BEN and PCN 7 give "|12|-1|7|".
				if (fetAccountInfoVo.getAccountInfoVo() != null && fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() !=null) {
					lHash.put("AccountId", new Integer(fetAccountInfoVo.getAccountInfoVo().getAccountIdVo().getAccountId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getAccountInfoVo().getAccountIdVo().getAccountId()).toString();
				}
				else {
					lHash.put("AccountId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				if (fetAccountInfoVo.getBenInfoVo() != null && fetAccountInfoVo.getBenInfoVo().getBenIdVo() !=null ) {
					lHash.put("BenId", new Integer(fetAccountInfoVo.getBenInfoVo().getBenIdVo().getBenId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getBenInfoVo().getBenIdVo().getBenId()).toString();
				}
				else {
					lHash.put("BenId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				if (fetAccountInfoVo.getPcnInfoVo() != null && fetAccountInfoVo.getPcnInfoVo().getPcnIdVo() !=null) {
					lHash.put("PcnId", new Integer(fetAccountInfoVo.getPcnInfoVo().getPcnIdVo().getPcnId()).toString());
					auditId = new StringBuffer().append(auditId).append("|").append(fetAccountInfoVo.getPcnInfoVo().getPcnIdVo().getPcnId()).toString();
				}
				else {
					lHash.put("PcnId", "-1");
					auditId = new StringBuffer().append(auditId).append("|-1").toString();
				}
				auditId = new StringBuffer().append(auditId).append("|").toString();
				loggerProfile.setStage("Calling SIG Server");
				endTime = new  Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// The update is sent under the API name "TKUPACCT", not under the method name as
				// in the read calls.
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPACCT",lParameterList, lHash);
				instanceId = bizResult.getInstanceId();
				Object [] lResult = bizResult.getObject();
				// With a null server result, result stays null, which is handled as a deferred
				// request after the catch blocks.
				if (lResult != null)
					result = (Boolean) lResult[0];
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		}
		catch (SigException e)	{
			closingLog();
			instanceId = e.getInstanceId();
			// The audit id is logged only when an account id was present. Otherwise null is sent,
			// even though auditId may hold "-1" placeholders.
			if (userVo == null && (fetAccountInfoVo == null || fetAccountInfoVo.getAccountInfoVo() == null || fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() == null)) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", null, "ACCBENPCN", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (userVo == null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", e.getErrCode(), e.getMsg(), null, null);
			}
			else if (fetAccountInfoVo != null && fetAccountInfoVo.getAccountInfoVo() != null && fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() != null) {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			else {
				com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", null, "ACCBENPCN", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch (Exception e)	{
			closingLog();
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		// A null result counts as success: it returns true and is audited with "FUTURE_REQUEST" in
		// place of the audit id. A Boolean from the server is returned as given, including false,
		// which is still audited as SUCCESS.
		if (result != null) {
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", auditId, "ACCBENPCN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result.booleanValue();
		}
		else {
			com.peltarel.np.sig.utility.LogManager.getInstance("Account Facade").info(instanceId, "updFetAccountInfo", "FUTURE_REQUEST", "ACCBENPCN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

}

/*
 * Exposes three reference-data calls. Each one validates the caller's UserVo and reference type,
 * packs the inputs into an ArrayList and sends them by API name through SIGServerClient.invokeAPI.
 * It then takes the first element of the returned object array as the answer. The validation
 * helpers report failure by setting the shared mErrorCode and pFieldName fields, which each public
 * method clears at entry and later turns into a SigException. Timing stages go into the log4j MDC
 * under consecutive integer keys, written by startLog, serverCallLog and closeLog in that order,
 * and closeLog flushes them to SIGProfile. Each path out of a public method writes one LogManager
 * line with either the error code or "00000".
 */
package com.peltarel.np.sig.referencedatamanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Keeps per-call state in instance fields that each public method resets at its start, so an
 * instance tracks one call at a time. The string constants are the reference types that
 * validateReferenceType accepts, compared without regard to case.
 */
public class ReferenceDataFacade {
    /**
     * Accepted only by refreshReferenceData; getReferenceData and getReferenceDataByFilter reject
     * it with SIGERR_0017.
     */
    public static final String REFERENCETYPE_ALL = "REFERENCETYPE_ALL";
    public static final String AR_CHARGE_CODE = "AR_CHARGE_CODE";
    public static final String AR_CHARGE_TYPE = "AR_CHARGE_TYPE";
    public static final String AR_CREDIT_REASON = "AR_CREDIT_REASON";
    public static final String AR_CREDIT_REVERSAL_REASON = "AR_CREDIT_REVERSAL_REASON";
    public static final String AR_REFUND_METHOD = "AR_REFUND_METHOD";
    public static final String AR_REFUND_PAYMENT_REASON = "AR_REFUND_PAYMENT_REASON";
    public static final String AR_REFUND_PAYMENT_REVERSAL_REASON = "AR_REFUND_PAYMENT_REVERSAL_REASON";
    public static final String AR_WRITEOFF_REASON = "AR_WRITEOFF_REASON";
    public static final String AR_WRITEOFF_REVERSAL_REASON = "AR_WRITEOFF_REVERSAL_REASON";
    public static final String BL_CHARGE_CODES = "BL_CHARGE_CODES";
    public static final String BL_CHARGE_TYPE = "BL_CHARGE_TYPE";
    public static final String BL_CYCLE = "BL_CYCLE";
    public static final String BL_PAYMENT_METHOD = "BL_PAYMENT_METHOD";
    public static final String BL_REVENUE_CODE = "BL_REVENUE_CODE";
    public static final String CM_NICE_RESOURCE_ACTIVITY_REASON = "CM_NICE_RESOURCE_ACTIVITY_REASON";
    public static final String CM_ACCOUNT_BALANCE_POLICY = "CM_ACCOUNT_BALANCE_POLICY";
    public static final String CM_BANK_ACCOUNT_TYPE = "CM_BANK_ACCOUNT_TYPE";
    public static final String CM_RESOURCE_POOL = "CM_RESOURCE_POOL";
    public static final String CM_RESOURCE_POOL_BY_POOL_TYPE = "CM_RESOURCE_POOL_BY_POOL_TYPE";
    public static final String CM_COUNTRY = "CM_COUNTRY";
    public static final String CM_ACTIVITY_REASON_BY_ACTIVITY = "CM_ACTIVITY_REASON_BY_ACTIVITY";
    public static final String CM_ACTIVITY = "CM_ACTIVITY";
    public static final String CM_CYCLE = "CM_CYCLE";
    public static final String CM_CYCLE_BY_CUSTOMER_TYPE = "CM_CYCLE_BY_CUSTOMER_TYPE";
    public static final String CM_CUSTOMER_TYPE = "CM_CUSTOMER_TYPE";
    public static final String CM_DEALER = "CM_DEALER";
    public static final String CM_FUTURE_ACTIVITY = "CM_FUTURE_ACTIVITY";
    public static final String CM_LANGUAGES = "CM_LANGUAGES";
    public static final String CM_MANUAL_MEMO_TYPE = "CM_MANUAL_MEMO_TYPE";
    public static final String CM_MANUAL_MEMO_TYPE_BY_CATEGORY = "CM_MANUAL_MEMO_TYPE_BY_CATEGORY";
    public static final String CM_MEMO_TYPE = "CM_MEMO_TYPE";
    public static final String CM_MEMO_TYPE_BY_CATEGORY = "CM_MEMO_TYPE_BY_CATEGORY";
    public static final String CM_PAYMENT_CATEGORY = "CM_PAYMENT_CATEGORY";
    public static final String CM_PAYMENT_METHOD = "CM_PAYMENT_METHOD";
    public static final String CM_SERVICE_STATUS = "CM_SERVICE_STATUS";
    public static final String CM_SUBSCRIBER_STATUS = "CM_SUBSCRIBER_STATUS";
    public static final String CM_SUBSCRIBER_TYPE = "CM_SUBSCRIBER_TYPE";
    public static final String CM_WAIVE_REASON = "CM_WAIVE_REASON";
    public static final String CM_UPDATE_PARAMETER_ACTIVITY_REASON = "CM_UPDATE_PARAMETER_ACTIVITY_REASON";
    public static final String RT_EVENT_TYPE = "RT_EVENT_TYPE";
    public static final String URM_RESOURCE_POOL = "URM_RESOURCE_POOL";
    public static final String URM_RESOURCE_POOL_BY_POOL_TYPE = "URM_RESOURCE_POOL_BY_POOL_TYPE";
    public static final String URM_RESOURCE_TYPE = "URM_RESOURCE_TYPE";
    public static final String URM_RESOURCE_CATEGORY = "URM_RESOURCE_CATEGORY";
    public static final String CM_USERS = "CM_USERS";

    /**
     * Also accepted by validateReferenceType, where it is the last of the fixed types to be
     * checked.
     */
    public static final String AR_PAYMENT_SOURCE = "AR_PAYMENT_SOURCE";

    /**
     * Set from the server reply, or from the caught SigException on failure, and passed as the
     * first argument of each LogManager line.
     */
    private String instanceId = null;
    /**
     * Error code of the first failed check, left null on success; the post-call check throws only
     * when both this and pFieldName are non-null.
     */
    private String mErrorCode = null;
    /**
     * Field name passed with mErrorCode to ErrorCode.getDescription to build the exception
     * message, e.g. "referenceType" or "userId of UserVo".
     */
    private String pFieldName = null;
    /**
     * Start of the current timing stage, reset by startLog and again by serverCallLog so that
     * closeLog measures only the time since the server call began.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Highest MDC key written for the current call; startLog resets it to
     * PROFILE_CLIENT_INFO_START and each later stage adds one.
     */
    private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    /**
     * Reused across calls; startLog overwrites its API name, and each stage overwrites its stage
     * text before it is rendered into the MDC.
     */
    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

    /**
     * Returns the Hashtable for one reference type, or null when the server reply holds no
     * objects, a case that is still logged as SUCCESS.
     */
    public Hashtable getReferenceData(UserVo userVo, String referenceType)
            throws SigException {
        Hashtable result = null;

        mErrorCode = null;
        pFieldName = null;
        try {
            startLog("getReferenceData");
            // Short-circuit evaluation means that if the UserVo check fails, the reference type is
            // never checked, so only the first failure is reported.
            if (validateUserVo(userVo)
                    && validateReferenceType(referenceType, "getReferenceData")) {
                ArrayList lParameterList = new ArrayList();
                // The server reads the parameters by position: UserVo first, then the reference
                // type exactly as passed, with its case unchanged.
                lParameterList.add(userVo);
                lParameterList.add(referenceType);
                // Logged before invokeAPI so that the closing stage's elapsed time covers the
                // remote call.
                serverCallLog();

                SigReturnVo lBizResult = SIGServerClient.getInstance()
                        .invokeAPI("getReferenceData", lParameterList, null);
                instanceId = lBizResult.getInstanceId();
                Object[] objRet = lBizResult.getObject();
                if (objRet != null && objRet.length > 0) {
                    // The first element is cast to Hashtable; a reply of another type raises
                    // ClassCastException, which the generic catch reports as SIGERR_0004.
                    result = (Hashtable) objRet[0];

                }
            }

            // Reached both after a failed validation and after a successful call. Every validator
            // sets both fields when it returns false, so a failed check always throws here.
            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(
                        mErrorCode, pFieldName), mErrorCode);
            }

        } catch (SigException e) {
            // closeLog runs first on every exit path so the profile stages are flushed once per
            // call, failures included.
            closeLog();
            // Replaces any instance id taken from the server reply with the one carried by the
            // exception.
            instanceId = e.getInstanceId();
            // The UserVo can be null here because a null UserVo fails validation into this branch;
            // in that case the user fields are logged as null.
            if (userVo == null) {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "getReferenceData", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(), null, null);
            } else {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "getReferenceData", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(),
                        userVo.getUsername(), userVo.getChannelId());
            }
            // Rethrown unchanged so the caller sees the original code, e.g. SIGERR_0000 for a
            // missing field.
            throw e;
        } catch (Exception e) {
            closeLog();
            // Any exception other than SigException, such as a ClassCastException on the reply, is
            // logged and rethrown as SIGERR_0004 with the original message as the detail.
            LogManager.getInstance("ReferenceDataFacade").info(
                    instanceId, "getReferenceData", referenceType,
                    "ReferenceType", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004",
                            e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription(
                    "SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        // Only reached when every check passed, so userVo is non-null for the username and channel
        // lookups below.
        closeLog();
        LogManager.getInstance("ReferenceDataFacade").info(
                instanceId, "getReferenceData", referenceType,
                "ReferenceType", "00000", "SUCCESS", userVo.getUsername(),
                userVo.getChannelId());
        return result;
    }

    /**
     * Works like getReferenceData but sends a third parameter and returns the first reply element
     * uncast, so the caller must know its type for each reference type.
     */
    public Object getReferenceDataByFilter(UserVo userVo,
            String referenceType, Object filterCriterion) throws SigException {
        Object result = null;
        mErrorCode = null;
        pFieldName = null;

        try {
            startLog("getReferenceDataByFilter");
            // Runs three checks in order: user, reference type, then filter. The filter must be a
            // String, so a null filter fails with SIGERR_0001 rather than SIGERR_0000.
            if (validateUserVo(userVo)
                    && validateReferenceType(referenceType,
                            "getReferenceDataByFilter")
                    && validateFilterCriterion(referenceType, filterCriterion)) {

                if (filterCriterion != null) {
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(userVo);
                    lParameterList.add(referenceType);
                    // The filter goes third in the parameter list, after the UserVo and the
                    // reference type.
                    lParameterList.add(filterCriterion);
                    serverCallLog();
                    SigReturnVo lBizResult = SIGServerClient
                            .getInstance()
                            .invokeAPI("getReferenceDataByFilter",
                                    lParameterList, null);
                    instanceId = lBizResult.getInstanceId();
                    Object[] objRet = lBizResult.getObject();
                    if (objRet != null && objRet.length > 0) {
                        // Returned as Object; the result stays null when the reply array is null
                        // or empty.
                        result = objRet[0];
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "filterCriterion";
                }

            }

            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(
                        mErrorCode, pFieldName), mErrorCode);
            }

        } catch (SigException e) {
            closeLog();
            instanceId = e.getInstanceId();
            if (userVo == null) {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "getReferenceDataByFilter", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(), null, null);
            } else {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "getReferenceDataByFilter", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(),
                        userVo.getUsername(), userVo.getChannelId());
            }
            throw e;
        } catch (Exception e) {
            closeLog();
            LogManager.getInstance("ReferenceDataFacade").info(
                    instanceId, "getReferenceDataByFilter", referenceType,
                    "ReferenceType", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004",
                            e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription(
                    "SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closeLog();
        LogManager.getInstance("ReferenceDataFacade").info(
                instanceId, "getReferenceDataByFilter", referenceType,
                "ReferenceType", "00000", "SUCCESS", userVo.getUsername(),
                userVo.getChannelId());
        return result;
    }


    /**
     * Asks the server to refresh one reference type, or all of them when REFERENCETYPE_ALL is
     * passed, and returns the Boolean the server sends back.
     */
    public boolean refreshReferenceData(UserVo userVo, String referenceType)
            throws SigException {
        Boolean result = null;
        mErrorCode = null;
        pFieldName = null;
        try {
            startLog("refreshReferenceData");
            // Passing this API name to validateReferenceType is what lets REFERENCETYPE_ALL
            // through here.
            if (validateUserVo(userVo)
                    && validateReferenceType(referenceType,
                            "refreshReferenceData")) {
                ArrayList lParameterList = new ArrayList();
                lParameterList.add(userVo);
                lParameterList.add(referenceType);
                serverCallLog();
                SigReturnVo lBizResult = SIGServerClient.getInstance()
                        .invokeAPI("refreshReferenceData", lParameterList, null);
                instanceId = lBizResult.getInstanceId();
                Object[] objRet = lBizResult.getObject();
                if (objRet != null && objRet.length > 0) {
                    result = (Boolean) objRet[0];
                } else {
                    // Unlike in the two fetch methods, an empty reply is an error here:
                    // SIGERR_0002 naming "boolean" is thrown by the check below.
                    mErrorCode = "SIGERR_0002";
                    pFieldName = "boolean";
                }

            }

            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(
                        mErrorCode, pFieldName), mErrorCode);
            }

        } catch (SigException e) {
            closeLog();
            instanceId = e.getInstanceId();
            if (userVo == null) {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "refreshReferenceData", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(), null, null);
            } else {
                LogManager.getInstance("ReferenceDataFacade").info(
                        instanceId, "refreshReferenceData", referenceType,
                        "ReferenceType", e.getErrCode(), e.getMsg(),
                        userVo.getUsername(), userVo.getChannelId());
            }
            throw e;
        } catch (Exception e) {
            closeLog();
            LogManager.getInstance("ReferenceDataFacade").info(
                    instanceId, "refreshReferenceData", referenceType,
                    "ReferenceType", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004",
                            e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription(
                    "SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closeLog();
        LogManager.getInstance("ReferenceDataFacade").info(
                instanceId, "refreshReferenceData", referenceType,
                "ReferenceType", "00000", "SUCCESS", userVo.getUsername(),
                userVo.getChannelId());
        return result;

    }


    /**
     * Checks username, password, channelId and userId in that order and records only the first
     * null. For example, a UserVo with a username but no password yields SIGERR_0000 with
     * "password of UserVo".
     */
    private boolean validateUserVo(UserVo pUserVo) {

        if (pUserVo != null) {
            if (pUserVo.getUsername() != null) {
                if (pUserVo.getPassword() != null) {
                    if (pUserVo.getChannelId() != null) {
                        if (pUserVo.getUserId() != null) {
                            return true;
                        } else {
                            pFieldName = "userId of UserVo";
                        }
                    } else {
                        pFieldName = "channelId of UserVo";
                    }
                } else {
                    pFieldName = "password of UserVo";
                }
            } else {
                pFieldName = "username of UserVo";
            }
        } else {
            pFieldName = "UserVo";
        }
        // Reached only from the failing branches, so every UserVo failure uses SIGERR_0000.
        mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Ignores referenceType; any String passes, including an empty one.
     */
    private boolean validateFilterCriterion(String referenceType,
            Object filterCriterion) {
        if (filterCriterion instanceof String) {
            return true;
        } else {
            mErrorCode = "SIGERR_0001";
            // The leading space is part of the field name handed to ErrorCode.getDescription.
            pFieldName = " String for filterCriterion";
            return false;
        }
    }

    /**
     * Compares refType against the type constants with equalsIgnoreCase, so "cm_country" passes;
     * the method returns at the first match.
     */
    private boolean validateReferenceType(String refType, String apiName) {
        if (refType != null && refType.length() > 0) {
            if (refType.equalsIgnoreCase(AR_CHARGE_CODE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_CHARGE_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_CREDIT_REASON)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_CREDIT_REVERSAL_REASON)) {
                return true;
            }

            if (refType.equalsIgnoreCase(AR_REFUND_METHOD)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_REFUND_PAYMENT_REASON)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_REFUND_PAYMENT_REVERSAL_REASON)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_WRITEOFF_REASON)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_WRITEOFF_REVERSAL_REASON)) {
                return true;
            }

            if (refType.equalsIgnoreCase(BL_CHARGE_CODES)) {
                return true;
            }
            if (refType.equalsIgnoreCase(BL_CHARGE_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(BL_CYCLE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(BL_PAYMENT_METHOD)) {
                return true;
            }
            if (refType.equalsIgnoreCase(BL_REVENUE_CODE)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_NICE_RESOURCE_ACTIVITY_REASON)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_ACCOUNT_BALANCE_POLICY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_BANK_ACCOUNT_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_RESOURCE_POOL)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_RESOURCE_POOL_BY_POOL_TYPE)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_COUNTRY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_ACTIVITY_REASON_BY_ACTIVITY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_ACTIVITY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_CYCLE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_CYCLE_BY_CUSTOMER_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_CUSTOMER_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_DEALER)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_FUTURE_ACTIVITY)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_LANGUAGES)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_MANUAL_MEMO_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_MANUAL_MEMO_TYPE_BY_CATEGORY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_MEMO_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_MEMO_TYPE_BY_CATEGORY)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_PAYMENT_CATEGORY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_PAYMENT_METHOD)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_SERVICE_STATUS)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_SUBSCRIBER_STATUS)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_SUBSCRIBER_TYPE)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_WAIVE_REASON)) {
                return true;
            }

            if (refType.equalsIgnoreCase(CM_UPDATE_PARAMETER_ACTIVITY_REASON)) {
                return true;
            }

            if (refType.equalsIgnoreCase(RT_EVENT_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(URM_RESOURCE_POOL)) {
                return true;
            }
            if (refType.equalsIgnoreCase(URM_RESOURCE_POOL_BY_POOL_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(URM_RESOURCE_TYPE)) {
                return true;
            }
            if (refType.equalsIgnoreCase(URM_RESOURCE_CATEGORY)) {
                return true;
            }
            if (refType.equalsIgnoreCase(CM_USERS)) {
                return true;
            }
            if (refType.equalsIgnoreCase(AR_PAYMENT_SOURCE)) {
                return true;
            }

            // REFERENCETYPE_ALL is checked last and only for refreshReferenceData; for example,
            // getReferenceData with "referenceType_all" falls through to SIGERR_0017.
            if ((apiName != null)
                    && (apiName.equalsIgnoreCase("refreshReferenceData"))
                    && (refType.equalsIgnoreCase(REFERENCETYPE_ALL))) {
                return true;
            }

            // A non-empty but unknown type gets SIGERR_0017, which is distinct from the
            // SIGERR_0000 used below for a null or empty type.
            mErrorCode = "SIGERR_0017";
            pFieldName = "referenceType";
        } else {
            mErrorCode = "SIGERR_0000";
            pFieldName = "referenceType";
        }

        return false;
    }

    /**
     * Joins the MDC entries from PROFILE_CLIENT_INFO_START up to the given key, with CRLF between
     * entries and none after the last, and passes the text to SIGProfile.profileInfo.
     */
    private void logClientProfile(int profileClientInfoSeq) {

        String logData = null;
        StringBuffer stringbuffer = new StringBuffer();
        SIGProfile sigProfile = SIGProfile.getInstance();

        // With start key s, a full call writes keys s, s+1 and s+2 and is logged as three lines. A
        // call that fails validation skips serverCallLog and gives two lines, s and s+1. Keys
        // above the current sequence left over from an earlier call are not read.
        for (int j = SIGLoggerProfile.PROFILE_CLIENT_INFO_START; j <= profileClientInfoSeq; j++) {
            // MDC keys are the decimal string of the sequence number; a missing key yields null,
            // which StringBuffer appends as the text "null".
            logData = (String) MDC.get(j + "");
            stringbuffer = stringbuffer.append(logData);
            if (j < profileClientInfoSeq) {
                stringbuffer = stringbuffer.append("\r\n");
            }
        }
        sigProfile.profileInfo(stringbuffer.toString());

        logData = null;
        stringbuffer = null;
        sigProfile = null;
    }

    /**
     * Must run first in each call because it restarts the key sequence, so this thread's MDC
     * entries from the previous call are overwritten from the start key onward.
     */
    private void startLog(String apiName) {

        profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;

        loggerProfile.setSIGAPIName(apiName);
        loggerProfile.setStage("Call received");

        MDC.put(profileClientInfoSeq + "",
                loggerProfile.toPeformaceLog(loggerProfile));

        // Starts the clock for the validation stage, which serverCallLog measures, or closeLog if
        // the call fails before reaching the server.
        startTime = new Timestamp(System.currentTimeMillis());
    }

    private void serverCallLog() {

        loggerProfile.setStage("Calling SIG Server");

        endTime = new Timestamp(System.currentTimeMillis());

        // Receives the end and start of the stage just finished, before that stage is rendered
        // into the next MDC key.
        loggerProfile.setSIGCumlativeTime(endTime, startTime);

        profileClientInfoSeq = profileClientInfoSeq + 1;
        MDC.put(profileClientInfoSeq + "",
                loggerProfile.toPeformaceLog(loggerProfile));

        // Restarted so that closeLog measures from this point, covering the remote call and the
        // handling of its reply.
        startTime = new Timestamp(System.currentTimeMillis());
    }

    /**
     * Called once per public call on each exit path; it adds the last stage and flushes all
     * collected entries.
     */
    private void closeLog() {
        loggerProfile.setStage("Returning To Caller");

        endTime = new Timestamp(System.currentTimeMillis());

        loggerProfile.setSIGCumlativeTime(endTime, startTime);

        profileClientInfoSeq = profileClientInfoSeq + 1;
        MDC.put(profileClientInfoSeq + "",
                loggerProfile.toPeformaceLog(loggerProfile));

        // Passes the current highest key so the flush covers every stage written for this call.
        logClientProfile(profileClientInfoSeq);
    }

}

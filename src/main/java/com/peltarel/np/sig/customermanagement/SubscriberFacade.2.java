package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ChairmanProfileVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PcnInfoVo;
import com.peltarel.np.sig.common.vo.PinPukDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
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
 * Each call keeps its state in instance fields (error code, field name, timestamps, stage
 * sequence, instance id), so calls on one instance must not overlap. Every public method resets
 * that state at its start.
 */
public class SubscriberFacade {

    private String instanceId = null;

    private String mErrorCode = null;

    private String pFieldName = null;

    private Timestamp startTime;

    private Timestamp endTime;

    /**
     * MDC key for the performance log. Each call resets it to 5001 and increments it before each
     * later stage. "Call received" is stored under "5001" and "Calling SIG Server" under "5002".
     */
    private int profileClientInfoSeq = 5001;

    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();


    /**
     * This method enables the retrieval of the payment method details of the
     * given MSISDN or Subscriber Id
     * 
     * @param SubscriberIdVo
     * @param MsisdnVo
     * @return PcnInfoVo
     */
    public PcnInfoVo retvPaymentMethod(UserVo userVo, MsisdnVo msisdn, SubscriberIdVo subscriberIdVo, boolean cancelledFlag, String pcnType) throws SigException {

        PcnInfoVo result = null;
        String logId = null;
        String logIdType = "SUBSCRIBERID";
        // These fields survive from the previous call. They must be cleared here, or the check at
        // the end of the try would throw this call with the old error.
        mErrorCode = null;
        pFieldName = null;

        try {

            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("retvPaymentMethod");
            loggerProfile.setStage("Call received");
            // The key is the sequence number as text, for example "5001". The value is the
            // performance-log line for the current stage.
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            // Marks the start of the "Call received" stage. The cumulative time recorded before
            // the server call is measured from here.
            startTime = new Timestamp(System.currentTimeMillis());

            // The gates run in order: PCN type, then user, then subscriber id or MSISDN. If any
            // returns false, the server is not called and result stays null. An exception is
            // raised below only when both mErrorCode and pFieldName are set by then.
            if (validatePCNType(pcnType))
                if (validateUserVo(userVo))
                    if (validateSubsIdMsisdnVo(subscriberIdVo, msisdn)) {
                        // Prepare the arraylist to hold the parameters
                        ArrayList lParameterList = new ArrayList();
                        // The list is positional. Keep the order userVo, msisdn, subscriberIdVo,
                        // cancelledFlag, pcnType, or the server receives values at the wrong
                        // index.
                        lParameterList.add(userVo);
                        lParameterList.add(msisdn);
                        lParameterList.add(subscriberIdVo);
                        // Boxed because the list holds objects only.
                        lParameterList.add(new Boolean(cancelledFlag));
                        lParameterList.add(pcnType);

                        // Validation passes, call the into the business tier to
                        // retreive the payment method details.
                        if (subscriberIdVo != null) {
                            logIdType = "SUBSCRIBERID";
                            // Appending the subscriber id turns it into text for the log, so 123
                            // becomes "123".
                            logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
                        }
                        else {
                            logIdType = "MSISDNID";
                            logId = msisdn.getMsisdn();
                        }

                        loggerProfile.setStage("Calling SIG Server");
                        // Records the time spent since "Call received". startTime is then reset,
                        // so the next stage measures only the server call.
                        endTime = new Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                        profileClientInfoSeq++;
                        MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());

                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvPaymentMethod", lParameterList, null);
                        // The instance id from the server is what the success log reports.
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                        // Only the first returned element is used. A null or empty array raises a
                        // runtime exception, and the general catch reports it as SIGERR_0004.
                        result = (PcnInfoVo) lResult[0];
                    }

            // Raised inside the try, so the SigException handler below logs it before it
            // propagates.
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            // The log uses the exception's instance id instead of one from a server result.
            instanceId = e.getInstanceId();
            // The user name and channel are logged only when a user was supplied.
            if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            // Any non-SigException failure is logged and rethrown as SIGERR_0004, carrying the
            // original message as the description argument.
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        // closingLog runs on every exit: in each catch before rethrowing, and here before the
        // success log.
        closingLog();

        // "00000" with "SUCCESS" is the success entry. It is also written when a gate returned
        // false without setting both error fields, and then result is null.
        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;

    }


    /**
     * This method enables the retrieval of the PIN/PUK details of the given
     * MSISDN
     * 
     * @param MsisdnVo
     * @return PinPukDetailsVo
     */
    public PinPukDetailsVo retvPinPukDetails(UserVo userVo, MsisdnVo msisdnVo) throws SigException {
        // Same flow as retvPaymentMethod, but only an MSISDN is accepted and the log id type is
        // always "MSISDN ID".
        PinPukDetailsVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("retvPinPukDetails");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (validateMsisdnVo(msisdnVo)) {
                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    // Positional server arguments: userVo, then msisdnVo.
                    lParameterList.add(userVo);
                    lParameterList.add(msisdnVo);

                    // Validation passes, call the into the business tier to
                    // retreive the PIN/PUK details.
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvPinPukDetails", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    result = (PinPukDetailsVo) lResult[0];
                }
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            // Each combination of null arguments gets its own log call, so no getter is called on
            // a null argument while logging a SigException.
            if (userVo == null && msisdnVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", null, "MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
            else if (msisdnVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", null, "MSISDN ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", "00000", "SUCCESS", userVo.getUsername(),
                userVo.getChannelId());

        return result;
    }

    /**
     * This method enable the caller to retrieve one or more parameters
     * configured for a subscriber. The parameters configured against a
     * subscriber can be retrieved using the SubscriberId or MSISDN.
     * 
     * @param MsisdnVo
     * @param SubscriberIdVo
     * @param boolean
     * @param String[]
     * @return ParameterInfoVo[]
     */
    public ParameterInfoVo[] retvSubscriberParameter(UserVo userVo, MsisdnVo msisdnVo, SubscriberIdVo subscriberIdVo, boolean cancelledFlag, String[] parameterName)
            throws SigException {

        // Result stays null, not an empty array, when validation stops the call or the server
        // returns nothing.
        ParameterInfoVo[] result = (ParameterInfoVo[]) null;
        String logId = null;
        String logIdType = "SUBSCRIBERID";
        mErrorCode = null;
        pFieldName = null;

        try {

            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("retvSubscriberParameter");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (validateSubsIdMsisdnVo(subscriberIdVo, msisdnVo)) {

                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(userVo);
                    lParameterList.add(msisdnVo);
                    lParameterList.add(subscriberIdVo);
                    lParameterList.add(new Boolean(cancelledFlag));
                    // The name array is passed as a single list entry, not one entry per name.
                    lParameterList.add(parameterName);

                    // Validation passes, call the into the business tier to
                    // retreive the subscriber parameter details
                    if (subscriberIdVo != null) {
                        logIdType = "SUBSCRIBERID";
                        logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
                    }
                    else {
                        logIdType = "MSISDNID";
                        logId = msisdnVo.getMsisdn();
                    }

                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubscriberParameter", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] objRet = bizResult.getObject();
                    // A null or empty server array leaves result null. Elements are copied one by
                    // one because an Object[] cannot be cast to ParameterInfoVo[].
                    if (objRet != null && objRet.length > 0) {
                        result = new ParameterInfoVo[objRet.length];
                        for (int i = 0; i < objRet.length; i++) {
                            result[i] = (ParameterInfoVo) objRet[i];
                        }
                    }
                }

            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;
    }

    /**
     * This method is enable the retrieval of chairman information.
     * 
     * @param SubscriberIdVo
     * @return ChairmanProfileVo
     */
    public ChairmanProfileVo retvChairmanInfo(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException {
        // Only a subscriber id is accepted. A null one is reported as SIGERR_0000 for field
        // "SubscriberId" after the user check passes.
        ChairmanProfileVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("retvChairmanInfo");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (subscriberIdVo != null) {

                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(userVo);
                    lParameterList.add(subscriberIdVo);

                    // Validation passes, call the into the business tier to
                    // retreive the chairman's information.
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvChairmanInfo", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    result = (ChairmanProfileVo) lResult[0];

                }
                else {
                    // These two fields feed the throw below, which turns them into a SigException
                    // handled by the catch.
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "SubscriberId";
                }
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null && subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), null, null);
            else if (subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
                userVo.getUsername(), userVo.getChannelId());

        return result;
    }


    /**
     * This method enables the retrieval of all the FET account information
     * linked to subscriber.
     * 
     * @param SubscriberIdVo
     * @return FetAccountInfoVo
     */
    public FetAccountInfoVo retvFetAccountInfo(UserVo userVo, SubscriberIdVo subscriberIdVo, String pcnType, boolean cancelledFlag) throws SigException {
        // Requires a PCN type, a user and a subscriber id, checked in that order. A null
        // subscriber id is reported as SIGERR_0000 for "SubscriberId".
        FetAccountInfoVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("retvFetAccountInfo");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validatePCNType(pcnType))
                if (validateUserVo(userVo))
                    if (subscriberIdVo != null) {

                        // Prepare the arraylist to hold the parameters
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        // The order here is pcnType then cancelledFlag, the reverse of
                        // retvPaymentMethod. Each server API expects its own positions.
                        lParameterList.add(pcnType);
                        lParameterList.add(new Boolean(cancelledFlag));

                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                        profileClientInfoSeq++;
                        MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());

                        // Validation passes, call the into the business tier
                        // to retreive the FET account information.
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvFetAccountBySubscriber", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                        // Only the first returned element is used. An empty or null array ends in
                        // the general catch as SIGERR_0004.
                        result = (FetAccountInfoVo) lResult[0];
                    }
                    else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "SubscriberId";
                    }

            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            // Null arguments are branched on so that logging a SigException never calls a getter
            // on null.
            if (userVo == null && subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), null, null);
            else if (subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
                userVo.getUsername(), userVo.getChannelId());

        return result;
    }


}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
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
 * Validates a friends-and-family request, passes it to the SIG server by API code, and writes
 * stage timings to the log MDC. Call state such as the error code, field name, timings and
 * instance id is kept in fields and reset at the start of each call.
 */
public class SubscriberServiceDetailFacade {
    private String instanceId = null;
    private String mErrorCode = null;
    private String pFieldName = null;
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * MDC key for the performance log. Each call writes "Call received" under 5001 and "Calling
     * SIG Server" under 5002.
     */
    private int profileClientInfoSeq = 5001;
    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
    private RulesValidationStatusVo rulesValidationStatusVo = null;

    /**
     * Add Friend Family Offer .
     *
     * <p>
     * The OfferId and the DnNumber to be added for Friends and family offer are
     * to be passed in the parameters.
     *
     * @param userVo
     *                contains user information.
     * @param subscriberIdVo
     *                contains SubscriberId.
     * @param addAgreementOffers
     *                contains Agreement OfferId and SubscriberNumber along with
     *                other details.
     * @param activity
     *                contains Activity ID.
     * @param activityDate
     *                contains Activity Date.
     * @return boolean contains status of FnF Offer Addition.
     * @exception com.peltarel.np.sig.common.exception.SigException
     */
    public boolean addFriendFamilyOffer(final UserVo userVo, final SubscriberIdVo subscriberIdVo, final AgreementOffersVo addAgreementOffers, final ActivityVo activity,
            ActivityDateVo activityDate) throws SigException {
        Boolean result = null;
        Object[] resultObjects;

        // Cleared first so that an error code left over from an earlier call is not thrown again
        // by the check after validation.
        mErrorCode = null;
        pFieldName = null;
        try {

            // Reset on every call so the MDC keys stay at 5001 and 5002 instead of rising across
            // calls.
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("addFriendFamilyOffer");
            loggerProfile.setStage("Call received");
            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            ArrayList parameterList;
            String strFnFParamName = SIGServerClient.getInstance().FNF_SERVICENBR_PARAM;
            // The friends-and-family parameter name must be configured. If it is null or empty,
            // SIGERR_0109 is thrown before any input is checked.
            if (SIGServerClient.getInstance().FNF_SERVICENBR_PARAM != null && !SIGServerClient.getInstance().FNF_SERVICENBR_PARAM.equals("")) {

                if (validateUserVo(userVo)) {
                    if (subscriberIdVo != null) {
                        if (addAgreementOffers != null && addAgreementOffers.getSrvAgrInfoVo() != null) {
                            // Exactly one offer is accepted. An empty array or two or more offers
                            // give SIGERR_0008.
                            if (addAgreementOffers.getSrvAgrInfoVo().length == 1) {
                                if (validateSoc(addAgreementOffers)) {
                                    if (addAgreementOffers.getParameterInfoVo() != null) {
                                        if (validateFnFParam(addAgreementOffers.getParameterInfoVo(), strFnFParamName)

                                                && validateActivityVo(activity) && validateActivityDateVo(activityDate)) {

                                            // parameterList<UserVo>
                                            // parameterList<SubscriberIdVo>
                                            // parameterList<AgreementOffersVo>
                                            // parameterList<Activity>
                                            // parameterList<ActivityDateVo>
                                            parameterList = new ArrayList();
                                            // The server reads these by position, so the order
                                            // must stay user, subscriber, offers, activity, date.
                                            parameterList.add(userVo);
                                            parameterList.add(subscriberIdVo);
                                            parameterList.add(addAgreementOffers);
                                            parameterList.add(activity);
                                            activityDate = null;
                                            parameterList.add(activityDate);

                                            // Hashtable to store OfferId, FnF
                                            // ServiceNbr, ChannelId, Username
                                            // and Subscriber ID.
                                            Hashtable hash = new Hashtable();
                                            // Hashtable rejects null values. A null username or
                                            // channel id throws NullPointerException here, and the
                                            // generic catch reports it as SIGERR_0004.
                                            hash.put("UserName", userVo.getUsername());
                                            hash.put("ChannelId", userVo.getChannelId());
                                            if (activityDate != null && activityDate.getActivityDate() != null) {
                                            }

                                            // Concatenating with "" stores the subscriber id as a
                                            // String, e.g. 123 becomes "123".
                                            hash.put("SubscriberId", subscriberIdVo.getSubscriberId() + "");
                                            SrvAgrInfoVo[] srvAgrInfoVo;
                                            String offers;
                                            srvAgrInfoVo = addAgreementOffers.getSrvAgrInfoVo();
                                            // Index 0 is the only offer, because the length was
                                            // checked to be 1.
                                            offers = srvAgrInfoVo[0].getSoc();
                                            hash.put("OfferId", offers);

                                            String[] serviceNbr = null;
                                            ParameterInfoVo[] paramInfo = addAgreementOffers.getParameterInfoVo();
                                            // The first parameter whose name matches wins, and
                                            // later duplicates are ignored. If none matches,
                                            // serviceNbr stays null and the put below throws
                                            // NullPointerException, reported as SIGERR_0004.
                                            for (int i = 0; i < paramInfo.length; i++) {
                                                if (paramInfo[i].getName() != null && paramInfo[i].getName().equals(strFnFParamName)) {

                                                    serviceNbr = paramInfo[i].getValues();
                                                    break;
                                                }
                                            }
                                            hash.put("ServiceNbr", serviceNbr);
                                            loggerProfile.setStage("Calling SIG Server");
                                            // Closes the "Call received" stage, logs it under key
                                            // 5002 and restarts the clock, so the next timing
                                            // covers only the server call.
                                            endTime = new Timestamp(System.currentTimeMillis());
                                            loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                            profileClientInfoSeq = profileClientInfoSeq + 1;
                                            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
                                            startTime = new Timestamp(System.currentTimeMillis());

                                            final SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKADDFAF", parameterList, hash);
                                            instanceId = bizResult.getInstanceId();
                                            resultObjects = bizResult.getObject();

                                            if (resultObjects != null) {
                                                // A Boolean is the outcome. A
                                                // RulesValidationStatusVo means the server rules
                                                // rejected the request: it is kept in the field and
                                                // SIGERR_0009 is raised. Any other type leaves
                                                // result null and takes the future-request path. An
                                                // empty array throws an index error, reported as
                                                // SIGERR_0004.
                                                if (resultObjects[0] instanceof Boolean) {
                                                    result = (Boolean) resultObjects[0];

                                                } else if (resultObjects[0] instanceof RulesValidationStatusVo) {
                                                    rulesValidationStatusVo = (RulesValidationStatusVo) resultObjects[0];
                                                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0009", ""), "SIGERR_0009");
                                                }

                                            } else {
                                                // Set result as null in case of
                                                // Future request
                                                result = null;
                                            }
                                        }

                                    } else {
                                        mErrorCode = "SIGERR_0000";
                                        pFieldName = "ParameterInfoVo[] of AgreementOffersVo";
                                    }
                                } else {
                                    mErrorCode = "SIGERR_0000";
                                    pFieldName = "Soc";
                                }
                            } else {
                                mErrorCode = "SIGERR_0008";
                                pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            }
                        } else {
                            pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            mErrorCode = "SIGERR_0000";
                        }
                    } else {
                        pFieldName = "SubscriberIdvo";
                        mErrorCode = "SIGERR_0000";
                    }
                }
                // An exception is raised only when both the code and the field name are set. A
                // validator returning false without setting them leads to the null-result ending
                // below.
                if (mErrorCode != null && pFieldName != null) {
                    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
                }
            } else {
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0109", "FNF_PARAM_NAME"), "SIGERR_0109");
            }
        } catch (SigException e) {
            closingLog();
            // The instance id of the exception replaces any id taken from a server reply.
            instanceId = e.getInstanceId();
            if (userVo == null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo == null && subscriberIdVo != null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo != null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            }
            throw e;
        } catch (final Exception e) {
            closingLog();
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        // closingLog runs on every exit path, normal or exceptional, before the final log line.
        closingLog();
        // A null result means the server gave no immediate outcome (a future request). It is still
        // logged as success, with "FUTURE_REQUEST" in place of the subscriber id, and true is
        // returned.
        if (result != null) {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return result;
        } else {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return true;
        }
    }

    /**
     * Remove Friend Family Offer .
     *
     * <p>
     * The OfferId from which the DnNumber is to be removed is to be passed in
     * the parameters.
     *
     * @param userVo
     *                contains user information.
     * @param subscriberIdVo
     *                contains SubscriberId/MSISDN.
     * @param removeAgreementOffersVo
     *                contains OfferId and DnNumber to be removed from Friends
     *                and Family Offer.
     * @param activity
     *                contains Activity ID.
     * @param activityDate
     *                contains Activity Date.
     * @return boolean contains status of FriendFamilyOffer Removeal.
     * @exception com.peltarel.np.sig.common.exception.SigException
     */
    public boolean removeFriendFamilyOffer(final UserVo userVo, final SubscriberIdVo subscriberIdVo, final AgreementOffersVo removeAgreementOffersVo, final ActivityVo activity, ActivityDateVo activityDate)
            throws SigException {

        // Follows the same path as addFriendFamilyOffer under API code TKRMVFAF. No configured
        // parameter name is needed, and no ServiceNbr is sent.
        Boolean result = null;
        // Cleared so that a previous error code is not rethrown.
        mErrorCode = null;
        pFieldName = null;
        try {
            ArrayList parameterList;
            Object[] resultObjects;
            // Reset per call so the MDC keys stay at 5001 and 5002.
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("removeFriendFamilyOffer");
            loggerProfile.setStage("Call received");
            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            if (validateUserVo(userVo)) {
                if (subscriberIdVo != null) {
                    // Checked separately from its offer array so the error names
                    // "AgreementOffersVo" itself.
                    if (removeAgreementOffersVo != null) {
                        if (removeAgreementOffersVo.getSrvAgrInfoVo() != null) {
                            // Exactly one offer to remove. Zero or several give SIGERR_0008.
                            if (removeAgreementOffersVo.getSrvAgrInfoVo().length == 1) {
                                if (validateSoc(removeAgreementOffersVo)) {
                                    if (validateActivityVo(activity) && validateActivityDateVo(activityDate)) {
                                        // ParameterList
                                        // ParameterList<UserVo>
                                        // ParameterList<SubscriberIdVo>
                                        // ParameterList<AgreementOffersVo>
                                        // ParameterList<Activity>
                                        // ParameterList<ActivityDateVo>

                                        parameterList = new ArrayList();
                                        // Positional order that the server expects: user,
                                        // subscriber, offers, activity, date.
                                        parameterList.add(userVo);
                                        parameterList.add(subscriberIdVo);
                                        parameterList.add(removeAgreementOffersVo);
                                        parameterList.add(activity);
                                        activityDate = null;
                                        parameterList.add(activityDate);
                                        Hashtable hash = new Hashtable();
                                        // Hashtable rejects null values, so a null username or
                                        // channel id ends as SIGERR_0004.
                                        hash.put("UserName", userVo.getUsername());
                                        hash.put("ChannelId", userVo.getChannelId());
                                        if (activityDate != null && activityDate.getActivityDate() != null) {
                                        }

                                        hash.put("SubscriberId", subscriberIdVo.getSubscriberId() + "");
                                        SrvAgrInfoVo[] srvAgrInfoVo;
                                        int offerCount;
                                        String offers;
                                        srvAgrInfoVo = removeAgreementOffersVo.getSrvAgrInfoVo();
                                        offerCount = srvAgrInfoVo.length;
                                        // Only the single validated offer is sent as OfferId.
                                        offers = srvAgrInfoVo[0].getSoc();
                                        hash.put("OfferId", offers);
                                        loggerProfile.setStage("Calling SIG Server");
                                        // Ends the receive stage, logs it under key 5002 and
                                        // restarts timing for the server leg.
                                        endTime = new Timestamp(System.currentTimeMillis());
                                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                        profileClientInfoSeq = profileClientInfoSeq + 1;
                                        MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
                                        startTime = new Timestamp(System.currentTimeMillis());
                                        final SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKRMVFAF", parameterList, hash);
                                        instanceId = bizResult.getInstanceId();
                                        resultObjects = bizResult.getObject();

                                        // A null result array leaves result null, and the method
                                        // returns true through the future-request path.
                                        if (resultObjects != null) {

                                            result = (Boolean) resultObjects[0];
                                            if (resultObjects[0] instanceof Boolean) {
                                                result = (Boolean) resultObjects[0];

                                            } else if (resultObjects[0] instanceof RulesValidationStatusVo) {
                                                rulesValidationStatusVo = (RulesValidationStatusVo) resultObjects[0];
                                                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0009", ""), "SIGERR_0009");
                                            }
                                        }
                                    }
                                } else {
                                    mErrorCode = "SIGERR_0000";
                                    pFieldName = "Soc";
                                }
                            } else {
                                mErrorCode = "SIGERR_0008";
                                pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            }
                        } else {
                            mErrorCode = "SIGERR_0000";
                            pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                        }
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "AgreementOffersVo";
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "SubscriberIdvo";
                }
            }
            // Throws only when a failed check set both the code and the field name.
            if (mErrorCode != null && pFieldName != null) {

                throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
            }
        } catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo == null && subscriberIdVo != null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo != null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            }
            throw e;
        } catch (final Exception e) {
            closingLog();
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");

        }
        // Runs before the final log line on the normal path.
        closingLog();
        // A null result is treated as a future request: it is logged as success with
        // "FUTURE_REQUEST" and true is returned.
        if (result != null) {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return result;
        } else {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return true;
        }
    }
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.MDC;

/**
 * <p>Title: SIG</p>
 * <p>Description: SIG SubscriberServiceDetailFacade.java</p>
 *
 */

public class SubscriberServiceDetailFacade {
    private String instanceId = null;

    private String mErrorCode = null;

    private String pFieldName = null;

    private Timestamp startTime;

    private Timestamp endTime;

    private int profileClientInfoSeq = 5001;

    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

    /**
     * changePricePlan
     * @param userVo UserVo
     * @param subscriberId int
     * @param msisdnVo MsisdnVo
     * @param eidVo EIDVo
     * @param cidVo CIDVo
     * @param addAgreementOffers AgreementOffersVo
     * @param addContracts ContractInfoVo[]
     * @param removeAgreementOffers AgreementOffersVo
     * @param removeContracts ContractInfoVo[]
     * @param waiveFlag boolean
     * @param activity ActivityVo
     * @param activityDate ActivityDateVo
     * @return RulesValidationStatusVo
     * @throws SigException
     */
    private RulesValidationStatusVo changePricePlan(UserVo userVo, int subscriberId, MsisdnVo msisdnVo, EIDVo eidVo,
            CIDVo cidVo, AgreementOffersVo addAgreementOffers, ContractInfoVo[] addContracts,
            AgreementOffersVo removeAgreementOffers, ContractInfoVo[] removeContracts, boolean waiveFlag,
            ActivityVo activity, ActivityDateVo activityDate) throws SigException {
        RulesValidationStatusVo result = null;

        String logId = null;
        // These defaults are what gets logged when the call fails before an identifier is chosen:
        // logId stays null and the type reads SUBSCRIBERID.
        String logIdType = "SUBSCRIBERID";
        // Both failure fields are instance state, so they are cleared at the start of each call so
        // that a failure left over from an earlier call is not raised again here.
        mErrorCode = null;
        pFieldName = null;

        try {
            // -----------------for performance---------------------
            profileClientInfoSeq = 5001;
            loggerProfile.setSIGAPIName("changePricePlan");
            loggerProfile.setStage("Call received");
            MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            // ---------------------------------------------------------

            if (!validateUserVo(userVo) || !validateMultipleResourceIds(msisdnVo, eidVo, cidVo, subscriberId)) {
            } else if (!validateAddAgreementOffers(addAgreementOffers) || !validateRemAgreementOffers(removeAgreementOffers)) {
            } else if (addContracts != null && !validateAddContractInfo(addContracts, true)) {
            } else if (removeContracts != null && !validateRemoveContractInfoVo(removeContracts)) {
            } else {

                // The list is positional: its order is the argument order sent to the server,
                // matching this method's parameter order.
                ArrayList<Object> lParameterList = new ArrayList<Object>();
                lParameterList.add(userVo);
                lParameterList.add(new Integer(subscriberId));
                lParameterList.add(msisdnVo);
                lParameterList.add(eidVo);
                lParameterList.add(cidVo);
                lParameterList.add(addAgreementOffers);
                lParameterList.add(addContracts);
                lParameterList.add(removeAgreementOffers);
                lParameterList.add(removeContracts);
                lParameterList.add(new Boolean(waiveFlag));
                lParameterList.add(activity);
                lParameterList.add(activityDate);

                // Hashtable throws NullPointerException on null values, so the username and
                // channel id must be non-null. A null here surfaces as SIGERR_0004 through the
                // generic catch.
                Hashtable<String, Object> lHash = new Hashtable<String, Object>();
                lHash.put("UserName", userVo.getUsername());
                lHash.put("ChannelId", userVo.getChannelId());

                    // ActivityDate is optional and is put only when present, because Hashtable
                    // cannot hold a null.
                    if (activityDate != null && activityDate.getActivityDate() != null) {
                     lHash.put("ActivityDate", activityDate.getActivityDate());
                    }

                int addOfferCount = 0;
                // Each vector holds at most one array, so the loops below over its size run zero
                // or one time.
                Vector vAddOffers = new Vector();
                if (addAgreementOffers != null) {
                    SrvAgrInfoVo[] addSrvAgrInfo = addAgreementOffers.getSrvAgrInfoVo();
                    // validateAddAgreementOffers has already rejected a null offer or a null
                    // SrvAgrInfoVo array, so this branch always runs and length is never read on
                    // null.
                    addOfferCount = addSrvAgrInfo.length;
                    vAddOffers.add(addSrvAgrInfo);
                }
                int removeOfferCount = 0;
                Vector vRemoveOffers = new Vector();
                if (removeAgreementOffers != null) {
                    // When removeAgreementOffers is present, validateRemAgreementOffers has
                    // already rejected a null SrvAgrInfoVo array.
                    SrvAgrInfoVo[] removeSrvAgrInfo = removeAgreementOffers.getSrvAgrInfoVo();
                    removeOfferCount = removeSrvAgrInfo.length;
                    vRemoveOffers.add(removeSrvAgrInfo);
                }

                System.out.println("No. of Add Offers = " + addOfferCount);
                System.out.println("No. of Remove Offers = " + removeOfferCount);

                int totalOfferCount = addOfferCount + removeOfferCount;
                // The array is sized to exactly add plus remove offers. Adds come first, then
                // removes. For example, two adds with socs A and B and one remove with soc C give
                // three entries: "A|ACADD", "B|ACADD", "C|ACRMV".
                String offers[] = new String[totalOfferCount];

                int arrOfferCount = 0;
                for (int j = 0; j < vAddOffers.size(); j++) {
                    SrvAgrInfoVo[] addOffersArr = (SrvAgrInfoVo[]) vAddOffers.elementAt(j);

                    for (int i = 0; i < addOffersArr.length; i++) {
                        offers[arrOfferCount] = addOffersArr[i].getSoc() + "|" + "ACADD";
                        ++arrOfferCount;
                    }
                }
                for (int j = 0; j < vRemoveOffers.size(); j++) {
                    SrvAgrInfoVo[] removeOffersArr = (SrvAgrInfoVo[]) vRemoveOffers.elementAt(j);
                    for (int i = 0; i < removeOffersArr.length; i++) {
                        offers[arrOfferCount] = removeOffersArr[i].getSoc() + "|" + "ACRMV";
                        ++arrOfferCount;
                    }
                }

                lHash.put("OfferIdAction", offers);

                // Only one identifier is sent, chosen in this priority: a positive subscriberId,
                // then EID, then CID, then MSISDN. Whichever value wins always goes under the
                // SubscriberId key. In the subscriberId branch MsisdnId is sent as "-1"; in the
                // EID and CID branches that key is sent as "-1" instead.
                if (subscriberId > 0) {
                    lHash.put("MsisdnId", "-1");
                    lHash.put("SubscriberId", new StringBuffer().append(subscriberId).toString());
                    logId = new StringBuffer().append(subscriberId).toString();
                    logIdType = "SUBSCRIBERID";
                } else if (eidVo != null) {
                    lHash.put("SubscriberId", new StringBuffer().append(eidVo.getEID()).toString());
                    lHash.put("EID", "-1");
                    logId = eidVo.getEID();
                    logIdType = "EID";
                } else if (cidVo != null) {
                    lHash.put("SubscriberId", new StringBuffer().append(cidVo.getCID()).toString());
                    lHash.put("CID", "-1");
                    logId = cidVo.getCID();
                    logIdType = "CID";
                } else {
                    // Last fallback: msisdnVo is dereferenced here without a null check.
                    lHash.put("SubscriberId", new StringBuffer().append(msisdnVo.getMsisdn()).toString());
                    logId = msisdnVo.getMsisdn();
                    logIdType = "MSISDNID";
                }

                loggerProfile.setStage("Calling SIG Server");
                endTime = new Timestamp(System.currentTimeMillis());
                loggerProfile.setSIGCumlativeTime(endTime, startTime);
                ++profileClientInfoSeq;
                MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
                // startTime restarts so that the next stage is timed from the server call rather
                // than from call receipt.
                startTime = new Timestamp(System.currentTimeMillis());

                // The first element of the returned object array is the validation status. If the
                // server returns no array, the method returns null.
                SigReturnVo bizResult  = SIGServerClient.getInstance().invokeAPI("TKCHGBPM", lParameterList, lHash);
                instanceId = bizResult.getInstanceId();
                Object[] lResult = bizResult.getObject();
                if (lResult != null) {
                    result = (RulesValidationStatusVo) lResult[0];
                }

            }

            // The validators record a failure in mErrorCode and pFieldName and return false,
            // leaving the branch above empty; this check turns that record into the exception. It
            // throws only when both fields are set, so a validator that returns false must set
            // both or the call ends with a null result and a SUCCESS log.
            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance()
                        .getDescription(mErrorCode, pFieldName), mErrorCode);
            }
        } catch (SigException e) {
            // -----------------for performance---------------------
            closingLog();
            // ---------------------------------------------------------
            instanceId = e.getInstanceId();

            // Fields from a missing userVo or msisdnVo are logged as null rather than
            // dereferenced. When only msisdnVo is missing, logId is also logged as null.
            if ((userVo == null) && (msisdnVo == null)) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 null,
                                 null);
            } else if (userVo == null) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(), null, null);
            } else if (msisdnVo == null) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", null, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 userVo.getUsername(),
                                 userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 userVo.getUsername(),
                                 userVo.getChannelId());
            }

            // The original SigException is rethrown so its error code reaches the caller
            // unchanged. Any other exception is wrapped as SIGERR_0004 below.
            throw e;
        } catch (Exception e) {
            // -----------------for performance---------------------
            closingLog();
            // ---------------------------------------------------------

            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
                    "changePricePlan", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                    userVo.getUsername(),
                    userVo.getChannelId());

            throw new SigException(ErrorCode.getInstance()
                        .getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }

        // ----------------for performance---------------
        closingLog();
        // --------------------------------------------------------------

        LogManager.getInstance("SubscriberServicedetailFacade")
                .info(instanceId, "changePricePlan", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;
    }

    /**
     * validateAddAgreementOffers
     * @param addAgreementOffers AgreementOffersVo
     * @return boolean
     */
    private boolean validateAddAgreementOffers(AgreementOffersVo addAgreementOffers) throws SigException {
        // Add offers are mandatory here, unlike remove offers. An empty array passes the loop but
        // fails the price plan check with SIGERR_0000.
        if (addAgreementOffers != null) {
            if (addAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0000";
                pFieldName = "SrvAgrInfoVo of addAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] addOffers = addAgreementOffers.getSrvAgrInfoVo();

            boolean havePricePlan = false;
            for (int i = 0; i < addOffers.length; i++) {
                // An empty soc is rejected as well as a null one. Validation stops at the first
                // bad offer.
                if (addOffers[i].getSoc() == null || "".equals(addOffers[i].getSoc())) {
                    // Throw exception soc is mandatory
                    // Throw exception soc of SrvAgrInfoVo of addAgreementOffers
                    // is invalid
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of addAgreementOffers";
                    return false;
                }

                if (!validateOfferTypeForchangePricePlan(addOffers[i].getServiceType())) {
                    // Throw exception ServiceType out of range.
                    mErrorCode = "SIGERR_0015";
                    // The field name is the numeric byte value. For example, a service type of 'X'
                    // is reported as "88".
                    pFieldName = Byte.toString(addOffers[i].getServiceType());
                    return false;
                }

                // At least one added offer must be a price plan ('P').
                if (addOffers[i].getServiceType() == 'P') {
                    havePricePlan = true;
                }
            }

            if (!havePricePlan) {
                // Throw exception addAgreementOffers need input Price plan.
                mErrorCode = "SIGERR_0000";
                pFieldName = "addAgreementOffers need input PricePlan.";
                return false;
            }
        } else {
            // Throw exception addAgreementOffers is mandatory
            mErrorCode = "SIGERR_0000";
            pFieldName = "addAgreementOffers is null.";
            return false;
        }

        return true;
    }

    /**
     * validateRemAgreementOffers
     * @param removeAgreementOffers AgreementOffersVo
     * @return boolean
     */
    private boolean validateRemAgreementOffers(AgreementOffersVo removeAgreementOffers) throws SigException {
        // Remove offers are optional. A null offer and an empty array both pass, and 'P' is
        // accepted here too.
        if (removeAgreementOffers != null) {
            if (removeAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0000";
                pFieldName = "SrvAgrInfoVo of removeAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] remOffers = removeAgreementOffers.getSrvAgrInfoVo();

            for (int i = 0; i < remOffers.length; i++) {
                if (remOffers[i].getSoc() == null || "".equals(remOffers[i].getSoc())) {
                    // Throw exception soc is mandatory
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of removeAgreementOffers";
                    return false;
                }

                if (!validateOfferTypeForchangePricePlan(remOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(remOffers[i].getServiceType());
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * At least one of add or remove must be given. Unlike the changePricePlan validators, soc is
     * only null-checked (an empty string passes), 'P' is not an accepted service type, and a null
     * SrvAgrInfoVo array is reported as SIGERR_0010.
     */
    private boolean validateSvcTypeAddOffers(int attachLevel,
                                             AgreementOffersVo addAgreementOffers,
                                             AgreementOffersVo removeAgreementOffers,
                                             SubscriberTypeVo subscriberTypeVo) throws SigException {
        if (addAgreementOffers == null && removeAgreementOffers == null) {
            // Throw exception addAgreementOffers or removeAgreementOffers is
            // mandatory
            mErrorCode = "SIGERR_0000";
            pFieldName = "addAgreementOffers or removeAgreementOffers";
            return false;
        }

        if (addAgreementOffers != null) {
            if (addAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0010";
                pFieldName = "SrvAgrInfoVo of addAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] addOffers = addAgreementOffers.getSrvAgrInfoVo();

            for (int i = 0; i < addOffers.length; i++) {
                if (addOffers[i].getSoc() == null) {
                    // Throw exception soc is mandatory
                    // Throw exception soc of SrvAgrInfoVo of addAgreementOffers
                    // is invalid
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of addAgreementOffers";
                    return false;
                }

                if (!validateOfferServiceType(addOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(addOffers[i].getServiceType());
                    return false;
                }
            }
        }

        if (removeAgreementOffers != null) {
            if (removeAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0010";
                pFieldName = "SrvAgrInfoVo of removeAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] removeOffers = removeAgreementOffers
                                          .getSrvAgrInfoVo();

            for (int i = 0; i < removeOffers.length; i++) {
                if (removeOffers[i].getSoc() == null) {
                    // Throw exception soc is mandatory
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of removeAgreementOffers";
                    return false;
                }

                if (!validateOfferServiceType(removeOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(removeOffers[i].getServiceType());
                    return false;
                }
            }
        }

        // The agreement id pairing rule applies only at attach levels 1 and 2, and only when both
        // add and remove offers are present.
        if (attachLevel == 1 || attachLevel == 2) {
            if (removeAgreementOffers != null && addAgreementOffers != null) {
                AgreementIdVo addAgreementIdVo = addAgreementOffers
                                                 .getAgreementIdVo();
                AgreementIdVo remAgreementIdVo = removeAgreementOffers
                                                 .getAgreementIdVo();
                // With neither agreement id given, a subscriber type is required instead.
                if (addAgreementIdVo == null && remAgreementIdVo == null) {
                    if (subscriberTypeVo == null
                        || subscriberTypeVo.getSubscriberType() == null) {
                        // Throw exception subscriberTypeVo is mandatory
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "subscriberTypeVo";
                        return false;
                    } else {
                        return true;
                    }
                } else if (addAgreementIdVo != null && remAgreementIdVo != null) {
                    if (addAgreementIdVo.getAgreementId() != remAgreementIdVo
                        .getAgreementId()) {
                        // Throw exception addAgreementId must be equal to
                        // removeAgreementId
                        mErrorCode = "SIGERR_0014";
                        pFieldName = "";
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // Throw exception addAgreementId must be equal to
                    // removeAgreementId
                    mErrorCode = "SIGERR_0014";
                    pFieldName = "";
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * validateDateFormat
     * @param strDate String
     * @return boolean
     */
    private boolean validateDateFormat(String strDate) {
        try {
            String dateFormat = "yyyy/MM/dd";
            SimpleDateFormat sdfInput = new SimpleDateFormat(dateFormat);
            // Non-lenient parsing rejects out-of-range fields such as month 13.
            sdfInput.setLenient(false);
            // A null date is accepted as valid.
            if (strDate != null) {
                // parse accepts single-digit fields and ignores trailing text, so the separator
                // positions and the exact length of 10 are checked after it succeeds.
                sdfInput.parse(strDate);
                // Reject strings whose separators or length do not match yyyy/MM/dd
                if (strDate.charAt(4) != '/') {
                    return false;
                }
                if (strDate.charAt(7) != '/') {
                    return false;
                }
                if (strDate.length() != 10) {
                    return false;
                }
                return true;
            } else {
                return true;
            }
        }
        // If input date string is not in Date format,
        // java.text.ParseException will be thrown.
        catch (ParseException pe) {
            return false;
        }
    }

    /**
     * validateOfferServiceType
     * @param serviceType byte
     * @return boolean
     */
    private boolean validateOfferServiceType(byte serviceType) {
        // 0 is accepted as an unset service type. 'P' is not accepted here;
        // validateOfferTypeForchangePricePlan below is the variant that allows it.
        if (serviceType == 'D' ||
            serviceType == 'L' ||
            serviceType == 'M' ||
            serviceType == 'R' ||
            serviceType == 'S' ||
            serviceType == 'T' ||
            serviceType == 'U' ||
            serviceType == 'V' ||
            serviceType == 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean validateOfferTypeForchangePricePlan(byte serviceType) {
        if (serviceType == 'D' ||
            serviceType == 'L' ||
            serviceType == 'M' ||
            serviceType == 'P' ||
            serviceType == 'R' ||
            serviceType == 'S' ||
            serviceType == 'T' ||
            serviceType == 'U' ||
            serviceType == 'V' ||
            serviceType == 0) {
            return true;
        } else {
            return false;
        }
    }

    // Checks that every offer's service type matches offerType (12 matches any type)
    private boolean matchOfferTypeInAgreementOffers(int offerType,
            AgreementOffersVo[] agreementOffersArr) {
        // A null array, an empty array, or an element with a null SrvAgrInfoVo array all count as
        // a match. Checking stops at the first element that fails, leaving its error in the
        // failure fields.
        boolean flag = true;

        if (agreementOffersArr != null) {
            for (int i = 0; i < agreementOffersArr.length; i++) {
                flag = matchOfferTypeInSrvAgrInfoVo(offerType,
                        agreementOffersArr[i].getSrvAgrInfoVo());
                if (!flag) {
                    return flag;
                }
            }
        }
        return flag;
    }

    // Maps each service type to its offer type and compares it with offerType (12 matches any type)
    private boolean matchOfferTypeInSrvAgrInfoVo(int offerType,
            SrvAgrInfoVo[] srvAgrInfoArr) {
        boolean flag = true;
        byte byteOfferType;
        int intOfferType;
        if (srvAgrInfoArr != null) {
            for (int i = 0; i < srvAgrInfoArr.length; i++) {
                byteOfferType = srvAgrInfoArr[i].getServiceType();
                // Service type to offer type mapping: P=1, R=2, L=3, T=4, D=5, V=6, S=7, M=8, U=9.
                // Any other byte, including the 0 that the validators above accept, maps to -1 and
                // is rejected.
                switch (byteOfferType) {
                case 'D':
                    intOfferType = 5;
                    break;
                case 'L':
                    intOfferType = 3;
                    break;
                case 'M':
                    intOfferType = 8;
                    break;
                case 'P':
                    intOfferType = 1;
                    break;
                case 'R':
                    intOfferType = 2;
                    break;
                case 'S':
                    intOfferType = 7;
                    break;
                case 'T':
                    intOfferType = 4;
                    break;
                case 'U':
                    intOfferType = 9;
                    break;
                case 'V':
                    intOfferType = 6;
                    break;
                default:
                    intOfferType = -1;
                    break;
                }
                // An invalid service type is rejected even when offerType is 12.
                if (intOfferType == -1) {
                    // Throw Exception. {Invalid Service Type
                    // in SrvAgrInfoVo[$i]
                    mErrorCode = "SIGERR_0001";
                    pFieldName = new StringBuffer("ServiceType of SrvAgrInfoVo[")
                                   .append(i)
                                   .append("]")
                                   .toString();
                    flag = false;
                    return flag;
                } else if (offerType == 12) {
                    flag = true;
                } else if (offerType != intOfferType) {
                    // Throw Exception. ServiceType in SrvAgrInfoVo[$i] is
                    // mismathing with offerType = $n
                    mErrorCode = "SIGERR_0001";
                    pFieldName = new StringBuffer("ServiceType of SrvAgrInfoVo[")
                                   .append(i)
                                   .append("] is mismathing with offerType = ")
                                   .append(offerType)
                                   .toString();
                    flag = false;
                    return flag;
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }
}

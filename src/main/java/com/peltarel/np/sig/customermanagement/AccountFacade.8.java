package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ChargeFinancialInfoVo;
import com.peltarel.np.sig.common.vo.ChargeInfoVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.FinancialActDtVo;
import com.peltarel.np.sig.common.vo.FinancialDataVo;
import com.peltarel.np.sig.common.vo.LastBillInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.PayChannelDescriptionInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.MDC;

/**
 * Facade over the SIG server for account queries. Each public method validates its arguments,
 * records timed stages in the log4j MDC, calls one server API and writes one LogManager entry for
 * the outcome. Error code, field name, instance id, timing and stage sequence are instance fields,
 * so every call overwrites the values left by the previous one.
 */
public class AccountFacade {
    
    private String instanceId = null;
    /**
     * Set by the validators together with pFieldName. A SigException is raised only when both are
     * non-null, so a validator that sets only mErrorCode does not by itself cause a failure.
     */
    private String mErrorCode = null;
    private String pFieldName = null;

    private java.sql.Timestamp startTime;
    private java.sql.Timestamp endTime;
   
    /**
     * MDC key of the latest performance entry. Each public method resets it to 5001 and increments
     * it before every later stage, so the keys run 5001, 5002, 5003 and so on.
     */
    private int profileClientInfoSeq=5001;
    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
    
    /**
     * Joins the performance entries stored in MDC under the keys 5001 up to
     * profileClientInfoSeq and writes them to the profile log.
     */
    private void logClientProfile(int profileClientInfoSeq){
        StringBuffer stringbuffer=new StringBuffer();
        SIGProfile sigProfile=SIGProfile.getInstance();
        
        for(int j=5001;j<=profileClientInfoSeq;j++){
            System.out.println("Profile Info level seq-->"+j);
            // A key with no MDC entry yields null, and StringBuffer appends it as the text "null".
            String profileStr = (String)MDC.get(j+"");
            stringbuffer = stringbuffer.append(profileStr);
            // The separator goes only between entries. For seq 5003 the result is three entries
            // joined by two "\r\n", with none trailing.
            if(j<profileClientInfoSeq)
                stringbuffer = stringbuffer.append("\r\n");
        }
        sigProfile.profileInfo(stringbuffer.toString());
        stringbuffer=null;
        sigProfile=null;
         
    }    
    
    /**
     * Records the final stage under the next sequence key and then flushes all keys from 5001 up
     * to it. The increment must come before the put, or the previous stage would be overwritten.
     */
    private void closingLog(){
        this.loggerProfile.setStage("Returning To Caller");
        endTime = new java.sql.Timestamp(System.currentTimeMillis());
        // The cumulative time runs from the last startTime reset, so this stage measures only the
        // time since the server call began, or since the call was received if the server was never
        // reached.
        loggerProfile.setSIGCumlativeTime(endTime,startTime);
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
        logClientProfile(profileClientInfoSeq);
        
    }

    /**
     * This method is used to get the financial data of an account from the SIG server.
     * @param user - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account whose financial data is required
     *
     * @return FinancialDataVo - The financial data returned by the SIG server
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialDataVo retvFinancialData(UserVo user, AccountIdVo accountIdVo) throws SigException {
        FinancialDataVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            // Restarting at 5001 makes logClientProfile join only this call's stages. Keys above
            // the final sequence from an earlier, longer call stay in the MDC but are not read.
            this.profileClientInfoSeq=5001;
            this.loggerProfile.setSIGAPIName("retvFinancialData");
            this.loggerProfile.setStage("Call received");
            // Stage 5001 is written before any validation, so even a call rejected for a null
            // UserVo produces a profile entry.
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            // On failure, validateUserVo leaves SIGERR_0000 and the name of the first missing
            // field in the instance fields. The check at the end of the try turns them into a
            // SigException.
            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    loggerProfile.setStage("Calling SIG Server");
                    // Closes the "Call received" stage with the time spent in validation.
                    // startTime is then reset, so the next stage covers the server round trip
                    // alone.
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvFinancialData", lParameterList, null);

                    this.instanceId=sigreturnvo.getInstanceId();
                    // Only the first result element is used, and it is cast without a length or
                    // null check.
                    Object lResult[] = sigreturnvo.getObject();

                    returnObject = (FinancialDataVo) lResult[0];
                    
                    return returnObject;
                }
                // Reached only when accountIdVo is null, because the branch above returns.
                this.mErrorCode = "SIGERR_0000";
                this.pFieldName = "accountIdVo";
            }
            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            // user is null when the UserVo itself failed validation, so the entry is written
            // without a username or channel id.
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;
        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            // Any other failure, including a failed cast of the server result, is rethrown as
            // SIGERR_0004 carrying the original message.
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the financial data of an account for a specified period from the SIG server.
     * @param user-Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account whose financial data is required
     * @param fromDate - Start Date of the period for which the Financial data is required
     * @param toDate    - End Date of the period for which the Financial data is required
     * @return FinancialDataVo - The financial data returned by the SIG server
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialDataVo retvFinancialDataNew(UserVo user, AccountIdVo accountIdVo,Date fromDate,Date toDate) throws SigException {

        FinancialDataVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            this.profileClientInfoSeq=5001;
            this.loggerProfile.setSIGAPIName("retvFinancialDataNew");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    // fromDate and toDate are passed without a null check.
                    lParameterList.add(fromDate);
                    lParameterList.add(toDate);
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    // The server API name is the same as in retvFinancialData. This call differs
                    // only in the two extra date parameters in the list.
                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvFinancialData", lParameterList, null);
                    this.instanceId=sigreturnvo.getInstanceId();
                    Object lResult[] = sigreturnvo.getObject();
                    returnObject = (FinancialDataVo) lResult[0];

                    return returnObject;
                }
                this.mErrorCode = "SIGERR_0000";
                this.pFieldName = "accountIdVo";
            }

            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;
        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),user.getUsername(), user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"retvFinancialData",null,null,"00000","SUCCESS",user.getUsername(), user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the financial activity info of a subscriber of an account from the SIG server.
     * @param user - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account
     * @param subscriberIdVo - Id of the subscriber
     * @return FinancialActDtVo - The first object returned by the SIG server, or null if none was returned
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public FinancialActDtVo getFinacialActlInfo(UserVo user, AccountIdVo accountIdVo, SubscriberIdVo subscriberIdVo) throws SigException {
        FinancialActDtVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;
        // logId and logType stay null until the account id is read, so entries for failures before
        // that point carry no account reference.
        String logId = null;
        String logType = null;

        try {

            this.profileClientInfoSeq=5001;
            this.loggerProfile.setSIGAPIName("getFinacialActlInfo");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {
                    if (subscriberIdVo != null) {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(user);
                        lParameterList.add(accountIdVo);
                        lParameterList.add(subscriberIdVo);
                        // Concatenating with "" turns the account id into its string form for the
                        // log entry.
                        logId = accountIdVo.getAccountId() + "";
                        logType = "Account Id";
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new java.sql.Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime,startTime);
                        profileClientInfoSeq++;
                        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                        startTime = new java.sql.Timestamp(System.currentTimeMillis());

                        SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("getFinacialActlInfo", lParameterList, null);
                        this.instanceId=sigreturnvo.getInstanceId();
                        Object lResult[] = sigreturnvo.getObject();
                        // A null or empty result leaves returnObject null, and the method returns
                        // null rather than failing.
                        if (lResult != null && lResult.length > 0) {
                            returnObject = (FinancialActDtVo) lResult[0];
                        }
                    } else {
                        this.mErrorCode = "SIGERR_0000";
                        this.pFieldName = "subscriberIdVo";
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }
            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;

        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    /**
     * This method is used to get the last bill info of an account from the SIG server.
     * @param user UserVo - Contains user information to login into SIGServer
     * @param accountIdVo - Id of the account
     * @return LastBillInfoVo - The first object returned by the SIG server, or null if none was returned
     * @throws com.peltarel.np.sig.common.exception.SigException
     */
    public LastBillInfoVo retvSmallBillInfo(UserVo user, AccountIdVo accountIdVo) throws SigException {
        String logId = null;
        String logType = null;


        LastBillInfoVo returnObject = null;
        this.mErrorCode=null;
        this.pFieldName=null;

        try {

            this.profileClientInfoSeq=5001;
            this.loggerProfile.setSIGAPIName("retvSmallBillInfo");
            this.loggerProfile.setStage("Call received");
            MDC.put(this.profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));

            startTime = new java.sql.Timestamp(System.currentTimeMillis());


            if ((validateUserVo(user))) {
                if (accountIdVo != null) {

                    logId = accountIdVo.getAccountId() + "";
                    logType = "Account Id";
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(user);
                    lParameterList.add(accountIdVo);
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new java.sql.Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime,startTime);
                    profileClientInfoSeq++;
                    MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(this.loggerProfile));
                    startTime = new java.sql.Timestamp(System.currentTimeMillis());

                    SigReturnVo sigreturnvo = SIGServerClient.getInstance().invokeAPI("retvSmallBillInfo", lParameterList, null);
                    this.instanceId=sigreturnvo.getInstanceId();
                    Object lResult[] = sigreturnvo.getObject();
                    // A null or empty result leaves returnObject null.
                    if (lResult != null && lResult.length > 0) {
                        returnObject = (LastBillInfoVo) lResult[0];
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "accountIdVo";
                }
            }

            if (this.mErrorCode != null && this.pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        } catch (SigException ex) {
            closingLog();
            this.instanceId= ex.getInstanceId();
            if(user==null)
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(), ex.getMsg(),null, null);
            else
                LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,ex.getErrCode(),ex.getMsg(),user.getUsername(), user.getChannelId());
                throw ex;

        } catch (Exception ex) {
            closingLog();
            LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()), user.getUsername(),user.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),"SIGERR_0004");

        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId,"getFinacialActlInfo",logId,logType,"00000","SUCCESS", user.getUsername(),user.getChannelId());

        return returnObject;
    }

    private boolean validateFetAccountInfoVo(FetAccountInfoVo fetAccountInfoVo) {
        // The error code is set up front, even when validation passes. Callers must rely on the
        // return value or on pFieldName, which stays null on success.
        this.mErrorCode = "SIGERR_0000";
        // Each flag turns false once the matching entity is present
        boolean accountProfileVo = true;
        boolean beneficiaryProfileVo = true;
        boolean paymentClearingNodeVo = true;

        if (fetAccountInfoVo != null) {
            if (fetAccountInfoVo.getAccountInfoVo() != null) {
                accountProfileVo = false;
            }
            if (fetAccountInfoVo.getBenInfoVo() != null) {
                beneficiaryProfileVo = false;
            }
            if (fetAccountInfoVo.getPcnInfoVo() != null) {
                paymentClearingNodeVo = false;
            }
            if (accountProfileVo && beneficiaryProfileVo && paymentClearingNodeVo) {
                // All three entities are absent, so the check fails with a descriptive message in
                // place of a field name.
                this.pFieldName = "Atleast one of the Entity IDs should be provided ";
                return false;
            }
            // An AccountInfoVo without an AccountIdVo fails, reported as field AccountInfoVo.
            if (!accountProfileVo && (fetAccountInfoVo.getAccountInfoVo() == null || fetAccountInfoVo.getAccountInfoVo().getAccountIdVo() == null)) {
                this.pFieldName = "AccountInfoVo";
                return false;

            }
            if (!beneficiaryProfileVo && (fetAccountInfoVo.getBenInfoVo() == null || fetAccountInfoVo.getBenInfoVo().getBenIdVo() == null)) {
                this.pFieldName = "BenInfoVo";
                return false;
            }
            if (!paymentClearingNodeVo && (fetAccountInfoVo.getPcnInfoVo() == null || fetAccountInfoVo.getPcnInfoVo().getPcnIdVo() == null)) {
                this.pFieldName = "PcnInfoVo";
                return false;
            }
        } else {
            this.pFieldName = "FetAccountInfoVo";
            return false;
        }
        return true;
    }

    /**
     * Fails when the VO or its description is null, with SIGERR_0000 and the missing part named.
     */
    private boolean validatePayChannelDescriptionInfoVo(PayChannelDescriptionInfoVo payChannelDescriptionInfo) {
        if (payChannelDescriptionInfo != null) {
            if (payChannelDescriptionInfo.getDescription() != null) {
                return true;
            } else {
                this.pFieldName = "Description of payChannelDescriptionInfoVo";
            }
        } else {
            this.pFieldName = "PayChannelDescriptionInfoVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Fields are checked in the order username, password, channelId, userId. Only the first one
     * missing is reported.
     */
    private boolean validateUserVo(UserVo pUserVo) {
        if (pUserVo != null) {
            if (pUserVo.getUsername() != null) {
                if (pUserVo.getPassword() != null) {
                    if (pUserVo.getChannelId() != null) {
                        if (pUserVo.getUserId() != null) {
                            return true;
                        } else {
                            this.pFieldName = "userId of UserVo";
                        }
                    } else {
                        this.pFieldName = "channelId of UserVo";
                    }
                } else {
                    this.pFieldName = "password of UserVo";
                }
            } else {
                this.pFieldName = "username of UserVo";
            }
        } else {
            this.pFieldName = "UserVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * The reported names refer to NRCDetailsVo, although the parameter is a ChargeInfoVo.
     */
    private boolean validateChargeInfoVo(ChargeInfoVo chargeInfoVo) {
        if (chargeInfoVo != null) {
            if (chargeInfoVo.getChargeCode() != null) {
                return true;
            } else {
                this.pFieldName = "chargeCode of NRCDetailsVo";
            }
        } else {
            this.pFieldName = "NRCDetailsVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * chargeType must be CRD or DBT, in any letter case. A missing value gives SIGERR_0000, while
     * any other value gives SIGERR_0001.
     */
    private boolean validateChargeFinancialInfoVo(ChargeFinancialInfoVo correctionInfoVo) {
        if (correctionInfoVo != null) {
            if (correctionInfoVo.getChargeType() != null) {
                if (correctionInfoVo.getChargeType().equalsIgnoreCase("CRD") || correctionInfoVo.getChargeType().equalsIgnoreCase("DBT")) {
                    return true;
                }
                this.pFieldName = "chargeType of ChargeFinancialInfoVo";
                this.mErrorCode = "SIGERR_0001";
                return false;

            } else {
                this.pFieldName = "chargeType of ChargeFinancialInfoVo";
            }
        } else {
            this.pFieldName = "ChargeFinancialInfoVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * Requires the profile, the address profile and the customer id, checked in that order. The
     * first one missing is reported as SIGERR_0000.
     */
    private boolean validateAccountInfoVo(AccountInfoVo accInfoVo) {
        if (accInfoVo != null) {
            if (accInfoVo.getAccountProfileVo() != null) {
                if (accInfoVo.getAcctAddProfileVo() != null) {
                    if (accInfoVo.getCustomerIdVo() != null) {
                        return true;

                    } else {
                        this.mErrorCode = "SIGERR_0000";
                        this.pFieldName = "CustomerIdVo of AccountInfoVo";
                    }
                } else {
                    this.mErrorCode = "SIGERR_0000";
                    this.pFieldName = "AcctAddProfileVo of AccountInfoVo";
                }
            } else {
                this.mErrorCode = "SIGERR_0000";
                this.pFieldName = "AccountProfileVo of AccountInfoVo";
            }
        } else {
            this.mErrorCode = "SIGERR_0000";
            this.pFieldName = "AccountInfoVo";
        }
        return false;
    }

    private boolean validateActivityVo(ActivityVo activity) {
        return true;
    }

    private boolean validateActivityDateVo(ActivityDateVo activityDate) {
        return true;
    }

    /**
     * Fails with SIGERR_0000 when the VO or its msisdn is null.
     */
    private boolean validateMsisdnVo(MsisdnVo msisdnVo) {
        if (msisdnVo != null) {
            if (msisdnVo.getMsisdn() != null) {
                return true;
            } else {
                this.pFieldName = "msisdn of MsisdnVo";
            }
        } else {
            this.pFieldName = "MsisdnVo";
        }
        this.mErrorCode = "SIGERR_0000";
        return false;
    }

    /**
     * A null type counts as valid. Otherwise only RC, OC or UC in any letter case pass, and
     * anything else gives SIGERR_0001.
     */
    private boolean validatePCNType(String pcnType) {
        if (pcnType != null) {
            if (pcnType.equalsIgnoreCase("RC")) {
                return true;
            }
            if (pcnType.equalsIgnoreCase("OC")) {
                return true;
            }
            if (pcnType.equalsIgnoreCase("UC")) {
                return true;
            }
            this.mErrorCode = "SIGERR_0001";
            this.pFieldName = "Invalid PCN Type either RC/OC/UC";

            return false;
        }


        return true;
    }

    /**
     * Only the values 1 and 2 pass. Any other int, including 0 and negative values, gives
     * SIGERR_0001.
     */
    private boolean validateChargeLevel(int pChargeLevel) {
        if (pChargeLevel == 1 || pChargeLevel == 2) {
            return true;
        }

        this.mErrorCode = "SIGERR_0001";
        this.pFieldName = "Invalid ChargeLevel must be either 1 Or 2";

        return false;
    }

    /**
     * A null status returns true. A non-null value must be F or NF in any letter case, or the
     * check fails with SIGERR_0001.
     */
    private boolean validateInvoiceStatus(String pInvoiceStatus) {
        if (pInvoiceStatus != null) {
            if (pInvoiceStatus.equalsIgnoreCase("F") || pInvoiceStatus.equalsIgnoreCase("NF")) {
                return true;
            }

            this.mErrorCode = "SIGERR_0001";
            this.pFieldName = "InvoiceStatus is mandatory and should be either F Or NF";

            return false;

        }



        return true;
    }
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.AgreementServiceHistoryVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.FutureTaskIdentifierVo;
import com.peltarel.np.sig.common.vo.FutureTaskStatusVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.PricePlanValidateStatusVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberCriteriaVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;
import com.peltarel.np.sig.utility.UtilityFacade;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.MDC;

/**
 * Every call on an instance resets and reuses the fields below, so one instance should serve one
 * call at a time. A second call running at the same time on the same instance would overwrite the
 * other's sequence number, timings, error state and instanceId.
 */
public class SubscriberServiceDetailFacade {
 
  private  String instanceId      = null;
  private  String mErrorCode      = null;
  private  String pFieldName      = null;
  private  Timestamp startTime=null;
  private  Timestamp endTime=null;
  private  int profileClientInfoSeq=5001;
  private  SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
  
  public  AgreementServiceHistoryVo[]  retvAgreementServiceHistory(UserVo userVo,
                                    int custOUSubsId,
                                    int attachLevel,
                                    AgreementIdVo[] agreementIdVo,
                                    SubscriberTypeVo[] subscriberTypeVo)
                                    throws SigException
  {
	  String methodName="retvAgreementServiceHistory";

    AgreementServiceHistoryVo[] lAgrServiceHistoryVo=null;
    String logId=null;
    String logIdType=null;
    mErrorCode = null;
    pFieldName = null;
    try
    {

      // The sequence restarts at 5001 on every call. logClientProfile reads keys from 5001 upward,
      // so the two must stay in step.
      profileClientInfoSeq=5001;
      loggerProfile.setSIGAPIName("retvAgreementServiceHistory");
      loggerProfile.setStage("Call received");
      MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
      startTime=new Timestamp(System.currentTimeMillis());
      if(validateUserVo(userVo) && validateInputFieldsForRetvService(attachLevel, agreementIdVo, custOUSubsId  ))
      {
        ArrayList lParameterList = new ArrayList();
        lParameterList.add(userVo) ;
        lParameterList.add(new Integer(custOUSubsId)) ;
        lParameterList.add(new Integer(attachLevel)) ;
        lParameterList.add(agreementIdVo) ;
        lParameterList.add(subscriberTypeVo) ;
        // Agreement IDs take precedence for the log key. Null entries are skipped, so IDs 10, null
        // and 12 give "10|12".
        if((agreementIdVo != null) && (agreementIdVo.length > 0))
        {
          logIdType="AgreementId";
          logId="";
          boolean first=true;
          for(int index = 0; index < agreementIdVo.length; index++)
          {
            AgreementIdVo lAgrId = (AgreementIdVo)agreementIdVo[index];
            if(lAgrId!= null)
            {
              if(first)
              {
                logId=logId + lAgrId.getAgreementId();
                first=false;
              }
              else
              {
                logId=logId + "|" + lAgrId.getAgreementId();
              }
            }
          }
        }
        else
        {
          // attachLevel selects which kind of ID custOUSubsId holds for logging: 1 customer, 2 OU,
          // 3 subscriber. Any other value leaves logIdType null.
          if(attachLevel == 1)
          {
            logIdType="CustomerId";
          }
          else if(attachLevel == 2)
          {
            logIdType="OUId";
          }
          else if(attachLevel == 3)
          {
            logIdType="SubscriberId";
          }
          logId=custOUSubsId+"";
        }
        loggerProfile.setStage("Calling SIG Server");
        endTime=new Timestamp(System.currentTimeMillis());
        loggerProfile.setSIGCumlativeTime(endTime,startTime);
        // Each stage gets its own MDC key, 5001, 5002 and so on. startTime is reset after the
        // entry so the next stage measures only the server call.
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
        startTime=new Timestamp(System.currentTimeMillis());
        // The server dispatches on methodName, so the string must match the server-side API name.
        // Parameters are passed by position in the order added above.
        SigReturnVo bizResult = (SigReturnVo) SIGServerClient.getInstance().invokeAPI(methodName,lParameterList,null);
        instanceId = bizResult.getInstanceId();
        Object objRet[] = bizResult.getObject();

        // A null or empty server result makes this method return null, not an empty array.
        if(objRet != null && objRet.length>0)
        {
          lAgrServiceHistoryVo = new AgreementServiceHistoryVo[objRet.length];
          for(int i=0 ; i<objRet.length ;i++)
          {
            // An element of another type throws ClassCastException. That lands in the generic
            // catch and is reported as SIGERR_0004.
            lAgrServiceHistoryVo[i] = (AgreementServiceHistoryVo) objRet[i];
          }
        }
      }
      // Validation failures are reported through mErrorCode and pFieldName rather than through a
      // return value. Both must be non-null here for the exception to be thrown.
      if(mErrorCode != null && pFieldName != null){
        throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
      }
    }
    catch(SigException e)
    {
      closingLog();
      // The exception's instanceId replaces any one obtained from the server call, so it is the
      // one that gets logged.
      instanceId = e.getInstanceId();
      if(userVo == null){
	    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,logIdType,e.getErrCode(),e.getMsg(), null,null);
	  }else{
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId, logIdType, e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());
	  }
      throw e;
    }
    catch(Exception e)
    {
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,
                                              logIdType, "SIGERR_0004",
                                              ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                                              userVo.getUsername(), userVo.getChannelId());
      e.printStackTrace();
      throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    }
         // This is reached only when no exception was thrown. The success entry is logged with
         // code 00000 after the profile is flushed.
         closingLog();
         LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,
                                                 logIdType, "00000", "SUCCESS",
                                                 userVo.getUsername(), userVo.getChannelId());
         return lAgrServiceHistoryVo;
       }

    public ContractPenaltyInfoVo[] queryContracts(UserVo userVo,
                                                  SubscriberIdVo subscriberIdVo,
                                                  ActivityDateVo activityDate) throws SigException {
      String methodName = "queryContracts";
      ContractPenaltyInfoVo[] lContractPenaltyInfoVo = null;

      mErrorCode = null;
      pFieldName = null;
      try {

        profileClientInfoSeq = 5001;
        loggerProfile.setSIGAPIName("queryContracts");
        loggerProfile.setStage("Call received");
        MDC.put(profileClientInfoSeq + "",
                loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        if (validateUserVo(userVo)) {
          if (subscriberIdVo != null) {
            ArrayList lParameterList = new ArrayList();
            lParameterList.add(userVo);
            lParameterList.add(subscriberIdVo);
            // A missing activity date defaults to the current time, so the server always receives
            // a non-null date.
            if (activityDate == null) {
              activityDate = new ActivityDateVo();
              activityDate.setActivityDate(new Date());
            }
            lParameterList.add(activityDate);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo bizResult = (SigReturnVo) SIGServerClient.getInstance().
                invokeAPI(methodName, lParameterList, null);
            instanceId = bizResult.getInstanceId();
            Object objRet[] = bizResult.getObject();

            if (objRet != null && objRet.length > 0) {
              lContractPenaltyInfoVo = new ContractPenaltyInfoVo[objRet.length];
              for (int i = 0; i < objRet.length; i++) {
                lContractPenaltyInfoVo[i] = (ContractPenaltyInfoVo) objRet[i];
              }
            }
          } else {
            // A null subscriber is reported as SIGERR_0000 naming the field, and the exception is
            // thrown by the check below.
            pFieldName = "SubscriberIdVo";
            mErrorCode = "SIGERR_0000";
          }
        }
        if (mErrorCode != null && pFieldName != null) {
          throw new SigException(ErrorCode.getInstance().getDescription(
              mErrorCode, pFieldName), mErrorCode);
        }
      }
      catch (SigException e) {
        closingLog();
        instanceId = e.getInstanceId();
        if (userVo == null) {
          LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
              null, e.getErrCode(), e.getMsg(), null, null);
        }
        else {
          LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
              null, e.getErrCode(), e.getMsg(), userVo.getUsername(),
              userVo.getChannelId());
        }
        throw e;
      }
      catch (Exception e) {
        closingLog();
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
                                               null, "SIGERR_0004",
                                               ErrorCode.getInstance().
                                               getDescription("SIGERR_0004",
                                                              e.getMessage()),
                                               userVo.getUsername(),
                                               userVo.getChannelId());
        e.printStackTrace();
        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
      }
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null, null,
                                             "00000", "SUCCESS",
                                             userVo.getUsername(),
                                             userVo.getChannelId());
      return lContractPenaltyInfoVo;
    }

    public ReturnDetailsVo releaseContracts(UserVo userVo, SubscriberIdVo subscriberIdVo,
                                            ContractPenaltyInfoVo[] releaseContracts,
                                            ActivityVo activityVo,
                                            String processId)
        throws SigException {
      String ClzName = "SubscriberServicedetailFacade";
      String SIGAPIName = "releaseContracts";
      ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();


        try {
          profileClientInfoSeq = 5001;
          loggerProfile.setSIGAPIName(SIGAPIName);
          loggerProfile.setStage("Call received");
          MDC.put(profileClientInfoSeq + "",
                  loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo) &&
              validateReleaseContracts(releaseContracts) && validateActivityVo(activityVo)) {
            ArrayList parameters = new ArrayList();
            parameters.add(userVo);
            parameters.add(subscriberIdVo);
            parameters.add(releaseContracts);
            parameters.add(activityVo);
            parameters.add(processId);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo lBizResult = (SigReturnVo) SIGServerClient.getInstance().
                invokeAPI(SIGAPIName, parameters, null);
            instanceId = lBizResult.getInstanceId();
            Object lResult[] = lBizResult.getObject();

            if (lResult != null && lResult.length > 0) {
              // Only the first returned element is used. With no result, the empty ReturnDetailsVo
              // created at the start is returned.
              returnDetailsVo = (ReturnDetailsVo) lResult[0];
            }
          }
          // Here either field alone triggers the exception, unlike the two query methods, which
          // need both.
          if (mErrorCode != null || pFieldName != null) {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
                                                                          pFieldName),
                                   mErrorCode);
          }
        } catch(SigException sigEx) {
          returnDetailsVo = new ReturnDetailsVo();
          returnDetailsVo.setException(sigEx);
        }
        catch (Exception e) {
          e.printStackTrace();
          closingLog();
          returnDetailsVo = new ReturnDetailsVo();
          // getDescription can itself throw SigException. When it does, that exception is stored
          // instead of the SIGERR_0004 one.
          try {
            String sigErrCode = "SIGERR_0004";
            String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
            LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, processId,"processId", sigErrCode,sigErrMsg,userVo.getUsername(),userVo.getChannelId());
            returnDetailsVo.setException(new SigException(sigErrMsg,sigErrCode));
          }
          catch (SigException sige) {
            returnDetailsVo.setException(sige);
          }
        }
        return returnDetailsVo;

      }
    private void logClientProfile(int profileClientInfoSeq){
      StringBuffer stringbuffer = new StringBuffer();
      SIGProfile sigProfile =  SIGProfile.getInstance();
      // This gathers every stage entry from key 5001 up to the current sequence number into one
      // profile record. For example, received (5001), calling server (5002) and returning (5003)
      // give three lines joined by CRLF. A key with no MDC entry is appended as the text "null".
      for (int j=5001;j<=profileClientInfoSeq; j++){
        System.out.println("Profile Info level seq-->"+j);
        stringbuffer =stringbuffer.append((String)MDC.get(j+""));
        if (j<profileClientInfoSeq){
          stringbuffer=stringbuffer.append("\r\n");
        }
      }
      sigProfile.profileInfo(stringbuffer.toString());
      stringbuffer=null;
      sigProfile=null;

    }

    /**
     * This records the final stage, bumps the sequence number so the stage gets its own MDC key,
     * and then flushes all the stages collected for this call. It must run after the last stage
     * entry is written, or that entry is left out of the flushed profile.
     */
    private void closingLog(){
      loggerProfile.setStage("Returning To Caller");
      endTime=new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime,startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
      logClientProfile(profileClientInfoSeq);
    }


    public ReturnDetailsVo waiveContracts(UserVo userVo, SubscriberIdVo subscriberIdVo,
                                          ContractPenaltyInfoVo[] waiveContracts,
                                          ActivityVo activityVo,
                                          String processId) throws
        SigException {
      String ClzName = "SubscriberServicedetailFacade";
      String SIGAPIName = "waiveContracts";
      ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();


        try {
          profileClientInfoSeq = 5001;
          loggerProfile.setSIGAPIName(SIGAPIName);
          loggerProfile.setStage("Call received");
          MDC.put(profileClientInfoSeq + "",
                  loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          // Waived contracts are checked with the same validator used for released contracts.
          if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo) &&
              validateReleaseContracts(waiveContracts) && validateActivityVo(activityVo)) {
            ArrayList parameters = new ArrayList();
            parameters.add(userVo);
            parameters.add(subscriberIdVo);
            parameters.add(waiveContracts);
            parameters.add(activityVo);
            parameters.add(processId);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo lBizResult = (SigReturnVo) SIGServerClient.getInstance().
                invokeAPI(SIGAPIName, parameters, null);
            instanceId = lBizResult.getInstanceId();
            Object lResult[] = lBizResult.getObject();

            if (lResult != null && lResult.length > 0) {
              returnDetailsVo = (ReturnDetailsVo) lResult[0];
            }
          }
          if (mErrorCode != null || pFieldName != null) {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
                                                                          pFieldName),
                                   mErrorCode);
          }
        } catch(SigException sigEx) {
          returnDetailsVo = new ReturnDetailsVo();
          returnDetailsVo.setException(sigEx);
        }
        catch (Exception e) {
          e.printStackTrace();
          closingLog();
          returnDetailsVo = new ReturnDetailsVo();
          try {
            String sigErrCode = "SIGERR_0004";
            String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
            LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, processId,
                                                 "processId", sigErrCode,
                                                 sigErrMsg, userVo.getUsername(),
                                                 userVo.getChannelId());
            returnDetailsVo.setException(new SigException(sigErrMsg,
                                                          sigErrCode));
          }
          catch (SigException sige) {
            returnDetailsVo.setException(sige);
          }
        }
        return returnDetailsVo;
      }


    public RulesValidationStatusVo changePricePlan(UserVo userVo,
                                                   int subscriberId,
                                                   MsisdnVo msisdnVo,
                                                   EIDVo eidVo,
                                                   CIDVo cidVo,
                                                   AgreementOffersVo addAgreementOffers
                                                   ,ContractInfoVo[] addContracts,
                                                   AgreementOffersVo removeAgreementOffers
                                                   ,ContractInfoVo[] removeContracts,
                                                   ResourceInfoVo[] addLogicalResourceInfos,
                                                   boolean waiveFlag,ActivityVo activity,
                                                   ActivityDateVo activityDate, boolean cancelFT) throws SigException
    {
      // Cancellation runs before the price plan change and is not undone. If the change fails
      // afterwards, the matched tasks stay changed.
      if (cancelFT)
      {
        //Cancel existing future price plan change tasks of the subscriber before changing the price plan
        FutureTaskStatusVo FT = new FutureTaskStatusVo();
        FutureTaskIdentifierVo [] ftId = new FutureTaskIdentifierVo[1];
        ftId[0] = new FutureTaskIdentifierVo();
        // Tasks are matched by the subscriber ID as text and by the task name set below.
        ftId[0].setIdentifierName("SubscriberId");
        ftId[0].setIdentifierValue(new Integer(subscriberId).toString());
        FT.setFutureTaskIdentifierVo(ftId);
        FT.setTaskName("TKCHGBPM");
        UtilityFacade utilityFacade = new UtilityFacade();
        FutureTaskStatusVo [] futureTaskStatusVo = utilityFacade.searchFutureTasks(userVo, FT);
        if(futureTaskStatusVo != null)
        {
          //Taskstatus to cancel
          for( int i = 0; i< futureTaskStatusVo.length; i++)
          {
            // Only tasks in status 4 or 7 are moved to status 1. Tasks in any other status are
            // left as they are.
            if( (futureTaskStatusVo[i].getStatusCode() == 4) || (futureTaskStatusVo[i].getStatusCode() == 7))
              utilityFacade.changeFutureTasks(userVo, futureTaskStatusVo[i].getInstanceId(), 1);
          }
        }
      }
      // The actual change is delegated to the overload that has no cancelFT argument.
      return changePricePlan(userVo, subscriberId, msisdnVo,eidVo,cidVo,addAgreementOffers,addContracts,
                             removeAgreementOffers,removeContracts,waiveFlag,activity, activityDate);
   }

    public PricePlanValidateStatusVo  validateChangePricePlan(UserVo userVo,
                                                            SubscriberIdVo
                                                            subscriberIdVo,
                                                            String newPricePlan)
        throws SigException {
      // A single plan is wrapped in a one-element array. A null or empty name passes null, so no
      // new plan is sent.
      if(newPricePlan != null && newPricePlan.length() > 0) {
        return validateChangePricePlan(userVo,subscriberIdVo,new String[]{newPricePlan},null,false,false,null,null);
      } else {
        return validateChangePricePlan(userVo, subscriberIdVo, null,null,false,false,null,null);
      }
}
public PricePlanValidateStatusVo  validateChangePricePlan(UserVo userVo,
                                                          SubscriberIdVo
                                                          subscriberIdVo,
                                                          String newPricePlan, SubscriberCriteriaVo subscriberCriteriaVo, Date activityDate)
      throws SigException {
    // This works like the overload above but forwards the subscriber criteria and activity date,
    // which may be null.
    if(newPricePlan != null && newPricePlan.length() > 0) {
      return validateChangePricePlan(userVo,subscriberIdVo,new String[]{newPricePlan},null,false,false,subscriberCriteriaVo,activityDate);
    } else {
      return validateChangePricePlan(userVo, subscriberIdVo, null,null,false,false,subscriberCriteriaVo,activityDate);
    }
  }
  }

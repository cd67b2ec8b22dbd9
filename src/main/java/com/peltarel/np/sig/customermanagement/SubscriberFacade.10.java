package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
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
 * Facade for subscriber operations. Each call validates its arguments, sends them to the SIG
 * server, and writes performance and outcome logs. Per-call state lives in the fields below, so
 * one instance should serve one call at a time.
 */
public class SubscriberFacade
{
  private String instanceId=null;
  /**
   * Holds the error code and field name from the first failed check. Both must be set for the
   * shared throw after validation to fire.
   */
  private String mErrorCode=null;
  private String pFieldName=null;

  private Timestamp startTime;
  private Timestamp endTime;
  private int profileClientInfoSeq=5001;

 private SIGLoggerProfile loggerProfile=new  SIGLoggerProfile();

  public boolean bckDtChangeMSISDN(UserVo userVo, SubscriberIdVo subscriberIdVo, MsisdnVo newMsisdn,
                                         ActivityVo activityVo,
                                   ActivityDateVo activityDateVo)throws SigException 
  {
   Boolean result = null;
   // Reset first so a code left by an earlier call on this instance is not thrown again.
   mErrorCode =null;    // Setting the values to null before starting updating
   pFieldName =null;


  try{
        // Resetting the sequence makes this call's MDC keys run 5001 for "Call received", then
        // 5002 for "Calling SIG Server".
        profileClientInfoSeq=5001;

      //Performance Log related Changing
        loggerProfile.setSIGAPIName("bckDtChangeMSISDN");
        loggerProfile.setStage("Call received");
        // The key is the sequence as text, for example "5001". Each stage adds a new entry instead
        // of overwriting the earlier one.
        MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
     
      if (validateUserVo(userVo)&&validateMsisdnVo(newMsisdn)&&checkActivityDate(activityDateVo))  {
          if (subscriberIdVo  !=null) {

          ArrayList lParameterList= new ArrayList();
          lParameterList.add(userVo);
          lParameterList.add(subscriberIdVo);
          lParameterList.add(newMsisdn);
          // The null keeps the slot, so activityVo stays at index 4 and activityDateVo at index 5.
          // The list is read by position.
          lParameterList.add(null);   
          lParameterList.add(activityVo);
          lParameterList.add(activityDateVo);

             loggerProfile.setStage("Calling SIG Server");
                endTime=new Timestamp(System.currentTimeMillis());
                // Records the time from call receipt to just before the server call. startTime is
                // then restarted so the next stage is timed from here.
                loggerProfile.setSIGCumlativeTime(endTime, startTime);
               profileClientInfoSeq++;
               MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
               startTime = new Timestamp(System.currentTimeMillis());




          SigReturnVo lBizResult= SIGServerClient.getInstance().invokeAPI("bckDtChangeMSISDN",lParameterList,null);
          instanceId=lBizResult.getInstanceId();
          Object[] lResult=null;
          lResult=lBizResult.getObject();
          // A null or empty server answer becomes SIGERR_0002 against "boolean". Only element 0 is
          // read.
          if (lResult != null && lResult.length > 0) {
              result = (Boolean)lResult[0];}
          else{
            mErrorCode = "SIGERR_0002";
            pFieldName="boolean"; }
        } else {
              mErrorCode ="SIGERR_0000";
                pFieldName="SubscriberIdVo";
              }
      }

      // Thrown inside the try, so the SigException handler below logs it before it propagates.
      if (mErrorCode != null && pFieldName != null){
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
      }

      }catch(SigException e){
          closingLog();
          instanceId=e.getInstanceId();
          // Only the arguments that are non-null are dereferenced here. A call that failed because
          // userVo or newMsisdn was null can still be logged.
          if(userVo==null&&newMsisdn==null){
       LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",null,"MSISDN ID", e.getErrCode(),e.getMsg(), null, null);
      }

      else if(userVo==null){
           LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",newMsisdn.getMsisdn(),"MSISDN ID", e.getErrCode(), e.getMsg(), null,null);
      }
      else if(newMsisdn==null){
        LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",null,"MSISDN ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
      else{
        LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",newMsisdn.getMsisdn(),"MSISDN ID", e.getErrCode(),e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
       // The same exception is rethrown, so the caller sees the original code.
       throw e;
      }catch(Exception e){
          // Any other exception is logged and rethrown as SIGERR_0004, carrying the original
          // message in the description.
          closingLog();
     LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",newMsisdn.getMsisdn(),"MSISDN ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername(), userVo.getChannelId());
      throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004" );
    }
      closingLog();
     LogManager.getInstance("Subscriber Facade").info(instanceId,"bckDtChangeMSISDN",newMsisdn.getMsisdn(),"MSISDN ID", "00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
       return result.booleanValue();
  }

  /**
   * A null ActivityDateVo or a null date inside it fails with SIGERR_0000 against
   * "ActivityDateVo". The fields are set for the caller's throw check.
   */
  private boolean checkActivityDate(ActivityDateVo activityDateVo) {
    if (activityDateVo == null || activityDateVo.getActivityDate() == null) {
      mErrorCode = "SIGERR_0000";
      pFieldName = "ActivityDateVo";
      return false;
    }
      return true;
     }


  /**
   * The checks run in a fixed order: activity date, user, activity, subscriber id, new subscriber
   * info, contracts, price plan, customer, org unit, account, deposit, offers. Only the first
   * failure is reported.
   */
  public boolean mktMoveAtoB(UserVo userVo, SubscriberIdVo oldSubscriberIdVo, SubscriberInfoVo newSubscriberInfoVo,
                              ContractInfoVo[] contractInfo, SrvAgrInfoVo pricePlan, SrvAgrInfoVo[] newOffers,
                              ParameterInfoVo[] parameterInfoVo, CustomerIdVo customerId, OrgUnitIdVo newOUIdVo,
                              AccountIdVo newAccountIdVo, AccountInfoVo newAccountInfoVo,long depositAmount,
                              ActivityVo activity, ActivityDateVo activityDate)throws SigException{

   Boolean result= null;
   mErrorCode=null;   // Setting the values to null before starting updating
   pFieldName=null;

   try{
       loggerProfile.setSIGAPIName("mktMoveAtoB");
       loggerProfile.setStage("Call received");
       // The sequence is not reset in this method, so the MDC key continues from whatever value
       // this instance last held.
       MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
       startTime = new Timestamp(System.currentTimeMillis());
        if(validateActivityDate(activityDate) && validateUserVo(userVo)&& validateActivityVo(activity)){
           if(oldSubscriberIdVo!=null){
               if(validateSubscriberInfoForMktMoveDifferentCustomer(newSubscriberInfoVo)){
                   // An empty contract array fails the same way as a null one.
                   if(contractInfo!=null && contractInfo.length>0){
                       if(validateSrvArgInfoVo(pricePlan)&& validateCustomerIdVo(customerId)){
                           if(newOUIdVo!=null){
                              if(validateAccount(userVo,newAccountIdVo)){
                                   if(validateMaxDepositAmount(depositAmount)){
                                       if(newOffers!=null){
                                           if(validateOffersArray(newOffers)){
                          ArrayList lParameterList = new ArrayList();
                          lParameterList.add(userVo);
                          lParameterList.add(oldSubscriberIdVo);
                          lParameterList.add(newSubscriberInfoVo);
                          lParameterList.add(contractInfo);
                          lParameterList.add(pricePlan);
                          lParameterList.add(newOffers);
                          lParameterList.add(parameterInfoVo);
                          lParameterList.add(customerId);
                          lParameterList.add(newOUIdVo);
                          lParameterList.add(newAccountIdVo);
                          lParameterList.add(newAccountInfoVo);
                          lParameterList.add(activity);
                          lParameterList.add(activityDate);
                          // The deposit is boxed and placed last, after activityDate, although it
                          // comes before activity in the signature.
                          lParameterList.add(new Long(depositAmount));
                          // The header table carries the caller identity, the subscriber id as
                          // text and, when present, the activity date alongside the positional
                          // list.
                          Hashtable lHash = new Hashtable();
                                            lHash.put("UserName",userVo.getUsername());
                                            lHash.put("ChannelId",userVo.getChannelId());
                                            if(activityDate != null && activityDate.getActivityDate() != null){
                                                lHash.put("ActivityDate", activityDate.getActivityDate());
                                            }
                                            lHash.put("SubscriberId", new StringBuffer().append(oldSubscriberIdVo.getSubscriberId()).toString());
                                loggerProfile.setStage("Calling SIG Server");
                                endTime=new Timestamp(System.currentTimeMillis());
                                loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                profileClientInfoSeq++;
                                MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
                                startTime = new Timestamp(System.currentTimeMillis());
                          // The server API code is "TKMKATOB", while the performance log uses the
                          // method name.
                          SigReturnVo bizResult=SIGServerClient.getInstance().invokeAPI("TKMKATOB", lParameterList, lHash);
                          instanceId=bizResult.getInstanceId();

                          Object[] lResult=null;
                          lResult=bizResult.getObject();
                          if(lResult!=null){
                             // Only element 0 is read. A null answer leaves result null.
                             result=(Boolean) lResult[0]; }
                                           }
                                           else{
                                               // A failed offers check throws at once, using the
                                               // code and field as they stand, instead of falling
                                               // through to the shared check.
                                               throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
                                           }
                                       }
                                       else{
                                           mErrorCode="SIGERR_0000";
                                           pFieldName="New offers";
                                       }
                                   }
                              } else{
                                   mErrorCode="SIGERR_1054";
                                   pFieldName="AccountId";
                               }
                           } else{
                               mErrorCode="SIGERR_0000";
                               pFieldName="Organization Unit Id";
                           }
                       }
                   } else{
                       mErrorCode="SIGERR_0000";
                       pFieldName="ContractInfo";
                   }
               }
           }
           else{
               mErrorCode="SIGERR_0000";
               pFieldName="SubscriberId";
           }
       }
       if(mErrorCode != null && pFieldName != null){
           throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
       }
   }catch(SigException e){
              closingLog();
               instanceId=e.getInstanceId();
               // As in bckDtChangeMSISDN, the choice of branch depends on which of userVo and
               // oldSubscriberIdVo can be dereferenced.
               if(userVo==null&&oldSubscriberIdVo==null){
                LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB",null,"SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null, null);
               }
               else if(userVo==null){
                LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
               }
               else if(oldSubscriberIdVo==null){
                 LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB",null, "SUBSCRIBER ID",e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
               }
               else{
                 LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID",e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
               }
       throw e;
   }
   catch (Exception e){
            closingLog();
           LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername(), userVo.getChannelId());
           throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");

   }

    // A non-null result returns the server's boolean.
    if ( result != null )
    {
      closingLog();
      LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return result.booleanValue();
    } else{
        closingLog();
        LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoB","FUTURE_REQUEST","SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return true;

    }
  }

  public boolean mktMoveAtoA(UserVo userVo, SubscriberIdVo oldSubscriberIdVo, SubscriberInfoVo newSubscriberInfoVo,
                              CustomerIdVo customerId, OrgUnitIdVo newOUIdVo,
                              AccountIdVo newAccountIdVo, AccountInfoVo newAccountInfoVo,long depositAmount,
                              ActivityVo activity, ActivityDateVo activityDate)throws SigException{
   // The server answer here is the new subscriber id, not a boolean.
   SubscriberIdVo result=null;
   mErrorCode=null;    // Setting the values to null before starting updating
   pFieldName=null;

   try{
        loggerProfile.setSIGAPIName("mktMoveAtoA");
        loggerProfile.setStage("Call received");
        MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());


       if(validateActivityDate(activityDate) && validateUserVo(userVo) && validateActivityVo(activity)){
           if(oldSubscriberIdVo!=null){
               // Same validation order as mktMoveAtoB, without contracts, price plan or offers.
               if(validateSubscriberInfoForMktMoveDifferentCustomer(newSubscriberInfoVo) && validateCustomerIdVo(customerId)){
                   if(newOUIdVo!=null){
                       if(validateAccount(userVo,newAccountIdVo)){
                           if(validateMaxDepositAmount(depositAmount)){
                          ArrayList lParameterList = new ArrayList();
                          lParameterList.add(userVo);
                          lParameterList.add(oldSubscriberIdVo);
                          lParameterList.add(newSubscriberInfoVo);
                          lParameterList.add(customerId);
                          lParameterList.add(newOUIdVo);
                          lParameterList.add(newAccountIdVo);
                          lParameterList.add(newAccountInfoVo);
                          lParameterList.add(activity);
                          lParameterList.add(activityDate);
                          // The deposit takes the last slot, as in mktMoveAtoB.
                          lParameterList.add(new Long(depositAmount));
                          Hashtable lHash = new Hashtable();
                                            lHash.put("UserName",userVo.getUsername());
                                            lHash.put("ChannelId",userVo.getChannelId());
                                            if(activityDate != null && activityDate.getActivityDate() != null){
                                                lHash.put("ActivityDate", activityDate.getActivityDate());
                                            }
                                            lHash.put("SubscriberId", new StringBuffer().append(oldSubscriberIdVo.getSubscriberId()).toString());


                                        loggerProfile.setStage("Calling SIG Server");
                                        endTime=new Timestamp(System.currentTimeMillis());
                                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                        profileClientInfoSeq++;
                                        MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
                                        startTime = new Timestamp(System.currentTimeMillis());



                          // The server API code is "TKMKATOA".
                          SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKMKATOA",lParameterList,lHash);
                          instanceId = bizResult.getInstanceId();
                          Object[] lResult=null;
                          lResult = bizResult.getObject();
                          if(lResult!=null){
                              // Any other object type is reported only on standard output and
                              // leaves result null.
                              if(lResult[0] instanceof SubscriberIdVo) {
                                result=(SubscriberIdVo) lResult[0];
                            System.out.println(new StringBuffer("New Subscriber ID : ").append(result.getSubscriberId()).toString());
                              }else {
                            System.out.println("Object returned from Server is not of type SubscriberIdVo");
                              }
                          }
                           }
                       } else{
                           mErrorCode="SIGERR_1054";
                           pFieldName="AccountId";
                       }
                   } else{
                      mErrorCode="SIGERR_0000";
                      pFieldName="Organization Unit Id";
                   }
               }
           }
           else{
                 mErrorCode="SIGERR_0000";
                 pFieldName="SubscriberId";
           }
       } if(mErrorCode != null && pFieldName != null){
           throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
       }
   } catch (SigException e){
       closingLog();
       instanceId=e.getInstanceId();
       if(userVo==null&&oldSubscriberIdVo==null){
        LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",null,"SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null, null);
       }
       else if(userVo==null){
        LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
       }
       else if(oldSubscriberIdVo==null){
        LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
       }
       else{
        LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(), userVo.getChannelId());
       }
       throw e;
   } catch (Exception e){
           closingLog();
           LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage()),userVo.getUsername(), userVo.getChannelId());
           throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
   }

   // Both branches return true. The result only decides whether the subscriber id or
   // "FUTURE_REQUEST" is logged. The new id reaches only standard output.
   if(result != null ) {
       closingLog();
       LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA",new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
       return true;     }
   else{
       closingLog();
       LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA","FUTURE_REQUEST","SUBSCRIBER ID", "00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
       return true; }

  }

 
}

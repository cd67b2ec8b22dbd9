package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.ChargeInfoVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * This class provide a facade for Customer Management API
 */
public class SubscriberFacade  {
  /**
   * These fields hold the state of the call in progress and are written without synchronisation,
   * so one instance must serve only one call at a time.
   */
  private String instanceId = null;
  private String mErrorCode = null;
  private String pFieldName = null;

    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Used as the MDC key for each performance log entry and incremented once per stage, so stages
     * of one call get separate keys. Only carryOverPI resets it to 5001; the marketing move
     * methods keep counting from wherever the last call left it.
     */
    private int profileClientInfoSeq = 5001;
    private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();   


    /**
     *  This method supports the marketing move from one customer/subscriber to
     *  another ; includes data validation, business validation and provision
     *  activities. Customer "A" to Customer "A".
     * 
     * @param userVo
     *            UserVo
     * @param oldSubscriberIdVo
     *            SubscriberIdVo
     * @param newSubscriberInfoVo
     *            SubscriberInfoVo
     * @param customerId
     *            CustomerIdVo
     * @param newOUIdVo
     *            OrgUnitIdVo
     * @param newAccountIdVo
     *            AccountIdVo
     * @param newAccountInfoVo
     *            AccountInfoVo
     * @param newBenInfoVo
     *            BenInfoVo
     * @param depositAmount
     *            long
     * @param activity
     *            ActivityVo
     * @param activityDate
     *            ActivityDateVo
     * @return Boolean
     * @throws SigException
     */
    public boolean mktMoveAtoA(UserVo userVo, SubscriberIdVo oldSubscriberIdVo,
                               SubscriberInfoVo newSubscriberInfoVo,
                               CustomerIdVo customerId, OrgUnitIdVo newOUIdVo,
                               AccountIdVo newAccountIdVo,
                               AccountInfoVo newAccountInfoVo,
                               BenInfoVo newBenInfoVo, long depositAmount,
                               ActivityVo activity,
                               ActivityDateVo activityDate) throws SigException {
    
      SubscriberIdVo result = null;
      mErrorCode = null;
      pFieldName = null;

        try{
          loggerProfile.setSIGAPIName("mktMoveAtoA");
          loggerProfile.setStage("Call received");
          MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis()); 
          
          // Each empty branch ends the chain, and the method falls through to the check below.
          // That check throws only if mErrorCode and pFieldName are both set at that point.
          if (!validateActivityDate(activityDate))
              ; //no handling ,just to test it will not release Exception Object 
          else if (!validateUserVo(userVo))
            ; //no handling ,just to test it will not release Exception Object
          else if (!validateActivityVo(activity))
            ; //no handling ,just to test it will not release Exception Object

          else if (oldSubscriberIdVo == null) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "SubscriberId";
          } else if (!validateSubscriberInfoForMktMoveDifferentCustomer(newSubscriberInfoVo))
            ; //no handling ,just to test it will not release Exception Object
          else if (!validateCustomerIdVo(customerId))
            ; //no handling ,just to test it will not release Exception Object

          else if ((newOUIdVo == null && newAccountIdVo != null) || (newOUIdVo !=null && newAccountIdVo == null)) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "Organization Unit Id field and newAccountIdVo field both mandatory ; or just provide newAccountInfoVo";
          } else if (newAccountIdVo == null && newAccountInfoVo == null) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "AccountId and newAccountInfoVo must alternative mandaroty";
          } else if (newAccountIdVo == null || validateAccount(userVo, newAccountIdVo)) {
              if (!validateMaxDepositAmount(depositAmount)) { ; //no handling ,just to test it will not release Exception Object  
              } else {
                // Positional arguments for "TKMKATOA"; the deposit sits after the activity date
                // here, unlike the order used in mktMoveAtoADiffHLR.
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
                lParameterList.add(new Long(depositAmount));
                lParameterList.add(newBenInfoVo);
                
                // Header values sent alongside the arguments. ActivityDate is added only when both
                // the wrapper and its date are non-null.
                Hashtable lHash = new Hashtable();
                lHash.put("UserName", userVo.getUsername());
                lHash.put("ChannelId", userVo.getChannelId());
                if (activityDate !=null){
                    if (activityDate.getActivityDate() != null){
                        lHash.put("ActivityDate", activityDate.getActivityDate());
                    }
                }
                lHash.put("SubscriberId", new StringBuffer().append(oldSubscriberIdVo.getSubscriberId()).toString());

                loggerProfile.setStage("Calling SIG Server");
                // The cumulative time recorded here covers client-side validation only. Timing
                // restarts just below for the server call.
                endTime = new Timestamp(System.currentTimeMillis());
                loggerProfile.setSIGCumlativeTime(endTime,startTime);

                profileClientInfoSeq++;
                MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile)); 
                startTime  = new Timestamp(System.currentTimeMillis());
                SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKMKATOA", lParameterList, lHash);
                instanceId = bizResult.getInstanceId();
                Object[] lResult = bizResult.getObject();
                if (lResult != null) {
                  // Only the first returned element is inspected. Any other type leaves result
                  // null, which is later logged as a future request rather than as an error.
                  if (lResult[0] instanceof SubscriberIdVo) {
                    result = (SubscriberIdVo)lResult[0];
                    System.out.println(new StringBuffer("New Subscriber ID : ").append(result.getSubscriberId()).toString());
                      
                  } else
                    System.out.println("Object returned from Server is not of type SubscriberIdVo");
                }
              }
          } else {
              mErrorCode = "SIGERR_1054";
              pFieldName = "AccountId";
          }
          // An exception is raised only when both mErrorCode and pFieldName are non-null; a code
          // alone or a field name alone does not stop the call.
          if (mErrorCode != null && pFieldName != null)
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
        } catch (SigException e) {
          closingLog();
          instanceId = e.getInstanceId();
          // The log variant is picked by which inputs are null, so the subscriber id and user
          // details are read only when they exist.
          if(userVo == null && oldSubscriberIdVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
          } else if(userVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
          } else if(oldSubscriberIdVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ; 
          } else {
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ;  
          } 
          throw e;
        } catch (Exception e) {
          closingLog();
          LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId() ) ;
          throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
        }   

        // A null result, meaning the server returned no new SubscriberIdVo, is logged with
        // "FUTURE_REQUEST" in place of the subscriber id. Both branches log success.
        if(result != null){ 
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId() ) ;
        } else {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoA","FUTURE_REQUEST", "SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId() ) ;
        }  

        // Returns true whenever no exception was thrown, whether or not a new subscriber id came
        // back.
        return true;
  }
 
    /**
     * Amounts of zero or below pass without consulting the server limit. An amount above the limit
     * sets SIGERR_0027 with the limit as the field text: 5000 against a limit of 3000 gives false
     * and pFieldName "3000". This method returns false and never throws; the caller decides.
     */
    private boolean validateMaxDepositAmount(long depositAmount) throws SigException{
        boolean result = true;
        if (depositAmount > 0) {
          long maxdepositAmt = SIGServerClient.getInstance().getMaxDepositAmount();
          System.out.println(new StringBuffer("Input deposit Amount : ").append(depositAmount).toString());
          System.out.println(new StringBuffer("Maximum allowed deposit Amount : ").append(maxdepositAmt).toString());
          
          if (depositAmount > maxdepositAmt) {
            result = false;
            mErrorCode = "SIGERR_0027";
            pFieldName = new StringBuffer().append(maxdepositAmt).toString();
          }

        }
        return result;
   }

     /**
     * This method supports the marketing move from one customer/subscriber to
     * another ; includes data validation, business validation and provision
     * activities. Customer "A" to Customer "A" with network HLR migration
     * 
     * @param userVo
     *            UserVo
     * @param oldSubscriberIdVo
     *            SubscriberIdVo
     * @param newSubscriberInfoVo
     *            SubscriberInfoVo
     * @param customerIdVo
     *            CustomerIdVo
     * @param newOUIdVo
     *            OrgUnitIdVo
     * @param newAccountIdVo
     *            AccountIdVo
     * @param newAccountInfoVo
     *            AccountInfoVo
     * @param depositAmount
     *            long
     * @param msisdnVo
     *            MsisdnVo
     * @param simNbrVo
     *            SimNbrVo
     * @param barFlag
     *            boolean
     * @param activity
     *            ActivityVo
     * @param activityDate
     *            ActivityDateVo
     * @param chargeInfoVo
     *            ChargeInfoVo[]
     * @return Boolean
     * @throws SigException
     */
    public boolean mktMoveAtoADiffHLR(UserVo userVo, SubscriberIdVo oldSubscriberIdVo,
                                      SubscriberInfoVo newSubscriberInfoVo,
                                      CustomerIdVo customerIdVo,
                                      OrgUnitIdVo newOUIdVo,
                                      AccountIdVo newAccountIdVo,
                                      AccountInfoVo newAccountInfoVo,
                                      long depositAmount, MsisdnVo msisdnVo,
                                      SimNbrVo simNbrVo,
                                      ChargeInfoVo[] chargeInfoVo,
                                      boolean barFlag, ActivityVo activity,
                                      ActivityDateVo activityDate) throws SigException {
    
      // Set to true only after the server call returns without an exception.
      boolean mResult = false;
      SubscriberIdVo result = null; 
      ArrayList mParameters = null;
  
      mErrorCode = null;
      pFieldName = null;

        try{
          loggerProfile.setSIGAPIName("mktMoveAtoADiffHLR");
          loggerProfile.setStage("Call received");
          MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          
          validateUserVo(userVo);
          if (oldSubscriberIdVo == null) {
            pFieldName = "OldSubscriberIdVo";
          }
          validateSubscriberInfoForMktMoveDifferentCustomer(newSubscriberInfoVo);
          validateCustomerIdVo(customerIdVo);
          if (newOUIdVo == null)
            pFieldName = "OrgUnitIdVo";
          if (newAccountIdVo == null)
            pFieldName = "NewAccountIdVo";
          validateMaxDepositAmount(depositAmount);
          validateMsisdnVo(msisdnVo);
          if (simNbrVo == null || simNbrVo.getIccid() == null)
            pFieldName = "SimNbrVo";

          // Only pFieldName is tested here, and the null checks above overwrite one another, so
          // the last missing field in the order checked is the one reported. Validator results are
          // not used. Any field name set earlier, including the deposit limit from
          // validateMaxDepositAmount, is reported under SIGERR_0000.
          if (pFieldName != null) {
            mErrorCode = "SIGERR_0000";
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
          } else {
            if (activityDate != null){
                // A date at or before now is replaced, in the caller's own ActivityDateVo, with
                // now plus ten minutes; a date one hour ago becomes ten minutes from now. A null
                // ActivityDateVo is passed on as null.
                if (activityDate.getActivityDate().compareTo(new Date()) <=0){
                    //Past date input not allowed, set = currDate + 10mins
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    cal.add(Calendar.MINUTE,10);
                    activityDate.setActivityDate(cal.getTime()) ;
                    System.out.println(new StringBuffer("ActivityDate = ").append(activityDate.getActivityDate()).toString());
                }
            }
            // When no activity is supplied, a reason is chosen from the new subscriber type: "G",
            // in any case, gives "2HR" and every other type gives "3HR".
            if (activity == null) {
              activity = new ActivityVo();
              String ipRegionType = newSubscriberInfoVo.getSubscriberTypeVo().getSubscriberType();
              if ("G"
                .equalsIgnoreCase(ipRegionType)) {
                activity.setActivityReason("2HR");
              } else {
                activity.setActivityReason("3HR");
              }
            }
          }
          // Start pack Arguments for remote invocation
          mParameters = new ArrayList();
          mParameters.add(userVo);
          mParameters.add(oldSubscriberIdVo);
          mParameters.add(newSubscriberInfoVo);
          mParameters.add(customerIdVo);
          mParameters.add(newOUIdVo);
          mParameters.add(newAccountIdVo);
          mParameters.add(newAccountInfoVo);
          mParameters.add(new Long(depositAmount));
          mParameters.add(msisdnVo);
          mParameters.add(simNbrVo);
          mParameters.add(chargeInfoVo);
          mParameters.add(new Boolean(barFlag));
          mParameters.add(activity);
          mParameters.add(activityDate);
          
          Hashtable tHash = new Hashtable();
          tHash.put("UserName", userVo.getUsername());
          tHash.put("ChannelId", userVo.getChannelId());
          if (activityDate !=null){
              if (activityDate.getActivityDate() != null){
                  tHash.put("ActivityDate", activityDate.getActivityDate());
              }
          }
          tHash.put("SubscriberId", new StringBuffer().append(oldSubscriberIdVo.getSubscriberId()).toString());
          tHash.put("Msisdn", msisdnVo.getMsisdn());
          tHash.put("Sim", simNbrVo.getIccid());         
          
          
          loggerProfile.setStage("Calling SIG Server");
          endTime = new Timestamp(System.currentTimeMillis());
          loggerProfile.setSIGCumlativeTime(endTime,startTime);

          profileClientInfoSeq++;
          MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile)); 
          startTime  = new Timestamp(System.currentTimeMillis());
          //Invoke server
            SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKMKDHLR", mParameters,tHash); 
            instanceId = bizResult.getInstanceId();
            Object[] lResult = bizResult.getObject();
          //Receive result from server
          if (lResult != null) {
            if (lResult[0] instanceof SubscriberIdVo) {
              result = (SubscriberIdVo)lResult[0];
              System.out.println(new StringBuffer("New Subscriber ID : ").append(result.getSubscriberId()).toString());    
            } else
              System.out.println("Object returned from Server is not of type SubscriberIdVo");
          }
          mResult = true;
        } catch (SigException e) {
          closingLog();
          instanceId = e.getInstanceId();
          if(userVo == null && oldSubscriberIdVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
          } else if(userVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
          } else if(oldSubscriberIdVo == null){
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ; 
          } else {
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ;  
          } 
          throw e;
        } catch (Exception e) {
          closingLog();
          LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId() ) ;
          throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
        }  
        
      if(result != null){ 
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR", new Integer(oldSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId() ) ;
        } else {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId,"mktMoveAtoADiffHLR","FUTURE_REQUEST", "SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId() ) ;
        }   
      
        return mResult;
  }


    /**
     * This method supports the back end process in the carry over of the Prepaid number
     * information ; includes termination of old  subscriber and new ; includes data 
     * validation, business validation and provision activities.
     * 
     * @param userVo
     *            UserVo
     * @param oldSubscriberIdVo
     *            SubscriberIdVo
     * @param newSubscriberIdVo
     *            SubscriberIdVo
     * @return Boolean
     * @throws SigException
     */
    public boolean carryOverPI(UserVo userVo, SubscriberIdVo oldSubscriberIdVo,
                               SubscriberIdVo newSubscriberIdVo) throws SigException {

      Boolean result = null;
      mErrorCode = null;
      pFieldName = null;

      try {          
          
        // This method alone restarts the performance log sequence at 5001 for each call.
        profileClientInfoSeq =  5001;

        loggerProfile.setSIGAPIName("carryOverPI");
        loggerProfile.setStage("Call received");
        MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
                    
        // The carry-over input is checked only after the user passes validation.
        if(validateUserVo(userVo) && validateCarryOverInput(oldSubscriberIdVo, newSubscriberIdVo)){   
            ArrayList lParameterList = new ArrayList();
            lParameterList.add(userVo);
            lParameterList.add(oldSubscriberIdVo);
            lParameterList.add(newSubscriberIdVo);
            
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime,startTime);

            profileClientInfoSeq++;
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile)); 
            startTime  = new Timestamp(System.currentTimeMillis());  
            SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("carryOverPI", lParameterList,null); 
            instanceId = bizResult.getInstanceId();
            Object[] lResult = bizResult.getObject();            
            if (lResult != null) {
                // The first returned element is taken as the Boolean outcome; a returned object of
                // another type raises ClassCastException, which the generic handler turns into
                // SIGERR_0004.
                result = (Boolean)lResult[0];
            } else {
                // A response with no objects is reported as SIGERR_0002 for the expected "boolean"
                // value.
                mErrorCode = "SIGERR_0002";
                pFieldName = "boolean";
            }
        }
          
        if(mErrorCode != null &&  pFieldName != null)
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
      } catch (SigException e) {
        closingLog();
        instanceId = e.getInstanceId();
        // Unlike the move methods, this method logs the new subscriber id, not the old one.
        if(userVo == null && newSubscriberIdVo == null){
          LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
        } else if(userVo == null){
          LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", new Integer(newSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg() ,null,null);  
        } else if(newSubscriberIdVo == null){
          LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", null,"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ; 
        } else {
          LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", new Integer(newSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),userVo.getUsername(),userVo.getChannelId() ) ;   
        }
        throw e;
      } catch (Exception e) {
        closingLog();
        LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", new Integer(newSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId() ) ;
        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
      } 

      closingLog();
      LogManager.getInstance("Subscriber Facade").info(instanceId,"carryOverPI", new Integer(newSubscriberIdVo.getSubscriberId()).toString(),"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername(),userVo.getChannelId() ) ;
      return result.booleanValue();
    }
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.ProcessInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.ValidateVasCapVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.MDC;

public class SubscriberServiceDetailFacade {
  /**
   * These fields are instance state shared by every API on this object. Each API overwrites them
   * at the start of its call.
   */
  private String instanceId = null;
  private String mErrorCode = null;
  private String pFieldName = null;
  private Timestamp startTime;
  private Timestamp endTime;
  /**
   * Each API resets this to 5001 and increments it once before calling the server, so the MDC keys
   * per call are always "5001" and then "5002".
   */
  private int profileClientInfoSeq = 5001;
  private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

  /**
  * This API is used to replace contracts
  * Mandatory : userVo, subscriberIdVo, activityVo
  * @param  userVo
  * @param  subscriberIdVo
  * @param  addContracts
  * @param  activityVo
  * @return ReturnDetailsVo
  * @throws SigException
  */
  public ReturnDetailsVo highValueReplaceContract (UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts, ActivityVo activityVo) throws SigException {
      // The short form passes null for addOffers, addParameters and remOffers.
      return highValueReplaceContract(userVo, subscriberIdVo, addContracts, null,
                                      null, null, activityVo);
  }

  public ReturnDetailsVo highValueReplaceContract (UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts, SrvAgrInfoVo[] addOffers
                                                  ,ParameterInfoVo[] addParameters, SrvAgrInfoVo[] remOffers, ActivityVo activityVo) throws SigException {
    ReturnDetailsVo result = new ReturnDetailsVo();
    result.setStatus("fail");
    // Both error fields are cleared so that a failure from an earlier call on this instance cannot
    // trigger the throw below.
    mErrorCode = null;
    pFieldName = null;
    try {
      profileClientInfoSeq = 5001;
      loggerProfile.setSIGAPIName("highValueReplaceContract");
      loggerProfile.setStage("Call received");
      // The MDC key is the sequence number as a string, for example "5001".
      MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      // An empty branch means validation failed. The error is raised below only if both mErrorCode
      // and pFieldName are set by then. Otherwise the result is returned with status "fail".
      if(!validateUserVo(userVo)) {
      } else if (subscriberIdVo == null) {
        mErrorCode = "SIGERR_0000";
        pFieldName = "subscriberIdVo";
      } else if (!validateActivityVo(activityVo)) {
      } else if (addContracts != null && !validateAddContractInfo(addContracts, true)) {
          mErrorCode = "SIGERR_0000";
          pFieldName = (String) "addContracts";
      } else {
       // Entries go to the server by position in list order, so reordering changes what each slot
       // carries. The order here is user, subscriber, activity, contracts, offers to add, offers
       // to remove.
       ArrayList lParameterList = new ArrayList();
        lParameterList.add(userVo);
        lParameterList.add(subscriberIdVo);
        lParameterList.add(activityVo);
        lParameterList.add(addContracts);
        lParameterList.add(addOffers);
        lParameterList.add(remOffers);
        Hashtable lHash = new Hashtable();
        lHash.put("UserName", userVo.getUsername());
        lHash.put("ChannelId", userVo.getChannelId());
        lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
        lHash.put("LockEntityId", "-1");
        loggerProfile.setStage("Calling SIG Server");
        endTime = new Timestamp(System.currentTimeMillis());
        // This records the time from receiving the call to just before the server call.
        loggerProfile.setSIGCumlativeTime(endTime, startTime);
        // Bumping the sequence gives the server-call stage its own MDC key ("5002"), so it does
        // not overwrite the "Call received" entry stored under "5001".
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI ("TKHIREPCON", lParameterList, lHash);
        // Success depends only on the server returning an instance id. Without one, the result is
        // returned with status "fail" and no exception is thrown.
        if (bizResult.getInstanceId() != null) {
            result.setStatus("success");
            result.setRtnObj(bizResult.getInstanceId());
        }
        return result;
      }
    if (mErrorCode != null && pFieldName != null) {
        throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
      }
    return result;
    } catch (com.peltarel.np.sig.common.exception.SigException e) {
      closingLog();
      // The instance id is taken from the exception so that the log line matches the failed server
      // instance.
      instanceId = e.getInstanceId();
      // userVo can be null here because validation failures are also thrown as SigException.
      if (userVo == null) {
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null, e.getErrCode(), e.getMsg(),null,null);
      } else {
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null,e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
      }
      throw e;
    } catch (Exception e) {
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
      e.printStackTrace();
      // Any other exception is wrapped as SIGERR_0004 with the original message in the
      // description.
      throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
  }

/**
* This API is used to validate the VAS cap amount.
*
* Mandatory: userVo, subscriberIdVo, addContracts
*
* @param userVo
* @param subscriberIdVo
* @param addContracts
* @param activityDate
* @return ValidateVasCapVo
* @throws SigException
*/

public ValidateVasCapVo validateVasCapAmount(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[]
    addContracts, Date activityDate) throws SigException {
  ValidateVasCapVo result = new ValidateVasCapVo();
  mErrorCode = null;
  pFieldName = null;
  try {
    profileClientInfoSeq = 5001;
    loggerProfile.setSIGAPIName("validateVasCapAmount");
    loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    if (!validateUserVo(userVo)) {
    } else if (subscriberIdVo == null) {
      mErrorCode = "SIGERR_0000";
      pFieldName = "subscriberIdVo";
    } else if (!validateAddContractId(addContracts)){
        mErrorCode = "SIGERR_0000";
        pFieldName = (String) "addContracts";
    } else {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(subscriberIdVo);
      lParameterList.add(addContracts);
      lParameterList.add(activityDate);
      
      loggerProfile.setStage("Calling SIG Server");
      endTime = new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      // This API sends no lock hashtable, unlike highValueReplaceContract.
      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateVasCapAmount", lParameterList,null);
      instanceId = bizResult.getInstanceId();
      // The VAS cap result is element 0 of the returned array. If the array is null, the empty
      // ValidateVasCapVo created above is returned.
      Object[] lResult = (Object[])
          bizResult.getObject();
      if (lResult != null) {
        result = (ValidateVasCapVo) lResult[0];
      }
      return result;
    }
    if (mErrorCode != null && pFieldName != null) {
      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
    }
    return result;
  } catch (com.peltarel.np.sig.common.exception.SigException e) {
    closingLog();
    instanceId = e.getInstanceId();
    if (userVo == null) {
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
      null, null, e.getErrCode(),e.getMsg(),null, null);
    } else {
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
      null, null, e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());
    }
    throw e;
  } catch (Exception e) {
    closingLog();
    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
    null, null, "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
    userVo.getUsername(), userVo.getChannelId());
    e.printStackTrace();
    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
    "SIGERR_0004");
  }
}
/**
 * This method validates that every ContractInfoVo carries a promotion id.
 * @param pContractInfoVo
 * @return true if valid
 */
private boolean validateAddContractId(ContractInfoVo[] pContractInfoVo){
	  // A null or zero-length array is rejected, and the message itself is stored as the field
	  // name.
	  if((pContractInfoVo==null) || (pContractInfoVo.length<=0)){
		  mErrorCode = "SIGERR_0000";
		  pFieldName = (String) "addContractInfoVo[] is mandatory";
		  return false;
	  }
	  // The check stops at the first contract with a missing promotion and reports only that one.
	  for(int i=0;i<pContractInfoVo.length;i++){
		  
		  if(pContractInfoVo[i].getPromotionInfo() == null){
			  mErrorCode = "SIGERR_0000";
			  pFieldName = (String) "PromotionInfo is mandatory";
			  return false;
		  }
		  // An empty promotion id string counts as missing, the same as null.
		  if(pContractInfoVo[i].getPromotionInfo().getPromotionId() == null || pContractInfoVo[i].getPromotionInfo().getPromotionId().length()<=0){
			  mErrorCode = "SIGERR_0000";
			  pFieldName = (String) "PromotionId is mandatory";
			  return false;
		  }
	  }
	  return true;
  }




/**
* This API waives the virtual contracts of a subscriber.
*
*@param userVo
*@param subscriberIdVo
*@return boolean
*@throws SigException*/

public boolean waiveVirtualContracts(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException {
  boolean result = false;
  String ClzName = "SubscriberServicedetailFacade";
  String SIGAPIName = "TKWAIVEVIRCON";
  try {
    profileClientInfoSeq = 5001;
    loggerProfile.setSIGAPIName(SIGAPIName);      loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    // Unlike the other APIs, the error fields are not cleared before this check.
    if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo)) {
        ArrayList parameters = new ArrayList();
          parameters.add(userVo);
          parameters.add(subscriberIdVo);
          Hashtable lHash = new Hashtable();
          lHash.put("UserName", userVo.getUsername());
          lHash.put("ChannelId", userVo.getChannelId());
          lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
          lHash.put("LockEntityId", "-1");
          loggerProfile.setStage("Calling SIG Server");
          endTime = new Timestamp(System.currentTimeMillis());
          loggerProfile.setSIGCumlativeTime(endTime, startTime);
          profileClientInfoSeq++;
          MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, lHash);
          instanceId = lBizResult.getInstanceId();
          // The success path returns without calling closingLog or writing the "SUCCESS" log
          // entry.
          return true;
    }
    // This throws when either field is set, whereas the other APIs require both. If neither is set
    // after failed validation, control falls through to the success log below and returns false.
    if (mErrorCode != null || pFieldName != null) {
      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
    }
  } catch (com.peltarel.np.sig.common.exception.SigException e) {
    closingLog();
    instanceId = e.getInstanceId();
    if (userVo == null) {
      LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null,null, e.getErrCode(), e.getMsg(), null,null);
    } else {
      LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null,null, e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
    }
    throw e;
  } catch (Exception e) {
    closingLog();
    LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, null,null,"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()) , userVo.getUsername(),userVo.getChannelId());
    e.printStackTrace();
    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
  }
  // This is reached only when validation failed without setting an error, because the server path
  // returns true directly.
  closingLog();
  LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null, null, "00000", "SUCCESS",userVo.getUsername(),userVo.getChannelId());
  return result;
}

/**
 * This API used to write 3in1 log
 *
 * @param userVo
 * @param msisdnVo
 * @param voucherNumber
 * @param voucherPassword
 * @param rechargeType
 * @param adjAmount
 * @param rechargeStatus
 * @param msisdnType
 * @return bResult
 * @throws SigException
 */
public boolean write_3in1Log(UserVo userVo, MsisdnVo msisdnVo, String voucherNumber, String voucherPassword, String rechargeType, String adjAmount, String rechargeStatus, String msisdnType) throws SigException {
  boolean bResult=false;
  mErrorCode=null;
  pFieldName=null;

  try
  {
    profileClientInfoSeq = 5001;
    loggerProfile.setSIGAPIName("write_3in1Log");
    loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    // Only userVo is validated. msisdnVo and the voucher fields are sent as given, including null.
    if (!validateUserVo(userVo))
    {}
    else
    {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(msisdnVo);
      lParameterList.add(voucherNumber);
      lParameterList.add(voucherPassword);
      lParameterList.add(rechargeType);
      lParameterList.add(adjAmount);
      lParameterList.add(rechargeStatus);
      lParameterList.add(msisdnType);
      loggerProfile.setStage("Calling SIG Server");      endTime = new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("write_3in1Log", lParameterList,null);
      instanceId = lBizResult.getInstanceId();
      Object[] objRet = (Object[])
          lBizResult.getObject();
      // The server's answer is the Boolean in element 0. A null or empty array leaves the result
      // false.
      if((objRet != null)
         && (objRet.length > 0))
      {
        bResult = ((Boolean) objRet[0]).booleanValue();
      }
    }
    if((mErrorCode != null)
       &&
       (pFieldName != null))
    {

      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
          pFieldName), mErrorCode);
    }
  }
  catch (SigException lSigEx)
  {
    closingLog();
    instanceId = lSigEx.getInstanceId();
    LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",userVo.getChannelId(), "CHANNELID",lSigEx.getErrCode(), lSigEx.getMsg(), userVo.getUsername(),userVo.getChannelId());
    throw lSigEx;
  }

  catch (Exception ex)
  {
    closingLog();
    LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",userVo.getChannelId(),"CHANNELID",
    "SIGERR_0004",
    ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
    throw new SigException(
            ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),
            "SIGERR_0004");
  }
  closingLog();
  // The "SUCCESS" entry is written whenever no exception was thrown, even when the server returned
  // false.
  LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",userVo.getChannelId(),"CHANNELID","00000", "SUCCESS", userVo.getUsername(),userVo.getChannelId());
  return bResult;
}

/**
 * This API is used to replace a contract immediately
 *
 * @param userVo
 * @param subscriberIdVo
 * @param oldContract
 * @param newContract
 * @param addOffers
 * @param addParameters
 * @param removeOffers
 * @param case223
 * @param processInfo
 * @return ReturnDetailsVo
 */
public ReturnDetailsVo replaceContractImmediate(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractPenaltyInfoVo oldContract ,ContractPenaltyInfoVo newContract, SrvAgrInfoVo[] addOffers, ParameterInfoVo[] addParameters, SrvAgrInfoVo[] removeOffers, boolean case223,ProcessInfoVo processInfo)throws SigException
{
    ReturnDetailsVo result=null;
    mErrorCode = null;
    pFieldName = null;

    try {
        profileClientInfoSeq = 5001;
        loggerProfile.setSIGAPIName("replaceContractImmediate");
        loggerProfile.setStage("Call received");
        MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        ArrayList lParameterList = new ArrayList();
        if (!validateUserVo(userVo))
        {}
        else if (subscriberIdVo==null)
        {
            mErrorCode = "SIGERR_0000";
            pFieldName = (String) "SubscriberIdVo";
        }
        else if (oldContract==null)
        {
            mErrorCode = "SIGERR_0000";
            pFieldName = (String) "oldContract";
        }
        else
        {
            // The list order for this API differs from highValueReplaceContract: the flag and
            // processInfo come before the three offer and parameter arrays.
            lParameterList.add(userVo);
            lParameterList.add(subscriberIdVo);
            lParameterList.add(oldContract);
            lParameterList.add(newContract);
            // The flag is boxed because the parameter list holds only objects.
            lParameterList.add(new Boolean(case223));
            lParameterList.add(processInfo);
            lParameterList.add(addOffers);
            lParameterList.add(addParameters);
            lParameterList.add(removeOffers);
            loggerProfile.setStage("Calling SIG Server");       endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI ("replaceContractImmediate", lParameterList, null);
            // result stays null when the server returns nothing or an empty array, so callers must
            // handle a null return.
            if (bizResult != null)
            {
                instanceId = bizResult.getInstanceId();
                Object[] obj =(Object[])bizResult.getObject();
                if (obj!=null && obj.length>0)
                {
                    result = (ReturnDetailsVo) obj[0];
                }
            }
        }
        if (mErrorCode != null && pFieldName != null)
        {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
        }
    }
    catch (com.peltarel.np.sig.common.exception.SigException e)
    {
        closingLog();
        instanceId = e.getInstanceId();
        if (userVo == null)
        {
            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, e.getErrCode(), e.getMsg(),null,null);
        }
        else
        {
            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null,e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
        }
        throw e;
    }
    catch (Exception e)
    {
        closingLog();
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
        e.printStackTrace();
        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
    closingLog();
    // Here the success path runs closingLog and logs "00000" before returning.
    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, "00000", "SUCCESS", userVo.getUsername(),userVo.getChannelId());
    return result;
}

}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.AgreementParameterVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.RefreshModeInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.ValidOfferListVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.apache.log4j.MDC;

public class SubscriberServiceDetailFacade {
  /**
   * These fields hold the state of the call in progress; each public method resets the error
   * fields and the profile sequence at entry.
   */
  private String instanceId=null;
  private String mErrorCode=null;
  private String pFieldName=null;

  private java.sql.Timestamp startTime;
  private java.sql.Timestamp endTime;
  private int profileClientInfoSeq=5001;
  private  SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

  /**
   * pFieldName names the first missing field, checked in the order username, password, channelId,
   * userId. SIGERR_0000 marks a missing value, SIGERR_0001 an out-of-range one.
   */
  private boolean validateUserVo(UserVo pUserVo) {
  if (pUserVo!=null) {
    if (pUserVo.getUsername()!=null) {
      if (pUserVo.getPassword()!=null) {
        if (pUserVo.getChannelId()!=null) {
          if (pUserVo.getUserId()!=null) {
            return (true);
          }
          else {
            pFieldName="userId of UserVo";
          }
        }
        else {
        pFieldName="channelId of UserVo";
        }
      }
      else {
        pFieldName="password of UserVo";
      }
    }
    else{
      pFieldName="username of UserVo";
    }
  }
  else {
    pFieldName="UserVo";
  }
  mErrorCode="SIGERR_0000";
  return (false);
}

/**
 * Accepts anything, including null, so activity is passed to the server unchecked.
 */
private boolean validateActivityVo(ActivityVo activity) {
return(true);
}

/**
 * Accepts anything, including null.
 */
private boolean validateActivityDateVo(ActivityDateVo activityDate) {
return(true);
}

private boolean validateMsisdnVo(MsisdnVo msisdnVo) {
  if (msisdnVo != null) {
	if (msisdnVo.getMsisdn() != null) {
			return true;
	}else {
		pFieldName="msisdn of MsisdnVo";
	}
  }else {
	pFieldName="MsisdnVo";
  }
  mErrorCode="SIGERR_0000";
  return false;
}

/**
 * Accepts only 1 (customer), 2 (OU) or 3 (subscriber).
 */
private boolean validateAttachLevel(int attachLevel) {
  if(attachLevel!=1 &&
     attachLevel!=2 &&
     attachLevel!=3
    ){
     pFieldName="attachLevel must be 1 for Customer 2 for OU 3 for Subscriber";
     mErrorCode="SIGERR_0001";
     return false;
  }else{
    return(true);
  }
}
/**
 * Valid values are 1 to 12 inclusive.
 */
private boolean validateOfferType(int offerType) {

  switch(offerType)
  {
        case 1:;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:return true;
            default: mErrorCode="SIGERR_0001";
         pFieldName="offerType should be  in the range 1 to 12 ";
         return false;
  }

}

private boolean validateSubscriberTypeVo(SubscriberTypeVo subscriberTypeVo){
  if (subscriberTypeVo!=null) {
      if (subscriberTypeVo.getSubscriberType()!=null){
          return true;
      }
      else{
          pFieldName="subscriberType of SubscriberTypeVo";
      }
  }else {
     pFieldName="SubscriberTypeVo" ;
   }
   mErrorCode="SIGERR_0000";
   return false;
}

/**
 * A null revenue code passes; a non-null one must be RC, OC or UC, compared ignoring case.
 */
private boolean validateRevenueCode(String revenueCode) {
     if (revenueCode!=null) {
         if (revenueCode.equalsIgnoreCase("RC")) {
             return true;
         }
         else if (revenueCode.equalsIgnoreCase("OC")) {
             return true;
         }
        else if (revenueCode.equalsIgnoreCase("UC")) {
             return true;
         }
         else {
          mErrorCode="SIGERR_0001";
          pFieldName="Invalid RevenueCode,it must be RC/OC/UC";
          return false;
         }
     }
     return true;
}

/**
 * Fails on the first agreement service entry whose SOC is null.
 */
private boolean validateSoc(AgreementOffersVo aggOffers) {
  SrvAgrInfoVo[] srvAgrInfo=null;
  srvAgrInfo = aggOffers.getSrvAgrInfoVo();

  for(int i=0;i<srvAgrInfo.length;i++){
    if (srvAgrInfo[i].getSoc()==null) {
      System.out.println("Inside failure of validateSoc");
      return false;
    }
  }
  return true;
}

/**
 * Entries with a null name are skipped. Every entry matching the name must carry at least one
 * value; the first empty one fails at once, and no match at all also fails.
 */
private boolean validateFnFParam(ParameterInfoVo[] paramInfo,String strFnFParamName){
  boolean paramFnFExist=false;
  for (int i=0;i<paramInfo.length;i++){
    if (paramInfo[i].getName()!=null){
        if (paramInfo[i].getName().equals(strFnFParamName)) {
          String serviceNbr[] = paramInfo[i].getValues();
          if (serviceNbr == null) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "Values for FnF Parameter";
            return false;
          }
          else if (serviceNbr.length < 1) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "Values for FnF Parameter";
            return false;
          }
          else {
            paramFnFExist = true;
          }
        }
    }
  }
  if(paramFnFExist)
    return true;
  else{
    mErrorCode="SIGERR_0000";
    pFieldName="FnF Parameter";
    return false;
  }
}

// Merges both lists, keeping the first offer seen for each child SOC.
private ValidOfferListVo[] removeDuplicate(ValidOfferListVo[] list1,ValidOfferListVo[] list2) {
  ValidOfferListVo[] result = null;
  String offerId = null;
  Hashtable ht = new Hashtable();
  if (list1 != null) {
    for (int i = 0; i < list1.length; i++) {
      offerId = list1[i].getChildSoc();
      if (!ht.containsKey(offerId)) {
        ht.put(offerId, list1[i]);
      }

    }
  }
  if (list2 != null) {
    for (int i = 0; i < list2.length; i++) {
      offerId = list2[i].getChildSoc();
      if (!ht.containsKey(offerId)) {
        ht.put(offerId, list2[i]);
      }

    }
  }
  if (ht.size() > 0) {
    result = new ValidOfferListVo[ht.size()];
    int i = 0;
    for (Enumeration e = ht.elements(); e.hasMoreElements(); i++) {

      result[i] = (ValidOfferListVo) e.nextElement();
    }
    return result;
  }
  else {
    return result;
  }
}
 public AgreementParameterVo[] retvAgreementParameters(
       UserVo userVo,
       int custOUSubsId,
       int attachLevel,
       AgreementIdVo[] agreementIdVo,
       SubscriberTypeVo[] subscriberTypeVo

    ) throws SigException
    {
    AgreementParameterVo[] result = null;
    String logId=null;  String logIdType=null; mErrorCode=null;pFieldName=null;
    try {
      // MDC keys follow this sequence: "5001" when the call is received, "5002" just before the
      // server call.
      profileClientInfoSeq=5001;
      loggerProfile.setSIGAPIName("retvAgreementParameters");
      loggerProfile.setStage("Call received");
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new java.sql.Timestamp(System.currentTimeMillis());

    if(validateUserVo(userVo) && validateInputFieldsForRetvService(attachLevel,agreementIdVo,custOUSubsId))
    {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(new Integer(custOUSubsId));
      lParameterList.add(new Integer(attachLevel));
      lParameterList.add(agreementIdVo);
      lParameterList.add(subscriberTypeVo);
      if (agreementIdVo != null &&agreementIdVo.length>0) {
        logIdType = "AgreementId";
        logId="";
        boolean first = true;

        // Agreement ids are joined with "|", skipping null entries; ids 10, null, 12 give "10|12".
        // If every entry is null, logId stays "".
        for (int index = 0; index < agreementIdVo.length; index++) {
          AgreementIdVo lAgrId = agreementIdVo[index];
          if (lAgrId != null) {
            if (first) {
              logId = new StringBuffer().append(logId).append(lAgrId.getAgreementId()).toString();
              first = false;
            }
            else {
              logId = new StringBuffer().append(logId).append("|").append(lAgrId.getAgreementId()).
                    toString();
            }
          }
        }
      }
      else{
        // An attachLevel outside 1 to 3 leaves logIdType null while logId still holds the id.
        if (attachLevel == 1) {
          logIdType = "CustomerId";
        }
        else if (attachLevel == 2) {
          logIdType = "OUId";
        }
        else if (attachLevel == 3) {
          logIdType = "SubscriberId";
        }
        logId=new StringBuffer().append(custOUSubsId).toString();
      }
      loggerProfile.setStage("Calling SIG Server");

      endTime = new java.sql.Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq = profileClientInfoSeq + 1;
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      // Timing restarts here so the next measured span covers only the server call.
      startTime = new java.sql.Timestamp(System.currentTimeMillis());
      SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI(
         "retvAgreementParameters",
         lParameterList,
         null);
     instanceId=bizResult.getInstanceId();
     Object[] objRet = bizResult.getObject();
      // The result stays null, not an empty array, when the server returns no objects.
      if (objRet != null && objRet.length > 0) {
        result = new AgreementParameterVo[objRet.length];
         for (int i = 0; i < objRet.length; i++) {
              result[i] = (AgreementParameterVo) objRet[i];
         }
       }
    }
   // Validation failures surface here rather than in the if above: a validator that returns false
   // leaves mErrorCode and pFieldName set, and only when both are non-null is a SigException
   // thrown. Both are reset at method entry so values from an earlier call cannot trigger this.
   if (mErrorCode!=null && pFieldName!= null)
       throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
    }catch(SigException e){
      closingLog();
      // The instance id from the exception replaces any id set from a server reply.
      instanceId=e.getInstanceId();
      if (userVo==null) {
        LogManager.getInstance(
            "SubscriberServicedetailFacade").info(
            instanceId, "retvAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), null, null);
      }else{
        LogManager.getInstance(
            "SubscriberServicedetailFacade").info(
            instanceId, "retvAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
      throw e;
    }catch(Exception e){
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade")
          .info(
          instanceId, "retvAgreementParameters", logId, logIdType,
          "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004",
                                                 e.getMessage()), userVo.getUsername(), userVo.getChannelId());
      throw new SigException(ErrorCode.getInstance()
                           .getDescription("SIGERR_0004",
                                           e.getMessage()),
                           "SIGERR_0004");
    }
    closingLog();
    LogManager.getInstance("SubscriberServicedetailFacade")
         .info(
         instanceId, "retvAgreementParameters", logId, logIdType,
         "00000",
         "SUCCESS",userVo.getUsername(), userVo.getChannelId());
    return result;
}

  public boolean updAgreementParameters(
      UserVo userVo,
      int custOUSubsId,
      int attachLevel,
      AgreementIdVo agreementIdVo,
      ParameterInfoVo[] parameterInfoVo,
      RefreshModeInfoVo refreshModeInfoVo,
      SubscriberTypeVo subscriberTypeVo,
      MsisdnVo msisdnVo,
      EIDVo eidVo,
      CIDVo cidVo,
      ActivityVo activity,
      ActivityDateVo activityDate
      ) throws SigException{
  Boolean result = null;
  String logId=null;  String logIdType=null; mErrorCode=null;pFieldName=null;
  try{
  profileClientInfoSeq=5001;
  loggerProfile.setSIGAPIName("updAgreementParameter");
  loggerProfile.setStage("Call received");
  MDC.put(new
          StringBuffer().append(profileClientInfoSeq).
          toString(),
          loggerProfile.toPeformaceLog(loggerProfile));
  startTime = new java.sql.Timestamp(System.currentTimeMillis());

  if(validateUserVo(userVo) &&
     validateActivityVo(activity) &&
     validateActivityDateVo(activityDate) &&
     validateParameterInfo(parameterInfoVo) &&
     validateInputForUpdAgreementParams(attachLevel,agreementIdVo,subscriberTypeVo,msisdnVo,eidVo,cidVo,custOUSubsId)){


      ArrayList lParameterList=new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(new Integer(custOUSubsId));
      lParameterList.add(new Integer(attachLevel));
      lParameterList.add(agreementIdVo);
      lParameterList.add(parameterInfoVo);
      lParameterList.add(subscriberTypeVo);
      lParameterList.add(msisdnVo);
      lParameterList.add(eidVo);
      lParameterList.add(cidVo);
      lParameterList.add(activity);
      lParameterList.add(activityDate);
      lParameterList.add(refreshModeInfoVo);


      // The log id comes from the first available source: agreement id, then custOUSubsId when
      // above zero, then MSISDN, EID, CID. If none is present, logId and logIdType stay null.
      if (agreementIdVo != null) {
        logIdType = "AgreementId";
        logId = new StringBuffer().append(agreementIdVo.getAgreementId()).toString();
      }
      else if (custOUSubsId>0){
        if (attachLevel == 1) {
          logIdType = "CustomerId";
        }
        else if (attachLevel == 2) {
          logIdType = "OUId";
        }
        else if (attachLevel == 3) {
          logIdType = "SubscriberId";
        }
        logId=new StringBuffer().append(custOUSubsId).toString();
      }
      else if(msisdnVo!=null && msisdnVo.getMsisdn()!=null){
        logId=new StringBuffer().append(msisdnVo.getMsisdn()).toString();
        logIdType="MSISDNID";
      }
      else if(eidVo!=null && eidVo.getEID()!= null){
        logId=new StringBuffer().append(eidVo.getEID()).toString();
        logIdType="EID";
      }
      else if(cidVo!=null && cidVo.getCID()!= null){
        logId=new StringBuffer().append(cidVo.getCID()).toString();
        logIdType="CID";
      }
      loggerProfile.setStage("Calling SIG Server");

      endTime = new java.sql.Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq = profileClientInfoSeq + 1;
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new java.sql.Timestamp(System.currentTimeMillis());
      SigReturnVo bizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI("updAgreementParameters",lParameterList,null);

     instanceId=bizResult.getInstanceId();
     Object[] lResult = bizResult.getObject();
     // Only the first element is read; a non-null but empty array throws here and is turned into
     // SIGERR_0004 by the generic catch.
     if(lResult != null)
         result = (Boolean) lResult[0];

   }
   // Same rule as in retvAgreementParameters: the throw happens only when a validator has set both
   // mErrorCode and pFieldName.
   if (mErrorCode!=null && pFieldName!= null)
       throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
    }catch(SigException e){
      closingLog();
      instanceId=e.getInstanceId();
      if (userVo==null) {
        LogManager.getInstance("SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), null, null);
      }else{
        LogManager.getInstance("SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
      throw e;
    }catch(Exception e){
      closingLog();
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameter", logId, logIdType,
            "SIGERR_0004",
            ErrorCode.getInstance().getDescription("SIGERR_0004",
                                                   e.getMessage()),
            userVo.getUsername(), userVo.getChannelId());
      throw new SigException(ErrorCode.getInstance().getDescription(
          "SIGERR_0004",
          e.getMessage()), "SIGERR_0004");
    }
    closingLog();
    // A null result from the server is still reported as success: the log gets "FUTURE_REQUEST" in
    // place of the id and the method returns true.
    if(result!=null){
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
          instanceId, "updAgreementParameter", logId, logIdType,
          "00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return result;
    }
    else{
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
          instanceId, "updAgreementParameter", "FUTURE_REQUEST", logIdType,
          "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return true;
    }
  }

  private boolean validateInputForUpdAgreementParams(int attachLevel,AgreementIdVo agreementIdVo,
      SubscriberTypeVo subscriberTypeVo, MsisdnVo msisdn,EIDVo eid,CIDVo cid, int custOUSubsId) throws SigException {

      // An agreement id alone is enough; subscriber type, attach level and resource ids are then
      // not checked.
      if (agreementIdVo != null) {
        return true;
      }
      else if (subscriberTypeVo != null && subscriberTypeVo.getSubscriberType() != null) {
           // Without an agreement id, attachLevel must be 1, 2 or 3 before the resource ids are
           // checked.
           if(attachLevel!=1 &&
              attachLevel!=2 &&
              attachLevel!=3
             ){
              pFieldName="attachLevel must be 1 for Customer 2 for OU 3 for Subscriber";
              mErrorCode="SIGERR_0001";
              return false;
          }else{
                boolean resourceValidationStatus = validateMultipleResourceIds(msisdn,eid,cid,custOUSubsId );
                return resourceValidationStatus;
          }
     }
     else {
      mErrorCode = "SIGERR_0000";
      pFieldName = "subscriberTypeVo";
      return false;
    }
  }

  /**
   * A null array fails but an empty array passes; every entry must have a name.
   */
  private boolean validateParameterInfo(ParameterInfoVo[] pParameterInfo){

    if (pParameterInfo==null) {
          mErrorCode = "SIGERR_0000";
          pFieldName = "Parameter Info";
          return false;
        }else{
          for(int k=0;k<pParameterInfo.length;k++){
            if (pParameterInfo[k].getName()==null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "Name in Parameter Info";
              return false;
            }
          }
        }
    return true;
  }

}

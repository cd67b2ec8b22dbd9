package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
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
 * Client-side facade for subscriber calls to the SIG server. Each public method clears the error
 * fields, validates its arguments and sends them as a positional list through SIGServerClient. It
 * then logs the outcome through LogManager and rethrows any failure as SigException. Error state,
 * timing and the profile sequence live in instance fields that every call rewrites, so one
 * instance should serve one call at a time.
 */
public class SubscriberFacade
{
  /**
   * Method to retrieve Org Unit information of the subscriber.
   * 
   * @param userVo -
   *            Mandatory
   * @param subscriberIdVo -
   *            Mandatory
   * @return Org Unit information returned by the SIG server
   * @throws SigException
   */
  public com.peltarel.np.sig.common.vo.OrgUnitInfoVo retvOUForSubscriber(
      com.peltarel.np.sig.common.vo.UserVo userVo,
      com.peltarel.np.sig.common.vo.SubscriberIdVo subscriberIdVo)
      throws SigException
  {
    OrgUnitInfoVo result = null;
    // Cleared on every call because the fields are shared; otherwise a code left over from an
    // earlier call would be thrown at the end of the try block.
    mErrorCode = null;
    pFieldName = null;
    try
    {
      // profiler logging
      profileClientInfoSeq = 5001;
      loggerProfile.setSIGAPIName("retvOUForSubscriber");
      loggerProfile.setStage("Call received");
      // Each stage is put in the log4j MDC with the sequence number as its key. "Call received"
      // goes under "5001", and after the increment below, "Calling SIG Server" goes under "5002".
      MDC.put("" + profileClientInfoSeq, loggerProfile
          .toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());

      if (validateUserVo(userVo))
      {
        if (subscriberIdVo != null)
        {
          ArrayList lParameterList = new ArrayList();
          lParameterList.add(userVo);
          lParameterList.add(subscriberIdVo);
          loggerProfile.setStage("Calling SIG Server");
          // profiler logging
          endTime = new Timestamp(System.currentTimeMillis());
          // Records the time from the call being received to just before the server call.
          loggerProfile.setSIGCumlativeTime(endTime, startTime);
          profileClientInfoSeq++;
          MDC.put("" + profileClientInfoSeq, loggerProfile
              .toPeformaceLog(loggerProfile));
          // Restarted here so that any later reading of startTime measures the server call rather
          // than validation.
          startTime = new Timestamp(System.currentTimeMillis());

          SigReturnVo lBizResult = SIGServerClient.getInstance()
              .invokeAPI("retvOUForSubscriber", lParameterList, null);
          instanceId = lBizResult.getInstanceId();
          Object[] lResult = lBizResult.getObject();
          // Casts the first returned object. A null or empty array, or an object of another type,
          // raises a runtime exception that the generic catch reports as SIGERR_0004.
          result = (OrgUnitInfoVo) lResult[0];
        } else
        {
          mErrorCode = "SIGERR_0000";
          pFieldName = "SubScriberId";
        }
      }
      // Throws only when a check stored both an error code and a field name.
      if ((mErrorCode != null) && (pFieldName != null))
      {
        throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
            .getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
      }
      
    } catch (com.peltarel.np.sig.common.exception.SigException Sigex)
    {
      // profiler logging
      closingLog();
      // The id logged for a failure is the one carried by the exception, not the one from the last
      // server reply.
      instanceId = Sigex.getInstanceId();
      // The four branches log only whichever of the user and the subscriber id are present, so a
      // missing argument does not raise a NullPointerException while the original error is being
      // reported.
      if (userVo == null && subscriberIdVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber", null, "SUBSCRIBER ID", Sigex.getErrCode(),
            Sigex.getMsg(), null, null);
      } else if (userVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber",
            (new Integer(subscriberIdVo.getSubscriberId())).toString(),
            "SUBSCRIBER ID", Sigex.getErrCode(), Sigex.getMsg(), null, null);
      } else if (subscriberIdVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber", null, "SUBSCRIBER ID", Sigex.getErrCode(),
            Sigex.getMsg(), userVo.getUsername(), userVo.getChannelId());
      } else
      {
        LogManager.getInstance("Subscriber Facade").info(
            instanceId,
            "retvOUForSubscriber",
            (new Integer(subscriberIdVo.getSubscriberId())).toString(),
            "SUBSCRIBER ID", Sigex.getErrCode(), Sigex.getMsg(),
            userVo.getUsername(), userVo.getChannelId());
      }
      // Rethrown unchanged so the caller sees the original error code.
      throw Sigex;
    } catch (java.lang.Exception e)
    {
      // profiler logging
      closingLog();
      LogManager.getInstance("Subscriber Facade").info(
          instanceId,
          "retvOUForSubscriber",
          (new Integer(subscriberIdVo.getSubscriberId())).toString(),
          "SUBSCRIBER ID", "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
          userVo.getUsername(), userVo.getChannelId());
      // Any other exception is wrapped as SIGERR_0004, with its message in the description.
      throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
          .getInstance().getDescription("SIGERR_0004", e.getMessage()),
          "SIGERR_0004");
    }

    // profiler logging
    closingLog();
    LogManager.getInstance("Subscriber Facade").info(instanceId,
        "retvOUForSubscriber",
        (new Integer(subscriberIdVo.getSubscriberId())).toString(),
        "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(),
        userVo.getChannelId());
    return result;
  }

  /**
   * Method to retrieve Org Unit information of the subscriber. The
   * 'filterBundleFlag' flag is passed on to the SIG server.
   * 
   * @param userVo -
   *            Mandatory
   * @param subscriberIdVo -
   *            Mandatory
   * @param filterBundleFlag
   * @return Org Unit information returned by the SIG server
   * @throws SigException
   */
  public com.peltarel.np.sig.common.vo.OrgUnitInfoVo retvOUForSubscriber(
      com.peltarel.np.sig.common.vo.UserVo userVo,
      com.peltarel.np.sig.common.vo.SubscriberIdVo subscriberIdVo,
      boolean filterBundleFlag) throws SigException
  {
    OrgUnitInfoVo result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
      // profiler logging
      profileClientInfoSeq = 5001;
      loggerProfile.setSIGAPIName("retvOUForSubscriber");
      loggerProfile.setStage("Call received");
      MDC.put("" + profileClientInfoSeq, loggerProfile
          .toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());

      if (validateUserVo(userVo))
      {
        if (subscriberIdVo != null)
        {
          ArrayList lParameterList = new ArrayList();
          lParameterList.add(userVo);
          lParameterList.add(subscriberIdVo);
          // The flag is sent as the third list element; otherwise this overload matches the
          // two-argument one.
          lParameterList.add(new Boolean(filterBundleFlag));
          loggerProfile.setStage("Calling SIG Server");
          // profiler logging
          endTime = new Timestamp(System.currentTimeMillis());
          loggerProfile.setSIGCumlativeTime(endTime, startTime);
          profileClientInfoSeq++;
          MDC.put("" + profileClientInfoSeq, loggerProfile
              .toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());

          SigReturnVo lBizResult = SIGServerClient.getInstance()
              .invokeAPI("retvOUForSubscriber", lParameterList, null);
          instanceId = lBizResult.getInstanceId();
          Object[] lResult = lBizResult.getObject();
          result = (OrgUnitInfoVo) lResult[0];
        } else
        {
          mErrorCode = "SIGERR_0000";
          pFieldName = "SubScriberId";
        }
      }
      if ((mErrorCode != null) && (pFieldName != null))
      {
        throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
            .getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
      }

    } catch (com.peltarel.np.sig.common.exception.SigException Sigex)
    {
      // profiler logging
      closingLog();
      instanceId = Sigex.getInstanceId();
      if (userVo == null && subscriberIdVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber", null, "SUBSCRIBER ID", Sigex.getErrCode(),
            Sigex.getMsg(), null, null);
      } else if (userVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber",
            (new Integer(subscriberIdVo.getSubscriberId())).toString(),
            "SUBSCRIBER ID", Sigex.getErrCode(), Sigex.getMsg(), null, null);
      } else if (subscriberIdVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "retvOUForSubscriber", null, "SUBSCRIBER ID", Sigex.getErrCode(),
            Sigex.getMsg(), userVo.getUsername(), userVo.getChannelId());
      } else
      {
        LogManager.getInstance("Subscriber Facade").info(
            instanceId,
            "retvOUForSubscriber",
            (new Integer(subscriberIdVo.getSubscriberId())).toString(),
            "SUBSCRIBER ID", Sigex.getErrCode(), Sigex.getMsg(),
            userVo.getUsername(), userVo.getChannelId());
      }
      throw Sigex;
    } catch (java.lang.Exception e)
    {
      // profiler logging
      closingLog();
      LogManager.getInstance("Subscriber Facade").info(
          instanceId,
          "retvOUForSubscriber",
          (new Integer(subscriberIdVo.getSubscriberId())).toString(),
          "SUBSCRIBER ID", "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
          userVo.getUsername(), userVo.getChannelId());
      throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
          .getInstance().getDescription("SIGERR_0004", e.getMessage()),
          "SIGERR_0004");
    }

    // profiler logging
    closingLog();
    LogManager.getInstance("Subscriber Facade").info(instanceId,
        "retvOUForSubscriber",
        (new Integer(subscriberIdVo.getSubscriberId())).toString(),
        "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(),
        userVo.getChannelId());
    return result;
  }

  /**
   * Method to change the MSISDN of subscriber
   * 
   * @param userVo -
   *            Mandatory
   * @param subscriberIdVo -
   *            Mandatory
   * @param newMsisdn -
   *            Mandatory
   * @param activityVo -
   *            Mandatory; waive indicator must be 'Y' or 'N'
   * @param activityDateVo -
   *            Optional-can be null
   * @return result returned by the SIG server; true for a future dated request
   * @throws SigException
   */
  public boolean changeMSISDN(com.peltarel.np.sig.common.vo.UserVo userVo,
      SubscriberIdVo subscriberIdVo, MsisdnVo newMsisdn,
      com.peltarel.np.sig.common.vo.ActivityVo activityVo,
      com.peltarel.np.sig.common.vo.ActivityDateVo activityDateVo)
      throws SigException
  {
    Boolean result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
      // profiler logging
      profileClientInfoSeq = 5001;
      loggerProfile.setSIGAPIName("changeMSISDN");
      loggerProfile.setStage("Call received");
      MDC.put("" + profileClientInfoSeq, loggerProfile
          .toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());

      // Activity date, MSISDN and user are checked before the waive indicator, so their errors
      // take precedence.
      if (validateActivityDate(activityDateVo) && validateMsisdnVo(newMsisdn)
          && validateUserVo(userVo))
      {
        // waive indicator must be 'Y' (89) or 'N' (78)
        if ((activityVo != null)
            && (activityVo.getWaiveIndicator() == 89 || activityVo
                .getWaiveIndicator() == 78))
        {
          if (subscriberIdVo != null)
          {
            ArrayList lParameterList = new ArrayList();
            lParameterList.add(userVo);
            lParameterList.add(subscriberIdVo);
            lParameterList.add(newMsisdn);
            // Parameters are positional. The null holds the fourth place, so activityVo and
            // activityDateVo stay fifth and sixth.
            lParameterList.add(null);
            lParameterList.add(activityVo);
            lParameterList.add(activityDateVo);

            // Hashtable throws NullPointerException on a null value, and the generic catch reports
            // that as SIGERR_0004. So ActivityDate is added only when present, while UserName and
            // ChannelId must be non-null.
            Hashtable lHash = new Hashtable();
            lHash.put("UserName", userVo.getUsername());
            lHash.put("ChannelId", userVo.getChannelId());
            if (activityDateVo != null && activityDateVo.getActivityDate() != null)
              lHash.put("ActivityDate", activityDateVo.getActivityDate());
            lHash.put("SubscriberId", subscriberIdVo.getSubscriberId() + "");
            loggerProfile.setStage("Calling SIG Server");
            // profiler logging
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put("" + profileClientInfoSeq, loggerProfile
                .toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            SigReturnVo lBizResult = SIGServerClient.getInstance()
                .invokeAPI("TKCHGSNE", lParameterList, lHash);
            instanceId = lBizResult.getInstanceId();
            Object[] lResult = lBizResult.getObject();
            if (lResult != null)
            {
              result = (Boolean) lResult[0];
            }

          }
        } else
        {
          // The field name shows whether the activity itself was missing or only its waive
          // indicator was invalid.
          if (activityVo == null)
          {
            pFieldName = "activityVo";
          } else
          {
            pFieldName = "activityVo.WaiveIndicator";
          }
          mErrorCode = "SIGERR_0000";
        }
      }
      if ((mErrorCode != null) && (pFieldName != null))
      {
        throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
            .getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
      }

    } catch (com.peltarel.np.sig.common.exception.SigException Sigex)
    {
      // profiler logging
      closingLog();
      instanceId = Sigex.getInstanceId();
      if (userVo == null && newMsisdn == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "changeMSISDN", null, "MSISDN ID", Sigex.getErrCode(),
            Sigex.getMsg(), null, null);
      } else if (userVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "changeMSISDN", newMsisdn.getMsisdn(), "MSISDN ID",
            Sigex.getErrCode(), Sigex.getMsg(), null, null);
      } else if (newMsisdn == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "changeMSISDN", null, "MSISDN ID", Sigex.getErrCode(),
            Sigex.getMsg(), userVo.getUsername(), userVo.getChannelId());
      } else
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "changeMSISDN", newMsisdn.getMsisdn(), "MSISDN ID",
            Sigex.getErrCode(), Sigex.getMsg(), userVo.getUsername(),
            userVo.getChannelId());
      }
      throw Sigex;
    } catch (java.lang.Exception e)
    {
      // profiler logging
      closingLog();
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "changeMSISDN", newMsisdn.getMsisdn(), "MSISDN ID", "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
          userVo.getUsername(), userVo.getChannelId());
      throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
          .getInstance().getDescription("SIGERR_0004", e.getMessage()),
          "SIGERR_0004");
    }

    // profiler logging
    closingLog();
    // A null result means the server returned no object array. It is taken as an accepted
    // future-dated request, logged as FUTURE_REQUEST in place of the MSISDN, and reported as true.
    if (result != null)
    {
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "changeMSISDN", newMsisdn.getMsisdn(), "MSISDN ID", "00000",
          "SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return result.booleanValue();
    } else
    {
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "changeMSISDN", "FUTURE_REQUEST", "MSISDN ID", "00000", "SUCCESS",
          userVo.getUsername(), userVo.getChannelId());
      return true;
    }
  }

  private boolean validateActivityVo(
      com.peltarel.np.sig.common.vo.ActivityVo pActivityVo)
  {
    return true;
  }

  /**
   * Method to change product type of subscriber
   * 
   * @param userVo -
   *            Mandatory
   * @param conversionCriteria -
   *            Mandatory, one of 1 to 5
   * @param msisdn -
   *            Mandatory
   * @param simNbrVo -
   *            Mandatory if conversion criteria is 2 or 3
   * @param activityVo-
   *            Optional - can be null
   * @param activityDateVo -
   *            Optional - can be null
   * @return result returned by the SIG server; true for a future dated request
   * @throws SigException
   */
  public boolean convertProductType(com.peltarel.np.sig.common.vo.UserVo userVo,
      int conversionCriteria, com.peltarel.np.sig.common.vo.MsisdnVo msisdn,
      com.peltarel.np.sig.common.vo.SimNbrVo simNbrVo,
      com.peltarel.np.sig.common.vo.ActivityVo activityVo,
      com.peltarel.np.sig.common.vo.ActivityDateVo activityDateVo)
      throws SigException
  {
    Boolean result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
      // profiler logging
      profileClientInfoSeq = 5001;
      loggerProfile.setSIGAPIName("convertProductType");
      loggerProfile.setStage("Call received");
      MDC.put("" + profileClientInfoSeq, loggerProfile
          .toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());

      // The checks run left to right and stop at the first failure, so only that failure's error
      // code is reported. The SIM check comes after the criteria check, so it only sees a criteria
      // value from 1 to 5.
      if (validateUserVo(userVo)
          && validateConversinCriteria(conversionCriteria)
          && validateMsisdnVo(msisdn)
          && validateSimForNewCash(conversionCriteria, simNbrVo))
      {
        // As in changeMSISDN, a null value would throw from Hashtable.put, hence the guard on
        // ActivityDate.
        Hashtable lHash = new Hashtable();
        lHash.put("UserName", userVo.getUsername());
        lHash.put("ChannelId", userVo.getChannelId());
        if (activityDateVo != null && activityDateVo.getActivityDate() != null)
          lHash.put("ActivityDate", activityDateVo.getActivityDate());
        lHash.put("ConversionCriteria", conversionCriteria + "");
        lHash.put("Msisdn", msisdn.getMsisdn());

        // "Sim" always gets a value: the ICCID when there is one, otherwise "-1". A SIM without an
        // ICCID is set to null, so the parameter list agrees with the "-1" in the table.
        if (simNbrVo == null)
        {
          lHash.put("Sim", "-1");
        } else if (simNbrVo != null && simNbrVo.getIccid() != null)
        {
          lHash.put("Sim", simNbrVo.getIccid());
        } else
        {
          lHash.put("Sim", "-1");
          simNbrVo = null;
        }

        ArrayList lParameterList = new ArrayList();
        lParameterList.add(userVo);
        lParameterList.add(new Integer(conversionCriteria));
        lParameterList.add(msisdn);
        lParameterList.add(simNbrVo);
        lParameterList.add(activityVo);
        lParameterList.add(activityDateVo);
        loggerProfile.setStage("Calling SIG Server");
        // profiler logging
        endTime = new Timestamp(System.currentTimeMillis());
        loggerProfile.setSIGCumlativeTime(endTime, startTime);
        profileClientInfoSeq++;
        MDC.put("" + profileClientInfoSeq, loggerProfile
            .toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());

        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
            "TKCNVPRD", lParameterList, lHash);
        instanceId = bizResult.getInstanceId();
        Object[] lResult = bizResult.getObject();
        if (lResult != null)
        {
          result = (Boolean) lResult[0];
        }
      }
      // A failing check sets both mErrorCode and pFieldName and returns false, so the guarded
      // block is skipped and this test turns the stored code into a SigException. The SIM check
      // also stores a non-null field name, so its failure is thrown here too.
      if ((mErrorCode != null) && (pFieldName != null))
      {
        throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
            .getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
      }

    } catch (com.peltarel.np.sig.common.exception.SigException Sigex)
    {
      // profiler logging
      closingLog();
      instanceId = Sigex.getInstanceId();
      if (userVo == null && msisdn == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "convertProductType", null, "MSISDN ID", Sigex.getErrCode(),
            Sigex.getMsg(), null, null);
      } else if (userVo == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "convertProductType", msisdn.getMsisdn(), "MSISDN ID",
            Sigex.getErrCode(), Sigex.getMsg(), null, null);
      } else if (msisdn == null)
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "convertProductType", null, "MSISDN ID", Sigex.getErrCode(),
            Sigex.getMsg(), userVo.getUsername(), userVo.getChannelId());
      } else
      {
        LogManager.getInstance("Subscriber Facade").info(instanceId,
            "convertProductType", msisdn.getMsisdn(), "MSISDN ID",
            Sigex.getErrCode(), Sigex.getMsg(), userVo.getUsername(),
            userVo.getChannelId());
      }
      throw Sigex;
    } catch (java.lang.Exception e)
    {
      // profiler logging
      closingLog();
      // Unlike the SigException path, the key fields are logged as null here.
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "convertProductType", null, null, "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
          userVo.getUsername(), userVo.getChannelId());
      throw new com.peltarel.np.sig.common.exception.SigException(ErrorCode
          .getInstance().getDescription("SIGERR_0004", e.getMessage()),
          "SIGERR_0004");
    }

    // profiler logging
    closingLog();
    // As in changeMSISDN, no object array from the server counts as a future-dated request and
    // returns true.
    if (result != null)
    {
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "convertProductType", msisdn.getMsisdn(), "MSISDN ID", "00000",
          "SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return result.booleanValue();
    } else
    {
      LogManager.getInstance("Subscriber Facade").info(instanceId,
          "convertProductType", "FUTURE_REQUEST", "MSISDN ID", "00000",
          "SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return true;
    }

  }

  private boolean validateConversinCriteria(int pConvCriteria)
  {
    // Accepts exactly the values 1 to 5. For example, 0 or 6 sets SIGERR_0001 against "Conversion
    // Criteria".
    if ((pConvCriteria != 2) && (pConvCriteria != 1) && (pConvCriteria != 4)
        && (pConvCriteria != 5) && (pConvCriteria != 3))
    {
      mErrorCode = "SIGERR_0001";
      pFieldName = "Conversion Criteria";
      return false;
    }
    return true;
  }

  private boolean validateSimForNewCash(int pConvCriteria,
      com.peltarel.np.sig.common.vo.SimNbrVo pSimNbrVo)
  {
    // Only criteria 2 and 3 need a SIM, and that SIM must carry an ICCID. Every other criterion
    // passes whether or not a SIM is given.
    if ((pConvCriteria == 2) || (pConvCriteria == 3))
    {
      if (pSimNbrVo != null && pSimNbrVo.getIccid() != null)
      {
        return true;
      } else
      {
        mErrorCode = "SIGERR_1065";
        pFieldName = "";
        return false;
      }
    }

    return true;
  }

  /**
   * Set from the last server reply or exception and written to every log line.
   */
  private String instanceId = null;

  /**
   * Set by a failing check and read once at the end of the try block. An error is thrown only when
   * both this and pFieldName are non-null.
   */
  private String mErrorCode = null;

  private String pFieldName = null;

  private java.sql.Timestamp startTime;

  private java.sql.Timestamp endTime;

  /**
   * Reset to 5001 at the start of each call and used as the MDC key for each profile stage.
   */
  private int profileClientInfoSeq = 5001;

  private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

}

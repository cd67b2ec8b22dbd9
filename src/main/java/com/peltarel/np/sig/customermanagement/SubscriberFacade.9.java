package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ChairmanProfileVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.MemoCustInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.UCChargeDistributionVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
* Facade for subscriber operations. Each operation validates its input,
* calls the SIG server and logs the outcome.
*/
public class SubscriberFacade {
      /**
       * Set from the server reply or from the caught exception; it is passed to every log entry of
       * the call.
       */
      private String instanceId = null;

      /**
       * These two fields carry a validation failure out of the private validators. Each public
       * method resets both to null, and throws once both are set.
       */
      private String mErrorCode = null;
      private String pFieldName = null;

      // Used to calculate the cumulative system time
      private Timestamp startTime, endTime;

      // Sequence used as the MDC key for performance log entries
      private int profileClientInfoSeq = 5001;
      private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

      private boolean validateUCChargeDistributionVoArr(
              UCChargeDistributionVo[] eventDistributionDetails) {
          boolean flag = true;
          // A null or empty array passes. Otherwise, the first element missing eventGroupItem or
          // soc fails, and its index goes into pFieldName.
          if (eventDistributionDetails != null) {
              int len = eventDistributionDetails.length;
              for (int i = 0; i < len; i++) {
                  if (eventDistributionDetails[i].getEventGroupItem() == null) {
                      flag = false;
                      mErrorCode = "SIGERR_0000";
                      // For example, element 2 without an eventGroupItem gives "eventGroupItem of
                      // RCNRCChargeDistributionVo[2]".
                      pFieldName = new StringBuffer(
                              "eventGroupItem of RCNRCChargeDistributionVo[")
                              .append(i).append("]").toString();
                      break;
                  } else if (eventDistributionDetails[i].getSoc() == null) {
                      flag = false;
                      mErrorCode = "SIGERR_0000";
                      pFieldName = new StringBuffer(
                              "soc of RCNRCChargeDistributionVo[")
                              .append(i).append("]").toString();
                      break;
                  }
              }
              if (!flag) {
                  return false;
              } else {
                  return true;
              }
          } else {
              return true;

          }
      }

      /**
       * Only option types 1 through 7 are accepted; any other value gives SIGERR_0001.
       */
      private boolean validateNetworkOperation(int pOptionType) {
          switch (pOptionType) {
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
              return true;
          default:
              pFieldName = "InvalidNetworkOperation";
              mErrorCode = "SIGERR_0001";
              return false;

          }
      }

      /**
       * Only 1 and 2 are accepted.
       */
      private boolean validateBarSimType(int pBarSimType) {
          switch (pBarSimType) {
          case 1:
          case 2:
              return true;
          default:
              pFieldName = "Invalid Bar SIM";
              mErrorCode = "SIGERR_0001";
              return false;

          }
      }

      /**
       * Checks the fields in order: username, password, channelId, then userId. pFieldName names
       * the first one that is missing.
       */
      private boolean validateUserVo(UserVo pUserVo) {
          if (pUserVo != null) {
              if (pUserVo.getUsername() != null) {
                  if (pUserVo.getPassword() != null) {
                      if (pUserVo.getChannelId() != null) {
                          if (pUserVo.getUserId() != null) {
                              return true;
                          } else {
                              pFieldName = "userId of UserVo";
                          }
                      } else {
                          pFieldName = "channelId of UserVo";
                      }
                  } else {
                      pFieldName = "password of UserVo";
                  }
              } else {
                  pFieldName = "username of UserVo";
              }
          } else {
              pFieldName = "UserVo";
          }
          mErrorCode = "SIGERR_0000";
          return false;
      }

      private boolean validateParameterInfo(ParameterInfoVo pParameterInfo) {
          // A missing object or name fails. When values is null, reasonCode is not required; it is
          // mandatory only when values is present.
          if (pParameterInfo != null && pParameterInfo.getName() != null) {
              if (pParameterInfo.getValues() != null) {
                  if (pParameterInfo.getReasonCode() != null) {
                      return true;
                  } else {
                      mErrorCode = "SIGERR_0000";
                      pFieldName = "reasonCode in ParameterInfoVo";
                      return false;
                  }
              }
              // Reached only when values is null: the name alone is enough.
              return true;
          } else {
              mErrorCode = "SIGERR_0000";
              pFieldName = "Parameter object or name";
              return false;
          }
      }

      private boolean validateActivityDate(ActivityDateVo pActivityDate) {
          // Accepts every value, including null.
          return true;
      }

      private boolean validateChairmanProfileVo(ChairmanProfileVo pChairmanProfileVo) {
          if (pChairmanProfileVo != null) {
              return true;
          } else {
              mErrorCode = "SIGERR_0000";
              pFieldName = "Chairman profile info";
              return false;
          }
      }

      private boolean validateMsisdnVo(MsisdnVo pMsisdnVo) {
          // Both the vo and its msisdn must be non-null.
          if (pMsisdnVo != null && pMsisdnVo.getMsisdn() != null) {
              return true;
          } else {
              pFieldName = "Msisdn";
              mErrorCode = "SIGERR_0000";
              return false;
          }
      }

      private boolean validateCustomerIdVo(CustomerIdVo custId) {
          if (custId != null) {
              return true;
          } else {
              pFieldName = "Customer Id";
              mErrorCode = "SIGERR_0000";
              return false;
          }
      }

      /**
       * Checks the vo first, then in order its org unit, profile, additional profile and type. It
       * reports the first one that is null.
       */
      private boolean validateSubscriberInfoForCreateSubscriber(
              SubscriberInfoVo subscriberInfoVo) throws SigException {
          if (subscriberInfoVo == null) {
              pFieldName = "Subscriber information";
              mErrorCode = "SIGERR_0000";
              return false;
          }
          if (subscriberInfoVo.getOrgUnitIdVo() == null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "OrgUnitIdVo of subscriberInfoVo";
              return false;
          }
          if (subscriberInfoVo.getSubscriberProfileVo() == null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "subscriberProfileVo of subscriberInfoVo";
              return false;
          }
          if (subscriberInfoVo.getSubrAddProfileVo() == null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "subsAddProfileVo of subscriberInfoVo";
              return false;
          }
          if (subscriberInfoVo.getSubscriberTypeVo() == null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "subscriberTypeVo of subscriberInfoVo";
              return false;
          }
          return true;
      }

      // Checks that the date is null or a valid date in yyyy/MM/dd form
      private boolean validateDateFormat(String strDate) {
          try {
              String dateFormat = "yyyy/MM/dd";
              SimpleDateFormat sdfInput = new SimpleDateFormat(dateFormat);
              sdfInput.setLenient(false);
              // Null counts as valid, so the date is optional.
              if (strDate == null) {
                  return true;
              }
              // The non-lenient parse rejects impossible dates, but it accepts single-digit fields
              // and ignores trailing text. The length and slash checks reject those. For example,
              // a month written as 1 instead of 01 parses, but the length is 9 or less rather than
              // 10.
              sdfInput.parse(strDate);
              if (strDate.length() != 10) {
                  return false;
              }
              if (strDate.charAt(4) != '/') {
                  return false;
              }
              if (strDate.charAt(7) != '/') {
                  return false;
              }
              return true;
          } catch (ParseException e) {
              return false;
          }
      }


      /**
       * Resets subscriber parameters for a particular subscriber
       *
       * @param userVo user details; username, password, channelId and userId are mandatory
       *
       * @param subscriberIdVo subscriber id of the subscriber
       *            this parameter can be null only if msisdnVo is not <code>null</code> and is a valid vo
       *
       * @param msisdnVo msisdn valid msisdn vo to be used to get the subscriber id
       *             this parameter can be null only if subscriberIdVo is not <code>null</code>
       *
       * @param parameterNames String array of parameter names
       *             </li> This parameter and its elements cannot be <code>null</code> or empty
       * @param noOfDigits int type
       *            </li>This parameter should be between 1 and 10
       * @param activityVo ActivityVo vo of activity user, channel , pos and work order details
       *           </li> This parameter can be <code>null</code>
       * @param activityDateVo ActivityDateVo of activity date details
       *           </li> This parameter can be <code>null</code>
       * @return boolean
       *            <li>The result returned by the SIG server.
       *            </li> If the SIG server returns no result, the request is logged as a future request and true is returned
       */
      public boolean resetSubscriberParameter(
          UserVo userVo,
          SubscriberIdVo subscriberIdVo,
          MsisdnVo msisdnVo,
          String[] parameterNames,
          int noOfDigits,
          ActivityVo activityVo,
          ActivityDateVo activityDateVo)
                      throws SigException {
              Boolean result = null;
              String logId = null;
              // This default is replaced once the input passes validation. Until then it labels
              // the log of a failed call.
              String logIdType="MSISDNID";
              mErrorCode = null;
              pFieldName = null;
               try {
              profileClientInfoSeq = 5001;
              loggerProfile.setSIGAPIName("resetSubscriberParameter");
              loggerProfile.setStage("Call received");
              //Inserting it in MDC
              MDC.put(new StringBuffer()
                  .append(profileClientInfoSeq).toString(), loggerProfile
                  .toPeformaceLog(loggerProfile));
              //Sig Call start time
              startTime = new Timestamp(System.currentTimeMillis());
              // validateActivityDate always returns true, so this gate never stops the call.
              if(validateActivityDate(activityDateVo)) {
                if (validateUserVo(userVo)) {
                    // A subscriberIdVo takes precedence. When it is present, msisdnVo is neither
                    // checked nor used for the log id, even if both are given.
                    if ((subscriberIdVo == null)
                            && ((msisdnVo == null) || (!validateMsisdnVo(msisdnVo)))) {
                        // This replaces whatever validateMsisdnVo set. A msisdnVo with a null
                        // msisdn is therefore reported as "msisdnVo or subscriberIdVo", not as
                        // "Msisdn".
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "msisdnVo or subscriberIdVo";
                    } else if (validateParameterNames(parameterNames)
                            && validateNoOfDigits(noOfDigits)) {
                         if (subscriberIdVo != null) {
                              // The numeric id is turned into a string for the log.
                              logId = subscriberIdVo.getSubscriberId()+"";
                              logIdType = "SUBSCRIBERID";
                         } else {
                              logId = msisdnVo.getMsisdn();
                              logIdType = "MSISDNID";
                         }
                        // Keep the order of these additions. The list carries the arguments to
                        // invokeAPI by position only.
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        lParameterList.add(msisdnVo);
                        lParameterList.add(parameterNames);
                        // The ArrayList holds objects, so the int is boxed explicitly.
                        lParameterList.add(new Integer(noOfDigits));
                        // Add ActivityVo.
                        lParameterList.add(activityVo);
                        // Add ActivityDateVo.
                        lParameterList.add(activityDateVo);
                        //Stage is changed to "Calling SIG Server"
                      loggerProfile.setStage("Calling SIG Server");
                      //Sig Call end time
                      endTime = new Timestamp(System.currentTimeMillis());
                      loggerProfile.setSIGCumlativeTime(endTime,startTime);
                      profileClientInfoSeq++;
                      //loggerProfile contains time from SIG API to SIG Server
                      MDC.put(new StringBuffer()
                          .append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                      // startTime is restarted here, so the next timed span begins at the server
                      // call rather than at call receipt.
                      startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo bizResult = SIGServerClient
                                .getInstance().invokeAPI(
                                        "resetSubscriberParameter",
                                        lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                        // Only a null array is treated as "no result". An empty array makes
                        // lResult[0] throw, and the generic handler reports that as SIGERR_0004.
                        if (lResult != null) {
                            result = (Boolean) lResult[0];
                        }
                    }
                }
              }
              // The validation chain stops at the first failing check, which has set both
              // mErrorCode and pFieldName. This exception is thrown inside the try, so the
              // SigException handler below also logs it before rethrowing.
              if ((mErrorCode != null) && (pFieldName != null)) {
                    throw new SigException(ErrorCode.getInstance()
                            .getDescription(mErrorCode, pFieldName), mErrorCode);
              }
        }catch (SigException e) {
                closingLog();
                   instanceId=e.getInstanceId();
                   if (userVo==null) {
                      LogManager.getInstance("Subscriber Facade").info (
                           instanceId, "resetSubscriberParameter",logId, logIdType, e.getErrCode(), e.getMsg(),
                           null, null);
               }else {
                      LogManager.getInstance("Subscriber Facade").info (
                           instanceId, "resetSubscriberParameter",logId, logIdType, e.getErrCode(), e.getMsg(),
                           userVo.getUsername(), userVo.getChannelId ());
               }
                   throw e;
              } catch (Exception e) {
                  closingLog();
                  LogManager.getInstance("Subscriber Facade")
                  .info(instanceId,"resetSubscriberParameter", logId, logIdType, "SIGERR_0004",
                       ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername(), userVo.getChannelId());
                 throw new SigException(ErrorCode.getInstance().getDescription(
                          "SIGERR_0004", e.getMessage()), "SIGERR_0004");
              }
             closingLog();
            // When the server returns a null object array, the call is logged under
            // "FUTURE_REQUEST" instead of the subscriber id, and true is returned.
            if (result != null) {
             LogManager.getInstance("Subscriber Facade").info (
                  instanceId, "resetSubscriberParameter", logId, logIdType,
                  "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId ());
            return result;
        }else {
             LogManager.getInstance("Subscriber Facade").info (
                  instanceId, "resetSubscriberParameter", "FUTURE_REQUEST", logIdType,
                  "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId ());
              return true;
            }
      }

      /**
       * A null array fails under "parameterNames". An empty array passes. The first null or ""
       * element fails with its index, as in "parameterNames[0]".
       */
      private boolean validateParameterNames(String[] parameterNames) {
          boolean flag = true;
          if (parameterNames != null) {
              int len = parameterNames.length;
              for (int i = 0; i < len; i++) {
                  if (parameterNames[i] == null) {
                      flag = false;
                      mErrorCode = "SIGERR_0000";
                      pFieldName = new StringBuffer("parameterNames[").append(i)
                          .append("]").toString();
                      break;
                  } else if (parameterNames[i].equals("")) {
                      flag = false;
                      mErrorCode = "SIGERR_0000";
                      pFieldName = new StringBuffer("parameterNames[").append(i)
                          .append("]").toString();
                      break;
                  }
              }
              if (!flag) {
                  return false;
              } else {
                  return true;
              }
          } else {
              mErrorCode = "SIGERR_0000";
              pFieldName = "parameterNames";
              return false;

          }
      }

      /**
       * The range is inclusive: 1 and 10 pass, 0 and 11 fail with SIGERR_0001.
       */
      private boolean validateNoOfDigits(int noOfDigits) {
          if (noOfDigits >= 1 && noOfDigits <= 10) {
              return true;
          } else {
              mErrorCode = "SIGERR_0001";
              pFieldName = "noOfDigits can be only between 1 and 10.";
              return false;
          }
      }

    /**
     * @param userVo username, password, channelId and userId
     *               fields are mandatory.
     * @param memoCustInfoVo
     *            </li>This parameter cannot be <code>null</code> and memoType is mandatory.<br>
     *            When msisdn is <code>null</code>, entityId and a valid entityType are mandatory.
     *            </li>
     * @param msisdn msisdn number of the subscriber
     * </li>This parameter can be <code>null</code> only when the
     *        <code>MemoCustInfoVo</code> has values for entity id and type.
     *        </li>
     * @return the result of this operation as returned by the SIG server
     * @throws SigException when the input is invalid or the SIG server call fails
     */
      public boolean createMemo(UserVo userVo,
              MemoCustInfoVo memoCustInfoVo,
              MsisdnVo msisdn)
             throws SigException {
             Boolean result = null;
            String logId=null;
            String logIdType=null;
            mErrorCode = null;
            pFieldName = null;
            try {
              profileClientInfoSeq = 5001;
              loggerProfile.setSIGAPIName("createMemo");
              loggerProfile.setStage("Call received");
              //Inserting it in MDC
              MDC.put(new StringBuffer()
                  .append(profileClientInfoSeq).toString(), loggerProfile
                  .toPeformaceLog(loggerProfile));
              //Sig Call start time
              startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo)) {
               // memoCustInfoVo must be non-null before validateMemoInput, which reads it without
               // a null check.
               if (memoCustInfoVo != null) {
                  if (memoCustInfoVo.getMemoType() != null) {
                     if (validateMemoInput(msisdn, memoCustInfoVo)) {
                           ArrayList lParameterList = new ArrayList();
                           lParameterList.add(userVo);
                           lParameterList.add(memoCustInfoVo);
                           lParameterList.add(msisdn);
                           // With an msisdn, the memo is logged by msisdn. Otherwise it is logged
                           // by entity id, with the type in logIdType, e.g. "EntityTyp 3".
                           if (msisdn != null) {
                                logId = msisdn.getMsisdn();
                                logIdType = "MSISDN";
                           } else {
                                logId = memoCustInfoVo.getEntityId();
                                logIdType = "EntityTyp "+memoCustInfoVo.getEntityType();
                           }
                           //Stage is changed to "Calling SIG Server"
                        loggerProfile.setStage("Calling SIG Server");
                        //Sig Call end time
                        endTime = new Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime,startTime);
                        profileClientInfoSeq++;
                        //loggerProfile contains time from SIG API to SIG Server
                        MDC.put(new StringBuffer()
                            .append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                           SigReturnVo bizResult = SIGServerClient
                                .getInstance().invokeAPI("createMemo",
                                lParameterList,null);
                           instanceId = bizResult.getInstanceId();
                           Object[] lResult = bizResult.getObject();
                           if (lResult != null) {
                             result = (Boolean) lResult[0];
                           }
                     }
                  } else {
                     mErrorCode = "SIGERR_0000";
                     pFieldName = "MemoType in MemoCustInfoVo.";
                  }
               } else {
                  mErrorCode = "SIGERR_0000";
                  pFieldName = "MemoCustInfoVo";
               }
            }
            if ((mErrorCode != null) && (pFieldName != null)) {
                  throw new SigException(ErrorCode.getInstance()
                          .getDescription(mErrorCode, pFieldName), mErrorCode);
            }
      }catch (SigException e) {
              //close log
                  closingLog();
            instanceId=e.getInstanceId();
            if (userVo==null) {
              LogManager.getInstance("Subscriber Facade")
                 .info(instanceId, "createMemo", logId, logIdType, e.getErrCode(), e.getMsg(), 
                 null, null);
            } else {
              LogManager.getInstance("Subscriber Facade")
                 .info(instanceId, "createMemo", logId, logIdType, e.getErrCode(), e.getMsg(), 
                 userVo.getUsername(), userVo.getChannelId ());
            }
            throw e;
         } catch (Exception e) {
              //close log
            closingLog();
            LogManager.getInstance("Subscriber Facade")
              .info(instanceId,"createMemo", logId, logIdType,"SIGERR_0004",
                  ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
              userVo.getUsername(), userVo.getChannelId());
           throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",
               e.getMessage()), "SIGERR_0004");
           }
          closingLog();
          LogManager.getInstance("Subscriber Facade").info (
             instanceId, "createMemo", logId, logIdType, "00000", "SUCCESS",
             userVo.getUsername(), userVo.getChannelId ());
          return result;
    }

    /**
     * Entity types 1 through 9 are accepted; any other value gives SIGERR_0001.
     */
    private boolean validateEntityTypeMemo(int level) {
       switch (level) {
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
         case 8:
         case 9:
            return true;
         default:
            mErrorCode = "SIGERR_0001";
            pFieldName = "Invalid Entity Type";
            return false;
      }
    }

    private boolean validateMemoInput(MsisdnVo msisdnVo,
                                      MemoCustInfoVo memoCustInfoVo) {
       // A non-null msisdnVo is enough on its own; the entity id and type are then not checked.
       // Without it, the entity id is required and the entity type must be 1 to 9.
       if (msisdnVo != null) {
          return true;
       }
       if (memoCustInfoVo.getEntityId() == null) {
          mErrorCode = "SIGERR_0000";
          pFieldName = "EntityId in MemoCustInfoVo";
          return false;
       } else {
          return (validateEntityTypeMemo(memoCustInfoVo.getEntityType()));
       }
    }

    /**
     * This method is used to change the SIM
     * of a subscriber on a back date.
     *
     * @param userVo user vo details
     * </li> This parameter cannot be<code>null</code>
     *        and mandatory fields are username, password, channelId, userId
     * @param subscriberIdVo subscriber id of the subscriber
     * </li> This parameter cannot be <code> null </code>.
     * @param newSimNumber value object holding the details of the SIM number to be
     *                     assigned to the subscriber
     * @param activityVo ActivityVo object.
     * </li> This parameter can be <code> null<code>.
     * @param activityDateVo ActivityDateVo object.
     * @return boolean SIG validates the input and returns the result whether back date change sim is success or failure.
     *
     * @throws SigException SIG application exception and error codes will be returned when the entered input is invalid.
     * Below are the input validations that will take place and
     * <li>//nullCheck
     *    <li>if(userVo == null || username == null || password == null || channelId == null || userId == null) then
     *        throw SigException SIGERR_0000
     *    </li>
     *    <li>if(subscriberIdVo == null) then
     *        throw SigException SIGERR_0000
     *    </li>
     *    <li>if the SIG server returns no result then
     *        throw SigException SIGERR_0002
     *    </li>
     *</li>
     */
    public boolean bckDtChangeSIM(
              UserVo userVo,
              SubscriberIdVo subscriberIdVo,
              SimNbrVo newSimNumber,
              ActivityVo activityVo,
              ActivityDateVo activityDateVo)
                      throws SigException {
              Boolean result = null;
              mErrorCode = null;
              pFieldName = null;
            try {
              profileClientInfoSeq = 5001;
              loggerProfile.setSIGAPIName("bckDtChangeSIM");
              loggerProfile.setStage("Call received");
              //Inserting it in MDC
              MDC.put(new StringBuffer()
                  .append(profileClientInfoSeq).toString(), loggerProfile
                  .toPeformaceLog(loggerProfile));
              //Sig Call start time
              startTime = new Timestamp(System.currentTimeMillis());

              if (validateUserVo(userVo)) {
                if (validateSimNbrVo(newSimNumber)) {
                  if (checkActivityDate(activityDateVo)) {
                    // subscriberIdVo is checked last. A missing id is only reported after the
                    // user, SIM and activity date checks pass.
                    if (subscriberIdVo != null) {
                            ArrayList lParameterList = new ArrayList();
                            lParameterList.add(userVo);
                            lParameterList.add(subscriberIdVo);
                            // The third position is passed as null here. Only subscriberIdVo
                            // identifies the subscriber for this call.
                            lParameterList.add(null);
                            lParameterList.add(newSimNumber);
                            // Add ActivityVo.
                            lParameterList.add(activityVo);
                            // Add ActivityDateVo.
                            lParameterList.add(activityDateVo);
                            //Stage is changed to "Calling SIG Server"
                          loggerProfile.setStage("Calling SIG Server");
                          //Sig Call end time
                          endTime = new Timestamp(System.currentTimeMillis());
                          loggerProfile.setSIGCumlativeTime(endTime,startTime);
                          profileClientInfoSeq++;
                          //loggerProfile contains time from SIG API to SIG Server
                          MDC.put(new StringBuffer()
                              .append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                          startTime = new Timestamp(System.currentTimeMillis());
                            SigReturnVo bizResult = SIGServerClient
                                  .getInstance().invokeAPI("bckDtChangeSIM",
                            		  lParameterList,null);
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                            // Unlike the other calls, a null or empty result becomes SIGERR_0002
                            // with field "boolean". That error is thrown at the check below.
                            if ((lResult != null) && (lResult.length > 0)) {
                               result = (Boolean) lResult[0];
                            } else {
                                 mErrorCode = "SIGERR_0002";
                                 pFieldName = "boolean";
                            }
                    } else {
                          mErrorCode = "SIGERR_0000";
                          pFieldName = "SubscriberIdVo";
                    }
                  }
                }
              }
            if ((mErrorCode != null) && (pFieldName != null)) {
                  throw new SigException(ErrorCode.getInstance().
                          getDescription(mErrorCode, pFieldName), mErrorCode);
              }
        }catch (SigException e) {
                closingLog();
          instanceId=e.getInstanceId();
          // Only the values that exist are logged. The subscriber id is formatted as a string only
          // when subscriberIdVo is non-null.
          if (userVo==null && subscriberIdVo==null) {
            LogManager.getInstance("Subscriber Facade")
               .info(instanceId,"bckDtChangeSIM",null ,"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
               null, null);
          } else if (userVo==null) {
             LogManager.getInstance("Subscriber Facade")
                .info(instanceId, "bckDtChangeSIM", new Integer(subscriberIdVo.getSubscriberId ()).toString(),
                "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
          } else if (subscriberIdVo==null) {
             LogManager.getInstance("Subscriber Facade")
                .info(instanceId, "bckDtChangeSIM",null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
                userVo.getUsername(), userVo.getChannelId ());
          } else {
             LogManager.getInstance("Subscriber Facade")
                .info(instanceId, "bckDtChangeSIM", new Integer(subscriberIdVo.getSubscriberId ()).toString(),
                "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId ());
          }
          throw e;
      }
      catch (Exception e) {
              closingLog();
            LogManager.getInstance("Subscriber Facade")
              .info(instanceId,"bckDtChangeSIM", new Integer(subscriberIdVo.getSubscriberId ()).toString(),
              "SUBSCRIBER ID","SIGERR_0004",
                  ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage ()),
              userVo.getUsername(), userVo.getChannelId ());
             throw new SigException(ErrorCode.getInstance().
                      getDescription("SIGERR_0004",e.getMessage ()), "SIGERR_0004");
          }
        closingLog();
        LogManager.getInstance("Subscriber Facade")
            .info(instanceId,"bckDtChangeSIM", new Integer(subscriberIdVo.getSubscriberId ()).toString(),
            "SUBSCRIBER ID", "00000", "SUCCESS",
                userVo.getUsername(), userVo.getChannelId ());
          return result;
      }

}

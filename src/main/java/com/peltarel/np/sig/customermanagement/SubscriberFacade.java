package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccBillSubInfoVo;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.AccountProfileVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AmdocsKeysVo;
import com.peltarel.np.sig.common.vo.BenIdVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.CM9SubscriberProfileVo;
import com.peltarel.np.sig.common.vo.ChairmanProfileVo;
import com.peltarel.np.sig.common.vo.ChargeIdInfoVo;
import com.peltarel.np.sig.common.vo.ChargeInfoVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.CustomerInfoVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.ExternalIdInfoVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.MemoCustInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnHistoryInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.NetworkOperationVo;
import com.peltarel.np.sig.common.vo.OfferMappingDetailsVo;
import com.peltarel.np.sig.common.vo.OfferMappingVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.PCNSubscriberMappingVo;
import com.peltarel.np.sig.common.vo.PIVo;
import com.peltarel.np.sig.common.vo.ParameterHistoryGhostInfoVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PcnIdVo;
import com.peltarel.np.sig.common.vo.PcnInfoVo;
import com.peltarel.np.sig.common.vo.PinPukDetailsVo;
import com.peltarel.np.sig.common.vo.PromotionPenaltyVo;
import com.peltarel.np.sig.common.vo.RCNRCChargeDistributionVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ResourceSearchInputInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SSIMarketMoveTaskVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.Sim2TravelVo;
import com.peltarel.np.sig.common.vo.SimChangeHistoryVo;
import com.peltarel.np.sig.common.vo.SimChangeRsnInfoVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SimSubscriberInfoVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVoK;
import com.peltarel.np.sig.common.vo.SubsInfoIVRVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberStatusInfoVo;
import com.peltarel.np.sig.common.vo.UCChargeDistributionVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.WMMemoVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.MDC;

/**
 * Each public call keeps its error code, field name, timings, instance id and log sequence in
 * fields of this object, so two calls on one instance must not run at the same time.
 */
public class SubscriberFacade
{
    /**
     * Action, conversion and resource-type codes each number from 1, so a value only has meaning
     * inside its own group.
     */
    public static final int BAR = 1;
    public static final int UNBAR = 2;
    public static final int HOTLINE = 3;
    public static final int UNHOTLINE = 4;
    public static final int SUSPEND = 5;
    public static final int RECONNECT = 6;
    public static final int TERMINATE = 7;

    public static final int CONVERT_IF_TO_POSTPAID = 1;
    public static final int CONVERT_IF_TO_NEWCASH = 2;
    public static final int CONVERT_POSTPAID_TO_NEWCASH = 3;
    public static final int CONVERT_NEWCASH_TO_POSTPAID = 4;
    public static final int CONVERT_POSTPAID_TO_IF = 5;

    public static final int RESOURCETYPE_MSISDN = 1;
    public static final int RESOURCETYPE_SIM = 2;
    public static final int RESOURCETYPE_EID = 3;
    public static final int RESOURCETYPE_CID = 4;
    
	/**
	 * Holds the instance id of the most recent server reply or SigException, and it is reused by
	 * the next log line. bookingSIM and releaseSIM never set it from a successful reply.
	 */
	private String instanceId = null;

	/* instance variable to hold encountered sig error */
	private String mErrorCode = null;

	/*
	 * instance variable for holding parameterized messages against sig error
	 * code
	 */
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Base key for the per-call MDC performance entries, with 5001 for call received and 5002 for
	 * the server call.
	 */
	private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	/**
	 * One logger profile per facade instance, re-labelled with the API name and stage at the start
	 * of every call.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
    
    private RulesValidationStatusVo rulesValidationStatusVo = null;

    
    /**
     * Only createSubscriber sets this, and only when the server answers with a rule status. Other
     * calls leave the previous value in place.
     */
    public RulesValidationStatusVo getRulesValidationStatusVo() {
		return rulesValidationStatusVo;
	}


    public SubscriberIdVo createSubscriber(UserVo userVo, SubscriberInfoVo subscriberInfoVo, SrvAgrInfoVo pricePlan,
    		SrvAgrInfoVo[] offers, ParameterInfoVo[] parameterInfoVo, MsisdnVo msisdn, EIDVo eid, CIDVo cid,
    		SimNbrVo simNbr, boolean barSIMFlag, CustomerIdVo customerId, AccountIdVo accountId, ActivityVo activity,
    		ActivityVo barSimActivityVo, ActivityDateVo activityDate, PcnIdVo pcnId) throws SigException
    {
        SubscriberIdVo result = null;
        mErrorCode = null;
        pFieldName = null;

        try
        {
            //Logging
            this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("TKCRSUBS");
            loggerProfile.setStage("Call received");
            // The MDC key is the sequence number as text. It is 5001 for "Call received" and 5002
            // for "Calling SIG Server", and every call resets it to 5001.
            MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            //end of LOG

            // Validate
            if (validateUserVo(userVo) && validateSubscriberInfoForCreateSubscriber(subscriberInfoVo)
				    && validateCustomerIdVo(customerId) && validateMultipleResourceIds(msisdn, eid, cid) 
				    && validateSimByMsisdn(msisdn, simNbr))
            {

                // Either an account id or a PCN id is enough. With neither, the error set below is
                // thrown at the common check after the block.
                if (accountId != null || pcnId != null )
                {
                    if (validateBarSimActivityVo(barSIMFlag, barSimActivityVo) && validateSrvArgInfoVo(pricePlan) && validateOffersArray(offers))
                    {
                    	ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberInfoVo);
                        lParameterList.add(pricePlan);
                        lParameterList.add(offers);
                        lParameterList.add(parameterInfoVo);
                        lParameterList.add(msisdn);
                        lParameterList.add(eid);
                        lParameterList.add(cid);
                        lParameterList.add(simNbr);
                        // The flag is wrapped because the parameter list holds objects.
                        lParameterList.add(new Boolean(barSIMFlag));
                        lParameterList.add(customerId);                        
                        lParameterList.add(accountId);
                        lParameterList.add(activity);
                        lParameterList.add(barSimActivityVo);
                        lParameterList.add(activityDate);
                        lParameterList.add(pcnId);
                        
                        Hashtable lHash = new Hashtable();

                        // Log userName and channelId
                        lHash.put("UserName", userVo.getUsername());
                        lHash.put("ChannelId", userVo.getChannelId());
                        if (activityDate != null && activityDate.getActivityDate() != null)
                        {
                            lHash.put("ActivityDate", activityDate.getActivityDate());
                        }
                        // A customer id of 0 counts as absent. This throws inside the try, so it
                        // is logged by the SigException handler like any other validation failure.
                        if (customerId != null && customerId.getCustomerId() != 0)
                        {
                            lHash.put("CustomerId", new StringBuffer().append(customerId.getCustomerId()).toString());
                        }
                        else
                        {
                            mErrorCode = "SIGERR_0000";
                            pFieldName = "customer Id";
                            // set error to SIGException
                            throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName),
                                    this.mErrorCode);
                        }

                        // Absent resource ids are put in the table as "-1", so every key is always
                        // present.
                        if (msisdn != null && msisdn.getMsisdn() != null)
                        {
                            lHash.put("MsisdnId", msisdn.getMsisdn());
                        }
                        else
                        {
                            lHash.put("MsisdnId", "-1");
                        }

                        if (eid != null && eid.getEID() != null)
                        {
                            lHash.put("EID", eid.getEID());
                        }
                        else
                        {
                            lHash.put("EID", "-1");
                        }

                        if (cid != null && cid.getCID() != null)
                        {
                            lHash.put("CID", cid.getCID());
                        }
                        else
                        {
                            lHash.put("CID", "-1");
                        }

                        if (simNbr != null && simNbr.getIccid() != null)
                        {
                            lHash.put("Sim", simNbr.getIccid());
                        }
                        else
                        {
                            lHash.put("Sim", "-1");
                        }

                        //Logging
                        loggerProfile.setStage("Calling SIG Server");
                        endTime =  new Timestamp(System.currentTimeMillis());
                        // This records the time from call receipt to now. startTime then restarts,
                        // so the next stage is measured from the server call.
                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                        this.profileClientInfoSeq++;
                        MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        //end of LOG

                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRSUBS", lParameterList, lHash);
                        this.instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();                        

                        if (lResult != null)
                        {
	                        // Element 0 is either the new subscriber id or a rule status. Any
	                        // other type leaves result null, and the call is logged as a future
	                        // request.
	                        if(lResult[0] instanceof SubscriberIdVo)
	                        {
	                        	result = (SubscriberIdVo) lResult[0];
	                        } else if(lResult[0] instanceof RulesValidationStatusVo){
	                        	// Rule validation failed: keep the status for the caller and report it
	                        	rulesValidationStatusVo = ( RulesValidationStatusVo ) lResult[0];
	            				// SIGERR_0009 carries an empty field name; the caller reads the
	            				// rule details through getRulesValidationStatusVo.
	            				throw new SigException(
										ErrorCode.getInstance().getDescription(
												"SIGERR_0009", ""), "SIGERR_0009");
	                        }
                        }
                        else
                        {
                            // A null result array is not an error: result stays null and the call
                            // is logged as FUTURE_REQUEST with the success code.
                            result = null;
                        }
                        
                    }
                }
                else
                {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "accountId or pcnId";
                }

            }

            // Validators report failure only by setting mErrorCode and pFieldName, so a false
            // anywhere in the checks above is turned into an exception here. An exception is
            // thrown only when both fields are set.
            if (mErrorCode != null && pFieldName != null)
            {
                // set error to SIGException
                throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
            }
        }
        catch (SigException e)
        {
            //Logging
            closingLog();
            // The instance id taken from the server result is replaced by the exception's own id
            // for the error log.
            this.instanceId = e.getInstanceId();
            if(userVo == null)
            {
            	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "createSubscriber", null, null, e.getErrCode(), e.getMsg(), null, null);
            }
            else
            {
            	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "createSubscriber", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            }
            throw e;
        }
        catch (Exception e)
        {
        	e.printStackTrace();
            //Logging
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(this.instanceId, "createSubscriber", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
            		userVo.getUsername(), userVo.getChannelId());
            //end of LOG
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }

        //Logging
        closingLog();
        if (result != null)
        {
            // Logged with the new subscriber id as the log id; a null result is logged as
            // FUTURE_REQUEST instead.
            LogManager.getInstance("Subscriber Facade").info(this.instanceId, "createSubscriber", new Integer(result.getSubscriberId()).toString(),
                    "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
        }
        else
        {
            LogManager.getInstance("Subscriber Facade").info(this.instanceId, "createSubscriber", "FUTURE_REQUEST", null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
        }
        //end of LOG

        return result;
    }

	/**
	 * Checked only when the bar flag is true. The object, its reason and its user text are checked
	 * in that order, and only the first missing one is reported.
	 */
	private boolean validateBarSimActivityVo(boolean flag, ActivityVo barSimActivityVo) {
		if (flag) {
			if (barSimActivityVo != null) {
				if (barSimActivityVo.getActivityReason() != null) {
					if (barSimActivityVo.getUserText() != null) {
						return true;
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "UserText of barSimActivityVo";
						return false;
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ActivityReason of barSimActivityVo";
					return false;
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "barSimActivityVo";
				return false;
			}
		}
		return true;
	}

	/**
	 * Null is the only value this rejects.
	 */
	private boolean validateSubscriberInfoVo(SubscriberInfoVo subscriberInfoVo) {
		if (subscriberInfoVo != null) {
			return true;
		} else {
			pFieldName = "Subscriber information";
			mErrorCode = "SIGERR_0000";
			return false;
		}
	}

	/**
	 * A SIM with an ICCID is required only when an MSISDN is given, so a subscriber created by EID
	 * or CID may come without one.
	 */
	private boolean validateSimByMsisdn(MsisdnVo msisdn, SimNbrVo simNbr) {
		if (msisdn != null) {
			if (simNbr != null && simNbr.getIccid() != null) {
				return true;
			} else {
				pFieldName = "Sim Number Vo is mandatory when MSISDN is filled";
				mErrorCode = "SIGERR_0000";
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Exactly one of msisdn, eid and cid must be non-null. For example, msisdn alone passes, while
	 * msisdn with cid, or none of the three, fails with SIGERR_0000.
	 */
	private boolean validateMultipleResourceIds(MsisdnVo msisdn, EIDVo eid, CIDVo cid) {
		boolean allowAnyOne = true;

		if (msisdn == null && eid == null && cid == null) {
			allowAnyOne = false;
		}
		if (msisdn != null && eid != null && cid != null) {
			allowAnyOne = false;
		}
		if (msisdn != null && eid != null) {
			allowAnyOne = false;
		}
		if (msisdn != null && cid != null) {
			allowAnyOne = false;
		}
		if (eid != null && cid != null) {
			allowAnyOne = false;
		}
		// Set the error when not exactly one resource id is given
		if (allowAnyOne) {
			return true;
		} else {
			pFieldName = "Error Message : Any one of these (MSISDN/EID/CID) should be passed";
			mErrorCode = "SIGERR_0000";
			return false;
		}
	}
    
    
    public boolean changeSIM(UserVo userVo, SubscriberIdVo subscriberIdVo, SimNbrVo newSimNumber, ActivityVo activityVo, ActivityDateVo activityDateVo) throws SigException
	{
		Boolean result = null;
	    mErrorCode = null;
	    pFieldName = null;
	    try
	    {
	        //Logging
	        this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	        loggerProfile.setSIGAPIName("changeSIM");
	        loggerProfile.setStage("Call received");
	        MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	        startTime = new Timestamp(System.currentTimeMillis());
	        //end of LOG
	       
	        if (validateActivityDate(activityDateVo) && validateSimNbrVo(newSimNumber) && validateUserVo(userVo) )
	        {
	            // WaiveIndicator validation ('Y' or 'N')
	            if (activityVo != null && (activityVo.getWaiveIndicator() == 'Y' || activityVo.getWaiveIndicator() == 'N'))
	            {
	                // Subscriber ID validation
	                if (subscriberIdVo != null)
	                {
	                	ArrayList lParameterList = new ArrayList();
	                    lParameterList.add(userVo);
	                    lParameterList.add(subscriberIdVo);
	                    // This slot stays null so that newSimNumber keeps the fourth position.
	                    lParameterList.add(null);
	                    lParameterList.add(newSimNumber);
	                    lParameterList.add(activityVo);
	                    lParameterList.add(activityDateVo);
	                    
	                    Hashtable lHash = new Hashtable();

	                    // Log userName and channelId
	                    lHash.put("UserName", userVo.getUsername());
	                    lHash.put("ChannelId", userVo.getChannelId());
	                    if (activityDateVo != null && activityDateVo.getActivityDate() != null)
	                    {
	                        lHash.put("ActivityDate", activityDateVo.getActivityDate());
	                    }

	                    lHash.put("SubscriberId", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString());
	                    //Logging
	                    loggerProfile.setStage("Calling SIG Server");
	                    endTime =  new Timestamp(System.currentTimeMillis());
	                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
	                    profileClientInfoSeq++;
	                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	                    startTime = new Timestamp(System.currentTimeMillis());
	                    //end of LOG

	                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCHGSEX", lParameterList, lHash);
	                    this.instanceId = bizResult.getInstanceId();
	                    Object[] lResult = bizResult.getObject();
	                    if (lResult != null)
	                    {
	                        // The server's answer for a SIM change is read as a Boolean in element
	                        // 0.
	                        result = (Boolean) lResult[0];
	                    }
	                }
	            }
	            else
	            {
	            	// A missing activityVo is reported by name. Otherwise the waive indicator was
	            	// neither 89 nor 78, the codes of 'Y' and 'N', so lower-case letters also fail
	            	// here.
	            	if(activityVo == null)
	            	{
	            		pFieldName = "activityVo";
	            	}
	            	else
	            	{
	            		pFieldName = "activityVo.WaiveIndicator";
	            	}
		            mErrorCode = "SIGERR_0000";
	            }

	        }
	        if (mErrorCode != null && pFieldName != null)
	        {
	            // set error to SIGException
	            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
	        }
	    }
	    catch (SigException e)
	    {
	        //Logging
	        closingLog();
	        this.instanceId = e.getInstanceId();
	        if(userVo == null && subscriberIdVo == null)
	        {
	        	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
	        }
	        else if(userVo == null)
	        {
	        	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
	        }
	        else if(subscriberIdVo == null)
	        {
	        	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
	        }
	        else
	        {
	        	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
	        }
	        throw e;
	    }
	    catch (Exception e)
	    {
	        //Logging
	        closingLog();
	        LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance()
                    .getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
	        //end of LOG

	        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");

	    }
	    //Logging
	    closingLog();
	    if (result != null)
	    {
	        LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
	        return result.booleanValue();
	    }
	    else
	    {
	        LogManager.getInstance("Subscriber Facade").info(this.instanceId, "changeSIM", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
	        // A null result array means nothing was applied at once. The call is logged as
	        // FUTURE_REQUEST and reported as true.
	        return true;
	    }
	}
    
    /**
     * A null object and a null ICCID are both reported under the field name "SimNumber".
     */
    private boolean validateSimNbrVo(SimNbrVo newSimNumber)
    {
        if (newSimNumber == null || newSimNumber.getIccid() == null)
        {
            mErrorCode = "SIGERR_0000";
        	pFieldName = "SimNumber";
            return false;
        }
        return true;
    }
    
	public AccountProfileVo retvAccountDetail(UserVo userVo, MsisdnVo msisdn, SubscriberIdVo subscriberIdVo, boolean cancelledFlag, String pcnType) throws SigException
	{
		AccountProfileVo result = null;
		// logId stays null until validation passes, so a validation failure is logged with a null
		// id and the type SUBSCRIBERID.
		String logId = null;
		String logIdType = "SUBSCRIBERID";
	    mErrorCode = null;
	    pFieldName = null;
	    try
	    {
	        //Logging
	        this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	        loggerProfile.setSIGAPIName("retvAccountDetail");
	        loggerProfile.setStage("Call received");
	        MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	        startTime = new Timestamp(System.currentTimeMillis());
	        //end of LOG

	        if(validatePCNType( pcnType) && validateUserVo(userVo) && validateSubsIdMsisdnVo(subscriberIdVo, msisdn))
	        {
	        	// When both a subscriber id and an MSISDN are given, the subscriber id is used as
	        	// the log id.
	        	if(subscriberIdVo != null)
	        	{
	        		logIdType = "SUBSCRIBERID";
	        		logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
	        	}
	        	else
	        	{
	        		logIdType = "MSISDNID";
	        		logId = msisdn.getMsisdn();
	        	}
	        	
	        	ArrayList lParameterList = new ArrayList();
	            lParameterList.add(userVo);
	            lParameterList.add(msisdn);
	            lParameterList.add(subscriberIdVo);
	            lParameterList.add(new Boolean(cancelledFlag));
	            lParameterList.add(pcnType);
	            //Logging
	            loggerProfile.setStage("Calling SIG Server");
	            endTime =  new Timestamp(System.currentTimeMillis());
	            loggerProfile.setSIGCumlativeTime(endTime, startTime);
	            this.profileClientInfoSeq++;
	            MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	            startTime = new Timestamp(System.currentTimeMillis());
	            //end of LOG

	            SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvAccountDetail", lParameterList, null);
	            this.instanceId = bizResult.getInstanceId();
	            Object[] lResult = bizResult.getObject();
	            result = (AccountProfileVo) lResult[0];
	        }
	        if (mErrorCode != null && pFieldName != null)
	        {
	            // set error to SIGException
	            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
	        }
	    }catch (SigException e)
	    {
	        //Logging
	        closingLog();
	        this.instanceId = e.getInstanceId();
            if(userVo == null)
            {
            	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "retvAccountDetail", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
            }
            else
            {
            	LogManager.getInstance("Subscriber Facade").info(this.instanceId, "retvAccountDetail", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            }
	        throw e;
	    }
	    catch (Exception e)
	    {
	        //Logging
	        closingLog();
	        LogManager.getInstance("Subscriber Facade").info(this.instanceId, "retvAccountDetail", logId, logIdType, "SIGERR_0004",
	                ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
	                userVo.getUsername(), userVo.getChannelId());
	        //end of LOG

	        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");

	    }
	    closingLog();
	    // Reached only after validation and the server call succeeded; logs under the id chosen
	    // above.
	    LogManager.getInstance("Subscriber Facade").info(this.instanceId, "retvAccountDetail", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


    /**
     * This method enables the retrieval of the payment method details of the
     * given MSISDN or Subscriber Id
     * 
     * @param SubscriberIdVo
     * @param MsisdnVo
     * @return PcnInfoVo
     */
    public PcnInfoVo retvPaymentMethod(UserVo userVo, MsisdnVo msisdn, SubscriberIdVo subscriberIdVo, boolean cancelledFlag, String pcnType) throws SigException {

        PcnInfoVo result = null;
        String logId = null;
        String logIdType = "SUBSCRIBERID";
        // These fields survive from the previous call. They must be cleared here, or the check at
        // the end of the try would throw this call with the old error.
        mErrorCode = null;
        pFieldName = null;

        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("retvPaymentMethod");
            loggerProfile.setStage("Call received");
            // The key is the sequence number as text, for example "5001". The value is the
            // performance-log line for the current stage.
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            // Marks the start of the "Call received" stage. The cumulative time recorded before
            // the server call is measured from here.
            startTime = new Timestamp(System.currentTimeMillis());

            // The gates run in order: PCN type, then user, then subscriber id or MSISDN. If any
            // returns false, the server is not called and result stays null. An exception is
            // raised below only when both mErrorCode and pFieldName are set by then.
            if (validatePCNType(pcnType))
                if (validateUserVo(userVo))
                    if (validateSubsIdMsisdnVo(subscriberIdVo, msisdn)) {
                        // Prepare the arraylist to hold the parameters
                        ArrayList lParameterList = new ArrayList();
                        // The list is positional. Keep the order userVo, msisdn, subscriberIdVo,
                        // cancelledFlag, pcnType, or the server receives values at the wrong
                        // index.
                        lParameterList.add(userVo);
                        lParameterList.add(msisdn);
                        lParameterList.add(subscriberIdVo);
                        // Boxed because the list holds objects only.
                        lParameterList.add(new Boolean(cancelledFlag));
                        lParameterList.add(pcnType);

                        // Validation passes, call the into the business tier to
                        // retreive the payment method details.
                        if (subscriberIdVo != null) {
                            logIdType = "SUBSCRIBERID";
                            // Appending the subscriber id turns it into text for the log, so 123
                            // becomes "123".
                            logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
                        }
                        else {
                            logIdType = "MSISDNID";
                            logId = msisdn.getMsisdn();
                        }

                        loggerProfile.setStage("Calling SIG Server");
                        // Records the time spent since "Call received". startTime is then reset,
                        // so the next stage measures only the server call.
                        endTime = new Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                        profileClientInfoSeq++;
                        MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());

                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvPaymentMethod", lParameterList, null);
                        // The instance id from the server is what the success log reports.
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                        // Only the first returned element is used. A null or empty array raises a
                        // runtime exception, and the general catch reports it as SIGERR_0004.
                        result = (PcnInfoVo) lResult[0];
                    }

            // Raised inside the try, so the SigException handler below logs it before it
            // propagates.
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            // The log uses the exception's instance id instead of one from a server result.
            instanceId = e.getInstanceId();
            // The user name and channel are logged only when a user was supplied.
            if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            // Any non-SigException failure is logged and rethrown as SIGERR_0004, carrying the
            // original message as the description argument.
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        // closingLog runs on every exit: in each catch before rethrowing, and here before the
        // success log.
        closingLog();

        // "00000" with "SUCCESS" is the success entry. It is also written when a gate returned
        // false without setting both error fields, and then result is null.
        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPaymentMethod", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;

    }


    /**
     * This method enables the retrieval of the PIN/PUK details of the given
     * MSISDN
     * 
     * @param MsisdnVo
     * @return PinPukDetailsVo
     */
    public PinPukDetailsVo retvPinPukDetails(UserVo userVo, MsisdnVo msisdnVo) throws SigException {
        // Same flow as retvPaymentMethod, but only an MSISDN is accepted and the log id type is
        // always "MSISDN ID".
        PinPukDetailsVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("retvPinPukDetails");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (validateMsisdnVo(msisdnVo)) {
                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    // Positional server arguments: userVo, then msisdnVo.
                    lParameterList.add(userVo);
                    lParameterList.add(msisdnVo);

                    // Validation passes, call the into the business tier to
                    // retreive the PIN/PUK details.
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvPinPukDetails", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    result = (PinPukDetailsVo) lResult[0];
                }
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            // Each combination of null arguments gets its own log call, so no getter is called on
            // a null argument while logging a SigException.
            if (userVo == null && msisdnVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", null, "MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
            else if (msisdnVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", null, "MSISDN ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvPinPukDetails", msisdnVo.getMsisdn(), "MSISDN ID", "00000", "SUCCESS", userVo.getUsername(),
                userVo.getChannelId());

        return result;
    }

    /**
     * This method enable the caller to retrieve one or more parameters
     * configured for a subscriber. The parameters configured against a
     * subscriber can be retrieved using the SubscriberId or MSISDN.
     * 
     * @param MsisdnVo
     * @param SubscriberIdVo
     * @param boolean
     * @param String[]
     * @return ParameterInfoVo[]
     */
    public ParameterInfoVo[] retvSubscriberParameter(UserVo userVo, MsisdnVo msisdnVo, SubscriberIdVo subscriberIdVo, boolean cancelledFlag, String[] parameterName)
            throws SigException {

        // Result stays null, not an empty array, when validation stops the call or the server
        // returns nothing.
        ParameterInfoVo[] result = (ParameterInfoVo[]) null;
        String logId = null;
        String logIdType = "SUBSCRIBERID";
        mErrorCode = null;
        pFieldName = null;

        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("retvSubscriberParameter");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (validateSubsIdMsisdnVo(subscriberIdVo, msisdnVo)) {

                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(userVo);
                    lParameterList.add(msisdnVo);
                    lParameterList.add(subscriberIdVo);
                    lParameterList.add(new Boolean(cancelledFlag));
                    // The name array is passed as a single list entry, not one entry per name.
                    lParameterList.add(parameterName);

                    // Validation passes, call the into the business tier to
                    // retreive the subscriber parameter details
                    if (subscriberIdVo != null) {
                        logIdType = "SUBSCRIBERID";
                        logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
                    }
                    else {
                        logIdType = "MSISDNID";
                        logId = msisdnVo.getMsisdn();
                    }

                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvSubscriberParameter", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] objRet = bizResult.getObject();
                    // A null or empty server array leaves result null. Elements are copied one by
                    // one because an Object[] cannot be cast to ParameterInfoVo[].
                    if (objRet != null && objRet.length > 0) {
                        result = new ParameterInfoVo[objRet.length];
                        for (int i = 0; i < objRet.length; i++) {
                            result[i] = (ParameterInfoVo) objRet[i];
                        }
                    }
                }

            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberParameter", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;
    }

    /**
     * This method is enable the retrieval of chairman information.
     * 
     * @param SubscriberIdVo
     * @return ChairmanProfileVo
     */
    public ChairmanProfileVo retvChairmanInfo(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException {
        // Only a subscriber id is accepted. A null one is reported as SIGERR_0000 for field
        // "SubscriberId" after the user check passes.
        ChairmanProfileVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("retvChairmanInfo");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo))
                if (subscriberIdVo != null) {

                    // Prepare the arraylist to hold the parameters
                    ArrayList lParameterList = new ArrayList();
                    lParameterList.add(userVo);
                    lParameterList.add(subscriberIdVo);

                    // Validation passes, call the into the business tier to
                    // retreive the chairman's information.
                    loggerProfile.setStage("Calling SIG Server");
                    endTime = new Timestamp(System.currentTimeMillis());
                    loggerProfile.setSIGCumlativeTime(endTime, startTime);
                    profileClientInfoSeq++;
                    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                    startTime = new Timestamp(System.currentTimeMillis());

                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvChairmanInfo", lParameterList, null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    result = (ChairmanProfileVo) lResult[0];

                }
                else {
                    // These two fields feed the throw below, which turns them into a SigException
                    // handled by the catch.
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "SubscriberId";
                }
            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null && subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), null, null);
            else if (subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvChairmanInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
                userVo.getUsername(), userVo.getChannelId());

        return result;
    }


    /**
     * This method enables the retrieval of all the FET account information
     * linked to subscriber.
     * 
     * @param SubscriberIdVo
     * @return FetAccountInfoVo
     */
    public FetAccountInfoVo retvFetAccountInfo(UserVo userVo, SubscriberIdVo subscriberIdVo, String pcnType, boolean cancelledFlag) throws SigException {
        // Requires a PCN type, a user and a subscriber id, checked in that order. A null
        // subscriber id is reported as SIGERR_0000 for "SubscriberId".
        FetAccountInfoVo result = null;
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("retvFetAccountInfo");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validatePCNType(pcnType))
                if (validateUserVo(userVo))
                    if (subscriberIdVo != null) {

                        // Prepare the arraylist to hold the parameters
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        // The order here is pcnType then cancelledFlag, the reverse of
                        // retvPaymentMethod. Each server API expects its own positions.
                        lParameterList.add(pcnType);
                        lParameterList.add(new Boolean(cancelledFlag));

                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                        profileClientInfoSeq++;
                        MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());

                        // Validation passes, call the into the business tier
                        // to retreive the FET account information.
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvFetAccountBySubscriber", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        Object[] lResult = bizResult.getObject();
                        // Only the first returned element is used. An empty or null array ends in
                        // the general catch as SIGERR_0004.
                        result = (FetAccountInfoVo) lResult[0];
                    }
                    else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "SubscriberId";
                    }

            if (mErrorCode != null && pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

        }
        catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            // Null arguments are branched on so that logging a SigException never calls a getter
            // on null.
            if (userVo == null && subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            else if (userVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), null, null);
            else if (subscriberIdVo == null)
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            else
                LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(),
                        e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            throw e;
        }
        catch (Exception e) {
            closingLog();
            LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();

        LogManager.getInstance("Subscriber Facade").info(instanceId, "retvFetAccountInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
                userVo.getUsername(), userVo.getChannelId());

        return result;
    }


	public MsisdnHistoryInfoVo[] retvMsisdnChangeHistory(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{

	MsisdnHistoryInfoVo[] result = null;
		// The error fields are cleared at the start of each call because they still hold whatever
		// the previous call left in them.
		mErrorCode =null;
		pFieldName =null;
		try{
			// Resetting the sequence makes every call write the same MDC keys, "5001" for the
			// received stage and "5002" for the server-call stage. Each call replaces the previous
			// call's entries.
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvMsisdnChangeHistory");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					// This records the time from receipt of the call up to the server call.
					// startTime is then restarted so that later timing starts from the server
					// call.
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult =  SIGServerClient.getInstance().invokeAPI("retvMsisdnChangeHistory",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					// The server returns an untyped Object[]. Each element is cast into a new
					// typed array, because the array itself cannot be cast to
					// MsisdnHistoryInfoVo[].
					Object []lResult = (Object [])bizResult.getObject();
					// A null or empty reply leaves result null, so callers receive null rather
					// than an empty array.
					if(lResult != null && lResult.length > 0){
						result = new MsisdnHistoryInfoVo[lResult.length];
						for(int i=0;i<lResult.length;i++){
							result[i] = (MsisdnHistoryInfoVo)lResult[i];
	    					}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberId";
				}
			}

			// Both fields must be set for a validation error to be raised. When a validator fails,
			// the server call is skipped and this throw reports the error.
			if(mErrorCode != null && pFieldName != null){
				 throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			// SigException is caught before Exception so that validation and server errors keep
			// their own code, instead of being rewrapped as SIGERR_0004. The instanceId is taken
			// from the exception, not from the reply.
			closingLog();
			instanceId = e.getInstanceId();

			// The four branches log with whichever arguments are non-null, so the logging itself
			// never dereferences a null argument.
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			// The original exception is rethrown unchanged after logging.
			throw e;
		}
		catch (Exception e) {
			// Any other failure, such as a bad cast or an index error on the reply, is logged and
			// rethrown as SIGERR_0004 with the cause's message.
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		// closingLog runs on the success path and on both failure paths, always before the outcome
		// is logged.
		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvMsisdnChangeHistory", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	public SimSubscriberInfoVo retvSubscriberSimDetails(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{

		SimSubscriberInfoVo result = null;
		mErrorCode =null;
		pFieldName =null;

		try{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubscriberSimDetails");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					// This call sends a three-element parameter list whose last slot is null.
					lParameterList.add(null);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult =  SIGServerClient.getInstance().invokeAPI("retvSubscriberSimDetails",lParameterList,null);

					instanceId = bizResult.getInstanceId();
					Object [] lResult = (Object [])bizResult.getObject();
					// Only the first element of the reply is used. A null reply gives a null
					// result.
					if(lResult != null) {
						result = (SimSubscriberInfoVo)lResult[0];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberSimDetails", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}


	public SubscriberInfoVo retvSubscriberInfo(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException{
		mErrorCode =null;
		pFieldName =null;
		SubscriberInfoVo result = null;

		try{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubscriberInfo");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){
				if(subscriberIdVo!=null) {

					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult =  SIGServerClient.getInstance().invokeAPI("retvSubscriberInfo",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = (Object [])bizResult.getObject();
					// There is no null check on the reply here. A null or empty array ends in the
					// generic catch as SIGERR_0004.
					result = (SubscriberInfoVo)lResult[0];
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

			else if(subscriberIdVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfo", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	public SubsInfoIVRVo retvSubscriberInfoIVR(UserVo userVo, MsisdnVo msisdnVo) throws SigException{
		SubsInfoIVRVo result =null;
		mErrorCode =null;
		pFieldName =null;

		try{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubscriberInfoIVR");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			// Both the user and the MSISDN must validate. There is no separate else branch, so any
			// error code comes from the validators.
			if(validateUserVo(userVo) && validateMsisdnVo(msisdnVo)){

				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdnVo);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new java.sql.Timestamp(System.currentTimeMillis());
				SigReturnVo bizResult =  SIGServerClient.getInstance().invokeAPI("retvSubscriberInfoIVR",lParameterList,null);
				instanceId = bizResult.getInstanceId();
				Object [] lResult = (Object [])bizResult.getObject();
				result = (SubsInfoIVRVo)lResult[0];
			}

			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// Here the MSISDN string is the logged key, labelled "MSISDN ID" instead of a
			// subscriber id.
			if(userVo==null && msisdnVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", null, "MSISDN ID", e.getErrCode(),e.getMsg(), null,null);

			else if (userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(),e.getMsg(), null,null);

			else if(msisdnVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", null, "MSISDN ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			else
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

			throw e;
		}
		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());

			 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Subscriber Facade" ).info(instanceId, "retvSubscriberInfoIVR", msisdnVo.getMsisdn(), "MSISDN ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());

		return result;
	}

	private boolean validatePCNType(String pcnType){
		if(pcnType != null){
			if(pcnType.equalsIgnoreCase("RC")){
				return (true);
			}
			else if(pcnType.equalsIgnoreCase("OC")){
				return (true);
			}
			else if(pcnType.equalsIgnoreCase("UC")){
				return (true);
			}
			else{
				// Validators report failure by setting both mErrorCode and pFieldName and
				// returning false. The check after the server call block turns that pair into a
				// SigException.
				mErrorCode = "SIGERR_0001";
				pFieldName = "PCN Type either RC/OC/UC";
				return (false);
			}
		}
		// A null PCN type is accepted. Only RC, OC or UC, in any letter case, pass when a value is
		// given.
		return (true);
	}
	public boolean updChairmanInfo(UserVo userVo, ChairmanProfileVo ChairmanProfileVo, SubscriberIdVo subscriberId,ActivityVo activity,ActivityDateVo activityDate) throws SigException{
		Boolean result = null;
		mErrorCode =null;
		pFieldName =null;
		try{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updChairmanInfo");
			loggerProfile.setStage("Call received");
			MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new java.sql.Timestamp(System.currentTimeMillis());
			// The && short-circuits, so validators run left to right and stop at the first
			// failure. The error code that gets reported comes from the first failing check, and
			// the later checks cannot overwrite it.
			if(validateActivityDate(activityDate) && validateUserVo(userVo) && validateChairmanProfileVo(ChairmanProfileVo)){
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(ChairmanProfileVo);
				lParameterList.add(subscriberId);
				lParameterList.add(activity);
				lParameterList.add(activityDate);

				// Hashtable rejects null keys and values. ActivityDate is therefore added only
				// when it is present. A null username or channel id throws here and is reported as
				// SIGERR_0004.
				Hashtable lHash = new Hashtable();
				lHash.put("UserName",userVo.getUsername());
				lHash.put("ChannelId", userVo.getChannelId());
				if(activityDate != null && activityDate.getActivityDate() != null ){
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
				// The int subscriber id is stored as a string, for example 12345 becomes "12345".
				lHash.put("SubscriberId",""+subscriberId.getSubscriberId());

				loggerProfile.setStage("Calling SIG Server");
				endTime = new java.sql.Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new java.sql.Timestamp(System.currentTimeMillis());

				// A null result array leaves result null, and that case is logged under the key
				// "FUTURE_REQUEST" and returns true rather than failing.
				SigReturnVo bizResult =  SIGServerClient.getInstance().invokeAPI("TKUPCHAR",lParameterList,lHash);
				instanceId = bizResult.getInstanceId();
				Object []lResult = (Object [])bizResult.getObject();

				if(lResult != null ){
					result = (Boolean)lResult[0];
				}
			}
			if(mErrorCode != null && pFieldName != null){
				 throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
			catch (SigException e) {
				closingLog();
				instanceId = e.getInstanceId();
				if(userVo==null && subscriberId==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

				else if (userVo==null)
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), null,null);

				else if(subscriberId==null)
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", null, "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

				else
					LogManager.getInstance("Subscriber Facade").info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());

				throw e;
			}
			catch (Exception e) {
				closingLog();
				LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID","SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
			}

			closingLog();
			if( result != null ){
				LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", (new Integer(subscriberId.getSubscriberId())).toString(), "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
				// This parse gives the same value as result.booleanValue(); for example
				// Boolean.FALSE becomes "false" and then false.
				return (Boolean.parseBoolean(result.toString()));
			}
			else{
			  	LogManager.getInstance("Subscriber Facade" ).info(instanceId, "updChairmanInfo", "FUTURE_REQUEST", "SUBSCRIBER ID","00000","SUCCESS", userVo.getUsername(),userVo.getChannelId());
			}
			return true;
	}


	/**
	* The method used to update a subscriber.
	* @param userVo  The reference to the userVo.
	* @param subscriberInfoVo The reference to the subscriberInfoVo.
	* @param activity The reference to the activity.
	* @param activityDate The reference to the activityDate.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberInfo(UserVo userVo,
  									   SubscriberInfoVo subscriberInfoVo,
									   ActivityVo activity,
									   ActivityDateVo activityDate) throws SigException
	{
		
		// result stays null unless the server returns an array. In that case the method returns
		// resultFuture, which is true.
		Boolean result = null;
		Boolean resultFuture=true;
		// Error state lives in fields, so it is cleared first; otherwise a previous call's code
		// would trigger the throw below.
		mErrorCode = null;
		pFieldName = null;

		try
		{
			// The MDC key sequence restarts at 5001 on every call. "Call received" goes under key
			// "5001" and "Calling SIG Server" under "5002".
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updSubscriberInfo");			
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
			startTime =new Timestamp(System.currentTimeMillis());

			if(validateActivityDate( activityDate ) && validateUserVo( userVo ) && subscriberInfoVo!=null)
			{
				ArrayList lParameterList  = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberInfoVo);
				lParameterList.add(activity);
				lParameterList.add(activityDate);
				
				Hashtable lHash = new Hashtable();
				lHash.put("UserName",     userVo.getUsername());
				lHash.put("ChannelId",     userVo.getChannelId());
				// Hashtable rejects null values, so optional entries are added only when present.
				// A null username or channel id above would throw and be reported as SIGERR_0004.
				if( activityDate != null && activityDate.getActivityDate() != null) {
					lHash.put("ActivityDate", activityDate.getActivityDate());
				}
				if(subscriberInfoVo.getSubscriberIdVo() != null){
                    SubscriberIdVo susId = subscriberInfoVo.getSubscriberIdVo();
                    lHash.put("SubscriberId", new Integer(susId.getSubscriberId()).toString());
				}
				loggerProfile.setStage("Calling SIG Server");			
				endTime  =new Timestamp(System.currentTimeMillis());
				// The cumulative time covers the span from receipt through request building.
				// startTime is then reset so that the server call is timed on its own.
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	    		startTime =new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance()
							  .invokeAPI("TKUPSUBR", lParameterList,lHash);
				instanceId=bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				
				if(lResult!=null)
				{
					// Only the first element is read, and it must be a Boolean; another type
					// throws and is rewrapped as SIGERR_0004. A null array leaves result null,
					// which is then reported as a future request.
					result = (Boolean) lResult[0];
				}
			}

			// This throws only when both an error code and a field name were set during this call.
			if(mErrorCode != null && pFieldName != null){
				throw new  SigException(
								ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
								mErrorCode);
			}
		}

		catch(SigException e)
		{
			// closingLog runs on every exit: in both catch blocks and on the normal return path.
			closingLog();

			// The instance id comes from the exception here, because the server reply may never
			// have arrived.
			instanceId=e.getInstanceId();
			// These branches pick which of subscriber id, username and channel id can be logged
			// without dereferencing null.
			if(userVo==null && ( subscriberInfoVo==null || subscriberInfoVo.getSubscriberIdVo()==null))
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",null,"SUBSCRIBER ID" ,e.getErrCode(), e.getMsg(),null ,null );
			
			else if(userVo==null )
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString(),"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),null,null );
				
			else if(subscriberInfoVo==null || subscriberInfoVo.getSubscriberIdVo()==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId() );
				
			else 			
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() ,"SUBSCRIBER ID" ,e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId() );


			// The exception is rethrown unchanged, so validation and server codes reach the
			// caller. Only other exceptions become SIGERR_0004.
			throw e;
		}

		catch(Exception e)
		{
			closingLog();

			// the subscriber id is optional, so it is only logged when present
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",
			(subscriberInfoVo != null && subscriberInfoVo.getSubscriberIdVo() != null)
					? new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() : null ,"SUBSCRIBER ID" ,
			"SIGERR_0004", ErrorCode.getInstance().getDescription(
							  "SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId() );

			// Any exception that is not a SigException, including runtime errors while building
			// the request, is reported as SIGERR_0004 with its original message.
			throw new SigException(
							  ErrorCode.getInstance().getDescription(
							  "SIGERR_0004", e.getMessage()),
							  "SIGERR_0004");
		}
		
		closingLog();

		if(result!=null)
		{
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",
			subscriberInfoVo.getSubscriberIdVo() != null
					? new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() : null ,"SUBSCRIBER ID" , "00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId() );
			return result.booleanValue();
		}
		else
		{
			// FUTURE_REQUEST takes the place of the subscriber id in the log when no result array
			// came back.
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo","FUTURE_REQUEST","SUBSCRIBER ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId() );
			return resultFuture;
		}

	}


	/**
	* This method is used to update the subscriber parameter.
	* @param userVo The reference to the userVo.
	* @param subscriberIdVo The reference to the subscriberIdVo.
	* @param parameterInfoVo The reference to the parameterInfoVo.
	* @param activityVo The reference to the activityVo.
	* @param activityDateVo The reference to the activityDateVo.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberParameter(UserVo userVo,
				 						   SubscriberIdVo subscriberIdVo,
										   ParameterInfoVo[] parameterInfoVo,
										   ActivityVo activityVo,
										   ActivityDateVo activityDateVo)
										   throws SigException
	{

		// This follows the same flow as updSubscriberInfo, but it is addressed by subscriber id
		// and invokes TKUPPARM.
		Boolean result = null;
		Boolean resultFuture=true;
		mErrorCode = null;
		pFieldName = null;
 		try {

	 			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	 			loggerProfile.setSIGAPIName("updSubscriberParameter");			
	 			loggerProfile.setStage("Call received");
	 			MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
	 			startTime =new Timestamp(System.currentTimeMillis());


	 			if(validateActivityDate( activityDateVo ) && validateUserVo( userVo ) && validateSubsIdMsisdnVo(subscriberIdVo,null) )
	 			{
	 				if(parameterInfoVo != null)
	 				{
	      				int lLength = parameterInfoVo.length;
	      				// Every parameter is checked before any request is built. The first
	      				// failure throws with the error code and field name held at that moment.
	      				for(int i=0;i < lLength;i++)
	      				{
					  		if(
							!validateParameterInfo(parameterInfoVo[i]))
	      					{
	        					throw new SigException(
        										ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
        										mErrorCode);
	      					}
	      				}

	      				ArrayList lParameterList = new ArrayList();
                  		lParameterList.add(userVo);
                  		lParameterList.add(subscriberIdVo);
                  		// The six slots are positional: user, subscriber id, MSISDN, parameters,
                  		// activity, activity date. The MSISDN slot stays null here so that the
                  		// later entries keep their index.
                  		lParameterList.add(null);
                  		lParameterList.add(parameterInfoVo);
                  		lParameterList.add(activityVo);
                  		lParameterList.add(activityDateVo);

                  		Hashtable lHash = new Hashtable();
                  		lHash.put("UserName",     userVo.getUsername());
                   		lHash.put("ChannelId",     userVo.getChannelId());
                  		if( activityDateVo != null && activityDateVo.getActivityDate() != null) {
                   			lHash.put("ActivityDate", activityDateVo.getActivityDate());
                   		}
                        lHash.put("SubscriberId",subscriberIdVo.getSubscriberId()+"");
                        // MsisdnId is always "-1" on this path. The MSISDN overload never sets
                        // this key.
                        lHash.put("MsisdnId", "-1");
                        String[] paramNameVal = new String[ parameterInfoVo.length ];
                        // compose the parameter format f: name|value1,value2,..
                        for( int i = 0; i < parameterInfoVo.length; i++ ) {
                            // For example, name "speed" with values {"1","2"} gives "speed|1,2",
                            // and an empty value array gives "speed|". A null value array throws
                            // and is reported as SIGERR_0004.
                            paramNameVal[i] = parameterInfoVo[i].getName() + "|";
                            String[] paramVal = parameterInfoVo[i].getValues();
                            for( int j = 0; j < paramVal.length; j++ ) {
                                if( j == 0 )
                                     paramNameVal[i] += (paramVal[j]);
                                else
                                     paramNameVal[i] += ( "," + paramVal[j] );
                            }
                        }
                        lHash.put("ParamNameVal",paramNameVal);
                        for(int k=0;k<paramNameVal.length;k++)
                        {
                        System.out.println("paramNameVal["+k+"] = " +paramNameVal[k]);
                        }
	 					loggerProfile.setStage("Calling SIG Server");
	 					endTime  =new Timestamp(System.currentTimeMillis());
	 					loggerProfile.setSIGCumlativeTime(endTime, startTime);
	 					profileClientInfoSeq++;
	 					MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	 		    		startTime =new Timestamp(System.currentTimeMillis());

                  		SigReturnVo bizResult = SIGServerClient.getInstance()
		                  		         .invokeAPI("TKUPPARM", lParameterList,lHash);
                  		instanceId=bizResult.getInstanceId();
                  		Object[] lResult = bizResult.getObject();

                  		if(lResult!=null)
                  		{
                    		result = (Boolean) lResult[0];
                  		}
                	}
                	else{
	                	// A null parameter array is rejected as SIGERR_0000 on field
	                	// ParameterInfoVo. An empty array passes and sends an empty ParamNameVal
	                	// array.
	                	mErrorCode="SIGERR_0000";
                    	pFieldName="ParameterInfoVo";
	                }
              	}

              	if(mErrorCode != null && pFieldName != null){
                	throw new  SigException(
                            ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
                            mErrorCode);
	            }
        	}

 
        	catch (SigException e) {
			closingLog();

			// The instance id comes from the exception, as in updSubscriberInfo.
			instanceId=e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),null,null);
			else if(userVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
			else if(subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());


			throw e;
        }

		catch(Exception e)
		{
			closingLog();

			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID","SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId()
								   );
			throw new SigException(
					  ErrorCode.getInstance().getDescription(
					  "SIGERR_0004", e.getMessage()),
					  "SIGERR_0004");
		}

		closingLog();

		if(result!=null)
		{
   			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername() , userVo.getChannelId());
			return result.booleanValue();
		}
		else
		{
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter","FUTURE_REQUEST","MSISDN ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId()
						);

   			return resultFuture;
		}

	}

	/**
	* This method is used to update the subscriber parameter.
	* @param userVo The reference to the userVo.
	* @param msisdn The reference to the msisdn.
	* @param parameterInfoVo The reference to the parameterInfoVo.
	* @param activityVo The reference to the activityVo.
	* @param activityDateVo The reference to the activityDateVo.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberParameter(UserVo userVo,
					 					   MsisdnVo msisdn,
										   ParameterInfoVo[] parameterInfoVo,
						   	  			   ActivityVo activityVo,
										   ActivityDateVo activityDateVo)
                                           throws SigException
	{

		// This is the same flow as the subscriber-id overload, addressed by MSISDN instead.
		Boolean result = null;
		Boolean resultFuture=true;
		mErrorCode = null;
		pFieldName = null;
		try {
	 		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	 		loggerProfile.setSIGAPIName("updSubscriberParameter");			
	 		loggerProfile.setStage("Call received");
	 		MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
	 		startTime =new Timestamp(System.currentTimeMillis());

	 		if(validateActivityDate( activityDateVo ) && validateUserVo( userVo ) && validateMsisdnVo(msisdn) )
	 		{
	 			if(parameterInfoVo != null)
	 			{
	 			int lLength = parameterInfoVo.length;
	 			// As in the subscriber-id overload, all parameters are validated before the
	 			// request is assembled.
	 			for(int i=0;i < lLength;i++)
	 			{
	 				if(
					!validateParameterInfo(parameterInfoVo[i]))
	 				{
	 					throw new SigException(
	 							ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
								mErrorCode);
	 				}
	 			}

	 			ArrayList lParameterList = new ArrayList();
	 			lParameterList.add(userVo);
	 			// The subscriber id slot is null on this path. The list keeps the same six
	 			// positions as the subscriber-id overload.
	 			lParameterList.add(null);
	 			lParameterList.add(msisdn);
	 			lParameterList.add(parameterInfoVo);
               	lParameterList.add(activityVo);
                lParameterList.add(activityDateVo);

                Hashtable lHash = new Hashtable();
                lHash.put("UserName",     userVo.getUsername());
					
                 lHash.put("ChannelId",     userVo.getChannelId());
	 			if( activityDateVo != null && activityDateVo.getActivityDate() != null) {
	 				lHash.put("ActivityDate", activityDateVo.getActivityDate());
				}
	 			   			
  				// The MSISDN is sent under the SubscriberId key. Unlike the subscriber-id
  				// overload, no MsisdnId entry is added.
  				lHash.put("SubscriberId",msisdn.getMsisdn());
          	    String[] paramNameVal = new String[ parameterInfoVo.length ];
	 			// compose the parameter format f: name|value1,value2,..
	 			for( int i = 0; i < parameterInfoVo.length; i++ ) {
	 				// This builds the same "name|v1,v2" form as the subscriber-id overload. A null
	 				// value array ends as SIGERR_0004.
	 				paramNameVal[i] = parameterInfoVo[i].getName() + "|";
	 				String[] paramVal = parameterInfoVo[i].getValues();
	 				for( int j = 0; j < paramVal.length; j++ ) {
		 				if( j == 0 )
		 					paramNameVal[i] += (paramVal[j]);
	 					else
		 					paramNameVal[i] += ( "," + paramVal[j] );
	 				}
	 			}
				lHash.put("ParamNameVal",paramNameVal);
				for(int k=0;k<paramNameVal.length;k++)
				{
					System.out.println("paramNameVal["+k+"] = " +paramNameVal[k]);
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime  =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	    		startTime =new Timestamp(System.currentTimeMillis());

	 			SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
										"TKUPPARM", lParameterList,lHash);
	 			instanceId=bizResult.getInstanceId();
	 			Object[] lResult = bizResult.getObject();

	 			if(lResult!=null)
	 			{
					result = (Boolean) lResult[0];
                }
            	}
            	else{
                	// A null parameter array is rejected as SIGERR_0000 on field ParameterInfoVo.
                	mErrorCode="SIGERR_0000";
                	pFieldName="ParameterInfoVo";
	            }
          }
          if(mErrorCode != null && pFieldName != null){
	     	throw new  SigException(
							  ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
							  mErrorCode);
	     }
	}

	catch(SigException e)
	{
		closingLog();

		instanceId=e.getInstanceId();
		// These branches pick which of MSISDN, username and channel id can be logged without
		// dereferencing null.
		if(userVo==null && msisdn==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
		 		else if(userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
		else if(msisdn==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"MSISDN ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());
		else
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());

		throw e;
	}

	catch(Exception e)
	{
		closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID","SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId()
							   );
		throw new SigException(
				  ErrorCode.getInstance().getDescription(
				  "SIGERR_0004", e.getMessage()),
				  "SIGERR_0004");
				  }

	closingLog();
	if(result!=null)
	{
		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID", "00000","SUCCESS",userVo.getUsername() , userVo.getChannelId());
		return result.booleanValue();
	}
	else
	{
		// FUTURE_REQUEST takes the place of the MSISDN in the log when no result array came back.
		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter","FUTURE_REQUEST","MSISDN ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId()
					);
		return resultFuture;
	}

	}


	/**
	 * This method performs network operations on the Subscriber
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param networkOperation
	 * @return true on successful network operation
	 * @throws SigException
	 */

	public boolean performNetworkOperation(UserVo userVo,
			SubscriberIdVo subscriberIdVo, int networkOperation,
			ActivityVo activityVo, ActivityDateVo pActivityDateVo)
			throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		String bizFnName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("performNetworkOperation");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// A failed check reports itself by setting mErrorCode and pFieldName; the exception
			// below is thrown only when both are set.
			if (validateActivityDate(pActivityDateVo)
					&& validateNetworkOperation(networkOperation)
					&& validateUserVo(userVo)) {
				if (subscriberIdVo != null) {
					// The server reads this list by position: index 1 is the subscriber id, index
					// 2 the MSISDN slot, which stays null here; the MSISDN variant does the
					// reverse.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(null);
					lParameterList.add(new Integer(networkOperation));
					lParameterList.add(activityVo);
					lParameterList.add(pActivityDateVo);
					Hashtable lHash = new Hashtable();
					// Hashtable rejects null values, so a null user name or channel id fails here
					// and is reported as SIGERR_0004 by the generic catch; ActivityDate is guarded
					// for the same reason.
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());
					if (pActivityDateVo != null) {
						if (pActivityDateVo.getActivityDate() != null) {
							lHash.put("ActivityDate",
									pActivityDateVo.getActivityDate());
						}
					}
					lHash.put("MsisdnId", "-1");
					// Appending "" turns the numeric id into the String value the header table
					// carries.
					lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()
							+ "");

					// Codes 1 to 7 select the server function name; any other value leaves
					// bizFnName null.
					switch (networkOperation) {
					case 1:
						bizFnName = "TKNOPBAR";
						break;
					case 2:
						bizFnName = "TKNOPUBR";
						break;
					case 3:
						bizFnName = "TKNOPHSI";
						break;
					case 4:
						bizFnName = "TKNOPUSI";
						break;
					case 5:
						bizFnName = "TKNOPSSI";
						break;
					case 6:
						bizFnName = "TKNOPRSI";
						break;
					case 7:
						bizFnName = "TKNOPCSI";
						break;
					default:
						break;
					}
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					// Records the time spent before the server call; startTime is restarted
					// afterwards so the next interval covers the server call itself.
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq = profileClientInfoSeq + 1;

					MDC.put(new StringBuffer()
							.append(profileClientInfoSeq).toString(),
							loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI(bizFnName, lParameterList, lHash);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					// A reply with no object array is treated as accepted: result stays null and
					// the method logs FUTURE_REQUEST and returns true.
					if (lResult != null) {
						// Anything other than a Boolean in the first slot fails the cast and
						// surfaces as SIGERR_0004.
						result = (Boolean) lResult[0];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			// The logged instance id is taken from the exception, replacing any id from a server
			// reply.
			instanceId = e.getInstanceId();

			// The branches choose what to log so that a null userVo or subscriberIdVo is never
			// dereferenced.
			if (userVo == null && subscriberIdVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), null, null);
			} else if (userVo == null) {

				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						bizFnName,
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), null, null);

			} else if (subscriberIdVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(
						instanceId,
						bizFnName,
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// Any failure other than SigException is wrapped as SIGERR_0004, carrying the original
			// message.
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(),
					"SUBSCRIBER ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// closingLog runs on every exit path, before the final log entry.
		this.closingLog();
		if (result != null) {

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(), "SUBSCRIBER ID", "00000", "SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, "FUTURE_REQUEST", "SUBSCRIBER ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * This method performs network operations on the Subscriber identified
	 * by MSISDN.
	 * 
	 * @param userVo
	 * @return true on successful network operation
	 * @throws SigException
	 */

	public boolean performNetworkOperationByMsisdn(UserVo userVo,
			MsisdnVo msisdn, int networkOperation, ActivityVo activityVo,
			ActivityDateVo pActivityDateVo) throws SigException {
		// Same flow as performNetworkOperation, but the subscriber is keyed by MSISDN.
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		String bizFnName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("performNetworkOperationByMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateActivityDate(pActivityDateVo)
					&& validateNetworkOperation(networkOperation)
					&& validateUserVo(userVo)) {
				// Both the MsisdnVo and the number inside it are required; either missing yields
				// SIGERR_0000 for MsisdnId.
				if (msisdn != null && msisdn.getMsisdn() != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(null);
					lParameterList.add(msisdn);
					lParameterList.add(new Integer(networkOperation));
					lParameterList.add(activityVo);
					lParameterList.add(pActivityDateVo);
					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());
					if (pActivityDateVo != null) {
						if (pActivityDateVo.getActivityDate() != null) {
							lHash.put("ActivityDate",
									pActivityDateVo.getActivityDate());
						}
					}
					// The MSISDN is sent under the SubscriberId header, and no MsisdnId header is
					// set.
					lHash.put("SubscriberId", msisdn.getMsisdn());
					switch (networkOperation) {
					case 1:
						bizFnName = "TKNOPBAR";
						break;
					case 2:
						bizFnName = "TKNOPUBR";
						break;
					case 3:
						bizFnName = "TKNOPHSI";
						break;
					case 4:
						bizFnName = "TKNOPUSI";
						break;
					case 5:
						bizFnName = "TKNOPSSI";
						break;
					case 6:
						bizFnName = "TKNOPRSI";
						break;
					case 7:
						bizFnName = "TKNOPCSI";
						break;
					default:
						break;
					}
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq = profileClientInfoSeq + 1;

					MDC.put(new StringBuffer()
							.append(profileClientInfoSeq).toString(),
							loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI(bizFnName, lParameterList, lHash);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					if (lResult != null) {
						result = (Boolean) lResult[0];
					}

				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "MsisdnId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();
			// Branches cover a null MsisdnVo and a MsisdnVo holding no number, so neither is
			// dereferenced when logging.
			if (userVo == null && msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), null, null);
			} else if (userVo == null && msisdn != null
					&& msisdn.getMsisdn() != null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, msisdn.getMsisdn(), "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			} else if (msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else if (msisdn != null && msisdn.getMsisdn() == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, null, "MSISDN ID", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						bizFnName, msisdn.getMsisdn(), "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					bizFnName,
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();
		if (result != null) {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, msisdn.getMsisdn(), "MSISDN ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					bizFnName, "FUTURE_REQUEST", "MSISDN ID", "00000",
					"SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * This method returns the applicable network operations
	 * 
	 * @return
	 * @throws SigException
	 */
	public NetworkOperationVo[] retvNetworkOperations() throws SigException {
		// Builds the code/description list without calling the server; only the client properties
		// are read.
		int numOperations = 7;
		NetworkOperationVo[] netOperations = new NetworkOperationVo[numOperations];
		String netOpDesc = "";
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvNetworkOperations");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			Properties clientProp = SIGServerClient.getInstance()
					.getProperties();
			for (int i = 0; i < numOperations; i++) {
				// Every slot gets an object before the switch, so no array element is left null.
				netOperations[i] = new NetworkOperationVo();
				switch (i + 1) {
				case 1:
					netOperations[i].setNetworkOperationCode(1);
					netOpDesc = clientProp.getProperty("NETOP_1");
					// A missing or empty NETOP_<code> property falls back to the built-in label.
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "BAR";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 2:
					netOperations[i].setNetworkOperationCode(2);
					netOpDesc = clientProp.getProperty("NETOP_2");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "UNBAR";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 3:
					netOperations[i].setNetworkOperationCode(3);
					netOpDesc = clientProp.getProperty("NETOP_3");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "HOTLINE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 4:
					netOperations[i].setNetworkOperationCode(4);
					netOpDesc = clientProp.getProperty("NETOP_4");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "UNHOTLINE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 5:
					netOperations[i].setNetworkOperationCode(5);
					netOpDesc = clientProp.getProperty("NETOP_5");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "SUSPEND";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 6:
					netOperations[i].setNetworkOperationCode(6);
					netOpDesc = clientProp.getProperty("NETOP_6");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "RECONNECT";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				case 7:
					netOperations[i].setNetworkOperationCode(7);
					netOpDesc = clientProp.getProperty("NETOP_7");
					if (netOpDesc == null || netOpDesc.equals("")) {
						netOpDesc = "TERMINATE";
					}
					netOperations[i].setNetworkOperationDesc(netOpDesc);
					break;
				default:
					break;
				}
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();

			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"retvNetworkOperations", null, null, e.getErrCode(),
					e.getMsg(), null, null);
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvNetworkOperations",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,
				"retvNetworkOperations", null, null, "00000", "SUCCESS", null,
				null);
		return netOperations;
	}

	// ***************
	// This method validates the subscriber information for
	// movement of subscriber to mkt in a different customer.
	// ***************
	private boolean validateSubscriberInfoForMktMoveDifferentCustomer(
			SubscriberInfoVo subscriberInfoVo) {
		// Checks run in a fixed order and the first missing part is the one reported, so
		// reordering changes which field name the caller sees.
		if (subscriberInfoVo == null) {
			pFieldName = "Subscriber information";
			mErrorCode = "SIGERR_0000";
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

	// ***************
	// This method validates the SrvAgrInfoVo object to ensure that the
	// mandatory parameters are present.
	// ***************
	private boolean validateSrvArgInfoVo(SrvAgrInfoVo pricePlan) {
		// A null price plan gives SIGERR_0000; a plan without a soc gives SIGERR_0010.
		if (pricePlan != null) {
			if (pricePlan.getSoc() != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0010";
				pFieldName = "soc of Price Plan";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Price plan Information";
		}
		return false;
	}

	// ***************
	// This method validates the list of additional offers passed in the
	// method.
	// ***************
	private boolean validateOffersArray(SrvAgrInfoVo[] additionalOffers)
			throws SigException {
		// A null or empty array is valid; otherwise checking stops at the first offer without a
		// soc or with an unknown service type.
		if (additionalOffers != null) {
			int lLength = additionalOffers.length;
			for (int i = 0; i < lLength; i++) {
				if (additionalOffers[i].getSoc() != null) {
					if (!validateOfferServiceType(additionalOffers[i]
							.getServiceType())) {
						mErrorCode = "SIGERR_0015";
						// The field name is the service type as a decimal number, e.g. 'X' is
						// reported as "88".
						pFieldName = Byte.toString(additionalOffers[i]
								.getServiceType());
						return false;
					}

				} else {
					mErrorCode = "SIGERR_0010";
					pFieldName = "soc of SrvAgrInfoVo of addOffers";
					return false;
				}
			}

		}
		return true;
	}

	// ***************
	// This method validates the Offer Service Type
	// ***************
	private boolean validateOfferServiceType(byte serviceType) {
		// Accepts only the listed letters or 0.
		if (serviceType == 'D' || serviceType == 'L' || serviceType == 'M'
				|| serviceType == 'R' || serviceType == 'S'
				|| serviceType == 'T' || serviceType == 'U'
				|| serviceType == 'V' || serviceType == 0) {
			return true;
		}
		return false;
	}

	/**
	 * This method retrieves the current status of the SUbscriber
	 * 
	 * @param userVo
	 * @param msisdn
	 * @return the current status of the Subscriber
	 * @throws SigException
	 */
	public SubscriberStatusInfoVo retvSubscriberStatusIVR(UserVo userVo,
			MsisdnVo msisdn) throws SigException {
		SubscriberStatusInfoVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvSubscriberStatusIVR");
			loggerProfile.setStage("Call received");

			MDC.put(
					new StringBuffer().append(profileClientInfoSeq).toString(),
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo) && validateMsisdnVo(msisdn)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(msisdn);
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq = profileClientInfoSeq + 1;

				MDC.put(new StringBuffer()
						.append(profileClientInfoSeq).toString(),
						loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// This call sends no header table.
				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("retvSubscriberStatusIVR", lParameterList,
								null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				// Unlike the network operations, a missing result array is not treated as success;
				// indexing it fails and is reported as SIGERR_0004.
				result = (SubscriberStatusInfoVo) lResult[0];
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			this.closingLog();
			instanceId = e.getInstanceId();
			// Branches pick what to log so that a null userVo or msisdn is never dereferenced.
			if (userVo == null && msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (msisdn == null) {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			} else {

				LogManager.getInstance("Subscriber Facade").info(instanceId,
						"retvSubscriberStatusIVR", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			this.closingLog();

			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSubscriberStatusIVR",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		this.closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,
				"retvSubscriberStatusIVR", msisdn.getMsisdn(), "MSISDN ID",
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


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
      profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
      profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
      profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
        // waive indicator must be 'Y' or 'N'
        if ((activityVo != null)
            && (activityVo.getWaiveIndicator() == 'Y' || activityVo
                .getWaiveIndicator() == 'N'))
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
      profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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


	public boolean recycleResource(UserVo userVo, int resourceType,
			String resourceValue, ActivityVo activityVo,
			ActivityDateVo activityDateVo, int targetPoolId)
			throws SigException {

		// Boxed Boolean so that null means "no answer" and stays distinct from an explicit false.
		Boolean result = null;
		mErrorCode = null;
		pFieldName=null;
		
		
		try {
			
		    // The MDC key is this counter as text. It is reset here and bumped once before the
		    // server call, so each call writes keys "5001" then "5002".
		    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		    loggerProfile.setSIGAPIName("recycleResource");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			 
		    startTime=new Timestamp(System.currentTimeMillis());
			
			// Because of && short-circuit, only the first failing check records its error.
			// resourceValue is examined only after both validators pass.
			if (validateUserVo(userVo) && validateResourceType(resourceType)) {
				if (resourceValue == null) {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Resource Value";
				} else {

					ArrayList lParameterList = new ArrayList();
					ParameterInfoVo lParamInfoVo = new ParameterInfoVo();
					String lParamValues[] = new String[1];

					// validateResourceType has already limited resourceType to 1..4, so exactly
					// one branch sets the name and type code.
					if (resourceType == RESOURCETYPE_MSISDN) {
						lParamInfoVo.setName("MSISDN");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("C");
					} else if (resourceType == RESOURCETYPE_SIM) {
						lParamInfoVo.setName("SIM");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("S");
					} else if (resourceType == RESOURCETYPE_EID) {
						lParamInfoVo.setName("EID");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("E");
					} else if (resourceType == RESOURCETYPE_CID) {
						lParamInfoVo.setName("CID");
						lParamValues[0] = resourceValue;
						lParamInfoVo.setType("D");
					}

					lParamInfoVo.setValues(lParamValues);

					// The entries go in a fixed order: user, resource, activity, activity date,
					// pool id. Keep this order when changing the call.
					lParameterList.add(userVo);
					lParameterList.add(lParamInfoVo);
					lParameterList.add(activityVo);
					lParameterList.add(activityDateVo);
					lParameterList.add(new Integer(targetPoolId));

					Hashtable lHash = new Hashtable();
					lHash.put("UserName", userVo.getUsername());
					lHash.put("ChannelId", userVo.getChannelId());

					// Hashtable rejects null values, so ActivityDate is added only when present. A
					// null username or channel id on line 95 or 96 throws NullPointerException,
					// which surfaces as SIGERR_0004.
					if (activityDateVo != null
							&& activityDateVo.getActivityDate() != null) {
						lHash.put("ActivityDate",
								activityDateVo.getActivityDate());
					}

					lHash.put("ResourceType", lParamInfoVo.getName());
					lHash.put("ResourceValue", resourceValue);
					
					//Performance Logging
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					// This interval runs from call receipt to just before the server call.
					// startTime is then reset, so the next interval covers the server call itself.
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					//Context will be cleared There is catch block for SIGException and Exception
					
					startTime=new Timestamp(System.currentTimeMillis());
					SigReturnVo bizResult = SIGServerClient
							.getInstance()
							.invokeAPI("TKCYCRES", lParameterList, lHash);

					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();

					if (lResult != null)
						result = (Boolean) lResult[0];
				}

			}
			// Validators and null checks do not throw. They leave mErrorCode and pFieldName set,
			// and this check turns them into a SigException for the catch below to log and
			// rethrow. Both fields must be set, so a new check has to assign both.
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		} catch (SigException e) {
			
			// closingLog runs once on every exit path: in each catch and after the try on success.
			closingLog();
			
			// The instance id is taken from the exception, replacing any id stored from a server
			// reply.
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "recycleResource", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "recycleResource", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());

			throw e;

		} catch (Exception e) {
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", null, "", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");

		}

		closingLog();
		
		if (result != null) {
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", null, "", "00000",
					"SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			LogManager.getInstance("Subscriber Facade").info(instanceId,
					"recycleResource", "FUTURE_REQUEST", "", "00000",
					"SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			// A null result, from a null object array in the reply, is still reported as success.
			// It is logged with the FUTURE_REQUEST marker and returns true, so callers cannot tell
			// it apart from a server-side true.
			return true;
		}

	}

	/**
	 * Accepts only 1 to 4. Anything else records SIGERR_0001 for field "Resource Type".
	 */
	private boolean validateResourceType(int pRscType) {
		if (pRscType != RESOURCETYPE_MSISDN
				&& pRscType != RESOURCETYPE_SIM
				&& pRscType != RESOURCETYPE_EID
				&& pRscType != RESOURCETYPE_CID) {
			mErrorCode = "SIGERR_0001";
			pFieldName = "Resource Type";
			return false;
		}
		return true;
	}

	
	
	public AmdocsKeysVo retvAmdocsKeys(UserVo userVo, MsisdnVo msisdn, String pcnType )throws SigException {
		
		AmdocsKeysVo result = null;
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		    loggerProfile.setSIGAPIName("retvAmdocsKeys");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			// pcnType is validated first, so its error wins when several arguments are bad.
			if(validatePCNType(pcnType)&&validateUserVo(userVo)&&validateMsisdnVo(msisdn)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);// lParameterList[0] = userVo
				lParameterList.add(msisdn);// lParameterList[1] = msisdn			
				lParameterList.add(pcnType);//lParameterList[2] = pcnType
				
				
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("retvAmdocsKeys",
						lParameterList, null);

				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				// A null or empty object array, or an element of another type, raises a runtime
				// exception and is reported as SIGERR_0004.
				result = (AmdocsKeysVo) lResult[0];
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			closingLog();
			
			instanceId = e.getInstanceId();
			// The four branches pass null in the log for whichever of userVo and msisdn is
			// missing, instead of dereferencing it.
			if (userVo == null&&msisdn==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			else if (msisdn == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			
	
			throw e;
			
		}
		catch(Exception e){
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvAmdocsKeys",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
						
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvAmdocsKeys", msisdn.getMsisdn(),
				"MSISDN ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	public SimChangeRsnInfoVo retvSimChangeInfo(UserVo userVo, MsisdnVo msisdn )throws SigException {
		SimChangeRsnInfoVo result = null;
		
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		    loggerProfile.setSIGAPIName("retvSimChangeInfo");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			if(validateUserVo(userVo)&&validateMsisdnVo(msisdn)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);// lParameterList[0] = userVo
				lParameterList.add(msisdn);// lParameterList[1] = msisdn			
				
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("retvSimChangeInfo",
						lParameterList, null);

				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				result = (SimChangeRsnInfoVo) lResult[0];
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			
			closingLog();
			
			instanceId = e.getInstanceId();
			if (userVo == null&&msisdn==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(), null, null);
			else if (msisdn == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", null, "MSISDN ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
						"MSISDN ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			
	
			throw e;
			
		}
		catch(Exception e){
			
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSimChangeInfo",
					msisdn.getMsisdn(),
					"MSISDN ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
						
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvSimChangeInfo", msisdn.getMsisdn(),
				"MSISDN ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		
		return result;
				
	}
	
	
	public SimChangeHistoryVo[] retvSimChangeHistory(UserVo userVo, SubscriberIdVo subscriberIdVo )throws SigException {
	
		
		SimChangeHistoryVo  []result = null;
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		    loggerProfile.setSIGAPIName("retvSimChangeHistory");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
		    
			if(validateUserVo(userVo)){
				
				// A missing subscriber id records SIGERR_0000 for field "SubScriberId" and skips
				// the server call.
				if (subscriberIdVo==null){
					//param error
					mErrorCode="SIGERR_0000";
					pFieldName="SubScriberId";
				}
				else{
				
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);// lParameterList[0] = userVo
					lParameterList.add(subscriberIdVo);// lParameterList[1] = subscriberId		
					
					
					//Performance Logging
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					//Context will be cleared There is catch block for SIGException and Exception
					
					startTime=new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("retvSimChangeHistory",
							lParameterList, null);
		
					instanceId = lBizResult.getInstanceId();
					Object[] objRet=lBizResult.getObject();
					// A null or empty reply leaves result null rather than a zero-length array.
					// Each element is cast, so a foreign type surfaces as SIGERR_0004.
					if (objRet!=null&&objRet.length>0){
						result=new SimChangeHistoryVo[objRet.length];
						for(int i=0;i<objRet.length;i++){
							result[i]=(SimChangeHistoryVo)objRet[i];
						}
					}
				
				}
				
			}
			if (mErrorCode!=null&&pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		}
		catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			
			// Same null-aware logging as the other lookups, keyed by subscriber id instead of
			// MSISDN.
			if (userVo == null&&subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", null, "SUBSCRIBER ID",
						e.getErrCode(), e.getMsg(), null, null);
			else if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", new Integer(subscriberIdVo.getSubscriberId()).toString(),
						"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			else if (subscriberIdVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory", null, "SUBSCRIBER ID",
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvSimChangeHistory",new Integer(subscriberIdVo.getSubscriberId()).toString(),
						"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
		    
			throw e;
			
		}
		catch(Exception e){
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvSimChangeHistory",
					new Integer(subscriberIdVo.getSubscriberId()).toString(),
					"SUBSCRIBER ID",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
					
		}
		
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId, "retvSimChangeHistory", new Integer(subscriberIdVo.getSubscriberId()).toString(),
				"SUBSCRIBER ID",
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		
		return result;
		
	}

	/**
	 * Returns the id from the last call on this instance, taken either from the server reply or
	 * from the caught SigException.
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * A subscriber id takes precedence and is accepted as is. An MSISDN object counts only when
	 * its number is non-null. Otherwise SIGERR_0000 is recorded for "subscriberId Or Msisdn".
	 */
	private boolean validateSubsIdMsisdnVo(SubscriberIdVo subscriberIdVo,
			MsisdnVo msisdnVo) {

		if (subscriberIdVo != null)
			return true;

		else if (msisdnVo != null) {
			if (msisdnVo.getMsisdn() != null)
				return true;
			else {
				pFieldName = "subscriberId Or Msisdn";
				mErrorCode = "SIGERR_0000";
				return false;
			}
		}

		else {
			pFieldName = "subscriberId Or Msisdn";
			mErrorCode = "SIGERR_0000";
			return false;
		}

	}

	public int retvGSMStatus(UserVo userVo, MsisdnVo msisdn,
			SubscriberIdVo subscriberIdVo) throws SigException {
		Integer result = null;
		String logId = null;
		// Defaults to SUBSCRIBERID so that failure logs written before an id is chosen still carry
		// a type, with logId null.
		String logIdType = "SUBSCRIBERID";
		
		mErrorCode=null;
		pFieldName=null;
		
		try{
			
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		    loggerProfile.setSIGAPIName("retvGSMStatus");
		    loggerProfile.setStage("Call received");
		    MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));//time, stage, call arrived
			    
		    startTime=new Timestamp(System.currentTimeMillis());
			
			if(validateUserVo(userVo)&&validateSubsIdMsisdnVo(subscriberIdVo,msisdn)){
				
			
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				// Both identifiers are passed even though one may be null. Validation only
				// guarantees that at least one is usable.
				lParameterList.add(msisdn);
				lParameterList.add(subscriberIdVo);
				
				// The log id follows the same precedence as validateSubsIdMsisdnVo: the subscriber
				// id if present, otherwise the MSISDN.
				if (subscriberIdVo != null){
					logIdType = "SUBSCRIBERID";
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
				}
				else {
					logIdType = "MSISDNID";
					logId = msisdn.getMsisdn();
				}
				
				//Performance Logging
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put((new StringBuffer()).append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
				//Context will be cleared There is catch block for SIGException and Exception
				
				startTime=new Timestamp(System.currentTimeMillis());
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("retvGSMStatus",
						lParameterList, null);
	
				instanceId = lBizResult.getInstanceId();
				Object[] lResult = lBizResult.getObject();
				
				result = (java.lang.Integer) lResult[0];
				
				// A null status is turned into SIGERR_0002 for field " integer", leading space
				// kept, and is thrown at the check below.
				if (result == null) {
					mErrorCode="SIGERR_0002";
					pFieldName=" integer";	
				}
			}
			if (mErrorCode!=null&&pFieldName!=null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}	
			
		}
		catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			// Printed to standard output in addition to the LogManager entry below.
			System.out.println("Inside SigException at client block");
			if (userVo == null)
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvGSMStatus", logId,logIdType,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(
						instanceId, "retvGSMStatus", logId,logIdType,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());

			throw e;
			
		}
		catch(Exception e){
			closingLog();
			
			LogManager.getInstance("Subscriber Facade").info(
					instanceId,
					"retvGSMStatus",
					logId,
					logIdType,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
									e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
					
		}
		
		closingLog();
		
		LogManager.getInstance("Subscriber Facade").info(
				instanceId,
				"retvGSMStatus",
				logId,
				logIdType,
				"00000",
				"SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
		
		// result is non-null here, because a null status was already converted to an exception
		// above.
		return result.intValue();
	}


  public AccBillSubInfoVo retvAccountBillSubscriberInfo( UserVo userVo, SubscriberIdVo subscriberId ) throws SigException
  {
    AccBillSubInfoVo result = null;
    // The error fields outlive the previous call. Without this reset, a code left over from an
    // earlier failure would make this call throw at the deferred check even when its own inputs
    // pass.
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    loggerProfile.setSIGAPIName("retvAccountBillSubscriberInfo");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberId != null )
	      {
	        ArrayList lParameterList = new ArrayList();
	        lParameterList.add( userVo );
	        lParameterList.add( subscriberId );
	        
		    loggerProfile.setStage("Calling SIG Server");
			// The cumulative time covers the span from call received up to just before the server
			// call. startTime is then restarted so that later timing begins at the server call.
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );
	        
	        SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "retvAccountBillSubscriberInfo", lParameterList, null );
	        // This server-side instance id is what the success log reports. The SigException catch
	        // replaces it with the exception's own id.
	        instanceId = lBizResult.getInstanceId();      
	
	        Object[] lResult = lBizResult.getObject();
	        if ( lResult != null )
	        {
	          // Only the first element is read. A null object array leaves result null and raises
	          // no error here, unlike changeSubscriberDistribution and getPenaltyInfoByType.
	          result = (AccBillSubInfoVo) lResult[ 0 ];
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		// Validation records a code and a field name instead of throwing, and the exception is
		// raised here only when both are set. If validateUserVo returns false without both set,
		// nothing is thrown and the method goes on to the success log with a null result.
		if(((mErrorCode!=null)&&(pFieldName!=null)))
		{
		  throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);			
		}

    }
    catch( SigException e )
    {
        // This catch comes before the one for Exception, so a SigException from the deferred check
        // or from the server client keeps its own code instead of being rewrapped as SIGERR_0004.
        // closingLog runs first on every exit path.
        closingLog();
        // The log line uses the id carried by the exception, not the one from any earlier server
        // result.
        instanceId = e.getInstanceId();
		// The branches pick the log arguments so that only non-null arguments are dereferenced.
		// The subscriber id is logged as text only when subscriberId is present, and the username
		// and channel only when userVo is present.
		if ( ( userVo == null ) && ( subscriberId == null ) )
		{
		  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", null,
		      "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
		}
		else
		{
	    	if ( userVo == null )
	    	{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
	      			new Integer(subscriberId.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
	    	} else
	    	{
		    	if ( subscriberId == null )
        	{
          		    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", null,
              		"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        	}
        	else
        	{
          	  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
              	  new Integer(subscriberId.getSubscriberId()).toString(),
              	  "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
         		}
        	}
    	}
        throw e;
    }
    catch( Exception e )
    {
        // Any other failure is logged and rethrown as SIGERR_0004. The original exception's
        // message is the only detail carried over.
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
      		new Integer(subscriberId.getSubscriberId()).toString(), 
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );

        throw new SigException(ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004");
    }

    // Success path: one log line with code "00000" after closingLog.
    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
    		new Integer(subscriberId.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );

    return result;
  }

  public boolean changeSubscriberDistribution( UserVo userVo, SubscriberIdVo subscriberIdVo,
  PcnIdVo defaultOCPayChannel,
  PcnIdVo defaultRCPayChannelIdInfo, PcnIdVo primaryEventPayChannelIdInfo,
  RCNRCChargeDistributionVo[] chargeDistributionDetailsInfo, UCChargeDistributionVo[] eventDistributionDetailsInfo, ActivityVo activityInfo )
      throws SigException
  {
    Boolean result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    loggerProfile.setSIGAPIName("changeSubscriberDistribution");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberIdVo != null )
	      {
	        // On failure this validator sets both error fields itself, so the deferred check below
	        // throws with the failing element's index.
	        if ( validateRCNRCChargeDistributionVoArr( chargeDistributionDetailsInfo ) )
	        {
	          if ( validateUCChargeDistributionVoArr( eventDistributionDetailsInfo ) )
	          {
	            // The list is positional: arguments go in the order of the method signature. The
	            // pay channel and activity arguments are added as given, nulls included, without
	            // any check here.
	            ArrayList lParameterList = new ArrayList();
	            lParameterList.add( userVo );
	            lParameterList.add( subscriberIdVo );
	            lParameterList.add( defaultOCPayChannel );
	            lParameterList.add( defaultRCPayChannelIdInfo );
	            lParameterList.add( primaryEventPayChannelIdInfo );
	            lParameterList.add( chargeDistributionDetailsInfo );
	            lParameterList.add( eventDistributionDetailsInfo );
	            lParameterList.add( activityInfo );
	            
			    loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp( System.currentTimeMillis() );
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
			    profileClientInfoSeq=profileClientInfoSeq+1;
			    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp( System.currentTimeMillis() );
	            
	            SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "changeSubscriberDistribution",
	                lParameterList, null );
	            instanceId = lBizResult.getInstanceId();      
	            Object[] lResult = lBizResult.getObject();
	            if ( lResult != null )
	            {
	              result = (Boolean) lResult[ 0 ];
	            }
	            else
	            {
	              // Here a missing result array is an error: SIGERR_0002, naming "boolean" as the
	              // missing value.
	              mErrorCode = "SIGERR_0002";
	              pFieldName = "boolean";
	            }
	          }
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        
	    if ((userVo==null)&&(subscriberIdVo==null))
	    {
	      LogManager.getInstance("Subscriber Facade").info( instanceId, "changeSubscriberDistribution", null,
	          "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);    	      
	    } else
	    {
	    	if ( userVo == null )
	    	{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
	      			new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
	    	}
	    	else
    		{
	    		if ( subscriberIdVo == null )
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", null,
              				"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		else
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
              			new Integer(subscriberIdVo.getSubscriberId()).toString(),
              			"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
    		}
	    }
        throw e;
        
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
      		new Integer(subscriberIdVo.getSubscriberId()).toString(), 
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
        new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }  
    
  public PIVo[] getPIData( UserVo userVo, long customerId, long agreementId )
      throws SigException
  {
    // Built before the try so that both catch blocks and the success log can report the customer
    // id.
    String strCustId = Long.toString(customerId);  
    
    PIVo[] result = ( PIVo[] ) null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    loggerProfile.setSIGAPIName("getPIData");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      ArrayList lParameterList = new ArrayList();
	      lParameterList.add( userVo );
	      // The primitive ids are boxed as Long so they can go into the parameter list.
	      lParameterList.add( new Long( customerId ) );
	      lParameterList.add( new Long( agreementId ) );
	      
	      Hashtable lHash = new Hashtable();
	      lHash.put("UserName", userVo.getUsername());
	      lHash.put("ChannelId", userVo.getChannelId());
	      
		    loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );		      
	      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "getPIData", lParameterList, null );
	  	  instanceId = bizResult.getInstanceId();
	      Object[] lResult = bizResult.getObject();
	      // A null or empty server result leaves result null rather than a zero-length array.
	      // Otherwise each element is cast to PIVo. An element of another type throws
	      // ClassCastException, which the generic catch turns into SIGERR_0004.
	      if ( ( ( lResult != null ) && ( lResult.length > 0 ) ) )
	      {
	        result = new PIVo[ lResult.length ];
	        for ( int i = 0; i < lResult.length; i++ )
	        {
	          result[ i ] = ( PIVo ) lResult[ i ];
	        }
	      }	        
	    }
			    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}    

	  }
	  catch( SigException e )
	  {
	      closingLog();
	      instanceId = e.getInstanceId();
	      // Only userVo needs a null check here, because the customer id comes from a primitive
	      // and is always available for logging.
	      if ( ( userVo == null ))
	      {
		      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", e.getErrCode(), e.getMsg(), null, null);	    
	      } else 
	      {
			      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
	      }
	      throw e;
	  }
	  catch( Exception e )
	  {
	      closingLog();
	      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
	      throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
	  }	    

    closingLog();
    LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
    return result;
  }
  
  public long getPenaltyInfoByType( UserVo userVo, String promotionPlan, byte penaltyType, short noOfMonths )
      throws SigException
  {
    Long result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {

	    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    loggerProfile.setSIGAPIName("getPenaltyInfoByType");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      // Checks run in a fixed order and the first failure decides the code: user first, then a
	      // null promotionPlan (SIGERR_0000), then the penalty type (SIGERR_0017).
	      if ( promotionPlan != null )
	      {
	        if ( validatePenaltyType( penaltyType ) )
	        {
	          ArrayList lParameterList = new ArrayList();
	          lParameterList.add( userVo );
	          lParameterList.add( promotionPlan );
	          // The primitive arguments are boxed as Byte and Short for the positional list.
	          lParameterList.add( new Byte( penaltyType ) );
	          lParameterList.add( new Short( noOfMonths ) );
	          
			  loggerProfile.setStage("Calling SIG Server");
			  endTime = new Timestamp( System.currentTimeMillis() );
			  loggerProfile.setSIGCumlativeTime(endTime,startTime);
			  profileClientInfoSeq=profileClientInfoSeq+1;
			  MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			  startTime = new Timestamp( System.currentTimeMillis() );
	          
	          SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "getPenaltyInfoByType", lParameterList, null );
	          instanceId = lBizResult.getInstanceId();      
	          Object[] lResult = lBizResult.getObject();
	          if ( lResult != null )
	          {
	            result = (Long) lResult[ 0 ];
	          }
	          else
	          {
	            // A missing result array is reported as SIGERR_0002, naming "long" as the missing
	            // value.
	            mErrorCode = "SIGERR_0002";
	            pFieldName = "long";
	          }
	        }
	        else
	        {
	          mErrorCode = "SIGERR_0017";
	          pFieldName = "penaltyType";
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "promotionPlan";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}	    
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        // The log arguments depend on which inputs are null. promotionPlan is passed as the logged
        // key only when present, and the user fields only when userVo is present.
        if ( ( userVo == null ) && ( promotionPlan == null ) )
	      {
		      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPenaltyInfoByType", null, "promotionPlan", e.getErrCode(), e.getMsg(), null, null);	    	      
	      } else 
	      {
	    		if ( userVo == null )
	    		{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
	      			promotionPlan, "promotionPlan", e.getErrCode(), e.getMsg(), null, null );
	    		}
	    		else
	    		{
		    	if ( promotionPlan == null )
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", null,
              			"promotionPlan", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		else
        		{
          		  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
              		promotionPlan,
              		"promotionPlan", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		}
	      }        
        throw e;
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
      			promotionPlan, 
            "promotionPlan", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", promotionPlan,
        "promotionPlan", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }

  /**
   * Accepts every byte value, so the SIGERR_0017 branch in getPenaltyInfoByType is never taken
   * while this returns true.
   */
  private boolean validatePenaltyType( byte penaltyType )
  {
    return true;
  }
  
  public PromotionPenaltyVo[] getPenaltyInfo( UserVo userVo, SubscriberIdVo subscriberIdVo )
      throws SigException
  {
    PromotionPenaltyVo[] result = ( PromotionPenaltyVo[] ) null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    loggerProfile.setSIGAPIName("getPenaltyInfo");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberIdVo != null )
	      {
	        ArrayList lParameterList = new ArrayList();
	        lParameterList.add( userVo );
	        lParameterList.add( subscriberIdVo );
	        
		    loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );
	        
	        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "getPenaltyInfo", lParameterList, null );
	        instanceId = bizResult.getInstanceId();      

	        Object[] lResult = bizResult.getObject();
	        // As in getPIData, a null or empty result leaves result null. A non-empty one is
	        // copied element by element into a typed array.
	        if ( ( ( lResult != null ) && ( lResult.length > 0 ) ) )
	        {
	          result = new PromotionPenaltyVo[ lResult.length ];
	          for ( int i = 0; i < lResult.length; i++ )
	          {
	            result[ i ] = ( PromotionPenaltyVo ) lResult[ i ];
	          }
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}	    
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        // The same null-aware choice of log arguments as in retvAccountBillSubscriberInfo.
        if ( ( userVo == null ) && ( subscriberIdVo == null ) )
        {
          LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", null, "SUBSCRIBER ID",
              e.getErrCode(), e.getMsg(), null, null );
        }
        else
        {
          if ( userVo == null )
          {
            LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
                new Integer( subscriberIdVo.getSubscriberId() ).toString(), "SUBSCRIBER ID", e.getErrCode(),
                e.getMsg(), null, null );
          }
          else
          {
            if ( subscriberIdVo == null )
            {
              LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", null,
                  "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
            }
            else
            {
              LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
                  new Integer( subscriberIdVo.getSubscriberId() ).toString(), "SUBSCRIBER ID", e.getErrCode(),
                  e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
            }
          }
        }
        throw e;
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", 
      			Integer.toString(subscriberIdVo.getSubscriberId()),
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
        Integer.toString(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }
  
  /**
   * Returns true for a null or empty array. Stops at the first element whose soc is null,
   * recording SIGERR_0000 and a field name that carries the index: a null soc at index 2 gives
   * "soc of RCNRCChargeDistributionVo[2]". Elements after that one are not checked.
   */
  private boolean validateRCNRCChargeDistributionVoArr( RCNRCChargeDistributionVo[] chargeDistributionDetails )
  {
    boolean flag = true;
    if ( chargeDistributionDetails != null )
    {
      int len = chargeDistributionDetails.length;
      for ( int i = 0; i < len; i++ )
      {
        if ( chargeDistributionDetails[ i ].getSoc() == null )
        {
          mErrorCode = "SIGERR_0000";
          // The index is part of the field name, so the error message points to the exact entry
          // that failed.
          pFieldName = new StringBuffer( "soc of RCNRCChargeDistributionVo[" ).append( i ).append( "]" ).toString();
          flag = false;
          break;
        }
      }
      if ( flag )
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return true;
  }  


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
              profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
              profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
              profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
        profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;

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
          Object[] lResult = lBizResult.getObject();
          // A null or empty server answer, or a null element 0, becomes SIGERR_0002 against
          // "boolean". Only element 0 is read.
          if (lResult != null && lResult.length > 0) {
              result = (Boolean)lResult[0];}
          if (result == null) {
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
       profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
       loggerProfile.setSIGAPIName("mktMoveAtoB");
       loggerProfile.setStage("Call received");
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

                          Object[] lResult = bizResult.getObject();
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
        profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
                          Object[] lResult = bizResult.getObject();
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
          profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
          profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
        profileClientInfoSeq =  SIGLoggerProfile.PROFILE_CLIENT_INFO_START;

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
            }
            if (result == null) {
                // A response with no objects, or a null first object, is reported as SIGERR_0002
                // for the expected "boolean" value.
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


	public PCNSubscriberMappingVo[] getPCNSubscriberMapping(UserVo userVo, CustomerIdVo customerIdVo,
			AccountIdVo accountIdVo, BenIdVo benIdVo, PcnIdVo pcnIdVo, SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) throws SigException {
		PCNSubscriberMappingVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getPCNSubscriberMapping");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validatePCNSubscriberMapping(customerIdVo, accountIdVo, benIdVo, pcnIdVo, subscriberIdVo,
							resourceSearchInputInfoVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(customerIdVo);
				lParameterList.add(accountIdVo);
				lParameterList.add(benIdVo);
				lParameterList.add(pcnIdVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(resourceSearchInputInfoVo);

				// The id used for logging is the first non-null identifier in this order:
				// customer, account, ben, pcn, subscriber, then resource search. All of them are
				// still sent to the server.
				if (customerIdVo != null) {
					logId = new StringBuffer().append(customerIdVo.getCustomerId()).toString();
					logIdType = "CustomerId";
				} else if (accountIdVo != null) {
					logId = new StringBuffer().append(accountIdVo.getAccountId()).toString();
					logIdType = "AccountId";
				} else if (benIdVo != null) {
					logId = new StringBuffer().append(benIdVo.getBenId()).toString();
					logIdType = "BenId";
				} else if (pcnIdVo != null) {
					logId = new StringBuffer().append(pcnIdVo.getPcnId()).toString();
					logIdType = "PcnId";
				} else if (subscriberIdVo != null) {
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
					logIdType = "SubscriberId";
				} else if (resourceSearchInputInfoVo != null) {
					// The parameter type is already known to be non-null and exactly "C" or "S"
					// here, because validation ran first and rejects anything else.
					if (resourceSearchInputInfoVo.getParameterType().equals("C")) {
						logIdType = "MSISDN";
					} else if (resourceSearchInputInfoVo.getParameterType().equals("S")) {
						logIdType = "SIM";
					}
					logId = resourceSearchInputInfoVo.getParameterValue();
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				// The cumulative time here covers only the validation stage. The start time is
				// reset just below, so the next stage measures from the server call.
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				// Any exception thrown by the server call goes to the catch blocks below. The ones
				// that are not SigException are wrapped as SIGERR_0004.
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getPCNSubscriberMapping", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				// A null or empty server result leaves the method's return value null, not an
				// empty array.
				if (lResult != null && lResult.length > 0) {
					result = new PCNSubscriberMappingVo[lResult.length];
					for (int i = 0; i < lResult.length; i++) {
						result[i] = (PCNSubscriberMappingVo) lResult[i];
					}
				}
			}
			// The validators report failure only by setting mErrorCode and pFieldName. The
			// exception is thrown only when both are set. If a validator returns false without
			// setting both, the method skips the server call, returns null and still logs success.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			// The instanceId from the exception replaces any value taken from the server result.
			// Validation failures, server errors and the error built just above all come through
			// here and are rethrown unchanged.
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}

			throw e;
		} catch (Exception e) {
			// Any other failure, including a ClassCastException from the result casts, is logged
			// and rethrown as SIGERR_0004 with the original message as the description detail.
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		// Success is logged with code "00000" only after the try block completes without an
		// exception.
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getPCNSubscriberMapping", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Requires at least one identifier. Only the resource search input has its contents checked;
	 * the id objects are accepted as given.
	 */
	private boolean validatePCNSubscriberMapping(CustomerIdVo customerIdVo, AccountIdVo accountIdVo, BenIdVo benIdVo,
			PcnIdVo pcnIdVo, SubscriberIdVo subscriberIdVo, ResourceSearchInputInfoVo resourceSearchInputInfoVo) {
		if (customerIdVo == null && accountIdVo == null && benIdVo == null && pcnIdVo == null && subscriberIdVo == null
				&& resourceSearchInputInfoVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Provide at least one of the Input Identifiers";
			return false;
		}
		// The checks run in this order: parameterValue, then parameterType, then the allowed type
		// values. The type match is case-sensitive, so "c" is rejected with SIGERR_0001.
		if (resourceSearchInputInfoVo != null) {
			if (resourceSearchInputInfoVo.getParameterValue() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterValue of resourceSearchInputInfoVo";
				return false;
			} else if (resourceSearchInputInfoVo.getParameterType() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterType of resourceSearchInputInfoVo";
				return false;
			} else if (!resourceSearchInputInfoVo.getParameterType().equals("C")
					&& !resourceSearchInputInfoVo.getParameterType().equals("S")) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "parameterType of resourceSearchInputInfoVo can be either C or S";
				return false;
			}
		}
		return true;
	}


	public CM9SubscriberProfileVo getSubscriberProfile(UserVo userVo, SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) throws SigException {
		CM9SubscriberProfileVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getSubscriberProfile");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateSubsProfileCriteria(subscriberIdVo, resourceSearchInputInfoVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(resourceSearchInputInfoVo);
				if (subscriberIdVo != null) {
					logId = new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString();
					logIdType = "SubscriberId";
				} else if (resourceSearchInputInfoVo != null) {
					if (resourceSearchInputInfoVo.getParameterType().equals("C")) {
						logIdType = "MSISDN";
					} else if (resourceSearchInputInfoVo.getParameterType().equals("S")) {
						logIdType = "SIM";
					}
					logId = resourceSearchInputInfoVo.getParameterValue();
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getSubscriberProfile", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if (lResult != null && lResult.length > 0) {
					// The server may return several objects, but only the first one is used as the
					// profile.
					result = (CM9SubscriberProfileVo) lResult[0];
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}

			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberProfile", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * This works like validatePCNSubscriberMapping but covers only the subscriber id and the
	 * resource search input.
	 */
	private boolean validateSubsProfileCriteria(SubscriberIdVo subscriberIdVo,
			ResourceSearchInputInfoVo resourceSearchInputInfoVo) {
		if (subscriberIdVo == null && resourceSearchInputInfoVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Provide at least one of the Input Identifiers";
			return false;
		}
		if (resourceSearchInputInfoVo != null) {
			if (resourceSearchInputInfoVo.getParameterValue() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterValue of resourceSearchInputInfoVo";
				return false;
			} else if (resourceSearchInputInfoVo.getParameterType() == null) {
				mErrorCode = "SIGERR_0000";
				pFieldName = "parameterType of resourceSearchInputInfoVo";
				return false;
			} else if (!resourceSearchInputInfoVo.getParameterType().equals("C")
					&& !resourceSearchInputInfoVo.getParameterType().equals("S")) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "parameterType of resourceSearchInputInfoVo can be either C or S";
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns null when the server result is null or empty.
	 */
	public ParameterHistoryGhostInfoVo[] getSubscriberParameterHistory(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] parameterNames) throws SigException {
		ParameterHistoryGhostInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getSubscriberParameterHistory");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				// A missing subscriber id is recorded as a SIGERR_0000 validation error and thrown
				// after this block.
				if (subscriberIdVo != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					// parameterNames is not checked and is passed on as given, null included.
					lParameterList.add(parameterNames);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getSubscriberParameterHistory", lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = bizResult.getObject();
					if (lResult != null && lResult.length > 0) {
						result = new ParameterHistoryGhostInfoVo[lResult.length];
						for (int i = 0; i < lResult.length; i++) {
							result[i] = (ParameterHistoryGhostInfoVo) lResult[i];
						}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberId";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// The log call is chosen by which of userVo and subscriberIdVo are null, so the log
			// entry is written even when an input is missing.
			if (userVo == null && subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId, "getSubscriberParameterHistory", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Returns the Boolean from the server's first result element, or false when the server returns
	 * no result array.
	 */
	public boolean changeSubscriberExternalIdInfo(UserVo userVo, SubscriberIdVo subscriberIdVo,
			ExternalIdInfoVo externalIdInfoVo, ActivityVo activityVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("changeSubscriberExternalIdInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateActivityVo(activityVo)) {
				// The checks run in this order: activity reason, external id, then subscriber id.
				// Only the first missing item is reported.
				if (activityVo != null && activityVo.getActivityReason() != null) {
					if (externalIdInfoVo != null && externalIdInfoVo.getExternalId() != null) {
						if (subscriberIdVo == null) {
							mErrorCode = "SIGERR_0000";
							pFieldName = "SubscriberId";
						} else {
							ArrayList lParameterList = new ArrayList();
							lParameterList.add(userVo);
							lParameterList.add(subscriberIdVo);
							lParameterList.add(externalIdInfoVo);
							lParameterList.add(activityVo);
							// Only this call passes a context table to the server. It holds the
							// user name, the channel id and the subscriber id as text; the other
							// calls pass null.
							Hashtable lHash = new Hashtable();
							lHash.put("UserName", userVo.getUsername());
							lHash.put("ChannelId", userVo.getChannelId());
							lHash.put("SubscriberId", new StringBuffer().append(subscriberIdVo.getSubscriberId()).toString());
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime, startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("changeSubscriberExternalIdInfo", lParameterList, lHash);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							if (lResult != null) {
								result = (Boolean) lResult[0];
							}
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ExternalIdInfoVo";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ActivityVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		// A success entry is logged only when the server supplied a Boolean. A null result returns
		// false with no log entry.
		if (result != null) {
			LogManager.getInstance("Subscriber Facade").info(instanceId, "changeSubscriberExternalIdInfo", new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			return false;
		}
	}


	/**
	 * Reports failure through mErrorCode and pFieldName and returns false instead of throwing. The
	 * caller decides whether to raise SIGERR_0000 (missing argument) or SIGERR_0001 (both ids
	 * equal).
	 */
	private boolean validateCarryOverInput(SubscriberIdVo oldSubscriberIdVo, SubscriberIdVo newSubscriberIdVo) throws SigException {
		if (oldSubscriberIdVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "oldSubscriberIdVo";
			return false;
		}

		if (newSubscriberIdVo == null) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "newSubscriberIdVo";
			return false;
		}

		if(oldSubscriberIdVo.getSubscriberId() == newSubscriberIdVo.getSubscriberId()){
			mErrorCode = "SIGERR_0001";
			pFieldName = "newSubscriberIdVo and oldSubscriberIdVo can not be same";
			return false;
		}
		return true;
	}
	/*
	 * Start ClientProfile
	 */
	private void logClientProfile(int profileClientInfoSeq){
		// Joins the MDC entries keyed "5001" through the given sequence, with CRLF between them
		// and none after the last. For example, 5003 gives three entries and two separators. A
		// missing key is appended as the text "null".
		StringBuffer stringbuffer=new StringBuffer();
		SIGProfile sigProfile = SIGProfile.getInstance();
		
		for(int j=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;j<=profileClientInfoSeq;j++){
			System.out.println(new StringBuffer().append("Profile Info level seq-->").append(j).toString());
			stringbuffer= stringbuffer.append((String)MDC.get(new StringBuffer().append(j).toString()));
			if(j<profileClientInfoSeq){
				stringbuffer= stringbuffer.append("\r\n");
			}
		}
		sigProfile.profileInfo(stringbuffer.toString());
		stringbuffer = null;
		sigProfile = null;
		
		
		
	}
	
	private void closingLog(){
		loggerProfile.setStage("Returning To Caller");
		endTime = new java.sql.Timestamp(System.currentTimeMillis());
		loggerProfile.setSIGCumlativeTime(endTime, startTime);
		// The sequence is bumped before the put so the closing entry gets a new key and keeps the
		// last stage entry.
		profileClientInfoSeq++;
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
		logClientProfile(profileClientInfoSeq);
	}
	/*
	 * End ClientProfile
	 */


	




   /**
	 * This method isused to
	 * Transfer All Non-Charge (NC) Recharge.
	 * 
	 * @param userVo
	 *            type UserVo
	 * @param subscriberIdVo
	 *            type SubscriberIdVo, including Subscriber Id
	 * @return boolean
	 * @exception SigException
	 *                type pass invalid argument with "invalid" word in FieldName
	 *                ErrMsg.
	 */
	 public boolean transferAllNcRecharge(UserVo userVo,SubscriberIdVo subscriberIdVo,ActivityVo activity ) 
			throws SigException {
		
		boolean mResult = false;
		ArrayList mParameters = null;
		SigReturnVo bizResult = null;
		Boolean mTempBoolean = null;
		pFieldName = null;
		
		// Each failing check overwrites pFieldName, so the error names the last failing argument.
		// In this order, SubscirberIdVo wins over ActivityVo, and ActivityVo wins over UserVo.
		if (!validateUserVo(userVo))
			pFieldName = "UserVo";

		if (!validateActivityVo(activity))
			pFieldName = "ActivityVo";
		
		if (subscriberIdVo == null)
			pFieldName = "SubscirberIdVo";

		if (pFieldName != null) {
			mErrorCode = "SIGERR_0000";
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
		} // end of if (pFieldName != null)
		else {
			// The server reads the arguments by position, so this order has to match the
			// transferAllNcRecharge API.
			mParameters = new ArrayList();
			mParameters.add(userVo);
			mParameters.add(subscriberIdVo);
			mParameters.add(activity);
			
			try {
				bizResult = SIGServerClient.getInstance().invokeAPI(
						"transferAllNcRecharge", mParameters, null);
			} catch (SigException ex) {
				ex.printStackTrace();
				throw ex;
			}
			// The server returns its answer in the first element of the result array, as a
			// Boolean.
			mTempBoolean = (Boolean) bizResult.getObject()[0];
			mResult = mTempBoolean.booleanValue();
			return mResult;
		} // end of if (pFieldName == null)
	} // end of transferAllNcRecharge()   
	
	 
    /**
     * This method isused to
     * Transfer Non-Charge (NC) Recharge.
     * 
     * @param userVo
     *            type UserVo
     * @param subscriberIdVo
     *            type SubscriberIdVo, including Subscriber Id
     * @param double amount,
     *            type double
     * @return boolean
     * @exception SigException
     *                type pass invalid argument with "invalid" word  in FieldName
     *                ErrMsg.
     */
     public boolean transferNcRecharge(UserVo userVo,SubscriberIdVo subscriberIdVo,double amount,ActivityVo activity ) 
             throws SigException {
         
         boolean mResult = false;
         ArrayList mParameters = null;
         SigReturnVo bizResult = null;
         Boolean mTempBoolean = null;
         pFieldName = null;
		
         // Same rule as in transferAllNcRecharge: the last failing check decides the reported
         // field name.
         if (!validateUserVo(userVo))
				pFieldName = "UserVo";

		if (!validateActivityVo(activity))
			pFieldName = "ActivityVo";
		
		if (subscriberIdVo == null)
			pFieldName = "SubscirberIdVo";

		if (pFieldName != null) {
			mErrorCode = "SIGERR_0000";
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
		} // end of if (pFieldName != null)
		else {
			mParameters = new ArrayList();
			mParameters.add(userVo);
			mParameters.add(subscriberIdVo);
			// The amount is boxed so that it can travel in the argument list. Position three must
			// stay between the subscriber and the activity.
			mParameters.add(new Double(amount));
			mParameters.add(activity);
			
			try {
				bizResult = SIGServerClient.getInstance().invokeAPI(
						"transferNcRecharge", mParameters, null);
			} catch (SigException ex) {
				ex.printStackTrace();
				throw ex;
			}
			mTempBoolean = (Boolean) bizResult.getObject()[0];
			mResult = mTempBoolean.booleanValue();
			return mResult;
		} // end of if (pFieldName == null)
    } // end of transferNcRecharge()   
     
 
    /**
     * This method isused to
     * create PS Recharge Request.
     * 
     * @param userVo
     *            type UserVo
     * @param subscriberIdVo
     *            type SubscriberIdVo, including Subscriber Id
     * @param long amount,
     *            type long
     * @return ChargeIdInfoVo
     * @exception SigException
     *                type pass invalid argument with "invalid" word in FieldName
     *                ErrMsg.
     */
     public ChargeIdInfoVo createPsRechargeRequest(UserVo userVo,SubscriberIdVo subscriberIdVo,long amount) 
             throws SigException {
         
         ChargeIdInfoVo mResult = null;
         ArrayList mParameters = null;
         SigReturnVo bizResult = null;
         pFieldName = null;
         
         if (!validateUserVo(userVo))
				pFieldName = "UserVo";
		
		if (subscriberIdVo == null)
			pFieldName = "SubscirberIdVo";
		// Only 300, 500 or 1000 are accepted. Any other value, such as 200, fails with
		// SIGERR_0000, and the allowed set is given in the field-name text.
		if (amount != 300 && amount != 500 && amount != 1000)
			pFieldName = "Invalid amount(300,500,1000)";

		if (pFieldName != null) {
			mErrorCode = "SIGERR_0000";
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
		} // end of if (pFieldName != null)
		else {
			mParameters = new ArrayList();
			mParameters.add(userVo);
			mParameters.add(subscriberIdVo);
			// The amount goes to the server as a Long in the third position.
			mParameters.add(new Long(amount));
			
			try {
				bizResult = SIGServerClient.getInstance().invokeAPI("createPsRechargeRequest", mParameters, null);
			} catch (SigException ex) {
				ex.printStackTrace();
				throw ex;
			}
			
			// The charge id info is the first element of the server's result.
			mResult = (ChargeIdInfoVo)bizResult.getObject()[0];
			return mResult;
		} // end else
  } // end of createPsRechargeRequest()   
 
	/**
	 * This method is used to get the NC subscriber id info
	 * 
	 * @param userVo
	 *            type UserVo
	 * @param subscriberIdVo
	 *            type subscriberIdVo
	 * @return SubscriberIdVo
	 * @exception SigException
	 *                type pass invalid argument with "invalid" word in FieldName
	 *                ErrMsg.
	 */
	 public SubscriberIdVo getNCSubscriberIdInfo(UserVo userVo,SubscriberIdVo subscriberIdVo) throws SigException {
		SubscriberIdVo mResult = null;
		ArrayList mParameters = null;
		SigReturnVo bizResult = null;
		pFieldName = null;

		if (!validateUserVo(userVo))
			pFieldName = "UserVo";

		if (subscriberIdVo == null)
			pFieldName = "SubscirberIdVo";

		if (pFieldName != null) {
			mErrorCode = "SIGERR_0000";
			throw new SigException(ErrorCode.getInstance().getDescription(
					mErrorCode, pFieldName), mErrorCode);
		} // end of if (pFieldName != null)
		else {
			mParameters = new ArrayList();
			mParameters.add(userVo);
			mParameters.add(subscriberIdVo);

			try {
				bizResult = SIGServerClient.getInstance().invokeAPI("getNCSubscriberIdInfo", mParameters,null);
			} catch (SigException ex) {
				ex.printStackTrace();
				throw ex;
			}
			mResult = (SubscriberIdVo)bizResult.getObject()[0];
			return mResult;
		} // end of if (pFieldName == null)
	} // end of getNCSubscriberIdInfo()  
	 
	 /**
		 * This method is used to getNPPenality
		 * 
		 * @param userVo
		 *            type UserVovo
		 * @param subscriberIdVo
		 *            type subscriberIdVo
		 * @param removeOffers
		 *            type SrvAgrInfoVo[]
		 * @return PromotionPenaltyVo[]
		 * @exception SigException
		 *                type pass invalid argument with "invalid" word in FieldName
		 *                ErrMsg.
		 */
	 public PromotionPenaltyVo[] getPenaltyInfo(UserVo userVo,
				SubscriberIdVo subscriberIdVo,SrvAgrInfoVo[] removeOffers) throws SigException {
			PromotionPenaltyVo[] mResult = (PromotionPenaltyVo[]) null;
			ArrayList mParameters = null;
			SigReturnVo bizResult = null;
			pFieldName = null;

			if (!validateUserVo(userVo))
				pFieldName = "UserVo";

			if (subscriberIdVo == null)
				pFieldName = "SubscirberIdVo";
			
			// A single null entry rejects the whole call. An empty array passes this loop. The
			// array itself has to be non-null, because its length is read here.
			for(int i=0;i<removeOffers.length;i++){
				if(removeOffers[i] == null){
					pFieldName = "removeOffers";
					break;
				}
			}
			
			if (pFieldName != null) {
				mErrorCode = "SIGERR_0000";
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			} // end of if (pFieldName != null)
			else {
				mParameters = new ArrayList();
				mParameters.add(userVo);
				mParameters.add(subscriberIdVo);
				mParameters.add(removeOffers);
				

				try {
					// The server API name differs from this method's name; the positional
					// arguments are user, subscriber and the offers array.
					bizResult = SIGServerClient.getInstance().invokeAPI(
							"getPenaltyInfoByRemoveOffer",
							mParameters, null);
				} catch (SigException ex) {
					ex.printStackTrace();
					throw ex;
				} 
				// Unlike the other calls, the whole result array is cast to penalties instead of
				// taking its first element.
				mResult = (PromotionPenaltyVo[]) bizResult.getObject();
				return mResult;
			} // end of if (pFieldName == null)
		} // end of getPenaltyInfo() 


  /**
     * Retrieves the SIM2 travel sim details from the SIG
     * 
     * @param userVo
     *            type UserVo, including Transaction profile for each operation.
     * @param ICCID
     *            type String, the ICCID of the SIM.
     * @return Sim2TravelVo
     * @exception SigException
     *                type pass invalid argument with "invalid" word in FieldName
     *                ErrMsg.
     */
    public Sim2TravelVo retvS2TSimDetails(UserVo userVo, String ICCID) throws SigException {

	Sim2TravelVo result = null;
	
	this.mErrorCode = null;
	this.pFieldName = null;
	
	try {
		/*
		 * ClientProfile
		 */
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		loggerProfile.setSIGAPIName("retvS2TSimDetails");
		loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
		// Start of the first timed stage. The timer is reset again just before the server call, so
		// each stage measures only its own time.
		startTime=new java.sql.Timestamp(System.currentTimeMillis());
		/*
		 * End ClientProfile
		 */
		
		validateUserVo(userVo);
		
		// Only failures that the validators record in pFieldName are caught here. The ICCID is
		// passed on as given.
		if (pFieldName != null) {
		    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
		} // end of if (pFieldName != null)
		ArrayList parameters = new ArrayList();
		parameters.add(userVo);
		parameters.add(ICCID);
		

		/*
		 * ClientProfile
		 */
		loggerProfile.setStage("Calling SIG Server");
		endTime = new java.sql.Timestamp(System.currentTimeMillis());
		loggerProfile.setSIGCumlativeTime(endTime, startTime);
		profileClientInfoSeq++;
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
		startTime=new java.sql.Timestamp(System.currentTimeMillis());
		/*
		 * end ClientProfile
		 */
		SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI(
			"retvS2TSimDetails", parameters, null);

	// A null first element gives a null result instead of an error.
	if (sigReturn.getObject()[0] != null) {
		result = (Sim2TravelVo) sigReturn.getObject()[0];
	}
	return result;
    } catch (SigException e) {
	    /*
	     * ClientProfile
	     */
	    closingLog();
	    /*
	     * End ClientProfile
	     */
	instanceId = e.getInstanceId();
	// The log call is chosen by which arguments are null, so that userVo is read only when it is
	// present.
	if (userVo==null) {
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", null, "ICCID",
		    e.getErrCode(), e.getMsg(), null, null);
	} else if (ICCID == null) {
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", null, "ICCID",
		    e.getErrCode(), e.getMsg(), userVo.getUsername(),
		    userVo.getChannelId());
	} else {
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", ICCID, "ICCID",
		    e.getErrCode(), e.getMsg(), userVo.getUsername(),
		    userVo.getChannelId());
	}
	throw e;

    } catch (Exception e) {
	    /*
	     * ClientProfile
	     */
	    closingLog();
	    /*
	     * End ClientProfile
	     */
	LogManager.getInstance("SearchServices Facade").info(
		instanceId, "querySim2T", ICCID, "ICCID",
		"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
		userVo.getChannelId());
	// Any other exception, including a failed cast or a null result, is wrapped as SIGERR_0004
	// with the original message.
	throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
    } // end of retvS2TSimDetails()

    
    
    /**
     * Updates the SIM2 travel sim details to the SIG
     * 
     * @param userVo
     *            type UserVo, including Transaction profile for each operation.
     * @param sim2T
     *            type Sim2T, including sim2T details.
     * @return boolean
     * @exception SigException
     *                type pass invalid argument with "invalid" word in FieldName
     *                ErrMsg.
     */
    public boolean updS2TSimStatus(UserVo userVo, Sim2TravelVo sim2T) throws SigException {

	
	this.mErrorCode = null;
	this.pFieldName = null;
	
	try {
		/*
		 * ClientProfile
		 */
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
		loggerProfile.setSIGAPIName("updS2TSimStatus");
		loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
		startTime=new java.sql.Timestamp(System.currentTimeMillis());
		/*
		 * End ClientProfile
		 */
		
		validateUserVo(userVo);
		// A Sim2TravelVo without an ICCID counts as missing and is reported under the field name
		// "Sim2TravelVo".
		validateSim2TravelVo(sim2T);
		
		if (pFieldName != null) {
		    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
		} // end of if (pFieldName != null)
		ArrayList parameters = new ArrayList();
		parameters.add(userVo);
		parameters.add(sim2T);
		

		/*
		 * ClientProfile
		 */
		loggerProfile.setStage("Calling SIG Server");
		endTime = new java.sql.Timestamp(System.currentTimeMillis());
		loggerProfile.setSIGCumlativeTime(endTime, startTime);
		profileClientInfoSeq++;
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
		startTime=new java.sql.Timestamp(System.currentTimeMillis());
		/*
		 * end ClientProfile
		 */
		SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("updS2TSimStatus", parameters, null);
		// Unboxing the first element: a null answer from the server raises an exception here. The
		// generic catch below reports that as SIGERR_0004.
		boolean result = (Boolean) sigReturn.getObject()[0];
		
		return result;
    } catch (SigException e) {
	    /*
	     * ClientProfile
	     */
	    closingLog();
	    /*
	     * End ClientProfile
	     */
	instanceId = e.getInstanceId();
	// The branches follow which arguments are null, so that userVo and sim2T are read only when
	// present.
	if (userVo==null) {
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", null, "ICCID",
		    e.getErrCode(), e.getMsg(), null, null);
	} else if (sim2T == null) {
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", null, "ICCID",
		    e.getErrCode(), e.getMsg(), userVo.getUsername(),
		    userVo.getChannelId());
	} else {
	    // The ICCID from the travel SIM is logged as the key value.
	    LogManager.getInstance("SearchServices Facade").info(
		    instanceId, "querySim2T", sim2T.getICCID(), "ICCID",
		    e.getErrCode(), e.getMsg(), userVo.getUsername(),
		    userVo.getChannelId());
	}
	throw e;

    } catch (Exception e) {
	    /*
	     * ClientProfile
	     */
	    closingLog();
	    /*
	     * End ClientProfile
	     */
	LogManager.getInstance("SearchServices Facade").info(
		instanceId, "querySim2T", sim2T.getICCID(), "ICCID",
		"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
		userVo.getChannelId());
	// Non-SIG exceptions are reported to the caller only as SIGERR_0004 with the original message
	// text.
	throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
    } // end of updS2TSimStatus()
    
    
    
    /**
     * Migration Service
     * 
     * @param user
     *            type UserVo, including Transaction profile for each operation.
     * @param migrationType
     *            type String,
     * @param accountName
     *            type accountName,
     * @param rateplan
     *            type SrvAgrInfoVo
     * @param offers2to3
     *            type SrvAgrInfoVo[]
     * @param subscriberInfo
     *            type SubscriberInfoVo
     * @return ReturnDetailsVo
     * @exception SigException
     *                type pass invalid argument with "invalid" word in FieldName
     *                ErrMsg.
     */
    public ReturnDetailsVo MigrationService( 
    		UserVo user, 
    		String migrationType, 
    		String accountName, 
    		String accountNo,
    		String ouId, 
    		String accountFirstIdType, 
    		String accountFirstIdValue, 
    		String accountSecondIdType, 
    		String accountSecondIdValue, 
    		MsisdnVo msisdn,
    		SimNbrVo sim, 
    		SrvAgrInfoVo rateplan, 
    		SrvAgrInfoVo[] offers2to3,
    		SrvAgrInfoVo [] offers3GNewSelect,
    		ParameterInfoVo[] parameters,
    		SubscriberInfoVo subscriberInfo,
    		ContractInfoVo[] promotions,
    		String processId) throws SigException {

    	this.mErrorCode = null;
    	this.pFieldName = null;
    	String proId = null;
    	ReturnDetailsVo rtn = null;
    	ArrayList paras = new ArrayList();
    	// A null processId is sent as null in the proId position.
    	if (processId != null) proId = processId;
    	
	    	try {
	    		/*
	    		 * ClientProfile
	    		 */
	    		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    		loggerProfile.setSIGAPIName("migrationService");
	    		loggerProfile.setStage("Call received");
	    		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	    		startTime = new java.sql.Timestamp(System.currentTimeMillis());
	    		/*
	    		 * End ClientProfile
	    		 */
			    validateUserVo(user);
			    // accountName and migrationType must be non-empty. A null or zero-length value is
			    // reported under its own name.
			    validateStringType(accountName,"accountName");
			    validateStringType(migrationType,"migrationType");
			    validateMsisdnVo(msisdn);
			    validateSimNbrVo(sim);
			    validateSubscriberInfoVo(subscriberInfo);
			    
			    // A missing rate plan is reported under the field name "offerTypeDetailsVo".
			    if(rateplan == null){
			    	mErrorCode = "SIGERR_0000";
			    	pFieldName = "offerTypeDetailsVo";
			    }
			    
			    if (pFieldName != null) {
			    	throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			    } // end of if (pFieldName != null)
			    
			    // The server reads these by position, and this order is not the parameter order of
			    // this method. proId comes before promotions, and accountNo and ouId are last.
			    // Keep the sequence in step with the migrationService API.
			    paras.add(user);
			    paras.add(migrationType);
			    paras.add(accountName);
			    paras.add(accountFirstIdType);
			    paras.add(accountFirstIdValue);
			    paras.add(accountSecondIdType);
			    paras.add(accountSecondIdValue);
			    paras.add(msisdn);
			    paras.add(sim);
			    paras.add(rateplan);
			    paras.add(offers2to3);
			    paras.add(offers3GNewSelect);
			    paras.add(parameters);
			    paras.add(subscriberInfo);
			    paras.add(proId);
			    paras.add(promotions);
			    paras.add(accountNo);
			    paras.add(ouId);

			    /*
			     * ClientProfile
			     */
			    loggerProfile.setStage("Calling SIG Server");
			    endTime = new java.sql.Timestamp(System.currentTimeMillis());
			    loggerProfile.setSIGCumlativeTime(endTime, startTime);
			    profileClientInfoSeq++;
			    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			    startTime = new java.sql.Timestamp(System.currentTimeMillis());
			    /*
			     * end ClientProfile
			     */
			    SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("migrationService", paras, null);
			    // The migration outcome is the first element of the server's result.
			    rtn = (ReturnDetailsVo)sigReturn.getObject()[0];
			    return rtn;
			
			} catch (SigException e) {
			    /*
			     * ClientProfile
			     */
			    closingLog();
			    /*
			     * End ClientProfile
			     */
		    	instanceId = e.getInstanceId();
				// The user fields are read only when user is present.
				if (user == null) {
				    LogManager.getInstance("Subscriber Facade").info(instanceId, "migrationService", null, "ICCID", e.getErrCode(), e.getMsg(), null, null);
				} else {
				    LogManager.getInstance("Subscriber Facade").info(instanceId, "migrationService", null, "ICCID", e.getErrCode(), e.getMsg(), user.getUsername(),user.getChannelId());
				}
				throw e;
			
			} catch (Exception e) {
			    /*
			     * ClientProfile
			     */
			    closingLog();
			    /*
			     * End ClientProfile
			     */
				e.printStackTrace();
				LogManager.getInstance("SearchServices Facade").info(instanceId, "migrationService", null, "ICCID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}
    } // end of Migration Service
	
    
    /**
     * Migration Offer Mapping
     * 
     * @param user
     *            type UserVo, including Transaction profile for each operation.
     * @param migrationType
     *            type String,
     * @param msisdn
     *            type MsisdnVo
     * @return OfferMappingVo[]
     * @exception SigException
     *                type pass invalid argument with "invalid" word in FieldName
     *                ErrMsg.
     */
    public OfferMappingVo[] MigrationOfferMapping(UserVo user, String migrationType, MsisdnVo msisdn) throws SigException {

    	OfferMappingVo[] rtn = (OfferMappingVo[]) null;
    	this.mErrorCode = null;
    	this.pFieldName = null;
    	ArrayList paras = new ArrayList();
	    	try {
	    		/*
	    		 * ClientProfile
	    		 */
	    		profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	    		loggerProfile.setSIGAPIName("offerMappingService");
	    		loggerProfile.setStage("Call received");
	    		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	    		startTime = new java.sql.Timestamp(System.currentTimeMillis());
	    		/*
	    		 * End ClientProfile
	    		 */
			    validateUserVo(user);
			    validateStringType(migrationType, "migrationType");
			    validateMsisdnVo(msisdn);
			    
			    // Raised when any of the three validators has recorded a failing field.
			    if (pFieldName != null) throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			    // end of if (pFieldName != null)
			    
			    paras.add(user);
			    paras.add(migrationType);
			    paras.add(msisdn);
			    
			    /*
			     * ClientProfile
			     */
			    loggerProfile.setStage("Calling SIG Server");
			    endTime = new java.sql.Timestamp(System.currentTimeMillis());
			    loggerProfile.setSIGCumlativeTime(endTime, startTime);
			    profileClientInfoSeq++;
			    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			    startTime = new java.sql.Timestamp(System.currentTimeMillis());
			    /*
			     * end ClientProfile
			     */
			    
			    SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI(
			    		"offerMappingService", paras, null);
			    // The first element of the server's result holds the whole mapping array.
			    rtn = (OfferMappingVo[])sigReturn.getObject()[0];
			    
			    return rtn;

			} catch (SigException e) {
			    /*
			     * ClientProfile
			     */
			    closingLog();
			    /*
			     * End ClientProfile
			     */
			    instanceId = e.getInstanceId();
			    if (user == null) {
			    	LogManager.getInstance("Subscriber Facade").info(instanceId, "offerMappingService", null, "ICCID", e.getErrCode(), e.getMsg(), null, null);
			    } else {
			    	LogManager.getInstance("Subscriber Facade").info(instanceId, "offerMappingService", null, "ICCID", e.getErrCode(), e.getMsg(), user.getUsername(),user.getChannelId());
			    }
			    throw e;
			} catch (Exception e) {
			    /*
			     * ClientProfile
			     */
			    closingLog();
			    /*
			     * End ClientProfile
			     */
			    LogManager.getInstance("SearchServices Facade").info(instanceId, "offerMappingService", null, "ICCID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			    throw new SigException( ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}
    } // end of Migration ModifyOfferMapping Service
	    
    
    

	/**
	 * This method is used to validate String type 
	 * 
	 * @param input
	 *            
	 * @return boolean
	 */
	private boolean validateStringType(String input,String pFileName) {
		// Both null and the empty string fail. pFileName is copied into pFieldName so the error
		// message names the argument.
		if (input == null || input.length()==0){
			pFieldName = pFileName;
			mErrorCode = "SIGERR_0000";
			return false;
		}
		return true;
	} // end of validateStringType()

	private boolean validateSim2TravelVo(Sim2TravelVo sim2T) {

		// A non-null travel SIM still fails when its ICCID is null, since that value is the key
		// sent to the server.
		if (sim2T == null || sim2T.getICCID() == null) {
		    mErrorCode = "SIGERR_0000";
		    pFieldName = "Sim2TravelVo";
		    return false;
		}
		return true;
    }


	/**
	 * Checks whether an SSI Market Move Task is in process for the given subscriber or MSISDN
	 * by invoking the checkSSIMarketMoveTask API on the SIG server.
	 * 
	 * @param pUserVo
	 * @param subscriberId
	 * @param mSISDN
	 * @return the SSIMarketMoveTaskVo returned by the SIG server, or null if none was returned
	 * @throws SigException
	 */
	public SSIMarketMoveTaskVo checkSSIMarketMoveTask(UserVo pUserVo, SubscriberIdVo subscriberId , MsisdnVo mSISDN) throws SigException {
		
		SSIMarketMoveTaskVo rValue = null;
		String logId = null;
        String logIdType = null;
        mErrorCode = null;
        // Both fields are cleared so a failure from an earlier call on this instance cannot
        // surface here.
        pFieldName = null;
        try {       
        	profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
        	loggerProfile.setSIGAPIName("checkSSIMarketMoveTask");
			loggerProfile.setStage("Call received");
        	MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
	        //Start Time
	        startTime = new Timestamp(System.currentTimeMillis());
            //Validate User
            if(validateUserVo(pUserVo)){
            	ArrayList lParameterList = new ArrayList();
            	lParameterList.add(pUserVo);
            	lParameterList.add(subscriberId);
            	lParameterList.add(mSISDN);
            
            	// Subscriber id wins over MSISDN for logging; if both are null, logId and
            	// logIdType stay null in the log line.
            	if(subscriberId != null){
                    logId = String.valueOf(subscriberId.getSubscriberId());
                    logIdType = "SubscriberId";
                }
                else if(mSISDN != null){
                    logIdType = "MSISDN";
                    logId = mSISDN.getMsisdn();
                }
            	
            	loggerProfile.setStage("Calling SIG Server");
    			endTime = new Timestamp(System.currentTimeMillis());
    			// Records the time from "Call received" up to this point; startTime is restarted
    			// next so it no longer includes the validation time.
    			loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
				
				//Start time		
                startTime =new Timestamp(System.currentTimeMillis());
                
                // The parameter list is positional: user, subscriberId, MSISDN, in that order.
                SigReturnVo bizResult = SIGServerClient.getInstance().
                							invokeAPI("checkSSIMarketMoveTask", 
                									lParameterList, null);
                
                instanceId = bizResult.getInstanceId(); 
                
                Object[] lResult = bizResult.getObject();
                // A null or empty result array leaves rValue null instead of failing; only the
                // first element is used.
                if(lResult != null && lResult.length > 0){
                    rValue = (SSIMarketMoveTaskVo)lResult[0];
                }
            }
            // Neither field is assigned in this method's own body, so this throw depends on what
            // the validation call left in them, and both must be set.
            if(mErrorCode != null && pFieldName != null){
                throw new SigException(ErrorCode.getInstance()
                                .getDescription(mErrorCode,
                                             pFieldName), mErrorCode);
               }
        } catch (SigException e) {
        	//end of request log
        	closingLog();
        	// The exception's instance id replaces any id taken from the server result.
        	instanceId = e.getInstanceId();
            // With a null user, the log entry carries null user name and channel.
            if(pUserVo == null){
                LogManager.getInstance("Subscriber Facade").info(instanceId,"checkSSIMarketMoveTask",logId, logIdType, e.getErrCode(), 
                										e.getMsg(), null, null);
            }else{
                LogManager.getInstance("Subscriber Facade").info(instanceId,"checkSSIMarketMoveTask",logId, logIdType, e.getErrCode(), 
                										e.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
            }
            throw e;
        }catch (Exception e) {        	
        	//end of request log
        	closingLog();
             LogManager.getInstance("Subscriber Facade").info(instanceId,"checkSSIMarketMoveTask",logId, logIdType, "SIGERR_0004", 
                     				ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUserVo.getUsername(), pUserVo.getChannelId());
                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", 
                    								e.getMessage()), "SIGERR_0004");
        }
        
        //end of request log
        closingLog();
        
        LogManager.getInstance("Subscriber Facade").info(instanceId,"checkSSIMarketMoveTask",logId, logIdType, "00000", 
                										 "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
        return rValue;
    }
	
	
	/**
	 * Sends a product migration resource setting request to the SIG server.
	 * Errors are not thrown but set as the exception of the returned ReturnDetailsVo.
	 */
	public ReturnDetailsVo productMigrationResourceSetting(UserVo user,String processid,String msisdn,
											String sim,String ratePlan,String productType,String serviceType,String mvno) 
	{
		ReturnDetailsVo result = null ;
		// Only the error code is reset here, so the throw below needs this call to set a fresh
		// code.
		mErrorCode=null;
		try{
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("productMigrationResourceSetting");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start Time
			startTime = new Timestamp(System.currentTimeMillis());
			if(validateUserVo(user)){
				// The checks run in this order, so only the first missing field (MSISDN, then
				// productType, then serviceType) is reported.
				if(msisdn != null){
					if(productType != null){
						if(serviceType != null){
							// Server parameters are positional and must stay in this order.
							ArrayList lParameterList = new ArrayList();
							lParameterList.add(user);
							lParameterList.add(processid);
							lParameterList.add(msisdn);
							lParameterList.add(sim);
							lParameterList.add(ratePlan);
							lParameterList.add(productType);
							lParameterList.add(serviceType);
							lParameterList.add(mvno);
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime, startTime);
							profileClientInfoSeq++;
							MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
							//Start time		
							startTime =new Timestamp(System.currentTimeMillis());
							SigReturnVo lBizResult=SIGServerClient.getInstance().
											invokeAPI("productMigrationResourceSetting", 
													lParameterList, null);

							instanceId = lBizResult.getInstanceId(); 						
							Object[] lResult = lBizResult.getObject();
							// An empty or null result array throws here and is turned into a
							// SIGERR_0004 result by the catch below.
							result = (ReturnDetailsVo)lResult[0];
						}
						else{
							mErrorCode = "SIGERR_0000";
							pFieldName = "serviceType";	
						}
					}
					else{
						mErrorCode = "SIGERR_0000";
						pFieldName = "productType";	
					}
				}
				else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "MSISDN";	
				}
			}
			if(mErrorCode != null && pFieldName != null){
				throw new SigException(
					ErrorCode.getInstance().getDescription(mErrorCode,
							pFieldName), mErrorCode);
			}
		}catch(Exception e)
		{
			// This method never throws; every failure, including the validation error above, ends
			// up as the exception of a new ReturnDetailsVo.
			e.printStackTrace();
			//end of request log
			
			closingLog();
			result = new ReturnDetailsVo();
			// Building the SIGERR_0004 description can itself throw SigException; that exception
			// is stored instead.
			try{
				LogManager.getInstance("NRM Facade").info(instanceId,"productMigrationResourceSetting",msisdn, "MSISDN", "SIGERR_0004", 
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), 
						user == null ? null : user.getUsername(), user == null ? null : user.getChannelId());
				result.setException(
						new SigException(
						ErrorCode.getInstance().getDescription("SIGERR_0004", 
						e.getMessage()), "SIGERR_0004"));
			}catch(SigException sige){
				result.setException(sige);
			}
		}

		//end of request log
		closingLog();

		return result;	
	}
	
	/**
	 * 
	 * Operation to invoke Migration related action
	 * 
	 * @param user
	 * @param migrationType
	 * @param account
	 * @param accountFirstIdType
	 * @param accountFirstIdValue
	 * @param accountSecondIdType
	 * @param accountSecondIdValue
	 * @param customerInfo
	 * @param msisdn
	 * @param sim
	 * @param ratePlan
	 * @param offers
	 * @param parameters
	 * @param subscriberInfo
	 * @param promotions
	 * @param processId
	 * @return ReturnDetailsVo
	 * @throws SigException 
	 */
	public ReturnDetailsVo MigrationService(UserVo user, String migrationType, 
			FetAccountInfoVo account, String accountFirstIdType, String accountFirstIdValue, 
			String accountSecondIdType, String accountSecondIdValue, 
			CustomerInfoVo customerInfo, 
			MsisdnVo msisdn, SimNbrVo sim, SrvAgrInfoVo ratePlan, 
			SrvAgrInfoVo[] offers, ParameterInfoVo[] parameters, SubscriberInfoVo subscriberInfo, 
			ContractInfoVo[] promotions, String processId) throws SigException 
	{
		// Both fields are cleared so only this call's validation results reach the check below.
		mErrorCode = null;
	    pFieldName = null;
	    
	    ReturnDetailsVo rtn = null;
	    ArrayList paras = new ArrayList();
	 	    
	    try{
	    	
	    	profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("migrationService");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start Time
			startTime = new Timestamp(System.currentTimeMillis());
			// All four validations run before anything is checked, and the results are read only
			// through pFieldName afterwards.
			validateUserVo(user);
			validateStringType(migrationType, "migrationType"); 
			validateMsisdnVo(msisdn);
			validateSimNbrVo(sim);
			
			// Only pFieldName decides whether to throw; the message and code come from whatever
			// mErrorCode holds at that point.
			if(pFieldName != null){
	            throw new SigException(ErrorCode.getInstance()
	                            .getDescription(mErrorCode,
	                                         pFieldName), mErrorCode);
	        }
			
			// Parameters are positional for the server API and must keep this order; account and
			// the id fields are passed even when null.
			paras.add(user);                     
			paras.add(migrationType);
			paras.add(account);
			paras.add(accountFirstIdType);
			paras.add(accountFirstIdValue);
			paras.add(accountSecondIdType);
			paras.add(accountSecondIdValue);
			paras.add(customerInfo);
			paras.add(msisdn);
			paras.add(sim);
			paras.add(ratePlan); 
			paras.add(offers);          
			paras.add(parameters);  
			paras.add(subscriberInfo);
			paras.add(promotions);			
			paras.add(processId);
			
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			profileClientInfoSeq++;
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start time		
	        startTime = new Timestamp(System.currentTimeMillis());
	        
	        // The server API name differs from the name used for logging and profiling.
	        SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("migrationServiceP2", paras, null);
	        // An empty or null result array fails here and is rethrown as SIGERR_0004.
	        rtn = (ReturnDetailsVo)sigReturn.getObject()[0];
	        
	        // The success path returns from inside the try, so the closing log runs only in the
	        // catch blocks.
	        return rtn;
		    
		} catch (SigException e) {
			closingLog();
        	instanceId = e.getInstanceId();
        	
			// With a null user, the log entry carries null user name and channel.
			if(user == null){
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationService",null, "ICCID", e.getErrCode(), 
	   			 				e.getMsg(), null, null);
	        }else{
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationService",null, "ICCID", e.getErrCode(), 
						e.getMsg(), user.getUsername(), user.getChannelId());
	        }
			
			throw e;
		} catch (Exception e) {
			
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("SearchServices Facade").info(instanceId, "migrationService", null,"ICCID", "SIGERR_0004", 
        							ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
        							user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	
	/**
	 * Same flow as MigrationService, but it calls the migrationServiceMVNO API and sends two extra
	 * parameters.
	 */
	public ReturnDetailsVo MigrationServiceMVNO(UserVo user, String migrationType, 
			FetAccountInfoVo account, String newAcctNumber, String mvnoTxid, String accountFirstIdType, String accountFirstIdValue, 
			String accountSecondIdType, String accountSecondIdValue, 
			CustomerInfoVo customerInfo, 
			MsisdnVo msisdn, SimNbrVo sim, SrvAgrInfoVo ratePlan, 
			SrvAgrInfoVo[] offers, ParameterInfoVo[] parameters, SubscriberInfoVo subscriberInfo, 
			ContractInfoVo[] promotions, String processId) throws SigException 
	{
		mErrorCode = null;
	    pFieldName = null;
	    
	    ReturnDetailsVo rtn = null;
	    ArrayList paras = new ArrayList();
	 	    
	    try{
	    	
	    	profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("migrationServiceMVNO");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start Time
			startTime = new Timestamp(System.currentTimeMillis());
			validateUserVo(user);
			validateStringType(migrationType, "migrationType"); 
			validateMsisdnVo(msisdn);
			validateSimNbrVo(sim);
			
			if(pFieldName != null){
	            throw new SigException(ErrorCode.getInstance()
	                            .getDescription(mErrorCode,
	                                         pFieldName), mErrorCode);
	        }
			
			paras.add(user);                     
			paras.add(migrationType);
			paras.add(account);
			paras.add(accountFirstIdType);
			paras.add(accountFirstIdValue);
			paras.add(accountSecondIdType);
			paras.add(accountSecondIdValue);
			paras.add(customerInfo);
			paras.add(msisdn);
			paras.add(sim);
			paras.add(ratePlan); 
			paras.add(offers);          
			paras.add(parameters);  
			paras.add(subscriberInfo);
			paras.add(promotions);			
			paras.add(processId);
			// newAcctNumber and mvnoTxid come earlier in the method signature but go last in the
			// server list, after processId; the server reads them by position.
			paras.add(newAcctNumber);
			paras.add(mvnoTxid);
			
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			profileClientInfoSeq++;
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start time		
	        startTime = new Timestamp(System.currentTimeMillis());
	        
	        SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("migrationServiceMVNO", paras, null);
	        rtn = (ReturnDetailsVo)sigReturn.getObject()[0];
	        
	        return rtn;
		    
		} catch (SigException e) {
			closingLog();
        	instanceId = e.getInstanceId();
        	
			if(user == null){
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationServiceMVNO",null, "ICCID", e.getErrCode(), 
	   			 				e.getMsg(), null, null);
	        }else{
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationServiceMVNO",null, "ICCID", e.getErrCode(), 
						e.getMsg(), user.getUsername(), user.getChannelId());
	        }
			
			throw e;
		} catch (Exception e) {
			
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("SearchServices Facade").info(instanceId, "migrationServiceMVNO", null,"ICCID", "SIGERR_0004", 
        							ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
        							user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	
	
	/**
	 * Takes SrvAgrInfoVoK types for rate plan, offers and promotions, and calls
	 * migrationServiceP3forK.
	 */
	public ReturnDetailsVo MigrationService(UserVo user, String migrationType, 
			FetAccountInfoVo account, String accountFirstIdType, String accountFirstIdValue, 
			String accountSecondIdType, String accountSecondIdValue, 
			CustomerInfoVo customerInfo, 
			MsisdnVo msisdn, SimNbrVo sim, SrvAgrInfoVoK ratePlan, 
			SrvAgrInfoVoK[] offers, ParameterInfoVo[] parameters, SubscriberInfoVo subscriberInfo, 
			SrvAgrInfoVoK[] promotions, String processId, 
			String simFee) throws SigException {
		mErrorCode = null;
	    pFieldName = null;
	    
	    ReturnDetailsVo rtn = null;
	    ArrayList paras = new ArrayList();
	 	    
	    try{
	    	
	    	profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("migrationService");
			loggerProfile.setStage("Call received");
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start Time
			startTime = new Timestamp(System.currentTimeMillis());
			validateUserVo(user);
			validateStringType(migrationType, "migrationType"); 
			validateMsisdnVo(msisdn);
			validateSimNbrVo(sim);

			if(pFieldName != null){
	            throw new SigException(ErrorCode.getInstance()
	                            .getDescription(mErrorCode,
	                                         pFieldName), mErrorCode);
	        }
			
			paras.add(user);                     
			paras.add(migrationType);
			paras.add(account);
			paras.add(accountFirstIdType);
			paras.add(accountFirstIdValue);
			paras.add(accountSecondIdType);
			paras.add(accountSecondIdValue);
			paras.add(customerInfo);
			paras.add(msisdn);
			paras.add(sim);
			paras.add(ratePlan); 
			paras.add(offers);          
			paras.add(parameters);  
			paras.add(subscriberInfo);
			paras.add(promotions);			
			paras.add(processId);
			// simFee is appended last, after processId, to match the server's positional order.
			paras.add(simFee);
			
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			profileClientInfoSeq++;
			MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			//Start time		
	        startTime = new Timestamp(System.currentTimeMillis());
	        
	        // Logged and profiled as "migrationService", though the API called is
	        // migrationServiceP3forK.
	        SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("migrationServiceP3forK", paras, null);
	        rtn = (ReturnDetailsVo)sigReturn.getObject()[0];
	        
	        return rtn;
		    
		} catch (SigException e) {
			closingLog();
        	instanceId = e.getInstanceId();
        	
			if(user == null){
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationService",null, "ICCID", e.getErrCode(), 
	   			 				e.getMsg(), null, null);
	        }else{
	        	LogManager.getInstance("Subscriber Facade").info(instanceId,"migrationService",null, "ICCID", e.getErrCode(), 
						e.getMsg(), user.getUsername(), user.getChannelId());
	        }
			
			throw e;
		} catch (Exception e) {
			
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("SearchServices Facade").info(instanceId, "migrationService", null,"ICCID", "SIGERR_0004", 
        							ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
        							user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	
	/**
	 * Gets the offer mapping details for the given offers from the SIG server.
	 */
	public OfferMappingDetailsVo MigrationOfferMapping(
			UserVo pUser, String migrationType, MsisdnVo msisdn, SrvAgrInfoVo[] newOfferVo)
			throws SigException {
		
		OfferMappingDetailsVo rtn = null;
		
		mErrorCode = null;
        pFieldName = null;

		ArrayList paras = new ArrayList();
		
		   try {
			   profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			   loggerProfile.setSIGAPIName("offerMappingService");
			   loggerProfile.setStage("Call received");
			   MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
			   //Start Time
			   startTime = new Timestamp(System.currentTimeMillis());
			   validateUserVo(pUser);
			   validateStringType(migrationType, "migrationType");
			   validateMsisdnVo(msisdn);

				// A null array and a null entry are both reported as SIGERR_0010 on the array; an
				// empty array passes and is sent as is.
				if(newOfferVo != null){
					// Stops at the first bad entry, so only one field is reported even when
					// several entries are invalid.
					for(int i=0;i<newOfferVo.length;i++){
					    //Check for null
					    if(newOfferVo[i] == null){
					       mErrorCode = "SIGERR_0010";
					       pFieldName = "SrvAgrInfoVo[] newOfferVo";
					       break;
					    }    
					    else{
					       // Besides rejecting the call, validateStringType may itself set the
					       // error fields; the values set just below decide the final message.
					       if(!validateStringType(newOfferVo[i].getSoc(),"Soc of SrvAgrInfoVo")){
					          mErrorCode = "SIGERR_0010";
					          pFieldName = "Soc of SrvAgrInfoVo[]";
					          break;
					       }
					    }
					}
				}else{
				    mErrorCode = "SIGERR_0010";
				    pFieldName = "SrvAgrInfoVo[] newOfferVo";
				}

				// Validation of the user, migrationType and MSISDN also feeds this check through
				// pFieldName.
				if(pFieldName != null){
	            	throw new SigException(ErrorCode.getInstance()
	                            					.getDescription(mErrorCode,pFieldName), mErrorCode);
	       		}
				paras.add(pUser);
				paras.add(migrationType);
				paras.add(msisdn);
				paras.add(newOfferVo);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
				//Start time		
				startTime = new Timestamp(System.currentTimeMillis());
				
				// Logged as "offerMappingService", but the server API called is
				// offerMappingDetailService.
				SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("offerMappingDetailService", paras, null);
				// Only the first result element is used; an empty or null array becomes
				// SIGERR_0004 through the generic catch.
				rtn = (OfferMappingDetailsVo)sigReturn.getObject()[0];
	               
	        	return rtn;
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			
			if(pUser == null){
				LogManager.getInstance("Subscriber Facade").info(instanceId, "offerMappingService", null, 
													"ICCID", e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId, "offerMappingService", null, "ICCID", 
											 e.getErrCode(), e.getMsg(), pUser.getUsername(),
											 		pUser.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			// Any non-SigException, including a failed cast of the result, is rethrown as
			// SIGERR_0004 with the original message.
			closingLog();
			LogManager.getInstance("SearchServices Facade").info(instanceId, "offerMappingService", null,"ICCID", "SIGERR_0004", 
							ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), pUser.getUsername(), pUser.getChannelId());
			throw new SigException(
					ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}


	/**
	 * Cancels a booking made by IA.
	 * 
	 * @param user
	 * @param msisdn
	 * @param id
	 * @param createDate
	 * @param beid
	 * @return result returned by the SIG server
	 * @throws SigException
	 */
	public boolean cancelBookingFromIA(UserVo user, MsisdnVo msisdn, String id, Date createDate, String beid) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		Boolean rtn = null;

		ArrayList paras = new ArrayList();

		try {
			// Reset here so a call on a reused instance does not continue the previous call's
			// numbering.
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("cancelBookingFromIA");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate id
			validateStringType(id, "id");

			// Validate beid
			validateStringType(beid, "beid");

			// Validate createDate
			if (createDate == null) {
				// This runs after the other checks, so a null createDate replaces any field name
				// they recorded and is the one reported.
				pFieldName = "createDate";
				mErrorCode = "SIGERR_0000";
			}

			// Validators record a failing field instead of throwing. This single check turns the
			// recorded field into a SigException.
			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			// The list is the payload sent under the API name, with entries in signature order.
			// Reordering or dropping one changes what the server receives at each position.
			paras.add(user);
			paras.add(msisdn);
			paras.add(id);
			paras.add(createDate);
			paras.add(beid);
			loggerProfile.setStage("Calling SIG Server");
			// Measures the client-side time from call received to this point. The counter then
			// moves to the next key so the first stage entry is kept.
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			// Timing restarts here, so later measurements cover the server call.
			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for cancelling the booking
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("cancelBookingFromIA", paras, null);
			// The first returned object must be a Boolean. A different type or a null ends in the
			// generic catch as SIGERR_0004.
			rtn = ((Boolean) sigReturn.getObject()[0]).booleanValue();

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			// Keeps the instance id carried by the exception for the log entry.
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "cancelBookingFromIA", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Books an msisdn through the SIG server.
	 * 
	 * @param user
	 * @param msisdn
	 * @param origMsisdn
	 * @param beid
	 * @param idValue
	 * @param serviceType
	 * @param ivrCode
	 * @param expirationDate
	 * @param hlr
	 * @param charge
	 * @param isFake3G
	 * @param processId
	 * @return ReturnDetailsVo
	 * @throws SigException
	 */
	public ReturnDetailsVo bookingMsisdn(UserVo user, MsisdnVo msisdn, MsisdnVo origMsisdn, String beid, String idValue, String serviceType, String ivrCode, Date expirationDate, String hlr, String charge, boolean isFake3G, String processId) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("bookingMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate IdValue
			validateStringType(idValue, "idValue");

			// Validate ServiceType
			validateStringType(serviceType, "serviceType");

			// Validate IvrCode
			validateStringType(ivrCode, "ivrCode");

			// Validate Hlr
			validateStringType(hlr, "hlr");

			// Validate Charge
			validateStringType(charge, "charge");

			// Validate expirationDate
			if (expirationDate == null) {
				// This runs after the other checks, so a null expirationDate is the field reported
				// even when an earlier check also failed.
				pFieldName = "expirationDate";
				mErrorCode = "SIGERR_0000";
			}

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			paras.add(user);
			paras.add(msisdn);
			// origMsisdn, beid and processId are passed through unchecked and may be null.
			paras.add(origMsisdn);
			paras.add(beid);
			paras.add(idValue);
			paras.add(serviceType);
			paras.add(ivrCode);
			paras.add(expirationDate);
			paras.add(hlr);
			paras.add(charge);
			// Wrapped because the list holds objects only.
			paras.add(new Boolean(isFake3G));
			paras.add(processId);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for booking Msisdn
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("bookingMsisdn", paras, null);
			rtn = (ReturnDetailsVo) sigReturn.getObject()[0];

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "bookingMsisdn", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Releases an msisdn through the SIG server.
	 * 
	 * @param user
	 * @param msisdn
	 * @param isFake3G
	 * @param processId
	 * @return ReturnDetailsVo
	 * @throws SigException
	 */
	public ReturnDetailsVo releaseMsisdn(UserVo user, MsisdnVo msisdn, boolean isFake3G, String processId) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("releaseMsisdn");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Only the user and msisdn checks feed this test. processId is not checked.
			if (pFieldName != null)
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

			paras.add(user);
			paras.add(msisdn);
			paras.add(new Boolean(isFake3G));
			paras.add(processId);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for releasing Msisdn
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("releaseMsisdn", paras, null);
			rtn = (ReturnDetailsVo) sigReturn.getObject()[0];

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();

			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "releaseMsisdn", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * This function is for IA to update booking information
	 * 
	 * @param user
	 * @param msisdn
	 * @param id
	 * @param createDate
	 * @return result returned by the SIG server
	 * @throws SigException
	 */
	public boolean updateIABookingInfo(UserVo user, MsisdnVo msisdn, String id, Date createDate) throws SigException {
		// Simple Java Parameter Validation Checking
		mErrorCode = null;
		pFieldName = null;
		Boolean rtn = null;

		ArrayList paras = new ArrayList();

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updateIABookingInfo");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate user
			validateUserVo(user);

			// Validate msisdn
			validateMsisdnVo(msisdn);

			// Validate createDate
			if (createDate == null) {
				pFieldName = "createDate";
				mErrorCode = "SIGERR_0000";
			}

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

			paras.add(user);
			paras.add(msisdn);
			// id is sent without a check here, unlike in cancelBookingFromIA.
			paras.add(id);
			paras.add(createDate);
			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);
			++profileClientInfoSeq;
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// Invoking SIG Server for updating the booking information
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("updateIABookingInfo", paras, null);
			rtn = ((Boolean) sigReturn.getObject()[0]).booleanValue();

			return rtn;
		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();
			if (user == null)
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());

			throw e;
		} catch (Exception e) {
			this.closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(this.instanceId, "updateIABookingInfo", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Returns true only when the account lookup returns both PCN and BEN info and both statuses
	 * are 'O' or 'T'. A null account id, missing info or a SigException from the lookup gives false.
	 */
	private boolean validateAccount(UserVo userVo, AccountIdVo accountIdVo) {
		if (accountIdVo != null) {
			AccountFacade accFacade = new AccountFacade();
			try {
				FetAccountInfoVo fetAccountInfoVo = accFacade.retvFetAccountInfo(userVo, accountIdVo);
				if (fetAccountInfoVo == null || fetAccountInfoVo.getPcnInfoVo() == null) {
					System.out.println("account info or pcnInfo is null.");
					return false;
				}
				byte pcnstatus = fetAccountInfoVo.getPcnInfoVo().getPcnStatus();
				if (fetAccountInfoVo != null && fetAccountInfoVo.getBenInfoVo() != null) {
					byte benstatus = fetAccountInfoVo.getBenInfoVo().getBenStatus();
					// both PCN and BEN status must be 'O' or 'T'
					if (pcnstatus != 'O' && pcnstatus != 'T' || benstatus != 'O' && benstatus != 'T') {
						return false;
					}
					return true;
				}
				System.out.println("account info or benInfo is null.");
				return false;
			} catch (SigException se) {
				se.printStackTrace();
				return false;
			}
		}
		return false;
	}

	/**
	 * Activate subscriber
	 * 
	 * @param userVo
	 *            user information
	 * @param accountInfo
	 *            account information
	 * @param benInfo
	 *            ben information
	 * @param pcnInfo
	 *            pcn information
	 * @param customerInfoVo
	 *            customer information
	 * @param unitInfo
	 *            OrgUnitInfoVo
	 * @param subscriberInfo
	 *            subscriber information
	 * @param addContracts
	 *            contract information
	 * @param pricePlan
	 *            main package information
	 * @param srvAgrOffers
	 *            offer package information
	 * @param parameterInfos
	 *            parameter information
	 * @param logicalResources
	 *            logical resource information
	 * @param physicalResources
	 *            physical resource information
	 * @param depositAmount
	 *            deposit amount
	 * @param activityDate
	 *            activity date
	 * @param activity
	 *            activity of this activation
	 * @param barRsnCode
	 *            barring reason code
	 * @param processId
	 *            process id of business function
	 * @return
	 * @throws SigException
	 */
	public ReturnDetailsVo activateSubscriber(UserVo userVo, AccountInfoVo accountInfo, 
			BenInfoVo benInfo, PcnInfoVo pcnInfo, CustomerInfoVo customerInfoVo, OrgUnitInfoVo unitInfo, 
			SubscriberInfoVo subscriberInfo, ContractInfoVo[] addContracts, SrvAgrInfoVo pricePlan, 
			SrvAgrInfoVo[] srvAgrOffers, ParameterInfoVo[] parameterInfos, ResourceInfoVo[] logicalResources,
			ResourceInfoVo[] physicalResources, long depositAmount, Date activityDate, ActivityVo activity, String barRsnCode, String processId) 
			throws SigException {
		// Unlike the other public methods, failures are not thrown. They come back in the returned
		// ReturnDetailsVo through setException.
		String instanceName = "SubscriberFacade";
		final String sigAPIName = "activateSubscriber";
		ReturnDetailsVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName(sigAPIName);
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// validation
			boolean validation = validateUserVo(userVo) && validateSrvArgInfoVo(pricePlan)
							&& validateAddContractInfo(addContracts)
							&& validateSubscriberInfoVo(subscriberInfo)
							&& validateActivityVo(activity);
			// The && chain stops at the first failing check, so only that check's field is
			// recorded. The account, BEN, PCN, customer, unit and resource arguments are not
			// checked.
			if(validation){
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(accountInfo);
				parameters.add(benInfo);
				parameters.add(pcnInfo);
				parameters.add(customerInfoVo);
				parameters.add(unitInfo);
				parameters.add(subscriberInfo);
				parameters.add(addContracts);
				parameters.add(pricePlan);
				parameters.add(srvAgrOffers);
				parameters.add(parameterInfos);
				parameters.add(logicalResources);
				parameters.add(physicalResources);
				parameters.add(new Long(depositAmount));
				parameters.add(activityDate);
				parameters.add(activity);
				parameters.add(barRsnCode);
				parameters.add(processId);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				++profileClientInfoSeq;
				MDC.put(profileClientInfoSeq + "",
						loggerProfile.toPeformaceLog(loggerProfile));

				startTime = new Timestamp(System.currentTimeMillis());
				// Invoking SIG Server for activating subscriber
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(sigAPIName, parameters, null);

				// Kept so a later failure log carries this call's server instance id.
				instanceId = lBizResult.getInstanceId();
				Object returnObj[] = lBizResult.getObject();
				// A null or empty reply leaves result null, and null is returned.
				if (returnObj != null && returnObj.length > 0)
					result = (ReturnDetailsVo) returnObj[0];
			}
				
			// A failed validation reaches this throw. If a check failed without recording a field
			// name, nothing is thrown and null is returned.
			if (pFieldName != null) {
				// Default code for a check that recorded a field but no code.
				if (mErrorCode == null || mErrorCode.equals(""))
					mErrorCode = "SIGERR_0000";
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (Exception e) { 
			e.printStackTrace();
			closingLog();
			result = new ReturnDetailsVo();
			// Building the description or logging can itself throw SigException. That exception is
			// then stored instead.
			try {
				// processId is logged here, and a null userVo is tolerated.
				LogManager.getInstance(instanceName).info(instanceId, sigAPIName, processId,
						"processId", "SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo == null ? null : userVo.getUsername(),
						userVo == null ? null : userVo.getChannelId());
				result.setException(new SigException(
						ErrorCode.getInstance().getDescription("SIGERR_0004",
								e.getMessage()), "SIGERR_0004"));
			} catch (SigException sige) {
				result.setException(sige);
			}
		}
		
		
		return result;
	}

	/**
	 * Array form: a null or empty array fails. Otherwise elements are checked in order, and the
	 * first failure ends the loop. For example, element 2 without StartDate yields
	 * "addContractInfo[2].ContractInfoVo.StartDate is mandatory".
	 */
	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo) {
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i=0; i<pContractInfoVo.length; i++) {
				if (!validateAddContractInfo(pContractInfoVo[i])) {
					mErrorCode = "SIGERR_0000";
					// Prefixes the field name the element check just recorded, so it must run
					// after that check.
					pFieldName = new StringBuffer("addContractInfo[").append(i).append("].").append(pFieldName).toString();
					return false;
				}
			}
			return true;
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "addContractInfo[] is mandatory.";
			return false;
		}
	}
	
	/**
	 * Checks ApplyDate, StartDate, PromotionInfo and PromotionId in that order and records only
	 * the first missing one. Every failure uses SIGERR_0000.
	 */
	private boolean validateAddContractInfo(ContractInfoVo pContractInfoVo) {
		if (pContractInfoVo != null) {
			if (pContractInfoVo.getApplyDate() != null) {
				if (pContractInfoVo.getStartDate() != null) {
					if (pContractInfoVo.getPromotionInfo() != null) {
						if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
							return true;
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "ContractInfoVo.PromotionInfo.PromotionId is mandatory";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfo is mandatory";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.StartDate is mandatory";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.ApplyDate is mandatory";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory";
		}
		
		return false;
	}


	/**
	 * Gets the penalty amount from the SIG server.
	 * @param userVo the user information
	 * @param promotionId the promotion id
	 * @param applyDate the apply date
	 * @param noOfMonths the number of months
	 * @return the penalty amount
	 */
	public long getPenaltyAmount(UserVo userVo, String promotionId,
			Date applyDate, short noOfMonths) throws SigException {
		long result = 0;
		// These fields are instance state shared by every method. They are cleared at entry so an
		// error code left by an earlier call cannot trigger the throw below.
		mErrorCode = null;
		pFieldName = null;
		try {
			// The sequence restarts at 5001 on every call and is bumped once before the server
			// call. Each call therefore writes exactly the MDC keys "5001" and "5002", overwriting
			// the previous call's entries.
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getPenaltyAmount");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				// promotionId is checked before applyDate, so only the first missing field is
				// reported. noOfMonths is a primitive and has no null case.
				if (promotionId != null) {
					if (applyDate != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(promotionId);
						lParameterList.add(applyDate);
						// The list holds objects only, so the short is boxed. Entries are passed
						// by position, so this order is the order the call carries.
						lParameterList.add(new Short(noOfMonths));
						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
						// The cumulative time covers only the span from "Call received" to just
						// before the server call. startTime is restarted right after so later
						// timing begins at the server call.
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						/*
						 * Incrementing the function sequence before calling
						 * the SIG server
						 */
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						SigReturnVo lBizResult = SIGServerClient.getInstance()
								.invokeAPI("getPenaltyAmount", lParameterList,null);
						instanceId = lBizResult.getInstanceId();
						Object[] lResult = lBizResult.getObject();
						if (lResult != null && lResult.length > 0) {
							// The reply element is unboxed from Long. A null element or a
							// different type throws here and is reported as SIGERR_0004, not
							// SIGERR_0002.
							result = (Long) lResult[0];							
						} else {
							// An empty or null reply is an error for this call, because 0 would be
							// indistinguishable from a real penalty. The other methods instead
							// return their default value.
							mErrorCode = "SIGERR_0002";
							pFieldName = "long";
						}						
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "applyDate";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "promotionId";
				}
			}
			// The exception is raised only when mErrorCode and pFieldName were both filled, either
			// by the checks above or by the validator. If validation returns false without setting
			// them, the method falls through and returns 0.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		}  catch (SigException e) {
			closingLog();
			// The instance id from the exception replaces any id taken from the server reply, so
			// the log line refers to the failing request.
			instanceId = e.getInstanceId();
			// The user fields are read only when userVo is non-null, to avoid a
			// NullPointerException while logging. The third argument carries the promotionId
			// value, which may be null, and the fourth is the fixed label "promotionId".
			if (userVo == null && promotionId == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", null, "promotionId",e.getErrCode(), e.getMsg(), null, null);
			} else if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", promotionId, "promotionId",e.getErrCode(), e.getMsg(), null, null);
			} else if (promotionId == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", null, "promotionId",e.getErrCode(), e.getMsg(),userVo.getUsername(), userVo.getChannelId());
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "getPenaltyAmount", promotionId, "promotionId",e.getErrCode(), e.getMsg(),userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade")
					.info(instanceId, "getPenaltyAmount", promotionId,"promotionId", "SIGERR_0004",
							ErrorCode.getInstance().getDescription(
									"SIGERR_0004", e.getMessage()),
							userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,
						"getPenaltyAmount", promotionId, "promotionId",
						"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public String bundleSIMM(UserVo userVo,MsisdnVo msisdnVo) throws SigException{
		String result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("bundleSIMM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateMsisdnVo(msisdnVo)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(msisdnVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("bundleSIMM", lParameterList, null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					// An empty or null reply is not an error here. The method returns null and
					// still logs SUCCESS.
					if (rtnObj != null && rtnObj.length > 0) {
						result = (String) rtnObj[0];
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM", null, null,
					e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"bundleSIMM",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public  RulesValidationStatusVo cancelAfterBundle(UserVo userVo,MsisdnVo msisdnVo) throws SigException{
		RulesValidationStatusVo result=null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("cancelAfterBundle");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo) && validateMsisdnVo(msisdnVo)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(msisdnVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("cancelAfterBundle", lParameterList, null);
					instanceId = lBizResult.getInstanceId();
				    Object[] lResult = lBizResult.getObject();
					if (lResult != null && lResult.length > 0) {
						// A missing reply yields a null RulesValidationStatusVo with a SUCCESS
						// log, so callers must handle null.
						result = (RulesValidationStatusVo) lResult[0];
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle", null, null,
					e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}  catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"cancelAfterBundle",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public ReturnDetailsVo bookingSIM(UserVo user,SimNbrVo simNbrVo,String processId) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn=null;
		ArrayList paras = new ArrayList();
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("bookingSIM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			// The return values are ignored so that both validators always run. If both record an
			// error, the field name left by the second one is the one reported.
			validateUserVo(user);   
			validateSimNbrVo(simNbrVo);

			// Only pFieldName is tested here, unlike the other methods, which require both
			// mErrorCode and pFieldName to be set.
			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			paras.add(user);
			paras.add(simNbrVo);
			// processId is not validated and may be sent as null.
			paras.add(processId);

			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);

			/*
			 * Incrementing the function sequence before calling the SIG server
			 */
			profileClientInfoSeq++;
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("bookingSIM", paras, null);
			// No null or length check is made here, so an empty reply array or a null getObject()
			// becomes an exception caught below and surfaces as SIGERR_0004.
			rtn= (ReturnDetailsVo)sigReturn.getObject()[0];
			// Returning inside the try means the success path of this method skips closingLog and
			// the "00000" SUCCESS log entry that the other methods write.
			return rtn;
		}catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(user==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM", null, null,e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM", null, null,e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"bookingSIM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	
	public ReturnDetailsVo releaseSIM(UserVo user,SimNbrVo simNbrVo,String processId) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo rtn=null;
		ArrayList paras = new ArrayList();
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("releaseSIM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			validateUserVo(user);   
			validateSimNbrVo(simNbrVo);

			if (pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			paras.add(user);
			paras.add(simNbrVo);
			paras.add(processId);

			loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp(System.currentTimeMillis());
			loggerProfile.setSIGCumlativeTime(endTime, startTime);

			/*
			 * Incrementing the function sequence before calling the SIG server
			 */
			profileClientInfoSeq++;
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());
			// As in bookingSIM, an empty or null reply array surfaces as SIGERR_0004, and the
			// success path returns without closingLog or a SUCCESS log entry.
			SigReturnVo sigReturn = SIGServerClient.getInstance().invokeAPI("releaseSIM", paras, null);
			rtn= (ReturnDetailsVo)sigReturn.getObject()[0];
			return rtn;
		}catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(user==null){
				LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM", null, null,e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM", null, null,e.getErrCode(), e.getMsg(), user.getUsername(), user.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			e.printStackTrace();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"releaseSIM",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),user.getUsername(), user.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}
	

	public String queryRentalFlag(UserVo userVo, 
	         SubscriberIdVo subscriberIdVo,String subscriberType,String equipmentId ) 
	throws SigException
	{
		String result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("queryRentalFlag");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validateSubsIdMsisdnVo(subscriberIdVo, null)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(subscriberType);
					lParameterList.add(equipmentId);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("queryRentalFlag", lParameterList,null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					if (rtnObj != null && rtnObj.length > 0) {
						result = (String) rtnObj[0];						
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag",null, null, "SIGERR_0004", ErrorCode
							.getInstance().getDescription("SIGERR_0004",e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"queryRentalFlag",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public boolean accessRentalFlag(UserVo userVo, 
	         SubscriberIdVo subscriberIdVo,String subscriberType,String equipmentId,String rentalFlag ) 
	throws SigException
	{
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("accessRentalFlag");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)
					&& validateSubsIdMsisdnVo(subscriberIdVo, null)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(subscriberIdVo);
					lParameterList.add(subscriberType);
					lParameterList.add(equipmentId);
					lParameterList.add(rentalFlag);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					/*
					 * Incrementing the function sequence before calling
					 * the SIG server
					 */
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile
							.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance()
							.invokeAPI("accessRentalFlag", lParameterList,null);
					instanceId = lBizResult.getInstanceId();
					Object[] rtnObj = lBizResult.getObject();
					if (rtnObj != null && rtnObj.length > 0) {
						// The reply is unboxed from Boolean. A null element throws and becomes
						// SIGERR_0004, while an empty reply returns false.
						result = (Boolean) rtnObj[0];						
					}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag", null, null,
								e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag",null, null, "SIGERR_0004", ErrorCode
							.getInstance().getDescription("SIGERR_0004",e.getMessage()),null, null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"accessRentalFlag",null, null,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}


	/**
	 * Creates a WM memo for the subscriber identified by subscriber ID.
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param wmMemoVo
	 * @return
	 * @throws SigException
	 */
	public boolean createMemoBySubscriberId(UserVo userVo, SubscriberIdVo subscriberIdVo, WMMemoVo wmMemoVo)throws SigException {
		// Returned as false when the server sends an empty or null object array.
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;

		try {	
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createMemoBySubscriberId");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			if (validateUserVo(userVo) && validateSubsIdMsisdnVo(subscriberIdVo, null)) {
				// Positional arguments: the order user, subscriber ID, memo must match what the
				// server API reads.
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(wmMemoVo);
						
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				// Both stamps are taken just before the server call, so this cumulative time
				// covers only receipt and validation. startTime is then reset so the next stage is
				// timed from the invoke.
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());
				
				// The reply's instance ID is kept so the closing log line can be tied to this
				// server call.
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createMemoBySubscriberId", lParameterList, null);
				
				instanceId = lBizResult.getInstanceId();

				Object[] rtnObj = lBizResult.getObject();
				if (rtnObj != null && rtnObj.length > 0) {
					// A null first element fails to unbox, and a non-Boolean one fails the cast.
					// Either lands in the generic catch and is reported as SIGERR_0004.
					result = ((Boolean) rtnObj[0]).booleanValue();
				}
			}
			// The throw needs both the code and the field name set. A failed validation that sets
			// only one of them, or neither, falls through and returns the default false.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();			
			// The exception's instance ID replaces any ID taken from the server reply, so the log
			// line carries whatever the exception holds.
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, e.getErrCode(),	e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			// Any non-SigException, including a cast or null failure from the reply, is reported
			// and rethrown as SIGERR_0004, with its message as the description argument. The
			// original exception is not chained.
			LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoBySubscriberId", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		// Reached only when no exception was thrown. closingLog runs on every exit path, before
		// the outcome is logged.
		closingLog();
		// Success is always logged with code "00000".
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"createMemoBySubscriberId", null, null, "00000", "SUCCESS",	userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	/**
	 * Creates a WM memo for the subscriber identified by subscriber ID and/or MSISDN.
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param msisdnVo
	 * @param wmMemoVo
	 * @return
	 * @throws SigException
	 */
	public boolean createMemoByCustomerNo(UserVo userVo, SubscriberIdVo subscriberIdVo, MsisdnVo msisdnVo, WMMemoVo wmMemoVo)throws SigException {
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("createMemoByCustomerNo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			// Either identifier may be given, and both are passed on to the server.
			if (validateUserVo(userVo) && validateSubsIdMsisdnVo(subscriberIdVo, msisdnVo)) {
				// Positional order here is user, subscriber ID, MSISDN, memo.
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberIdVo);
				lParameterList.add(msisdnVo);
				lParameterList.add(wmMemoVo);
				
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());
				
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createMemoByCustomerNo", lParameterList, null);
				
				instanceId = lBizResult.getInstanceId();
				Object[] rtnObj = lBizResult.getObject();
				if (rtnObj != null && rtnObj.length > 0) {
					result = ((Boolean) rtnObj[0]).booleanValue();
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, e.getErrCode(),	e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "createMemoByCustomerNo", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"createMemoByCustomerNo", null, null, "00000", "SUCCESS",	userVo.getUsername(), userVo.getChannelId());
		return result;

	}
	
	/**
	 * This method is used to check whether SMS message delivered to the
	 * subscribers' other telecom operator is accepted or rejected.
	 * 
	 * @param pUserVo
	 * @param pSubscriberIdVo
	 * @param pMsisdnVo
	 * @param pWmLoginName
	 * @return Boolean
	 *         <ul>
	 *         <li>If return True means accept</li>
	 *         <li>If return False means reject</li>
	 *         </ul>
	 * @throws SigException
	 */
	public Boolean queryOtherNetSms(UserVo pUserVo,
			SubscriberIdVo pSubscriberIdVo, MsisdnVo pMsisdnVo,
			String pWmLoginName) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		// Stays null when the server returns no objects, so the caller receives neither accept nor
		// reject.
		Boolean result = null;
		try {			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("queryOtherNetSms");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
			
			// Validate UserVO & MSISDN VO
			if (validateUserVo(pUserVo) && validateMsisdnVo(pMsisdnVo)) {
				// pSubscriberIdVo cannot be empty
				if (pSubscriberIdVo != null) {
					// pWmLoginName cannot be empty
					if (pWmLoginName != null) {
						// Positional order here is user, subscriber ID, MSISDN, login name.
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);//UserVO
						lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
						lParameterList.add(pMsisdnVo);//MSISDNVO
						lParameterList.add(pWmLoginName);//WM_LOGIN_NAME
						
						/*
						 * @# Performance Log Level 2 #@
						 */
						loggerProfile.setStage("Calling SIG Server");
						endTime =new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
						
						/*
						 * @# Log Profile Level 2 #@
						 */
						startTime =new Timestamp(System.currentTimeMillis());
						
						SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("queryOtherNetSms", lParameterList, null);// call  queryOtherNetSms API
						instanceId = lBizResult.getInstanceId();
						Object[] rtnObj = lBizResult.getObject();
						if (rtnObj != null && rtnObj.length > 0) {
							// This result is not unboxed, so a null first element is returned as
							// null rather than raising an exception.
							result = ((Boolean) rtnObj[0]);
						}
					} else {
						// error wmLoginName
						mErrorCode = "SIGERR_0000";
						// Reported through the shared check after the validation block, not thrown
						// here.
						pFieldName = "wmLoginName";
					}
				} else {
					// error subscriberIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, e.getErrCode(),	e.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "queryOtherNetSms", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"queryOtherNetSms", null, null, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}

	/**
	 * This method is used to set SMS message delivered to the subscribers'
	 * other telecom operator to be accepted or rejected.
	 * 
	 * @param pUserVo
	 * @param pSubscriberIdVo
	 * @param pMsisdnVo
	 * @param pWmLoginName
	 * @param pAccept
	 * @return boolean
	 *         <ul>
	 *         <li>TRUE : success</li>
	 *         <li>FALSE : fail</li>
	 *         </ul>
	 * @throws SigException
	 */
	public boolean setOtherNetSms(UserVo pUserVo,
			SubscriberIdVo pSubscriberIdVo, MsisdnVo pMsisdnVo,
			String pWmLoginName, Boolean pAccept) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		boolean result = false;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("setOtherNetSms");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));
			
			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());			
			
			// Validate UserVO & MSISDN VO
			if (validateUserVo(pUserVo) && validateMsisdnVo(pMsisdnVo)) {
				// subcriberIdVo cannot be empty
				if (pSubscriberIdVo != null) {
					// Only pAccept is checked here, so pWmLoginName is passed on even when null.
					if (pAccept != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(pUserVo);//USerVO
						lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
						lParameterList.add(pMsisdnVo);//MSISDNVO
						lParameterList.add(pWmLoginName);//WmLoginNAme
						lParameterList.add(pAccept);//pAccept
						
						/*
						 * @# Performance Log Level 2 #@
						 */
						loggerProfile.setStage("Calling SIG Server");
						endTime =new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
						
						/*
						 * @# Log Profile Level 2 #@
						 */
						startTime =new Timestamp(System.currentTimeMillis());

						
						SigReturnVo result1 = SIGServerClient.getInstance().invokeAPI("setOtherNetSms", lParameterList, null);
						instanceId = result1.getInstanceId();
						Object[] rtnObj = result1.getObject();
						if (rtnObj != null && rtnObj.length > 0) {
							result = ((Boolean) rtnObj[0]).booleanValue();
						}
					} else {
						// error pAccept
						mErrorCode = "SIGERR_0000";
						pFieldName = "accept";
					}
				} else {
					// error subscriberIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();			
			instanceId = e.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, e.getErrCode(),	e.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "setOtherNetSms", null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), null, null);
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"setOtherNetSms", null, null, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
	
	/**
	 * @param pUserVo
	 * @param pMsisdnVo
	 * @param pSubscriberIdVo
	 * @return IVR language parameter
	 * @throws SigException
	 */
	public String retvParameterIVRLNG(UserVo pUserVo, MsisdnVo pMsisdnVo, SubscriberIdVo pSubscriberIdVo) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		String result = null;
		// Stays null with type SUBSCRIBERID if validation rejects the input, so failure logs may
		// carry no identifier.
		String logId = null;
		String logIdType = "SUBSCRIBERID";
			
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvParameterIVRLNG");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq)
					.toString(), loggerProfile
					.toPeformaceLog(loggerProfile));

			/*
			 * @# Log Profile Level 2 #@
			 */
			startTime =new Timestamp(System.currentTimeMillis());
						
			// Validate UserVO, MSISDN & Subscriber ID VO
			if (validateUserVo(pUserVo) && validateSubsIdMsisdnVo(pSubscriberIdVo, pMsisdnVo)) {				
				ArrayList lParameterList = new ArrayList();
				// This API takes MSISDN before subscriber ID, unlike the other methods in this
				// class.
				lParameterList.add(pUserVo);//UserVo
				lParameterList.add(pMsisdnVo);//MsisdnVo
				lParameterList.add(pSubscriberIdVo);//SubscriberIdVo
				
				// When both identifiers are given, the subscriber ID is the one logged.
				if (pSubscriberIdVo != null) {
					logIdType = "SUBSCRIBERID";
					// Appending "" turns the subscriber ID into text for the log field.
					logId = pSubscriberIdVo.getSubscriberId() + "";
				} else {
					logIdType = "MSISDNID";
					logId = pMsisdnVo.getMsisdn();
				}
				
				/*
				 * @# Performance Log Level 2 #@
				 */
				loggerProfile.setStage("Calling SIG Server");
				endTime =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				
				/*
				 * @# Log Profile Level 2 #@
				 */
				startTime =new Timestamp(System.currentTimeMillis());

				// call retvParameterIVRLNG
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvParameterIVRLNG", lParameterList, null);					
				instanceId = bizResult.getInstanceId();
				Object[] objRet = bizResult.getObject();
				if (objRet != null && objRet.length > 0) {
					// The first returned object must be a String, or the cast fails into the
					// SIGERR_0004 path.
					result = ((String) objRet[0]);
				}
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {		
			closingLog();			
			instanceId = e.getInstanceId();			
			if (pUserVo == null){
				LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			} else {	
				LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, e.getErrCode(), e.getMsg(),	pUserVo.getUsername(), pUserVo.getChannelId());	
			}	
			throw e;
		} catch (Exception e) {			
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId, "retvParameterIVRLNG", logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", (e.getMessage())), "SIGERR_0004");
		}
		closingLog();		
		LogManager.getInstance("Subscriber Facade").info(instanceId,	"retvParameterIVRLNG", logId, logIdType, "00000", "SUCCESS",	pUserVo.getUsername(), pUserVo.getChannelId());
		return result;
	}
}

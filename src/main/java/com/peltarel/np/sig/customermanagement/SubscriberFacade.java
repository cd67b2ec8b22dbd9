package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.AccountProfileVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PcnIdVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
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
    
    private String instanceId = null;
    private String mErrorCode = null;
    private String pFieldName = null;

    private Timestamp startTime;
    private Timestamp endTime; 

    private int profileClientInfoSeq = 5001;
    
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
            this.profileClientInfoSeq = 5001;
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
                        Object[] lResult = (Object[]) bizResult.getObject();                        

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
	        this.profileClientInfoSeq = 5001;
	        loggerProfile.setSIGAPIName("changeSIM");
	        loggerProfile.setStage("Call received");
	        MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
	        startTime = new Timestamp(System.currentTimeMillis());
	        //end of LOG
	       
	        if (validateActivityDate(activityDateVo) && validateSimNbrVo(newSimNumber) && validateUserVo(userVo) )
	        {
	            // WaiveIndicator validation ('Y' or 'N')
	            if (activityVo != null && (activityVo.getWaiveIndicator() == 89 || activityVo.getWaiveIndicator() == 78))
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
	                    Object[] lResult = (Object[]) bizResult.getObject();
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
	        this.profileClientInfoSeq = 5001;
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
	            Object[] lResult = (Object[]) bizResult.getObject();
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
}

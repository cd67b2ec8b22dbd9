package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ChargeIdInfoVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OfferMappingVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PromotionPenaltyVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.Sim2TravelVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Front end for subscriber operations. Each public method checks its inputs, packs the arguments
 * into a list in a fixed order, calls the named SIG server API and unwraps the result. Every call
 * resets and writes mErrorCode, pFieldName, the profile sequence and the timestamps, so one
 * instance serves one call at a time.
 */
public class SubscriberFacade {
	
	private String instanceId = null;
	
	private String mErrorCode = null;
	private String pFieldName = null;
	
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key of the current profile entry. It restarts at 5001 on each profiled call and goes up
	 * by one per stage, so logClientProfile can read back every entry from 5001 up to this value.
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();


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
		
		for(int j=5001;j<=profileClientInfoSeq;j++){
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
		profileClientInfoSeq=5001;
		loggerProfile.setSIGAPIName("retvGSMStatus");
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
		profileClientInfoSeq=5001;
		loggerProfile.setSIGAPIName("retvGSMStatus");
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
	    		profileClientInfoSeq = 5001;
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
	    		profileClientInfoSeq = 5001;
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

} // end of SubscriberFacade class

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.CustomerInfoVo;
import com.peltarel.np.sig.common.vo.FetAccountInfoVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OfferMappingDetailsVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SSIMarketMoveTaskVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVoK;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * <p>
 * The <code>SubscriberFacade</code>  class represents the calls related to Subscriber.
 * </p>
 *
 */
public class SubscriberFacade {

	
	/**
	 * A single instance keeps per-call state in these fields, so two calls running at once on the
	 * same instance would overwrite each other's values.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Each call resets this to 5001, then bumps it to 5002 before the server call, giving two MDC
	 * keys per call: "5001" and "5002".
	 */
	private int profileClientInfoSeq =5001;
	
	/**
	 * Reused across calls; the API name and stage are overwritten at the start of every call.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	
	
	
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
        	profileClientInfoSeq = 5001;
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
			profileClientInfoSeq = 5001;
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
				LogManager.getInstance("NRM Facade").info(instanceId,"portInEquipmentSetting",msisdn, "MSISDN", "SIGERR_0004", 
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), 
						user.getUsername(), user.getChannelId());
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
	    	
	    	profileClientInfoSeq = 5001;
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
	    	
	    	profileClientInfoSeq = 5001;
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
	    	
	    	profileClientInfoSeq = 5001;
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
			   profileClientInfoSeq = 5001;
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
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ChargeFinancialInfoVo;
import com.peltarel.np.sig.common.vo.ChargeIdInfoVo;
import com.peltarel.np.sig.common.vo.CorrectionIdVo;
import com.peltarel.np.sig.common.vo.PaymentFundsTransferApplyItemScreenVo;
import com.peltarel.np.sig.common.vo.RefundDetailsScreenVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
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

// Facade that forwards account operations to the SIG server.
public class AccountFacade{
	/**
	 * instanceId, mErrorCode and pFieldName hold the state of one call. Each public API resets the
	 * error pair on entry, and the validation helpers fill it so the API can raise one
	 * SigException after all checks. An instance therefore holds the state of one call at a time.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;

	/** Variable for performance logger implementation */

	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Base key for performance entries in the log4j MDC. Each API resets it to 5001 and adds one
	 * before every server call, so transferFunds writes keys "5001" and "5002", and correctCharge
	 * writes "5001" to "5003".
	 */
	private int profileClientInfoSeq = 5001 ;
 	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	/** Variable for performance logger end implementation */
	
    /**  
      * This API moves a specified amount from one account to another account
      */
    public boolean transferFunds(//<ipara name="userVo" type="UserVo"/>
                                                         UserVo userVo,
                                                          //<ipara name="accountId" type="long"/>
                                                          long accountId,
                                                          //<ipara name="amount" type="double"/>
                                                          double amount,
                                                          //<ipara name="paymentId" type="long"/>
                                                          long paymentId,
                                                          //<ipara name="creditId" type="long"/>
                                                          long creditId,
                                                          //<ipara name="paymentFundsTransferApplyItemScreenVo" type="PaymentFundsTransferApplyItemScreenVo[]"/>
                                                          PaymentFundsTransferApplyItemScreenVo[] paymentFundsTransferApplyItemScreenVo
                                        
                                        ) throws SigException
    {    
    	Boolean result = null;
		boolean lIsSuccess = false;		
     	mErrorCode = null;
		pFieldName = null;
		try {
			/** prepare performance log2 */
			profileClientInfoSeq = 5001 ;
			loggerProfile.setSIGAPIName("transferFunds");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
			
      		if (validateUserVo(userVo)) {        	
      			// Only zero is rejected; a negative amount or id passes this check.
      			if(accountId == 0 || amount == 0 || paymentId == 0
					|| creditId == 0  ){
					mErrorCode = "SIGERR_0000";
					pFieldName = "accountId or amount or paymentId or creditId ";
      			}else{
					// On failure the helper has already set mErrorCode and pFieldName, so nothing
					// is set here.
					if(validatePaymentFundsTransferApplyItemScreenVo(paymentFundsTransferApplyItemScreenVo) )
					{	
							 
								// The list is positional: keep the order userVo, accountId,
								// amount, paymentId, creditId, items.
								ArrayList lParameterList = new ArrayList();
								lParameterList.add(userVo);
								lParameterList.add(new Long(accountId));
								lParameterList.add(new Double(amount));
								lParameterList.add(new Long(paymentId));	
								lParameterList.add(new Long(creditId));											
								lParameterList.add(paymentFundsTransferApplyItemScreenVo);				   
	
								/** prepare performance log2 */
								loggerProfile.setStage("Calling SIG Server");
								// Close the "Call received" stage now, then restart the clock so
								// the next stage is timed from the server call.
								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime,startTime);
								profileClientInfoSeq = profileClientInfoSeq +1;
								MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
								startTime = new Timestamp(System.currentTimeMillis());
								SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("transferFunds",lParameterList,null);
								instanceId = bizResult.getInstanceId(); 
								Object[] lResult = bizResult.getObject();
								// A null reply becomes SIGERR_0002 with field "Boolean".
								if(lResult != null)
								{
									lIsSuccess = true;
									result = (Boolean)lResult[0];
								}else{
									mErrorCode = "SIGERR_0002" ;  
									pFieldName = "Boolean";   
								}
					} 
				}
			}
			// Both parts must be set to raise. Every failure branch here and in the helpers sets
			// them together.
			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
			}
		}catch (SigException e)  {
			closingLog();
			// The reported instance id is taken from the exception and replaces the one from the
			// server reply.
			instanceId = e.getInstanceId();
			// Without a userVo the entry carries no user name or channel, so logging itself cannot
			// fail on null.
			if(userVo == null){
				LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", e.getErrCode(),e.getMsg(),null,null);
			}else{
				LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
			}
			throw e;
		}catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"transferFunds",String.valueOf(accountId),"accountId", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}
		// Reached only when no exception was raised. closingLog runs on every exit path.
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"transferFunds", String.valueOf(accountId),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
    } 
     /** This API create the account refund */
public boolean createAccountRefund(UserVo userVo, 
                                               long accountId,
                                               RefundDetailsScreenVo refundDetailsScreenVo) throws SigException
{   	
	Boolean result = null ;
	mErrorCode = null;
	pFieldName = null;
	try {
		/** prepare performance log2 */
		profileClientInfoSeq = 5001 ;
		loggerProfile.setSIGAPIName("createAccountRefund");
		loggerProfile.setStage("Call received");
		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
		// Unlike transferFunds, every failed check here names its field, the user included.
		if(validateUserVo(userVo))
		{          
			if(accountId != 0)
			{
				if(refundDetailsScreenVo != null)
				{	
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(new Long(accountId));
					lParameterList.add(refundDetailsScreenVo);
					/** prepare performance log2 */
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq = profileClientInfoSeq +1;
					MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("createAccountRefund",lParameterList,null);
					instanceId = lBizResult.getInstanceId(); 
                    Object[] lResult = lBizResult.getObject();
                    if(lResult !=null)
                    {
						result = (Boolean) lResult[0];
                    }
                    else{
                    	mErrorCode = "SIGERR_0002" ;  
                    	pFieldName = "boolean";  
                    }
				
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "refundDetailsScreenVo";		     
				}
			
			}else{
				mErrorCode = "SIGERR_0000";
				pFieldName = "accountId";				      
			}
		}else{
			mErrorCode = "SIGERR_0000";
			pFieldName = "userVo";				
		}
		if(mErrorCode != null && pFieldName != null){
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
		}  
	}catch (SigException e)  {
		closingLog();
		instanceId = e.getInstanceId();
		if(userVo == null){
			LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", e.getErrCode(),e.getMsg(),null,null);
		}else{
			LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
		}
		throw e;
	}catch (Exception e) {
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),null,null);
		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    }
	closingLog();
	LogManager.getInstance("Account Facade").info(instanceId,"createAccountRefund",new Long(accountId).toString(),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
    return result;
}
 
    
     
                                                               
    /* 3. utility Methods declaration                                     */
    /* =================================================================  */
    
     /** This method validates the PaymentFundsTransferApplyItemScreenVo array   */    
  
     private boolean validatePaymentFundsTransferApplyItemScreenVo(PaymentFundsTransferApplyItemScreenVo[] pPaymentFundsTransferApplyItemScreenVo)
     {
			// Null and empty arrays are both rejected, each with its own text in pFieldName.
			if(pPaymentFundsTransferApplyItemScreenVo != null){
				if(pPaymentFundsTransferApplyItemScreenVo.length >= 1)
				{
                	// Checks stop at the first bad element and report only its first bad field, in
                	// the order reason, account id, amount. For example, a zero amount in the
                	// third item gives "PaymentFundsTransferApplyItemScreenVo[2] of Amount". A
                	// null element throws NullPointerException, which the caller reports as
                	// SIGERR_0004.
                	for(int i = 0; i < pPaymentFundsTransferApplyItemScreenVo.length; i++){
                		if(pPaymentFundsTransferApplyItemScreenVo[i].getFundsTransferReason() == null)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of FundsTransferReason").toString();
							return false;	
                		}else if(pPaymentFundsTransferApplyItemScreenVo[i].getAccountId() == 0)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of AccountId").toString();
							return false;	
                		}else if(pPaymentFundsTransferApplyItemScreenVo[i].getAmount() == 0)
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = new StringBuffer().append("PaymentFundsTransferApplyItemScreenVo[").append(i).append("] of Amount").toString();
							return false;	
                		}                		
                	}
                	return true;
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "PaymentFundsTransferApplyItemScreenVo array length is 0";
				}
			}else{
				mErrorCode = "SIGERR_0000";
				pFieldName = "PaymentFundsTransferApplyItemScreenVo is null ";
			}
			return false;	
      }
         
       
                                                             
   /**  
      * This API validates whether a charge can be corrected.
      * @return  RulesValidationStatusVo   
      */
     public RulesValidationStatusVo validateCorrectCharge(UserVo userVo,
                                                          SubscriberIdVo subscriberIdVo,
                                                          ChargeIdInfoVo chargeIdInfoVo) throws SigException {    
    	RulesValidationStatusVo result = null;
    	mErrorCode = null;
    	pFieldName = null;   	
     	try {
     		/** prepare performance log2 */
     		profileClientInfoSeq = 5001 ;
     		loggerProfile.setSIGAPIName("validateCorrectCharge");
     		loggerProfile.setStage("Call received");
     		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
     		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
            if(validateUserVo(userVo))
            {
            	// Both ids must be non-zero. A missing object and a zero id give the same error.
            	if(subscriberIdVo != null && subscriberIdVo.getSubscriberId() != 0)
    			{
            		if(chargeIdInfoVo != null && chargeIdInfoVo.getChargeId()!=0)
    				{
         				ArrayList lParameterList = new ArrayList();
     					lParameterList.add(userVo);
     					lParameterList.add(subscriberIdVo);
     					lParameterList.add(chargeIdInfoVo);							   
 						/** prepare performance log2 */
 						loggerProfile.setStage("Calling SIG Server");
 						endTime = new Timestamp(System.currentTimeMillis());
 						loggerProfile.setSIGCumlativeTime(endTime,startTime);
 						profileClientInfoSeq = profileClientInfoSeq +1;
 						MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
 						startTime = new Timestamp(System.currentTimeMillis());
     					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateCorrectCharge",lParameterList,null);
     					instanceId = bizResult.getInstanceId(); 
                        	Object[] lResult = bizResult.getObject();
	                    // A null reply is not an error here: success is logged and null is
	                    // returned.
	                    if(lResult != null)
	                    {
	                    	result = (RulesValidationStatusVo)lResult[0];
	                    }
       				}else{
       					mErrorCode = "SIGERR_0000";
       					pFieldName = "ChargeIdInfoVo";		     
       				}
       			}else{
       				mErrorCode = "SIGERR_0000";
       				pFieldName = "subscriberIdVo";				      
       			}
		    } 
			if(mErrorCode != null && pFieldName != null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
			}        
    	} catch(SigException e) {
    		closingLog();
    		instanceId = e.getInstanceId();
    		if(userVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, e.getErrCode(),e.getMsg(),null,null);
    		}else{
    			LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
    		}
    		throw e;
      
    	} catch(Exception e) {
    		closingLog();
    		LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null, "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
    		throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    	}
    	closingLog();
   		LogManager.getInstance("Account Facade").info(instanceId,"validateCorrectCharge",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
   		return result;
                                                            
	} 
                                                             
       
    /**  
      * This API corrects a charge.    
      */
   public CorrectionIdVo correctCharge(UserVo userVo,
                                                      SubscriberIdVo subscriberIdVo,
                                                      ChargeIdInfoVo chargeIdInfoVo,
                                                      ChargeFinancialInfoVo correctionInfoVo,
                                                      ActivityDateVo activityDateVo) throws SigException {
      	CorrectionIdVo result = null;
    	RulesValidationStatusVo validateResult = null ;   
    	mErrorCode = null;
		pFieldName = null;
    	try {
    		/** prepare performance log2 */
    		profileClientInfoSeq = 5001 ;
    		loggerProfile.setSIGAPIName("correctCharge");
    		loggerProfile.setStage("Call received");
    		MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    		startTime = new Timestamp(System.currentTimeMillis());  /** record the start time */
         	if(validateUserVo(userVo))
    		{   		
		        // Only null is checked here. Zero ids are left to the server-side
		        // validateCorrectCharge call below.
		        if( subscriberIdVo == null)
    			{       			
     				mErrorCode = "SIGERR_0000";
      				pFieldName = "SubscriberIdVo";		      
      			}else{
     				if(chargeIdInfoVo != null)
      				{
     					if(validateChargeFinancialInfoVo(correctionInfoVo) && validateActivityDateVo(activityDateVo) )
						{
							// The first call runs the server-side validateCorrectCharge with the
							// same three inputs. The correction is stopped only on an explicit
							// failure.
							ArrayList validatelParameterList = new ArrayList();
							validatelParameterList.add(userVo);
							validatelParameterList.add(subscriberIdVo);
							validatelParameterList.add(chargeIdInfoVo);					
							/** prepare performance log2 */
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq = profileClientInfoSeq +1;
							MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateCorrectCharge",validatelParameterList,null);
							instanceId = bizResult.getInstanceId(); 
							Object[] lResult = bizResult.getObject();
							if(lResult != null)
							{
								validateResult = (RulesValidationStatusVo)lResult[0];           
									// A false status aborts with SIGERR_2157 and the first failure
									// reason. An empty reason array ends in SIGERR_0004 instead. A
									// null reply or a null status lets the correction go ahead.
									if(validateResult != null && validateResult.getValidationStatus() == false){							
										throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_2157",validateResult.getFailureReasons()[0]),"SIGERR_2157");
									}
								}

								// These are positional parameters for "TKCRRCHG": subscriberIdVo
								// is not sent, and the fourth slot is always null.
								ArrayList lParameterList = new ArrayList();
                        	 	lParameterList.add(userVo);
                         		lParameterList.add(chargeIdInfoVo);
                        		lParameterList.add(correctionInfoVo);
                            	lParameterList.add(null);
                    	        lParameterList.add(activityDateVo);                            
                                // Hashtable rejects null values, hence the guard on ActivityDate.
                                // The other entries are put unconditionally.
                                Hashtable lHash = new Hashtable();
								lHash.put("UserName",userVo.getUsername());
								lHash.put("ChannelId",userVo.getChannelId());
								if(activityDateVo != null && activityDateVo.getActivityDate() != null){
									lHash.put("ActivityDate",activityDateVo.getActivityDate());
								}
								// ChargeId is sent as decimal text, so 1234 becomes "1234".
								lHash.put("ChargeId", new Long(chargeIdInfoVo.getChargeId()).toString());
             				/** prepare performance log2 */
             				loggerProfile.setStage("Calling SIG Server");
             				endTime = new Timestamp(System.currentTimeMillis());
             				loggerProfile.setSIGCumlativeTime(endTime,startTime);
             				// This second server call takes the next MDC key, "5003".
             				profileClientInfoSeq = profileClientInfoSeq +1;
             				MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
             				startTime = new Timestamp(System.currentTimeMillis());
 							bizResult = SIGServerClient.getInstance().invokeAPI("TKCRRCHG",lParameterList,lHash);
 							instanceId = bizResult.getInstanceId(); 
							lResult = bizResult.getObject();
							if(lResult != null)
							{
								result = (CorrectionIdVo)lResult[0];
							}
					  	}
					}else{
						mErrorCode = "SIGERR_0000";
						pFieldName = "ChargeIdInfoVo";
					}
				}
    		}
            if(mErrorCode != null && pFieldName != null){
            	throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);   
            }           
    	} catch(SigException e) {
    		closingLog();    	
    		instanceId = e.getInstanceId();
    		// Each combination of null userVo and chargeIdInfoVo gets its own log call, so logging
    		// never dereferences a null.
    		if(userVo == null && chargeIdInfoVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",null,"CHARGE ID", e.getErrCode(),e.getMsg(),null,null);
    		}else if(userVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(),e.getMsg(),null,null);
    		}else if(chargeIdInfoVo == null){
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",null,"CHARGE ID", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
    		}else{
    			LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());	
    		}
    		throw e;
    	}catch (Exception e)  {
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),userVo.getUsername(),userVo.getChannelId());	
		 throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
      }
	closingLog();    
	// A null correction id still counts as success. It is logged with "FUTURE_REQUEST" in place of
	// the charge id and returned as null.
	if(result != null){
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
    	return  result;									
	}else{
		LogManager.getInstance("Account Facade").info(instanceId,"correctCharge","FUTURE_REQUEST","MSISDN","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());  
    	return  null;									                        
	}
                                                             
    } 

}

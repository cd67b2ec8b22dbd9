package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ChargeFinancialInfoVo;
import com.peltarel.np.sig.common.vo.ChargeIdInfoVo;
import com.peltarel.np.sig.common.vo.ChargeInfoVo;
import com.peltarel.np.sig.common.vo.CorrectionIdVo;
import com.peltarel.np.sig.common.vo.LastPayInfoVo;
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

/**
 * Facade over the SIG server for account calls. Error code, field name, timing and the profiling
 * sequence live in instance fields and are reset at the start of each public method, so every call
 * overwrites the state left by the previous one.
 */
public class AccountFacade{

	private String instanceId=null ;
	/**
	 * Set together with pFieldName. The error is thrown only when both are non-null, once, after
	 * the checks.
	 */
	private String mErrorCode 	= null;			/* Indicates appropriate Error Code in case of some error in the API 	*/
	private String pFieldName = null;			/* Convey the name of the Field in which error has come 				*/
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * Key of the profiling entry put into the log4j MDC. Each call writes "Call received" under
	 * 5001 and "Calling SIG Server" under 5002 after the increment.
	 */
	private int profileClientInfoSeq=5001;				/* Monitors client Profileing Info Logging Sequence 				*/
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile(); /* Member of Logger Profile class		*/
	
    /**
     * Returns the balance as a primitive double, so the server reply is unboxed after the success
     * log.
     */
    public double retvAccountBalance(UserVo userVo, AccountIdVo accountId)
            throws com.peltarel.np.sig.common.exception.SigException{

		
		Double result=null;
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Retrieves the balance of the given account.
		 * @param userVo
		 * @param accountId
		 * @return double account balance
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("retvAccountBalance");
			loggerProfile.setStage("Call received");
			// The MDC key is the sequence number as text, for example "5001".
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(accountId!=null){
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					//MDC-Start
					loggerProfile.setStage("Calling SIG Server");
					this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
					// Records the time from "Call received" to this stage. startTime is then reset
					// so later timing starts at the server call.
					loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
					profileClientInfoSeq++;
					MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
					this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
					//MDC-End
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvAccountBalance",lParameterList,null);
					// Taken from the reply so the success log carries the server instance id. On a
					// SigException it is replaced by the exception's id.
					instanceId = bizResult.getInstanceId();
					Object[] lResult= bizResult.getObject();
					// The balance is the first element of the reply. A null element becomes
					// SIGERR_0002 for " double" instead of failing at unboxing.
					result = (Double)lResult[0];
					if (result==null){
						mErrorCode	= "SIGERR_0002";
						pFieldName	= " double";
					}
				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			// Errors are only flagged above and thrown here, inside the try. That way they pass
			// through the SigException handler and are logged like server errors.
			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			// The four branches log whichever of userVo and the id are non-null, so the logging
			// itself never dereferences a null argument.
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountId == null){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(),null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountId == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			// Rethrown unchanged after logging, keeping the original error code.
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvAccountBalance", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result.doubleValue();
		

	}
	
	/**
	 * Returns the last payment records of the account. payMethod is passed to the server as given,
	 * null included.
	 */
	public LastPayInfoVo[] retvLastPayInfo(UserVo userVo, AccountIdVo accountId,String payMethod)
            throws com.peltarel.np.sig.common.exception.SigException{
		LastPayInfoVo result[] = null;		
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Retrieves the last payment information of the given account.
		 * @param userVo
		 * @param accountId
		 * @param payMethod
		 * @return LastPayInfoVo[]
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("retvLastPayInfo");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(accountId!=null){
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);
					lParameterList.add(payMethod);
										//MDC-Start
					loggerProfile.setStage("Calling SIG Server");
					this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
					profileClientInfoSeq++;
					MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
					this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
					//MDC-End
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvLastPayInfo",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object[] objRet = bizResult.getObject();
					// A null or empty reply leaves result null, so the caller gets null rather
					// than an empty array.
					if (objRet!=null && objRet.length>0){

						// Copies the untyped reply into a typed array. An element of another type
						// raises ClassCastException and ends as SIGERR_0004.
						result = new LastPayInfoVo[objRet.length];
						for (int i=0; i<objRet.length;i++){
							result[i]=(LastPayInfoVo)objRet[i];

						}
                      }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountId == null){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountId == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo",new Integer(accountId.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvLastPayInfo", new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
		

	}
	
	/**
	 * Corrects a charge through the server API "TKCRRCHG". Returns null, still logged as success,
	 * when the server sends no object.
	 */
	public CorrectionIdVo correctCharge(UserVo userVo, ChargeIdInfoVo chargeIdInfoVo, ChargeFinancialInfoVo correctionInfoVo, ActivityDateVo activityDateVo)
            throws com.peltarel.np.sig.common.exception.SigException{
		CorrectionIdVo result = null;
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Corrects a charge.
		 * @param userVo
		 * @param chargeIdInfoVo
		 * @param correctionInfoVo
		 * @param activityDateVo
		 * @return CorrectionIdVo correctionIdVo
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
		try{
			//MCD-Start
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("correctCharge");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
        //MCD-End
			if(validateUserVo(userVo)){	
				if(chargeIdInfoVo!=null){
					if (validateChargeFinancialInfoVo(correctionInfoVo) && validateActivityDateVo(activityDateVo)){
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(chargeIdInfoVo);
						lParameterList.add(correctionInfoVo);
						// The parameter list is positional. This null keeps activityDateVo in the
						// fifth slot.
						lParameterList.add(null);
						lParameterList.add(activityDateVo);
						// Header values for the server call. Hashtable rejects null values, so a
						// null username or channel id ends as SIGERR_0004. ActivityDate is only
						// added when present.
						Hashtable lHash = new Hashtable();
						lHash.put("UserName",userVo.getUsername());
						lHash.put("ChannelId",userVo.getChannelId());
						if (activityDateVo!=null && activityDateVo.getActivityDate()!=null){
							lHash.put("ActivityDate", activityDateVo.getActivityDate());
						}
						// The long charge id is sent as text, for example 12345 becomes "12345".
						lHash.put("ChargeId", new Long(chargeIdInfoVo.getChargeId()).toString());
						//MDC-Start
						loggerProfile.setStage("Calling SIG Server");
						this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
						profileClientInfoSeq++;
						MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
						this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
						//MDC-End
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRRCHG",lParameterList,lHash);
						instanceId = bizResult.getInstanceId();
						Object[] lResult= bizResult.getObject();
						// A null reply leaves result null. After the try this is logged with the
						// "FUTURE_REQUEST" marker.
						if (lResult!=null){
							result = (CorrectionIdVo) lResult[0];
						}

                    }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "ChargeIdInfoVo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && chargeIdInfoVo == null){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", null,"CHARGE ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (chargeIdInfoVo == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", null,"CHARGE ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "correctCharge",new Long(chargeIdInfoVo.getChargeId()).toString(), "CHARGE ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		// A non-null result is logged with the charge id. Otherwise the "FUTURE_REQUEST" marker is
		// logged in its place.
		if (result!=null){
			LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", new Long(chargeIdInfoVo.getChargeId()).toString(),"CHARGE ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		}else{
			LogManager.getInstance("Account Facade").info(instanceId, "correctCharge", "FUTURE_REQUEST","MSISDN", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return null;
        }
		

	}

	/**
	 * Creates a non-recurring charge through the server API "TKCRTNRC". As in correctCharge, null
	 * is returned when the server sends no object.
	 */
	public ChargeIdInfoVo createNRC(UserVo userVo, AccountIdVo accountIdVo, SubscriberIdVo subscriberIdVo, ChargeInfoVo chargeInfoVo, double amount, double waivedAmount, ActivityDateVo activityDateVo)
            throws com.peltarel.np.sig.common.exception.SigException{
		ChargeIdInfoVo result = null;		
		mErrorCode 	= null;
		pFieldName = null;
		/*
		 * Creates a non recurring charge.
		 * @param userVo
		 * @param accountIdVo
		 * @param subscriberIdVo
		 * @param chargeInfoVo
		 * @param amount
		 * @param waivedAmount
		 * @param activityDateVo
		 * @return ChargeIdInfoVo chargeIdInfoVo
		 * @exception com.peltarel.np.sig.common.exception.SigException with appropriate
		 * 			   exception code and detailed message
		 */
	try{
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("createNRC");
			loggerProfile.setStage("Call received");
			MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
			if(validateUserVo(userVo)){	
				if (accountIdVo!=null){
					if (validateChargeInfoVo(chargeInfoVo)){
						// an activity date is rejected with SIGERR_0090
						if (activityDateVo!=null ){
							// Thrown inside the try, so it is logged by the SigException handler
							// with the account id.
							throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0090",""),"SIGERR_0090");
						}else if ( validateActivityDateVo(activityDateVo)){
							// amount must be strictly positive and waivedAmount zero or more. For
							// example, amount 0 gives SIGERR_0017 for "amount", and waivedAmount
							// -1 gives SIGERR_0017 for "waivedAmount".
							if (amount>0){
								if  (waivedAmount>=0){
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(userVo);
									lParameterList.add(accountIdVo);
									lParameterList.add(chargeInfoVo);
									// Amounts are boxed as Double in the order amount, then
									// waivedAmount. The following null keeps activityDateVo
									// seventh and subscriberIdVo eighth.
									lParameterList.add(new Double(amount));
									lParameterList.add(new Double(waivedAmount));
									lParameterList.add(null);
									lParameterList.add(activityDateVo);
									lParameterList.add(subscriberIdVo);
									Hashtable lHash = new Hashtable();
									lHash.put("UserName",userVo.getUsername());
									lHash.put("ChannelId",userVo.getChannelId());
									if (activityDateVo!=null && activityDateVo.getActivityDate()!=null){
									}		
									// The int account id is sent as text, as is the charge code
									// from chargeInfoVo.
									lHash.put("AccountId",new Integer(accountIdVo.getAccountId()).toString());
									lHash.put("ChargeCode", chargeInfoVo.getChargeCode());
									//MDC-Start
									loggerProfile.setStage("Calling SIG Server");
									this.endTime = new java.sql.Timestamp(System.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(this.endTime,this.startTime);
									profileClientInfoSeq++;
									MDC.put(""+profileClientInfoSeq,loggerProfile.toPeformaceLog(loggerProfile));
									this.startTime = new java.sql.Timestamp(System.currentTimeMillis());
									//MDC-End
									SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRTNRC",lParameterList,lHash);
									instanceId = bizResult.getInstanceId();
									Object[] lResult= bizResult.getObject();
									if (lResult!=null){
										result = (ChargeIdInfoVo) lResult[0];
									}


								}else{
									mErrorCode = "SIGERR_0017";
									pFieldName = "waivedAmount";
                                }
                            }else{
								mErrorCode = "SIGERR_0017";
								pFieldName = "amount";
                            }
                        }
						
                    }

				}else{
					mErrorCode	= "SIGERR_0000";
							pFieldName = "AccountIdvo";
				}
			}


			if(mErrorCode != null && pFieldName != null) {
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}

	
		}catch(SigException e){
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo==null && accountIdVo == null){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (userVo==null ){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), null, null);
			}else if (accountIdVo == null ){
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", null,"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}else{
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
				closingLog();
				LogManager.getInstance("Account Facade").info(instanceId, "createNRC",new Integer(accountIdVo.getAccountId()).toString(), "ACCOUNT ID", "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		// Same split as in correctCharge. With no result, "FUTURE_REQUEST" is logged in place of
		// the account id.
		if (result!=null){
			LogManager.getInstance("Account Facade").info(instanceId, "createNRC", new Integer(accountIdVo.getAccountId()).toString(),"ACCOUNT ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		}else{
			LogManager.getInstance("AccountFacade").info(instanceId, "createNRC",	"FUTURE_REQUEST","ACCOUNTID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return null;
        }

	}

	
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.BillSummaryVo;
import com.peltarel.np.sig.common.vo.LastBillPayInfoVo;
import com.peltarel.np.sig.common.vo.PaymentBackoutDetailsScreenVo;
import com.peltarel.np.sig.common.vo.RefundDetailsScreenVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

/**
 * Facade over the SIG server calls for account operations. Each public method validates its
 * inputs, passes them to SIGServerClient under the method's own API name, logs the outcome through
 * LogManager, and reports every failure as a SigException. The fields below carry the state of the
 * call in progress.
 */
public class AccountFacade {
   private String instanceId = null;
   /**
    * Validation steps record a failure by setting both mErrorCode and pFieldName. The check after
    * the validation block throws only when both are non-null, so each method clears both at entry.
    */
   private String mErrorCode = null;
   private String pFieldName = null;
   private Timestamp startTime,endTime;
   /**
    * Used as the MDC key for performance stages: "5001" for "Call received", then "5002" for
    * "Calling SIG Server". Every method resets it to 5001, so each call writes the same two keys.
    */
   private int profileClientInfoSeq = 5001;
   private SIGLoggerProfile loggerProfile= new SIGLoggerProfile();
   
   /**
    * Releases a deposit invoice through the "releaseDeposit" API. A null reasonCode is rejected as
    * SIGERR_0000 naming "Reason Code". memoText is passed as given.
    */
   public void releaseDeposit(UserVo userVo, long depositInvoiceId,
			String reasonCode, String memoText) throws SigException {
		boolean lIsSuccess = false;
		// Cleared so that an error left by an earlier call on this instance cannot fail this one.
		mErrorCode = null;
		pFieldName = null;
		try {
			// Performance Log Start
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("releaseDeposit");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end

			if (validateUserVo(userVo)) {
				if (reasonCode != null) {
					// Entries go to invokeAPI as a list, so each argument is identified by its
					// position. Reordering these adds changes what each position carries. The long
					// is boxed because the list holds objects.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(new Long(depositInvoiceId));
					lParameterList.add(reasonCode);
					lParameterList.add(memoText);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					// 5001 + 1 = 5002, so this stage gets its own MDC key instead of overwriting
					// "Call received".
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					// Restarts the clock so the next stage's time is measured from just before the
					// server call.
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = (SigReturnVo) SIGServerClient
							.getInstance().invokeAPI("releaseDeposit",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = (Object[]) bizResult.getObject();

					// Only the presence of a first result element is checked; its value is not
					// inspected. A null array or a null first element becomes SIGERR_0002.
					if (lResult != null && lResult[0] != null) {

						lIsSuccess = true;
					} else {
						mErrorCode = "SIGERR_0002";
						pFieldName = "boolean";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "Reason Code";
				}
			}
			// Turns the recorded validation failure into an exception. The catch just below logs
			// it and rethrows it.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			// The instance id now comes from the exception, replacing any id taken from the server
			// result.
			instanceId = e.getInstanceId();
			// userVo may be the very input that failed validation, so its getters are called only
			// when it is non-null.
			if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,e.getErrCode(),e.getMsg(),null,null);
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			throw e;
			
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		// "00000" and "SUCCESS" mark a completed call in the log.
		LogManager.getInstance("Account Facade").info(instanceId,"releaseDeposit",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return;
	}
   
   
   /**
    * Rejects a credit note and returns the server's Boolean. activityDateVo is passed on without a
    * null check.
    */
   public boolean rejectCreditNote(UserVo userVo, long accountId,
			long invoiceId, ActivityDateVo activityDateVo) throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			// Performance Log Start
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("rejectCreditNote");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Long(accountId));
				lParameterList.add(new Long(invoiceId));
				lParameterList.add(activityDateVo);

				// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq = profileClientInfoSeq + 1;
				MDC.put(profileClientInfoSeq + "", loggerProfile
						.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end

				SigReturnVo bizResult = (SigReturnVo) SIGServerClient
						.getInstance().invokeAPI("rejectCreditNote",
								lParameterList, null);
				instanceId = bizResult.getInstanceId();
				Object[] lResult = (Object[]) bizResult.getObject();

				// The first element is cast to Boolean. An element of another type raises
				// ClassCastException, which the general catch reports as SIGERR_0004.
				if (lResult != null)
					result = (Boolean) lResult[0];
				// A null array and a null first element both end here and become SIGERR_0002.
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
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
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,e.getErrCode(),e.getMsg(),null,null);
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"rejectCreditNote",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}
   
   /**
	 * Method Name			:	retvBillSummary
	 * @param userVo		:	UserVo
	 * @param accountId 	:	AccountIdVo
	 * @return				:	BillSummaryVo[]
	 * @throws SigException	:	SigException
	 */
	public BillSummaryVo[] retvBillSummary(UserVo userVo,
			AccountIdVo accountId) throws SigException {
		// Returns the bill summaries for the account, or null when the server returns no array or
		// an empty one. A null AccountIdVo is rejected as SIGERR_0000.
		BillSummaryVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvBillSummary");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)) {
				if (accountId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = (SigReturnVo) SIGServerClient
							.getInstance().invokeAPI("retvBillSummary",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = (Object[]) bizResult.getObject();

					if (lResult != null && lResult.length > 0) {
						// Copies the elements one by one, because an Object[] cannot be cast to
						// BillSummaryVo[] as a whole.
						result = new BillSummaryVo[lResult.length];
						for (int i = 0; i < lResult.length; i++) {
							result[i] = (BillSummaryVo) lResult[i];
						}

					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			// Four branches cover every combination of null userVo and null accountId, so logging
			// cannot dereference either. When accountId is null, the id column is logged as null.
			if(userVo==null && accountId == null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(accountId==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			
			throw e;
		}

		catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"retvBillSummary",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}
	
	
	/**
	 * Method Name			:	retvLastBillPaymentInfo
	 * @param userVo		:	UserVo
	 * @param accountId 	:	AccountIdVo
	 * @return				:	LastBillPayInfoVo
	 * @throws SigException	:	SigException
	 */
	public LastBillPayInfoVo retvLastBillPaymentInfo(UserVo userVo,
			AccountIdVo accountId) throws SigException {
		// Returns the first element of the server result, or null when the server returns no
		// array.
		LastBillPayInfoVo result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvLastBillPaymentInfo");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)) {
				if (accountId != null) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(accountId);

					// Performance Log Start
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq=profileClientInfoSeq+1;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
					startTime = new Timestamp(System.currentTimeMillis());
					// Performance log end

					SigReturnVo bizResult = (SigReturnVo) SIGServerClient
							.getInstance().invokeAPI(
									"retvLastBillPaymentInfo", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					Object[] lResult = (Object[]) bizResult.getObject();

					if (lResult != null) {
						// A non-null but empty array makes the index throw, which the general
						// catch reports as SIGERR_0004.
						result = (LastBillPayInfoVo) lResult[0];

					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null && accountId == null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(userVo==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),null,null);
			}
			else if(accountId==null){
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",null,"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}else{
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}
			throw e;
			
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),userVo.getUsername(),userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId,"retvLastBillPaymentInfo",new Integer(accountId.getAccountId()).toString(),"ACCOUNT ID","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}

	
	/**
	 * Method Name			:	backoutPayment
	 * @param userVo		:	UserVo
	 * @param paymentId	:	long
	 * @param paymentBackoutDetailsScreenVo	:	PaymentBackoutDetailsScreenVo
	 * @return				:	boolean
	 * @throws SigException	:	SigException
	 */
	public boolean backoutPayment(UserVo userVo, long paymentId,
			PaymentBackoutDetailsScreenVo paymentBackoutDetailsScreenVo)
			throws SigException {
		// Backs out a payment. The details object must carry both a reversal reason and memo text.
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			// Performance Log Start
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("backoutPayment");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			// Performance log end
			
			if (validateUserVo(userVo)
					&& validatePaymentBackoutDetailsScreenVo(paymentBackoutDetailsScreenVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Long(paymentId));
				lParameterList.add(paymentBackoutDetailsScreenVo);

				// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq=profileClientInfoSeq+1;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end

				SigReturnVo lBizResult = (SigReturnVo) SIGServerClient
						.getInstance().invokeAPI("backoutPayment",
								lParameterList, null);
				instanceId = lBizResult.getInstanceId();

				Object[] lResult = (Object[]) lBizResult.getObject();

				if (lResult != null)
					result = (Boolean) lResult[0];
				if (result == null) {
					mErrorCode = "SIGERR_0002";
					pFieldName = "boolean";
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
				// This method logs under the "Subscriber Facade" logger name, not "Account
				// Facade".
				LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,e.getErrCode(),e.getMsg(),null,null);
				}else{
				LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
				}
			
			
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,"SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),null,null);
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Subscriber Facade").info(instanceId,"backoutPayment",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}
	
	/**
	 * Checks the details object, then reversalReason, then memoText. It records SIGERR_0000 for
	 * the first one missing and returns false. Only presence is checked, so empty strings pass.
	 */
	private boolean validatePaymentBackoutDetailsScreenVo(
			PaymentBackoutDetailsScreenVo pPayBackoutDetails) {
		if (pPayBackoutDetails != null) {
			if (pPayBackoutDetails.getReversalReason() != null) {
				if (pPayBackoutDetails.getMemoText() != null) {
					return true;
				}
				mErrorCode = "SIGERR_0000";
				pFieldName = "memoText of PaymentBackoutDetailsScreenVo";

			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "reversalReason of PaymentBackoutDetailsScreenVo";

			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "PaymentBackoutDetailsScreenVo";
		}
		return false;
	}
	
	/**
	 * Method Name			: createPaymentRefund
	 * @param userVo		: UserVo
	 * @param accountId		: long
     * @param cmAccountNumber: String
	 * @param creditId	    : long
	 * @param paymentId     : long
	 * @param refundDetailsScreenVo : RefundDetailsScreenVo
	 * @return				: boolean
	 * @throws SigException	: SigException
	 */
	public boolean createPaymentRefund(UserVo userVo,long accountId,String cmAccountNumber,long creditId,long paymentId,RefundDetailsScreenVo refundDetailsScreenVo) throws SigException{
		// Creates a refund against a payment and returns the server's Boolean. cmAccountNumber and
		// refundDetailsScreenVo must be non-null. accountId, creditId and paymentId are passed as
		// given, zero included.
		Boolean result = null;
        mErrorCode=null; 
     	pFieldName=null;
     	  try{
     		// Performance Log Start
     		profileClientInfoSeq = 5001;
     		loggerProfile.setSIGAPIName("createPaymentRefund");
     		loggerProfile.setStage("Call received");
     		MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
     		startTime = new Timestamp(System.currentTimeMillis());
     		// Performance log end

      if(validateUserVo(userVo)){
    	  // The account number is checked first, so when both inputs are null the error names
    	  // "cmAccountNumber".
    	  if(cmAccountNumber != null){
    		  if(refundDetailsScreenVo != null){
    		   ArrayList lParameterList =new ArrayList();
    	     	lParameterList.add(userVo);
    	     	lParameterList.add(new Long(accountId));
    	     	lParameterList.add(cmAccountNumber);
    	     	lParameterList.add(new Long(creditId));
    	     	lParameterList.add(new Long(paymentId));
    	     	lParameterList.add(refundDetailsScreenVo);
    	     	
    	     	// Performance Log Start
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq=profileClientInfoSeq+1;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
				startTime = new Timestamp(System.currentTimeMillis());
				// Performance log end
    	     	
    	     	SigReturnVo lBizResult = (SigReturnVo)SIGServerClient.getInstance().invokeAPI("createPaymentRefund",lParameterList,null);
				instanceId = lBizResult.getInstanceId();
				
				Object[] lResult = (Object[])lBizResult.getObject();
				
				// Only a null array is mapped to SIGERR_0002 here. A present array with a null
				// first element leaves result as null.
				if(lResult !=null)
		     	    result= (Boolean)lResult[0];
		     	else {
		     		mErrorCode="SIGERR_0002";
		        	pFieldName="boolean";
		     	}
    		  }else{
    			  mErrorCode="SIGERR_0000";
    			  pFieldName="refundDetailsScreenVo";}
    	  }else{
    		  mErrorCode="SIGERR_0000";
    		  pFieldName="cmAccountNumber";}
      }
      if(mErrorCode!=null && pFieldName!=null){
    	  throw new SigException(ErrorCode.getInstance().
					getDescription(mErrorCode,pFieldName),mErrorCode);
      }
     	}catch (SigException e) {
     		closingLog();
			instanceId = e.getInstanceId();
			if(userVo==null){
				// The account id is a primitive long, so it is always available for the log, even
				// when userVo is null.
				LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId",e.getErrCode(),e.getMsg(),null,null);
				}else{
				LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId",e.getErrCode(),e.getMsg(),userVo.getUsername(),userVo.getChannelId());
				}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId","SIGERR_0004",ErrorCode
					.getInstance().getDescription("SIGERR_0004",
							e.getMessage()),null,null);
			throw new SigException(ErrorCode.getInstance().
    				getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SearchServices Facade").info(instanceId,"createPaymentRefund",new Long(accountId).toString(),"accountId","00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
     	return result;
}
	
}

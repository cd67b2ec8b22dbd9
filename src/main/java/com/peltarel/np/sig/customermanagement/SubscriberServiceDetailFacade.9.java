package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberCriteriaVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.ValidateChangePPforProductMigrationVo;
import com.peltarel.np.sig.common.vo.ValidateReplaceContractVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 * Facade that validates arguments, packs them into a positional list and calls the named API
 * through SIGServerClient. The error code, field name, instance id, timing and log sequence are
 * fields, so every call overwrites them and they describe only the latest call on this instance.
 */
public class SubscriberServiceDetailFacade {

	private String mErrorCode = null;
	private String pFieldName = null;
	private String instanceId = null;
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	private Timestamp startTime = null;
	private Timestamp endTime = null;

	/**
	 * Returns null without throwing or logging when validateUserVo fails, subscriberIdVo is null,
	 * or the call returns no objects.
	 */
	public ValidateChangePPforProductMigrationVo validateChangePPforProductMigration(
			UserVo userVo, SubscriberIdVo subscriberIdVo, java.lang.String BizEntity,
			java.lang.String transferType) throws SigException {
		ValidateChangePPforProductMigrationVo result = null;
		if (validateUserVo(userVo)) {
			if (subscriberIdVo != null) {
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(subscriberIdVo);
				parameters.add(BizEntity);
				parameters.add(transferType);

				SigReturnVo bizRtn = SIGServerClient.getInstance().invokeAPI("validateChangePPforProductMigration", parameters, null);
				if (bizRtn != null && bizRtn.getObject() != null) {
					Object[] lResult = bizRtn.getObject();
					// Only the first returned object is used, and an empty array throws here.
					result = (ValidateChangePPforProductMigrationVo) lResult[0];
				}
			}
		}
		return result;
	}

	public ValidateChangePPforProductMigrationVo validateChangePPforProductMigration(
			UserVo userVo, SubscriberIdVo subscriberIdVo, java.lang.String BizEntity,
			java.lang.String transferType, SubscriberCriteriaVo subscriberCriteriaVo)
			throws SigException {
		ValidateChangePPforProductMigrationVo result = null;
		if (validateUserVo(userVo)&&subscriberIdVo!=null) {
			ArrayList parameters = new ArrayList();
			parameters.add(userVo);
			parameters.add(subscriberIdVo);
			parameters.add(BizEntity);
			parameters.add(transferType);
			// Invalid or missing criteria become a null in the fifth slot, so the list keeps the
			// same length and order.
			if(this.validateSubscriberCriteriaVo(subscriberCriteriaVo)){
				parameters.add(subscriberCriteriaVo);
			}else{
				parameters.add(null);
			}

			SigReturnVo bizRtn = SIGServerClient.getInstance().invokeAPI("validateChangePPforProductMigration", parameters, null);
			if (bizRtn != null && bizRtn.getObject() != null) {
				Object[] lResult = bizRtn.getObject();
				result = (ValidateChangePPforProductMigrationVo) lResult[0];
			}
		}


		return result;
	}

	// The criteria are only usable when the last contract end date is not before the start of today.
	private boolean validateSubscriberCriteriaVo(SubscriberCriteriaVo input){
		if(input!=null&&input.getLastContractEndDate()!=null){
			Date now = new Date();
			// Starting from epoch 0 keeps milliseconds at zero, so the setters give exactly local
			// midnight today. An end date of today at 00:00:00.000 is not before it and passes.
			Date compare = new Date(0l);
			compare.setYear(now.getYear());
			compare.setMonth(now.getMonth());
			compare.setDate(now.getDate());
			compare.setHours(0);
			compare.setMinutes(0);
			compare.setSeconds(0);

			if(input.getLastContractEndDate().before(compare)){
				return false;
			}else {
				return true;
			}
		}

		return false;
	}

	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo,SubscriberIdVo pSubscriberIdVo,String pPromotionType,String pPromotionCode) throws SigException{
		return this.validateReplaceContract(pUserVo, pSubscriberIdVo, pPromotionType, pPromotionCode, null);
	}

	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo,SubscriberIdVo pSubscriberIdVo,String pPromotionType,String pPromotionCode,SubscriberCriteriaVo pSubscriberCriteriaVo) throws SigException{	
		return this.validateReplaceContract(pUserVo, pSubscriberIdVo, pPromotionType, pPromotionCode, pSubscriberCriteriaVo, null);
	}
		
	/**
	 * Unlike validateChangePPforProductMigration, the criteria are passed as given, without the
	 * end-date check.
	 */
	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo, SubscriberIdVo pSubscriberIdVo, String pPromotionType, String pPromotionCode, SubscriberCriteriaVo pSubscriberCriteriaVo, java.lang.String channelType) throws SigException{	

		ValidateReplaceContractVo validateReplaceContractVo = null;
		ArrayList lParameterList = null;
		SigReturnVo lBizResult = null;
		// Cleared so that an error left by an earlier call on this instance cannot trigger the
		// throw below.
		mErrorCode = null;
		pFieldName = null;

		try{
			
			// The MDC key is the sequence as text: 5001 for "Call received", then 5002 for
			// "Calling SIG Server".
			profileClientInfoSeq= 5001;
			loggerProfile.setSIGAPIName("validateReplaceContract");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			if(validateUserVo(pUserVo)){
				if(pSubscriberIdVo != null){
					lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(pSubscriberIdVo);
					lParameterList.add(pPromotionType);
					lParameterList.add(pPromotionCode);
					lParameterList.add(pSubscriberCriteriaVo);
					lParameterList.add(channelType);	

					loggerProfile.setStage("Calling SIG Server");				
					
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
					
	        		// The start time restarts here, so the time recorded above covers only the
	        		// work before the server call.
	        		startTime = new Timestamp(System.currentTimeMillis());
					
					lBizResult = SIGServerClient.getInstance().invokeAPI("validateReplaceContract",lParameterList, null);			
					// A null result throws NullPointerException, which the generic handler turns
					// into SIGERR_0004.
					instanceId = lBizResult.getInstanceId();
					Object[] lResult = lBizResult.getObject();
					if(lResult != null){
						validateReplaceContractVo = (ValidateReplaceContractVo)lResult[0];
					}
				}else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberIdVo";
				}
			}
			// This throws only when both fields were set. A false validateUserVo that sets neither
			// falls through and returns null.
			if(mErrorCode!=null && pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch(SigException sigEx)
		{
			closingLog();
			// The exception's instance id replaces any id kept from the server call.
			this.instanceId = sigEx.getInstanceId();
			if(!(pUserVo == null)){	
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateReplaceContract",null,null,sigEx.getErrCode(),sigEx.getMsg(),pUserVo.getUsername(),pUserVo.getChannelId());	
			}else{
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateReplaceContract",null,null,sigEx.getErrCode(),sigEx.getMsg(),null,null);
			}
			throw sigEx;
		}
		catch (Exception genEx)
		{	
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateReplaceContract",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", genEx.getMessage()),pUserVo.getUsername(),pUserVo.getChannelId());	
			genEx.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",genEx.getMessage()),"SIGERR_0004");
		}
		closingLog();		
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateReplaceContract",null,null,"00000","SUCCESS",pUserVo.getUsername(),pUserVo.getChannelId());
		return validateReplaceContractVo;
	}


	public boolean replaceContract(final com.peltarel.np.sig.common.vo.UserVo userVo,
			final com.peltarel.np.sig.common.vo.SubscriberIdVo subscriberIdVo,
			final com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo oldContract,
			final com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo newContract,
			final boolean is223ChargeRequired)
					throws com.peltarel.np.sig.common.exception.SigException {
		// Delegates with no offers or parameters to add or remove.
		return this.replaceContract(userVo, subscriberIdVo, oldContract, newContract,
				null, null, null, is223ChargeRequired);
	}


	public boolean replaceContract(final com.peltarel.np.sig.common.vo.UserVo userVo,
			final com.peltarel.np.sig.common.vo.SubscriberIdVo subscriberIdVo,
			final com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo oldContract,
			final com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo newContract,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] addOffers,
			final com.peltarel.np.sig.common.vo.ParameterInfoVo[] addParameters,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] remOffers,
			final boolean is223ChargeRequired)
					throws com.peltarel.np.sig.common.exception.SigException {
		boolean result = false;

		mErrorCode = null;
		pFieldName = null;
		try{

			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("replaceContract");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if(validateUserVo(userVo)){
				if(subscriberIdVo != null){
					if(oldContract!=null){
						// Argument order is user, subscriber, old contract, new contract, charge
						// flag, activity, added offers, added parameters, removed offers.
						// newContract is passed even when null.
						final ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(oldContract);
						lParameterList.add(newContract);
						lParameterList.add(new Boolean(is223ChargeRequired));
						Hashtable lHash = new Hashtable();
						lHash.put("UserName", userVo.getUsername());
						lHash.put("ChannelId", userVo.getChannelId());
						// The subscriber id is sent as text in the header table.
						lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
						lHash.put("LockEntityId", "-1");

						ActivityVo activity = new ActivityVo();
						// Every replaceContract call sends a new activity with the fixed reason
						// "CREQ".
						activity.setActivityReason("CREQ");
						lParameterList.add(activity);

						lParameterList.add(addOffers);
						lParameterList.add(addParameters);
						lParameterList.add(remOffers);

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime,startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));

		        		startTime = new Timestamp(System.currentTimeMillis());

						final SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("replaceContract",lParameterList, lHash);
						instanceId = lBizResult.getInstanceId();
						// Returns true as soon as invokeAPI returns without throwing. The returned
						// object is not inspected.
						return true;
					}else{
						mErrorCode = "SIGERR_0000";
						pFieldName = "oldContract";
					}
				}else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}
			if(mErrorCode!=null && pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch(final SigException sigEx)
		{
			closingLog();
			this.instanceId = sigEx.getInstanceId();
			if(!(userVo == null)){
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"replaceContract",null,null,sigEx.getErrCode(),sigEx.getMsg(),userVo.getUsername(),userVo.getChannelId());
			}else{
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"replaceContract",null,null,sigEx.getErrCode(),sigEx.getMsg(),null,null);
			}
			throw sigEx;
		}
		catch (final Exception genEx)
		{
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"replaceContract",null,null,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", genEx.getMessage()),userVo.getUsername(),userVo.getChannelId());
			genEx.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",genEx.getMessage()),"SIGERR_0004");
		}
		// Reached only when no exception was thrown and the branch above did not return, and then
		// the result is false.
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"replaceContract",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}

	public ReturnDetailsVo addContracts(final UserVo pUserVo,
			final SubscriberIdVo pSubscriberIdVo,
			final ContractInfoVo[] pContractInfoVo,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] addOffers,
			final com.peltarel.np.sig.common.vo.ParameterInfoVo[] addParameters,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] removeOffers,
			final ResourceInfoVo[] addLogicalResourceInfoVo,
			final ActivityVo activityVo,
			final java.lang.String processId) throws SigException {
		mErrorCode = null;
		pFieldName = null;
		ReturnDetailsVo returnDetailsVo = null;

		try {

			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("addContracts");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				if (pSubscriberIdVo != null) {
					// A false result from validateAddContractInfo or validateOffer sets no error
					// here. Unless those methods set the fields themselves, null is returned
					// without an exception.
					if (validateAddContractInfo(pContractInfoVo, true)){
						// A null offer array is accepted, but a non-null one must pass
						// validateOffer.
						if((addOffers==null||validateOffer(addOffers))&&(removeOffers==null||validateOffer(removeOffers))){
							// activityVo is required here, unlike in replaceContract, which builds
							// its own.
							if(activityVo==null){
								mErrorCode = "SIGERR_0000";
								pFieldName = "activityVo";
							}else{
								final ArrayList lParameterList = new ArrayList();
								lParameterList.add(pUserVo);
								lParameterList.add(pSubscriberIdVo);
								lParameterList.add(pContractInfoVo);
								lParameterList.add(addOffers);
								lParameterList.add(addParameters);
								lParameterList.add(removeOffers);
								lParameterList.add(addLogicalResourceInfoVo);
								lParameterList.add(activityVo);
								lParameterList.add(processId);
								loggerProfile.setStage("Calling SIG Server");

								endTime = new Timestamp(System.currentTimeMillis());
								loggerProfile.setSIGCumlativeTime(endTime,
										startTime);
								profileClientInfoSeq++;
								MDC.put(profileClientInfoSeq + "",
										loggerProfile.toPeformaceLog(loggerProfile));

								startTime = new Timestamp(System.currentTimeMillis());

								final SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("addContracts",lParameterList, null);
				        		this.instanceId = lBizResult.getInstanceId();
				        		final Object[] lResult = lBizResult.getObject();
				        		if(lResult != null){
				        			returnDetailsVo = (ReturnDetailsVo)lResult[0];
				        		}
							}
						}
					}
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberIdVo";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (final SigException sigEx) {
			closingLog();
			this.instanceId = sigEx.getInstanceId();
			if (!(pUserVo == null)) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						this.instanceId, "addContracts", null,
						null, sigEx.getErrCode(), sigEx.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						this.instanceId, "addContracts", null,
						null, sigEx.getErrCode(), sigEx.getMsg(), null, null);
			}
			throw sigEx;
		} catch (final Exception genEx) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					this.instanceId, "addContracts", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", genEx.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());
			genEx.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", genEx.getMessage()),
					"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,
				"addContracts", null, null, "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());
		return returnDetailsVo;
	}

	/**
	 * Errors are returned in the result instead of being thrown, so callers must check the
	 * exception on the returned object.
	 */
	public ReturnDetailsVo cancelContracts(UserVo userVo,
			final com.peltarel.np.sig.common.vo.SubscriberIdVo pSubscriberIdVo,
			final com.peltarel.np.sig.common.vo.ContractInfoVo[] removeContracts,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] addOffers,
			final com.peltarel.np.sig.common.vo.ParameterInfoVo[] addParameters,
			final com.peltarel.np.sig.common.vo.SrvAgrInfoVo[] removeOffers,
			final com.peltarel.np.sig.common.vo.ResourceInfoVo[] addLogicalResourceInfoVo,
			final boolean waivePanalty, final ActivityVo activityVo,
			final java.lang.String processId) throws SigException {

		final String ClzName = "SubscriberServicedetailFacade";
		final String SIGAPIName = "cancelContracts";

		String sigErrCode = null;
		String sigErrMsg = null;
		// Starts non-null, so a failed validation with no recorded error still returns an empty
		// result.
		ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName(SIGAPIName);
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// The checks stop at the first failure, and the validators decide whether an error
			// code or field name is recorded.
			if (validateUserVo(userVo) && validateSubscriberIdVo(pSubscriberIdVo) && validateRemoveContractInfoVo(removeContracts)
					&& ((addOffers == null) || validateOffer(addOffers)) && ((removeOffers == null) || validateOffer(removeOffers))
					&& validateActivityVo(activityVo)) {
				final ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(pSubscriberIdVo);
				parameters.add(removeContracts);
				parameters.add(addOffers);
				parameters.add(addParameters);
				parameters.add(removeOffers);
				parameters.add(addLogicalResourceInfoVo);
				// The waiver flag is boxed into the eighth slot, between the logical resources and
				// the activity.
				parameters.add(new Boolean(waivePanalty));
				parameters.add(activityVo);
				parameters.add(processId);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
        		startTime = new Timestamp(System.currentTimeMillis());

				final SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, null);
				this.instanceId = lBizResult.getInstanceId();
        		final Object[] lResult = lBizResult.getObject();
        		// A missing object array throws NullPointerException, which ends up as SIGERR_0004
        		// in the returned result.
        		returnDetailsVo = (ReturnDetailsVo)lResult[0];
			}
			// Uses "or", so either field alone is enough to raise the exception.
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (final SigException sigEx) {
			// A SigException is stored in a fresh result without the closing log or the LogManager
			// entry.
			returnDetailsVo = new ReturnDetailsVo();
			returnDetailsVo.setException(sigEx);
		} catch (final Exception e) {
			e.printStackTrace();
			closingLog();
			returnDetailsVo = new ReturnDetailsVo();
			// If building the message or logging throws SigException, that exception is stored
			// instead of the SIGERR_0004 one.
			try {
				sigErrCode = "SIGERR_0004";
				sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
				// The process id is logged under the label "processId".
				LogManager.getInstance(ClzName).info(this.instanceId, SIGAPIName, processId, "processId", sigErrCode, sigErrMsg, userVo.getUsername(), userVo.getChannelId());
				returnDetailsVo.setException(new SigException(sigErrMsg, sigErrCode));
			} catch (final SigException sige) {
				returnDetailsVo.setException(sige);
			}
		}
		return returnDetailsVo;
	}
}

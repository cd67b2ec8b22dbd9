package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.DataServiceValidateVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PricePlanValidateStatusVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberCriteriaVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.VASDetails;
import com.peltarel.np.sig.common.vo.VASGroupCheckVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.MDC;

/**
 * Service operations that validate and submit price plan, VAS group and service
 * detail changes, and that validate data services, by calling the SIG server.
 */
public class SubscriberServiceDetailFacade {
	/**
	 * These fields are overwritten on every call, so they describe only the latest call on this
	 * instance.
	 */
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;

	// Performance monitoring
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * This is the MDC key for profile entries. Each profiled call resets it to 5001 and bumps it
	 * once per stage, so stages land under 5001, 5002 and so on without overwriting each other.
	 */
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile(); 

	/**
	 * This API can to be used for Change Price Plan scenario with the replace
	 * and retain option. This API
	 * <ol>
	 * <li>
	 * Validates the SubscriberId details for non-null.</li>
	 * <li>
	 * Creates the ArrayList for Add and/or Remove Offers list as parameterized.</li>
	 * <li>
	 * Invokes the API on the SIG server</li>
	 * <li>
	 * Returns the Validation & PriceComputation status as
	 * PricePlanValidateStatusVo.</li>
	 * </ol>
	 * @param userVo
	 *            - UserVo
	 * @param subscriberIdVo
	 *            - Subscriberid details to change price plan for
	 * @param addOfferId
	 *            - String array for addition of Offers
	 * @param removeOfferId
	 *            - String array for deletion of Offers
	 * @param replaceContractFlag
	 *            - flag on replace contract
	 * @param productMigrateFlag
	 *			  - flag on product migrate
	 * @param subscriberCriteriaVo
	 *            - subscriber criteria, passed on only when valid
	 * @param activityDate
	 * 			  - activity date
	 * @return - instance of PricePlanValidateStatusVo having attributes -
	 *         validationStatus and priceComputationstatus of the price plan
	 *         migration
	 * @see com.peltarel.np.sig.common.vo.SubscriberIdVo
	 * @see com.peltarel.np.sig.common.vo.PricePlanValidateStatusVo
	 */
	public PricePlanValidateStatusVo validateChangePricePlan(UserVo userVo, SubscriberIdVo subscriberIdVo, String[] addOfferId, String[] removeOfferId, boolean replaceContractFlag, boolean productMigrateFlag, SubscriberCriteriaVo subscriberCriteriaVo, Date activityDate) throws SigException {
		PricePlanValidateStatusVo pricePlanValidateStatusVo = null;
		// Both are reset because the throw after validation fires whenever both are set. A value
		// left from an earlier call on this instance would raise a spurious error.
		mErrorCode = null;
		pFieldName = null;
		
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("validateChangePricePlan");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			
			// If validateUserVo returns false, no error code is set here, so no exception is
			// thrown and the method returns null.
			if(validateUserVo(userVo)){ // Mandatory Check
				if (subscriberIdVo != null) {
					// An empty or null add list is reported against field "newPricePlan".
					// removeOfferId is not checked and may be null.
					if(addOfferId!= null && addOfferId.length>0){
						// The list is positional. A null is added in place of an invalid criteria
						// object so the activity date stays the eighth entry.
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(addOfferId);
						lParameterList.add(removeOfferId);
						lParameterList.add(new Boolean(replaceContractFlag));
						lParameterList.add(new Boolean(productMigrateFlag));
						if(validateSubscriberCriteriaVo(subscriberCriteriaVo)){
							lParameterList.add(subscriberCriteriaVo);
						}else{
							lParameterList.add(null);
						}
	
						lParameterList.add(activityDate);

						// This records time since "Call received", moves to the next MDC key, and
						// restarts the clock so the next stage measures the server call alone.
						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
						startTime = new Timestamp(System.currentTimeMillis());
						
						// Invoke the API on the SIG server
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateChangePricePlan",lParameterList, null);
						this.instanceId = bizResult.getInstanceId();
	
						Object[] lResult = bizResult.getObject();
						// Only the first returned object is used. A null array leaves the result
						// null.
						if(lResult!=null){
							pricePlanValidateStatusVo = (PricePlanValidateStatusVo)lResult[0];
						}
					}else{
						pFieldName = "newPricePlan";
						mErrorCode = "SIGERR_0000";
					}
				}else{
					pFieldName = "SubscriberIdVo";
					mErrorCode = "SIGERR_0000";
				}
			}
			// Each failing branch sets field and code together, so both being set marks a
			// validation failure.
			if(mErrorCode!=null&&pFieldName!=null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		} catch (SigException e){
			// closingLog runs on every exit path, before the rethrow and before the success log.
			closingLog();
			this.instanceId = e.getInstanceId();
			if(userVo==null){
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateChangePricePlan" ,null, null, e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateChangePricePlan" ,null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}catch (Exception e){
			closingLog();
			// Any other exception is logged and rethrown as SIGERR_0004 carrying its message.
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateChangePricePlan" ,null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			e.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"validateChangePricePlan" ,null, null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return pricePlanValidateStatusVo;
	}

	/**
	 * This Api can be used to check if the Additional VAS Offer and the
	 * Existing VAS offers belong to same VAS Group
	 * @param userVo
	 * @param Add_VAS_Offer
	 * @param Remove_VAS_Offer
	 * @see com.peltarel.np.sig.common.vo.VASGroupCheckVo
	 * @throws SigException
	 * @return VASGroupCheckVo
	 */
	public VASGroupCheckVo checkVASGroup(UserVo userVo, String Add_VAS_Offer, String Remove_VAS_Offer) throws SigException {
		// The offer codes are passed as given, null included. Only the user is checked, and this
		// method writes no profile entries.
		ArrayList mParameterList = new ArrayList();
		VASGroupCheckVo mVASGroupCheckVo = null;
		if(validateUserVo(userVo)){
			mParameterList.add(userVo);
			mParameterList.add(Add_VAS_Offer);
			mParameterList.add(Remove_VAS_Offer);
			
			try {
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("checkVASGroup",mParameterList,null);
				this.instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if(lResult!=null){
					mVASGroupCheckVo = (VASGroupCheckVo)lResult[0];
				}
			} catch (Exception ex) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"checkVASGroup" ,null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()), userVo.getUsername(), userVo.getChannelId());
				ex.printStackTrace();
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),"SIGERR_0004");
			}
		}
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"checkVASGroup" ,null, null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return mVASGroupCheckVo;
	}
	
	/**
	 * This Api can be used to retrieve the list of VAS Groups with VAS Codes and Service Ids 
	 * @param userVo
	 * @see com.peltarel.np.sig.common.vo.VASDetails
	 * @throws SigException
	 * @return VASDetails[]
	 */
	public VASDetails[] getVASGroupList(UserVo userVo) throws SigException {
		VASDetails[] mVASDetails = (VASDetails[])null;
		ArrayList mParameterList = new ArrayList();
		if(validateUserVo(userVo)){
			mParameterList.add(userVo);
			try {
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getVASGroup",mParameterList,null);
				this.instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if(lResult!=null){
					// All returned objects are copied in order, each cast to VASDetails. A failed
					// cast ends as SIGERR_0004. A null array returns null, not an empty array.
					mVASDetails = new VASDetails[lResult.length];
					for(int i=0;lResult.length>i;i++){
						mVASDetails[i] = (VASDetails)lResult[i];
					}
				}
			} catch (Exception ex) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"getVASGroupList" ,null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()), userVo.getUsername(), userVo.getChannelId());
				ex.printStackTrace();
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),"SIGERR_0004");
			}
		}
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"getVASGroupList" ,null, null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return mVASDetails;
	}
	
	/**
	 * This API can to be used for adding and removing service offers of a
	 * customer, OU or subscriber, identified by id, MSISDN, EID or CID.
	 * @param userVo
	 * @param custOUSubsId
	 * @param msisdnVo
	 * @param eidVo
	 * @param cidVo
	 * @param addAgreementOffersVo
	 * @param removeAgreementOffersVo
	 * @param subscriberTypeVo
	 * @param attachLevel
	 * @param activity
	 * @param activityDate
	 * @param waiveFlag
	 * @see com.peltarel.np.sig.common.vo.UserVo
	 * @return RulesValidationStatusVo
	 * @throws SigException
	 */
	public RulesValidationStatusVo updServiceDetails(UserVo userVo,int custOUSubsId,MsisdnVo msisdnVo,EIDVo eidVo,CIDVo cidVo,AgreementOffersVo addAgreementOffersVo,AgreementOffersVo removeAgreementOffersVo, SubscriberTypeVo subscriberTypeVo, int attachLevel, ActivityVo activity, ActivityDateVo activityDate,Boolean waiveFlag) throws SigException {
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			// The checks short-circuit in this order, so a later check never runs once an earlier
			// one returns false. A false result skips the server call and leaves result null.
			if(validateUserVo(userVo) && validateActivityVo(activity) && validateActivityDateVo(activityDate) && validateAttachLevel(attachLevel)
					&& validateMultipleResourceIds(msisdnVo,eidVo,cidVo,custOUSubsId)
					&& validateSvcTypeAddOffers(attachLevel,addAgreementOffersVo,removeAgreementOffersVo,subscriberTypeVo)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo); 
				lParameterList.add(new Integer(custOUSubsId));
				lParameterList.add(msisdnVo);
				lParameterList.add(eidVo);
				lParameterList.add(cidVo);
				
				// Both branches add the value as given, null included, which keeps the offers in
				// the sixth and seventh slots.
				if (addAgreementOffersVo != null ) {
					lParameterList.add(addAgreementOffersVo);
				} else {
					lParameterList.add(null);
				}
				
				if (removeAgreementOffersVo != null ) {
					lParameterList.add(removeAgreementOffersVo);
				} else {
					lParameterList.add(null);
				}
				
				lParameterList.add(subscriberTypeVo);
				lParameterList.add(new Integer(attachLevel));
				lParameterList.add(activity);
				lParameterList.add(activityDate);
				
				Hashtable lHash = new Hashtable();
				lHash.put("UserName",userVo.getUsername());
				lHash.put("ChannelId",userVo.getChannelId());

				// Hashtable rejects null values, so the date is put only when present. By the same
				// rule, a null user name or channel id above throws and ends as SIGERR_0004.
				if (activityDate != null && activityDate.getActivityDate() != null) {
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
	
				int addOfferCount = 0;
				// Each Vector holds at most one array, so the loops below run zero or one time
				// over it.
				Vector vAddOffers = new Vector();
				if ( addAgreementOffersVo != null ){
					SrvAgrInfoVo[] addSrvAgrInfo = addAgreementOffersVo.getSrvAgrInfoVo();
					// A non-null offers object whose getSrvAgrInfoVo() returns null fails here.
					// The error surfaces as SIGERR_0004.
					addOfferCount = addSrvAgrInfo.length;
					vAddOffers.add(addSrvAgrInfo);
				}
				
				int removeOfferCount = 0;
				Vector vRemoveOffers = new Vector();
				if ( removeAgreementOffersVo != null ){
					SrvAgrInfoVo[] removeSrvAgrInfo = removeAgreementOffersVo.getSrvAgrInfoVo();
					removeOfferCount = removeSrvAgrInfo.length;
					vRemoveOffers.add(removeSrvAgrInfo);
				}
				System.out.println("No. of Add Offers = "+addOfferCount);
				System.out.println("No. of Remove Offers = "+removeOfferCount);
				// Adds come first, then removes, each as "soc|action". With adds A, B and remove C
				// this gives {"A|ACADD", "B|ACADD", "C|ACRMV"}. The array is sized exactly, so no
				// slot stays null.
				int totalOfferCount = addOfferCount + removeOfferCount;
				String[] offers = new String[totalOfferCount];
				int arrOfferCount = 0;
				for(int j=0;j<vAddOffers.size();j++){
					SrvAgrInfoVo[] addOffersArr = (SrvAgrInfoVo[])vAddOffers.elementAt(j);
					for(int i=0; i<addOffersArr.length; i++){
						offers[arrOfferCount] = addOffersArr[i].getSoc() + "|" + "ACADD";
						arrOfferCount++;
					}
				}
				for(int j=0;j<vRemoveOffers.size();j++){
					SrvAgrInfoVo[] removeOffersArr = (SrvAgrInfoVo[])vRemoveOffers.elementAt(j);
					for(int i=0; i<removeOffersArr.length; i++){
						offers[arrOfferCount] = removeOffersArr[i].getSoc() + "|" + "ACRMV";
						arrOfferCount++;
					}
				}
				lHash.put("OfferIdAction",offers);
				
				// Id precedence is custOUSubsId above zero, then MSISDN, then EID, then CID; later
				// ids are ignored once one matches. The matched value goes under the key for
				// attachLevel and the other two level keys get "-1". For example, custOUSubsId 123
				// at level 2 gives CustomerId "-1", OUId "123", SubscriberId "-1". For levels
				// other than 1, 2 or 3 none of these keys is put.
				if(custOUSubsId > 0){
					lHash.put("MsisdnId", "-1");
					if(attachLevel==1){
						lHash.put("CustomerId", custOUSubsId+"");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==2){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", custOUSubsId+"");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==3){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", custOUSubsId+"");
					}
				}else if(msisdnVo!=null&&msisdnVo.getMsisdn()!=null){
					// AttachLevel is put for MSISDN, EID and CID lookups, but not when
					// custOUSubsId decides the target. MsisdnId "-1" is put only in that first
					// case.
					lHash.put("AttachLevel", new Integer(attachLevel));
					if(attachLevel==1){
						lHash.put("CustomerId", msisdnVo.getMsisdn()+"");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==2){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", msisdnVo.getMsisdn()+"");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==3){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", msisdnVo.getMsisdn()+"");
					}
				}else if(eidVo!=null&&eidVo.getEID()!=null){
					lHash.put("AttachLevel", new Integer(attachLevel));
					lHash.put("EID", "-1");
					if(attachLevel==1){
						lHash.put("CustomerId", eidVo.getEID()+"");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==2){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", eidVo.getEID()+"");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==3){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", eidVo.getEID()+"");
					}
				}else if(cidVo!=null&&cidVo.getCID()!=null){
					lHash.put("AttachLevel", new Integer(attachLevel));
					lHash.put("CID", "-1");
					if(attachLevel==1){
						lHash.put("CustomerId", cidVo.getCID()+"");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==2){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", cidVo.getCID()+"");
						lHash.put("SubscriberId", "-1");
					}else if(attachLevel==3){
						lHash.put("CustomerId", "-1");
						lHash.put("OUId", "-1");
						lHash.put("SubscriberId", cidVo.getCID()+"");
					}
				}
				
				// Identifier used for logging
				if(addAgreementOffersVo != null && addAgreementOffersVo.getAgreementIdVo() !=null || removeAgreementOffersVo != null && removeAgreementOffersVo.getAgreementIdVo() !=null){
					logIdType = "AgreementId";
					AgreementIdVo tmpAgrIdVo = null;
					if(addAgreementOffersVo != null && addAgreementOffersVo.getAgreementIdVo() != null){
						tmpAgrIdVo = addAgreementOffersVo.getAgreementIdVo();
						logId = tmpAgrIdVo.getAgreementId()+"";
					}else if(removeAgreementOffersVo!=null){
						tmpAgrIdVo = removeAgreementOffersVo.getAgreementIdVo();
						logId = tmpAgrIdVo.getAgreementId()+"";
					}
				}else if(custOUSubsId > 0){
					if(attachLevel==1){
						logIdType = "CustomerId";
					}else if(attachLevel==2){
						logIdType = "OUId";
					}else if(attachLevel==3){
						logIdType = "SubscriberId";
					}
					logId = custOUSubsId+"";
				}else if(msisdnVo!=null&&msisdnVo.getMsisdn()!=null){
					logId = msisdnVo.getMsisdn()+"";
					logIdType = "MSISDNID";
				}else if(eidVo!=null&&eidVo.getEID()!=null){
					logId = eidVo.getEID()+"";
					logIdType = "EID";
				}else if(cidVo!=null&&cidVo.getCID()!=null){
					logId = cidVo.getCID()+"";
					logIdType = "CID";
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
	
				// The waive flag must stay the twelfth and last parameter. It is added after the
				// profiling step, but that step does not change the list.
				lParameterList.add(waiveFlag);
				
				// Invoke the API on the SIG server
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPSERV",lParameterList,lHash);
				this.instanceId = bizResult.getInstanceId();
	
				Object[] lResult = bizResult.getObject();
	
				if(lResult!=null){
					result = (RulesValidationStatusVo)lResult[0];
				}
			}

			if(mErrorCode!=null&&pFieldName!=null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			this.instanceId = e.getInstanceId();
			if(userVo==null){
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"updServiceDetails" ,logId, logIdType, e.getErrCode(), e.getMsg(), null, null);
			}else{
				LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"updServiceDetails" ,logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e){
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"updServiceDetails" ,logId, logIdType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
		}
		closingLog();
		// A null result is still logged as success, with FUTURE_REQUEST in place of the id.
		if(result!=null){
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"updServiceDetails" ,logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		}else{
			LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"updServiceDetails" ,"FUTURE_REQUEST", logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());			
		}
		return result;
	}
	
	/**
	 * Method to validate upgrade or downgrade for Data Services
	 * 
	 * @param userVo
	 *            [Object]:User Information
	 * @param subscriberIdVo
	 *            [Object]:Subscriber Id Information
	 * @param addOfferVo
	 *            [Array]:Offers to add
	 * @param removeOfferVo
	 *            [Array]:Offers to be removed
	 * @param parameterInfoVo
	 *            [Array]:Custom parameter information if any.
	 * @return DataServiceValidateVo [Object]:Response of validation
	 * @throws SigException
	 *             :Any error coming from the invocation of the API
	 */
	public DataServiceValidateVo validateDataService(UserVo userVo, SubscriberIdVo subscriberIdVo,
			SrvAgrInfoVo[] addOfferVo, SrvAgrInfoVo[] removeOfferVo, ParameterInfoVo[] parameterInfoVo)
			throws SigException {
		DataServiceValidateVo sigRtn = null;
		// An invalid user or null subscriber id returns null without calling the server. The offer
		// and parameter arrays are passed as given, null included.
		if(validateUserVo(userVo) && subscriberIdVo!=null){
			ArrayList lParameterList = new ArrayList();
			lParameterList.add(userVo);
			lParameterList.add(subscriberIdVo);
			lParameterList.add(addOfferVo);
			lParameterList.add(removeOfferVo);
			lParameterList.add(parameterInfoVo);
			SigReturnVo bizRtn = SIGServerClient.getInstance().invokeAPI("ValidateDataService",
					lParameterList, null);
			// Only the first returned object is read.
			sigRtn = (DataServiceValidateVo) bizRtn.getObject()[0];
		}
		return sigRtn;
	}

}

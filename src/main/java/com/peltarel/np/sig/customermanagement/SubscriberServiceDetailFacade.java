package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.MDC;

/**
 * Facade that checks the request, packs the arguments and forwards them through SIGServerClient.
 * The error code, error field text, profiling times, sequence number and instanceId are all kept
 * in instance fields and reset at the start of each call.
 */
public class SubscriberServiceDetailFacade {
	
	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	
	//Profiling Related Variables
	private Timestamp startTime;
	private Timestamp endTime;
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	
	private RulesValidationStatusVo rulesValidationStatusVo = null;
	
	
	
	/**
	 * 
	 * @return RulesValidationStatusVo
	 */
	public RulesValidationStatusVo getRulesValidationStatusVo() {
		return rulesValidationStatusVo;
	}
	
	/**
	 * <p><b>Usage :</b>This operation is used to retrieve a subscriber's service details.
	 * The agreementId from multiple subscribers can be entered in the request format.
	 * </p>
	 * <ul>
	 * <li>Input Fields:UserVo,custOUSubsid,Offer Type,attach level,AgreementId[],subscribertype[],cancelled flag</li>
	 * <li>OutPut Object Type: None</li>
	 * <li>OutPutFields: AgreementOffersVo[]</li>
	 * <li>Exception: SigException</li>
	 * </ul>
	 * 
	 * @param userVO user credentials
	 * @param CustOUSubsId values when subscriber level/OUlevel/Customerlevel information is retrieved
	 * @param OfferType offer types to retrieve
	 * @param attachLevel CustomerId 1,OU 2 or Subscriber 3
	 * @param agreementIdVo set when retrieving subscriber level and service details
	 * @param subscriberTypeVo subscriber types
	 * @param cancelledFlag Set this to true if cancelled service details are to be retrieved
	 * @return Subscriber Service Details in array of AgreementOffersVo[].
	 * @throws SigException on any error occurred
	 */	
	public AgreementOffersVo[] retvServiceDetails(UserVo userVO,int CustOUSubsId,int []OfferType,int attachLevel,
	AgreementIdVo []agreementIdVo,SubscriberTypeVo []subscriberTypeVo,boolean cancelledFlag)throws SigException{
	
		AgreementOffersVo []lAgreementOffersVo =  null;
	
		//check if parameter is valid or not
		boolean checkOfferTypeBool = true;
	
		// LOGGER
		String tranID 	= null;
		String tranIDtype = null; 
		
		// Validators write these two fields. They are cleared here so a failure from an earlier
		// call on this instance is not reported again.
		mErrorCode = null;
		pFieldName = null;
	
		try{
	
			// The profile MDC keys are "5001" for the call received and "5002" for the server
			// call. Resetting the sequence makes each call overwrite the same two keys rather than
			// add new ones.
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvServiceDetails");
			loggerProfile.setStage("Call received");
		
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			
			// Because of short-circuiting, the input fields are checked only after the user
			// passes. The first failing validator's code and text are the ones reported.
			if(validateUserVo(userVO) && validateInputFieldsForRetvService(attachLevel,agreementIdVo,CustOUSubsId)){
				if(OfferType != null){
					// The loop stops at the first invalid offer type so that type's error is kept.
					// An empty array passes, because the flag stays true.
					for(int i=0;i<OfferType.length;i++){
						checkOfferTypeBool = validateOfferType(OfferType[i]);
						if(checkOfferTypeBool== false ){
							break;
						}
					}
					//If everything is fine the Backend server will be hit for the required service.
					if(checkOfferTypeBool == true){
						//Populate the ArrayList object
						ArrayList lParameterList = new ArrayList();
						// The list carries arguments by position only, with no names. Inserting or
						// reordering an entry shifts every later argument.
						lParameterList.add(userVO);
						lParameterList.add(new Integer(CustOUSubsId));
						lParameterList.add(OfferType);
						lParameterList.add(new Integer(attachLevel));
						lParameterList.add(agreementIdVo);
						lParameterList.add(subscriberTypeVo);
						lParameterList.add(new Boolean(cancelledFlag));
					
						//	setting the data for the logger
						if(agreementIdVo != null && agreementIdVo.length > 0)
						{
							tranIDtype="AgreementId";
							tranID="";
							boolean first = true;
							// Null entries are skipped. For example, ids 101, null, 205 give
							// "101|205". If every entry is null, tranID stays "".
							for (int i = 0; i < agreementIdVo.length; i++) {
								AgreementIdVo lAgrId = agreementIdVo[i];
								if (lAgrId != null) {
									if (first) {
										tranID += lAgrId.getAgreementId();
										first = false;
									} 
									else {
										tranID += "|" + lAgrId.getAgreementId();
									}
								}
							}
						
						}else{
					
							// A non-null but empty agreementIdVo skips the attachLevel check in
							// validation. An out-of-range level can reach here, and tranIDtype
							// then stays null.
							if(attachLevel == 1){
								tranIDtype="CustomerId";
							}else if(attachLevel == 2){
								tranIDtype="OUId";
							}else if(attachLevel == 3){
								tranIDtype="SubscriberId";
							}
							tranID =CustOUSubsId+""; 
						}
						//	end of setting the data for the logger
	
						loggerProfile.setStage("Calling SIG Server");
						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime,startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
	
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvServiceDetails",
								lParameterList, null);
						instanceId = bizResult.getInstanceId();
	
						// If the result object is not an Object[], the cast fails and the error is
						// reported as SIGERR_0004 by the generic catch.
						Object []objRet = (Object []) bizResult.getObject();
				
						// A null or empty result returns null, not an empty array.
						if(objRet != null && objRet.length>0){
							lAgreementOffersVo = new AgreementOffersVo[objRet.length];
							for(int i=0;i<objRet.length;i++){
								lAgreementOffersVo[i] = (AgreementOffersVo) objRet[i];
							}
						
						}				
					}
				}else{
					mErrorCode = "SIGERR_0000";
					pFieldName = "Offertype[] cannot be null";
				}
			}
	
			// An exception is raised only when a validator recorded both a code and a field text.
			if(mErrorCode != null &&
				pFieldName != null){
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode , pFieldName),
							mErrorCode);
			}

		}catch(SigException sigException){
			closingLog();
			instanceId = sigException.getInstanceId();
			if(userVO == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId,"retvServiceDetails",tranID,tranIDtype,sigException.getErrCode(),sigException.getMsg(),null,null);
			}
			else {
				LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId,"retvServiceDetails",tranID,tranIDtype,	sigException.getErrCode(),sigException.getMsg(),userVO.getUsername(),userVO.getChannelId());			
			}
			throw sigException;
		}catch(Exception exception){
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info
			(instanceId,"retvServiceDetails",tranID,tranIDtype,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", exception.getMessage()),userVO.getUsername(), userVO.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
				"SIGERR_0004", exception.getMessage()),
				"SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info
		(instanceId,"retvServiceDetails",tranID,tranIDtype,"00000","SUCCESS",userVO.getUsername(), userVO.getChannelId());
	
		return lAgreementOffersVo;
	
	}
	
	/* This method is used for  Input validation of retrieve service */
	private boolean validateInputFieldsForRetvService(int attachLevel,AgreementIdVo [] agreementIdVo,
			int CustOUSub) {
		
		// Any non-null agreementIdVo, even an empty one, bypasses the attachLevel and CustOUSubsId
		// checks.
		if(agreementIdVo != null){
			return true;
		}
	
		if(attachLevel != 1 && attachLevel !=
			2 && attachLevel != 3){
			pFieldName = "attachLevel must be 1 for Customer 2 for OU 3 for Subscriber.Required when agreementId not provided";
			mErrorCode = "SIGERR_0000";
			return false;
		}
		// Zero and negative ids are rejected.
		if(CustOUSub > 0){
			return true;
		}
		pFieldName = "CustOUSubsId must be provided";
		mErrorCode = "SIGERR_0000";
		return false;
	}
	
	/* Updates the subscriber services with the OEFD flag set to false */
	public RulesValidationStatusVo updServiceDetails(UserVo userVO,int CustOUSubsId,MsisdnVo msisdnVo,
		EIDVo eidVo,CIDVo cidVo,AgreementOffersVo Add_AgreementOffersVo,AgreementOffersVo Remove_AgreementOffersVo,
		SubscriberTypeVo subscriberTypeVo,int AttachLevel,ActivityVo activity,ActivityDateVo activityDate)throws SigException{
		// Same arguments, with Boolean false passed as the extra last argument.
		return updServiceDetails(userVO, CustOUSubsId, msisdnVo, eidVo, cidVo, Add_AgreementOffersVo,
				Remove_AgreementOffersVo, subscriberTypeVo, AttachLevel, activity, activityDate, new Boolean(false));
	}
	
	/**
	 * <p><b>Usage :</b>This operation is used to update subscriber services without the evaluation of OEFD.</p>
	 * 
	 * <ul>
	 * <li>Input Fields: UserVO, CustOUSubsId, MsisdnVo, EidVo, CidVo,
	 *	Add_AgreementOffersVo, Remove_AgreementOffersVo, SubscriberTypeVo, AttachLevel, ActivityVo, ActivityDateVo</li>
	 * <li>Output Object Type: <b>None</b></li>
	 * <li>Output Fields: RulesValidationStatusVo</li>
	 * <li>Exception: SigException</li>
	 * </ul>
	 * 
	 * @param userVO user credentials
	 * @param CustOUSubsId values when subscriber level/OUlevel/Customerlevel information is retrieved
	 * @param msisdnVo MSISDN Information
	 * @param eidVo EID Information
	 * @param cidVo CID information
	 * @param Add_AgreementOffersVo add agreements
	 * @param Remove_AgreementOffersVo remove agreements
	 * @param subscriberTypeVo subscriber type
	 * @param AttachLevel CustomerId 1,OU 2,Subscriber 3
	 * @param activity activity information
	 * @param activityDate activity date
	 * @return RulesValidationStatusVo
	 * @throws SigException on any error occurred
	 * 
	 */
	public RulesValidationStatusVo updServiceDetailsNoOEFD(UserVo userVO,int CustOUSubsId,MsisdnVo msisdnVo,
		EIDVo eidVo,CIDVo cidVo,AgreementOffersVo Add_AgreementOffersVo,AgreementOffersVo Remove_AgreementOffersVo,
		SubscriberTypeVo subscriberTypeVo,int AttachLevel,ActivityVo activity,ActivityDateVo activityDate)throws SigException{
	
		RulesValidationStatusVo rulesValidationStatusVo = null;
		mErrorCode = null;
		pFieldName = null;

		// LOGGER
		String tranID 	= null;
		String tranIDtype = null; 
	
		try{

			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updServiceDetailsNoOEFD");
			loggerProfile.setStage("Call received");
	
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		
			startTime = new Timestamp(System.currentTimeMillis());
			// The validators run in this order and stop at the first failure, so only that
			// failure's message is reported.
			if(validateUserVo(userVO) && validateActivityVo(activity)
		            && validateActivityDateVo(activityDate) && validateAttachLevel(AttachLevel)
		            && validateMultipleResourceIds(msisdnVo, eidVo, cidVo , CustOUSubsId)
		            && validateSvcTypeAddOffers(AttachLevel,Add_AgreementOffersVo,Remove_AgreementOffersVo,subscriberTypeVo)){
				
				//Populate the ArrayList object
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVO);
				lParameterList.add(new Integer(CustOUSubsId));
				lParameterList.add(msisdnVo);
				lParameterList.add(eidVo);
				lParameterList.add(cidVo);
				
				// Both branches add an entry, so a missing offer set still fills its slot and
				// later positions don't shift.
				if(Add_AgreementOffersVo != null)
					lParameterList.add(Add_AgreementOffersVo);
				else
					lParameterList.add(null);
				
				if(Remove_AgreementOffersVo != null)
					lParameterList.add(Remove_AgreementOffersVo);
				else
					lParameterList.add(null);
				
				lParameterList.add(subscriberTypeVo);
				lParameterList.add(new Integer(AttachLevel));
				lParameterList.add(activity);
				lParameterList.add(activityDate);
	
				Hashtable lHash = new Hashtable();
				//	Populate the Hashtable object
				lHash.put("UserName",(Object)userVO.getUsername());
				lHash.put("ChannelId",(Object)userVO.getChannelId());
				
				if(activityDate!=null && activityDate.getActivityDate()!=null){
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
			
				int iOfferLenforAdd = 0;
				Vector vAddOffArr = new Vector();
				if(Add_AgreementOffersVo != null){
					SrvAgrInfoVo [] lSrvAgrInfoVo=Add_AgreementOffersVo.getSrvAgrInfoVo();
					// If getSrvAgrInfoVo() returns null, reading length throws, and the error is
					// reported as SIGERR_0004.
					iOfferLenforAdd = lSrvAgrInfoVo.length;
					vAddOffArr.add(lSrvAgrInfoVo);
				}
				
				int iOfferLenforRemove = 0;
				Vector vRemoveOffArr = new Vector();
				if(Remove_AgreementOffersVo != null){
					SrvAgrInfoVo [] removeSrvAgrInfoVo= Remove_AgreementOffersVo.getSrvAgrInfoVo();
					iOfferLenforRemove= removeSrvAgrInfoVo.length;
					vRemoveOffArr.add(removeSrvAgrInfoVo);
				}
				
				System.out.println("No. of Add Offers = " + iOfferLenforAdd);
				System.out.println("No. of Remove Offers = " + iOfferLenforRemove);
		
				// The array is sized to exactly the add count plus the remove count, so
				// offerArrCnt never runs past the end. Adds come first, then removes. For example,
				// add socs A and B and remove C give ["A|ACADD","B|ACADD","C|ACRMV"]. A null soc
				// becomes "null|ACADD" through string concatenation.
				int iOffLengthForArr = iOfferLenforAdd + iOfferLenforRemove;
				String[] offersArr = new String [iOffLengthForArr];
				int offerArrCnt = 0;
			
				for(int jj = 0; jj<vAddOffArr.size(); jj++)
				{
					SrvAgrInfoVo []  offersArrAdd = (SrvAgrInfoVo [])vAddOffArr.elementAt(jj);
					for (int i = 0; i < offersArrAdd.length; i++) {
						offersArr[offerArrCnt]="" + offersArrAdd[i].getSoc() + "|ACADD";
						offerArrCnt++;
					}
				}
	
				for(int jj = 0; jj<vRemoveOffArr.size(); jj++)
				{
					SrvAgrInfoVo []  offersArrRemove = (SrvAgrInfoVo [])vRemoveOffArr.elementAt(jj);
					for (int i = 0; i < offersArrRemove.length; i++) {
						offersArr[offerArrCnt]="" + offersArrRemove[i].getSoc() + "|ACRMV";
						offerArrCnt++;
					}
				}
	
				lHash.put("OfferIdAction",offersArr);
	
				// Only one id source fills the hash, in this order: CustOUSubsId > 0, then MSISDN,
				// then EID, then CID. The chosen value goes into the CustomerId, OUId or
				// SubscriberId key that matches AttachLevel, and the other two keys get "-1". Only
				// this branch sets MsisdnId, and it does not set AttachLevel.
				if(CustOUSubsId > 0){
					lHash.put("MsisdnId","-1");
					if(AttachLevel == 1){
						lHash.put("CustomerId",(CustOUSubsId+""));
						lHash.put("OUId","-1");
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 2){
						lHash.put("CustomerId","-1");
						lHash.put("OUId",""+CustOUSubsId);
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 3){
						lHash.put("CustomerId","-1");
						lHash.put("OUId","-1");
						lHash.put("SubscriberId",""+CustOUSubsId);
					}
				}else if((msisdnVo !=null) && (msisdnVo.getMsisdn() != null)){
					lHash.put("AttachLevel",new Integer(AttachLevel));
					if(AttachLevel == 1){
						lHash.put("CustomerId",(msisdnVo.getMsisdn()+""));
						lHash.put("OUId","-1");
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 2){
						lHash.put("CustomerId","-1");
						lHash.put("OUId",""+msisdnVo.getMsisdn());
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 3){
						lHash.put("CustomerId","-1");
						lHash.put("OUId","-1");
						lHash.put("SubscriberId",""+msisdnVo.getMsisdn());
					}
				}else if((eidVo!=null) && (eidVo.getEID() != null)){
					lHash.put("AttachLevel",new Integer(AttachLevel));
					// The EID key is "-1" here; the EID value itself is carried in the level key
					// below.
					lHash.put("EID","-1");
					if(AttachLevel == 1){
						lHash.put("CustomerId",(eidVo.getEID()+""));
						lHash.put("OUId","-1");
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 2){
						lHash.put("CustomerId","-1");
						lHash.put("OUId",""+eidVo.getEID());
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 3){
						lHash.put("CustomerId","-1");
						lHash.put("OUId","-1");
						lHash.put("SubscriberId",""+eidVo.getEID());
					}
				}else if((cidVo!=null) && (cidVo.getCID() != null)){
					lHash.put("AttachLevel",new Integer(AttachLevel));
					// As with EID, the CID key is "-1" and the CID value goes in the level key.
					lHash.put("CID","-1");
					if(AttachLevel == 1){
						lHash.put("CustomerId",(cidVo.getCID()+""));
						lHash.put("OUId","-1");
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 2){
						lHash.put("CustomerId","-1");
						lHash.put("OUId",""+cidVo.getCID());
						lHash.put("SubscriberId","-1");
					}else if(AttachLevel == 3){
						lHash.put("CustomerId","-1");
						lHash.put("OUId","-1");
						lHash.put("SubscriberId",""+cidVo.getCID());
					}			
				}
	
				//setting the data for the logger
				if((Add_AgreementOffersVo != null && Add_AgreementOffersVo.getAgreementIdVo()!= null)
						||(Remove_AgreementOffersVo != null && Remove_AgreementOffersVo.getAgreementIdVo()!= null)){
					tranIDtype="AgreementId";
					AgreementIdVo tmpAgrIdVo= null;
					if(Add_AgreementOffersVo!= null && Add_AgreementOffersVo.getAgreementIdVo()!= null){
						tmpAgrIdVo = Add_AgreementOffersVo.getAgreementIdVo(); 
						tranID=tmpAgrIdVo.getAgreementId()+"";
					}else if(Remove_AgreementOffersVo!= null){
						tmpAgrIdVo = Remove_AgreementOffersVo.getAgreementIdVo(); 
						tranID=tmpAgrIdVo.getAgreementId()+"";
					}	
				}else if(CustOUSubsId > 0){
					 if(AttachLevel == 1) {
						tranIDtype= "CustomerId";
					 }
					 else if(AttachLevel == 2){
						tranIDtype= "OUId";
					 }
					 else if(AttachLevel == 3) {
						tranIDtype= "SubscriberId";
					 }
					tranID = String.valueOf(CustOUSubsId);
				}else if(msisdnVo !=null && msisdnVo.getMsisdn() != null){
					tranID = msisdnVo.getMsisdn() + "";
					tranIDtype="MSISDNID";
				}else if(eidVo !=null && eidVo.getEID() != null){
					tranID = eidVo.getEID() + "";
					tranIDtype="EID";
				}else if(cidVo !=null && cidVo.getCID() != null){
					tranID = cidVo.getCID() +"";
					tranIDtype="CID"; 
				}
				//end of setting the data for the logger
	
				loggerProfile.setStage("Calling SIG Server");
				// This cumulative time covers the span from call receipt to just before the server
				// call. startTime is then restarted for the server leg.
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
	
				//If everything is fine the Backend server will be hit for the required service.
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPSERV_NoOEFD",
						lParameterList, lHash);
				instanceId = bizResult.getInstanceId();

				Object[] lResult = (Object [])bizResult.getObject();
				// Only the first element is used. An empty array throws and is reported as
				// SIGERR_0004.
				if(lResult != null){
					rulesValidationStatusVo = (RulesValidationStatusVo) lResult[0];
				}
			}
			if(mErrorCode != null &&
				pFieldName != null){
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode , pFieldName),
							mErrorCode);
			}
		}catch(SigException sigException){
			closingLog();
			instanceId = sigException.getInstanceId();
			if(userVO == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId,"updServiceDetailsNoOEFD",tranID,tranIDtype,sigException.getErrCode(),sigException.getMsg(),null,null);
			}
			else {
				LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId,"updServiceDetailsNoOEFD",tranID,tranIDtype,sigException.getErrCode(),sigException.getMsg(),userVO.getUsername(),userVO.getChannelId());			
			}
			throw sigException;
		}catch(Exception exception){
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info
			(instanceId,"updServiceDetailsNoOEFD",tranID,tranIDtype,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", exception.getMessage()),userVO.getUsername(), userVO.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
				"SIGERR_0004", exception.getMessage()),
				"SIGERR_0004");
		}
		closingLog();
		// A null result is still logged as success, but with "FUTURE_REQUEST" in place of the
		// transaction id.
		if(rulesValidationStatusVo != null) {
			LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId, "updServiceDetailsNoOEFD", tranID, tranIDtype, "00000", "SUCCESS", userVO
							.getUsername(), userVO.getChannelId());
		} else {
			LogManager.getInstance("SubscriberServicedetailFacade").info
				(instanceId,"updServiceDetailsNoOEFD","FUTURE_REQUEST",tranIDtype,"00000","SUCCESS",userVO.getUsername(), userVO.getChannelId());
		
		}
	
		return rulesValidationStatusVo;

	}
	
	/* This method is used for input validation of update service API */
	private boolean validateMultipleResourceIds(MsisdnVo msisdn, EIDVo eid, CIDVo cid, int custOUSubsId) {
        // A positive CustOUSubsId makes MSISDN, EID and CID irrelevant.
        if (custOUSubsId > 0) {
            return true;
        }
        boolean allowAnyOne = true;
        // Exactly one of MSISDN, EID and CID must be supplied. Passing none, or any two or more,
        // is rejected with the message below.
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
        if (allowAnyOne) {
            // The one supplied id must also hold a non-null value.
            if (msisdn != null && msisdn.getMsisdn() == null)
                return false;
            else if (eid != null && eid.getEID() == null) {
                return false;
            } else if (cid != null && cid.getCID() == null) {
                return false;
            }
            return true;
        } else {
            pFieldName = "Error Message : Any one of these (MSISDN/EID/CID) should be passed";
            mErrorCode = "SIGERR_0000";
            return false;
        }
    }
}

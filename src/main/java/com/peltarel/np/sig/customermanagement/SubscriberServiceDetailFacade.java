/*
 * Exposes subscriber service, offer, contract and price-plan operations as blocking calls. Each
 * call validates its arguments, packs them into a positional ArrayList (plus, for some tasks, a
 * Hashtable of routing keys) and sends them through SIGServerClient.invokeAPI under a fixed API or
 * task name. Private validators report a failure by setting the shared mErrorCode and pFieldName
 * fields; public methods clear both on entry and throw a SigException built by ErrorCode when a
 * check has set them. Most methods also write timed stages into numbered log4j MDC slots, flush
 * them through closingLog and log the outcome via LogManager. All of this state lives in instance
 * fields, so calls on one instance must not overlap.
 */
package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AgreementIdVo;
import com.peltarel.np.sig.common.vo.AgreementOffersVo;
import com.peltarel.np.sig.common.vo.AgreementParameterVo;
import com.peltarel.np.sig.common.vo.AgreementServiceHistoryVo;
import com.peltarel.np.sig.common.vo.AttributeInfoVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.ContractInfoVo;
import com.peltarel.np.sig.common.vo.ContractPenaltyInfoVo;
import com.peltarel.np.sig.common.vo.DataServiceValidateVo;
import com.peltarel.np.sig.common.vo.DefaultOfferListVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.FutureTaskIdentifierVo;
import com.peltarel.np.sig.common.vo.FutureTaskStatusVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.NRCDetailsVo;
import com.peltarel.np.sig.common.vo.OfferAddlInfoVo;
import com.peltarel.np.sig.common.vo.OfferEffectiveDateVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PricePlanValidateStatusVo;
import com.peltarel.np.sig.common.vo.ProcessInfoVo;
import com.peltarel.np.sig.common.vo.RefreshModeInfoVo;
import com.peltarel.np.sig.common.vo.ResourceInfoVo;
import com.peltarel.np.sig.common.vo.ReturnDetailsVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SimNbrVo;
import com.peltarel.np.sig.common.vo.SrvAgrHistoryInfoVo;
import com.peltarel.np.sig.common.vo.SrvAgrInfoVo;
import com.peltarel.np.sig.common.vo.SubscriberCriteriaVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberTypeVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.common.vo.VASDetails;
import com.peltarel.np.sig.common.vo.VASGroupCheckVo;
import com.peltarel.np.sig.common.vo.ValidOfferListVo;
import com.peltarel.np.sig.common.vo.ValidateChangePPforProductMigrationVo;
import com.peltarel.np.sig.common.vo.ValidateReplaceContractVo;
import com.peltarel.np.sig.common.vo.ValidateVasCapVo;
import com.peltarel.np.sig.common.vo.VasPricePlanValidateStatusVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;
import com.peltarel.np.sig.utility.UtilityFacade;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.MDC;

/**
 * Holds no server connection of its own: each call fetches the SIGServerClient singleton. The
 * instance keeps only per-call scratch state, namely the error fields, the profiling timestamps,
 * the MDC sequence and the last instance id. A caller that needs the server job id or the rules
 * result of a failed friends-and-family call reads it afterwards through getInstanceId or
 * getRulesValidationStatusVo.
 */
public class SubscriberServiceDetailFacade {
	
	/**
	 * Instance id of the most recent server call. It is taken from the SigReturnVo on success or
	 * from the SigException in most error handlers. Several methods do not update it on success,
	 * so it can still hold an earlier call's id.
	 */
	private String instanceId = null;
	/**
	 * Error code of the first failed check in the current call. Validators set it together with
	 * pFieldName. Public methods reset both to null on entry (bookSimmApply and
	 * updBookSimmApplyData preset this one instead) and throw once their checks have run and the
	 * fields are set.
	 */
	private String mErrorCode = null;
	/**
	 * Field name or message of the failed check, passed with mErrorCode to
	 * ErrorCode.getDescription to build the exception text. The array validators prepend an index
	 * to the text an element validator left here, so the value can grow within one call.
	 */
	private String pFieldName = null;
	
	//Profiling Related Variables
	private Timestamp startTime;
	/**
	 * Timestamp of the latest profiling stage. Together with startTime it feeds
	 * setSIGCumlativeTime each time a stage is recorded.
	 */
	private Timestamp endTime;
	/**
	 * Key of the current MDC profiling slot. Each call resets it to PROFILE_CLIENT_INFO_START and
	 * increments it before every later stage. closingLog hands the final value to
	 * logClientProfile, which reads every slot from the start value up to it.
	 */
	private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	/**
	 * Reusable profile record, created once per facade and shared by every method. Each call sets
	 * its API name and stage, and toPeformaceLog renders the record into the current MDC slot.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	
	/**
	 * Rules result kept when the friends-and-family add or remove task answers with a
	 * RulesValidationStatusVo instead of a Boolean. Those methods then throw SIGERR_0009, and the
	 * caller reads the details here afterwards. Only those two methods assign it, so it keeps its
	 * last value across later calls.
	 */
	private RulesValidationStatusVo rulesValidationStatusVo = null;
	
	
	
	/**
	 * 
	 * @return RulesValidationStatusVo
	 */
	public RulesValidationStatusVo getRulesValidationStatusVo() {
		// Returns the rules result stored by the last add or remove friends-and-family call that
		// ended with SIGERR_0009, or null if no such call has happened on this instance.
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
	
		// Stays null unless the server returns at least one object, so an empty answer reaches the
		// caller as null rather than as an empty array.
		AgreementOffersVo []lAgreementOffersVo =  null;
	
		//check if parameter is valid or not
		boolean checkOfferTypeBool = true;
	
		// LOGGER
		String tranID 	= null;
		// tranID and tranIDtype only label the LogManager entries. They stay null when validation
		// fails before they are built, so early-error log entries carry no id.
		String tranIDtype = null; 
		
		// Clear the shared error fields so that a failure left by a previous call on this instance
		// cannot trigger the throw after the validation block.
		mErrorCode = null;
		pFieldName = null;
	
		try{
	
			// Restart the MDC slot sequence for this call. closingLog later prints every slot from
			// this start value up to the final sequence number, so a stale higher number from an
			// earlier call must not survive.
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvServiceDetails");
			loggerProfile.setStage("Call received");
		
			// The slot key is the sequence number as text. This first 'Call received' stage goes
			// into the slot named after PROFILE_CLIENT_INFO_START itself.
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			
			// validateInputFieldsForRetvService accepts any non-null agreementIdVo. Only without
			// it are attachLevel 1 to 3 and a positive CustOUSubsId required. On failure either
			// validator sets the error fields and the block is skipped, so the check after it
			// throws.
			if(validateUserVo(userVO) && validateInputFieldsForRetvService(attachLevel,agreementIdVo,CustOUSubsId)){
				// A null OfferType array is an error, but an empty one passes: the loop does
				// nothing, checkOfferTypeBool stays true, and the call is sent with no offer
				// types.
				if(OfferType != null){
					// Stops at the first offer type outside 1 to 12. validateOfferType has already
					// set SIGERR_0001 and its message, so the check after the block throws with
					// them. For example, types 3, 14, 2 stop at 14.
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
						// The server reads these values by position, so the order user, id, offer
						// types, level, agreement ids, subscriber types, cancelled flag must not
						// change. The primitives are boxed because the list holds objects.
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
							// With agreement ids present, the log id joins every non-null id with
							// '|'. Ids 101, null, 205 give '101|205'. A null element is skipped,
							// and the first flag keeps a separator from being added for it or at
							// the start.
							tranIDtype="AgreementId";
							tranID="";
							boolean first = true;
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
					
							// Without agreement ids, the log id type follows attachLevel. An empty
							// agreement id array bypasses the attachLevel check in validation and
							// lands here, so tranIDtype can stay null when attachLevel is outside
							// 1 to 3.
							if(attachLevel == 1){
								tranIDtype="CustomerId";
							}else if(attachLevel == 2){
								tranIDtype="OUId";
							}else if(attachLevel == 3){
								tranIDtype="SubscriberId";
							}
							// The numeric customer, OU or subscriber id becomes the log id as
							// text, e.g. 4711 becomes '4711'.
							tranID =CustOUSubsId+""; 
						}
						//	end of setting the data for the logger
	
						loggerProfile.setStage("Calling SIG Server");
						// Record the 'Calling SIG Server' stage: the time since 'Call received' is
						// accumulated, the next MDC slot is filled, and startTime restarts so that
						// the closing stage measures the server round trip.
						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime,startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
	
						// Blocking call to the server API named retvServiceDetails with no routing
						// Hashtable. Any SigException it raises goes to the handler below; other
						// exceptions are wrapped as SIGERR_0004.
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvServiceDetails",
								lParameterList, null);
						// Saved in the field so getInstanceId can report it after the call
						// returns.
						instanceId = bizResult.getInstanceId();
	
						// The payload is an object array with one AgreementOffersVo per element.
						// Each element is cast individually into a typed array of the same length.
						Object []objRet = (Object []) bizResult.getObject();
				
						if(objRet != null && objRet.length>0){
							lAgreementOffersVo = new AgreementOffersVo[objRet.length];
							for(int i=0;i<objRet.length;i++){
								lAgreementOffersVo[i] = (AgreementOffersVo) objRet[i];
							}
						
						}				
					}
				}else{
					// Only the null-array failure is recorded here; every other failure on this
					// path was recorded by the validator that detected it.
					mErrorCode = "SIGERR_0000";
					pFieldName = "Offertype[] cannot be null";
				}
			}
	
			// Every failing check on this path sets both fields together, so one test covers them
			// all. On success both are still null and nothing is thrown.
			if(mErrorCode != null &&
				pFieldName != null){
					throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode , pFieldName),
							mErrorCode);
			}

		}catch(SigException sigException){
			// closingLog records the 'Returning To Caller' stage and flushes all profiling slots
			// before the error is logged and rethrown, so failed calls are profiled too.
			closingLog();
			// Take the instance id carried by the exception, so that the log entry and
			// getInstanceId refer to the failing call.
			instanceId = sigException.getInstanceId();
			// userVO may itself be what failed validation, so its name and channel are read only
			// when it is non-null.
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
			// Any other exception, such as a failed cast of the server payload, is logged and
			// rethrown as SIGERR_0004 carrying only its message; the new SigException does not
			// keep the original stack trace.
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info
			(instanceId,"retvServiceDetails",tranID,tranIDtype,"SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", exception.getMessage()),userVO.getUsername(), userVO.getChannelId());
			// The description text comes from ErrorCode for SIGERR_0004, filled with the
			// underlying exception's message.
			throw new SigException(ErrorCode.getInstance().getDescription(
				"SIGERR_0004", exception.getMessage()),
				"SIGERR_0004");
		}
		// Normal exit: flush profiling and write a success entry with code 00000 before returning.
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info
		(instanceId,"retvServiceDetails",tranID,tranIDtype,"00000","SUCCESS",userVO.getUsername(), userVO.getChannelId());
	
		// Null when the server returned no objects.
		return lAgreementOffersVo;
	
	}
	
	/* This method is used for  Input validation of retrieve service */
	private boolean validateInputFieldsForRetvService(int attachLevel,AgreementIdVo [] agreementIdVo,
			int CustOUSub) {
		
		// Agreement ids take priority: any non-null array, even an empty one, is accepted without
		// looking at attachLevel or CustOUSub.
		if(agreementIdVo != null){
			return true;
		}
	
		// Without agreement ids, attachLevel says what kind of id CustOUSub is and must be 1, 2 or
		// 3. For example, attachLevel 0 fails here with SIGERR_0000 whatever CustOUSub holds.
		if(attachLevel != 1 && attachLevel !=
			2 && attachLevel != 3){
			pFieldName = "attachLevel must be 1 for Customer 2 for OU 3 for Subscriber.Required when agreementId not provided";
			mErrorCode = "SIGERR_0000";
			return false;
		}
		// Zero and negative ids are rejected, so attachLevel 3 with CustOUSub 0 fails with
		// 'CustOUSubsId must be provided'.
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
		// Forwards every argument unchanged and adds a false waive flag, so the update goes out as
		// task TKUPSERV through the twelve-argument updServiceDetails.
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
	
		// This local shadows the field of the same name, so the rules result of this call is only
		// returned, never stored for getRulesValidationStatusVo.
		RulesValidationStatusVo rulesValidationStatusVo = null;
		mErrorCode = null;
		pFieldName = null;

		// LOGGER
		String tranID 	= null;
		String tranIDtype = null; 
	
		try{

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updServiceDetailsNoOEFD");
			loggerProfile.setStage("Call received");
	
			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		
			startTime = new Timestamp(System.currentTimeMillis());
			// The checks run left to right and stop at the first failure, whose validator leaves
			// the error fields set. Activity and activity date are accepted as they are. The
			// attach level must be 1 to 3, exactly one of MSISDN, EID or CID is needed unless
			// CustOUSubsId is positive, and validateSvcTypeAddOffers requires add or remove offers
			// with SOCs and allowed service types.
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
				
				// Both branches put the same value in the list. The slot is filled either way so
				// that the later parameters keep their positions.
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
	
				// The Hashtable carries routing keys for the task, namely user, channel, optional
				// activity date, offer actions and entity ids, next to the positional parameters.
				Hashtable lHash = new Hashtable();
				//	Populate the Hashtable object
				lHash.put("UserName",userVO.getUsername());
				lHash.put("ChannelId",userVO.getChannelId());
				
				// ActivityDate is added only when present, because Hashtable rejects null values.
				if(activityDate!=null && activityDate.getActivityDate()!=null){
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
			
				// validateSvcTypeAddOffers has already rejected an offer holder whose SrvAgrInfoVo
				// array is null, so the array read here is non-null.
				int iOfferLenforAdd = 0;
				Vector vAddOffArr = new Vector();
				if(Add_AgreementOffersVo != null){
					SrvAgrInfoVo [] lSrvAgrInfoVo=Add_AgreementOffersVo.getSrvAgrInfoVo();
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
				
				// The offer counts are printed to standard output, outside the log4j logging.
				System.out.println("No. of Add Offers = " + iOfferLenforAdd);
				System.out.println("No. of Remove Offers = " + iOfferLenforRemove);
		
				// One entry per offer, adds first and then removes, each written as SOC plus an
				// action suffix. Adding A and B and removing C gives three entries: 'A|ACADD',
				// 'B|ACADD', 'C|ACRMV'.
				int iOffLengthForArr = iOfferLenforAdd + iOfferLenforRemove;
				String[] offersArr = new String [iOffLengthForArr];
				int offerArrCnt = 0;
			
				// Each Vector holds at most one array, so this outer loop runs zero times or once.
				for(int jj = 0; jj<vAddOffArr.size(); jj++)
				{
					SrvAgrInfoVo []  offersArrAdd = (SrvAgrInfoVo [])vAddOffArr.elementAt(jj);
					for (int i = 0; i < offersArrAdd.length; i++) {
						// A null SOC was rejected during validation, but an empty SOC passes
						// validateSvcTypeAddOffers and yields '|ACADD'.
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
	
				// The action array goes under OfferIdAction, listing every SOC with its action for
				// the task.
				lHash.put("OfferIdAction",offersArr);
	
				// A positive CustOUSubsId wins over any MSISDN, EID or CID. The id goes under the
				// key chosen by AttachLevel and the other two level keys get '-1'; level 2 with id
				// 88 gives CustomerId '-1', OUId '88', SubscriberId '-1'. This branch also sets
				// MsisdnId to '-1' and adds no AttachLevel key.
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
					 // The type would stay null for an attach level outside 1 to 3, but
					 // validateAttachLevel has rejected such values before this point.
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
				// Mark the start of the server round trip for the profiler, as every profiling
				// method here does just before invokeAPI.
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
				// Only the first element is read. A null payload leaves the result null, which is
				// logged below as a future request.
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
		// A null result is treated as a request queued for later execution: it is still logged as
		// success, with the id replaced by FUTURE_REQUEST, and null is returned.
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
        // A positive numeric id makes MSISDN, EID and CID optional, and they are then not checked
        // at all.
        if (custOUSubsId > 0) {
            return true;
        }
        // allowAnyOne ends true only when exactly one of the three holders is non-null. No holder,
        // any two, or all three set it false.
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
        if (allowAnyOne) {
            // The single holder given must also carry its value. For example, an EIDVo whose EID
            // is null fails with 'EID of EIDVo'.
            if (msisdn != null && msisdn.getMsisdn() == null) {
                pFieldName = "msisdn of MsisdnVo";
                mErrorCode = "SIGERR_0000";
                return false;
            } else if (eid != null && eid.getEID() == null) {
                pFieldName = "EID of EIDVo";
                mErrorCode = "SIGERR_0000";
                return false;
            } else if (cid != null && cid.getCID() == null) {
                pFieldName = "CID of CIDVo";
                mErrorCode = "SIGERR_0000";
                return false;
            }
            return true;
        } else {
            // Both no holder and more than one holder end with this same message.
            pFieldName = "Error Message : Any one of these (MSISDN/EID/CID) should be passed";
            mErrorCode = "SIGERR_0000";
            return false;
        }
    }

    /**
     * changePricePlan
     * @param userVo UserVo
     * @param subscriberId int
     * @param msisdnVo MsisdnVo
     * @param eidVo EIDVo
     * @param cidVo CIDVo
     * @param addAgreementOffers AgreementOffersVo
     * @param addContracts ContractInfoVo[]
     * @param removeAgreementOffers AgreementOffersVo
     * @param removeContracts ContractInfoVo[]
     * @param waiveFlag boolean
     * @param activity ActivityVo
     * @param activityDate ActivityDateVo
     * @return RulesValidationStatusVo
     * @throws SigException
     */
    private RulesValidationStatusVo changePricePlan(UserVo userVo, int subscriberId, MsisdnVo msisdnVo, EIDVo eidVo,
            CIDVo cidVo, AgreementOffersVo addAgreementOffers, ContractInfoVo[] addContracts,
            AgreementOffersVo removeAgreementOffers, ContractInfoVo[] removeContracts, boolean waiveFlag,
            ActivityVo activity, ActivityDateVo activityDate) throws SigException {
        // Private core of the public changePricePlan overload. The result stays null if the server
        // returns no payload.
        RulesValidationStatusVo result = null;

        String logId = null;
        // Defaults to SUBSCRIBERID so that error log entries written before the identifier is
        // resolved still carry a type.
        String logIdType = "SUBSCRIBERID";
        mErrorCode = null;
        pFieldName = null;

        try {
            // -----------------for performance---------------------
            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("changePricePlan");
            loggerProfile.setStage("Call received");
            MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            // ---------------------------------------------------------

            if (!validateUserVo(userVo) || !validateMultipleResourceIds(msisdnVo, eidVo, cidVo, subscriberId)) {
            } else if (!validateAddAgreementOffers(addAgreementOffers) || !validateRemAgreementOffers(removeAgreementOffers)) {
            } else if (addContracts != null && !validateAddContractInfo(addContracts, true)) {
            } else if (removeContracts != null && !validateRemoveContractInfoVo(removeContracts)) {
            } else {

                ArrayList<Object> lParameterList = new ArrayList<Object>();
                lParameterList.add(userVo);
                lParameterList.add(new Integer(subscriberId));
                lParameterList.add(msisdnVo);
                lParameterList.add(eidVo);
                lParameterList.add(cidVo);
                // The order is fixed for the server: user, id, MSISDN, EID, CID, add offers, add
                // contracts, remove offers, remove contracts, waive flag, activity, activity date.
                lParameterList.add(addAgreementOffers);
                lParameterList.add(addContracts);
                lParameterList.add(removeAgreementOffers);
                lParameterList.add(removeContracts);
                lParameterList.add(new Boolean(waiveFlag));
                lParameterList.add(activity);
                lParameterList.add(activityDate);

                Hashtable<String, Object> lHash = new Hashtable<String, Object>();
                lHash.put("UserName", userVo.getUsername());
                lHash.put("ChannelId", userVo.getChannelId());

                    if (activityDate != null && activityDate.getActivityDate() != null) {
                     lHash.put("ActivityDate", activityDate.getActivityDate());
                    }

                // validateAddAgreementOffers has required non-null add offers with at least one
                // price plan, so this branch always runs; remove offers are optional.
                int addOfferCount = 0;
                Vector vAddOffers = new Vector();
                if (addAgreementOffers != null) {
                    SrvAgrInfoVo[] addSrvAgrInfo = addAgreementOffers.getSrvAgrInfoVo();
                    addOfferCount = addSrvAgrInfo.length;
                    vAddOffers.add(addSrvAgrInfo);
                }
                int removeOfferCount = 0;
                Vector vRemoveOffers = new Vector();
                if (removeAgreementOffers != null) {
                    SrvAgrInfoVo[] removeSrvAgrInfo = removeAgreementOffers.getSrvAgrInfoVo();
                    removeOfferCount = removeSrvAgrInfo.length;
                    vRemoveOffers.add(removeSrvAgrInfo);
                }

                System.out.println("No. of Add Offers = " + addOfferCount);
                System.out.println("No. of Remove Offers = " + removeOfferCount);

                // Offer actions follow the same 'SOC|ACADD' and 'SOC|ACRMV' layout as
                // updServiceDetails. One added price plan P1 and one removed offer X1 give
                // 'P1|ACADD' and 'X1|ACRMV'.
                int totalOfferCount = addOfferCount + removeOfferCount;
                String offers[] = new String[totalOfferCount];

                int arrOfferCount = 0;
                for (int j = 0; j < vAddOffers.size(); j++) {
                    SrvAgrInfoVo[] addOffersArr = (SrvAgrInfoVo[]) vAddOffers.elementAt(j);

                    for (int i = 0; i < addOffersArr.length; i++) {
                        offers[arrOfferCount] = addOffersArr[i].getSoc() + "|" + "ACADD";
                        ++arrOfferCount;
                    }
                }
                for (int j = 0; j < vRemoveOffers.size(); j++) {
                    SrvAgrInfoVo[] removeOffersArr = (SrvAgrInfoVo[]) vRemoveOffers.elementAt(j);
                    for (int i = 0; i < removeOffersArr.length; i++) {
                        offers[arrOfferCount] = removeOffersArr[i].getSoc() + "|" + "ACRMV";
                        ++arrOfferCount;
                    }
                }

                lHash.put("OfferIdAction", offers);

                // The subscriber id wins. Otherwise EID, then CID, is used if its holder is
                // present, and MSISDN is the remaining case. Whichever is chosen, its value goes
                // under SubscriberId and also becomes the log id.
                if (subscriberId > 0) {
                    lHash.put("MsisdnId", "-1");
                    lHash.put("SubscriberId", new StringBuffer().append(subscriberId).toString());
                    logId = new StringBuffer().append(subscriberId).toString();
                    logIdType = "SUBSCRIBERID";
                } else if (eidVo != null) {
                    // The EID holder is chosen on being non-null alone; validation has already
                    // checked that its EID is set.
                    lHash.put("SubscriberId", new StringBuffer().append(eidVo.getEID()).toString());
                    lHash.put("EID", "-1");
                    logId = eidVo.getEID();
                    logIdType = "EID";
                } else if (cidVo != null) {
                    lHash.put("SubscriberId", new StringBuffer().append(cidVo.getCID()).toString());
                    lHash.put("CID", "-1");
                    logId = cidVo.getCID();
                    logIdType = "CID";
                } else {
                    // Only MSISDN can be left here, because validation required exactly one holder
                    // when the id is not positive.
                    lHash.put("SubscriberId", new StringBuffer().append(msisdnVo.getMsisdn()).toString());
                    logId = msisdnVo.getMsisdn();
                    logIdType = "MSISDNID";
                }

                loggerProfile.setStage("Calling SIG Server");
                endTime = new Timestamp(System.currentTimeMillis());
                loggerProfile.setSIGCumlativeTime(endTime, startTime);
                ++profileClientInfoSeq;
                MDC.put(String.valueOf(profileClientInfoSeq), loggerProfile.toPeformaceLog(loggerProfile));
                startTime = new Timestamp(System.currentTimeMillis());

                // Task TKCHGBPM. When asked to cancel future tasks, the public overload first
                // searches for tasks under this same name.
                SigReturnVo bizResult  = SIGServerClient.getInstance().invokeAPI("TKCHGBPM", lParameterList, lHash);
                instanceId = bizResult.getInstanceId();
                Object[] lResult = bizResult.getObject();
                if (lResult != null) {
                    // The first element is the rules outcome; a null payload returns null.
                    result = (RulesValidationStatusVo) lResult[0];
                }

            }

            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance()
                        .getDescription(mErrorCode, pFieldName), mErrorCode);
            }
        } catch (SigException e) {
            // -----------------for performance---------------------
            closingLog();
            // ---------------------------------------------------------
            instanceId = e.getInstanceId();

            // The four branches choose which optional values are logged. When msisdnVo is null but
            // userVo is present, the id slot is logged as null even if logId was set.
            if ((userVo == null) && (msisdnVo == null)) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 null,
                                 null);
            } else if (userVo == null) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(), null, null);
            } else if (msisdnVo == null) {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", null, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 userVo.getUsername(),
                                 userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServicedetailFacade")
                           .info(instanceId, "changePricePlan", logId, logIdType,
                                 e.getErrCode(),
                                 e.getMsg(),
                                 userVo.getUsername(),
                                 userVo.getChannelId());
            }

            throw e;
        } catch (Exception e) {
            // -----------------for performance---------------------
            closingLog();
            // ---------------------------------------------------------

            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
                    "changePricePlan", logId, logIdType, "SIGERR_0004",
                    ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                    userVo.getUsername(),
                    userVo.getChannelId());

            // Rewrapped as SIGERR_0004; the original exception is visible only through its
            // message.
            throw new SigException(ErrorCode.getInstance()
                        .getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }

        // ----------------for performance---------------
        closingLog();
        // --------------------------------------------------------------

        LogManager.getInstance("SubscriberServicedetailFacade")
                .info(instanceId, "changePricePlan", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

        return result;
    }

    /**
     * validateAddAgreementOffers
     * @param addAgreementOffers AgreementOffersVo
     * @return boolean
     */
    private boolean validateAddAgreementOffers(AgreementOffersVo addAgreementOffers) throws SigException {
        // Add offers are mandatory for a price plan change. They need a non-null SrvAgrInfoVo
        // array and at least one offer of service type 'P'.
        if (addAgreementOffers != null) {
            if (addAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0000";
                pFieldName = "SrvAgrInfoVo of addAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] addOffers = addAgreementOffers.getSrvAgrInfoVo();

            boolean havePricePlan = false;
            for (int i = 0; i < addOffers.length; i++) {
                // Null and empty SOCs are both rejected here with SIGERR_0010, unlike
                // validateSvcTypeAddOffers, which rejects only null.
                if (addOffers[i].getSoc() == null || "".equals(addOffers[i].getSoc())) {
                    // Throw exception soc is mandatory
                    // Throw exception soc of SrvAgrInfoVo of addAgreementOffers
                    // is invalid
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of addAgreementOffers";
                    return false;
                }

                // Accepts D, L, M, P, R, S, T, U, V or 0. The failing type is reported as its
                // numeric byte value, so service type 'X' yields the field text '88'.
                if (!validateOfferTypeForchangePricePlan(addOffers[i].getServiceType())) {
                    // Throw exception ServiceType out of range.
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(addOffers[i].getServiceType());
                    return false;
                }

                // havePricePlan records whether any offer is 'P'. An empty array therefore fails
                // with 'addAgreementOffers need input PricePlan.'
                if (addOffers[i].getServiceType() == 'P') {
                    havePricePlan = true;
                }
            }

            if (!havePricePlan) {
                // Throw exception addAgreementOffers need input Price plan.
                mErrorCode = "SIGERR_0000";
                pFieldName = "addAgreementOffers need input PricePlan.";
                return false;
            }
        } else {
            // Throw exception addAgreementOffers is mandatory
            mErrorCode = "SIGERR_0000";
            pFieldName = "addAgreementOffers is null.";
            return false;
        }

        return true;
    }

    /**
     * validateRemAgreementOffers
     * @param removeAgreementOffers AgreementOffersVo
     * @return boolean
     */
    private boolean validateRemAgreementOffers(AgreementOffersVo removeAgreementOffers) throws SigException {
        // Remove offers are optional and null returns true. When present, each offer needs a
        // non-empty SOC and a service type allowed for a price plan change.
        if (removeAgreementOffers != null) {
            if (removeAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0000";
                pFieldName = "SrvAgrInfoVo of removeAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] remOffers = removeAgreementOffers.getSrvAgrInfoVo();

            for (int i = 0; i < remOffers.length; i++) {
                if (remOffers[i].getSoc() == null || "".equals(remOffers[i].getSoc())) {
                    // Throw exception soc is mandatory
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of removeAgreementOffers";
                    return false;
                }

                if (!validateOfferTypeForchangePricePlan(remOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(remOffers[i].getServiceType());
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    private boolean validateSvcTypeAddOffers(int attachLevel,
                                             AgreementOffersVo addAgreementOffers,
                                             AgreementOffersVo removeAgreementOffers,
                                             SubscriberTypeVo subscriberTypeVo) throws SigException {
        // At least one of add and remove must be given. Both null fail before anything else is
        // checked.
        if (addAgreementOffers == null && removeAgreementOffers == null) {
            // Throw exception addAgreementOffers or removeAgreementOffers is
            // mandatory
            mErrorCode = "SIGERR_0000";
            pFieldName = "addAgreementOffers or removeAgreementOffers";
            return false;
        }

        // For both lists only a null SOC is rejected, and service types must pass
        // validateOfferServiceType, which excludes 'P'. A price plan offer therefore cannot be
        // added or removed through this path.
        if (addAgreementOffers != null) {
            if (addAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0010";
                pFieldName = "SrvAgrInfoVo of addAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] addOffers = addAgreementOffers.getSrvAgrInfoVo();

            for (int i = 0; i < addOffers.length; i++) {
                if (addOffers[i].getSoc() == null) {
                    // Throw exception soc is mandatory
                    // Throw exception soc of SrvAgrInfoVo of addAgreementOffers
                    // is invalid
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of addAgreementOffers";
                    return false;
                }

                if (!validateOfferServiceType(addOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(addOffers[i].getServiceType());
                    return false;
                }
            }
        }

        if (removeAgreementOffers != null) {
            if (removeAgreementOffers.getSrvAgrInfoVo() == null) {
                // Throw exception SrvAgrInfoVo is mandatory
                mErrorCode = "SIGERR_0010";
                pFieldName = "SrvAgrInfoVo of removeAgreementOffers";
                return false;
            }
            SrvAgrInfoVo[] removeOffers = removeAgreementOffers
                                          .getSrvAgrInfoVo();

            for (int i = 0; i < removeOffers.length; i++) {
                if (removeOffers[i].getSoc() == null) {
                    // Throw exception soc is mandatory
                    mErrorCode = "SIGERR_0010";
                    pFieldName = "soc of SrvAgrInfoVo of removeAgreementOffers";
                    return false;
                }

                if (!validateOfferServiceType(removeOffers[i].getServiceType())) {
                    // Throw exception ServiceType is error
                    mErrorCode = "SIGERR_0015";
                    pFieldName = Byte.toString(removeOffers[i].getServiceType());
                    return false;
                }
            }
        }

        // Agreement id consistency is checked only at customer or OU level (1 or 2) and only when
        // both lists are given. In every other case the offer checks above decide.
        if (attachLevel == 1 || attachLevel == 2) {
            if (removeAgreementOffers != null && addAgreementOffers != null) {
                AgreementIdVo addAgreementIdVo = addAgreementOffers
                                                 .getAgreementIdVo();
                AgreementIdVo remAgreementIdVo = removeAgreementOffers
                                                 .getAgreementIdVo();
                // With no agreement ids at all, a subscriber type with a non-null value is
                // required; otherwise SIGERR_0000 names subscriberTypeVo.
                if (addAgreementIdVo == null && remAgreementIdVo == null) {
                    if (subscriberTypeVo == null
                        || subscriberTypeVo.getSubscriberType() == null) {
                        // Throw exception subscriberTypeVo is mandatory
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "subscriberTypeVo";
                        return false;
                    } else {
                        return true;
                    }
                } else if (addAgreementIdVo != null && remAgreementIdVo != null) {
                    // Both lists must target the same agreement. Different ids, or one list with
                    // an id and the other without, give SIGERR_0014 with an empty field name.
                    if (addAgreementIdVo.getAgreementId() != remAgreementIdVo
                        .getAgreementId()) {
                        // Throw exception addAgreementId must be equal to
                        // removeAgreementId
                        mErrorCode = "SIGERR_0014";
                        pFieldName = "";
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    // Throw exception addAgreementId must be equal to
                    // removeAgreementId
                    mErrorCode = "SIGERR_0014";
                    pFieldName = "";
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * validateDateFormat
     * @param strDate String
     * @return boolean
     */
    private boolean validateDateFormat(String strDate) {
        // Strict check of yyyy/MM/dd text. Lenient parsing is off, so out-of-range parts such as
        // month 13 make parse throw.
        try {
            String dateFormat = "yyyy/MM/dd";
            SimpleDateFormat sdfInput = new SimpleDateFormat(dateFormat);
            sdfInput.setLenient(false);
            if (strDate != null) {
                // parse reads from the start and ignores trailing text, and a one-digit month or
                // day still parses. The position and length checks after it catch those forms,
                // e.g. a valid date followed by extra characters fails the length test.
                sdfInput.parse(strDate);
                // Reject strings whose separators or length do not match yyyy/MM/dd
                if (strDate.charAt(4) != '/') {
                    return false;
                }
                if (strDate.charAt(7) != '/') {
                    return false;
                }
                if (strDate.length() != 10) {
                    return false;
                }
                return true;
            } else {
                // A null string is reported as valid.
                return true;
            }
        }
        // If input date string is not in Date format,
        // java.text.ParseException will be thrown.
        catch (ParseException pe) {
            // Unparsable text ends here as invalid instead of propagating the exception.
            return false;
        }
    }

    /**
     * validateOfferServiceType
     * @param serviceType byte
     * @return boolean
     */
    private boolean validateOfferServiceType(byte serviceType) {
        // Allowed service types for updating services: D, L, M, R, S, T, U, V, or 0 for an unset
        // byte. 'P' is not in the list.
        if (serviceType == 'D' ||
            serviceType == 'L' ||
            serviceType == 'M' ||
            serviceType == 'R' ||
            serviceType == 'S' ||
            serviceType == 'T' ||
            serviceType == 'U' ||
            serviceType == 'V' ||
            serviceType == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same set as validateOfferServiceType plus 'P', used when changing price plans, where price
     * plan offers are expected.
     */
    private boolean validateOfferTypeForchangePricePlan(byte serviceType) {
        if (serviceType == 'D' ||
            serviceType == 'L' ||
            serviceType == 'M' ||
            serviceType == 'P' ||
            serviceType == 'R' ||
            serviceType == 'S' ||
            serviceType == 'T' ||
            serviceType == 'U' ||
            serviceType == 'V' ||
            serviceType == 0) {
            return true;
        } else {
            return false;
        }
    }

    // Checks that every offer's service type matches offerType (12 matches any type)
    private boolean matchOfferTypeInAgreementOffers(int offerType,
            AgreementOffersVo[] agreementOffersArr) {
        // flag starts true, so a null or empty array matches. The first failing element returns
        // false with the error fields set by the inner check.
        boolean flag = true;

        if (agreementOffersArr != null) {
            for (int i = 0; i < agreementOffersArr.length; i++) {
                flag = matchOfferTypeInSrvAgrInfoVo(offerType,
                        agreementOffersArr[i].getSrvAgrInfoVo());
                if (!flag) {
                    return flag;
                }
            }
        }
        return flag;
    }

    // Maps each service type to its offer type and compares it with offerType (12 matches any type)
    private boolean matchOfferTypeInSrvAgrInfoVo(int offerType,
            SrvAgrInfoVo[] srvAgrInfoArr) {
        // Each service type letter maps to an offer type number: P 1, R 2, L 3, T 4, D 5, V 6, S
        // 7, M 8, U 9. Any other value, including 0, maps to -1.
        boolean flag = true;
        byte byteOfferType;
        int intOfferType;
        if (srvAgrInfoArr != null) {
            for (int i = 0; i < srvAgrInfoArr.length; i++) {
                byteOfferType = srvAgrInfoArr[i].getServiceType();
                switch (byteOfferType) {
                case 'D':
                    intOfferType = 5;
                    break;
                case 'L':
                    intOfferType = 3;
                    break;
                case 'M':
                    intOfferType = 8;
                    break;
                case 'P':
                    intOfferType = 1;
                    break;
                case 'R':
                    intOfferType = 2;
                    break;
                case 'S':
                    intOfferType = 7;
                    break;
                case 'T':
                    intOfferType = 4;
                    break;
                case 'U':
                    intOfferType = 9;
                    break;
                case 'V':
                    intOfferType = 6;
                    break;
                default:
                    intOfferType = -1;
                    break;
                }
                // An unmapped type fails even when offerType is 12, because this test comes before
                // the wildcard. For example, a service type of 0 at index 2 gives 'ServiceType of
                // SrvAgrInfoVo[2]'.
                if (intOfferType == -1) {
                    // Throw Exception. {Invalid Service Type
                    // in SrvAgrInfoVo[$i]
                    mErrorCode = "SIGERR_0001";
                    pFieldName = new StringBuffer("ServiceType of SrvAgrInfoVo[")
                                   .append(i)
                                   .append("]")
                                   .toString();
                    flag = false;
                    return flag;
                } else if (offerType == 12) {
                    flag = true;
                } else if (offerType != intOfferType) {
                    // Throw Exception. ServiceType in SrvAgrInfoVo[$i] is
                    // mismathing with offerType = $n
                    mErrorCode = "SIGERR_0001";
                    pFieldName = new StringBuffer("ServiceType of SrvAgrInfoVo[")
                                   .append(i)
                                   .append("] is mismathing with offerType = ")
                                   .append(offerType)
                                   .toString();
                    flag = false;
                    return flag;
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }

	/**
	 * This API returns service agreement history list information of the
	 * subscriber based on the subscriberId parameter.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param subscriberIdVo
	 *            Input parameter, based on this parameter service history
	 *            details returned.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return SrvAgrHistoryInfoVo[] object as return value
	 * 
	 */
	public SrvAgrHistoryInfoVo[] retvServiceHistory(UserVo pUserVo,
			SubscriberIdVo subscriberIdVo) throws SigException {

		// Null unless the server returns at least one history entry.
		SrvAgrHistoryInfoVo[] result = (SrvAgrHistoryInfoVo[]) null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			// Starts a fresh profile for this call with the same steps every profiling method
			// uses.
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvServiceHistory");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				// Validate pSubscriberIdVo
				if (subscriberIdVo != null) {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(subscriberIdVo);
					
					// Second stage: the time spent validating and packing is accumulated before
					// the server call.
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("retvServiceHistory", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					Object[] objRet = lResult;
					// Each object is cast into a typed array; an empty or null payload leaves the
					// result null.
					if (objRet != null && objRet.length > 0) {
						result = new SrvAgrHistoryInfoVo[objRet.length];

						for (int i = 0; i < objRet.length; i++) {
							result[i] = (SrvAgrHistoryInfoVo) objRet[i];
						}
					}

				} else {
					pFieldName = "SubscriberIdVo";
					mErrorCode = "SIGERR_0000";
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			// The entry includes the subscriber id and the user details only when those arguments
			// exist, which gives four branches.
			if (pUserVo == null && subscriberIdVo == null) {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory", null,
						"SUBSCRIBER ID", se.getErrCode(), se.getMsg(), null,
						null);
			} else if (pUserVo == null) {
				// Without a user, the subscriber id is logged but user name and channel are null.
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory",
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", se.getErrCode(),
						se.getMsg(), null, null);
			} else if (subscriberIdVo == null) {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory", null,
						"SUBSCRIBER ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			} else {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(
						instanceId, "retvServiceHistory",
						(new Integer(subscriberIdVo.getSubscriberId()))
								.toString(), "SUBSCRIBER ID", se.getErrCode(),
						se.getMsg(), pUserVo.getUsername(), pUserVo
								.getChannelId());
			}
			throw se;
		} catch (Exception ex) {
			closingLog();

			// Unexpected exceptions are logged with the subscriber id and user details and
			// rethrown as SIGERR_0004.
			LogManager.getInstance("SubscriberServiceDetailFacade").info(
					instanceId, "retvServiceHistory",
					(new Integer(subscriberIdVo.getSubscriberId())).toString(),
					"SUBSCRIBER ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}

		closingLog();
		// The success entry uses the subscriber id as log id, typed 'SUBSCRIBER ID'.
		LogManager.getInstance("SubscriberServiceDetailFacade").info(
				instanceId,
				"retvServiceHistory",
				(new Integer(subscriberIdVo.getSubscriberId())).toString(),
				"SUBSCRIBER ID", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;
	}

	/**
	 * This API returns the rate plan agreement information of the subscriber
	 * based on the value set on the msisdnVo attribute.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param msisdnVo
	 *            Input parameter, based on this parameter rate plan details
	 *            returned.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return SrvAgrInfoVo object as return value
	 * 
	 */
	public SrvAgrInfoVo retvRatePlan(UserVo pUserVo, MsisdnVo msisdnVo) throws SigException {
		// The rate plan is a single SrvAgrInfoVo taken from the first payload element.
		SrvAgrInfoVo result = null;

		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvRatePlan");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			

			// Validate pUserVo and msisdnVo
			if (validateUserVo(pUserVo) && validateMsisdnVo(msisdnVo)) {

				Object[] lResult;

				// Setting parameters to send
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				lParameterList.add(msisdnVo);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				

				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("retvRatePlan", lParameterList, null);
				instanceId = bizResult.getInstanceId();
				lResult = bizResult.getObject();
				// Assumes a non-empty payload. If the server returns none, the resulting runtime
				// exception reaches the generic handler and is reported as SIGERR_0004.
				result = (SrvAgrInfoVo) lResult[0];

			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			// The log id is the MSISDN when the holder exists, typed 'MSISDN ID'.
			if (pUserVo == null && msisdnVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", null, "MSISDN ID",
						se.getErrCode(), se.getMsg(), null, null);
			} else if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
						"MSISDN ID", se.getErrCode(), se.getMsg(), null, null);
			} else if (msisdnVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", null, "MSISDN ID",
						se.getErrCode(), se.getMsg(), pUserVo.getUsername(),
						pUserVo.getChannelId());
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
						"MSISDN ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}
			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvRatePlan", msisdnVo.getMsisdn(),
					"MSISDN ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");

		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "retvRatePlan", msisdnVo.getMsisdn(), "MSISDN ID",
				"00000", "SUCCESS", pUserVo.getUsername(),
				pUserVo.getChannelId());

		return result;
	}
	
	
	/**
	 * This method validates the set of offers that will be added based on a set of offers that have to be removed.
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param msisdnVo
	 *            Input parameter, based on this parameter offer that needs to be validated. If given, its msisdn must be set.
	 * @param addOfferVo
	 *            Input parameter, based on this parameter offer that needs to be added for a subscriber
	 * @param removeOfferVo
	 *            Input parameter, based on this parameter offer that needs to be removed for a subscriber
	 * 
	 * @return RulesValidationStatusVo object as return value.
	 * 
	 */
	public RulesValidationStatusVo validateServiceDetails(UserVo pUserVo, MsisdnVo msisdnVo, SrvAgrInfoVo[] addOfferVo,
			SrvAgrInfoVo[] removeOfferVo) throws SigException {
		
		// A single rules result is taken from the first payload element.
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logIdVal = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("validateServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			// The log id is captured before validation, so failed calls are still logged with the
			// MSISDN when one was given.
			if(msisdnVo != null){
				logIdVal = msisdnVo.getMsisdn();
			}

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				
				//1. msisdnVo can be null
				//2. but if msisdnVo is not null, then msisdn must be set
				//3. addOfferVo and removeOfferVo are optional. Either one is fine.
				if(msisdnVo != null && msisdnVo.getMsisdn() == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "msisdnVo.Msisdn";
				} else if(addOfferVo == null && removeOfferVo == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "addOfferVo or removeOfferVo";
				} else {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(msisdnVo);
					lParameterList.add(addOfferVo);
					lParameterList.add(removeOfferVo);
					// The fifth slot is sent as null. validateOUServiceDetails fills the same
					// layout with an OrgUnitIdVo in the second slot.
					lParameterList.add(null);
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("validateServiceDetails", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					// Assumes the server returns at least one object, as retvRatePlan does.
					result = (RulesValidationStatusVo) lResult[0];
					
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"MSISDN ID", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails",logIdVal,
						"MSISDN ID", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateServiceDetails", logIdVal,
					"MSISDN ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateServiceDetails", logIdVal,
				"MSISDN ID", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;

	}


	/**
	 * This method validates the set of offers that will be added based on a set
	 * of offers that have to be removed. This method verifies the offers at org
	 * unit level based on the input offers chosen
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param orgUnitIdVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be validated. This is mandatory input parameter.
	 * @param addOfferVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be added for a subscriber
	 * @param removeOfferVo
	 *            Input parameter, based on this parameter offer that needs to
	 *            be removed for a subscriber
	 * 
	 * @return RulesValidationStatusVo object as return value.
	 * 
	 */

	public RulesValidationStatusVo validateOUServiceDetails(UserVo pUserVo, OrgUnitIdVo orgUnitIdVo,
			SrvAgrInfoVo[] addOfferVo, SrvAgrInfoVo[] removeOfferVo) throws SigException {
		// Org-unit variant of validateServiceDetails. It sends the same server API name, with the
		// OrgUnitIdVo in the second slot.
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logIdVal = null;

		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			// Profile and log entries are written under 'validateServiceDetails', so these calls
			// differ from MSISDN calls only by the 'OrgUnitId' id type in LogManager.
			loggerProfile.setSIGAPIName("validateServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());
			if(orgUnitIdVo != null){
				// The org unit id becomes log text before validation, so failed calls still carry
				// it.
				logIdVal = String.valueOf(orgUnitIdVo.getOrgUnitId());
			}

			// Validate pUserVo
			if (validateUserVo(pUserVo)) {
				// Unlike the MSISDN variant, the org unit holder is mandatory here.
				if (orgUnitIdVo == null) {
					mErrorCode = "SIGERR_0000";
					pFieldName = "orgUnitIdVo";
				} else if(addOfferVo == null && removeOfferVo == null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "addOfferVo or removeOfferVo";
				} else {

					Object[] lResult;

					// Setting parameters to send
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(pUserVo);
					lParameterList.add(orgUnitIdVo);
					lParameterList.add(addOfferVo);
					lParameterList.add(removeOfferVo);
					lParameterList.add(null);
					
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("validateServiceDetails", lParameterList,
									null);
					instanceId = bizResult.getInstanceId();
					lResult = bizResult.getObject();
					result = (RulesValidationStatusVo) lResult[0];

				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"OrgUnitId", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateServiceDetails", logIdVal,
						"OrgUnitId", se.getErrCode(), se.getMsg(),
						pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateServiceDetails", logIdVal,
					"OrgUnitId", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");
		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateServiceDetails", logIdVal,
				"OrgUnitId", "00000", "SUCCESS",
				pUserVo.getUsername(), pUserVo.getChannelId());

		return result;

	}
	
	
	/**
	 * This function retrieves the mandatory/default offers based on the inputs
	 * (pricePlan, promtionId, vas).
	 * 
	 * @param pUserVo
	 *            Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param pricePlan
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * @param promtionId
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * @param vas
	 *            Input parameter, based on this parameter default offers list
	 *            returned.
	 * 
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return DefaultOfferListVo[] object as return value
	 * 
	 */
	public DefaultOfferListVo[] retvDefaultOffers(UserVo pUserVo, String pricePlan, String[] promtionId, String[] vas)
			throws SigException {

		// This method records no profiling stages and never calls closingLog.
		DefaultOfferListVo[] result = (DefaultOfferListVo[]) null;
		mErrorCode = null;
		pFieldName = null;
		ArrayList mParameters = null;
		SigReturnVo mSigReturnVo = null;
		try {
			// On validation failure the exception is thrown at once, using the fields
			// validateUserVo has set.
			if (validateUserVo(pUserVo)) {
				mParameters = new ArrayList();
				mParameters.add(pUserVo);
				mParameters.add(pricePlan);
				mParameters.add(promtionId);
				mParameters.add(vas);
				// pricePlan, promtionId and vas are forwarded without checks, and null values are
				// passed through.
				mSigReturnVo = SIGServerClient.getInstance().invokeAPI("retvDefaultOffers", mParameters, null);
				// Assumes the payload's runtime array type is DefaultOfferListVo[]; any other type
				// fails the cast and is reported as SIGERR_0004. instanceId is not updated on
				// success.
				result = (DefaultOfferListVo[]) mSigReturnVo.getObject();

			} else
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);

		} // end of try block
		catch (SigException pSigException) {
			instanceId = pSigException.getInstanceId();
			if (pUserVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", null,
						null, pSigException.getErrCode(), pSigException.getMsg(), null, null);
			} else {
				// With a user present, the id and id type are logged as the text 'null', not as
				// null values.
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", "null",
						"null", pSigException.getErrCode(), pSigException.getMsg(), pUserVo.getUsername(),
						pUserVo.getChannelId());
			}

			throw pSigException;
		}

		catch (Exception pException) {

			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvDefaultOffers", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", pException.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());
			throw new SigException(
					ErrorCode.getInstance().getDescription("SIGERR_0004", pException.getMessage()),
					"SIGERR_0004");

		}

		// Returns the array the server sent, which may be null, and writes no success entry.
		return result;
	}

	/**
	 * This API retrieves Non Recurring Charges based on revenue code.
	 * 
	 * @param pUserVo
	 *            - Input parameter, based on this parameter user channelId and
	 *            userName details validated
	 * @param revenueCode
	 *            - Input parameter having value of code assigned to revenue
	 *            assurance mapping data.
	 * @param dynamicAttributes
	 *            Attribute having quantity used to get the NRC buy price.
	 * @throws SigException
	 *             if validation fails for the parameters or the error happens
	 * @return NRCDetailsVo[] object as return value
	 * 
	 */
	public NRCDetailsVo[] retvNRCList(UserVo pUserVo, String revenueCode, AttributeInfoVo[] dynamicAttributes)
			throws SigException {

		// Null unless the server returns at least one NRC entry.
		NRCDetailsVo[] result = (NRCDetailsVo[]) null;
		mErrorCode = null;
		pFieldName = null;

		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvNRCList");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
			
			startTime = new Timestamp(System.currentTimeMillis());

			// Validate pUserVo and revenueCode
			if (validateUserVo(pUserVo) && validateRevenueCode(revenueCode)) {
				Object[] lResult;
				

				// Setting parameters to send
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(pUserVo);
				lParameterList.add(revenueCode);
				lParameterList.add(dynamicAttributes);
				
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvNRCList", lParameterList, null);

				instanceId = bizResult.getInstanceId();

				lResult = bizResult.getObject();
				Object[] objRet = lResult;
				if (objRet != null && objRet.length > 0) {
					result = new NRCDetailsVo[objRet.length];

					for (int i = 0; i < objRet.length; i++) {
						result[i] = (NRCDetailsVo) objRet[i];

					}
				}
			}
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException se) {
			closingLog();
			instanceId = se.getInstanceId();
			if (pUserVo == null) {
				// The log id is the revenue code as given, typed 'revenueCode'.
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
						"revenueCode", se.getErrCode(), se.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
						"revenueCode", se.getErrCode(), se.getMsg(), pUserVo.getUsername(), pUserVo.getChannelId());
			}

			throw se;
		} catch (Exception ex) {
			closingLog();

			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
					"revenueCode", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),
					pUserVo.getUsername(), pUserVo.getChannelId());

			throw new SigException(
					ErrorCode.getInstance().getDescription("SIGERR_0004", ex.getMessage()),
					"SIGERR_0004");

		}
		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "retvNRCList", revenueCode,
				"revenueCode", "00000", "SUCCESS", pUserVo.getUsername(), pUserVo.getChannelId());
		return result;

	}

    /**
     * Add Friend Family Offer .
     *
     * <p>
     * The OfferId and the DnNumber to be added for Friends and family offer are
     * to be passed in the parameters.
     *
     * @param userVo
     *                contains user information.
     * @param subscriberIdVo
     *                contains SubscriberId.
     * @param addAgreementOffers
     *                contains Agreement OfferId and SubscriberNumber along with
     *                other details.
     * @param activity
     *                contains Activity ID.
     * @param activityDate
     *                contains Activity Date.
     * @return boolean contains status of FnF Offer Addition.
     * @exception com.peltarel.np.sig.common.exception.SigException
     */
    public boolean addFriendFamilyOffer(final UserVo userVo, final SubscriberIdVo subscriberIdVo, final AgreementOffersVo addAgreementOffers, final ActivityVo activity,
            ActivityDateVo activityDate) throws SigException {
        // Boxed so that null can represent a request the server accepted for later execution; the
        // method turns that into true on return.
        Boolean result = null;
        Object[] resultObjects;

        // Clear the error fields left by any earlier call on this instance.
        mErrorCode = null;
        pFieldName = null;
        try {

            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("addFriendFamilyOffer");
            loggerProfile.setStage("Call received");
            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            ArrayList parameterList;
            // The name of the friends-and-family number parameter comes from the client
            // configuration. If it is null or empty, the whole call fails with SIGERR_0109 before
            // any argument is looked at.
            String strFnFParamName = SIGServerClient.getInstance().FNF_SERVICENBR_PARAM;
            if (SIGServerClient.getInstance().FNF_SERVICENBR_PARAM != null && !SIGServerClient.getInstance().FNF_SERVICENBR_PARAM.equals("")) {

                if (validateUserVo(userVo)) {
                    if (subscriberIdVo != null) {
                        if (addAgreementOffers != null && addAgreementOffers.getSrvAgrInfoVo() != null) {
                            // Exactly one offer is allowed; zero or several give SIGERR_0008 for
                            // 'SrvAgrInfoVo[] of AgreementOffersVo'.
                            if (addAgreementOffers.getSrvAgrInfoVo().length == 1) {
                                // validateSoc returns only a boolean, so the 'Soc' field name is
                                // recorded in this method's else branch.
                                if (validateSoc(addAgreementOffers)) {
                                    if (addAgreementOffers.getParameterInfoVo() != null) {
                                        // validateFnFParam needs at least one parameter named
                                        // after the configured parameter name, and each such
                                        // parameter must carry one or more values. It sets its own
                                        // error fields on failure.
                                        if (validateFnFParam(addAgreementOffers.getParameterInfoVo(), strFnFParamName)

                                                && validateActivityVo(activity) && validateActivityDateVo(activityDate)) {

                                            // parameterList<UserVo>
                                            // parameterList<SubscriberIdVo>
                                            // parameterList<AgreementOffersVo>
                                            // parameterList<Activity>
                                            // parameterList<ActivityDateVo>
                                            parameterList = new ArrayList();
                                            parameterList.add(userVo);
                                            parameterList.add(subscriberIdVo);
                                            parameterList.add(addAgreementOffers);
                                            parameterList.add(activity);
                                            // The activity date is replaced by null before it is
                                            // added, so the server receives null in the fifth slot
                                            // whatever the caller passed.
                                            activityDate = null;
                                            parameterList.add(activityDate);

                                            // Hashtable to store OfferId, FnF
                                            // ServiceNbr, ChannelId, Username
                                            // and Subscriber ID.
                                            Hashtable hash = new Hashtable();
                                            hash.put("UserName", userVo.getUsername());
                                            hash.put("ChannelId", userVo.getChannelId());
                                            if (activityDate != null && activityDate.getActivityDate() != null) {
                                            }

                                            // The routing keys are user, channel, subscriber id as
                                            // text, the single offer's SOC under OfferId and the
                                            // number list under ServiceNbr.
                                            hash.put("SubscriberId", subscriberIdVo.getSubscriberId() + "");
                                            SrvAgrInfoVo[] srvAgrInfoVo;
                                            String offers;
                                            srvAgrInfoVo = addAgreementOffers.getSrvAgrInfoVo();
                                            offers = srvAgrInfoVo[0].getSoc();
                                            hash.put("OfferId", offers);

                                            String[] serviceNbr = null;
                                            ParameterInfoVo[] paramInfo = addAgreementOffers.getParameterInfoVo();
                                            // Takes the values of the first parameter whose name
                                            // matches; validateFnFParam has already ensured that
                                            // such a parameter exists with a non-empty value list.
                                            for (int i = 0; i < paramInfo.length; i++) {
                                                if (paramInfo[i].getName() != null && paramInfo[i].getName().equals(strFnFParamName)) {

                                                    serviceNbr = paramInfo[i].getValues();
                                                    break;
                                                }
                                            }
                                            hash.put("ServiceNbr", serviceNbr);
                                            loggerProfile.setStage("Calling SIG Server");
                                            endTime = new Timestamp(System.currentTimeMillis());
                                            loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                            profileClientInfoSeq = profileClientInfoSeq + 1;
                                            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
                                            startTime = new Timestamp(System.currentTimeMillis());

                                            // Task TKADDFAF is sent with the routing Hashtable.
                                            final SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKADDFAF", parameterList, hash);
                                            instanceId = bizResult.getInstanceId();
                                            resultObjects = bizResult.getObject();

                                            // A Boolean payload is the outcome. A
                                            // RulesValidationStatusVo means the rules rejected the
                                            // change: it is kept in the field and SIGERR_0009 is
                                            // thrown. A null payload is treated as a future
                                            // request.
                                            if (resultObjects != null) {
                                                if (resultObjects[0] instanceof Boolean) {
                                                    result = (Boolean) resultObjects[0];

                                                } else if (resultObjects[0] instanceof RulesValidationStatusVo) {
                                                    rulesValidationStatusVo = (RulesValidationStatusVo) resultObjects[0];
                                                    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0009", ""), "SIGERR_0009");
                                                }

                                            } else {
                                                // Set result as null in case of
                                                // Future request
                                                result = null;
                                            }
                                        }

                                    } else {
                                        mErrorCode = "SIGERR_0000";
                                        pFieldName = "ParameterInfoVo[] of AgreementOffersVo";
                                    }
                                } else {
                                    mErrorCode = "SIGERR_0000";
                                    pFieldName = "Soc";
                                }
                            } else {
                                mErrorCode = "SIGERR_0008";
                                pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            }
                        } else {
                            pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            mErrorCode = "SIGERR_0000";
                        }
                    } else {
                        pFieldName = "SubscriberIdvo";
                        mErrorCode = "SIGERR_0000";
                    }
                }
                // Reached after the nested chain; a failed check has set both fields, while a
                // success leaves them null.
                if (mErrorCode != null && pFieldName != null) {
                    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
                }
            } else {
                // Thrown when FNF_SERVICENBR_PARAM is null or empty.
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0109", "FNF_PARAM_NAME"), "SIGERR_0109");
            }
        } catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            // The entry carries the subscriber id and the user details only when those arguments
            // exist.
            if (userVo == null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo == null && subscriberIdVo != null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo != null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            }
            throw e;
        } catch (final Exception e) {
            closingLog();
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();
        // A null result means the task was queued, or the payload held neither a Boolean nor a
        // rules result; it is logged with id FUTURE_REQUEST and reported as true.
        if (result != null) {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return result;
        } else {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "addFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return true;
        }
    }

    /**
     * Remove Friend Family Offer .
     *
     * <p>
     * The OfferId from which the DnNumber is to be removed is to be passed in
     * the parameters.
     *
     * @param userVo
     *                contains user information.
     * @param subscriberIdVo
     *                contains SubscriberId/MSISDN.
     * @param removeAgreementOffersVo
     *                contains OfferId and DnNumber to be removed from Friends
     *                and Family Offer.
     * @param activity
     *                contains Activity ID.
     * @param activityDate
     *                contains Activity Date.
     * @return boolean contains status of FriendFamilyOffer Removeal.
     * @exception com.peltarel.np.sig.common.exception.SigException
     */
    public boolean removeFriendFamilyOffer(final UserVo userVo, final SubscriberIdVo subscriberIdVo, final AgreementOffersVo removeAgreementOffersVo, final ActivityVo activity, ActivityDateVo activityDate)
            throws SigException {

        // Same structure as addFriendFamilyOffer, but without the configuration check and without
        // the parameter list: only the single offer to remove is validated and sent.
        Boolean result = null;
        mErrorCode = null;
        pFieldName = null;
        try {
            ArrayList parameterList;
            Object[] resultObjects;
            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("removeFriendFamilyOffer");
            loggerProfile.setStage("Call received");
            MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            if (validateUserVo(userVo)) {
                if (subscriberIdVo != null) {
                    if (removeAgreementOffersVo != null) {
                        if (removeAgreementOffersVo.getSrvAgrInfoVo() != null) {
                            // Exactly one offer must be named; its SOC goes under OfferId for task
                            // TKRMVFAF.
                            if (removeAgreementOffersVo.getSrvAgrInfoVo().length == 1) {
                                if (validateSoc(removeAgreementOffersVo)) {
                                    if (validateActivityVo(activity) && validateActivityDateVo(activityDate)) {
                                        // ParameterList
                                        // ParameterList<UserVo>
                                        // ParameterList<SubscriberIdVo>
                                        // ParameterList<AgreementOffersVo>
                                        // ParameterList<Activity>
                                        // ParameterList<ActivityDateVo>

                                        parameterList = new ArrayList();
                                        parameterList.add(userVo);
                                        parameterList.add(subscriberIdVo);
                                        parameterList.add(removeAgreementOffersVo);
                                        parameterList.add(activity);
                                        // As in addFriendFamilyOffer, the fifth slot is sent as
                                        // null whatever the caller passed.
                                        activityDate = null;
                                        parameterList.add(activityDate);
                                        Hashtable hash = new Hashtable();
                                        hash.put("UserName", userVo.getUsername());
                                        hash.put("ChannelId", userVo.getChannelId());
                                        if (activityDate != null && activityDate.getActivityDate() != null) {
                                        }

                                        hash.put("SubscriberId", subscriberIdVo.getSubscriberId() + "");
                                        SrvAgrInfoVo[] srvAgrInfoVo;
                                        int offerCount;
                                        String offers;
                                        srvAgrInfoVo = removeAgreementOffersVo.getSrvAgrInfoVo();
                                        offerCount = srvAgrInfoVo.length;
                                        offers = srvAgrInfoVo[0].getSoc();
                                        hash.put("OfferId", offers);
                                        loggerProfile.setStage("Calling SIG Server");
                                        endTime = new Timestamp(System.currentTimeMillis());
                                        loggerProfile.setSIGCumlativeTime(endTime, startTime);
                                        profileClientInfoSeq = profileClientInfoSeq + 1;
                                        MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
                                        startTime = new Timestamp(System.currentTimeMillis());
                                        final SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKRMVFAF", parameterList, hash);
                                        instanceId = bizResult.getInstanceId();
                                        resultObjects = bizResult.getObject();

                                        // A Boolean payload is the outcome. A
                                        // RulesValidationStatusVo is stored in the field and
                                        // turned into SIGERR_0009. A null payload leaves the
                                        // result null and is reported as a queued request.
                                        if (resultObjects != null) {

                                            if (resultObjects[0] instanceof Boolean) {
                                                result = (Boolean) resultObjects[0];

                                            } else if (resultObjects[0] instanceof RulesValidationStatusVo) {
                                                rulesValidationStatusVo = (RulesValidationStatusVo) resultObjects[0];
                                                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0009", ""), "SIGERR_0009");
                                            }
                                        }
                                    }
                                } else {
                                    mErrorCode = "SIGERR_0000";
                                    pFieldName = "Soc";
                                }
                            } else {
                                mErrorCode = "SIGERR_0008";
                                pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                            }
                        } else {
                            mErrorCode = "SIGERR_0000";
                            pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
                        }
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "AgreementOffersVo";
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "SubscriberIdvo";
                }
            }
            if (mErrorCode != null && pFieldName != null) {

                throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
            }
        } catch (SigException e) {
            closingLog();
            instanceId = e.getInstanceId();
            if (userVo == null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo == null && subscriberIdVo != null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);
            } else if (userVo != null && subscriberIdVo == null) {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", null, "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            } else {
                LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(),
                        userVo.getChannelId());
            }
            throw e;
        } catch (final Exception e) {
            closingLog();
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),
                    userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");

        }
        closingLog();
        if (result != null) {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return result;
        } else {
            LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "removeFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
            return true;
        }
    }

	/**
	 * Updates the number list of one friends-and-family offer via task TKUPDFAF. It requires the
	 * configured parameter name, exactly one offer with a SOC, and a parameter list containing
	 * that parameter with values.
	 */
	public boolean updFriendFamilyOffer(UserVo userVo,
			SubscriberIdVo subscriberIdVo,
			AgreementOffersVo addAgreementOffers,
			ActivityVo activity, ActivityDateVo activityDate)
			throws SigException {
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updFriendFamilyOffer");
			loggerProfile.setStage("Call received");
			// Fully qualified reference to the same log4j MDC used elsewhere in the class.
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			String strFnFParamName = SIGServerClient.getInstance().FNF_SERVICENBR_PARAM;
			// validating Friends and Family Parameter is configured
			if(SIGServerClient.getInstance().FNF_SERVICENBR_PARAM!=null && !SIGServerClient.getInstance().FNF_SERVICENBR_PARAM.equals("")){
				if (validateUserVo(userVo)) {
					if (subscriberIdVo != null) {
						if (addAgreementOffers != null && addAgreementOffers.getSrvAgrInfoVo()!=null) {
							// The offer count is checked before the SOC: anything but exactly one
							// offer gives SIGERR_0008.
							if (addAgreementOffers.getSrvAgrInfoVo().length != 1)
							{
								mErrorCode = "SIGERR_0008";
								pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
							}
							else if(addAgreementOffers.getSrvAgrInfoVo()[0].getSoc()!=null) {
								if (addAgreementOffers.getParameterInfoVo() != null){
									if (validateFnFParam(addAgreementOffers.getParameterInfoVo(), strFnFParamName) &&
										validateActivityVo(activity) && validateActivityDateVo(activityDate)) {
	
										ArrayList lParameterList = new ArrayList();
										lParameterList.add(userVo);
										lParameterList
												.add(subscriberIdVo);
										lParameterList
												.add(addAgreementOffers);
										lParameterList.add(activity);
										// the activity date is always passed on as null
										activityDate = null;
										lParameterList.add(activityDate);
	
										Hashtable lHash = new Hashtable();
	
										lHash.put("UserName", userVo.getUsername());
										lHash.put("ChannelId", userVo
												.getChannelId());
										if (activityDate != null && activityDate.getActivityDate() != null) {
										}
										lHash.put("SubscriberId", subscriberIdVo
												.getSubscriberId()+
												"");
										// The single offer's SOC goes under OfferId.
										SrvAgrInfoVo srvAgrInfoVo[] = addAgreementOffers
											.getSrvAgrInfoVo();
										int count = srvAgrInfoVo.length;
										String offers = srvAgrInfoVo[0].getSoc();
										lHash.put("OfferId", offers);
										
										String[] serviceNbr = null;
										ParameterInfoVo paramInfo[] = addAgreementOffers.getParameterInfoVo();
										// The first parameter with the configured name supplies
										// the ServiceNbr list.
										for (int i=0;i<paramInfo.length;i++){
											if (paramInfo[i].getName()!=null && paramInfo[i].getName().equals(strFnFParamName)){
												serviceNbr = paramInfo[i].getValues();
												break;
											}
										}
										lHash.put("ServiceNbr", serviceNbr);

										loggerProfile
												.setStage("Calling SIG Server");
										endTime = new Timestamp(System
												.currentTimeMillis());
										loggerProfile.setSIGCumlativeTime(endTime,
												startTime);
										profileClientInfoSeq++;
										org.apache.log4j.MDC.put(
												""
														+ profileClientInfoSeq,
												loggerProfile
														.toPeformaceLog(loggerProfile));
										startTime = new Timestamp(System
												.currentTimeMillis());
										// Task TKUPDFAF with the routing Hashtable.
										SigReturnVo bizResult = SIGServerClient
												.getInstance().invokeAPI(
														"TKUPDFAF", lParameterList,
														lHash);
										instanceId = bizResult.getInstanceId();
										Object[] lResult = bizResult.getObject();
										// The first payload element is cast straight to Boolean,
										// so a payload of another type surfaces as SIGERR_0004.
										if (lResult != null)
											result = (Boolean) lResult[0];
									}
								}
								else
								{
									pFieldName = "ParameterInfoVo[] of AgreementOffersVo";
									mErrorCode = "SIGERR_0000";
								}
							}else{
								mErrorCode = "SIGERR_0000";
								pFieldName = "Soc";
							}

						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "SrvAgrInfoVo[] of AgreementOffersVo";
						}
					}
					else{
						pFieldName = "SubscriberIdVo";
						mErrorCode = "SIGERR_0000";
					}
				}
				if (mErrorCode != null && pFieldName != null)
					throw new SigException(ErrorCode.getInstance()
							.getDescription(mErrorCode, pFieldName),
							mErrorCode);
			}else{				
				throw new SigException(ErrorCode.getInstance()
						.getDescription("SIGERR_0109", "FNF_PARAM_NAME"),
						"SIGERR_0109");
			}
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null && subscriberIdVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer", null,
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								null, null);
			}
			else if (userVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer",
								(new Integer(subscriberIdVo
										.getSubscriberId())).toString(),
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								null, null);
			}
			else if (subscriberIdVo == null){
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer", null,
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								userVo.getUsername(), userVo
										.getChannelId());				
			}
			else
				LogManager.getInstance("SubscriberServiceDetailFacade")
						.info(instanceId, "updFriendFamilyOffer",
								(new Integer(subscriberIdVo
										.getSubscriberId())).toString(),
								"SUBSCRIBER ID", e.getErrCode(), e.getMsg(),
								userVo.getUsername(), userVo
										.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServiceDetailFacade").info(
					instanceId, "updFriendFamilyOffer",
					(new Integer(subscriberIdVo.getSubscriberId()))
							.toString(), "SUBSCRIBER ID", "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		// A null result is logged as FUTURE_REQUEST and returned as true.
		if (result != null) {
			LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "updFriendFamilyOffer", (new Integer(subscriberIdVo.getSubscriberId())).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
		} else {
			LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "updFriendFamilyOffer", "FUTURE_REQUEST", "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * Looks up valid offers for the given SOCs; relationshipType, offerType and joinActiveOffer
	 * are forwarded unchecked.
	 */
	public ValidOfferListVo[] retvValidOffers(UserVo userVo,
			String[] soc, String[] relationshipType, int[] offerType,
			boolean joinActiveOffer) throws SigException {
		ValidOfferListVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("retvValidOffers");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			if (validateUserVo(userVo)) {
					// Only the SOC array is mandatory; a null array is reported with the field
					// name 'offerId[]'.
					if (soc != null) {
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(soc);
						mParameters.add(relationshipType);
						mParameters.add(offerType);
						// joinActiveOffer is autoboxed to Boolean when added to the list.
						mParameters.add(joinActiveOffer);

						SigReturnVo mSigReturnVo = SIGServerClient
								.getInstance()
								.invokeAPI("retvValidOffers", mParameters, null);
						// The payload's runtime type must be ValidOfferListVo[] for this cast.
						// instanceId is not updated from the result.
						result = (ValidOfferListVo[]) mSigReturnVo
								.getObject();
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "offerId[]";
					}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

			// The success entry is written inside the try, just before returning, so the handlers
			// below also cover the logging.
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvValidOffers", null, null,
					"00000", "SUCCESS", userVo.getUsername(), userVo
							.getChannelId());
			return result;
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvValidOffers", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "retvValidOffers", ("null"), ("null"),
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			throw e;
		} catch (Exception e) {

			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "retvValidOffers", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	/**
	 * Fetches additional information for one offer id through server API getAddlInfoByOffer.
	 */
	public OfferAddlInfoVo[] searchAddlInfoByOffer(UserVo userVo,
			String offerId) throws SigException {
		OfferAddlInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		// startTime is set before the 'Call received' stage and no 'Calling SIG Server' stage is
		// recorded, so the closing stage covers the whole call.
		startTime = new Timestamp(System.currentTimeMillis());
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("searchAddlInfoByOffer");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq,
					loggerProfile.toPeformaceLog(loggerProfile));
			
			
			if (validateUserVo(userVo)) {
				if (offerId != null) {
					ArrayList mParameters = new ArrayList();
					mParameters.add(userVo);
					mParameters.add(offerId);

					SigReturnVo mSigReturnVo = SIGServerClient
							.getInstance().invokeAPI("getAddlInfoByOffer",
									mParameters, null);
					Object resultObject[] = mSigReturnVo.getObject();
					// Each payload element is cast into a typed array of the same length. An empty
					// payload gives an empty array and a null one gives null.
					if (resultObject != null) {
						result = new OfferAddlInfoVo[resultObject.length];
						for (int i = 0; i < result.length; i++)
							result[i] = (OfferAddlInfoVo) resultObject[i];
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "OfferId cannot be null";
				}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "searchAddlInfoByOffer",
					(offerId), "offerId", "00000", "SUCCESS",
					userVo.getUsername(), userVo.getChannelId());
			return result;
		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "searchAddlInfoByOffer",
						(offerId), "offerId", e.getErrCode(),
						e.getMsg(), null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "searchAddlInfoByOffer",
						(offerId), "offerId", e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo
								.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "searchAddlInfoByOffer",
					(offerId), "offerId", "SIGERR_0004",
					ErrorCode.getInstance().getDescription(
							"SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	}

	public OfferEffectiveDateVo[] getOfferEffectiveDate(UserVo userVo,
			int subscriberId,
			OfferEffectiveDateVo[] offerEffDtList) throws SigException {
		// Null unless the server returns at least one entry.
		OfferEffectiveDateVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getOfferEffectiveDate");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());			

			if (validateUserVo(userVo)) {
				// validateOfferEffectiveDate requires a non-null array whose elements are all
				// non-null with non-null offer ids; an empty array passes.
				if (validateOfferEffectiveDate(offerEffDtList)) {
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					// subscriberId is sent as given; it is not checked for being positive.
					lParameterList.add(new Integer(subscriberId));
					lParameterList.add(offerEffDtList);

					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance()
							.invokeAPI("getOfferEffectiveDate",
									lParameterList, null);
					instanceId = bizResult.getInstanceId();
					Object[] objRet = bizResult.getObject();
					if (objRet != null && objRet.length > 0) {
						result = new OfferEffectiveDateVo[objRet.length];
						for (int i = 0; i < objRet.length; i++) {
							result[i] = (OfferEffectiveDateVo) objRet[i];
						}
					}

				}
			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId,
					"getOfferEffectiveDate",
					new Integer(subscriberId).toString(),
					"subscriberId",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
				"getOfferEffectiveDate",
				new Integer(subscriberId).toString(), "subscriberId",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
		return result;
	}

	/**
	 * Overload that sends SrvAgrInfoVo offers and a Date to server API getOfferEffectiveDateIA.
	 * Only the user is validated.
	 */
	public SrvAgrInfoVo[] getOfferEffectiveDate(UserVo userVo,
			int subscriberId, SrvAgrInfoVo[] srvAgrInfo,
			Date activityDate) throws SigException {
		SrvAgrInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("getOfferEffectiveDate");
			loggerProfile.setStage("Call received");
			org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			

			if (validateUserVo(userVo)) {
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(new Integer(subscriberId));
				lParameterList.add(srvAgrInfo);
				lParameterList.add(activityDate);

				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				org.apache.log4j.MDC.put(""+profileClientInfoSeq, loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				SigReturnVo bizResult = SIGServerClient.getInstance()
						.invokeAPI("getOfferEffectiveDateIA",
								lParameterList, null);
				instanceId = bizResult.getInstanceId();
				// The payload is cast as a whole, so its runtime array type must be
				// SrvAgrInfoVo[].
				result = (SrvAgrInfoVo[]) bizResult.getObject();

			}

			if (mErrorCode != null && pFieldName != null)
				throw new SigException(ErrorCode.getInstance()
						.getDescription(mErrorCode, pFieldName),
						mErrorCode);

		} catch (SigException e) {
			closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null)
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						null, null);
			else
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId,
						"getOfferEffectiveDate",
						new Integer(subscriberId).toString(),
						"subscriberId", e.getErrCode(), e.getMsg(),
						userVo.getUsername(), userVo.getChannelId());
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId,
					"getOfferEffectiveDate",
					new Integer(subscriberId).toString(),
					"subscriberId",
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(),
					userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId,
				"getOfferEffectiveDate",
				new Integer(subscriberId).toString(), "subscriberId",
				"00000", "SUCCESS", userVo.getUsername(),
				userVo.getChannelId());
		return result;
	}

	/**
	 * A null element and an element without offer id both report 'offerId of
	 * OfferEffectiveDateVo'; a null array reports 'OfferEffectiveDateVo'.
	 */
	private boolean validateOfferEffectiveDate(OfferEffectiveDateVo[] offerEffectiveDateVo){
		if (offerEffectiveDateVo!=null){
			for (int i=0;i<offerEffectiveDateVo.length;i++){
				if (offerEffectiveDateVo[i]==null){
					mErrorCode = "SIGERR_0000";
					pFieldName = "offerId of OfferEffectiveDateVo";
					return false;
				}
				else{
					if (offerEffectiveDateVo[i].getOfferId()==null){
						mErrorCode = "SIGERR_0000";
						pFieldName = "offerId of OfferEffectiveDateVo";
						return false;
					}
				}
			}	
		}
		else{
			mErrorCode = "SIGERR_0000";
			pFieldName = "OfferEffectiveDateVo";
			return false;
		}

		return true;
	}
	
	/**
	 * Instance id of the last call, as described for the field.
	 */
	public String getInstanceId(){
		return instanceId;
	}

  /**
   * Checks username, password, channel id and user id in that order and names only the first one
   * missing. Every failure uses SIGERR_0000.
   */
  private boolean validateUserVo(UserVo pUserVo) {
  if (pUserVo!=null) {
    if (pUserVo.getUsername()!=null) {
      if (pUserVo.getPassword()!=null) {
        if (pUserVo.getChannelId()!=null) {
          if (pUserVo.getUserId()!=null) {
            return (true);
          }
          else {
            pFieldName="userId of UserVo";
          }
        }
        else {
        pFieldName="channelId of UserVo";
        }
      }
      else {
        pFieldName="password of UserVo";
      }
    }
    else{
      pFieldName="username of UserVo";
    }
  }
  else {
    pFieldName="UserVo";
  }
  mErrorCode="SIGERR_0000";
  return (false);
}

/**
 * Accepts any activity, including null, so it never stops a validation chain.
 */
private boolean validateActivityVo(ActivityVo activity) {
return(true);
}

/**
 * Accepts any activity date, including null, so it never stops a validation chain.
 */
private boolean validateActivityDateVo(ActivityDateVo activityDate) {
return(true);
}

/**
 * Requires a holder with a non-null MSISDN; the field name tells which part was missing.
 */
private boolean validateMsisdnVo(MsisdnVo msisdnVo) {
  if (msisdnVo != null) {
	if (msisdnVo.getMsisdn() != null) {
			return true;
	}else {
		pFieldName="msisdn of MsisdnVo";
	}
  }else {
	pFieldName="MsisdnVo";
  }
  mErrorCode="SIGERR_0000";
  return false;
}

/**
 * Same range as the attachLevel test in validateInputFieldsForRetvService, but reports SIGERR_0001
 * instead of SIGERR_0000.
 */
private boolean validateAttachLevel(int attachLevel) {
  if(attachLevel!=1 &&
     attachLevel!=2 &&
     attachLevel!=3
    ){
     pFieldName="attachLevel must be 1 for Customer 2 for OU 3 for Subscriber";
     mErrorCode="SIGERR_0001";
     return false;
  }else{
    return(true);
  }
}
private boolean validateOfferType(int offerType) {

  // Cases 1 to 12 fall through to a single true; everything else sets SIGERR_0001. The empty
  // statement after case 1 has no effect.
  switch(offerType)
  {
        case 1:;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:return true;
            default: mErrorCode="SIGERR_0001";
         pFieldName="offerType should be  in the range 1 to 12 ";
         return false;
  }

}

/**
 * Requires a holder with a non-null subscriber type, naming the missing part.
 */
private boolean validateSubscriberTypeVo(SubscriberTypeVo subscriberTypeVo){
  if (subscriberTypeVo!=null) {
      if (subscriberTypeVo.getSubscriberType()!=null){
          return true;
      }
      else{
          pFieldName="subscriberType of SubscriberTypeVo";
      }
  }else {
     pFieldName="SubscriberTypeVo" ;
   }
   mErrorCode="SIGERR_0000";
   return false;
}

/**
 * null is accepted. Any other value must equal RC, OC or UC ignoring case, so 'rc' passes and 'RA'
 * fails with SIGERR_0001.
 */
private boolean validateRevenueCode(String revenueCode) {
     if (revenueCode!=null) {
         if (revenueCode.equalsIgnoreCase("RC")) {
             return true;
         }
         else if (revenueCode.equalsIgnoreCase("OC")) {
             return true;
         }
        else if (revenueCode.equalsIgnoreCase("UC")) {
             return true;
         }
         else {
          mErrorCode="SIGERR_0001";
          pFieldName="Invalid RevenueCode,it must be RC/OC/UC";
          return false;
         }
     }
     return true;
}

/**
 * Returns false at the first null SOC without setting the error fields, so callers record 'Soc'
 * themselves. The holder and its array must be non-null when it is called.
 */
private boolean validateSoc(AgreementOffersVo aggOffers) {
  SrvAgrInfoVo[] srvAgrInfo = aggOffers.getSrvAgrInfoVo();

  for(int i=0;i<srvAgrInfo.length;i++){
    if (srvAgrInfo[i].getSoc()==null) {
      System.out.println("Inside failure of validateSoc");
      return false;
    }
  }
  return true;
}

/**
 * Scans every parameter, and each one named strFnFParamName must have at least one value. Returns
 * true only if at least one such parameter was found; otherwise SIGERR_0000 on 'FnF Parameter'.
 */
private boolean validateFnFParam(ParameterInfoVo[] paramInfo,String strFnFParamName){
  boolean paramFnFExist=false;
  for (int i=0;i<paramInfo.length;i++){
    if (paramInfo[i].getName()!=null){
        if (paramInfo[i].getName().equals(strFnFParamName)) {
          String serviceNbr[] = paramInfo[i].getValues();
          if (serviceNbr == null) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "Values for FnF Parameter";
            return false;
          }
          else if (serviceNbr.length < 1) {
            mErrorCode = "SIGERR_0000";
            pFieldName = "Values for FnF Parameter";
            return false;
          }
          else {
            paramFnFExist = true;
          }
        }
    }
  }
  if(paramFnFExist)
    return true;
  else{
    mErrorCode="SIGERR_0000";
    pFieldName="FnF Parameter";
    return false;
  }
}

// Merges both lists, keeping the first offer seen for each child SOC.
private ValidOfferListVo[] removeDuplicate(ValidOfferListVo[] list1,ValidOfferListVo[] list2) {
  // Either list may be null and is then skipped. containsKey is checked before put, so list2
  // entries only fill child SOCs missing from list1.
  ValidOfferListVo[] result = null;
  String offerId = null;
  Hashtable ht = new Hashtable();
  if (list1 != null) {
    for (int i = 0; i < list1.length; i++) {
      offerId = list1[i].getChildSoc();
      if (!ht.containsKey(offerId)) {
        ht.put(offerId, list1[i]);
      }

    }
  }
  if (list2 != null) {
    for (int i = 0; i < list2.length; i++) {
      offerId = list2[i].getChildSoc();
      if (!ht.containsKey(offerId)) {
        ht.put(offerId, list2[i]);
      }

    }
  }
  if (ht.size() > 0) {
    result = new ValidOfferListVo[ht.size()];
    int i = 0;
    // The result order is the Hashtable's enumeration order, not input order. Two empty or null
    // lists give null rather than an empty array.
    for (Enumeration e = ht.elements(); e.hasMoreElements(); i++) {

      result[i] = (ValidOfferListVo) e.nextElement();
    }
    return result;
  }
  else {
    return result;
  }
}
 /**
  * Retrieves agreement parameters. Identifier rules, log id building and profiling follow
  * retvServiceDetails, without offer types.
  */
 public AgreementParameterVo[] retvAgreementParameters(
       UserVo userVo,
       int custOUSubsId,
       int attachLevel,
       AgreementIdVo[] agreementIdVo,
       SubscriberTypeVo[] subscriberTypeVo

    ) throws SigException
    {
    AgreementParameterVo[] result = null;
    String logId=null;  String logIdType=null; mErrorCode=null;pFieldName=null;
    try {
      profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
      loggerProfile.setSIGAPIName("retvAgreementParameters");
      loggerProfile.setStage("Call received");
      // The slot key is built with StringBuffer, giving the same text as the string concatenation
      // used elsewhere.
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new java.sql.Timestamp(System.currentTimeMillis());

    // Same rule as retvServiceDetails: non-null agreement ids bypass the attachLevel and id
    // checks.
    if(validateUserVo(userVo) && validateInputFieldsForRetvService(attachLevel,agreementIdVo,custOUSubsId))
    {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(new Integer(custOUSubsId));
      lParameterList.add(new Integer(attachLevel));
      lParameterList.add(agreementIdVo);
      lParameterList.add(subscriberTypeVo);
      // The log id joins the non-null agreement ids with '|', or falls back to the numeric id with
      // a type chosen by attachLevel.
      if (agreementIdVo != null &&agreementIdVo.length>0) {
        logIdType = "AgreementId";
        logId="";
        boolean first = true;

        for (int index = 0; index < agreementIdVo.length; index++) {
          AgreementIdVo lAgrId = agreementIdVo[index];
          if (lAgrId != null) {
            if (first) {
              // The first flag prevents a leading separator, so ids 7 and 9 give '7|9'.
              logId = new StringBuffer().append(logId).append(lAgrId.getAgreementId()).toString();
              first = false;
            }
            else {
              logId = new StringBuffer().append(logId).append("|").append(lAgrId.getAgreementId()).
                    toString();
            }
          }
        }
      }
      else{
        if (attachLevel == 1) {
          logIdType = "CustomerId";
        }
        else if (attachLevel == 2) {
          logIdType = "OUId";
        }
        else if (attachLevel == 3) {
          logIdType = "SubscriberId";
        }
        logId=new StringBuffer().append(custOUSubsId).toString();
      }
      loggerProfile.setStage("Calling SIG Server");

      endTime = new java.sql.Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq = profileClientInfoSeq + 1;
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new java.sql.Timestamp(System.currentTimeMillis());
      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
         "retvAgreementParameters",
         lParameterList,
         null);
     instanceId=bizResult.getInstanceId();
     Object[] objRet = bizResult.getObject();
      // Null unless the server returns at least one AgreementParameterVo.
      if (objRet != null && objRet.length > 0) {
        result = new AgreementParameterVo[objRet.length];
         for (int i = 0; i < objRet.length; i++) {
              result[i] = (AgreementParameterVo) objRet[i];
         }
       }
    }
   if (mErrorCode!=null && pFieldName!= null)
       throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
    }catch(SigException e){
      closingLog();
      instanceId=e.getInstanceId();
      if (userVo==null) {
        LogManager.getInstance(
            "SubscriberServicedetailFacade").info(
            instanceId, "retvAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), null, null);
      }else{
        LogManager.getInstance(
            "SubscriberServicedetailFacade").info(
            instanceId, "retvAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
      throw e;
    }catch(Exception e){
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade")
          .info(
          instanceId, "retvAgreementParameters", logId, logIdType,
          "SIGERR_0004",
          ErrorCode.getInstance().getDescription("SIGERR_0004",
                                                 e.getMessage()), userVo.getUsername(), userVo.getChannelId());
      throw new SigException(ErrorCode.getInstance()
                           .getDescription("SIGERR_0004",
                                           e.getMessage()),
                           "SIGERR_0004");
    }
    closingLog();
    LogManager.getInstance("SubscriberServicedetailFacade")
         .info(
         instanceId, "retvAgreementParameters", logId, logIdType,
         "00000",
         "SUCCESS",userVo.getUsername(), userVo.getChannelId());
    return result;
}

  /**
   * Updates agreement parameters for one agreement or for a customer, OU or subscriber. A null
   * result from the server is reported as a queued request and returned as true.
   */
  public boolean updAgreementParameters(
      UserVo userVo,
      int custOUSubsId,
      int attachLevel,
      AgreementIdVo agreementIdVo,
      ParameterInfoVo[] parameterInfoVo,
      RefreshModeInfoVo refreshModeInfoVo,
      SubscriberTypeVo subscriberTypeVo,
      MsisdnVo msisdnVo,
      EIDVo eidVo,
      CIDVo cidVo,
      ActivityVo activity,
      ActivityDateVo activityDate
      ) throws SigException{
  Boolean result = null;
  String logId=null;  String logIdType=null; mErrorCode=null;pFieldName=null;
  try{
  profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
  // The profile name is 'updAgreementParameter', while the server API and the LogManager entries
  // use 'updAgreementParameters'.
  loggerProfile.setSIGAPIName("updAgreementParameter");
  loggerProfile.setStage("Call received");
  MDC.put(new
          StringBuffer().append(profileClientInfoSeq).
          toString(),
          loggerProfile.toPeformaceLog(loggerProfile));
  startTime = new java.sql.Timestamp(System.currentTimeMillis());

  // Parameters must be a non-null array with a name on every entry, and
  // validateInputForUpdAgreementParams decides how the target is identified.
  if(validateUserVo(userVo) &&
     validateActivityVo(activity) &&
     validateActivityDateVo(activityDate) &&
     validateParameterInfo(parameterInfoVo) &&
     validateInputForUpdAgreementParams(attachLevel,agreementIdVo,subscriberTypeVo,msisdnVo,eidVo,cidVo,custOUSubsId)){


      ArrayList lParameterList=new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(new Integer(custOUSubsId));
      lParameterList.add(new Integer(attachLevel));
      lParameterList.add(agreementIdVo);
      lParameterList.add(parameterInfoVo);
      lParameterList.add(subscriberTypeVo);
      lParameterList.add(msisdnVo);
      lParameterList.add(eidVo);
      lParameterList.add(cidVo);
      lParameterList.add(activity);
      lParameterList.add(activityDate);
      // refreshModeInfoVo goes last, after activity and activity date, and is forwarded unchecked.
      lParameterList.add(refreshModeInfoVo);


      // Log id priority is the agreement id, then the numeric id, then MSISDN, EID or CID.
      if (agreementIdVo != null) {
        logIdType = "AgreementId";
        logId = new StringBuffer().append(agreementIdVo.getAgreementId()).toString();
      }
      else if (custOUSubsId>0){
        if (attachLevel == 1) {
          logIdType = "CustomerId";
        }
        else if (attachLevel == 2) {
          logIdType = "OUId";
        }
        else if (attachLevel == 3) {
          logIdType = "SubscriberId";
        }
        logId=new StringBuffer().append(custOUSubsId).toString();
      }
      else if(msisdnVo!=null && msisdnVo.getMsisdn()!=null){
        logId=new StringBuffer().append(msisdnVo.getMsisdn()).toString();
        logIdType="MSISDNID";
      }
      else if(eidVo!=null && eidVo.getEID()!= null){
        logId=new StringBuffer().append(eidVo.getEID()).toString();
        logIdType="EID";
      }
      else if(cidVo!=null && cidVo.getCID()!= null){
        logId=new StringBuffer().append(cidVo.getCID()).toString();
        logIdType="CID";
      }
      loggerProfile.setStage("Calling SIG Server");

      endTime = new java.sql.Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq = profileClientInfoSeq + 1;
      MDC.put(new
              StringBuffer().append(profileClientInfoSeq).
              toString(),
              loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new java.sql.Timestamp(System.currentTimeMillis());
      // Server API updAgreementParameters with no routing Hashtable.
      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("updAgreementParameters",lParameterList,null);

     instanceId=bizResult.getInstanceId();
     Object[] lResult = bizResult.getObject();
     // The first payload element is the Boolean outcome; a null payload keeps result null.
     if(lResult != null)
         result = (Boolean) lResult[0];

   }
   if (mErrorCode!=null && pFieldName!= null)
       throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
    }catch(SigException e){
      closingLog();
      instanceId=e.getInstanceId();
      if (userVo==null) {
        LogManager.getInstance("SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), null, null);
      }else{
        LogManager.getInstance("SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameters", logId, logIdType, e.getErrCode(),
            e.getMsg(), userVo.getUsername(), userVo.getChannelId());
      }
      throw e;
    }catch(Exception e){
      closingLog();
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
            instanceId, "updAgreementParameters", logId, logIdType,
            "SIGERR_0004",
            ErrorCode.getInstance().getDescription("SIGERR_0004",
                                                   e.getMessage()),
            userVo.getUsername(), userVo.getChannelId());
      throw new SigException(ErrorCode.getInstance().getDescription(
          "SIGERR_0004",
          e.getMessage()), "SIGERR_0004");
    }
    closingLog();
    // A null result is logged as FUTURE_REQUEST and still returns true.
    if(result!=null){
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
          instanceId, "updAgreementParameters", logId, logIdType,
          "00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return result;
    }
    else{
      LogManager.getInstance(
          "SubscriberServicedetailFacade").info(
          instanceId, "updAgreementParameters", "FUTURE_REQUEST", logIdType,
          "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
      return true;
    }
  }

  private boolean validateInputForUpdAgreementParams(int attachLevel,AgreementIdVo agreementIdVo,
      SubscriberTypeVo subscriberTypeVo, MsisdnVo msisdn,EIDVo eid,CIDVo cid, int custOUSubsId) throws SigException {

      // An agreement id alone is enough. Otherwise a subscriber type with a value, an attach level
      // of 1 to 3 and, unless custOUSubsId is positive, exactly one MSISDN, EID or CID holder are
      // required.
      if (agreementIdVo != null) {
        return true;
      }
      else if (subscriberTypeVo != null && subscriberTypeVo.getSubscriberType() != null) {
           if(attachLevel!=1 &&
              attachLevel!=2 &&
              attachLevel!=3
             ){
              pFieldName="attachLevel must be 1 for Customer 2 for OU 3 for Subscriber";
              mErrorCode="SIGERR_0001";
              return false;
          }else{
                return validateMultipleResourceIds(msisdn,eid,cid,custOUSubsId );
          }
     }
     else {
      mErrorCode = "SIGERR_0000";
      pFieldName = "subscriberTypeVo";
      return false;
    }
  }

  private boolean validateParameterInfo(ParameterInfoVo[] pParameterInfo){

    // Null is rejected, an empty array passes, and every entry must have a name.
    if (pParameterInfo==null) {
          mErrorCode = "SIGERR_0000";
          pFieldName = "Parameter Info";
          return false;
        }else{
          for(int k=0;k<pParameterInfo.length;k++){
            if (pParameterInfo[k].getName()==null) {
              mErrorCode = "SIGERR_0000";
              pFieldName = "Name in Parameter Info";
              return false;
            }
          }
        }
    return true;
  }
  
  /**
   * Retrieves agreement service history with the same identifier rules and log id building as
   * retvAgreementParameters.
   */
  public  AgreementServiceHistoryVo[]  retvAgreementServiceHistory(UserVo userVo,
                                    int custOUSubsId,
                                    int attachLevel,
                                    AgreementIdVo[] agreementIdVo,
                                    SubscriberTypeVo[] subscriberTypeVo)
                                    throws SigException
  {
	  // One name serves as both the server API name and the LogManager method name.
	  String methodName="retvAgreementServiceHistory";

    AgreementServiceHistoryVo[] lAgrServiceHistoryVo=null;
    String logId=null;
    String logIdType=null;
    mErrorCode = null;
    pFieldName = null;
    try
    {

      profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
      loggerProfile.setSIGAPIName("retvAgreementServiceHistory");
      loggerProfile.setStage("Call received");
      MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
      startTime=new Timestamp(System.currentTimeMillis());
      if(validateUserVo(userVo) && validateInputFieldsForRetvService(attachLevel, agreementIdVo, custOUSubsId  ))
      {
        ArrayList lParameterList = new ArrayList();
        lParameterList.add(userVo) ;
        lParameterList.add(new Integer(custOUSubsId)) ;
        lParameterList.add(new Integer(attachLevel)) ;
        lParameterList.add(agreementIdVo) ;
        lParameterList.add(subscriberTypeVo) ;
        if((agreementIdVo != null) && (agreementIdVo.length > 0))
        {
          logIdType="AgreementId";
          logId="";
          boolean first=true;
          for(int index = 0; index < agreementIdVo.length; index++)
          {
            AgreementIdVo lAgrId = (AgreementIdVo)agreementIdVo[index];
            if(lAgrId!= null)
            {
              if(first)
              {
                logId=logId + lAgrId.getAgreementId();
                first=false;
              }
              else
              {
                logId=logId + "|" + lAgrId.getAgreementId();
              }
            }
          }
        }
        else
        {
          if(attachLevel == 1)
          {
            logIdType="CustomerId";
          }
          else if(attachLevel == 2)
          {
            logIdType="OUId";
          }
          else if(attachLevel == 3)
          {
            logIdType="SubscriberId";
          }
          logId=custOUSubsId+"";
        }
        loggerProfile.setStage("Calling SIG Server");
        endTime=new Timestamp(System.currentTimeMillis());
        loggerProfile.setSIGCumlativeTime(endTime,startTime);
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
        startTime=new Timestamp(System.currentTimeMillis());
        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(methodName,lParameterList,null);
        instanceId = bizResult.getInstanceId();
        Object objRet[] = bizResult.getObject();

        // Null unless the server returns at least one entry.
        if(objRet != null && objRet.length>0)
        {
          lAgrServiceHistoryVo = new AgreementServiceHistoryVo[objRet.length];
          for(int i=0 ; i<objRet.length ;i++)
          {
            lAgrServiceHistoryVo[i] = (AgreementServiceHistoryVo) objRet[i];
          }
        }
      }
      if(mErrorCode != null && pFieldName != null){
        throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
      }
    }
    catch(SigException e)
    {
      closingLog();
      instanceId = e.getInstanceId();
      if(userVo == null){
	    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,logIdType,e.getErrCode(),e.getMsg(), null,null);
	  }else{
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId, logIdType, e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());
	  }
      throw e;
    }
    catch(Exception e)
    {
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,
                                              logIdType, "SIGERR_0004",
                                              ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                                              userVo.getUsername(), userVo.getChannelId());
      // Prints the stack trace to standard error in addition to the LogManager entry.
      e.printStackTrace();
      throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
    }
         closingLog();
         LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, logId,
                                                 logIdType, "00000", "SUCCESS",
                                                 userVo.getUsername(), userVo.getChannelId());
         return lAgrServiceHistoryVo;
       }

    /**
     * Queries a subscriber's contracts with penalty information as of an activity date.
     */
    public ContractPenaltyInfoVo[] queryContracts(UserVo userVo,
                                                  SubscriberIdVo subscriberIdVo,
                                                  ActivityDateVo activityDate) throws SigException {
      String methodName = "queryContracts";
      ContractPenaltyInfoVo[] lContractPenaltyInfoVo = null;

      mErrorCode = null;
      pFieldName = null;
      try {

        profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
        loggerProfile.setSIGAPIName("queryContracts");
        loggerProfile.setStage("Call received");
        MDC.put(profileClientInfoSeq + "",
                loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        if (validateUserVo(userVo)) {
          if (subscriberIdVo != null) {
            ArrayList lParameterList = new ArrayList();
            lParameterList.add(userVo);
            lParameterList.add(subscriberIdVo);
            // A missing activity date is replaced by a new ActivityDateVo holding the current
            // time, so the third slot always carries a date.
            if (activityDate == null) {
              activityDate = new ActivityDateVo();
              activityDate.setActivityDate(new Date());
            }
            lParameterList.add(activityDate);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo bizResult = SIGServerClient.getInstance().
                invokeAPI(methodName, lParameterList, null);
            instanceId = bizResult.getInstanceId();
            Object objRet[] = bizResult.getObject();

            // Null unless at least one contract is returned.
            if (objRet != null && objRet.length > 0) {
              lContractPenaltyInfoVo = new ContractPenaltyInfoVo[objRet.length];
              for (int i = 0; i < objRet.length; i++) {
                lContractPenaltyInfoVo[i] = (ContractPenaltyInfoVo) objRet[i];
              }
            }
          } else {
            pFieldName = "SubscriberIdVo";
            mErrorCode = "SIGERR_0000";
          }
        }
        if (mErrorCode != null && pFieldName != null) {
          throw new SigException(ErrorCode.getInstance().getDescription(
              mErrorCode, pFieldName), mErrorCode);
        }
      }
      catch (SigException e) {
        closingLog();
        instanceId = e.getInstanceId();
        if (userVo == null) {
          LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
              null, e.getErrCode(), e.getMsg(), null, null);
        }
        else {
          LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
              null, e.getErrCode(), e.getMsg(), userVo.getUsername(),
              userVo.getChannelId());
        }
        throw e;
      }
      catch (Exception e) {
        closingLog();
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null,
                                               null, "SIGERR_0004",
                                               ErrorCode.getInstance().
                                               getDescription("SIGERR_0004",
                                                              e.getMessage()),
                                               userVo.getUsername(),
                                               userVo.getChannelId());
        e.printStackTrace();
        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
      }
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, methodName, null, null,
                                             "00000", "SUCCESS",
                                             userVo.getUsername(),
                                             userVo.getChannelId());
      return lContractPenaltyInfoVo;
    }

    /**
     * Releases contracts. This method reports validation and server errors inside the returned
     * ReturnDetailsVo instead of throwing them.
     */
    public ReturnDetailsVo releaseContracts(UserVo userVo, SubscriberIdVo subscriberIdVo,
                                            ContractPenaltyInfoVo[] releaseContracts,
                                            ActivityVo activityVo,
                                            String processId)
        throws SigException {
      String ClzName = "SubscriberServicedetailFacade";
      String SIGAPIName = "releaseContracts";
      // Starts as an empty ReturnDetailsVo, so a call whose payload is empty returns that empty
      // object rather than null.
      ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();
      mErrorCode = null;
      pFieldName = null;


        try {
          profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
          loggerProfile.setSIGAPIName(SIGAPIName);
          loggerProfile.setStage("Call received");
          MDC.put(profileClientInfoSeq + "",
                  loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          // The subscriber id must be positive, and every contract to release must be non-null
          // with a contract that has a promotion sequence number, promotion info and a promotion
          // id.
          if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo) &&
              validateReleaseContracts(releaseContracts) && validateActivityVo(activityVo)) {
            ArrayList parameters = new ArrayList();
            parameters.add(userVo);
            parameters.add(subscriberIdVo);
            parameters.add(releaseContracts);
            parameters.add(activityVo);
            // processId is forwarded unchecked and also serves as the log id if an unexpected
            // exception occurs.
            parameters.add(processId);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo lBizResult = SIGServerClient.getInstance().
                invokeAPI(SIGAPIName, parameters, null);
            instanceId = lBizResult.getInstanceId();
            Object lResult[] = lBizResult.getObject();

            if (lResult != null && lResult.length > 0) {
              returnDetailsVo = (ReturnDetailsVo) lResult[0];
            }
          }
          // Either field alone triggers the throw, which is caught immediately below.
          if (mErrorCode != null || pFieldName != null) {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
                                                                          pFieldName),
                                   mErrorCode);
          }
        } catch(SigException sigEx) {
          // The exception is packed into a fresh ReturnDetailsVo. This path neither calls
          // closingLog nor writes a LogManager entry.
          returnDetailsVo = new ReturnDetailsVo();
          returnDetailsVo.setException(sigEx);
        }
        catch (Exception e) {
          e.printStackTrace();
          closingLog();
          returnDetailsVo = new ReturnDetailsVo();
          // If building the description or logging throws SigException, that exception is stored
          // in place of the wrapped error.
          try {
            String sigErrCode = "SIGERR_0004";
            String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
            LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, processId,"processId", sigErrCode,sigErrMsg,userVo.getUsername(),userVo.getChannelId());
            returnDetailsVo.setException(new SigException(sigErrMsg,sigErrCode));
          }
          catch (SigException sige) {
            returnDetailsVo.setException(sige);
          }
        }
        return returnDetailsVo;

      }
    /**
     * The parameter shadows the field of the same name. Concatenates the MDC values from
     * PROFILE_CLIENT_INFO_START up to the given sequence, separated by CRLF, and passes the text
     * to SIGProfile.profileInfo; a call with three stages yields three lines.
     */
    private void logClientProfile(int profileClientInfoSeq){
      StringBuffer stringbuffer = new StringBuffer();
      SIGProfile sigProfile =  SIGProfile.getInstance();
      for (int j=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;j<=profileClientInfoSeq; j++){
        // Each slot index is also printed to standard output.
        System.out.println("Profile Info level seq-->"+j);
        // MDC.get returns an Object, so each stored profile string is cast back; a missing slot
        // appends the text 'null'.
        stringbuffer =stringbuffer.append((String)MDC.get(j+""));
        if (j<profileClientInfoSeq){
          stringbuffer=stringbuffer.append("\r\n");
        }
      }
      sigProfile.profileInfo(stringbuffer.toString());
      stringbuffer=null;
      sigProfile=null;

    }

    /**
     * Records the final 'Returning To Caller' stage in the next slot and flushes every slot of the
     * current call. It has to follow the other stages, because it prints every slot up to the new
     * sequence number.
     */
    private void closingLog(){
      loggerProfile.setStage("Returning To Caller");
      endTime=new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime,startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
      logClientProfile(profileClientInfoSeq);
    }


    /**
     * Waives contracts, with the same validation and error reporting as releaseContracts,
     * including validateReleaseContracts, and calls server API waiveContracts.
     */
    public ReturnDetailsVo waiveContracts(UserVo userVo, SubscriberIdVo subscriberIdVo,
                                          ContractPenaltyInfoVo[] waiveContracts,
                                          ActivityVo activityVo,
                                          String processId) throws
        SigException {
      String ClzName = "SubscriberServicedetailFacade";
      String SIGAPIName = "waiveContracts";
      ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();
      mErrorCode = null;
      pFieldName = null;


        try {
          profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
          loggerProfile.setSIGAPIName(SIGAPIName);
          loggerProfile.setStage("Call received");
          MDC.put(profileClientInfoSeq + "",
                  loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo) &&
              validateReleaseContracts(waiveContracts) && validateActivityVo(activityVo)) {
            ArrayList parameters = new ArrayList();
            parameters.add(userVo);
            parameters.add(subscriberIdVo);
            parameters.add(waiveContracts);
            parameters.add(activityVo);
            parameters.add(processId);
            loggerProfile.setStage("Calling SIG Server");
            endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",
                    loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo lBizResult = SIGServerClient.getInstance().
                invokeAPI(SIGAPIName, parameters, null);
            instanceId = lBizResult.getInstanceId();
            Object lResult[] = lBizResult.getObject();

            if (lResult != null && lResult.length > 0) {
              returnDetailsVo = (ReturnDetailsVo) lResult[0];
            }
          }
          if (mErrorCode != null || pFieldName != null) {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
                                                                          pFieldName),
                                   mErrorCode);
          }
        } catch(SigException sigEx) {
          returnDetailsVo = new ReturnDetailsVo();
          returnDetailsVo.setException(sigEx);
        }
        catch (Exception e) {
          e.printStackTrace();
          closingLog();
          returnDetailsVo = new ReturnDetailsVo();
          try {
            String sigErrCode = "SIGERR_0004";
            String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
            LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, processId,
                                                 "processId", sigErrCode,
                                                 sigErrMsg, userVo.getUsername(),
                                                 userVo.getChannelId());
            returnDetailsVo.setException(new SigException(sigErrMsg,
                                                          sigErrCode));
          }
          catch (SigException sige) {
            returnDetailsVo.setException(sige);
          }
        }
        return returnDetailsVo;
      }


    /**
     * Public price plan change. When cancelFT is true, the subscriber's pending TKCHGBPM future
     * tasks are changed first; then the private changePricePlan validates and sends the change.
     */
    public RulesValidationStatusVo changePricePlan(UserVo userVo,
                                                   int subscriberId,
                                                   MsisdnVo msisdnVo,
                                                   EIDVo eidVo,
                                                   CIDVo cidVo,
                                                   AgreementOffersVo addAgreementOffers
                                                   ,ContractInfoVo[] addContracts,
                                                   AgreementOffersVo removeAgreementOffers
                                                   ,ContractInfoVo[] removeContracts,
                                                   ResourceInfoVo[] addLogicalResourceInfos,
                                                   boolean waiveFlag,ActivityVo activity,
                                                   ActivityDateVo activityDate, boolean cancelFT) throws SigException
    {
      if (cancelFT)
      {
        //Cancel existing future price plan change tasks of the subscriber before changing the price plan
        FutureTaskStatusVo FT = new FutureTaskStatusVo();
        // The search criteria are one identifier pair, SubscriberId with the numeric id as text,
        // plus task name TKCHGBPM.
        FutureTaskIdentifierVo [] ftId = new FutureTaskIdentifierVo[1];
        ftId[0] = new FutureTaskIdentifierVo();
        ftId[0].setIdentifierName("SubscriberId");
        ftId[0].setIdentifierValue(new Integer(subscriberId).toString());
        FT.setFutureTaskIdentifierVo(ftId);
        FT.setTaskName("TKCHGBPM");
        UtilityFacade utilityFacade = new UtilityFacade();
        // A new UtilityFacade is used for the search and the changes. Any SigException it raises
        // propagates before the price plan change starts.
        FutureTaskStatusVo [] futureTaskStatusVo = utilityFacade.searchFutureTasks(userVo, FT);
        if(futureTaskStatusVo != null)
        {
          //Taskstatus to cancel
          for( int i = 0; i< futureTaskStatusVo.length; i++)
          {
            // Only tasks with status code 4 or 7 are passed to changeFutureTasks, each with its
            // own instance id and the value 1.
            if( (futureTaskStatusVo[i].getStatusCode() == 4) || (futureTaskStatusVo[i].getStatusCode() == 7))
              utilityFacade.changeFutureTasks(userVo, futureTaskStatusVo[i].getInstanceId(), 1);
          }
        }
      }
      return changePricePlan(userVo, subscriberId, msisdnVo,eidVo,cidVo,addAgreementOffers,addContracts,
                             removeAgreementOffers,removeContracts,waiveFlag,activity, activityDate);
   }

    public PricePlanValidateStatusVo  validateChangePricePlan(UserVo userVo,
                                                            SubscriberIdVo
                                                            subscriberIdVo,
                                                            String newPricePlan)
        throws SigException {
      // A null or empty plan name is sent as a null offer list, which the main overload rejects as
      // 'newPricePlan'. Otherwise the name becomes a one-element add list, with no removals, both
      // flags false, and no criteria or date.
      if(newPricePlan != null && newPricePlan.length() > 0) {
        return validateChangePricePlan(userVo,subscriberIdVo,new String[]{newPricePlan},null,false,false,null,null);
      } else {
        return validateChangePricePlan(userVo, subscriberIdVo, null,null,false,false,null,null);
      }
}
public PricePlanValidateStatusVo  validateChangePricePlan(UserVo userVo,
                                                          SubscriberIdVo
                                                          subscriberIdVo,
                                                          String newPricePlan, SubscriberCriteriaVo subscriberCriteriaVo, Date activityDate)
      throws SigException {
    // Same wrapping as the three-argument form, but forwarding the criteria and the activity date.
    if(newPricePlan != null && newPricePlan.length() > 0) {
      return validateChangePricePlan(userVo,subscriberIdVo,new String[]{newPricePlan},null,false,false,subscriberCriteriaVo,activityDate);
    } else {
      return validateChangePricePlan(userVo, subscriberIdVo, null,null,false,false,subscriberCriteriaVo,activityDate);
    }
  }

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
		// Null unless the server returns a payload.
		PricePlanValidateStatusVo pricePlanValidateStatusVo = null;
		mErrorCode = null;
		pFieldName = null;
		
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("validateChangePricePlan");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));	
			startTime = new Timestamp(System.currentTimeMillis());
			
			if(validateUserVo(userVo)){ // Mandatory Check
				if (subscriberIdVo != null) {
					// At least one offer to add is required; remove offers may be null.
					if(addOfferId!= null && addOfferId.length>0){
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(addOfferId);
						lParameterList.add(removeOfferId);
						lParameterList.add(new Boolean(replaceContractFlag));
						lParameterList.add(new Boolean(productMigrateFlag));
						// Criteria that validateSubscriberCriteriaVo does not accept are replaced
						// by null rather than rejected, so they never block the call.
						if(validateSubscriberCriteriaVo(subscriberCriteriaVo)){
							lParameterList.add(subscriberCriteriaVo);
						}else{
							lParameterList.add(null);
						}
	
						lParameterList.add(activityDate);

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
			if(mErrorCode!=null&&pFieldName!=null){
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		} catch (SigException e){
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
		// Runs without profiling or closingLog. An invalid user gets an immediate SigException,
		// and any exception from the server call is reported as SIGERR_0004.
		ArrayList mParameterList = new ArrayList();
		VASGroupCheckVo mVASGroupCheckVo = null;
		if(validateUserVo(userVo)){
			mParameterList.add(userVo);
			// The two VAS offer codes are forwarded unchecked and may be null.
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
		} else {
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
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
		// Server API getVASGroup; the payload is copied element by element into a typed array, and
		// a null payload returns null.
		VASDetails[] mVASDetails = (VASDetails[])null;
		ArrayList mParameterList = new ArrayList();
		if(validateUserVo(userVo)){
			mParameterList.add(userVo);
			try {
				SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("getVASGroup",mParameterList,null);
				this.instanceId = bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				if(lResult!=null){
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
		} else {
			throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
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
		// Main service update, sent as task TKUPSERV. Its steps match updServiceDetailsNoOEFD plus
		// a trailing waive flag.
		RulesValidationStatusVo result = null;
		mErrorCode = null;
		pFieldName = null;
		String logId = null;
		String logIdType = null;
		
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("updServiceDetails");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			// Same validation chain as updServiceDetailsNoOEFD, stopping at the first failing
			// check.
			if(validateUserVo(userVo) && validateActivityVo(activity) && validateActivityDateVo(activityDate) && validateAttachLevel(attachLevel)
					&& validateMultipleResourceIds(msisdnVo,eidVo,cidVo,custOUSubsId)
					&& validateSvcTypeAddOffers(attachLevel,addAgreementOffersVo,removeAgreementOffersVo,subscriberTypeVo)){
				
				ArrayList lParameterList = new ArrayList();
				lParameterList.add(userVo); 
				lParameterList.add(new Integer(custOUSubsId));
				lParameterList.add(msisdnVo);
				lParameterList.add(eidVo);
				lParameterList.add(cidVo);
				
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

				if (activityDate != null && activityDate.getActivityDate() != null) {
					lHash.put("ActivityDate",activityDate.getActivityDate());
				}
	
				int addOfferCount = 0;
				Vector vAddOffers = new Vector();
				if ( addAgreementOffersVo != null ){
					SrvAgrInfoVo[] addSrvAgrInfo = addAgreementOffersVo.getSrvAgrInfoVo();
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
				// Worked example: adding A and removing B and C gives 'A|ACADD', 'B|ACRMV',
				// 'C|ACRMV'.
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
				
				// The routing keys are built exactly as in updServiceDetailsNoOEFD: the numeric id
				// first, then MSISDN, EID or CID.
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
	
				// waiveFlag is appended as the twelfth slot, after the activity date, so it stays
				// last in the list.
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
		// A null result is logged as FUTURE_REQUEST, and null itself is returned to the caller.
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
		// Neither profiles nor logs. A failed user check or a null subscriberIdVo returns null
		// without throwing, even though validateUserVo has set the error fields.
		DataServiceValidateVo sigRtn = null;
		if(validateUserVo(userVo) && subscriberIdVo!=null){
			ArrayList lParameterList = new ArrayList();
			lParameterList.add(userVo);
			lParameterList.add(subscriberIdVo);
			lParameterList.add(addOfferVo);
			lParameterList.add(removeOfferVo);
			lParameterList.add(parameterInfoVo);
			SigReturnVo bizRtn = SIGServerClient.getInstance().invokeAPI("ValidateDataService",
					lParameterList, null);
			// Takes the first payload element; the offer and parameter arrays are forwarded
			// unchecked.
			sigRtn = (DataServiceValidateVo) bizRtn.getObject()[0];
		}
		return sigRtn;
	}

	/**
	 * Returns null without an exception when the user check fails or subscriberIdVo is null; there
	 * is no profiling or logging.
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
				// A null SigReturnVo or payload leaves the result null.
				if (bizRtn != null && bizRtn.getObject() != null) {
					Object[] lResult = bizRtn.getObject();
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
		// Same as the four-argument form, adding the criteria only when
		// validateSubscriberCriteriaVo accepts them.
		ValidateChangePPforProductMigrationVo result = null;
		if (validateUserVo(userVo)&&subscriberIdVo!=null) {
			ArrayList parameters = new ArrayList();
			parameters.add(userVo);
			parameters.add(subscriberIdVo);
			parameters.add(BizEntity);
			parameters.add(transferType);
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
		// Missing criteria, or criteria without a last contract end date, are rejected.
		if(input!=null&&input.getLastContractEndDate()!=null){
			Date now = new Date();
			// Starting from epoch zero leaves the milliseconds at 0. The deprecated setters then
			// put today's year, month and day and zero the time in the local time zone, giving
			// local midnight.
			Date compare = new Date(0l);
			compare.setYear(now.getYear());
			compare.setMonth(now.getMonth());
			compare.setDate(now.getDate());
			compare.setHours(0);
			compare.setMinutes(0);
			compare.setSeconds(0);

			// An end date earlier than local midnight is rejected; any moment of today or later
			// passes.
			if(input.getLastContractEndDate().before(compare)){
				return false;
			}else {
				return true;
			}
		}

		return false;
	}

	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo,SubscriberIdVo pSubscriberIdVo,String pPromotionType,String pPromotionCode) throws SigException{
		// Forwards with null criteria, which the main overload sends as they are.
		return this.validateReplaceContract(pUserVo, pSubscriberIdVo, pPromotionType, pPromotionCode, null);
	}

	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo,SubscriberIdVo pSubscriberIdVo,String pPromotionType,String pPromotionCode,SubscriberCriteriaVo pSubscriberCriteriaVo) throws SigException{	
		// Forwards with a null channel type.
		return this.validateReplaceContract(pUserVo, pSubscriberIdVo, pPromotionType, pPromotionCode, pSubscriberCriteriaVo, null);
	}
		
	public ValidateReplaceContractVo validateReplaceContract(UserVo pUserVo, SubscriberIdVo pSubscriberIdVo, String pPromotionType, String pPromotionCode, SubscriberCriteriaVo pSubscriberCriteriaVo, java.lang.String channelType) throws SigException{	

		ValidateReplaceContractVo validateReplaceContractVo = null;
		ArrayList lParameterList = null;
		SigReturnVo lBizResult = null;
		mErrorCode = null;
		pFieldName = null;

		try{
			
			profileClientInfoSeq= SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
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
					// Criteria and channel type are forwarded as given; no date check is applied
					// to the criteria here.
					lParameterList.add(pSubscriberCriteriaVo);
					lParameterList.add(channelType);	

					loggerProfile.setStage("Calling SIG Server");				
					
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
					
	        		startTime = new Timestamp(System.currentTimeMillis());
					
					lBizResult = SIGServerClient.getInstance().invokeAPI("validateReplaceContract",lParameterList, null);			
					instanceId = lBizResult.getInstanceId();
					Object[] lResult = lBizResult.getObject();
					if(lResult != null){
						// Null unless the server returns a payload.
						validateReplaceContractVo = (ValidateReplaceContractVo)lResult[0];
					}
				}else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberIdVo";
				}
			}
			if(mErrorCode!=null && pFieldName!=null)
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
		}
		catch(SigException sigEx)
		{
			closingLog();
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
		// Forwards with no add offers, parameters or remove offers.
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

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("replaceContract");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if(validateUserVo(userVo)){
				if(subscriberIdVo != null){
					// oldContract is required; newContract is forwarded even when null.
					if(oldContract!=null){
						final ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(oldContract);
						lParameterList.add(newContract);
						lParameterList.add(new Boolean(is223ChargeRequired));
						Hashtable lHash = new Hashtable();
						lHash.put("UserName", userVo.getUsername());
						lHash.put("ChannelId", userVo.getChannelId());
						// The routing keys are user, channel, subscriber id as text, and
						// LockEntityId '-1'.
						lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
						lHash.put("LockEntityId", "-1");

						ActivityVo activity = new ActivityVo();
						// Every call sends an ActivityVo with reason 'CREQ'; callers cannot supply
						// their own activity here.
						activity.setActivityReason("CREQ");
						lParameterList.add(activity);

						// The optional offers and parameters follow the activity in the list.
						lParameterList.add(addOffers);
						lParameterList.add(addParameters);
						lParameterList.add(remOffers);

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime,startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));

		        		startTime = new Timestamp(System.currentTimeMillis());

						// Task replaceContract is sent with the routing Hashtable.
						final SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("replaceContract",lParameterList, lHash);
						instanceId = lBizResult.getInstanceId();
						// True once invokeAPI returns without throwing. The returned object is
						// not inspected.
						result = true;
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
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(this.instanceId,"replaceContract",null,null,"00000","SUCCESS",userVo.getUsername(),userVo.getChannelId());
		return result;
	}

	/**
	 * Adds contracts and optional offer changes for one subscriber. Failures are thrown as
	 * SigException.
	 */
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

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("addContracts");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			if (validateUserVo(pUserVo)) {
				if (pSubscriberIdVo != null) {
					// Contracts must be a non-empty array, and each needs an apply date, promotion
					// info and a promotion id; the start date is not required.
					if (validateAddContractInfo(pContractInfoVo, true)){
						// Offer arrays are optional, but a given one must be non-empty and every
						// offer needs a SOC. Failures carry an indexed field name such as
						// 'offer[1].offer.Soc is mandatory'.
						if((addOffers==null||validateOffer(addOffers))&&(removeOffers==null||validateOffer(removeOffers))){
							// activityVo is required here, whereas validateActivityVo accepts
							// null.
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

								// The payload's first element, if any, becomes the result; a null
								// payload returns null.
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
	 * Cancels contracts. Like releaseContracts, it returns errors inside the ReturnDetailsVo
	 * instead of throwing them.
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
		ReturnDetailsVo returnDetailsVo = new ReturnDetailsVo();
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName(SIGAPIName);
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"", loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			// Remove contracts must be a non-empty array with sequence number, promotion info and
			// promotion id. Offer arrays are optional but validated when given.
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
        		// Assumes a non-empty payload; otherwise the runtime exception ends in the
        		// SIGERR_0004 branch and is returned inside a fresh ReturnDetailsVo.
        		returnDetailsVo = (ReturnDetailsVo)lResult[0];
			}
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (final SigException sigEx) {
			// Validation and server SigExceptions are returned, not thrown. No closingLog call or
			// LogManager entry happens on this path.
			returnDetailsVo = new ReturnDetailsVo();
			returnDetailsVo.setException(sigEx);
		} catch (final Exception e) {
			e.printStackTrace();
			closingLog();
			returnDetailsVo = new ReturnDetailsVo();
			try {
				sigErrCode = "SIGERR_0004";
				sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
				LogManager.getInstance(ClzName).info(this.instanceId, SIGAPIName, processId, "processId", sigErrCode, sigErrMsg, userVo.getUsername(), userVo.getChannelId());
				returnDetailsVo.setException(new SigException(sigErrMsg, sigErrCode));
			} catch (final SigException sige) {
				returnDetailsVo.setException(sige);
			}
		}
		return returnDetailsVo;
	}

	/**
	 * This function is to change service plans to subscriber.
	 * 
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param addContracts
	 * @param addOffers 
	 * @param removeContracts
	 * @param removeOffers
	 * @param addParameters
	 * @param addLogicalResourceInfos
	 * @param waivePanalty
	 * @param activityVo
	 * @param processId
	 * @throws SigException
	 */
	// Changing service plans
	public ReturnDetailsVo changePromotions(UserVo userVo, SubscriberIdVo subscriberIdVo,ContractInfoVo[] addContracts,SrvAgrInfoVo[] addOffers,
                ContractInfoVo[] removeContracts,SrvAgrInfoVo[] removeOffers,ParameterInfoVo[] addParameters,ResourceInfoVo[] addLogicalResourceInfos, 
		        boolean waivePanalty, ActivityVo activityVo, String processId) throws SigException {
        // The class name is used only for the LogManager entry of unexpected errors.
        final String ClzName = "SubscriberServicedetailFacade";
        final String SIGAPIName = "changePromotions";
		ReturnDetailsVo returnDetailsVo = null;
		mErrorCode = null;
		pFieldName = null;
		try {
            this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName(SIGAPIName);
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());

			// A failed check sends nothing to the server. The caller only learns of it if
			// mErrorCode or pFieldName is set.
			if (!(validateUserVo( userVo)) || !(validateSubscriberIdVo(subscriberIdVo))|| !(validateAddContractInfo(addContracts)) 
					|| !(validateRemoveContractInfoVo(removeContracts)) || !(validateActivityVo(activityVo))) {
				
			} else {
				// Added contracts here also need a start date, because the one-argument
				// validateAddContractInfo does not skip it; remove contracts are mandatory.
				ArrayList parameters = new ArrayList();
				parameters.add(userVo);
				parameters.add(subscriberIdVo);
				parameters.add(addContracts);
				parameters.add(addOffers);
				parameters.add(removeContracts);
				parameters.add(removeOffers);
				parameters.add(addParameters);
				parameters.add(addLogicalResourceInfos);
				// The order is user, subscriber, add contracts, add offers, remove contracts,
				// remove offers, parameters, logical resources, waive flag, activity, process id.
				parameters.add(new Boolean(waivePanalty));
				parameters.add(activityVo);
				parameters.add(processId);
				
		        
                // Invoke SIG server API.
                loggerProfile.setStage("Calling SIG Server");
                endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                startTime = new Timestamp(System.currentTimeMillis());
                
                SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, null);
                instanceId = lBizResult.getInstanceId();
                
                // Parse function return values.
                Object[] returnObj = lBizResult.getObject();
                // Null unless the server returns a payload. Errors come back inside a new
                // ReturnDetailsVo, as in releaseContracts.
                if (returnObj != null && returnObj.length > 0) {
                	returnDetailsVo = (ReturnDetailsVo)returnObj[0];
                }
			}
			// Both mErrorCode and pFieldName are checked here, while the other methods in this
			// class check only one of them.
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException sigEx) {
			returnDetailsVo = new ReturnDetailsVo();
			returnDetailsVo.setException(sigEx);
		} catch (Exception e) {
			e.printStackTrace();
			closingLog();
			returnDetailsVo = new ReturnDetailsVo();
			try {
				String sigErrCode = "SIGERR_0004";
				String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
		    	LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,processId, "processId", sigErrCode, sigErrMsg,userVo.getUsername(), userVo.getChannelId());
				returnDetailsVo.setException(new SigException(sigErrMsg, sigErrCode));
			} catch(SigException sige) {
				returnDetailsVo.setException(sige);
			}
		}
        
		return returnDetailsVo;
	}

	/**
	 * This function is to get maximum instances of particular subscription.
	 * 
	 * 
	 * @param 	userVo
	 * @param 	offerId
	 * @param 	businessEntityId
	 * @return	int
	 * @throws SigException
	 */
	public int getOfferMaxInstanceAllow(UserVo userVo, String offerId, String businessEntityId) throws SigException {

		// Boxed so the payload element can be assigned directly; it is unboxed on return.
		Integer result = null;
    	mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("getOfferMaxInstanceAllow");
            loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (offerId != null) {
                    if (businessEntityId != null) {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(offerId);
                        lParameterList.add(businessEntityId);
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        // Server API getOfferMaxInstanceAllow receives the user, the offer id and
                        // the business entity id.
                        SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("getOfferMaxInstanceAllow",
                                lParameterList, null);
                        instanceId = lBizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = lBizResult.getObject();
                        // A null payload is an error here: SIGERR_0002 with the field text 'long'.
                        if (lResult != null) {
                        	result = (Integer) lResult[0];
                        } else {
                            mErrorCode = "SIGERR_0002";
                            pFieldName = "long";
                        }
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "businessEntityId";
                    }
                } else {
                    mErrorCode = "SIGERR_0000";
                    pFieldName = "offerId";
                }
			}
			if (mErrorCode != null && pFieldName != null) {
			    throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException e) {
            closingLog();
			instanceId = e.getInstanceId();
            // Which values appear in the log entry depends on whether the user and the offer id
            // are present.
            if (userVo == null && offerId == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						null, "offerId", e.getErrCode(), e.getMsg(), null, null);

            } else if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						offerId, "offerId", e.getErrCode(), e.getMsg(), null, null);

            } else if (offerId == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						null, "offerId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            } else {
				LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "getOfferMaxInstanceAllow",
						offerId, "offerId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
            }
			throw e;
		} catch (Exception e) {
			closingLog();
    		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow", offerId,
                    "offerId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
                    userVo.getUsername(), userVo.getChannelId());
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
    	LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "getOfferMaxInstanceAllow", offerId, "offerId",
                "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
        return result;
	}

	/**
     * This function updates future expiration date of offer.
     * 
     * 
	 * @param 	userVo
	 * @param 	subscriberIdVo
     * @param 	srvAgrInfo
	 * @param	activityVo
	 * @param	activityDate
	 * @return	boolean
	 * @throws SigException
	 */
	public boolean updateOfferFutureExpirationDate(UserVo userVo, SubscriberIdVo subscriberIdVo, SrvAgrInfoVo srvAgrInfo, ActivityVo activityVo, ActivityDateVo activityDate) throws SigException {

		// false unless the server returns a payload whose first element is true.
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("updateOfferFutureExpirationDate");
            loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (subscriberIdVo != null) {
                    // The offer must carry both a SOC and a future expiration date; activity and
                    // activity date are forwarded unchecked.
                    if ((srvAgrInfo != null) && (srvAgrInfo.getSoc() != null) && (srvAgrInfo.getL9FutureExpirationDate() != null)) {
                    	
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        lParameterList.add(srvAgrInfo);
                        lParameterList.add(activityVo);
                        lParameterList.add(activityDate);
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("updateOfferFutureExpirationDate", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = bizResult.getObject();
                        if (lResult != null) {
                            // The first payload element is unboxed from Boolean.
                            result = ((Boolean) lResult[0]).booleanValue();
                        } 
                        
                    } else {
                        mErrorCode = "SIGERR_0000";
                        pFieldName = "SrvAgrInfoVo is null,or Soc,L9FutureExpirationDate is null";
                    }
                } else {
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
			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null, e.getErrCode(),
						e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null,
					"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
                e.printStackTrace();
                throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "updateOfferFutureExpirationDate", null, null, "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());
        return result;
	}
	
	/**
	 * This function is to modify specific contract information.
	 * 
	 * 
	 * @param userVo
	 * @param subscriberIdVo
	 * @param updContractInfo
	 * @param activityVo
	 * @return boolean
	 * @throws SigException
	 */
    public boolean updContracts(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] updContractInfo,
            ActivityVo activityVo) throws SigException {

		// The class name is used for the LogManager entry of unexpected errors.
		final String ClzName = "SubscriberServiceDetailFacade";
		final String SIGAPIName = "updContracts";
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName(SIGAPIName);
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());

            // Requires a positive subscriber id and contracts that each have apply date, start
            // date, promotion info and promotion id.
            if (validateUserVo(userVo) && (subscriberIdVo != null) && (subscriberIdVo.getSubscriberId() > 0)
                    && validateAddContractInfo(updContractInfo) && validateActivityVo(activityVo)) {
                ArrayList parameters = new ArrayList();
                parameters.add(userVo);
                parameters.add(subscriberIdVo);
                parameters.add(updContractInfo);
				parameters.add(activityVo);

				// Invoke SIG server API.
				loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				// The API name also serves as the profile name and the log method name.
				SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, null);
				instanceId = lBizResult.getInstanceId();

				Object[] lResult = lBizResult.getObject();
				// A null payload, an empty payload or a null first element each leave false.
				if ((lResult != null) && (lResult.length > 0) && (lResult[0] != null)) {
					result = ((Boolean) lResult[0]).booleanValue();
				}
			}

			// Either field alone triggers the throw.
			if (mErrorCode != null || pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}
			// Returning inside the try means the success path records no closing stage and writes
			// no LogManager entry.
			return result;
        } catch (SigException sige) {
            // Validation and server errors are printed and profiled but not written to LogManager
            // before being rethrown.
            sige.printStackTrace();
            closingLog();
            throw sige;
		} catch (Exception e) {
            e.printStackTrace();
			closingLog();
			String sigErrCode = "SIGERR_0004";
			String sigErrMsg = ErrorCode.getInstance().getDescription(sigErrCode, e.getMessage());
			LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,
					new Integer(subscriberIdVo.getSubscriberId()).toString(), "subscriberId", sigErrCode,
					sigErrMsg, userVo.getUsername(), userVo.getChannelId());
			throw new SigException(sigErrMsg, sigErrCode);
		}
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param activityVo 
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
	public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId, ActivityVo activityVo) throws SigException{

		// Forwards with replaceContractFlag false and no criteria.
		return validateChangeVasPricePlan(userVo, subscriberIdVo, addOfferId, removeOfferId, false, activityVo, null);
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param activityVo 
	 * @param subscriberCriteriaVo
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
	public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId, ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo) throws SigException {

		// Forwards with replaceContractFlag false.
		return validateChangeVasPricePlan(userVo, subscriberIdVo, addOfferId, removeOfferId, false, activityVo, subscriberCriteriaVo);
	}

	/*
	 * This function is to validate VAS Price Plan for any conflict of offers
	 * subscriber combination for different VAS Price Plans.
	 * 
	 * @param userVo 	
	 * @param subscriberIdVo 
	 * @param addOfferId 
	 * @param removeOfferId
	 * @param replaceContractFlag
	 * @param activityVo 
	 * @param subscriberCriteriaVo
	 * @return VasPricePlanValidateStatusVo
	 * @exception SigException
	 */
    public VasPricePlanValidateStatusVo validateChangeVasPricePlan(UserVo userVo,
            SubscriberIdVo subscriberIdVo, String[] addOfferId, String[] removeOfferId, boolean replaceContractFlag,
            ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo) throws SigException {

		// Null unless the server returns a payload.
		VasPricePlanValidateStatusVo vasPPValidateStatusVo = null;
		mErrorCode = null;
		pFieldName = null;

		try {
            profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
            loggerProfile.setSIGAPIName("validateChangeVasPricePlan");
            loggerProfile.setStage("Call received");
            MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());

            if (validateUserVo(userVo)) { //UserVo is mandatory field.
                if (subscriberIdVo != null) {
					// At least one of the add and remove offer id arrays is required; activityVo
					// is forwarded unchecked.
					if ((addOfferId == null) && (removeOfferId == null)) {
						pFieldName = "addOfferId or removeOfferId";
						mErrorCode = "SIGERR_0000";
					} else {
                        ArrayList lParameterList = new ArrayList();
                        lParameterList.add(userVo);
                        lParameterList.add(subscriberIdVo);
                        lParameterList.add(addOfferId);
                        lParameterList.add(removeOfferId);
						// The order is user, subscriber, add ids, remove ids, replace flag,
						// activity, then criteria or null.
						lParameterList.add(new Boolean(replaceContractFlag));
                        lParameterList.add(activityVo);
						if (validateSubscriberCriteriaVo(subscriberCriteriaVo)) {
							lParameterList.add(subscriberCriteriaVo);
						}else {
							lParameterList.add(null);
						}
                        

                        // Invoke SIG server API.
                        loggerProfile.setStage("Calling SIG Server");
                        endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
                        startTime = new Timestamp(System.currentTimeMillis());
                        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateChangeVasPricePlan", lParameterList, null);
                        instanceId = bizResult.getInstanceId();
                        
                        // Parse function return values.
                        Object[] lResult = bizResult.getObject();
                        if (lResult != null) {
							vasPPValidateStatusVo = (VasPricePlanValidateStatusVo) lResult[0];
                        } 
                    }
                } else {
                	pFieldName = "SubscriberIdVo";
                    mErrorCode = "SIGERR_0000";
                }
            }
            if (mErrorCode != null && pFieldName != null) {
                throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
            }
		} catch (SigException e) {
            closingLog();
			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
						null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
						null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
            closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan",
					null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
            e.printStackTrace();
            throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
        }
        closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateChangeVasPricePlan", null,
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return vasPPValidateStatusVo;
	}

	public VasPricePlanValidateStatusVo validateReplaceVasContract(
			UserVo userVo, SubscriberIdVo subscriberIdVo,
			String[] addOfferId, String[] removeOfferId,
			ActivityVo activityVo, SubscriberCriteriaVo subscriberCriteriaVo)
			throws SigException {

		VasPricePlanValidateStatusVo vasPPValidateStatusVo = null;

		mErrorCode = null;
		pFieldName = null;

		try {

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("validateReplaceVasContract");
			loggerProfile.setStage("Call received");

			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList lParameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (subscriberIdVo != null) {
					// Same requirements as validateChangeVasPricePlan, but the list order differs:
					// activity comes before the criteria, and a fixed true flag goes last.
					if (addOfferId != null || removeOfferId != null) {

						lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						lParameterList.add(addOfferId);
						lParameterList.add(removeOfferId);
						lParameterList.add(activityVo);

						if (validateSubscriberCriteriaVo(subscriberCriteriaVo)) {
							lParameterList.add(subscriberCriteriaVo);
						} else {
							lParameterList.add(null);
						}

						// The last slot is always Boolean true for this API.
						lParameterList.add(new Boolean(true));

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						// Server API validateReplaceVasContract, with no routing Hashtable.
						lReturnVo = SIGServerClient.getInstance()
								.invokeAPI("validateReplaceVasContract",
										lParameterList, null);

						instanceId = lReturnVo.getInstanceId();

						lResult = lReturnVo.getObject();
						if (lResult != null) {
							vasPPValidateStatusVo = (VasPricePlanValidateStatusVo) lResult[0];
						}

					} else {
						pFieldName = "addOfferId or removeOfferId";
						mErrorCode = "SIGERR_0000";
					}
				} else {
					pFieldName = "SubscriberIdVo";
					mErrorCode = "SIGERR_0000";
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
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateReplaceVasContract", null, null,
						e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateReplaceVasContract", null, null,
						e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateReplaceVasContract", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			e.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateReplaceVasContract", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return vasPPValidateStatusVo;
	}

	public SimNbrVo bookSimmApply(UserVo userVo, MsisdnVo priMsisdn,
			MsisdnVo secMsisdn, String orderSeq, String birthday,
			String operationCode) throws SigException {
		// Null unless the server returns a payload.
		SimNbrVo result = null;

		// mErrorCode is preset, so each failing branch only needs to set pFieldName for the throw
		// below to happen.
		mErrorCode = "SIGERR_0000";
		pFieldName = null;

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;

			loggerProfile.setSIGAPIName("bookSimmApply");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList parameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			// All five inputs are required and are checked in the order primary MSISDN, secondary
			// MSISDN, order sequence, birthday, operation code. The MSISDN values inside the
			// holders are not checked.
			if (validateUserVo(userVo)) {
				if (priMsisdn != null) {
					if (secMsisdn != null) {
						if (orderSeq != null) {
							if (birthday != null) {
								if (operationCode != null) {
									parameterList = new ArrayList();
									parameterList.add(userVo);
									parameterList.add(priMsisdn);
									parameterList.add(secMsisdn);
									parameterList.add(orderSeq);
									parameterList.add(birthday);
									parameterList.add(operationCode);

									loggerProfile.setStage("Calling SIG Server");

									endTime = new Timestamp(System
											.currentTimeMillis());
									loggerProfile.setSIGCumlativeTime(endTime,
											startTime);
									profileClientInfoSeq++;
									MDC.put(profileClientInfoSeq + "",
											loggerProfile
													.toPeformaceLog(loggerProfile));
									startTime = new Timestamp(System
											.currentTimeMillis());

									lReturnVo = SIGServerClient
											.getInstance().invokeAPI(
													"bookSimmApply",
													parameterList, null);

									instanceId = lReturnVo.getInstanceId();

									lResult = lReturnVo.getObject();
									if (lResult != null) {
										result = (SimNbrVo) lResult[0];
									}
								} else {
									pFieldName = "operationCode";
								}
							} else {
								pFieldName = "birthday";
							}
						} else {
							pFieldName = "orderSeq";
						}
					} else {
						pFieldName = "secMsisdn";
					}
				} else {
					pFieldName = "priMsiddn";
				}
			} else {
				// Replaces the field name set by validateUserVo with 'userVo', so a missing
				// password is reported the same way as a missing user.
				pFieldName = "userVo";
			}

			// mErrorCode is never null here, so the throw happens exactly when a check failed and
			// set pFieldName.
			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException ex) {
			closingLog();
			instanceId = ex.getInstanceId();

			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "bookSimmApply", null, null,
						ex.getErrCode(), ex.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "bookSimmApply", null, null,
						ex.getErrCode(), ex.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "bookSimmApply", null, null, "SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							ex.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			ex.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "bookSimmApply", null, null, "00000", "SUCCESS",
				userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	public boolean updBookSimmApplyData(UserVo userVo, MsisdnVo priMsisdn,
			MsisdnVo secMsisdn, String orderSeq, String operationCode,
			String cmccResult, boolean modifyFlag) throws SigException {
		// false unless the server returns a payload.
		boolean result = false;

		// Preset as in bookSimmApply, so that setting pFieldName alone marks a failure.
		mErrorCode = "SIGERR_0000";
		pFieldName = null;

		try {
			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;

			loggerProfile.setSIGAPIName("updBookSimmApplyData");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));

			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList parameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			// Only the user, both MSISDN holders and the order sequence are required; the
			// remaining values are forwarded unchecked.
			if (validateUserVo(userVo)) {
				if (priMsisdn != null) {
					if (secMsisdn != null) {
						if (orderSeq != null) {
							parameterList = new ArrayList();
							parameterList.add(userVo);
							parameterList.add(priMsisdn);
							parameterList.add(secMsisdn);
							parameterList.add(orderSeq);
							parameterList.add(operationCode);
							parameterList.add(cmccResult);
							parameterList.add(new Boolean(modifyFlag));

							loggerProfile.setStage("Calling SIG Server");

							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,
									startTime);
							profileClientInfoSeq++;
							MDC.put(profileClientInfoSeq + "", loggerProfile
									.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());

							lReturnVo = SIGServerClient
									.getInstance().invokeAPI(
											"updBookSimmApplyData",
											parameterList, null);

							instanceId = lReturnVo.getInstanceId();

							lResult = lReturnVo.getObject();
							if (lResult != null) {
								// The Boolean payload is unboxed into the primitive result.
								result = ((Boolean) lResult[0]);
							}
						} else {
							pFieldName = "orderSeq";
						}

					} else {
						pFieldName = "secMsisdn";
					}
				} else {
					pFieldName = "priMsisdn";
				}
			} else {
				pFieldName = "userVo";
			}

			if (mErrorCode != null && pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(
						mErrorCode, pFieldName), mErrorCode);
			}
		} catch (SigException ex) {
			closingLog();
			instanceId = ex.getInstanceId();

			if (userVo == null) {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "updBookSimmApplyData", null, null,
						ex.getErrCode(), ex.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "updBookSimmApplyData", null, null,
						ex.getErrCode(), ex.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw ex;
		} catch (Exception ex) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "updBookSimmApplyData", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							ex.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			ex.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", ex.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "updBookSimmApplyData", null, null, "00000",
				"SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	/**
	 * Checks one contract to add: apply date, start date unless skipStartDate is set, promotion
	 * info and promotion id, naming the first missing part.
	 */
	private boolean validateAddContractInfo(ContractInfoVo pContractInfoVo,
			boolean skipStartDate) {

		if (pContractInfoVo != null) {
			if (pContractInfoVo.getApplyDate() != null) {
				if (skipStartDate || (pContractInfoVo.getStartDate() != null)) {
					if (pContractInfoVo.getPromotionInfo() != null) {
						if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
							return true;
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "ContractInfoVo.PromotionInfo.PromotionId is mandatory.";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfo is mandatory.";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.StartDate is mandatory.";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.ApplyDate is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory.";
		}

		return false;
	}

	/**
	 * The default form requires start dates.
	 */
	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo) {
		return validateAddContractInfo(pContractInfoVo, false);
	}

	private boolean validateAddContractInfo(ContractInfoVo[] pContractInfoVo,
			boolean skipStartDate) {

		// An empty or null array fails. A failing element's message is prefixed with its index:
		// element 2 without an apply date gives 'addContractInfoVo[2] ContractInfoVo.ApplyDate is
		// mandatory.'
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i = 0; i < pContractInfoVo.length; i++) {
				if (!validateAddContractInfo(pContractInfoVo[i], skipStartDate)) {
					mErrorCode = "SIGERR_0000";
					pFieldName = new StringBuffer("addContractInfoVo[").append(
							i).append("] ").append(pFieldName).toString();
					return false;
				}
			}

			return true;
		}

		mErrorCode = "SIGERR_0000";
		pFieldName = "addContractInfoVo[] is mandatory";

		return false;
	}

	/**
	 * Checks one contract to remove: promotion sequence number, promotion info and promotion id.
	 */
	private boolean validateRemoveContractInfoVo(ContractInfoVo pContractInfoVo) {
		if (pContractInfoVo != null) {
			if (pContractInfoVo.getPromotionSeqNo() != null) {
				if (pContractInfoVo.getPromotionInfo() != null) {
					if (pContractInfoVo.getPromotionInfo().getPromotionId() != null) {
						return true;
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "ContractInfoVo.PromotionInfoVo.PromotionId is mandatory.";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ContractInfoVo.PromotionInfoVo is mandatory.";
				}
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "ContractInfoVo.PromotionSeqNo is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractInfoVo is mandatory.";
		}

		return false;
	}

	private boolean validateRemoveContractInfoVo(ContractInfoVo[] pContractInfoVo) {
		if (pContractInfoVo != null && pContractInfoVo.length > 0) {
			for (int i = 0; i < pContractInfoVo.length; i++) {
				if (!validateRemoveContractInfoVo(pContractInfoVo[i])) {
					mErrorCode = "SIGERR_0000";
					// The index prefix is joined without a space, e.g.
					// 'RemoveContractInfoVo[1]ContractInfoVo.PromotionSeqNo is mandatory.'
					pFieldName = new StringBuffer("RemoveContractInfoVo[")
							.append(i).append("]").append(pFieldName)
							.toString();
					return false;
				}
			}
			return true;
		}

		mErrorCode = "SIGERR_0000";
		pFieldName = "RemoveContractInfoVo is mandatory.";

		return false;
	}

	/**
	 * An empty or null array fails. Each offer is checked, and the first failure is prefixed with
	 * its index.
	 */
	private boolean validateOffer(SrvAgrInfoVo[] offers) {
		if (offers != null && offers.length > 0) {
			for (int i = 0; i < offers.length; i++) {
				if (!validateOffer(offers[i])) {
					mErrorCode = "SIGERR_0000";

					pFieldName = new StringBuffer("offer[").append(i).append(
							"].").append(pFieldName).toString();
					return false;
				}
			}

			return true;
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "offer[] is mandatory";
		}

		return false;
	}

	/**
	 * Requires a SOC on the offer; a missing one is reported as 'offer.Soc is mandatory'.
	 */
	private boolean validateOffer(SrvAgrInfoVo offer) {
		if (offer.getSoc() != null) {
			if (Byte.toString(offer.getServiceType()) != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "offer.ServiceType is mandatory";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "offer.Soc is mandatory";
		}

		return false;
	}

	/**
	 * Requires a holder whose subscriber id is positive; 0 or a negative id fails.
	 */
	private boolean validateSubscriberIdVo(SubscriberIdVo subscriberIdVo) {
		if (subscriberIdVo != null) {
			if (subscriberIdVo.getSubscriberId() > 0) {
				return true;
			} else {
				mErrorCode = "SIGERR_0000";
				pFieldName = "SubscriberIdVo.SubscriberId is mandatory.";
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "SubscriberIdVo is mandatory.";
		}

		return false;
	}

	/**
	 * Each entry must be non-null and its contract must pass validateRemoveContractInfoVo. A null
	 * entry at index 3 gives 'ContractPenaltyInfo[3] can't be null'.
	 */
	private boolean validateReleaseContracts(
			ContractPenaltyInfoVo[] releaseContracts) {
		if (releaseContracts != null && releaseContracts.length > 0) {
			for (int i = 0; i < releaseContracts.length; i++) {
				if (releaseContracts[i] != null) {
					if (!validateRemoveContractInfoVo(releaseContracts[i]
							.getContract()))
						return false;
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = new StringBuffer("ContractPenaltyInfo[")
							.append(i).append("] can't be null").toString();
					return false;
				}
			}
			return true;
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "ContractPenaltyInfoVo[] is mandatory.";
		}

		return false;
	}

	public ReturnDetailsVo validateHighValueReplaceContract(UserVo userVo,
			SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts)
			throws SigException {

		// Forwards with no add or remove offers.
		return validateHighValueReplaceContract(userVo, subscriberIdVo,
				addContracts, null, null);

	}

	public ReturnDetailsVo validateHighValueReplaceContract(UserVo userVo,
			SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts,
			SrvAgrInfoVo[] addOffers, SrvAgrInfoVo[] remOffers)
			throws SigException {

		ReturnDetailsVo returnDetailsVo = null;

		mErrorCode = null;
		pFieldName = null;

		try {

			profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			loggerProfile.setSIGAPIName("validateHighValueReplaceContract");
			loggerProfile.setStage("Call received");

			MDC.put(profileClientInfoSeq + "", loggerProfile
					.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());

			ArrayList lParameterList;
			Object[] lResult;
			SigReturnVo lReturnVo;

			if (validateUserVo(userVo)) {
				if (subscriberIdVo != null) {

					// Contracts are optional. When given, they are checked without the start date,
					// and a failure replaces the detailed message with 'addContracts'.
					if (addContracts == null
							|| validateAddContractInfo(addContracts, true)) {
						lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(subscriberIdVo);
						// Only the user, the subscriber and the contracts are placed in the list.
						lParameterList.add(addContracts);

						loggerProfile.setStage("Calling SIG Server");

						endTime = new Timestamp(System.currentTimeMillis());
						loggerProfile.setSIGCumlativeTime(endTime, startTime);
						profileClientInfoSeq++;
						MDC.put(profileClientInfoSeq + "", loggerProfile
								.toPeformaceLog(loggerProfile));
						startTime = new Timestamp(System.currentTimeMillis());
						lReturnVo = SIGServerClient.getInstance()
								.invokeAPI("validateHighValueReplaceContract",
										lParameterList, null);

						instanceId = lReturnVo.getInstanceId();

						lResult = lReturnVo.getObject();
						if (lResult != null) {
							returnDetailsVo = (ReturnDetailsVo) lResult[0];
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "addContracts";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "subscriberIdVo";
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
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateHighValueReplaceContract", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("SubscriberServicedetailFacade").info(
						instanceId, "validateHighValueReplaceContract", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(),
						userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("SubscriberServicedetailFacade").info(
					instanceId, "validateHighValueReplaceContract", null, null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004",
							e.getMessage()), userVo.getUsername(), userVo
							.getChannelId());
			e.printStackTrace();
			throw new SigException(ErrorCode.getInstance().getDescription(
					"SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("SubscriberServicedetailFacade").info(
				instanceId, "validateHighValueReplaceContract", null, null,
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return returnDetailsVo;
	}

  /**
  * This API is used to replace contracts
  * Mandatory : userVo, subscriberIdVo, activityVo
  * @param  userVo
  * @param  subscriberIdVo
  * @param  addContracts
  * @param  activityVo
  * @return ReturnDetailsVo
  * @throws SigException
  */
  public ReturnDetailsVo highValueReplaceContract (UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts, ActivityVo activityVo) throws SigException {
      // Forwards with no offers or parameters.
      return highValueReplaceContract(userVo, subscriberIdVo, addContracts, null,
                                      null, null, activityVo);
  }

  public ReturnDetailsVo highValueReplaceContract (UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[] addContracts, SrvAgrInfoVo[] addOffers
                                                  ,ParameterInfoVo[] addParameters, SrvAgrInfoVo[] remOffers, ActivityVo activityVo) throws SigException {
    // The result starts with status 'fail' and is marked 'success' only when the server returns an
    // instance id.
    ReturnDetailsVo result = new ReturnDetailsVo();
    result.setStatus("fail");
    mErrorCode = null;
    pFieldName = null;
    try {
      profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
      loggerProfile.setSIGAPIName("highValueReplaceContract");
      loggerProfile.setStage("Call received");
      MDC.put(profileClientInfoSeq + "", loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      // Empty branch: validateUserVo has set the error fields, which the check after the chain
      // turns into an exception.
      if(!validateUserVo(userVo)) {
      } else if (subscriberIdVo == null) {
        mErrorCode = "SIGERR_0000";
        pFieldName = "subscriberIdVo";
      } else if (!validateActivityVo(activityVo)) {
      } else if (addContracts != null && !validateAddContractInfo(addContracts, true)) {
          // A failed contract check is reported as 'addContracts', overwriting the detailed field
          // text.
          mErrorCode = "SIGERR_0000";
          pFieldName = (String) "addContracts";
      } else {
       ArrayList lParameterList = new ArrayList();
        lParameterList.add(userVo);
        lParameterList.add(subscriberIdVo);
        lParameterList.add(activityVo);
        // The order is user, subscriber, activity, contracts, add offers, remove offers.
        lParameterList.add(addContracts);
        lParameterList.add(addOffers);
        lParameterList.add(remOffers);
        Hashtable lHash = new Hashtable();
        lHash.put("UserName", userVo.getUsername());
        lHash.put("ChannelId", userVo.getChannelId());
        lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
        // The routing keys match replaceContract: user, channel, subscriber id and LockEntityId
        // '-1'.
        lHash.put("LockEntityId", "-1");
        loggerProfile.setStage("Calling SIG Server");
        endTime = new Timestamp(System.currentTimeMillis());
        loggerProfile.setSIGCumlativeTime(endTime, startTime);
        profileClientInfoSeq++;
        MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        // Task TKHIREPCON, sent with the routing Hashtable.
        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI ("TKHIREPCON", lParameterList, lHash);
        // Success is judged by the instance id alone. It is returned in rtnObj and is not stored
        // in the instanceId field.
        if (bizResult.getInstanceId() != null) {
            result.setStatus("success");
            result.setRtnObj(bizResult.getInstanceId());
        }
        // Returning here skips closingLog and the success log entry.
        return result;
      }
    if (mErrorCode != null && pFieldName != null) {
        throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
      }
    return result;
    } catch (com.peltarel.np.sig.common.exception.SigException e) {
      closingLog();
      instanceId = e.getInstanceId();
      if (userVo == null) {
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null, e.getErrCode(), e.getMsg(),null,null);
      } else {
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null,e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
      }
      throw e;
    } catch (Exception e) {
      closingLog();
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "highValueReplaceContract",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
      e.printStackTrace();
      throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
  }

/**
* This API is used to validate the VAS cap amount.
*
* Mandatory: userVo, subscriberIdVo, addContracts
*
* @param userVo
* @param subscriberIdVo
* @param addContracts
* @param activityDate
* @return ValidateVasCapVo
* @throws SigException
*/

public ValidateVasCapVo validateVasCapAmount(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractInfoVo[]
    addContracts, Date activityDate) throws SigException {
  // Starts as an empty ValidateVasCapVo, so an empty payload still returns a non-null object.
  ValidateVasCapVo result = new ValidateVasCapVo();
  mErrorCode = null;
  pFieldName = null;
  try {
    profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    loggerProfile.setSIGAPIName("validateVasCapAmount");
    loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    if (!validateUserVo(userVo)) {
    } else if (subscriberIdVo == null) {
      mErrorCode = "SIGERR_0000";
      pFieldName = "subscriberIdVo";
    } else if (!validateAddContractId(addContracts)){
        mErrorCode = "SIGERR_0000";
        pFieldName = (String) "addContracts";
    } else {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(subscriberIdVo);
      lParameterList.add(addContracts);
      lParameterList.add(activityDate);
      
      loggerProfile.setStage("Calling SIG Server");
      endTime = new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("validateVasCapAmount", lParameterList,null);
      instanceId = bizResult.getInstanceId();
      Object[] lResult = bizResult.getObject();
      if (lResult != null) {
        result = (ValidateVasCapVo) lResult[0];
      }
      // Returns from inside the try, so the success path writes no closing stage and no log entry.
      return result;
    }
    if (mErrorCode != null && pFieldName != null) {
      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
    }
    return result;
  } catch (com.peltarel.np.sig.common.exception.SigException e) {
    closingLog();
    instanceId = e.getInstanceId();
    if (userVo == null) {
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
      null, null, e.getErrCode(),e.getMsg(),null, null);
    } else {
      LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
      null, null, e.getErrCode(),e.getMsg(), userVo.getUsername(),userVo.getChannelId());
    }
    throw e;
  } catch (Exception e) {
    closingLog();
    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "validateVasCapAmount",
    null, null, "SIGERR_0004",ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
    userVo.getUsername(), userVo.getChannelId());
    e.printStackTrace();
    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
    "SIGERR_0004");
  }
}
/**
 * This method validates that every ContractInfoVo carries a promotion id.
 * @param pContractInfoVo
 * @return true if valid
 */
private boolean validateAddContractId(ContractInfoVo[] pContractInfoVo){
	  // A null or empty array fails first; then each element needs promotion info and a non-empty
	  // promotion id.
	  if((pContractInfoVo==null) || (pContractInfoVo.length<=0)){
		  mErrorCode = "SIGERR_0000";
		  pFieldName = (String) "addContractInfoVo[] is mandatory";
		  return false;
	  }
	  for(int i=0;i<pContractInfoVo.length;i++){
		  
		  if(pContractInfoVo[i].getPromotionInfo() == null){
			  mErrorCode = "SIGERR_0000";
			  pFieldName = (String) "PromotionInfo is mandatory";
			  return false;
		  }
		  if(pContractInfoVo[i].getPromotionInfo().getPromotionId() == null || pContractInfoVo[i].getPromotionInfo().getPromotionId().length()<=0){
			  mErrorCode = "SIGERR_0000";
			  pFieldName = (String) "PromotionId is mandatory";
			  return false;
		  }
	  }
	  return true;
  }




/**
* This API waives the virtual contracts of a subscriber.
*
*@param userVo
*@param subscriberIdVo
*@return boolean
*@throws SigException*/

public boolean waiveVirtualContracts(UserVo userVo, SubscriberIdVo subscriberIdVo) throws SigException {
  boolean result = false;
  String ClzName = "SubscriberServicedetailFacade";
  // The task name TKWAIVEVIRCON serves as profile name, server API name and log method name.
  String SIGAPIName = "TKWAIVEVIRCON";
  mErrorCode = null;
  pFieldName = null;
  try {
    profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    loggerProfile.setSIGAPIName(SIGAPIName);      loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    if (validateUserVo(userVo) && validateSubscriberIdVo(subscriberIdVo)) {
        ArrayList parameters = new ArrayList();
          parameters.add(userVo);
          parameters.add(subscriberIdVo);
          Hashtable lHash = new Hashtable();
          lHash.put("UserName", userVo.getUsername());
          lHash.put("ChannelId", userVo.getChannelId());
          // The routing keys are user, channel, subscriber id and LockEntityId '-1'.
          lHash.put("SubscriberId", subscriberIdVo.getSubscriberId()+"");
          lHash.put("LockEntityId", "-1");
          loggerProfile.setStage("Calling SIG Server");
          endTime = new Timestamp(System.currentTimeMillis());
          loggerProfile.setSIGCumlativeTime(endTime, startTime);
          profileClientInfoSeq++;
          MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
          startTime = new Timestamp(System.currentTimeMillis());
          SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI(SIGAPIName, parameters, lHash);
          instanceId = lBizResult.getInstanceId();
          // true as soon as the task call returns.
          result = true;
    }
    // Either field alone triggers the throw.
    if (mErrorCode != null || pFieldName != null) {
      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
    }
  } catch (com.peltarel.np.sig.common.exception.SigException e) {
    closingLog();
    instanceId = e.getInstanceId();
    if (userVo == null) {
      LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null,null, e.getErrCode(), e.getMsg(), null,null);
    } else {
      LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null,null, e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
    }
    throw e;
  } catch (Exception e) {
    closingLog();
    LogManager.getInstance(ClzName).info(instanceId, SIGAPIName, null,null,"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()) , userVo.getUsername(),userVo.getChannelId());
    e.printStackTrace();
    throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),"SIGERR_0004");
  }
  closingLog();
  LogManager.getInstance(ClzName).info(instanceId, SIGAPIName,null, null, "00000", "SUCCESS",userVo.getUsername(),userVo.getChannelId());
  return result;
}

/**
 * This API used to write 3in1 log
 *
 * @param userVo
 * @param msisdnVo
 * @param voucherNumber
 * @param voucherPassword
 * @param rechargeType
 * @param adjAmount
 * @param rechargeStatus
 * @param msisdnType
 * @return bResult
 * @throws SigException
 */
public boolean write_3in1Log(UserVo userVo, MsisdnVo msisdnVo, String voucherNumber, String voucherPassword, String rechargeType, String adjAmount, String rechargeStatus, String msisdnType) throws SigException {
  boolean bResult=false;
  mErrorCode=null;
  pFieldName=null;

  try
  {
    profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    loggerProfile.setSIGAPIName("write_3in1Log");
    loggerProfile.setStage("Call received");
    MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
    startTime = new Timestamp(System.currentTimeMillis());
    // Only the user is validated. All other values are forwarded unchecked, in the order MSISDN
    // holder, voucher number, voucher password, recharge type, amount, status, MSISDN type.
    if (!validateUserVo(userVo))
    {}
    else
    {
      ArrayList lParameterList = new ArrayList();
      lParameterList.add(userVo);
      lParameterList.add(msisdnVo);
      lParameterList.add(voucherNumber);
      lParameterList.add(voucherPassword);
      lParameterList.add(rechargeType);
      lParameterList.add(adjAmount);
      lParameterList.add(rechargeStatus);
      lParameterList.add(msisdnType);
      loggerProfile.setStage("Calling SIG Server");      endTime = new Timestamp(System.currentTimeMillis());
      loggerProfile.setSIGCumlativeTime(endTime, startTime);
      profileClientInfoSeq++;
      MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
      startTime = new Timestamp(System.currentTimeMillis());
      SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("write_3in1Log", lParameterList,null);
      instanceId = lBizResult.getInstanceId();
      Object[] objRet = lBizResult.getObject();
      if((objRet != null)
         && (objRet.length > 0))
      {
        // The first payload element is the Boolean outcome; an empty or null payload leaves false.
        bResult = ((Boolean) objRet[0]).booleanValue();
      }
    }
    if((mErrorCode != null)
       &&
       (pFieldName != null))
    {

      throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode,
          pFieldName), mErrorCode);
    }
  }
  catch (SigException lSigEx)
  {
    closingLog();
    instanceId = lSigEx.getInstanceId();
    // The channel id doubles as the log id, typed 'CHANNELID'. The conditional expressions allow
    // the entry to be written when userVo is null.
    LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",(userVo == null ? null : userVo.getChannelId()), "CHANNELID",lSigEx.getErrCode(), lSigEx.getMsg(), (userVo == null ? null : userVo.getUsername()),(userVo == null ? null : userVo.getChannelId()));
    throw lSigEx;
  }

  catch (Exception ex)
  {
    closingLog();
    LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",userVo.getChannelId(),"CHANNELID",
    "SIGERR_0004",
    ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),userVo.getUsername(),userVo.getChannelId());
    throw new SigException(
            ErrorCode.getInstance().getDescription("SIGERR_0004",ex.getMessage()),
            "SIGERR_0004");
  }
  closingLog();
  LogManager.getInstance("SubscriberServiceDetailFacade").info(instanceId, "write_3in1Log",userVo.getChannelId(),"CHANNELID","00000", "SUCCESS", userVo.getUsername(),userVo.getChannelId());
  return bResult;
}

/**
 * This API is used to replace a contract immediately
 *
 * @param userVo
 * @param subscriberIdVo
 * @param oldContract
 * @param newContract
 * @param addOffers
 * @param addParameters
 * @param removeOffers
 * @param case223
 * @param processInfo
 * @return ReturnDetailsVo
 */
public ReturnDetailsVo replaceContractImmediate(UserVo userVo, SubscriberIdVo subscriberIdVo, ContractPenaltyInfoVo oldContract ,ContractPenaltyInfoVo newContract, SrvAgrInfoVo[] addOffers, ParameterInfoVo[] addParameters, SrvAgrInfoVo[] removeOffers, boolean case223,ProcessInfoVo processInfo)throws SigException
{
    ReturnDetailsVo result=null;
    mErrorCode = null;
    pFieldName = null;

    try {
        profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
        loggerProfile.setSIGAPIName("replaceContractImmediate");
        loggerProfile.setStage("Call received");
        MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
        startTime = new Timestamp(System.currentTimeMillis());
        ArrayList lParameterList = new ArrayList();
        // Empty branch: validateUserVo has set the error fields for the check below.
        if (!validateUserVo(userVo))
        {}
        else if (subscriberIdVo==null)
        {
            mErrorCode = "SIGERR_0000";
            pFieldName = (String) "SubscriberIdVo";
        }
        else if (oldContract==null)
        {
            mErrorCode = "SIGERR_0000";
            pFieldName = (String) "oldContract";
        }
        else
        {
            lParameterList.add(userVo);
            lParameterList.add(subscriberIdVo);
            lParameterList.add(oldContract);
            lParameterList.add(newContract);
            // The order is user, subscriber, old contract, new contract, charge flag, process
            // info, add offers, parameters, remove offers.
            lParameterList.add(new Boolean(case223));
            lParameterList.add(processInfo);
            lParameterList.add(addOffers);
            lParameterList.add(addParameters);
            lParameterList.add(removeOffers);
            loggerProfile.setStage("Calling SIG Server");       endTime = new Timestamp(System.currentTimeMillis());
            loggerProfile.setSIGCumlativeTime(endTime, startTime);
            profileClientInfoSeq++;
            MDC.put(profileClientInfoSeq + "",loggerProfile.toPeformaceLog(loggerProfile));
            startTime = new Timestamp(System.currentTimeMillis());
            SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI ("replaceContractImmediate", lParameterList, null);
            // A null SigReturnVo leaves the result null and instanceId unchanged.
            if (bizResult != null)
            {
                instanceId = bizResult.getInstanceId();
                Object[] obj =bizResult.getObject();
                if (obj!=null && obj.length>0)
                {
                    result = (ReturnDetailsVo) obj[0];
                }
            }
        }
        if (mErrorCode != null && pFieldName != null)
        {
            throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), (String) mErrorCode);
        }
    }
    catch (com.peltarel.np.sig.common.exception.SigException e)
    {
        closingLog();
        instanceId = e.getInstanceId();
        if (userVo == null)
        {
            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, e.getErrCode(), e.getMsg(),null,null);
        }
        else
        {
            LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null,e.getErrCode(), e.getMsg(), userVo.getUsername(),userVo.getChannelId());
        }
        throw e;
    }
    catch (Exception e)
    {
        closingLog();
        LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(),userVo.getChannelId());
        e.printStackTrace();
        throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
    }
    closingLog();
    LogManager.getInstance("SubscriberServicedetailFacade").info(instanceId, "replaceContractImmediate",null, null, "00000", "SUCCESS", userVo.getUsername(),userVo.getChannelId());
    return result;
}
}

/*
 * Validates caller credentials and request arguments locally, then forwards them as a positional
 * parameter list to the SIG server through SIGServerClient.invokeAPI and unwraps the first element
 * of the returned object array. Validators report failure by setting the shared fields mErrorCode
 * and pFieldName and returning false. Each public method clears those fields on entry and turns
 * any recorded failure into a SigException, logged through LogManager. Each call also writes
 * numbered performance entries into the log4j MDC, and closingLog flushes them as one profile
 * record; the fields hold state for the call in progress.
 */
package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.AttributeInfoVo;
import com.peltarel.np.sig.common.vo.PackageDetailDataVo;
import com.peltarel.np.sig.common.vo.ResourceDetailDataVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.apache.log4j.MDC;

public class URMFacade {
 
	/**
	 * Resource type names are compared case-insensitively. Each public method accepts a different
	 * subset: SIM only for package queries, no SIM for resource queries, and all six for attribute
	 * updates.
	 */
	public static final String RESOURCETYPE_MSISDN = "MSISDN";
	public static final String RESOURCETYPE_EID = "EID";
	public static final String RESOURCETYPE_CID = "CID";
	public static final String RESOURCETYPE_SIM = "SIM";

	public static final String RESOURCETYPE_ICCID = "ICCID";
	public static final String RESOURCETYPE_IMSI = "IMSI";

	/**
	 * Allowed SERVICE_TYPE values, compared with exact, case-sensitive equals by
	 * validateServiceAttributeValue; the string value, not the constant name, is what must match.
	 */
	public static final String ATTRIBUTE_ST_MSISDN = "MSISDN";
	public static final String ATTRIBUTE_ST_FMIDN = "FMIDN";
	public static final String ATTRIBUTE_ST_DATMDN = "DATMDN";
	public static final String ATTRIBUTE_ST_EID = "EID";
	public static final String ATTRIBUTE_ST_CID = "CID";
	public static final String ATTRIBUTE_ST_VMFMN = "VMFMN";
	public static final String ATTRIBUTE_ST_ICCID = "ICCID";
	public static final String ATTRIBUTE_ST_3GMDN = "3GMDN";
	public static final String ATTRIBUTE_ST_3GICCID = "3ICCID";

	/**
	 * Allowed PRODUCT_TYPE values, matched exactly including the space in "New Cash" and the
	 * hyphen in "Post-paid".
	 */
	public static final String ATTRIBUTE_PT_NewCash = "New Cash";
	public static final String ATTRIBUTE_PT_PostPaid = "Post-paid";
	public static final String ATTRIBUTE_PT_IF = "IF";

	/**
	 * Action names are matched case-insensitively; validateActivityToBePerformed decides which
	 * resource types each one accepts.
	 */
	public static final String ACTION_LOAD = "LOAD";
	public static final String ACTION_UNLOAD = "UNLOAD";
	public static final String ACTION_ASSIGN = "ASSIGN";
	public static final String ACTION_DEASSIGN = "DEASSIGN";
	public static final String ACTION_REASSIGN = "REASSIGN";
	public static final String ACTION_RESERVE = "RESERVE";
	public static final String ACTION_RELEASE = "RELEASE";
	public static final String ACTION_AGE_OUT = "AGE_OUT";
	public static final String ACTION_TERMINATE = "TERMINATE";
	public static final String ACTION_AGING_TO_ASSIGN = "AGING_TO_ASSIGN";
	public static final String ACTION_REACTIVE_FROM_TERM = "REACTIVE_FROM_TERM";

	// Attribute Info Names
	public static final String ATTRIBUTE_NAME_PRODUCT_TYPE = "PRODUCT_TYPE";
	/**
	 * Of these attribute names, validation here checks only PRODUCT_TYPE, SERVICE_TYPE and BE_ID,
	 * and only for the LOAD action.
	 */
	public static final String ATTRIBUTE_NAME_SERVICE_TYPE = "SERVICE_TYPE";
	public static final String ATTRIBUTE_NAME_BE_ID = "BE_ID";
	public static final String ATTRIBUTE_NAME_HLR = "HLR";
	public static final String ATTRIBUTE_NAME_RESERVE_PERIOD = "RESERVE_PERIOD";
	public static final String ATTRIBUTE_NAME_AGING_PERIOD = "AGING_PERIOD";
	public static final String ATTRIBUTE_NAME_CAN_REASON_CODE = "CAN_REASON_CODE";
	public static final String ATTRIBUTE_NAME_RECYCLE_TO_POOL = "RECYCLE_TO_POOL";
	public static final String ATTRIBUTE_NAME_SERVICE_CATEGORY = "SERVICE_CATEGORY";
	public static final String ATTRIBUTE_NAME_SIM_CARD_TYPE = "SIM_CARD_TYPE";
	public static final String ATTRIBUTE_NAME_IMSI_VERSION_TYPE = "IMSI_VERSION_TYPE";
	public static final String ATTRIBUTE_NAME_IMSI_PLAN = "IMSI_PLAN";
	public static final String ATTRIBUTE_NAME_ICCID_MEMORY_TYPE = "ICCID_MEMORY_TYPE";
	public static final String ATTRIBUTE_NAME_ORDER_ID = "ORDER_ID";
	public static final String ATTRIBUTE_NAME_ADM1 = "ADM1";
	public static final String ATTRIBUTE_NAME_KI = "KI";
	public static final String ATTRIBUTE_NAME_RECEIPT_ID = "RECEIPT_ID";
	public static final String ATTRIBUTE_NAME_RFU = "RFU";
	public static final String ATTRIBUTE_NAME_LOGO_ID = "LOGO_ID";
	public static final String ATTRIBUTE_NAME_ALG_VER = "ALG_VER";
	public static final String ATTRIBUTE_NAME_PUK2 = "PUK2";
	public static final String ATTRIBUTE_NAME_PUK1 = "PUK1";
	public static final String ATTRIBUTE_NAME_PUK_LETTER = "PUK_LETTER";

	public static final String ATTRIBUTE_NAME_SIM_PROFILE = "SIM_PROFILE";
	public static final String ATTRIBUTE_NAME_ACC = "ACC";
	public static final String ATTRIBUTE_NAME_PIN2 = "PIN2";
	public static final String ATTRIBUTE_NAME_PIN1 = "PIN1";
	/**
	 * Correlation id passed to every LogManager entry; taken from the server result on success, or
	 * from the SigException on failure.
	 */
	private String instanceId = null;
	/**
	 * Error channel shared by the validators and the public methods: an error code plus the field
	 * name inserted into its description.
	 */
	private String mErrorCode = null;
	private String pFieldName = null;
	/**
	 * Bracket the current logging stage; each stage reports the time elapsed from startTime to
	 * endTime.
	 */
	private Timestamp startTime;
	private Timestamp endTime;
	/**
	 * MDC key counter: a full call writes entries at START ("Call received"), START+1 ("Calling
	 * SIG Server") and START+2 ("Returning To Caller"); a validation failure writes only START and
	 * START+1.
	 */
	private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
	/**
	 * One profile object is reused across calls; its API name and stage are overwritten for each
	 * call and stage.
	 */
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * This method will perform the activity on resource (MSISDN, EID, CID, SIM). The supported activities are
	 * <ul>
	 * <li>LOAD</li>
	 * <li>UNLOAD</li>
	 * <li>ASSIGN</li>
	 * <li>DEASSIGN</li>
	 * <li>REASSIGN</li>
	 * <li>RESERVE</li>
	 * <li>RELEASE</li>
	 * <li>AGE_OUT</li>
	 * <li>TERMINATE</li>
	 * <li>AGING_TO_ASSIGN</li>
	 * <li>REACTIVE_FROM_TERM</li>
	 * </ul>
	 * 
	 * @param userVo
	 *            Authentication Credentials
	 * @param resourceValue
	 * @param resourceType
	 * @param activityToBePerformed
	 * @param targetPoolId
	 * @param attributeInfoVo
	 * @param activityDate
	 * @return boolean
	 * @throws SigException
	 *             SigException for error
	 */
	public boolean performURMActivity(UserVo userVo, String resourceValue, String resourceType, String activityToBePerformed, String targetPoolId, AttributeInfoVo[] attributeInfoVo, ActivityDateVo activityDate) throws SigException {
		
		// Boxed so that a missing server result (null) can be told apart from an explicit false.
		Boolean result = null;
		
		// Clear errors from a previous call on this instance; otherwise a stale code would make
		// the check after validation throw even for valid input.
		this.mErrorCode = null;
		this.pFieldName = null;

		try {
			
			// Restart numbering so this call's MDC entries overwrite the previous call's keys
			// instead of extending them.
			this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName("PerformURMActivity");
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());
			
			// Validate User Vo
			if (this.validateUserVo(userVo)) {
				// Validate Resource Value Passed
				if (resourceValue != null) {
					// Short-circuit order matters: validateActivityToBePerformed calls methods on
					// resType, so it runs only after validatePhyLogRscType has rejected null and
					// unknown types.
					if (this.validatePhyLogRscType(resourceType) && this.validateActivityToBePerformed(activityToBePerformed, resourceType,targetPoolId,attributeInfoVo)) {

						// Arguments are passed by position in this method's own order; null values
						// such as targetPoolId or activityDate are still added, so later positions
						// do not shift.
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(resourceValue);
						lParameterList.add(resourceType);
						lParameterList.add(activityToBePerformed);
						lParameterList.add(targetPoolId);
						lParameterList.add(attributeInfoVo);
						lParameterList.add(activityDate);
						
						this.loggerProfile.setStage("Calling SIG Server");
						this.endTime = new Timestamp(System.currentTimeMillis());
						this.loggerProfile.setSIGCumlativeTime(this.endTime, this.startTime);
						// Second MDC entry records the time spent on local validation before the
						// remote call.
						this.profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
						// Restart the clock so the closing stage measures the server round trip.
						this.startTime = new Timestamp(System.currentTimeMillis());
						SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("performURMActivity", lParameterList, null);
						this.instanceId = lBizResult.getInstanceId();
						Object lResult[] = lBizResult.getObject();
						// Only the first element of the returned array is used; if it is null,
						// result stays null and the call is reported as a FUTURE_REQUEST below.
						result = (Boolean) lResult[0];
					}
				} else {
					// The resource value is checked before the resource type, so when both are
					// missing the error names "Resource Value".
					this.mErrorCode = "SIGERR_0000";
					this.pFieldName = "Resource Value";
				}
			}

			// Validators report failure only by setting mErrorCode and pFieldName and returning
			// false; every failure sets both, so the exception below is raised for each of them.
			if (this.mErrorCode != null && this.pFieldName != null) {
				// The message is the ErrorCode description for the code with the field name filled
				// in, and the code itself is carried separately.
				throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
			}
			
		} catch (SigException e) {
			// Flush the profile before logging, so failed calls are also recorded with their
			// timings.
			closingLog();
			// Replaces any id taken from a server result with the id carried by the exception.
			this.instanceId = e.getInstanceId();
			// With no UserVo, the log entry is written without username and channel id.
			if (userVo==null){
				LogManager.getInstance("URM Facade").info(instanceId,
						"performURMActivity", resourceValue, resourceType,e.getErrCode(), e.getMsg(), null,
						null);
			}else{
			LogManager.getInstance("URM Facade").info(instanceId,
					"performURMActivity", resourceValue, resourceType,e.getErrCode(), e.getMsg(), userVo.getUsername(),
					userVo.getChannelId());
			}
			// Validation and server SigExceptions are rethrown unchanged after logging.
			throw e;
		} catch (Exception e) {
			// Any other exception is logged and rethrown as SIGERR_0004, with the original message
			// inserted into the description.
			e.printStackTrace();
			closingLog();
			LogManager.getInstance("URM Facade").info(instanceId,
					"performURMActivity", resourceValue, resourceType,"SIGERR_0004", ErrorCode.getInstance()
					.getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		
		closingLog();

		// A null server result is treated as success: the method returns true and logs
		// "FUTURE_REQUEST" in the resource-value slot.
		if (result != null) {
			LogManager.getInstance("URM Facade").info(instanceId,
					"performURMActivity", resourceValue, resourceType,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result.booleanValue();
		} else {
			LogManager.getInstance("URM Facade").info(instanceId,
					"performURMActivity", "FUTURE_REQUEST", resourceType,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return true;
		}
	}

	/**
	 * This method will update resource parameters
	 * 
	 * @param userVo
	 *            Authentication Credentials
	 * @param resourceType
	 * @param resourceValue
	 * @param attributeName
	 * @param oldValue
	 * @param newValue
	 * @param activityDate
	 * @return boolean
	 * @throws SigException
	 *             SigException for error
	 */
	public boolean updateResourceAttributes(UserVo userVo, String resourceType, String resourceValue, String attributeName, String oldValue, String newValue, ActivityDateVo activityDate) throws SigException {

		// Same flow as performURMActivity, except that a null server result is treated as an
		// error.
		Boolean result = null;
		this.mErrorCode = null;
		this.pFieldName = null;

		try {

			this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName("UpdateResourceAttributes");
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());
			
			// Validate User Vo
			if (this.validateUserVo(userVo)) {
				// Validate Resource Type and Value Passed
				if (this.validateRscTypeValUpdAttr(resourceType, resourceValue)) {

					// The order here is type before value, the reverse of performURMActivity;
					// attributeName, oldValue and newValue are not validated locally.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(resourceType);
					lParameterList.add(resourceValue);
					lParameterList.add(attributeName);
					lParameterList.add(oldValue);
					lParameterList.add(newValue);
					lParameterList.add(activityDate);
					
					this.loggerProfile.setStage("Calling SIG Server");
					this.endTime = new Timestamp(System.currentTimeMillis());
					this.loggerProfile.setSIGCumlativeTime(this.endTime, this.startTime);
					this.profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
					this.startTime = new Timestamp(System.currentTimeMillis());
					SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("updateResourceAttributes", lParameterList, null);
					this.instanceId = lBizResult.getInstanceId();
					Object lResult[] = lBizResult.getObject();
					result = (Boolean) lResult[0];
					// Unlike performURMActivity, a missing Boolean is reported as SIGERR_0002 with
					// field "boolean", which the check below turns into an exception.
					if (result == null) {
						this.mErrorCode = "SIGERR_0002";
						this.pFieldName = "boolean";
					}

				}
			}

			if (this.mErrorCode != null && this.pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
			}

		} catch (SigException e) {
			this.closingLog();
			this.instanceId = e.getInstanceId();
			// When both resource type and value are absent, the log entry uses the literal "MSISDN
			// ID" as its resource type.
			if (userVo==null && resourceType==null && resourceValue==null){
				LogManager.getInstance("URM Facade").info(instanceId,
						"updateResourceAttributes", null, "MSISDN ID",e.getErrCode(), e.getMsg(), null,
						null);
			} else if(userVo==null){
				LogManager.getInstance("URM Facade").info(instanceId,
						"updateResourceAttributes", resourceValue, resourceType,e.getErrCode(), e.getMsg(), null,
						null);
			}else if(resourceType==null  && resourceValue==null){
				LogManager.getInstance("URM Facade").info(instanceId,
				"updateResourceAttributes", null, "MSISDN ID",e.getErrCode(), e.getMsg(), userVo.getUsername(),
				userVo.getChannelId());
			}else{
			LogManager.getInstance("URM Facade").info(instanceId,
					"updateResourceAttributes", resourceValue, resourceType,e.getErrCode(), e.getMsg(), userVo.getUsername(),
					userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("URM Facade").info(instanceId,
					"updateResourceAttributes", resourceValue, resourceType,"SIGERR_0004", ErrorCode.getInstance()
					.getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("URM Facade").info(instanceId,
				"updateResourceAttributes", resourceValue, resourceType,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		// The result is non-null here, because a null result set an error and threw above.
		return result.booleanValue();
	}

	/**
	 * Checks username, password, channelId and userId in that order; the first missing one is
	 * named, and all of them share SIGERR_0000. For example, a UserVo with username and password
	 * but no channelId yields "channelId of UserVo".
	 */
	private boolean validateUserVo(UserVo pUserVo) {
		if (pUserVo != null) {
			if (pUserVo.getUsername() != null) {
				if (pUserVo.getPassword() != null) {
					if (pUserVo.getChannelId() != null) {
						if (pUserVo.getUserId() != null) {
							return true;
						} else {
							this.pFieldName = "userId of UserVo";
						}
					} else {
						this.pFieldName = "channelId of UserVo";
					}
				} else {
					this.pFieldName = "password of UserVo";
				}
			} else {
				this.pFieldName = "username of UserVo";
			}
		} else {
			this.pFieldName = "UserVo";
		}

		// Reached only on failure, since the single success path returns true above.
		this.mErrorCode = "SIGERR_0000";
		return false;
	}

	/**
	 * Joins the MDC entries from PROFILE_CLIENT_INFO_START to the given sequence, separated by
	 * CRLF with none after the last, and hands the result to SIGProfile.profileInfo; with sequence
	 * START+2 that gives three lines.
	 */
	private void logClientProfile(int profileClientInfoSeq) {
	    StringBuffer stringbuffer = new StringBuffer();
	    SIGProfile sigProfile = SIGProfile.getInstance();
	    for(int j = SIGLoggerProfile.PROFILE_CLIENT_INFO_START; j <= profileClientInfoSeq; j++){
	        // Prints each sequence number to standard output as it is read.
	        System.out.println((new StringBuffer()).append("Profile Info level seq-->").append(j).toString());
	        stringbuffer = stringbuffer.append((String)MDC.get((new StringBuffer()).append(j).toString()));
	        if(j < profileClientInfoSeq)
	            stringbuffer = stringbuffer.append("\r\n");
	    }
	
	    sigProfile.profileInfo(stringbuffer.toString());
	    stringbuffer = null;
	    sigProfile = null;
	
	}

	/**
	 * Used by queryResourceDetails: accepts MSISDN, EID, CID, IMSI and ICCID but not SIM. A null
	 * type is SIGERR_0000, and an unlisted type is SIGERR_0020.
	 */
	private boolean validateResourceType(String resourceType) {
		

		if (resourceType == null) {
			this.mErrorCode = "SIGERR_0000";
			this.pFieldName = "resourceType";
			return false;
		} else {
			if (resourceType.equalsIgnoreCase(RESOURCETYPE_MSISDN)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_EID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_CID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_IMSI)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_ICCID)) {
				return true;
			} else {
				this.pFieldName = "Resource Type";
				this.mErrorCode = "SIGERR_0020";
				return false;
			}
		}

	}

	/**
	 * Used by performURMActivity: accepts MSISDN, EID, CID and SIM but not IMSI or ICCID. An
	 * unlisted type is SIGERR_0021.
	 */
	private boolean validatePhyLogRscType(String resourceType) {
		

		if (resourceType == null) {
			this.mErrorCode = "SIGERR_0000";
			this.pFieldName = "resourceType";
			return false;
		} else {
			if (resourceType.equalsIgnoreCase(RESOURCETYPE_MSISDN)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_EID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_CID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_SIM)) {
				return true;
			} else {
				this.pFieldName = "Resource Type";
				this.mErrorCode = "SIGERR_0021";
				return false;
			}
		}

	}

	/**
	 * Sets no error fields itself; validateAttrInfo records the failure when this returns false.
	 * Null returns false.
	 */
	private boolean validateServiceAttributeValue(String attrValue) {
		

		if (attrValue != null) {

			if (attrValue.equals(ATTRIBUTE_ST_CID)
					|| attrValue.equals(ATTRIBUTE_ST_DATMDN)
					|| attrValue.equals(ATTRIBUTE_ST_EID)
					|| attrValue.equals(ATTRIBUTE_ST_FMIDN)
					|| attrValue.equals(ATTRIBUTE_ST_ICCID)
					|| attrValue.equals(ATTRIBUTE_ST_MSISDN)
					|| attrValue.equals(ATTRIBUTE_ST_VMFMN)
					|| attrValue.equals(ATTRIBUTE_ST_3GMDN)
					|| attrValue.equals(ATTRIBUTE_ST_3GICCID)) {
				return true;
			} else {
				return false;
			}
		}

		return false;

	}

	/**
	 * Like the service check: exact match, null returns false, and the caller records the error.
	 */
	private boolean validateProductAttributeValue(String attrValue) {
		

		if (attrValue != null) {
			if (attrValue.equals(ATTRIBUTE_PT_IF)
					|| attrValue.equals(ATTRIBUTE_PT_NewCash)
					|| attrValue.equals(ATTRIBUTE_PT_PostPaid)) {
				return true;
			} else {
				return false;
			}
		}

		return false;

	}

	/**
	 * Any name other than the three known ones leaves valueValidation false and fails. On failure
	 * the field text is "<value> for <name>"; String.valueOf turns a null value into "null", so a
	 * BE_ID with no value yields "null for BE_ID".
	 */
	private boolean validateAttrInfo(String attrName, String attrValue) {
		

		boolean valueValidation = false;

		if (attrName == null) {
			this.pFieldName = "attributeName";
			this.mErrorCode = "SIGERR_0023";
			return false;
		} else {
			if (attrName.equals(ATTRIBUTE_NAME_PRODUCT_TYPE)) {
				valueValidation = this.validateProductAttributeValue(attrValue);
			} else if (attrName.equals(ATTRIBUTE_NAME_SERVICE_TYPE)) {
				valueValidation = this.validateServiceAttributeValue(attrValue);
			}

			else if (attrName.equals(ATTRIBUTE_NAME_BE_ID)) {
				if (attrValue != null) {
					valueValidation = true;
				} else {
					valueValidation = false;
				}

			}
		}

		if (valueValidation) {
			return true;
		} else {
			this.pFieldName = new StringBuffer(String.valueOf(attrValue))
					.append(" for ").append(attrName).toString();
			;
			this.mErrorCode = "SIGERR_0023";
			return false;
		}

	}
	
	/**
	 * Checks that the activity is known and allowed for the resource type.
	 * LOAD additionally requires valid PRODUCT_TYPE, SERVICE_TYPE and BE_ID attributes.
	 */
	private boolean validateActivityToBePerformed(String activityToBePerformed,
			String resType, String targetPoolId, AttributeInfoVo[] attributeInfo) {

		

		// Callers guarantee that resType is non-null and already one of the validatePhyLogRscType
		// types.
		if (activityToBePerformed == null) {
			this.mErrorCode = "SIGERR_0000";
			this.pFieldName = "activityToBePerformed";
			return false;
		} else {
			// RESERVE, RELEASE and AGE_OUT are allowed for every resource type accepted by the
			// caller.
			if (activityToBePerformed.equalsIgnoreCase(ACTION_RESERVE)
					|| activityToBePerformed.equalsIgnoreCase(ACTION_RELEASE)
					|| activityToBePerformed.equalsIgnoreCase(ACTION_AGE_OUT)) {
				return true;
			} else {
				if (activityToBePerformed.equalsIgnoreCase(ACTION_UNLOAD)) {

					// UNLOAD is allowed only for MSISDN.
					if (!resType.equalsIgnoreCase("MSISDN")) {
						this.pFieldName = "activityToBePerformed";
						this.mErrorCode = "SIGERR_0024";
						return false;
					} else {
						return true;
					}

				} else {
					if (activityToBePerformed.equalsIgnoreCase(ACTION_LOAD)) {

						// LOAD is allowed for MSISDN, EID and CID, and requires the attribute
						// array.
						if (resType.equalsIgnoreCase("SIM")) {

							this.pFieldName = "activityToBePerformed";
							this.mErrorCode = "SIGERR_0024";
							return false;
						} else {

							if (attributeInfo == null) {
								this.mErrorCode = "SIGERR_0000";
								this.pFieldName = "attributeInfo";
								return false;
							} else {
								// Fewer than three entries cannot contain all three required
								// attributes, so the method skips straight to the
								// missing-attributes error.
								if (attributeInfo.length >= 3) {

									String attributeName = null;
									String attributeValue = null;

									boolean productTypeFound = false;
									boolean serviceTypeFound = false;
									boolean beIdFound = false;

									boolean productTypeValueValid = false;
									boolean serviceTypeValueValid = false;
									boolean beIdValueValid = false;

									boolean statusAttributeValidation = false;

									// Unknown attribute names are ignored. If a name repeats, the
									// later entry's validity overwrites the earlier one. A null
									// name fails immediately.
									for (int i = 0; i < attributeInfo.length; i++) {

										attributeName = attributeInfo[i]
												.getAttributeName();
										attributeValue = attributeInfo[i]
												.getAttributeValue();

										if (attributeName == null) {
											this.pFieldName = "attributeName";
											this.mErrorCode = "SIGERR_0023";
											return false;
										} else {
											if (attributeName
													.equals(ATTRIBUTE_NAME_PRODUCT_TYPE)) {
												productTypeFound = true;
												productTypeValueValid = this
														.validateAttrInfo(
																attributeName,
																attributeValue);
											} else if (attributeName
													.equals(ATTRIBUTE_NAME_SERVICE_TYPE)) {
												serviceTypeFound = true;
												serviceTypeValueValid = this
														.validateAttrInfo(
																attributeName,
																attributeValue);
											} else
			
											if (attributeName
													.equals(ATTRIBUTE_NAME_BE_ID)) {
												beIdFound = true;
												beIdValueValid = this
														.validateAttrInfo(
																attributeName,
																attributeValue);
											}

										}

									}

									// When all three are present but some are invalid, the error
									// fields hold the last invalid attribute in array order, since
									// validateAttrInfo writes them only on failure. For example, a
									// bad PRODUCT_TYPE followed by a valid SERVICE_TYPE and BE_ID
									// reports the PRODUCT_TYPE value.
									if (productTypeFound && serviceTypeFound
											&& beIdFound) {

										if (productTypeValueValid
												&& serviceTypeValueValid
												&& beIdValueValid) {
											return true;
										} else {
											return false;
										}
									}

								}

								// Reached when the array has fewer than three entries or lacks one
								// of the required names, for example four entries with
								// PRODUCT_TYPE twice and no BE_ID.
								this.mErrorCode = "SIGERR_0000";
								this.pFieldName = "required attributes in attributeInfo";
								return false;

							}
						}

					} else {
						// The assignment actions are limited to MSISDN and SIM, because CID and
						// EID are rejected.
						if (activityToBePerformed
								.equalsIgnoreCase(ACTION_ASSIGN)
								|| activityToBePerformed
										.equalsIgnoreCase(ACTION_DEASSIGN)
								|| activityToBePerformed
										.equalsIgnoreCase(ACTION_REASSIGN)) {
							if (resType
									.equalsIgnoreCase(RESOURCETYPE_CID)
									|| resType
											.equalsIgnoreCase(RESOURCETYPE_EID)) {

								this.pFieldName = "activityToBePerformed";
								this.mErrorCode = "SIGERR_0024";
								return false;
							}
							// ASSIGN and REASSIGN need a target pool, but DEASSIGN does not.
							// Passing both checks falls through to the final return true.
							if ((activityToBePerformed
									.equalsIgnoreCase(ACTION_ASSIGN) || activityToBePerformed
									.equalsIgnoreCase(ACTION_REASSIGN))
									&& targetPoolId == null) {
								this.mErrorCode = "SIGERR_0000";
								this.pFieldName = "targetPoolId";
								return false;
							}
						} else {
							// These three lifecycle actions apply only to SIM.
							if (activityToBePerformed.equalsIgnoreCase(ACTION_TERMINATE) 
									|| activityToBePerformed.equalsIgnoreCase(ACTION_AGING_TO_ASSIGN) 
									|| activityToBePerformed.equalsIgnoreCase(ACTION_REACTIVE_FROM_TERM)) {
								if (!resType.equalsIgnoreCase(RESOURCETYPE_SIM)) {
									this.pFieldName = "activityToBePerformed";
									this.mErrorCode = "SIGERR_0024";
									return false;
								}
								return true;
							} else {
								// Any action name not matched above is SIGERR_0017.
								this.pFieldName = "activityToBePerformed";
								this.mErrorCode = "SIGERR_0017";

								return false;
							}

						}
					}

				}
				// Reached only by ASSIGN, DEASSIGN or REASSIGN after passing their checks.
				return true;

			}

		}

	}
	
	/**
	 * The type is checked for null before the value, so when both are missing the error names
	 * resourceType. All six resource types are accepted, and an unknown type is SIGERR_0025.
	 */
	private boolean validateRscTypeValUpdAttr(String resourceType, String resourceValue) {
		if (resourceType == null) {
			this.mErrorCode = "SIGERR_0000";
			this.pFieldName = "resourceType";
			return false;
		} else {
			if (resourceValue == null) {
				this.mErrorCode = "SIGERR_0000";
				this.pFieldName = "resourceValue";
				return false;
			} else if (resourceType.equalsIgnoreCase(RESOURCETYPE_MSISDN)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_EID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_CID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_ICCID)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_IMSI)
					|| resourceType.equalsIgnoreCase(RESOURCETYPE_SIM)) {
				return true;
			} else {
				this.pFieldName = "Resource Type";
				this.mErrorCode = "SIGERR_0025";

				return false;
			}

		}

	}

	/**
	 * This method will be used for performing for querying the package detail for physical sim. Package details include all the logical resource type(MSISDN, EID, CID) associated with physical resource (SIM)
	 * 
	 * @param userVo
	 *            Authentication Credentials
	 * @param resourceValue
	 * @param resourceType
	 *            This will accept SIM as resoucerType only
	 * @return PackageDetailDataVo
	 * @throws SigException
	 *             SigException for error
	 */
	public PackageDetailDataVo queryPackageDetails(UserVo userVo, String resourceValue, String resourceType) throws SigException {

		// Same flow as performURMActivity, but the resource type is validated before the value.
		PackageDetailDataVo result = null;
		this.mErrorCode = null;
		this.pFieldName = null;

		try {

			this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName("queryPackageDetails");
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());
			
			// Validate User Vo
			if (this.validateUserVo(userVo)) {

				// Only SIM is accepted here; see validatePackageType.
				if (this.validatePackageType(resourceType)) {
					// Validate Resource Value Passed
					if (resourceValue != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(resourceValue);
						lParameterList.add(resourceType);
						
						this.loggerProfile.setStage("Calling SIG Server");
						this.endTime = new Timestamp(System.currentTimeMillis());
						this.loggerProfile.setSIGCumlativeTime(this.endTime, this.startTime);
						this.profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
						this.startTime = new Timestamp(System.currentTimeMillis());
						SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("queryPackageDetails", lParameterList, null);
						this.instanceId = lBizResult.getInstanceId();
						Object lResult[] = lBizResult.getObject();
						// A null first element is returned to the caller as-is and still logged as
						// SUCCESS.
						result = (PackageDetailDataVo) lResult[0];

					} else {
						this.mErrorCode = "SIGERR_0000";
						this.pFieldName = "resourceValue";
					}
				}
			}
			if (this.mErrorCode != null && this.pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			this.instanceId = e.getInstanceId();
			
			if (userVo==null){
				LogManager.getInstance("URM Facade").info(instanceId,
						"queryPackageDetails", resourceValue,resourceType, e.getErrCode(), e.getMsg(), null,
						null);
			}else{
			LogManager.getInstance("URM Facade").info(instanceId,
					"queryPackageDetails", resourceValue, resourceType,e.getErrCode(), e.getMsg(), userVo.getUsername(),
					userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("URM Facade").info(instanceId,
					"queryPackageDetails", resourceValue, resourceType,"SIGERR_0004", ErrorCode.getInstance()
					.getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("URM Facade").info(instanceId,
				"queryPackageDetails", resourceValue, resourceType,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Both a null and an unlisted type name the field "Resource Type"; null gives SIGERR_0000 and
	 * any non-SIM type gives SIGERR_0017.
	 */
	private boolean validatePackageType(String resourceType) {
		
		if (resourceType == null) {
			this.pFieldName = "Resource Type";
			this.mErrorCode = "SIGERR_0000";
			return false;
		} else {
			if (resourceType.equalsIgnoreCase(RESOURCETYPE_SIM)) {
				return true;
			} else {
				this.pFieldName = "Resource Type";
				this.mErrorCode = "SIGERR_0017";
				return false;
			}
		}

	}

	/**
	 * This method will query the resource (MSISDN, EID, CID, IMSI, ICCID) details for the resource value and resource type passed to this method
	 * 
	 * @param userVo
	 *            Authentication Credentials
	 * @param resourceValue
	 * @param resourceType
	 * @return ResourceDetailDataVo
	 * @throws SigException
	 *             SigException for error
	 */
	public ResourceDetailDataVo queryResourceDetails(UserVo userVo, String resourceValue, String resourceType) throws SigException {

		// Same flow as queryPackageDetails, using validateResourceType in place of
		// validatePackageType.
		ResourceDetailDataVo result = null;
		this.mErrorCode = null;
		this.pFieldName = null;

		try {

			this.profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
			this.loggerProfile.setSIGAPIName("queryResourceDetails");
			this.loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
			this.startTime = new Timestamp(System.currentTimeMillis());
			
			if (this.validateUserVo(userVo)) {

				if (this.validateResourceType(resourceType)) {
					// Validate Resource Value Passed
					if (resourceValue != null) {
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(resourceValue);
						lParameterList.add(resourceType);
						
						this.loggerProfile.setStage("Calling SIG Server");
						this.endTime = new Timestamp(System.currentTimeMillis());
						this.loggerProfile.setSIGCumlativeTime(this.endTime, this.startTime);
						this.profileClientInfoSeq++;
						MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
						this.startTime = new Timestamp(System.currentTimeMillis());
						SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI("queryResourceDetails", lParameterList, null);
						this.instanceId = lBizResult.getInstanceId();
						Object lResult[] = lBizResult.getObject();
						// As with package queries, a null result is returned without raising an
						// error.
						result = (ResourceDetailDataVo) lResult[0];

					} else {
						this.mErrorCode = "SIGERR_0000";
						this.pFieldName = "resourceValue";
					}
				}
			}
			if (this.mErrorCode != null && this.pFieldName != null) {
				throw new SigException(ErrorCode.getInstance().getDescription(this.mErrorCode, this.pFieldName), this.mErrorCode);
			}
		} catch (SigException e) {
			closingLog();
			this.instanceId = e.getInstanceId();
			
			if (userVo==null){
				LogManager.getInstance("URM Facade").info(instanceId,
						"queryResourceDetails", resourceValue, resourceType,e.getErrCode(), e.getMsg(), null,
						null);
			}else{
			LogManager.getInstance("URM Facade").info(instanceId,
					"queryResourceDetails", resourceValue, resourceType,e.getErrCode(), e.getMsg(), userVo.getUsername(),
					userVo.getChannelId());
			}
			throw e;
			
			
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("URM Facade").info(instanceId,
					"queryResourceDetails", resourceValue, resourceType,"SIGERR_0004", ErrorCode.getInstance()
					.getDescription("SIGERR_0004", e.getMessage()), userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		LogManager.getInstance("URM Facade").info(instanceId,
				"queryResourceDetails", resourceValue, resourceType,"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	/**
	 * Every path through a public method calls this exactly once, after startTime has been set, so
	 * the final stage measures the time since the last stage began.
	 */
	private void closingLog(){
		this.loggerProfile.setStage("Returning To Caller");
		this.endTime = new Timestamp(System.currentTimeMillis());
		this.loggerProfile.setSIGCumlativeTime(this.endTime, this.startTime);
		// The sequence is incremented before the put, so this entry never overwrites the earlier
		// stages and is included in the flush that follows.
		this.profileClientInfoSeq++;
		MDC.put(new StringBuffer().append(this.profileClientInfoSeq).toString(), this.loggerProfile.toPeformaceLog(this.loggerProfile));
		logClientProfile(this.profileClientInfoSeq);
	}
}

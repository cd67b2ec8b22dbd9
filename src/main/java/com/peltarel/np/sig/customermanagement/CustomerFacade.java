/*
 * Exposes customer-management operations as client methods that check their arguments, pack them
 * into an ordered ArrayList and forward them by API name through SIGServerClient.invokeAPI, then
 * cast the returned objects to the expected value type. Each server-calling method follows the
 * same path: clear the shared error fields, record a profiling stage in log4j MDC, run the private
 * validators, throw a SigException if a validator left an error code and field name, and otherwise
 * call the server and log the outcome through LogManager. The error fields, timing fields, profile
 * sequence and last instance id are per-instance state that every call overwrites, so one instance
 * must not serve overlapping calls. On each of their exit paths these methods finish the profile
 * through closingLog.
 */
package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountInfoVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.AmdocsKeysVo;
import com.peltarel.np.sig.common.vo.BenInfoVo;
import com.peltarel.np.sig.common.vo.BillingCycleVo;
import com.peltarel.np.sig.common.vo.CIDVo;
import com.peltarel.np.sig.common.vo.ChArcVo;
import com.peltarel.np.sig.common.vo.CustomerIdVo;
import com.peltarel.np.sig.common.vo.CustomerInfoVo;
import com.peltarel.np.sig.common.vo.CustomerProfileVo;
import com.peltarel.np.sig.common.vo.CustomerTreeVo;
import com.peltarel.np.sig.common.vo.EIDVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.OrgAccountInfoVo;
import com.peltarel.np.sig.common.vo.OrgUnitIdVo;
import com.peltarel.np.sig.common.vo.OrgUnitInfoVo;
import com.peltarel.np.sig.common.vo.PaginationInfoVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.PayChannelDescriptionInfoVo;
import com.peltarel.np.sig.common.vo.PaymentMethodVo;
import com.peltarel.np.sig.common.vo.RulesValidationStatusVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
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

import java.util.ArrayList;
import java.util.Hashtable;

import org.apache.log4j.MDC;

/**
 This class is used to provide SIG apis for customer management.
 */
public class CustomerFacade
{
	/**
	 * Entity type codes accepted by retvCustomerBillCycle and checked by validateEntityType. The
	 * numbering does not follow declaration order, so TYPE_ACCOUNT is 4 while TYPE_MSISDN is 3,
	 * and only the values 1 through 6 pass validation.
	 */
	public static final int TYPE_CUSTOMER = 1;
	public static final int TYPE_ACCOUNT = 4;
	public static final int TYPE_SUBSCRIBER = 2;
	public static final int TYPE_MSISDN = 3;
	public static final int TYPE_EID = 5;
	public static final int TYPE_CID = 6;
	
      	/**
      	 * Instance id of the last server reply, or of the SigException caught by the last failing
      	 * call. getInstanceId returns it, and every LogManager entry written by this class carries
      	 * it.
      	 */
      	private String instanceId = null;
        /**
         * Assigned only by createCustomerStructure, when the server answers with a selling-rules
         * status instead of keys. No other code clears it, so it keeps the last such status until
         * a later rules failure replaces it.
         */
        private RulesValidationStatusVo rulesValidationStatusVo =null;
      	
	//validation error state, set by the validate methods
	private String mErrorCode = null;
	/**
	 * Holds the name or message that the failing validator wants in the error text. Each public
	 * method clears it and mErrorCode on entry, and throws only when both are non-null after
	 * validation.
	 */
	private String pFieldName = null;

	//performance profiling state
    	private java.sql.Timestamp startTime;
    	/**
    	 * Set at each stage boundary. Together with startTime it gives the span passed to
    	 * setSIGCumlativeTime, after which startTime restarts so the next span begins at that
    	 * stage.
    	 */
    	private java.sql.Timestamp endTime;
    	/**
    	 * Counter used as the MDC key for each profiling stage. It is reset to
    	 * PROFILE_CLIENT_INFO_START at the start of every public call and advanced once per later
    	 * stage, so logClientProfile can read the entries back in order.
    	 */
    	private int profileClientInfoSeq = SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    	/**
    	 * One profile object reused by every call. Each stage updates its API name, stage text and
    	 * time before the resulting performance line is stored in MDC.
    	 */
    	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

    	/**
    	 * Returns the selling-rules status captured by the most recent createCustomerStructure
    	 * call that the server rejected on those rules, or null if that has not happened on this
    	 * instance.
    	 */
    	public RulesValidationStatusVo getRulesValidationStatusVo() {
		return rulesValidationStatusVo;
	}

	/**
	 * retvCustomerHierarchy is used to retrieve the hierarchy.
	 * <br/> Mandatory Arguments to SIG API are userVo and CustomerIdVo.
	 * <br/> @param userVo
	 * <br/> @param customerIdVo
	 * <br/> @return array of CustomerTreeVo
	 */
	public CustomerTreeVo[] retvCustomerHierarchy(UserVo userVo, CustomerIdVo customerIdVo) throws SigException
	{
		CustomerTreeVo [] result = null;
		// Clear any error left by an earlier call. The final check reads these fields, so leaving
		// them set would throw a stale error even for valid input.
		mErrorCode = null;
		pFieldName = null;
    
		try {
		// Start a fresh profile. The first MDC entry, under PROFILE_CLIENT_INFO_START, records
		// that the call arrived, and startTime marks the beginning of the first measured span.
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("retvCustomerHierarchy");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			// validateUserVo fills both error fields when it returns false, so a bad user skips
			// the server call and falls through to the throw below.
			if (validateUserVo(userVo))
			{
				if (customerIdVo != null)
				{
					// The list is positional and carries no names, so the order of these adds is
					// exactly what the server receives.
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(customerIdVo);
					
					// Second profiling stage, written only when validation passed: it closes the
					// span since arrival, stores it under the next MDC key and restarts the timer
					// so the next span covers the server round trip.
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    			profileClientInfoSeq++;
		    			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    			startTime = new java.sql.Timestamp(System.currentTimeMillis());
	
					// Retrieval calls pass null as the third argument, whereas the create and
					// update methods pass a Hashtable of identifying values.
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvCustomerHierarchy",lParameterList,null);
					// Keep the reply's instance id so the success log line and getInstanceId can
					// report it.
					instanceId = bizResult.getInstanceId();
					Object [] objRet = bizResult.getObject();

					// A null or empty reply leaves result null rather than an empty array. If the
					// reply holds three objects, the loop builds a three-element array and casts
					// each element; an element of another type raises ClassCastException, which
					// the generic handler reports as SIGERR_0004.
					if (objRet != null && objRet.length > 0)
					{
						result = new CustomerTreeVo[objRet.length];
						for (int i = 0; i < objRet.length; i++)
						{
							result[i] = (CustomerTreeVo) objRet[i];
						}
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "CustomerIdVo";
				}
			}

			// Single exit for all validation failures. Whichever validator failed set both fields,
			// and ErrorCode builds the message from the code and the field name.
			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
		         // closingLog runs before logging so the profile is written out on failure too.
		         // The exception's own instance id then replaces any id taken from a reply.
		         closingLog();
  			
			instanceId = e.getInstanceId();

			// The log call includes the user and the customer id only when each exists, so the
			// four branches pass null for whichever of the two arguments is missing.
			if(userVo == null && customerIdVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);

			} else if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if(customerIdVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}

			throw e;
		}
		catch(Exception e)
		{
                         // Any other exception, such as a cast or runtime failure around the
                         // server call, is logged and rewrapped as SIGERR_0004, with the original
                         // message inserted into the description.
                         closingLog();

			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

                // Success path: end the profile once, then log result code 00000 together with the
                // requested customer id.
                closingLog();

		LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	/**
	 * retvCustomerHierarchy is used to retrieve the hierarchy with pagination.
	 * <br/> Mandatory Arguments to SIG API are userVo and CustomerIdVo.
	 * <br/> @param userVo
	 * <br/> @param customerIdVo
	 * <br/> @param paginationInfoVo
	 * <br/> @return array of CustomerTreeVo
	 */
	public CustomerTreeVo[] retvCustomerHierarchy(UserVo userVo, CustomerIdVo customerIdVo, PaginationInfoVo paginationInfoVo) throws SigException
	{
		CustomerTreeVo [] result = null;
		mErrorCode = null;
		// Same reset as the two-argument overload; both overloads share the error and profiling
		// fields of this instance.
		pFieldName = null;
		
		try {
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("retvCustomerHierarchy");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

					if (validateUserVo(userVo))
					{
				if (customerIdVo != null)
				{
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(customerIdVo);
					// The pagination object goes third and is not validated, so a null value is
					// sent as is.
					lParameterList.add(paginationInfoVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    			profileClientInfoSeq++;
		    			MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    			startTime = new java.sql.Timestamp(System.currentTimeMillis());
		    			
		    			// This uses the same server API name as the unpaginated overload, so only
		    			// the extra third list element tells the two requests apart.
		    			SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvCustomerHierarchy",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object [] objRet = bizResult.getObject();

					if (objRet != null && objRet.length > 0)
					{
						result = new CustomerTreeVo[objRet.length];
						for (int i = 0; i < objRet.length; i++)
						{
							result[i] = (CustomerTreeVo) objRet[i];
						}
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "CustomerIdVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
					closingLog();
  		
			instanceId = e.getInstanceId();

			// Same four-way choice as the other overload: pass the customer id and the user only
			// when each is present.
			if(userVo == null && customerIdVo == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);

			} else if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if(customerIdVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch(Exception e)
		{
					closingLog();
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

					closingLog();

				// The success line does not mention pagination; it looks the same as the
				// unpaginated overload's entry.
				LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerHierarchy", customerIdVo.getCustomerId() + "", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}

	/**
	 * createCustomer is used to create a new customer
	 * .<br/> Mandatory Arguments are UserVo and CustomerInfoVo.
	 * <br/> @param userVo
	 * <br/> @param customerInfo
	 * <br/> @param ActivityInfo
	 * <br/> @param activityDate
	 * <br/> @return created CustomerIdVo
	 * <br/> @throws SigException
	 */
	public CustomerIdVo createCustomer(UserVo userVo,CustomerInfoVo customerInfo,ActivityVo ActivityInfo,ActivityDateVo activityDate) throws SigException
	{
		CustomerIdVo result= null;

		mErrorCode = null;
		// Clear the error fields first, because the nested checks below set them only on the
		// branch that fails.
		pFieldName = null;
		
		try {
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("createCustomer");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				// Customer type and profile are checked inline here. createCustomerStructure uses
				// validateCustomerInfoCustStrVo instead, which also accepts an existing customer
				// id in place of them.
				if (customerInfo != null)
				{
					if (customerInfo.getCustomerTypeVo() != null)
					{
						if (customerInfo.getCustomerProfileVo() != null)
						{
							// validateActivityVo and validateActivityDateVo always return true, so
							// this condition does not block the call.
							if (validateActivityVo(ActivityInfo) && validateActivityDateVo(activityDate))
							{
								ArrayList lParameterList = new ArrayList();
								lParameterList.add(userVo);
								lParameterList.add(customerInfo);
								lParameterList.add(ActivityInfo);
								lParameterList.add(activityDate);
								loggerProfile.setStage("Calling SIG Server");
								endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    						loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    						profileClientInfoSeq++;
		    						MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    						startTime = new java.sql.Timestamp(System.currentTimeMillis());
		    			
								SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createCustomer",lParameterList,null);
								instanceId = bizResult.getInstanceId();
								Object [] lResult = bizResult.getObject();

								// The new customer id is taken from the first element of the
								// reply. A null array leaves result null, which the success log
								// records with the FUTURE_REQUEST marker.
								if (lResult != null)
								{
									result = (CustomerIdVo)lResult[0];
								}
							}
						}
						else
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = "CustomerProfileVo";
						}
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "CustomerTypeVo";
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "CustomerInfoVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
					closingLog();

			instanceId = e.getInstanceId();

			// Only the user is tested, because createCustomer logs no customer id when it fails.
			if(userVo == null) {

			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomer", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomer", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch(Exception e)
		{
						closingLog();

						LogManager.getInstance("Customer Facade").info(instanceId, "createCustomer", null, null, "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

						closingLog();

		// A non-null result is logged with its customer id. A null result is still logged as
		// success, with FUTURE_REQUEST in the id position.
		if(result != null) {
		LogManager.getInstance("Customer Facade").info(instanceId, "createCustomer", result.getCustomerId() + "", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
                         }
                         else
                         {
                         LogManager.getInstance("Customer Facade").info(instanceId, "createCustomer", "FUTURE_REQUEST", null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
                         }
                         return result;
	}


	/**
	 * createOU is used to create an organization unit under the hierarchy represented by the hierarchyChArc
	 * .<br/> @param userVo
	 * <br/> @param unitInfo
	 * <br/> @param hierarchyChArc
	 * <br/> @param custId
	 * <br/> @param activity
	 * <br/> @param activityDate
	 * <br/> @return org unit id for the created unit
	 * <br/> @throws SigException
	 */
	public OrgUnitIdVo createOU(UserVo userVo, OrgUnitInfoVo unitInfo, ChArcVo hierarchyChArc, CustomerIdVo custId, ActivityVo activity, ActivityDateVo activityDate) throws SigException
	{
		OrgUnitIdVo result = null;
		mErrorCode = null;
		// Reset so that only a failure from this call's own checks can trigger the throw below.
		pFieldName = null;

		try
		{
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("createOU");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				// Checks run in order and stop at the first missing item, so the reported field is
				// the first absent one of: unit info, its name, the hierarchy ChArcVo, the
				// customer id.
				if (unitInfo != null)
				{
					if (unitInfo.getName() != null)
					{
						if (hierarchyChArc != null)
						{
							if (custId != null)
							{
								// validateOrgAccountInfo requires the unit's account id and PCN id
								// to be both set or both absent; the two activity validators
								// always pass.
								if (validateActivityVo(activity) && validateActivityDateVo(activityDate) && validateOrgAccountInfo(unitInfo.getOrgAccountInfoVo()))
								{
									ArrayList lParameterList = new ArrayList();
									lParameterList.add(userVo);
									lParameterList.add(unitInfo);
									lParameterList.add(hierarchyChArc);
									lParameterList.add(custId);
									lParameterList.add(activity);
									lParameterList.add(activityDate);
									loggerProfile.setStage("Calling SIG Server");
									endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    							loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    							profileClientInfoSeq++;
		    							MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    							startTime = new java.sql.Timestamp(System.currentTimeMillis());
									// The six arguments travel in the same order as the method's
									// parameters.
									SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createOU",lParameterList,null);
									instanceId = bizResult.getInstanceId();
									Object [] lResult = bizResult.getObject();

									if (lResult != null)
									{
										// The created org unit id is the first element of the
										// reply; a null array leaves result null.
										result = (OrgUnitIdVo)lResult[0];
									}
								}
							}
							else
							{
								mErrorCode = "SIGERR_0000";
								pFieldName = "CustomerIdvo";
							}
						}
						else
						{
							mErrorCode = "SIGERR_0000";
							pFieldName = "ChArcVo";
						}
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "name of OrgUnitInfoVo";
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "OrgUnitInfoVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
			  closingLog();
			instanceId = e.getInstanceId();

			// All four branches log null id fields and differ only in whether the user name and
			// channel are supplied.
			if(userVo == null && custId == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "createOU", null, null, e.getErrCode(), e.getMsg(), null, null);

			} else if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "createOU", null, null, e.getErrCode(), e.getMsg(), null, null);
			} else if(custId == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "createOU", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "createOU", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch(Exception e)
		{
						closingLog();
						LogManager.getInstance("Customer Facade").info(instanceId, "createOU", null, null, "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());


			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

						closingLog();

			// Success is logged with the new org unit id, or with FUTURE_REQUEST when the reply
			// carried no objects.
			if(result != null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "createOU", result.getOrgUnitId() + "", "OU ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			} else
                         {

                         LogManager.getInstance("Customer Facade").info(instanceId, "createOU","FUTURE_REQUEST", null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

                         }
			return result;
	}

	/**
	 * createCustomerStructure is used to create a new customer
	 * .<br/> 
	 * @param userVo
	 * @param accountInfo
	 * @param benInfo
	 * @param payChannelDesc
	 * @param payMethod
	 * @param customerInfo
	 * @param unitInfo
	 * @param hierarchyChArc
	 * @param subsDetails
	 * @param pricePlan
	 * @param srvAgroffers
	 * @param parameterInfoVo
	 * @param msisdn
	 * @param eid
	 * @param cid
	 * @param sim
	 * @param barSIMFlag
	 * @param ActivityInfo
	 * @param barSimActivityVo
	 * @param activityDate
	 * @return returns The AmdocsKeysVo of the newly created customer.
	 * @throws SigException
	 */
	public AmdocsKeysVo createCustomerStructure(UserVo userVo,
                                    AccountInfoVo accountInfo,
                                    BenInfoVo benInfo,
                                    PayChannelDescriptionInfoVo payChannelDesc,
                                    PaymentMethodVo payMethod,
                                    CustomerInfoVo customerInfo,
                                    OrgUnitInfoVo unitInfo,
                                    ChArcVo hierarchyChArc,
                                    SubscriberInfoVo subsDetails,
                                    SrvAgrInfoVo pricePlan,
                                    SrvAgrInfoVo [] srvAgroffers,
                                    ParameterInfoVo [] parameterInfoVo,
                                    MsisdnVo msisdn,
                                    EIDVo eid,
                                    CIDVo cid,
                                    SimNbrVo sim,
                                    boolean barSIMFlag,
                                    ActivityVo ActivityInfo,
                                    ActivityVo barSimActivityVo,
                                    ActivityDateVo activityDate) throws SigException
	{
		AmdocsKeysVo result= null;

		mErrorCode = null;
		pFieldName = null;

		try
		{
			// Profiling restarts for this call; any earlier MDC entries under the same keys are
			// overwritten as the stages advance.
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("createCustomerStructure");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			// The validators run in this fixed order and each stops the chain on failure, so only
			// the first problem is reported. The order is user, customer, org unit, account,
			// subscriber, pay channel description, hierarchy, price plan, additional offers,
			// resource ids, SIM, then activities.
			if (validateUserVo(userVo))
			{
				if (validateCustomerInfoCustStrVo(customerInfo))
				{
					if (validateOrgUnitInfoCustStrVo(unitInfo))
					{
						if (validateAccountInfoCustStrVo(accountInfo))
						{
							// The subscriber must carry its profile, additional profile and type,
							// checked in that order.
							if (validateSubscriberInfoForCreateSubscriber(subsDetails))
							{
								if (validatePayChannelDescriptionInfoVo(payChannelDesc))
								{
									// The hierarchy arc is the only argument checked inline here;
									// a null value reports ChArcVo.
									if (hierarchyChArc != null)
									{
										if (validateSrvArgInfoVo(pricePlan))
										{
                                                                    // A null offers array passes. Each offer that is
                                                                    // present needs a SOC and an accepted service type.
                                                                    if (validateOffersArray(srvAgroffers))
                                                                    {

                                            // Exactly one of MSISDN, EID and CID must be supplied.
                                            // For example, an MSISDN together with an EID fails,
                                            // and so does passing none of the three.
                                            if (validateMultipleResourceIds(msisdn,eid,cid))
                                            {
                                                // A SIM with an ICCID is required only when an
                                                // MSISDN is given; with an EID or a CID the SIM may
                                                // be null.
                                                if (validateSimByMsisdn(msisdn,sim))
                                                {
                                                	// The bar-SIM activity is checked only when
                                                	// barSIMFlag is true; the other two validators
                                                	// always pass.
                                                	if (validateActivityVo(ActivityInfo) && validateBarSimActivityVo(barSIMFlag, barSimActivityVo) && validateActivityDateVo(activityDate))
                                                	{
                                                		ArrayList lParameterList = new ArrayList();
                                                		lParameterList.add(userVo);
                                                		lParameterList.add(accountInfo);
                                                		lParameterList.add(benInfo);
                                                		lParameterList.add(payChannelDesc);
                                                		lParameterList.add(payMethod);
                                                		lParameterList.add(customerInfo);
                                                		lParameterList.add(unitInfo);
                                                		lParameterList.add(hierarchyChArc);
                                                		lParameterList.add(subsDetails);
                                                		lParameterList.add(pricePlan);
                                                		lParameterList.add(srvAgroffers);
                                                		lParameterList.add(parameterInfoVo);
                                                		lParameterList.add(msisdn);
                                                		lParameterList.add(eid);
                                                		lParameterList.add(cid);
                                                		lParameterList.add(sim);
                                                		// The flag is boxed because the parameter list holds
                                                		// objects; it sits between the SIM and the main
                                                		// activity in the positional order.
                                                		lParameterList.add(Boolean.valueOf(barSIMFlag));
                                                		lParameterList.add(ActivityInfo);
                                                		lParameterList.add(barSimActivityVo);
                                                		lParameterList.add(activityDate);


                                                		// Identifying values sent alongside the parameters.
                                                		// Hashtable rejects null values, so optional entries
                                                		// are either skipped, as ActivityDate is, or
                                                		// replaced by the string -1.
                                                		Hashtable lHash = new Hashtable();

                                                		// validateUserVo has already required a non-null
                                                		// username and channel id, so these two puts cannot
                                                		// fail on null.
                                                		lHash.put("UserName",userVo.getUsername());
                                                		lHash.put("ChannelId",userVo.getChannelId());
                                                		if(activityDate!=null && activityDate.getActivityDate()!=null)
									lHash.put("ActivityDate",activityDate.getActivityDate());
								// Without a customer id object the key gets the string -1;
								// otherwise the numeric id is sent as text.
								if(customerInfo!=null && customerInfo.getCustomerIdVo()!=null)
									lHash.put("CustomerId",customerInfo.getCustomerIdVo().getCustomerId()+"");
								else
									lHash.put("CustomerId","-1");
								// Each resource key falls back to -1 when its object or its inner
								// value is null. Because exactly one of MSISDN, EID and CID passed
								// validation, at least two of those three keys hold -1.
								if(msisdn!=null && msisdn.getMsisdn()!=null)
									lHash.put("MsisdnId",msisdn.getMsisdn());
								else
									lHash.put("MsisdnId","-1");
								if(eid!=null && eid.getEID()!=null)
									lHash.put("EID",eid.getEID());
								else
									lHash.put("EID","-1");
								if(cid!=null && cid.getCID()!=null)
									lHash.put("CID",cid.getCID());
								else
									lHash.put("CID","-1");
								// The SIM key uses the ICCID. When an MSISDN was given it is
								// always present, because validateSimByMsisdn required it.
								if(sim!=null && sim.getIccid()!=null)
									lHash.put("Sim",sim.getIccid());
								else
									lHash.put("Sim","-1");
											
								// Server stage of the profile, recorded only after every validator
								// passed and the hash was built.
								loggerProfile.setStage("Calling SIG Server");
								endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    						loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    						profileClientInfoSeq++;
		    						MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    						startTime = new java.sql.Timestamp(System.currentTimeMillis());

                                                		// The request goes out under the transaction name
                                                		// TKCRCUSR, and this time with the hash instead of
                                                		// null.
                                                		SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCRCUSR",lParameterList,lHash);
                                                		instanceId = bizResult.getInstanceId();
                                                		Object [] lResult = bizResult.getObject();

                                                		// The first element decides the outcome. Keys mean
                                                		// success, while a RulesValidationStatusVo is stored
                                                		// for getRulesValidationStatusVo and turned into an
                                                		// exception.
                                                		if (lResult != null)
                                                		{
                                                			//the server returns either the created keys or the failed selling rules status
                                                			if(lResult[0] instanceof com.peltarel.np.sig.common.vo.AmdocsKeysVo)
                                                				result = (AmdocsKeysVo)lResult[0];
                                                			else if (lResult[0] instanceof RulesValidationStatusVo)
                                                			{
                                                				rulesValidationStatusVo = (RulesValidationStatusVo)lResult[0];
                                                				// This exception is thrown inside the try, so the
                                                				// SigException handler below runs closingLog, logs
                                                				// it and rethrows it. The caller must then call
                                                				// getRulesValidationStatusVo for the reasons.
                                                				throw new SigException("Selling Rules validation failed, for more details please retrieve failure reasons",null,null);
                                                			}


                                                		}
                                                		else
                                                		{
                                                			// A reply without objects leaves result null, which
                                                			// the success log records as FUTURE_REQUEST.
                                                			result =null;
                                                		}
                                                	}
                                                }
												}
											}
										}
										else
										{
											// This overwrites what validateSrvArgInfoVo set, so a
											// price plan without a SOC is reported as SIGERR_0000
											// on pricePlan rather than SIGERR_0010.
											mErrorCode = "SIGERR_0000";
											pFieldName = "pricePlan";
										}
									}
									else
									{
										mErrorCode = "SIGERR_0000";
										pFieldName = "ChArcVo";
									}
								}
							}
						}
					}
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
 				 closingLog();
			instanceId = e.getInstanceId();

			// Failure logs for this method never carry an id, only the user details when a user
			// was passed.
			if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomerStructure", null, null, e.getErrCode(), e.getMsg(), null, null);

			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomerStructure", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			
			
			}
			throw e;

		}
		catch(Exception e)
		{
			closingLog();

					LogManager.getInstance("Customer Facade").info(instanceId, "createCustomerStructure", null, null, "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

					throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

						closingLog();
			// The success line reads the customer id nested inside the returned keys.
			if(result != null)
			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomerStructure", (result.getCustomerId()).getCustomerId() + "", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			else
			LogManager.getInstance("Customer Facade").info(instanceId, "createCustomerStructure","FUTURE_REQUEST", null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
			return result;
	}

	
	
	/**
	 *Validates BarSimActivityVo
	 *@param isBarSIM
	 *@param barSimActivityVo
	 * @return boolean validStatus
	 */
	private boolean validateBarSimActivityVo(boolean isBarSIM, ActivityVo barSimActivityVo) {
		// With the flag false nothing is checked. With it true, the activity, its reason and its
		// user text must all be non-null, and the first missing one names the error field.
		if (isBarSIM)
		{
			if (barSimActivityVo != null)
			{
				if (barSimActivityVo.getActivityReason() != null)
				{
					if (barSimActivityVo.getUserText() != null)
					{
						return true;
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "UserText of barSimActivityVo";
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "ActivityReason of barSimActivityVo";
				}
			}
			else
			{
				mErrorCode = "SIGERR_0000";
				pFieldName = "barSimActivityVo";
			}
		}
		else
			return true;
			
		
		// Reached only from the three failure branches, each of which has already set both error
		// fields.
		return false;
	}



	/**
	 * updCustProfile is used to modify the customer details.
	 * Activity and activity date are used to specify the activity information.
	 * <br/> @param userVo
	 * <br/> @param custId
	 * <br/> @param custProfile
	 * <br/> @param activityVo
	 * <br/> @param activityDateVo
	 * <br/> @return success/failure
	 * <br/> @throws SigException
	 */
	public boolean updCustProfile(UserVo userVo,CustomerIdVo custId,CustomerProfileVo custProfile,ActivityVo activityVo,ActivityDateVo activityDateVo) throws SigException
	{
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;

		try {
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("updCustProfile");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				// Only the customer id is required. The profile object is sent as given, even when
				// null.
				if (custId != null)
				{
					if (validateActivityVo(activityVo) && validateActivityDateVo(activityDateVo))
					{
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(custId);
						lParameterList.add(custProfile);
						lParameterList.add(activityVo);
						lParameterList.add(activityDateVo);

						// The hash carries the user, channel, optional activity date and the
						// customer id; the username and channel id cannot be null after
						// validateUserVo.
						Hashtable lHash = new Hashtable();
						lHash.put("UserName",userVo.getUsername());
						lHash.put("ChannelId",userVo.getChannelId());

						// ActivityDate is added only when present, because Hashtable does not
						// accept null values.
						if(activityDateVo!=null && activityDateVo.getActivityDate()!=null)
							lHash.put("ActivityDate",activityDateVo.getActivityDate());

						lHash.put("CustomerId",custId.getCustomerId()+"");
						loggerProfile.setStage("Calling SIG Server");
						endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    				loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    				profileClientInfoSeq++;
		    				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    				startTime = new java.sql.Timestamp(System.currentTimeMillis());
						// The update is sent under the transaction name TKUPCUST.
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPCUST",lParameterList,lHash);
						instanceId = bizResult.getInstanceId();
						Object [] lResult = bizResult.getObject();

						// The server's Boolean stays boxed so that a missing reply can be told
						// apart from an explicit false.
						if (lResult != null)
						{
							result = (Boolean)lResult[0];
						}
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "CustomerIdVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
			  closingLog();
			instanceId = e.getInstanceId();

			// Same four-way choice as retvCustomerHierarchy: include the customer id and the user
			// only when each exists.
			if(userVo == null && custId == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);

			} else if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", custId.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), null, null);
			} else if(custId == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", null, "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", custId.getCustomerId() + "", "CUSTOMER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;

		}
		catch(Exception e)
		{
			closingLog();

					LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", custId.getCustomerId() + "", "CUSTOMER ID", "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

                        closingLog();
			// A returned Boolean is passed through as is. A reply with no objects counts as
			// success: the method logs FUTURE_REQUEST and returns true.
			if(result != null) {
			LogManager.getInstance("Customer Facade").info(instanceId,"updCustProfile", custId.getCustomerId() + "", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
                        return result.booleanValue();
			} else	{
			LogManager.getInstance("Customer Facade").info(instanceId, "updCustProfile", "FUTURE_REQUEST", "CUSTOMER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
                        return true;
                        }

	}


	/**
	 * updOU is used to modify the organizational unit details.
	 * Activity and activity date are used to specify the activity information.
	 * <br/> @param userVo
	 * <br/> @param unitInfo
	 * <br/> @param activityVo
	 * <br/> @param activityDateVo
	 * <br/> @return success/failure
	 * <br/> @throws SigException
	 */
	public boolean updOU(UserVo userVo,OrgUnitInfoVo unitInfo,ActivityVo activityVo,ActivityDateVo activityDateVo) throws SigException
	{
		Boolean result = null;
		// The failure logs use these. logId stays null unless the call got as far as building the
		// hash, so validation failures are logged without an id.
		String logIdType = "OU ID";
		String logId = null;
		mErrorCode = null;
		pFieldName = null;

		try {
		profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("updOU");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				if (unitInfo != null)
				{
					// The unit must carry its org unit id, which both keys the hash and labels the
					// log lines.
					if (unitInfo.getOUId() != null)
					{
						// The org account rule is the same as in createOU: account id and PCN id
						// must be both present or both absent.
						if (validateActivityVo(activityVo) && validateActivityDateVo(activityDateVo) && validateOrgAccountInfo(unitInfo.getOrgAccountInfoVo()))
						{
							ArrayList lParameterList = new ArrayList();
							lParameterList.add(userVo);
							lParameterList.add(unitInfo);
							lParameterList.add(activityVo);
							lParameterList.add(activityDateVo);

							Hashtable lHash = new Hashtable();
							lHash.put("UserName",userVo.getUsername());
							lHash.put("ChannelId",userVo.getChannelId());

							if(activityDateVo!=null && activityDateVo.getActivityDate()!=null)
								lHash.put("ActivityDate",activityDateVo.getActivityDate());

							// The same id text is sent under OUId and kept as logId for the log
							// lines below.
							lHash.put("OUId",unitInfo.getOUId().getOrgUnitId()+"");
							logId = unitInfo.getOUId().getOrgUnitId()+"";
							loggerProfile.setStage("Calling SIG Server");
							endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    		    				loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    		    				profileClientInfoSeq++;
		    		    				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    		    				startTime = new java.sql.Timestamp(System.currentTimeMillis());
							// Sent under the transaction name TKUPDTOU with the hash built above.
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKUPDTOU",lParameterList,lHash);
							instanceId = bizResult.getInstanceId();
							Object [] lResult = bizResult.getObject();

							if (lResult != null)
							{
								result = (Boolean)lResult[0];
							}
						}
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "OUId of OrgUnitInfoVo";
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "OrgUnitInfoVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
			closingLog();
			instanceId = e.getInstanceId();

			if(userVo == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "updOU", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);

			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "updOU", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch(Exception e)
		{
				closingLog();

					LogManager.getInstance("Customer Facade").info(instanceId, "updOU", logId, logIdType, "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

		 closingLog();
			// As in updCustProfile, a missing reply returns true and is logged as FUTURE_REQUEST.
			if(result != null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "updOU", logId, logIdType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
   		return result.booleanValue();
		} else	{
		LogManager.getInstance("Customer Facade").info(instanceId, "updOU","FUTURE_REQUEST","OU ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
                return true;
                }

	}


	/**
	 * changeBillCycle is used to update the billing cycle of a customer with activity and activity date details.
	 * <br/> @param userVo
	 * <br/> @param custId
	 * <br/> @param subsId
	 * <br/> @param newCycleNo
	 * <br/> @param activityVo
	 * <br/> @param activityDateVo
	 * <br/> @return success/failure
	 * <br/> @throws SigException
	 */
	public boolean changeBillCycle(UserVo userVo,CustomerIdVo custId,SubscriberIdVo subsId,short newCycleNo,ActivityVo activityVo,ActivityDateVo activityDateVo) 
								throws SigException
	{
		Boolean result = null;
		String logId = null;
		// Default label for the failure logs. It is replaced just before the server call according
		// to which id is available.
		String logIdType = "CUSTOMER ID";
		mErrorCode = null;
		pFieldName = null;

		try {
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("changeBillCycle");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				// The subscriber id is mandatory while the customer id may be null; both are sent,
				// customer first.
				if (subsId != null)
				{
					if (validateActivityVo(activityVo) && validateActivityDateVo(activityDateVo))
					{
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						lParameterList.add(custId);
						lParameterList.add(subsId);
						// newCycleNo is boxed into a Short so the positional list can hold it.
						lParameterList.add(new Short(newCycleNo));
						lParameterList.add(activityVo);
						lParameterList.add(activityDateVo);

						Hashtable lHash = new Hashtable();
						lHash.put("UserName",userVo.getUsername());
						lHash.put("ChannelId",userVo.getChannelId());

						if(activityDateVo!=null && activityDateVo.getActivityDate()!=null)
							lHash.put("ActivityDate",activityDateVo.getActivityDate());

						// The hash carries the subscriber id but not the customer id.
						lHash.put("SubscriberId",subsId.getSubscriberId()+"");

						loggerProfile.setStage("Calling SIG Server");
						endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    				loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    				profileClientInfoSeq++;
		    				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    				startTime = new java.sql.Timestamp(System.currentTimeMillis());

						// Logs name the customer when one was given and otherwise the subscriber.
						// logId is still null before this point, so validation failures are logged
						// without an id.
						if(custId != null) {
							logIdType = "CUSTOMER ID";
							logId = custId.getCustomerId()+"";
						} else {
							logIdType = "SUBSCRIBERID";
							logId = subsId.getSubscriberId() + "";
						}

						// Sent under the transaction name TKCHGCYC.
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("TKCHGCYC",lParameterList,lHash);
						instanceId = bizResult.getInstanceId();
						Object [] lResult = bizResult.getObject();

						if (lResult != null)
						{
							result = (Boolean)lResult[0];
						}
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "SubscriberIdVo";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
			  closingLog();
			instanceId = e.getInstanceId();

			if(userVo == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "changeBillCycle", logId, logIdType, e.getErrCode(), e.getMsg(), null, null);

			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "changeBillCycle", logId, logIdType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		}
		catch(Exception e)
		{
				closingLog();

					LogManager.getInstance("Customer Facade").info(instanceId, "changeBillCycle", logId, logIdType, "SIGERR_0004" ,ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());

     			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

		closingLog();
			// A returned Boolean is passed through; no objects means success with a FUTURE_REQUEST
			// log line and a true result.
			if(result != null) {
   		LogManager.getInstance("Customer Facade").info(instanceId, "changeBillCycle", logId, logIdType,"00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
   		return result.booleanValue();
		} else       {
		LogManager.getInstance("Customer Facade").info(instanceId,"changeBillCycle","FUTURE_REQUEST", "CUSTOMER ID","00000","SUCCESS", userVo.getUsername(), userVo.getChannelId());
                return true;
                }

	}



	/**
	 * retvCustomerBillCycle is used to retrieve the billing cycle of a customer based on the entity type and id.
	 * Validate entityType argument before hitting SIG to make it costless.
	 * <br/> @param userVo
	 * <br/> @param entityType
	 * <br/> @param entityId
	 * <br/> @return BillingCycleVo
	 * <br/> @throws SigException
	 */
	public BillingCycleVo retvCustomerBillCycle(UserVo userVo, int entityType, String entityId) throws SigException
	{
		BillingCycleVo result = null;
		mErrorCode = null;
		pFieldName = null;
		// Label naming the kind of entityId in the log lines; it stays null when validation fails
		// before the mapping below.
		String logType = null;


		try {
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("retvCustomerBillCycle");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());


			if (validateUserVo(userVo))
			{
				// validateEntityType sets SIGERR_0001 for any code outside 1 to 6, so a value such
				// as 7 stops here before any server call.
				if (validateEntityType(entityType))
				{
					if (entityId != null)
					{
						ArrayList lParameterList = new ArrayList();
						lParameterList.add(userVo);
						// The type code is boxed into an Integer so the server receives it at the
						// second position.
						lParameterList.add(new Integer(entityType));
						lParameterList.add(entityId);

						// Maps the code to a log label. For example, entityType 2
						// (TYPE_SUBSCRIBER) gives subscriberId. The ifs are independent, but at
						// most one of them can match.
						if(entityType == TYPE_CUSTOMER)
							logType = "customerId";
						if(entityType == TYPE_SUBSCRIBER)
							logType = "subscriberId";

						if(entityType == TYPE_ACCOUNT)
							logType = "accountId";
						if(entityType == TYPE_MSISDN)
							logType = "msisdnId";

						if(entityType == TYPE_EID)
							logType = "eId";
						if(entityType == TYPE_CID)
							logType = "cId";


						loggerProfile.setStage("Calling SIG Server");
						endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    				loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    				profileClientInfoSeq++;
		    				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    				startTime = new java.sql.Timestamp(System.currentTimeMillis());


						// The API name sent here is retvCustomerBillcycle, with a lowercase c.
						SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvCustomerBillcycle",lParameterList,null);
						instanceId = bizResult.getInstanceId();
						Object [] lResult = bizResult.getObject();
						// This method expects at least one object in the reply. A null or empty
						// array raises a runtime exception, which the generic handler reports as
						// SIGERR_0004.
						result = (BillingCycleVo)lResult[0];
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "entityId";
					}
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}
		}
		catch (SigException e)
		{
			  closingLog();
			instanceId = e.getInstanceId();

			if(userVo == null){
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerBillCycle", entityId, logType, e.getErrCode(), e.getMsg(), null, null);

			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerBillCycle", entityId, logType, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;

		}
		catch(Exception e)
		{
						closingLog();

					LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerBillCycle", entityId, logType, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());


			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

					closingLog();
		// The success line logs the caller's entityId and its label rather than anything from the
		// returned cycle.
		LogManager.getInstance("Customer Facade").info(instanceId, "retvCustomerBillCycle", entityId, logType, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}


	/**
	 * retvOUInfo is used to retrieve the organizational unit details. The OU name is a part of the OUInfoVo retrieved.
	 * <br/> @param userVo
	 * <br/> @param orgUnitIdVo
	 * <br/> @return the organizational unit details
	 * <br/> @throws SigException
	 */
	public OrgUnitInfoVo retvOUInfo(UserVo userVo, OrgUnitIdVo orgUnitIdVo) throws SigException
	{
		OrgUnitInfoVo result = null;
		mErrorCode = null;
		pFieldName = null;

		try {
			profileClientInfoSeq=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;
    			loggerProfile.setSIGAPIName("retvOUInfo");
            		loggerProfile.setStage("Call received");
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		startTime = new java.sql.Timestamp(System.currentTimeMillis());

			if (validateUserVo(userVo))
			{
				// Only the presence of the id object is checked, not its contents.
				if (orgUnitIdVo != null)
				{
					ArrayList lParameterList = new ArrayList();
					lParameterList.add(userVo);
					lParameterList.add(orgUnitIdVo);
					loggerProfile.setStage("Calling SIG Server");
					endTime = new java.sql.Timestamp(System.currentTimeMillis());
		    				loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    				profileClientInfoSeq++;
		    				MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
		    				startTime = new java.sql.Timestamp(System.currentTimeMillis());

					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvOUInfo",lParameterList,null);
					instanceId = bizResult.getInstanceId();
					Object [] lResult = bizResult.getObject();
					// As in retvCustomerBillCycle, the first element is read directly and cast to
					// the unit details.
					result = (OrgUnitInfoVo)lResult[0];
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "OrgUnitId";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null))
			{
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),mErrorCode);
			}

		}
		catch (SigException e)
		{
			  closingLog();
			instanceId = e.getInstanceId();

			// No id is logged for this API on any outcome, only the user details when available.
			if(userVo == null) {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvOUInfo", null, null, e.getErrCode(), e.getMsg(), null, null);

			} else {
			LogManager.getInstance("Customer Facade").info(instanceId, "retvOUInfo", null, null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;

		}
		catch(Exception e)
		{
					  closingLog();

						LogManager.getInstance("Customer Facade").info(instanceId, "retvOUInfo", null, null , "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()), userVo.getUsername(), userVo.getChannelId());


			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004",e.getMessage()),"SIGERR_0004");
		}

		closingLog();

		LogManager.getInstance("Customer Facade").info(instanceId, "retvOUInfo", null, null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());

		return result;
	}


	/**
	 * Returns the instance id of the last execution.
	 */
	public String getInstanceId()
	{
		return this.instanceId;
	}


	//private methods are below


	/**
	 * this method is to validate the simNbrVo
	 **/
	private boolean validateSimNbrVo(SimNbrVo sim)
	{
		// Each branch sets only pFieldName, and the shared check at the end sets SIGERR_0000 once
		// for any failure. A null SIM therefore reports SimNbrVo, and a SIM without an ICCID
		// reports iccid.
		boolean validSim = false;

		if (sim != null)
		{
			if (sim.getIccid() != null)
			{
				validSim = true;
			}
			else
			{
				pFieldName = "iccid";
			}
		}
		else
		{
			pFieldName = "SimNbrVo";
		}

		if (!validSim)
		{
			mErrorCode = "SIGERR_0000";
		}

		return validSim;
	}

	/**
	 * this method is to validate the entityType
	 **/
	private boolean validateEntityType(int entityType)
	{
		boolean validType = false;

		// All six TYPE_ constants fall through to the same valid branch; any other value fails
		// with SIGERR_0001 and the fixed message below.
		switch(entityType)
		{
			case TYPE_CUSTOMER:
			case TYPE_SUBSCRIBER:
			case TYPE_MSISDN:
			case TYPE_ACCOUNT:
			case TYPE_EID:
			case TYPE_CID:
				validType = true;
				break;
			default:
				mErrorCode = "SIGERR_0001";
				pFieldName = "entityType must be in TYPE_CUSTOMER/SUBSCRIBER/MSISDN/ACCOUNT";
				break;
		}

		return validType;
	}

	/**
	 * this method is to validate msisdn
	 **/
	private boolean validateMsisdnVo(MsisdnVo msisdnVo)
	{
		// Same pattern as validateSimNbrVo: the branches choose the field name, and the final
		// check sets SIGERR_0000 for either failure.
		boolean validStatus = false;

		if (msisdnVo != null)
		{
			if (msisdnVo.getMsisdn() != null)
			{
				validStatus = true;
			}
			else
			{
				pFieldName = "msisdn of MsisdnVo";
			}

		}
		else
		{
			pFieldName = "MsisdnVo";
		}

		if (!validStatus)
		{
			mErrorCode = "SIGERR_0000";
		}

		return validStatus;
	}

	/**
	 * this method is to validate UserVo
	 **/
	private boolean validateUserVo(UserVo pUserVo)
	{
		// Fields are checked in the order username, password, channel id, user id, and only the
		// first missing one is reported. For example, a UserVo missing both password and channel
		// id reports the password.
		boolean validUserVo = false;

		if (pUserVo != null)
		{
			if (pUserVo.getUsername() != null)
			{
				if (pUserVo.getPassword() != null)
				{
					if (pUserVo.getChannelId() != null)
					{
						if (pUserVo.getUserId() != null)
						{
							validUserVo = true;
						}
						else
						{
							pFieldName = "userId of UserVo";
						}
					}
					else
					{
						pFieldName = "channelId of UserVo";
					}
				}
				else
				{
					pFieldName = "password of UserVo";
				}
			}
			else
			{
				pFieldName = "username of UserVo";
			}
		}
		else
		{
			pFieldName = "UserVo";
		}

		if (!validUserVo)
		{
			mErrorCode = "SIGERR_0000";
		}

		return validUserVo;
	}

	/**
	 * activity details are currently not validated
	 **/
	private boolean validateActivityVo(ActivityVo activity)
	{
		return true;
	}

	/**
	 * activity date details are currently not validated
	 **/
	private boolean validateActivityDateVo(ActivityDateVo activityDate)
	{
		return true;
	}

	/**
	 *this method is to validate CustomerInfoCustStrVo
	 **/
	private boolean validateCustomerInfoCustStrVo(CustomerInfoVo customerInfo)
	{
		boolean validStatus = false;

		if (customerInfo != null)
		{
			// An existing customer id is enough by itself. Without one, a new customer needs both
			// a type and a profile, checked in that order.
			if (customerInfo.getCustomerIdVo() != null)
			{
				validStatus = true;
			}
			else
			{
				if (customerInfo.getCustomerTypeVo() != null)
				{
					if (customerInfo.getCustomerProfileVo() != null)
					{
						validStatus = true;
					}
					else
					{
						mErrorCode = "SIGERR_0000";
						pFieldName = "CustomerProfileVo of CustomerInfoVo";
					}
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "CustomerTypeVo of CustomerInfoVo";
				}
			}
		}
		else
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "CustomerInfoVo";
		}

		return validStatus;
	}

	/**
	 *this method is to validate OrgUnitInfoCustStrVo
	 **/
	private boolean validateOrgUnitInfoCustStrVo(OrgUnitInfoVo unitInfo)
	{
		boolean validStatus = false;

		if (unitInfo != null)
		{
			// Only the unit's name is required here; createOU adds its own org account check, but
			// createCustomerStructure does not.
			if (unitInfo.getName() != null)
			{
				validStatus = true;
			}
			else
			{
				mErrorCode = "SIGERR_0000";
				pFieldName = "Name of OrgUnitInfoVo";
			}
		}
		else
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "OrgUnitInfoVo";
		}

		return validStatus;
	}

	/**
	 *this method is to validate AccountInfoCustStrVo
	 **/
	private boolean validateAccountInfoCustStrVo(AccountInfoVo accInfoVo)
	{
		boolean validStatus = false;

		if (accInfoVo != null)
		{
			// Both the account profile and the additional profile are required; the profile is
			// checked first.
			if (accInfoVo.getAccountProfileVo() != null)
			{
				if (accInfoVo.getAcctAddProfileVo() != null)
				{
					validStatus = true;
				}
				else
				{
					mErrorCode = "SIGERR_0000";
					pFieldName = "AcctAddProfileVo of AccountInfoVo";
				}
			}
			else
			{
				mErrorCode = "SIGERR_0000";
				pFieldName = "AccountProfileVo of AccountInfoVo";
			}
		}
		else
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "AccountInfoVo";
		}

		return validStatus;
	}

	/**
	 *this method is to validate SubscriberInfoCustStrVo
	 **/
	private boolean validateSubscriberInfoCustStrVo(SubscriberInfoVo subsDetails)
	{
		boolean validStatus = false;

		// Only the presence of the subscriber object is checked.
		if (subsDetails != null)
		{
							validStatus = true;
		}
		else
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "SubscriberInfoVo";
		}

		return validStatus;
	}

	/**
	 *this method is to validate PayChannelDescriptionInfoVo
	 **/
	private boolean validatePayChannelDescriptionInfoVo(PayChannelDescriptionInfoVo payChannelDescriptionInfo)
	{
		boolean validStatus = false;

		if (payChannelDescriptionInfo != null)
		{
			// A description string must be present; as in the other validators, the field is
			// chosen per branch and the code is set once at the end.
			if (payChannelDescriptionInfo.getDescription() != null)
			{
				validStatus = true;
			}
			else
			{
				pFieldName = "description of PayChannelDescriptionInfoVo";
			}
		}
		else
		{
			pFieldName = "PayChannelDescriptionInfoVo";
		}

		if (!validStatus)
		{
			mErrorCode = "SIGERR_0000";
		}

		return validStatus;
	}

	/**
	 * sim number is allowed to be null as long as MSISDN is null
	 */
	private boolean validateSimByMsisdn(MsisdnVo msisdn,SimNbrVo simNbr)
	{
		boolean validStatus = false;

		// With no MSISDN the SIM is not examined at all. With one, a SIM object and its ICCID must
		// both be present.
		if (msisdn != null)
		{
			if (simNbr != null && simNbr.getIccid() != null)
			{
				validStatus = true;
			}
			else
			{
				pFieldName = "Sim Number Vo is mandatory when MSISDN is filled";
			}
		}
		else
		{
			validStatus = true;
		}

		if (!validStatus)
		{
			mErrorCode = "SIGERR_0000";
		}

		return validStatus;
	}

	/**
	 * Exactly one of these (MSISDN/EID/CID) should be passed when calling this service
	 */
	private boolean validateMultipleResourceIds(MsisdnVo msisdn,EIDVo eid,CIDVo cid)
	{
		boolean allowAnyOne = true;

		// Trace of the tests: MSISDN alone passes; EID with CID trips the pairwise test; all three
		// trip every test; none trips the first test. Only a single non-null id leaves the flag
		// true.
		if (msisdn == null && eid == null && cid == null)
		{
			allowAnyOne = false;
		}

		if (msisdn != null && eid != null && cid != null)
		{
			allowAnyOne = false;
		}

		if (msisdn != null && eid != null)
		{
			allowAnyOne = false;
		}

		if (msisdn != null && cid != null)
		{
			allowAnyOne = false;
		}

		if (eid != null && cid != null)
		{
			allowAnyOne = false;
		}

		if (allowAnyOne)
		{
			return true;
		}
		else
		{
			pFieldName = "Error Message : Any one these (MSISDN/EID/CID) should be passed";
		}

		// Reached only on failure, after the message naming the three resource types was set.
		mErrorCode = "SIGERR_0000";

		return false;
	}

	/**
	 *this method is to validate OffersArray
	 **/
	private boolean validateOffersArray(SrvAgrInfoVo [] additionalOffers) throws SigException
	{
		if (additionalOffers != null)
		{
			int lLength = additionalOffers.length;

			// Offers are checked in array order, and the first bad one returns at once with its
			// own error code.
			for (int i = 0; i < lLength; i++)
			{
				if (additionalOffers[i].getSoc() != null)
				{
					if (!validateOfferServiceType(additionalOffers[i].getServiceType()))
					{
						mErrorCode = "SIGERR_0015";
						// The failing type is reported as its decimal byte value; for example, the
						// letter X becomes 88.
						pFieldName = Byte.toString(additionalOffers[i].getServiceType());
						return false;
					}
				}
				else
				{
					// A missing SOC uses the code SIGERR_0010, the same code validateSrvArgInfoVo
					// uses for a price plan without a SOC.
					mErrorCode = "SIGERR_0010";
					pFieldName = "soc of SrvAgrInfoVo of addOffers";
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * checks that the service type is one of the accepted offer types
	 */
	private boolean validateOfferServiceType(byte serviceType)
	{
		// Accepted values are exactly the listed letters and 0.
		if (serviceType != 'D' && serviceType != 'L' && serviceType != 'M' && serviceType != 'R' && serviceType != 'S'
				&& serviceType != 'T' && serviceType != 'U' && serviceType != 'V' && serviceType != 0)
		{
			// Any byte other than the eight listed letters and 0 ends up here.
			return false;
		}

		return true;
	}

	/**
	 *this method is to validate SrvArgInfoVo
	 **/
	private boolean validateSrvArgInfoVo(SrvAgrInfoVo pricePlan)
	{
		boolean validStatus = false;

		if (pricePlan != null)
		{
			// A plan must exist and carry a SOC; the two failures use different codes, SIGERR_0000
			// for a missing plan and SIGERR_0010 for a missing SOC.
			if (pricePlan.getSoc() != null)
			{
				validStatus = true;
			}
			else
			{
				mErrorCode = "SIGERR_0010";
				pFieldName = "soc of Price Plan";
			}
		}
		else
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "Price plan Information";
		}

		return validStatus;
	}

	/**
	 * this method is to validate SubscriberInfoForCreateSubscriber
	 **/
	private boolean validateSubscriberInfoForCreateSubscriber(SubscriberInfoVo subscriberInfoVo) throws SigException
	{
		// Checks stop at the first null in the order: info, profile, additional profile, type.
		// Each sets SIGERR_0000 with its own field name.
		if (subscriberInfoVo == null)
		{
			pFieldName = "Subscriber information";
			mErrorCode = "SIGERR_0000";
			return false;
		}
		else if (subscriberInfoVo.getSubscriberProfileVo() == null)
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "subscriberProfileVo of subscriberInfoVo";
			return false;
		}
		else if (subscriberInfoVo.getSubrAddProfileVo() == null)
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "subsAddProfileVo of subscriberInfoVo";
			return false;
		}
		else if (subscriberInfoVo.getSubscriberTypeVo() == null)
		{
			mErrorCode = "SIGERR_0000";
			pFieldName = "subscriberTypeVo of subscriberInfoVo";
			return false;
		}

		return true;
	}

	/**
 * this method is to validate Date format
 **/
	private boolean validateDateFormat(String strDate)
	{
		try
		{
			// Strict parsing rejects out-of-range months and days. The character and length checks
			// then enforce exact positions, because parse may accept one-digit fields or ignore
			// trailing text.
			String DATE_FORMAT = "yyyy/MM/dd";
			java.text.SimpleDateFormat sdfInput = new java.text.SimpleDateFormat(DATE_FORMAT);

			sdfInput.setLenient(false);

			// A null string is accepted without parsing.
			if(strDate == null)
				return true;

			sdfInput.parse(strDate);

			// Slashes must sit at indexes 4 and 7 and the string must be exactly ten characters
			// long, so a one-digit month or day, or any text after the day, is rejected.
			if(strDate.charAt(4)!='/')
				return false;

			if(strDate.charAt(7)!='/')
				return false;
			if(strDate.length() != 10)
				return false;

			return true;
		}
		catch (java.text.ParseException e)
		{
			return false;
		}
	}
	/**
	 * This method is used to validate the accountIdVo and PcnIdVo of OrgAccountInfoVo
	 *param OrgAccountInfoVo orgAccountInfo
	 *return boolean validStatus
	 */

	private boolean validateOrgAccountInfo(OrgAccountInfoVo orgAccountInfo){
			boolean validStatus = false;

			// A null object passes. Otherwise the account id and the PCN id must be both present
			// or both absent, and having exactly one of them present fails.
			if(orgAccountInfo == null){
				validStatus = true;
				return validStatus;
			}
			else{
				if(orgAccountInfo.getAccountIdVo() == null && orgAccountInfo.getPcnIdVo() == null){
							validStatus = true;
							return validStatus;
							}
				if(orgAccountInfo.getAccountIdVo() != null && orgAccountInfo.getPcnIdVo() != null){
							validStatus = true;
							return validStatus;
				}
				mErrorCode = "SIGERR_0000";
				pFieldName = "accountId or PcnId in OrgAccountInfoVo";
				return validStatus;

			}

	}


	 /**
	  * Joins the MDC entries from PROFILE_CLIENT_INFO_START up to the given sequence, separated by
	  * CRLF with none after the last, and hands the text to SIGProfile.profileInfo. The parameter
	  * shadows the field of the same name, and closingLog passes the field's current value. For a
	  * call that failed validation the sequence ends at START+1, which gives two lines: arrival
	  * and return.
	  */
	 private void logClientProfile(int profileClientInfoSeq)
            	{
          	  StringBuffer stringbuffer = new StringBuffer();
          	  SIGProfile sigProfile = SIGProfile.getInstance();
          	  for(int j=SIGLoggerProfile.PROFILE_CLIENT_INFO_START;j<=profileClientInfoSeq;j++)
           	 {
            		System.out.println("Profile Info level seq-->"+j);
            		// The keys are the decimal strings under which the public methods and
            		// closingLog stored each stage. log4j's MDC.get returns Object, hence the
            		// cast.
            		stringbuffer = stringbuffer.append((String)org.apache.log4j.MDC.get(j+""));
            		if(j<profileClientInfoSeq)
            		{
                		stringbuffer = stringbuffer.append("\r\n");
            		}

        		}
         	  sigProfile.profileInfo(stringbuffer.toString());
          	  stringbuffer = null;
           	  sigProfile = null;
        	} // End of method logClientProfile.
        
        	/**
        	 * Final profiling stage shared by every exit path: close the span since the last stage
        	 * start, store a Returning To Caller entry under the next key, and write out the whole
        	 * profile. On the success path this is the third entry; after a validation failure it
        	 * is the second, because the server stage was never recorded.
        	 */
        	private void closingLog()
        	{
        		loggerProfile.setStage("Returning To Caller");
        		endTime = new java.sql.Timestamp(System.currentTimeMillis());
            		loggerProfile.setSIGCumlativeTime(endTime,startTime);
            		profileClientInfoSeq++;
            		MDC.put(profileClientInfoSeq+"",loggerProfile.toPeformaceLog(loggerProfile));
            		logClientProfile(profileClientInfoSeq);
        	} // End of method closingLog
}

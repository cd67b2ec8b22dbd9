package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.ParameterInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.SubscriberInfoVo;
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
* This is the facade for sig.
*/

public class SubscriberFacade {
	/**
	 * These fields hold per-call state that each public method overwrites, so one instance serves
	 * one call at a time.
	 */
	private String instanceId=null;
	private String mErrorCode=null;
	private String pFieldName=null;
	


	private Timestamp startTime;

	private Timestamp endTime;

	private int profileClientInfoSeq=5001;
	private SIGLoggerProfile loggerProfile= new SIGLoggerProfile();

	

	/**
	* The method used to update a subscriber.
	* @param userVo  The reference to the userVo.
	* @param subscriberInfoVo The reference to the subscriberInfoVo.
	* @param activity The reference to the activity.
	* @param activityDate The reference to the activityDate.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberInfo(UserVo userVo,
  									   SubscriberInfoVo subscriberInfoVo,
									   ActivityVo activity,
									   ActivityDateVo activityDate) throws SigException
	{
		
		// result stays null unless the server returns an array. In that case the method returns
		// resultFuture, which is true.
		Boolean result = null;
		Boolean resultFuture=true;
		// Error state lives in fields, so it is cleared first; otherwise a previous call's code
		// would trigger the throw below.
		mErrorCode = null;
		pFieldName = null;

		try
		{
			// The MDC key sequence restarts at 5001 on every call. "Call received" goes under key
			// "5001" and "Calling SIG Server" under "5002".
			profileClientInfoSeq=5001;
			loggerProfile.setSIGAPIName("updSubscriberInfo");			
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
			startTime =new Timestamp(System.currentTimeMillis());

			if(validateActivityDate( activityDate ) && validateUserVo( userVo ) && subscriberInfoVo!=null)
			{
				ArrayList lParameterList  = new ArrayList();
				lParameterList.add(userVo);
				lParameterList.add(subscriberInfoVo);
				lParameterList.add(activity);
				lParameterList.add(activityDate);
				
				Hashtable lHash = new Hashtable();
				lHash.put("UserName",     userVo.getUsername());
				lHash.put("ChannelId",     userVo.getChannelId());
				// Hashtable rejects null values, so optional entries are added only when present.
				// A null username or channel id above would throw and be reported as SIGERR_0004.
				if( activityDate != null && activityDate.getActivityDate() != null) {
					lHash.put("ActivityDate", activityDate.getActivityDate());
				}
				if(subscriberInfoVo.getSubscriberIdVo() != null){
                    SubscriberIdVo susId = subscriberInfoVo.getSubscriberIdVo();
                    lHash.put("SubscriberId", new Integer(susId.getSubscriberId()).toString());
				}
				loggerProfile.setStage("Calling SIG Server");			
				endTime  =new Timestamp(System.currentTimeMillis());
				// The cumulative time covers the span from receipt through request building.
				// startTime is then reset so that the server call is timed on its own.
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	    		startTime =new Timestamp(System.currentTimeMillis());

				SigReturnVo bizResult = SIGServerClient.getInstance()
							  .invokeAPI("TKUPSUBR", lParameterList,lHash);
				instanceId=bizResult.getInstanceId();
				Object[] lResult = bizResult.getObject();
				
				if(lResult!=null)
				{
					// Only the first element is read, and it must be a Boolean; another type
					// throws and is rewrapped as SIGERR_0004. A null array leaves result null,
					// which is then reported as a future request.
					result = (Boolean) lResult[0];
				}
			}

			// This throws only when both an error code and a field name were set during this call.
			if(mErrorCode != null && pFieldName != null){
				throw new  SigException(
								ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
								mErrorCode);
			}
		}

		catch(SigException e)
		{
			// closingLog runs on every exit: in both catch blocks and on the normal return path.
			closingLog();

			// The instance id comes from the exception here, because the server reply may never
			// have arrived.
			instanceId=e.getInstanceId();
			// These branches pick which of subscriber id, username and channel id can be logged
			// without dereferencing null.
			if(userVo==null && ( subscriberInfoVo==null || subscriberInfoVo.getSubscriberIdVo()==null))
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",null,"SUBSCRIBER ID" ,e.getErrCode(), e.getMsg(),null ,null );
			
			else if(userVo==null )
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString(),"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),null,null );
				
			else if(subscriberInfoVo==null || subscriberInfoVo.getSubscriberIdVo()==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId() );
				
			else 			
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() ,"SUBSCRIBER ID" ,e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId() );


			// The exception is rethrown unchanged, so validation and server codes reach the
			// caller. Only other exceptions become SIGERR_0004.
			throw e;
		}

		catch(Exception e)
		{
			closingLog();

			// the subscriber id is optional, so it is only logged when present
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",
			(subscriberInfoVo != null && subscriberInfoVo.getSubscriberIdVo() != null)
					? new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() : null ,"SUBSCRIBER ID" ,
			"SIGERR_0004", ErrorCode.getInstance().getDescription(
							  "SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId() );

			// Any exception that is not a SigException, including runtime errors while building
			// the request, is reported as SIGERR_0004 with its original message.
			throw new SigException(
							  ErrorCode.getInstance().getDescription(
							  "SIGERR_0004", e.getMessage()),
							  "SIGERR_0004");
		}
		
		closingLog();

		if(result!=null)
		{
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo",
			subscriberInfoVo.getSubscriberIdVo() != null
					? new Integer(subscriberInfoVo.getSubscriberIdVo().getSubscriberId()).toString() : null ,"SUBSCRIBER ID" , "00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId() );
			return result.booleanValue();
		}
		else
		{
			// FUTURE_REQUEST takes the place of the subscriber id in the log when no result array
			// came back.
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberInfo","FUTURE_REQUEST","SUBSCRIBER ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId() );
			return resultFuture;
		}

	}


	/**
	* This method is used to update the subscriber parameter.
	* @param userVo The reference to the userVo.
	* @param subscriberIdVo The reference to the subscriberIdVo.
	* @param parameterInfoVo The reference to the parameterInfoVo.
	* @param activityVo The reference to the activityVo.
	* @param activityDateVo The reference to the activityDateVo.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberParameter(UserVo userVo,
				 						   SubscriberIdVo subscriberIdVo,
										   ParameterInfoVo[] parameterInfoVo,
										   ActivityVo activityVo,
										   ActivityDateVo activityDateVo)
										   throws SigException
	{

		// This follows the same flow as updSubscriberInfo, but it is addressed by subscriber id
		// and invokes TKUPPARM.
		Boolean result = null;
		Boolean resultFuture=true;
		mErrorCode = null;
		pFieldName = null;
 		try {

	 			profileClientInfoSeq=5001;
	 			loggerProfile.setSIGAPIName("updSubscriberParameter");			
	 			loggerProfile.setStage("Call received");
	 			MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
	 			startTime =new Timestamp(System.currentTimeMillis());


	 			if(validateActivityDate( activityDateVo ) && validateUserVo( userVo ) && validateSubsIdMsisdnVo(subscriberIdVo,null) )
	 			{
	 				if(parameterInfoVo != null)
	 				{
	      				int lLength = parameterInfoVo.length;
	      				// Every parameter is checked before any request is built. The first
	      				// failure throws with the error code and field name held at that moment.
	      				for(int i=0;i < lLength;i++)
	      				{
					  		if(
							!validateParameterInfo(parameterInfoVo[i]))
	      					{
	        					throw new SigException(
        										ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
        										mErrorCode);
	      					}
	      				}

	      				ArrayList lParameterList = new ArrayList();
                  		lParameterList.add(userVo);
                  		lParameterList.add(subscriberIdVo);
                  		// The six slots are positional: user, subscriber id, MSISDN, parameters,
                  		// activity, activity date. The MSISDN slot stays null here so that the
                  		// later entries keep their index.
                  		lParameterList.add(null);
                  		lParameterList.add(parameterInfoVo);
                  		lParameterList.add(activityVo);
                  		lParameterList.add(activityDateVo);

                  		Hashtable lHash = new Hashtable();
                  		lHash.put("UserName",     userVo.getUsername());
                   		lHash.put("ChannelId",     userVo.getChannelId());
                  		if( activityDateVo != null && activityDateVo.getActivityDate() != null) {
                   			lHash.put("ActivityDate", activityDateVo.getActivityDate());
                   		}
                        lHash.put("SubscriberId",subscriberIdVo.getSubscriberId()+"");
                        // MsisdnId is always "-1" on this path. The MSISDN overload never sets
                        // this key.
                        lHash.put("MsisdnId", "-1");
                        String[] paramNameVal = new String[ parameterInfoVo.length ];
                        // compose the parameter format f: name|value1,value2,..
                        for( int i = 0; i < parameterInfoVo.length; i++ ) {
                            // For example, name "speed" with values {"1","2"} gives "speed|1,2",
                            // and an empty value array gives "speed|". A null value array throws
                            // and is reported as SIGERR_0004.
                            paramNameVal[i] = parameterInfoVo[i].getName() + "|";
                            String[] paramVal = parameterInfoVo[i].getValues();
                            for( int j = 0; j < paramVal.length; j++ ) {
                                if( j == 0 )
                                     paramNameVal[i] += (paramVal[j]);
                                else
                                     paramNameVal[i] += ( "," + paramVal[j] );
                            }
                        }
                        lHash.put("ParamNameVal",paramNameVal);
                        for(int k=0;k<paramNameVal.length;k++)
                        {
                        System.out.println("paramNameVal["+k+"] = " +paramNameVal[k]);
                        }
	 					loggerProfile.setStage("Calling SIG Server");
	 					endTime  =new Timestamp(System.currentTimeMillis());
	 					loggerProfile.setSIGCumlativeTime(endTime, startTime);
	 					profileClientInfoSeq++;
	 					MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	 		    		startTime =new Timestamp(System.currentTimeMillis());

                  		SigReturnVo bizResult = SIGServerClient.getInstance()
		                  		         .invokeAPI("TKUPPARM", lParameterList,lHash);
                  		instanceId=bizResult.getInstanceId();
                  		Object[] lResult = bizResult.getObject();

                  		if(lResult!=null)
                  		{
                    		result = (Boolean) lResult[0];
                  		}
                	}
                	else{
	                	// A null parameter array is rejected as SIGERR_0000 on field
	                	// ParameterInfoVo. An empty array passes and sends an empty ParamNameVal
	                	// array.
	                	mErrorCode="SIGERR_0000";
                    	pFieldName="ParameterInfoVo";
	                }
              	}

              	if(mErrorCode != null && pFieldName != null){
                	throw new  SigException(
                            ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
                            mErrorCode);
	            }
        	}

 
        	catch (SigException e) {
			closingLog();

			// The instance id comes from the exception, as in updSubscriberInfo.
			instanceId=e.getInstanceId();
			if(userVo==null && subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),null,null);
			else if(userVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
			else if(subscriberIdVo==null)
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());
			else
				LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());


			throw e;
        }

		catch(Exception e)
		{
			closingLog();

			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID","SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId()
								   );
			throw new SigException(
					  ErrorCode.getInstance().getDescription(
					  "SIGERR_0004", e.getMessage()),
					  "SIGERR_0004");
		}

		closingLog();

		if(result!=null)
		{
   			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",String.valueOf(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID", "00000","SUCCESS",userVo.getUsername() , userVo.getChannelId());
			return result.booleanValue();
		}
		else
		{
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter","FUTURE_REQUEST","MSISDN ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId()
						);

   			return resultFuture;
		}

	}

	/**
	* This method is used to update the subscriber parameter.
	* @param userVo The reference to the userVo.
	* @param msisdn The reference to the msisdn.
	* @param parameterInfoVo The reference to the parameterInfoVo.
	* @param activityVo The reference to the activityVo.
	* @param activityDateVo The reference to the activityDateVo.
	* @return Boolean object indicating the success/failure of the action.
	* @exception SigException   
	*/

	public boolean updSubscriberParameter(UserVo userVo,
					 					   MsisdnVo msisdn,
										   ParameterInfoVo[] parameterInfoVo,
						   	  			   ActivityVo activityVo,
										   ActivityDateVo activityDateVo)
                                           throws SigException
	{

		// This is the same flow as the subscriber-id overload, addressed by MSISDN instead.
		Boolean result = null;
		Boolean resultFuture=true;
		mErrorCode = null;
		pFieldName = null;
		try {
	 		profileClientInfoSeq=5001;
	 		loggerProfile.setSIGAPIName("updSubscriberParameter");			
	 		loggerProfile.setStage("Call received");
	 		MDC.put(profileClientInfoSeq+"",((SIGLoggerProfile)loggerProfile).toPeformaceLog(((SIGLoggerProfile)loggerProfile)));
	 		startTime =new Timestamp(System.currentTimeMillis());

	 		if(validateActivityDate( activityDateVo ) && validateUserVo( userVo ) && validateMsisdnVo(msisdn) )
	 		{
	 			if(parameterInfoVo != null)
	 			{
	 			int lLength = parameterInfoVo.length;
	 			// As in the subscriber-id overload, all parameters are validated before the
	 			// request is assembled.
	 			for(int i=0;i < lLength;i++)
	 			{
	 				if(
					!validateParameterInfo(parameterInfoVo[i]))
	 				{
	 					throw new SigException(
	 							ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
								mErrorCode);
	 				}
	 			}

	 			ArrayList lParameterList = new ArrayList();
	 			lParameterList.add(userVo);
	 			// The subscriber id slot is null on this path. The list keeps the same six
	 			// positions as the subscriber-id overload.
	 			lParameterList.add(null);
	 			lParameterList.add(msisdn);
	 			lParameterList.add(parameterInfoVo);
               	lParameterList.add(activityVo);
                lParameterList.add(activityDateVo);

                Hashtable lHash = new Hashtable();
                lHash.put("UserName",     userVo.getUsername());
					
                 lHash.put("ChannelId",     userVo.getChannelId());
	 			if( activityDateVo != null && activityDateVo.getActivityDate() != null) {
	 				lHash.put("ActivityDate", activityDateVo.getActivityDate());
				}
	 			   			
  				// The MSISDN is sent under the SubscriberId key. Unlike the subscriber-id
  				// overload, no MsisdnId entry is added.
  				lHash.put("SubscriberId",msisdn.getMsisdn());
          	    String[] paramNameVal = new String[ parameterInfoVo.length ];
	 			// compose the parameter format f: name|value1,value2,..
	 			for( int i = 0; i < parameterInfoVo.length; i++ ) {
	 				// This builds the same "name|v1,v2" form as the subscriber-id overload. A null
	 				// value array ends as SIGERR_0004.
	 				paramNameVal[i] = parameterInfoVo[i].getName() + "|";
	 				String[] paramVal = parameterInfoVo[i].getValues();
	 				for( int j = 0; j < paramVal.length; j++ ) {
		 				if( j == 0 )
		 					paramNameVal[i] += (paramVal[j]);
	 					else
		 					paramNameVal[i] += ( "," + paramVal[j] );
	 				}
	 			}
				lHash.put("ParamNameVal",paramNameVal);
				for(int k=0;k<paramNameVal.length;k++)
				{
					System.out.println("paramNameVal["+k+"] = " +paramNameVal[k]);
				}
				loggerProfile.setStage("Calling SIG Server");
				endTime  =new Timestamp(System.currentTimeMillis());
				loggerProfile.setSIGCumlativeTime(endTime, startTime);
				profileClientInfoSeq++;
				MDC.put(profileClientInfoSeq+"",(loggerProfile).toPeformaceLog((loggerProfile)));
	    		startTime =new Timestamp(System.currentTimeMillis());

	 			SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI(
										"TKUPPARM", lParameterList,lHash);
	 			instanceId=bizResult.getInstanceId();
	 			Object[] lResult = bizResult.getObject();

	 			if(lResult!=null)
	 			{
					result = (Boolean) lResult[0];
                }
            	}
            	else{
                	// A null parameter array is rejected as SIGERR_0000 on field ParameterInfoVo.
                	mErrorCode="SIGERR_0000";
                	pFieldName="ParameterInfoVo";
	            }
          }
          if(mErrorCode != null && pFieldName != null){
	     	throw new  SigException(
							  ErrorCode.getInstance().getDescription(mErrorCode, pFieldName),
							  mErrorCode);
	     }
	}

	catch(SigException e)
	{
		closingLog();

		instanceId=e.getInstanceId();
		// These branches pick which of MSISDN, username and channel id can be logged without
		// dereferencing null.
		if(userVo==null && msisdn==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
		 		else if(userVo==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID",e.getErrCode(), e.getMsg(),null,null);
		else if(msisdn==null)
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",null,"MSISDN ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());
		else
			LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID",e.getErrCode(), e.getMsg(),userVo.getUsername() ,userVo.getChannelId());

		throw e;
	}

	catch(Exception e)
	{
		closingLog();

		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID","SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),userVo.getUsername() ,userVo.getChannelId()
							   );
		throw new SigException(
				  ErrorCode.getInstance().getDescription(
				  "SIGERR_0004", e.getMessage()),
				  "SIGERR_0004");
				  }

	closingLog();
	if(result!=null)
	{
		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter",msisdn.getMsisdn(),"MSISDN ID", "00000","SUCCESS",userVo.getUsername() , userVo.getChannelId());
		return result.booleanValue();
	}
	else
	{
		// FUTURE_REQUEST takes the place of the MSISDN in the log when no result array came back.
		LogManager.getInstance("Subscriber Facade").info(instanceId,"updSubscriberParameter","FUTURE_REQUEST","MSISDN ID","00000","SUCCESS",userVo.getUsername() ,userVo.getChannelId()
					);
		return resultFuture;
	}

	}

	
	
	
	
}

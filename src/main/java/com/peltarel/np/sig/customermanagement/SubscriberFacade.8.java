package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccBillSubInfoVo;
import com.peltarel.np.sig.common.vo.ActivityVo;
import com.peltarel.np.sig.common.vo.PIVo;
import com.peltarel.np.sig.common.vo.PcnIdVo;
import com.peltarel.np.sig.common.vo.PromotionPenaltyVo;
import com.peltarel.np.sig.common.vo.RCNRCChargeDistributionVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.SubscriberIdVo;
import com.peltarel.np.sig.common.vo.UCChargeDistributionVo;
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
 * Each public method forwards one named API to the SIG server. It resets the error fields, writes
 * profiling stages to the log4j MDC, checks its inputs, sends the arguments as a positional list,
 * and writes one log line on every exit path. The fields below hold per-call state, so one
 * instance serves one call at a time.
 */
public class SubscriberFacade
{
  private String instanceId = null;
  private String mErrorCode = null;
  private String pFieldName = null;
  private Timestamp startTime;
  private Timestamp endTime;
  /**
   * Stage counter for profiling. 5001 marks "Call received" and 5002 marks "Calling SIG Server".
   * Each value is used as an MDC key in its decimal text, so the two entries of one call sit side
   * by side rather than overwriting each other.
   */
  private int profileClientInfoSeq = 5001;
  private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();   
  public AccBillSubInfoVo retvAccountBillSubscriberInfo( UserVo userVo, SubscriberIdVo subscriberId ) throws SigException
  {
    AccBillSubInfoVo result = null;
    // The error fields outlive the previous call. Without this reset, a code left over from an
    // earlier failure would make this call throw at the deferred check even when its own inputs
    // pass.
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=5001;
	    loggerProfile.setSIGAPIName("retvAccountBillSubscriberInfo");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberId != null )
	      {
	        ArrayList lParameterList = new ArrayList();
	        lParameterList.add( userVo );
	        lParameterList.add( subscriberId );
	        
		    loggerProfile.setStage("Calling SIG Server");
			// The cumulative time covers the span from call received up to just before the server
			// call. startTime is then restarted so that later timing begins at the server call.
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );
	        
	        SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "retvAccountBillSubscriberInfo", lParameterList, null );
	        // This server-side instance id is what the success log reports. The SigException catch
	        // replaces it with the exception's own id.
	        instanceId = lBizResult.getInstanceId();      
	
	        Object[] lResult = lBizResult.getObject();
	        if ( lResult != null )
	        {
	          // Only the first element is read. A null object array leaves result null and raises
	          // no error here, unlike changeSubscriberDistribution and getPenaltyInfoByType.
	          result = (AccBillSubInfoVo) lResult[ 0 ];
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		// Validation records a code and a field name instead of throwing, and the exception is
		// raised here only when both are set. If validateUserVo returns false without both set,
		// nothing is thrown and the method goes on to the success log with a null result.
		if(((mErrorCode!=null)&&(pFieldName!=null)))
		{
		  throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);			
		}

    }
    catch( SigException e )
    {
        // This catch comes before the one for Exception, so a SigException from the deferred check
        // or from the server client keeps its own code instead of being rewrapped as SIGERR_0004.
        // closingLog runs first on every exit path.
        closingLog();
        // The log line uses the id carried by the exception, not the one from any earlier server
        // result.
        instanceId = e.getInstanceId();
		// The branches pick the log arguments so that only non-null arguments are dereferenced.
		// The subscriber id is logged as text only when subscriberId is present, and the username
		// and channel only when userVo is present.
		if ( ( userVo == null ) && ( subscriberId == null ) )
		{
		  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", null,
		      "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
		}
		else
		{
	    	if ( userVo == null )
	    	{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
	      			new Integer(subscriberId.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
	    	} else
	    	{
		    	if ( subscriberId == null )
        	{
          		    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", null,
              		"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        	}
        	else
        	{
          	  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
              	  new Integer(subscriberId.getSubscriberId()).toString(),
              	  "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
         		}
        	}
    	}
        throw e;
    }
    catch( Exception e )
    {
        // Any other failure is logged and rethrown as SIGERR_0004. The original exception's
        // message is the only detail carried over.
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
      		new Integer(subscriberId.getSubscriberId()).toString(), 
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );

        throw new SigException(ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004");
    }

    // Success path: one log line with code "00000" after closingLog.
    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "retvAccountBillSubscriberInfo", 
    		new Integer(subscriberId.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );

    return result;
  }

  public boolean changeSubscriberDistribution( UserVo userVo, SubscriberIdVo subscriberIdVo,
  PcnIdVo defaultOCPayChannel,
  PcnIdVo defaultRCPayChannelIdInfo, PcnIdVo primaryEventPayChannelIdInfo,
  RCNRCChargeDistributionVo[] chargeDistributionDetailsInfo, UCChargeDistributionVo[] eventDistributionDetailsInfo, ActivityVo activityInfo )
      throws SigException
  {
    Boolean result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=5001;
	    loggerProfile.setSIGAPIName("changeSubscriberDistribution");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberIdVo != null )
	      {
	        // On failure this validator sets both error fields itself, so the deferred check below
	        // throws with the failing element's index.
	        if ( validateRCNRCChargeDistributionVoArr( chargeDistributionDetailsInfo ) )
	        {
	          if ( validateUCChargeDistributionVoArr( eventDistributionDetailsInfo ) )
	          {
	            // The list is positional: arguments go in the order of the method signature. The
	            // pay channel and activity arguments are added as given, nulls included, without
	            // any check here.
	            ArrayList lParameterList = new ArrayList();
	            lParameterList.add( userVo );
	            lParameterList.add( subscriberIdVo );
	            lParameterList.add( defaultOCPayChannel );
	            lParameterList.add( defaultRCPayChannelIdInfo );
	            lParameterList.add( primaryEventPayChannelIdInfo );
	            lParameterList.add( chargeDistributionDetailsInfo );
	            lParameterList.add( eventDistributionDetailsInfo );
	            lParameterList.add( activityInfo );
	            
			    loggerProfile.setStage("Calling SIG Server");
				endTime = new Timestamp( System.currentTimeMillis() );
				loggerProfile.setSIGCumlativeTime(endTime,startTime);
			    profileClientInfoSeq=profileClientInfoSeq+1;
			    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp( System.currentTimeMillis() );
	            
	            SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "changeSubscriberDistribution",
	                lParameterList, null );
	            instanceId = lBizResult.getInstanceId();      
	            Object[] lResult = lBizResult.getObject();
	            if ( lResult != null )
	            {
	              result = (Boolean) lResult[ 0 ];
	            }
	            else
	            {
	              // Here a missing result array is an error: SIGERR_0002, naming "boolean" as the
	              // missing value.
	              mErrorCode = "SIGERR_0002";
	              pFieldName = "boolean";
	            }
	          }
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        
	    if ((userVo==null)&&(subscriberIdVo==null))
	    {
	      LogManager.getInstance("Subscriber Facade").info( instanceId, "changeSubscriberDistribution", null,
	          "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null);    	      
	    } else
	    {
	    	if ( userVo == null )
	    	{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
	      			new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), null, null );
	    	}
	    	else
    		{
	    		if ( subscriberIdVo == null )
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", null,
              				"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		else
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
              			new Integer(subscriberIdVo.getSubscriberId()).toString(),
              			"SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
    		}
	    }
        throw e;
        
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
      		new Integer(subscriberIdVo.getSubscriberId()).toString(), 
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "changeSubscriberDistribution", 
        new Integer(subscriberIdVo.getSubscriberId()).toString(), "SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }  
    
  public PIVo[] getPIData( UserVo userVo, long customerId, long agreementId )
      throws SigException
  {
    // Built before the try so that both catch blocks and the success log can report the customer
    // id.
    String strCustId = Long.toString(customerId);  
    
    PIVo[] result = ( PIVo[] ) null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=5001;
	    loggerProfile.setSIGAPIName("getPIData");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      ArrayList lParameterList = new ArrayList();
	      lParameterList.add( userVo );
	      // The primitive ids are boxed as Long so they can go into the parameter list.
	      lParameterList.add( new Long( customerId ) );
	      lParameterList.add( new Long( agreementId ) );
	      
	      Hashtable lHash = new Hashtable();
	      lHash.put("UserName", userVo.getUsername());
	      lHash.put("ChannelId", userVo.getChannelId());
	      
		    loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );		      
	      SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "getPIData", lParameterList, null );
	  	  instanceId = bizResult.getInstanceId();
	      Object[] lResult = bizResult.getObject();
	      // A null or empty server result leaves result null rather than a zero-length array.
	      // Otherwise each element is cast to PIVo. An element of another type throws
	      // ClassCastException, which the generic catch turns into SIGERR_0004.
	      if ( ( ( lResult != null ) && ( lResult.length > 0 ) ) )
	      {
	        result = new PIVo[ lResult.length ];
	        for ( int i = 0; i < lResult.length; i++ )
	        {
	          result[ i ] = ( PIVo ) lResult[ i ];
	        }
	      }	        
	    }
			    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}    

	  }
	  catch( SigException e )
	  {
	      closingLog();
	      instanceId = e.getInstanceId();
	      // Only userVo needs a null check here, because the customer id comes from a primitive
	      // and is always available for logging.
	      if ( ( userVo == null ))
	      {
		      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", e.getErrCode(), e.getMsg(), null, null);	    
	      } else 
	      {
			      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
	      }
	      throw e;
	  }
	  catch( Exception e )
	  {
	      closingLog();
	      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
	      throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
	  }	    

    closingLog();
    LogManager.getInstance("Subscriber Facade").info( instanceId, "getPIData", strCustId, "Customer ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
    return result;
  }
  
  public long getPenaltyInfoByType( UserVo userVo, String promotionPlan, byte penaltyType, short noOfMonths )
      throws SigException
  {
    Long result = null;
    mErrorCode = null;
    pFieldName = null;
    try
    {

	    profileClientInfoSeq=5001;
	    loggerProfile.setSIGAPIName("getPenaltyInfoByType");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      // Checks run in a fixed order and the first failure decides the code: user first, then a
	      // null promotionPlan (SIGERR_0000), then the penalty type (SIGERR_0017).
	      if ( promotionPlan != null )
	      {
	        if ( validatePenaltyType( penaltyType ) )
	        {
	          ArrayList lParameterList = new ArrayList();
	          lParameterList.add( userVo );
	          lParameterList.add( promotionPlan );
	          // The primitive arguments are boxed as Byte and Short for the positional list.
	          lParameterList.add( new Byte( penaltyType ) );
	          lParameterList.add( new Short( noOfMonths ) );
	          
			  loggerProfile.setStage("Calling SIG Server");
			  endTime = new Timestamp( System.currentTimeMillis() );
			  loggerProfile.setSIGCumlativeTime(endTime,startTime);
			  profileClientInfoSeq=profileClientInfoSeq+1;
			  MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			  startTime = new Timestamp( System.currentTimeMillis() );
	          
	          SigReturnVo lBizResult = SIGServerClient.getInstance().invokeAPI( "getPenaltyInfoByType", lParameterList, null );
	          instanceId = lBizResult.getInstanceId();      
	          Object[] lResult = lBizResult.getObject();
	          if ( lResult != null )
	          {
	            result = (Long) lResult[ 0 ];
	          }
	          else
	          {
	            // A missing result array is reported as SIGERR_0002, naming "long" as the missing
	            // value.
	            mErrorCode = "SIGERR_0002";
	            pFieldName = "long";
	          }
	        }
	        else
	        {
	          mErrorCode = "SIGERR_0017";
	          pFieldName = "penaltyType";
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "promotionPlan";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}	    
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        // The log arguments depend on which inputs are null. promotionPlan is passed as the logged
        // key only when present, and the user fields only when userVo is present.
        if ( ( userVo == null ) && ( promotionPlan == null ) )
	      {
		      LogManager.getInstance("Subscriber Facade").info( instanceId, "getPenaltyInfoByType", null, "promotionPlan", e.getErrCode(), e.getMsg(), null, null);	    	      
	      } else 
	      {
	    		if ( userVo == null )
	    		{
	      		LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
	      			promotionPlan, "promotionPlan", e.getErrCode(), e.getMsg(), null, null );
	    		}
	    		else
	    		{
		    	if ( promotionPlan == null )
        		{
          			LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", null,
              			"promotionPlan", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		else
        		{
          		  LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
              		promotionPlan,
              		"promotionPlan", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
        		}
        		}
	      }        
        throw e;
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", 
      			promotionPlan, 
            "promotionPlan", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfoByType", promotionPlan,
        "promotionPlan", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }

  /**
   * Accepts every byte value, so the SIGERR_0017 branch in getPenaltyInfoByType is never taken
   * while this returns true.
   */
  private boolean validatePenaltyType( byte penaltyType )
  {
    return true;
  }
  
  public PromotionPenaltyVo[] getPenaltyInfo( UserVo userVo, SubscriberIdVo subscriberIdVo )
      throws SigException
  {
    PromotionPenaltyVo[] result = ( PromotionPenaltyVo[] ) null;
    mErrorCode = null;
    pFieldName = null;
    try
    {
	    profileClientInfoSeq=5001;
	    loggerProfile.setSIGAPIName("getPenaltyInfo");
	    loggerProfile.setStage("Call received");
		MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));

		startTime = new Timestamp( System.currentTimeMillis() );
	    if ( validateUserVo( userVo ) )
	    {
	      if ( subscriberIdVo != null )
	      {
	        ArrayList lParameterList = new ArrayList();
	        lParameterList.add( userVo );
	        lParameterList.add( subscriberIdVo );
	        
		    loggerProfile.setStage("Calling SIG Server");
			endTime = new Timestamp( System.currentTimeMillis() );
			loggerProfile.setSIGCumlativeTime(endTime,startTime);
		    profileClientInfoSeq=profileClientInfoSeq+1;
		    MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(), loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp( System.currentTimeMillis() );
	        
	        SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI( "getPenaltyInfo", lParameterList, null );
	        instanceId = bizResult.getInstanceId();      

	        Object[] lResult = bizResult.getObject();
	        // As in getPIData, a null or empty result leaves result null. A non-empty one is
	        // copied element by element into a typed array.
	        if ( ( ( lResult != null ) && ( lResult.length > 0 ) ) )
	        {
	          result = new PromotionPenaltyVo[ lResult.length ];
	          for ( int i = 0; i < lResult.length; i++ )
	          {
	            result[ i ] = ( PromotionPenaltyVo ) lResult[ i ];
	          }
	        }
	      }
	      else
	      {
	        mErrorCode = "SIGERR_0000";
	        pFieldName = "SubscriberIdVo";
	      }
	    }
	    
		if(( ( mErrorCode != null ) && ( pFieldName != null ) ))
		{
		  throw new SigException( ErrorCode.getInstance().getDescription( mErrorCode, pFieldName ), mErrorCode );
		}	    
	    
    }
    catch( SigException e )
    {
        closingLog();
        instanceId = e.getInstanceId();
        // The same null-aware choice of log arguments as in retvAccountBillSubscriberInfo.
        if ( ( userVo == null ) && ( subscriberIdVo == null ) )
        {
          LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", null, "SUBSCRIBER ID",
              e.getErrCode(), e.getMsg(), null, null );
        }
        else
        {
          if ( userVo == null )
          {
            LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
                new Integer( subscriberIdVo.getSubscriberId() ).toString(), "SUBSCRIBER ID", e.getErrCode(),
                e.getMsg(), null, null );
          }
          else
          {
            if ( subscriberIdVo == null )
            {
              LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", null,
                  "SUBSCRIBER ID", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
            }
            else
            {
              LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
                  new Integer( subscriberIdVo.getSubscriberId() ).toString(), "SUBSCRIBER ID", e.getErrCode(),
                  e.getMsg(), userVo.getUsername(), userVo.getChannelId() );
            }
          }
        }
        throw e;
    }
    catch( Exception e )
    {
        closingLog();
        LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo", 
      			Integer.toString(subscriberIdVo.getSubscriberId()),
            "SUBSCRIBER ID", "SIGERR_0004", ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), userVo.getUsername(), userVo.getChannelId() );
        throw new SigException( ErrorCode.getInstance().getDescription( "SIGERR_0004", e.getMessage() ), "SIGERR_0004" );
    }

    closingLog();
    LogManager.getInstance( "Subscriber Facade" ).info( instanceId, "getPenaltyInfo",
        Integer.toString(subscriberIdVo.getSubscriberId()),"SUBSCRIBER ID", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId() );
    return result;
  }
  
  /**
   * Returns true for a null or empty array. Stops at the first element whose soc is null,
   * recording SIGERR_0000 and a field name that carries the index: a null soc at index 2 gives
   * "soc of RCNRCChargeDistributionVo[2]". Elements after that one are not checked.
   */
  private boolean validateRCNRCChargeDistributionVoArr( RCNRCChargeDistributionVo[] chargeDistributionDetails )
  {
    boolean flag = true;
    if ( chargeDistributionDetails != null )
    {
      int len = chargeDistributionDetails.length;
      for ( int i = 0; i < len; i++ )
      {
        if ( chargeDistributionDetails[ i ].getSoc() == null )
        {
          mErrorCode = "SIGERR_0000";
          // The index is part of the field name, so the error message points to the exact entry
          // that failed.
          pFieldName = new StringBuffer( "soc of RCNRCChargeDistributionVo[" ).append( i ).append( "]" ).toString();
          flag = false;
          break;
        }
      }
      if ( flag )
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    return true;
  }  
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.CashPaymentReturnVo;
import com.peltarel.np.sig.common.vo.CashPaymentVo;
import com.peltarel.np.sig.common.vo.CreditAllocationDetailsVo;
import com.peltarel.np.sig.common.vo.CreditDetailVo;
import com.peltarel.np.sig.common.vo.MsisdnVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import org.apache.log4j.MDC;

public class AccountFacade {

	private String instanceId = null;
	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime;
	private Timestamp endTime;
	private int profileClientInfoSeq = 5001; // MDC key sequence for the profile log entries
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();

	/**
	 * This method returns a CashPaymentReturnVo object. It requires UserVo object 
	 * (as a UserVo), AccountIdVo object (as an AccountIdVo), MsisdnVo object (as a MsisdnVo), CashPaymentVo object 
	 * (as a CashPaymentVo), and Amount (as an int, which must be greater than zero), 
	 * provided in the input.
	 * @param userVo
	 * @param accountId
	 * @param msisdnVo
	 * @param cashPaymentVo
	 * @param amount
	 * @return CashPaymentReturnVo
	 * @throws SigException
	 */
	public CashPaymentReturnVo createCashPaymentByBackATM(UserVo userVo, AccountIdVo accountId,
			MsisdnVo msisdnVo, CashPaymentVo cashPaymentVo, int amount) throws SigException{
		
		CashPaymentReturnVo cashPaymentReturnVo = null;
		mErrorCode = null;
		pFieldName = null;
		
				
		System.out.println("------------------Input--------------------------");
		System.out.println(new StringBuffer()
										.append("Username:").append(userVo.getUsername()).toString());
		System.out.println(new StringBuffer()
									.append("UserId:").append(userVo.getUserId()).toString());
		System.out.println(new StringBuffer()
									.append("AccountId:").append(accountId.getAccountId()).toString());
		System.out.println(new StringBuffer()
									.append("Msisdn:").append(msisdnVo.getMsisdn()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getBankAccount:").append(cashPaymentVo.getBankAccount()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getBankCode:").append(cashPaymentVo.getBankCode()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getPaymentSourceId:").append(cashPaymentVo.getPaymentSourceId()).toString());
		System.out.println(new StringBuffer()
									.append("CashPaymentVo.getRocId:").append(cashPaymentVo.getRocId()).toString());
		System.out.println(new StringBuffer()
									.append("Amount:").append(amount).toString());
		System.out.println("--------------------------------------------------");
				
		try {
			
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createCashPaymentByBackATM");
			System.out.println("setSIGAPIName : createCashPaymentByBackATM");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			//validate UserVo object
			if(validateUserVo(userVo)){

				ArrayList lParameterList = new ArrayList();
				//add all into the function array
				lParameterList.add(userVo);
				lParameterList.add(accountId);
				lParameterList.add(msisdnVo);
				lParameterList.add(cashPaymentVo);
				
				//validate amount
				if(amount > 0){					
					lParameterList.add( new Integer(amount) );
					loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime, startTime);
					profileClientInfoSeq++;
					MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
					
					//Call the SIGServerClient Mediator
					System.out.println("SIGServerClient.getInstance().invokeBizProcess:" + "lParameterList" + ","
							+ "createCashPaymentByBackATM" + ", " + null);
					SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createCashPaymentByBackATM", lParameterList, null);			

					instanceId = bizResult.getInstanceId();
					
					//get the reference of returned vo
					Object lResult[] = bizResult.getObject();					
					if ( lResult != null ) {
						 cashPaymentReturnVo = (CashPaymentReturnVo) lResult[0];	
					}
					
					if ( cashPaymentReturnVo  == null ) {
						//log error message for object not received
						mErrorCode = "SIGERR_0002";
						pFieldName = "CashPaymentReturnVo";
					}

				} else {
					//log error message for invalid amount
					mErrorCode = "SIGERR_0000";
					pFieldName = "amount";
				}
			}
			
			if ( mErrorCode != null && pFieldName != null  ){
				throw new SigException(
						ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		} catch ( SigException e ) {
			closingLog();
			//in case of error get the instanceId received from the SigException
			instanceId  = e.getInstanceId();
			//log error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createCashPaymentByBackATM",
					null,
					null,
					e.getErrCode(),
					e.getMsg(),
					userVo.getUsername(),
					userVo.getChannelId());			
			
			//re throw the SigException at facade level
			throw e;
		} catch (Exception e) {
			closingLog();
			//log exception error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createCashPaymentByBackATM",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(),
					userVo.getChannelId());

			//create SigException vo from generic exception for internal error
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}

		closingLog();
		//log success message
		LogManager.getInstance("Account Facade").info(
				instanceId,
				"createCashPaymentByBackATM",
				null,
				null,
				"00000",
				"SUCCESS",
				userVo.getUsername(),
				userVo.getChannelId());

		//return the received vo
		return cashPaymentReturnVo;		
	}
		
	/**
	 * The createChargeCredit creates a charge credit based on service or ban credit 
	 * category, type, and reason.
	 * This method returns true/false as return element. It requires UserVo object
	 * (as a UserVo), AccountIdVo object (as an AccountIdVo), Invoice Identifier 
	 * (as a long ) , Charge Identifier (as a long), Credit Detail object (as a CreditDetailVo), 
	 * Credit Allocation Detail object (as an CreditAllocationDetailsVo[]) , and Activity Date 
	 * object (as an ActivityDateVo), provided as input.
	 * @param userVo
	 * @param accountId
	 * @param creditNoteInvoiceId
	 * @param chargeId
	 * @param creditDetailsVo
	 * @param creditAllocationDetailsVo
	 * @param activityDateVo
	 * @return boolean
	 * @throws SigException
	 */
	public boolean createChargeCredit(UserVo userVo, AccountIdVo accountId, long creditNoteInvoiceId,
	        long chargeId, CreditDetailVo creditDetailsVo, 
	        CreditAllocationDetailsVo[] creditAllocationDetailsVo, ActivityDateVo activityDateVo) throws SigException {
	        
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
				
		try {

			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createChargeCredit");
			loggerProfile.setStage("Call received");
			MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			
			//validate UserVo object
			if(validateUserVo(userVo)){
				
				//validate accountIdVo object
				if(accountId!=null){
					//validate creditDetailsVo object
					if(creditDetailsVo!=null){
						//validate creditAllocationDetailsVo object
						if(creditAllocationDetailsVo!=null){
							
							ArrayList lParameterList = new ArrayList();
							//add all into the function array
							lParameterList.add(userVo);
							lParameterList.add(accountId);				
							lParameterList.add(new Long(creditNoteInvoiceId));
							lParameterList.add(new Long(chargeId));
							lParameterList.add(creditDetailsVo);
							lParameterList.add(creditAllocationDetailsVo);							
							lParameterList.add(activityDateVo);
							
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime, startTime);
							profileClientInfoSeq++;
							MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							//call the SIGServerClient mediator
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createChargeCredit", lParameterList,null);						
								
							instanceId  = bizResult.getInstanceId();
						
							//get the reference of returned vo 
							Object lResult[] = bizResult.getObject();
							
							if ( lResult != null ) {
								 result = (Boolean) lResult[0];	
							}
							if ( result == null ) {
								//log error message for object not received
								mErrorCode = "SIGERR_0002";
								pFieldName = "boolean";
							}

						} else {
							//log error for creditAllocationDetailsVo
							mErrorCode = "SIGERR_0000";
							pFieldName = "creditAllocationDetailsVo";
						}
					} else {
						//log error for creditDetailsVo
						mErrorCode = "SIGERR_0000";
						pFieldName = "CreditDetailsVo";
					}
				} else {
					//log error for accountIdVo
					mErrorCode = "SIGERR_0000";
					pFieldName = "AccountIdVo";
				}
			}
			
			if ( mErrorCode != null && pFieldName != null  ){
				throw new SigException(
						ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
			}
			
		} catch ( SigException e ) {

			closingLog();
			//in case of error get the instanceId received from the SigException
			instanceId = e.getInstanceId();

			//log error message
			if ( userVo == null ) {
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createChargeCredit",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						null,
						null);
			} else {
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createChargeCredit",
						null,
						null,
						e.getErrCode(),
						e.getMsg(),
						userVo.getUsername(),
						userVo.getChannelId());
			}
			//re throw the SigException at facade level
			throw e;
		} catch (Exception e) {

			closingLog();
			//log exception error message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createChargeCredit",
					null,
					null,
					"SIGERR_0004",
					ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(),
					userVo.getChannelId());

			//create SigException vo from generic exception for internal error
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
	
		closingLog();
		//log success message
		LogManager.getInstance("Account Facade").info(
				instanceId,
				"createChargeCredit",
				null,
				null,
				"00000",
				"SUCCESS",
				userVo.getUsername(),
				userVo.getChannelId());
	
		//return the received result
		return result;		
	        
	}

	/**
	 * This method returns true/false as return element. It requires UserVo object (as a UserVo), 
	 * accountId (as a String), Bill Invoice Number (as a String), Invoice Id (as a String),
	 * Adjustment Amount (as a String), Credit Reason (as a String), Reason Description
	 * (as a String) and request date (as a Date), provided 
	 * as input
	 * @param userVo
	 * @param accountId
	 * @param billingInvoiceNumber
	 * @param invoiceId
	 * @param adjAmount
	 * @param creditReason
	 * @param creditReasonDescription
	 * @param requestDate
	 * @return boolean
	 * @throws SigException
	 */
	    public boolean createInvoiceCredit(UserVo userVo, String accountId,
	        String billingInvoiceNumber, String invoiceId, String adjAmount,
	        String creditReason, String creditReasonDescription, Date requestDate) throws SigException {
	        
	        boolean result = false;
			String strRequestDate = null;
	        
			mErrorCode = null;
			pFieldName = null;
			
			try {

				profileClientInfoSeq = 5001;
				loggerProfile.setSIGAPIName("createInvoiceCredit");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				//validate UserVo object
				if(validateUserVo(userVo)){
		
					//validate accountId 
					if(accountId!=null){
						
						// values are quoted as SQL literals, embedded quotes are doubled
						String laccountId = "'"+accountId.replace("'", "''")+"'";
						
						//if billingInvoiceNumber is null
						if(billingInvoiceNumber==null){
							billingInvoiceNumber = "NULL";
						}else{
							billingInvoiceNumber="'"+billingInvoiceNumber.replace("'", "''")+"'";
						}
						
						String levelStatus = "'A'";

						//if invoiceId is null
						if(invoiceId==null){
							invoiceId="NULL";
						}else{
							invoiceId="'"+invoiceId.replace("'", "''")+"'";
						}
						
						
						String chargeId="NULL";						
						String availableForAdj="NULL";	
						//if adjAmount is null
						if(adjAmount==null){
							adjAmount="NULL";
						}else{
							adjAmount="'"+adjAmount.replace("'", "''")+"'";
						}
						
						String taxInclude="NULL";
						String creditTypeOption="NULL";
						//if creditReason is null
						if(creditReason==null){
							creditReason="NULL";
						}else{
							creditReason="'"+creditReason.replace("'", "''")+"'";
						}
						
						//if creditReasonDescription is null
						if(creditReasonDescription==null){
							creditReasonDescription="NULL";
						}else{
							creditReasonDescription="'"+creditReasonDescription.replace("'", "''")+"'";
						}
						
						String memoText = "NULL";
						
		    			//if request date is null
		    			if ( requestDate == null ) {
		    				strRequestDate = "sysdate";
		    			} else {
		    				//convert date to string
		    				String strDate = getStringDate(requestDate);
		    				strRequestDate = new StringBuffer().append("TO_DATE('").append(strDate).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();		    			    					
		    			}
		    			
		    			String userName = userVo.getUsername();
		    			userName = new StringBuffer().append("'").append(String.valueOf(userName).replace("'", "''")).append("'").toString();
		    			String password = userVo.getPassword();
		    			password = new StringBuffer().append("'").append(String.valueOf(password).replace("'", "''")).append("'").toString();
		    			
		    			String ccrSeqNum = SIGServerClient.getInstance().getCCRSeqNumber();
		    			ccrSeqNum = new StringBuffer().append("'").append(ccrSeqNum).append("'").toString();
						
						
	    				String adjType = "'MISC'";
						//creating insert query to insert the record in the SIG_ADJUSTMENTS table
						String sigStatus = "NULL";
						String sigStatusDate = "NULL";
				
						String fileName = "NULL";
						String batchStatus = "'New'";
						String batchStatusdate = "sysdate";

						String strSQL = "INSERT INTO SIG_ADJUSTMENTS VALUES(";

						strSQL = new StringBuffer().append(strSQL).append(ccrSeqNum).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(laccountId).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(billingInvoiceNumber).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(levelStatus).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(invoiceId).append(",").toString(); //invoiceId
						strSQL = new StringBuffer().append(strSQL).append(chargeId).append(",").toString(); //chargeId
						strSQL = new StringBuffer().append(strSQL).append(availableForAdj).append(",").toString();  //availableForAdj
						strSQL = new StringBuffer().append(strSQL).append(adjAmount).append(",").toString();  //adjAmount
						strSQL = new StringBuffer().append(strSQL).append(taxInclude).append(",").toString();  //taxInclude

						strSQL = new StringBuffer().append(strSQL).append(creditTypeOption).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(creditReason).append(",").toString();  //creditReason
						strSQL = new StringBuffer().append(strSQL).append(creditReasonDescription).append(",").toString();  //creditReasonDescription
						strSQL = new StringBuffer().append(strSQL).append(memoText).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(strRequestDate).append(",").toString(); //Request Date

						strSQL = new StringBuffer().append(strSQL).append(userName).append(",").toString();  //userName
						strSQL = new StringBuffer().append(strSQL).append(password).append(",").toString();  //password
						strSQL = new StringBuffer().append(strSQL).append(adjType).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(sigStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(sigStatusDate).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(fileName).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatusdate).append(")").toString();
		    			
						// the password is masked in the printed statement
						System.out.println(new StringBuffer().append("Insert Record in SIG_ADJUSTMENT table , SQL = ").append(strSQL.replace(password, "'****'")).toString());
						
						
						int rowsAffected = 0;
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						//execute the insert with immediate commit
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit", mParameters, null);
						
						Object [] mObjects = mSigReturnVo.getObject();
						
						Integer mResult = (Integer)mObjects[0];
						rowsAffected = mResult.intValue(); // returns the number of rows inserted /updated/deleted
						
						
						if (rowsAffected == 1) { //exactly one inserted record is SUCCESS
							result = true;
						}
						
					} else {
						//log error for accountId
						mErrorCode = "SIGERR_0000";
						pFieldName = "accountId";
					}			
				}
				
				if ( mErrorCode != null && pFieldName != null  ){
					throw new SigException(
							ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
				}
				
			} catch ( SigException e ) {
				
				closingLog();
				//in case of error get the instanceId received from the SigException
				instanceId  = e.getInstanceId();
				//log error message
				if ( userVo == null ) {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"createInvoiceCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							null,
							null);
				} else {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"createInvoiceCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							userVo.getUsername(),
							userVo.getChannelId());
				}
				//re throw the SigException at facade level
				throw e;
			} catch (Exception e) {
				
				closingLog();
				//log exception error message
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"createInvoiceCredit",
						accountId,
						"accountId",
						"SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo.getUsername(),
						userVo.getChannelId());

				//create SigException vo from generic exception for internal error
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}

			closingLog();
			//log success message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"createInvoiceCredit",
					accountId,
					"accountId",
					"00000",
					"SUCCESS",
					userVo.getUsername(),
					userVo.getChannelId());
			
			//return whether the record was inserted
			return result;		

	        
	    }
	    
	    /**
	     * This method returns true/false as return element. It requires UserVo object (as a UserVo), 
	     * accountId (as a String), Bill Invoice Number (as a String), chargeId  (as a String), 
	     * availability of adjustment (as a String), adjustment amount (as a String), credit type option 
	     * (as a String), credit Reason (as a String), credit Reason Description (as a String), memo Text 
	     * (as a String), and Request date (as a Date), provided as input
	     * @param userVo
	     * @param accountId
	     * @param billingInvoiceNumber
	     * @param chargeId
	     * @param availableForAdj
	     * @param adjAmount
	     * @param creditTypeOption
	     * @param creditReason
	     * @param creditReasonDescription
	     * @param memoText
	     * @param requestDate
	     * @return boolean
	     * @throws SigException
	     */
	    public boolean bchCreateChargeLevelCredit(UserVo userVo, String accountId,
	        String billingInvoiceNumber, String chargeId, String availableForAdj,
	        String adjAmount, String creditTypeOption, String creditReason,
	        String creditReasonDescription, String memoText, Date requestDate) throws SigException {
	        
	        boolean result = false;
			String strRequestDate = null;
	        
			mErrorCode = null;
			pFieldName = null;
			
			try {

				profileClientInfoSeq = 5001;
				loggerProfile.setSIGAPIName("bchCreateChargeLevelCredit");
				loggerProfile.setStage("Call received");
				MDC.put(profileClientInfoSeq+"",  loggerProfile.toPeformaceLog(loggerProfile));
				startTime = new Timestamp(System.currentTimeMillis());
				
				//validate UserVo object
				if(validateUserVo(userVo)){
		
					//validate accountId 
					if(accountId!=null){
						
						// values are quoted as SQL literals, embedded quotes are doubled
						String laccountId = "'"+accountId.replace("'", "''")+"'";
						
						//if billingInvoiceNumber is null
						if(billingInvoiceNumber==null){
							billingInvoiceNumber = "NULL";
						}else{
							billingInvoiceNumber="'"+billingInvoiceNumber.replace("'", "''")+"'";
						}
						
						String levelStatus = "NULL";
						String invoiceId = "NULL"; //sent as null
						
													
						//if chargeId is null
						if(chargeId==null){
							chargeId="NULL";
						}else{
							chargeId="'"+chargeId.replace("'", "''")+"'";
						}
						
						
						//if availableForAdj is null
						if(availableForAdj==null){
							availableForAdj="NULL";
						}else{
							availableForAdj="'"+availableForAdj.replace("'", "''")+"'";
						}
						
						
						//if adjAmount is null
						if(adjAmount==null){
							adjAmount="NULL";
						}else{
							adjAmount="'"+adjAmount.replace("'", "''")+"'";
						}
						
						String taxInclude="'1'";
						//if creditTypeOption is null
						if(creditTypeOption==null){
							creditTypeOption="NULL";
						}else{
							creditTypeOption="'"+creditTypeOption.replace("'", "''")+"'";
						}
						//if creditReason is null
						if(creditReason==null){
							creditReason="NULL";
						}else{
							creditReason="'"+creditReason.replace("'", "''")+"'";
						}
						
						//if creditReasonDescription is null
						if(creditReasonDescription==null){
							creditReasonDescription="NULL";
						}else{
							creditReasonDescription="'"+creditReasonDescription.replace("'", "''")+"'";
						}
						
						//if memoText is null
						if(memoText==null){
							memoText="NULL";
						}else{
							memoText="'"+memoText.replace("'", "''")+"'";
						}
						
		    			//if request date is null
		    			if ( requestDate == null ) {
		    				strRequestDate = "sysdate";
		    			} else {
		    				//convert date to string
		    				String strDate = getStringDate(requestDate);
		    				strRequestDate = new StringBuffer().append("TO_DATE('").append(strDate).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();		    								    												
		    			}
		    			
		    			String userName = userVo.getUsername();
		    			userName = new StringBuffer().append("'").append(String.valueOf(userName).replace("'", "''")).append("'").toString();
		    			String password = userVo.getPassword();
		    			password = new StringBuffer().append("'").append(String.valueOf(password).replace("'", "''")).append("'").toString();
		    			
		    			String ccrSeqNum = SIGServerClient.getInstance().getCCRSeqNumber();
		    			ccrSeqNum = new StringBuffer().append("'").append(ccrSeqNum).append("'").toString();
						
	    				String adjType = "'LINE'"; 				
						String sigStatus = "NULL";
						String sigStatusDate = "NULL";
				
						String fileName = "NULL";
						String batchStatus = "'New'";
						String batchStatusdate = "sysdate";
						
						//creating insert query to insert the record in the SIG_ADJUSTMENTS table
						String strSQL = "INSERT INTO SIG_ADJUSTMENTS VALUES(";

						strSQL = new StringBuffer().append(strSQL).append(ccrSeqNum).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(laccountId).append(",").toString(); //accountId
						strSQL = new StringBuffer().append(strSQL).append(billingInvoiceNumber).append(",").toString();  //billingInvoiceNumber
						strSQL = new StringBuffer().append(strSQL).append(levelStatus).append(",").toString();

						strSQL = new StringBuffer().append(strSQL).append(invoiceId).append(",").toString(); //invoiceId
						strSQL = new StringBuffer().append(strSQL).append(chargeId).append(",").toString(); //chargeId
						strSQL = new StringBuffer().append(strSQL).append(availableForAdj).append(",").toString();  //availableForAdj
						strSQL = new StringBuffer().append(strSQL).append(adjAmount).append(",").toString();  //adjAmount
						strSQL = new StringBuffer().append(strSQL).append(taxInclude).append(",").toString(); 

						strSQL = new StringBuffer().append(strSQL).append(creditTypeOption).append(",").toString();  //creditTypeOption
						strSQL = new StringBuffer().append(strSQL).append(creditReason).append(",").toString();  //creditReason
						strSQL = new StringBuffer().append(strSQL).append(creditReasonDescription).append(",").toString();  //creditReasonDescription
						strSQL = new StringBuffer().append(strSQL).append(memoText).append(",").toString();  //memoText
						strSQL = new StringBuffer().append(strSQL).append(strRequestDate).append(",").toString(); //requestDate

						strSQL = new StringBuffer().append(strSQL).append(userName).append(",").toString();  //userName
						strSQL = new StringBuffer().append(strSQL).append(password).append(",").toString();  //password
						strSQL = new StringBuffer().append(strSQL).append(adjType).append(",").toString();


						strSQL = new StringBuffer().append(strSQL).append(sigStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(sigStatusDate).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(fileName).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatus).append(",").toString();
						strSQL = new StringBuffer().append(strSQL).append(batchStatusdate).append(")").toString();
		    			
						// the password is masked in the printed statement
						System.out.println(new StringBuffer().append("Insert Record in SIG_ADJUSTMENT table , SQL = ").append(strSQL.replace(password, "'****'")).toString());
						
						
						int rowsAffected = 0;
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit", mParameters, null);
						
						Object [] mObjects = mSigReturnVo.getObject();
						
						Integer mResult = (Integer)mObjects[0];
						rowsAffected = mResult.intValue(); // returns the number of rows inserted /updated/deleted
						
						
						if (rowsAffected == 1) { //exactly one inserted record is SUCCESS
							result = true;
						}
						
						
					} else {
						//log error for accountId
						mErrorCode = "SIGERR_0000";
						pFieldName = "accountId";
					}			
				}
				
				if ( mErrorCode != null && pFieldName != null  ){
					throw new SigException(
							ErrorCode.getInstance().getDescription(mErrorCode,pFieldName),mErrorCode);
				}
				
			} catch ( SigException e ) {
				
				closingLog();
				//in case of error get the instanceId received from the SigException
				instanceId  = e.getInstanceId();
				//log error message
				if ( userVo == null ) {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"bchCreateChargeLevelCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							null,
							null);
				} else {
					LogManager.getInstance("Account Facade").info(
							instanceId,
							"bchCreateChargeLevelCredit",
							accountId,
							"accountId",
							e.getErrCode(),
							e.getMsg(),
							userVo.getUsername(),
							userVo.getChannelId());
				}
				//re throw the SigException at facade level
				throw e;
			} catch (Exception e) {
				
				closingLog();
				//log exception error message
				LogManager.getInstance("Account Facade").info(
						instanceId,
						"bchCreateChargeLevelCredit",
						accountId,
						"accountId",
						"SIGERR_0004",
						ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
						userVo.getUsername(),
						userVo.getChannelId());

				//create SigException vo from generic exception for internal error
				throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
			}

			closingLog();
			//log success message
			LogManager.getInstance("Account Facade").info(
					instanceId,
					"bchCreateChargeLevelCredit",
					accountId,
					"accountId",
					"00000",
					"SUCCESS",
					userVo.getUsername(),
					userVo.getChannelId());
			
			//return whether the record was inserted
			return result;		

	          
	    }
	    
}

package com.peltarel.np.sig.customermanagement;

import com.peltarel.np.sig.common.exception.SigException;
import com.peltarel.np.sig.common.vo.AccountIdVo;
import com.peltarel.np.sig.common.vo.ActivityDateVo;
import com.peltarel.np.sig.common.vo.AdjustmentsVo;
import com.peltarel.np.sig.common.vo.ChargeDetailsVo;
import com.peltarel.np.sig.common.vo.CreditAllocationDetailsVo;
import com.peltarel.np.sig.common.vo.CreditDetailVo;
import com.peltarel.np.sig.common.vo.RTMemoTypeInfoVo;
import com.peltarel.np.sig.common.vo.SigReturnVo;
import com.peltarel.np.sig.common.vo.UserVo;
import com.peltarel.np.sig.utility.ErrorCode;
import com.peltarel.np.sig.utility.LogManager;
import com.peltarel.np.sig.utility.SIGLoggerProfile;
import com.peltarel.np.sig.utility.SIGServerClient;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.log4j.MDC;

public class AccountFacade {

	private String instanceId = null;

	private String mErrorCode = null;
	private String pFieldName = null;
	private Timestamp startTime, endTime;
	private int profileClientInfoSeq = 5001;
	private SIGLoggerProfile loggerProfile = new SIGLoggerProfile();
	
	private String getStringDate(Date reqDate) {
		String result = null;
		int date = reqDate.getDate();
		int month = reqDate.getMonth();
		
		month++;
		int year = reqDate.getYear();

		year += 1900;

		int hours = reqDate.getHours();
		int minutes = reqDate.getMinutes();
		int seconds = reqDate.getSeconds();

		result = new StringBuffer(String.valueOf(year)).append("-").append(month).append(
				"-").append(date).append(" ").append(hours).append(":").append(
						minutes).append(":").append(seconds).toString();

		return result;
	}
	
	public boolean updBchAccountCreditStatus(UserVo userVo, String ccrSeqNumber, String batchStatus) throws SigException {
		boolean result = false;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("updBchAccountCreditStatus");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				if (ccrSeqNumber != null) {
					if (batchStatus != null) {
						
						// quotes are doubled so the values stay inside their SQL string literals
						String lccrSeqNumber = new StringBuffer("'").append(ccrSeqNumber.replace("'", "''")).append("'").toString();
						
						
						batchStatus = new StringBuffer("'").append(batchStatus.replace("'", "''")).append("'").toString();

						String currentDate = new StringBuffer("TO_DATE('").append(getCurrentDate()).append("', 'yyyy-mm-dd hh24:mi:ss')").toString();
						
						
						String strSQL = new StringBuffer("UPDATE SIG_ADJUSTMENTS SET BATCH_STATUS = ").append(batchStatus).append(" , ").toString();
						strSQL = new StringBuffer(strSQL).append("BATCH_STATUS_DATE = ").append(currentDate).toString();
						
						strSQL = new StringBuffer(strSQL).append(" WHERE CCR_SEQ_NUMBER = ").append(lccrSeqNumber).toString();
						
						System.out.println(new StringBuffer("UPDATE record in SIG_ADJUSTMENT table , SQL = ").append(strSQL).toString());

						
						int rowsAffected = 0;
						ArrayList mParameters = new ArrayList();
						mParameters.add(userVo);
						mParameters.add(strSQL);
						
						SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("executeDMLImmCommit",
								mParameters, null);

						Integer mResult = (Integer) mSigReturnVo.getObject()[0];

						rowsAffected = mResult.intValue();

						if (rowsAffected == 1) {
							
							result = true;
						}

					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "batchStatus";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ccrSeqNumber";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
						"ccrSeqNumber", e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
						"ccrSeqNumber", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
					"ccrSeqNumber", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), userVo
							.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "updBchAccountCreditStatus", ccrSeqNumber,
				"ccrSeqNumber", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	private String getCurrentDate() {
		String result = null;
        Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		month++;
		
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int sec = cal.get(Calendar.SECOND);

		result = new StringBuffer(String.valueOf(year)).append("-").append(month).append(
				"-").append(day).append(" ").append(hour).append(":").append(
						minute).append(":").append(sec).toString();

		return result;
	}
	
	public AdjustmentsVo[] searchBchAccountCredit(UserVo userVo, String adjType, String accountId, String chargeId, String invoiceId, String status, java.util.Date fromDate, java.util.Date toDate) throws SigException {
		AdjustmentsVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("searchBchAccountCredit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				if (accountId != null) {
					if (validateAdjType(adjType)) {
						if (validateChargeAndInvoice(adjType, chargeId, invoiceId)) {
							if (checkDateOrder(fromDate, toDate)) {
								ArrayList mParameters = new ArrayList();
								mParameters.add(userVo);
								mParameters.add(adjType);
								mParameters.add(accountId);
								mParameters.add(chargeId);
								mParameters.add(invoiceId);
								mParameters.add(status);
								mParameters.add(fromDate);
								mParameters.add(toDate);
								SigReturnVo mSigReturnVo = SIGServerClient.getInstance().invokeAPI("getBchAccountCredit",
										mParameters, null);
								result = (AdjustmentsVo[]) mSigReturnVo.getObject();
							}
						}
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "accountId";
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId,
						"accountId", e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId,
						"accountId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId, "accountId",
					"SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "searchBchAccountCredit", accountId, "accountId",
				"00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}

	private boolean checkDateOrder(java.util.Date fromDate, java.util.Date toDate) {
		if ((fromDate == null) && (toDate == null)) {
			return true;
		} else if ((fromDate != null) && (toDate != null)) {
			if (toDate.before(fromDate)) {
				mErrorCode = "SIGERR_0001";
				pFieldName = "toDate should not be earlier than fromDate";
				return false;
			} else {
				System.out.println("TRUE");
				return true;
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "fromDate and toDate , Either Both or None should be privided";
			return false;
		}
	}

	private boolean validateAdjType(String adjType) {
		boolean result = false;
		if (adjType != null) {
			if (adjType.equals("MISC") || adjType.equals("LINE")) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "adjType should be either MISC or LINE";
				return false;
			}
		} else {
			mErrorCode = "SIGERR_0000";
			pFieldName = "adjType";
			return false;
		}
	}

	private boolean validateChargeAndInvoice(String adjType, String chargeId, String invoiceId) {
		if ((chargeId == null) && (invoiceId == null)) {
			mErrorCode = "SIGERR_0000";
			pFieldName = "Either chargeId or invoiceId should be provided based upon adjType";
			return false;
		} else if (chargeId != null) {
			if (adjType.equals("LINE")) {
				return true;
			} else if (invoiceId != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "When chargeId is provided, adjType should be LINE."
						+ "For adjType MISC, invoiceId must be provided.";
				return false;
			}
		} else if (invoiceId != null) {
			if (adjType.equals("MISC")) {
				return true;
			} else if (chargeId != null) {
				return true;
			} else {
				mErrorCode = "SIGERR_0001";
				pFieldName = "When invoiceId is provided, adjType should be MISC."
						+ "For adjType LINE, chargeId must be provided.";
				return false;
			}
		}
		return false;
	}

	public boolean createInvoiceCredit(
	UserVo userVo, 
	ChargeDetailsVo[] chargeDetails, 
	AccountIdVo accountId, 
	CreditDetailVo creditDetailsVo, 
	CreditAllocationDetailsVo[] creditAllocationDetailsVo, 
	ActivityDateVo activityDateVo) throws SigException {
		
		Boolean result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createInvoiceCredit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				
				if (chargeDetails != null) {
					if (accountId != null) {
						if (creditDetailsVo != null) {
							
							ArrayList lParameterList = new ArrayList();            
				            lParameterList.add(userVo);
				            lParameterList.add(chargeDetails);
				            lParameterList.add(accountId);
				            lParameterList.add(null);
				            lParameterList.add(creditDetailsVo);
				            lParameterList.add(creditAllocationDetailsVo);
				            lParameterList.add(activityDateVo);
							loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							
							
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createInvoiceCredit",lParameterList,null);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							if (lResult != null) {
								
								result = (Boolean)lResult[0];
							}     
							
							if (result == null) {
								mErrorCode = "SIGERR_0002";
								pFieldName = "boolean";        
							}
						} else {
							mErrorCode = "SIGERR_0000";
							pFieldName = "CreditDetailsVo";
						}
					} else {
						mErrorCode = "SIGERR_0000";
						pFieldName = "AccountIdVo";
					}
				} else {
					mErrorCode = "SIGERR_0000";
					pFieldName = "ChargeDetailsVo[]";					
				}
			}

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null, 
					null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "createInvoiceCredit", null, 
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		return result;
	}
	
	public RTMemoTypeInfoVo[] retvRTManualMemoTypeInfo(UserVo userVo, String memoTypeCategory) throws SigException {
		RTMemoTypeInfoVo[] result = null;
		mErrorCode = null;
		pFieldName = null;
		try {
			profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("retvRTManualMemoTypeInfo");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
			if (validateUserVo(userVo)) {
				
					
							
							ArrayList lParameterList = new ArrayList();            
				            lParameterList.add(userVo);
				            lParameterList.add(memoTypeCategory);
				            loggerProfile.setStage("Calling SIG Server");
							endTime = new Timestamp(System.currentTimeMillis());
							loggerProfile.setSIGCumlativeTime(endTime,startTime);
							profileClientInfoSeq++;
							MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
							startTime = new Timestamp(System.currentTimeMillis());
							
							
							SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("retvRTManualMemoTypeInfo",lParameterList,null);
							instanceId = bizResult.getInstanceId();
							Object[] lResult = bizResult.getObject();
							if (lResult != null) {
								if (lResult.length > 0) {
									int lLength = lResult.length;
									
									result = new RTMemoTypeInfoVo[lLength];
									for (int i = 0 ; i < lLength ; i++) {
										result[i] = (RTMemoTypeInfoVo)lResult[i];
									}
								}
							}        
				}
			

			if ((mErrorCode != null) && (pFieldName != null)) {
				throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
			}

		} catch (SigException e) {
			closingLog();

			instanceId = e.getInstanceId();
			if (userVo == null) {
				LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null,
						null, e.getErrCode(), e.getMsg(), null, null);
			} else {
				LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null,
						null, e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
			}
			throw e;
		} catch (Exception e) {
			closingLog();
			LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null, 
					null, "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()),
					userVo.getUsername(), userVo.getChannelId());
			throw new SigException(ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), "SIGERR_0004");
		}
		closingLog();
		LogManager.getInstance("Account Facade").info(instanceId, "retvRTManualMemoTypeInfo", null, 
				null, "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
		
		return result;
	}
	
	public void createDeposit(
            UserVo userVo,
            long accountId,
            long payChannelId,
            long depositAmount,
            String memoText,
            String subscriberNumber,
            String chargeCode) throws SigException{

        boolean lIsSuccess = false;
        mErrorCode = null;
		pFieldName = null;
        try {
        	profileClientInfoSeq = 5001;
			loggerProfile.setSIGAPIName("createDeposit");
			loggerProfile.setStage("Call received");
			MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
			startTime = new Timestamp(System.currentTimeMillis());
            if (validateUserVo(userVo)){

                //mandatory
                if (chargeCode != null){
                    ArrayList lParameterList = new ArrayList();            
                    lParameterList.add(userVo);
                    lParameterList.add(new Long(accountId));
                    lParameterList.add(new Long(payChannelId));
                    lParameterList.add(new Long(depositAmount));
                    lParameterList.add(memoText);
                    lParameterList.add(subscriberNumber);
                    lParameterList.add(chargeCode);
                    loggerProfile.setStage("Calling SIG Server");
					endTime = new Timestamp(System.currentTimeMillis());
					loggerProfile.setSIGCumlativeTime(endTime,startTime);
					profileClientInfoSeq++;
					MDC.put(new StringBuffer().append(profileClientInfoSeq).toString(),loggerProfile.toPeformaceLog(loggerProfile));
					startTime = new Timestamp(System.currentTimeMillis());
                    SigReturnVo bizResult = SIGServerClient.getInstance().invokeAPI("createDeposit",lParameterList,null);
                    instanceId = bizResult.getInstanceId();
                    Object[] lResult = bizResult.getObject();
                    if (lResult != null && lResult[0] != null) {
                    	lIsSuccess = true;
                    } else {
            			mErrorCode = "SIGERR_0002";
            			pFieldName = "boolean";
            		}
                } else {
                    mErrorCode = "SIGERR_0000";
        			pFieldName = "Charge Code";
                }
            }

            if ((mErrorCode != null) && (pFieldName != null)) {
        		throw new SigException(ErrorCode.getInstance().getDescription(mErrorCode, pFieldName), mErrorCode);
        	}

        } catch (SigException e) {
        	closingLog();
        	
        	instanceId = e.getInstanceId();
        	if (userVo == null) {
        		LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        				"accountId", e.getErrCode(), e.getMsg(), null, null);
        	} else {
        		LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        				"accountId", e.getErrCode(), e.getMsg(), userVo.getUsername(), userVo.getChannelId());
        	}
        	throw e;
        } catch (Exception e) {    	
        	closingLog();
        	LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
        			"accountId", "SIGERR_0004", ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()), 
        			userVo.getUsername(), userVo.getChannelId());
        	throw new SigException (ErrorCode.getInstance().getDescription("SIGERR_0004", e.getMessage()) ,"SIGERR_0004");
        }
        closingLog();
        LogManager.getInstance("Account Facade").info(instanceId, "createDeposit", String.valueOf(accountId), 
    			"accountId", "00000", "SUCCESS", userVo.getUsername(), userVo.getChannelId());
    }
	
}

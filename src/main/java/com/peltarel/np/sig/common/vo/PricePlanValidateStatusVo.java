/*
 * Carries the outcome of a price plan validation. This covers a pass or fail flag, error message
 * and error code arrays, the service agreements to add and to remove, contracts reported as
 * violated, an activity date, a message, a validate-by-amount flag, and a master reduce amount,
 * type and expiry. Every accessor passes references straight through, so the arrays and Dates are
 * shared with the caller.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class PricePlanValidateStatusVo implements Serializable, Cloneable {
    
    /**
     * The serial form is tied to this explicit value. Changing the field set without reviewing it
     * can break reading objects serialized earlier.
     */
    private static final long serialVersionUID = -8408321072924024992L;
    
    private boolean validationStatus;
    
    private String[] errorMsg;
    
    private SrvAgrInfoVo[] addSrvAgrInfoVo;
    
    private SrvAgrInfoVo[] remSrvAgrInfoVo;
    
    private String[] errorCode;
    
    private Date activityDate;
    
    private ContractPenaltyInfoVo[] violateContracts;
    
    /**
     * Starts at -1 rather than Java's default 0. Inside this class only setMasterReduceAmount
     * changes it, so 0 appears only if a caller set it.
     */
    private int masterReduceAmount = -1;
    
    private String validateMessage;
    
    /**
     * Under JavaBeans naming, the accessor pair isValidateByAmount and setValidateByAmount forms a
     * property called validateByAmount, not isValidateByAmount.
     */
    private boolean isValidateByAmount;
    
    private String masterReduceType; 
    
    private Date masterReduceExpirationDate;
    
    /**
     * Uses a get prefix for a boolean, which JavaBeans also accepts, so the property name is
     * validationStatus.
     */
    public boolean getValidationStatus() {
        return validationStatus;
    }
    
    public void setValidationStatus(boolean validationStatus) {
        this.validationStatus = validationStatus;
    }
    
    /**
     * Returns the stored array itself, so a caller that changes its elements also changes this
     * object. The same holds for every array getter and setter here.
     */
    public String[] getErrorMsg() {
        return errorMsg;
    }
    
    public void setErrorMsg(String[] errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    public SrvAgrInfoVo[] getAddSrvAgrInfoVo() {
        return addSrvAgrInfoVo;
    }
    
    public void setAddSrvAgrInfoVo(SrvAgrInfoVo[] addSrvAgrInfoVo) {
        this.addSrvAgrInfoVo = addSrvAgrInfoVo;
    }
    
    public SrvAgrInfoVo[] getRemSrvAgrInfoVo() {
        return remSrvAgrInfoVo;
    }
    
    public String[] getErrorCode() {
        return errorCode;
    }
    
    public Date getActivityDate() {
        return activityDate;
    }
    
    public void setRemSrvAgrInfoVo(SrvAgrInfoVo[] remSrvAgrInfoVo) {
        this.remSrvAgrInfoVo = remSrvAgrInfoVo;
    }
    
    public void setErrorCode(String[] errorCode) {
        this.errorCode = errorCode;
    }
    
    public void setActivityDate(Date activityDate) {
        this.activityDate = activityDate;
    }
    
    public ContractPenaltyInfoVo[] getViolateContracts() {
        return violateContracts;
    }
    
    public void setViolateContracts(ContractPenaltyInfoVo[] violateContracts) {
        this.violateContracts = violateContracts;
    }
    
    public int getMasterReduceAmount() {
        return masterReduceAmount;
    }
    
    public void setMasterReduceAmount(int masterReduceAmount) {
        this.masterReduceAmount = masterReduceAmount;
    }
    
    public String getValidateMessage() {
        return validateMessage;
    }
    
    public void setValidateMessage(String validateMessage) {
        this.validateMessage = validateMessage;
    }

    public String getMasterReduceType() {
        return masterReduceType;
    }
    
    public void setMasterReduceType(String masterReduceType) {
        this.masterReduceType = masterReduceType;
    }

    public Date getMasterReduceExpirationDate() {
        return masterReduceExpirationDate;
    }

    public void setMasterReduceExpirationDate(Date masterReduceExpirationDate) {
        this.masterReduceExpirationDate = masterReduceExpirationDate;
    }

    public boolean isValidateByAmount() {
        return isValidateByAmount;
    }
    
    public void setValidateByAmount(boolean isValidateByAmount) {
        this.isValidateByAmount = isValidateByAmount;
    }
}

package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * This class is the data store for returning the Validation Rule name Cache.
 *
 */
public class ValidationRuleCacheObj implements Cloneable, Serializable {
    
    /**
     * Holds one cached validation rule entry. The int fields default to 0 and the strings to null
     * when never set, and warning starts false explicitly.
     */
    static final long serialVersionUID = 1L;
    /**
     * The fields have capitalized names, and the setters take lowercase parameters, so the
     * assignments need no "this."; a parameter with the field's exact name would shadow it.
     */
    private int SellingRuleID;
    private int ValidationSeqNo;
    /**
     * DependentOffID is a String while the other ids are ints, so values compared with int ids
     * need converting first.
     */
    private String DependentOffID;
    private int DependentOffSts;
    private String validationRuleName;
    private boolean warning = false;
    
    /**
     * Method is a getter for validation rule name
     * @return String
     */
    public String getValidationRuleName() {
        return validationRuleName;
    }
    
    /**
     * Method returns the value whether warning is set or not
     * @return boolean
     */
    public boolean isWarning(){
        return warning;
    }
    
    /**
     * Method is a setter for validation rule name
     * @param validationRuleName of type String
     */   
    public void setValidationRuleName(String validationRuleName) {
        this.validationRuleName = validationRuleName;
    }
    
    /**
     * Method is a setter for warning
     * @param warning of type boolean
     */
    
    public void setWarning(boolean warning){
        this.warning = warning;        
    }
    
    public int getSellingRuleID() {
        return SellingRuleID;
    }
   
    public void setSellingRuleID(int sellingRuleID) {
        SellingRuleID = sellingRuleID;
    }
   
    public int getValidationSeqNo() {
        return ValidationSeqNo;
    }

    public void setValidationSeqNo(int validationSeqNo) {
        ValidationSeqNo = validationSeqNo;
    }

    public String getDependentOffID() {
        return DependentOffID;
    }

    public void setDependentOffID(String dependentOffID) {
        DependentOffID = dependentOffID;
    }

    public int getDependentOffSts() {
        return DependentOffSts;
    }
    public void setDependentOffSts(int dependentOffSts) {
        DependentOffSts = dependentOffSts;
    }

}

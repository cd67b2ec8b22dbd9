package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * This class is the data store for the result of a VAS group check.
 *
 */

public class VASGroupCheckVo implements Cloneable, Serializable {
    static final long serialVersionUID = 1L;
    private String AddVASGroup;
    private String RmvVASGroup;
    /**
     * Starts false explicitly, which is the same as the boolean default.
     */
    private boolean H2L = false;
    private String CheckGroupFailReason;
    private String AddServiceGroup;
    private String RmvServiceGroup;
    
    /**
     * Method returns F if the Add_VAS_Group or Remove_VAS_Group string is null else it returns Y or N accordingly
     * @return String
     */
    public String isSameGroup(){
        // Gives a three-valued code rather than a boolean. String.equals is case-sensitive, so "A"
        // against "a" yields "N".
        if(AddVASGroup == null || RmvVASGroup == null)
            return "F";
        return (AddVASGroup.equals(RmvVASGroup))? "Y":"N";
    }
    
    /**
     * Method returns the Add_VAS_Group string
     * @return String
     */
    public String getAddVASGroup(){
        return AddVASGroup;
    }
    
    /**
     * Method returns the Remove_VAS_Group string
     * @return String
     */
    public String getRmvVASGroup(){
        return RmvVASGroup;
    }
    
    public boolean isH2L()
    {
        return H2L;
    }
    
    /**
     * This method returns why the group check has failed, or null if both groups are set
     * @return String
     */
    
    public String getCheckGroupFailReason()
    {
        // The reason is recomputed from the two group fields on every call and overwrites the
        // field, so a value stored there earlier never survives. The both-null case must be tested
        // first, or it would be reported as only the add group missing.
        if(AddVASGroup == null && RmvVASGroup == null)
        {
            CheckGroupFailReason = "Both Add_VAS_Offer and Remove_VAS_Offer isn't configured in SIG";
        }
        else if(AddVASGroup == null)
        {
            CheckGroupFailReason = "Add_VAS_Offer isn't configured in SIG";
        }
        else if(RmvVASGroup == null)
        {
            CheckGroupFailReason = "Remove_VAS_Offer isn't configured in SIG";
        }
        else
        {
            CheckGroupFailReason = null;
        }
        
        return CheckGroupFailReason;
    }
    
    
    /**
     * This method sets the AddVAS group string
     * @param addVASGroup of type String
     */
    public void setAddVASGroup(String addVASGroup)
    {
        AddVASGroup = addVASGroup;
    }
    
    /**
     * This method sets the RemoveVAS group string
     * @param rmvVASGroup of type String
     */
    public void setRmvVASGroup(String rmvVASGroup)
    {
        RmvVASGroup = rmvVASGroup;
    }
    
    /**
     * Method sets the H2L flag
     * @param h2l of type boolean
     */
    
    public void setH2L(boolean h2l)
    {
        H2L = h2l;
    }
    
    public String isSameServiceGroup() {
        // Uses the same "F", "Y" and "N" rule as isSameGroup, but on the service groups, which are
        // set independently of the VAS groups.
        if(AddServiceGroup == null || RmvServiceGroup == null)
            return "F";
        return (AddServiceGroup.equals(RmvServiceGroup))? "Y":"N";
    }
 
    public String getAddServiceGroup() {
        return AddServiceGroup;
    }
   
    public void setAddServiceGroup(String addServiceGroup) {
        AddServiceGroup = addServiceGroup;
    }
   
    public String getRmvServiceGroup() {
        return RmvServiceGroup;
    }
   
    public void setRmvServiceGroup(String rmvServiceGroup) {
        RmvServiceGroup = rmvServiceGroup;
    }
}

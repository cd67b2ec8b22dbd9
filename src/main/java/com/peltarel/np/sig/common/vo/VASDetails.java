package com.peltarel.np.sig.common.vo;

import java.io.Serializable;

/**
 * 
 * It holds the data related to VAS Details. 
 * 
 *
 */
public class VASDetails implements Cloneable, Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or
     * changing members alters it, and instances serialized before will no longer load. All four
     * fields are strings that stay null until set.
     */
    private String soc;
    private String vasGroup;
    private String level;
    private String serviceGroup;
    /**
     * @return the soc
     */
    public String getSoc() {
        return soc;
    }
    /**
     * @param soc the soc to set
     */
    public void setSoc(String soc) {
        this.soc = soc;
    }
    /**
     * @return the vasGroup
     */
    public String getVasGroup() {
        return vasGroup;
    }
    /**
     * @param vasGroup the vasGroup to set
     */
    public void setVasGroup(String vasGroup) {
        this.vasGroup = vasGroup;
    }
    /**
     * @return the level
     */
    public String getLevel() {
        return level;
    }
    /**
     * @param level the level to set
     */
    public void setLevel(String level) {
        this.level = level;
    }
    
    /**
     * @return the serviceGroup
     */
    public String getServiceGroup() {
        return serviceGroup;
    }
    
    /**
     * @param serviceGroup the serviceGroup to set
     */
    public void setServiceGroup(String serviceGroup) {
        this.serviceGroup = serviceGroup;
    }
}

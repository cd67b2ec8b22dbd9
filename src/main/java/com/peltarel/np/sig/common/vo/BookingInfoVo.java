/*
 * Records one booking entry: an MSISDN, an IVR code, a creation date, a beid, a long charge and a
 * status, each with a plain getter and setter and no validation.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class BookingInfoVo implements Cloneable, Serializable {
  private static final long serialVersionUID = 1L;
   
   /**
    * These explicit null initializers match Java's own default, and charge, a long, starts at 0.
    */
   private String msisdn=null;     
   /**
    * The accessors getIVRCode and setIVRCode start with two capitals after get/set, so JavaBeans
    * introspection names this property IVRCode.
    */
   private String IVRCode=null;     
   /**
    * setCreateDate keeps the caller's Date instance, so mutating it afterwards changes this
    * entry's date too.
    */
   private java.util.Date createDate=null;
       
   private String beid = null;     
   private long charge ; 
   private String status=null;
        
   public void setMsisdn(String msisdn){
      this.msisdn=msisdn;
   }  
   public String getMsisdn(){
      return msisdn;
   }   
   public void setCreateDate(java.util.Date createDate) {
      this.createDate = createDate;
   }
   public java.util.Date getCreateDate() {
      return createDate;
   }
        
   public void setBeid(String beid) {
      this.beid = beid;
   }  
   public String getBeid() {
      return beid;
   }
   public void setIVRCode(String IVRCode) {
      this.IVRCode = IVRCode;
   }     
   public String getIVRCode() {
      return IVRCode;
   }       
   public void setCharge(long charge) {
      this.charge = charge;
   }     
   public long getCharge() {
      return charge;
   }      
   public void setStatus(String status) {
      this.status = status;
   }     
   public String getStatus() {
      return status;
   }        
}

/*
 * Holds an ICCID, an IMSI and an activated date, all null until set. It declares no
 * serialVersionUID, so serialization uses one computed from the class's shape.
 */
package com.peltarel.np.sig.common.vo;

public class Sim2TravelVo implements Cloneable, java.io.Serializable
{

   private String ICCID = null;
   private String IMSI = null;
   private java.util.Date activatedDate = null;

   public java.util.Date getActivatedDate()
   {
       return activatedDate;
   }

   public void setActivatedDate(java.util.Date activatedDate)
   {
       this.activatedDate = activatedDate;
   }

   public String getICCID()
   {
       return ICCID;
   }

   public void setICCID(String ICCID)
   {
       this.ICCID = ICCID;
   }

   public String getIMSI()
   {
       return IMSI;
   }

   public void setIMSI(String IMSI)
   {
       this.IMSI = IMSI;
   }
}

/*
 * Records a health status made of two log timestamps and a boolean indicator, which default to
 * null, null and false.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * This class is an amdocs health info (status) object. 
 * <p>
 *
 */

public class AmdocsHealthInfoVo implements Cloneable, Serializable {

  static final long serialVersionUID = 1L;
  
  /**
   * These fields are public, so other code can change them directly without the setters; the
   * accessors add no checks.
   */
  public Date sigAmdLogDate = null;
  public Date amdLogDate = null;
  public boolean amdHealthInd = false;
  
  
  /** Creates a new instance of AmdocsHealthInfoVo */
  public AmdocsHealthInfoVo() {

  }
    
  public void setSigAmdLogDate(Date sigAmdLogDate)
  {
      this.sigAmdLogDate = sigAmdLogDate;
  }
  public Date  getSigAmdLogDate()
  {
      return this.sigAmdLogDate;
  }
  public void setAmdLogDate(Date amdLogDate)
  {
      this.amdLogDate = amdLogDate;
  }
  public Date  getAmdLogDate()
  {
      return this.amdLogDate;
  }
  /**
   * Stores the flag as given; a new instance reports false from getAmdHealthInd until this is
   * called.
   */
  public void setAmdHealthInd(boolean amdHealthInd)
  {
      this.amdHealthInd = amdHealthInd;
  }
  public boolean getAmdHealthInd()
  {
      return this.amdHealthInd;
  }
          
}

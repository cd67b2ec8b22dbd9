/*
 * Describes one link between two numeric ids, a parent and a child, with a short relation type and
 * a validity window from validFrom to validTo.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

public class ChArcVo implements Cloneable,Serializable
                                    {
  private int parentId;
  private int childId;
  static final long serialVersionUID = 1L;
  private short relationType;
  /**
   * Both dates are stored as given, either may be null, and no ordering between them is enforced
   * here.
   */
  private Date validFrom;
  private Date validTo;
  
  /**
   * Leaves both ids and the relation type at 0 and both dates null until their setters run.
   */
  public ChArcVo()
  {
  }           
  
  public void setValidFrom(Date validFrom)
  {
    this.validFrom = validFrom;
  }
  
  public Date getValidFrom()
  {
    return validFrom;
  }
  
  public void setValidTo(Date validTo)
  {
    this.validTo = validTo;
  }
  
  public Date getValidTo()
  {
    return validTo;
  }
  
  public void setParentId(int id)
  {
    this.parentId = id;
  }
  
  public int getParentId()
  {
    return this.parentId;
  }
  
  public void setChildId(int id)
  {
    this.childId = id;
  }
  
  public int getChildId()
  {
    return this.childId;
  }
  
  public void setRelationType(short rt)
  {
    this.relationType = rt;
  }
  
  public short getRelationType()
  {
    return this.relationType;
  }                
}

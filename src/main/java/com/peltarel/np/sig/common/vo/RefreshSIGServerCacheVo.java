/*
 * Reports the result of a cache refresh as a success flag, false by default, and an instance id
 * string; both are plain fields filled through setters.
 */
package com.peltarel.np.sig.common.vo;

public class RefreshSIGServerCacheVo implements Cloneable, java.io.Serializable {
  private boolean success;
  private String instanceId;

  static final long serialVersionUID = 1L;

  public void setSuccess(boolean pSuccess)
  {
    success = pSuccess;
  }

  public void setInstanceId(String pInstanceId)
  {
    instanceId = pInstanceId;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public String getInstanceId()
  {
    return instanceId;
  }

}

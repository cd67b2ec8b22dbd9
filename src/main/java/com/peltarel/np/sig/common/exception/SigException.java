/*
 * Carries an error message with an optional error code, a wrapped exception, an API label and an
 * instance id, so callers can report more than a plain message. Each extra value can come from a
 * constructor or a later setter.
 */
package com.peltarel.np.sig.common.exception;

public class SigException extends Exception implements java.io.Serializable
{
  private String errCode;

  private String msg;

  private Exception embeddedException;

  private String amdocsEJBAPI;

  private String instanceId;

  public SigException()
  {
  }

  public SigException(String errorMsg)
  {
    super(errorMsg);
    // msg starts as the same text given to Exception, but setMsg later changes only msg, so
    // getMessage() keeps the constructor text.
    msg = errorMsg;
  }

  public SigException(String errorMsg, String errorCode)
  {
    super(errorMsg);
    errCode = errorCode;
    msg = errorMsg;
  }

  public SigException(String errorMsg, String errorCode,Exception ex)
  {
    super(errorMsg);
    msg = errorMsg;
    errCode = errorCode;
    // The wrapped exception is kept in a plain field and not passed to super, so getCause() does
    // not return it and printed stack traces leave it out; callers must read it through
    // getEmbeddedException.
    embeddedException = ex;
  }

  public SigException(String errorMsg, String errorCode,
                      Exception ex, String amdocsEJBAPI)
  {
    super(errorMsg);
    msg = errorMsg;
    errCode = errorCode;
    embeddedException = ex;
    this.amdocsEJBAPI = amdocsEJBAPI;
  }

  public String getMsg()
  {
    return msg;
  }
  public String getErrCode()
  {
    return errCode;
  }
  public Exception getEmbeddedException()
  {
    return embeddedException;
  }
  public String getamdocsEJBAPI()
  {
    return amdocsEJBAPI;
  }
  public String getInstanceId()
  {
    return instanceId;
  }
  public void setMsg(String msg)
  {
    this.msg = msg;
  }
  public void setErrCode(String err)
  {
    this.errCode = err;
  }
  public void setEmbeddedException(Exception ex)
  {
    this.embeddedException = ex;
  }
  public void setAmdocsEJBAPI(String ejbAPI)
  {
    this.amdocsEJBAPI = ejbAPI;
  }
  public void setInstanceId(String instanceId)
  {
    this.instanceId = instanceId;
  }
}

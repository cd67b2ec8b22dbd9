/*
 * Carries the outcome of a rules validation: a pass/fail flag plus reason strings, structured
 * failure entries, a future task status and a ReturnDetailsVo result. Each of these is set and
 * read on its own through plain accessors, and nothing ties the fields to one another.
 */
package com.peltarel.np.sig.common.vo;

public class RulesValidationStatusVo implements Cloneable, java.io.Serializable {

    static final long serialVersionUID = 1L;
    /**
     * Defaults to false, so a fresh instance reads as not passed until setValidationStatus(true)
     * is called.
     */
    private boolean validationStatus;
    private String[] failureReasons;
    private FutureTaskStatusVo futureTaskStatusVo;
    private FailureInfoVo[] failureInfo;
    private ReturnDetailsVo pmisResult;

    public boolean getValidationStatus() {
        return validationStatus;
    }
    public String[] getFailureReasons() {
        return failureReasons;
    }

    public void setValidationStatus(boolean validationStatus) {
        this.validationStatus = validationStatus;
    }

    public void setFailureReasons(String[] failureReasons) {
        this.failureReasons = failureReasons;
    }

    public FutureTaskStatusVo getFutureTaskStatus() {
        return futureTaskStatusVo;
    }

    public void setFutureTaskStatus(FutureTaskStatusVo futureTaskStatusVo) {
        this.futureTaskStatusVo = futureTaskStatusVo;
    }

    public FailureInfoVo[] getFailureInfo() {
        return failureInfo;
    }

    public void setFailureInfo(FailureInfoVo[] failureInfo) {
        this.failureInfo = failureInfo;
    }

    public ReturnDetailsVo getPmisResult() {
        return pmisResult;
    }

    public void setPmisResult(ReturnDetailsVo pmisResult) {
        this.pmisResult = pmisResult;
    }
}

/*
 * Holds one task status record as plain mutable state: ids for the task, its parent and an
 * instance, a status code and text, several timestamps, who created and updated it and through
 * which channel, retry and error details, resume fields and an array of FutureTaskIdentifierVo.
 * Every method is a getter or setter that reads or writes one field directly, with no validation,
 * defaulting or copying, so callers decide which fields are filled and in what order. Unset int
 * fields read as 0 and unset object fields as null, so a task id of 0 cannot be told apart from
 * one never set.
 */
package com.peltarel.np.sig.common.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Cloneable but declares no clone method of its own, so a copy made by Object.clone is
 * shallow and shares the Date objects and the identifier array with the original.
 */
public class FutureTaskStatusVo implements Cloneable , Serializable {

    private String            instanceId;

    /**
     * Serialization compares this value when reading a stream, so keeping it at 1 lets data
     * written by another build of the class load as long as the fields stay compatible.
     */
    static final long         serialVersionUID = 1L;

    private int               taskId;

    private String            taskName;

    private int               statusCode;

    private String            statusDescription;

    /**
     * Date is mutable and the setter stores the caller's object, so later changes to that Date
     * show through here; the same holds for every Date field in the class.
     */
    private Date              scheduledOn;

    private int               cancelType;

    private Date              createdOn;

    private String            createdBy;

    private String            createdByChannel;

    /**
     * The from/to pairs for scheduled and created dates are independent fields, and nothing here
     * checks that a from value precedes its to value or that both are set.
     */
    private Date              fromScheduledOn;

    private Date              toScheduledOn;

    private Date              fromCreatedOn;

    private Date              toCreatedOn;

    private String            updatedBy;

    private String            updatedByChannel;

    private Date              executionStartTime;

    private Date              lastStatusUpdateTime;

    /**
     * Starts at 0 and changes only through its setter; this class never increments it.
     */
    private int               retryAttempt;

    private String            taskDescription;

    private int               parentTaskId;

    private String            parentTaskName;

    private String            parentTaskDescription;

    private String            parentInstanceId;

    private String            requestedAPI;

    private String            sigErrCode;

    private String            exceptionMessage;

    private String            ftResumeInstanceId;

    private int               ftResumeStart;

    /**
     * Stored by reference, so the setter and getter share one array with callers and writing its
     * elements alters this object's state; serializing this object also writes the array, so its
     * elements must be serializable or writeObject throws NotSerializableException.
     */
    private FutureTaskIdentifierVo[] futureTaskIdentifierVo;

    public String getInstanceId() {
        return this.instanceId;
    }

    public int getTaskId() {
        return this.taskId;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusDescription() {
        return this.statusDescription;
    }

    public Date getScheduledOn() {
        return this.scheduledOn;
    }

    public int getCancelType() {
        return this.cancelType;
    }

    public Date getCreatedOn() {
        return this.createdOn;
    }

    public Date getFromScheduledOn() {
        return fromScheduledOn;
    }

    public Date getToScheduledOn() {
        return toScheduledOn;
    }

    public Date getFromCreatedOn() {
        return fromCreatedOn;
    }

    public Date getToCreatedOn() {
        return toCreatedOn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUpdatedByChannel() {
        return updatedByChannel;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedByChannel() {
        return createdByChannel;
    }

    public FutureTaskIdentifierVo[] getFutureTaskIdentifierVo() {
        return this.futureTaskIdentifierVo;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setScheduledOn(Date scheduledOn) {
        this.scheduledOn = scheduledOn;
    }

    public void setCancelType(int cancelType) {
        this.cancelType = cancelType;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public void setFromScheduledOn(Date fromScheduledOn) {
        this.fromScheduledOn = fromScheduledOn;
    }

    public void setToScheduledOn(Date toScheduledOn) {
        this.toScheduledOn = toScheduledOn;
    }

    public void setFromCreatedOn(Date fromCreatedOn) {
        this.fromCreatedOn = fromCreatedOn;
    }

    public void setToCreatedOn(Date toCreatedOn) {
        this.toCreatedOn = toCreatedOn;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUpdatedByChannel(String updatedByChannel) {
        this.updatedByChannel = updatedByChannel;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedByChannel(String createdByChannel) {
        this.createdByChannel = createdByChannel;
    }

    public void setFutureTaskIdentifierVo(FutureTaskIdentifierVo[] futureTaskIdentifierVo) {
        this.futureTaskIdentifierVo = futureTaskIdentifierVo;
    }

    public Date getExecutionStartTime() {
        return executionStartTime;
    }

    public void setExecutionStartTime(Date executionStartTime) {
        this.executionStartTime = executionStartTime;
    }

    public Date getLastStatusUpdateTime() {
        return lastStatusUpdateTime;
    }

    public void setLastStatusUpdateTime(Date lastStatusUpdateTime) {
        this.lastStatusUpdateTime = lastStatusUpdateTime;
    }

    public int getRetryAttempt() {
        return retryAttempt;
    }

    public void setRetryAttempt(int retryAttempt) {
        this.retryAttempt = retryAttempt;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public int getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(int parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public String getParentTaskName() {
        return parentTaskName;
    }

    public void setParentTaskName(String parentTaskName) {
        this.parentTaskName = parentTaskName;
    }

    public String getParentTaskDescription() {
        return parentTaskDescription;
    }

    public void setParentTaskDescription(String parentTaskDescription) {
        this.parentTaskDescription = parentTaskDescription;
    }

    public String getParentInstanceId() {
        return parentInstanceId;
    }

    public void setParentInstanceId(String parentInstanceId) {
        this.parentInstanceId = parentInstanceId;
    }

    public String getRequestedAPI() {
        return requestedAPI;
    }

    public void setRequestedAPI(String requestedAPI) {
        this.requestedAPI = requestedAPI;
    }

    public String getSigErrCode() {
        return sigErrCode;
    }

    public void setSigErrCode(String sigErrCode) {
        this.sigErrCode = sigErrCode;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * Because the name after get starts with two capitals, JavaBeans introspection keeps the
     * property name as FTResumeInstanceId rather than ftResumeInstanceId, so tools that map
     * properties by name see a name that differs from the field's.
     */
    public String getFTResumeInstanceId() {
        return ftResumeInstanceId;
    }

    public void setFTResumeInstanceId(String ftResumeInstanceId) {
        this.ftResumeInstanceId = ftResumeInstanceId;
    }

    /**
     * The same naming rule gives the bean property FTResumeStart; the value is a plain int that
     * reads 0 until set.
     */
    public int getFTResumeStart() {
        return ftResumeStart;
    }

    public void setFTResumeStart(int ftResumeStart) {
        this.ftResumeStart = ftResumeStart;
    }

}

/*
 * Holds a taskId, id, sourceNumber, reason and auditType, all passed to the constructor. No method
 * in this class reads or changes them after construction.
 */
package com.galneto.isales.bean.mission;

public class BatchWorkItemEntity {
    private String taskId;
    private String id;
    private String sourceNumber;
    private String reason;
    private String auditType;

    public BatchWorkItemEntity(String taskId, String id, String sourceNumber, String reason, String auditType) {
        this.taskId = taskId;
        this.id = id;
        this.sourceNumber = sourceNumber;
        this.reason = reason;
        this.auditType = auditType;
    }
}

/*
 * Holds one invitation record and implements Serializable. createTime, id, inviteDate and remark
 * have setters, while dealRemark, inviteType, isCome, modifyTime and status are read-only here.
 */
package com.galneto.isales.bean;

import java.io.Serializable;

public class InvitationEntity implements Serializable {
    private String createTime;
    private String dealRemark;
    private String id;
    private String inviteDate;
    /**
     * inviteType, isCome and status are ints that start at 0, so an unset value cannot be told
     * apart from a real 0.
     */
    private int inviteType;
    private int isCome;
    /**
     * modifyTime has no setter, so setting createTime does not update it.
     */
    private String modifyTime;
    private String remark;
    private int status;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInviteDate() {
        return inviteDate;
    }

    public void setInviteDate(String inviteDate) {
        this.inviteDate = inviteDate;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getIsCome() {
        return isCome;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }
}

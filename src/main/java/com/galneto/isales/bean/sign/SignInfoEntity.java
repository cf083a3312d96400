/*
 * Serializable wrapper for the list of SignInfo items held as lstCheckAttendanceItemPojo; the list
 * is null until set and the setter stores the given reference without copying it.
 */
package com.galneto.isales.bean.sign;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡信息实体
 */
public class SignInfoEntity implements Serializable {

    /**
     * 打卡签到item列表
     */
    private List<SignInfo> lstCheckAttendanceItemPojo;

    public List<SignInfo> getLstCheckAttendanceItemPojo() {
        return lstCheckAttendanceItemPojo;
    }

    public void setLstCheckAttendanceItemPojo(List<SignInfo> lstCheckAttendanceItemPojo) {
        this.lstCheckAttendanceItemPojo = lstCheckAttendanceItemPojo;
    }

}

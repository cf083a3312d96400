/*
 * Holds one page of follow-up records: a count plus a list of FollowRecord rows. Each row is a
 * flat set of strings and int codes that only reads and writes its own fields. Every field is
 * public and also has a getter and setter, so direct access and the accessors use the same
 * storage, with no checks or conversion. Nothing keeps size equal to datas.size(). Both are set on
 * their own and stay at 0 and null until assigned.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FollowRecordEntity implements Serializable {
    /**
     * The reported count is kept apart from the list, so an empty list with size 5 is accepted as
     * is.
     */
    public int size;
    /**
     * Stays null until assigned, so callers must check it before iterating.
     */
    public List<FollowRecord> datas;





    /**
     * This is a non-static inner class, so each instance keeps a reference to an enclosing
     * FollowRecordEntity. Code outside the outer class must create one as entity.new
     * FollowRecord().
     */
    public class FollowRecord {
        public String customerid;
        public String fmodename;
        /**
         * status, trackmode, failType and result are int codes that are not interpreted here, and
         * all of them default to 0 until set.
         */
        public int status;
        public String salesName;
        /**
         * prelevel, currentlevel and level are three independent strings. No setter copies one
         * into another or compares them.
         */
        public String currentlevel;
        public String id;
        /**
         * createtime, exectracktime and trackdate are kept as raw strings with no parsing or
         * format check, so callers must do any comparison or formatting.
         */
        public String createtime;
        public String processmsg;
        public String exectracktime;
        public String trackdate;
        public String remark;
        public int trackmode;
        public String prelevel;
        /**
         * imgs is a single string, not a list, and nothing here splits or joins it.
         */
        public String imgs;
        public int failType;
        /**
         * failTag and failTagName are set separately, and changing one never updates the other.
         */
        public String failTag;//失败标准
        public String failTagName;//失败标准描述
        public String level;
        public int result;

        public String getFailTagName() {
            return failTagName;
        }

        public void setFailTagName(String failTagName) {
            this.failTagName = failTagName;
        }

        public String getFailTag() {
            return failTag;
        }

        public void setFailTag(String failTag) {
            this.failTag = failTag;
        }

        /**
         * The space before the parenthesis is only formatting; this is an ordinary getter and
         * setter pair.
         */
        public String getImgs () {
            return imgs;
        }

        public void setImgs (String imgs) {
            this.imgs = imgs;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCurrentlevel() {
            return currentlevel;
        }

        public void setCurrentlevel(String currentlevel) {
            this.currentlevel = currentlevel;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getExectracktime() {
            return exectracktime;
        }

        public void setExectracktime(String exectracktime) {
            this.exectracktime = exectracktime;
        }

        public int getFailType() {
            return failType;
        }

        public void setFailType(int failType) {
            this.failType = failType;
        }

        public String getFmodename() {
            return fmodename;
        }

        public void setFmodename(String fmodename) {
            this.fmodename = fmodename;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPrelevel() {
            return prelevel;
        }

        public void setPrelevel(String prelevel) {
            this.prelevel = prelevel;
        }

        public String getProcessmsg() {
            return processmsg;
        }

        public void setProcessmsg(String processmsg) {
            this.processmsg = processmsg;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getSalesName() {
            return salesName;
        }

        public void setSalesName(String salesName) {
            this.salesName = salesName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTrackdate() {
            return trackdate;
        }

        public void setTrackdate(String trackdate) {
            this.trackdate = trackdate;
        }

        public int getTrackmode() {
            return trackmode;
        }

        public void setTrackmode(int trackmode) {
            this.trackmode = trackmode;
        }
    }
}

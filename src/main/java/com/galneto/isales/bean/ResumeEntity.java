/*
 * Holds one page of record entries: paging counters plus a list of Resume items, shaped like the
 * sample in the class comment. Resume is a non-static inner class, so each instance is tied to a
 * ResumeEntity. getResume lets a caller create one from an existing outer object.
 */
package com.galneto.isales.bean;

import java.util.List;

public class ResumeEntity {


    /**
     * curPage : 1
     * datas : [{"content1":"cscs","createdby":"user","createdtime":1486008340000,"customerid":"ff808081597dd38601597e6e2ae30007","deleteFlag":false,"dispalyTime":".102.左前.","fromType":2,"id":"ff808081597dd98501597e61b60b0008","imgs":"group2/default/20170302/15/35/14/102.png,group2/default/20170302/15/35/14/4045903.png","isSubmit":"0","lastUpdatedTime":1488440114000,"recordType":0,"recordtype":2,"salesid":"ff808081597dd38601597e6280160006","tag":"PC","version":1},{"content1":"测试","createdby":"user","createdtime":1487820748000,"customerid":"ff808081597dd38601597e6e2ae30007","deleteFlag":false,"dispalyTime":".102.右侧.","fromType":2,"id":"ff808081596607d70159666834c7001f","imgs":"","isSubmit":"0","lastUpdatedTime":1487820748000,"recordType":0,"recordtype":0,"salesid":"ff808081592f55fc01592f61cf270008","tag":"PC","version":1}]
     * totalPages : 1
     * totalSize : 2
     * endIndex : 2
     * size : 2
     * perPageSize : 50
     */

    public int curPage;
    /**
     * The paging fields are plain ints copied as given. Nothing here checks that they agree, for
     * example that size equals the length of datas.
     */
    public int totalPages;
    public int totalSize;
    public int endIndex;
    public int size;
    public int perPageSize;

    /**
     * Null until set. Nothing here turns a missing list into an empty one, so callers must handle
     * null.
     */
    public List<Resume> datas;

    //模板
    public Resume getResume() {
        return new Resume();
    }

    /**
     * Has fields for only some of the sample's keys. Of the two type keys in the sample,
     * recordType and recordtype, only the lower-case one has a field here.
     */
    public class Resume {

        public String content1;

        public String customerid;

        public String getContent1() {
            return content1;
        }

        public void setContent1(String content1) {
            this.content1 = content1;
        }

        public String getCustomerid() {
            return customerid;
        }

        public void setCustomerid(String customerid) {
            this.customerid = customerid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntentioncustomerid() {
            return intentioncustomerid;
        }

        public void setIntentioncustomerid(String intentioncustomerid) {
            this.intentioncustomerid = intentioncustomerid;
        }

        public String getImgs() {
            return imgs;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public String getRecorddate() {
            return recorddate;
        }

        public void setRecorddate(String recorddate) {
            this.recorddate = recorddate;
        }

        public int getRecordtype() {
            return recordtype;
        }

        public void setRecordtype(int recordtype) {
            this.recordtype = recordtype;
        }

        public String getRecordName() {
            return recordName;
        }

        public void setRecordName(String recordName) {
            this.recordName = recordName;
        }

        public String id;
        public String intentioncustomerid;
        /**
         * A single string. In the sample several paths are joined by commas, and nothing here
         * splits them.
         */
        public String imgs;
        /**
         * The record date is kept as text and not parsed.
         */
        public String recorddate;
        /**
         * Defaults to 0, so an unset record and one of type 0 look alike.
         */
        public int recordtype;
        public String recordName;
    }
}

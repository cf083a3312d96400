/*
 * Carries a list of flow records with a separate totalSize, and holds each record in the nested
 * DatasBean. Both the outer class and DatasBean implement Serializable, so the whole object graph
 * can go through Java serialization. Serialization would throw NotSerializableException if the
 * nested type did not implement it. getDatas hands back the stored list itself, not a copy, so
 * edits made through it change this object.
 */
package com.galneto.isales.bean;

import java.io.Serializable;
import java.util.List;

public class FlowListEntity implements Serializable {
    private List<FlowListEntity.DatasBean> datas;
    /**
     * Kept apart from datas, and nothing in this class makes it equal to datas.size(), so callers
     * should not derive one from the other.
     */
    private int totalSize;

    public List<FlowListEntity.DatasBean> getDatas() {
        return datas;
    }

    public int getTotalSize() {
        return totalSize;
    }

    /**
     * One flow record. Int fields start at 0 and String fields at null until set, so an unset
     * status or accesstype reads the same as a real 0.
     */
    public static class DatasBean implements Serializable {
        /**
         * accessdate, accesstime, contactType, creatername, fluxType, id and status have getters
         * but no setters, so ordinary Java calls cannot change them once the object exists. Every
         * other field can be overwritten through its setter.
         */
        private String accessdate;
        private String accesstime;
        private int accesstype;
        private String brandId;
        private String channelConcrete;
        private String channelConcreteName;
        private String channelName;
        /**
         * channelName, channelConcrete, channelConcreteName and chunnel are independent fields,
         * and each setter changes only its own field, so keeping them consistent is up to the
         * caller.
         */
        private String chunnel;
        private int contactType;
        private int count;
        private String creatername;
        private String customername;
        private int fluxType;
        private String id;
        private String label;
        /**
         * leavetime has a setter while accesstime has none, so the leave time can be filled in
         * later without touching the access time.
         */
        private String leavetime;
        private String modeId;
        private String modename;
        private String qtremark;
        private int recordtype;
        private String salesid;
        private String salesname;
        private String seriesId;
        private String sourceType;
        private int status;
        private String tel;

        public String getAccessdate() {
            return accessdate;
        }

        public String getAccesstime() {
            return accesstime;
        }

        public int getAccesstype() {
            return accesstype;
        }

        public void setAccesstype(int accesstype) {
            this.accesstype = accesstype;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getChannelConcrete() {
            return channelConcrete;
        }

        public void setChannelConcrete(String channelConcrete) {
            this.channelConcrete = channelConcrete;
        }

        public String getChannelConcreteName() {
            return channelConcreteName;
        }

        public void setChannelConcreteName(String channelConcreteName) {
            this.channelConcreteName = channelConcreteName;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getChunnel() {
            return chunnel;
        }

        public void setChunnel(String chunnel) {
            this.chunnel = chunnel;
        }

        public int getContactType() {
            return contactType;
        }

        public int getCount() {
            return count;
        }

        /**
         * Accepts any int, including negatives; no range is checked.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public String getCreatername() {
            return creatername;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

        public int getFluxType() {
            return fluxType;
        }

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLeavetime() {
            return leavetime;
        }

        public void setLeavetime(String leavetime) {
            this.leavetime = leavetime;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getModename() {
            return modename;
        }

        public void setModename(String modename) {
            this.modename = modename;
        }

        public String getQtremark() {
            return qtremark;
        }

        public void setQtremark(String qtremark) {
            this.qtremark = qtremark;
        }

        public int getRecordtype() {
            return recordtype;
        }

        public void setRecordtype(int recordtype) {
            this.recordtype = recordtype;
        }

        public String getSalesid() {
            return salesid;
        }

        public void setSalesid(String salesid) {
            this.salesid = salesid;
        }

        public String getSalesname() {
            return salesname;
        }

        public void setSalesname(String salesname) {
            this.salesname = salesname;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public void setSeriesId(String seriesId) {
            this.seriesId = seriesId;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public int getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}

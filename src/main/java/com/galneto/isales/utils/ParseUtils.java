/*
 * Maps items from the invite, postil, follow-up and visit lists onto the shared CustomerEntity,
 * and invite or visit items onto InvitationEntity or VisitEntity. Each method builds a new target
 * object and copies fields one by one without checks, so a null bean throws and null fields pass
 * through unchanged. The mappings differ mainly in which source field fills each target field. For
 * example, the item's remark, the postil content or the follow-up's last remark all end up in
 * lastTrackRemark.
 */
package com.galneto.isales.utils;

import com.galneto.isales.bean.CustomerEntity;
import com.galneto.isales.bean.FollowUpListEntity;
import com.galneto.isales.bean.InvitationEntity;
import com.galneto.isales.bean.InviteListEntity;
import com.galneto.isales.bean.VisitEntity;
import com.galneto.isales.bean.VisitListEntity;
import com.galneto.isales.bean.mission.PostilListEntity;

/**
 * 数据转换
 */
public class ParseUtils {

    /**
     * 意向邀约的数据转换
     */
    public static CustomerEntity inviteToCustomerEntity(InviteListEntity.DatasBean bean) {
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setCreatedate(bean.getBuildDate());
        customerEntity.setImg_url(bean.getImgUrl());
        customerEntity.setLastTrackRemark(bean.getRemark());
        customerEntity.setLevel(bean.getLevel());
        // The tel field becomes the mobile number, and the customer's id is taken from
        // intentionCustomerId rather than from the item's own id.
        customerEntity.setMobile(bean.getTel());
        customerEntity.setModename(bean.getModeName());
        customerEntity.setName(bean.getCustomerName());
        customerEntity.setSalesid(bean.getSalesid());
        customerEntity.setSalesname(bean.getSalesName());
        customerEntity.setSex(bean.getSex());
        // inviteListEntityToInvitationEntity uses getId of the same bean for the invitation, so
        // the two objects built from one bean carry different ids.
        customerEntity.setId(bean.getIntentionCustomerId());
        customerEntity.setCompname(bean.getCompname());
        return customerEntity;
    }
    /******************************意向邀约列表转邀约对象******************************/
    public static InvitationEntity inviteListEntityToInvitationEntity(InviteListEntity.DatasBean bean) {
        // Only the four invitation fields are copied; the customer fields of the bean are read
        // through inviteToCustomerEntity instead.
        InvitationEntity entity = new InvitationEntity();
        entity.setCreateTime(bean.getCreateTime());
        entity.setId(bean.getId());
        entity.setInviteDate(bean.getInviteDate());
        entity.setRemark(bean.getRemark());
        return entity;
    }

    /**
     * 待办任务的数据转换
     */
    public static CustomerEntity postilToCustomerEntity(PostilListEntity.DatasBean bean) {
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setCreatedate(bean.getBuildDate());
        customerEntity.setImg_url(bean.getImgUrl());
        // The postil content, not a remark, is shown as the last track remark.
        customerEntity.setLastTrackRemark(bean.getContent());
        customerEntity.setLevel(bean.getLevel());
        customerEntity.setMobile(bean.getMobile());
        customerEntity.setModename(bean.getModeName());
        customerEntity.setName(bean.getCustomerName());
        // Here the sales id is read through getSalesId, while the invite and follow-up beans use
        // getSalesid.
        customerEntity.setSalesid(bean.getSalesId());
        customerEntity.setSalesname(bean.getSalesName());
        customerEntity.setSex(bean.getSex());
        customerEntity.setId(bean.getIntentionCustomerId());
        customerEntity.setCompname(bean.getCompname());
        return customerEntity;
    }

    /**
     * 跟进列表的数据转换
     */
    public static CustomerEntity followToCustomerEntity(FollowUpListEntity.DatasBean bean) {
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setCreatedate(bean.getCreatetime());
        customerEntity.setImg_url(bean.getImgUrl());
        customerEntity.setLastTrackRemark(bean.getLastRemark());
        customerEntity.setLevel(bean.getLevel());
        customerEntity.setMobile(bean.getMobile());
        customerEntity.setModename(bean.getIntentionModeName());
        customerEntity.setName(bean.getCustomerName());
        customerEntity.setSalesid(bean.getSalesid());
        customerEntity.setSalesname(bean.getSalesName());
        customerEntity.setSex(bean.getSex());
        // Unlike the invite and postil mappings, the id comes from getCustomerid and the next
        // track time is filled as well.
        customerEntity.setId(bean.getCustomerid());
        customerEntity.setNexttracktime(bean.getNexttracktime());
        customerEntity.setCompname(bean.getCompname());
        return customerEntity;
    }

    /*****************待办-到店***************/
    public static CustomerEntity visitToCustomerEntity(VisitListEntity.DatasBean bean) {
        CustomerEntity customerEntity = new CustomerEntity();
        customerEntity.setCreatedate(bean.getCreateDate());
        customerEntity.setImg_url(bean.getImgUrl());
        customerEntity.setLastTrackRemark(bean.getRemark());
        customerEntity.setLevel(bean.getLevel());
        customerEntity.setMobile(bean.getTel());
        customerEntity.setModename(bean.getModeName());
        customerEntity.setName(bean.getCustomerName());
        customerEntity.setSalesid(bean.getSalesman_id());
        customerEntity.setSalesname(bean.getSalesName());
        customerEntity.setSex(bean.getSex());
        customerEntity.setId(bean.getIntentionCustomerId());
        // The planned visit time doubles as the next track time. Delivery date, color and amount
        // are copied only in the two visit mappings.
        customerEntity.setNexttracktime(bean.getPlan_time());
        customerEntity.setCompname(bean.getCompname());
        customerEntity.setToGiveCarDate(bean.getToGiveCarDate());
        customerEntity.setColor(bean.getColor());
        customerEntity.setAmount(bean.getAmount());
        return customerEntity;
    }
    /******************************到店列表转到店对象******************************/
    public static VisitEntity visitListEntityToVisitEntity(VisitListEntity.DatasBean bean) {
        // Builds the visit record itself. The visit id comes from getId and the customer from
        // getCustomer_id, and the remark is stored as customer_suggestion.
        VisitEntity visitEntity = new VisitEntity();
        visitEntity.setCreateDate(bean.getCreateDate());
        visitEntity.setCustomerId(bean.getCustomer_id());
        visitEntity.setCustomerName(bean.getCustomerName());
        visitEntity.setExecutor_ids(bean.getExecutor_names());
        visitEntity.setExecutor_names(bean.getExecutor_names());
        visitEntity.setId(bean.getId());
        visitEntity.setPlan_time(bean.getPlan_time());
        visitEntity.setSalesid(bean.getSalesman_id());
        visitEntity.setCustomer_suggestion(bean.getRemark());
        visitEntity.setVisit_pattern_id(bean.getVisit_pattern_id());
        visitEntity.setVisit_pattern_name(bean.getVisit_pattern_name());
        visitEntity.setVisit_result(bean.getVisit_result());
        visitEntity.setVisit_type(bean.getVisit_type());
        visitEntity.setIsProcessed(bean.getIs_processed());
        visitEntity.setExec_time(bean.getExec_time());
        visitEntity.setToGiveCarDate(bean.getToGiveCarDate());
        visitEntity.setColor(bean.getColor());
        visitEntity.setAmount(bean.getAmount());
        return visitEntity;
    }

}

/*
 * Resolves the bottom-menu, mission, customer, profile and holder icons for one skin into an
 * ISalesSkinEntity. getISalesSkin turns the skin type into a resource-name suffix. initISalesSkin
 * then appends that suffix to fixed base names and looks each one up through ResourceUtils, image
 * names via getImageId and the colour name via getColorId. Calls share no state, and every call
 * builds a new entity.
 */
package com.galneto.isales.utils.skin;

import com.galneto.isales.bean.skin.ISalesSkinEntity;
import com.galneto.isales.manager.SkinManager;
import com.galneto.isales.utils.ResourceUtils;

public class ISalesSkinUtils {

    /**
     * GALNETO_BLUE and any other type keep the "_cp" suffix; only HAMA_BLUE switches to "_haima". A
     * null type throws NullPointerException at the switch.
     */
    public static ISalesSkinEntity getISalesSkin(SkinManager.Type type){
        String skinSuffixName = "_cp";
        switch (type){
            case GALNETO_BLUE:
                break;
            case HAMA_BLUE:
                skinSuffixName = "_haima";
                break;
            default:
                break;
        }
        return initISalesSkin(type, skinSuffixName);
    }

    /**
     * Names are built as base name plus suffix: with "_haima", "ic_menu_task" becomes
     * "ic_menu_task_haima", which ResourceUtils.getImageId resolves to a drawable ID.
     */
    public static ISalesSkinEntity initISalesSkin(SkinManager.Type type, String skinSuffixName) {
        ISalesSkinEntity iSalesActivitySkinEntity = new ISalesSkinEntity();

        // Each bottom-menu tab (mission, customer, statement, profile) gets a plain and an active
        // icon. More instead gets one icon plus a background colour.
        iSalesActivitySkinEntity.setMissionIcon(ResourceUtils.getImageId("ic_menu_task" + skinSuffixName));
        
        iSalesActivitySkinEntity.setMissionActiveIcon(ResourceUtils.getImageId("ic_menu_task_active" + skinSuffixName));
        iSalesActivitySkinEntity.setCustomerIcon(ResourceUtils.getImageId("ic_menu_customer" + skinSuffixName));
        iSalesActivitySkinEntity.setCustomerActiveIcon(ResourceUtils.getImageId("ic_menu_customer_active" + skinSuffixName));
        iSalesActivitySkinEntity.setStatementIcon(ResourceUtils.getImageId("ic_menu_reports" + skinSuffixName));
        iSalesActivitySkinEntity.setStatementActiveIcon(ResourceUtils.getImageId("ic_menu_reports_active" + skinSuffixName));
        iSalesActivitySkinEntity.setProfileIcon(ResourceUtils.getImageId("ic_menu_my" + skinSuffixName));
        iSalesActivitySkinEntity.setProfileActiveIcon(ResourceUtils.getImageId("ic_menu_my_active" + skinSuffixName));
        iSalesActivitySkinEntity.setMoreIcon(ResourceUtils.getImageId("ic_menu_more" + skinSuffixName));
        // This is the only colour in this entity, looked up by getColorId under
        // "OsMoreBackgroundColor" plus the suffix.
        iSalesActivitySkinEntity.setMoreBgColor(ResourceUtils.getColorId("OsMoreBackgroundColor" + skinSuffixName));
        // Mission icons, one per mission kind, all use the "ic_mission_" prefix and the same
        // suffix.
        iSalesActivitySkinEntity.setFlowIcon(ResourceUtils.getImageId("ic_mission_flow" + skinSuffixName));
        iSalesActivitySkinEntity.setFollowUpIcon(ResourceUtils.getImageId("ic_mission_follow_up" + skinSuffixName));
        iSalesActivitySkinEntity.setInvitationIcon(ResourceUtils.getImageId("ic_mission_invitation" + skinSuffixName));
        iSalesActivitySkinEntity.setCommentIcon(ResourceUtils.getImageId("ic_mission_comment" + skinSuffixName));
        iSalesActivitySkinEntity.setVisitIcon(ResourceUtils.getImageId("ic_mission_visit" + skinSuffixName));
        iSalesActivitySkinEntity.setRenewalIcon(ResourceUtils.getImageId("ic_mission_renewal" + skinSuffixName));
        iSalesActivitySkinEntity.setDefeatIcon(ResourceUtils.getImageId("ic_mission_defeat" + skinSuffixName));
        iSalesActivitySkinEntity.setOrderIcon(ResourceUtils.getImageId("ic_mission_order" + skinSuffixName));
        iSalesActivitySkinEntity.setPutonRecordIcon(ResourceUtils.getImageId("ic_mission_puton_record" + skinSuffixName));
        iSalesActivitySkinEntity.setIntoStoreIcon(ResourceUtils.getImageId("ic_mission_into_store" + skinSuffixName));
        iSalesActivitySkinEntity.setTestDriveIcon(ResourceUtils.getImageId("ic_mission_test_drive" + skinSuffixName));
        iSalesActivitySkinEntity.setTheCarIcon(ResourceUtils.getImageId("ic_mission_the_car" + skinSuffixName));
        iSalesActivitySkinEntity.setLeaveCarIcon(ResourceUtils.getImageId("ic_mission_leave_car" + skinSuffixName));
        //customer
        iSalesActivitySkinEntity.setFilterIcon(ResourceUtils.getImageId("ic_menu_filter" + skinSuffixName));
        //profile
        iSalesActivitySkinEntity.setModifyPwdIcon(ResourceUtils.getImageId("ic_profile_password" + skinSuffixName));
        iSalesActivitySkinEntity.setCurrentCampanyIcon(ResourceUtils.getImageId("ic_profile_company" + skinSuffixName));
        // With HAMA_BLUE this still resolves "ic_profile_customer_service_cp", so a "_haima"
        // variant of that icon has no effect unless this line changes.
        iSalesActivitySkinEntity.setCustomerServiceIcon(ResourceUtils.getImageId("ic_profile_customer_service"+ "_cp")); //客服图标固定使用_cp
        iSalesActivitySkinEntity.setHelpDocIcon(ResourceUtils.getImageId("ic_profile_novice_tutorial" + skinSuffixName));
        iSalesActivitySkinEntity.setFeekbackIcon(ResourceUtils.getImageId("ic_profile_feedback" + skinSuffixName));
        iSalesActivitySkinEntity.setAboutIcon(ResourceUtils.getImageId("ic_profile_about" + skinSuffixName));
        iSalesActivitySkinEntity.setMsgNotifyIcon(ResourceUtils.getImageId("ic_profile_notify" + skinSuffixName));
        iSalesActivitySkinEntity.setClearCacheIcon(ResourceUtils.getImageId("ic_profile_wipe_cache" + skinSuffixName));
        //holder
        iSalesActivitySkinEntity.setSexMan(ResourceUtils.getImageId("ic_sex_man" + skinSuffixName));
        iSalesActivitySkinEntity.setSexWoman(ResourceUtils.getImageId("ic_sex_woman" + skinSuffixName));
        iSalesActivitySkinEntity.setSexUnknown(ResourceUtils.getImageId("ic_sex_unknown" + skinSuffixName));

        //return
        return iSalesActivitySkinEntity;
    }
}

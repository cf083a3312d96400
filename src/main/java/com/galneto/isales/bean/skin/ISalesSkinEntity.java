/*
 * Serializable bundle of int values for the sales skin: bottom navigation icons in normal and
 * active states, the more button and its background color, a filter icon, icons for the flow
 * items, icons for the home more menu, and three sex icons. Every field has a plain getter and
 * setter. moreBgColor also has a getter that takes a Context and resolves the value through
 * ContextCompat.getColor, so that field holds a color resource id rather than a finished color.
 * That overload also ties this class to the Android framework.
 */
package com.galneto.isales.bean.skin;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.io.Serializable;

/**
 * 通用的Skin定义，常用控件图标直接获取
 */
@SuppressWarnings("WeakerAccess")
public class ISalesSkinEntity implements Serializable {
    //底部导航icon
    private int missionIcon;          //底部任务按钮 normal图标
    private int customerIcon;         //底部客户按钮 normal图标
    private int statementIcon;         //底部报表按钮 normal图标
    private int profileIcon;          //底部我的按钮 normal图标
    /**
     * Active icons pair with the normal icons above, one for each tab; each reads as 0 when never
     * set, and nothing here falls back from an active icon to its normal one.
     */
    private int missionActiveIcon;    //底部任务按钮 active图标
    private int customerActiveIcon;   //底部客户按钮 active图标
    private int statementActiveIcon;  //底部报表按钮 active图标
    private int profileActiveIcon;    //底部我的按钮 active图标
    private int moreIcon;             //底部更多按钮图标
    /**
     * Holds a color resource id: read it through getMoreBgColor(Context) to get a usable ARGB
     * color, or through getMoreBgColor() to get the raw id.
     */
    private int moreBgColor;          //更多背景色

    private int filterIcon;    //筛选图标

    //流水控件及按钮
    private int flowIcon;             //工作流图标
    /**
     * One int per flow item; each getter returns its field unchanged, so a skin that never sets an
     * entry yields 0 for it.
     */
    private int followUpIcon;         //沟通
    private int invitationIcon;       //邀约
    private int commentIcon;          //评价
    private int visitIcon;            //浏览
    private int renewalIcon;          //续保
    private int defeatIcon;           //战败
    private int orderIcon;            //成交
    private int putonRecordIcon;      //上牌记录
    private int intoStoreIcon;        //进店
    private int testDriveIcon;        //试驾
    private int theCarIcon;
    private int leaveCarIcon;         //离店

    //首页更多
    private int modifyPwdIcon;        //修改密码
    /**
     * Menu icons for the home more panel; no accessor checks the value, and any entry that was
     * never set reads as 0.
     */
    private int currentCampanyIcon;   //当前公司
    private int customerServiceIcon;  //在线客服
    private int helpDocIcon;          //帮助文档
    private int feekbackIcon;                 //意见反馈
    private int aboutIcon;            //关于
    private int msgNotifyIcon;        //消息提醒
    private int clearCacheIcon;       //清理缓存

    //性别
    private int sexMan;
    /**
     * The sexMan, sexWoman and sexUnknown icons are plain values; choosing one from a sex code,
     * such as the int sex in TeamCommonEntity, happens outside this class.
     */
    private int sexWoman;
    private int sexUnknown;

    /**
     * Getters return the stored int unchanged; moreBgColor is the only field with a resolving
     * variant.
     */
    public int getMissionIcon() {
        return missionIcon;
    }

    public int getCustomerIcon() {
        return customerIcon;
    }

    public int getStatementIcon() {
        return statementIcon;
    }

    public int getProfileIcon() {
        return profileIcon;
    }

    public int getMissionActiveIcon() {
        return missionActiveIcon;
    }

    public int getCustomerActiveIcon() {
        return customerActiveIcon;
    }

    public int getStatementActiveIcon() {
        return statementActiveIcon;
    }

    public int getProfileActiveIcon() {
        return profileActiveIcon;
    }

    public int getMoreIcon() {
        return moreIcon;
    }

    /**
     * Resolves the stored id against the context's resources. ContextCompat.getColor throws
     * Resources.NotFoundException when moreBgColor is 0 or does not name a color, so
     * setMoreBgColor must have been given a valid id first.
     */
    public int getMoreBgColor(Context context) {
        return ContextCompat.getColor(context, moreBgColor);
    }

    /**
     * Returns the raw resource id, not a color; passing it straight to a color setter would use
     * the id's bits as the color.
     */
    public int getMoreBgColor() {
        return moreBgColor;
    }

    public int getFlowIcon() {
        return flowIcon;
    }

    public int getFollowUpIcon() {
        return followUpIcon;
    }

    public int getInvitationIcon() {
        return invitationIcon;
    }

    public int getCommentIcon() {
        return commentIcon;
    }

    public int getVisitIcon() {
        return visitIcon;
    }

    public int getRenewalIcon() {
        return renewalIcon;
    }

    public int getDefeatIcon() {
        return defeatIcon;
    }

    public int getOrderIcon() {
        return orderIcon;
    }

    public int getPutonRecordIcon() {
        return putonRecordIcon;
    }

    public int getIntoStoreIcon() {
        return intoStoreIcon;
    }

    public int getTestDriveIcon() {
        return testDriveIcon;
    }

    public int getTheCarIcon() {
        return theCarIcon;
    }

    public int getLeaveCarIcon() {
        return leaveCarIcon;
    }

    public int getModifyPwdIcon() {
        return modifyPwdIcon;
    }

    public int getCurrentCampanyIcon() {
        return currentCampanyIcon;
    }

    public int getCustomerServiceIcon() {
        return customerServiceIcon;
    }

    public int getHelpDocIcon() {
        return helpDocIcon;
    }

    public int getFeekbackIcon() {
        return feekbackIcon;
    }

    public int getAboutIcon() {
        return aboutIcon;
    }

    public int getMsgNotifyIcon() {
        return msgNotifyIcon;
    }

    public int getClearCacheIcon() {
        return clearCacheIcon;
    }

    public int getSexMan() {
        return sexMan;
    }

    public int getSexWoman() {
        return sexWoman;
    }

    public int getSexUnknown() {
        return sexUnknown;
    }

    /**
     * Setters sit after all the getters; each overwrites its field without a check, so a later
     * call fully replaces an earlier value.
     */
    public void setMissionIcon(int missionIcon) {
        this.missionIcon = missionIcon;
    }

    public void setCustomerIcon(int customerIcon) {
        this.customerIcon = customerIcon;
    }

    public void setStatementIcon(int statementIcon) {
        this.statementIcon = statementIcon;
    }

    public void setProfileIcon(int profileIcon) {
        this.profileIcon = profileIcon;
    }

    public void setMissionActiveIcon(int missionActiveIcon) {
        this.missionActiveIcon = missionActiveIcon;
    }

    public void setCustomerActiveIcon(int customerActiveIcon) {
        this.customerActiveIcon = customerActiveIcon;
    }

    public void setStatementActiveIcon(int statementActiveIcon) {
        this.statementActiveIcon = statementActiveIcon;
    }

    public void setProfileActiveIcon(int profileActiveIcon) {
        this.profileActiveIcon = profileActiveIcon;
    }

    public void setMoreIcon(int moreIcon) {
        this.moreIcon = moreIcon;
    }

    /**
     * Expects a color resource id, because getMoreBgColor(Context) resolves the stored value as
     * one; an ARGB value stored here would not name a color resource.
     */
    public void setMoreBgColor(int moreBgColor) {
        this.moreBgColor = moreBgColor;
    }

    public void setFlowIcon(int flowIcon) {
        this.flowIcon = flowIcon;
    }

    public void setFollowUpIcon(int followUpIcon) {
        this.followUpIcon = followUpIcon;
    }

    public void setInvitationIcon(int invitationIcon) {
        this.invitationIcon = invitationIcon;
    }

    public void setCommentIcon(int commentIcon) {
        this.commentIcon = commentIcon;
    }

    public void setVisitIcon(int visitIcon) {
        this.visitIcon = visitIcon;
    }

    public void setRenewalIcon(int renewalIcon) {
        this.renewalIcon = renewalIcon;
    }

    public void setDefeatIcon(int defeatIcon) {
        this.defeatIcon = defeatIcon;
    }

    public void setOrderIcon(int orderIcon) {
        this.orderIcon = orderIcon;
    }

    public void setPutonRecordIcon(int putonRecordIcon) {
        this.putonRecordIcon = putonRecordIcon;
    }

    public void setIntoStoreIcon(int intoStoreIcon) {
        this.intoStoreIcon = intoStoreIcon;
    }

    public void setTestDriveIcon(int testDriveIcon) {
        this.testDriveIcon = testDriveIcon;
    }

    public void setTheCarIcon(int theCarIcon) {
        this.theCarIcon = theCarIcon;
    }

    public void setLeaveCarIcon(int leaveCarIcon) {
        this.leaveCarIcon = leaveCarIcon;
    }

    public void setModifyPwdIcon(int modifyPwdIcon) {
        this.modifyPwdIcon = modifyPwdIcon;
    }

    public void setCurrentCampanyIcon(int currentCampanyIcon) {
        this.currentCampanyIcon = currentCampanyIcon;
    }

    public void setCustomerServiceIcon(int customerServiceIcon) {
        this.customerServiceIcon = customerServiceIcon;
    }

    public void setHelpDocIcon(int helpDocIcon) {
        this.helpDocIcon = helpDocIcon;
    }

    public void setFeekbackIcon(int feekbackIcon) {
        this.feekbackIcon = feekbackIcon;
    }

    public void setAboutIcon(int aboutIcon) {
        this.aboutIcon = aboutIcon;
    }

    public void setMsgNotifyIcon(int msgNotifyIcon) {
        this.msgNotifyIcon = msgNotifyIcon;
    }

    public void setClearCacheIcon(int clearCacheIcon) {
        this.clearCacheIcon = clearCacheIcon;
    }

    /**
     * Sex setters store whatever value they receive; if one is never called, its getter returns 0.
     */
    public void setSexMan(int sexMan) {
        this.sexMan = sexMan;
    }

    public void setSexWoman(int sexWoman) {
        this.sexWoman = sexWoman;
    }

    public void setSexUnknown(int sexUnknown) {
        this.sexUnknown = sexUnknown;
    }

    public int getFilterIcon() {
        return filterIcon;
    }

    public void setFilterIcon(int filterIcon) {
        this.filterIcon = filterIcon;
    }
}

/*
 * One row of the message centre (icon, title, latest text, its time, unread flag); Entity is the
 * server's summary the rows are built from.
 */
package com.galneto.isales.ui.view.isales.activity.message;

import java.io.Serializable;

public class MessageEntity implements Serializable {
    private int icon;
    private String title;
    private String depict;
    private String time;
    private boolean remind;

    public MessageEntity(int icon, String title, String depict, String time, boolean remind) {
        this.icon = icon;
        this.title = title;
        this.depict = depict;
        this.time = time;
        this.remind = remind;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDepict() {
        return depict;
    }

    public String getTime() {
        return time;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    /**
     * 消息汇总
     */
    public static class Entity {
        public int totalIntroductionManagerNumber;//介绍经理未读数
        public String introductionManagerMessage;
        public String introductionManagerTime;
        public int totalTodayBirthdayCustomersNumber;//今日生日客户数
        public String todayBirthdayCustomersMessage;
        public String todayBirthdayCustomersTime;
    }
}

/*
 * Holds one channel's row in a flow report: a count, the channel name and a percent kept as a
 * String, all read-only.
 */
package com.galneto.isales.bean;

public class FlowChannelReportEntity {
    private int channelCount;
    private String channelName;
    private String percent;

    public int getChannelCount() {
        return channelCount;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPercent() {
        return percent;
    }
}

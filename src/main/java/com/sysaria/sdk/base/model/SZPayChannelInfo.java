/*
 * Pay channel description returned by IPayPlugin.getPayChannelInfo; all three values are fixed at
 * construction.
 */
package com.sysaria.sdk.base.model;

public class SZPayChannelInfo {
    private final String name;
    private final int channelId;
    private final String extra;

    public SZPayChannelInfo(String name, int channelId, String extra) {
        this.name = name;
        this.channelId = channelId;
        this.extra = extra;
    }
}

/*
 * Holds the app id that SZSDK reads from the config map; it is null when the key is absent.
 */
package com.sysaria.sdk.config;

public class SdkBaseInfo {
    private final String appId;

    public SdkBaseInfo(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}

/*
 * Runs the platform GameApplication onCreate first, then attaches the host SDK to this application
 * instance.
 */
package com.sysaria.sdk.thirdplugin;

import com.higamexiaomi.GameApplication;
import com.sysaria.sdk.SysaRiaSDKApplication;

public class HaiWanPluginApplication extends GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        SysaRiaSDKApplication.attach(this);
    }
}

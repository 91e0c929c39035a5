package com.sysaria.sdk;

import android.app.Application;

import com.sysaria.sdk.base.SDKInvoker;

/**
 * Keeps the application and loads the SDK config; attaching again reloads it.
 */
public class SysaRiaSDKApplication {

    private static Application application;

    public static void attach(Application app) {
        application = app;
        SDKInvoker.loadConfig(app);
    }

    public static Application getApplication() {
        return application;
    }
}

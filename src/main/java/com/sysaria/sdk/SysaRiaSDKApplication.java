/*
 * Remembers the Application for code that needs a Context, and reloads the SDK config whenever a
 * different Application is attached.
 */
package com.sysaria.sdk;

import android.app.Application;

import com.sysaria.sdk.base.SDKInvoker;

/**
 * Keeps the application and loads the SDK config, once per application.
 */
public class SysaRiaSDKApplication {

    private static Application application;

    public static void attach(Application app) {
        // Attaching the same instance again does nothing, so the config and the cached third
        // plugin are kept.
        if (application != app) {
            application = app;
            SDKInvoker.loadConfig(app);
        }
    }

    public static Application getApplication() {
        return application;
    }
}

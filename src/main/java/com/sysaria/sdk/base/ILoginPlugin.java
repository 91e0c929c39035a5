/*
 * Account actions that SysaRiaSDK drives; the meaning of the message that reaches onFinished
 * depends on the call.
 */
package com.sysaria.sdk.base;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZRoleInfo;

/**
 * A login plugin answers each call through its callback: 10000 for success, anything else for failure.
 */
public interface ILoginPlugin {
    void init(Activity activity, IPluginCallback callback);

    /**
     * On success, SysaRiaSDK parses the message as JSON holding uid, token and an optional
     * username.
     */
    void login(Activity activity, IPluginCallback callback, SZRoleInfo szRoleInfo);

    void userLogin(Activity activity, IPluginCallback callback);

    void logout(Activity activity, IPluginCallback callback);

    void switchAccount(Activity activity, IPluginCallback callback);

    void userCenter(Activity activity);

    int getServerLoginType();

    void exit(Activity activity, IPluginCallback callback);
}

/*
 * Game-side results of init, login and logout, all sent to the one callback that SysaRiaSDK.init
 * stores; failures carry the plugin's code and message.
 */
package com.sysaria.sdk.base.callback;

import com.sysaria.sdk.base.model.SZUserInfo;

public interface SZSDKCallback {
    void onInitSuccess();

    void onInitFail(int errorCode, String message);

    void onLoginSuccess(SZUserInfo userInfo, boolean isSwitchAccount);

    void onLoginFail(int errorCode, String message);

    void onLogoutSuccess();

    void onLogoutFail(int errorCode, String message);
}

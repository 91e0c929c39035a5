/*
 * Game-side result of SysaRiaSDK.exit, chosen by the plugin's status code.
 */
package com.sysaria.sdk.base.callback;

public interface SZExitCallback {
    void onExitSuccess();

    void onExitFail(int errorCode, String message);
}

/*
 * A plugin's single answer channel: a status code plus a message whose content depends on the
 * call.
 */
package com.sysaria.sdk.base.callback;

public interface IPluginCallback {
    void onFinished(int code, String msg);
}

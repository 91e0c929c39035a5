/*
 * Connects the login page to SZLoginPlugin's credential login and passes a success on to the login
 * that SysaRiaSDK started.
 */
package com.sysaria.sdk.external.dialog.presenter;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.dialog.callback.LoginCallback;
import com.sysaria.sdk.external.presenter.BasePresenter;

/**
 * 登录界面
 */
public class LoginPresenter extends BasePresenter<LoginCallback> {

    /**
     * Logs in as an account user (login type 2); a success also reaches the running SDK login.
     */
    public void login(final String username, final String password) {
        // getView is checked on each use because the page may detach before the network answer
        // arrives.
        SZSDK.getInstance().getLoginPlugin().login(username, password, 2, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                // A failure goes only to the view; the SDK's stored callback is not called.
                if (code != 10000) {
                    if (getView() != null) {
                        getView().onLoginFail(msg);
                    }
                    return;
                }
                if (getView() != null) {
                    getView().onLoginSuccess(username, password);
                }
                // The view hears of a success first. The SDK's stored callback then gets the same
                // uid and token JSON, which SysaRiaSDK parses into the user; when no login is in
                // progress, only the view is told.
                IPluginCallback callback = SZSDK.getInstance().getLoginCallback();
                if (null != callback) {
                    callback.onFinished(code, msg);
                }
            }
        });
    }
}

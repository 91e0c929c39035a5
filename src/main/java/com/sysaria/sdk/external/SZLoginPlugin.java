/*
 * Built-in account login, used when the third plugin is not a login plugin. login with an Activity
 * only stores the SDK's callback in SZSDK and opens the login dialog. The answer comes later: the
 * dialog's presenter calls the credential login here and passes its success on to that stored
 * callback. The credential login posts to the account server through SdkDataManager. On the main
 * thread it then saves the username and password to shared preferences and builds the uid and
 * token JSON that SysaRiaSDK parses. init, logout and exit succeed at once with a null message.
 */
package com.sysaria.sdk.external;

import android.app.Activity;

import com.sysaria.sdk.SysaRiaSDKApplication;
import com.sysaria.sdk.base.ILoginPlugin;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.external.api.INetworkListener;
import com.sysaria.sdk.external.dialog.DialogTemplateType;
import com.sysaria.sdk.external.dialog.UserCenterDialog;
import com.sysaria.sdk.external.model.RegisterParams;
import com.sysaria.sdk.util.JsonUtil;
import com.sysaria.sdk.util.PrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SZ account login plugin: its own dialog and account server.
 */
public class SZLoginPlugin implements ILoginPlugin {

    /**
     * Type given with the last successful credential login; 0 until then. LoginPresenter passes 2.
     */
    private int loginType;

    @Override
    public void init(Activity activity, IPluginCallback callback) {
        callback.onFinished(10000, null);
    }

    @Override
    public void login(Activity activity, IPluginCallback callback, SZRoleInfo szRoleInfo) {
        // Stored before the dialog opens so the presenter can reach it later; each new login call
        // replaces it.
        SZSDK.getInstance().setLoginCallback(callback);
        // true opens the dialog as login-only.
        showDialog(activity, true, DialogTemplateType.LOGIN_LAYOUT);
    }

    /**
     * Logs in at the account server; on success saves the credentials and answers the uid/token JSON.
     */
    public void login(final String username, final String password, final int type, final IPluginCallback callback) {
        RegisterParams params = new RegisterParams();
        params.setAccount(username);
        params.setPassword(password);
        SZSDK.getInstance().getSdkDataManager().login(params, new INetworkListener() {
            @Override
            public void onFinished(JSONObject jsonObject) {
                // Runs on the main thread, because SdkDataManager posts its answer there; the
                // credentials are saved only after the server answered with code 0.
                PrefsHelper.put(SysaRiaSDKApplication.getApplication(), "loginUserName", username);
                PrefsHelper.put(SysaRiaSDKApplication.getApplication(), "loginPassword", password);
                loginType = type;
                JSONObject result = new JSONObject();
                try {
                    // Missing "uid" or "token" keys become empty strings through JsonUtil, so
                    // SysaRiaSDK still sees a success carrying empty values.
                    result.put("uid", JsonUtil.getString(jsonObject, "uid"));
                    result.put("token", JsonUtil.getString(jsonObject, "token"));
                    result.put("username", username);
                } catch (JSONException e) {
                    // The failure code 10001 is used here and in onError alike, so callers cannot
                    // tell a JSON error from a server error by code.
                    callback.onFinished(10001, e.getMessage());
                    return;
                }
                callback.onFinished(10000, result.toString());
            }

            @Override
            public void onError(String msg) {
                // msg is either the server's "msg" field or the exception text that SdkDataManager
                // produced.
                callback.onFinished(10001, msg);
            }
        });
    }

    public int getLoginType() {
        return loginType;
    }

    @Override
    public void userLogin(Activity activity, IPluginCallback callback) {
    }

    @Override
    public void logout(Activity activity, IPluginCallback callback) {
        callback.onFinished(10000, null);
    }

    @Override
    public void switchAccount(Activity activity, IPluginCallback callback) {
    }

    @Override
    public void userCenter(Activity activity) {
        // Opened with loginOnly false; pages read that flag through isLoginOnly.
        showDialog(activity, false, DialogTemplateType.USER_CENTER_LAYOUT);
    }

    @Override
    public int getServerLoginType() {
        return 0;
    }

    @Override
    public void exit(Activity activity, IPluginCallback callback) {
        callback.onFinished(10000, null);
    }

    private void showDialog(Activity activity, boolean loginOnly, int layoutType) {
        // Every call builds a new dialog. It is shown first, and the page is laid into it
        // afterwards.
        UserCenterDialog dialog = new UserCenterDialog(activity, loginOnly);
        dialog.show();
        dialog.showLayout(layoutType);
    }
}

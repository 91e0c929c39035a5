/*
 * Routes the game's SDK calls to the plugin the loaded config names, and turns each plugin's code
 * and message answer into the game's typed callbacks. init must run first: it picks loginPlugin
 * and payPlugin and stores the game callback that login and logout answer through later. A
 * successful login keeps the parsed user in userInfo until a successful logout clears it. The
 * lifecycle methods forward to the third plugin by name through SDKInvoker, so a plugin receives
 * only the ones it declares as public methods.
 */
package com.sysaria.sdk;

import android.app.Activity;
import android.content.Intent;

import com.sysaria.sdk.base.ILoginPlugin;
import com.sysaria.sdk.base.IPayPlugin;
import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.callback.SZExitCallback;
import com.sysaria.sdk.base.callback.SZPaymentCallback;
import com.sysaria.sdk.base.callback.SZSDKCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZRoleInfo;
import com.sysaria.sdk.base.model.SZUserInfo;
import com.sysaria.sdk.external.SZSDK;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The SDK the game calls. Login goes to the third plugin when it is a login plugin, else to the SZ
 * account plugin; plugin code 10000 is success, anything else failure.
 */
public class SysaRiaSDK {

    /**
     * Every wrapper below compares the plugin's code with this; any other code is passed on
     * unchanged to the game's fail callbacks.
     */
    private static final int CODE_SUCCESS = 10000;
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * fields below.
     */
    private static final SysaRiaSDK instance = new SysaRiaSDK();

    /**
     * Set by init; login, logout and exit call through it, so calling them before init throws
     * NullPointerException.
     */
    private ILoginPlugin loginPlugin;
    /**
     * Null unless the third plugin also implements IPayPlugin; pay checks for null and reports a
     * failure instead of paying.
     */
    private IPayPlugin payPlugin;
    /**
     * Game callback kept from init; login and logout answer here, while pay and exit use the
     * callbacks passed to them.
     */
    private SZSDKCallback sdkCallback;
    /**
     * Last logged-in user; null before the first successful login and after a successful logout.
     */
    private SZUserInfo userInfo;

    public static SysaRiaSDK getInstance() {
        return instance;
    }

    /**
     * The two plugin choices are made separately. A third plugin implementing both interfaces
     * serves login and pay; one implementing only IPayPlugin still pays while login falls back to
     * the SZ plugin; with no third plugin, login uses the SZ plugin and pay has no plugin.
     */
    public void init(Activity activity, final SZSDKCallback callback) {
        sdkCallback = callback;
        Object plugin = SDKInvoker.getThirdPlugin();
        loginPlugin = plugin instanceof ILoginPlugin ? (ILoginPlugin) plugin : SZSDK.getInstance().getLoginPlugin();
        payPlugin = plugin instanceof IPayPlugin ? (IPayPlugin) plugin : null;
        // The plugin's init result goes to onInitSuccess, or to onInitFail with the plugin's own
        // code and message.
        loginPlugin.init(activity, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                if (code == CODE_SUCCESS) {
                    callback.onInitSuccess();
                } else {
                    callback.onInitFail(code, msg);
                }
            }
        });
    }

    public void login(Activity activity) {
        loginPlugin.login(activity, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                // A plugin failure reaches the game with the plugin's code and message and leaves
                // userInfo unchanged.
                if (code != CODE_SUCCESS) {
                    sdkCallback.onLoginFail(code, msg);
                    return;
                }
                try {
                    // The success message must be JSON with "uid" and "token"; a message that is
                    // not JSON, or lacks either key, goes to onLoginFail with the parse error text
                    // and code 10000, because code equals CODE_SUCCESS here.
                    JSONObject json = new JSONObject(msg);
                    SZUserInfo info = new SZUserInfo();
                    info.setUid(json.getString("uid"));
                    info.setToken(json.getString("token"));
                    // A missing "username" becomes null rather than an exception.
                    info.setUsername(json.optString("username", null));
                    // Stored before the game callback runs, so getUserInfo already returns the new
                    // user inside onLoginSuccess.
                    userInfo = info;
                    // Reported as a plain login, not an account switch.
                    sdkCallback.onLoginSuccess(info, false);
                } catch (JSONException e) {
                    sdkCallback.onLoginFail(code, e.getMessage());
                }
            }
        }, new SZRoleInfo());
    }

    public void logout(Activity activity) {
        loginPlugin.logout(activity, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                if (code == CODE_SUCCESS) {
                    // Cleared only on success; a failed logout keeps the previous user.
                    userInfo = null;
                    sdkCallback.onLogoutSuccess();
                } else {
                    sdkCallback.onLogoutFail(code, msg);
                }
            }
        });
    }

    /**
     * The game's order id goes into the order's item JSON as "order_id" before the pay plugin runs.
     */
    public void pay(Activity activity, SZOrderInfo orderInfo, final SZPaymentCallback callback) {
        final String orderId = orderInfo.getItemOrderId();
        JSONObject itemJson = new JSONObject();
        try {
            // A null order id makes put drop the key, so the item JSON becomes {}; the catch only
            // logs, and the order still goes on.
            itemJson.put("order_id", orderId);
        } catch (JSONException e) {
            SGameLog.i("order_id not set: " + e);
        }
        // Replaces any item JSON the caller set. Example: item order id "A1" gives
        // {"order_id":"A1"}.
        orderInfo.setItemJson(itemJson.toString());
        // Reported before the plugin check, so the game gets onCreateOrderSuccess even when
        // onPayFailed follows at once.
        callback.onCreateOrderSuccess(orderId);
        if (payPlugin == null) {
            callback.onPayFailed(orderId, "no pay plugin");
            return;
        }
        // On success the plugin's message goes to onPaySuccess unchanged; on failure the game gets
        // the order id and message, and the plugin's code is not passed on.
        payPlugin.pay(activity, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                if (code == CODE_SUCCESS) {
                    callback.onPaySuccess(msg);
                } else {
                    callback.onPayFailed(orderId, msg);
                }
            }
        }, orderInfo);
    }

    public void exit(Activity activity, final SZExitCallback callback) {
        // Exit answers the callback passed here, not the one stored by init.
        loginPlugin.exit(activity, new IPluginCallback() {
            @Override
            public void onFinished(int code, String msg) {
                if (code == CODE_SUCCESS) {
                    callback.onExitSuccess();
                } else {
                    callback.onExitFail(code, msg);
                }
            }
        });
    }

    public SZUserInfo getUserInfo() {
        return userInfo;
    }

    public String getSDKVersion() {
        return "1.0.0";
    }

    /**
     * Read from the properties loaded by SysaRiaSDKApplication.attach; null when the key is absent
     * or no config was loaded.
     */
    public String getSDKSubChannel() {
        return (String) SDKInvoker.getSdkConfigMap().get("subChannel");
    }

    /**
     * Only writes the name and the map's text to the log; nothing goes to a plugin.
     */
    public void trackEvent(String name, Map<String, Object> params) {
        SGameLog.i("trackEvent " + name + " " + params);
    }

    /**
     * Each lifecycle call below is matched only by method name and argument count; a third plugin
     * without such a public method is skipped quietly, and with no third plugin nothing happens.
     */
    public void onCreate(Activity activity) {
        SDKInvoker.invoke("onCreate", activity);
    }

    public void onStart(Activity activity) {
        SDKInvoker.invoke("onStart", activity);
    }

    public void onRestart(Activity activity) {
        SDKInvoker.invoke("onRestart", activity);
    }

    public void onResume(Activity activity) {
        SDKInvoker.invoke("onResume", activity);
    }

    public void onPause(Activity activity) {
        SDKInvoker.invoke("onPause", activity);
    }

    public void onStop(Activity activity) {
        SDKInvoker.invoke("onStop", activity);
    }

    public void onDestroy(Activity activity) {
        SDKInvoker.invoke("onDestroy", activity);
    }

    public void onNewIntent(Intent intent) {
        SDKInvoker.invoke("onNewIntent", intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The ints are boxed into the varargs array, so a plugin method with int parameters still
        // matches by count, and Method.invoke unboxes them.
        SDKInvoker.invoke("onActivityResult", requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The two arrays are separate elements of the varargs array, so a matching plugin method
        // takes three parameters.
        SDKInvoker.invoke("onRequestPermissionsResult", requestCode, permissions, grantResults);
    }
}

/*
 * Bridges the game's activity lifecycle and account events to the SysaRia SDK. The constructor
 * registers a capability table in LHCheckSupport. onCreate stores the init callback, attaches the
 * SDK to the application, fetches the SDK singleton and initializes it with a single
 * SZSDKCallback. That callback turns init, login and logout results into LHResult or LHUser
 * objects with numeric codes and sends them through the shared LHCallbackListener singleton; login
 * and logout also update the User singleton. Each lifecycle method is forwarded only once onCreate
 * has set sdkInstance, so earlier calls are dropped.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.shangzao.base.User;
import com.velnevel.game.api.util.LHCheckSupport;
import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.SysaRiaSDKApplication;
import com.sysaria.sdk.base.callback.SZSDKCallback;
import com.sysaria.sdk.base.model.SZUserInfo;

public class LHActivityProxy implements IActivity {

    public String TAG = "shangzao";
    /**
     * Null until onCreate runs; every forwarding method checks it so lifecycle calls that arrive
     * before onCreate do nothing.
     */
    private SysaRiaSDK sdkInstance;

    public LHActivityProxy() {
        // Each construction replaces the capability table; only logout reports as supported, and
        // every other feature returns false.
        LHCheckSupport.setCheckSupport(new ICheckSupport() {

            @Override
            public boolean isSupportLogout() {
                return true;
            }

            @Override
            public boolean isSupportUserCenter() {
                return false;
            }

            @Override
            public boolean isSupportBBS() {
                return false;
            }

            @Override
            public boolean isSupportShowOrHideToolbar() {
                return false;
            }

            @Override
            public boolean isAntiAddictionQuery() {
                return false;
            }

            @Override
            public boolean isSupportOfficialPlacard() {
                return false;
            }
        });
    }

    @Override
    public void onCreate(Activity activity, IInitCallback callback, Object configBundle) {
        Log.i(TAG, "onCreate");
        // Stored before init starts so the SDK callback can read it back from the shared listener
        // when init finishes, whether it succeeds or fails.
        LHCallbackListener.getInstance().setInitListener(callback);
        SysaRiaSDKApplication.attach(activity.getApplication());
        sdkInstance = SysaRiaSDK.getInstance();

        sdkInstance.onCreate(activity);

        Log.i(TAG, "onCreate init");
        // This one callback also receives login and logout results for the session; those paths
        // read the user listener that LHUserManagerProxy.setUserListener stores, so that call must
        // come before login.
        sdkInstance.init(activity, new SZSDKCallback() {
            @Override
            public void onInitSuccess() {
                Log.i(TAG, "onInitSuccess");
                LHResult result = new LHResult();
                // Code 0 marks init success; the failure path below sends code 1 with the SDK
                // message as data.
                result.setCode(0);
                LHCallbackListener.getInstance().getInitCallback().onFinished(result);
            }

            @Override
            public void onInitFail(int errorCode, String message) {
                String tip = "onInitFail: errorCode=" + errorCode + " message=" + message;
                Log.i(TAG, tip);
                LHResult result = new LHResult();
                result.setCode(1);
                result.setData(message);
                LHCallbackListener.getInstance().getInitCallback().onFinished(result);
            }

            @Override
            public void onLoginSuccess(SZUserInfo userInfo, boolean isSwitchAccount) {
                Log.i(TAG, "onLoginSuccess:" + userInfo.toString());
                Log.i(TAG, "isSwitchAccount:" + isSwitchAccount);
                // Cached so User.getUserId can return this uid later; logout success clears it
                // again.
                User.getInstance().setUserInfo(userInfo);

                LHUser user = new LHUser();
                // The sid is the token, then LHStaticValue.demiSplit, then the uid; for example,
                // token abc and uid 42 become abc, the separator and 42 joined together.
                String sid = userInfo.getToken() + LHStaticValue.demiSplit + userInfo.getUid();
                user.setSid(sid);
                user.setUid(userInfo.getUid());

                // Code 2 reports login success with sid and uid set; the failure path uses code 3
                // with only the login message set.
                LHCallbackListener.getInstance().getUserListener().onLogin(2, user);

            }

            @Override
            public void onLoginFail(int errorCode, String message) {
                Log.i(TAG, "onLoginFail:" + message);

                LHUser user = new LHUser();
                user.setLoginMsg(message);
                LHCallbackListener.getInstance().getUserListener().onLogin(3, user);
            }

            @Override
            public void onLogoutSuccess() {
                Log.i(TAG, "onLogoutSuccess:");

                // Codes 11 and 12 mark logout success and failure; the cached user info is cleared
                // only on success, and only after the listener has been told.
                LHCallbackListener.getInstance().getUserListener().onLogout(11, "onLogoutSucc");
                User.getInstance().setUserInfo(null);
            }

            @Override
            public void onLogoutFail(int errorCode, String message) {
                Log.i(TAG, "onLogoutFail:" + message);

                LHCallbackListener.getInstance().getUserListener().onLogout(12, "onLogoutFailed");
            }
        });
    }

    @Override
    public Boolean needAfterCreate() {
        // afterOnCreate is left empty, and false reports that no second setup step is required.
        return false;
    }

    @Override
    public void afterOnCreate(Activity activity, IInitCallback callback, Object configBundle) {
    }

    @Override
    public void onDestroy(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onDestroy(activity);
    }

    @Override
    public void onPause(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onResume(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (sdkInstance != null)
            sdkInstance.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        if (sdkInstance != null) {
            sdkInstance.onNewIntent(intent);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onRestart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onStop(activity);
    }

    @Override
    public void onStart(Activity activity) {
        if (sdkInstance != null)
            sdkInstance.onStart(activity);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    private void showToast(String tip) {
        Log.v("shangzao_debug", String.format("demo %s", tip));
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult");
        if (sdkInstance != null)
            sdkInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

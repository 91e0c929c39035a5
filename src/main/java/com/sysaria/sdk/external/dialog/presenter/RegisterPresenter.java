/*
 * Registers a new account for the register dialog. register builds a RegisterParams from the typed
 * account and password plus the device id, SDK version and app id, posts it through the shared
 * SdkDataManager, and reports the outcome to the attached RegisterCallback view. The view is read
 * through getView only when the result arrives, so a result that comes after the view is gone is
 * dropped.
 */
package com.sysaria.sdk.external.dialog.presenter;

import android.content.Context;

import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.SGameLog;
import com.sysaria.sdk.config.SdkBaseInfo;
import com.sysaria.sdk.util.DeviceUtil;
import com.sysaria.sdk.util.JsonUtil;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.SdkDataManager;
import com.sysaria.sdk.external.api.INetworkListener;
import com.sysaria.sdk.external.presenter.BasePresenter;
import com.sysaria.sdk.external.dialog.callback.RegisterCallback;
import com.sysaria.sdk.external.model.RegisterParams;

import org.json.JSONObject;

/**
 * 注册界面
 *
 */
public class RegisterPresenter extends BasePresenter<RegisterCallback> {

    SdkDataManager sdkDataManager;

    public RegisterPresenter(){
        // Taken once at construction from the SZSDK singleton, so SZSDK must already be set up
        // before this presenter is created.
        sdkDataManager = SZSDK.getInstance().getSdkDataManager();
    }

    public void register(Context context, final String account, final String pwd){

        sdkDataManager.post(buildRegisterParams(context, account, pwd), new INetworkListener() {
            @Override
            public void onFinished(JSONObject jsonObject) {
                SGameLog.i("register onFinished:"+jsonObject.toString());
                // Both the typed credentials and the LOGIN_ACCOUNT field of the response go to the
                // view; the field is read by key through JsonUtil.
                final String loginAccount = JsonUtil.getString(jsonObject,"LOGIN_ACCOUNT");
                if (getView()!=null){
                    getView().onRegisterSuccess(account, pwd, loginAccount);
                }
            }

            @Override
            public void onError(String msg) {
                SGameLog.i("register onError:"+msg);
                if (getView()!=null){
                    getView().onRegisterFail(msg);
                }
            }
        });
    }

    public void fetchUserInfo(String username, String password){
        SysaRiaSDK.getInstance().getUserInfo();
    }

    private RegisterParams buildRegisterParams(Context context, String register_account, String register_password) {
        SdkBaseInfo sdkBaseInfo = SZSDK.getInstance().getSdkBaseInfo();
        RegisterParams params = new RegisterParams();
        params.setAccount(register_account);
        params.setPassword(register_password);
        params.setDeviceId(DeviceUtil.getDeviceId(context));
        params.setSdkVersion(SysaRiaSDK.getInstance().getSDKVersion());
        try{
            // The app id is held as a string in SdkBaseInfo; if it does not parse as an integer,
            // the exception is only printed and the params are sent without an app id.
            params.setAppId(Integer.valueOf(sdkBaseInfo.getAppId()));
        }catch (Exception e){
            e.printStackTrace();
        }
        return params;
    }
}

/*
 * Singleton for the SZ account side. It holds one shared login plugin and one data manager, plus
 * the callback of the login in progress. SZLoginPlugin sets that callback and LoginPresenter reads
 * it to finish the game's login.
 */
package com.sysaria.sdk.external;

import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.config.SdkBaseInfo;

/**
 * The SZ account side of the SDK: its login plugin, the running login's callback and the account server.
 */
public class SZSDK {

    private static final SZSDK instance = new SZSDK();

    private final SZLoginPlugin loginPlugin = new SZLoginPlugin();
    private final SdkDataManager sdkDataManager = new SdkDataManager();
    /**
     * Null until the first dialog login starts; it stays set after that login completes, until the
     * next login replaces it.
     */
    private IPluginCallback loginCallback;

    public static SZSDK getInstance() {
        return instance;
    }

    public SZLoginPlugin getLoginPlugin() {
        return loginPlugin;
    }

    public IPluginCallback getLoginCallback() {
        return loginCallback;
    }

    /**
     * Package-private, so only classes in this package, such as SZLoginPlugin, can replace it.
     */
    void setLoginCallback(IPluginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public SdkDataManager getSdkDataManager() {
        return sdkDataManager;
    }

    public SdkBaseInfo getSdkBaseInfo() {
        // A new SdkBaseInfo on each call, so it reflects a reloaded config.
        return new SdkBaseInfo((String) SDKInvoker.getSdkConfigMap().get("appId"));
    }
}

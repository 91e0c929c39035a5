/*
 * Payment side of a third plugin; in the code shown, SysaRiaSDK calls only pay, after it writes
 * the order id into the order's item JSON.
 */
package com.sysaria.sdk.base;

import android.app.Activity;

import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;
import com.sysaria.sdk.base.model.SZPayChannelInfo;

public interface IPayPlugin {
    void pay(Activity activity, IPluginCallback callback, SZOrderInfo szOrderInfo);

    SZPayChannelInfo getPayChannelInfo();

    boolean isSupportPay(Activity activity);
}

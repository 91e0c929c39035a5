/*
 * Implements the extension hooks for this channel. Every hook is empty except getSubChannelId,
 * which asks the SDK singleton for its sub-channel, logs it and returns it.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;
import android.util.Log;

import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IHandleCallback;
import com.sysaria.sdk.SysaRiaSDK;

public class LHExtendProxy implements IExtend {

    @Override
    public void enterUserCenter(Activity activity) {
    }

    @Override
    public void enterBBS(Activity activity) {

    }

    @Override
    public void submitRoleData(Activity activity, LHRole lhRole) {

    }

    public void antiAddictionQuery(Activity activity, IHandleCallback handleCallback) {

    }

    @Override
    public void realNameRegister(Activity activity, IHandleCallback handleCallback) {

    }

    @Override
    public String getSubChannelId(Activity activity) {
        String channelID = SysaRiaSDK.getInstance().getSDKSubChannel();
        Log.i("shangzao", "getSubChannelId:" + channelID);
        // Whatever the SDK returned is passed back unchanged, with no default substituted.
        return channelID;
    }

    @Override
    public void ConsumeGameCoin(Activity activity, String jsonStr) {

    }

    @Override
    public void GainGameCoin(Activity activity, String jsonStr) {

    }

}

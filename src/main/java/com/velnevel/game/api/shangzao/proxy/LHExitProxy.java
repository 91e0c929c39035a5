/*
 * Passes the game's exit request to the SDK and reports back through the shared exit listener. The
 * callback is stored in LHCallbackListener before exit is called so that onExitSuccess can read it
 * back. Only success reaches the game, as onExit(true), while failure is only logged. onExitSdk
 * only writes a log line.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IExitSdk;
import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.callback.SZExitCallback;

public class LHExitProxy implements IExit, IExitSdk {

    @Override
    public void onExit(final Activity activity, IExitCallback callback) {
        Log.i("shangzao", "onExit");
        LHCallbackListener.getInstance().setExitListener(callback);
        SysaRiaSDK.getInstance().exit(activity, new SZExitCallback() {
            @Override
            public void onExitSuccess() {
                Log.i("shangzao", "onExitSuccess");
                LHCallbackListener.getInstance().getExitListener().onExit(true);
            }

            @Override
            public void onExitFail(int errorCode, String message) {
                Log.i("shangzao", "onExitFail");
            }
        });
    }

    @Override
    public void onExitSdk() {
        Log.i("shangzao", "onExitSdk");
    }
}

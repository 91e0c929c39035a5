// Stand-in for the LH game-API framework that loads this adapter: the extension proxy.
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;

public interface IExtend {
    void enterUserCenter(Activity activity);

    void enterBBS(Activity activity);

    void submitRoleData(Activity activity, LHRole role);

    void realNameRegister(Activity activity, IHandleCallback callback);

    String getSubChannelId(Activity activity);

    void ConsumeGameCoin(Activity activity, String jsonStr);

    void GainGameCoin(Activity activity, String jsonStr);
}

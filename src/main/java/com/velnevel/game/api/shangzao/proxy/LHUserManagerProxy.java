/*
 * Connects the game's account calls to the SDK. The user listener is stored in the shared
 * LHCallbackListener, where the callback set up in LHActivityProxy.onCreate reads it, and login
 * and logout call straight into the SDK singleton. Results arrive later through that callback, not
 * as return values here. The update, switch-account and guest methods are empty.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IUserListener;
import com.velnevel.game.api.connector.IUserManager;
import com.sysaria.sdk.SysaRiaSDK;

public class LHUserManagerProxy implements IUserManager {

    Activity mActivity;
    IUserListener mUserListener;

    @Override
    public void setUserListener(final Activity activity, IUserListener listener) {
        // The activity argument is not used; only the listener is kept, in the shared singleton.
        LHCallbackListener.getInstance().setUserListener(listener);
    }

    @Override
    public void updateUserInfo(Activity activity, LHUser user) {
    }

    @Override
    public void login(final Activity activity, Object param) {
        SysaRiaSDK.getInstance().login(activity);
    }

    @Override
    public void logout(final Activity activity, Object param) {
        SysaRiaSDK.getInstance().logout(activity);
    }

    @Override
    public void switchAccount(Activity activity, Object param) {
    }

    @Override
    public void guestRegist(Activity activity, String param) {
    }

    @Override
    public void loginGuest(Activity activity, Object param) {
    }
}

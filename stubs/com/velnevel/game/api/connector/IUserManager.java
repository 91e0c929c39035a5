// Stand-in for the LH game-API framework that loads this adapter: the user proxy.
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHUser;

public interface IUserManager {
    void setUserListener(Activity activity, IUserListener listener);

    void updateUserInfo(Activity activity, LHUser user);

    void login(Activity activity, Object param);

    void logout(Activity activity, Object param);

    void switchAccount(Activity activity, Object param);

    void guestRegist(Activity activity, String param);

    void loginGuest(Activity activity, Object param);
}

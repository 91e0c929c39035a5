/*
 * Keeps the SDK user info from the latest login in a lazily created singleton and exposes only its
 * uid.
 */
package com.velnevel.game.api.shangzao.base;

import com.sysaria.sdk.base.model.SZUserInfo;

public class User {
    private static User userInstance = null;
    private SZUserInfo userInfo;

    public static User getInstance() {
        if (userInstance == null) {
            userInstance = new User();
        }
        return userInstance;
    }

    public void setUserInfo(SZUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserId() {
        // When no user info is set, as before login or after logout success, the result is an
        // empty string rather than null.
        return (userInfo == null ? "" : userInfo.getUid());
    }
}

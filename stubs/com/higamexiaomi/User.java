// Stand-in for the HaiWan platform SDK's account service: makes a uid and token at each login.
package com.higamexiaomi;

import android.app.Activity;

import com.higamexiaomi.entity.GameRoleInfo;
import com.higamexiaomi.entity.UserInfo;

import java.util.Random;
import java.util.UUID;

public class User {
    private static final User instance = new User();

    private final Random random = new Random();
    private UserInfo userInfo;
    private GameRoleInfo gameRoleInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (!Sdk.getInstance().initialized) {
            Platform.getInstance().loginNotifier.onFailed("SDK未初始化", "login before init");
            return;
        }
        userInfo = new UserInfo(String.valueOf(100000 + random.nextInt(900000)), UUID.randomUUID().toString());
        Platform.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        if (userInfo == null) {
            Platform.getInstance().logoutNotifier.onFailed("未登录", "nobody logged in");
            return;
        }
        userInfo = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public GameRoleInfo getGameRoleInfo() {
        return gameRoleInfo;
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean createRole) {
        this.gameRoleInfo = gameRoleInfo;
    }
}

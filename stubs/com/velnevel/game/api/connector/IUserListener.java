// Stand-in for the LH game-API framework that loads this adapter: the host's user listener.
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHUser;

public interface IUserListener {
    void onLogin(int code, LHUser user);

    void onLogout(int code, String msg);
}

// Stand-in for the LH game-API framework that loads this adapter: the exit proxy.
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IExit {
    void onExit(Activity activity, IExitCallback callback);
}

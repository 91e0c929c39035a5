// Stand-in for the LH game-API framework that loads this adapter: the host's init listener.
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

public interface IInitCallback {
    void onFinished(LHResult result);
}

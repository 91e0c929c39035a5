// Stand-in for the LH game-API framework that loads this adapter: the host's pay listener.
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

public interface IPayCallback {
    void onFinished(LHResult result);
}

// Stand-in for the LH game-API framework that loads this adapter: the exit hook.
package com.velnevel.game.api.connector;

public interface IExitSdk {
    void onExitSdk();
}

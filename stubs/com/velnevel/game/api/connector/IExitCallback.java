// Stand-in for the LH game-API framework that loads this adapter: the host's exit listener.
package com.velnevel.game.api.connector;

public interface IExitCallback {
    void onExit(boolean exit);
}

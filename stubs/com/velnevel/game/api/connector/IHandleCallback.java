// Stand-in for the LH game-API framework that loads this adapter: a listener for the extension hooks.
package com.velnevel.game.api.connector;

public interface IHandleCallback {
}

// Stand-in for the LH game-API framework that loads this adapter: the toolbar proxy.
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IToolBar {
    void showFloatToolBar(Activity activity);

    void hideFloatToolBar(Activity activity);
}

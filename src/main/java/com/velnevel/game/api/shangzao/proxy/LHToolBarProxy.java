/*
 * Satisfies the toolbar interface with two empty methods, so show and hide do nothing.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;

import com.velnevel.game.api.connector.IToolBar;

public class LHToolBarProxy implements IToolBar {

    @Override
    public void showFloatToolBar(Activity activity) {
    }

    @Override
    public void hideFloatToolBar(Activity activity) {

    }

}

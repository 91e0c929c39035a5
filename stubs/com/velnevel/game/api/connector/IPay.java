// Stand-in for the LH game-API framework that loads this adapter: the pay proxy.
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHPayInfo;

public interface IPay {
    void onPay(Activity activity, LHPayInfo info);
}

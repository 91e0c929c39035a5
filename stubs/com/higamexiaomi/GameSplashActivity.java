// Stand-in for the HaiWan platform SDK's splash screen: paints the game's background colour.
package com.higamexiaomi;

import android.app.Activity;
import android.os.Bundle;

public abstract class GameSplashActivity extends Activity {

    public abstract int getBackgroundColor();

    public abstract void onSplashStop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
    }
}

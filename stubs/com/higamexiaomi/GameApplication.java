// Stand-in for the HaiWan platform SDK's application class; the platform's own setup is not rebuilt.
package com.higamexiaomi;

import android.app.Application;

public class GameApplication extends Application {
}

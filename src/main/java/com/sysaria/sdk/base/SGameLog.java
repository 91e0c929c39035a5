/*
 * Sends SDK messages to the Android log under one tag, so they can be filtered together.
 */
package com.sysaria.sdk.base;

import android.util.Log;

public class SGameLog {
    private static final String TAG = "SysaRiaSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}

/*
 * Lenient JSON reads; a non-string value such as a number comes back as its text.
 */
package com.sysaria.sdk.util;

import org.json.JSONObject;

public class JsonUtil {
    /** The value under key as a string, empty when missing. */
    public static String getString(JSONObject json, String key) {
        return json.optString(key, "");
    }
}

/*
 * Reads a properties file from the app's assets into a map of strings, creates the plugin class
 * that map names on first use, and forwards calls to that plugin by reflection. loadConfig must
 * run before getThirdPlugin can find a class name. Reloading replaces the map and drops the cached
 * plugin, so the next lookup builds a new one. All of this state is static and shared by every
 * caller.
 */
package com.sysaria.sdk.base;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Holds the SDK config (assets/sysaria_sdk.properties), creates the third plugin it names and calls a
 * plugin's optional methods by name.
 */
public class SDKInvoker {

    private static final String CONFIG_FILE = "sysaria_sdk.properties";
    /**
     * Starts empty, so lookups made before loadConfig return null instead of throwing.
     */
    private static Map<String, Object> sdkConfigMap = new HashMap<>();
    private static Object thirdPlugin;

    public static void loadConfig(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            properties.load(in);
        } catch (IOException e) {
            SGameLog.i("sdk config not loaded: " + e);
        }
        Map<String, Object> map = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            map.put(key, properties.getProperty(key));
        }
        sdkConfigMap = map;
        // Drops the plugin built from the previous config so that getThirdPlugin builds it again
        // from the new class name.
        thirdPlugin = null;
    }

    public static Map<String, Object> getSdkConfigMap() {
        return sdkConfigMap;
    }

    /**
     * The plugin named by "thirdPlugin", created once per loaded config; null when none is named.
     */
    public static Object getThirdPlugin() {
        String className = (String) sdkConfigMap.get("thirdPlugin");
        // A failed creation leaves the field null, so every later call tries again;
        // Class.newInstance needs a public constructor with no arguments.
        if (thirdPlugin == null && className != null) {
            try {
                thirdPlugin = Class.forName(className).newInstance();
            } catch (ReflectiveOperationException e) {
                SGameLog.i("third plugin not created: " + e);
            }
        }
        return thirdPlugin;
    }

    /**
     * Calls the third plugin's public method of that name and argument count, if it has one.
     */
    public static void invoke(String methodName, Object... args) {
        Object target = getThirdPlugin();
        if (target == null) {
            return;
        }
        // getMethods includes inherited public methods. The first method whose name and parameter
        // count match is called without checking parameter types, and the loop stops after that
        // call even when it failed.
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                try {
                    method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    SGameLog.i(methodName + " failed: " + e);
                }
                return;
            }
        }
    }
}

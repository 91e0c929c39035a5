/*
 * Resolves resources by name at run time, using the Application stored by SysaRiaSDKApplication,
 * so attach must have run first.
 */
package com.sysaria.sdk.external.resource;

import android.content.Context;

import com.sysaria.sdk.SysaRiaSDKApplication;

/**
 * Looks resources up by name in the application's package.
 */
public class ResourceHelper {

    private static int identifier(String name, String type) {
        Context context = SysaRiaSDKApplication.getApplication();
        // getIdentifier returns 0 when no resource of that name and type exists.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getId(String name) {
        return identifier(name, "id");
    }

    public static int getLayout(String name) {
        return identifier(name, "layout");
    }

    public static int getDrawable(String name) {
        return identifier(name, "drawable");
    }

    public static String getString(String name) {
        // A missing string name gives id 0, and getString then throws Resources.NotFoundException.
        return SysaRiaSDKApplication.getApplication().getString(identifier(name, "string"));
    }
}

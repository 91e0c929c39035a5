/*
 * Checks account input with whole-string regular expressions; a null argument throws from the
 * matcher instead of returning false.
 */
package com.sysaria.sdk.util;

import java.util.regex.Pattern;

/**
 * The account rules; each is told to the user in its toast string.
 */
public class Validator {
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_]{6,16}");
    /**
     * A letter plus 5 to 15 more keeps the 6-to-16 total, so "12345678" passes USERNAME but fails
     * here.
     */
    private static final Pattern UPGRADE_USERNAME = Pattern.compile("[A-Za-z][A-Za-z0-9_]{5,15}");
    private static final Pattern PASSWORD = Pattern.compile("[\\x21-\\x7E]{6,20}");

    public static boolean isValidUsername(String username) {
        return USERNAME.matcher(username).matches();
    }

    public static boolean isValidUpgradeUsername(String username) {
        return UPGRADE_USERNAME.matcher(username).matches();
    }

    public static boolean isValidPassword(String password) {
        return PASSWORD.matcher(password).matches();
    }
}

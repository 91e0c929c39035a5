/*
 * Page codes for UserCenterDialog.showLayout. Any code not listed here falls to the default case
 * and gives the login page, as LOGIN_LAYOUT's 1 does.
 */
package com.sysaria.sdk.external.dialog;

public class DialogTemplateType {
    public static final int LOGIN_LAYOUT = 1;
    public static final int REGISTER_LAYOUT = 2;
    public static final int CHANGE_PASSWORD_LAYOUT = 3;
    public static final int USER_CENTER_LAYOUT = 4;
    public static final int UPGRADE_LAYOUT = 5;
    public static final int PROTOCOL_LAYOUT = 6;
    public static final int POLICY_LAYOUT = 7;
}

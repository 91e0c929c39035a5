/*
 * Logged-in user that SysaRiaSDK.login builds from the plugin's JSON answer.
 */
package com.sysaria.sdk.base.model;

public class SZUserInfo {
    private String uid, token, username;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The token is left out of this text, so logging a user does not print it.
     */
    @Override
    public String toString() {
        return "SZUserInfo{uid=" + uid + ", username=" + username + "}";
    }
}

/*
 * Collects the fields of an account request into one JSONObject, which SdkDataManager posts as the
 * request body. Each setter writes one key, so calling it again replaces the value, and a null
 * value removes the key.
 */
package com.sysaria.sdk.external.model;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterParams {
    private final JSONObject json = new JSONObject();

    public void setAccount(String account) {
        put("account", account);
    }

    public void setPassword(String password) {
        put("password", password);
    }

    public void setDeviceId(String deviceId) {
        put("deviceId", deviceId);
    }

    public void setSdkVersion(String sdkVersion) {
        put("sdkVersion", sdkVersion);
    }

    /**
     * appId goes in as a JSON number, unlike the string fields.
     */
    public void setAppId(int appId) {
        put("appId", appId);
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Rethrown as unchecked so the setters need no throws clause; JSONObject.put throws
            // only for a null key or a non-finite number, and these setters pass neither.
            throw new IllegalArgumentException(e);
        }
    }

    public String toJson() {
        return json.toString();
    }
}

/*
 * Result of an account request, delivered on the main thread: the parsed answer on success,
 * otherwise a message.
 */
package com.sysaria.sdk.external.api;

import org.json.JSONObject;

public interface INetworkListener {
    void onFinished(JSONObject jsonObject);

    void onError(String msg);
}

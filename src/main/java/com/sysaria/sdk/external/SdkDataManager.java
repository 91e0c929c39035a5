/*
 * Both public calls share one request routine; only the path appended to the configured base URL
 * differs. A new thread makes a blocking HTTP POST of the params' JSON and reads the whole answer.
 * The outcome is posted to the main looper, so listeners may touch views. The listener then gets
 * either onFinished with the parsed answer or onError with a message.
 */
package com.sysaria.sdk.external;

import android.os.Handler;
import android.os.Looper;

import com.sysaria.sdk.base.SDKInvoker;
import com.sysaria.sdk.external.api.INetworkListener;
import com.sysaria.sdk.external.model.RegisterParams;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Posts account requests as JSON to the server named by "accountServerUrl", off the main thread; the
 * answer comes back on the main thread. An answer with code 0 is success, any other its "msg".
 */
public class SdkDataManager {

    public void post(RegisterParams params, INetworkListener listener) {
        // Goes to the "register" path.
        request("register", params, listener);
    }

    public void login(RegisterParams params, INetworkListener listener) {
        request("login", params, listener);
    }

    private void request(final String path, final RegisterParams params, final INetworkListener listener) {
        // Read when the request starts. A missing key gives the text "null" followed by the path,
        // for example "nulllogin"; new URL then rejects it, and the error reaches onError.
        final String url = SDKInvoker.getSdkConfigMap().get("accountServerUrl") + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                String error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // With output enabled and no method set, HttpURLConnection sends the request
                    // as a POST.
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(params.toJson().getBytes(StandardCharsets.UTF_8));
                    }
                    // getInputStream throws for HTTP error statuses, so a 4xx or 5xx answer
                    // reaches onError with the exception text rather than the server's msg.
                    try (InputStream in = connection.getInputStream()) {
                        // The \A delimiter makes next return the whole stream as one token; an
                        // empty body throws NoSuchElementException, which is caught below.
                        answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    }
                    // Example: {"code":0} succeeds; {"code":3,"msg":"taken"} fails with "taken";
                    // an answer with no code counts as -1 and fails with an empty message when
                    // "msg" is missing as well.
                    error = answer.optInt("code", -1) == 0 ? null : answer.optString("msg");
                } catch (Exception e) {
                    error = e.toString();
                }
                // Copied into final locals because the anonymous Runnable can capture only final
                // variables.
                final JSONObject result = answer;
                final String message = error;
                // The listener runs on the UI thread even though the request itself ran on the
                // background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (message == null) {
                            listener.onFinished(result);
                        } else {
                            listener.onError(message);
                        }
                    }
                });
            }
        }).start();
    }
}

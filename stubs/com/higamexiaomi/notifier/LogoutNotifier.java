// Stand-in for the HaiWan platform SDK's logout notifier.
package com.higamexiaomi.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String description);
}

// Stand-in for the HaiWan platform SDK's exit notifier.
package com.higamexiaomi.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String message, String description);
}

// Stand-in for the HaiWan platform SDK's init notifier.
package com.higamexiaomi.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String message, String description);
}

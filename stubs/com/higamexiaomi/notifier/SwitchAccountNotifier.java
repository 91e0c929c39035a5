// Stand-in for the HaiWan platform SDK's switch-account notifier.
package com.higamexiaomi.notifier;

import com.higamexiaomi.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String description);
}

// Stand-in for the HaiWan platform SDK's login notifier.
package com.higamexiaomi.notifier;

import com.higamexiaomi.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String description);
}

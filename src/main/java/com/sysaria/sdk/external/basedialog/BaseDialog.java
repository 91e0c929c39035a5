/*
 * Dialog that keeps the Activity it was created with, so pages can reach that Activity and not
 * only the dialog's Context.
 */
package com.sysaria.sdk.external.basedialog;

import android.app.Activity;
import android.app.Dialog;

public class BaseDialog extends Dialog {
    private final Activity activity;

    public BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }
}

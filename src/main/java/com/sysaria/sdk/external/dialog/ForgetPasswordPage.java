/*
 * Dialog page hosted by a UserCenterDialog whose only action is a back control that switches the
 * dialog to the change-password layout. bind finds the views and keeps the dialog, onShow does
 * nothing, and onRelease drops the dialog reference so the page stops holding it after release.
 */
package com.sysaria.sdk.external.dialog;

import android.view.View;
import android.widget.TextView;

import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;

public class ForgetPasswordPage extends DialogPage {

    TextView emailView;
    UserCenterDialog dialog;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        emailView = parentView.findViewById(ResourceHelper.getId("tv_email"));
        dialog = (UserCenterDialog) baseDialog;

        View backView = parentView.findViewById(ResourceHelper.getId("fl_back"));
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.showLayout(DialogTemplateType.CHANGE_PASSWORD_LAYOUT);
            }
        });

    }

    @Override
    public void onShow() {

    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_forget_password");
    }

    @Override
    public void onRelease() {
        dialog = null;
    }
}

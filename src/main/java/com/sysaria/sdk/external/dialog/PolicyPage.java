/*
 * Policy page of the user-center dialog whose back and confirm controls both return to the
 * protocol layout, because onClick ignores which view was clicked. bind keeps the dialog and wires
 * the two controls, and onRelease clears the dialog reference.
 */
package com.sysaria.sdk.external.dialog;

import android.view.View;

import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;

public class PolicyPage extends DialogPage implements View.OnClickListener {

    UserCenterDialog dialog;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        dialog = (UserCenterDialog) baseDialog;
        View backView = parentView.findViewById(ResourceHelper.getId("fl_back"));
        View confirmView = parentView.findViewById(ResourceHelper.getId("btn_confirm"));

        backView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

    }

    @Override
    public void onShow() {

    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_policy");
    }

    @Override
    public void onRelease() {
        dialog = null;
    }

    @Override
    public void onClick(View view) {
        // Every click lands here, so any further control given this listener would also open the
        // protocol layout.
        dialog.showLayout(DialogTemplateType.PROTOCOL_LAYOUT);
    }
}

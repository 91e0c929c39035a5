/*
 * Upgrade page of the user-center dialog that shows the current account's username and collects a
 * new username and a confirmed password. It passes them to a RegisterPresenter through
 * fetchUserInfo. Validation follows the register page but uses the upgrade username rule and also
 * requires the repeat field. onShow reads the SDK's current user info and creates the presenter,
 * so it must run before confirm, and onRelease detaches the presenter and clears the dialog.
 */
package com.sysaria.sdk.external.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.model.SZUserInfo;
import com.sysaria.sdk.util.Validator;
import com.sysaria.sdk.external.presenter.BasePresenter;
import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;
import com.sysaria.sdk.external.dialog.presenter.RegisterPresenter;
import com.sysaria.sdk.external.dialog.callback.RegisterCallback;
import com.sysaria.sdk.external.toast.ToastHelper;

public class UpgradePage extends DialogPage implements View.OnClickListener,
        RegisterCallback {


    private Button confirmButton;
    private EditText usernameEdit, passwordEdit, rePasswordEdit;
    private TextView protocolView, usernameLabel;

    private UserCenterDialog dialog;
    private RegisterPresenter presenter;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        dialog = (UserCenterDialog) baseDialog;
        protocolView = parentView.findViewById(ResourceHelper.getId("tv_register_protocol"));
        usernameLabel = parentView.findViewById(ResourceHelper.getId("tv_username"));
        usernameEdit = parentView.findViewById(ResourceHelper.getId("edt_username"));
        passwordEdit = parentView.findViewById(ResourceHelper.getId("edt_password"));
        rePasswordEdit = parentView.findViewById(ResourceHelper.getId("edt_re_password"));
        confirmButton = parentView.findViewById(ResourceHelper.getId("btn_confirm"));


        View back = parentView.findViewById(ResourceHelper.getId("fl_back"));
        back.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        protocolView.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        // The info is used with no null check, so this page expects a current user whenever it is
        // shown.
        SZUserInfo info = SysaRiaSDK.getInstance().getUserInfo();
        usernameLabel.setText(info.getUsername());
        getPresenter();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_upgrade");
    }

    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new RegisterPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onRelease() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
        dialog = null;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == ResourceHelper.getId("btn_confirm")) {
            //更新资料
            attemptUpdate();
        } else if (view.getId() == ResourceHelper.getId("tv_register_protocol")) {
            dialog.showLayout(DialogTemplateType.PROTOCOL_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_back")) {
            // Back returns to the user-center layout, whose register button opens this page.
            dialog.showLayout(DialogTemplateType.USER_CENTER_LAYOUT);
        }
    }

    private void attemptUpdate() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String rePassword = rePasswordEdit.getText().toString().trim();
        // All three fields must be non-empty here, so a blank repeat field gets the empty-field
        // message rather than the mismatch one.
        if (username.isEmpty() || password.isEmpty() || rePassword.isEmpty()) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_username_pwd_nil"));
            return;
        }

        // Usernames go through the upgrade-specific rule, not the one the login and register pages
        // use.
        if (!Validator.isValidUpgradeUsername(username)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_invalid_username"));
            return;
        }

        if (!Validator.isValidPassword(password)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_invalid_password"));
            return;
        }

        // On a mismatch both password fields are cleared and the username stays.
        if (!password.equals(rePassword)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_password_is_fail"));
            passwordEdit.setText("");
            rePasswordEdit.setText("");
            return;
        }

        if (dialog != null) {
            dialog.showLoading();
        }
        // The update event is sent only once every local check has passed.
        SysaRiaSDK.getInstance().trackEvent("registerUpdate",null);
        presenter.fetchUserInfo(username, password);
    }

    @Override
    public void onRegisterSuccess(String username, String password, String accountId) {

    }

    @Override
    public void onRegisterFail(String msg) {

    }
}

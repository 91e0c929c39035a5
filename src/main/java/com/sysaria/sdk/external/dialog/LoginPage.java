/*
 * Login page of the user-center dialog that prefills saved credentials, checks input locally and
 * passes valid credentials to a LoginPresenter, which answers through the LoginCallback methods.
 * bind must run before onShow, because onShow reads the edit fields and the dialog's activity.
 * onShow also creates the presenter that attemptLogin calls. Clicks go to login, register,
 * change-password or back, and onRelease detaches the presenter and clears the dialog so late
 * callbacks do nothing.
 */
package com.sysaria.sdk.external.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sysaria.sdk.util.PrefsHelper;
import com.sysaria.sdk.util.Validator;
import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.presenter.BasePresenter;
import com.sysaria.sdk.external.resource.ResourceHelper;
import com.sysaria.sdk.external.dialog.presenter.LoginPresenter;
import com.sysaria.sdk.external.dialog.callback.LoginCallback;
import com.sysaria.sdk.external.toast.ToastHelper;

public class LoginPage extends DialogPage implements View.OnClickListener,
        LoginCallback {

    private Button confirmButton;
    private TextView registerView, forgetPwdView;
    private EditText usernameEdit, passwordEdit;
    private View backView;
    private UserCenterDialog dialog;
    private LoginPresenter presenter;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        // The cast assumes this page is only ever bound into a UserCenterDialog; any other
        // BaseDialog throws ClassCastException here.
        dialog = (UserCenterDialog) baseDialog;
        confirmButton = parentView.findViewById(ResourceHelper.getId("btn_confirm"));
        registerView = parentView.findViewById(ResourceHelper.getId("tv_register_user"));
        forgetPwdView = parentView.findViewById(ResourceHelper.getId("tv_forget_pwd"));
        usernameEdit = parentView.findViewById(ResourceHelper.getId("edt_username"));
        passwordEdit = parentView.findViewById(ResourceHelper.getId("edt_password"));
        backView = parentView.findViewById(ResourceHelper.getId("fl_back"));

        // One listener serves all four controls, and onClick tells them apart by view id.
        backView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        registerView.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        String userName = getSavedUsername();
        usernameEdit.setText(userName);
        // Puts the cursor after the prefilled name: a saved name of length 5 puts it at index 5,
        // and an empty saved name gives index 0.
        usernameEdit.setSelection(userName.length());
        passwordEdit.setText(getSavedPassword());

        // The presenter is created lazily, so a page shown again reuses the same attached
        // presenter until onRelease clears it.
        getPresenter();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_login_v1");
    }

    /**
     * Creates the presenter on first call and attaches this page as its view; later calls return
     * the same instance.
     */
    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new LoginPresenter();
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
            attemptLogin();
        } else if (view.getId() == ResourceHelper.getId("tv_register_user")) {
            dialog.showLayout(DialogTemplateType.REGISTER_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("tv_forget_pwd")) {
            dialog.showLayout(DialogTemplateType.CHANGE_PASSWORD_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_back")) {
            // When the dialog was opened only for login there is no user-center layout to return
            // to, so back closes the dialog instead.
            if (!dialog.isLoginOnly()) {
                dialog.showLayout(DialogTemplateType.USER_CENTER_LAYOUT);
            } else {
                dialog.dismiss();
            }
        }
    }

    private void attemptLogin() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast: empty fields, then the
        // username rule, then the password rule. Both values are trimmed, so input made only of
        // whitespace counts as empty.
        if (username.isEmpty() || password.isEmpty()) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_username_pwd_nil"));
            return;
        }

        if (!Validator.isValidUsername(username)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_invalid_username"));
            return;
        }

        if (!Validator.isValidPassword(password)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_invalid_password"));
            return;
        }
        // Loading is shown before the request, and onLoginSuccess or onLoginFail hides it again.
        if (dialog != null) {
            dialog.showLoading();
        }
        presenter.login(username, password);
    }


    @Override
    public void onLoginSuccess(String username, String password) {
        // The null check means a result arriving after onRelease leaves the released dialog
        // untouched.
        if (dialog != null) {
            dialog.hideLoading();
            dialog.dismiss();
        }
    }

    @Override
    public void onLoginFail(String msg) {
        if (dialog != null) {
            ToastHelper.show(dialog.getActivity(), msg);
            dialog.hideLoading();
        }
    }

    /**
     * Reads the saved name from preferences through the dialog's activity, with an empty-string
     * default, so the page must already be bound.
     */
    public String getSavedUsername() {
        return (String) PrefsHelper.get(dialog.getActivity(), "loginUserName", "");
    }

    public String getSavedPassword() {
        return (String) PrefsHelper.get(dialog.getActivity(), "loginPassword", "");
    }
}

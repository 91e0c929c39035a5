/*
 * Registration page of the user-center dialog that validates a new username and a twice-typed
 * password, asks a RegisterPresenter to register, and on success logs the new account in through
 * the login plugin. Analytics events mark the attempt, the success and the failure. The loading
 * indicator shown before the request is hidden by onRegisterFail, or after success by the login
 * plugin's callback, which also dismisses the dialog and forwards the result to the SDK's login
 * callback if one is set. onShow creates the presenter, so it must run before a confirm click.
 */
package com.sysaria.sdk.external.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.callback.IPluginCallback;
import com.sysaria.sdk.util.Validator;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.presenter.BasePresenter;
import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;
import com.sysaria.sdk.external.dialog.presenter.RegisterPresenter;
import com.sysaria.sdk.external.dialog.callback.RegisterCallback;
import com.sysaria.sdk.external.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class RegisterPage extends DialogPage implements View.OnClickListener,
        RegisterCallback {

    private Button confirmButton;
    private EditText usernameEdit, passwordEdit, rePasswordEdit;
    private ImageView showPwdIcon;
    private TextView protocolView;

    /**
     * Stays false until the first fl_show_pwd click; each click flips it together with the icon
     * and the field's transformation.
     */
    private boolean passwordVisible;

    private UserCenterDialog dialog;
    private RegisterPresenter presenter;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        dialog = (UserCenterDialog) baseDialog;
        protocolView = parentView.findViewById(ResourceHelper.getId("tv_register_protocol"));
        confirmButton = parentView.findViewById(ResourceHelper.getId("btn_confirm"));
        usernameEdit = parentView.findViewById(ResourceHelper.getId("edt_username"));
        passwordEdit = parentView.findViewById(ResourceHelper.getId("edt_password"));
        rePasswordEdit = parentView.findViewById(ResourceHelper.getId("edt_re_password"));
        showPwdIcon = parentView.findViewById(ResourceHelper.getId("iv_show_pwd"));

        View back = parentView.findViewById(ResourceHelper.getId("fl_back"));
        View showPwd = parentView.findViewById(ResourceHelper.getId("fl_show_pwd"));

        back.setOnClickListener(this);
        showPwd.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        protocolView.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        getPresenter();
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_register");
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
            //注册
            attemptRegister();
        } else if (view.getId() == ResourceHelper.getId("tv_register_protocol")) {
            dialog.showLayout(DialogTemplateType.PROTOCOL_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_back")) {
            dialog.showLayout(DialogTemplateType.LOGIN_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_show_pwd")) {

            // Only the first password field is toggled; the repeat field keeps whatever
            // transformation the layout gave it.
            if (passwordVisible) {
                passwordVisible = false;
                showPwdIcon.setImageResource(ResourceHelper.getDrawable("rgsdk_show_pwd"));
                passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                passwordVisible = true;
                showPwdIcon.setImageResource(ResourceHelper.getDrawable("rgsdk_ic_hidden_pwd"));
                // HideReturnsTransformationMethod shows the characters as typed and removes the
                // masking.
                passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        }
    }

    private void attemptRegister() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String rePassword = rePasswordEdit.getText().toString().trim();
        // Only the username and first password are checked for emptiness. An empty repeat field
        // falls through to the equality check below and fails there with the mismatch message.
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

        // On a mismatch both password fields are cleared so the user retypes them together, while
        // the username is kept.
        if (!password.equals(rePassword)) {
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString("msg_password_is_fail"));
            passwordEdit.setText("");
            rePasswordEdit.setText("");
            return;
        }
        if (dialog != null) {
            dialog.showLoading();
        }
        // The attempt event is sent only after all local checks pass, so rejected input is never
        // tracked.
        SysaRiaSDK.getInstance().trackEvent("register",null);
        presenter.register(dialog.getActivity(), username, password);
    }

    /**
     * Resource name of the success message, resolved through ResourceHelper when registration
     * succeeds.
     */
    private String MSG_REGISTER_SUCCESS = "msg_register_success";

    @Override
    public void onRegisterSuccess(String username, final String password, String accountId) {
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", accountId);
        SysaRiaSDK.getInstance().trackEvent("registerSuccess", map);
        if (dialog != null) {
            // Copied into a final local so the login callback can still reach the dialog after
            // onRelease clears the field.
            final UserCenterDialog userCenterDialog = dialog;
            // After the success toast the new account is logged in at once with the same
            // credentials, and the loading indicator stays up until the plugin's callback runs.
            ToastHelper.show(dialog.getActivity(), ResourceHelper.getString(MSG_REGISTER_SUCCESS));
            //登录
            SZSDK.getInstance().getLoginPlugin().login(username, password, 2, new IPluginCallback() {
                @Override
                public void onFinished(int code, String msg) {
                    userCenterDialog.hideLoading();
                    userCenterDialog.dismiss();

                    // If an SDK-level login callback is set, it receives the plugin's code and
                    // message unchanged.
                    IPluginCallback callback = SZSDK.getInstance().getLoginCallback();
                    if (null != callback) {
                        callback.onFinished(code, msg);
                    }
                }
            });
        }
    }

    @Override
    public void onRegisterFail(String msg) {
        // The failure event is sent even when the dialog has already been released.
        SysaRiaSDK.getInstance().trackEvent("registerFail",null);
        if (dialog != null) {
            ToastHelper.show(dialog.getActivity(), msg);
            dialog.hideLoading();
        }
    }
}

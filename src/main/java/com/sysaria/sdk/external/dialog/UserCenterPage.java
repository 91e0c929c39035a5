/*
 * Entry page of the user-center dialog that shows the current account and offers login,
 * change-password and upgrade actions, each switching the dialog to another layout. onShow
 * refreshes the shown name from the SDK's user info, hides buttons by the login plugin's login
 * type, then creates the presenter. Back dismisses the dialog, and onRelease detaches the
 * presenter and clears the dialog.
 */
package com.sysaria.sdk.external.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.model.SZUserInfo;
import com.sysaria.sdk.external.SZSDK;
import com.sysaria.sdk.external.presenter.BasePresenter;
import com.sysaria.sdk.external.basedialog.BaseDialog;
import com.sysaria.sdk.external.resource.ResourceHelper;
import com.sysaria.sdk.external.dialog.presenter.UserCenterPresenter;
import com.sysaria.sdk.external.dialog.callback.UserCenterCallback;

public class UserCenterPage extends DialogPage implements View.OnClickListener,
        UserCenterCallback {


    private Button loginButton, changePwdButton, registerButton;
    private TextView usernameView;
    private SZUserInfo userInfo;
    private int loginType;
    private UserCenterDialog dialog;
    /**
     * Set lazily by getPresenter and cleared by onRelease.
     */
    public UserCenterPresenter presenter;

    @Override
    public void bind(View parentView, BaseDialog baseDialog) {
        dialog = (UserCenterDialog) baseDialog;
        View backView = parentView.findViewById(ResourceHelper.getId("fl_back"));
        loginButton = parentView.findViewById(ResourceHelper.getId("btn_login"));
        changePwdButton = parentView.findViewById(ResourceHelper.getId("btn_change_password"));
        registerButton = parentView.findViewById(ResourceHelper.getId("btn_register"));

        usernameView = parentView.findViewById(ResourceHelper.getId("tv_username"));

        backView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        changePwdButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        userInfo = SysaRiaSDK.getInstance().getUserInfo();
        // With no user info the name view keeps its previous text; with info but an empty
        // username, the uid is shown instead.
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.getUsername())) {
                usernameView.setText(userInfo.getUid());
            } else {
                usernameView.setText(userInfo.getUsername());
            }
        }

        loginType = SZSDK.getInstance().getLoginPlugin().getLoginType();
        // Type 1 hides change password, type 2 hides register, and any other value hides both; the
        // login button is never hidden here.
        if (loginType == 1) {
            changePwdButton.setVisibility(View.GONE);
        } else if (loginType == 2) {
            registerButton.setVisibility(View.GONE);
        } else {
            registerButton.setVisibility(View.GONE);
            changePwdButton.setVisibility(View.GONE);
        }

        getPresenter();
    }

    public BasePresenter getPresenter() {
        if (null == presenter) {
            presenter = new UserCenterPresenter();
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return ResourceHelper.getLayout("rgsdk_dialog_usercenter_1");
    }

    @Override
    public void onRelease() {
        if (presenter != null) {
            presenter.detachView();
        }
        dialog = null;
        presenter = null;
    }

    @Override
    public void onClick(View view) {
        // The change-password button opens the change-password layout, login opens the login
        // layout, and the register button opens the upgrade layout rather than the register
        // layout.
        if (view.getId() == ResourceHelper.getId("btn_change_password")) {
            dialog.showLayout(DialogTemplateType.CHANGE_PASSWORD_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("btn_login")) {
            //登录
            dialog.showLayout(DialogTemplateType.LOGIN_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("btn_register")) {
            //注册
            dialog.showLayout(DialogTemplateType.UPGRADE_LAYOUT);
        } else if (view.getId() == ResourceHelper.getId("fl_back")) {
            // Back closes the whole dialog here instead of switching to another layout.
            dialog.dismiss();
        }
    }
}

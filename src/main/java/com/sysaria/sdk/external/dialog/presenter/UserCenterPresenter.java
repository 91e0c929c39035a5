/*
 * Presenter for the user center page; it adds nothing to BasePresenter's view handling.
 */
package com.sysaria.sdk.external.dialog.presenter;

import com.sysaria.sdk.external.dialog.callback.UserCenterCallback;
import com.sysaria.sdk.external.presenter.BasePresenter;

public class UserCenterPresenter extends BasePresenter<UserCenterCallback> {
}

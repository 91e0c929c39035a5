/*
 * View side of LoginPresenter; a successful dialog login hands back the credentials that were
 * entered.
 */
package com.sysaria.sdk.external.dialog.callback;

public interface LoginCallback {
    void onLoginSuccess(String username, String password);

    void onLoginFail(String msg);
}

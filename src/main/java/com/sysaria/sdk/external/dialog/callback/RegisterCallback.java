/*
 * Result contract for a registration view: success carries the credentials and the account id.
 */
package com.sysaria.sdk.external.dialog.callback;

public interface RegisterCallback {
    void onRegisterSuccess(String username, String password, String accountId);

    void onRegisterFail(String msg);
}

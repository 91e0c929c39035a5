/*
 * Empty view contract, used as the type parameter of UserCenterPresenter.
 */
package com.sysaria.sdk.external.dialog.callback;

public interface UserCenterCallback {
}

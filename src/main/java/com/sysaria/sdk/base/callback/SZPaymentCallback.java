/*
 * Game-side stages of SysaRiaSDK.pay: order creation comes first, then success or failure.
 */
package com.sysaria.sdk.base.callback;

public interface SZPaymentCallback {
    void onCreateOrderSuccess(String orderId);

    void onPaySuccess(String msg);

    void onPayFailed(String orderId, String errorMsg);
}

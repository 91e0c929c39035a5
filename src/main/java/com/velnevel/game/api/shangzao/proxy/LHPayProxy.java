/*
 * Turns the game's payment request into an SDK order and maps the SDK payment result onto the
 * game's pay callback. The pay callback is first stored in the shared listener. Then an order is
 * built with a computed total price, the product name used as both name and detail, empty extra
 * params and a numeric server id, and it is handed to the SDK. Success reports code 17, and
 * failure reports code 18 with the error message, while order creation is only logged.
 */
package com.velnevel.game.api.shangzao.proxy;

import android.app.Activity;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.connector.IPay;
import com.sysaria.sdk.SysaRiaSDK;
import com.sysaria.sdk.base.callback.SZPaymentCallback;
import com.sysaria.sdk.base.model.SZOrderInfo;

public class LHPayProxy implements IPay {

    public String TAG = "shangzao";

    @Override
    public void onPay(final Activity activity, final LHPayInfo info) {

        // Set before the order is sent so the asynchronous result callbacks below can fetch it.
        LHCallbackListener.getInstance().setPayListener(info.getPayCallback());

        // The total is count times unit price in int arithmetic; for example, count 3 at price 6
        // gives 18. A non-numeric string makes parseInt throw before any order reaches the SDK.
        int price = Integer.parseInt(info.getProductCount()) * Integer.parseInt(info.getProductPrice(false));

        SZOrderInfo orderInfo = new SZOrderInfo();
        orderInfo.setItemName(info.getProductName());
        orderInfo.setItemDetail(info.getProductName());
        orderInfo.setItemPrice(Integer.toString(price));
        orderInfo.setItemOrderId(info.getOrderSerial());
        orderInfo.setExtraParams("");
        // The server id must be an integer string, or parseInt throws here and pay is never
        // called.
        orderInfo.setGameServerId(Integer.parseInt(info.getServerId()));
        SysaRiaSDK.getInstance().pay(activity, orderInfo, new SZPaymentCallback() {
            @Override
            public void onCreateOrderSuccess(String orderId) {
                Log.i(TAG, "onCreateOrderSuccess:" + orderId);
            }

            @Override
            public void onPaySuccess(String msg) {
                Log.i(TAG, "onPaySuccess:" + msg);

                LHResult result = new LHResult();
                result.setCode(17);
                LHCallbackListener.getInstance().getPayListener().onFinished(result);
            }

            @Override
            public void onPayFailed(String orderId, String errorMsg) {
                Log.i(TAG, "onPayFailed:" + orderId + ",errorMsg:" + errorMsg);

                LHResult result = new LHResult();
                result.setCode(18);
                result.setData(errorMsg);
                LHCallbackListener.getInstance().getPayListener().onFinished(result);
            }
        });
    }

}

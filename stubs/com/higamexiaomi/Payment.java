// Stand-in for the HaiWan platform SDK's billing service: answers unpaid unless a test has set it paid.
package com.higamexiaomi;

import android.app.Activity;

import com.higamexiaomi.entity.GameRoleInfo;
import com.higamexiaomi.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();

    private boolean paid;
    private OrderInfo lastOrder;

    public static Payment getInstance() {
        return instance;
    }

    /** Only a test's own call sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public OrderInfo getLastOrder() {
        return lastOrder;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        lastOrder = orderInfo;
        if (paid) {
            Platform.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), orderInfo.getCpOrderID(),
                    orderInfo.getExtrasParams());
        } else {
            Platform.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "未支付", "unpaid");
        }
    }
}

// Stand-in for the LH game-API framework that loads this adapter: the host's pay request.
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IPayCallback;

public class LHPayInfo {
    private final String productName, productCount, productPrice, orderSerial, serverId;
    private final IPayCallback payCallback;

    public LHPayInfo(String productName, String productCount, String productPrice, String orderSerial,
                     String serverId, IPayCallback payCallback) {
        this.productName = productName;
        this.productCount = productCount;
        this.productPrice = productPrice;
        this.orderSerial = orderSerial;
        this.serverId = serverId;
        this.payCallback = payCallback;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCount() {
        return productCount;
    }

    /** The unit price as the host gave it; the flag is not used by this stand-in. */
    public String getProductPrice(boolean flag) {
        return productPrice;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public String getServerId() {
        return serverId;
    }

    public IPayCallback getPayCallback() {
        return payCallback;
    }
}

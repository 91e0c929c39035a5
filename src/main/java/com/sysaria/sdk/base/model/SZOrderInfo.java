/*
 * Mutable order that the game passes through SysaRiaSDK.pay to the pay plugin. pay reads
 * itemOrderId to build itemJson and overwrites itemJson every time; the other fields are carried
 * through for the plugin. Nothing in this class assigns itemId, so it reads null.
 */
package com.sysaria.sdk.base.model;

public class SZOrderInfo {
    /**
     * All strings start null; the price is kept as text, not as a number.
     */
    private String itemId, itemName, itemDetail, itemPrice, itemOrderId, itemJson, extraParams;
    private int gameServerId;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemDetail(String itemDetail) {
        this.itemDetail = itemDetail;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemOrderId() {
        return itemOrderId;
    }

    public void setItemOrderId(String itemOrderId) {
        this.itemOrderId = itemOrderId;
    }

    public String getItemJson() {
        return itemJson;
    }

    /**
     * SysaRiaSDK.pay sets this to a JSON object holding order_id, replacing any earlier value.
     */
    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setGameServerId(int gameServerId) {
        this.gameServerId = gameServerId;
    }
}

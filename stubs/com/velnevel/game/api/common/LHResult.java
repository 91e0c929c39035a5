// Stand-in for the LH game-API framework that loads this adapter: a result for the host.
package com.velnevel.game.api.common;

public class LHResult {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

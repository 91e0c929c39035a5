// Stand-in for the LH game-API framework that loads this adapter: keeps the host's listeners.
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IPayCallback;
import com.velnevel.game.api.connector.IUserListener;

public class LHCallbackListener {
    private static final LHCallbackListener instance = new LHCallbackListener();

    private IInitCallback initCallback;
    private IUserListener userListener;
    private IExitCallback exitListener;
    private IPayCallback payListener;

    public static LHCallbackListener getInstance() {
        return instance;
    }

    public IInitCallback getInitCallback() {
        return initCallback;
    }

    public void setInitListener(IInitCallback callback) {
        initCallback = callback;
    }

    public IUserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(IUserListener listener) {
        userListener = listener;
    }

    public IExitCallback getExitListener() {
        return exitListener;
    }

    public void setExitListener(IExitCallback listener) {
        exitListener = listener;
    }

    public IPayCallback getPayListener() {
        return payListener;
    }

    public void setPayListener(IPayCallback listener) {
        payListener = listener;
    }
}

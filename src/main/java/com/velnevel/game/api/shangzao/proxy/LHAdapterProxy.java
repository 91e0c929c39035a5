/*
 * Hands the host one object from which it fetches the activity, user, pay, exit, extend and
 * toolbar proxies. Each proxy is created once, when the adapter is constructed, and every getter
 * returns that same instance, so state a proxy keeps carries across the host's calls. The host
 * instantiates the class by name, which the implicit public no-argument constructor allows.
 */
package com.velnevel.game.api.shangzao.proxy;

import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.IAdapterProxy;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IPay;
import com.velnevel.game.api.connector.IToolBar;
import com.velnevel.game.api.connector.IUserManager;

/**
 * The adapter the host loads by the name AdapterProxy.createProxy() gives; it builds the six proxies.
 */
public class LHAdapterProxy implements IAdapterProxy {

    /**
     * Built eagerly and final, so no getter ever returns null.
     */
    private final LHActivityProxy activityProxy = new LHActivityProxy();
    private final LHUserManagerProxy userManagerProxy = new LHUserManagerProxy();
    private final LHPayProxy payProxy = new LHPayProxy();
    private final LHExitProxy exitProxy = new LHExitProxy();
    private final LHExtendProxy extendProxy = new LHExtendProxy();
    private final LHToolBarProxy toolBarProxy = new LHToolBarProxy();

    @Override
    public IActivity getActivityProxy() {
        return activityProxy;
    }

    @Override
    public IUserManager getUserManagerProxy() {
        return userManagerProxy;
    }

    @Override
    public IPay getPayProxy() {
        return payProxy;
    }

    @Override
    public IExit getExitProxy() {
        return exitProxy;
    }

    @Override
    public IExtend getExtendProxy() {
        return extendProxy;
    }

    @Override
    public IToolBar getToolBarProxy() {
        return toolBarProxy;
    }
}

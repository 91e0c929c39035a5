// Stand-in for the LH game-API framework that loads this adapter: the adapter it loads by name hands it the six proxies.
package com.velnevel.game.api.connector;

public interface IAdapterProxy {
    IActivity getActivityProxy();

    IUserManager getUserManagerProxy();

    IPay getPayProxy();

    IExit getExitProxy();

    IExtend getExtendProxy();

    IToolBar getToolBarProxy();
}

// Stand-in for the LH game-API framework that loads this adapter: the adapter's capability flags.
package com.velnevel.game.api.connector;

public interface ICheckSupport {
    boolean isSupportLogout();

    boolean isSupportUserCenter();

    boolean isSupportBBS();

    boolean isSupportShowOrHideToolbar();

    boolean isAntiAddictionQuery();

    boolean isSupportOfficialPlacard();
}

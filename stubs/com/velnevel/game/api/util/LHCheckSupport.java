// Stand-in for the LH game-API framework that loads this adapter: keeps the adapter's capability flags.
package com.velnevel.game.api.util;

import com.velnevel.game.api.connector.ICheckSupport;

public class LHCheckSupport {
    private static ICheckSupport checkSupport;

    public static void setCheckSupport(ICheckSupport support) {
        checkSupport = support;
    }

    public static ICheckSupport getCheckSupport() {
        return checkSupport;
    }
}

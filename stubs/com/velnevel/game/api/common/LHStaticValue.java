// Stand-in for the LH game-API framework that loads this adapter: shared constants.
package com.velnevel.game.api.common;

public class LHStaticValue {
    public static final String demiSplit = "|";
}

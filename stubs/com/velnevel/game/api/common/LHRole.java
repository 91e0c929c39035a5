// Stand-in for the LH game-API framework that loads this adapter: the game's role data.
package com.velnevel.game.api.common;

public class LHRole {
}

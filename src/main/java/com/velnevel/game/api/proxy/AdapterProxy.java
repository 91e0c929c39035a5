/*
 * Supplies one fixed, fully qualified class name as a plain string.
 */
package com.velnevel.game.api.proxy;

public class AdapterProxy {
	
	static public String createProxy(){
		
		return "com.velnevel.game.api.shangzao.proxy.LHAdapterProxy";
		
	}

}

/*
 * Implements the IGameRuleHelper callbacks with empty bodies, so every call made through this
 * class returns without any effect.
 */
package com.lorlevo.object;

import framework.server.game.IGameRuleHelper;

public class GameRuleHelper implements IGameRuleHelper {

	@Override
	public void _b(int arg0, int arg1, int arg2, int arg3, int arg4, int arg5) {
	
	}

	@Override
	public void _ci(int arg0, int arg1, int arg2, String arg3) {
	
	}

	@Override
	public void _i(String arg0, int arg1, int arg2, int arg3) {
	
	}

	@Override
	public void _t(int arg0, int arg1, int arg2, int arg3, int arg4) {
	
	}

	@Override
	public void _tr(int arg0, int arg1, int arg2, int arg3, int arg4,
			int arg5, int arg6, int arg7, int arg8,
			int arg9, int arg10, int arg11, int arg12, int arg13) {
	
	}

}

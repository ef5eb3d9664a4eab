// Stand-in for the Xiaomi game-center SDK, written from its callers in this project: the exit
// listener (name as the callers spell it).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

	void onExit(int code);
}

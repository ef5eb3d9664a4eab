// Stand-in for the Xiaomi game-center SDK, written from its callers in this project.
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	horizontal, vertical
}

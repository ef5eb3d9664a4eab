package com.belteria.common;

/**
 * Lets the game take the Android Back key while it shows its own UI (see LSZBActivity.onKeyDown).
 */
public interface GameListener {

	boolean isHasUI();

	void setAndroidBackListener();
}

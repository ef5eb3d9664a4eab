package com.belteria.android.lcdui;

import android.os.Handler;

import javax.microedition.lcdui.Displayable;

/**
 * What the MIDP bridge needs from the host activity (LSZBActivity implements it).
 */
public interface Toolkit {

	int getScreenWidth();

	int getScreenHeight();

	/** Runs the runnable on the UI thread and returns once it has run. */
	void invokeAndWait(Runnable runnable);

	void sendBackKeyDown();

	Handler getHandler();

	/** Shows the displayable's view as the activity's content; UI thread only. */
	void setCurrentDisplay(Displayable d);
}

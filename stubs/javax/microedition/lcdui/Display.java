// Stand-in for MIDP 2.0 javax.microedition.lcdui.Display on Android (part of the MIDP-on-Android
// bridge, written for this project). setCurrent hands the displayable to the host activity
// (Toolkit.setCurrentDisplay) on the UI thread and waits for it; an Alert is shown as a dialog.
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

public class Display {

	private static Display display;

	private Display() {
	}

	/** There is one MIDlet, so one Display. */
	public static synchronized Display getDisplay(MIDlet m) {
		if (display == null) {
			display = new Display();
		}
		return display;
	}

	public void setCurrent(final Displayable d) {
		MIDlet.DEFAULT_TOOLKIT.invokeAndWait(new Runnable() {
			public void run() {
				if (d instanceof Alert) {
					((Alert) d).show();
				} else {
					MIDlet.DEFAULT_TOOLKIT.setCurrentDisplay(d);
				}
			}
		});
	}
}

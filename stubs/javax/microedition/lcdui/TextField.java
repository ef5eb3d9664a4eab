// Stand-in for MIDP 2.0 javax.microedition.lcdui.TextField (part of the MIDP-on-Android bridge,
// written for this project). This program only passes ANY to its own text input and sets a text
// from another thread (setThreadString, bridge-only).
package javax.microedition.lcdui;

public class TextField extends Item {

	public static final int ANY = 0;

	private volatile String text;

	public void setThreadString(String s) {
		text = s;
	}

	public String getString() {
		return text;
	}
}

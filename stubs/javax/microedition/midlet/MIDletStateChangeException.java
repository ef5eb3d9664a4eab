// Stand-in for MIDP 2.0 javax.microedition.midlet.MIDletStateChangeException (part of the
// MIDP-on-Android bridge, written for this project).
package javax.microedition.midlet;

public class MIDletStateChangeException extends Exception {

	public MIDletStateChangeException() {
	}

	public MIDletStateChangeException(String s) {
		super(s);
	}
}

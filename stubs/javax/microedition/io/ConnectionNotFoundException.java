// Stand-in for MIDP 2.0 javax.microedition.io.ConnectionNotFoundException (part of the
// MIDP-on-Android bridge, written for this project).
package javax.microedition.io;

import java.io.IOException;

public class ConnectionNotFoundException extends IOException {

	public ConnectionNotFoundException() {
	}

	public ConnectionNotFoundException(String s) {
		super(s);
	}
}

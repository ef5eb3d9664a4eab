// Stand-in for MIDP 2.0 javax.microedition.io.Connection (part of the MIDP-on-Android bridge,
// written for this project).
package javax.microedition.io;

import java.io.IOException;

public interface Connection {

	void close() throws IOException;
}

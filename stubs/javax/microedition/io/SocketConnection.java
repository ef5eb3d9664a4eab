// Stand-in for MIDP 2.0 javax.microedition.io.SocketConnection (part of the MIDP-on-Android
// bridge, written for this project). The stream methods of StreamConnection are declared here.
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface SocketConnection extends Connection {

	byte DELAY = 0;
	byte LINGER = 1;
	byte KEEPALIVE = 2;
	byte RCVBUF = 3;
	byte SNDBUF = 4;

	void setSocketOption(byte option, int value) throws IOException;

	InputStream openInputStream() throws IOException;

	OutputStream openOutputStream() throws IOException;

	DataInputStream openDataInputStream() throws IOException;

	DataOutputStream openDataOutputStream() throws IOException;
}

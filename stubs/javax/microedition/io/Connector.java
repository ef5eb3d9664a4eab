// Stand-in for MIDP 2.0 javax.microedition.io.Connector (part of the MIDP-on-Android bridge,
// written for this project): only "socket://host:port", over java.net.Socket.
package javax.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Connector {

	private static final String SOCKET = "socket://";

	private Connector() {
	}

	public static Connection open(String name) throws IOException {
		if (!name.startsWith(SOCKET)) {
			throw new ConnectionNotFoundException(name);
		}
		String address = name.substring(SOCKET.length());
		int i = address.lastIndexOf(':');
		if (i < 0) {
			throw new IllegalArgumentException(name);
		}
		return new Client(new Socket(address.substring(0, i), Integer.parseInt(address.substring(i + 1))));
	}

	private static class Client implements SocketConnection {

		private final Socket socket;

		Client(Socket socket) {
			this.socket = socket;
		}

		public void setSocketOption(byte option, int value) throws IOException {
			switch (option) {
			case DELAY:
				socket.setTcpNoDelay(value == 0);
				break;
			case LINGER:
				socket.setSoLinger(value > 0, value);
				break;
			case KEEPALIVE:
				socket.setKeepAlive(value != 0);
				break;
			case RCVBUF:
				socket.setReceiveBufferSize(value);
				break;
			case SNDBUF:
				socket.setSendBufferSize(value);
				break;
			default:
				throw new IllegalArgumentException("option " + option);
			}
		}

		public InputStream openInputStream() throws IOException {
			return socket.getInputStream();
		}

		public OutputStream openOutputStream() throws IOException {
			return socket.getOutputStream();
		}

		public DataInputStream openDataInputStream() throws IOException {
			return new DataInputStream(openInputStream());
		}

		public DataOutputStream openDataOutputStream() throws IOException {
			return new DataOutputStream(openOutputStream());
		}

		public void close() throws IOException {
			socket.close();
		}
	}
}

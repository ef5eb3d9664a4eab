package framework.server.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Common head of every reply to an action. _ok is 1 on success; any other value is a failure
 * whose _errorMsg is shown.
 */
public class ControllerResponse {
	private int _ok;
	private String _errorMsg;

	public int get_ok() {
		return _ok;
	}

	public String get_errorMsg() {
		return _errorMsg;
	}

	/**
	 * Wire header, right after the message id: int _ok, boolean flag, then UTF _errorMsg only when
	 * the flag is true.
	 */
	public static void read(ControllerResponse response, DataInputStream dis) throws IOException {
		response._ok = dis.readInt();
		if (dis.readBoolean()) {
			response._errorMsg = dis.readUTF();
		}
	}
}

package framework.server.game;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads the body of one message, the stream standing just past its int message id.
 */
public interface IReader {
	public void read(DataInputStream dis) throws IOException;
}

package framework.server.game;

import com.ixlaRo.IClientEventHandler;

/**
 * Keeps the handlers that the replies and pushes of the game server are handed to.
 */
public interface IEventHandlerManager {
	public void addHandler(IClientEventHandler handler);

	public void removeHandler(IClientEventHandler handler);
}

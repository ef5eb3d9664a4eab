package framework.server.game;

/**
 * Takes one framed message (as built by the action factories' encode) for sending.
 */
public interface IMessageSender {
	public void sendMessage(byte[] msg);
}

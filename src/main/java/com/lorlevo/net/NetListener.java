package com.lorlevo.net;

/**
 * Told by Net.readMessage how the connection went.
 */
public interface NetListener
{
	public void connectionBroken();

	public void connectionFail();

	public void connectionSuccess();
}

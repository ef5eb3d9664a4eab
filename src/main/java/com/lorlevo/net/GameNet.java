/*
 * Connects to the game server on top of Net. Requests built by the client action factory go into
 * Net's send queue, and frames queued by Net's reader go to the factory's eventDispath. Connection
 * tests and heartbeats both send user_testConnect. Its reply marks the connection as responsive
 * through testResponse.
 */
package com.lorlevo.net;

import com.ixlaRo.ClientActionFactroy;
import com.ixlaRo.EventHandlerManager;
import com.ixlaRo.IClientEventHandler;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class GameNet extends Net
{
	private ClientActionFactroy factory;
	private IClientEventHandler orgHandler;

	public GameNet(IClientEventHandler handler)
	{
		this.orgHandler = handler;
		factory = new ClientActionFactroy(handler, createSender());
		
		// Field initializers run before this body, so this.handler is already set. It only watches
		// test-connect replies, while the handler passed in serves the factory.
		EventHandlerManager.getInstance().addHandler(this.handler);
	}

	public ClientActionFactroy getFactory()
	{
		return factory;
	}

	protected void readMessage(DataInputStream dis) throws IOException
	{
		try
		{
			// Any exception from dispatch is printed and swallowed, so a bad message never reaches
			// Net's fail() path.
			factory.eventDispath(dis);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void reconnect()
	{
		// The factory is rebuilt with the original handler before Net swaps its queues and reopens
		// the socket.
		factory = new ClientActionFactroy(orgHandler, createSender());
		super.reconnect();
	}
	
	protected void requestTest()
	{
		factory.user_testConnect();
	}

	protected void sendHeartMessage()
	{
		factory.user_testConnect();
	}

	private ClientEventHandler handler = new ClientEventHandler()
	{
		public void onUserTestConnectRes(CommonResponse response)
		{
			testResponse();
		}
	};
}

/*
 * Connects to the platform server on top of Net. Frames are dispatched through the platform action
 * factory. Tests and heartbeats both send plat_testConnect, and its reply clears the
 * pending-response flag.
 */
package com.lorlevo.net;

import com.ixlaRo.plat.IPlatEventHandler;
import com.ixlaRo.plat.PlatActionFactroy;
import com.ixlaRo.plat.PlatHandlerManager;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class LoginNet extends Net
{
	private PlatActionFactroy factory;

	public LoginNet(IPlatEventHandler handler)
	{
		factory = new PlatActionFactroy(handler, createSender());
		PlatHandlerManager.getInstance().addHandler(this.handler);
	}
	
	public PlatActionFactroy getFactory()
	{
		return factory;
	}
	
	protected void readMessage(DataInputStream dis) throws IOException
	{
		// Unlike GameNet, exceptions are not caught here. An IOException reaches
		// Net.readMessage(), which calls fail() and stops the connection.
		factory.eventDispath(dis);
	}
	
	
	protected void requestTest()
	{
		factory.plat_testConnect();
	}

	protected void sendHeartMessage()
	{
		factory.plat_testConnect();
	}

	private PlatEventHandler handler = new PlatEventHandler()
	{
		public void onPlatTestConnectRes(CommonResponse response)
		{
			testResponse();
		}
	};
	
}

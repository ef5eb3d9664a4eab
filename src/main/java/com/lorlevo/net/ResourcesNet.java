/*
 * Connection for resource requests: outgoing calls go through a ResourceActionFactroy built with
 * the caller's listener and this connection's sender, and incoming bytes are dispatched through
 * the same factory. Both the connection test and the heartbeat send a test-connect message.
 */
package com.lorlevo.net;

import com.ixlaRo.resource.IResourceEventHandler;
import com.ixlaRo.resource.ResourceActionFactroy;
import com.ixlaRo.resource.ResourceHandlerManager;
import com.common.controller.common.CommonResponse;

import java.io.DataInputStream;
import java.io.IOException;

public class ResourcesNet extends Net {
	
	/**
	 * Registered with ResourceHandlerManager; it answers test-connect replies by calling
	 * testResponse.
	 */
	private ResourceEventHandler handler = new ResourceEventHandler() {
		@Override
		public void onResTestConnectRes(CommonResponse response) {
			testResponse();
		}
	};
	private ResourceActionFactroy factory;

	public ResourcesNet(IResourceEventHandler listener) {
		factory = new ResourceActionFactroy(listener, createSender());

		ResourceHandlerManager.getInstance().addHandler(handler);
	}

	public ResourceActionFactroy getFactory() {
		return factory;
	}
	
	@Override
	protected void readMessage(DataInputStream input) throws IOException {
		factory.eventDispath(input);
	}

	@Override
	protected void requestTest() {
		factory.bytes_testConnect();
	}

	@Override
	protected void sendHeartMessage() {
		factory.bytes_testConnect();
	}

}

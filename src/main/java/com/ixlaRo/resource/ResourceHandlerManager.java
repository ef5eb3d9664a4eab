/*
 * Lazily created singleton that forwards each resource-server callback to every registered
 * IResourceEventHandler in the order they were added. It passes the same response object to each.
 * Handlers join and leave through addHandler and removeHandler.
 */
package com.ixlaRo.resource;

import com.common.controller.common.CommonResponse;
import com.common.controller.res.ContentResponse;

import java.util.Vector;

/**
 * Fans every resource server callback out to all registered handlers, like EventHandlerManager.
 */
public class ResourceHandlerManager implements IResourceEventHandler {

	private static ResourceHandlerManager instance;
	/**
	 * Raw Vector of IResourceEventHandler. Duplicates are kept, and removeHandler drops only the
	 * first equal entry.
	 */
	private Vector handlers = new Vector();

	public static ResourceHandlerManager getInstance() {
		if (instance == null)
			instance = new ResourceHandlerManager();
		return instance;
	}

	public void addHandler(IResourceEventHandler handler) {
		handlers.addElement(handler);
	}

	public void removeHandler(IResourceEventHandler handler) {
		handlers.removeElement(handler);
	}

	@Override
	public void onResTestConnectRes(CommonResponse resp) {
		// size() is checked on every pass, so handlers added during dispatch also receive this
		// event.
		for (int i = 0; i < handlers.size(); i++)
			((IResourceEventHandler) handlers.elementAt(i)).onResTestConnectRes(resp);
	}

	@Override
	public void onResGetContentRes(ContentResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IResourceEventHandler) handlers.elementAt(i)).onResGetContentRes(resp);
	}
}

/*
 * Lazily created singleton that implements IPlatEventHandler and keeps a list of other
 * IPlatEventHandler objects. Each callback it receives is forwarded, in registration order, to
 * every handler in that list, and all of them get the same response object. Listeners join with
 * addHandler and leave with removeHandler; nothing is delivered to a handler before it is added.
 */
package com.ixlaRo.plat;

import com.common.controller.common.CommonResponse;
import com.common.controller.plat.SignInResponse;
import com.common.controller.user.VersionResponse;

import java.util.Vector;

/**
 * Fans every login (plat) server callback out to all registered handlers, like EventHandlerManager.
 */
public class PlatHandlerManager implements IPlatEventHandler {

	/**
	 * Created on the first getInstance call and then reused for every later call.
	 */
	private static PlatHandlerManager instance;
	/**
	 * Raw Vector of IPlatEventHandler. Duplicates are allowed, so a handler added twice is called
	 * twice per event.
	 */
	private Vector handlers = new Vector();

	public static PlatHandlerManager getInstance() {
		if (instance == null)
			instance = new PlatHandlerManager();
		return instance;
	}

	/**
	 * Appends at the end, so this handler is notified after every handler registered earlier.
	 */
	public void addHandler(IPlatEventHandler handler) {
		handlers.addElement(handler);
	}

	/**
	 * removeElement drops only the first equal entry. Removing a handler that was never added does
	 * nothing.
	 */
	public void removeHandler(IPlatEventHandler handler) {
		handlers.removeElement(handler);
	}

	@Override
	public void onPlatChangePasswordRes(CommonResponse resp) {
		// size() is re-read on every pass, so a handler added during dispatch is also called for
		// the current event. The same loop shape is used by every callback below.
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatChangePasswordRes(resp);
	}

	@Override
	public void onPlatLoginRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatLoginRes(resp);
	}

	@Override
	public void onPlatLoginWithIdentityRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatLoginWithIdentityRes(resp);
	}

	@Override
	public void onPlatQuickRegisterRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatQuickRegisterRes(resp);
	}

	@Override
	public void onPlatRegisterRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatRegisterRes(resp);
	}

	@Override
	public void onPlatRegisterWithMobileRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatRegisterWithMobileRes(resp);
	}

	@Override
	public void onPlatSaveUserDeviceRegsiterIdRes(CommonResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatSaveUserDeviceRegsiterIdRes(resp);
	}

	@Override
	public void onPlatTestConnectRes(CommonResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatTestConnectRes(resp);
	}

	@Override
	public void onPlatTwRegisterRes(SignInResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatTwRegisterRes(resp);
	}

	@Override
	public void onPlatVersionRes(VersionResponse resp) {
		for (int i = 0; i < handlers.size(); i++)
			((IPlatEventHandler) handlers.elementAt(i)).onPlatVersionRes(resp);
	}
}

/*
 * The deferred failure step of the shared payment callback. The exact message "onLogout" is
 * handled as a logout: the animation flag is set, every view is cleared, the game network is
 * closed, the popup activity page is turned off, and a new login view is added. Any other message
 * is shown in an InfoDialogView after a LoadingView on top is removed, but only when the manager
 * holds no LoginPluginView.
 */
package com.lorlevo.charge.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.login.view.LoginPluginView;
import com.lorlevo.login.view.LoginViewFactory;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;

class Charge$2 implements Runnable {
	final Charge$1 callBack;
	private final String msg;

	Charge$2(Charge$1 callBack, String msg) {
		this.callBack = callBack;
		this.msg = msg;
	}

	@Override
	public void run() {
		// equals is called on msg itself, so a null failure message from the plugin would throw
		// here.
		if (msg.equals("onLogout")) {
			System.out.println("onLogout--------------------------Charge");
			FuncViewManager.getInstance().setIsNeedAni(true);
			// Views are cleared before the login view is added, so the login view ends up as the
			// only view.
			Charge.getManager(callBack.charge).removeAll();
			GameMIDlet.getGameNet().close();
			GameMIDlet.setShowPopupActivityPage(false);
			Charge.getManager(callBack.charge).addView(LoginViewFactory.createLoginView());
		} else {
			if(Charge.getManager(callBack.charge).getCurrentView() instanceof LoadingView) {
				Charge.getManager(callBack.charge).removeView(Charge.getManager(callBack.charge).getCurrentView());
			}
			ViewManager manager = Charge.getManager(callBack.charge);
			if(manager.getView(LoginPluginView.class) == null) {
				Charge.getManager(callBack.charge).addView(new InfoDialogView(msg));
			}
		}										
	}
}

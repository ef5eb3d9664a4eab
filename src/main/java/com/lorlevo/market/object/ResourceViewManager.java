/*
 * Swaps the market's tab views inside a ViewManager: switchTo records the view being left and
 * calls open, which removes that view and then adds the view for the requested tab.
 */
package com.lorlevo.market.object;

import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.market.view.BuyResourceView;
import com.lorlevo.market.view.ConvertResourceView;

public class ResourceViewManager {

	private static ResourceViewManager instance;
	private int index = -1;
	private ViewManager manager;
	private View view;

	private ResourceViewManager() {
	}

	public static ResourceViewManager getInstance() {
		if (instance == null) {
			instance = new ResourceViewManager();
		}
		return instance;
	}

	public void open(ViewManager manager, int tabIndex) {
		this.manager = manager;
		index = tabIndex;

		if (view != null) {
			manager.removeView(view);
		}
		// Index 0 adds the buy view and index 1 adds the convert view; any other index removes the
		// old view and adds nothing.
		switch (index) {
		case 0:
			manager.addView(new BuyResourceView());
			break;
		case 1:
			manager.addView(new ConvertResourceView());
			break;
		}
	}

	public void switchTo(ViewManager manager, View passedView,
			int passedrdexOfTabToturn) {
		this.view = passedView;
		open(manager, passedrdexOfTabToturn);
	}

}

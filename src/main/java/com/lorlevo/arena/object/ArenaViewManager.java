/*
 * Keeps one shared arena controller that opens the arena main view and caches the gold price per
 * extra challenge. openArenaMainView stores the target ViewManager and an optional callback, shows
 * a loading view and sends the page-info request. The registered handler later removes that
 * loading view and adds either the main view or an error dialog. The price comes from successful
 * login and create-player responses and is read by other arena views.
 */
package com.lorlevo.arena.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.user.LoginInfoResponse;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.arena.view.ArenaMainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;

public class ArenaViewManager {
	private static ArenaViewManager instance;
	private LoadingView loading;
	private ViewManager manager;
	private int addAthleTimesGold;
	private ViewOpenCallback back;

	private ArenaViewManager() {
		// The handler field's initializer runs before this constructor body, so the object
		// registered here is already built.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public static ArenaViewManager getInstance() {
		if (instance == null) {
			instance = new ArenaViewManager();
		}
		return instance;
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onUserNewLoginRes(LoginInfoResponse response) {
			if (response != null && response.get_ok() == 1) {
				addAthleTimesGold = response.getAddAthleTimesGold();
			}
		}

		@Override
		public void onAthleticsPageInfoRes(AthleticsPageResponse response) {
			manager.removeView(loading);
			if (response.get_ok() == 1) {

				ArenaMainView view = new ArenaMainView(response);
				manager.addView(view);
				if (back != null) {
					back.viewOpened(view);
					// Cleared after one call so the callback fires once per open.
					back = null;
				}

			} else {
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse response) {
			onUserNewLoginRes(response);
		}

	};

	public void openArenaMainView(ViewManager manager, ViewOpenCallback back) {
		this.manager = manager;
		this.back = back;
		this.loading = new LoadingView();
		manager.addView(loading);

		GameMIDlet.getGameNet().getFactory().athletics_pageInfo();

	}

	public int getAddAthleTimesGold() {
		return addAthleTimesGold;
	}
}

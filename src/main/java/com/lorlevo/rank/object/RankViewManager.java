/*
 * Shows the ranking screens. open maps a tab index to one of four ranking request types (0 player,
 * 1 hero, 2 nation, 3 legion), pushes a loading view and sends a page-1 request. A registered
 * network handler then builds the matching list view when the reply arrives. The shared
 * requestType field ties the two halves together: it stays set between request and reply, lets
 * each reply callback act only for the type it asked for, and goes back to -1 once a reply is
 * handled. One lazily created instance holds the view manager, the view to replace and the tab
 * names.
 */
package com.lorlevo.rank.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.view.HeroRankListView;
import com.lorlevo.rank.view.LegionRankListView;
import com.lorlevo.rank.view.NationRankListView;
import com.lorlevo.rank.view.PlayerRankListView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class RankViewManager {
	/**
	 * Page size sent with every ranking request here and by the list views when they load more.
	 */
	public static final int NUMBER_PER_PAGE = 10;
	private ViewManager manager;
	private View view;
	private Properties properties;
	/**
	 * Every request made through open starts at the first page; later pages are requested by the
	 * list views themselves.
	 */
	private int initRequestPage = 1;
	/**
	 * 请求的类型 -1表示无动作
	 */
	public int requestType = -1;
	/**
	 * 当前的标签
	 */
	public int currentTab;
	
	private static RankViewManager instance;

	private String[] tabNames;

	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onRankGetPlayerRankRes(RankPlayerInfoResponse response) {
			// A reply for a different pending type is ignored. With requestType at -1 (no tab
			// request pending, such as a load-more reply the list view handles itself), the
			// success branch only reaches the default case, so no view is added.
			if (requestType != -1 && requestType != 0) {
				return;
			}
			if (requestType != -1) {
				// The current view here is the LoadingView pushed by doRequestAction, so it is
				// taken off before the result or error dialog is shown.
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					// The list view that asked for the tab switch is removed only once the new
					// data is in, so a failed request leaves it on screen.
					manager.removeView(view);
					view = null;
				}
				switch (requestType) {
					case 0:
						// currentTab changes only on success; it is converted from the request
						// type back to the tab index, which differs on small machines.
						currentTab = getCurrentTab(0);
						manager.addView(new PlayerRankListView(response.getPageNo(),
								response.getTotalPage(), response.getBeans(), properties));
						break;
					default:
						break;
				}
				// Both the success path and the error path reset this.
				requestType = -1;
			} else {
				requestType = -1;
				view = null;
				// The previous view reference is dropped without removing that view, so the old
				// list stays beneath the error dialog.
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onRankGetNationRankRes(RankNationInfoResponse response) {
			if (requestType != -1 && requestType != 2) {
				return;
			}
			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (requestType) {
					case 2:
						currentTab = getCurrentTab(2);
						manager
								.addView(new NationRankListView(response.getPageNo(), response
										.getTotalPage(), response.getBeans()));
						break;
					default:
						break;
				}
				requestType = -1;
			} else {
				requestType = -1;
				view = null;
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onRankGetHeroRankRes(RankHeroInfoResponse response) {
			if (requestType != -1 && requestType != 1) {
				return;
			}
			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (requestType) {
					case 1:
						currentTab = getCurrentTab(1);
						manager.addView(new HeroRankListView(response.getPageNo(), response
								.getTotalPage(), response.getBeans()));
						break;
					default:
						break;
				}
				requestType = -1;
			} else {
				requestType = -1;
				view = null;
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onRankGetLegionRankPageRes(RankLegionPageResponse response) {
			if (requestType != -1 && requestType != 3) {
				return;
			}
			if (requestType != -1) {
				manager.removeView(manager.getCurrentView());
			}
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}
				switch (requestType) {
					case 3:
						currentTab = getCurrentTab(3);
						manager.addView(new LegionRankListView(response.getBeans(), response
								.getPageNo(), response.getTotalPage(), properties));
						break;
					default:
						break;
				}
				requestType = -1;
			} else {
				requestType = -1;
				view = null;
				manager.addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	/**
	 * Registers the reply handler once for the instance's lifetime and reads the tab captions from
	 * ui-rank.properties under the current language path, using a separate tab set on small
	 * machines. If the file cannot be read, tabNames stays null.
	 */
	private RankViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath())
					.append("ui-rank.properties").toString(), "utf-8");
			if (GameMIDlet.isMinMachineType) {
				tabNames = TextUtil.split(properties.getProperties("五版排行榜.标签"), ",");
			} else {
				tabNames = TextUtil.split(properties.getProperties("排行榜.标签"), ",");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The LoadingView is pushed first so the reply handler can remove it as the current view; a
	 * type outside 0 to 3 sends nothing and pushes nothing.
	 */
	private void doRequestAction(int type) {
		switch (type) {
			case 0:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("", initRequestPage,
						NUMBER_PER_PAGE, 1);
				break;
			case 1:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().rank_getHeroRank("", initRequestPage,
						NUMBER_PER_PAGE, 1, false);
				break;
			case 2:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().rank_getNationRank("", initRequestPage,
						NUMBER_PER_PAGE, 1);
				break;
			case 3:
				manager.addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().rank_getLegionRankPage(2, initRequestPage,
						NUMBER_PER_PAGE);
				break;
		}

	}

	/**
	 * Maps a request type to the tab index shown on small-screen machines.
	 */
	private int getCurrentTab(int tab) {
		// This is the inverse of getRequestType. On small machines request types 0, 2 and 3 map to
		// tabs 0, 1 and 2 (a nation reply, type 2, selects tab 1), and any other type gives 0. On
		// other machines the type is the tab index.
		if (GameMIDlet.isMinMachineType) {
			switch (tab) {
				case 0:
					tab = 0;
					break;
				case 2:
					tab = 1;
					break;
				case 3:
					tab = 2;
					break;
				default:
					tab = 0;
					break;
			}
		}
		return tab;
	}

	public static RankViewManager getInstance() {
		// Created on first use without synchronization; that first call also registers the handler
		// and loads the tab names.
		if (instance == null) {
			instance = new RankViewManager();
		}
		return instance;
	}

	private void getRequestType(int requestType) {
		// Defaults to 0 so that an unmapped tab index on a small machine still requests the player
		// ranking.
		this.requestType = 0;
		if (GameMIDlet.isMinMachineType) {
			// Small machines have no hero tab: tabs 0, 1 and 2 map to request types 0, 2 and 3.
			// For example, tapping tab 1 requests the nation ranking.
			switch (requestType) {
				case 0:
					this.requestType = 0;
					break;
				case 1:
					this.requestType = 2;
					break;
				case 2:
					this.requestType = 3;
					break;

				default:
					break;
			}
		} else {
			this.requestType = requestType;
		}
	}
	public int getCurrentTab() {
	
		return currentTab;
	}
	public String[] getTabNames() {
	
		return tabNames;
	}
	/**
	 * The given view is kept so the reply handler can remove it once the new list arrives;
	 * requestType must be set before doRequestAction reads it.
	 */
	public void open(ViewManager p_Manger, View view, int p_nType) {
		manager = p_Manger;
		this.view = view;
		getRequestType(p_nType);
		doRequestAction(requestType);
	}
	public void setTabNames(String[] tabNames) {
	
		this.tabNames = tabNames;
	}

	/**
	 * Used when there is no current list view to replace.
	 */
	public void switchTo(ViewManager p_Manger, int p_nType) {
		open(p_Manger, null, p_nType);
	}

}

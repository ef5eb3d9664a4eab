/*
 * Opens the main and daily quest screens, and keeps the finished-quest count and the main quest
 * bean from server pushes. open stores the view manager, the view to replace and a tab index, then
 * shows a loading view and requests the list for tab 0 (main) or 1 (daily). The matching response
 * handler removes the current view, drops the stored view on success, and adds a compact or full
 * quest view depending on the machine type. The handlers use the manager stored by open, so open
 * must precede any list response.
 */
package com.lorlevo.quest.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.DailyQuestResponse;
import com.common.controller.quest.MainQuestResponse;
import com.common.events.QuestCountUpdate;
import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.view.DailyQuestView;
import com.lorlevo.quest.view.MainQuestView;
import com.lorlevo.quest.view.MinTypeQuestView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class QuestViewManager {
	private static QuestViewManager instance;
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onQuestCountUpdate(QuestCountUpdate update) {
			if (update != null) {
				finishedCount = update.getFinishCount();
				mainQuestBean = update.getMainBean();
			}
		}

		@Override
		public void onQuestGetDailyQuestListRes(DailyQuestResponse response) {
			// This removes whatever view is current, normally the LoadingView pushed by open. It
			// happens even when the request failed, in which case nothing new is added.
			manager.removeView(manager.getCurrentView());
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				if (GameMIDlet.isMinMachineType) {
					// The compact view is told which list it shows: 1 for daily here, 0 for main
					// in the main-list handler.
					manager.addView(new MinTypeQuestView(response.getDailyQuest(),
							1));
				} else {
					manager.addView(new DailyQuestView(response.getDailyQuest()));
				}
			}
		}

		@Override
		public void onQuestGetMainQuestListRes(MainQuestResponse response) {
			manager.removeView(manager.getCurrentView());
			if (response.get_ok() == 1) {
				if (view != null) {
					manager.removeView(view);
					view = null;
				}

				if (GameMIDlet.isMinMachineType) {
					manager.addView(new MinTypeQuestView(response.getMainQuest(),
							0));
				} else {
					manager.addView(new MainQuestView(response.getMainQuest()));
				}
			}
		}
	};

	public static QuestViewManager getInstance() {
		if (instance == null) {
			instance = new QuestViewManager();
		}
		return instance;
	}

	public static void init() {
		instance = new QuestViewManager();
	}

	/**
	 * If loading the properties throws IOException, the stack trace is printed and uiProperties
	 * and tabNames stay null, so getTabNames then returns null.
	 */
	private QuestViewManager() {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			uiProperties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_quest.properties", "utf-8");
			// The tab names are the comma-separated parts of the ui_quest.标签 value.
			tabNames = TextUtil.split(uiProperties
					.getProperties("ui_quest.标签"), ",");

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private Properties uiProperties;
	private String[] tabNames;
	private ViewManager manager;
	private View view;
	/**
	 * -1 until open is called; after that it holds the last requested tab index, even one that
	 * matches neither case.
	 */
	public int index = -1;
	private int finishedCount;
	private MainQuestBean mainQuestBean;

	public String getDailyQuestAward(DailyQuestBean bean) {
		return getQuestAward(bean);
	}

	public int getFinishedCount() {
		return finishedCount;
	}

	public String getMainQuestAward(MainQuestBean bean) {
		return getQuestAward(bean);
	}

	public MainQuestBean getMainQuestBean() {
		return mainQuestBean;
	}

	/**
	 * Accepts either bean type; any other object, a null argument or a null description yields "".
	 * For example, "x_1、y_2_3" becomes "x+1$y+2+3".
	 */
	public String getQuestAward(Object arg) {
		if (arg != null) {
			StringBuffer sb = new StringBuffer();
			String server_awardDesc = null;
			if (arg instanceof MainQuestBean)
				server_awardDesc = ((MainQuestBean) arg).getAwardDesc();
			else if (arg instanceof DailyQuestBean)
				server_awardDesc = ((DailyQuestBean) arg).getAwardDesc();

			if (server_awardDesc != null) {
				// "a_b、c_d" becomes "a+b$c+d"
				String[] temp1 = TextUtil.split(server_awardDesc, "、");
				for (int i = 0; i < temp1.length; i++) {
					String[] temp2 = TextUtil.split(temp1[i], "_");
					for (int j = 0; j < temp2.length; j++) {
						sb.append(temp2[j]).append("+");
					}
					if (temp2.length > 0) {
						sb.deleteCharAt(sb.length() - 1);
					}
					sb.append("$");
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				return sb.toString();
			}
		}
		return "";
	}

	public String[] getTabNames() {
		return tabNames;
	}

	public void open(ViewManager manager_, View view_, int index_) {
		manager = manager_;
		view = view_;
		index = index_;
		// An index other than 0 or 1 stores the arguments but sends no request and adds no view.
		switch (index_) {
		case 0:
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().quest_getMainQuestList();
			break;
		case 1:
			manager.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().quest_getDailyQuestList();
			break;
		}
	}

	/**
	 * Passes a null view, so a successful response removes only the current view and no stored
	 * one.
	 */
	public void switchTo(ViewManager manager_, int index_) {
		open(manager_, null, index_);
	}
}

/*
 * Tracks which relation tab (friend, foe, stranger or blacklist) is shown and turns a tab into the
 * relation type the server expects. Opening a tab records it, pushes a loading view and sends the
 * relation-list request. The tab labels come from a comma-separated property in the language file,
 * loaded once when the singleton is built.
 */
package com.lorlevo.relation.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.relation.view.RelationView;
import com.lorlevo.view.LoadingView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class RelationViewManager {

	/** 好友 */
	public static final int FRIEND_TAB = 0;
	/** 仇人 */
	public static final int FOE_TAB = 1;
	/** 陌生人 */
	public static final int STRANGER_TAB = 2;
	/** 黑名单 */
	public static final int BLACK_TAB = 3;

	private static RelationViewManager instance;
	public int currentTab = FRIEND_TAB;
	private String[] tabNames;
	private Properties properties;

	/**
	 * 单实例
	 * @return
	 */
	public static RelationViewManager getInstance() {
		if (instance == null) {
			instance = new RelationViewManager();
		}
		return instance;
	}

	private RelationViewManager() {
		// If the properties file fails to load, the error is printed and both properties and
		// tabNames stay null.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui_relation.properties", "utf-8");
			tabNames = TextUtil.split(properties
					.getProperties("ui_relation.标签"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getCurrentTab() {
		return currentTab;
	}

	/**
	 * 获取关系类型（服务器）
	 * @param tab
	 * @return
	 */
	public int getRelationType(int tab) {
		// Tab indexes map to server types shifted by one: FOE_TAB 1 becomes 2, STRANGER_TAB 2
		// becomes 3 and BLACK_TAB 3 becomes 4. FRIEND_TAB and any unknown index fall to the
		// default, 1.
		int relationType = 1;
		switch (tab) {
		case FOE_TAB:
			relationType = 2;
			break;
		case STRANGER_TAB:
			relationType = 3;
			break;
		case BLACK_TAB:
			relationType = 4;
			break;
		default:
			relationType = 1;
			break;
		}
		return relationType;
	}

	/**
	 * 获取标签名称列表
	 * @return
	 */
	public String[] getTabNames() {
		return tabNames;
	}
	
	/**
	 * 打开关系界面
	 * @param viewManager 界面管理器
	 * @param tab 页签
	 */
	public void open(ViewManager viewManager, int tab) {
		// The tab is stored before the request goes out, so code that handles the reply can read
		// getCurrentTab() to know which list arrived.
		currentTab = tab;
		int relationType = getRelationType(tab);
		viewManager.addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().friends_getRelationList(
				relationType);
	}

	///////////////////////////
	// Setter and Getter
	///////////////////////////
	public void setCurrentTab(int currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * 进行切换界面
	 * @param viewManager 
	 * @param tabIndex
	 */
	public void switchTo(ViewManager viewManager, int tabIndex) {
		// The relation view is added before open() pushes its loading view, so the loading view
		// sits above it until the list arrives.
		viewManager.addView(new RelationView(properties));
		open(viewManager, tabIndex);
	}

}

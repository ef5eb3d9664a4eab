/*
 * Reads the equipment screen's tab labels from the language properties file and opens the view
 * that matches a chosen tab index.
 */
package com.lorlevo.equip.object;

import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.view.EquipAdvanceListView;
import com.lorlevo.equip.view.EquipDecomposeListView;
import com.lorlevo.equip.view.EquipStrengthenListView;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

public class EquipViewManager {
	private static EquipViewManager instance;
	private String[] tabNames;
	public int index = -1;
	
	private EquipViewManager() {
		try {
			// If the file cannot be read, the stack trace is printed and tabNames stays null.
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui_equip.properties", "utf-8");
			String name = p.getProperties("ui_equip.标签");
			tabNames = TextUtil.split(name, ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static EquipViewManager getInstance() {
		if (instance == null) {
			instance = new EquipViewManager();
		}
		return instance;
	}
	
	public String[] getTabNames() {
		return tabNames;
	}
	
	/**
	 * Tab 0 opens strengthen, 1 opens decompose with the current idle equipment (null when none),
	 * and 2 opens advance. Other indexes add nothing.
	 */
	public void open(ViewManager pane, int tagIndex) {
		switch (tagIndex) {
		case 0:
			pane.addView(new EquipStrengthenListView());
			break;
		case 1:
			pane.addView(new EquipDecomposeListView(EquipManager.getInstance().getIdleEquips()));
			break;
		case 2:
			pane.addView(new EquipAdvanceListView());
			break;

		default:
			break;
		}
	}

	public void setTabNames(String[] tabNames) {
		this.tabNames = tabNames;
	}
	
}

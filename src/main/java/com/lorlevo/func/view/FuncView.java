/*
 * Base for func views that share a tab strip. init binds the tab component to this model, loads
 * the tab names, and then calls the subclass's toInit. touchAction either switches tabs through
 * FuncViewManager or passes the touch on to toTouchAction. The selected tab is whatever
 * getTabIndex returns.
 */
package com.lorlevo.func.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class FuncView extends DefaultView implements TabModel {

	private String[] tabNames;
	private String LABEL_TAB = "标签";

	public FuncView(String subPath) {
		super(subPath);
	}

	public int getSelectedIndex(TabComponent com) {
		return getTabIndex();
	}

	protected abstract int getTabIndex();

	public int getTabNum(TabComponent com) {
		// Zero tabs while names are unloaded; getTabText likewise returns an empty string for
		// missing names or an out-of-range index.
		return tabNames == null ? 0 : tabNames.length;
	}

	public String getTabText(TabComponent com, int index) {
		return tabNames == null || index >= tabNames.length ? "" : tabNames[index];
	}

	protected final void init(UI ui, Hashtable resource, int state, int preState) {
		Component com = ui.getComponent(LABEL_TAB);
		if (com instanceof TabComponent) {
			((TabComponent) com).setModel(this);
		}
		try {
			// Tab names come from one comma-separated property value, so "a,b,c" gives three tabs.
			tabNames = TextUtil.split(
					Properties.create(
							GameMIDlet.getLanguagePath()
									+ "ui_quest.properties", "UTF-8")
							.getProperties("ui_activity.标签"), ",");
			// 等级不足10级时只显示第一个标签
			if (tabNames != null && Player.getInstance().getBean().getLevel() < 10) {
				tabNames = new String[] { tabNames[0] };
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// toInit runs last so subclasses find the tab names set, and it still runs when loading
		// them threw.
		toInit(ui, resource, state, preState);
	}

	public boolean isPaintByDefault() {
		return true;
	}
	
	public void paintTabContent(TabComponent com, Graphics g, int width, int height, int color, int x, int y){
		
	}

	protected abstract void toInit(UI ui, Hashtable resource, int state,
			int preState);

	protected final void touchAction(Object o) {
		if (o instanceof Tab) {
			Tab tab = (Tab) o;
			// Touching the current tab does nothing; any other tab is opened through
			// FuncViewManager with this view passed along.
			if (tab.getIndex() != getTabIndex()) {
				FuncViewManager.getInstance().open(tab.getIndex(),
						getParent(), this);
			}
		} else {
			toTouchAction(o);
		}
	}

	protected abstract void toTouchAction(Object o);
}

/*
 * Shows a hero view made only of a tab bar and a close button, laid out from hero_train_null.bin,
 * with its selected tab fixed at TAB_INDEX. init binds itself as the tab model and loads the
 * comma-separated tab names from ui-hero.properties. Touching close removes the view from its
 * parent, and touching a tab passes the field, parent, this view and the tab index to
 * HeroViewManager.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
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

public class HeroTrainNullView extends DefaultView implements TabModel{

	/**
	 * Same index as in HeroTrainListView, so both views report the same selected tab.
	 */
	public static final int TAB_INDEX = 1;
	
	private final String LABEL_TAB = "标签";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private FiefDataBean field;
	
	private String[] tabNames;
	
	public HeroTrainNullView(FiefDataBean field){
		super("hero_train_null.bin");
		this.field = field;
	}
	
	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent tab) {
		// Depends on init having loaded tabNames. A failed properties load leaves it null.
		return tabNames.length;
	}

	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}

	protected void init(UI ui, Hashtable res, int picWidth, int picHeight) {

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		try {
			Properties  properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			String tabInfo = properties.getProperties("将领列表.标签");
			tabNames = TextUtil.split(tabInfo, ",");

		} catch (IOException e) {
			
			// The failure is only printed, and the view still initializes without tab names.
			e.printStackTrace();
		}

	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintTabContent(TabComponent tab, Graphics g, int x, int y,
			int width, int height, int index) {
		
	}


	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			Component component = (ButtonComponent) object;
			if (component.getLabel() != null
					&& component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (object instanceof Tab) {
			Tab tab = (Tab) object;
			int tabIndex = tab.getIndex();
			HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tabIndex);
			
		}
	}
}

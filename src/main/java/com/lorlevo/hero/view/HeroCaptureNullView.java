/*
 * Tab page with the hero tab strip but nothing drawn inside it. It sets itself as the tab model,
 * loads the comma-separated tab names from the language properties, and always reports tab 3 as
 * selected. It closes or switches views when a button or a tab is touched.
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

public class HeroCaptureNullView extends DefaultView implements TabModel {

	
	private final String LABEL_TAB="标签";
	private final String LABEL_BUTTON_CLOSE="关闭";
	/**
	 * Fixed index of this page within the tab strip, returned as the selected tab.
	 */
	public static final int TAB_INDEX=3;
	private FiefDataBean field;
	private String[] tabNames;
	public HeroCaptureNullView(FiefDataBean field) {
		super("hero_capture_null.bin");
		this.field = field;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		
		TabComponent tabCom = (TabComponent) ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		try {
			// Names come from one property split on commas, so the tab count equals the number of
			// entries in it.
			tabNames = TextUtil.split(Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8").getProperties("将领列表.标签"), ",");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	

	@Override
	public void paintTabContent(TabComponent tabComponent, Graphics graphics,
			int x, int y, int width, int height, int index) {
		
		
	}

	@Override
	public int getSelectedIndex(TabComponent tabComponent) {
		return TAB_INDEX;
	}

	@Override
	public int getTabNum(TabComponent tabComponent) {
		return tabNames.length;
	}

	@Override
	public String getTabText(TabComponent tabComponent, int index) {
		return tabNames[index];
	}

	@Override
	public boolean isPaintByDefault() {
		return true;
	}

	@Override
	protected void touchAction(Object arg0) {
		// Close removes this view from its parent; a tab touch asks HeroViewManager to replace it
		// with the view for that tab index.
		if (arg0 instanceof ButtonComponent) {
			Component com = (ButtonComponent) arg0;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} 
			}
		} else if(arg0 instanceof Tab) {
			Tab tab = (Tab) arg0;
			HeroViewManager.getInstance().switchHerosView(field, getParent(), this, tab.getIndex());
		}
		
		
	}

}

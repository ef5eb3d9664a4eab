package com.brinefen.component.model;

import com.brinefen.component.TabComponent;

import javax.microedition.lcdui.Graphics;

public interface TabModel {
	public int getTabNum(TabComponent tab);

	public String getTabText(TabComponent tab, int index);

	public int getSelectedIndex(TabComponent tab);

	/**
	 * True draws the tab's own look (clips and text) before paintTabContent.
	 */
	public boolean isPaintByDefault();

	public void paintTabContent(TabComponent tab, Graphics g, int x, int y, int width, int height, int index);
}

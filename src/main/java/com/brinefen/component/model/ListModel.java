/*
 * Supplies a list's row count and each row's height, which can differ from row to row, and paints
 * one row's content into a given box.
 */
package com.brinefen.component.model;

import com.brinefen.component.ListComponent;

import javax.microedition.lcdui.Graphics;

public interface ListModel {
	public int getRowHeight(ListComponent list, int row);

	public int getRowNum(ListComponent list);

	public void paintListContent(ListComponent list, Graphics g, int row, boolean selected, int x, int y, int width,
			int height);
}

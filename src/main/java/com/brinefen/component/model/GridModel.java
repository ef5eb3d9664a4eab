/*
 * Supplies a paged grid's page count and selected cell, and paints one cell's content for a given
 * page, row and column into the box it is given.
 */
package com.brinefen.component.model;

import com.brinefen.component.GridComponent;

import javax.microedition.lcdui.Graphics;

public interface GridModel {
	public int getMaxPage(GridComponent grid);

	public int getSelectedColumn(GridComponent grid);

	public int getSelectedRow(GridComponent grid);

	public void paintContent(GridComponent grid, Graphics g, int page, int row, int column, boolean selected, int x,
			int y, int width, int height);
}

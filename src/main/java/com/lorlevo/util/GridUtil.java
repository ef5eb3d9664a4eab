/*
 * Turns a group, row and column in a grid into one flat cell index.
 */
package com.lorlevo.util;

import com.brinefen.component.GridComponent;

public class GridUtil {

	public static int getIndex(GridComponent panel, int groupIdx, int row, int column) {
		return panel.getColumn() * groupIdx * panel.getRow() + panel.getColumn() * row + column;
	}

}

package com.brinefen.component.selection;

import com.brinefen.component.GridComponent;

/**
 * 宫格用到的位置类
 */
public class Grid {

	private int column;

	private int page;

	private GridComponent parent;

	private int row;

	private int x;

	private int y;

	/**
	 * 默认构造函数
	 * 
	 * @param parent
	 * @param page
	 * @param row
	 * @param column
	 * @param x
	 * @param y
	 */
	public Grid(GridComponent parent, int page, int row, int column, int x, int y) {
		this.parent = parent;
		this.page = page;
		this.row = row;
		this.column = column;
		this.x = x;
		this.y = y;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// A cell is identified by page, row, column and parent only. The same cell at different x
		// and y counts as equal. Subclass instances never match.
		boolean result = false;
		if (this == obj || (obj != null && getClass() == obj.getClass())) {
			Grid grid = (Grid) obj;
			if (column == grid.column && page == grid.page && (parent == null ? grid.parent == null : parent.equals(grid.parent))
					&& row == grid.row) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * @return Returns the column.
	 */
	public int getColumn() {
		return column;
	}

	/**
	 * @return Returns the page.
	 */
	public int getPage() {
		return page;
	}

	/**
	 * @return Returns the parent.
	 */
	public GridComponent getParent() {
		return parent;
	}

	/**
	 * @return Returns the row.
	 */
	public int getRow() {
		return row;
	}

	/**
	 * @return Returns the x.
	 */
	public int getX() {
		return x;
	}

	/**
	 * @return Returns the y.
	 */
	public int getY() {
		return y;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		// Leaves out x and y as equals does. Column 1, page 0, row 2 and a null parent give
		// ((32*31)*31)*31+2 = 953314.
		int result = 31 + column;
		result = result * 31 + page;
		result = result * 31 + (parent == null ? 0 : parent.hashCode());
		result = result * 31 + row;
		return result;
	}

}

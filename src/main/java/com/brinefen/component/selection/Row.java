package com.brinefen.component.selection;

import com.brinefen.component.ListComponent;

/**
 * 行的位置类
 */
public class Row {

	private int index;

	private ListComponent parent;

	private int x;

	private int y;

	/**
	 * 默认构造函数
	 * 
	 * @param parent
	 * @param index
	 * @param x
	 * @param y
	 */
	public Row(ListComponent parent, int index, int x, int y) {
		this.parent = parent;
		this.index = index;
		this.x = x;
		this.y = y;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// Rows match on index and parent only, ignoring x and y. A subclass instance never
		// matches.
		boolean result = false;
		if (this == obj || (obj != null && getClass() == obj.getClass())) {
			Row row = (Row) obj;
			if (index == row.index && (parent == null ? row.parent == null : parent.equals(row.parent))) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * @return Returns the index.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @return Returns the parent.
	 */
	public ListComponent getParent() {
		return parent;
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
		// Uses index and parent only, matching equals. Index 2 with a null parent gives 33*31 =
		// 1023.
		int result = 31 + index;
		result = result * 31 + (parent == null ? 0 : parent.hashCode());
		return result;
	}

}

/*
 * Exposes per-cell values, two board-wide values, and the searchable width and height.
 */
package com.util.search;

/**
 * A*寻路的地图
 */
public interface SearchBoard {
	int getBoardValue(int x, int y);

	int getForbitValue();

	int getMoveValue();

	int getSearchWidth();

	int getSearchHeight();
}

package com.lorlevo.map.object;

/**
 * Grid geometry of the map: screen position of a cell and the cell size.
 */
public interface MapUtil {
	int getX(int i, int j);

	int getY(int i, int j);

	int getGridWidth();

	int getGridHeight();
}

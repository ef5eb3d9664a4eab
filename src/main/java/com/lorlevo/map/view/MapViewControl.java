package com.lorlevo.map.view;

/**
 * Lets the search, radar and find-next views move the world map.
 */
public interface MapViewControl {
	void setViewToCity(int i, int j);

	void setViewTo(int x, int y);

	int getMapWidth();

	int getMapHeight();

	int getViewWidth();

	int getViewHeight();

	int getViewX();

	int getViewY();
}

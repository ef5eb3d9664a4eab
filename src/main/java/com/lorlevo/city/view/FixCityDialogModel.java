package com.lorlevo.city.view;

/**
 * What the city repair dialog repairs (roads or walls, with resources or gold) and how it is paid.
 */
public interface FixCityDialogModel {
	String getFixType();

	String getValue();

	String getDes();

	long getContribute(int num);

	long getCost(int num);

	String getCostType();

	void fix(int num);

	long getMaxNum();
}

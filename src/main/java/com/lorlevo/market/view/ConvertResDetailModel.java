package com.lorlevo.market.view;

/**
 * Figures and conversion of one resource in ConvertResDetailView.
 */
public interface ConvertResDetailModel {
	long getMaxNum();

	long getResource();

	long getCost(long num);

	void resConvert(ConvertResDetailView view, long num);
}

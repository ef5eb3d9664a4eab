package com.lorlevo.nation.view;

/**
 * Figures and donation of one resource in NationDonateNumView.
 */
public interface NationDonateNumModel {
	long getMaxNum(NationDonateNumView view);

	long getResourceNum(NationDonateNumView view);

	String getTypeName(NationDonateNumView view);

	long getNationPrestige(NationDonateNumView view, long num);

	void donate(NationDonateNumView view, long num);
}

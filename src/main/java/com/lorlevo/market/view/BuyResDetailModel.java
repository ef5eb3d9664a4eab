package com.lorlevo.market.view;

/**
 * Figures and purchase of one resource in BuyResDetailView.
 */
public interface BuyResDetailModel {
	long getMaxNum();

	int getOwnGold();

	int getOwnSilver();

	int getGoldCost(long num);

	int getSilverCost(long num);

	String getBuyPrompt();

	long getResRemain();

	String getBuyResType();

	void buyResource(BuyResDetailView view, long num, boolean useGold);
}

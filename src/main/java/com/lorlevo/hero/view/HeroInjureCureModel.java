package com.lorlevo.hero.view;

/**
 * Data and action of the cure dialog for one injured troop.
 */
public interface HeroInjureCureModel {
	int getCount();

	String getTroop();

	int getMaxNum();

	void doCureAction(int num);
}

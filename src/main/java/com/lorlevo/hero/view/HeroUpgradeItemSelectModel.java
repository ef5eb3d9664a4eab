package com.lorlevo.hero.view;

/**
 * Receives the item count chosen for a segment upgrade.
 */
public interface HeroUpgradeItemSelectModel {
	void setSelectItem(int count);
}

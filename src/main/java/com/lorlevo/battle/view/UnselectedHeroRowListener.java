package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;

/**
 * Told when a hero row's check box changes.
 */
public interface UnselectedHeroRowListener {
	void selectedChangeNotify(HeroBean bean, boolean selected);
}

package com.lorlevo.hero.view;

import com.common.valueObject.PlayerEquipBean;

/**
 * Actions of an equipment row in the replace list.
 */
public interface HeroEquipRowModel {
	void checkEquip(HeroEquipRow row, PlayerEquipBean equip);

	void onEquip(HeroEquipRow row, PlayerEquipBean equip);
}

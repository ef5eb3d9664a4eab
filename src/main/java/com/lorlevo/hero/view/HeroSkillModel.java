package com.lorlevo.hero.view;

import com.common.valueObject.PlayerSkillBean;

/**
 * Learn action of a skill row.
 */
public interface HeroSkillModel {
	void learnSkill(PlayerSkillBean skill);
}

/*
 * Event wrapping one PlayerSkillBean through a plain getter and setter.
 */
package com.common.events;

import com.common.valueObject.PlayerSkillBean;

public class PlayerSkillUpdate {
	private PlayerSkillBean skill;

	public PlayerSkillBean getSkill() {
		return skill;
	}

	public void setSkill(PlayerSkillBean skill) {
		this.skill = skill;
	}
}

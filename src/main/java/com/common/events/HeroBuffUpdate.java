/*
 * Event carrying a BufferBean tagged with both an int fiefId and an int heroId, plus an int
 * updateType. Only setters are defined.
 */
package com.common.events;

import com.common.valueObject.BufferBean;

public class HeroBuffUpdate {
	private BufferBean buff;
	private int fiefId;
	private int heroId;
	private int updateType;

	public void setBuff(BufferBean buff) {
		this.buff = buff;
	}

	public void setFiefId(int fiefId) {
		this.fiefId = fiefId;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public void setUpdateType(int updateType) {
		this.updateType = updateType;
	}
}

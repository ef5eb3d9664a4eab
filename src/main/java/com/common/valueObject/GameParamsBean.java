/*
 * Holds tunable game parameters: a cure fund level rate and, for each of city, field and fief, a
 * base move time and a per-step move time in seconds. The field and accessor names keep their
 * underscores, so the getters read getMove_base_city_seconds and so on.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by GameParamsBeanReader.
 */
public class GameParamsBean {
	/**
	 * An int rate with no stated scale; it reads 0 when unset.
	 */
	private int cure_fund_level_rate;
	/**
	 * Each destination kind has a step value and a base value. This bean does not combine them; it
	 * only stores them.
	 */
	private int move_step_city_seconds;
	private int move_step_field_seconds;
	private int move_step_fief_seconds;
	private int move_base_city_seconds;
	private int move_base_field_seconds;
	private int move_base_fief_seconds;

	public int getCure_fund_level_rate() {
		return cure_fund_level_rate;
	}

	public void setCure_fund_level_rate(int cure_fund_level_rate) {
		this.cure_fund_level_rate = cure_fund_level_rate;
	}

	public int getMove_step_city_seconds() {
		return move_step_city_seconds;
	}

	public void setMove_step_city_seconds(int move_step_city_seconds) {
		this.move_step_city_seconds = move_step_city_seconds;
	}

	public int getMove_step_field_seconds() {
		return move_step_field_seconds;
	}

	public void setMove_step_field_seconds(int move_step_field_seconds) {
		this.move_step_field_seconds = move_step_field_seconds;
	}

	public int getMove_step_fief_seconds() {
		return move_step_fief_seconds;
	}

	public void setMove_step_fief_seconds(int move_step_fief_seconds) {
		this.move_step_fief_seconds = move_step_fief_seconds;
	}

	public int getMove_base_city_seconds() {
		return move_base_city_seconds;
	}

	public void setMove_base_city_seconds(int move_base_city_seconds) {
		this.move_base_city_seconds = move_base_city_seconds;
	}

	public int getMove_base_field_seconds() {
		return move_base_field_seconds;
	}

	public void setMove_base_field_seconds(int move_base_field_seconds) {
		this.move_base_field_seconds = move_base_field_seconds;
	}

	public int getMove_base_fief_seconds() {
		return move_base_fief_seconds;
	}

	public void setMove_base_fief_seconds(int move_base_fief_seconds) {
		this.move_base_fief_seconds = move_base_fief_seconds;
	}
}

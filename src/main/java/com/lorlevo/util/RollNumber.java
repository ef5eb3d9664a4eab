/*
 * Moves a displayed number toward a target in equal steps over 75 update calls: value is the
 * target and rollNum the number shown.
 */
package com.lorlevo.util;

public class RollNumber {
	private static final int ROLL_FRAME = 75;

	private int value;// 值
	private int rollNum;// 滚动值
	private int rate;// 每帧增量
	private int rollCount = ROLL_FRAME;

	public int getRollNum() {
		return rollNum;
	}

	public int getValue() {
		return value;
	}

	/**
	 * 从当前值开始开始滚动。
	 */
	public void roll(int attVal) {
		rollNum = value;
		this.value = attVal;
		// Integer division: going from 0 to 150 gives a rate of 2, while a change smaller than 75
		// gives 0, so rollNum stays put until the count ends.
		rate = (value - rollNum) / ROLL_FRAME;
		rollCount = 0;
	}

	/**
	 * 设置值，同时设置当前滚动值。
	 */
	public void set(int value) {
		this.value = value;
		rollNum = value;
		rollCount = ROLL_FRAME;
	}

	public void update() {
		if (rollNum != value) {
			if (rollCount < ROLL_FRAME) {
				rollNum += rate;
				rollCount++;
			} else {
				// Snaps to any remainder: going from 0 to 160 reaches 150 after 75 steps, then
				// jumps to 160.
				rollNum = value;
			}
		}
	}

}

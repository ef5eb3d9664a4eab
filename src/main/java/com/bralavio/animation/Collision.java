/*
 * Holds an id and the x, y, width and height of one collision rectangle, set only by the
 * constructor.
 */
package com.bralavio.animation;

/**
 * 动画帧中的碰撞框
 */
public class Collision {
	private int id;
	private int x;
	private int y;
	private int width;
	private int height;

	public Collision(int id, int x, int y, int width, int height) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}

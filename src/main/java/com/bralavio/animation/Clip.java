/*
 * Wraps one clip index of an animation group so a component can size and paint it, passing the
 * index and the shared image table to the group data on every call.
 */
package com.bralavio.animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 动画组中的一个切片
 */
public class Clip {
	private int clipIndex;
	private AnimationGroupData data;
	private Hashtable images;

	public Clip(int clipIndex, AnimationGroupData data, Hashtable images) {
		this.clipIndex = clipIndex;
		this.data = data;
		this.images = images;
	}

	/** Odd transforms turn the clip a quarter, swapping width and height. */
	public int getWidth(int trans) {
		return trans % 2 == 1 ? data.getClipHeight(clipIndex) : data.getClipWidth(clipIndex);
	}

	/**
	 * Mirrors getWidth, so a turned clip swaps its width and height as a pair.
	 */
	public int getHeight(int trans) {
		return trans % 2 == 1 ? data.getClipWidth(clipIndex) : data.getClipHeight(clipIndex);
	}

	public void paintClip(Graphics g, int x, int y, int trans) {
		data.paintClip(g, images, clipIndex, x, y, trans);
	}
}

/*
 * Plays one animation from an AnimationGroupData and paints its current frame through that data
 * object. play advances frameAniIndex by ticks. initFrames and updateData build per-frame
 * collision rectangles, per-frame boxes and the union box of all frames. Geometry getters take a
 * transform code from 0 to 7: codes 1, 3, 5 and 7 swap width and height, 0, 2, 4 and 6 keep them,
 * and any other code returns 0. setAniIndex rebuilds everything and restarts playback.
 */
package com.bralavio.animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class Animation
		implements PaintElement {
	private AnimationGroupData data;
	private Hashtable images;

	private int time;
	private int aniIndex;
	private int frameAniIndex;

	private short[] left;

	private short[] top;

	private short[] width;

	private short[] height;

	private short[] frameIndexs;

	private Collision[][] collisions;

	private short aniLeft;

	private short aniTop;

	private short aniWidth;

	private short aniHeight;

	private String name;

	public Animation(int aniIndex, AnimationGroupData data, Hashtable images) {
		this.aniIndex = aniIndex;
		this.data = data;
		this.images = images;

		frameIndexs = data.getFrameIndexs(aniIndex);
		initFrames();
	}

	/**
	 * Builds the collisions and the per-frame boxes of frameIndexs.
	 */
	private void initFrames() {
		// collisions[i] holds the rectangles of the i-th entry in frameIndexs, built from that
		// frame's collision indexes.
		this.collisions = new Collision[this.frameIndexs.length][];
		for (int i = 0; i < this.frameIndexs.length; i++) {
			short[] cIndexs = data.getCIndexs(this.frameIndexs[i]);

			this.collisions[i] = new Collision[cIndexs.length];
			for (int j = 0; j < this.collisions[i].length; j++) {
				this.collisions[i][j] = new Collision(data.getCId(cIndexs[j]),
						data.getCX(cIndexs[j]), data.getCY(cIndexs[j]),
						data.getCWidth(cIndexs[j]), data.getCHeight(cIndexs[j]));
			}
		}

		// The size arrays must exist, one slot per frame, before updateData reads them.
		this.width = new short[this.frameIndexs.length];
		this.height = new short[this.frameIndexs.length];
		this.top = new short[this.frameIndexs.length];
		this.left = new short[this.frameIndexs.length];
		updateData();
	}

	public int getAniHeight(int transform) {
		switch (transform) {
			default:
				return 0;

			case 4:
			case 6:
			case 0:
			case 2:
				return this.aniHeight;

			case 5:
			case 7:
			case 1:
			case 3:
		}
		return this.aniWidth;
	}

	public int getAniIndex() {
		return this.aniIndex;
	}

	/**
	 * Example with aniLeft -10, aniTop -20, aniWidth 30 and aniHeight 40. Transform 1 gives left
	 * 20-40 = -20, top -10, width 40 and height 30. Transform 2 gives left 10-30 = -20 and top
	 * 20-40 = -20, with the sizes unchanged.
	 */
	public int getAniLeft(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 6:
				return this.aniLeft;

			case 1:
			case 5:
				return -this.aniTop - this.aniHeight;

			case 2:
			case 4:
				return -this.aniLeft - this.aniWidth;

			case 3:
			case 7:
		}
		return this.aniTop;
	}

	public int getAniTop(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 4:
				return this.aniTop;

			case 1:
			case 7:
				return this.aniLeft;

			case 2:
			case 6:
				return -this.aniTop - this.aniHeight;

			case 3:
			case 5:
		}
		return -this.aniLeft - this.aniWidth;
	}

	public int getAniWidth(int transform) {
		switch (transform) {
			default:
				return 0;

			case 4:
			case 6:
			case 0:
			case 2:
				return this.aniWidth;

			case 5:
			case 7:
			case 1:
			case 3:
		}
		return this.aniHeight;
	}

	/**
	 * Indexed by position in the frame list (0 to getSize()-1), not by the frame id stored in
	 * frameIndexs.
	 */
	public Collision[] getCollisions(int frameAniIndex) {
		return this.collisions[frameAniIndex];
	}

	public int getFrameAniIndex() {
		return this.frameAniIndex;
	}

	public int getHeight(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 2:
			case 4:
			case 6:
				return this.height[this.frameAniIndex];

			case 1:
			case 3:
			case 5:
			case 7:
		}
		return this.width[this.frameAniIndex];
	}

	public String[] getImageList() {
		return this.data.getImageList(this.aniIndex);
	}

	public int getLeft(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 6:
				return this.left[this.frameAniIndex];

			case 1:
			case 5:
				return -this.top[this.frameAniIndex]
						- this.height[this.frameAniIndex];
			case 2:
			case 4:
				return -this.left[this.frameAniIndex]
						- this.width[this.frameAniIndex];

			case 3:
			case 7:
		}
		return this.top[this.frameAniIndex];
	}

	public int getSize() {
		return this.frameIndexs.length;
	}

	public int getTime() {
		return this.time;
	}

	public int getTop(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 4:
				return this.top[this.frameAniIndex];

			case 1:
			case 7:
				return this.left[this.frameAniIndex];

			case 2:
			case 6:
				return -this.top[this.frameAniIndex]
						- this.height[this.frameAniIndex];
			case 3:
			case 5:
		}
		return -this.left[this.frameAniIndex] - this.width[this.frameAniIndex];
	}

	public int getWidth(int transform) {
		switch (transform) {
			default:
				return 0;

			case 0:
			case 2:
			case 4:
			case 6:
				return this.width[this.frameAniIndex];

			case 1:
			case 3:
			case 5:
			case 7:
		}
		return this.height[this.frameAniIndex];
	}

	public void paint(Graphics g, int frameAniCenterX, int frameAniCenterY,
					  int transform) {
		this.data.paintFrame(g, this.images,
				this.frameIndexs[this.frameAniIndex], frameAniCenterX,
				frameAniCenterY, transform);
	}

	/**
	 * Same as the paint above, but draws from the given image table instead of the one passed to
	 * the constructor.
	 */
	public void paint(Graphics g, int frameAniCenterX, int frameAniCenterY,
					  int transform, Hashtable imgs) {
		this.data.paintFrame(g, imgs,
				this.frameIndexs[this.frameAniIndex], frameAniCenterX,
				frameAniCenterY, transform);
	}

	/**
	 * Each call adds one tick, and once the current frame's time is reached playback moves to the
	 * next frame with time reset. Example with frame times 2 and 3: call 2 moves to frame 1, and
	 * call 5 returns true. On the last frame it stays put and returns true on every later call,
	 * because time keeps growing.
	 */
	public boolean play() {
		boolean isEnd = false;

		short frameIndex = this.frameIndexs[this.frameAniIndex];

		this.time += 1;
		if (this.time >= this.data.getFrameTime(frameIndex)) {
			if (this.frameAniIndex >= this.frameIndexs.length - 1) {
				isEnd = true;
			} else {
				this.time = 0;
				this.frameAniIndex += 1;
			}
		}
		return isEnd;
	}

	/**
	 * Needed to replay after play has returned true, since play never wraps back to the first
	 * frame.
	 */
	public void reset() {
		this.time = 0;
		this.frameAniIndex = 0;
	}

	public void resetTime() {
		this.time = 0;
	}

	/**
	 * Rebuilds the collisions and boxes for the new animation and restarts from its first frame.
	 */
	public void setAniIndex(int aniIndex) {
		this.aniIndex = aniIndex;
		this.frameIndexs = this.data.getFrameIndexs(aniIndex);
		this.time = 0;
		this.frameAniIndex = 0;
		initFrames();
	}

	/**
	 * The caller must keep the value within 0 to getSize()-1, because the getters, paint and play
	 * index arrays with it.
	 */
	public void setFrameAniIndex(int frameAniIndex) {
		this.frameAniIndex = frameAniIndex;
		this.time = 0;
	}

	/**
	 * Builds the union box. aniLeft is the smallest left, aniTop the smallest top, and aniWidth
	 * the largest right minus aniLeft; aniHeight likewise the largest bottom minus aniTop. For
	 * example, frames (left -10, width 20) and (left 0, width 30) give aniLeft -10, right 30,
	 * aniWidth 40.
	 */
	public void updateData() {
		this.data.getFrameSizeData(this.aniIndex, this.width, this.height,
				this.top, this.left);

		// The start values are the short range extremes. With no frames they stay, leaving aniTop
		// and aniLeft at 32767 and aniHeight and aniWidth at -32768.
		this.aniHeight = -32768;
		int bottom = -32768;
		for (int i = 0; i < this.height.length; i++) {
			bottom = Math.max(bottom, this.top[i] + this.height[i]);
		}
		this.aniTop = 32767;
		for (int i = 0; i < this.top.length; i++) {
			this.aniTop = ((short) Math.min(this.aniTop, this.top[i]));
		}
		this.aniHeight = ((short) Math.max(this.aniHeight, bottom - this.aniTop));
		this.aniWidth = -32768;
		this.aniLeft = 32767;
		int right = -32768;
		for (int i = 0; i < this.width.length; i++) {
			this.aniLeft = ((short) Math.min(this.aniLeft, this.left[i]));
			right = (short) Math.max(right, this.left[i] + this.width[i]);
		}
		this.aniWidth = ((short) Math.max(this.aniWidth, right - this.aniLeft));
	}
}

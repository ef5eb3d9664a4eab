package com.brinefen.component;

import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Plays an animation of the layout centred in its box while visible, playCount times (0 loops
 * for ever), then stays on its last frame.
 */
public class AnimationComponent extends Component {
	private Animation ani;
	private int playCount;
	private int played;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		ani = new Animation(dis.readShort(), agd, componentTable);
		playCount = dis.readShort();
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		ani.paint(g, x + width / 2, y + height / 2, 0);
	}

	protected void updateComponent() {
		if (isVisiable() && !finishPlay() && ani.play()) {
			played++;
			if (!finishPlay()) {
				ani.reset();
			}
		}
	}

	/**
	 * True once the animation has played its count.
	 */
	public boolean finishPlay() {
		return playCount > 0 && played >= playCount;
	}

	public boolean finish() {
		return finishPlay();
	}

	/**
	 * Starts again from the first frame.
	 */
	public void reset() {
		ani.reset();
		played = 0;
	}

	public void playReset() {
		reset();
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}
}

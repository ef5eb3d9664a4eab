/*
 * Paints a frame and a bar inside it whose length is proportional to the model's current value
 * over its maximum. A blank margin is kept at both ends. The bar is vertically centred in the
 * frame, and the frame alone decides the component's size.
 */
package com.brinefen.component;

import com.brinefen.component.model.ProgressBarModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ProgressBarComponent extends Component {
	private static final int LEFT = 0;
	private static final int RIGHT = 1;
	private ProgressBarModel model;
	private Component frame;
	private BarComponent bar;
	private int blank;
	private int direction;

	public ProgressBarComponent() {
	}

	int getBlank() {
		return this.blank;
	}

	public int getHeight() {
		return this.frame.getHeight();
	}

	public int getWidth() {
		return this.frame.getWidth();
	}

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts)
			throws IOException {
		this.frame = ComponentFactory.createComponent(dis, agd,
				componentTable, pixelFonts);
		this.bar = (BarComponent) ComponentFactory.createComponent(
				dis, agd, componentTable, pixelFonts);
		this.blank = dis.readShort();
		this.direction = dis.readByte();
	}

	protected void paintComponent(Graphics g, int x, int y, boolean enable) {
		this.frame.paintComponent(g, x, y, enable);
		long maxValue;
		if (this.model != null) {
			// The maximum is kept at least 1 so the ratio below never divides by zero. With no
			// model, the range is 0 to 100 and the value is 0.
			maxValue = Math.max(this.model.getMaxValue(this), 1L);
		} else {
			maxValue = 100L;
		}

		long currentValue = 0L;
		if (this.model != null) {
			currentValue = Math.min(Math.max(this.model.getCurrentValue(this), 0L),
					maxValue);
		}

		// The clamped ratio scales the inner width; with frame width 120, blank 10 and value 30 of
		// 60, the bar is 50 long.
		int barLength = (int) ((double) currentValue / (double) maxValue * (double) (this.frame
				.getWidth() - 2 * this.blank));
		// Direction 1 grows the bar from the left margin; any other value ends it at the right
		// margin.
		int dir = this.direction == 1 ? x + this.blank : x
				+ this.frame.getWidth() - this.blank - barLength;
		int _y = y
				+ (this.frame.getHeight() - this.bar.getHeight()) / 2;
		this.bar.setWidth(barLength);
		this.bar.paintComponent(g, dir, _y, enable);
	}

	public void setHeight(int h) {
		this.frame.setHeight(h);
	}

	public void setModel(ProgressBarModel model) {
		this.model = model;
	}

	public void setWidth(int w) {
		this.frame.setWidth(w);
	}

	protected void updateComponent() {
	}
}

/*
 * Draws a background track bar with a thumb bar whose length and offset follow a model's visible
 * length, total length and shift. The track direction chooses horizontal or vertical layout, and
 * the track's end caps are excluded from the usable length.
 */
package com.brinefen.component;

import com.brinefen.component.model.ScrollBarModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ScrollBarComponent extends Component {
	private BarComponent bg;
	private BarComponent progress;
	private ScrollBarModel model;

	public ScrollBarComponent() {
	}

	public int getHeight() {
		return this.bg.getHeight();
	}

	public int getWidth() {
		return this.bg.getWidth();
	}

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts)
			throws IOException {
		this.bg = (BarComponent) ComponentFactory.createComponent(
				dis, agd, componentTable, pixelFonts);
		this.progress = (BarComponent) ComponentFactory.createComponent(
				dis, agd, componentTable, pixelFonts);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean enable) {
		this.bg.paintComponent(g, x, y, enable);
		if (this.model != null) {
			// Taking the larger of the two lengths keeps the thumb within the track when
			// everything is visible.
			int sumLength = Math.max(this.model.getDisplayLength(this),
					this.model.getTotalLength(this));
			int _x;
			int _y;
			// Direction 0 is laid out horizontally and any other value vertically; both use the
			// same proportions.
			if (this.bg.getDirection() == 0) {
				// With a usable track of 100, a visible length of 200 and a total of 800, the
				// thumb is 25 long; a shift of 400 places it 50 past the left cap.
				_x = this.bg.getWidth() - this.bg.getHeadWidth() * 2;
				this.progress.setWidth(this.model.getDisplayLength(this) * _x
						/ sumLength);
				_x = this.bg.getHeadWidth() + x + _x * this.model.getShift(this)
						/ sumLength;
				_y = y
						+ (this.bg.getHeight() - this.progress.getHeight()) / 2;
			} else {
				_y = this.bg.getHeight() - this.bg.getHeadHeight() * 2;
				this.progress.setHeight(this.model.getDisplayLength(this) * _y
						/ sumLength);
				_x = x
						+ (this.bg.getWidth() - this.progress.getWidth()) / 2;
				_y = y + this.bg.getHeadHeight() + _y * this.model.getShift(this)
						/ sumLength;
			}

			this.progress.paintComponent(g, _x, _y, enable);
		}

	}

	public void setHeight(int h) {
		this.bg.setHeight(h);
	}

	public void setModel(ScrollBarModel model) {
		this.model = model;
	}

	public void setWidth(int w) {
		this.bg.setWidth(w);
	}

	protected void updateComponent() {
		this.bg.updateComponent();
		this.progress.updateComponent();
	}
}

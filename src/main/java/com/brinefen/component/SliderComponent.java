/*
 * Shows a draggable thumb button over a progress bar, with both following a SliderModel value
 * between zero and its maximum. The bar gets an adapter model that reads the slider's model, so
 * its filled length matches the thumb position. A press must land on the thumb to set pressOn, and
 * only then do drags write new values back to the model.
 */
package com.brinefen.component;

import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.SliderModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SliderComponent extends Component {
	private SliderModel model;
	private boolean pressOn;
	private ProgressBarComponent bar;
	private ButtonComponent slider;

	public SliderComponent() {
	}

	/**
	 * The usable track is the bar width minus its blank margin at each end.
	 */
	private int getContentWidth() {
		return this.bar.getWidth() - this.bar.getBlank() * 2;
	}

	/**
	 * Returns the thumb centre measured from the start of the usable track. It is half the bar
	 * width with no model and 0 when the maximum is 0. With a track of 100, value 30 and maximum
	 * 60, it gives 50.
	 */
	private int getPosition() {
		return this.model == null ? this.bar.getWidth() / 2
				: (this.model.getMaxNum(this) == 0L ? 0 : (int) (this.model.getNum(this)
						* this.getContentWidth() / this.model.getMaxNum(this)));
	}

	public int getHeight() {
		return this.bar.getHeight();
	}

	public int getWidth() {
		return this.bar.getWidth();
	}

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd,
			Hashtable componentTable, PixelFontBuffer pixelFonts)
			throws IOException {
		this.slider = (ButtonComponent) ComponentFactory.createComponent(
				dis, agd, componentTable, pixelFonts);
		this.bar = (ProgressBarComponent) ComponentFactory.createComponent(
				dis, agd, componentTable, pixelFonts);
		// The adapter returns 0 when there is no model, and the progress bar then raises its
		// maximum to 1.
		ProgressBarModel barModel = new ProgressBarModel() {
			public long getMaxValue(ProgressBarComponent component) {
				return model == null ? 0L : model.getMaxNum(SliderComponent.this);
			}

			public long getCurrentValue(ProgressBarComponent component) {
				return model == null ? 0L : model.getNum(SliderComponent.this);
			}
		};
		this.bar.setModel(barModel);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean enable) {
		this.bar.paintComponent(g, x, y, enable);
		int px = this.getPosition();
		// The thumb is centred on the position and vertically centred on the bar, and it shows as
		// enabled only while pressed.
		this.slider.paintComponent(g, px + (x + this.bar.getBlank())
				- this.slider.getWidth() / 2, y
				+ (this.bar.getHeight() - this.slider.getHeight()) / 2,
				this.pressOn && enable);
	}

	public void pointerDragged(int pressX, int pressY, int pointX, int pointY) {
		if (this.pressOn && this.model != null) {
			// The pointer x is measured from the track start and clamped to the track; with a
			// track of 100 and maximum 60, a pointer 75 in sets the value to 45.
			int i = Math.max(
					Math.min(pointX - (this.getX() + this.bar.getBlank()),
							this.getContentWidth()), 0);
			this.model.setNum((int) ((long) i * this.model.getMaxNum(this)
					/ (long) this.getContentWidth()), this);
		}
	}

	public void pointerPressed(int pressX, int pressY, int pointX,
			int pointY) {
		int x = this.getX() + this.bar.getBlank() + this.getPosition()
				- this.slider.getWidth() / 2;
		int y = this.getY()
				+ (this.bar.getHeight() - this.slider.getHeight()) / 2;
		// Horizontally the press must be within half the thumb width of its centre, while
		// vertically the tolerance is the full thumb height.
		if (Math.abs(x + this.slider.getWidth() / 2 - (pointX - pressX)) < this.slider
				.getWidth() / 2
				&& Math.abs(y + this.slider.getHeight() / 2 - (pointY - pressY)) < this.slider
						.getHeight()) {
			this.pressOn = true;
		} else {
			this.pressOn = false;
		}
	}

	public void setHeight(int h) {
		this.bar.setHeight(h);
	}

	public void setModel(SliderModel model) {
		this.model = model;
	}

	public void setWidth(int w) {
		this.bar.setWidth(w);
	}

	/**
	 * The child bars are not updated here.
	 */
	protected void updateComponent() {
	}
}

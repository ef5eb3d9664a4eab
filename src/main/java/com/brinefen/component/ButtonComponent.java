/*
 * Reads a button's size, three optional clips and its layout text, then its font through
 * FontComponent. It paints the background, then the centred text, then the model's overlay, in
 * that order. The model is set after loading and may be absent; when present it can replace the
 * text and draw over the button.
 */
package com.brinefen.component;

import com.brinefen.component.model.ButtonModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A button: its normal, pressed (focused) or disabled clip tiled over its box, its text centred
 * (the model's, or the layout's when the model gives null), then the model's own painting.
 */
public class ButtonComponent extends FontComponent {
	private Clip clip;
	private Clip pressedClip;
	private Clip disabledClip;
	private String text;
	private ButtonModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		clip = ComponentFactory.createClip(dis, agd, componentTable);
		pressedClip = ComponentFactory.createClip(dis, agd, componentTable);
		disabledClip = ComponentFactory.createClip(dis, agd, componentTable);
		text = dis.readUTF();
		// The font record comes last in the payload, so the superclass read must follow the text.
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		Clip c = clip;
		// Disabled wins over focused: a disabled, focused button shows the disabled clip, and
		// either state falls back to the normal clip when its own clip is missing.
		if (!isEnable() && disabledClip != null) {
			c = disabledClip;
		} else if (focused && pressedClip != null) {
			c = pressedClip;
		}
		fill(g, c, x, y, width, height);
		String s = model == null ? null : model.getButtonText(this);
		if (s == null) {
			s = text;
		}
		// Empty text draws nothing, so a button can be clip only.
		if (s.length() > 0) {
			paintString(g, s, x + width / 2, y + (height - getFontHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
		}
		if (model != null) {
			model.paintOnComponent(this, focused, g, x, y, width, height);
		}
	}

	public void setModel(ButtonModel model) {
		this.model = model;
	}

	protected void updateComponent() {
	}
}

package com.brinefen.component;

import com.brinefen.component.model.TextModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * One line of text, aligned left, centre or right and centred vertically in its box: the model's
 * text, or the layout's when there is no model or it gives null.
 */
public class TextComponent extends FontComponent {
	private int align;
	private String text;
	private TextModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		align = dis.readByte();
		text = dis.readUTF();
		super.loadComponetData(dis, agd, componentTable, pixelFonts);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		String s = model == null ? null : model.getText(this);
		if (s == null) {
			s = text;
		}
		int ty = y + (height - getFontHeight()) / 2;
		if (align == 1) {
			paintString(g, s, x + width / 2, ty, Graphics.HCENTER | Graphics.TOP);
		} else if (align == 2) {
			paintString(g, s, x + width, ty, Graphics.RIGHT | Graphics.TOP);
		} else {
			paintString(g, s, x, ty, Graphics.LEFT | Graphics.TOP);
		}
	}

	public void setModel(TextModel model) {
		this.model = model;
	}

	protected void updateComponent() {
	}
}

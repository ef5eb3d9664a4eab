/*
 * Reads a box size and one optional clip. On paint it centres the clip in the box, then lets an
 * optional model draw over it.
 */
package com.brinefen.component;

import com.brinefen.component.model.ComponentModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * One clip centred in its box, then the model's painting (icons are drawn this way).
 */
public class ClipComponent extends Component {
	private Clip clip;
	private ComponentModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		clip = ComponentFactory.createClip(dis, agd, componentTable);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		if (clip != null) {
			// Centring uses the untransformed size: a clip 20 wide in a box 50 wide starts 15 in,
			// and a clip larger than the box gets a negative offset and spills past it.
			clip.paintClip(g, x + (width - clip.getWidth(0)) / 2, y + (height - clip.getHeight(0)) / 2, 0);
		}
		if (model != null) {
			model.paintOnComponent(this, focused, g, x, y, width, height);
		}
	}

	public void setModel(ComponentModel model) {
		this.model = model;
	}

	protected void updateComponent() {
	}
}

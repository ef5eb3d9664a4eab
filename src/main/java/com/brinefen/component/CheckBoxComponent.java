/*
 * Reads a box size and two clips. On each paint it asks the model whether this box is selected to
 * choose which clip to tile; without a model it shows the unticked clip.
 */
package com.brinefen.component;

import com.brinefen.component.model.CheckBoxModel;
import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A box showing its ticked or unticked clip as the model says; the view keeps the state.
 */
public class CheckBoxComponent extends Component {
	private Clip clip;
	private Clip selectedClip;
	private CheckBoxModel model;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		clip = ComponentFactory.createClip(dis, agd, componentTable);
		selectedClip = ComponentFactory.createClip(dis, agd, componentTable);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		// A ticked box with no selected clip draws nothing, because fill ignores a null clip
		// instead of falling back to the normal one.
		fill(g, model != null && model.isSelect(this) ? selectedClip : clip, x, y, width, height);
	}

	public void setModel(CheckBoxModel model) {
		this.model = model;
	}

	protected void updateComponent() {
	}
}

/*
 * Builds the component tree from a stream. createComponent picks the class from the type byte,
 * fills the common header fields, then lets the instance read its own payload; for panels that
 * payload calls back here for each child. createClip is the shared reader for the clip fields
 * inside payloads.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * Reads one component record: byte type, UTF label, short x, short y, then the type's payload
 * (tools/build_ui.py describes the format).
 */
public class ComponentFactory {
	public static Component createComponent(DataInputStream dis, AnimationGroupData agd, Hashtable images,
			PixelFontBuffer pixelFonts) throws IOException {
		Component c;
		int type = dis.readByte();
		switch (type) {
		case 0:
			c = new PanelComponent();
			break;
		case 1:
			c = new ButtonComponent();
			break;
		case 2:
			c = new CheckBoxComponent();
			break;
		case 3:
			c = new TextComponent();
			break;
		case 4:
			c = new ClipComponent();
			break;
		case 5:
			c = new AnimationComponent();
			break;
		case 6:
			c = new BarComponent();
			break;
		case 7:
			c = new ClipDialogComponent();
			break;
		case 8:
			c = new ColorDialogComponent();
			break;
		case 9:
			c = new GridComponent();
			break;
		case 10:
			c = new TabComponent();
			break;
		case 11:
			c = new PageComponent();
			break;
		case 12:
			c = new ListComponent();
			break;
		case 13:
			c = new TextFieldComponent();
			break;
		case 14:
			c = new NumberComponent();
			break;
		case 15:
			c = new ProgressBarComponent();
			break;
		case 16:
			c = new ScrollBarComponent();
			break;
		case 17:
			c = new SliderComponent();
			break;
		default:
			// An unknown type ends the whole load, since the record carries no payload length that
			// would let it be skipped.
			throw new IOException("unknown component type " + type);
		}
		c.setLabel(dis.readUTF());
		c.setX(dis.readShort());
		c.setY(dis.readShort());
		// The payload is read only after the label and position, matching the record order.
		c.loadComponetData(dis, agd, images, pixelFonts);
		return c;
	}

	/**
	 * Reads a short clip index; -1 gives null.
	 */
	static Clip createClip(DataInputStream dis, AnimationGroupData agd, Hashtable images) throws IOException {
		int index = dis.readShort();
		// Any negative index, not only -1, yields null.
		return index < 0 ? null : new Clip(index, agd, images);
	}
}

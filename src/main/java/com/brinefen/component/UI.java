package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * A layout loaded from a classpath resource: the clips and animations it draws with, then its
 * component tree.
 */
public class UI {
	private AnimationGroupData data;
	private Component root;

	public UI(String path, Hashtable images, PixelFontBuffer fonts) throws IOException {
		InputStream in = UI.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no layout " + path);
		}
		DataInputStream dis = new DataInputStream(in);
		try {
			data = new AnimationGroupData(dis);
			root = ComponentFactory.createComponent(dis, data, images, fonts);
		} finally {
			dis.close();
		}
	}

	/**
	 * Searches the whole tree; null when no component has the label.
	 */
	public Component getComponent(String label) {
		return root.find(label);
	}

	public Component getRoot() {
		return root;
	}

	/**
	 * The image names the layout's clips use, to be loaded into the images table.
	 */
	public String[] getImageList() {
		return data.getImageList();
	}
}

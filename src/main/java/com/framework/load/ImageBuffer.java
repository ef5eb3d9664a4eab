/*
 * An ObjectBuffer whose createObject hook builds each entry as an Image. maxCount goes to the base
 * class, and the given Load is kept.
 */
package com.framework.load;

import java.io.IOException;

import javax.microedition.lcdui.Image;

class ImageBuffer extends ObjectBuffer {
	final Load load;

	ImageBuffer(Load load, int maxCount) {
		super(maxCount);
		this.load = load;
	}

	// 按资源路径加载图片，失败时返回null
	@Override
	protected Object createObject(String name) {
		Image image = null;
		try {
			image = Image.createImage((name));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

}

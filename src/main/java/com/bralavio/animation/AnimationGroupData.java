package com.bralavio.animation;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 动画帧，解析动画数据
 */
public class AnimationGroupData {
	/**
	 * Image name table, read first; clips refer to it by position through imageIndexs.
	 */
	private String[] imageNames;
	/**
	 * Clip table: entry i is the rectangle clipX/clipY/clipWidth/clipHeight inside image
	 * imageNames[imageIndexs[i]], and the five arrays always share one length.
	 */
	private short[] imageIndexs;
	private short[] clipX;
	private short[] clipY;
	private short[] clipWidth;
	private short[] clipHeight;
	/**
	 * Layer table: layer i draws clip clipIndexs[i] at offset layerX/layerY with transform
	 * layerTrans, in the same 0..7 codes that paintClip maps.
	 */
	private short[] clipIndexs;
	private short[] layerX;
	private short[] layerY;
	private short[] layerTrans;
	/**
	 * Parallel arrays of one length, read as a block and exposed only through the package-private
	 * getters.
	 */
	private short[] cId;
	private short[] cX;
	private short[] cY;
	private short[] cWidth;
	private short[] cHeight;
	/**
	 * Frame table: frame i draws the layers listed in layerIndexs[i], carries the entries
	 * cIndexs[i] and lasts frameTime[i].
	 */
	private short[][] layerIndexs;
	private short[][] cIndexs;
	private short[] frameTime;
	/**
	 * Animation i, named animationName[i], is the frame sequence frameIndexs[i].
	 */
	private String[] animationName;
	private short[][] frameIndexs;
	/**
	 * Distinct image names each animation needs, filled once at the end of the constructor so
	 * callers can load only those images.
	 */
	private String[][] imageNameList;

	/**
	 * Reads the sections in a fixed order: images, clips, layers, c entries, frames, animations.
	 * Each section is a short count followed by its records, so the stream must sit at the start
	 * of that data. A negative count makes array creation throw.
	 */
	public AnimationGroupData(DataInputStream in) throws IOException {
		imageNames = new String[in.readShort()];
		for (int i = 0; i < imageNames.length; i++) {
			imageNames[i] = in.readUTF();
		}

		imageIndexs = new short[in.readShort()];
		clipX = new short[imageIndexs.length];
		clipY = new short[imageIndexs.length];
		clipWidth = new short[imageIndexs.length];
		clipHeight = new short[imageIndexs.length];
		for (int i = 0; i < imageIndexs.length; i++) {
			imageIndexs[i] = in.readShort();
			clipX[i] = in.readShort();
			clipY[i] = in.readShort();
			clipWidth[i] = in.readShort();
			clipHeight[i] = in.readShort();
		}

		clipIndexs = new short[in.readShort()];
		layerX = new short[clipIndexs.length];
		layerY = new short[clipIndexs.length];
		layerTrans = new short[clipIndexs.length];
		for (int i = 0; i < clipIndexs.length; i++) {
			clipIndexs[i] = in.readShort();
			layerX[i] = in.readShort();
			layerY[i] = in.readShort();
			layerTrans[i] = in.readShort();
		}

		cId = new short[in.readShort()];
		cX = new short[cId.length];
		cY = new short[cId.length];
		cWidth = new short[cId.length];
		cHeight = new short[cId.length];
		for (int i = 0; i < cId.length; i++) {
			cId[i] = in.readShort();
			cX[i] = in.readShort();
			cY[i] = in.readShort();
			cWidth[i] = in.readShort();
			cHeight[i] = in.readShort();
		}

		layerIndexs = new short[in.readShort()][];
		cIndexs = new short[layerIndexs.length][];
		frameTime = new short[layerIndexs.length];
		for (int i = 0; i < layerIndexs.length; i++) {
			layerIndexs[i] = new short[in.readShort()];
			for (int j = 0; j < layerIndexs[i].length; j++) {
				layerIndexs[i][j] = in.readShort();
			}
			cIndexs[i] = new short[in.readShort()];
			for (int j = 0; j < cIndexs[i].length; j++) {
				cIndexs[i][j] = in.readShort();
			}
			frameTime[i] = in.readShort();
		}

		animationName = new String[in.readShort()];
		frameIndexs = new short[animationName.length][];
		for (int i = 0; i < animationName.length; i++) {
			animationName[i] = in.readUTF();
			frameIndexs[i] = new short[in.readShort()];
			for (int j = 0; j < frameIndexs[i].length; j++) {
				frameIndexs[i][j] = in.readShort();
			}
		}

		// 获取每个动画所使用的图片名列表
		imageNameList = new String[animationName.length][];
		// One Vector is reused for every animation and emptied after each copy, so one animation's
		// names never leak into the next list.
		Vector v = new Vector();
		for (int i = 0; i < frameIndexs.length; i++) {
			for (int j = 0; j < frameIndexs[i].length; j++) {
				short group = frameIndexs[i][j];
				for (int k = 0; k < layerIndexs[group].length; k++) {
					// Follows frame to layer to clip to image index to name; any out-of-range
					// index in the data throws here during construction.
					String name = imageNames[imageIndexs[clipIndexs[layerIndexs[group][k]]]];
					// The contains check keeps each name once, in order of first use.
					if (!v.contains(name)) {
						v.addElement(name);
					}
				}
			}
			imageNameList[i] = new String[v.size()];
			v.copyInto(imageNameList[i]);
			v.removeAllElements();
		}
	}

	/**
	 * Odd transform codes turn the clip a quarter turn, so width and height swap; a 10x20 clip
	 * with trans 1 reports height 10.
	 */
	private int getLayerHeight(int layer) {
		short clip = clipIndexs[layer];
		int height;
		switch (layerTrans[layer]) {
		case 1:
		case 3:
		case 5:
		case 7:
			height = clipWidth[clip];
			break;
		default:
			height = clipHeight[clip];
			break;
		}
		return height;
	}

	private int getLayerWidth(int layer) {
		short clip = clipIndexs[layer];
		int width;
		switch (layerTrans[layer]) {
		case 1:
		case 3:
		case 5:
		case 7:
			width = clipHeight[clip];
			break;
		default:
			width = clipWidth[clip];
			break;
		}
		return width;
	}

	/**
	 * Moves a layer's offset to match the facing direction. Directions 2 and 4 mirror
	 * horizontally, so layerX 5 with width 10 becomes -15 and the layer's right edge lands at -5.
	 * A direction outside 0..7 gives 0.
	 */
	private int getLayerX(int direction, int layer) {
		int x;
		switch (direction) {
		case 0:
		case 6:
			x = layerX[layer];
			break;
		case 1:
		case 5:
			x = -layerY[layer] - getLayerHeight(layer);
			break;
		case 2:
		case 4:
			x = -layerX[layer] - getLayerWidth(layer);
			break;
		case 3:
		case 7:
			x = layerY[layer];
			break;
		default:
			x = 0;
			break;
		}
		return x;
	}

	/**
	 * Same mapping for the vertical offset; a direction outside 0..7 leaves y at 0.
	 */
	private int getLayerY(int direction, int layer) {
		int y = 0;
		switch (direction) {
		case 0:
		case 4:
			y = layerY[layer];
			break;
		case 1:
		case 7:
			y = layerX[layer];
			break;
		case 2:
		case 6:
			y = -layerY[layer] - getLayerHeight(layer);
			break;
		case 3:
		case 5:
			y = -layerX[layer] - getLayerWidth(layer);
			break;
		}
		return y;
	}

	/**
	 * 将方向与图层自身的变换组合成最终的变换值，方向无效时返回-1
	 */
	private int getTrans(int direction, int trans) {
		// Directions 0..3 add quarter turns and keep the mirror bit, so direction 1 with trans 2
		// gives 3. Directions 4..7 first reflect the layer's code: direction 5 with trans 0 gives
		// r 8, d 1, so 9 % 4 + 4 = 5. Direction 6 with trans 4 gives r 4, so 6 % 4 = 2.
		int t = -1;

		switch (direction) {
		case 0:
		case 1:
		case 2:
		case 3:
			if (trans < 4) {
				t = (trans + direction) % 4;
			} else {
				t = (trans + direction) % 4 + 4;
			}
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			int r = (8 - trans);
			int d = direction - 4;
			if (r <= 4) {
				t = (r + d) % 4;
			} else {
				t = (r + d) % 4 + 4;
			}
			break;
		}
		return t;
	}

	/**
	 * 获取动画的名字对应的序号
	 * @param name 动画的名字(如:idle)
	 * @return 未找到则返回-1
	 */
	public int getAnimationIndex(String name) {
		// Linear search, where the first match wins if names repeat; a null name never matches, so
		// it returns -1.
		for (int i = 0; i < animationName.length; i++) {
			if (animationName[i].equals(name)) {
				return i;
			}
		}
		// The -1 result is accepted by getImageList(int), which turns it into null.
		System.out.println("找不到动画" + name);
		return -1;
	}

	/**
	 * These getters return stored values directly; getCIndexs and getFrameIndexs hand out the
	 * internal arrays, so writing into them changes this object.
	 */
	int getCHeight(int index) {
		return cHeight[index];
	}

	int getCId(int index) {
		return cId[index];
	}

	short[] getCIndexs(int index) {
		return cIndexs[index];
	}

	int getCWidth(int index) {
		return cWidth[index];
	}

	int getCX(int index) {
		return cX[index];
	}

	int getCY(int index) {
		return cY[index];
	}

	int getClipHeight(int index) {
		return clipHeight[index];
	}

	int getClipWidth(int index) {
		return clipWidth[index];
	}

	short[] getFrameIndexs(int index) {
		return frameIndexs[index];
	}

	/**
	 * 获取animation组合成不同帧时的帧宽度和高度及帧左上角偏移
	 */
	void getFrameSizeData(int animation, short[] frameWidth, short[] frameHeight, short[] frameOffsetY, short[] frameOffsetX) {
		// The caller supplies four arrays at least as long as the animation's frame list. Each
		// entry gets the bounding box of that frame's layers, using the unmapped layerX/layerY.
		// Layers at (0,0) 10x10 and (5,-4) 10x6 give width 15, height 14 and offset (0,-4).
		for (int i = 0; i < frameIndexs[animation].length; i++) {
			int f_minx;
			int f_miny;
			int f_maxx;
			int f_maxy;
			short group = frameIndexs[animation][i];
			boolean firstlayer = true;
			f_maxx = Integer.MIN_VALUE;
			f_maxy = Integer.MIN_VALUE;
			f_miny = Integer.MAX_VALUE;
			f_minx = Integer.MAX_VALUE;
			for (int j = 0; j < layerIndexs[group].length; j++) {
				short l = layerIndexs[group][j];
				if (f_minx > layerX[l]) {
					f_minx = layerX[l];
				}
				if (f_maxx < layerX[l] + getLayerWidth(l)) {
					f_maxx = layerX[l] + getLayerWidth(l);
				}
				if (f_miny > layerY[l]) {
					f_miny = layerY[l];
				}
				if (f_maxy < layerY[l] + getLayerHeight(l)) {
					f_maxy = layerY[l] + getLayerHeight(l);
				}
				firstlayer = false;
			}
			// A frame with no layers gets zeros; otherwise MIN_VALUE minus MAX_VALUE would
			// overflow.
			if (firstlayer) {
				frameWidth[i] = 0;
				frameHeight[i] = 0;
				frameOffsetY[i] = 0;
				frameOffsetX[i] = 0;
			} else {
				// The casts truncate, so boxes wider than the short range wrap.
				frameWidth[i] = (short) (f_maxx - f_minx);
				frameHeight[i] = (short) (f_maxy - f_miny);
				frameOffsetY[i] = (short) (f_miny);
				frameOffsetX[i] = (short) (f_minx);
			}
		}
	}

	short getFrameTime(int index) {
		return frameTime[index];
	}

	/**
	 * 获取所有动画所使用到的图片列表
	 */
	public String[] getImageList() {
		// Returns the internal array itself.
		return imageNames;
	}

	/**
	 * 获取某个动画所使用的图片列表(请尽可能使用此方法)
	 */
	public String[] getImageList(int animation) {
		// Only -1 maps to null; any other out-of-range index throws.
		if (animation != -1) {
			return imageNameList[animation];
		} else {
			return null;
		}
	}

	/**
	 * 获取某个动画所使用的图片列表
	 */
	public String[] getImageList(String name) {
		return getImageList(getAnimationIndex(name));
	}

	public void paintClip(Graphics g, Hashtable images, int clip, int x, int y, int trans) {
		// A null table or a missing image skips the clip without drawing anything.
		short img = imageIndexs[clip];
		String name = imageNames[img];
		if (images != null && images.containsKey(name)) {
			try {
				paintClip(g, (Image) images.get(name), clipX[clip], clipY[clip], clipWidth[clip], clipHeight[clip], x, y, trans);
			} catch (Exception e) {
				System.out.println("Error to paint clip in image " + name);
				e.printStackTrace();
			}
		}
	}

	void paintClip(Graphics g, Image image, int clipX, int clipY, int clipWidth, int clipHeight, int x, int y, int trans) {
		// For odd codes the scope takes the clip's rotated size, so the clip window matches what
		// is actually drawn.
		if (trans != 1 && trans != 3 && trans != 5 && trans != 7) {
			paintClip(g, image, clipX, clipY, clipWidth, clipHeight, trans, x, y, x, y, clipWidth, clipHeight);
		} else {
			paintClip(g, image, clipX, clipY, clipWidth, clipHeight, trans, x, y, x, y, clipHeight, clipWidth);
		}
	}

	/**
	 * Maps the internal codes to MIDP drawRegion transforms: 0..3 are rotations by 0, 90, 180 and
	 * 270 degrees, and 4..7 are the mirror followed by those rotations. Codes outside 1..7 leave
	 * cTrans at 0.
	 */
	void paintClip(Graphics g, Image image, int clipX, int clipY, int clipWidth, int clipHeight, int trans, int x, int y, int scopeX, int scopeY, int scopeWidth, int scopeHeight) {
		int cTrans = 0;
		int cWidth = clipWidth, cHeight = clipHeight;
		switch (trans) {
		case 1:
			cTrans = 5;
			cWidth = clipHeight;
			cHeight = clipWidth;
			break;
		case 2:
			cTrans = 3;
			cWidth = clipWidth;
			cHeight = clipHeight;
			break;
		case 3:
			cTrans = 6;
			cWidth = clipHeight;
			cHeight = clipWidth;
			break;
		case 4:
			cTrans = 2;
			cWidth = clipWidth;
			cHeight = clipHeight;
			break;
		case 5:
			cTrans = 7;
			cWidth = clipHeight;
			cHeight = clipWidth;
			break;
		case 6:
			cTrans = 1;
			cWidth = clipWidth;
			cHeight = clipHeight;
			break;
		case 7:
			cTrans = 4;
			cWidth = clipHeight;
			cHeight = clipWidth;
			break;
		}

		// 剪裁 
		int thisX = 0;
		if (x < scopeX) {
			thisX = scopeX;
			cWidth -= scopeX - x;
		} else {
			thisX = x;
		}
		int thisY = 0;
		if (y < scopeY) {
			thisY = scopeY;
			cHeight -= scopeY - y;
		} else {
			thisY = y;
		}
		if (thisX + cWidth > scopeX + scopeWidth) {
			cWidth -= thisX + cWidth - (scopeX + scopeWidth);
		}
		if (thisY + cHeight > scopeY + scopeHeight) {
			cHeight -= thisY + cHeight - (scopeY + scopeHeight);
		}

		// 缓存截取窗口信息
		int oldClipX = g.getClipX();
		int oldClipY = g.getClipY();
		int oldClipWidth = g.getClipWidth();
		int oldClipHeight = g.getClipHeight();

		// 绘制
		g.clipRect(thisX, thisY, cWidth, cHeight);
		// An empty intersection skips drawing entirely.
		if (g.getClipWidth() > 0 && g.getClipHeight() > 0) {
			if (trans == 0) {
				// Draws the whole image shifted so the clip's corner lands at x,y; the clip window
				// hides everything else.
				g.drawImage(image, x - clipX, y - clipY, Graphics.LEFT | Graphics.TOP);
			} else {
				g.drawRegion(image, clipX, clipY, clipWidth, clipHeight, cTrans, x, y, Graphics.LEFT | Graphics.TOP);
			}
		}

		// 恢复缓存窗口信息
		g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
	}

	void paintFrame(Graphics g, Hashtable clips, int animation, int x, int y, int trans) {
		// The animation argument is used as a frame index into layerIndexs. Each layer is placed
		// by the direction mapping and drawn in list order, so later layers paint over earlier
		// ones.
		for (int i = 0; i < layerIndexs[animation].length; i++) {
			short layer = layerIndexs[animation][i];
			int tx, ty, t;
			tx = x + getLayerX(trans, layer);
			ty = y + getLayerY(trans, layer);
			t = getTrans(trans, layerTrans[layer]);
			paintClip(g, clips, clipIndexs[layer], tx, ty, t);
		}
	}
}

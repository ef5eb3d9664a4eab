/*
 * Checks the bridge's Graphics by drawing onto small mutable images and reading single pixels
 * back. As the assertions on untouched pixels show, those images start white. One test covers
 * anchors, translate, clip intersection and rectangle outlines; the other covers drawRegion's
 * rotate and mirror transforms placed by anchor.
 */
package com.belteria.android.lcdui;

import static org.junit.Assert.assertEquals;

import com.app.lszb.MidpTestRunner;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The bridge's Graphics against MIDP's anchor, clip and transform rules, read back by getRGB. */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicsTest {

	/**
	 * These are opaque ARGB colours, and a colour given to setColor as plain RGB is expected back
	 * with full alpha.
	 */
	private static final int W = 0xFFFFFFFF, R = 0xFFFF0000, G = 0xFF00FF00, B = 0xFF0000FF;

	/**
	 * Reads one pixel as a 1×1 region with scanlength 1 into a one-element array.
	 */
	private static int pixel(Image img, int x, int y) {
		int[] p = new int[1];
		img.getRGB(p, 0, 1, x, y, 1, 1);
		return p[0];
	}

	@Test
	public void anchorsAndClip() {
		Image img = Image.createImage(20, 20);
		Graphics g = img.getGraphics();
		Image red = Image.createRGBImage(new int[] { R, R, R, R }, 2, 2, false);
		// With BOTTOM|RIGHT at (10,10), the 2×2 image covers x and y 8 to 9, so (9,9) and (8,8)
		// are red while (10,10) and (7,7) stay white.
		g.drawImage(red, 10, 10, Graphics.BOTTOM | Graphics.RIGHT);
		// Centred on (15,5), the image's top-left is (14,4), so it covers 14 to 15 by 4 to 5 and
		// leaves (16,6) white.
		g.drawImage(red, 15, 5, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(red, 0, 0, 0);
		assertEquals(R, pixel(img, 9, 9));
		assertEquals(R, pixel(img, 8, 8));
		assertEquals(W, pixel(img, 10, 10));
		assertEquals(W, pixel(img, 7, 7));
		assertEquals(R, pixel(img, 14, 4));
		assertEquals(W, pixel(img, 16, 6));
		assertEquals(R, pixel(img, 1, 1));

		// After translate(1,0) the clip is 0 to 5 in x, and clipRect cuts it to 2 to 5, width 4,
		// reported in translated coordinates. In device pixels that is x 3 to 6 and y 10 to 19, so
		// the oversized fillRect turns only that band blue.
		g.translate(1, 0);
		g.setClip(0, 10, 6, 10);
		g.clipRect(2, 0, 10, 20);
		assertEquals(2, g.getClipX());
		assertEquals(10, g.getClipY());
		assertEquals(4, g.getClipWidth());
		g.setColor(0x0000FF);
		g.fillRect(-5, -5, 40, 40);
		assertEquals(W, pixel(img, 2, 15));
		assertEquals(B, pixel(img, 3, 15));
		assertEquals(B, pixel(img, 6, 15));
		assertEquals(W, pixel(img, 7, 15));
		assertEquals(W, pixel(img, 5, 9));

		g.setClip(0, 0, 20, 20);
		g.setColor(0x00FF00);
		// An outline covers width+1 by height+1 pixels: translated x 10 to 12 is device x 11 to
		// 13, and y is 12 to 14. Corner (13,14) is green and the inside pixel (12,13) stays white.
		g.drawRect(10, 12, 2, 2);
		assertEquals(G, pixel(img, 13, 14));
		assertEquals(W, pixel(img, 12, 13));
	}

	@Test
	public void regionTransforms() {
		Image src = Image.createRGBImage(new int[] { R, G }, 2, 1, false);
		Image img = Image.createImage(4, 4);
		Graphics g = img.getGraphics();
		// The source is red then green in a row; ROT90 stands it as 1×2 with red on top at (0,0).
		g.drawRegion(src, 0, 0, 2, 1, Sprite.TRANS_ROT90, 0, 0, Graphics.TOP | Graphics.LEFT);
		// MIRROR puts green left of red, and BOTTOM|RIGHT at (4,4) places the 2×1 result at x 2 to
		// 3, y 3.
		g.drawRegion(src, 0, 0, 2, 1, Sprite.TRANS_MIRROR, 4, 4, Graphics.BOTTOM | Graphics.RIGHT);
		assertEquals(R, pixel(img, 0, 0));
		assertEquals(G, pixel(img, 0, 1));
		assertEquals(W, pixel(img, 1, 0));
		assertEquals(G, pixel(img, 2, 3));
		assertEquals(R, pixel(img, 3, 3));
	}
}

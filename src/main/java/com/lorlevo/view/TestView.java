/*
 * Loads one base PNG and recolours it into twelve flag images, one per palette file, then paints
 * them side by side on a white screen with a timing value on top. All decoding happens once in
 * init; paint only draws the cached images. pointerPressed moves a counter up or down in steps of
 * ten.
 */
package com.lorlevo.view;

import com.framework.midlet.FrameworkCanvas;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.util.png.ColorTableChanger;
import com.util.png.PngUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TestView extends View {

	private int width;
	private int height;
	private int[] nums = new int[] { 1, 120, 120 };
	private String[] names = new String[] { "test1.png",
			"troop_archers_move_2.png", "troop_onagers_move_1.png" };
	private int num;
	private Image[] images = new Image[3];
	private Image[] flagImgs = new Image[12];
	private String flagFileName = "flag1.png";
	private Random ran = new Random();

	@Override
	protected void init(int width, int height) {
		this.width = width;
		this.height = height;
		InputStream is = getClass().getResourceAsStream(
				GameMIDlet.getPngPath() + flagFileName);
		try {

			byte[] buffer;
			// The inner finally closes each stream even when reading it throws; the outer catch
			// then only logs the IOException.
			try {
				buffer = readAll(is);
			} finally {
				is.close();
			}
			System.out.println(new String(buffer));
			// Each pass reads palette file "flag" + i + ".act" for i = 0 to 11. It applies that
			// palette to the same untouched base bytes, so no image depends on another.
			for (int i = 0; i < flagImgs.length; i++) {
				is = getClass().getResourceAsStream(
						GameMIDlet.getActPath() + "flag" + i + ".act");
				byte[] actBuffer;
				try {
					actBuffer = readAll(is);
				} finally {
					is.close();
				}
				ColorTableChanger changer = new ColorTableChanger(actBuffer);
				byte[] imgBuffer = PngUtil.getInstance().change(buffer, changer);
				Image img = Image.createImage(imgBuffer, 0, imgBuffer.length);
				flagImgs[i] = img;
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stream in 1024-byte chunks until read returns -1 and returns every byte in order.
	 * An empty stream gives a zero-length array.
	 */
	private byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] chunk = new byte[1024];
		int n;
		while ((n = in.read(chunk)) != -1) {
			out.write(chunk, 0, n);
		}
		return out.toByteArray();
	}

	@Override
	protected void paint(Graphics g) {
		// Filling the whole area in white first clears what the last frame drew.
		g.setColor(0x00ffffff);
		g.fillRect(0, 0, width, height);

		for (int i = 0; i < flagImgs.length; i++) {
			// Anchor 20 is Graphics.TOP | Graphics.LEFT. x is the image width times its index, so
			// 16-pixel flags sit at 0, 16, 32 and so on.
			g.drawImage(flagImgs[i], flagImgs[i].getWidth() * i, 0, 20);
		}
		g.setColor(0x00);
		g.drawString(FrameworkCanvas.useTime + "", 0, 0, 20);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		// A tap on the left half lowers num by 10 but never below zero (7 becomes 0, 25 becomes
		// 15). A tap on the right half raises it by 10.
		if (x < width / 2) {
			if (num >= 10) {
				num -= 10;
			} else {
				num = 0;
			}

		} else {
			num += 10;
		}
	}

	@Override
	protected void release() {

	}

	@Override
	protected void update() {

	}

}

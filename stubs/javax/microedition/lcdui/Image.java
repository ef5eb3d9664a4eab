// Stand-in for MIDP 2.0 javax.microedition.lcdui.Image on Android (part of the MIDP-on-Android
// bridge, written for this project): a Bitmap. Image(Bitmap) and getBitmap are bridge-only.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	private Bitmap bitmap;
	private boolean mutable;

	public Image(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.mutable = bitmap.isMutable();
	}

	/** A mutable image, white as MIDP defines. */
	public static Image createImage(int width, int height) {
		if (width <= 0 || height <= 0) {
			throw new IllegalArgumentException(width + "x" + height);
		}
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		return new Image(b);
	}

	/** Loads a classpath resource such as "/mengban.png". */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("no resource " + name);
		}
		try {
			return createImage(in);
		} finally {
			in.close();
		}
	}

	public static Image createImage(InputStream stream) throws IOException {
		Bitmap b = BitmapFactory.decodeStream(stream);
		if (b == null) {
			throw new IOException("not an image");
		}
		return immutable(b);
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		Bitmap b = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		if (b == null) {
			throw new IllegalArgumentException("not an image");
		}
		return immutable(b);
	}

	/** An immutable copy of a region of image, transformed as Sprite.TRANS_* defines. */
	public static Image createImage(Image image, int x, int y, int width, int height, int transform) {
		boolean swap = transform >= 4;
		Bitmap b = Bitmap.createBitmap(swap ? height : width, swap ? width : height, Bitmap.Config.ARGB_8888);
		new Graphics(b).drawRegion(image, x, y, width, height, transform, 0, 0, Graphics.TOP | Graphics.LEFT);
		return immutable(b);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha) {
		int[] pixels = new int[width * height];
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = processAlpha ? rgb[i] : rgb[i] | 0xFF000000;
		}
		return immutable(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
	}

	private static Image immutable(Bitmap b) {
		Image img = new Image(b);
		img.mutable = false;
		return img;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Graphics getGraphics() {
		if (!mutable) {
			throw new IllegalStateException("immutable image");
		}
		return new Graphics(bitmap);
	}

	public boolean isMutable() {
		return mutable;
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}

	/** Copies ARGB pixels of a region into rgbData, one row every scanlength entries. */
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
		bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
	}
}

// Stand-in for MIDP 2.0 javax.microedition.lcdui.Graphics on Android (part of the MIDP-on-Android
// bridge, written for this project): draws on an android.graphics.Canvas over a Bitmap with MIDP's
// anchors, Sprite transforms, translation and clip. drawZoomImage is bridge-only.
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public class Graphics {

	public static final int HCENTER = 1;
	public static final int VCENTER = 2;
	public static final int LEFT = 4;
	public static final int RIGHT = 8;
	public static final int TOP = 16;
	public static final int BOTTOM = 32;
	public static final int BASELINE = 64;

	private android.graphics.Canvas canvas;
	/** Shapes are drawn without anti-aliasing, so that they cover whole pixels as in MIDP. */
	private Paint paint = new Paint();
	private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint filterPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private int color;
	private Font font;
	private int tx;
	private int ty;
	/** The clip in surface coordinates (not translated). */
	private int clipX;
	private int clipY;
	private int clipW;
	private int clipH;
	private int saveCount;

	Graphics(Bitmap bitmap) {
		canvas = new android.graphics.Canvas(bitmap);
		saveCount = canvas.save();
		clipW = bitmap.getWidth();
		clipH = bitmap.getHeight();
		setColor(0);
		setFont(null);
	}

	public void translate(int x, int y) {
		tx += x;
		ty += y;
	}

	public int getTranslateX() {
		return tx;
	}

	public int getTranslateY() {
		return ty;
	}

	public void setColor(int rgb) {
		color = rgb & 0xFFFFFF;
		paint.setColor(0xFF000000 | color);
		textPaint.setColor(0xFF000000 | color);
	}

	public void setColor(int red, int green, int blue) {
		setColor((red << 16) | (green << 8) | blue);
	}

	public int getColor() {
		return color;
	}

	/** null selects the default font. */
	public void setFont(Font f) {
		font = f == null ? Font.getDefaultFont() : f;
		Paint p = font.getTypefacePaint();
		textPaint.setTypeface(p.getTypeface());
		textPaint.setTextSize(p.getTextSize());
		textPaint.setUnderlineText(p.isUnderlineText());
	}

	public Font getFont() {
		return font;
	}

	public int getClipX() {
		return clipX - tx;
	}

	public int getClipY() {
		return clipY - ty;
	}

	public int getClipWidth() {
		return clipW;
	}

	public int getClipHeight() {
		return clipH;
	}

	/** Replaces the clip. */
	public void setClip(int x, int y, int width, int height) {
		clipX = x + tx;
		clipY = y + ty;
		clipW = Math.max(width, 0);
		clipH = Math.max(height, 0);
		applyClip();
	}

	/** Intersects the clip with the rectangle. */
	public void clipRect(int x, int y, int width, int height) {
		int x1 = Math.max(clipX, x + tx);
		int y1 = Math.max(clipY, y + ty);
		int x2 = Math.min(clipX + clipW, x + tx + width);
		int y2 = Math.min(clipY + clipH, y + ty + height);
		clipX = x1;
		clipY = y1;
		clipW = Math.max(x2 - x1, 0);
		clipH = Math.max(y2 - y1, 0);
		applyClip();
	}

	/** An android Canvas clip can only shrink, so the saved state is restored before clipping. */
	private void applyClip() {
		canvas.restoreToCount(saveCount);
		saveCount = canvas.save();
		canvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
	}

	private void fill(int left, int top, int right, int bottom) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(left, top, right, bottom, paint);
	}

	/** Both end points are drawn. */
	public void drawLine(int x1, int y1, int x2, int y2) {
		x1 += tx;
		y1 += ty;
		x2 += tx;
		y2 += ty;
		if (x1 == x2 || y1 == y2) {
			fill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2) + 1, Math.max(y1, y2) + 1);
		} else {
			paint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, paint);
			canvas.drawPoint(x2 + 0.5f, y2 + 0.5f, paint);
		}
	}

	/** Covers width + 1 by height + 1 pixels, as MIDP defines. */
	public void drawRect(int x, int y, int width, int height) {
		if (width < 0 || height < 0) {
			return;
		}
		x += tx;
		y += ty;
		fill(x, y, x + width + 1, y + 1);
		fill(x, y + height, x + width + 1, y + height + 1);
		fill(x, y, x + 1, y + height + 1);
		fill(x + width, y, x + width + 1, y + height + 1);
	}

	public void fillRect(int x, int y, int width, int height) {
		if (width > 0 && height > 0) {
			fill(x + tx, y + ty, x + tx + width, y + ty + height);
		}
	}

	public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(outline(x, y, width, height), arcWidth / 2f, arcHeight / 2f, paint);
	}

	public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(area(x, y, width, height), arcWidth / 2f, arcHeight / 2f, paint);
	}

	public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.STROKE);
		arc(outline(x, y, width, height), startAngle, arcAngle, false);
	}

	public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.FILL);
		arc(area(x, y, width, height), startAngle, arcAngle, true);
	}

	/** MIDP angles run counter-clockwise, android's clockwise; both start at 3 o'clock. */
	private void arc(RectF oval, int startAngle, int arcAngle, boolean useCenter) {
		canvas.drawArc(oval, -(startAngle + Math.max(arcAngle, 0)), Math.abs(arcAngle), useCenter, paint);
	}

	private RectF outline(int x, int y, int width, int height) {
		return new RectF(x + tx + 0.5f, y + ty + 0.5f, x + tx + width + 0.5f, y + ty + height + 0.5f);
	}

	private RectF area(int x, int y, int width, int height) {
		return new RectF(x + tx, y + ty, x + tx + width, y + ty + height);
	}

	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path p = new Path();
		p.moveTo(x1 + tx, y1 + ty);
		p.lineTo(x2 + tx, y2 + ty);
		p.lineTo(x3 + tx, y3 + ty);
		p.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(p, paint);
	}

	/** Text anchors: LEFT/HCENTER/RIGHT with TOP/BASELINE/BOTTOM (0 means TOP|LEFT). */
	public void drawString(String str, int x, int y, int anchor) {
		// Anchors that MIDP rejects with IllegalArgumentException, such as LEFT|RIGHT, are
		// accepted here: HCENTER takes precedence over RIGHT, and RIGHT over LEFT.
		if ((anchor & HCENTER) != 0) {
			x -= font.stringWidth(str) / 2;
		} else if ((anchor & RIGHT) != 0) {
			x -= font.stringWidth(str);
		}
		if ((anchor & BASELINE) == 0) {
			if ((anchor & BOTTOM) != 0) {
				y -= font.getHeight();
			} else if ((anchor & VCENTER) != 0) {
				y -= font.getHeight() / 2;
			}
			y += font.getBaselinePosition();
		}
		canvas.drawText(str, x + tx, y + ty, textPaint);
	}

	public void drawSubstring(String str, int offset, int len, int x, int y, int anchor) {
		drawString(str.substring(offset, offset + len), x, y, anchor);
	}

	public void drawChar(char character, int x, int y, int anchor) {
		drawString(String.valueOf(character), x, y, anchor);
	}

	public void drawChars(char[] data, int offset, int length, int x, int y, int anchor) {
		drawString(new String(data, offset, length), x, y, anchor);
	}

	public void drawImage(Image img, int x, int y, int anchor) {
		Bitmap b = img.getBitmap();
		// A BASELINE anchor, which MIDP rejects for images with IllegalArgumentException, is taken
		// as TOP here.
		x = anchorX(x, b.getWidth(), anchor);
		y = anchorY(y, b.getHeight(), anchor);
		canvas.drawBitmap(b, x + tx, y + ty, null);
	}

	private static int anchorX(int x, int width, int anchor) {
		if ((anchor & HCENTER) != 0) {
			return x - width / 2;
		}
		return (anchor & RIGHT) != 0 ? x - width : x;
	}

	private static int anchorY(int y, int height, int anchor) {
		if ((anchor & VCENTER) != 0) {
			return y - height / 2;
		}
		return (anchor & BOTTOM) != 0 ? y - height : y;
	}

	/**
	 * Draws a region of src transformed by a Sprite.TRANS_* value, the anchor applying to the
	 * transformed region: the region is mirrored about its vertical centre first (the MIRROR
	 * transforms), then turned clockwise.
	 */
	public void drawRegion(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
		// A transform outside 0 to 7, a source region outside src, or src being the destination
		// image is not checked here, whereas MIDP throws IllegalArgumentException for each. A
		// transform of 8 or more is drawn unturned, with width and height swapped for the anchor.
		boolean swap = transform >= 4;
		int w = swap ? height : width;
		int h = swap ? width : height;
		Matrix m = new Matrix();
		if (transform == 1 || transform == 2 || transform == 4 || transform == 7) {
			m.postScale(-1, 1);
			m.postTranslate(width, 0);
		}
		switch (transform) {
		case 1:
		case 3:
			m.postRotate(180);
			m.postTranslate(width, height);
			break;
		case 5:
		case 7:
			m.postRotate(90);
			m.postTranslate(height, 0);
			break;
		case 4:
		case 6:
			m.postRotate(270);
			m.postTranslate(0, width);
			break;
		}
		canvas.save();
		canvas.translate(anchorX(x_dest, w, anchor) + tx, anchorY(y_dest, h, anchor) + ty);
		canvas.concat(m);
		canvas.drawBitmap(src.getBitmap(), new Rect(x_src, y_src, x_src + width, y_src + height), new Rect(0, 0, width, height), null);
		canvas.restore();
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height, boolean processAlpha) {
		if (width <= 0 || height <= 0) {
			return;
		}
		int[] pixels = new int[width * height];
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int c = rgbData[offset + row * scanlength + col];
				pixels[row * width + col] = processAlpha ? c : c | 0xFF000000;
			}
		}
		Bitmap b = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		canvas.drawBitmap(b, x + tx, y + ty, null);
		b.recycle();
	}

	/** Draws image at the translated origin, scaled to fit maxWidth x maxHeight. */
	public void drawZoomImage(Image image, int maxWidth, int maxHeight, boolean keepRatio) {
		Bitmap b = image.getBitmap();
		float sx = (float) maxWidth / b.getWidth();
		float sy = (float) maxHeight / b.getHeight();
		if (keepRatio) {
			sx = sy = Math.min(sx, sy);
		}
		canvas.drawBitmap(b, null, new RectF(tx, ty, tx + b.getWidth() * sx, ty + b.getHeight() * sy), filterPaint);
	}
}

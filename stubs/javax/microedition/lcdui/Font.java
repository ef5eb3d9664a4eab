// Stand-in for MIDP 2.0 javax.microedition.lcdui.Font on Android (part of the MIDP-on-Android
// bridge, written for this project): a Paint with a Typeface and a pixel size. getTypefacePaint is
// bridge-only. Needs no Context, so it can be built while the activity class loads.
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	public static final int FACE_SYSTEM = 0;
	public static final int FACE_MONOSPACE = 32;
	public static final int FACE_PROPORTIONAL = 64;
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_BOLD = 1;
	public static final int STYLE_ITALIC = 2;
	public static final int STYLE_UNDERLINED = 4;
	public static final int SIZE_SMALL = 8;
	public static final int SIZE_MEDIUM = 0;
	public static final int SIZE_LARGE = 16;

	private static Font defaultFont;

	private int face;
	private int style;
	private int size;
	private Paint paint;
	private int ascent;
	private int height;

	private Font(int face, int style, int size) {
		this.face = face;
		this.style = style;
		this.size = size;
		Typeface family = face == FACE_MONOSPACE ? Typeface.MONOSPACE : face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(Typeface.create(family, style & (STYLE_BOLD | STYLE_ITALIC)));
		paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
		// Pixel sizes on the virtual screen
		paint.setTextSize(size == SIZE_SMALL ? 14 : size == SIZE_LARGE ? 20 : 16);
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		ascent = -fm.ascent;
		height = fm.descent - fm.ascent;
	}

	public static Font getFont(int face, int style, int size) {
		return new Font(face, style, size);
	}

	public static synchronized Font getDefaultFont() {
		if (defaultFont == null) {
			defaultFont = new Font(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
		}
		return defaultFont;
	}

	public int getFace() {
		return face;
	}

	public int getStyle() {
		return style;
	}

	public int getSize() {
		return size;
	}

	public int getHeight() {
		return height;
	}

	/** Distance from the top of the text to its baseline. */
	public int getBaselinePosition() {
		return ascent;
	}

	public int stringWidth(String str) {
		return (int) Math.ceil(paint.measureText(str));
	}

	public int substringWidth(String str, int offset, int len) {
		return stringWidth(str.substring(offset, offset + len));
	}

	public int charWidth(char ch) {
		return stringWidth(String.valueOf(ch));
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return stringWidth(new String(ch, offset, length));
	}

	/** The Paint carrying this font's Typeface and size (do not change it). */
	public Paint getTypefacePaint() {
		return paint;
	}
}

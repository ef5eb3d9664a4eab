/*
 * Renders a string in a PixelFont on an lcdui Graphics. The constructor looks up each glyph and
 * sums the advances into width. draw places the whole string by its anchor, then draws it glyph by
 * glyph, each row's set pixels as horizontal line runs. splite wraps text greedily into lines no
 * wider than a given pixel width. A second renderer writes glyph pixels into the shared static
 * RGBArray instead of drawing them.
 */
package com.util.text;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class PixelString   {
    /**
     * ARGB colours, one per glyph row, which a caller can pass to draw to shade the rows in three
     * bands.
     */
    public static final int[] latticeColorTable = new int[] { 0xffffebb5,
        0xffffebb5, 0xffffebb5, 0xffe7be84, 0xffe7be84, 0xffe7be84, 0xffd68e31,
        0xffd68e31, 0xffd68e31, 0xffd68e31, 0xffd68e31, 0xffd68e31 };
    private String string;
    private PixelFont font;
    /**
     * One glyph per character, null where the font has none.
     */
    private byte[][] datas;
    /**
     * Sum of advances: at size 12, "A" plus a character outside 0x20 to 0x7e gives 6 + 12 = 18.
     */
    private int width;


    public PixelString(String string, PixelFont font) {
        this.font = font;
        this.string = string;
        // A null string leaves datas null and width 0, so draw does nothing.
        if(string != null) {
            datas = new byte[string.length()][];
            for(int i=0;i<string.length();i++) {
                char c = string.charAt(i);
                datas[i] = font.getChar(c);

                width += charWidth(font, c);
            }
        }
    }

    /**
     * Returns the pixels the glyph advances, or 0 when bits is null; half-width glyphs use half
     * the font width and their own row stride.
     */
    private final int drawLattle(Graphics g,  byte [] bits, int x, int y, int style, int [] latticeColorTable, boolean isEnglish) {

        if(bits != null) {
            int width = font.getFontWidth();
            int height = font.getHeight();
            int bytePerRow;
            if(isEnglish) {
                bytePerRow = font.getBytePerRowEn();
                width >>= 1;
            } else {
                bytePerRow = font.getBytePerRow();
            }

            /**
             * 根据参照点求实际坐标
             */
            if ((style & Graphics.RIGHT) != 0) {
                x -= width;
            } else if ((style & Graphics.HCENTER) != 0) {
                x -= width >> 1;
            }

            if ((style & Graphics.BOTTOM) != 0) {
                y -= height;
            } else if ((style & Graphics.VCENTER) != 0) {
                y -= height >> 1;
            }

            // A run of set pixels is drawn as one line once a clear pixel ends it: with pixels set
            // at j = 2 to 4 and clear at 5, continuity reaches 3, drops to 2, and the line runs
            // from x+2 to x+4.
            int continuity = 0; // 连续点数

            for (int i = 0; i < height; i++) {
                if (latticeColorTable != null && i < latticeColorTable.length)
                    g.setColor(latticeColorTable[i]); // 设置画笔颜色

                int yindex = y + i; // 坐标
                int base = i * bytePerRow; // 每一行的起始字模坐标

                for (int j = 0; j < width; j++) {
                    int index = base + (j >> 3);

                    // A glyph with fewer bytes than rows times stride stops drawing here, yet
                    // still returns the full width.
                    if (index >= bits.length) {
                        return width;
                    }

                    // Bit 7 of each byte is the leftmost pixel.
                    if ((bits[index] & (1 << (7 - (j & 7)))) != 0) {
                        continuity++;
                    } else {
                        if (continuity > 0) {
                            continuity--;
                            g.drawLine(x + j - 1 - continuity, yindex, x + j
                                    - 1, yindex);
                            continuity = 0;
                        }
                    }
                }

                // Flushes a run that reaches the end of the row.
                if (continuity > 0) {
                    continuity--;
                    g.drawLine(x + width - 1 - continuity, yindex, x + width
                            - 1, yindex);
                    continuity = 0;
                }
            }

            return width;
        } else {
            return 0;
        }
    }

    /**
     * Writes set pixels as color and clear ones as 0 into RGBArray, using the whole string's width
     * as the row stride. The array must already hold at least x + this.width * (height - 1) +
     * glyph width entries, and bits must not be null.
     */
    private final int drawRGBLattle(Graphics g, byte[] bits, int x, int y,
            int[] latticeColorTable, boolean isEnglish, int color) {
        int width = font.getFontWidth();
        int height = font.getHeight();
        int bytePerRow;
        if (isEnglish) {
            width >>= 1;
            bytePerRow = font.getBytePerRowEn();
        } else {
            bytePerRow = font.getBytePerRow();
        }
        for (int i = 0; i < height; i++) {
            // Once a table colour has been used, rows beyond the table keep the last table colour,
            // not the colour passed in.
            if (latticeColorTable != null && i < latticeColorTable.length)
                color = latticeColorTable[i];
            int base = i * bytePerRow; // 每一行的起始字模坐标
            int offset = x + this.width * i;
            for (int j = 0; j < width; j++) {

                int index = base + (j >> 3);

                if (index >= bits.length)
                    return width;

                if ((bits[index] & (1 << (7 - (j & 7)))) != 0) {
                    RGBArray[offset] = color;
                } else {
                    RGBArray[offset] = 0;
                }
                offset++;
            }
        }
        return width;
    }

    /**
     * The pen's advance for c: the font's width, or half of it for a western character.
     */
    private static int charWidth(PixelFont font, char c) {
        int charWidth = font.getFontWidth();
        if (PixelFont.isEnChar(c))
            charWidth /= 2;
        return charWidth;
    }

    /**
     * Shared by all instances; drawRGBLattle writes into it, and the caller must allocate it.
     */
    public static int[] RGBArray;
    public static PixelString[] splite(String szSrc, int splitWidth,
            PixelFont font) {
        if (szSrc != null) {
            Vector splitArray = new Vector();
            StringBuffer stringLine = new StringBuffer();
            int stringViewWidth = 0;
            for (int i = 0; i < szSrc.length(); i++) {
                char c = szSrc.charAt(i);
                int cs = charWidth(font, c);

                // Greedy wrap: with splitWidth 20 at size 12, "ab" takes 12 pixels, so a following
                // full-width char (12 + 12 > 20) flushes "ab". A single character wider than
                // splitWidth at the start of a line first flushes an empty line.
                if (stringViewWidth + cs > splitWidth) {
                    splitArray.addElement(new PixelString(stringLine.toString(),
                            font));
                    stringLine.delete(0, stringLine.length());
                    stringLine.append(c);
                    stringViewWidth = cs;
                } else {
                    stringLine.append(c);
                    stringViewWidth += cs;
                }
            }

            if (stringLine.length() > 0) {
                splitArray.addElement(new PixelString(stringLine.toString(),
                        font));
            }

            // An empty szSrc gives an empty array; a null one gives null.
            PixelString[] splitString = new PixelString[splitArray.size()];
            for (int i = 0; i < splitString.length; i++) {
                splitString[i] = (PixelString) splitArray.elementAt(i);
            }

            return splitString;
        }
        return null;

    }

    public void draw(Graphics g, int x, int y, int style) {
        draw(g, x, y, style, null);
    }

    public void draw(Graphics g, int x, int y, int style,
            int[] latticeColorTable) {
        if (datas != null) {
            // Anchors apply to the whole string's width; each glyph is then drawn TOP|LEFT from
            // the moving pen position.
            if ((style & Graphics.RIGHT) != 0) {
                x -= this.width;
            } else if ((style & Graphics.HCENTER) != 0) {
                x -= this.width >> 1;
            }

            if ((style & Graphics.BOTTOM) != 0) {
                y -= font.getHeight();
            } else if ((style & Graphics.VCENTER) != 0) {
                y -= font.getHeight() >> 1;
            }


            for (int i = 0; i < datas.length; i++) {
                if (datas[i] != null) {
                    // Half-width is judged by the glyph's byte length, not by the char: at size 12
                    // a western glyph has 12 bytes against 24.
                    boolean isEnglish = datas[i].length < font.charLength();
                    x += drawLattle(g, datas[i], x, y, Graphics.TOP | Graphics.LEFT, latticeColorTable, isEnglish);
                } else {
                    // A missing glyph still advances the pen, leaving a gap.
                    x += charWidth(font, string.charAt(i));
                }
            }
        }
    }
    public PixelFont getFont() {
        return font;
    }
    public int getHeight() {
        return font.getHeight();
    }

    public String getString() {
        return string;
    }
    public int getWidth() {
        return width;
    }

}

/*
 * Holds a square bitmap font read from a stream. One int gives the glyph width and height, then
 * come records of a true flag, a char, a byte count and that many glyph bytes, ending at a false
 * flag. Glyphs are kept under one-character string keys. Row widths in bytes are derived both for
 * full-width glyphs and for half-width western ones.
 */
package com.util.text;

import java.io.DataInputStream;
import java.util.Hashtable;

public class PixelFont {
    // 模式
    /*
     * 输出结构：
     * int 字模宽/高
     * boolean 是否有字符
     * char 字符
     * int 二进制流长度
     * byte[]... 二进制流
     * ......
     *
     */
    public static final int FONT_SIZE_20 = 20;
    public static final int FONT_SIZE_16 = 16;
    public static final int FONT_SIZE_14 = 14;
    public static final int FONT_SIZE_12 = 12;
    private int fontWidth = FONT_SIZE_12; // 字模宽
    private int fontHeight = FONT_SIZE_12; // 字模高

    private Hashtable reference = null; // 字模的十六进制流
    private int bytePerRow_char; // 每行多少字节
    private int bytePerRow_en; // 西文字符每行多少字节

    public static final int START_OFFSET_EN = 0x20; // 西文起始偏移量
    public static final int END_OFFSET_EN = 0x7e; // 西文结束偏移量

    /**
     * Printable ASCII, from space to tilde, counts as half-width.
     */
    public static boolean isEnChar(char c) {
        return c >= START_OFFSET_EN && c <= END_OFFSET_EN;
    }

    private PixelFont(int fontWidth, int fontHeight) {
        reference = new Hashtable();

        this.fontWidth = fontWidth;
        this.fontHeight = fontHeight;

        // Rounds up to whole bytes: width 12 gives 1 + 1 = 2.
        int tmp = (fontWidth / 8);
        tmp += (fontWidth % 8 == 0 ? 0 : 1); // 每行多少字节
        this.bytePerRow_char = tmp;

        // Half the width, rounded up to bytes: width 12 gives 6 pixels and 1 byte; width 20 gives
        // 10 pixels and 2 bytes.
        tmp = fontWidth / 2;
        tmp = (tmp / 8) + (tmp % 8 == 0 ? 0 : 1); // 每行多少字节
        this.bytePerRow_en = tmp;
    }

    public static final PixelFont getPixelFont(DataInputStream dis) {
        try {
            int fontWidth = dis.readInt();
            PixelFont pixelFont = new PixelFont(fontWidth, fontWidth);

            // Any exception, including running out of data before the false flag, makes the method
            // return null and drops what was read; a repeated char replaces the earlier glyph.
            while(dis.readBoolean()) {
                char c = dis.readChar();
                byte bytes [] = new byte[dis.readInt()];
                dis.readFully(bytes);
                pixelFont.reference.put(String.valueOf(c), bytes);
            }

            return pixelFont;
        }catch (Exception e) {
            return null;
        }

    }
    /**
     * Byte size of a full-width glyph, 24 at size 12; PixelString treats shorter glyphs as
     * half-width.
     */
    public int charLength() {
        return this.bytePerRow_char * this.fontHeight;
    }
    public int enLength() {
        return this.bytePerRow_en * this.fontHeight;
    }
    public int getBytePerRow() {
        return bytePerRow_char;
    }
    public int getBytePerRowEn() {
        return bytePerRow_en;
    }
    /**
     * Looks up the exact char, then its upper-case form, so 'a' can fall back to the 'A' glyph;
     * returns null if neither is stored.
     */
    public byte[] getChar(char c) {
        if(reference != null) {
            String key = String.valueOf(c);
            if(reference.containsKey(key))
                return (byte[]) reference.get(key);
            if(reference.containsKey(key.toUpperCase()))
                return (byte[]) reference.get(key.toUpperCase());
        }
        return null;
    }
    public int getFontWidth() {
        return fontWidth;
    }
    public int getHeight() {
        return fontHeight;
    }
}

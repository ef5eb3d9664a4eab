package com.util.text;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 字符串工具
 */
public class TextUtil {
	/**
	 * Replaces every occurrence of from with to; null in gives null out.
	 */
	public static String replace(String src, String from, String to) {
		if (src == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		int start = 0;
		int i;
		while ((i = src.indexOf(from, start)) >= 0) {
			sb.append(src.substring(start, i)).append(to);
			start = i + from.length();
		}
		return sb.append(src.substring(start)).toString();
	}

	/**
	 * Splits on the literal separator. Empty tokens are kept, except an empty last one (so a
	 * trailing separator or an empty string adds no token); null in gives null out.
	 */
	public static String[] split(String src, String separator) {
		if (src == null) {
			return null;
		}
		Vector tokens = new Vector();
		int start = 0;
		int i;
		while ((i = src.indexOf(separator, start)) >= 0) {
			tokens.addElement(src.substring(start, i));
			start = i + separator.length();
		}
		if (start < src.length()) {
			tokens.addElement(src.substring(start));
		}
		String[] result = new String[tokens.size()];
		tokens.copyInto(result);
		return result;
	}

	/**
	 * 带描边的文字：先用borderColor画四周，再用color画正中
	 */
	public static void paintWithBorder(Graphics g, String text, int x, int y, int anchor, int color,
			int borderColor) {
		g.setColor(borderColor);
		g.drawString(text, x - 1, y, anchor);
		g.drawString(text, x + 1, y, anchor);
		g.drawString(text, x, y - 1, anchor);
		g.drawString(text, x, y + 1, anchor);
		g.setColor(color);
		g.drawString(text, x, y, anchor);
	}
}

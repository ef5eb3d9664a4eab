/*
 * Lays out and draws a box of wrapped text from a TextFieldModel, where tagged runs can use named
 * fonts, and scrolls it vertically when the pointer drags. It can also show a scroll bar and a
 * blinking cursor. loadComponetData reads the box size, line gap, alignment, scroll bar and fonts
 * from a stream. getContentHeight and getContentWidth run init again whenever the model's content
 * differs from the cached text. init splits the text into font runs and then into Line rows.
 * paintComponent draws those rows offset by shiftY, which the pointer methods change through the
 * clamp in setShiftY.
 */
package com.brinefen.component;

import com.brinefen.component.model.ScrollBarModel;
import com.brinefen.component.model.TextFieldModel;
import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class TextFieldComponent extends FontComponent {
	/**
	 * One laid-out row: width is the sum of its runs' string widths and height is the tallest
	 * run's font height, so runs in mixed fonts share one row.
	 */
	private class Line {
		private int height;

		private Vector texts;

		private int width;

		private Line() {
			texts = new Vector();
		}

		public void add(Text text) {
			width += text.font.getStringWidth(text.text);
			height = Math.max(height, text.font.getHeight());
			texts.addElement(text);
		}
	}

	/**
	 * A run of text in a single font; its width is measured once here and reused when painting to
	 * move x along the row.
	 */
	private class Text {

		private FontTemple font;

		private String text;

		private int width;

		public Text(String text, FontTemple font) {
			this.text = text;
			this.font = font;
			width = font.getStringWidth(text);
		}
	}
	private TextFieldModel model;

	private boolean pressed;

	private int pressedY;

	private int height;

	private int width;

	private Component scroll;

	private boolean scrollOn;

	private String text;

	private int alignX;

	private int alignY;

	private int contentHeight;

	private int contentWidth;

	private int shiftY;

	private int pressedShift;

	private boolean haveFlicker;

	/**
	 * Extra vertical gap between lines, counted in contentHeight and added again per line in
	 * paintComponent.
	 */
	private int rowBlank;

	private final int X_LEFT = 0;

	private final int X_CENTER = 1;

	private final int Y_RIGHT = 2;

	private final int Y_TOP = 0;

	private final int Y_CENTER = 1;

	private final int Y_BOTTOM = 2;

	private Hashtable fonts;

	private Vector texts;

	public TextFieldComponent() {
		fonts = new Hashtable();
		texts = new Vector();
		record = 0;
		isShow = false;
	}

	private void init(String text) {
		if (text == null)
			return;
		texts.removeAllElements();
		contentWidth = 0;
		contentHeight = 0;
		Vector parts = new Vector();

		int begin = 0;
		int curr = 0;
		int start;
		int end;
		// Finds <tag>…</tag> pairs whose tag names a loaded font, so "a<b>c</b>d" with font b
		// gives the runs a, c in font b, and d in the default font. An unknown tag, or one with no
		// closing tag, stays as plain text and the search resumes one character past its '<'.
		while (text.indexOf('<', curr) != -1 && text.indexOf('>', text.indexOf('<', curr)) != -1) {
			start = text.indexOf('<', curr);
			end = text.indexOf('>', start);
			curr = start;
			String tag = text.substring(start + 1, end);
			String closeTag = "</" + tag + ">";
			int closeStart = text.indexOf(closeTag, end);
			if (!fonts.containsKey(tag) || closeStart == -1) {
				curr++;
				continue;
			}
			if (begin != start)
				parts.addElement(new Text(text.substring(begin, start), getFontTemple()));
			parts.addElement(new Text(text.substring(end + 1, closeStart), (FontTemple) fonts.get(tag)));
			begin = closeStart + closeTag.length();
			curr = begin;
		}
		if (begin < text.length())
			parts.addElement(new Text(text.substring(begin, text.length()), getFontTemple()));

		Line line = new Line();

		// Width already taken on the current line by earlier runs, so a run that continues a line
		// wraps against the remaining space only.
		int nowWidth = 0;
		while (!parts.isEmpty()) {
			Text part = (Text) parts.firstElement();
			parts.removeElement(part);
			StringBuffer buf = new StringBuffer();
			// Example: with width 100 and font height 10, a line breaks once nowWidth plus the
			// buffered string's width exceeds 95, keeping half a font height of margin.
			for (int i = 0; i < part.text.length(); i++) {
				buf.append(part.text.charAt(i));
				// '$' forces a line break; otherwise wrap when the line gets too wide
				if (part.text.charAt(i) == '$'
						|| nowWidth + part.font.getStringWidth(buf.toString()) + part.font.getHeight() / 2 > width) {
					// An overflowing character steps i back so it starts the next line, unless it is
					// alone on an empty line, where it stays. A '$' is deleted instead.
					boolean stepBack = nowWidth + part.font.getStringWidth(buf.toString()) + part.font.getHeight() / 2 > width
							&& (nowWidth > 0 || buf.length() > 1);
					if (stepBack)
						i--;
					if (stepBack || part.text.charAt(i) == '$')
						buf.deleteCharAt(buf.length() - 1);
					if (buf.length() != 0)
						line.add(new Text(buf.toString(), part.font));
					contentWidth = Math.max(contentWidth, line.width);
					contentHeight += line.height;
					// The gap is added only if more characters of this run follow, so a break on a
					// run's last character adds none.
					if (i < part.text.length() - 1) {
						contentHeight += rowBlank;
					}
					texts.addElement(line);
					line = new Line();
					buf.delete(0, buf.length());
					nowWidth = 0;
				}
			}
			if (buf.length() != 0) {
				Text text2 = new Text(buf.toString(), part.font);
				line.add(text2);
				nowWidth += text2.width;
			}
			// The last run closes the final line even when it is only partly filled; empty text
			// yields no runs and therefore no lines.
			if (parts.isEmpty()) {
				contentWidth = Math.max(contentWidth, line.width);
				contentHeight += line.height;
				texts.addElement(line);
			}
		}
		// The cached source text lets the getters skip layout until the model content changes;
		// each new layout scrolls back to the top.
		this.text = text;
		shiftY = 0;
	}

	/**
	 * The model is read here directly, so it must be set before this or the scroll bar's model
	 * asks for the content height.
	 */
	public int getContentHeight() {
		if (text == null || !text.equals(model.getContent(this))) {
			init(model.getContent(this));
		}
		return contentHeight;
	}

	public int getContentWidth() {
		if (text == null || !text.equals(model.getContent(this))) {
			init(model.getContent(this));
		}
		return contentWidth;
	}

	public int getHeight() {
		return height;
	}

	public int getShiftY() {
		return shiftY;
	}

	public int getWidth() {
		return width;
	}

	public boolean haveFlicker() {
		return haveFlicker;
	}

	/**
	 * The stream order is width, height and line gap as shorts, then x and y alignment as bytes,
	 * then the scroll flag with an optional scroll bar, then the named fonts, and last the parent
	 * class's data.
	 */
	protected void loadComponetData(DataInputStream in, AnimationGroupData data, Hashtable component,
			PixelFontBuffer buffer) throws IOException {
		width = in.readShort();
		height = in.readShort();
		rowBlank = in.readShort();
		alignX = in.readByte();
		alignY = in.readByte();
		scrollOn = in.readBoolean();
		if (scrollOn) {
			// The created component must be a ScrollBarComponent or the cast fails. Its model
			// shows the box over the laid-out text, scrolled by -shiftY.
			scroll = ComponentFactory.createComponent(in, data, component, buffer);
			((ScrollBarComponent) scroll).setModel(new ScrollBarModel() {

				public int getDisplayLength(Component c) {
					return TextFieldComponent.this.height;
				}

				public int getTotalLength(Component c) {
					return getContentHeight();
				}

				public int getShift(Component c) {
					return -TextFieldComponent.this.shiftY;
				}
			});
		}
		// Read as a signed byte, so a count above 127 loads no fonts.
		byte nu = in.readByte();
		for (int i = 0; i < nu; i++) {
			String name = in.readUTF();
			FontTemple font = FontTempleFactory.create(in, buffer);
			fonts.put(name, font);
		}
		super.loadComponetData(in, data, component, buffer);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focus) {
		if (model == null || model.getContent(this) == null) {
			return;
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		g.clipRect(x, y, width, height);

		int xPos = 0;
		int yPos = 0;

		xPos = alignX == X_LEFT ? x : alignX == X_CENTER ? width / 2 + x : width + x;
		// Content shorter than the box is placed by alignY and ignores shiftY; taller content
		// starts at y + shiftY, where shiftY is zero or negative.
		yPos = getContentHeight() < height ? (alignY == Y_TOP ? y
				: (alignY == Y_CENTER ? (height - getContentHeight()) / 2 + y : height + y - getContentHeight())) : shiftY
				+ y;

		for (int i = 0; i < texts.size(); i++) {
			Line line = (Line) texts.elementAt(i);
			// Only lines that overlap the box vertically are drawn; the rest still advance yPos.
			if (yPos <= height + y && yPos + line.height >= y) {

				xPos = alignX == X_LEFT ? x : alignX == X_CENTER ? (width - line.width) / 2 + x : width + x - line.width;

				for (int j = 0; j < line.texts.size(); j++) {
					Text part = (Text) line.texts.elementAt(j);
					part.font.drawString(g, part.text, xPos, yPos, Graphics.LEFT | Graphics.TOP);
					xPos += part.width;
				}
			}
			yPos += line.height + rowBlank;
		}
		// The cursor is drawn after the last drawn run, with its bottom at yPos. When there are no
		// lines, yPos moves down one font height.
		if (haveFlicker) {
			if (texts.isEmpty())
				yPos += getFontHeight();
			record++;
			// The visibility flips every 15 paint calls, so the blink rate follows the repaint
			// rate.
			if (record == 15) {
				isShow = !isShow;
				record = 0;
			}
			if (isShow)
				paintString(g, "|", xPos + 2, yPos, Graphics.BOTTOM | Graphics.LEFT);
		}
		// The clip is restored before the scroll bar, because the bar is drawn at x + width, just
		// outside the box.
		g.setClip(clipX, clipY, clipWidth, clipHeight);
		if (scrollOn && getContentHeight() > height) {
			scroll.paintComponent(g, width + x, y, focus);
		}
	}

	private int record;
	private boolean isShow;

	/**
	 * Example: pressed at local y 50 with shift -20, then dragged to 30, gives setShiftY(-40).
	 */
	public void pointerDragged(int cx, int cy, int x, int y) {
		if (pressed)
			setShiftY(pressedShift + y - cy - pressedY);
	}

	public void pointerPressed(int cx, int cy, int x, int y) {
		// A strict test around the box centre, so a press exactly on an edge does not start a
		// drag.
		if (Math.abs(x - cx - getX() - getWidth() / 2) < getWidth() / 2
				&& Math.abs(y - cy - getY() - getHeight() / 2) < getHeight() / 2) {
			pressed = true;
			pressedShift = shiftY;
			pressedY = y - cy;
		}
	}

	public void pointerReleased(int cx, int cy, int x, int y) {
		if (pressed)
			pressed = false;
	}

	public void setFlicker(boolean flicker) {
		haveFlicker = flicker;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setModel(TextFieldModel model) {
		this.model = model;
	}

	/**
	 * This clamps to the range from height - contentHeight up to 0. When the content fits, that
	 * lower bound is positive and any y at or below 0 stores it, but paintComponent ignores shiftY
	 * then.
	 */
	public void setShiftY(int y) {
		if (y > 0) {
			shiftY = 0;
		} else if (y < height - getContentHeight()) {
			shiftY = height - getContentHeight();
		} else {
			shiftY = y;
		}
	}

	public void setWidth(int width) {
		this.width = width;
	}

	protected void updateComponent() {
	}
}

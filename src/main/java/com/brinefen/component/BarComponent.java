/*
 * Reads a bar's size, direction, three optional clips and a colour from its payload. It paints the
 * body area first, as the colour or the tiled clip, then the head at the box's start and the tail
 * at its end, so the caps sit above the body. Only direction 0 is horizontal; any other value lays
 * the bar out vertically.
 */
package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;
import com.bralavio.animation.Clip;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * A stretchable bar along its direction (0 horizontal, 1 vertical): head clip, body clip tiled
 * (or the colour when there is no body clip), tail clip.
 */
public class BarComponent extends Component {
	private int direction;
	private Clip head;
	private Clip body;
	private Clip tail;
	private int color;

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		direction = dis.readByte();
		head = ComponentFactory.createClip(dis, agd, componentTable);
		body = ComponentFactory.createClip(dis, agd, componentTable);
		tail = ComponentFactory.createClip(dis, agd, componentTable);
		// The colour follows the three clip indices in the record, so this read order must match
		// the writer.
		color = dis.readInt();
	}

	public int getDirection() {
		return direction;
	}

	public int getHeadWidth() {
		return head == null ? 0 : head.getWidth(0);
	}

	public int getHeadHeight() {
		return head == null ? 0 : head.getHeight(0);
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		int tailW = tail == null ? 0 : tail.getWidth(0);
		int tailH = tail == null ? 0 : tail.getHeight(0);
		// The body spans the box between head and tail.
		int bx = x, by = y, bw = width, bh = height;
		if (direction == 0) {
			bx += getHeadWidth();
			bw -= getHeadWidth() + tailW;
		} else {
			by += getHeadHeight();
			bh -= getHeadHeight() + tailH;
		}
		// The colour fills only when there is no body clip and its top byte (alpha) is nonzero; a
		// head and tail larger than the box make bw or bh non-positive and skip the fill.
		if (body == null && (color >>> 24) != 0 && bw > 0 && bh > 0) {
			g.setColor(color);
			g.fillRect(bx, by, bw, bh);
		}
		fill(g, body, bx, by, bw, bh);
		if (head != null) {
			head.paintClip(g, x, y, 0);
		}
		if (tail != null) {
			// Example: a horizontal bar at x 10, 100 wide, with a tail 8 wide puts the tail at x
			// 102, flush with the right edge.
			tail.paintClip(g, direction == 0 ? x + width - tailW : x, direction == 0 ? y : y + height - tailH, 0);
		}
	}

	protected void updateComponent() {
	}
}

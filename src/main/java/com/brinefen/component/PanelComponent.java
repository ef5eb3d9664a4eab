package com.brinefen.component;

import com.bralavio.animation.AnimationGroupData;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A box holding child components: layout roots and row panels. It draws nothing of its own, and a
 * touch on it where no child lies returns null.
 */
public class PanelComponent extends Component {
	private Vector children = new Vector();

	protected void loadComponetData(DataInputStream dis, AnimationGroupData agd, Hashtable componentTable,
			PixelFontBuffer pixelFonts) throws IOException {
		width = dis.readShort();
		height = dis.readShort();
		int n = dis.readShort();
		for (int i = 0; i < n; i++) {
			children.addElement(ComponentFactory.createComponent(dis, agd, componentTable, pixelFonts));
		}
	}

	protected void paintComponent(Graphics g, int x, int y, boolean focused) {
		for (int i = 0; i < children.size(); i++) {
			((Component) children.elementAt(i)).paint(g, x, y);
		}
	}

	/**
	 * Children are checked topmost (last drawn) first.
	 */
	protected Object getTouchOnComponent(int parentX, int parentY, int px, int py) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Object o = ((Component) children.elementAt(i)).getTouchOn(parentX + getX(), parentY + getY(), px, py);
			if (o != null) {
				return o;
			}
		}
		return null;
	}

	protected void updateComponent() {
		for (int i = 0; i < children.size(); i++) {
			((Component) children.elementAt(i)).update();
		}
	}

	Component find(String label) {
		Component c = super.find(label);
		for (int i = 0; c == null && i < children.size(); i++) {
			c = ((Component) children.elementAt(i)).find(label);
		}
		return c;
	}

	/**
	 * Children spanning the whole width are resized by the same amount.
	 */
	public void setAllWidth(int w) {
		for (int i = 0; i < children.size(); i++) {
			Component c = (Component) children.elementAt(i);
			if (c.getX() <= 0 && c.getX() + c.getWidth() >= width) {
				c.setAllWidth(c.getWidth() + w - width);
			}
		}
		width = w;
	}

	public void setAllHeight(int h) {
		for (int i = 0; i < children.size(); i++) {
			Component c = (Component) children.elementAt(i);
			if (c.getY() <= 0 && c.getY() + c.getHeight() >= height) {
				c.setAllHeight(c.getHeight() + h - height);
			}
		}
		height = h;
	}
}

/*
 * Checks three helpers: the project's Properties reader, TextUtil's split and replace, and
 * Layer.update when elements remove themselves while it runs.
 */
package com.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.util.layer.Layer;
import com.util.layer.LayerElement;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class UtilTest {

	@Test
	public void propertiesSplitAtFirstEquals() throws IOException {
		// Values split at the first '=', so "a=b+c" stays whole, and a comment line yields no key.
		Properties p = Properties.create("/h4/test.properties", "utf-8");
		assertEquals("洛阳", p.getProperties("名称"));
		assertEquals("a=b+c", p.getProperties("公式"));
		assertNull(p.getProperties("# 注释行"));
		try {
			// A missing resource must throw IOException; fail() is reached only if it doesn't.
			Properties.create("/h4/missing.properties", "utf-8");
			fail();
		} catch (IOException e) {
		}
	}

	@Test
	public void splitIsLiteralAndKeepsEmptyTokens() {
		// The separator is literal text, not a pattern, and doubled separators give empty tokens.
		// A leading separator gives an empty first token, but a trailing one adds none.
		assertArrayEquals(new String[] { "a", "", "b+c", "" , "d" }, TextUtil.split("a||b+c||d", "|"));
		assertArrayEquals(new String[] { "", "x", "", "y" }, TextUtil.split("----x--------y----", "----"));
		assertNull(TextUtil.split(null, "|"));
		// Every occurrence of the placeholder is replaced, not just the first.
		assertEquals("1和1", TextUtil.replace("${n}和${n}", "${n}", "1"));
	}

	@Test
	public void layerUpdateSurvivesSelfRemoval() {
		final Layer layer = new Layer();
		final int[] updates = new int[1];
		// Two elements, each removing itself from the layer inside its own update.
		for (int i = 0; i < 2; i++) {
			layer.addElement(new LayerElement() {
				public void update() {
					updates[0]++;
					layer.removeElement(this);
				}

				public void paint(Graphics g, int x, int y) {
				}

				public int getLeft() {
					return 0;
				}

				public int getTop() {
					return 0;
				}

				public int getWidth() {
					return 0;
				}

				public int getHeight() {
					return 0;
				}
			});
		}
		layer.update();
		// A count of 2 shows that removing the current element doesn't make update skip the next
		// one.
		assertEquals(2, updates[0]);
		assertEquals(false, layer.getElements().hasMoreElements());
	}
}

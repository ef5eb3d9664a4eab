/*
 * Loads one test layout into a UI before each test and draws into a 320×240 image. The tests check
 * that labels are found anywhere in the component tree. They check which component getTouchOn
 * returns for a point, given the enabled and visible flags and nesting. They also check that a
 * list paints only the rows its frame shows and maps a tap to a Row, and that a text field wraps
 * long text to its width.
 */
package com.brinefen.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.app.lszb.MidpTestRunner;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Loads src/test/layouts/test_ui.txt, built by tools/build_ui.py into /ui/test_ui.bin.
 */
@RunWith(MidpTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComponentTest {
	/**
	 * Both fields are rebuilt by load before every test, so flags changed in one test, such as
	 * setEnable, do not carry into another.
	 */
	private UI ui;
	private Graphics g;

	@Before
	public void load() throws Exception {
		// The layout is loaded with an empty Hashtable and a null third argument.
		ui = new UI("/ui/test_ui.bin", new Hashtable(), null);
		g = Image.createImage(320, 240).getGraphics();
	}

	@Test
	public void layoutLoadsAndLabelsAreFoundAnywhereInTheTree() {
		assertEquals("根", ui.getRoot().getLabel());
		assertEquals("button.png", ui.getImageList()[0]);
		TextComponent name = (TextComponent) ui.getComponent("名称");
		assertEquals(4, name.getX());
		assertTrue(ui.getComponent("文本") instanceof TextFieldComponent);
		// A label that is not in the layout gives null rather than throwing.
		assertNull(ui.getComponent("没有"));
		// Update and paint run over the whole loaded tree; the check is only that neither throws.
		ui.getRoot().update();
		ui.getRoot().paint(g, 0, 0);
	}

	@Test
	public void tapReturnsTheButtonUnlessDisabledOrInvisible() {
		Component root = ui.getRoot();
		// Offsets are 0,0 here, so the points are in layout coordinates; (15,15) falls on 确定 and
		// (85,15) on 禁用.
		assertSame(ui.getComponent("确定"), root.getTouchOn(0, 0, 15, 15));
		assertSame(ui.getComponent("禁用"), root.getTouchOn(0, 0, 85, 15));
		ui.getComponent("禁用").setEnable(false);
		ui.getComponent("隐藏").setVisiable(false);
		// Once disabled or hidden, a button is no longer returned at its own point, and no other
		// component takes its place there.
		assertNull(root.getTouchOn(0, 0, 85, 15));
		assertNull(root.getTouchOn(0, 0, 155, 15));
		// nested: the row's text, then the row itself around it; nothing on the bare root
		assertSame(ui.getComponent("名称"), root.getTouchOn(0, 0, 10, 50));
		assertSame(ui.getComponent("行"), root.getTouchOn(0, 0, 300, 45));
		assertNull(root.getTouchOn(0, 0, 300, 230));
	}

	@Test
	public void listPaintsTheVisibleRowsAndTapsGiveTheRow() {
		ListComponent list = (ListComponent) ui.getComponent("列表");
		final Vector painted = new Vector();
		// Ten rows of 20 px make 200 px, more than the list's frame holds, so only some rows get
		// painted.
		list.setModel(new ListModel() {
			public int getRowHeight(ListComponent l, int row) {
				return 20;
			}

			public int getRowNum(ListComponent l) {
				return 10;
			}

			public void paintListContent(ListComponent l, Graphics g, int row, boolean selected, int x, int y,
					int width, int height) {
				painted.addElement(row + "@" + y);
			}
		});
		ui.getRoot().paint(g, 0, 0);
		// a 100px frame at y 80 shows rows 0-4
		assertEquals("[0@80, 1@100, 2@120, 3@140, 4@160]", painted.toString());
		// Row 2 is painted at y 120 and spans 120 to 139, which holds the tap at 130; the asserted
		// getY of 10 equals 130 minus 120.
		list.pointerPressed(0, 0, 50, 130);
		Row row = (Row) ui.getRoot().getTouchOn(0, 0, 50, 130);
		assertEquals(2, row.getIndex());
		assertEquals(10, row.getY());
	}

	@Test
	public void textFieldWrapsLongTextOverLines() {
		TextFieldComponent field = (TextFieldComponent) ui.getComponent("文本");
		// The model hands the field a sentence far wider than one line of the field.
		field.setModel(new TextFieldModel() {
			public String getContent(TextFieldComponent f) {
				return "这是一段很长的文字，要在一百像素宽的文本框里折成好几行才能放得下。";
			}
		});
		// The content stays within 100 px wide but needs at least three font lines, which shows
		// the text was wrapped.
		assertTrue(field.getContentWidth() <= 100);
		assertTrue(field.getContentHeight() >= 3 * field.getFontHeight());
		field.paint(g, 0, 0);
	}
}

/*
 * Draws a count badge from the count_flag UI. init loads the layout and binds its count text to
 * the static count. paint stores the given number there before drawing the badge component. If
 * loading throws IOException, countCom is left null and paint cannot draw.
 */
package com.lorlevo.building.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class CountFlagView {
	
	private final String LABEL_COM_FLAG = "数量框";
	
	private Component countCom;
	
	private final String LABEL_TEXT_COUNT = "数量";
	
	/**
	 * Static, so it is shared by every instance. Drawing shows whichever value the latest paint
	 * call stored.
	 */
	public static int count;
	
	public CountFlagView() {
		
	}

	public void init(Hashtable hashtable) {
		try {
			UI ui = new UI(GameMIDlet.getUiPath() + "count_flag.bin", hashtable, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, hashtable);
			countCom = ui.getComponent(LABEL_COM_FLAG);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(new TextModel() {
				
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_COUNT)) {
						return String.valueOf(count);
					}
					return "";
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public void paint(Graphics g, int count, int x, int y) {
		CountFlagView.count = count;
		// Cancels the component's own offset so its left edge lands at x and its bottom edge at y.
		// A component at (10,20) with height 30, painted at (100,200), is drawn from origin
		// (90,150) and spans y 170 to 200.
		countCom.paint(g, x - countCom.getX(), y - countCom.getY() - countCom.getHeight());
	}

}

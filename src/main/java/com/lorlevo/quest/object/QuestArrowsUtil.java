/*
 * Draws the bouncing arrow component from the quest_arrows UI layout. init must run before paint,
 * because it builds the UI and looks up the arrow component. refreshOffset, called between paints,
 * moves the vertical offset one pixel per call, back and forth between 0 and MAX_OFFSET.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestArrowsUtil {
	private Component arrowComponent;
	private UI ui;

	private String LABEL_COM = "箭头";
	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;
	private Hashtable images = new Hashtable();

	public QuestArrowsUtil() {
	}

	public void init() throws IOException {
		ui = new UI(
				new StringBuffer().append(GameMIDlet.getUiPath()).append(
						"quest_arrows.bin").toString(), images, PixelFontUtil
						.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		arrowComponent = ui.getComponent(LABEL_COM);
	}

	public void loadResources(Hashtable images) {
		LoadUtil.LoadUIResources(ui, images);
	}

	public void paint(Graphics g, int x, int y) {

		// The x term centres the arrow on x. At offset 0 the y origin is y minus the component's
		// Y, its height and 30, and as the offset climbs to 20 it drops 20 pixels lower.
		arrowComponent.paint(g, x - arrowComponent.getX()
				- arrowComponent.getWidth() / 2, y - arrowComponent.getY()
				- arrowComponent.getHeight() - MAX_OFFSET - 10 + questGuideOffset);
	}

	public void refreshOffset() {
		// The direction flips only at the exact ends, so the offset runs 1 up to 20, then back
		// down to 0, and repeats.
		if (questGuideOffset == 0)
			pixelOffset = 1;
		else if (questGuideOffset == MAX_OFFSET)
			pixelOffset = -1;

		questGuideOffset += pixelOffset;
	}
}

/*
 * Draws the quest guide panel from the quest_guide UI layout, with its title text supplied through
 * a TextModel that reads the questTitle field. init must run before paint, because it builds the
 * UI, finds the panel and binds the model to the title text component. paint stores the title it
 * is given and then paints, so the model hands that title to the text component during the same
 * paint. refreshOffset bobs the panel vertically between 0 and MAX_OFFSET pixels.
 */
package com.lorlevo.quest.object;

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

public class QuestGuideUtil {
	private Component guideComponent;
	private UI ui;

	private String LABEL_COM = "任务引导";
	private String LABEL_TEXT_TITLE = "标题";

	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;
	private Hashtable images = new Hashtable();
	private String questTitle;

	public QuestGuideUtil() {
	}

	/**
	 * Returns whatever title was last passed to paint, which is null before the first paint.
	 */
	private TextModel textModel = new TextModel() {
		public String getText(TextComponent textComponent) {
			return questTitle;
		}
	};

	public void init() throws IOException {
		ui = new UI(
				new StringBuffer().append(GameMIDlet.getUiPath()).append(
						"quest_guide.bin").toString(), images, PixelFontUtil
						.getBuffer());
		LoadUtil.LoadUIResources(ui, images);
		guideComponent = ui.getComponent(LABEL_COM);
		((TextComponent) ui.getComponent(LABEL_TEXT_TITLE))
				.setModel(textModel);
	}

	public void loadResources(Hashtable images) {
		LoadUtil.LoadUIResources(ui, images);
	}

	public void paint(Graphics g, String questTitle, int x, int y) {
		// The title is stored before painting so that the bound text component reads this call's
		// title rather than the previous one.
		this.questTitle = questTitle;
		guideComponent.paint(g, x - guideComponent.getX(), y - guideComponent.getY()
				+ questGuideOffset);
	}

	public void refreshOffset() {
		// The offset walks from 0 up to 20 and back down to 0, one pixel per call, reversing only
		// at the ends.
		if (questGuideOffset == 0)
			pixelOffset = 1;
		else if (questGuideOffset == MAX_OFFSET)
			pixelOffset = -1;

		questGuideOffset += pixelOffset;
	}

}

/*
 * Draws one award entry in a quest's award grid. The award string is split on "_" into a name and
 * a count, which two text labels show. An icon animation is chosen by that name. init must run
 * before getHeight or paint, because it loads the row's UI and sets frameCom.
 */
package com.lorlevo.quest.view;

import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestAwardRowView {
	
	private UI ui;
	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_COUNT = "数量";
	private final String LABEL_COM = "框";
	private Component frameCom;
	private String awardStr;
	/**
	 * Split parts of awardStr: index 0 is the name and index 1 the count. The count label needs at
	 * least one "_" in the string.
	 */
	private String[] questAward;

	public QuestAwardRowView(String awardStr) {
		this.awardStr = awardStr;
		questAward = TextUtil.split(this.awardStr, "_");
	}

	public int getHeight() {
		return frameCom.getHeight();
	}

	public void init(Hashtable images, int allWidth, final DownloadListener downloadListener) {
		try {
			// Each row loads its own UI instance from the row layout file.
			ui = new UI(GameMIDlet.getUiPath() + "quest_award_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			TextModel textModel = new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_NAME)) {
						return questAward[0];
					} else if (com.getLabel().equals(LABEL_TEXT_COUNT)) {
						return questAward[1];
					}
					return "";
				}
			};

			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);

			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(textModel);
			
			frameCom = ui.getComponent(LABEL_COM);

			AnimationGroupData data = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
			// The icon is looked up by name. A result of -1 means no animation exists for this
			// award, so the default award animation is used instead.
			int index = data.getAnimationIndex("奖励_" + questAward[0]);
    		if (index == -1) {
    			index = data.getAnimationIndex("奖励_默认");
    		}
    		final Animation animation = new Animation(index, data, images);
    		// Each image frame of the animation goes into the shared images table, loaded through
    		// the caller's download listener.
    		for (int i = 0; i < animation.getImageList().length; i ++) {
    			images.put(animation.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath() + animation.getImageList()[i], downloadListener));
    		}
    		
    		ClipComponent iconCom = (ClipComponent) ui.getComponent(LABEL_CLIP_ICON);
			iconCom.setModel(new ComponentModel() {
				public void paintOnComponent(Component component, boolean focus,
						Graphics g, int x, int y, int width, int height) {
					// Centers the icon horizontally and aligns it with the bottom of the clip. For
					// example, a 40-wide clip and a 24-wide frame give an x offset of 8.
					animation.paint(g, x + (width - animation.getWidth(0)) / 2, y + height - animation.getHeight(0), 0);
				}
			});
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		// Subtracting the frame's own position makes its top-left corner land at the cell point
		// (x, y).
		frameCom.paint(g, x - frameCom.getX(), y - frameCom.getY());
	}

}

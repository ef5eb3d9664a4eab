/*
 * Draws an arrow component centred on a given point. It bobs one pixel per paint between 0 and 20
 * pixels above that point.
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

public class GetQuestAwardUtil {
	
	private UI ui;
	private String LABEL_COM = "箭头";
	private Component rewardComponent;
	private int pixelOffset = 1;
	private int questGuideOffset = 0;
	private final int MAX_OFFSET = 20;

	public void init(Hashtable hashtable) throws IOException {
		this.ui = new UI(GameMIDlet.getUiPath() + "get_reward.bin", hashtable, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, hashtable);
		this.rewardComponent = ui.getComponent(LABEL_COM);
	}
	
	public void loadResources(Hashtable hashtable) {
		LoadUtil.LoadUIResources(ui, hashtable);
	}
 
	public void paint(Graphics g, int comX, int comY) {
		refreshOffset();
		// Subtracting the component's own x and y cancels its layout position, so the arrow lands
		// on the target point.
		this.rewardComponent.paint(g, comX - this.rewardComponent.getX() - this.rewardComponent.getWidth()/2, comY - this.rewardComponent.getY() - this.questGuideOffset);
	}
	
	public void refreshOffset() {
		// The direction flips at the ends: it climbs 0 to 20, then falls back, a cycle of 40
		// paints.
		if (this.questGuideOffset == 0) {
			this.pixelOffset = 1;
		} else if (this.questGuideOffset == this.MAX_OFFSET) {
			this.pixelOffset = -1;
		}
		this.questGuideOffset += this.pixelOffset;
	}

}

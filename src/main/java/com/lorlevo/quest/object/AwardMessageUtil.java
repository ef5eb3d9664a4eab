/*
 * Shows an award text that slides up, pauses, then hides. clearOffset plays sound 14 and restarts
 * the run, and setText supplies the text the field model reads. Each paint advances the offset
 * before drawing the layout, centred on comX and rising from comY.
 */
package com.lorlevo.quest.object;

import com.lorlevo.GameMIDlet;
import com.lorlevo.media.object.MediaManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class AwardMessageUtil {
	private UI ui;
	private String LABEL_COM = "奖励";
	private Component awardComponent;
	private int awardOffset = 0;
	private final int MAX_OFFSET = 150;
	private int count = 0;
	private final int MAX_PAUSE = 50;
	/**
	 * The model returns Award each time it is asked, so setText takes effect at the next paint.
	 */
	private TextFieldModel textFieldModel = new TextFieldModel() {
		public String getContent(TextFieldComponent component) {
			return Award;
		}
	};
	private boolean runFlag = false;
	private String Award;
	
	public void clearOffset() {
		MediaManager.getInstance().playSound(14);
		this.awardOffset = 0;
		this.count = 0;
		runFlag = true;
	}
	
	public void init(Hashtable resources) throws IOException {			
		this.ui = new UI(GameMIDlet.getUiPath() + "award_message.bin", resources, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, resources);
		((TextFieldComponent)this.ui.getComponent(LABEL_COM)).setModel(this.textFieldModel);
    	this.awardComponent = ui.getComponent(LABEL_COM);
	}
 
	public void paint(Graphics g, int comX, int comY) {
		if (runFlag && awardOffset <= MAX_OFFSET) {
			refreshOffset();
			// The whole layout: the text on its backdrop.
			this.ui.getRoot().paint(g, comX - this.awardComponent.getX() - this.awardComponent.getWidth()/2, comY - this.awardComponent.getY() - awardOffset);
		}
	}
	
	/**
	 * Adds 30 per frame, landing exactly on 150 after five steps. It then holds for 50 frames and
	 * steps to 151, which fails the paint guard and ends the run.
	 */
	public void refreshOffset() {
		if (this.awardOffset < MAX_OFFSET) {
			this.awardOffset += 30;
		} else if (this.awardOffset == MAX_OFFSET) {
			if (count < MAX_PAUSE) {
				count++;
			} else {
				this.awardOffset+=1;
				runFlag = false;
			}
		}
	}
	
	public void setText(String text) {
		this.Award = text;
	}
	
}

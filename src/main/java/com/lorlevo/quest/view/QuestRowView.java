/*
 * Renders one quest in the quest list grid: its name as text and its finished state as a checkbox.
 * The constructor reads both from a MainQuestBean, or treats any other object as a DailyQuestBean.
 * init loads the row UI and binds the models, and paint then draws it at a grid cell.
 * pointerPressed and pointerReleased track the component touched during a press.
 */
package com.lorlevo.quest.view;

import com.common.valueObject.DailyQuestBean;
import com.common.valueObject.MainQuestBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class QuestRowView {
	
	private UI ui;
	private final String LABEL_COM = "任务行";
	private final String LABEL_TEXT_QUEST = "任务名称";
	private final String LABEL_CHECKBOX_ISFINISH = "完成度";
	private Component rowCom;
	private String questName;
	private boolean isFinish;
	/**
	 * Component hit on pointer press, compared with the one hit on release.
	 */
	private Object obj;

	public QuestRowView(Object obj) {
		if (obj instanceof MainQuestBean) {
			this.questName = ((MainQuestBean)obj).getQuestName();
			this.isFinish = ((MainQuestBean)obj).isFinish();
		} else {
			this.questName = ((DailyQuestBean)obj).getQuestName();
			this.isFinish = ((DailyQuestBean)obj).isIsfinish();
		}
	}

	public int getHeight() {
		return rowCom.getHeight();
	}
	
	public int getX() {
		return rowCom.getX();
	}
	
	public int getY() {
		return rowCom.getY();
	}
	
	public void init(Hashtable images, int allWidth) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "quest_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			((TextComponent)ui.getComponent(LABEL_TEXT_QUEST)).setModel(new TextModel() {
				public String getText(TextComponent com) {
					if (com.getLabel().equals(LABEL_TEXT_QUEST)) {
						return questName;
					}
					return "";
				}
			});

			((CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX_ISFINISH)).setModel(new CheckBoxModel() {
				public boolean isSelect(CheckBoxComponent com) {
					if (com.getLabel().equals(LABEL_CHECKBOX_ISFINISH)) {
						return isFinish;
					}
					return false;
				}
			});
			
			
			rowCom = ui.getComponent(LABEL_COM);
			// Stretches the row to the grid cell width given by the caller.
			rowCom.setAllWidth(allWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g, int x, int y, boolean focus) {
		// Focus state is set on every paint, because the same row may be drawn focused in one
		// frame and unfocused in the next.
		if (focus) {
			rowCom.getFocused();
		} else {
			rowCom.loseFocused();
		}
		rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
	}
	
	public void pointerPressed(int x, int y) {
		// The negated row position makes the touch test use coordinates relative to the row.
		obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (obj instanceof ButtonComponent) {
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object release = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
		if (release == obj) {
			if (obj instanceof ButtonComponent) {
				
			}
		} 
			
		// Focus set on press is cleared on release whether or not the release landed on the same
		// component.
		if (obj instanceof ButtonComponent) {
			((ButtonComponent)obj).loseFocused();
		}
		
		
	}

}

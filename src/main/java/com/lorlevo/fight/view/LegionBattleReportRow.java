/*
 * Builds one row of the report list from a report: it loads its own UI layout, reads group names
 * from a language properties file, and binds four text components to the report through one shared
 * TextModel. pointerPressed records the touched component and pointerReleased compares against it.
 * Only a press and release on the same report button call the model's openReport. init must run
 * before getHeight or paint, because rowComponent is set there and stays null if loading throws an
 * IOException.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleReport;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionBattleReportRow {
	private final String LABEL_COM_ROW = "结果条";
	private String LABEL_TEXT_SEQUENCE_WIN = "组别_胜";
	private String LABEL_TEXT_SEQUENCE_FAIL = "组别_败";
	private String LABEL_TEXT_LEGION_WIN = "胜利军团";
	private String LABEL_TEXT_LEGION_FAIL = "失败军团";
	private String LABEL_BUTTON_BATTLE_REPORT = "战报";
	
	private UI ui;
	private Component rowComponent;
	
	private LegionBattleReport legionBattleReport;
	/**
	 * Holds the component touched on press until the matching release.
	 */
	private Object obj;
	private LegionBattleReportModel model;
	private String[] groups;
	
	public LegionBattleReportRow(LegionBattleReport legionBattleReport, LegionBattleReportModel model){
		this.legionBattleReport = legionBattleReport;
		this.model = model;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}

	public void init(Hashtable imageResource,int width,DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_battle_row.bin", imageResource, PixelFontUtil.getBuffer());
			Properties properties = Properties.create(GameMIDlet.getLanguagePath()+ "ui-fight.properties", "utf-8");
			// The value is a comma-separated list of group names, split into groups and indexed by
			// the report's 1-based group number.
			String allGroups = properties.getProperties("legion_battle.分组序号");
			groups = TextUtil.split(allGroups, ",");
			LoadUtil.LoadUIResources(ui, imageResource ); 
			
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_WIN)||component.getLabel().equals(LABEL_TEXT_SEQUENCE_FAIL)){
						// The win and fail sequence texts show the same group name. For example,
						// group number 2 reads groups[1].
						return groups[legionBattleReport.getGroupNum()-1];
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_WIN)){
						return legionBattleReport.getWinLegionName();
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_FAIL)){
						return legionBattleReport.getFailLegionName();
					}
					// Any other text label bound to this model shows an empty string.
					return "";
				}};
				
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_WIN)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_FAIL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_WIN)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_FAIL)).setModel(textModel);
			
			rowComponent = ui.getComponent(LABEL_COM_ROW);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int x,int y,boolean selected){
		// Subtracting the component's own position makes its top-left corner land at x,y.
		rowComponent.paint(g,x-rowComponent.getX(),y-rowComponent.getY());
	}
	
	public void pointerPressed(int x,int y){
		// The negative component position turns row-relative x,y into the component's own
		// coordinates before hit-testing.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof Component){
			((Component)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object touchObject = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Acts only when the release lands on the same object as the press, so dragging off the
		// button cancels the tap.
		if(obj != null && obj.equals(touchObject)){
			if(obj instanceof ButtonComponent){
				ButtonComponent button = (ButtonComponent)obj;
				if(LABEL_BUTTON_BATTLE_REPORT.equals(button.getLabel())){
					model.openReport(legionBattleReport);
				}
			}
		}
		// Focus set on press is always cleared on release, whether or not the tap fired.
		if(obj instanceof Component){
			((Component)obj).loseFocused();
		}
	}
}

/*
 * Builds one row pairing an attacking and a defending legion: bean 0 is the attacker and bean 1 is
 * the defender. init loads the row layout and resolves both group names once from the caller's
 * groupNames. A TextModel then serves those names and the legion names to four text components.
 * init must run before getHeight or paint, because rowComponent is set there.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.LegionBattleBean;
import com.framework.load.DownloadListener;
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

public class LegionBattleTeamRow {
	private final String LABEL_COM = "行";
	private String LABEL_TEXT_SEQUENCE_ATTACK = "组别_攻";
	private String LABEL_TEXT_SEQUENCE_DEFEND = "组别_守";
	private String LABEL_TEXT_LEGION_ATTACK = "军团_攻";
	private String LABEL_TEXT_LEGION_DEFEND = "军团_守";
	
	private UI ui;
	private Component rowComponent;
	
	private LegionBattleBean[] legionBattleGroups;
	private String sequenceAttackName;
	private String sequenceDefendName;
	private int index;
	
	public LegionBattleTeamRow(LegionBattleBean[] legionBattleGroups,int index){
		this.legionBattleGroups = legionBattleGroups;
		this.index = index;
	}
	
	public int getHeight(){
		return rowComponent.getHeight();
	}

	/**
	 * groupNames is indexed by the bean's 1-based group number. The array passed in must have at
	 * least as many entries as the highest group number.
	 */
	public void init(Hashtable imageResource,int width,String[] groupNames,DownloadListener listener) {
		try {
			ui = new UI(GameMIDlet.getUiPath() + "legion_join_team_row.bin", imageResource, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, imageResource ); 
			
			// For example, group number 3 reads groupNames[2], while 0 or a negative number shows
			// "--". A null bean leaves its name null, which the model shows as empty.
			if(legionBattleGroups[0] != null){
				if(legionBattleGroups[0].getGroupNum()<1){
					sequenceAttackName = "--";
				}else{
					sequenceAttackName = groupNames[legionBattleGroups[0].getGroupNum()-1];
				}
			}
			if(legionBattleGroups[1] != null){
				if(legionBattleGroups[1].getGroupNum()<1){
					sequenceDefendName = "--";
				}else{
					sequenceDefendName = groupNames[legionBattleGroups[1].getGroupNum()-1];
				}
			}

			// Every branch returns an empty string instead of null when a bean or name is missing,
			// so the row still draws for a side with no entry.
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_ATTACK)){
						return sequenceAttackName != null ? sequenceAttackName : "";
					}else if(component.getLabel().equals(LABEL_TEXT_SEQUENCE_DEFEND)){
						return sequenceDefendName != null ? sequenceDefendName : "";
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_ATTACK)){
						return legionBattleGroups[0] != null?legionBattleGroups[0].getLegionName():"";
					}else if(component.getLabel().equals(LABEL_TEXT_LEGION_DEFEND)){
						return legionBattleGroups[1] != null? legionBattleGroups[1].getLegionName() :"";
					}
					return "";
				}};
				
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_ATTACK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SEQUENCE_DEFEND)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_ATTACK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEGION_DEFEND)).setModel(textModel);
			
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int x,int y,boolean selected){
		// The component's own position is subtracted, as in the report row, so the row draws with
		// its top-left at x,y.
		rowComponent.paint(g,x-rowComponent.getX(),y-rowComponent.getY());
	}

}

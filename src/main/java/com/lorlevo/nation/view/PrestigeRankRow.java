/*
 * Paints one line of a rank list: a rank number, a player name and a value. init loads the row
 * layout from its own UI file, hands it to the inherited init and binds the three text components
 * to one shared model that reads fields of this object. paint stores the values in those fields
 * before drawing the row component, so the text components show the values of the row currently
 * being painted. Because the fields are overwritten on every call, one instance can draw any
 * number of list lines in turn.
 */
package com.lorlevo.nation.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.RankIconUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 排名列表的每一行记录
 * 
 */
public class PrestigeRankRow extends RankIconUtil{
	
	//component key
	private String LABEL_COM = "行";
	private String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	
	/**
	 * UI对象
	 */
	private UI ui;
	
	/**
	 * 名字
	 */
	private String playerName;
	
	private String prestigeStr;
	
	private String rankStr;
	
	/**
	 * 展现的组件
	 */
	private Component rowComponent;
	
	/**
	 * @return 行高度
	 */
	public int getHeight(){
		// Height of the loaded row component; valid only after init has set it.
		return rowComponent.getHeight();
	}
	
	/**
	 * @param screenWidth 行宽度
	 * @param images 图片资源
	 */
	public void init(int screenWidth, Hashtable images){
		try{
			// The row layout is loaded from the UI path with the shared pixel-font buffer; any
			// IOException during loading or binding is only printed.
			ui = new UI(new StringBuffer().append(GameMIDlet.getUiPath()).append("prestige_rank_row.bin").toString(), images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui);
			
			TextModel rankModel = new TextModel(){
				public String getText(TextComponent com){
					// One model serves all three text components, picking the field by label; an
					// unknown label shows an empty string.
					return (com.getLabel().equals(LABEL_TEXT_RANK))?rankStr:
					 (com.getLabel().equals(LABEL_TEXT_NAME))?playerName:
					  (com.getLabel().equals(LABEL_TEXT_PRESTIGE))?prestigeStr:"";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(rankModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(rankModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(rankModel);
			
			rowComponent = ui.getComponent(LABEL_COM);
			// Stretches the row to the width passed in, such as the list's content width.
			rowComponent.setAllWidth(screenWidth);
			
		}catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * @param g
	 * @param rank 
	 * @param playerName 
	 * @param prestige 
	 * @param x
	 * @param y
	 */
	public void paint(Graphics g, int rank, String playerName, int prestige, int x, int y){
		
		// Values are stored before painting because the text model reads these fields while the
		// row component draws.
		rankStr = String.valueOf(rank);
		
		// Called with the row's rank before the row is drawn.
		refreshClipStatus(rank);
		
		this.playerName = playerName;
		
		prestigeStr = String.valueOf(prestige);
		
		// Subtracts the row component's own layout position so its top-left lands exactly at x, y.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
	}
	
}

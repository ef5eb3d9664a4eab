/*
 * Builds one rank-list row from a PvpRankInfo: init loads the row layout, hands the rank id to the
 * inherited RankIconUtil init and binds four text fields, and paint draws the row container at a
 * position the caller chooses. getHeight and paint need init to have assigned rowComponent first.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRankInfo;
import com.framework.load.DownloadListener;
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
 * PVP排名Row
 */
public class PVPRankRow extends RankIconUtil{

	private Component rowComponent;
	private UI ui;
	private String rank;
	private String winCount;
	private String winRate;
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_RANK = "排名";
	private final String LABEL_TEXT_PLAYER_NAME = "君主";
	private final String LABEL_TEXT_WIN_RATE = "胜率";
	private final String LABEL_TEXT_WIN_COUNT = "胜场";
	
	private PvpRankInfo pvpRankInfo;
	public PVPRankRow(PvpRankInfo pvpRankInfo){
		this.pvpRankInfo = pvpRankInfo;
	}
	
	public int getHeight() {
		return rowComponent.getHeight();
	}
    
	public void init(Hashtable images,int rowWidth,DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"pvp_rank_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			super.init(ui, pvpRankInfo.getRankId());
			// Rank, win rate and win count are turned into strings once here, while the player
			// name is read from the rank info each time the text is asked for.
			this.rank = String.valueOf(pvpRankInfo.getRankId());
			this.winRate = String.valueOf(pvpRankInfo.getWinRate());
			this.winCount = String.valueOf(pvpRankInfo.getWinTimes());
			// Shared by the four text components and chosen by label; an unmatched label yields an
			// empty string.
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					String str = "";
					if(component.getLabel().equals(LABEL_TEXT_RANK)){
						str = rank;
					}else if(component.getLabel().equals(LABEL_TEXT_PLAYER_NAME)){
						str = pvpRankInfo.getPlayerName();
					}else if(component.getLabel().equals(LABEL_TEXT_WIN_RATE)){
						str = winRate;
					}else if(component.getLabel().equals(LABEL_TEXT_WIN_COUNT)){
						str = winCount;
					}
					return str;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_WIN_RATE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_WIN_COUNT)).setModel(textModel);
			rowComponent = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int x,int y,boolean focused){
		// Same offset rule as the player row: the component's own x and y are subtracted so its
		// layout position lands on the given point.
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	
}

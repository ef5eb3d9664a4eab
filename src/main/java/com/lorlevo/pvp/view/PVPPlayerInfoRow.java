/*
 * Builds one drawable row for a player from a SimplePlayerInfoBean: init loads a row layout,
 * attaches the player's icon and binds the name and level text fields, and paint then draws the
 * row's container component at a position the caller chooses. getHeight and paint both read
 * rowComponent, which only init assigns, so init must run first.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.SimplePlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * PVP玩家信息Row
 */
public class PVPPlayerInfoRow {
	
	private Component rowComponent;
	private UI ui;
	private String levelStr;
	private String LABEL_ICON = "图标";
	private final String LABEL_COM = "行";
	private final String LABEL_TEXT_NAME = "君主";
	private final String LABEL_TEXT_LEVEL = "等级";
	
	private SimplePlayerInfoBean playerInfoBean;
	
	public PVPPlayerInfoRow(SimplePlayerInfoBean playerInfoBean){
		this.playerInfoBean = playerInfoBean;
	}
	
	public int getHeight() {
		return rowComponent.getHeight();
	}
    
	/**
	 * The layout's resources are pulled into the shared images table and the icon is handed to
	 * IconUtil with the listener before the text models are set; on an IOException the trace is
	 * printed and rowComponent stays unassigned.
	 */
	public void init(Hashtable images,int rowWidth,DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"pvp_room_status_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			Animation icon = RoleIconUtil.getInstance().getIcon(playerInfoBean.getIconId(), images);
			IconUtil.setToPaint(images,ui,icon,listener);
			this.levelStr = HeroInfo.getInstance().getLevel(playerInfoBean.getLevel());
			// One model serves both text components and picks the value by the asking component's
			// label; any other label gets an empty string.
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					String str = "";
					if(component.getLabel().equals(LABEL_TEXT_NAME)){
						str = playerInfoBean.getPlayerName();
					}else if(component.getLabel().equals(LABEL_TEXT_LEVEL)){
						str = levelStr;
					} 
					return str;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			rowComponent = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int x,int y,boolean focused){
		// Subtracting the component's own position cancels its layout offset: a component at
		// (4,10) drawn for (20,50) receives (16,40).
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}
	
}

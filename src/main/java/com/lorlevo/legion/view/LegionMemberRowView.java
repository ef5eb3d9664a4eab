/*
 * Builds and draws one row of a legion member list from its own UI layout file. The row shows the
 * player's name, level and prestige. init must run before getHeight or paint, because both use the
 * components looked up there. paint marks the row as selected or not through a cover component,
 * then draws the row root at the requested point.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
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

public class LegionMemberRowView {
	
	private PlayerInfoBean playerBean;
	
	private String LABEL_COM = "成员行";
	private String LABEL_COM_COVER = "面";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_BATTLE = "战功";
	private String LABEL_TEXT_NAME = "名称";
	
	private UI ui;
	private Component cover;
	private Component rowRoot;
	
	public LegionMemberRowView(PlayerInfoBean playerBean){
		this.playerBean = playerBean;
	}
	
	public int getHeight(){
		return rowRoot.getHeight();
	}
	
	/**
	 * disW is the width the whole row is stretched to. listener is used only when the icon is
	 * loaded.
	 */
	public void init(Hashtable images, final int disW, final DownloadListener listener){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"legion_member_row.bin",
					images, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, images);

			// On the minimal machine type the role icon is skipped, and the listener goes unused.
			if(!GameMIDlet.isMinMachineType){
				Animation anim = RoleIconUtil.getInstance().getIcon(playerBean.getIconId(), images);
				IconUtil.setToPaint(images, ui, anim, listener);
			}
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowRoot = ui.getComponent(LABEL_COM);
			// Stretches the row root and its children to the display width.
			rowRoot.setAllWidth(disW);
			
			TextModel model = new TextModel(){
				@Override
				public String getText(TextComponent arg0) {
					if(arg0.getLabel().equals(LABEL_TEXT_NAME))
						return playerBean.getPlayerName();
					else if(arg0.getLabel().equals(LABEL_TEXT_LEVEL))
						return String.valueOf(playerBean.getLevel());
					else if(arg0.getLabel().equals(LABEL_TEXT_BATTLE))
						return String.valueOf(playerBean.getPrestige());
					// Any label not handled above gives null.
					return null;
				}
			};

			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(model);
			((TextComponent)ui.getComponent(LABEL_TEXT_BATTLE)).setModel(model);
		} catch (IOException e) {
			// After an IOException the UI fields stay unset, so getHeight and paint would
			// dereference null.
			e.printStackTrace();
		}	
	}
	
	public void paint(Graphics g, int x, int y, boolean select){
		// Selection is shown only by giving focus to, or taking focus from, the cover component
		// before drawing.
		if(select){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		// Subtracts the root's own position. For example, a root at (5,10) painted at (0,100) is
		// passed (-5,90).
		rowRoot.paint(g, x - rowRoot.getX(), y - rowRoot.getY());
	}
}

/*
 * Builds and paints one row of a PVP room list from a PvpRoomBean. The constructor stores a
 * one-based index. init loads the row layout, works out the occupancy text and binds one shared
 * text model to the three text labels. paint then draws the loaded row component at a given screen
 * position. init must finish without an IOException before getHeight or paint is called, since
 * both use the component it sets.
 */
package com.lorlevo.pvp.view;

import com.common.valueObject.PvpRoomBean;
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

public class PVPRoomRow {
	
	final private String LABEL_COM = "行";
	
	final private String LABEL_TEXT_NUMBER = "序号";
	
	final private String LABEL_TEXT_ROOM_NAME = "房间名";
	
	final private String LABEL_TEXT_COUNT = "人数";
	
	private String index;
	
	private PvpRoomBean pvpRoomBean;
	
	private String roomCount;
	
	private UI ui;
	
	private Component rowComponent;
	
	public PVPRoomRow(int index, PvpRoomBean roomBean){
		// Stored one-based, so list position 0 shows as "1".
		this.index = String.valueOf(index + 1);
		this.pvpRoomBean = roomBean;
	}
	
	/**
	 * Capacity by mode: 1 gives 2, 2 gives 6, 3 gives 10, and any other mode gives 0.
	 */
	private int getRoomMaxCount(int pvpMode){
		int count = 0;
		switch (pvpMode) {
		case 1:
			count = 2;
			break;
		case 2:
			count = 6;
			break;
		case 3:
			count = 10;
			break;
		}
		return count;
	}
	
	
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	
	public void init(Hashtable imageHashtable, int acountId, DownloadListener d){
		try {
			ui = new UI(GameMIDlet.getUiPath() + "pvp_room_row.bin", imageHashtable, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imageHashtable);
			int maxCount = getRoomMaxCount(pvpRoomBean.getPvpMode());
			int count = 0;
			if (pvpRoomBean.getAttacks() != null){
				count = pvpRoomBean.getAttacks().length;
			}
			if (pvpRoomBean.getDefends() != null){
				count += pvpRoomBean.getDefends().length;
			}
			// Attackers plus defenders over capacity, where a null side counts as zero; e.g. 1
			// attacker and 2 defenders in mode 2 give "3/6".
			roomCount = "" + count + "/" + maxCount;
		
			TextModel textModel = new TextModel(){
				@Override
				public String getText(TextComponent component) {
					if (component.getLabel().equals(LABEL_TEXT_NUMBER)){
						return index;
					} else if (component.getLabel().equals(LABEL_TEXT_ROOM_NAME)){
						return pvpRoomBean.getRoomName();
					} else if (component.getLabel().equals(LABEL_TEXT_COUNT)){
						return roomCount;
					}
					return "";
				}
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NUMBER)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_ROOM_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(textModel);
			rowComponent = ui.getComponent(LABEL_COM);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void paint(Graphics g, int x, int y, boolean isFocus){
		// Shifts the drawing so the component's own layout position lands on (x, y): a component
		// laid out at 10,5 and painted at 100,40 gets offsets 90,35.
		int offsetX = x - rowComponent.getX();
		int offsetY = y - rowComponent.getY();
		rowComponent.paint(g, offsetX, offsetY);
	}
	
	

}

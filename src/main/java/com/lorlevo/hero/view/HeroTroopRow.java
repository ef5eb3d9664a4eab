/*
 * Builds one selectable row in a hero's troop list. It shows the troop type name, its icon, the
 * available count and a recommended marker, plus an info button that opens BarracksInfoView. init
 * loads hero_troop_row.bin and wires a TextModel that works out the count on each draw.
 * pointerPressed records the component under the touch and focuses it if it is a button.
 * pointerReleased acts only when the release lands on that same component, and always unfocuses
 * the pressed button afterwards.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.TroopDataBean;
import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.barracks.view.BarracksInfoView;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroTroopRow {
	private Component rowComponent;
	private Component cover;
	private UI ui;
	private ViewManager manager;
	private Object obj;
	private HeroBean hero;
	/**
	 * bean is the troop type this row offers. current is the troop already in the dispatch pool,
	 * used to reduce the shown count.
	 */
	private PlayerTroop bean;
	private PlayerTroop current;

	private String troop;
	
	private final String LABEL_TEXT_TROOP = "兵种";
	private final String LABEL_TEXT_NUM = "数量";
	
	private final String LABEL_COM = "行";
	private final String LABEL_COM_COVER = "面";
	
	private final String LABEL_BUTTON_INFO = "信息";
	private final String LABEL_COM_RECOMMOND = "推荐";

	
	public HeroTroopRow(HeroBean h, PlayerTroop b, PlayerTroop c){
		this.hero = h;
		this.bean = b;
		this.current=c;
	}

	public PlayerTroop getBean(){
		return bean;
	}

	public void init(ViewManager manager, DownloadListener listener, Hashtable viewImages, int width) {
		this.manager = manager;
		try {
			ui = new UI(GameMIDlet.getUiPath()+"hero_troop_row.bin", viewImages, PixelFontUtil.getBuffer());
			
			LoadUtil.LoadUIResources(ui, viewImages);
			
			TroopType t = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId());
			troop = t.getName();
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent com) {
					// The count is built as bean count, plus the hero's current troops if they are
					// the same type, minus the pooled count if that is the same type. For example,
					// 100 + 40 - 30 shows 110.
					if(com.getLabel().equals(LABEL_TEXT_NUM)){
						int count = bean.getCount();
						// 合并上前线的部队
						if(hero.getTroopId()==bean.getTroopId())
							count+=hero.getCurrTroop();
						// 减去已经在派兵池中的数量
						if(current.getTroopId()==bean.getTroopId())
							count-=current.getCount();
						return String.valueOf(count);
					}else if(com.getLabel().equals(LABEL_TEXT_TROOP)){
						return troop;
					}
					// Labels other than count and troop get null here.
					return null;
				}
			};
			IconUtil.setToPaint(viewImages, ui, t.getIcon(), listener);
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_TROOP)).setModel(textModel);
			
			TroopDataBean tDB = BarracksTypeManager.getInstance().getTroopData(bean.getTroopId());
			// The recommended marker shows only when the troop data's type equals the hero's job
			// troop.
			ui.getComponent(LABEL_COM_RECOMMOND).setVisiable(hero.getJobTroop()==tDB.getType());
			
			cover = ui.getComponent(LABEL_COM_COVER);
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g, int x, int y, boolean isSelected) {
		if(isSelected){
			cover.getFocused();
		}else{
			cover.loseFocused();
		}
		rowComponent.paint(g, x-rowComponent.getX(), y-rowComponent.getY());
	}

	public void pointerPressed(int x, int y) {
		// The row's own layout offset is removed so the touch is tested in row coordinates. The
		// hit is kept in obj so the release can compare against it.
		obj = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).getFocused();
		}
	}

	public void pointerReleased(int x, int y) {
		Object obj2 = rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Requiring the same component on press and release means a drag off the info button
		// cancels the action.
		if(obj!=null&&obj.equals(obj2)){
			if(obj instanceof ButtonComponent){
				if(LABEL_BUTTON_INFO.equals(((ButtonComponent)obj).getLabel())){
					manager.addView(new BarracksInfoView(bean.getTroopId()));
				}
			}
		}
		// Unfocuses the pressed button even when the release landed elsewhere, so it does not stay
		// highlighted.
		if(obj instanceof ButtonComponent){
			((ButtonComponent)obj).loseFocused();
		}
	}

}

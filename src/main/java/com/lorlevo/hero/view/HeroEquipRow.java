/*
 * One list entry for a single equipment item, with its own layout loaded from hero_equip_row.bin
 * and its texts bound to the item's name, level and required level. The row shows either the
 * normal name or a disabled variant, depending on whether the hero meets the level requirement.
 * Touches are passed on to a HeroEquipRowModel: the info button calls checkEquip, and any other
 * hit calls onEquip, but only for items whose hero id is 0. init must succeed before getHeight,
 * paint or the pointer methods are used, and each pointerPressed is expected to be followed by a
 * pointerReleased.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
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

public class HeroEquipRow {
	/**
	 * Root component of the row; it stays null if init fails.
	 */
	private Component component;
	private final String	LABEL_COM = "行";
	private final String	LABEL_TEXT_NAME = "名称";
	private final String	LABEL_TEXT_LEVEL = "等级";
	private final String	LABEL_TEXT_REQUEST_LEVEL = "需求等级";
	private final String	LABEL_TEXT_DISABLE = "未能装备";
	private final String	LABEL_BUTTON_INFO = "信息";
	private final String	LABEL_BUTTON_COVER = "面";
	
	private HeroEquipRowModel model;
	private HeroBean hero;
	private PlayerEquipBean bean;
	private String name,level;
	private String qualityName;
	private String qualitytext;
	/**
	 * Button whose focus state follows the list focus passed to paint.
	 */
	private ButtonComponent cover;
	public HeroEquipRow(HeroEquipRowModel model,HeroBean hero,PlayerEquipBean bean){
		this.model = model;
		this.hero = hero;
		this.bean = bean;
	}
	public PlayerEquipBean getBean() {
		return bean;
	}
	

	public int getHeight(){
		return component.getHeight();
	}
	
	/**
	 * listener is handed to IconUtil together with the icon. An IOException is only printed, which
	 * leaves component and cover unset.
	 */
	public void init(int width, Hashtable res,final DownloadListener listener){
		try {
			UI ui = new UI(GameMIDlet.getUiPath()+"hero_equip_row.bin",res,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, res);
			final EquipType type = EquipManager.getInstance().getType(bean.getEquipId());
			IconUtil.setToPaint(res, ui, type.getIcon(), listener);
			
			name = type.getBean().getName();
			level = "+"+bean.getLevel();
			// Reads name and level when called, so a new level set by setBean appears without
			// binding again; the name label and the disabled label show the same name.
			TextModel textModel =  new TextModel(){
				public String getText(TextComponent arg0) {
					if(arg0.getLabel().equals(LABEL_TEXT_NAME)||arg0.getLabel().equals(LABEL_TEXT_DISABLE)){
						return name;
					}else if(arg0.getLabel().equals(LABEL_TEXT_LEVEL)){
						return level;
					}else if(arg0.getLabel().equals(LABEL_TEXT_REQUEST_LEVEL)){
						return String.valueOf(type.getBean().getRequireLevel());
					}
					return null;
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_REQUEST_LEVEL)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_DISABLE)).setModel(textModel);
			component = ui.getComponent(LABEL_COM);
			component.setAllWidth(width);
			// For example, hero level 10 against a requirement of 15 hides the normal name and
			// keeps the disabled text; at level 15 or above the disabled text is hidden instead.
			if(hero.getLevel()<type.getBean().getRequireLevel()){
				((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setVisiable(false);
			}else{
				((TextComponent)ui.getComponent(LABEL_TEXT_DISABLE)).setVisiable(false);
			}
			cover = (ButtonComponent) ui.getComponent(LABEL_BUTTON_COVER);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void paint(Graphics g,int x,int y,int width,int height, boolean focus){
		if(focus)
			cover.getFocused();
		else
			cover.loseFocused();
		
		// Centres the row within the cell: a cell 200 wide with a component 180 wide at x gives dx
		// = x + 10. Subtracting the component's own position places its top-left corner at dx, dy.
		int dx = (width-component.getWidth())/2+x;
		int dy = (height-component.getHeight())/2+y;
		component.paint(g,dx-component.getX(),dy-component.getY());
	}
	
	/**
	 * Object hit on press, compared with the hit on release.
	 */
	private Object object;
	
	public void pointerPressed(int x,int y){
		// Offsets by the component's own position, the same shift paint uses.
		object = component.getTouchOn(-component.getX(),-component.getY(), x, y);
		if(object instanceof ButtonComponent){
			((ButtonComponent)object).getFocused();
		}
	}
	
	/**
	 * Acts only when the release hits the same object as the press. The info button always calls
	 * checkEquip, and any other hit calls onEquip only when the item's hero id is 0. A pressed
	 * button loses focus either way.
	 */
	public void pointerReleased(int x,int y){
		Object touchObj = component.getTouchOn(-component.getX(),-component.getY(), x, y);
		if(object != null && object.equals(touchObj)){
			if(object instanceof ButtonComponent){
				if(LABEL_BUTTON_INFO.equals(((ButtonComponent)object).getLabel())){
					model.checkEquip(this, bean);
				}else if(bean.getHeroId() == 0){
					model.onEquip(this, bean);
				}
			}else{
				if(bean.getHeroId() == 0){
					model.onEquip(this, bean);
				}
			}
		}
		if(object instanceof ButtonComponent){
			((ButtonComponent)object).loseFocused();
		}
	}


	/**
	 * Replaces the item and its level text; the name, icon and visibility set in init stay as they
	 * were.
	 */
	public void setBean(PlayerEquipBean dialog) {
		bean = dialog;
		level = "+"+dialog.getLevel();
	}
}

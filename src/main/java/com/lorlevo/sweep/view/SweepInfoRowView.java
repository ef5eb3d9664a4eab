/*
 * Draws one row of a sweep list and passes the sweep button tap to the defence model. init builds
 * the row UI from a layout file. It fills the name, level and description from the SweepBean and
 * adds the icon except on min machine types. A press remembers the touched component and focuses
 * it if it is a button. A release on that same sweep button calls requestDefenceList. init must
 * run before paint or the pointer methods, because it sets frameComponent.
 */
package com.lorlevo.sweep.view;

import com.common.valueObject.SweepBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.sweep.object.SweepInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class SweepInfoRowView {
	/**
	 * These labels name components in the layout file; getComponent and the text models match on
	 * them.
	 */
	private final String LABEL_COM = "框";
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_FIELD = "说明";
	private final String LABEL_BUTTON_SWEEP = "扫荡";
	private final String LABEL_CLIP_ICON = "图标";
	
	private UI ui;
	private Component frameComponent;
	
	private SweepBean bean;
	
	public SweepInfoRowView(SweepBean bean, SweepDefenceModel model){
		this.bean = bean;
		this.model = model;
	}
	
	private SweepDefenceModel model;

	
	private String name;
	private String level;
	private String desc;
	
	public void init(Hashtable imgData, int w){
		try{
			ui = new UI(GameMIDlet.getUiPath()+"monster_info_row.bin",imgData,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, imgData);

			Properties language = Properties.create(GameMIDlet.getLanguagePath()+"ui-sweep.properties", "utf-8");
			
			name = SweepInfo.getInstance().getName(bean.getType());
			// The level template's placeholder is replaced with the bean's level, so level 3 puts
			// "3" in its place.
			level = TextUtil.replace(language.getProperties("扫荡等级"), "${level}", String.valueOf(bean.getLevel())); 
			desc = SweepInfo.getInstance().getDesc(bean.getType());
			
			// One model serves both text components and picks the text by the component's label;
			// any other label gets null.
			TextModel labelModel = new TextModel(){

				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_NAME)){
						// 名字
						return name;
					} else if (component.getLabel().equals(LABEL_TEXT_LEVEL)){
						// 等级
						return level;
					}
					return null;
				}
				
			};
			
			((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(labelModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(labelModel);
			
			TextFieldModel textFieldModel = new TextFieldModel(){
				public String getContent(TextFieldComponent component) {
					if (component.getLabel().equals(LABEL_FIELD)){
						// 说明
						return desc;
					}
					return null;
				}
			};
			
			((TextFieldComponent)ui.getComponent(LABEL_FIELD)).setModel(textFieldModel);
			
			// On min machine types no icon is loaded and the clip component keeps its default
			// model.
			if(!GameMIDlet.isMinMachineType){
				
				final Animation ani = SweepInfo.getInstance().getIcon(bean.getType(), imgData);
				// Every image the animation refers to is loaded into the shared imgData under its
				// own name before it is painted.
				for(int i = 0; i < ani.getImageList().length; i++){
					imgData.put(ani.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+ani.getImageList()[i]));
				}
				
				ComponentModel model = new ComponentModel() {
					
					@Override
					public void paintOnComponent(Component component, boolean b, Graphics g, int x, int y, int w, int h) {
						// Centres frame 0 in the clip area: with w 60 and an animation width of
						// 40, it draws at x+10.
						ani.paint(g, x+(w-ani.getWidth(0))/2, y+(h-ani.getHeight(0))/2, 0);
		
					}
				};
				
				((ClipComponent)ui.getComponent(LABEL_CLIP_ICON)).setModel(model);
			}
			
			frameComponent = ui.getComponent(LABEL_COM);

			// Sets the frame's width to the width passed to init.
			frameComponent.setAllWidth(w);
			
		}catch (IOException e){
			e.printStackTrace();
		} 
		
	}
	
	public void paint(Graphics g, int x, int y, boolean focused){

		if(focused){
			frameComponent.getFocused();
		}else{
			frameComponent.loseFocused();
		}
		// Subtracting the frame's layout position puts its top-left at (x,y); a frame laid out at
		// (5,5) is painted at x-5, y-5.
		frameComponent.paint(g, x-frameComponent.getX(), y-frameComponent.getY());
		
		
	}
	
	private Object object;
	
	public void pointerPressed(int x, int y){
		// The hit test uses the same offset as painting at origin 0, so x and y must be relative
		// to the row's top-left.
		object = frameComponent.getTouchOn(-frameComponent.getX(), -frameComponent.getY(), x, y);
		if(object instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)object;
			button.getFocused();
		}
	}
	
	public void pointerReleased(int x, int y){
		Object o = frameComponent.getTouchOn(-frameComponent.getX(), -frameComponent.getY(), x, y);
		// 两次点击中的是同一个Component
		if(o == this.object){
			if(this.object instanceof ButtonComponent){
				// button
				ButtonComponent button = (ButtonComponent)this.object;
				String label = button.getLabel();
				// Only the sweep button sends this row's bean to the model.
				if(label!=null&&button.getLabel()!=null&&label.equals(LABEL_BUTTON_SWEEP)){
					// 扫荡
					this.model.requestDefenceList(bean);
				}
			}
		}
		// The pressed button loses focus wherever the release lands; object is not cleared and is
		// overwritten on the next press.
		if(this.object instanceof ButtonComponent){
			((ButtonComponent)this.object).loseFocused();
		}
	}
	
	
}

package com.lorlevo.practise.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TowerSkipRow {
	private Component rowComponent;
	private int skipType;
	private int step;
	private boolean isSelect;
	private UI ui;
	private String LABEL_COM = "行";
	private String LABEL_TEXT_STEP = "关卡";
	private String LABEL_TEXT_GOLD = "黄金";
	private String LABEL_CHECKBOX = "选择";
	
	public TowerSkipRow(int step,int tp) {
		this.step = step;
		this.skipType = tp;
	}
	
	/**
	 * 获取跳过关卡数
	 * @return
	 */
	public int getSkip(){
		return step;
	}
	
	public int getSkipType(){
		return skipType;
	}
	
	public int getGoldCost(){
		return step;
	}
	
	public int getHeight() {
		return rowComponent.getHeight();
	}
	
	public void init(Hashtable images, int width){
		
		try {
			ui = new UI(GameMIDlet.getUiPath() + "tower_skip_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			rowComponent = ui.getComponent(LABEL_COM);
			
			rowComponent.setAllWidth(width);
			
			TextModel textModel = new TextModel(){
				public String getText(TextComponent component) {
					if(component.getLabel().equals(LABEL_TEXT_STEP)){
						return String.valueOf(step);
					}else if(component.getLabel().equals(LABEL_TEXT_GOLD)){
						return String.valueOf(step);
					}
					return "";
				}
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_STEP)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_GOLD)).setModel(textModel);
			
			CheckBoxModel checkBoxModel = new CheckBoxModel(){
				public boolean isSelect(CheckBoxComponent component) {
					return isSelect;
				}
			};
			((CheckBoxComponent)ui.getComponent(LABEL_CHECKBOX)).setModel(checkBoxModel);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void paint(Graphics g,int x, int y, int w, int h, boolean s){

		if(s){
			rowComponent.getFocused();
			isSelect = true;
		}else{
			rowComponent.loseFocused();
			isSelect = false;
		}
		rowComponent.paint(g,(w - rowComponent.getWidth())/2 + x - rowComponent.getX(),(h - rowComponent.getHeight())/2 + y - rowComponent.getY() );
	}
}

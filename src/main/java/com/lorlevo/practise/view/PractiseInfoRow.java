/*
 * Builds and draws one grid cell of the exercise list. init loads the row UI file. If the player's
 * highest reached exercise id is at least this bean's id, it binds text and number models that
 * read the bean and picks the LABEL_COM_ENABLE component; otherwise it picks LABEL_COM_DISABLE and
 * binds no models. paint sets the focus state on the chosen component, then draws it.
 */
package com.lorlevo.practise.view;

import com.common.valueObject.ExerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.NumberModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseInfoRow {
	/**
	 * Set only by init, so paint must not run before init.
	 */
	private Component rowComponent;
	
	private final String LABEL_COM_DISABLE			= "未开启";
	private final String LABEL_COM_ENABLE			= "开启";
	private final String LABEL_NUM_CHAPTER			= "章节";
	private final String LABEL_TEXT_CHAPTER_NAME	= "章节名";
	private final String LABEL_TEXT_LEVEL_NAME		= "关卡名";
	
	private ExerBean bean;

	public PractiseInfoRow(ExerBean bean){
		this.bean	= bean;
	}

	public ExerBean getBean() {
		return bean;
	}

	public void init(int maxExerId,int width,int height,Hashtable commonResources) {
		try {
			UI ui	= new UI(GameMIDlet.getUiPath() + "practise_info_row.bin",commonResources,PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, commonResources);
			// Example: with maxExerId 3, exercises with ids 1 to 3 are enabled and id 4 gets the
			// disabled look.
			if(maxExerId >= this.bean.getExerId()){
				// One model serves both text components and tells them apart by label; any other
				// label gets null.
				TextModel textModel	= new TextModel(){

					public String getText(TextComponent textComponent) {
						if(LABEL_TEXT_CHAPTER_NAME.equals(textComponent.getLabel())){
							return bean.getName();
						}else if(LABEL_TEXT_LEVEL_NAME.equals(textComponent.getLabel())){
							return bean.getMissionName();	
						}
						return null;
					}
					
				};
				((TextComponent)ui.getComponent(LABEL_TEXT_CHAPTER_NAME)).setModel(textModel);
				((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL_NAME)).setModel(textModel);
				
				// Only the LABEL_NUM_CHAPTER component is bound, and it shows the exercise id as
				// the chapter number.
				NumberModel numModel	= new NumberModel(){

					public String getValue(NumberComponent numberComponent) {
						if(LABEL_NUM_CHAPTER.equals(numberComponent.getLabel())){
							return String.valueOf(bean.getExerId());
						}
						return null;
					}
					
				};
				((NumberComponent)ui.getComponent(LABEL_NUM_CHAPTER)).setModel(numModel);
				
				this.rowComponent	= ui.getComponent(LABEL_COM_ENABLE);
				
			}else{
				this.rowComponent	= ui.getComponent(LABEL_COM_DISABLE);
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g,int x, int y,boolean focus) {
		if(focus){
			rowComponent.getFocused();
		}else{
			rowComponent.loseFocused();
		}
		// Subtracting the component's own layout position puts its top-left corner at (x, y), the
		// cell origin passed by the grid.
		rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());			
	}
}

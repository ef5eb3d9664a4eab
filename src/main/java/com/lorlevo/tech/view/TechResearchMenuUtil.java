/*
 * Draws the research menu over a selected tech cell and turns a press and release on its buttons
 * into calls on the model: copper research, gold research or back. init must run before paint or
 * the pointer methods, since it loads the menu's UI and its frame component.
 */
package com.lorlevo.tech.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class TechResearchMenuUtil {
	
	private UI ui;
	private Component frameComponent;
	
	private final String LABEL_BUTTON_TECH="研究";//普通研究科技
	private final String LABEL_BUTTON_GOLD_TECH="黄金研究";//黄金研究科技
	private final String LABEL_BUTTON_RETURN="返回";//返回
	private String LABEL_COM = "框";
	
	private Object touched;
	
	private TechResearchModel model;
	
	public int getHeight() {
		return frameComponent.getHeight();
	}
	public int getWidth() {
		return frameComponent.getWidth();
	}
	
	public TechResearchMenuUtil(TechResearchModel model) {
		this.model=model;
	}
	public void init(Hashtable png)throws IOException {
		ui = new UI(GameMIDlet.getUiPath() + "tech_research_menu.bin", png, PixelFontUtil.getBuffer());
		LoadUtil.LoadUIResources(ui, png);			
		frameComponent= ui.getComponent(LABEL_COM);		
	}
	public void paint(Graphics g,int x, int y,boolean focus) {
		// Subtracting the frame's own position puts its top-left corner at x, y.
		frameComponent.paint(g, x-frameComponent.getX(), y-frameComponent.getY());
	}
	public void pointerPressed(int x,int y){
		// Remembers the component under the press so release can compare against it.
		touched=frameComponent.getTouchOn(-frameComponent.getX(), -frameComponent.getY(), x, y);
		if (touched instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)touched;
			bc.getFocused();
		}
	}
	public void pointerReleased(int x,int y){
		// An action fires only when the release lands on the same component as the press;
		// afterwards the pressed button loses focus whether or not anything fired.
		if (frameComponent.getTouchOn(-frameComponent.getX(), -frameComponent.getY(), x, y) == touched) {
			if (touched instanceof ButtonComponent) {
				ButtonComponent bc = (ButtonComponent)touched;
				if(bc.getLabel()!=null){
					if(bc.getLabel().equals(LABEL_BUTTON_TECH)){
						model.tech(false);
					}else if(bc.getLabel().equals(LABEL_BUTTON_GOLD_TECH)){
						model.tech(true);
					}else if(bc.getLabel().equals(LABEL_BUTTON_RETURN)){
						model.returnBack();
					}
				}
				
			}
		}
		if (touched instanceof ButtonComponent) {
			((ButtonComponent)touched).loseFocused();
		}
	}
}

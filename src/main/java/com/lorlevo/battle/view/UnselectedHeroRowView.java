/*
 * Builds and drives one row of a hero selection list. init loads a UI layout and attaches models
 * that read this object's fields, so the name, level/job and troop text, the portrait and the
 * checkbox all draw from current state. paint and the pointer handlers forward to the root
 * component, shifted by that component's own position. The row never flips its own selection: a
 * release on the row reports the wanted new value to the listener, and selected changes only
 * through setSelected. init must run before getHeight, paint or the pointer methods, because
 * rootComponent and box are assigned there.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.HeroBean;
import com.framework.load.DownloadListener;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class UnselectedHeroRowView {
	/**
	 * Each label is the name of a component inside the loaded layout and is used both to look it
	 * up and to tell components apart in the shared text model.
	 */
	private final String LABEL_TEXT_NAME = "可选择将领名称";
	private final String LABEL_TEXT_LEVEL_JOB = "可选择将领等级职业";
	private final String LABEL_TEXT_TROOP = "可选择兵种数量";
	private final String LABEL_CLIP_ICON = "可选择头像";
	private final String LABEL_CHECHBOX = "复选框";
	private final String LABEL_COM = "可选择";	
	private HeroBean bean;	
	private Animation icon;
	private Animation bgIcon;
	private UI ui;
	private String levelJob;
	private String troop;
	private UnselectedHeroRowListener listener;
	private CheckBoxComponent box;
	/**
	 * Not copied into the checkbox; its model reads this field on each query, so setSelected alone
	 * changes what the box shows.
	 */
	private boolean selected;
	private Component rootComponent;
	public UnselectedHeroRowView(HeroBean bean, UnselectedHeroRowListener listener){
		this.bean = bean;		
		this.listener = listener;
	}
	
	public HeroBean getBean(){
		return bean;
	}
	
	public int getHeight(){
		return rootComponent.getHeight();
	}
	
	public void init(Hashtable images, DownloadListener downloadListener, int clientWidth){
		try {
			ui = new UI(GameMIDlet.getUiPath()+"battle_fighter_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);
			
			// The template's ${level} and ${job} placeholders are filled from the bean once, so
			// later bean changes do not reach the shown text.
			Properties pro = Properties.create(GameMIDlet.getLanguagePath()+"ui-battle.properties", "UTF-8");
			levelJob = pro.getProperties("battle_fighter_row.等级职业");		
			levelJob = TextUtil.replace(levelJob, "${level}", String.valueOf(bean.getLevel()));
			levelJob = TextUtil.replace(levelJob, "${job}", HeroInfo.getInstance().getJobTroop(bean.getJobTroop()));
			
			// Shown as troop name and current count joined by a colon, e.g. a count of 120 gives
			// "<name>:120".
			troop = BarracksInfo.getInstance().getTroopName(bean.getTroopId())+":"+bean.getCurrTroop();						
			
			// One model serves all three text components, choosing the text by the component's
			// label and returning null for any other label.
			TextModel m = new TextModel(){
				public String getText(TextComponent c) {					
					return c.getLabel().equals(LABEL_TEXT_NAME)?bean.getName():
						c.getLabel().equals(LABEL_TEXT_TROOP)?troop:	
						c.getLabel().equals(LABEL_TEXT_LEVEL_JOB)?levelJob:null;
				}				
			};
			TextComponent t = (TextComponent)ui.getComponent(LABEL_TEXT_NAME);
			t.setModel(m);
			t = (TextComponent)ui.getComponent(LABEL_TEXT_TROOP);
			t.setModel(m);
			t = (TextComponent)ui.getComponent(LABEL_TEXT_LEVEL_JOB);
			t.setModel(m);
			
			icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
			bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), images);
			
			// Each frame image of the portrait and its quality background is loaded from the PNG
			// path and stored in the shared table under its list name, replacing any entry already
			// stored under that name.
			int i;
			for(i=0;i<icon.getImageList().length;i++){
				images.put(icon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+icon.getImageList()[i]));
			}
			for(i=0;i<bgIcon.getImageList().length;i++){
				images.put(bgIcon.getImageList()[i], Load.getInstance().getImage(GameMIDlet.getPngPath()+bgIcon.getImageList()[i]));
			}
			ComponentModel mm = new ComponentModel(){
				public void paintOnComponent(Component c, boolean focused,
						Graphics g, int x, int y, int width, int height) {
					HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
				}				
			};
			ClipComponent clip = (ClipComponent)ui.getComponent(LABEL_CLIP_ICON);
			clip.setModel(mm);
			
			// Reads selected on demand instead of holding its own state.
			CheckBoxModel checkBoxModel = new CheckBoxModel(){
				public boolean isSelect(CheckBoxComponent c) {					
					return selected;
				}				
			};
			
			((CheckBoxComponent)ui.getComponent(LABEL_CHECHBOX)).setModel(checkBoxModel);
						
			box = (CheckBoxComponent)ui.getComponent(LABEL_CHECHBOX);
			rootComponent = ui.getComponent(LABEL_COM);
			rootComponent.setAllWidth(clientWidth);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public boolean isSelected(){
		return selected;
	}
	
	public void paint(Graphics g, int x, int y){
		// Subtracting the root's own offset puts its top-left at (x, y): with the root at (10, 5),
		// paint(g, 0, 100) passes (-10, 95).
		rootComponent.paint(g, x-rootComponent.getX(), y-rootComponent.getY());
	}
	
	public void pointerPressed(int x, int y){
		Object com;
		// The same offset as in paint, so the touch point is tested against where the row was
		// actually drawn.
		com = rootComponent.getTouchOn(-rootComponent.getX(), -rootComponent.getY(), x, y);
		if(com!=null){
			box.getFocused();
		}		
	}
	
	public void pointerReleased(int x, int y){
		Object com;
		com = rootComponent.getTouchOn(-rootComponent.getX(), -rootComponent.getY(), x, y);
		if(com!=null){
			// Asks for the opposite of the current state but leaves selected unchanged.
			listener.selectedChangeNotify(bean, !selected);
		}
		// Runs whether or not the release lands on the row, clearing any focus a press gave the
		// box.
		box.loseFocused();
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

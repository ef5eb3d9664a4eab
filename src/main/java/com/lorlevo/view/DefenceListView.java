/*
 * Abstract sweep/defence list screen built on the sweep_defence_list.bin layout; subclasses supply
 * the title, icon, name, description, level, button text and the mission to start. The view serves
 * as the model for its labelled text, text field, list and button. It builds one row per hero.
 * Pointer events go to the list and the description field, so they can scroll, before the base
 * class checks for a tap. The exterminate button replaces this view with a hero selection view for
 * a new mission.
 */
package com.lorlevo.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.Mission;
import com.lorlevo.battle.view.DefenceHeroRowView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.util.IconUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Because one object implements all four model interfaces, each callback tells the bound
 * components apart by their labels.
 */
public abstract class DefenceListView extends DefaultView implements TextModel,TextFieldModel,ListModel,ButtonModel{
	// 标题名称
	protected abstract String getTitle();
	// 图标
	protected abstract Animation createIcon(Hashtable images);
	// 名称
	protected abstract String getName();
	// 副标题
	protected abstract String getDesc();
	// 级别
	protected abstract int getLevel();
	// 按钮名字
	protected abstract String getButtonName();
	// 创建挂机
	protected abstract Mission createMission();
	/**
	 * Each hero becomes one list row, in array order.
	 */
	protected SimpleHeroBean[] heros;
	
	private TextFieldComponent descCom;
	private ListComponent listCom;
	
	private final String LABEL_TEXT_NAME = "名称";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_EXPLAIN = "说明";
	private final String LABEL_TEXT_TITLE = "列表标题";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_EXTERMINATE = "剿灭";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private String level;
	
	public DefenceListView(SimpleHeroBean[] heros){
		super("sweep_defence_list.bin");
		this.heros = heros;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		IconUtil.setToPaint(images, ui,createIcon(images), this);
		
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Rows are sized to the list's content width before the list gets this view as its model
		// at the end of init.
		rows = new DefenceHeroRowView[heros.length];
		for(int i = 0; i < rows.length; i++){
			rows[i] = new DefenceHeroRowView(heros[i]);
			rows[i].init(images,listCom.getContentWidth());
		}
		
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_EXPLAIN)).setModel(this);
		descCom = (TextFieldComponent)ui.getComponent(LABEL_TEXT_EXPLAIN);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()+"ui-sweep.properties","utf-8");
			// The level text comes from a language property template whose "${level}" is replaced;
			// for example, a template "Lv ${level}" with getLevel() 5 gives "Lv 5". If the file
			// cannot be read, level stays null.
			level = TextUtil.replace(p.getProperties("扫荡等级"),"${level}",String.valueOf(getLevel()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		listCom.setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_EXTERMINATE)).setModel(this);
	}
	
	public String getText(TextComponent component) {
		// Any label other than name, level or title gets an empty string.
		return (component.getLabel().equals(LABEL_TEXT_NAME))?getName():
			   (component.getLabel().equals(LABEL_TEXT_LEVEL))?level:
			   (component.getLabel().equals(LABEL_TEXT_TITLE))?getTitle():"";
	}

	public String getContent(TextFieldComponent component) {
		return getDesc();
	}
	
	private DefenceHeroRowView[] rows;
	
	public int getRowHeight(ListComponent component, int index) {
		// Row heights and painting index straight into rows, whose length getRowNum reports to the
		// list.
		return rows[index].getHeight();
	}

	public int getRowNum(ListComponent component) {
		return rows.length;
	}
	
	public void paintListContent(ListComponent component, Graphics g,int index, boolean isFocus, int drawX, int drawY, 
			int cellW, int cellH) {
		rows[index].paint(g, drawX, drawY, isFocus);
	}

	public String getButtonText(ButtonComponent component) {
		// Buttons other than exterminate get null text.
		return (LABEL_BUTTON_EXTERMINATE.equals(component.getLabel()))?getButtonName():null;
	}
	
	public void paintOnComponent(Component component, boolean isFocus,
			Graphics g, int drawX, int drawY, int width, int height) {
		
	}

	protected void pointerDragged(int x, int y) {
		// The list and description get drag, press and release events with origin (0,0) before the
		// base handling. The description gets them only when getDesc() has text.
		listCom.pointerDragged(0, 0, x, y);
		if(descCom!=null && getDesc()!=null){
			descCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		if(descCom!=null && getDesc()!=null){
			descCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		if(descCom!=null && getDesc()!=null){
			descCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	@Override
	protected void touchAction(Object obj) {
		if(obj!=null && obj instanceof Component){
			Component com = (Component)obj;
			if(com.getLabel()!=null){
				if(com.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(com.getLabel().equals(LABEL_BUTTON_EXTERMINATE)){
					// The mission is created while this view is still attached; the hero selection
					// view then takes this view's place.
					Mission mission = createMission();
					getParent().removeView(this);
					getParent().addView(new HeroSelectListView(mission));
				}
			}
		}
	}

}

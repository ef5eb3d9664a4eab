/*
 * Lists fiefs as a scrollable list and, when one is tapped, starts a DispatchHeroMission for that
 * fief and swaps this view for a HeroSelectListView. The view is its own ListModel. init builds
 * one DispathHeroRowView per FiefDataBean, and the list calls back into getRowNum, getRowHeight
 * and paintListContent to size and draw those rows. Pointer events go to the list first and then
 * to the base view. The event handler is registered in init and removed in release.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.DispatchHeroMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DispatchHeroListView extends DefaultView implements ListModel{
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	
	private ListComponent listCom; //列表
	private Properties properties;
	
	/**
	 * Index-aligned with fiefBeans: rows[i] is built from fiefBeans[i], so the row index reported
	 * by the list selects the matching bean in touchAction.
	 */
	private DispathHeroRowView[] rows;
	private FiefDataBean[] fiefBeans; //出征英雄所在封地
	
	private ClientEventHandler handler = new ClientEventHandler(){
		
	};
	
	public DispatchHeroListView(FiefDataBean[] fiefBeans) {
		super("enemy_nation_list.bin");
		this.fiefBeans = fiefBeans;
	}
	
	public int getRowHeight(ListComponent com, int rowIndex) {
		// Returns 0 until init has built the rows, or when no fief array was given.
		return rows != null ? rows[rowIndex].getHeight() : 0;
	}

	public int getRowNum(ListComponent com) {
		return rows != null ? rows.length : 0;
	}

	protected void init(UI ui, Hashtable images, int width, int height){
		try{
			EventHandlerManager.getInstance().addHandler(handler);
			// The properties must be loaded before the rows are built, because each row formats
			// its fief label from them; an IOException here leaves rows null, so the list shows
			// zero rows.
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-fight.properties", "utf-8");
			((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
			listCom = (ListComponent)ui.getComponent(LABEL_LIST);
			
			// A null array leaves rows null and an empty array gives a zero-length rows array;
			// either way the list reports no rows.
			if(fiefBeans != null){
				rows = new DispathHeroRowView[fiefBeans.length];
				for(int i = 0; i < rows.length; i++){
					rows[i] = new DispathHeroRowView(fiefBeans[i]);
					// The view itself is handed to each row as the listener for its icon image
					// downloads.
					rows[i].init(getImages(), properties, listCom.getWidth(), this);
				}
			}
		}catch(IOException e){
			e.printStackTrace();
		}
	}

	public void paintListContent(ListComponent com, Graphics g, int rowIndex,
			boolean lostFocused, int x, int y, int width, int height) {
		// Guards against the list asking for an index beyond the rows that were built.
		if(rows == null || rowIndex >= rows.length){
			return;
		}
		rows[rowIndex].paint(g, x, y, lostFocused);
	}
	
	protected void pointerDragged(int x, int y){
		// The list receives the raw pointer position with a zero origin offset before the base
		// view handles the same event.
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}
	
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	public void release(){
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	protected void touchAction(Object target){
		if(target instanceof ButtonComponent){
			Component com = (ButtonComponent)target;
			if((com.getLabel() != null) && (com.getLabel().equals(LABEL_BUTTON_CLOSE))){
				getParent().removeView(this);
			}
		}else if(target instanceof Row){
			Row eachRow = (Row)target;
			int rowIndex = eachRow.getIndex();
			// The index must fall inside rows and its fief bean must be non-null before a mission
			// is made.
			if(rowIndex < rows.length && fiefBeans[rowIndex] != null){//选中一个封地
				DispatchHeroMission mission = new DispatchHeroMission(fiefBeans[rowIndex], null);
				// This view is removed before the hero selection view is added, so the selection
				// list takes its place in the parent.
				getParent().removeView(this);
				getParent().addView(new HeroSelectListView(mission));
			}
		}
	}
}

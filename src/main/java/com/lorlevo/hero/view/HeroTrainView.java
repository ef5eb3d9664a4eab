/*
 * Lists the heroes that can be trained and tracks which one is selected, on top of
 * HeroTrainInfoView. The view is the ListModel for the list labelled LABEL_LIST_HERO and passes
 * every other list to the superclass. heroRows holds one HeroTrainRow per bean in heroList, at the
 * same index. init takes the heroes from HeroInfo, builds the rows and selects row 0. Pointer
 * events reach the hero list before the superclass. A touched row within heroList's size becomes
 * the selection.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.hero.object.HeroInfo;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroTrainView extends HeroTrainInfoView implements ListModel{
	private final String LABEL_LIST_HERO = "武将列表";
	
	private Vector heroRows;

	public HeroTrainView(FiefDataBean curFief){
		super(curFief);
		heroRows = new Vector();
	}
	
	/**
	 * Indexes past the built rows fall through to the superclass height rather than reading
	 * heroRows.
	 */
	public int getRowHeight(ListComponent com, int rowIndex) {
		if(LABEL_LIST_HERO.equals(com.getLabel())&&rowIndex<heroRows.size()){
			return ((HeroTrainRow)heroRows.elementAt(rowIndex)).getHeight();
		}
		return super.getRowHeight(com, rowIndex);
	}

	public int getRowNum(ListComponent com) {
		if(LABEL_LIST_HERO.equals(com.getLabel())) return heroRows.size();
		return super.getRowNum(com);
	}
	
	protected void init(UI ui, Hashtable viewImages, int viewWidth, int viewHeight) {
		super.init(ui, viewImages, viewWidth, viewHeight);
		heroListCom = (ListComponent)ui.getComponent(LABEL_LIST_HERO);
		heroListCom.setModel(this);
		
		heroList = HeroInfo.getInstance().getTrainHeros();
		setHeroList(heroList);
		
		// setSelection updates the view's own selection, and setSelectRow moves the list highlight
		// to match.
		setSelection(0);
		heroListCom.setSelectRow(0);
	}

	/**
	 * The superclass paints first, and the hero row is then drawn on top for the hero list only.
	 */
	public void paintListContent(ListComponent com, Graphics g, int rowIndex, boolean isSelected, int x, int y, int clipWidth, int clipHeight) {
		super.paintListContent(com, g, rowIndex, isSelected, x, y, clipWidth, clipHeight);
		
		if(LABEL_LIST_HERO.equals(com.getLabel())){
			((HeroTrainRow)heroRows.elementAt(rowIndex)).paint(g, x, y, isSelected);
		}
	}

	/**
	 * List coordinates are given with a 0,0 origin, so x and y go through unchanged.
	 */
	protected void pointerDragged(int x, int y) {
		heroListCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		heroListCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		heroListCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		super.release();
	}

	/**
	 * heroListCom must be set before this runs, because each row is sized to the list's content
	 * width. The rows are rebuilt from scratch and the heroList field is not assigned here.
	 * Callers other than init must keep that field in step, since touchAction checks bounds
	 * against it.
	 */
	public void setHeroList(Vector heroList) {
		heroRows.removeAllElements();
		if(heroList!=null){
			for(int i=0;i<heroList.size();i++){
				HeroTrainRow troopRow = new HeroTrainRow((HeroBean)heroList.elementAt(i));
				// Passing this as the DownloadListener lets the row's image loads report back to
				// this view.
				troopRow.init(getImages(), heroListCom.getContentWidth(), properties, this);
				heroRows.addElement(troopRow);
			}
		}
	}

	protected void touchAction(Object touchObj) {
		super.touchAction(touchObj);
		if(touchObj instanceof Row){
			Row row = (Row)touchObj;
			int rowIndex = row.getIndex();
			if(LABEL_LIST_HERO.equals(row.getParent().getLabel())&&heroList!=null&&rowIndex<heroList.size()){
				setSelection(rowIndex);
			}
		}
	}
}

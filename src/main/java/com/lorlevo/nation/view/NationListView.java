/*
 * Abstract list screen, loaded from the "nation_list.bin" layout, that supplies the title text and
 * the list rows itself, acting as the model for both components. Subclasses fill the rows array in
 * setNationList, which runs from init and again whenever setNationBeans swaps the data. Pointer
 * events go first to the list component and then to the base view. Presses and releases that land
 * on a Row are passed to the NationRow at that row's index, and the close button removes the view
 * from its parent.
 */
package com.lorlevo.nation.view;

import com.common.valueObject.NationBean;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 国家列表界面
 *
 */
public abstract class NationListView extends DefaultView implements TextModel,ListModel,NationRowModel{
	private String LABEL_TEXT_TITLE = "标题";
	private String LABEL_BUTTON_CLOSE="关闭";
	private String LABEL_LIST = "列表";
	protected ListComponent listCom;
	/**
	 * Holds whatever array the constructor or setNationBeans received; the rows are built from it
	 * only by the subclass.
	 */
	protected Object[] beans;
	protected NationRow[] rows;
	
	/**
	 * Only stores the data; rows stays null until init calls setNationList, so the list reports
	 * zero rows before that.
	 */
	public NationListView(Object[] beans){
		super("nation_list.bin");
		this.beans = beans;
	}
	public abstract void action(NationBean bean);
	public int getRowHeight(ListComponent com, int index) {
		// An empty or unbuilt rows array yields height 0.
		if (rows == null || rows.length <= 0) return 0;
		return rows[index].getHeight();
	}
	public int getRowNum(ListComponent com) {
		return rows !=null ? rows.length : 0;
	}
	public String getText(TextComponent arg0) {
		return getTitle();
	}
	protected abstract String getTitle();
	protected void init(UI ui, Hashtable para, int width, int height) {
		((TextComponent)ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		listCom.setModel(this);
		// Must follow the setModel calls so the freshly built rows are read through this model.
		setNationList();
	}
	public void paintListContent(ListComponent com, Graphics g, int index, boolean focused, int x, int y, int width, int height) {
		// Skips painting when the list asks for an index past the current rows, for example after
		// setNationBeans shrank the data.
		if (rows == null || index >= rows.length)return;
		rows[index].paint(g,x,y,focused);
	}
	protected void pointerDragged(int x, int y) {
		// The list component receives the raw pointer position with a zero offset, and the base
		// view still handles the drag afterwards.
		listCom.pointerDragged(0,0,x,y);
		super.pointerDragged(x, y);
	}
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0,0,x,y);
		super.pointerPressed(x, y);
	}
	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x, y);
	}
	protected void pressOn(Object obj) {
		if (obj instanceof Row) {
			Row r = (Row)obj;
			// The Row's index selects the NationRow, and the Row's x and y are forwarded as they
			// are; out-of-range indexes are ignored.
			if(rows != null && r.getIndex() < rows.length)
			    rows[r.getIndex()].pointerPressed(r.getX(), r.getY());
		}
		super.pressOn(obj);
	}
	protected void releaseFrom(Object obj) {
		if (obj instanceof Row) {
			Row r = (Row)obj;
			if(rows != null && r.getIndex() < rows.length)
			    rows[r.getIndex()].pointerReleased(r.getX(), r.getY());
		}
		super.releaseFrom(obj);
	}
	protected void setNationBeans(NationBean[] beans){
		this.beans = beans;
		// Rebuilds the rows at once so the list shows the new beans on its next paint.
		setNationList();
	}
	protected abstract void setNationList();
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent)obj;
			// Only the close button is handled here; every other touched object is ignored.
			if (bc.getLabel() != null && bc.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		}
	}
}

/*
 * Shows a scrolling list of ranking rows supplied by the caller, acting as the list's own model,
 * and closes when the close button is tapped.
 */
package com.lorlevo.practise.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PractiseRankView extends DefaultView implements ListModel{
	private final String LABEL_BUTTON_CLOSE	= "关闭";
	private final String LABEL_LIST			= "列表";
	
	private PractiseRankRow[] rows;
	private ListComponent listCom;
	
	public PractiseRankView(String uiFile,PractiseRankRow[] rows){
		super(uiFile);
		this.rows	= rows;
	}

	public int getRowHeight(ListComponent listComponent, int rowNo) {
		// Heights come from each row's loaded component, so rows must be initialised first, which
		// init does. A null array gives an empty list.
		return rows != null && rowNo < rows.length ? rows[rowNo].getHeight() : 0;
	}

	public int getRowNum(ListComponent listComponent) {
		return rows != null ? rows.length : 0;
	}

	protected void init(UI ui, Hashtable commonResources,int width,int height) {
		this.listCom	= (ListComponent)ui.getComponent(LABEL_LIST);
		listCom.setModel(this);
		if(rows != null){
			for(int i = 0; i < rows.length; i++){
				// Every row is laid out to the list's content width before the list asks for
				// heights.
				rows[i].init(commonResources, listCom.getContentWidth());
			}
		}
	}

	public void paintListContent(ListComponent listComponent, Graphics g,int rowNo, boolean focus, int x, int y, int w, int h) {
		if(rows != null && rowNo < rows.length){
			if(rowNo < rows.length){
				rows[rowNo].paint(g, x, y, focus);
			}
		}
	}
	
	protected void pointerDragged(int x, int y) {
		// Pointer events go to the list first, at offset 0,0, so it can scroll, and then to the
		// base view.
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
	
	protected void touchAction(Object component) {
		if(component instanceof ButtonComponent){
			ButtonComponent button	= (ButtonComponent)component;
			// Other buttons are ignored.
			if(LABEL_BUTTON_CLOSE.equals(button.getLabel())){
				getParent().removeView(this);
			}
		}
		
	}
	
}

/*
 * Shows a scrollable list of the player's fiefs with a "current/max" count line, one FieldRow per
 * FiefDataBean in the order given. The view acts as both the list model and the text model. init
 * builds and sizes every row before registering itself with the list, and the list then calls
 * getRowNum, getRowHeight and paintListContent. touchAction either closes the view or passes the
 * chosen row's bean to FieldListModel.enterTo.
 */
package com.lorlevo.building.view;

import com.common.logic.FiefLogic;
import com.common.valueObject.FiefDataBean;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * The layout file's components are looked up by these label strings, so each constant must match a
 * label in main_city_list.bin.
 */
public class FieldListView extends DefaultView implements ListModel , TextModel {
	private ListComponent listCom;
	private FieldRow[] rows;
	private String num;
	private final String LABEL_LIST = "列表";//封地列表
	private final String LABEL_BUTTON_CLOSE = "关闭";//按钮-关闭
	private final String LABEL_TEXT_NUM = "数量";//封地数量
	private FiefDataBean[] fiefBeans;
	private FieldListModel model;
	
	/**
	 * Only stores its arguments; rows and the count text are built later in init, so the row
	 * methods need init to have run first.
	 */
	public FieldListView(FieldListModel model , FiefDataBean[] fiefBeans){
		super("main_city_list.bin");
		this.fiefBeans = fiefBeans;
		this.model = model;
	}

	public int getRowHeight(ListComponent l, int row) {
		return rows[row].getHeight();
	}

	public int getRowNum(ListComponent l) {
		return rows.length;
	}

	/**
	 * Only the count component is served; every other label gets null.
	 */
	public String getText(TextComponent t) {
		return t.getLabel().equals(LABEL_TEXT_NUM)?num:null;
	}

	protected void init(UI ui, Hashtable map, int width, int height) {
		listCom = (ListComponent)ui.getComponent(LABEL_LIST);
		// Rows are built in the same order as fiefBeans, so a row index from the list is also an
		// index into fiefBeans.
		rows = new FieldRow[fiefBeans.length];
		for(int i = 0; i < rows.length; i++){
			rows[i] = new FieldRow(fiefBeans[i]);
			rows[i].init(listCom.getContentWidth(), map, this);
		}
		// Registered only after the loop, because the list reads rows through getRowNum and
		// getRowHeight once it has this model.
		listCom.setModel(this);
		int maxField = FiefLogic.getMaxFiefCount(Player.getInstance().getBean().getLevel());
		// With 3 fiefs and a level limit of 5, num becomes "3/5".
		num = new StringBuffer().append(fiefBeans.length).append("/").append(maxField).toString();
		((TextComponent)ui.getComponent(LABEL_TEXT_NUM)).setModel(this);
	}

	public void paintListContent(ListComponent l, Graphics g, int row, boolean isSeletedRow, int x, int y, int w, int h) {
		rows[row].paint(g, x, y, isSeletedRow);
	}

	protected void pointerDragged(int x, int y) {
		// The list handles the event first, then the base view.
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
	
	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent button = (ButtonComponent)target;
			// The label is checked for null before equals, so a button with no label is ignored.
			if(button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)){
				this.getParent().removeView(this);
			}
		} else if(target instanceof Row){
			Row row = (Row)target;
			// row.getIndex() is used directly as an array index, which relies on rows matching the
			// list's row order.
			FieldRow fieldRow = rows[row.getIndex()];
			FiefDataBean fiefBean = fieldRow.getBean();
			//用户选中的封地信息
			model.enterTo(fiefBean);
		}
	}
	
}

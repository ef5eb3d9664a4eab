/*
 * Abstract base for the equipment screens. It is the model for a tab bar, a paged grid and a page
 * indicator, all looked up by label in the loaded UI, and it paints each grid cell from an array
 * of rows. Subclasses supply the selected tab index, load the equipment beans and build the rows;
 * init calls the last two in that order. An equip-update handler registered in init repeats the
 * load-and-build step until release removes it. Close removes this view; choosing another tab
 * replaces it through the view manager.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.EquipUpdate;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipViewManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class EquipView extends DefaultView implements TabModel, GridModel, PageModel {

	private TabComponent tabCom;
	protected GridComponent gridCom;
	private String LABEL_TAB = "标签";// 装备分类
	private String LABEL_GRID = "网格";// 装备列表
	private final String LABEL_PAGE = "页号";
	private String LABEL_BUTTON_CLOSE = "关闭";// 关闭装备页面
	
	/**
	 * These hold the selected grid cell returned by getSelectedRow and getSelectedColumn. Row
	 * starts at 0 and column at -1. The list subclass sets both to -1 when there is nothing to
	 * show.
	 */
	protected int row;
	protected int column = -1;
	protected EquipRow[] rows;
	protected PlayerEquipBean[] playerEquipBeans;

	public EquipView(String uiFile) {
		super(uiFile);
	}

	public int getCurrentPage(PageComponent page) {
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent grid) {
		int pages = 0;
		if (rows != null) {
			// The page count is the number of rows divided by the cells per page, rounded up. For
			// example, 13 rows on a 3 by 2 grid give 13/6 = 2, plus 1 for the remainder, so 3
			// pages. Null rows give 0 pages.
			pages = rows.length / (grid.getRow() * grid.getColumn());
			if (rows.length % (grid.getRow() * grid.getColumn()) != 0)
				++pages;
		}
		return pages;
	}

	public int getPageNum(PageComponent page) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public abstract int getSelectedIndex(TabComponent tabCom); // 获得选中的标签索引

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	public int getTabNum(TabComponent tabCom) {
		return EquipViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tabCom, int index) {
		return EquipViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI m, Hashtable data, int x, int y) {
		// The handler is added here and removed in release, so each init needs a matching release.
		EventHandlerManager.getInstance().addHandler(handler);
		gridCom = (GridComponent) m.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		tabCom = (TabComponent) m.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		PageComponent page = (PageComponent) m.getComponent(LABEL_PAGE);
		// The grid and tab models must be set before the subclass hooks run, because setEquipList
		// reads the grid width.
		page.setModel(this, gridCom.getWidth());
		initEquipBeans();
		setEquipList();
	}
	
	public abstract void initEquipBeans();
	
	public abstract void setEquipList();
	
	public boolean isPaintByDefault() {
		return true;
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row, int column, boolean focus, int x, int y, int rw, int ch) {
		if (rows != null) {
			int index = GridUtil.getIndex(grid, page, row, column);
			// Cells past the last row on the final page, and null rows, are left blank.
			if (index < rows.length)
				if (rows[index] != null)
					rows[index].paint(g, x, y, focus);
		}
	}

	public void paintTabContent(TabComponent tabCom, Graphics g, int index, int x, int y, int rw, int ch) {
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		gridCom.pointerDragged(true, 0, 0, x, y);
	}

	protected void pointerPressed(int x, int y) {
		// Press and release reach the grid before the default view handles them; drag reaches it
		// after.
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			// Tapping the current tab does nothing. Any other tab removes this view and asks the
			// manager to open the view for that tab index.
			if (getSelectedIndex(tabCom)!=tab.getIndex()) {
				getParent().removeView(getInstance());
				EquipViewManager.getInstance().open(getParent(), tab.getIndex());
			}
		}
	}
	
	private ClientEventHandler handler = new ClientEventHandler () {
		// An equipment update reloads the beans and rebuilds all rows, dropping the old row
		// objects.
		public void onEquipUpdate(EquipUpdate update) {
			initEquipBeans();
			setEquipList();
		}
	};
}

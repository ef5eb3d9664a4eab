/*
 * Abstract tabbed, paged grid of troop rows. init wires the tab, grid and page components to this
 * object as their model, loads the tab names, and builds one HeroAmryInfoRow per troop. The grid
 * then calls paintContent for each cell, which maps page, row and column to an index into rows.
 * pressOn records the pressed cell so that getSelectedRow and getSelectedColumn report it back.
 * Subclasses choose the highlighted tab, and tab presses hand off to HeroViewManager to switch
 * views.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerTroop;
import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class HeroAmryInfoView extends DefaultView implements GridModel,TabModel,PageModel {

	
	private final String LABEL_TAB="标签";
	private final String LABEL_GRID="网格";
	private final String LABEL_PAGE="页号";
	private final String LABEL_BUTTON_CLOSE="关闭";
	
	protected FiefDataBean fieldBean;
	protected PlayerTroop[] beans;
	private  String[] tabNames;
	protected HeroAmryInfoRow[] rows;
	protected Properties properties;
	/**
	 * Both start at -1, meaning no cell is selected until a grid cell is pressed.
	 */
	protected int row=-1,column=-1;
	protected GridComponent gridCom;
	private int maxPage;
	public HeroAmryInfoView(String uiName,FiefDataBean fieldBean,PlayerTroop[] beans) {
		super(uiName);
		this.fieldBean = fieldBean;
		this.beans = beans;
	}
	
	protected abstract int getTabIndex();

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		try {
			TabComponent tabCom = (TabComponent) ui.getComponent(LABEL_TAB);
			tabCom.setModel(this);
	
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			PageComponent pageCom =(PageComponent) ui.getComponent(LABEL_PAGE);
			pageCom.setModel(this, gridCom.getWidth());
			
			
			properties = Properties.create(GameMIDlet.getLanguagePath()+"ui-hero.properties", "utf-8");
			tabNames = TextUtil.split(properties.getProperties("将领列表.标签"), ",");
			// Must follow the gridCom lookup above, since setBeans reads the grid's cell width and
			// size.
			setBeans(beans);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Replaces all rows and recomputes the page count by rounding up. With 6 cells per page (2
	 * columns by 3 rows) and 7 troops, 7/6 gives 1 and the remainder of 1 adds a page, so maxPage
	 * is 2.
	 */
	protected void setBeans(PlayerTroop[] beans) {
		this.beans = beans;
		rows = new HeroAmryInfoRow[beans.length];
		for (int i = 0; i < beans.length; i++) {
			rows[i] = new HeroAmryInfoRow(beans[i]);
			rows[i].init(this, getImages(),gridCom.getGridWidth());
		}
		int row = gridCom.getColumn()*gridCom.getRow();
		int page = beans.length/row;
		if(beans.length%row!=0) {
			page+=1;
		}
		maxPage = page;
	}

	@Override
	public void paintTabContent(TabComponent tabComponent, Graphics graphics,
			int x, int y, int width, int height, int index) {
		
		
	}

	@Override
	public int getSelectedIndex(TabComponent tabComponent) {
		return getTabIndex();
	}

	@Override
	public int getTabNum(TabComponent tabComponent) {
		return tabNames.length;
	}

	@Override
	public String getTabText(TabComponent tabComponent, int index) {
		return tabNames[index];
	}

	@Override
	protected void touchAction(Object arg0) {
		if (arg0 instanceof ButtonComponent) {
			Component com = (ButtonComponent) arg0;
			if (com.getLabel() != null) {
				if (com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} 
			}
		} else if(arg0 instanceof Tab) {
			Tab tab = (Tab) arg0;
			// The pressed tab's index decides which view HeroViewManager shows in place of this
			// one.
			HeroViewManager.getInstance().switchHerosView(fieldBean, getParent(), this, tab.getIndex());
		}
		
		
	}

	@Override
	public boolean isPaintByDefault() {
		return true;
	}

	@Override
	public void paintContent(GridComponent gridComponent,
			Graphics graphics, int page, int row2, int column2, boolean isSelect,
			int x, int y, int width, int height) {
		int index = getIndex(gridComponent, column2, row2, page);

		// The last page can have more cells than troops left, so indexes past the end paint
		// nothing.
		if(index<rows.length)
		rows[index].paint(graphics, x, y, isSelect);
		
		
	}

	@Override
	public int getSelectedColumn(GridComponent gridComponent) {
		return column;
	}

	@Override
	public int getSelectedRow(GridComponent gridComponent) {
		return row;
	}
	
	

	@Override
	protected void pressOn(Object arg0) {
		super.pressOn(arg0);
		if(arg0 instanceof Grid) {
			Grid com = (Grid) arg0;
			row = com.getRow();
			column = com.getColumn();
		}
		
		
	}
	
	/**
	 * Cells are numbered page by page, then row by row. With 2 columns and 3 rows, page 1, row 2,
	 * column 1 gives 6*1 + 2*2 + 1 = 11.
	 */
	protected int getIndex(GridComponent arg0, int column, int row, int page) {
		return arg0.getColumn()*arg0.getRow()*page+arg0.getColumn()*row+column;
	}
	
	protected abstract void clearChooseRecord();

	@Override
	public int getMaxPage(GridComponent gridComponent) {
		return maxPage;
	}

	@Override
	protected void pointerDragged(int x, int y) {
		// Each pointer event goes to the grid first, with zero offsets, so it can scroll or select
		// before the default view handling runs.
		gridCom.pointerDragged(true, 0,0,x,y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0,0,x,y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0,0,x,y);
		super.pointerReleased(x, y);
	}

	@Override
	public int getPageNum(PageComponent pageComponent) {
		return getMaxPage(gridCom);
	}

	@Override
	public int getCurrentPage(PageComponent pageComponent) {
		return gridCom.getFocusPage();
	}
	
	

}

/*
 * Lists heroes for training in a paged grid under a tab bar whose selected tab is fixed at
 * TAB_INDEX, and the view itself serves as grid, tab and page model. init registers an event
 * handler, loads tab names from ui-hero.properties, binds the grid and page components, then
 * builds one HeroTrainRow per hero from HeroInfo. A hero update of type 2 rebuilds those rows.
 * Touches close the view, switch hero views by tab index, or open a HeroTrainInfoView for the
 * tapped hero. release unregisters the handler.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.HeroUpdate;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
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
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroTrainListView extends DefaultView implements GridModel, TabModel,PageModel{

	public static final int TAB_INDEX = 1;
	
	private final String LABEL_TAB = "标签";
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	
	private String[] tabNames;
	private GridComponent gridCom;
	private Vector heroList;
	/**
	 * HeroTrainRow objects in the same order as heroList, so a grid index addresses both.
	 */
	private Vector heroRows = new Vector();
	private int maxPage;
	/**
	 * Returned as the selected cell by getSelectedRow and getSelectedColumn.
	 */
	private int row = -1;
	private int column = -1;
	private Properties properties;
	private ClientEventHandler handler;
	
	private FiefDataBean field;
	
	public HeroTrainListView(FiefDataBean field){
		super("hero_choose_list.bin");
		// Created here but registered in init and removed in release, so it only fires while the
		// view is initialized.
		handler = new ClientEventHandler() {
			public void onHeroUpdate(HeroUpdate update) {
				// Updates without a hero are ignored, and only update type 2 reloads the list.
				if(update == null || update.getHerBean() == null)
					return ;
				switch (update.getUpdateType()) {
				case 2:
					heroList = HeroInfo.getInstance().getTrainHeros();
					setHeroList(heroList);
					break;

				default:
					break;
				}
			}
		    };
		this.field = field;
	}
	
	//设置英雄列表
	private void setHeroList(Vector heroList){
		// Clearing first means a null list leaves an empty grid with its old maxPage.
		heroRows.removeAllElements();
		if (heroList == null)
			return;
		for (int i = 0; i < heroList.size(); i++) {
			HeroTrainRow heroRow = new HeroTrainRow((HeroBean)heroList.elementAt(i));
			// Needs gridCom and properties, so this must only be called after init has bound them.
			heroRow.init(getImages(), gridCom.getGridWidth(), properties,this);
			heroRows.addElement(heroRow);
		}
		
		// Page count is rounded up. A 2x3 grid holds 6 heroes, so 14 heroes gives 14/6 = 2 with
		// remainder 2, which is 3 pages. The grid is reset only when the page count changes;
		// otherwise its focus is kept.
		int pageGridNum = gridCom.getColumn() * gridCom.getRow();
		int newMaxPage = heroRows.size() / pageGridNum;
		if(heroRows.size() % pageGridNum != 0)
			newMaxPage++;
		if(maxPage != newMaxPage) {
			gridCom.reset();
		}
		maxPage = newMaxPage;
		
	}
	

	/**
	 * The page indicator follows the grid's focused page.
	 */
	public int getCurrentPage(PageComponent pageComponent) {
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent gridCom) {
		return maxPage;
	}

	public int getPageNum(PageComponent pageComponent) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent gridCom) {
		return column;
	}

	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	public int getSelectedRow(GridComponent gridCom) {
		return row;
	}

	public int getTabNum(TabComponent tab) {
		return tabNames.length;
	}

	public String getTabText(TabComponent tab, int index) {
		return tabNames[index];
	}

	/**
	 * The handler is registered before any rows exist. The grid must be bound before setHeroList,
	 * which reads its size and cell width.
	 */
	protected void init(UI ui, Hashtable res, int picWidth, int picHeight) {
		
		EventHandlerManager.getInstance().addHandler(handler);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			// Tab names are comma separated. If loading fails, tabNames and properties stay null.
			String tabInfo = properties.getProperties("将领列表.标签");
			tabNames = TextUtil.split(tabInfo, ",");

		} catch (IOException e) {
			
			e.printStackTrace();
		}

		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		heroList = HeroInfo.getInstance().getTrainHeros();
		setHeroList(heroList);
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintContent(GridComponent gridCom, Graphics g,
			int page, int row, int column, boolean focused, int x, int y,
			int width, int height) {
		// Maps page, row and column to a list index. Cells past the last hero are left blank.
		int index = GridUtil.getIndex(gridCom, page, row, column);
		if (index < heroRows.size()) {
			HeroTrainRow heroTrainRow = (HeroTrainRow) heroRows.elementAt(index);
			heroTrainRow.paint(g, x, y, focused);
		}
	}
	
	public void paintTabContent(TabComponent tab, Graphics g, int x, int y,
			int width, int height, int index) {
		
	}

	/**
	 * Forwards to the grid with zero offset before the base view handles it, as the press and
	 * release handlers also do.
	 */
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	/**
	 * Unregisters the handler so updates stop reaching a removed view.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	

	/**
	 * The close button removes the view. A tab hands this view and the tapped index to
	 * HeroViewManager. A grid cell opens the info view for the hero at that index.
	 */
	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			Component component = (ButtonComponent) object;
			if (component.getLabel() != null
					&& component.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (object instanceof Tab) {
			Tab tab = (Tab) object;
			int tabIndex = tab.getIndex();
			HeroViewManager.getInstance().switchHerosView(field,getParent(),this,tabIndex);
		} else if (object instanceof Grid) {
			Grid grid = (Grid) object;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			// The bound check uses heroList. The info view is added to the parent before it
			// receives the selected hero.
			if (heroList != null && index < heroList.size() && index < heroList.size()) {
				HeroTrainInfoView heroTrainInfoView = new HeroTrainInfoView(field);
				getParent().addView(heroTrainInfoView);
				heroTrainInfoView.initSelectHeroBean((HeroBean)heroList.elementAt(index));
			}
		}
	}
}

/*
 * Mall screen with category tabs, a paged grid of MallItemRow cells, a page indicator and a close
 * button. The view itself acts as the model for the tab, grid and page components. init registers
 * the server-response handler, reads the success message, binds the models and builds the rows;
 * release unregisters the handler. Rows are rebuilt whenever the list changes, on a tab switch or
 * a successful exchange, so each row reads its count again. Tapping a filled cell opens a
 * MallDetailView for that entry.
 */
package com.lorlevo.mall.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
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

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MallView extends DefaultView implements TabModel, GridModel, PageModel {

	private Vector mallItems;
	private MallItemRow[] rows;
	private GridComponent gridCom;
	/**
	 * The last Grid reported to pressOn; it supplies the selected row and column, or -1 when
	 * nothing is pressed.
	 */
	private Grid gridPressed;
	
	private String LABEL_GRID = "网格";
	private String LABEL_TAB = "标签";
	private final String LABEL_PAGE = "页号";
	
	private String LABEL_BUTTON_CLOSE = "关闭";
	
	private String mallItemSuccess;//兑换成功提示
	
	/**
	 * Index of the selected tab; it starts at 0, and touchAction changes it only when a different
	 * tab is tapped.
	 */
	private int listIndex; //标签列表状态
	
	/**
	 * On an exchange response, the current top view is removed first. On success (ok == 1), the
	 * rows are rebuilt so counts refresh and the success dialog is shown; otherwise the server's
	 * error message is shown.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onMallExchangeMallItemRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				setMallList();
				getParent().addView(new InfoDialogView(mallItemSuccess));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	public MallView(Vector mallItems) {
		super("mall.bin");
		this.mallItems = mallItems;
	}
	
	/**
	 * Needs gridCom, which init assigns, because each row takes the grid cell width. Each row also
	 * gets this view as its download listener and shares the view's image table.
	 */
	private void setMallList(){
		if (mallItems != null) {
			rows = new MallItemRow[mallItems.size()];
			for(int i=0;i<mallItems.size();i++){
				rows[i] = new MallItemRow((MallItemBean)mallItems.elementAt(i));
				rows[i].init(this,getImages(), gridCom.getGridWidth());
			}
		} else {
			rows = null;
		}
	}
	
	public int getCurrentPage(PageComponent com) {
		return gridCom.getFocusPage();
	}

	/**
	 * Rounds up: 7 rows in a 2x3 grid gives 7/6 = 1, remainder 1, so 2 pages. With no rows it
	 * returns 0.
	 */
	public int getMaxPage(GridComponent com) {
		int retValue = 0;
		if (rows != null) {
			int mallItemsSize = rows.length;
			retValue = mallItemsSize
					/ (com.getRow() * com.getColumn());
			if (mallItemsSize % (com.getRow() * com.getColumn()) != 0) {
				retValue++;
			}
		}
		return retValue;
	}

	public int getPageNum(PageComponent com) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent com) {
		return gridPressed != null ? gridPressed.getColumn() : -1;
	}

	public int getSelectedIndex(TabComponent com) {
		return listIndex;
	}

	public int getSelectedRow(GridComponent com) {
		return gridPressed != null ? gridPressed.getRow() : -1;
	}

	public int getTabNum(TabComponent com) {
		return MallItemManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent com, int index) {
		return MallItemManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		// Paired with the removeHandler call in release; without that call the handler would keep
		// receiving responses after the view closes.
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			Properties prop = Properties.create(GameMIDlet.getLanguagePath().concat("ui-mall.properties"), "utf-8");
			mallItemSuccess = prop.getProperties("兑换成功提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);// 道具网格
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this,
				gridCom.getWidth());
		// Runs last, after gridCom has been assigned.
		setMallList();
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean isFocused, int x, int y, int w, int h) {
		if (rows != null) {
			
			// Flattens the position page by page, then row by row. With page 1, row 0, column 2 in
			// a 2x3 grid, the index is 6+0+2=8. Indices past the end leave the cell blank.
			int index = page * com.getRow() * com.getColumn() + row
					* com.getColumn() + column;
			if (index < rows.length) {
				rows[index].paint(g, x, y, isFocused);
			}
		}
	}

	public void paintTabContent(TabComponent com, Graphics g, int index,
			int x, int y, int w, int h) {
		
	}
	
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		// The grid receives screen coordinates with a zero origin offset.
		gridCom.pointerDragged(true, 0, 0, x, y);
	}
	
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}
	
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	protected void pressOn(Object obj) {
		if (obj instanceof Grid) {
			// Any press that is not on a grid cell clears the selection.
			gridPressed = (Grid)obj;
		} else
			gridPressed = null;
		super.pressOn(obj);
	}
	
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent)obj;
			if (com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (obj instanceof Tab) {
			Tab tab = (Tab) obj;
			// Tapping the tab that is already selected does nothing. Otherwise the view loads that
			// tab's list, rebuilds the rows, returns the grid to its first page and refreshes the
			// background.
			if (tab.getIndex() != listIndex) {
				listIndex = tab.getIndex();
				int mallItemType = MallItemManager.getInstance().getMallItemType(listIndex);
				mallItems = MallItemManager.getInstance().getMallItemList(mallItemType);
				setMallList();
				gridCom.reset(); //收回到第一页
				getParent().toBgRefresh(); //更新背景
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid)obj;
			// Uses the same flattening as paintContent, checked against the size of mallItems;
			// taps on empty cells do nothing.
			int index = grid.getPage() * grid.getParent().getRow()
			* grid.getParent().getColumn() + grid.getRow()
			* grid.getParent().getColumn() + grid.getColumn();
			if (index < mallItems.size()) {
				MallItemBean mallItem = (MallItemBean)mallItems.elementAt(index);
				getParent().addView(new MallDetailView(mallItem));
			}
		} 
	}

}

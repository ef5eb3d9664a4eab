/*
 * A paged grid dialog that lists SimpleCityBean cities and acts as the model for its own grid and
 * page indicator. Every cell is drawn by one shared FindNextRowUtil. GridUtil turns a page, row
 * and column into an index into beans. A tap on a cell moves the map to that city through
 * MapViewControl and leaves the dialog open. A close button removes the dialog, and onView reports
 * whether a point lies inside the dialog frame.
 */
package com.lorlevo.fight.view;

import com.common.valueObject.SimpleCityBean;
import com.framework.view.SubView;
import com.lorlevo.map.view.MapViewControl;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 查找下一城池
 */
public class FindNextView extends DefaultView implements PageModel,
		GridModel, SubView {

	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_COM = "对话框";

	/**
	 * Holds the dialog's bounds, which onView uses for hit testing.
	 */
	private Component frame;
	private GridComponent gridCom;
	private int maxPage;
	private FindNextRowUtil rowUtil;
	/**
	 * The cell tapped last; while it is null the selected row and column report -1.
	 */
	private Grid grid;
	private MapViewControl control;
	private SimpleCityBean[] beans;

	public FindNextView(MapViewControl control,SimpleCityBean[] beans) {
		super("fight_find_next.bin");
		this.control = control;
		this.beans = beans;
	}

	public int getCurrentPage(PageComponent arg0) {
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent arg0) {
		return maxPage;
	}

	public int getPageNum(PageComponent arg0) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent arg0) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent arg0) {
		return grid != null ? grid.getRow() : -1;
	}

	protected void init(UI ui, Hashtable loadImages, int screenWidth,
			int screenHeight) {

		frame = ui.getComponent(LABEL_COM);

		// init Grid----------------------------------------------------
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);

		// init rowUtil----------------------------------------------------
		rowUtil = new FindNextRowUtil();
		// Cells are sized from the grid cell width, so each city row fills exactly one cell.
		rowUtil.init(gridCom.getGridWidth(), loadImages);

		// init Page----------------------------------------------------
		PageComponent pageCom = (PageComponent) ui.getComponent(LABEL_PAGE);
		pageCom.setModel(this, gridCom.getWidth());

		// init pageCount----------------------------------------------------
		maxPage = beans.length
				/ (gridCom.getColumn() * gridCom.getRow());
		// Together with the division above this rounds up. For example, 2 columns × 3 rows gives 6
		// cells, so 13 beans make 13/6 = 2 pages plus 1 for the remainder, 3 in all; no beans give
		// 0 pages.
		if (beans.length % (gridCom.getColumn() * gridCom.getRow()) != 0) {
			maxPage++;
		}
	}

	public boolean isBlackBg() {
		return false;
	}

	public boolean isNeedRefreshBG() {
		return true;
	}

	/**
	 * Point-in-rectangle test measured from the frame centre with strict inequality. For example,
	 * a frame at x 10 with width 100 has centre 60, and it accepts x from 11 to 109.
	 */
	public boolean onView(int x, int y) {

		return Math.abs(x
				- (frame.getX() + frame.getWidth() / 2)) < frame
				.getWidth() / 2
				&& Math
						.abs(y
								- (frame.getY() + frame.getHeight() / 2)) < frame
						.getHeight() / 2;

	}

	public void paintContent(GridComponent comp, Graphics g, int index,
			int row, int column, boolean selected, int gridx, int gridy,
			int gridWidth, int gridHeight) {
		// Cells whose index falls past the end of beans, on the last page, are left blank.
		int selectIndex = GridUtil.getIndex(comp, index, row, column);

		if (selectIndex < beans.length) {
			rowUtil.paint(g, gridx, gridy, selected, beans[selectIndex]);
		}
	}

	protected void pointerDragged(int screenX, int screenY) {
		gridCom.pointerDragged(true, 0, 0, screenX, screenY);
		super.pointerDragged(screenX, screenY);
	}

	protected void pointerPressed(int screenX, int screenY) {
		gridCom.pointerPressed(0, 0, screenX, screenY);
		super.pointerPressed(screenX, screenY);
	}

	protected void pointerReleased(int screenX, int screenY) {
		gridCom.pointerReleased(0, 0, screenX, screenY);
		super.pointerReleased(screenX, screenY);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) object;
			if (btn.getLabel() != null
					&& btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (object instanceof Grid) {
			// Kept so that getSelectedRow and getSelectedColumn report this cell.
			grid = (Grid) object;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < beans.length) {
				control.setViewToCity(beans[index].getX(),beans[index].getY());
			}
		}
	}

}

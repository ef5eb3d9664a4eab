/*
 * Base for paged grids of nations. init binds the grid and page components to this view as their
 * models, then calls the subclass's toInit. A subclass fills nationBeans and calls setNationBeans,
 * which builds one NationPowerRow per bean and computes maxPage. paintContent maps each grid cell
 * to a row by page, row and column. Pointer events reach the grid before the base class, and
 * pressOn records the cell that getSelectedRow and getSelectedColumn report.
 */
package com.lorlevo.login.view;

import com.common.valueObject.NationBean;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class NationListView extends DefaultView implements GridModel, PageModel{

	protected NationPowerRow rows[];
	
	protected NationBean nationBeans[];
	
	protected int maxPage;
	
	protected GridComponent gridCom;
	
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	
	/**
	 * -1 means no cell has been selected until pressOn records one.
	 */
	protected int row = -1;
	protected int column = -1;

	public NationListView(String fileName) {
		super(fileName);
	}
	
	public int getCurrentPage(PageComponent com) {
		return this.gridCom.getFocusPage();
	}
	
	/**
	 * Flattens a cell into a list index; with 3 rows and 2 columns, page 1, row 2, column 1 gives
	 * 6 + 4 + 1 = 11.
	 */
	protected int getIndex(GridComponent com, int column, int row,	int page) {
		return page * com.getRow() * com.getColumn() + row * com.getColumn() + column;
	}
	
	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	public int getPageNum(PageComponent com) {
		return this.getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	/**
	 * gridCom is set before toInit, so subclass setup and setNationBeans can use it.
	 */
	protected void init(UI ui, Hashtable args, int w, int h) {
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		PageComponent pc = (PageComponent) ui.getComponent(LABEL_PAGE);
		pc.setModel(this, gridCom.getWidth());
		
		toInit(ui, args, w, h);
	}

	public abstract void toInit(UI ui, Hashtable args, int w, int h);
	
	public void paintContent(GridComponent com, Graphics g, int page, int row,int column,boolean isSelect, int x,int y,int w, int h) {
		if (rows != null) {
			int index = getIndex(com, column, row, page);
			// Cells past the last bean on the final page are left blank.
			if(index < rows.length) {
				rows[index].paint(g, x, y, isSelect);
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0,			0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(	0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {	
		gridCom.pointerReleased(  0, 0, x, y);		
		super.pointerReleased(x, y);
	}
		
	/**
	 * Records the column and row of a pressed Grid before the base class handles the press.
	 */
	protected void pressOn(Object button) {
		if (button instanceof Grid) {
			Grid grid = (Grid) button;
			column = grid.getColumn();
			row = grid.getRow();
		} 
		super.pressOn(button);
	}

	protected void touchAction(Object o) {
	}
	
	/**
	 * Must run after init, because it reads the grid sizes. maxPage rounds up: 13 beans with 6
	 * cells per page gives 2, plus 1 for the remainder, so 3. If nationBeans is null, rows and
	 * maxPage are left unchanged.
	 */
	protected void setNationBeans() {
		if (nationBeans != null) {
			rows = new NationPowerRow[nationBeans.length];
			for (int i = 0; i < nationBeans.length; i++) {
				rows[i] = new NationPowerRow(nationBeans[i]);
				rows[i].init(getImages(), gridCom.getGridWidth(), this);
			}
			
			int num = gridCom.getColumn() * gridCom.getRow();
			maxPage = nationBeans.length / num;
			if(nationBeans.length % num != 0)
				maxPage++;
		}
	}

}

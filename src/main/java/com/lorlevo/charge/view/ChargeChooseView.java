/*
 * Recharge card selection screen that lists the chosen channel's cards in a paged grid and starts
 * payment when a cell is tapped. The view is its own grid and page model, so the grid asks it for
 * page counts, selection and cell painting. selectChannel rebuilds one CardRow per card. Pointer
 * input goes to the grid first and then to the parent view.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.util.GridUtil;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChargeChooseView extends ChargeView implements GridModel,PageModel {
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_COM_ICON = "图标";
	private Grid grid;
	private GridComponent gridCom;

	private int channelIndex;
	private CardRow rows[];
	
	private ChargeChooseView mChargeChooseView;
	
	public ChargeChooseView(int number) {
		super("charge_choose.bin",number);
		mChargeChooseView=this;
	}
	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	/**
	 * Ceiling division of rows by cells per page: on a 2 by 2 grid, 7 or 8 rows give 2 pages and 9
	 * give 3; no rows give 0.
	 */
	public int getMaxPage(GridComponent component) {
		int maxPage = 0;
		if (rows != null) {
			int maxGrid = gridCom.getRow() * gridCom.getColumn();
			maxPage = (rows.length % maxGrid == 0 ? rows.length / maxGrid : (rows.length / maxGrid) + 1);
		}
		return maxPage;
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	/**
	 * Returns -1 until pressOn has recorded a Grid.
	 */
	public int getSelectedColumn(GridComponent component) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component) {
		return grid != null ? grid.getRow() : -1;
	}

	
	protected void init(UI ui, Hashtable images, int x, int y) {
		this.gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		this.gridCom.setModel(this);
		PageComponent page = (PageComponent)ui.getComponent(LABEL_PAGE);
		page.setModel(this,gridCom.getWidth());
		super.init(ui, images, x, y);
		// The initial channel is selected only when channels exist and initIndex is below their
		// length.
		if (this.channels != null && this.initIndex < this.channels.length) {
			selectChannel(this.initIndex,this.channels[this.initIndex]);
		}
	}

	/**
	 * Cells past the last card stay empty, so the last page of 7 rows on a 4-cell grid draws only
	 * 3.
	 */
	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean selected, int renderX, int renderY, int width, int height) {
		int index = GridUtil.getIndex(component, page, row, column);
		if (this.rows != null && index < this.rows.length) {
			this.rows[index].paint(g,renderX,renderY,selected);
		}
	}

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

	protected void pressOn(Object componentOrModel) {
		if (componentOrModel instanceof Grid) {
			this.grid = (Grid)componentOrModel;
		}
		super.pressOn(componentOrModel);
	}

	/**
	 * Rows are sized to one grid cell and rebuilt from scratch for each channel, and then the grid
	 * is reset.
	 */
	protected void selectChannel(int selectIndex,RechargeCardBean bean) {
		this.channelIndex = selectIndex;
		CardInfoBean[] cardInfoBeans = bean.getBeans();
		this.rows = new CardRow[cardInfoBeans.length];
		int width = gridCom.getGridWidth();
		int heigth = gridCom.getGridHeight();
		for (int i = 0; i < rows.length; i++) {
			rows[i] = new CardRow(cardInfoBeans[i]);
			rows[i].init(width,heigth,getImages());
		}
		gridCom.reset();
	}

	protected void touchAction(Object componentOrModel) {
		if (componentOrModel instanceof Grid) {
			Grid g = (Grid)componentOrModel;
			int index = GridUtil.getIndex(g.getParent(), g.getPage(),g.getRow(), g.getColumn());
			// Taps on empty cells past the list do nothing; otherwise the channel bean, the row's
			// formatted gold name and the card bean are handed to Charge.toPay.
			if (index < this.rows.length) {
				RechargeCardBean bean = this.channels[this.channelIndex];
				CardInfoBean cardBean = rows[index].getBean();
				Charge.getInstance().toPay(mChargeChooseView,getParent(),this.channelIndex,bean,this.rows[index].getName(),cardBean);
			}
		}
		super.touchAction(componentOrModel);
	}
}

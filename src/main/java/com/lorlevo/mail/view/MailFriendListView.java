/*
 * Lets the player pick a mail receiver from their friend list, shown as a paged grid of friend
 * rows. init binds the grid and the page indicator to this view as models, registers a network
 * handler and requests the friend-tab relation list. The handler's response builds one
 * MailFriendRowView per friend and computes the page count. Painting and touch both map a grid
 * cell to a list index with getIndex. Tapping a filled cell hands that friend's name to the
 * CreateMailView beneath and closes this view.
 */
package com.lorlevo.mail.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.friend.FriendRelationResponse;
import com.common.valueObject.FriendRelationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationViewManager;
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

public class MailFriendListView extends DefaultView implements GridModel,
		PageModel {

	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_CLOSE = "关闭";

	private GridComponent gridCom;

	/**
	 * Stays null until the friend list response arrives, which is why painting and touch check it
	 * first.
	 */
	private MailFriendRowView[] rows; // 显示行
	private int maxPage; // 最大页数

	// 当前选中的位置
	private int row;
	/**
	 * Both start at -1, meaning no cell is selected, until pressOn records the grid's position.
	 */
	private int column;

	public MailFriendListView() {
		super("choose_receiver.bin");

		row = -1;
		column = -1;
	}

	/**
	 * Cells count across a row, then down, then page by page; with 2 columns and 3 rows, page 1,
	 * row 2, column 1 gives 1 + 2*2 + 2*3*1 = 11.
	 */
	private int getIndex(GridComponent gridCom, int page, int row, int column) {
		return column + (gridCom.getColumn() * row)
				+ (gridCom.getColumn() * gridCom.getRow() * page);
	}

	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent com) {
		return maxPage;
	}

	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent com) {
		return column;
	}

	public int getSelectedRow(GridComponent com) {
		return row;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom
				.getWidth());

		// 好友列表：the friend list the relation screen gets
		EventHandlerManager.getInstance().addHandler(handler);
		GameMIDlet.getGameNet().getFactory().friends_getRelationList(
				RelationViewManager.getInstance().getRelationType(RelationViewManager.FRIEND_TAB));
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onFriendGetRelationListRes(FriendRelationResponse res) {
			// A null bean array is treated as an empty list, which leaves maxPage at 0.
			FriendRelationBean[] beans = res.getBeans() == null ? new FriendRelationBean[0] : res.getBeans();
			rows = new MailFriendRowView[beans.length];

			for (int i = 0; i < rows.length; i++) {
				rows[i] = new MailFriendRowView(beans[i]);
				rows[i].init(getImages(), gridCom.getGridWidth());
			}
			// 计算最大页数
			int pageRowNum = gridCom.getColumn() * gridCom.getRow(); // 每页显示行
			// Ceiling division: 20 entries at 6 cells a page make 4 pages.
			maxPage = rows.length / pageRowNum;

			if (rows.length % pageRowNum != 0) {
				maxPage++;
			}
		}
	};

	protected void release() {
		super.release();
		// Unregisters the handler that init added, so responses stop reaching this view once it is
		// released.
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void paintContent(GridComponent grid, Graphics g, int page, int row,
			int column, boolean focused, int x, int y, int w, int h) {
		if (rows != null) {
			int index = getIndex(grid, page, row, column);
			// Cells past the end of the list, such as on a partly filled last page, are left
			// blank.
			if (index < rows.length) {
				rows[index].paint(g, x, y, focused);
			}
		}
	}

	protected void pointerDragged(int x, int y) {
		// Pointer events go to the grid first, at origin 0,0, then to the default handling.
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

	protected void pressOn(Object component) {
		super.pressOn(component);

		if (component instanceof Grid) {
			Grid grid = (Grid) component;
			column = grid.getColumn();
			row = grid.getRow();
		}
	}

	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			Component com = (ButtonComponent) component;
			if ((com.getLabel() != null)
					&& (com.getLabel().equals(LABEL_BUTTON_CLOSE))) {
				getParent().removeView(this);
			}
		} else if (component instanceof Grid) {
			Grid grid = (Grid) component;
			int index = getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
			// A tap on an empty cell does nothing; a filled one closes this view, and the cast
			// requires the parent's current view at that point to be a CreateMailView.
			if (rows != null && index < rows.length) {
				// 选中的好友成为收件人
				getParent().removeView(this);
				((CreateMailView) getParent().getCurrentView()).setReceiver(rows[index].getBean().getPlayerName());
			}
		}
	}
}

/*
 * Shows the nation ranking as a paged list under a shared tab bar. Pages of beans arrive first
 * through the constructor and later through a network response handler that init registers and
 * release removes. Each new page is appended to nationBeans, and setRankList then rebuilds all the
 * rows. The view is its own tab and list model: tab names and the selected tab come from
 * RankViewManager, while row count, height and painting come from the rows array. A GetMore touch
 * sets gettingMore and requests the next page.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankNationInfoResponse;
import com.common.valueObject.RankNationBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class NationRankListView extends DefaultView implements TabModel,
		MoreListModel {
	private ListComponent listCom;
	private boolean gettingMore;
	private int rowHeight;
	private int currentPage;
	private int maxPage;
	private RankNationBean[] nationBeans;
	private NationRankRow rows[];
	public static final int TAB_INDEX = 2;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onRankGetNationRankRes(RankNationInfoResponse event) {
			// Responses that arrive with no request pending are ignored. The flag is cleared
			// before the result is checked, so the loading state also ends on failure and another
			// GetMore can be sent.
			if (gettingMore) {
				gettingMore = false;

				if (event.get_ok() == 1) {
			        currentPage = event.getPageNo();
			        maxPage = event.getTotalPage();
					// Appends the new page after the beans already held; for example, 10 held and
					// 10 received give a 20-element array in page order.
					RankNationBean[] beans = new RankNationBean[nationBeans.length
							+ event.getBeans().length];
					System.arraycopy(nationBeans, 0, beans, 0, nationBeans.length);
					System.arraycopy(event.getBeans(), 0, beans, nationBeans.length,
							event.getBeans().length);
					nationBeans = beans;
					setRankList();
				} else {
					getParent().addView(new InfoDialogView(event.get_errorMsg()));
				}
			}
		}
	};

	public NationRankListView(int currentPage, int maxPage,
			RankNationBean[] beans) {
		super("nation_rank.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.nationBeans = beans;
	}

	private void setRankList() {
		if (nationBeans != null) {
			// Every row is created and initialised anew, including rows from earlier pages, and
			// rowHeight ends as the last row's height, which getRowHeight returns for every index.
			rows = new NationRankRow[nationBeans.length];
			for (int i = 0; i < nationBeans.length; i++) {
				rows[i] = new NationRankRow(nationBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				rowHeight = rows[i].getHeight();
			}

		} else {
			rows = null;
		}
	}

	public int getRowHeight(ListComponent component, int index) {
		return (rows != null && rows.length > 0) ? rowHeight : 0;
	}

	public int getRowNum(ListComponent component) {
		return rows != null ? rows.length : 0;
	}

	public int getSelectedIndex(TabComponent component) {
		return RankViewManager.getInstance().getCurrentTab();
	}

	public int getTabNum(TabComponent component) {
		return RankViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent component, int index) {
		return RankViewManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable hashtable, int x, int y) {
		EventHandlerManager.getInstance().addHandler(handler);

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);

		setRankList();
	}

	public boolean isCanGetMore(ListComponent component) {
		// For example, page 2 of 5 lets the list offer more rows, while on page 5 it does not.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent component) {
		return gettingMore;
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean foucs, int x, int y, int width, int height) {
		if (rows != null) {
			rows[index].paint(g, x, y, foucs);
		}
	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int width, int height) {
	}

	protected void pointerDragged(int x, int y) {
		// Each pointer event goes to the list first, with a zero offset, and then to the default
		// view handling.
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

	protected void release() {
		// Unregisters the handler added in init, so a closed view no longer receives rank
		// responses.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object arg) {
		if (arg instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) arg;
			if (buttonCom.getLabel() != null
					&& buttonCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (arg instanceof Tab) {
			int index = ((Tab) arg).getIndex();
			// Switching tabs is left to RankViewManager, which gets the parent, this view and the
			// chosen tab index.
			RankViewManager.getInstance().open(getParent(), this, index);
		} else if (arg instanceof GetMore) {
			// The flag is set before the request so that the list shows loading and the handler
			// accepts the reply; the page requested is currentPage + 1.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().rank_getNationRank("",
					currentPage + 1, 10, 1);
		}
	}

}

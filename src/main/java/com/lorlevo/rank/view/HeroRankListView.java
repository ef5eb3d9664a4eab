/*
 * Shows a growing list of hero rankings with the ranking tab bar above it. The class serves as the
 * tab, list and load-more model for components from the hero_rank.bin layout, builds one
 * HeroRankRow per bean, and reads tab names and the selected tab from RankViewManager. Tapping a
 * tab hands the switch to RankViewManager, which replaces this view when the new data arrives.
 * Tapping load-more requests the next page, and this view's own reply handler, registered in init
 * and removed in release, appends that page to the list.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankHeroInfoResponse;
import com.common.valueObject.RankHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class HeroRankListView extends DefaultView implements TabModel, ListModel, MoreListModel {

	public static final int TAB_INDEX = 1;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private ListComponent listCom;
	private HeroRankRow[] rows;
	private int rowHeight;

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onRankGetHeroRankRes(RankHeroInfoResponse response) {
			// Acts only on replies this view asked for through GetMore; replies to a tab request
			// made through RankViewManager are left to that class's handler.
			if (gettingMore) {
				gettingMore = false;
				if (response.get_ok() == 1) {
					currentPage = response.getPageNo();
					maxPage = response.getTotalPage();

					// append the newly loaded page to the existing beans
					RankHeroBean[] beans = new RankHeroBean[heroBeans.length
							+ response.getBeans().length];
					System.arraycopy(heroBeans, 0, beans, 0, heroBeans.length);
					System.arraycopy(response.getBeans(), 0, beans, heroBeans.length, response
							.getBeans().length);
					heroBeans = beans;
					setRankList();
				} else {
					// gettingMore is already cleared, so the user can request the failed page
					// again.
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};
	private boolean gettingMore;
	private int currentPage;
	private int maxPage;
	private RankHeroBean[] heroBeans;

	public HeroRankListView(int currentPage, int maxPage, RankHeroBean[] heroBeans) {
		super("hero_rank.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.heroBeans = heroBeans;
	}

	private void setRankList() {
	
		// Needs listCom to be set, since rows are sized to its content width; called from init and
		// after each appended page.
		if (heroBeans != null) {
			rows = new HeroRankRow[heroBeans.length];
			for (int i = 0; i < heroBeans.length; i++) {
				rows[i] = new HeroRankRow(heroBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				// Only the last row's height is kept, and getRowHeight returns it for every index,
				// so all rows are treated as the same height.
				rowHeight = rows[i].getHeight();
			}
		} else {
			rows = null;
		}
	}

	public int getRowHeight(ListComponent component, int index) {
	
		return rows != null && rows.length > 0 ? rowHeight : 0;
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

	protected void init(UI ui, Hashtable images, int width, int height) {
		// Paired with removeHandler in release, so load-more replies reach this view only while it
		// is live.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		// Must be assigned before setRankList, which reads listCom's content width.
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		setRankList();
	}

	public boolean isCanGetMore(ListComponent component) {

		// For example, page 2 of 5 allows another load, while on page 5 of 5 no further page is
		// offered.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent component) {

		return gettingMore;
	}

	public boolean isPaintByDefault() {

		return true;
	}

	public void paintListContent(ListComponent component, Graphics g, int index, boolean isSelected,
			int x, int y, int w, int h) {

		if (rows != null) {
			rows[index].paint(g, x, y, isSelected);
		}
	}

	public void paintTabContent(TabComponent component, Graphics g, int index, int x, int y, int w,
			int h) {
	}

	protected void pointerDragged(int x, int y) {

		// Touch input goes to the list first, with no offset, and then to the default view
		// handling.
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
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object tag) {

		if (tag instanceof ButtonComponent) {
			ButtonComponent buttonComponent = (ButtonComponent) tag;
			if (buttonComponent.getLabel() != null
					&& buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			}
		} else if (tag instanceof Tab) {
			Tab tab = (Tab) tag;
			int index = tab.getIndex();
			// Passing this view lets RankViewManager remove it once the new tab's list has loaded;
			// if the request fails, this view stays.
			RankViewManager.getInstance().open(getParent(), this, index);
		} else if (tag instanceof GetMore) {
			// Set before sending so the reply handler treats the next hero reply as this view's
			// page; the page asked for is currentPage + 1 with the shared page size.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().rank_getHeroRank("", currentPage + 1,
					RankViewManager.NUMBER_PER_PAGE, 1, false);
		}
	}
}

/*
 * Shows a paged player ranking inside a tabbed panel, and acts as the model for its tabs, list,
 * toggle button and load-more control. init wires the components, loads the two button captions
 * and builds rows from playerBeans with setRankList; the list then asks for row count and height
 * and hands painting to each PlayerRankRow. The toggle button switches between a one-row list
 * holding the local player's bean and a fresh server request, and load-more asks for the next
 * page. Server replies reach the handler, which is added in init and removed in release, and is
 * acted on only while isCurPageRequest is set.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.rank.RankPlayerInfoResponse;
import com.common.valueObject.PlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class PlayerRankListView extends DefaultView implements TabModel, ButtonModel, ListModel, MoreListModel {

	public static final int TAB_INDEX = 0;
	private int currentPage;
	private int maxPage;
	/**
	 * Page requested when switching back to the full ranking; nothing reassigns it, so it stays 1.
	 */
	private int initRequestPage = 1;
	private PlayerInfoBean[] playerBeans;
	private PlayerRankRow[] rows;
	private int rowHeight;
	private ListComponent listCom;
	private String myRankStr;
	private String allRankStr;
	/**
	 * True while a load-more request is pending; isLoading reports it, and it tells the handler to
	 * append rather than replace.
	 */
	private boolean gettingMore;
	/**
	 * Either myRankStr or allRankStr, and it names the view that the next press switches to.
	 */
	private String buttonText;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_SELF_RANK = "个人排名";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private Properties properties;
	/**
	 * Set just before each request this view sends, and cleared on the first reply, so the shared
	 * handler ignores replies it did not ask for.
	 */
	private boolean isCurPageRequest;

	public PlayerRankListView(int currentPage, int maxPage, PlayerInfoBean[] playerBeans, Properties properties) {
		super("player_rank.bin");
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.playerBeans = playerBeans;
		this.properties = properties;
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent buttonCom = (ButtonComponent) obj;
			// Unlabelled buttons are skipped so the equals checks below never run on null.
			if (buttonCom.getLabel() == null) {
				return;
			}
			if (buttonCom.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (buttonCom.getLabel().equals(LABEL_BUTTON_SELF_RANK)) {
				if (buttonText != null) {
					// With caption myRankStr, a press shows only the local player's bean as page 1
					// of 1, so isCanGetMore turns false, and the caption becomes allRankStr.
					if (buttonText.equals(myRankStr)) {
						buttonText = allRankStr;
						currentPage = 1;
						maxPage = 1;
						playerBeans = new PlayerInfoBean[1];
						playerBeans[0] = Player.getInstance().getBean();
						setRankList();
						listCom.reset();
					} else if (buttonText.equals(allRankStr)) {
						// The caption stays allRankStr until a successful reply; the loading view
						// added here is removed by the handler's replace branch.
						isCurPageRequest = true;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("", initRequestPage, 10, 1);
					}
				}
			}
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// Tab changes are handed to RankViewManager along with this view and the chosen index.
			RankViewManager.getInstance().open(getParent(), this, index);
		} else if (obj instanceof GetMore) {
			isCurPageRequest = true;
			gettingMore = true;
			// Asks for the page after the current one, e.g. page 3 when currentPage is 2.
			GameMIDlet.getGameNet().getFactory().rank_getPlayerRank("", currentPage + 1, 10, 1);
		}
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		public void onRankGetPlayerRankRes(RankPlayerInfoResponse res) {
			if (isCurPageRequest) {
				isCurPageRequest = false;
				if (gettingMore) {
					gettingMore = false;
					if (res.get_ok() == 1) {
						currentPage = res.getPageNo();
						maxPage = res.getTotalPage();
						// Keeps old beans first and new ones after, e.g. 10 held plus 10 received
						// gives 20, and every row is then rebuilt.
						PlayerInfoBean[] beans = new PlayerInfoBean[playerBeans.length + res.getBeans().length];
						System.arraycopy(playerBeans, 0, beans, 0, playerBeans.length);
						System.arraycopy(res.getBeans(), 0, beans, playerBeans.length, res.getBeans().length);
						playerBeans = beans;
						setRankList();
					} else {
						InfoDialogView baseView = new InfoDialogView(res.get_errorMsg());
						getParent().addView(baseView);
					}
				} else {
					// Removes the topmost view, meant to be the LoadingView, before checking
					// whether the request succeeded.
					getParent().removeView(getParent().getCurrentView());
					if (res.get_ok() == 1) {
						currentPage = res.getPageNo();
						maxPage = res.getTotalPage();
						buttonText = myRankStr;
						playerBeans = res.getBeans();
						setRankList();
					} else {
						InfoDialogView baseView = new InfoDialogView(res.get_errorMsg());
						getParent().addView(baseView);
					}
				}
			}
		}
	};

	/**
	 * listCom must be set before setRankList, which reads its content width for each row.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_SELF_RANK)).setModel(this);
		listCom = (ListComponent) ui.getComponent(LABEL_LIST);
		myRankStr = properties.getProperties("玩家排行.我的排名");
		allRankStr = properties.getProperties("玩家排行.全部排行");
		buttonText = myRankStr;
		setRankList();
	}

	/**
	 * Rebuilds every row from playerBeans; rowHeight ends as the height of the last row built and
	 * serves for all rows, and null beans leave no rows.
	 */
	private void setRankList() {
		if (playerBeans != null) {
			rows = new PlayerRankRow[playerBeans.length];
			for (int i = 0; i < playerBeans.length; i++) {
				rows[i] = new PlayerRankRow(playerBeans[i]);
				rows[i].init(getImages(), listCom.getContentWidth());
				rowHeight = rows[i].getHeight();
			}
		} else {
			rows = null;
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintOnComponent(Component arg0, boolean arg1, Graphics arg2, int arg3, int arg4, int arg5, int arg6) {
	}

	public void paintTabContent(TabComponent arg0, Graphics arg1, int arg2, int arg3, int arg4, int arg5, int arg6) {
	}

	public int getSelectedIndex(TabComponent arg0) {
		return RankViewManager.getInstance().getCurrentTab();
	}

	public int getTabNum(TabComponent arg0) {
		return RankViewManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent arg0, int arg1) {
		return RankViewManager.getInstance().getTabNames()[arg1];
	}

	public int getRowHeight(ListComponent arg0, int arg1) {
		// Every row reports the same height, and 0 when there are no rows.
		return rows != null && rows.length > 0 ? rowHeight : 0;
	}

	public int getRowNum(ListComponent arg0) {
		return rows != null ? rows.length : 0;
	}

	public void paintListContent(ListComponent arg0, Graphics g, int index, boolean isFocused, int x, int y, int width, int height) {
		if (rows != null) {
			// The list asks only for indexes below getRowNum, so index stays within rows.
			rows[index].paint(g, x, y, isFocused);
		}
	}

	/**
	 * Pointer events go to the list first, with zero offset, and then to the base view.
	 */
	protected void pointerPressed(int x, int y) {
		listCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		listCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void pointerDragged(int x, int y) {
		listCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	public String getButtonText(ButtonComponent arg0) {
		String label = arg0.getLabel();
		// Only the toggle button takes its caption from here; any other button gets null.
		return label.equals(LABEL_BUTTON_SELF_RANK) ? buttonText : null;
	}

	public boolean isLoading(ListComponent listCom) {
		return gettingMore;
	}

	public boolean isCanGetMore(ListComponent listCom) {
		// E.g. page 3 of 3 turns off load-more.
		return currentPage < maxPage;
	}

	/**
	 * The handler is removed before the base release, so later replies no longer reach this view.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
}

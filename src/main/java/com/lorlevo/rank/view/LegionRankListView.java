/*
 * Shows the legion ranking tab, with a paged list of LegionRankRow objects, a tab bar shared with
 * the other ranking views through RankViewManager, a close button, and a button that switches
 * between the player's own legion and the full ranking. The view is itself the model for its tab,
 * list and button components. A ClientEventHandler registered in init and removed in release
 * receives the server replies. touchAction sends the requests, and the handler callbacks rewrite
 * rankLegionBeans, the page counters and buttonText, then rebuild rows, which the list reads
 * through getRowNum, getRowHeight and paintListContent.
 */
package com.lorlevo.rank.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionResponse;
import com.common.controller.rank.RankLegionPageResponse;
import com.common.valueObject.LegionBean;
import com.common.valueObject.RankLegionBean;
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
import com.brinefen.component.model.MoreListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.selection.GetMore;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class LegionRankListView extends DefaultView implements TabModel,
		MoreListModel, ButtonModel {
	public static final int TAB_INDEX = 3;
	private String LABEL_TAB = "标签";
	private final String LABEL_LIST = "列表";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_MY_LEGION = "我的军团";
	private ListComponent listCom;
	/**
	 * One LegionRankRow per displayed entry, indexed the same as the list rows; rebuilt completely
	 * each time.
	 */
	private Vector rows = new Vector();
	private RankLegionBean[] rankLegionBeans;
	/**
	 * currentPage and maxPage drive isCanGetMore; both become 1 when the own-legion row is shown.
	 */
	private int currentPage;
	private int maxPage;
	/**
	 * True from a get-more touch until the next accepted page reply, success or failure.
	 */
	private boolean gettingMore;
	private boolean isCurPageRequest;// 当页请求标识
	private Properties properties;
	private String myRankStr;
	private String allRankStr;
	private String noLegionMember;
	/**
	 * Holds either myRankStr or allRankStr; touchAction compares it with both to choose which
	 * request to send.
	 */
	private String buttonText;

	private ClientEventHandler handler = new ClientEventHandler() {

		// On success the list is replaced by a single row for the player's legion and the button
		// switches to the full-ranking text.
		public void onLegionMyLegionRes(LegionResponse e) {
			// Pops the top view, which touchAction made a LoadingView before sending
			// legion_myLegion.
			getParent().removeView(getParent().getCurrentView());
			if (e.get_ok() == 1) {
				buttonText = allRankStr;
				currentPage = 1;
				// Equal page counters make isCanGetMore false, so the single-row list offers no
				// more pages.
				maxPage = 1;
				LegionBean legion = e.getLegion();
				listCom.reset();
				rows.removeAllElements();
				LegionRankRow row = new LegionRankRow(legion);
				row.init(getImages(), listCom.getContentWidth());
				rows.addElement(row);
			} else {
				getParent().addView(new InfoDialogView(e.get_errorMsg()));
			}
		}

		public void onRankGetLegionRankPageRes(RankLegionPageResponse e) {
			// Replies that arrive while this view has no page request pending are ignored.
			if (isCurPageRequest) {
				isCurPageRequest = false;
				// Only a full-ranking request pushes a LoadingView; get-more requests push none,
				// hence the check.
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				}
				if (e.get_ok() == 1) {
					buttonText = myRankStr;
					currentPage = e.getPageNo();
					maxPage = e.getTotalPage();
					// Appends the new page, e.g. 10 held beans plus 10 received give a 20-element
					// array with the new ones at indexes 10 to 19.
					if (gettingMore) {
						gettingMore = false;
						RankLegionBean[] beans = new RankLegionBean[rankLegionBeans.length
								+ e.getBeans().length];
						System.arraycopy(rankLegionBeans, 0, beans, 0,
								rankLegionBeans.length);
						System.arraycopy(e.getBeans(), 0, beans,
								rankLegionBeans.length, e.getBeans().length);
						rankLegionBeans = beans;
					} else {
						// A fresh first page replaces whatever was shown, including the own-legion
						// row.
						rankLegionBeans = e.getBeans();
					}
					setRankList();
				} else {
					// Clearing the flag stops the list's loading state; the page counters keep
					// their previous values.
					gettingMore = false;
					getParent().addView(new InfoDialogView(e.get_errorMsg()));
				}
			}
		}
	};

	public LegionRankListView(RankLegionBean[] rankLegionBeans,
			int currentPage, int maxPage, Properties properties) {
		// Initial beans and page counters come from the caller; the layout file name goes to
		// DefaultView.
		super("legion_rank.bin");
		this.rankLegionBeans = rankLegionBeans;
		this.currentPage = currentPage;
		this.maxPage = maxPage;
		this.properties = properties;
	}

	/**
	 * 重新设置排行列表内容
	 */
	private void setRankList() {
		// Rows are cleared before the null check, so null beans give an empty list.
		rows.removeAllElements();
		if (rankLegionBeans == null) {
			return;
		}
		for (int i = 0; i < rankLegionBeans.length; i++) {
			LegionRankRow row = new LegionRankRow(rankLegionBeans[i]);
			// Uses listCom's content width, so listCom must already be assigned; init sets it just
			// before calling this.
			row.init(getImages(), listCom.getContentWidth());
			rows.addElement(row);
		}
	}

	public String getButtonText(ButtonComponent component) {
		// Only the own-legion button takes its text from this model; other buttons get null.
		if (component.getLabel().equals(LABEL_BUTTON_MY_LEGION)) {
			return buttonText;
		}
		return null;
	}

	public int getRowHeight(ListComponent component, int row) {
		// Indexes beyond the built rows report height 0.
		if (row < rows.size())
			return ((LegionRankRow) rows.elementAt(row)).getHeight();
		return 0;
	}

	public int getRowNum(ListComponent component) {
		return rows.size();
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

	protected void init(UI ui, Hashtable images, int x, int y) {
		// Registered before anything else in init; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MY_LEGION))
				.setModel(this);
		listCom = ((ListComponent) ui.getComponent(LABEL_LIST));
		setRankList();
		myRankStr = properties
				.getProperties("军团排行.我的军团");
		allRankStr = properties
				.getProperties("军团排行.全部排行");
		noLegionMember = properties
				.getProperties("军团排行.没有加入军团提示");
		// The button starts in own-legion mode, so the first press requests the player's legion.
		buttonText = myRankStr;
	}

	public boolean isCanGetMore(ListComponent component) {
		// For example, page 2 of 5 allows another request and page 5 of 5 does not.
		return currentPage < maxPage;
	}

	public boolean isLoading(ListComponent component) {
		return gettingMore;
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean focus, int x, int y, int w, int h) {
		if (index < rows.size()) {
			((LegionRankRow) rows.elementAt(index)).paint(g, x, y, focus);
		}
	}

	public void paintOnComponent(Component component, boolean isLoop,
			Graphics g, int index, int x, int y, int transY) {

	}

	public void paintTabContent(TabComponent component, Graphics g,
			int index, int x, int y, int w, int h) {

	}

	protected void pointerDragged(int x, int y) {
		// Each pointer event goes to the list with zero offsets first, then to DefaultView.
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

	protected void touchAction(Object source) {
		if (source instanceof ButtonComponent) {
			ButtonComponent bc = (ButtonComponent) source;
			if (bc.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(bc.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_MY_LEGION.equals(bc.getLabel())) {
					// buttonText is null until init has loaded the property strings.
					if(buttonText == null){
						return;
					}
					if (buttonText.equals(myRankStr)) {
						// A legion title of 1 or more counts as membership; otherwise a dialog
						// shows the no-legion text and nothing is sent.
						if (Player.getInstance().getBean().getLegionTitle() >= 1) {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory()
									.legion_myLegion();
						} else {
							getParent().addView(
									new InfoDialogView(noLegionMember));
							return;
						}
					} else if (buttonText.equals(allRankStr)) {
						// Set before sending so the handler accepts the reply; page 1 is requested
						// with the same first and last arguments as get-more.
						isCurPageRequest = true;
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory()
								.rank_getLegionRankPage(2, 1, 10);
					}
				}
			}
		} else if (source instanceof Tab) {
			int index = ((Tab) source).getIndex();
			// RankViewManager handles the switch to the chosen tab's view.
			RankViewManager.getInstance().open(getParent(), this, index);
		} else if (source instanceof GetMore) {
			// No LoadingView is shown here; the list reports loading through isLoading.
			// gettingMore is cleared when the page response arrives.
			isCurPageRequest = true;
			// Requests the page after the current one, e.g. currentPage 3 asks for page 4, and the
			// reply is appended.
			gettingMore = true;
			GameMIDlet.getGameNet().getFactory().rank_getLegionRankPage(
					2, (currentPage + 1), 10);
		}
	}
}

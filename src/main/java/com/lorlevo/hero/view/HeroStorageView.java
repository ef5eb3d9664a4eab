/*
 * Builds a two-list screen for moving a fief's heroes into or out of storage. setList fills the
 * left list with the fief's heroes whose status is 0 in store mode or 10 in take mode, then
 * rebuilds the row objects for both lists. Tapping a row moves its bean and row from one list to
 * the other. Confirm sends the selected ids as a store or take request behind a LoadingView, and
 * the registered handler closes that view and reports the result. init must run before setList,
 * because setList reads the list components and the UI.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.HeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroStorageView extends DefaultView implements TabModel,
		ListModel, ButtonModel, TextModel {
	/**
	 * getSelectedIndex returns this for every call, so the tab strip always highlights index 1
	 * whatever tab was tapped.
	 */
	public static final int TAB_INDEX = 1;

	private String[] btnName; // 按钮名称

	private ButtonComponent changeBtnCom; // 切换按钮
	// 武将列表
	private ListComponent heroListCom;
	// 选中列表
	private ListComponent selectHeroListCom;

	private String heroIds; // 武将ID列表
	private String heroStorageNum; // 仓库中武将数量
	/**
	 * Free storage slots computed in init; only checked when adding to the selection in store
	 * mode.
	 */
	private int maxSelectNum;

	private String storageFull;
	private String storageSuccess;
	private String[] tabNames;
	private String takeSuccess;
	private final String LABEL_TAB = "标签";
	private final String LABEL_HERO_LIST = "武将列表";
	private final String LABEL_SELECT_HERO_LIST = "选中列表";
	private final String LABEL_TEXT_STORAGE = "数量";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_CONFIRM = "确定";
	private final String LABEL_BUTTON_CHANGE = "切换";
	/**
	 * heroRows and heroBeans are parallel, as are selectHeroRows and selectHeroBeans: element i of
	 * a row vector draws element i of its bean vector, and the row-tap code removes both at the
	 * same index to keep them aligned.
	 */
	private Vector heroRows = new Vector();
	private Vector heroBeans = new Vector();
	private Vector selectHeroRows = new Vector();
	private Vector selectHeroBeans = new Vector();

	/**
	 * True selects status-0 heroes and the store request; false selects status-10 heroes and the
	 * take request. Flipped by the change button.
	 */
	private boolean isStore = true;

	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onHeroAddHeroToStorageRes(CommonResponse response) {
			// Removes the view on top, expected to be the LoadingView pushed by the confirm
			// button, before showing any result.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// On success this view closes as well, so the message dialog appears over whatever
				// lay beneath it.
				getParent().removeView(HeroStorageView.this);
				getParent().addView(new InfoDialogView(storageSuccess));
			} else {
				getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onHeroTakeHeroFromStorageRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().removeView(HeroStorageView.this);
				getParent().addView(new InfoDialogView(takeSuccess));
			} else {
				getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	private FiefDataBean field;

	public HeroStorageView(FiefDataBean field) {
		super("hero_storage.bin");
		this.field = field;
	}

	/**
	 * Appends to heroBeans without clearing it, so callers must empty heroBeans first: init runs
	 * it once on empty vectors, and the change button clears all four vectors before calling it.
	 * Existing selections are kept and only their rows are rebuilt.
	 */
	private void setList() {
		if (isStore) {
			if (field != null) {
				for (int i = 0; field.getHeros() != null && i < field.getHeros().length; i++) {
					if (field.getHeros()[i].getStatus() == 0) {
						heroBeans.addElement(field.getHeros()[i]);
					}
				}
			}
		} else {
			if (field != null) {
				for (int i = 0; field.getHeros() != null && i < field.getHeros().length; i++) {
					if (field.getHeros()[i].getStatus() == 10) {
						heroBeans.addElement(field.getHeros()[i]);
					}
				}
			}
		}

		heroRows.removeAllElements();
		for (int i = 0; i < heroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow(
					(HeroBean) heroBeans.elementAt(i));
			// Rows are sized to the target list's content width.
			row.init(getImages(), heroListCom.getContentWidth(), this);
			heroRows.addElement(row);
		}
		// Reset after the row vector changes so the list picks up the new row count.
		heroListCom.reset();

		selectHeroRows.removeAllElements();
		for (int i = 0; i < selectHeroBeans.size(); i++) {
			HeroAdjustPositionRow row = new HeroAdjustPositionRow(
					(HeroBean) selectHeroBeans.elementAt(i));
			row.init(getImages(), selectHeroListCom.getContentWidth(), this);
			selectHeroRows.addElement(row);
		}
		selectHeroListCom.reset();

		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_CONFIRM))
				.setEnable(selectHeroBeans.size() > 0);
	}

	public String getButtonText(ButtonComponent component) {
		if (component.getLabel().equals(LABEL_BUTTON_CHANGE)) {
			// btnName needs at least two comma-separated entries: the second is shown in store
			// mode, the first in take mode.
			return isStore ? btnName[1] : btnName[0];
		}
		return null;
	}

	/**
	 * Returns 0 for an index past the end or for any other component.
	 */
	public int getRowHeight(ListComponent component, int index) {
		int h = 0;
		if (component == heroListCom) {
			if (index < heroRows.size()) {
				h = ((HeroAdjustPositionRow) heroRows.elementAt(index))
						.getHeight();
			}
		} else if (component == selectHeroListCom) {
			if (index < selectHeroRows.size()) {
				h = ((HeroAdjustPositionRow) selectHeroRows.elementAt(index))
						.getHeight();
			}
		}
		return h;
	}

	public int getRowNum(ListComponent component) {
		return component == heroListCom ? heroRows.size()
				: (component == selectHeroListCom ? selectHeroRows.size() : 0);
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}

	public String getText(TextComponent component) {
		return component.getLabel().equals(LABEL_TEXT_STORAGE) ? heroStorageNum
				: "";
	}

	protected void init(UI ui, Hashtable images, int screenWidth,
			int screenHeight) {
		// Registered here and removed in release, so the view only hears storage responses while
		// it is alive.
		EventHandlerManager.getInstance().addHandler(handler);

		// tab
		TabComponent com = (TabComponent) ui.getComponent(LABEL_TAB);
		com.setModel(this);
		// On IOException only the stack trace is printed and the tab, button and message strings
		// stay null.
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			this.tabNames = TextUtil.split(p.getProperties("将领列表.标签"), ",");
			this.btnName = TextUtil.split(p.getProperties("hero_storage.按钮"),
					",");
			this.storageSuccess = p.getProperties("hero_stroage.存入成功");
			this.takeSuccess = p.getProperties("hero_stroage.取出成功");
			this.storageFull = p.getProperties("hero_stroage.仓库已满");

		} catch (IOException e) {
			e.printStackTrace();
		}

		int storageNum = HeroInfo.getInstance().getFiefStorageHeroCount(field);
		int maxNum = HeroUpgradeDataManager.getInstance().maxStorageNum();
		// For example 3 stored heroes with a maximum of 10 shows "3/10" and leaves maxSelectNum at
		// 7.
		heroStorageNum = storageNum + "/" + maxNum;

		maxSelectNum = maxNum - storageNum;

		changeBtnCom = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CHANGE);
		changeBtnCom.setModel(this);
		// 武将列表
		heroListCom = (ListComponent) ui.getComponent(LABEL_HERO_LIST);
		heroListCom.setModel(this);
		// 选中列表
		selectHeroListCom = (ListComponent) ui
				.getComponent(LABEL_SELECT_HERO_LIST);
		selectHeroListCom.setModel(this);
		// 武将数量
		((TextComponent) ui.getComponent(LABEL_TEXT_STORAGE)).setModel(this);

		// Must come last: it needs both list components and the confirm button already in place.
		setList();
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean showFocus, int x, int y, int w, int h) {
		if (component == heroListCom) {
			if (index < heroRows.size()) {
				((HeroAdjustPositionRow) heroRows.elementAt(index)).paint(g, x,
						y, showFocus);
			}
		}
		if (component == selectHeroListCom) {
			if (index < selectHeroRows.size()) {
				((HeroAdjustPositionRow) selectHeroRows.elementAt(index))
						.paint(g, x, y, showFocus);
			}
		}
	}

	public void paintOnComponent(Component component, boolean showFocus,
			Graphics g, int x, int y, int w, int h) {

	}

	public void paintTabContent(TabComponent component, Graphics g, int index,
			int x, int y, int w, int h) {

	}

	protected void pointerDragged(int x, int y) {
		// Every pointer event is forwarded to both lists with a zero origin before the default
		// handling runs.
		heroListCom.pointerDragged(0, 0, x, y);
		selectHeroListCom.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		heroListCom.pointerPressed(0, 0, x, y);
		selectHeroListCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		heroListCom.pointerReleased(0, 0, x, y);
		selectHeroListCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	protected void release() {
		// Unregistering stops a closed view from reacting to later storage responses.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				}
				if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
					// Ids are joined with commas and no trailing comma, e.g. ids 5, 8 and 12 give
					// "5,8,12"; an empty selection would give an empty string.
					StringBuffer sb = new StringBuffer();
					if (selectHeroBeans.size() > 0) {
						for (int i = 0; i < selectHeroBeans.size(); i++) {
							sb
									.append(((HeroBean) selectHeroBeans
											.elementAt(i)).getId());
							if (i != selectHeroBeans.size() - 1) {
								sb.append(',');
							}
						}
					}
					heroIds = sb.toString();
					// The loading view is pushed before the request so the response handler can
					// remove it as the top view.
					getParent().addView(new LoadingView());
					if (isStore) {
						GameMIDlet
								.getGameNet()
								.getFactory()
								.hero_addHeroToStorage(
										field.getFief().getFiefId(), heroIds);
					} else {
						GameMIDlet
								.getGameNet()
								.getFactory()
								.hero_takeHeroFromStorage(
										field.getFief().getFiefId(), heroIds);
					}
				}
				if (button.getLabel().equals(LABEL_BUTTON_CHANGE)) {
					// Switching mode clears both lists and any selection, since the selected
					// heroes were filtered for the other mode, then refills from the fief data.
					if (isStore) {
						isStore = false;
					} else {
						isStore = true;
					}
					heroRows.removeAllElements();
					heroBeans.removeAllElements();
					selectHeroRows.removeAllElements();
					selectHeroBeans.removeAllElements();
					setList();
				}
			}
		} else if (obj instanceof Tab) {
			Tab t = (Tab) obj;
			// Tab taps are handed to HeroViewManager with the fief, the parent and this view,
			// which decides what to show for the tapped index.
			HeroViewManager.getInstance().switchHerosView(field, getParent(),
					this, t.getIndex());
		} else if (obj instanceof Row) {
			// 列表行
			Row row = (Row) obj;
			Component parent = row.getParent();
			if (parent.getLabel().equals(LABEL_HERO_LIST)) {
				int index = row.getIndex();
				if (index < heroBeans.size()) {
					// In store mode the selection is capped at the free slots: with maxSelectNum
					// 7, the eighth tap shows the storage-full dialog instead. If maxSelectNum is
					// 0 or less, every tap is refused. Take mode has no cap.
					if (selectHeroBeans.size() >= maxSelectNum && isStore) {
						// 提示仓库已满
						getParent().addView(new InfoDialogView(storageFull));
					} else {
						selectHeroBeans.addElement(heroBeans.elementAt(index));

						// A new row is built at the selected list's width instead of reusing the
						// old row, whose width came from the other list.
						HeroAdjustPositionRow r = new HeroAdjustPositionRow(
								(HeroBean) heroBeans.elementAt(index));
						r.init(getImages(), selectHeroListCom.getContentWidth(),
								this);
						selectHeroRows.addElement(r);
						// Bean and row are removed at the same index to keep the parallel vectors
						// aligned.
						heroBeans.removeElementAt(index);
						heroRows.removeElementAt(index);
						heroListCom.reset();

						// Treats every row as having row 0's height: if the tapped row's bottom,
						// height × (index + 1), lies below the content height, the list shifts by
						// the negative difference, e.g. content 200, height 50, index 5 gives a
						// shift of -100. With an empty list the height is 0 and no shift happens.
						if (heroListCom.getContentHeight() < getRowHeight(
								heroListCom, 0)
								* (index + 1)) {
							heroListCom.setShift(heroListCom
									.getContentHeight()
									- getRowHeight(heroListCom, 0)
									* (index + 1));
						}

						((ButtonComponent) getUI().getComponent(
								LABEL_BUTTON_CONFIRM))
								.setEnable(selectHeroBeans.size() > 0);

					}

				}
			} else if (parent.getLabel().equals(LABEL_SELECT_HERO_LIST)) {
				int index = row.getIndex();
				if (index < selectHeroBeans.size()) {
					// A returned hero is appended to the end of the left list, not put back at its
					// old position.
					heroBeans.addElement(selectHeroBeans.elementAt(index));

					HeroAdjustPositionRow r = new HeroAdjustPositionRow(
							(HeroBean) selectHeroBeans.elementAt(index));
					r.init(getImages(), heroListCom.getContentWidth(), this);
					heroRows.addElement(r);
					selectHeroBeans.removeElementAt(index);
					selectHeroRows.removeElementAt(index);
					selectHeroListCom.reset();

					// Same scroll correction as above, applied to the selected list after removing
					// the tapped row.
					if (selectHeroListCom.getContentHeight() < getRowHeight(
							selectHeroListCom, 0)
							* (index + 1)) {
						selectHeroListCom.setShift(selectHeroListCom
								.getContentHeight()
								- getRowHeight(selectHeroListCom, 0)
								* (index + 1));
					}

					((ButtonComponent) getUI().getComponent(
							LABEL_BUTTON_CONFIRM))
							.setEnable(selectHeroBeans.size() > 0);
				}
			}

		}
	}
}

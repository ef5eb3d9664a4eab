/*
 * Runs the hero rank-upgrade screen. At construction it reads the upgrade rule, the heroes that
 * can be spent and the required hero count for the chosen hero. In init it loads localized strings
 * and the two item types. It also fills a grid of candidate heroes and registers a network
 * handler. The player picks heroes in the grid, picks a count of the first item through a count
 * dialog and toggles the second item. The upgrade button then confirms and sends one request. The
 * handler turns the reply into an award message for the map or field view, or an error dialog, and
 * release unregisters it.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.UpgradeExpendHeroBean;
import com.common.valueObject.UpgradeRuleBean;
import com.framework.load.Load;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldView;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.map.view.MapView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.CheckBoxComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.CheckBoxModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own grid, text, text field, check box and button components,
 * dispatching on each component's label.
 */
public class HeroUpgradeView extends DefaultView implements GridModel, TextModel, TextFieldModel, CheckBoxModel, HeroUpgradeItemSelectModel, ButtonModel {

	private GridComponent gridCom;
	private AnimationGroupData group;
	/**
	 * Success percent shown in the confirm dialog, always capped at 100.
	 */
	private int upgradeRate;
	private String rateStr;
	private String rateTemp;
	/**
	 * Base success percent from the upgrade rule; stays 0 when no rule exists.
	 */
	private int baseRate;
	/**
	 * Grid page count, set only by serNeedHeroList when at least one candidate hero exists.
	 */
	private int maxPage;
	private ItemType itemType;
	private ItemType itemType2;
	/**
	 * Player's stock of the second item; null means the player has none, so toggling it is
	 * refused.
	 */
	private StorageItem storage;
	private String itemEnough;
	private String tips;
	protected CheckBoxComponent checkBox;
	private String itemCountStr;
	private String upgradeDesc;
	private String[] heroUpgradeSuccess;
	private String useHeroUpgradeConfirm;

	private String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_COM_ROW = "需道具";
	private final String LABEL_COM_HERO_NEED = "需武将";
	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_UPGRADE = "升段";
	private final String LABEL_TEXT_SUCCESSRATE = "成功率";
	private final String LABEL_BUTTON_UPGRADEDESC = "说明";
	private final String LABEL_BUTTON_ITEM1 = "道具_1";
	private final String LABEL_BUTTON_ITEM2 = "道具_2";
	private final String LABEL_TEXT_ITEM1_NAME = "道具_1_名称";
	private final String LABEL_TEXT_ITEM1_COUNT = "道具_1_数量";
	private final String LABEL_TEXT_ITEM2_NAME = "道具_2_名称";
	private final String LABEL_TEXT_TIPS = "提示内容";
	private final String LABEL_TEXT_DESC = "描述";
	private final String LABEL_CHECKBOX = "选中";

	/**
	 * Last touched grid cell, reported back to the grid as its selection; -1 means nothing touched
	 * yet.
	 */
	protected int row = -1;
	protected int column = -1;
	/**
	 * One HeroRebirthHeroRow per candidate hero, in the same order as the grid's linear cell
	 * index.
	 */
	private Vector rows = new Vector();

	/**
	 * Owned count of the first item, shown after the slash in itemCountStr.
	 */
	private int itemCount = 0;
	/**
	 * Count of the first item chosen in the count dialog and sent with the upgrade request.
	 */
	private int selectCount = 0;
	private boolean canUpgrade = true;
	/**
	 * Whether the second item is used; it drives the check box and whether its id is sent.
	 */
	private boolean isSelect = false;
	private HeroBean heroBean;
	public int needHeroCount;
	public UpgradeExpendHeroBean[] upgradeExpendHeroBeans;
	public UpgradeRuleBean upgradeRuleBean;

	/**
	 * Loads the rule and expend data up front, so init can only be run after this; upgradeRuleBean
	 * may be null.
	 */
	public HeroUpgradeView(HeroBean heroBean) {
		super("hero_upgrade_view.bin");
		this.heroBean = heroBean;
		this.upgradeExpendHeroBeans = HeroUpgradeDataManager.getInstance().getUpgradeDatas(heroBean);
		this.upgradeRuleBean = HeroUpgradeDataManager.getInstance().getUpgradeRule(heroBean);
		this.needHeroCount = HeroUpgradeDataManager.getInstance().getUpgradeNeedHeroCount(heroBean);

	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroUpgradeSegmentRes(CommonResponse response) {
			// Removes the top view, which is the LoadingView added when the request was confirmed.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// Builds three "$"-terminated parts, each hero name plus a success text plus
				// "+boost". heroUpgradeSuccess therefore needs at least three comma-separated
				// entries.
				StringBuffer buffer = new StringBuffer();
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[0]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[1]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");
				buffer.append(heroBean.getName());
				buffer.append(heroUpgradeSuccess[2]);
				buffer.append("+");
				buffer.append(upgradeRuleBean.getBoostAtt());
				buffer.append("$");

				// The award text goes to the map view when one is open, otherwise to the field
				// view.
				View mapView = getParent().getView(MapView.class);

				if (mapView != null) {
					((MapView) mapView).setUpgradeAward(buffer.toString());
				} else {
					((FieldView) getParent().getView(FieldView.class)).setUpgradeAward(buffer.toString());
				}
				getParent().removeView(HeroUpgradeView.this);
			} else {
				// On failure this view closes and the server's error message is shown instead.
				getParent().removeView(HeroUpgradeView.this);
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	/**
	 * Unregisters the handler so replies arriving after the view is gone are not handled here.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
		// Registered before any request can be sent, so the reply is never missed.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// On IOException only the stack trace is printed, and the localized strings stay null.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			heroUpgradeSuccess = TextUtil.split(properties.getProperties("hero_upgrade_success.升段成功"), ",");
			useHeroUpgradeConfirm = properties.getProperties("hero_upgrade.武将升段确认");
			rateTemp = properties.getProperties("hero_upgrade_rate.成功率");
			itemEnough = properties.getProperties("hero_upgrade_down_item.不足");
			tips = properties.getProperties("hero_upgrade_down_item.说明");
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.group = Load.getInstance().getAni(GameMIDlet.getGroupPath() + "icon.bin");
		// Without a rule both rates stay 0.
		if (this.upgradeRuleBean != null) {
			baseRate = upgradeRuleBean.getSuccessRate();
			addRate = upgradeRuleBean.getAddSuccessRate();
		}
		upgradeDesc = HeroUpgradeDataManager.getInstance().getUpgradeDesc();

		((TextComponent) ui.getComponent(LABEL_TEXT_DESC)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM1_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM2_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_SUCCESSRATE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM1_COUNT)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_TIPS)).setModel(this);
		((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_ITEM1)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_ITEM2)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DESC)).setVisiable(false);
		// Kept in fields because touchAction later toggles the check box and enables the upgrade
		// button.
		checkBox = ((CheckBoxComponent) ui.getComponent(LABEL_CHECKBOX));
		heroUpgradeBtn = ((ButtonComponent) ui.getComponent(LABEL_BUTTON_UPGRADE));

		itemType = ItemTypeManager.getInstance().getType(HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId());
		itemType2 = ItemTypeManager.getInstance().getType(HeroUpgradeDataManager.getInstance().getFailNotDownItemId());
		storage = itemType2 != null ? ItemStorage.getInstance().getItem(itemType2.getItemId()) : null;

		if (itemType != null) {
			// A missing stock entry is treated as a count of 0 rather than null.
			StorageItem storage = ItemStorage.getInstance().getItem(itemType.getItemId());
			if (storage == null) {
				PlayerItem item = new PlayerItem();
				item.setCount(0);
				item.setItemId(itemType.getItemId());
				storage = new StorageItem(item);
			}
			this.itemCount = (storage.getItem().getCount());
		}
		// Starts as "0/owned", for example "0/5" when five are owned.
		this.itemCountStr = "0" + "/" + itemCount;
		// Caps the base rate, e.g. a base of 120 shows as 100.
		int rate = baseRate;
		if (rate > 100) {
			rate = 100;
		}
		this.upgradeRate = rate;
		this.rateStr = TextUtil.replace(rateTemp, "${rate}", String.valueOf(rate));

		// The hero-requirement section appears only when heroes must be spent.
		ui.getComponent(LABEL_COM_HERO_NEED).setVisiable(upgradeExpendHeroBeans != null && needHeroCount > 0);
		ui.getComponent(LABEL_CHECKBOX).setVisiable(isSelect);

		// When heroes are required, the button stays disabled until enough of them are selected in
		// the grid.
		if (upgradeExpendHeroBeans != null && needHeroCount > 0) {
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			serNeedHeroList();
			heroUpgradeBtn.setEnable(false);
		} else {
			heroUpgradeBtn.setEnable(true);
		}

		loadItemCoin();

	}

	/**
	 * Loads both item icons into the view's image table, which paintOnComponent needs before it
	 * can draw them.
	 */
	private void loadItemCoin() {
		if (itemType != null) {
			Animation ani = itemType.getIcon();
			if (itemType != null) {
				if (ani != null) {
					LoadUtil.loadAnimationResources(ani, getImages());
				}
			}
		}

		if (itemType2 != null) {
			Animation ani = itemType2.getIcon();
			if (itemType2 != null) {
				if (ani != null) {
					LoadUtil.loadAnimationResources(ani, getImages());
				}
			}
		}
	}

	/**
	 * Rebuilds rows from the hero list and computes pages by rounding up. For example, 7 heroes in
	 * a 2×3 grid gives 7/6 = 1 with remainder 1, so 2 pages.
	 */
	private void serNeedHeroList() {
		Vector heros = HeroInfo.getInstance().getHeroUpgradeList(heroBean);
		rows.removeAllElements();
		if (heros.size() > 0) {
			for (int i = 0; i < heros.size(); i++) {
				HeroRebirthHeroRow row = new HeroRebirthHeroRow((HeroBean) heros.elementAt(i));
				row.init(getImages(), gridCom.getGridWidth(), this);
				rows.addElement(row);
			}
			int count = gridCom.getColumn() * gridCom.getRow();
			maxPage = heros.size() / count;
			if (heros.size() % count != 0) {
				maxPage += 1;
			}
		}
	}

	/**
	 * Centers frame 0 of an item icon in the button, with the frame's left/top origin subtracted.
	 * For example, a 32-wide icon in a 40-wide button gets xOffset 4.
	 */
	public void paintOnComponent(Component com, boolean ui, Graphics g, int x, int y, int width, int height) {
		if ("道具_1".equals(com.getLabel())) {
			if (this.itemType != null) {
				Animation ani = itemType.getIcon();
				int xOffset = (width - ani.getWidth(0)) / 2;
				int yOffset = (height - ani.getHeight(0)) / 2;
				ani.paint(g, x + xOffset - ani.getLeft(0), y + yOffset - ani.getTop(0), 0, getImages());
			}
		} else if ("道具_2".equals(com.getLabel())) {
			if (this.itemType2 != null) {
				Animation ani = itemType2.getIcon();
				int xOffset = (width - ani.getWidth(0)) / 2;
				int yOffset = (height - ani.getHeight(0)) / 2;
				ani.paint(g, x + xOffset - ani.getLeft(0), y + yOffset - ani.getTop(0), 0, getImages());
			}
		}
	}

	public boolean isSelect(CheckBoxComponent com) {
		return isSelect;
	}

	/**
	 * Dispatches touches on buttons by label and on grid cells by index.
	 */
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent com = (ButtonComponent) obj;
			if (com.getLabel() == null) {
			} else if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
				this.getParent().removeView(this);
			} else if ("升段".equals(com.getLabel())) {
				// Collects the selected hero ids, each followed by a comma, e.g. "12,15,".
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < rows.size(); i++) {
					if (((HeroRebirthHeroRow) rows.elementAt(i)).isSelected()) {
						buffer.append(((HeroRebirthHeroRow) rows.elementAt(i)).getBean().getId());
						buffer.append(",");
					}
				}
				final String heroIds = buffer.toString();
				// Inserts the current capped success rate into the confirm text.
				final String comString = TextUtil.replace(useHeroUpgradeConfirm, "${rate}", String.valueOf(upgradeRate));
				this.getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
					public void confirmAction(ConfirmDialogView parentView) {
						getParent().addView(new LoadingView());
						// The second item's id is sent only when it is toggled on; otherwise null
						// is passed.
						if (isSelect) {
							GameMIDlet.getGameNet().getFactory()
									.hero_upgradeSegment(FieldManager.getInstance().getLastId(), heroBean.getId(), heroIds, HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId(), selectCount, HeroUpgradeDataManager.getInstance().getFailNotDownItemId());
						} else {
							GameMIDlet.getGameNet().getFactory()
									.hero_upgradeSegment(FieldManager.getInstance().getLastId(), heroBean.getId(), heroIds, HeroUpgradeDataManager.getInstance().getHeroUpgradeItemId(), selectCount, null);
						}
					}

					public String getTip() {
						return comString;
					}
				}));
			} else if ("说明".equals(com.getLabel())) {
				getParent().addView(new InfoDialogView(upgradeDesc, true));
			} else if ("道具_2".equals(com.getLabel())) {
				// The second item toggles only when the player owns it; otherwise the not-enough
				// message is shown.
				if (storage != null) {

					isSelect = !isSelect;
					checkBox.setVisiable(isSelect);
				} else {
					getParent().addView(new InfoDialogView(itemEnough));
				}
			} else if ("道具_1".equals(com.getLabel())) {
				// Opens the count selector for the first item, passing this view and the rule.
				getParent().addView(new UpgradeItemCountSelect(itemType, this, upgradeRuleBean));
			}

		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			row = grid.getRow();
			column = grid.getColumn();
			// Converts page, row and column to a linear index; touches on cells beyond the last
			// hero are ignored.
			int idx = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			if (idx < rows.size()) {
				HeroRebirthHeroRow row = (HeroRebirthHeroRow) rows.elementAt(idx);
				// Deselecting is always allowed, but selecting only while fewer than needHeroCount
				// are chosen. The button is enabled once the count reaches needHeroCount and
				// canUpgrade holds.
				if (row.isSelected() || getNum() < needHeroCount) {
					row.setSelected(!row.isSelected());
					int count = getNum();
					heroUpgradeBtn.setEnable(!(count < needHeroCount || !canUpgrade));

				}
			}

		}
	}

	/**
	 * Counts selected rows by scanning the whole list on every call.
	 */
	private int getNum() {
		int count = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (((HeroRebirthHeroRow) rows.elementAt(i)).isSelected()) {
				count++;
			}
		}
		return count;
	}

	private long num = 0;

	protected ButtonComponent heroUpgradeBtn;
	private int addRate;

	/**
	 * Draws the hero for a cell; cells past the end of rows stay empty.
	 */
	public void paintContent(GridComponent grid, Graphics g, int page, int selectedRow, int selectedColumn, boolean flag, int x, int y, int width, int height) {
		int idx = GridUtil.getIndex(grid, page, selectedRow, selectedColumn);
		if (idx < rows.size()) {
			HeroRebirthHeroRow row = (HeroRebirthHeroRow) rows.elementAt(idx);
			row.paint(g, x, y, flag);

		}
	}

	public int getSelectedColumn(GridComponent grid) {
		return column;
	}

	public int getSelectedRow(GridComponent grid) {
		return row;
	}

	/**
	 * Returns the empty string for unknown labels or a missing item type.
	 */
	public String getText(TextComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_ITEM1_NAME)) {
			if (itemType != null) {
				return itemType.getName();
			}
		} else if (com.getLabel().equals(LABEL_TEXT_ITEM2_NAME)) {
			if (itemType2 != null) {
				return itemType2.getName();
			}
		} else if (com.getLabel().equals(LABEL_TEXT_ITEM1_COUNT)) {
			return itemCountStr;
		} else if (com.getLabel().equals(LABEL_TEXT_SUCCESSRATE)) {
			return rateStr;
		}
		return "";
	}

	/**
	 * Each pointer event goes to the grid first, with zero offsets, and then to the superclass.
	 */
	protected void pointerDragged(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		if (gridCom != null) {
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	/**
	 * The count text shows selected/owned, but the rate bonus counts at most one unit: rate = base
	 * + add × min(count, 1), capped at 100. For example, base 60, add 15 and count 3 give 75.
	 */
	public void setSelectItem(int count) {
		this.selectCount = count;
		this.itemCountStr = String.valueOf(selectCount) + "/" + itemCount;
		if (count > 1) {
			count = 1;
		}
		int rate = baseRate + upgradeRuleBean.getAddSuccessRate() * count;
		if (rate > 100) {
			rate = 100;
		}
		this.upgradeRate = rate;
		this.rateStr = TextUtil.replace(rateTemp, "${rate}", String.valueOf(rate));
	}

	/**
	 * Returns the page count from serNeedHeroList.
	 */
	public int getMaxPage(GridComponent arg0) {
		return maxPage;
	}

	/**
	 * Returns null for every button.
	 */
	public String getButtonText(ButtonComponent arg0) {
		return null;
	}

	/**
	 * Only the tips field gets text; any other field gets the empty string.
	 */
	public String getContent(TextFieldComponent arg0) {
		return LABEL_TEXT_TIPS.equals(arg0.getLabel()) ? tips : "";
	}

}

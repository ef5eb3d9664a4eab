/*
 * Shows what rebirthing one hero costs (an item count, copper, and possibly some heroes to give
 * up), lets the player pick those heroes from a paged grid, and sends the rebirth request after a
 * confirmation dialog. The constructor looks up the rebirth and expend data for the hero. init
 * then loads the texts, binds this object as the model of the text, text-field and grid
 * components, works out the enough/lack states and sets the rebirth button. In touchAction, grid
 * taps toggle rows and re-check the button, and the rebirth button sends the selected hero ids.
 * The handler, added in init and removed in release, shows the server's result.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.valueObject.HeroBean;
import com.common.valueObject.HeroRebirthDataBean;
import com.common.valueObject.PlayerItem;
import com.common.valueObject.RebirthExpendHeroBean;
import com.common.valueObject.ShopItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class HeroRebirthView extends DefaultView implements GridModel,
		TextModel, TextFieldModel {
	private HeroBean heroBean;

	/**
	 * These labels are both the keys used with ui.getComponent and the values compared in getText,
	 * so they must match the component labels in the UI.
	 */
	private static final String LABEL_TEXT_COPPER_LACK = "铜钱欠缺";
	private static final String LABEL_TEXT_NUM_LACK = "道具欠缺";
	private static final String LABEL_TEXT_COPPER_ENOUGH = "铜钱充足";
	private static final String LABEL_TEXT_NUM_ENOUGH = "道具充足";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private final String LABEL_COM_ROW = "需道具";
	private final String LABEL_TEXT_ITEM_NAME = "名称";
	private final String LABEL_TEXT_ITEM_PRICE = "价格";
	private final String LABEL_TEXT_FIELD_FUNCTION = "功能";

	private final String LABEL_COM_HERO_NEED = "需武将";
	private final String LABEL_GRID = "网格";
	private final String LABEL_TEXT_DESCRIBE = "描述";

	private final String LABEL_COM_COPPER_NEED = "需铜钱";

	private final String LABEL_BUTTON_REBIRTH = "转生";

	private ItemType itemType;
	private HeroRebirthDataBean rebirthData;

	protected ButtonComponent heroRebirthBtn;

	/**
	 * copper and itemCount are read once in init and never refreshed, so the enough/lack labels
	 * show the amounts from when the view opened.
	 */
	private long copper;
	private int itemCount;

	private String copperStr;
	private String itemCountStr;
	private String price;

	private String heroRebirthDescribe;
	private String heroRebirthSuccess;

	private String useItemRebirthConfirm;
	private String useHeroRebirthConfirm;
	/**
	 * -1 means no grid cell has been tapped yet; a Grid touch in touchAction sets both, and the
	 * grid reads them through getSelectedRow/getSelectedColumn.
	 */
	protected int row = -1;
	protected int column = -1;
	private int maxPage;
	private GridComponent gridCom;
	/**
	 * One HeroRebirthHeroRow per candidate hero, in the order HeroInfo returns them; the grid
	 * index computed by GridUtil points straight into this vector.
	 */
	private Vector rows = new Vector();

	/**
	 * Starts true and is narrowed in init to whether both the copper and the item requirements are
	 * met; touchAction combines it with the hero-selection count.
	 */
	private boolean canRebirth = true;

	/**
	 * When this is null or its hero count is 0, no heroes need to be given up, the grid is never
	 * bound and gridCom stays null.
	 */
	public RebirthExpendHeroBean rebirthExpendBean;
	/**
	 * Runs when the rebirth response arrives. It first removes the parent's current view, expected
	 * to be the LoadingView pushed in confirmAction. On success it also closes this view and shows
	 * the success text; otherwise it shows the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onHeroHeroRebirthRes(CommonResponse response) {
			HeroRebirthView.this.getParent().removeView(
					HeroRebirthView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				HeroRebirthView.this.getParent().removeView(
						HeroRebirthView.this);
				HeroRebirthView.this.getParent().addView(
						new InfoDialogView(heroRebirthSuccess));
			} else {
				HeroRebirthView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		};
	};

	/**
	 * Both lookups run here, before init. init treats a null rebirthData as "cannot rebirth" and
	 * hides both sets of enough/lack labels.
	 */
	public HeroRebirthView(HeroBean heroBean) {
		super("hero_rebirth_view.bin");
		this.heroBean = heroBean;
		rebirthData = HeroReincarnateDataManager.getInstance()
				.getHeroRebirthData(heroBean);
		rebirthExpendBean = HeroReincarnateDataManager.getInstance()
				.getExpendHeroData(heroBean);
	}

	/**
	 * Counts the selected rows with a full scan; touchAction calls it before and after each
	 * toggle.
	 */
	private int getNum() {
		int num = 0;
		for (int i = 0; i < rows.size(); i++) {
			if (((HeroRebirthHeroRow) rows.elementAt(i)).isSelected()) {
				num++;
			}
		}
		return num;
	}

	/**
	 * Rebuilds rows from the candidate list. gridCom must already be set, because each row is
	 * sized to its grid width. maxPage is rounded up: 7 heroes on a 2x2 grid gives 7/4 = 1,
	 * remainder 3, so 2 pages. An empty list clears rows and leaves maxPage unchanged.
	 */
	private void serNeedHeroList() {
		Vector vector = HeroInfo.getInstance().getHeroRebirthList(heroBean);
		rows.removeAllElements();
		if (vector.size() > 0) {
			for (int i = 0; i < vector.size(); i++) {
				HeroRebirthHeroRow h = new HeroRebirthHeroRow(
						(HeroBean) vector.elementAt(i));
				h.init(getImages(), gridCom.getGridWidth(), this);
				rows.addElement(h);
			}
			int pageSize = gridCom.getColumn() * gridCom.getRow();
			maxPage = vector.size() / pageSize;
			if (vector.size() % pageSize != 0) {
				maxPage++;
			}
		}
	}

	public String getContent(TextFieldComponent com) {
		if (com.getLabel().equals(LABEL_TEXT_FIELD_FUNCTION)) {
			if (itemType != null) {
				return itemType.getDes();
			}
		}
		return "";
	}

	public int getMaxPage(GridComponent gridComponent) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent gridComponent) {
		return column;
	}

	public int getSelectedRow(GridComponent gridComponent) {
		return row;
	}

	/**
	 * The enough and lack labels for a value return the same string, because init makes only one
	 * of the pair visible. Item-related labels return "" when there is no item type.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_ITEM_NAME)) {
			if (itemType != null) {
				return itemType.getName();
			}
		} else if (component.getLabel().equals(LABEL_TEXT_ITEM_PRICE)) {
			if (itemType != null) {
				return price;
			}
		} else if (component.getLabel().equals(LABEL_TEXT_NUM_ENOUGH)
				|| component.getLabel().equals(LABEL_TEXT_NUM_LACK)) {
			if (itemType != null) {
				return itemCountStr;
			}
		} else if (component.getLabel().equals(LABEL_TEXT_COPPER_ENOUGH)
				|| component.getLabel().equals(LABEL_TEXT_COPPER_LACK)) {
			return copperStr;
		} else if (component.getLabel().equals(LABEL_TEXT_DESCRIBE)) {
			return heroRebirthDescribe;
		}
		return "";
	}

	/**
	 * If the properties file fails to load, the four texts stay null and only the stack trace is
	 * printed.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties t = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-hero.properties", "utf-8");
			heroRebirthDescribe = t
					.getProperties("hero_rebirth.武将转生描述");
			heroRebirthSuccess = t
					.getProperties("hero_rebirth.武将转生成功");
			useItemRebirthConfirm = t
					.getProperties("hero_rebirth.道具转生二次确认");
			useHeroRebirthConfirm = t
					.getProperties("hero_rebirth.武将转生二次确认");
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_ENOUGH))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_LACK))
				.setModel(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_PRICE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM_ENOUGH)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_NUM_LACK)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_FIELD_FUNCTION))
				.setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);

		// 转生按钮
		heroRebirthBtn = (ButtonComponent) ui
				.getComponent(LABEL_BUTTON_REBIRTH);

		// itemType is null when there is no rebirth data or no matching type, and the item icon,
		// price and count steps below are then skipped.
		itemType = rebirthData == null ? null : ItemTypeManager.getInstance().getType(
				rebirthData.getItmeId());
		if (itemType != null) {
			Animation anim = itemType.getIcon();
			LoadUtil.loadAnimationResources(anim, images);

			// 显示图标
			IconUtil.setToPaint(images, // 图片表
					ui, // 界面
					anim, // 动画
					this // 指向自己
			);
		}

		// The price label is shown only when the shop sells the item; the price is the shop item's
		// gold value, or "0" when the shop has no entry.
		boolean isVisible = false;
		if (itemType != null) {
			ShopItem shopItem = ItemShop.getInstance().getShopItem(
					itemType.getItemId());
			isVisible = shopItem != null;
			if (shopItem != null) {
				price = String.valueOf(shopItem.getGold());
			} else {
				price = String.valueOf(0);
			}
			StorageItem item = ItemStorage.getInstance().getItem(
					itemType.getItemId());
			// An item missing from storage is treated as a count of 0 by wrapping a new
			// PlayerItem. Owning 3 of a required 5 gives "3/5", and only NUM_LACK is shown.
			if (item == null) {
				PlayerItem playerItem = new PlayerItem();
				playerItem.setCount(0);
				playerItem.setItemId(itemType.getItemId());
				item = new StorageItem(playerItem);
			}
			itemCount = item.getItem().getCount();
			itemCountStr = new StringBuffer().append(itemCount).append("/")
					.append(rebirthData.getCount()).toString();
		}
		// With rebirth data the conditions are complementary, so exactly one of the two labels is
		// visible.
		ui.getComponent(LABEL_TEXT_NUM_ENOUGH).setVisiable(
				rebirthData != null && itemCount >= rebirthData.getCount());
		ui.getComponent(LABEL_TEXT_NUM_LACK).setVisiable(
				rebirthData != null && itemCount < rebirthData.getCount());

		ui.getComponent(LABEL_TEXT_ITEM_PRICE).setVisiable(isVisible);
		// 铜钱是否足够
		copper = Resources.getInstance().getBean().getCopper();
		if (rebirthData != null) {
			copperStr = new StringBuffer().append(copper).append("/")
					.append(rebirthData.getCopper()).toString();
		} else {
			copperStr = "";
		}
		ui.getComponent(LABEL_TEXT_COPPER_ENOUGH).setVisiable(
				rebirthData != null && copper >= rebirthData.getCopper());
		ui.getComponent(LABEL_TEXT_COPPER_LACK).setVisiable(
				rebirthData != null && copper < rebirthData.getCopper());

		// Both requirements must hold: enough copper but items at 3/5 leaves canRebirth false.
		if (rebirthData != null) {
			if (canRebirth) {
				canRebirth = copper >= rebirthData.getCopper();
				if (canRebirth) {
					canRebirth = itemCount >= rebirthData.getCount();
				}
			}
		} else {
			canRebirth = false;
		}

		ui.getComponent(LABEL_COM_HERO_NEED).setVisiable(
				rebirthExpendBean != null && rebirthExpendBean.getHeroCount() > 0);
		// When heroes are required, the button starts disabled until enough rows are selected, and
		// ${count} in the description is replaced with the required number.
		if (rebirthExpendBean != null
				&& rebirthExpendBean.getHeroCount() > 0) {
			// 武将选择
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			serNeedHeroList();

			heroRebirthBtn.setEnable(false);
			heroRebirthDescribe = TextUtil.replace(heroRebirthDescribe,
					"${count}", String.valueOf(rebirthExpendBean.getHeroCount()));
		} else {
			// With no heroes required, the button depends only on the copper and item checks.
			heroRebirthBtn.setEnable(canRebirth);
		}
	}

	/**
	 * Converts page/row/column to an index into rows; cells past the end of the list are left
	 * blank.
	 */
	public void paintContent(GridComponent com, Graphics g, int page, int row,
			int column, boolean rowIsSelect, int x, int y, int width,
			int height) {
		int index = GridUtil.getIndex(com, page, row, column);
		HeroRebirthHeroRow h;
		if (index < rows.size()) {
			h = (HeroRebirthHeroRow) rows.elementAt(index);
			h.paint(g, x, y, rowIsSelect);
		}
	}

	/**
	 * Pointer events reach the grid only when it was bound (heroes are required); the 0,0
	 * arguments pass no offset.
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
	 * Unregisters the handler so that responses arriving after the view closes no longer act on
	 * it.
	 */
	@Override
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_REBIRTH.equals(button.getLabel())) {
					// Builds a comma-separated id list with a trailing comma, for example
					// "12,15,". With nothing selected it is empty, and getTip then shows the
					// item-rebirth confirmation instead of the hero one.
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < rows.size(); i++) {
						if (((HeroRebirthHeroRow) rows.elementAt(i))
								.isSelected()) {
							buffer.append(((HeroRebirthHeroRow) rows
									.elementAt(i)).getBean().getId());
							buffer.append(",");
						}
					}
					final String heroIds = buffer.toString();
					this.getParent().addView(
							new ConfirmDialogView(new ConfirmDialogModel() {
								public void confirmAction(
										ConfirmDialogView confirmDialogView) {
									// The LoadingView is pushed before the request so that the
									// handler can remove it as the current view when the response
									// arrives.
									getParent().addView(new LoadingView());
									GameMIDlet
											.getGameNet()
											.getFactory()
											.hero_heroRebirth(
													FieldManager.getInstance()
															.getLastId(),
													heroBean.getId(), heroIds);
								};

								public String getTip() {
									if (heroIds != null && heroIds.length() > 0) {
										return useHeroRebirthConfirm;
									}
									return useItemRebirthConfirm;
								}
							}));
				}
			}
		} else if (obj instanceof Grid) {
			Grid g = (Grid) obj;
			// The tapped cell is recorded for highlighting even if the toggle below is refused.
			row = g.getRow();
			column = g.getColumn();

			int index = GridUtil.getIndex(gridCom, g.getPage(), g.getRow(),
					g.getColumn());

			if (index < rows.size()) {
				HeroRebirthHeroRow r = (HeroRebirthHeroRow) rows
						.elementAt(index);
				// A row can always be deselected, but can be selected only below the limit. With 2
				// required and 2 selected, tapping a third row does nothing, while tapping a
				// selected row deselects it and disables the button.
				if (r.isSelected() || getNum() < rebirthExpendBean.getHeroCount()) {
					r.setSelected(!r.isSelected());
					int num = getNum();
					// Enabled only when at least the required number of heroes is selected and the
					// copper and item checks passed.
					heroRebirthBtn
							.setEnable(!(num < rebirthExpendBean.getHeroCount()) && canRebirth);
				}
			}
		}
	}
}

/*
 * Shows the player's stored items as a paged grid split into tabs, and handles the server replies
 * to dropping an item and opening a chest. init registers the event handler, reads localized
 * strings, puts every item icon of every tab into the shared resource table and makes this view
 * the model of the grid, page, tab and two text components; release removes the handler again. The
 * selected tab index picks the Vector that painting and touch code index into, and a tap on a
 * filled cell opens a check view for that item. Chest rewards are joined into one $-separated
 * string shown by the award message drawn over the screen centre.
 */
package com.lorlevo.item.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.item.OpenChestResponse;
import com.common.events.PlayerItemUpdate;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroUpgradeDataManager;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemStorageView extends DefaultView implements GridModel, TabModel,
		TextModel, PageModel {
	/**
	 * Draws chest reward text at the screen centre; it is created in init, so paint checks it for
	 * null.
	 */
	private AwardMessageUtil boxAwardUtil;
	private String copper;
	/**
	 * Template whose ${item.name} placeholder is filled with the selected item's name after a
	 * successful drop.
	 */
	private String dropSuccessTmp;
	private String food;
	private String gold;
	private GridComponent gridCom;
	/**
	 * Cell from the last pressOn; any other pressed object clears it, and getSelectedRow/Column
	 * then return -1.
	 */
	private Grid gridPressed;
	private String hero;
	/**
	 * Items of the selected tab, replaced on each tab switch and each item update; paintContent,
	 * getMaxPage and touchAction all index into it.
	 */
	private Vector list;
	private int listIndex;
	private String numLabel;
	/**
	 * Item last tapped in the grid; the drop reply reads its name, and no tip is shown if it is
	 * still null.
	 */
	private StorageItem selectionItem;
	private String silver;
	private String unit;
	private String LABEL_GRID = "网格";
	private String LABEL_TAB = "标签";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_BUTTON_SHOP = "商城";
	private final String LABEL_BUTTON_CHARGE = "充值";
	private final String LABEL_TEXT_GOLD = "金币";
	private final String LABEL_TEXT_SILVER = "银币";
	private ItemGridUtil grid = new ItemGridUtil();

	public ItemStorageView() {
		super("item_storage.bin");
	}

	/**
	 * Registered in init and removed in release; both replies below first remove the parent's
	 * current top view before showing their result.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		@Override
		public void onItemDropItemRes(CommonResponse packet) {
			getParent().removeView(getParent().getCurrentView());
			if (packet.get_ok() == 1) {
				if (selectionItem != null) {
					String tipTmp = TextUtil.replace(dropSuccessTmp,
							"${item.name}", selectionItem.getType().getName());
					getParent().addView(new InfoDialogView(tipTmp));
				}
			} else {
				getParent().addView(new InfoDialogView(packet.get_errorMsg()));
			}
		}

		@Override
		public void onItemOpenChestRes(OpenChestResponse packet) {
			getParent().removeView(getParent().getCurrentView());
			if (packet.get_ok() == 1) {
				// Each reward is appended as label+amount$, so 50 copper and 20 food give
				// "<copper>+50$<food>+20$"; amounts of zero or less are left out.
				StringBuffer sb = new StringBuffer();
				if (packet.getCopper() > 0) {
					sb.append(copper);
					sb.append("+");
					sb.append(packet.getCopper());
					sb.append("$");
				}
				if (packet.getFood() > 0) {
					sb.append(food);
					sb.append("+");
					sb.append(packet.getFood());
					sb.append("$");
				}
				if (packet.getGold() > 0) {
					sb.append(gold);
					sb.append("+");
					sb.append(packet.getGold());
					sb.append("$");
				}
				if (packet.getSilver() > 0) {
					sb.append(silver);
					sb.append("+");
					sb.append(packet.getSilver());
					sb.append("$");
				}
				if (packet.getItems() != null) {
					for (int i = 0; i < packet.getItems().length; i++) {
						PlayerItem item = packet.getItems()[i];
						ItemType type = ItemTypeManager.getInstance().getType(
								item.getItemId());
						if (type != null) {
							sb.append(type.getName());
							sb.append("+");
							sb.append(item.getCount());
							sb.append("$");
						}
						// This item id also triggers setStorageNum, even when no ItemType is found
						// for it.
						if (item.getItemId().equals("kuorongka")) {
							HeroUpgradeDataManager.getInstance()
									.setStorageNum();
						}
					}
				}

				if (packet.getEquips() != null) {
					for (int i = 0; i < packet.getEquips().length; i++) {
						KeyValueBean equip = packet.getEquips()[i];
						EquipType type = EquipManager.getInstance().getType(
								equip.getId());
						if (type != null) {
							sb.append(type.getBean().getName());
							sb.append("+");
							sb.append(equip.getValue());
							sb.append("$");
						}
					}
				}
				// A hero reward has no amount: the hero label, the hero's name, then $.
				if (packet.getHero() != null) {
					sb.append(hero);
					sb.append(packet.getHero().getName());
					sb.append("$");
				}
				// When nothing was appended the award text keeps its previous content.
				if(sb.toString().length() > 0){
					boxAwardUtil.setText(sb.toString());
					boxAwardUtil.clearOffset();
				}
			} else {
				getParent().addView(new InfoDialogView(packet.get_errorMsg()));
			}
		}

		@Override
		public void onPlayerItemUpdate(PlayerItemUpdate packet) {
			// Reloads the current tab so grid indices match the updated storage.
			list = ItemStorage.getInstance().getItemList(listIndex);
		}

	};

	/**
	 * Flattens a cell to its list position, page first, then row: with 3 rows and 4 columns, page
	 * 1 row 2 column 1 gives 1*12 + 2*4 + 1 = 21.
	 */
	private int getIndex(GridComponent gridCom, int page, int row, int column) {
		return page * gridCom.getColumn() * gridCom.getRow()
				+ row * gridCom.getColumn() + column;
	}

	/**
	 * Closes the top view and shows the given text in an info dialog.
	 */
	public void fail(String movekey) {
		getParent().removeView(getParent().getCurrentView());
		getParent().addView(new InfoDialogView(movekey));
	}

	/**
	 * The page comes from the item grid, not from the component passed in.
	 */
	public int getCurrentPage(PageComponent c) {
		return gridCom.getFocusPage();
	}

	/**
	 * Rounds up: 13 items on a 3 by 4 grid give 13/12 = 1 with remainder 1, so 2 pages; an empty
	 * list gives 0.
	 */
	public int getMaxPage(GridComponent c) {
		int size = list.size();
		int num = size / (c.getRow() * c.getColumn());
		if (size % (c.getRow() * c.getColumn()) != 0) {
			num++;
		}
		return num;
	}

	public int getPageNum(PageComponent c) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent c) {
		if (gridPressed != null) {
			return gridPressed.getColumn();
		} else {
			return -1;
		}
	}

	public int getSelectedIndex(TabComponent c) {
		return listIndex;
	}

	public int getSelectedRow(GridComponent c) {
		if (gridPressed != null) {
			return gridPressed.getRow();
		} else {
			return -1;
		}
	}

	public int getTabNum(TabComponent c) {
		return ItemStorage.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent c, int index) {
		return ItemStorage.getInstance().getTabNames()[index];
	}

	public String getText(TextComponent c) {
		if (c.getLabel().equals(LABEL_TEXT_GOLD)) {
			return String.valueOf(Resources.getInstance().getBean().getGold());
		} else if (c.getLabel().equals(LABEL_TEXT_SILVER)) {
			return String
					.valueOf(Resources.getInstance().getBean().getSilver());
		}
		return null;
	}

	protected void init(UI ui, Hashtable zipResource, int width, int height) {
		// The handler is added before anything else, so replies can arrive while the rest of setup
		// runs.
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties properties = Properties.create(GameMIDlet
					.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			copper = properties.getProperties("铜钱");
			food = properties.getProperties("粮食");
			gold = properties.getProperties("黄金");
			silver = properties.getProperties("白银");
			unit = properties.getProperties("单位");
			dropSuccessTmp = properties.getProperties("丢弃成功提示");
			numLabel = properties.getProperties("道具数量前序");
			hero = properties.getProperties("武将");

			// listIndex starts at 0, so the first tab is shown first.
			list = ItemStorage.getInstance().getItemList(listIndex);
			// Icons of every tab, not only the visible one, are stored in zipResource keyed by
			// file name; images that fail to load are skipped.
			for (int i = 0; i < ItemStorage.getInstance().getTabNames().length; i++) {
				Vector li = ItemStorage.getInstance().getItemList(i);
				for (int j = 0; j < li.size(); j++) {
					StorageItem item = (StorageItem) li.elementAt(j);
					Animation im = item.getType().getIcon();
					if (im != null) {
						String[] files = im.getImageList();
						for (int k = 0; k < files.length; k++) {
							Image img = Load.getInstance().getImage(
									GameMIDlet.getPngPath() + files[k], this);
							if (img != null) {
								zipResource.put(files[k], img);
							}
						}
					}
				}
			}
			boxAwardUtil = new AwardMessageUtil();
			boxAwardUtil.init(zipResource);
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			gridCom.setModel(this);
			((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom
					.getWidth());
			grid.init(zipResource);
			// The item painter draws each cell at the grid's cell width.
			grid.setWidth(gridCom.getGridWidth());
			((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		} catch (IOException e) {
			// If the properties file fails to load, every step after it is skipped, leaving the
			// grid and other components without a model.
			e.printStackTrace();
		}
	}

	public boolean isPaintByDefault() {
		return true;
	}

	/**
	 * The award text is painted after the default content so it lies on top.
	 */
	protected void paint(Graphics g) {
		super.paint(g);
		if (boxAwardUtil != null) {
			boxAwardUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}

	/**
	 * Cells past the end of the list, such as trailing cells on the last page, are left empty.
	 */
	public void paintContent(GridComponent c, Graphics g, int page, int row,
			int column, boolean focused, int x, int y, int width, int height) {
		int index = getIndex(c, page, row, column);
		int num = list.size();
		if (index < num) {
			StorageItem i = ((StorageItem) list.elementAt(index));
			grid.paint(g, x, y, i.getType().getIcon(), i.getType().getName(),
					numLabel, i.getItem().getCount(), focused);
		}
	}

	public void paintTabContent(TabComponent c, Graphics g, int x, int y,
			int width, int height, int index) {
	}

	/**
	 * The grid receives screen coordinates with a zero offset; it is called after super here but
	 * before super on press and release.
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		gridCom.pointerDragged(true, 0, 0, x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Remembers the pressed cell for getSelectedRow/Column before the default handling.
	 */
	protected void pressOn(Object object) {
		if (object instanceof Grid) {
			gridPressed = (Grid) object;
		} else {
			gridPressed = null;
		}
		super.pressOn(object);
	}

	/**
	 * Removing the handler stops server replies from reaching this view once it is released.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * Closes the top view only; unlike fail, no dialog follows.
	 */
	public void success(String movekey) {
		getParent().removeView(getParent().getCurrentView());
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent c = (ButtonComponent) object;
			if (c.getLabel() != null) {
				if (c.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (c.getLabel().equals(LABEL_BUTTON_CHARGE)) {
					getParent().addView(new ChargeChooseView(0));
				} else if (c.getLabel().equals(LABEL_BUTTON_SHOP)) {
					// This view is removed from the parent before the shop is opened on that same
					// parent.
					getParent().removeView(ItemStorageView.this);
					ItemShop.getInstance().openItemShop(getParent());
				}
			}
		} else if (object instanceof Tab) {
			Tab t = (Tab) object;
			// Switching tabs reloads the list, resets the grid and asks the parent for a
			// background refresh.
			listIndex = t.getIndex();
			list = ItemStorage.getInstance().getItemList(listIndex);
			gridCom.reset();
			getParent().toBgRefresh();
		} else if (object instanceof Grid) {
			Grid g = (Grid) object;
			int index = getIndex(g.getParent(), g.getPage(), g.getRow(), g
					.getColumn());
			int num = list.size();
			// Taps on empty cells past the end of the list do nothing.
			if (index < num) {
				selectionItem = (StorageItem) list.elementAt(index);
				// Items with bag type 4 open BoxCheckView; all others open ItemCheckView.
				if (selectionItem.getType().getBagType() == 4) {
					getParent().addView(
							new BoxCheckView(selectionItem));
				} else {
					getParent().addView(
							new ItemCheckView(selectionItem));
				}
			}
		}
	}
}

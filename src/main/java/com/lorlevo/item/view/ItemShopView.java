/*
 * Shows a tabbed item shop in which each tab is one ShopItemList, whose items are laid out page by
 * page in a grid, beside the player's gold and silver balances. The view acts as the model for the
 * tab, grid, page and text components, which call back into it for counts, selection and the
 * painting of each cell. The shared field listIndex ties the chosen tab to what the grid, page
 * count and taps read. init must run before any callback, and release unregisters the buy-response
 * handler that init registers.
 */
package com.lorlevo.item.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.item.object.ShopItem;
import com.lorlevo.item.object.ShopItemList;
import com.lorlevo.net.ClientEventHandler;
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

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ItemShopView extends DefaultView implements GridModel, TabModel, TextModel, PageModel {
	private GridComponent gridCom;
	private Grid gridPressed;
	/**
	 * Starts at 0, so the grid callbacks read lists[0] until a tab is tapped.
	 */
	private int listIndex; // 选中的标签索引

	private ItemGridUtil grid = new ItemGridUtil();

	/**
	 * These labels must equal the component labels in the UI given to init, because components are
	 * looked up and buttons are matched by them.
	 */
	private String LABEL_GRID = "网格";
	private String LABEL_TAB = "标签";
	private final String LABEL_PAGE = "页号";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_STORAGE = "宝库";
	private final String LABEL_BUTTON_CHARGE = "充值";

	private final String LABEL_TEXT_GOLD = "金币";
	private final String LABEL_TEXT_SILVER = "银币";

	/**
	 * Indices into payTypeNames, which is filled from the properties keys ending in .0 and .1.
	 */
	private final int PAY_GOLD = 0;
	private final int PAY_SILVER = 1;

	private String successTip;
	private String[] payTypeNames = new String[2];

	/**
	 * On a buy response this removes whatever view is current, then shows either the success tip
	 * or the server's error message.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onItemBuyItemRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().addView(new InfoDialogView(successTip));
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	private ShopItemList[] lists;

	public ItemShopView(ShopItemList[] lists) {
		super("item_shop.bin");
		this.lists = lists;
	}

	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	/**
	 * Ceiling division of the item count by cells per page: with 2 rows and 3 columns, 13 items
	 * give 13/6 = 2 plus 1 for the remainder, so 3 pages; an empty list gives 0.
	 */
	public int getMaxPage(GridComponent component) {
		int itemNum = lists[listIndex].getItems().length;
		int max = itemNum / (component.getRow() * component.getColumn());
		if (itemNum % (component.getRow() * component.getColumn()) != 0) {
			max++;
		}
		return max;
	}

	/**
	 * The page indicator reuses the grid's page count and ignores its own component argument.
	 */
	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	/**
	 * -1 means no cell is pressed.
	 */
	public int getSelectedColumn(GridComponent component) {
		return gridPressed != null ? gridPressed.getColumn() : -1;
	}

	public int getSelectedIndex(TabComponent component) {
		return listIndex;
	}

	public int getSelectedRow(GridComponent component) {
		return gridPressed != null ? gridPressed.getRow() : -1;
	}

	public int getTabNum(TabComponent component) {
		return lists.length;
	}

	public String getTabText(TabComponent component, int index) {
		return lists[index].getLabelName();
	}

	/**
	 * Balances are read on every call, so a repaint shows current values; any other label gets
	 * null.
	 */
	public String getText(TextComponent component) {
		if (component.getLabel().equals(LABEL_TEXT_GOLD)) {
			return String.valueOf(Resources.getInstance().getBean().getGold());
		} else if (component.getLabel().equals(LABEL_TEXT_SILVER)) {
			return String.valueOf(Resources.getInstance().getBean().getSilver());
		}
		return null;
	}

	protected void init(UI ui, Hashtable images, int w, int h) {
		// Preloads the icon frames of every item in every tab into images, keyed by image name; an
		// item type takes precedence over an equip type, as in paintContent, and images that fail
		// to load are skipped.
		for (int i = 0; i < lists.length; i++) {
			for (int j = 0; j < lists[i].getItems().length; j++) {
				ShopItem item = lists[i].getItems()[j];
				Animation animation = null;
				if (item.getItemType() != null) {
					animation = item.getItemType().getIcon();
				} else if (item.getEquipType() != null) {
					animation = item.getEquipType().getIcon();
				}
				if (animation != null) {
					String[] img = animation.getImageList();
					for (int k = 0; k < img.length; k++) {
						Image image = Load.getInstance().getImage(GameMIDlet.getPngPath() + img[k], this);
						if (image != null) {
							images.put(img[k], image);
						}
					}
				}
			}
		}
		try {
			// IO failures here and below are only printed, so on failure successTip and
			// payTypeNames can stay null.
			grid.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "UTF-8");
			successTip = properties.getProperties("购买成功");
			for (int i = 0; i < payTypeNames.length; i++) {
				payTypeNames[i] = properties.getProperties("商城支付类型." + i);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
		// Kept in a field because the page, pointer and tab handlers use it; it must be set before
		// the page component, which needs its width.
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		grid.setWidth(gridCom.getGridWidth());

		// Paired with the removal in release.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean pressed, int x, int y, int w, int h) {
		// The flat index is page*rows*columns + row*columns + column; in a 2x3 grid, page 1, row
		// 0, column 2 gives 6+0+2 = 8. Cells past the list end are left empty.
		int currentIndex = component.getRow() * page * component.getColumn() + component.getColumn() * row + column;
		if (currentIndex < lists[listIndex].getItems().length) {
			ShopItem item = lists[listIndex].getItems()[currentIndex];

			// The silver flag only picks the payment label; the price passed below comes from
			// getGold() in both cases.
			String payType = item.getItem().isUseSilver() ? payTypeNames[PAY_SILVER] : payTypeNames[PAY_GOLD];
			Animation animation = null;
			String name = null;

			if (item.getItemType() != null) {
				animation = item.getItemType().getIcon();
				name = item.getItemType().getName();
			} else if (item.getEquipType() != null) {
				animation = item.getEquipType().getIcon();
				name = item.getEquipType().getBean().getName();
			}

			grid.paint(g, x, y, animation, name, payType, item.getItem().getGold(),

			pressed);

		}
	}

	public void paintTabContent(TabComponent component, Graphics g, int x, int y, int w, int h, int index) {
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		// Coordinates are forwarded with zero offsets, so the grid works in this view's
		// coordinates.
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
	 * Remembers the pressed cell so getSelectedRow and getSelectedColumn can report it; pressing
	 * anything else clears it.
	 */
	protected void pressOn(Object object) {
		if (object instanceof Grid) {
			gridPressed = (Grid) object;
		} else {
			gridPressed = null;
		}
		super.pressOn(object);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) object;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_CHARGE)) {
					// The charge view opens on top, so the shop stays underneath.
					getParent().addView(new ChargeChooseView(0));
				} else if (button.getLabel().equals(LABEL_BUTTON_STORAGE)) {
					// The storage view replaces the shop rather than stacking on it.
					getParent().removeView(this);
					getParent().addView(new ItemStorageView());
				}
			}
		} else if (object instanceof Tab) {
			// A new tab changes the item count, so the grid is reset before the background
			// refresh.
			listIndex = ((Tab) object).getIndex();
			gridCom.reset();
			getParent().toBgRefresh();
		} else if (object instanceof Grid) {
			Grid grid = (Grid) object;
			// Same index formula as paintContent; taps on cells past the list end do nothing.
			int currentIndex = grid.getPage() * grid.getParent().getRow() * grid.getParent().getColumn() + grid.getRow() * grid.getParent().getColumn() + grid.getColumn();
			if (currentIndex < lists[listIndex].getItems().length) {
				ShopItem item = lists[listIndex].getItems()[currentIndex];
				getParent().addView(new ItemShopBuyView(item));
			}

		}
	}

}

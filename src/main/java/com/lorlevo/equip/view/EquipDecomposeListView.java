/*
 * Shows the player's idle equipment as a grid of rows and lets the player break down one selected
 * piece or all of them. Touching a cell sets selectionEquip and enables the single-item button.
 * Either button builds a summed yield preview from the beans' depart data and opens a confirm
 * dialog. Confirming pushes a LoadingView and sends the request. The registered handler pops the
 * top view. On success it drops the equipment from EquipManager and from the local array, rebuilds
 * the rows and shows the returned rewards through decomposeAwardUtil. The handler is registered in
 * init and removed in release.
 */
package com.lorlevo.equip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.item.OpenChestResponse;
import com.common.valueObject.DepartEquipBean;
import com.common.valueObject.DepartItemBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.UI;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 装备分解列表界面
 */
public class EquipDecomposeListView extends EquipView {

	/**
	 * These labels are the keys used to find the buttons in the layout, and the text that
	 * touchAction compares against.
	 */
	private String LABEL_BUTTON_DECOMPOSE = "分解";
	private String LABEL_BUTTON_DECOMPOSE_ALL = "一键分解";

	/**
	 * The equipment offered for breakdown. Null means nothing is left, which setList shows as no
	 * rows and a disabled decompose-all button.
	 */
	private PlayerEquipBean[] idleEquips;
	/**
	 * The cell last touched. It is cleared after a successful breakdown, and the single decompose
	 * button is enabled only while it is set.
	 */
	private PlayerEquipBean selectionEquip;
	// 分解选择提示
	private String decomposeTip;
	// 分解的翻译消息
	private String decomposeFormat;
	// 分解获得强化石的翻译消息
	private String equipStrengthenFormat;
	// 黄金
	private String gold;
	// 白银
	private String silver;
	// 铜钱
	private String copper;
	// 粮食
	private String food;
	// 强化石
	private String qianghuashiName;
	// 单位
	private String unit;
	// 分解信息
	private AwardMessageUtil decomposeAwardUtil;

	public static final int TAB_INDEX = 1;

	public EquipDecomposeListView(PlayerEquipBean[] idleEquips) {
		super("equip_decompose.bin");
		this.idleEquips = idleEquips;
	}

	/**
	 * Both callbacks first remove the current top view, which is the LoadingView pushed in
	 * confirmAction. They treat get_ok() == 1 as success and show the server's error message
	 * otherwise.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onEquipDepartAllRes(OpenChestResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// The whole idleEquips array is removed from EquipManager, in line with the
				// decompose-all request, which carries no ids.
				EquipManager.getInstance().removePlayerEquip(idleEquips);
				removeAllEquips();
				setDecomposeAward(response);
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onEquipDepartRes(OpenChestResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				EquipManager.getInstance().removePlayerEquip(selectionEquip);
				removeEquip(selectionEquip);
				setDecomposeAward(response);
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

	};

	/**
	 * 移除所有装备
	 */
	private void removeAllEquips() {
		// setList then sees null, so it drops all rows and disables both buttons. row and column
		// are reset to -1 so no cell stays highlighted.
		idleEquips = null;
		selectionEquip = null;
		this.setList();
		row = -1;
		column = -1;
	}

	/**
	 * 移除一件装备
	 * 
	 * @param equip
	 */
	private void removeEquip(PlayerEquipBean equip) {
		// Only acts when a selection exists; otherwise only the cursor is reset below.
		if (selectionEquip != null) {
			if (idleEquips != null) {
				// The result is one shorter, so equip must match exactly one entry by id. Removing
				// the last entry leaves null, which setList treats as no list.
				PlayerEquipBean[] equipArray = new PlayerEquipBean[idleEquips.length - 1];
				// index advances only for kept entries, so the remaining equipment keeps its
				// order.
				for (int i = 0, index = 0; i < idleEquips.length; i++) {
					if (idleEquips[i].getId() != equip.getId()) {
						equipArray[index] = idleEquips[i];
						index++;
					}
				}
				idleEquips = equipArray.length > 0 ? equipArray : null;
				selectionEquip = null;
				this.setList();
			}
		}
		row = -1;
		column = -1;
	}

	/**
	 * 设置分解结果
	 * 
	 * @param response
	 */
	private void setDecomposeAward(OpenChestResponse response) {
		// Each reward becomes name+amount followed by '$', in the order copper, food, gold,
		// silver, items, equipment. For example, 30 copper and 2 of one item gives
		// copper+30$item+2$, using the configured names. Zero amounts and ids unknown to the type
		// managers are left out.
		StringBuffer sb = new StringBuffer();
		if (response.getCopper() > 0) {
			sb.append(copper);
			sb.append("+");
			sb.append(response.getCopper());
			sb.append("$");
		}

		if (response.getFood() > 0) {
			sb.append(food);
			sb.append("+");
			sb.append(response.getFood());
			sb.append("$");
		}

		if (response.getGold() > 0) {
			sb.append(gold);
			sb.append("+");
			sb.append(response.getGold());
			sb.append("$");
		}

		if (response.getSilver() > 0) {
			sb.append(silver);
			sb.append("+");
			sb.append(response.getSilver());
			sb.append("$");
		}

		if (response.getItems() != null) {
			for (int i = 0; i < response.getItems().length; i++) {
				PlayerItem playerItem = response.getItems()[i];
				ItemType itemType = ItemTypeManager.getInstance().getType(playerItem.getItemId());
				if (itemType != null) {
					sb.append(itemType.getName());
					sb.append("+");
					sb.append(playerItem.getCount());
					sb.append("$");
				}
			}
		}

		if (response.getEquips() != null) {
			for (int i = 0; i < response.getEquips().length; i++) {
				KeyValueBean keyValueBean = response.getEquips()[i];
				EquipType equipType = EquipManager.getInstance().getType(keyValueBean.getId());
				if (equipType != null) {
					sb.append(equipType.getBean().getName());
					sb.append("+");
					sb.append(keyValueBean.getValue());
					sb.append("$");
				}
			}
		}

		// With nothing to report, the previous award text is kept. Otherwise it is replaced and
		// its offset reset so it shows from the start.
		if (sb.toString().length() > 0) {
			decomposeAwardUtil.setText(sb.toString());
			decomposeAwardUtil.clearOffset();
		}
	}

	/**
	 * 确定分解
	 */
	private void confirmDecompose(final boolean isDecomposeAll) {
		// Returns without a dialog when there is nothing to decompose.
		if (isDecomposeAll) {
			if (idleEquips == null) {
				return;
			}

			decomposeTip = getDecomposeProfit(idleEquips);

		} else {
			if (selectionEquip == null) {
				return;
			}

			// The single piece goes through the same array-summing method as decompose-all.
			decomposeTip = getDecomposeProfit(new PlayerEquipBean[] { selectionEquip });
		}

		// The yield string fills the ${item} slot of the localized format. The result is kept in
		// decomposeTip because the dialog reads it back through getTip.
		decomposeTip = TextUtil.replace(decomposeFormat, "${item}", decomposeTip);
		getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {

			@Override
			public void confirmAction(ConfirmDialogView confirmDialogView) {
				if (isDecomposeAll) {
					// This LoadingView is the view the response handler removes first.
					getParent().addView(new LoadingView());
					// The request carries no ids; on success the handler treats all of idleEquips
					// as gone.
					GameMIDlet.getGameNet().getFactory().equip_departAll();
				} else {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().equip_depart(selectionEquip.getId());
				}
			}

			@Override
			public String getTip() {
				return decomposeTip;
			}
		}));
	}

	private String getDecomposeProfit(PlayerEquipBean equip) {
		String equipProfit = "";
		DepartEquipBean depart = selectionEquip.getDepart();
		if (depart != null) {
			StringBuffer sb = new StringBuffer();
			// 分解得铜钱
			if (depart.getCopper() > 0) {
				sb.append(copper);
				sb.append(depart.getCopper());
				sb.append(" ");
			}
			// 分解得粮食
			if (depart.getFood() > 0) {
				sb.append(food);
				sb.append(depart.getFood());
				sb.append(" ");
			}
			// 分解得道具
			if (depart.getItems() != null) {
				for (int i = 0; i < depart.getItems().length; i++) {
					DepartItemBean departItem = depart.getItems()[i];
					if (departItem.getItem() != null) {
						ItemType itemType = ItemTypeManager.getInstance().getType(departItem.getItem());
						if (itemType != null) {
							sb.append(itemType.getName());
							sb.append(departItem.getItemMin());
							sb.append("-");
							sb.append(departItem.getItemMax());
							sb.append(unit);
							sb.append(" ");
						}
					}
				}
			}
			// 分解得强化石
			if (depart.getQiangHuaShi() > 0) {
				sb.append("强化石");
				sb.append(depart.getQiangHuaShi());
				sb.append(unit);
				sb.append(" ");
			}
			// 将多出来的空格去掉
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.length() - 1);
			}
			equipProfit = sb.toString();
		}
		return equipProfit;
	}

	/**
	 * Sums the breakdown yield of every bean that has depart data. Copper, food and strengthening
	 * stones are plain totals. Items are totalled per id, with separate min and max totals kept as
	 * decimal strings in three parallel Vectors, where the same index means the same item.
	 * Example: two pieces each yielding item A 1-2 give A 2-4, written as name, min, '-', max,
	 * unit. Entries are space-separated; null input gives an empty string.
	 */
	private String getDecomposeProfit(PlayerEquipBean[] equips) {
		if (equips != null) {
			// 分解得铜钱
			int copperCount = 0;
			// 分解得道具ID的列表
			Vector itemList = new Vector();
			// 分解得道具最小数量的列表
			Vector itemMinList = new Vector();
			// 分解得道具最大数量的列表
			Vector itemMaxList = new Vector();
			// 分解得粮食
			int foodCount = 0;
			// 分解得强化石
			int qiangHuaShiCount = 0;

			for (int j = 0; j < equips.length; j++) {
				DepartEquipBean depart = equips[j].getDepart();
				if (depart != null) {
					// 分解得铜钱
					if (depart.getCopper() > 0) {
						copperCount += depart.getCopper();
					}
					// 分解得粮食
					if (depart.getFood() > 0) {
						foodCount += depart.getFood();
					}
					// 分解得道具
					if (depart.getItems() != null) {
						for (int i = 0; i < depart.getItems().length; i++) {
							DepartItemBean departItem = depart.getItems()[i];
							if (departItem.getItem() != null) {
								// 判断分解道具的列表中有没有相同的ID
								if (itemList.contains(departItem.getItem())) {
									// 在ID列表中的位置
									int index = itemList.indexOf(departItem.getItem());
									// 最小数量累加
									itemMinList.setElementAt(Integer.toString(Integer.parseInt((String) itemMinList
											.elementAt(index))
											+ departItem.getItemMin()), index);
									// 最大数量累加
									itemMaxList.setElementAt(Integer.toString(Integer.parseInt((String) itemMaxList
											.elementAt(index))
											+ departItem.getItemMax()), index);
								} else {
									// 增加道具ID，最小数量，最大数量
									itemList.addElement(departItem.getItem());
									// The first time an id is seen, it is appended to all three
									// lists together, keeping them index-aligned.
									itemMinList.addElement(Integer.toString(departItem.getItemMin()));
									itemMaxList.addElement(Integer.toString(departItem.getItemMax()));
								}
							}
						}
					}
					// 分解得强化石
					if (depart.getQiangHuaShi() > 0) {
						qiangHuaShiCount += depart.getQiangHuaShi();
					}
				}
			}

			StringBuffer sb = new StringBuffer();
			// 把分解的铜钱信息添加到文本框里
			if (copperCount > 0) {
				sb.append(copper);
				sb.append(copperCount);
				sb.append(" ");
			}
			// 把分解的粮食信息添加到文本框里
			if (foodCount > 0) {
				sb.append(food);
				sb.append(foodCount);
				sb.append(" ");
			}
			// 把分解的道具信息添加到文本框里
			if (itemList.size() > 0) {
				for (int i = 0; i < itemList.size(); i++) {
					String itemId = (String) itemList.elementAt(i);
					// Ids with no known ItemType are still summed but not shown.
					ItemType itemType = ItemTypeManager.getInstance().getType(itemId);
					if (itemType != null) {
						sb.append(itemType.getName());
						sb.append(Integer.parseInt((String) itemMinList.elementAt(i)));
						sb.append("-");
						sb.append(Integer.parseInt((String) itemMaxList.elementAt(i)));
						sb.append(unit);
						sb.append(" ");
					}
				}
			}
			// 把分解的强化石信息添加到文本框里
			if (qiangHuaShiCount > 0) {
				// Unlike the other entries, the stone count is shown through the ${count} slot of
				// a localized format.
				sb.append(TextUtil.replace(equipStrengthenFormat, "${count}", String.valueOf(qiangHuaShiCount)));
				sb.append(" ");
			}
			// 将多出来的空格去掉
			if (sb.length() > 0) {
				// Removes only the trailing separator.
				sb.deleteCharAt(sb.length() - 1);
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	/**
	 * Registers the handler first so replies reach this view. Localized names come from two
	 * property files. If either fails to load, the strings after the failure stay null and
	 * decomposeAwardUtil is not created. setList runs regardless and builds the rows from the
	 * constructor's array.
	 */
	@Override
	protected void init(UI mainUI, Hashtable images, int screenWidth, int screenHeight) {
		super.init(mainUI, images, screenWidth, screenHeight);
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			// 语言配置
			Properties uiItemProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties",
					"utf-8");
			copper = uiItemProperties.getProperties("铜钱");
			food = uiItemProperties.getProperties("粮食");
			gold = uiItemProperties.getProperties("黄金");
			silver = uiItemProperties.getProperties("白银");

			Properties uiEquipProperties = Properties.create(GameMIDlet.getLanguagePath() + "ui_equip.properties",
					"utf-8");
			unit = uiEquipProperties.getProperties("ui_equip.数量单位");
			decomposeFormat = uiEquipProperties.getProperties("ui_equip.分解可获得道具");
			equipStrengthenFormat = uiEquipProperties.getProperties("ui_equip.分解获得强化石");
			decomposeAwardUtil = new AwardMessageUtil();
			decomposeAwardUtil.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		setList();
	}

	/**
	 * 重写更新背包中装备
	 */
	public void setEquipList() {}

	/**
	 * 重写初始化背包中装备
	 */
	public void initEquipBeans() {}

	/**
	 * Unregisters the handler added in init so a closed view gets no more replies.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	protected void paint(Graphics g) {
		super.paint(g);
		// Null when the language files failed to load in init. The message is given the screen
		// centre as its position.
		if (decomposeAwardUtil != null) {
			decomposeAwardUtil.paint(g, this.getScreenWidth() / 2, this.getScreenHeight() / 2);
		}
	}

	/**
	 * Returns tab 1 whatever tab is passed in.
	 */
	public int getSelectedIndex(TabComponent tab) {
		return TAB_INDEX;
	}

	/**
	 * 更新装备列表
	 */
	private void setList() {
		// Each row is rebuilt from scratch, sized to the grid's cell width, with this view as its
		// icon download listener.
		if (idleEquips != null) {
			rows = new EquipDecomposeRow[idleEquips.length];
			for (int i = 0; i < idleEquips.length; i++) {
				rows[i] = new EquipDecomposeRow(idleEquips[i]);
				rows[i].init(getImages(), this, gridCom.getGridWidth());
			}
		} else {
			rows = null;
			row = -1;
			column = -1;
		}

		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_DECOMPOSE_ALL)).setEnable(idleEquips != null ? true
				: false);

		// The single decompose button follows selectionEquip.
		refreshButtonStatus();
	}

	private void refreshButtonStatus() {
		((ButtonComponent) getUI().getComponent(LABEL_BUTTON_DECOMPOSE)).setEnable(selectionEquip != null ? true : false);
	}

	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			final ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_DECOMPOSE)) {
					if (selectionEquip != null) {
						confirmDecompose(false);
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_DECOMPOSE_ALL)) {
					confirmDecompose(true);
				}
			}
		} else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			// GridUtil turns page, row and column into a list index. Touches past the end of
			// idleEquips are ignored, so empty cells select nothing.
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			if (idleEquips != null) {
				if (index < idleEquips.length) {
					row = grid.getRow();
					column = grid.getColumn();
					selectionEquip = idleEquips[index];
					refreshButtonStatus();
				}
			}
		}
		// The base class handles every touch after this view has.
		super.touchAction(obj);
	}

}

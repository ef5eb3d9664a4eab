/*
 * Shows one mall entry for exchange: its name, description, icon, maximum count, copper and gold
 * cost, and a grid of required items and equipment. The player chooses how many to exchange before
 * the request is sent. The constructor resolves the entry as equipment or item, gathers its
 * requirements and asks MallItemManager for the limit. init binds the layout's components, found
 * by label, to this object as their text, field, grid and button model. touchAction steps, sets or
 * reads the typed count, recomputes the shown cost and toggles the exchange button; the exchange
 * button sends the entry id and count.
 */
package com.lorlevo.mall.view;

import com.common.valueObject.KeyValueBean;
import com.common.valueObject.MallItemBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.view.HeroEquipInfoView;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.mall.object.MallItemManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class MallDetailView extends DefaultView implements TextModel, TextFieldModel, GridModel, ButtonModel
{

	/**
	 * These strings must equal the component labels in the layout given to the constructor; init
	 * and every model callback find or compare components by them.
	 */
	private String LABEL_GRID = "网格";
	private String LABEL_TEXT_ITEM_NAME = "道具名称";
	private String LABEL_TEXT_MALL_COUNT = "最大数量";
	private String LABEL_TEXT_ITEM_DESCRIBE = "道具说明";
	private String LABEL_CLIP_COPPER = "铜钱";
	private String LABEL_TEXT_COPPER_LACK = "不足铜钱";
	private String LABEL_TEXT_COPPER_NEED = "所需铜钱";
	private String LABEL_CLIP_GOLD = "黄金";
	private String LABEL_TEXT_GOLD_LACK = "不足黄金";
	private String LABEL_TEXT_GOLD_NEED = "所需黄金";
	private String LABEL_BUTTON_MINIMUM = "最小";
	private String LABEL_BUTTON_REDUCE = "减少";
	private String LABEL_BUTTON_INCREASE = "增加";
	private String LABEL_BUTTON_MAXIMUM = "最大";
	private String LABEL_BUTTON_MALL_COUNT = "兑换数量";
	private String LABEL_BUTTON_MALL = "兑换";
	private final String LABEL_BUTTON_INFO = "信息";
	private String LABEL_BUTTON_CLOSE = "关闭";

	private GridComponent gridCom;
	private Grid gridPressed;
	/**
	 * One drawable row per requirement, built by setNeedItemList once the grid exists; null when
	 * the entry has no requirements.
	 */
	private MallResourceRow[] rows;
	/**
	 * Required items first, then required equipment, in the order the entry lists them; the grid
	 * paints rows in this order.
	 */
	private Vector valueBeans = new Vector();
	private MallItemBean mallItem;
	private boolean isEquip;
	private EquipType equipType;
	private ItemType itemType;
	/**
	 * Exchange limit computed once in the constructor; it is not refreshed while the view stays
	 * open.
	 */
	private int allCount;
	/**
	 * copper and gold hold the total cost shown for the current count; they start at the unit
	 * price.
	 */
	private int copper;
	private int gold;
	/**
	 * Chosen count: starts at 1 when any exchange is possible, else 0, and every button path keeps
	 * it between 0 and allCount.
	 */
	private int mallCount;
	private ButtonComponent mallButton;

	public MallDetailView(MallItemBean mallItem)
	{
		super("mall_detail.bin");
		this.mallItem = mallItem;
		// A non-empty equipment id makes the entry equipment; otherwise the item id is resolved.
		// Either lookup may give null, which the later methods check before use.
		if (mallItem.getEquipId() != null && !"".equals(mallItem.getEquipId()))
		{
			isEquip = true;
			equipType = EquipManager.getInstance().getType(mallItem.getEquipId());
		}
		else
		{
			isEquip = false;
			itemType = ItemTypeManager.getInstance().getType(mallItem.getItemId());
		}

		if (mallItem.getNeedItems() != null)
		{
			for (int i = 0; i < mallItem.getNeedItems().length; i++)
				valueBeans.addElement(mallItem.getNeedItems()[i]);
		}
		if (mallItem.getNeedEquips() != null)
		{
			for (int i = 0; i < mallItem.getNeedEquips().length; i++)
				valueBeans.addElement(mallItem.getNeedEquips()[i]);
		}
		allCount = MallItemManager.getInstance().getMallCount(mallItem);
		copper = mallItem.getCopper();
		gold = mallItem.getGold();
		if (allCount > 0)
			mallCount = 1;
		else
			mallCount = 0;

	}

	/**
	 * Must run after gridCom is assigned, because each row is sized to the grid's cell width; init
	 * calls it last for that reason.
	 */
	private void setNeedItemList()
	{
		if (valueBeans.size() > 0)
		{
			rows = new MallResourceRow[valueBeans.size()];
			for (int i = 0; i < valueBeans.size(); i++)
			{
				rows[i] = new MallResourceRow((KeyValueBean) valueBeans.elementAt(i));
				rows[i].init(this, this.getImages(), gridCom.getGridWidth());
			}
		}
		else
			rows = null;

	}

	/**
	 * Only the count button gets live text; returning null leaves the other buttons to their own
	 * text.
	 */
	public String getButtonText(ButtonComponent component)
	{
		if (component.getLabel().equals(LABEL_BUTTON_MALL_COUNT))
			return String.valueOf(mallCount);
		return null;
	}

	public String getContent(TextFieldComponent component)
	{
		if (component.getLabel().equals(LABEL_TEXT_ITEM_DESCRIBE))
		{
			if (isEquip)
			{
				if (equipType != null)
					return equipType.getBean().getDesc();
			}
			else
			{
				if (itemType != null)
					return itemType.getDes();
			}
		}
		return "";
	}

	/**
	 * Pages are the row count divided by cells per page, rounded up, e.g. 7 rows on a 2x3 grid
	 * give 2 pages; no requirements give 0.
	 */
	public int getMaxPage(GridComponent component)
	{
		int pageCount = 0;
		if (rows != null)
		{
			int count = rows.length;
			pageCount = count / (component.getRow() * component.getColumn());
			if (count % (component.getRow() * component.getColumn()) != 0)
				pageCount++;
		}
		return pageCount;
	}

	public int getSelectedColumn(GridComponent component)
	{
		return gridPressed != null ? gridPressed.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent component)
	{
		return gridPressed != null ? gridPressed.getRow() : -1;
	}

	/**
	 * The need and lack labels return the same number; init decides which one of each pair stays
	 * visible.
	 */
	public String getText(TextComponent component)
	{
		if (LABEL_TEXT_ITEM_NAME.equals(component.getLabel()))
		{
			if (isEquip)
			{
				if (equipType != null)
				{
					return equipType.getBean().getName();
				}
			}
			else
			{
				if (itemType != null)
					return itemType.getName();
			}
		}
		else if (LABEL_TEXT_MALL_COUNT.equals(component.getLabel()))
			return String.valueOf(allCount);
		else if (LABEL_TEXT_COPPER_NEED.equals(component.getLabel()) || LABEL_TEXT_COPPER_LACK.equals(component.getLabel()))
			return String.valueOf(copper);
		else if (LABEL_TEXT_GOLD_NEED.equals(component.getLabel()) || LABEL_TEXT_GOLD_LACK.equals(component.getLabel()))
			return String.valueOf(gold);
		return "";
	}

	protected void init(UI ui, Hashtable res, int width, int height)
	{
		// The info button only serves equipment, so item entries hide it.
		if (isEquip)
		{
			if (equipType != null)
				IconUtil.setToPaint(res, ui, equipType.getIcon(), this);
		}
		else
		{
			if (itemType != null)
				IconUtil.setToPaint(res, ui, itemType.getIcon(), this);
			((ButtonComponent) ui.getComponent(LABEL_BUTTON_INFO)).setVisiable(false);
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_MALL_COUNT)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_NEED)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_LACK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_NEED)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_LACK)).setModel(this);
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_ITEM_DESCRIBE)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL_COUNT)).setModel(this);
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL)).setModel(this);
		mallButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_MALL);
		// With nothing exchangeable, the exchange button starts disabled.
		if (allCount <= 0)
			mallButton.setEnable(false);
		// The copper clip is hidden when the entry costs no copper. Otherwise exactly one of the
		// need and lack texts stays visible, chosen by whether the player owns at least the unit
		// price; gold follows the same rule below.
		if (copper <= 0)
			ui.getComponent(LABEL_CLIP_COPPER).setVisiable(false);
		else
		{
			if (Resources.getInstance().getBean().getCopper() >= copper)
				((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_LACK)).setVisiable(false);
			else
				((TextComponent) ui.getComponent(LABEL_TEXT_COPPER_NEED)).setVisiable(false);
		}
		if (gold <= 0)
			ui.getComponent(LABEL_CLIP_GOLD).setVisiable(false);
		else
		{
			if (Resources.getInstance().getBean().getGold() >= gold)
				((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_LACK)).setVisiable(false);
			else
				((TextComponent) ui.getComponent(LABEL_TEXT_GOLD_NEED)).setVisiable(false);
		}
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		setNeedItemList();
	}

	public void paintContent(GridComponent component, Graphics g, int page, int row, int column, boolean isSelect, int x, int y, int w, int h)
	{
		if (rows != null)
		{
			// Flat index = page*rows*columns + row*columns + column, e.g. on a 2x3 grid page 1,
			// row 0, column 2 gives 6+0+2=8; cells past the last requirement draw nothing.
			int index = component.getRow() * page * component.getColumn() + component.getColumn() * row + column;
			if (index < rows.length)
				rows[index].paint(g, x, y, isSelect);
		}
	}

	public void paintOnComponent(Component component, boolean isSelect, Graphics g, int x, int y, int w, int h)
	{

	}

	protected void pointerDragged(int x, int y)
	{
		super.pointerDragged(x, y);
		gridCom.pointerDragged(true, 0, 0, x, y);
	}

	protected void pointerPressed(int x, int y)
	{
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Remembers a pressed grid cell for the selected row and column callbacks; any other press
	 * clears it, so they report -1.
	 */
	protected void pressOn(Object object)
	{
		if (object instanceof Grid)
			gridPressed = (Grid) object;
		else
			gridPressed = null;
		super.pressOn(object);
	}

	protected void release()
	{
		super.release();
	}

	protected void touchAction(Object object)
	{
		if (object instanceof ButtonComponent)
		{
			ButtonComponent button = (ButtonComponent) object;
			if (button.getLabel() != null)
			{
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE))
				{
					getParent().removeView(this);
				}
				else if (button.getLabel().equals(LABEL_BUTTON_MINIMUM))
				{
					// Minimum goes to 0, not 1, so exchange is disabled until the count is raised.
					if (allCount > 0)
					{
						mallCount = 0;
						// Cost scales linearly with the count, e.g. 3 exchanges at 50 copper show
						// 150.
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						mallButton.setEnable(false);
					}
				}
				else if (button.getLabel().equals(LABEL_BUTTON_REDUCE))
				{
					// Decrease never goes below 0; reaching 0 disables exchange.
					if (allCount > 0 && mallCount > 0)
					{
						mallCount--;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0)
							mallButton.setEnable(true);
						else
							mallButton.setEnable(false);
					}
				}
				else if (button.getLabel().equals(LABEL_BUTTON_INCREASE))
				{
					// Increase stops at allCount, so the count can never exceed what
					// MallItemManager allowed.
					if (allCount > 0 && mallCount < allCount)
					{
						mallCount++;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0)
							mallButton.setEnable(true);
						else
							mallButton.setEnable(false);
					}
				}
				else if (button.getLabel().equals(LABEL_BUTTON_MAXIMUM))
				{
					if (allCount > 0)
					{
						mallCount = allCount;
						copper = mallCount * mallItem.getCopper();
						gold = mallCount * mallItem.getGold();
						if (mallCount > 0)
							mallButton.setEnable(true);
						else
							mallButton.setEnable(false);
					}
				}
				else if (button.getLabel().equals(LABEL_BUTTON_MALL_COUNT))
				{
					TextInput textInput = TextInputFactory.getTextInput();
					textInput.setListener(new TextInputListener()
					{
						public void input(String text)
						{
							if (text != null && text.length() > 0)
							{
								// Typed values are clamped to the range 0 to allCount, e.g. 9 with
								// a maximum of 4 becomes 4; digits past an int's range are above it.
								int typed;
								try
								{
									typed = Integer.parseInt(text);
								}
								catch (NumberFormatException e)
								{
									typed = allCount;
								}
								mallCount = Math.min(allCount, Math.max(0, typed));
								copper = mallCount * mallItem.getCopper();
								gold = mallCount * mallItem.getGold();
								if (mallCount > 0)
									mallButton.setEnable(true);
								else
									mallButton.setEnable(false);
							}
						}
					});
					// Opens input pre-filled with the current count; the listener above applies
					// the result when text comes back.
					textInput.toInput(1, 10, String.valueOf(mallCount));
				}
				else if (button.getLabel().equals(LABEL_BUTTON_MALL))
				{
					// Requires a positive count. This view is removed before the loading view is
					// added, so the loading view is the one on top while the reply is awaited.
					if (mallCount > 0)
					{
						getParent().removeView(this);
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().mall_exchangeMallItem(mallItem.getId(), mallCount);
					}
				}
				else if (button.getLabel().equals(LABEL_BUTTON_INFO))
				{
					// Opens details only for equipment with a resolved type; for items the button
					// is hidden anyway.
					if (equipType != null)
					{
						getParent().addView(new HeroEquipInfoView(equipType.getBean()));
					}
				}
			}
		}
	}

}

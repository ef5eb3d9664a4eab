/*
 * Lists the equipment types that can be cleared, lets the player tick rows, previews the combined
 * decompose yield and sends one decompose request for all ticked types. init registers the network
 * handler, loads localized strings and binds this object as both the grid model and the page model
 * before setList builds the rows; release unregisters the handler. Grid taps toggle rows and
 * enable the clear button. The clear button opens a confirm dialog whose action pushes a loading
 * view and sends the ids kept in clearEquipIds. The reply pops the top view, then either applies
 * the result or shows the error.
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
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class EquipClearView extends DefaultView implements GridModel, PageModel{
	/**
	 * Receives the decompose reply; it is added to the shared manager in init and removed in
	 * release, so those two calls must stay paired.
	 */
	private ClientEventHandler handler;
	protected EquipClearRow[] rows;
	protected GridComponent gridCom;
	private String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";
	private String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_BUTTON_CLEAR = "分解";
	private String decomposeTip;
	private String decomposeFormat;
	private String copper;
	private String food;
	private String gold;
	private String silver;
	private String unit;
	private String equipStrengthenFormat;
	private String noEquipClearTip;
	
	
	/**
	 * Grid selection reported through getSelectedRow and getSelectedColumn; setList resets both to
	 * -1 when no rows remain.
	 */
	protected int row;
	protected int column = -1;
	
	private PlayerEquipBean[] idleEquipBeans;
	private Vector equipTypes = new Vector();
	/**
	 * Comma-joined equip ids of the ticked types, rebuilt on each clear press; the confirm action
	 * sends it and the reply handler uses the same string to drop the player's equipment.
	 */
	private StringBuffer clearEquipIds;
	private AwardMessageUtil decomposeAwardUtil;
	
	public EquipClearView() {
		super("equip_clear_view.bin");
		handler = new ClientEventHandler() {
			@Override
			public void onEquipDepartSameEquipRes(OpenChestResponse res) {
				// At reply time the top view is the loading view pushed by the confirm action, so
				// it is removed before either outcome is shown.
				EquipClearView.this.getParent().removeView(EquipClearView.this.getParent().getCurrentView());
				if(res.get_ok() == 1){
					// After removing the equipment, the award text is shown and the rows are
					// rebuilt, so decomposed types drop out and every selection resets.
					EquipManager.getInstance().removePlayerEquip(clearEquipIds.toString());
					setDecomposeAward(res);
					setList();
				}else{
					EquipClearView.this.getParent().addView(new InfoDialogView(res.get_errorMsg()));
				}
			}
		};
	}

	/**
	 * Builds the preview text by totalling copper, food and strengthening stones over all beans
	 * and merging item yields by item id. For example, two beans that each yield item A with min 1
	 * and max 3 give one entry: A's name, 2-6, then the unit. Non-positive amounts and unknown
	 * item ids are left out, and null input returns an empty string.
	 */
	private String getDecomposeProfit(PlayerEquipBean[] clearBeans){
		int copper = 0;
		Vector items = new Vector();
		Vector ItemsMin = new Vector();
		Vector ItemsMax = new Vector();
		int food = 0;
		int qiangHuaShi = 0;
		if(clearBeans != null){
			for(int i = 0; i < clearBeans.length; i++){
				DepartEquipBean bean = clearBeans[i].getDepart();
				if(bean != null){
					if(bean.getCopper() > 0){
						copper = copper + bean.getCopper();
					}
					if(bean.getFood() > 0){
						food = food + bean.getFood();
					}
					if(bean.getItems() != null){
						for(int j = 0; j < bean.getItems().length; j++){
							DepartItemBean itemBean = bean.getItems()[j];
							if(itemBean.getItem() != null){
								// items, ItemsMin and ItemsMax are parallel vectors: one index
								// holds an item id together with its running min and max, stored
								// as decimal strings and re-parsed on each addition.
								if(items.contains(itemBean.getItem())){
									int index = items.indexOf(itemBean.getItem());
									ItemsMin.setElementAt(String.valueOf(Integer.parseInt((String)ItemsMin.elementAt(index)) + itemBean.getItemMin()), index);
									ItemsMax.setElementAt(String.valueOf(Integer.parseInt((String)ItemsMax.elementAt(index)) + itemBean.getItemMax()), index);
								}else{
									items.addElement(itemBean.getItem());
									ItemsMin.addElement(String.valueOf(itemBean.getItemMin()));
									ItemsMax.addElement(String.valueOf(itemBean.getItemMax()));
								}
							}
						}
					}
					if(bean.getQiangHuaShi() > 0){
						qiangHuaShi = qiangHuaShi + bean.getQiangHuaShi();
					}
				}
			}
			StringBuffer buf = new StringBuffer();
			if(copper > 0){
				buf.append(this.copper);
				buf.append(copper);
				buf.append(" ");
			}
			if(food > 0){
				buf.append(this.food);
				buf.append(food);
				buf.append(" ");
			}
			if(items.size() > 0){
				for(int i = 0; i < items.size(); i++){
					ItemType itemType = ItemTypeManager.getInstance().getType((String)items.elementAt(i));
					if(itemType != null){
						buf.append(itemType.getName());
						buf.append(Integer.parseInt((String)ItemsMin.elementAt(i)));
						buf.append("-");
						buf.append(Integer.parseInt((String)ItemsMax.elementAt(i)));
						buf.append(unit);
						buf.append(" ");
					}
				}
			}
			if(qiangHuaShi > 0){
				// The stone total is substituted for the ${count} placeholder in the localized
				// format.
				buf.append(TextUtil.replace(equipStrengthenFormat, "${count}", String.valueOf(qiangHuaShi)));
				buf.append(" ");
			}
			// Every part ends with a space, so deleting the last character trims only the trailing
			// one.
			if(buf.length() > 0){
				buf.deleteCharAt(buf.length() - 1);
			}
			return buf.toString();
		}
		return "";
	}
	
	/**
	 * Builds the award message from the reply's currencies, items and equipment as name+count
	 * entries, each ending in $. Ids the managers do not know are skipped, and when nothing is
	 * left the previous award text stays as it was.
	 */
	private void setDecomposeAward(OpenChestResponse res){
		StringBuffer buf = new StringBuffer();
		if(res.getCopper() > 0){
			buf.append(copper);
			buf.append("+");
			buf.append(res.getCopper());
			buf.append("$");
		}
		if(res.getFood() > 0){
			buf.append(food);
			buf.append("+");
			buf.append(res.getFood());
			buf.append("$");
		}
		if(res.getGold() > 0){
			buf.append(gold);
			buf.append("+");
			buf.append(res.getGold());
			buf.append("$");
		}
		if(res.getSilver() > 0){
			buf.append(silver);
			buf.append("+");
			buf.append(res.getSilver());
			buf.append("$");
		}
		if(res.getItems() != null){
			for(int i = 0; i < res.getItems().length; i++){
				PlayerItem item = res.getItems()[i];
				ItemType itemType = ItemTypeManager.getInstance().getType(item.getItemId());
				if(itemType != null){
					buf.append(itemType.getName());
					buf.append("+");
					buf.append(item.getCount());
					buf.append("$");
				}
			}
		}
		if(res.getEquips() != null){
			for(int i = 0; i < res.getEquips().length; i++){
				KeyValueBean bean = res.getEquips()[i];
				EquipType type = EquipManager.getInstance().getType(bean.getId());
				if(type != null){
					buf.append(type.getBean().getName());
					buf.append("+");
					buf.append(bean.getValue());
					buf.append("$");
				}
			}
		}
		if(buf.toString().length() > 0){
			decomposeAwardUtil.setText(buf.toString());
			decomposeAwardUtil.clearOffset();
		}
	}
	
	/**
	 * Rebuilds one row per clearable type id taken from the manager, with every row starting
	 * unticked. The clear button is therefore disabled after each rebuild.
	 */
	private void setList(){
		equipTypes.removeAllElements();
		equipTypes = EquipManager.getInstance().getClearEquipTypes();
		if(equipTypes.size() > 0){
			rows = new EquipClearRow[equipTypes.size()];
			for(int i = 0; i < equipTypes.size(); i++){
				String equipId = (String)equipTypes.elementAt(i);
				EquipType equipType = EquipManager.getInstance().getType(equipId);
				rows[i] = new EquipClearRow(equipType);
				// Rows are sized to the grid cell width, so gridCom must be bound before this
				// runs.
				rows[i].init(getImages(),this, gridCom.getGridWidth());
			}
		}else{
			rows = null;
			row = -1;
			column = -1;
		}
		((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CLEAR)).setEnable(false);
	}
	
	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	/**
	 * Computes the ceiling of rows divided by cells per page. For example, 7 rows on a 2x2 grid
	 * give 7/4 = 1, plus one for the remainder of 3, which makes 2 pages. No rows gives 0.
	 */
	public int getMaxPage(GridComponent component) {
		int maxPage = 0;
		if(rows != null){
			int rowNum = rows.length;
			maxPage = rowNum / (component.getRow() * component.getColumn());
		
			if (rowNum % (component.getRow() * component.getColumn()) != 0) {
				maxPage++;
			}
		}
		return maxPage;
	}

	/**
	 * The page indicator shares the grid's page count, so both stay in step.
	 */
	public int getPageNum(PageComponent component) {
		return getMaxPage(gridCom);
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	
	/**
	 * If loading strings throws IOException, the exception is only printed and the remaining
	 * strings and the award helper stay null; paint checks the helper for null.
	 */
	protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight){
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
			copper = p.getProperties("铜钱");
			food = p.getProperties("粮食");
			gold = p.getProperties("黄金");
			silver = p.getProperties("白银");
			Properties p1 = Properties.create(GameMIDlet.getLanguagePath() + "ui_equip.properties", "utf-8");
			unit = p1.getProperties("ui_equip.数量单位");
			decomposeFormat = p1.getProperties("ui_equip.分解可获得道具");
			equipStrengthenFormat = p1.getProperties("ui_equip.分解获得强化石");
			noEquipClearTip = p1.getProperties("ui_decompose.装备清理");
			decomposeAwardUtil = new AwardMessageUtil();
			decomposeAwardUtil.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The grid must be bound before setList, which reads its cell width.
		gridCom = (GridComponent)ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);
		((PageComponent)ui.getComponent(LABEL_PAGE)).setModel(this, gridCom.getWidth());
		this.setList();
	}
	
	public void initEquipBeans(){
		
	}
	
	protected void paint(Graphics g){
		super.paint(g);
		if(decomposeAwardUtil != null){
			// The award message is drawn after the view contents, centred on the screen, so it
			// appears on top.
			decomposeAwardUtil.paint(g, this.getScreenWidth() / 2, this.getScreenHeight() / 2);
		}
	}

	/**
	 * Maps page, row and column to a flat row index; cells past the last row on the final page
	 * stay blank.
	 */
	public void paintContent(GridComponent gridCom, Graphics g, int page, int row1, int column1, boolean isFocus, int x, int y, int width, int height) {
		if (rows != null) {
			int index = GridUtil.getIndex(gridCom, page, row1, column1);
			if (index < rows.length) {
				if (rows[index] != null) {
					rows[index].paint(g, x, y, isFocus);
				}
			}
		}
		
	}
	
	
	protected void pointerDragged(int tx, int ty) {
		super.pointerDragged(tx, ty);
		gridCom.pointerDragged(true, 0, 0, tx, ty);
	}
	
	protected void pointerPressed(int tx, int ty){
		gridCom.pointerPressed (0,0,tx,ty);
		super.pointerPressed(tx, ty);
	}
	
	protected void pointerReleased(int tx, int ty){
		gridCom.pointerReleased(0, 0, tx, ty);
		super.pointerReleased(tx, ty);
	}
	
	protected void release(){
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	public void setEquipList(){
		
	}
	
	protected void touchAction(Object obj) {
		if(obj instanceof ButtonComponent){
			ButtonComponent b = (ButtonComponent) obj;
			if(b.getLabel() != null){
				// Buttons are told apart by their label text, which must match the labels in the
				// UI file.
				if(b.getLabel().equals(LABEL_BUTTON_CLOSE)){
					getParent().removeView(this);
				}else if(b.getLabel().equals(LABEL_BUTTON_CLEAR)){
					if(rows == null){
						return;
					}
					// Gathers every owned piece of each ticked type. The preview is built from
					// these pieces, while the request sends only the type ids.
					Vector equips = new Vector();
					Vector clearTypes = new Vector();
					for(int i = 0; i < rows.length; i++){
						if(rows[i].getSelect()){
							clearTypes.addElement(rows[i].getEquipType());
						}
					}
					clearEquipIds = new StringBuffer();
					if(clearTypes.size() > 0){
						for(int i = 0; i < clearTypes.size(); i++){
							EquipType equipType = (EquipType)clearTypes.elementAt(i);
							clearEquipIds.append(equipType.getBean().getEquipId());
							// Puts a comma between ids but none after the last one, so ids a and b
							// give a,b.
							if(i != clearTypes.size() - 1){
								clearEquipIds.append(",");
							}
							Vector playerEquips = EquipManager.getInstance().getPlayerEquips(equipType.getBean().getEquipId());
							for(int j = 0; j < playerEquips.size(); j++){
								equips.addElement(playerEquips.elementAt(j));
							}
						}
					}
					if(equips.size() > 0){
						idleEquipBeans = new PlayerEquipBean[equips.size()];
						equips.copyInto(idleEquipBeans);
						decomposeTip = getDecomposeProfit(idleEquipBeans);
						// The merged yield text fills the ${item} placeholder of the localized
						// confirm format.
						decomposeTip = TextUtil.replace(decomposeFormat, "${item}", decomposeTip);
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							public void confirmAction(ConfirmDialogView view) {
								// The loading view pushed here is what the reply handler removes
								// first.
								EquipClearView.this.getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().equip_departSameEquip(clearEquipIds.toString());
							}

							public String getTip() {
								return decomposeTip;
							}
						}));
					}else{
						// When the ticked types own no equipment, an info tip is shown instead of
						// the confirm dialog and nothing is sent.
						getParent().addView(new InfoDialogView(noEquipClearTip));
					}
				}
			}
		}else if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			int index = GridUtil.getIndex(gridCom, grid.getPage(), grid.getRow(), grid.getColumn());
			// Taps on empty cells beyond the list are ignored.
			if (index < equipTypes.size()) {
				rows[index].select();
				// The clear button is enabled only while at least one row is ticked, checked again
				// after every toggle.
				boolean isClear = false;
				if(rows != null){
					for(int i = 0; i <rows.length; i++){
						if(rows[i].getSelect()){
							isClear = true;
							break;
						}
					}
				}
				((ButtonComponent)getUI().getComponent(LABEL_BUTTON_CLEAR)).setEnable(isClear);
			}
		}
	}
	
}

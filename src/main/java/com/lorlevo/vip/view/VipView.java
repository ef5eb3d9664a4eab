/*
 * VIP status screen loaded from vip.bin, acting as the model for its grid, page, number, text and
 * progress bar components. init builds one VipRow per VIP bean, formats the gold-progress text,
 * builds the tier icon and then attaches itself as model. A handler registered in init redoes
 * those three steps on each VIP update, and release unregisters it. Pointer events go to the grid
 * before the base view. The close button removes the view, and the charge button opens a
 * charge-choice view.
 */
package com.lorlevo.vip.view;

import com.ixlaRo.EventHandlerManager;
import com.common.events.PlayerVipUpdate;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.vip.object.VipData;
import com.lorlevo.vip.object.VipInfo;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.NumberComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.NumberModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.ProgressBarModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class VipView extends DefaultView implements GridModel, PageModel,
		TextModel, ProgressBarModel, NumberModel {

	private final String LABEL_GRID = "网格";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_PAGE = "页号";
	private final String LABEL_NUM_LEVEL = "等级";
	private final String LABEL_TEXT_GOLD = "金额";
	private final String LABEL_TEXT_EXP = "经验值";
	private final String LABEL_PROGRESS = "进度条";
	private final String LABEL_BUTTON_CHARGE = "充值";
	private final String LABLE_CLIP_ICON = "图标";

	private GridComponent gridCom;

	// 页数
	private int maxPage;

	private String exp;

	public VipView() {
		super("vip.bin");
	}

	/**
	 * Rebuilds every row from the latest bean array. maxPage is the row count divided by the cells
	 * per page, rounded up. The start page is the one holding the current VIP level: with 3 rows
	 * and 1 column, 10 beans give 4 pages, and level 5 gives (5-1)/3 = 1.
	 */
	private void setVipRows() {
		rows.removeAllElements();
		int num = VipData.getInstance().getVips().length;
		for (int i = 0; i < num; i++) {
			VipRow row = new VipRow(VipData.getInstance().getVips()[i]);
			row.init(getImages(), gridCom.getGridWidth());
			rows.addElement(row);
		}
		int column = gridCom.getColumn();
		int pageNum = gridCom.getRow() * column;
		maxPage = num / pageNum;
		if (num % pageNum != 0) {
			maxPage++;
		}
		int curPage = (VipData.getInstance().getLevel() - 1) / pageNum;
		// Keeps the page from going negative for levels below 1.
		curPage = Math.max(curPage, 0);
		gridCom.setPage(curPage);
	}

	/**
	 * Builds "current/next" gold text such as "300/500", shown by the experience label.
	 */
	private void updateExp() {
		exp = new StringBuffer()
				.append(VipData.getInstance().getCurrentGold()).append("/")
				.append(VipData.getInstance().getNextGold()).toString();
	}

	/**
	 * Picks the animation whose name matches the current level's tier icon from the shared icon
	 * group, loads its images and places it in the icon clip.
	 */
	private void updateIcon() {
		AnimationGroupData ani = Load.getInstance().getAni(
				GameMIDlet.getGroupPath() + "icon.bin");
		Animation icon = new Animation(ani.getAnimationIndex(VipInfo
				.getInstance().getIconName(VipData.getInstance().getLevel())),
				ani, getImages());
		LoadUtil.loadAnimationResources(icon, getImages());
		IconUtil.setToPaint(getImages(), getUI(), LABLE_CLIP_ICON, icon, this);
	}

	@Override
	public int getCurrentPage(PageComponent component) {
		return gridCom.getFocusPage();
	}

	@Override
	public long getCurrentValue(ProgressBarComponent component) {
		return VipData.getInstance().getCurrentGold();
	}

	@Override
	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	@Override
	public long getMaxValue(ProgressBarComponent component) {
		return VipData.getInstance().getNextGold();
	}

	@Override
	public int getPageNum(PageComponent component) {
		// Page indicator and grid share one page count.
		return getMaxPage(gridCom);
	}

	/**
	 * -1 means nothing is selected; pressOn sets both when a grid cell is pressed.
	 */
	private int column = -1, row = -1;

	@Override
	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	@Override
	public int getSelectedRow(GridComponent component) {
		return row;
	}

	@Override
	public String getText(TextComponent component) {
		if (LABEL_TEXT_GOLD.equals(component.getLabel())) {
			return String.valueOf(VipData.getInstance().getCurrentGold());
		} else if (LABEL_TEXT_EXP.equals(component.getLabel())) {
			return exp;
		}
		return null;
	}

	@Override
	public String getValue(NumberComponent component) {
		if (LABEL_NUM_LEVEL.equals(component.getLabel())) {
			return String.valueOf(VipData.getInstance().getLevel());
		}
		return null;
	}

	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is added before the first build so later VIP updates refresh this view.
		EventHandlerManager.getInstance().addHandler(handler);
		// The grid must be fetched before setVipRows, which reads its size and sets its page.
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		setVipRows();
		updateExp();
		updateIcon();
		gridCom.setModel(this);
		((PageComponent) ui.getComponent(LABEL_PAGE)).setModel(this,
				gridCom.getWidth());
		((NumberComponent) ui.getComponent(LABEL_NUM_LEVEL)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_EXP)).setModel(this);
		((ProgressBarComponent) ui.getComponent(LABEL_PROGRESS)).setModel(this);
	}

	private Vector rows = new Vector();

	@Override
	public void paintContent(GridComponent component, Graphics g, int column,
			int row, int page, boolean isSelected, int x, int y, int w, int h) {
		// Cells past the end of the row list, such as empty slots on the last page, draw nothing.
		int index = GridUtil.getIndex(component, column, row, page);
		if (index < rows.size()) {
			((VipRow) rows.elementAt(index)).paint(g, x, y, isSelected);
		}
	}

	@Override
	protected void pointerDragged(int x, int y) {
		// The grid gets each pointer event first, with a zero offset, before the base view handles
		// it.
		gridCom.pointerDragged(true, 0, 0, x, y);
		super.pointerDragged(x, y);
	}

	@Override
	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	@Override
	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	@Override
	protected void pressOn(Object obj) {
		super.pressOn(obj);
		if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			column = grid.getColumn();
			row = grid.getRow();
		}
	}

	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onPlayerVipUpdate(PlayerVipUpdate event) {
			setVipRows();
			updateExp();
			updateIcon();
		}
	};

	@Override
	protected void release() {
		// Unregistering first stops update events from rebuilding rows for a view that is being
		// released.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	@Override
	protected void touchAction(Object obj) {
		if (obj instanceof ButtonComponent) {
			Component com = (ButtonComponent) obj;
			// Only labelled buttons act; any other button label is ignored.
			if (com.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(com.getLabel())) {
					getParent().removeView(this);
				} else if (LABEL_BUTTON_CHARGE.equals(com.getLabel())) {
					getParent().addView(new ChargeChooseView(0));
				}
			}
		}
	}
}

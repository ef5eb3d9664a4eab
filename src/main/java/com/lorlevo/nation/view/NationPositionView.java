/*
 * Shows the player's current nation title, salary, prestige and honor, plus a paged grid of the
 * titles that come next, all read from a TitleInfoResponse. The view acts as the model for its own
 * tab, text, grid and button components, which init binds before setNextPositionList builds the
 * grid rows. Server replies arrive through an event handler that init registers and release
 * removes; the salary and upgrade requests push a LoadingView that the reply removes. On devices
 * that are not min machine type, update counts down to the next refresh time and, once it reaches
 * zero, requests title info about once a second, with the updateNationPosition flag keeping only
 * one request outstanding.
 */
package com.lorlevo.nation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.title.TitleInfoResponse;
import com.common.valueObject.TitleBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class NationPositionView extends DefaultView implements TextModel,
		GridModel, TabModel, ButtonModel, NationPositionModel
{
	/**
	 * Reported by getSelectedIndex, so the tab bar always highlights this view's tab.
	 */
	public static final int TAB_INDEX = 1;

	private String[] tabNames;
	/**
	 * These labels are both the keys used to find components in the UI and the values compared in
	 * getText, getButtonText and touchAction.
	 */
	private String LABEL_TAB = "标签";

	/**
	 * Also used as the key for the localized copper name in ui-item.properties, as LABEL_TEXT_FOOD
	 * is for food.
	 */
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_STAGE = "阶段";
	private final String LABEL_TEXT_POSITION = "官职";
	private final String LABEL_TEXT_PRESTIGE = "军功";
	private final String LABEL_TEXT_HONOR = "声望";
	private final String LABEL_TEXT_DUDU = "大都督";
	private final String LABEL_TEXT_MINISTER = "大丞相";
	private final String LABEL_TEXT_VOTE_TIME = "轮选计时";
	/**
	 * Localized resource names loaded in init, used as prefixes in the salary award message.
	 */
	private String copper;
	private String food;

	private final String LABEL_GRID = "网格";
	private GridComponent gridCom;
	/**
	 * Frame counter for the countdown; updateCount is the separate frame counter for polling once
	 * the countdown is at zero.
	 */
	private int timeCount;
	private int updateCount;
	private String nationPositionDesc;// 国家官职说明
	private int maxPage;
	private AwardMessageUtil salaryObtainUtil;// 领取俸禄显示类
	private String haveGetSalaryText;
	private String buttonText;

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_OBTAIN = "领取";
	private final String LABEL_BUTTON_PRESTIGE_RANK = "军功排行";
	private final String LABEL_BUTTON_HONOR_RANK = "声望排行";
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	private final String LABEL_BUTTON_INFO = "查看信息";
	private String currPrestigeValue;
	private String currHonorValue;
	private String timeText;

	/**
	 * Stays -1 until a grid cell is pressed; pressOn then stores the pressed cell for
	 * getSelectedColumn and getSelectedRow.
	 */
	private int column = -1;
	private int row;
	/**
	 * One NationPositionRow per next title, in the same order as the grid's cell index.
	 */
	private Vector rows = new Vector();
	private TitleBean curTitle;
	/**
	 * Seconds left until titleResponse.getNextTime(), clamped so it is never negative.
	 */
	private int remainCD;

	private int timeMark;

	private TitleInfoResponse titleResponse;// 官职信息
	/**
	 * Set by refreshTime when it sends a title info request and cleared by the reply handler, so
	 * at most one poll is in flight.
	 */
	public boolean updateNationPosition = false;

	public NationPositionView(TitleInfoResponse titleInfoResponse) {
		super("nation_position.bin");
		this.titleResponse = titleInfoResponse;
		// curTitle may be null; getText falls back to an empty string for every field that reads
		// it.
		this.curTitle = titleInfoResponse.getCurrTitle();
	}

	private ClientEventHandler handler = new ClientEventHandler() {
		public void onTitleTitleInfoRes(TitleInfoResponse response)
		{
			// Replies that arrive while the flag is clear are ignored; clearing it here lets
			// refreshTime poll again.
			if (updateNationPosition) {
				updateNationPosition = false;
				if (response.get_ok() == 1) {
					titleResponse = response;
					curTitle = titleResponse.getCurrTitle();
					setNextPositionList();
				} else {
					getParent().addView(
							new InfoDialogView(response.get_errorMsg()));
				}
			}
		}

		public void onTitleGetSalaryRes(TitleInfoResponse response)
		{
			// Removes the top view, which is expected to be the LoadingView pushed when the salary
			// button was touched.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				titleResponse = response;
				setNextPositionList();
				// Builds "name+amount$" entries for each salary above zero; e.g. copper 200 and
				// food 0 gives copper name + "+200$" with no food entry.
				StringBuffer sb = new StringBuffer();
				if (response.getCurrTitle() != null) {
					if (response.getCurrTitle().getSalaryCopper() > 0) { // 本身铜钱俸禄大于0
						sb.append(copper);
						sb.append("+");
						sb.append(response.getCurrTitle().getSalaryCopper());
						sb.append("$");
					}
					if (response.getCurrTitle().getSalaryFood() > 0) {
						sb.append(food);
						sb.append("+");
						sb.append(response.getCurrTitle().getSalaryFood());
						sb.append("$");
					}
				}

				// If there is no title or both salaries are zero the text is empty and no award
				// message is shown.
				if (sb.toString().length() > 0) {
					salaryObtainUtil.setText(sb.toString());
					salaryObtainUtil.clearOffset();
				}
			} else {
				getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onTitleUpgradeRes(TitleInfoResponse response)
		{
			// Drops the LoadingView pushed by advancePosition before showing the result.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				titleResponse = response;
				curTitle = titleResponse.getCurrTitle();
				setNextPositionList();
			} else {
				getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

	/**
	 * Once today's salary is taken the obtain button is disabled and labelled with
	 * haveGetSalaryText; otherwise getButtonText returns null for it.
	 */
	private void refreshButtonStatus() {
		if (titleResponse.getTodayGotSalary()) {
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_OBTAIN))
					.setEnable(false);
			buttonText = haveGetSalaryText;
		} else {
			((ButtonComponent) getUI().getComponent(LABEL_BUTTON_OBTAIN))
					.setEnable(true);
			buttonText = null;
		}
	}

	private void refreshTime() {
		// 1000 / rate is the number of frames in a second. With a rate of 100, the count runs
		// 0..9, so one second is taken off every 10 updates.
		if (remainCD > 0) {
			// The countdown wraps at rate-1 but the poll counter at 1000/rate, so with a rate of
			// 100 a poll goes out on the 11th frame at zero.
			if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() - 1)// 1秒钟
			{
				this.timeCount++;
			} else {
				this.timeCount = 0;
				remainCD--;
				// Keeps remainCD from dropping below zero.
				remainCD = Math.max(remainCD, 0);
				timeText = StringUtil.getTime(remainCD);
			}
		} else {
			if (!updateNationPosition) {
				if (this.updateCount < 1000
						/ GameMIDlet.getFrameworkCanvas().getRate())// 1秒钟
				{
					this.updateCount++;
				} else {
					this.updateCount = 0;
					updateNationPosition = true;
					// The flag stays set until onTitleTitleInfoRes runs, so no further requests
					// are sent meanwhile.
					GameMIDlet.getGameNet().getFactory().title_titleInfo();
				}
			}
		}
	}

	private void setNextPositionList() {
		// Cleared first so rows from the previous response never mix with the new ones.
		rows.removeAllElements();
		if (titleResponse.getNextTitles() != null) {
			for (int i = 0; i < titleResponse.getNextTitles().length; i++) {
				NationPositionRow row = new NationPositionRow(titleResponse
						.getNextTitles()[i], this);
				row.init(this.getImages(), gridCom.getGridWidth(), i < 1);// 下一级才会显示晋升按钮
				rows.addElement(row);
			}
			// Cells per page; e.g. 2 columns by 3 rows gives 6, so 13 rows give 13/6 = 2 with
			// remainder 1, making maxPage 3.
			int pageIndex = gridCom.getColumn() * gridCom.getRow();
			maxPage = rows.size() / pageIndex;
			if (rows.size() % pageIndex != 0) {
				maxPage++;
			}
			// Resets the grid after its contents change.
			gridCom.reset();
		}
		// Runs even when there are no next titles, so the countdown, button state and prestige and
		// honor values still follow the latest response.
		this.setRefreshTime(titleResponse.getNextTime());
		this.refreshButtonStatus();
		currPrestigeValue = StringUtil.getNum(titleResponse.getCurrPrestige());
		currHonorValue = StringUtil.getNum(titleResponse.getCurrHonor());
	}

	private void setRefreshTime(long time) {
		timeCount = 0;
		// Converts milliseconds to whole seconds by truncation; e.g. a next time 90,500 ms ahead
		// gives 90.
		remainCD = (int) ((time - Time.getInstance().currentTimeMills()) / 1000);
		remainCD = Math.max(remainCD, 0);
		timeText = StringUtil.getTime(remainCD);
	}

	/**
	 * Called by a NationPositionRow's advance button; the request sends nothing from titleBean,
	 * which is only checked for null, and onTitleUpgradeRes removes the LoadingView.
	 */
	public void advancePosition(TitleBean titleBean) {
		if (titleBean != null)
		{
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().title_upgrade();
		}
	}

	public String getButtonText(ButtonComponent component) {
		// Only the obtain button takes its text from this model.
		if (LABEL_BUTTON_OBTAIN.equals(component.getLabel())) {
			return buttonText;
		}
		return null;
	}

	public int getMaxPage(GridComponent component) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent component) {
		return column;
	}

	public int getSelectedIndex(TabComponent component) {
		return TAB_INDEX;
	}

	public int getSelectedRow(GridComponent component) {
		return row;
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public String getTabText(TabComponent component, int index) {
		return tabNames[index];
	}

	/**
	 * Chooses the value by the component's label; unknown labels get an empty string.
	 */
	public String getText(TextComponent component) {
		if (LABEL_TEXT_COPPER.equals(component.getLabel())) {
			return curTitle != null ? String.valueOf(curTitle.getSalaryCopper()) : "";
		} else if (LABEL_TEXT_FOOD.equals(component.getLabel())) {
			return curTitle != null ? String.valueOf(curTitle.getSalaryFood()) : "";
		} else if (LABEL_TEXT_STAGE.equals(component.getLabel())) {
			return curTitle != null ? curTitle.getJieName() : "";
		} else if (LABEL_TEXT_POSITION.equals(component.getLabel())) {
			return curTitle != null ? curTitle.getName() : "";
		} else if (LABEL_TEXT_PRESTIGE.equals(component.getLabel())) {
			return currPrestigeValue;
		} else if (LABEL_TEXT_HONOR.equals(component.getLabel())) {
			return currHonorValue;
		} else if (LABEL_TEXT_DUDU.equals(component.getLabel())) {
			return (titleResponse.getDaDuduName() != null ? titleResponse
					.getDaDuduName() : "");
		} else if (LABEL_TEXT_MINISTER.equals(component.getLabel())) {
			return (titleResponse.getDaChenXiangName() != null ? titleResponse
					.getDaChenXiangName() : "");
		} else if (LABEL_TEXT_VOTE_TIME.equals(component.getLabel())) {
			return timeText;
		}
		return "";
	}

	protected void init(UI ui, Hashtable table, int width, int height)
	{
		// Registered before any request can be sent so no reply is missed; release removes it.
		EventHandlerManager.getInstance().addHandler(handler);
		((TabComponent) ui.getComponent(LABEL_TAB)).setModel(this);

		((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_STAGE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_POSITION)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_PRESTIGE)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);

		// min机型不能显示
		if (!GameMIDlet.isMinMachineType) {
			((TextComponent) ui.getComponent(LABEL_TEXT_DUDU)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_MINISTER))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_VOTE_TIME))
					.setModel(this);
		}
		((ButtonComponent) ui.getComponent(LABEL_BUTTON_OBTAIN))
				.setModel(this);
		// gridCom must be set before setNextPositionList, which reads its width, columns and rows.
		gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
		gridCom.setModel(this);

		try {
			Properties props = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-nation.properties", "utf-8");
			// The tab names are one comma-separated property.
			tabNames = TextUtil.split(props
					.getProperties(("nation_info.标签")), ",");
			haveGetSalaryText = props
					.getProperties(("nation_position.已领取俸禄"));
			nationPositionDesc = props.getProperties(("nation_position.官职说明"));
			props = Properties.create(GameMIDlet.getLanguagePath()
					+ "ui-item.properties", "utf-8");
			copper = props.getProperties(LABEL_TEXT_COPPER);
			food = props.getProperties(LABEL_TEXT_FOOD);
			// Created only if both property files load; paint checks it for null.
			this.salaryObtainUtil = new AwardMessageUtil();
			this.salaryObtainUtil.init(table);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs last because it needs gridCom and haveGetSalaryText set above.
		setNextPositionList();
	}

	public boolean isPaintByDefault() {
		return true;
	}

	protected void paint(Graphics g) {
		super.paint(g);
		// The salary award message is drawn centred on screen over the default painting.
		if (salaryObtainUtil != null) {
			salaryObtainUtil.paint(g, this.getScreenWidth() / 2, this
					.getScreenHeight() / 2);
		}
	}

	public void paintContent(GridComponent component, Graphics g, int page,
			int row, int column, boolean focus, int left, int top, int width,
			int height)
	{
		// Maps page, row and column to a row index; cells past the end of rows are left blank.
		int index = GridUtil.getIndex(component, page, row, column);
		if (index < rows.size()) {
			((NationPositionRow) rows.elementAt(index)).paint(g, left, top,
					focus);
		}
	}

	public void paintOnComponent(Component component, boolean select,
			Graphics g, int left, int top, int width, int height)
	{
	}

	public void paintTabContent(TabComponent component, Graphics g, int left,
			int top, int width, int height, int index)
	{
	}

	protected void pointerDragged(int x, int y)
	{
		// On min machine type devices pointer events also go straight to the grid with zero
		// offsets, before the default handling.
		if (GameMIDlet.isMinMachineType) {
			gridCom.pointerDragged(true, 0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y)
	{
		if (GameMIDlet.isMinMachineType) {
			gridCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y)
	{
		if (GameMIDlet.isMinMachineType) {
			gridCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	protected void pressOn(Object obj)
	{
		// Remembers the pressed cell for selection, then passes the press to that row so its own
		// controls can react.
		if (obj instanceof Grid) {
			Grid grid = (Grid) obj;
			this.row = grid.getRow();
			this.column = grid.getColumn();
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < rows.size()) {
				((NationPositionRow) rows.elementAt(index)).pointerPressed(grid
						.getX(), grid.getY());
			}
		}
		super.pressOn(obj);
	}

	protected void release()
	{
		// Unregistered so replies that arrive after the view closes are not handled by it.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void releaseFrom(Object obj)
	{
		if (rows != null && obj instanceof Grid) {
			Grid grid = (Grid) obj;
			int index = GridUtil.getIndex(grid.getParent(), grid.getPage(),
					grid.getRow(), grid.getColumn());
			if (index < rows.size()) {
				((NationPositionRow) rows.elementAt(index)).pointerReleased(
						grid.getX(), grid.getY());
			}

		}
		super.releaseFrom(obj);
	}

	protected void touchAction(Object obj)
	{
		// Dispatches on the button's label; tabs are handled in the branch below.
		if (obj instanceof ButtonComponent) {
			Component component = (ButtonComponent) obj;
			if (LABEL_BUTTON_CLOSE.equals(component.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_OBTAIN.equals(component.getLabel())) {
				// onTitleGetSalaryRes removes this LoadingView and shows the award.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().title_getSalary();
			} else if (LABEL_BUTTON_PRESTIGE_RANK.equals(component.getLabel())) {
				getParent().addView(
						new PrestigeRankList(this.titleResponse, true));
			} else if (LABEL_BUTTON_HONOR_RANK.equals(component.getLabel())) {
				getParent().addView(
						new PrestigeRankList(this.titleResponse, false));
			} else if (LABEL_BUTTON_EXPLAIN.equals(component.getLabel())) {
				if (nationPositionDesc != null) {
					getParent().addView(
							new LongInfoDialogView(nationPositionDesc));
				}
			} else if (LABEL_BUTTON_INFO.equals(component.getLabel())) {
				getParent().addView(
						new NationPositionInfoView(this.titleResponse, this));
			}
		} else if (obj instanceof Tab) {
			int index = ((Tab) obj).getIndex();
			// Tab switching is handed to NationManager, which is given the parent and this view.
			NationManager.getInstance().switchTo(getParent(), this, index);
		}

	}

	protected void update()
	{
		super.update();
		// Countdown and polling run only on devices that are not min machine type.
		if (!GameMIDlet.isMinMachineType) {
			refreshTime();
		}
	}
}

/*
 * Shows the arena main screen for an AthleticsPageResponse: opponent rows sit in a one-page grid,
 * claimable awards sit in a scrolling list, and text fields show the rank, attempts, the lord and
 * two countdowns. init makes this view the model of those components and then calls refreshPage,
 * which rebuilds the rows and texts from res. update calls refreshPageStatus on every tick to keep
 * the countdowns and enable state current. Buttons and row challenges push a LoadingView and send
 * a request. The shared handler answers by popping the top view, then opens a follow-up view,
 * shows the error, or replaces res and refreshes. The handler is registered in init and removed in
 * release.
 */
package com.lorlevo.arena.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.athletics.AthleticRanksResponse;
import com.common.controller.athletics.AthleticReportsResponse;
import com.common.controller.athletics.AthleticsPageResponse;
import com.common.controller.map.SimpleHerosResponse;
import com.common.logic.ProduceLogic;
import com.common.valueObject.AthleticPlayer;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.ArenaSettingMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.view.QuestAwardRowView;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for every bound component and as the ArenaMainRowModel for the opponent rows,
 * so all data reaches the UI through this one object.
 */
public class ArenaMainView extends DefaultView implements GridModel, TextModel, ArenaMainRowModel, ListModel {

	
	private String arenaName;
	private QuestAwardRowView[] questRows;
	private ListComponent bonusList;
	/**
	 * Seconds left on the challenge cooldown, kept next to its formatted text so the text is only
	 * rebuilt when the whole-second value changes.
	 */
	private long chanllenageTime;
	private String chanllenageTimeText;
	/**
	 * Seconds until the award can be claimed, cached with its text in the same way as the
	 * challenge cooldown.
	 */
	private long bonusTime;
	private String bonusTimeText;
	private String lord;
	private String name;
	private String rank;
	private String times;
	/**
	 * Element that shows the cooldown; refreshPageStatus keeps it visible only while the cooldown
	 * is running and attempts remain.
	 */
	private Component chanllenageCom;
	private GridComponent chanllenageGrid;
	/**
	 * Latest page response; it is replaced on each successful server reply that carries a new
	 * page, and the timers are recomputed from it.
	 */
	private AthleticsPageResponse res;
	private ArenaMainRow[] arenaRows;
	private AwardMessageUtil awardUtil;
	/**
	 * Opponent chosen by the last chanllenge call, kept until the viewopponent reply arrives so
	 * the defence view knows who it is for.
	 */
	private AthleticPlayer player;
	private String speedupFormat;
	private String goldTip;
	/**
	 * These labels must match the component labels in the arena_main.bin layout, because
	 * components are found and told apart by label.
	 */
	private final String LABEL_TEXT_LORD = "霸主";
	private final String LABEL_TEXT_NAME = "名字";
	private final String LABEL_TEXT_RANK = "排行";
	private final String LABEL_TEXT_BONUS_TIME = "领取时间";
	private final String LABEL_TEXT_CHANLLENAGE_TIME = "挑战时间";
	private final String LABEL_TEXT_CHANLLENAGE = "挑战标题";
	private final String LABEL_TEXT_TIMES = "挑战次数";
	private final String LABEL_LIST_BONUS = "列表";
	private final String LABEL_GRID_CHANLLENAGE = "挑战网格";
	private final String LABEL_BUTTON_ADD_TIMES = "购买";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_BATTLE_REPORT = "战报";
	private final String LABEL_BUTTON_RANK = "排行榜";
	private final String LABEL_BUTTON_SPEED_UP = "加速";
	private final String LABEL_BUTTON_SETTING = "设置部队";
	private int bonusMaxPage = 1;
	
	
	public ArenaMainView(AthleticsPageResponse res) {
		super("arena_main.bin");
		this.res = res;
	}

	/**
	 * Needs chanllenageGrid and bonusList from init, since their cell and content sizes are used
	 * to lay out the rows.
	 */
	private void refreshPage(AthleticsPageResponse res) {
		arenaRows = new ArenaMainRow[res.getOpponent().length];
		for (int i = 0; i < arenaRows.length; i++) {
			arenaRows[i] = new ArenaMainRow(res.getOpponent()[i], this);
			arenaRows[i].init(chanllenageGrid.getGridWidth(), chanllenageGrid.getGridHeight(), getImages(), PixelFontUtil.getBuffer(), this);
		}
		// A null award string gives an empty list rather than a null array, so the list callbacks
		// can always read questRows.length.
		if (res.getAwardStr() != null) {
			// Award entries are separated by "、", and each piece becomes one list row.
			String[] awardsStr = TextUtil.split(res.getAwardStr(), "、");
			questRows = new QuestAwardRowView[awardsStr.length];
			for (int i = 0; i < questRows.length; i++) {
				questRows[i] = new QuestAwardRowView(awardsStr[i]);
				questRows[i].init(getImages(), bonusList.getContentWidth(), this);
			}
		} else {
			questRows = new QuestAwardRowView[0];
		}
		// This can be negative once the cooldown has passed; the call to refreshPageStatus at the
		// end clamps it to zero and reformats the text.
		chanllenageTime = (res.getCdTime() - Time.getInstance().currentTimeMills()) / 1000;
		chanllenageTimeText = StringUtil.getTime(chanllenageTime);
		bonusTime = (res.getAwardTime() - Time.getInstance().currentTimeMills()) / 1000;
		bonusTimeText = StringUtil.getTime(bonusTime);
		if (res.getFirstPlayer() == null) {
			lord = "";
		} else {
			lord = res.getFirstPlayer().getPlayerName();
		}
		rank = String.valueOf(res.getCurrRank());
		// Builds the attempts text from the used and maximum counts, for example 3 and 5 give
		// "3/5".
		times = new StringBuffer(String.valueOf(res.getCurrTimes())).append("/").append(res.getMaxTimes()).toString();
		refreshPageStatus(res);

	}
	
	private void refreshPageStatus(AthleticsPageResponse res) {
		// Challenges are allowed only when the cooldown timestamp is already past and fewer than
		// the maximum attempts are used.
		boolean isEnable = res.getCdTime() < Time.getInstance().currentTimeMills() && 
		   				   res.getCurrTimes() < res.getMaxTimes();
		for (int i = 0; i < arenaRows.length; i++) {
			arenaRows[i].setEnable(isEnable);
		}
		// Integer division truncates, and the result is clamped at zero, so an expired timer shows
		// 0 instead of a negative time.
		long tempBonusTime = Math.max(0, (res.getAwardTime() - Time.getInstance().currentTimeMills()) / 1000);
		if (this.bonusTime != tempBonusTime) {
			bonusTime = tempBonusTime;
			bonusTimeText = StringUtil.getTime(bonusTime);
		}
		long tempTime = Math.max(0, (res.getCdTime() - Time.getInstance().currentTimeMills()) / 1000);
		if (chanllenageTime != tempTime) {
			chanllenageTime = tempTime;
			chanllenageTimeText = StringUtil.getTime(chanllenageTime);
		}
		chanllenageCom.setVisiable(tempTime > 0 && res.getCurrTimes() < res.getMaxTimes());
	}

	@Override
	public void chanllenge(AthleticPlayer player) {
		this.player = player;
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().athletics_viewopponent(player.getPlayerId());
	}
	

	@Override
	public int getMaxPage(GridComponent grid) {
		// Every opponent fits on one grid page.
		return 1;
	}


	@Override
	public int getRowHeight(ListComponent ui, int index) {
		return index < questRows.length ? questRows[index].getHeight() : 0;
	}


	@Override
	public int getRowNum(ListComponent ui) {
		return questRows.length;
	}


	@Override
	public int getSelectedColumn(GridComponent ui) {
		// Returning -1 for both row and column leaves no grid cell highlighted.
		return -1;
	}


	@Override
	public int getSelectedRow(GridComponent ui) {
		return -1;
	}


	@Override
	public String getText(TextComponent component) {
		// Picks the text by component label; any label not listed gets an empty string.
		return  LABEL_TEXT_BONUS_TIME.equals(component.getLabel()) ? bonusTimeText :
				LABEL_TEXT_CHANLLENAGE_TIME.equals(component.getLabel()) ? chanllenageTimeText :
				LABEL_TEXT_LORD.equals(component.getLabel()) ? lord :
				LABEL_TEXT_NAME.equals(component.getLabel()) ? name :
				LABEL_TEXT_RANK.equals(component.getLabel()) ? rank :
				LABEL_TEXT_TIMES.equals(component.getLabel()) ? times :
				"";
	}


	@Override
	protected void init(UI ui, Hashtable images, int width, int height) {
		// The handler is registered before any request can be sent from this view, so every reply
		// reaches it.
		EventHandlerManager.getInstance().addHandler(handler);
		chanllenageCom = ui.getComponent(LABEL_TEXT_CHANLLENAGE);
		bonusList = (ListComponent) ui.getComponent(LABEL_LIST_BONUS);
		bonusList.setModel(this);
		chanllenageGrid = (GridComponent) ui.getComponent(LABEL_GRID_CHANLLENAGE);
		chanllenageGrid.setModel(this);
		name = Player.getInstance().getBean().getPlayerName();
		try {
			// If the properties file fails to load, the arena name, speed-up format and gold tip
			// stay null.
			Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-arena.properties", "UTF-8");
			arenaName = properties.getProperties("竞技场");
			speedupFormat = properties.getProperties("加速确认");
			goldTip = properties.getProperties("黄金不足");
		} catch (IOException e) {
			e.printStackTrace();
		}
		awardUtil = new AwardMessageUtil();
		try {
			awardUtil.init(images);
		} catch (IOException e) {
			e.printStackTrace();
		}
		((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_BONUS_TIME)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_LORD)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_TIMES)).setModel(this);
		((TextComponent) ui.getComponent(LABEL_TEXT_CHANLLENAGE_TIME)).setModel(this);
		// Runs last, because refreshPage needs the grid, the list and chanllenageCom looked up
		// above.
		refreshPage(res);
	}
	
	@Override
	protected void paint(Graphics g) {
		super.paint(g);
		// The award message is drawn after the base view, centred on the screen, so it lies on top
		// of everything else.
		if (awardUtil != null) {
			awardUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
		}
	}


	@Override
	public void paintContent(GridComponent ui, Graphics g, int page, int row,
			int column, boolean isSelected, int x, int y, int width, int height) {
		// Turns the page, row and column into a flat index into arenaRows; cells past the last
		// opponent stay blank.
		int index = GridUtil.getIndex(ui, page, row, column);
		if (LABEL_GRID_CHANLLENAGE.equals(ui.getLabel())) {
			if (index < arenaRows.length) {
				arenaRows[index].paint(g, x, y);
			}
		}
	}


	@Override
	public void paintListContent(ListComponent ui, Graphics g, int index,
			boolean isSelected, int x, int y, int width, int height) {
		if (index < questRows.length) {
			questRows[index].paint(g, x, y, false);
		}
	}


	@Override
	protected void pointerDragged(int x, int y) {
		// Raw pointer events go to the award list with a zero offset before the base handling, so
		// the list can scroll by drag.
		bonusList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}


	@Override
	protected void pointerPressed(int x, int y) {
		bonusList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}


	@Override
	protected void pointerReleased(int x, int y) {
		bonusList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}
	
	@Override
	protected void pressOn(Object component) {
		if (component instanceof Grid) {
			Grid grid = (Grid) component;
			if (LABEL_GRID_CHANLLENAGE.equals(grid.getParent().getLabel())) {
				// Finds the opponent row under the pressed grid cell and passes it the cell
				// position, so the row can handle its own touch.
				int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
				if (index < arenaRows.length) {
					arenaRows[index].pointerPressed(grid.getX(), grid.getY());
				}
			}
		}
		super.pressOn(component);
	}
	
	@Override
	protected void release() {
		// Removes the handler added in init, so replies that arrive after this view closes are not
		// handled by it.
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	@Override
	protected void releaseFrom(Object component) {
		if (component instanceof Grid) {
			Grid grid = (Grid) component;
			if (LABEL_GRID_CHANLLENAGE.equals(grid.getParent().getLabel())) {
				int index = GridUtil.getIndex(grid.getParent(), grid.getPage(), grid.getRow(), grid.getColumn());
				if (index < arenaRows.length) {
					arenaRows[index].pointerReleased(grid.getX(), grid.getY());
				}
			}
		}
		super.releaseFrom(component);
	}

	@Override
	protected void touchAction(Object component) {
		if (component instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) component;
			if (LABEL_BUTTON_CLOSE.equals(btn.getLabel())) {
				getParent().removeView(this);
			} else if (LABEL_BUTTON_ADD_TIMES.equals(btn.getLabel())) {
				getParent().addView(new ArenaAddTimesView());
			} else if (LABEL_BUTTON_BATTLE_REPORT.equals(btn.getLabel())) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().athletics_histroryReport();
			} else if (LABEL_BUTTON_RANK.equals(btn.getLabel())) {
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().athletics_rankInfo();
			} else if (LABEL_BUTTON_SETTING.equals(btn.getLabel())) {
				ArenaSettingMission mission = new ArenaSettingMission(arenaName);
				getParent().addView(new HeroSelectListView(mission));
			} else if (LABEL_BUTTON_SPEED_UP.equals(btn.getLabel())) {
				// remaining cooldown in seconds, rounded up
				long time = (res.getCdTime() - Time.getInstance().currentTimeMills()) / 1000;
				// For example, a cooldown ending in 2500 ms gives 2 with a remainder of 500, so
				// the cost is for 3 seconds. At -1500 ms the value is -1 with a remainder of -500,
				// so it becomes 0.
				time = Math.max(0, ((res.getCdTime() - Time.getInstance().currentTimeMills()) % 1000) == 0 ? time : time + 1);
				final int speedAthleticGoldCost = ProduceLogic.getSpeedAthleticGoldCost(time);
				final String tip = TextUtil.replace(speedupFormat, "${gold}", String.valueOf(speedAthleticGoldCost));
				getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
				
					@Override
					public void confirmAction(ConfirmDialogView dialog) {
						// Gold is checked when the user confirms, not when the dialog opens, and
						// too little gold shows the tip without sending a request.
						if (Resources.getInstance().getBean().getGold() < speedAthleticGoldCost) {
							getParent().addView(new InfoDialogView(goldTip));
						} else {
							getParent().addView(new LoadingView());
							GameMIDlet.getGameNet().getFactory().athletics_speedCd();
						}
					}
			
					@Override
					public String getTip() {
						return tip;
					}
			
				}));
			}
		}
	}
	
	
	/**
	 * Each reply callback that pops the current view expects the LoadingView pushed before its
	 * request to be on top.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		@Override
		public void onAthleticsRankInfoRes(AthleticRanksResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new ArenaRankListView(res.getRankPlayers()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}
		
		@Override
		public void onAthleticsHistroryReportRes(AthleticReportsResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new ArenaRecordListView(res.getHistoryReports()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsViewopponentRes(SimpleHerosResponse res) {
			getParent().removeView(getParent().getCurrentView());
			if (res.get_ok() == 1) {
				getParent().addView(new ArenaDefenceListView(player, res.getHeros()));
			} else {
				getParent().addView(new InfoDialogView(res.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsAddMaxTimesRes(AthleticsPageResponse response) {
			if (response.get_ok() == 1) {
				res = response;
				refreshPage(res);
			}
		}

		@Override
		public void onAthleticsAttackRes(AthleticsPageResponse response) {
			if (response.get_ok() == 1) {
				res = response;
				refreshPage(res);
			}
		}

		@Override
		public void onAthleticsAwardRes(AthleticsPageResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				StringBuffer text = new StringBuffer();
				// Reads the award string from the previous res before it is replaced, so the
				// message lists the awards just claimed. Each "name_amount" entry becomes
				// "name+amount", and entries are joined with "$".
				String[] tmp = TextUtil.split(res.getAwardStr(), "、");
				for (int i = 0; i < tmp.length; i++) {
					String[] temp = TextUtil.split(tmp[i], "_");
					text.append(temp[0]).append("+").append(temp[1]);
					if (i < tmp.length - 1) {
						text.append("$");
					}
				}
				if (text.length() > 0) {
					awardUtil.clearOffset();
					awardUtil.setText(text.toString());
				}
				res = response;
				refreshPage(res);
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onAthleticsSpeedCdRes(AthleticsPageResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				res = response;
				refreshPage(res);
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};
	
	@Override
	protected void update() {
		refreshPageStatus(res);
		super.update();
	}


	
	
}

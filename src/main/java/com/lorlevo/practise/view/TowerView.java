/*
 * Drives the tower campaign screen: a paged grid of NPC floors, record and reward texts, and
 * buttons for reset, skip, auto campaign, cure-all, ranking, item list and an explanation. The
 * latest server page reply is kept in `response`, and initData unpacks it into fields that the
 * component model callbacks (getText, getButtonText, getContent, paintContent) read back by label.
 * User actions mostly push a LoadingView and send a request through the game net factory. The
 * anonymous ClientEventHandler, registered in init and removed in release, pops that view and
 * feeds each new reply to initData. During auto campaign, update calls refreshAutoTime every
 * frame; it counts down a 30-second timer and sends the next automatic attack when the timer
 * reaches zero.
 */
package com.lorlevo.practise.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.exer.ViewExerResponse;
import com.common.controller.tower.RanksResponse;
import com.common.controller.tower.TowerItemsResponse;
import com.common.controller.tower.TowerPageResponse;
import com.common.logic.HeroLogic;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.PlayerRank;
import com.common.valueObject.PlayerTroop;
import com.common.valueObject.TowerItem;
import com.common.valueObject.TowerNpc;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.battle.object.mission.AutoTowerMission;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.hero.view.HeroMoneyDialogView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.GridUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.GridComponent;
import com.brinefen.component.PageComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.GridModel;
import com.brinefen.component.model.PageModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Grid;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the model for its own grid, page, text, text-field and button components, so each
 * component calls back into this view and the label of the calling component decides what is
 * returned.
 */
public class TowerView  extends DefaultView implements GridModel, PageModel,
		TextModel, TextFieldModel, ButtonModel {
	/**
	 * The label constants must equal the labels of components in the UI passed to init, because
	 * components are looked up and model answers are chosen by comparing against them.
	 */
	private final String LABEL_GRID = "网格";
	private final String LABEL_PAGE = "页号";

	private final String LABEL_TEXT_MAX_RECORD = "最高记录";
	private final String LABEL_TEXT_RELIFE = "复活次数";
	private final String LABEL_TEXT_RESET = "重置次数";
	private final String LABEL_TEXT_EXP = "经验";
	private final String LABEL_TEXT_COPPER = "铜钱";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_ITEM = "道具";
	private final String LABEL_TEXT_ITEM_COUNT = "道具数量";
	private final String LABEL_TEXT_TOWER = "征战";
	private final String LABEL_CLIP_TIME = "时间切片";

	private final String LABEL_TEXT_TOWER_TIME = "时间";
	private final String LABEL_TEXT_TOWER_REPORT = "战况";

	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_TOWER_RANK = "征战排行";
	private final String LABEL_BUTTON_AUTO_TOWER = "自动征战";
	private final String LABEL_BUTTON_ALL_CURE = "一键治疗";
	private final String LABEL_BUTTON_SKIP = "跳过";
	private final String LABEL_BUTTON_RESET = "重置";
	private final String LABEL_BUTTON_EXPLAIN ="说明";

	private final int AUTO_TOWER_RATE = 30;
	private ButtonComponent autoTowerBtn;
	private TextComponent autoTowerTextCom;
	/**
	 * Cell currently pressed, set in pressOn and cleared in releaseFrom; getSelectedRow and
	 * getSelectedColumn report -1 while it is null.
	 */
	private Grid grid;
	private GridComponent gridCom;
	/**
	 * Page count computed in setTowerList as the ceiling of rows over cells per page; serves both
	 * the grid and the page indicator.
	 */
	private int maxPage;
	/**
	 * Heroes for the auto campaign, set through setHeroIds; refreshAutoTime sends no automatic
	 * attack while this is null.
	 */
	private String heroIds;
	/**
	 * One TowerRow per entry of towerNpcs in the same order, so a grid cell index maps directly to
	 * an element here.
	 */
	private Vector rows = new Vector();
	/**
	 * Set when an automatic attack is sent and cleared when its reply arrives, whether it
	 * succeeded or failed, so the timer at zero sends only one request per reply.
	 */
	private boolean isInRequest;
	
	/**
	 * True while the auto campaign runs. Only a successful auto-attack reply sets it; reset
	 * replies, failed replies and initAutoTowerData clear it. While it is set, buttons are
	 * disabled and grid challenges are blocked.
	 */
	private boolean autoTowerFlag;
	
	private ButtonComponent skipBtn;

	private ButtonComponent resetBtn;
	private TextFieldComponent towerReportCom;
	private String resetButtonText;
	/**
	 * Running report of auto battles, each entry ending in three "$" separators; the same buffer
	 * is handed to towerReportView.
	 */
	private StringBuffer autoTowerReport;
	private TowerReportView towerReportView;
	/**
	 * Absolute end of the countdown in milliseconds; remainCD holds the whole seconds still left.
	 */
	private long timeMark;
	private int remainCD;
	private String timeText = "";

	//Data
	private boolean canAutoTower;
	private boolean canAddRest;
	private boolean haveFinished;

	private boolean havePreBattle;
	private boolean havePreWin;
	private int resetGold;
	private int autoTowerGold;
	private int resetCount;
	/**
	 * Copper spent curing after the last battle. A negative value is shown as a copper shortage
	 * and stops the countdown; it is set to -1 when no response is present.
	 */
	private int cureCostCopper;
	private int maxRecord;
	private int itemCount;
	private int relifeCount;
	private int currTowerId;
	private TowerNpc[] towerNpcs;
	/**
	 * Passed to every TowerRow built in setTowerList.
	 */
	private int[] skipIds;
	/**
	 * NPC of the last challenged row, kept until onTowerViewNpcRes opens the defence list for it.
	 */
	private TowerNpc currNpc;
	
	private String cureConfirm;
	private String unit;
	private String cureAllSuccessFormat;
	private String autoTowerFormat;
	private String goldNotEnough;
	private String normalResetTip;
	private String goldResetFormat;
	private String noRelifeTip;
	private String haveFinishedTip;
	private String addButtonText;
	private String winText;
	private String failText;
	private String cureInjureFormat;
	private String autoSupplyText;
	private String autoTowerStop;
	private String exp;
	private String copper;
	private String food;
	
	private String cureAllSuccessTip;
	private String noRelifetip;
	private String autoTowerFailed;
	private String copperNotEnough;
	private String closeViewTip;
	private String noInjureTroop;
	private String towerDesc;

	
	/**
	 * Set when hero selection for the auto campaign opens, so the first auto-attack reply knows it
	 * may remove the loading view left on top by that flow.
	 */
	private boolean actionAutoTower;
	
	/**
	 * On small machines, the first successful auto reply after opening or a reset shows the report
	 * view; later replies only update it.
	 */
	private boolean isFirstShow = true;
	private Properties properties;
	
	/**
	 * Latest page reply; replaced by the handlers before each initData call.
	 */
	private TowerPageResponse response; 
	
	/**
	 * Only stores the reply; unpacking waits for init, because initData needs the buttons and grid
	 * found there.
	 */
	public TowerView(TowerPageResponse response) {
		super("tower_view.bin");
		
		this.response=response;
		
	}

	/**
	 * Opens hero selection with an AutoTowerMission bound to this view; the flag set first lets
	 * onTowerAutoAttackRes clean up the loading view afterwards.
	 */
	private void autoTowerAction() {
		actionAutoTower = true; 
		AutoTowerMission mission = new AutoTowerMission(null,this);
		this.getParent().addView(new HeroSelectListView(mission));
	}

	/**
	 * Works on the fief returned by getLastId and does nothing if that fief is missing. It sums
	 * the copper and gold cure costs over all injured troops, then offers a dialog that pays with
	 * either one. The success text is built here, in advance, because the reply handler only
	 * displays it.
	 */
	private void cureAllAction() {
		FiefDataBean bean = FieldManager.getInstance().getField(
				FieldManager.getInstance().getLastId());
		if (bean != null) {
			final PlayerTroop[] troops = bean.getInjureTroops();
			if (troops != null && troops.length > 0) {
				int copper = 0;
				int gold = 0;
				for (int i = 0; i < troops.length; i++) {
					copper += HeroLogic.cureInjureTroopNeedCopper(troops[i]
							.getCount(), BarracksTypeManager.getInstance()
							.getTroopData(troops[i].getTroopId()).getCopper());
					gold += HeroLogic.cureInjureTroopNeedGold(troops[i]
							.getCount(), BarracksTypeManager.getInstance()
							.getTroopData(troops[i].getTroopId()).getCopper(),
							Player.getInstance().getBean().getLevel());
				}
				// The tip is the format text followed by count, unit and troop name for each
				// troop; for 3 of one type and 2 of another it reads format, "3", unit, first
				// name, "，", "2", unit, second name.
				StringBuffer sb = new StringBuffer(cureAllSuccessFormat);
				TroopType data = null;
				for (int i = 0; i < troops.length; i++) {
					data = BarracksTypeManager.getInstance().getTroopType(
							troops[i].getTroopId());
					sb.append(troops[i].getCount());
					sb.append(unit);
					sb.append(data.getName());
					// A separator goes between entries only, never after the last one.
					if (i < troops.length - 1) {
						sb.append("，");
					}
				}
				cureAllSuccessTip = sb.toString();
				// Both placeholders are filled into the confirm text, first ${copper} and then
				// ${gold}.
				final String confirmTip = TextUtil
						.replace(TextUtil.replace(cureConfirm, "${copper}",
								String.valueOf(copper)), "${gold}", String
								.valueOf(gold));
				this.getParent().addView(
						new HeroMoneyDialogView(copper, gold, true) {

							@Override
							protected String getDes(HeroMoneyDialogView view) {
								return confirmTip;
							}

							@Override
							protected void useCopper(HeroMoneyDialogView view) {
								// Each choice closes the dialog and shows a loading view, which
								// onTroopCureAllInjureTroopsRes removes, then sends the cure with
								// the gold flag false for copper or true for gold.
								getParent().removeView(view);
								getParent().addView(new LoadingView());
								GameMIDlet
										.getGameNet()
										.getFactory()
										.troop_cureAllInjureTroops(
												FieldManager.getInstance()
														.getLastId(), false);
							}

							@Override
							protected void useGold(HeroMoneyDialogView view) {
								getParent().removeView(view);
								getParent().addView(new LoadingView());
								GameMIDlet
										.getGameNet()
										.getFactory()
										.troop_cureAllInjureTroops(
												FieldManager.getInstance()
														.getLastId(), true);
							}
						});
			} else {
				// The fief exists but its injured list is null or empty.
				this.getParent().addView(new InfoDialogView(noInjureTroop));
			}
		}
	}

	/**
	 * onTowerResetRes removes the loading view pushed here.
	 */
	private void doResetAction() {
		this.getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().tower_reset();
	}

	/**
	 * Adds the previous battle from the reply to the report and restarts the countdown when that
	 * battle was won with a non-negative cure cost; in every other case it hides the time
	 * component and clears autoTowerFlag.
	 */
	private void initAutoTowerData() {
		if (havePreBattle) {
			TowerNpc preNpc = response.getPreNpc();
			if (preNpc != null) {
				// Created lazily, so the report stays null until the first battle entry arrives.
				if (autoTowerReport == null) {
					autoTowerReport = new StringBuffer();
				}
					// Each entry holds the NPC name, "-", the mission name and the win or loss
					// text, then the cure cost text, the auto-supply text and a "$" after each
					// part. The three "$" are always appended, so fields stay aligned even when
					// the optional parts are empty.
					autoTowerReport.append(preNpc.getName());
					autoTowerReport.append("-");
					autoTowerReport.append(preNpc.getMissionName());
					if (havePreWin) {
						autoTowerReport.append(winText);
					} else {
						autoTowerReport.append(failText);
					}
					autoTowerReport.append("$");

					if (response.getCureInjureCopper() > 0) {
						String cureText = TextUtil.replace(cureInjureFormat,
								"${copper}", String.valueOf(response
										.getCureInjureCopper()));
						autoTowerReport.append(cureText);
					}
					autoTowerReport.append("$");

					if (response.getEverAddTroop()) {
						autoTowerReport.append(autoSupplyText);
					}
					autoTowerReport.append("$");

					// The shift is field height minus content height, which lines the end of the
					// content up with the bottom edge; for example, a 100-pixel field with 250
					// pixels of content gets a shift of -150.
					if (towerReportCom != null) {
						towerReportCom.setShiftY(towerReportCom.getHeight()
								- towerReportCom.getContentHeight());
					}
					if(towerReportView!=null){
						towerReportView.setReport(autoTowerReport);
					}
			}
			
			if (havePreWin && cureCostCopper >= 0) {
				if (autoTowerTextCom != null) {
					autoTowerTextCom.setVisiable(true);
				}
				// The countdown always restarts at 30 seconds; for example, with the clock at
				// 1,000,000 ms, timeMark becomes 1,030,000.
				remainCD = 30;
				timeMark = remainCD * 1000 + Time.getInstance().currentTimeMills();
				
				timeText = StringUtil.getTime(remainCD);
				if(towerReportView!=null){
					towerReportView.setTimeText(timeText);
				}

			}
			
			
			// The time component is hidden and auto is stopped when the tower is finished, even
			// after a win, or when the last battle was lost or copper ran short. The clip
			// component is touched only on non-small machines, matching the components wired in
			// init.
			if (havePreWin && cureCostCopper >= 0) {
				if (haveFinished) {
					if(!GameMIDlet.isMinMachineType){
						getUI().getComponent("时间切片").setVisiable(false);
					}
					autoTowerFlag = false;
				}
			} else {
				if(!GameMIDlet.isMinMachineType){
					getUI().getComponent("时间切片").setVisiable(false);
				}
				autoTowerFlag = false;
			}
		} else {
			if(!GameMIDlet.isMinMachineType){
				getUI().getComponent("时间切片").setVisiable(false);
			}
			autoTowerFlag = false;
		}
	}

	/**
	 * Called from init and from every page-reply handler. It reads autoTowerFlag as the caller
	 * left it; for example, onTowerAutoAttackRes sets it to true beforehand. With a null response,
	 * the fields fall back to empty defaults and the report is cleared. It ends by recomputing
	 * button states and rebuilding the grid.
	 */
	private void initData() {
		if(response!=null){
			
			haveFinished = response.getFinish();
			maxRecord = response.getHistoryMax();
			currTowerId = response.getCurrId();
			relifeCount = response.getRelife();
			canAutoTower = response.getCanAuto();
			autoTowerGold = response.getAutoGolds();
			resetCount = response.getReset();
			canAddRest = response.getAddReset();
			resetGold = response.getResetGolds();
			exp = String.valueOf(response.getExp());
			copper = String.valueOf(response.getCopper());
			food = String.valueOf(response.getFood());
			itemCount = response.getItem();
			
			havePreBattle = response.getPrebattle();
			havePreWin = response.getPreWin();
			cureCostCopper = response.getCureInjureCopper();
			towerNpcs = response.getTowerNpcs();
			skipIds = response.getSkipIds();
			// Dialogs are raised only when this view is on top, so replies arriving while another
			// view is shown stay silent.
			if (this.getParent().getCurrentView() instanceof TowerView) {
				
				if (haveFinished) {
					this.getParent().addView(new InfoDialogView(haveFinishedTip));
				}else if (autoTowerFlag) {
					if (!havePreWin) {
						this.getParent().addView(
								new InfoDialogView(autoTowerFailed));
					}else if (cureCostCopper< 0) {
						this.getParent().addView(
								new InfoDialogView(copperNotEnough));
					}
				}
				
			}
			// Runs after the dialogs and may clear autoTowerFlag, and the button logic below
			// depends on that result.
			initAutoTowerData();
		}else {
			haveFinished = false;
			maxRecord = 0;
			relifeCount = 0;
			canAutoTower = false;
			autoTowerGold = 0;
			resetCount = 0;
			canAddRest = false;
			resetGold = 0;
			exp = "";
			copper = "";
			food = "";
			itemCount = 0;
			towerNpcs = null;
			
			// -1 makes refreshAutoTime return at once.
			cureCostCopper = -1;
			havePreBattle = false;
			autoTowerFlag = false;
			if (autoTowerReport != null) {
				autoTowerReport.delete(0, autoTowerReport.length());
				if(towerReportView!=null){
					towerReportView.setReport(autoTowerReport);
				}
			}
		}
		
		
		// A finished tower disables auto and skip. While auto runs, skip is disabled and, except
		// on small machines, so is auto; on small machines the auto button stays enabled because
		// pressing it then reopens the report view.
		if (haveFinished) {
			autoTowerBtn.setEnable(false);
			skipBtn.setEnable(false);
		} else {
			if (autoTowerFlag) {
				if(!GameMIDlet.isMinMachineType){
					autoTowerBtn.setEnable(false);
				}
				skipBtn.setEnable(false);
			} else {
				autoTowerBtn.setEnable(canAutoTower);
				// Skipping is offered only while the current floor is below the best record.
				skipBtn.setEnable(currTowerId < maxRecord);
			}
		}	
		
		// Cleared so getButtonText returns null unless the paid-add case below supplies
		// addButtonText.
		resetButtonText = null;
		if (autoTowerFlag) {
			resetBtn.setEnable(false);
		}else {
			// Free resets come first; only when none are left does a paid extra reset enable the
			// button under the alternate text.
			if (resetCount > 0) {
				resetBtn.setEnable(true);
			} else {
				if (canAddRest) {
					resetBtn.setEnable(true);
					resetButtonText = addButtonText;
				} else {
					resetBtn.setEnable(false);
				}
			}
			
		}
			
		
		setTowerList();
	}

	/**
	 * Runs each frame while auto is possible and the tower is unfinished, and returns early unless
	 * the last battle was won with a non-negative cure cost. While time remains, remainCD is
	 * recomputed from timeMark; for example, 1,030,000 minus 1,012,400 gives 17,600 ms, which is
	 * 17 seconds. Once remainCD is 0, the next frame sends the automatic attack.
	 */
	private void refreshAutoTime() {
		if (cureCostCopper < 0) {
			return;
		}
		if (!havePreBattle) {
			return;
		}
		if (!havePreWin) {
			return;
		}
		if (remainCD > 0) {
			remainCD = (int) ((timeMark - Time.getInstance().currentTimeMills()) / 1000);
			// The clamp keeps a late frame from showing negative time and lets the else branch
			// take over on the following frame.
			remainCD = Math.max(remainCD, 0);
			timeText = StringUtil.getTime(remainCD);
			if(towerReportView!=null){
				towerReportView.setTimeText(timeText);
			}
		} else {
			// countdown over: send the next automatic attack
			if (autoTowerFlag && heroIds != null &&!isInRequest ) {
				// Set before sending, so frames that see zero before onTowerAutoAttackRes clears
				// it send nothing further.
				isInRequest = true;
				GameMIDlet.getGameNet().getFactory().tower_autoAttack(
						FieldManager.getInstance().getLastId(), heroIds);
			}
		}
	}

	/**
	 * Rebuilds the rows from towerNpcs. Only the final NPC is flagged as last, and touchAction
	 * lets only that row be challenged. With null towerNpcs, the rows are left empty and neither
	 * maxPage nor the page is touched.
	 */
	private void setTowerList() {
		rows.removeAllElements();
		if (towerNpcs != null) {
			TowerRow row;
			TowerNpc npc;
			boolean isLast;
			for (int i = 0; i < towerNpcs.length; i++) {
				npc = towerNpcs[i];
				isLast = (i == towerNpcs.length - 1);
				row = new TowerRow(npc, skipIds, isLast, haveFinished);
				row.init(gridCom.getGridWidth(), gridCom.getGridHeight(),
						this.getImages());
				rows.addElement(row);
			}
			// Cells per page are column times row. For example, 7 rows on a 3-by-2 grid give 7/6 =
			// 1 with remainder 1, so maxPage is 2 and the grid opens on page index 1, the last
			// page, where the newest floor sits.
			int pageNum = gridCom.getColumn() * gridCom.getRow();
			maxPage = rows.size() / pageNum;
			if (rows.size() % pageNum != 0) {
				maxPage++;
			}
			int p = Math.max(maxPage - 1, 0);
			gridCom.setPage(p);
		}
	}

	/**
	 * onTowerAddResetRes removes the loading view pushed here.
	 */
	private void useGoldReset() {
		this.getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().tower_addReset();
	}

	/**
	 * Only the reset button gets text from here; null is returned for it in the free-reset or
	 * disabled case and for every other button.
	 */
	public String getButtonText(ButtonComponent b) {
		if (LABEL_BUTTON_RESET.equals(b.getLabel())) {
			return resetButtonText;
		} else {
			return null;
		}
	}

	/**
	 * Serves the report field the whole report as one string, or empty before any battle has been
	 * recorded.
	 */
	public String getContent(TextFieldComponent t) {
		if (LABEL_TEXT_TOWER_REPORT.equals(t.getLabel())) {
			return autoTowerReport != null ? autoTowerReport.toString() : "";
		} else {
			return "";
		}
	}

	/**
	 * The current page is taken from the grid's focus, while the page count is the maxPage value
	 * computed in setTowerList.
	 */
	public int getCurrentPage(PageComponent p) {
		return gridCom.getFocusPage();
	}

	public int getMaxPage(GridComponent g) {
		return maxPage;
	}

	public int getPageNum(PageComponent p) {
		return maxPage;
	}

	public int getSelectedColumn(GridComponent g) {
		return grid != null ? grid.getColumn() : -1;
	}

	public int getSelectedRow(GridComponent g) {
		return grid != null ? grid.getRow() : -1;
	}

	/**
	 * Maps each text label to its field value. The tower label shows autoTowerStop unless auto is
	 * running with a non-negative cure cost, and unknown labels get an empty string.
	 */
	public String getText(TextComponent t) {
		String text = null;
		if (LABEL_TEXT_MAX_RECORD.equals(t.getLabel())) {
			text = String.valueOf(maxRecord);
		} else if (LABEL_TEXT_RELIFE.equals(t.getLabel())) {
			text = String.valueOf(relifeCount);
		} else if (LABEL_TEXT_RESET.equals(t.getLabel())) {
			text = String.valueOf(resetCount);
		} else if (LABEL_TEXT_EXP.equals(t.getLabel())) {
			text = exp;
		} else if (LABEL_TEXT_COPPER.equals(t.getLabel())) {
			text = copper;
		} else if (LABEL_TEXT_FOOD.equals(t.getLabel())) {
			text = food;
		} else if (LABEL_TEXT_ITEM.equals(t.getLabel())) {
			
		} else if (LABEL_TEXT_ITEM_COUNT.equals(t.getLabel())) {
			text = String.valueOf(itemCount);
		} else if (LABEL_TEXT_TOWER.equals(t.getLabel())) {
			if (cureCostCopper >= 0 && autoTowerFlag) {
			} else {
				text = autoTowerStop;
			}
		} else if (LABEL_TEXT_TOWER_TIME.equals(t.getLabel())) {
			text = timeText;
		} else {
			text = "";
		}

		return text;
	}

	/**
	 * Registers the reply handler before anything else, then wires models. On small machines the
	 * tower text, time and report components are never wired and stay null, which other methods
	 * check for. Property strings are loaded next; gridCom must be found before initData, since
	 * setTowerList uses it. An IOException stops the rest of the setup and is only printed.
	 */
	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);

		try {
			((TextComponent) ui.getComponent(LABEL_TEXT_MAX_RECORD))
					.setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_RELIFE)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_RESET)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_EXP)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_ITEM)).setModel(this);
			((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_COUNT))
					.setModel(this);
			
			if(!GameMIDlet.isMinMachineType){
				autoTowerTextCom = (TextComponent) ui
				.getComponent(LABEL_TEXT_TOWER);
				autoTowerTextCom.setModel(this);
				autoTowerTextCom.setVisiable(false);
				
				((TextComponent) ui.getComponent(LABEL_TEXT_TOWER_TIME)).setModel(this);
				towerReportCom =(TextFieldComponent)ui.getComponent(LABEL_TEXT_TOWER_REPORT);
				towerReportCom.setModel(this);
			}

			autoTowerBtn = (ButtonComponent) ui
					.getComponent(LABEL_BUTTON_AUTO_TOWER);

			skipBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SKIP);
			
			resetBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_RESET);
			resetBtn.setModel(this);
			// The first file supplies the cure texts; properties is then replaced by the practise
			// file, which stays in the field and is later passed to TowerReportView.
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
			cureConfirm = properties
					.getProperties("hero_injure_cure.确认");
			cureAllSuccessFormat = properties
					.getProperties("hero_injure_adjust.全部成功");
			unit = properties.getProperties("hero_injure_adjust.个");
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-practise.properties", "utf-8");
			autoTowerFormat = properties
					.getProperties("tower_view.自动征战提示");
			goldNotEnough = properties.getProperties("tower_view.黄金不足");
			normalResetTip = properties
					.getProperties("tower_view.重置提示");
			goldResetFormat = properties
					.getProperties("tower_view.黄金重置提示");
			noRelifeTip = properties
					.getProperties("tower_view.连续战败提示");
			haveFinishedTip = properties
					.getProperties("tower_view.通关提示");
			addButtonText = properties
					.getProperties("tower_view.增加按钮");
			winText = properties
					.getProperties("tower_view.获胜");
			failText = properties.getProperties("tower_view.失败");
			cureInjureFormat = properties
					.getProperties("tower_view.治疗伤兵消耗");
			autoSupplyText = properties
					.getProperties("tower_view.自动补兵");
			autoTowerStop = properties
					.getProperties("tower_view.自动征战停止");
			noRelifetip = properties.getProperties("tower_view.复活次数为0提示");
			autoTowerFailed = properties.getProperties("tower_view.征战失败");
			copperNotEnough = properties.getProperties("tower_view.铜钱不足");
			closeViewTip = properties.getProperties("tower_view.关闭界面提示");
			noInjureTroop = properties
					.getProperties("tower_view.封地无伤兵");
			towerDesc = properties.getProperties("tower_view.扫塔说明");
			
			
			// Must be assigned before initData, which builds rows sized to the grid cells.
			gridCom = (GridComponent) ui.getComponent(LABEL_GRID);
			this.initData();

			gridCom.setModel(this);
			((PageComponent) ui.getComponent(LABEL_PAGE))
					.setModel(this, gridCom.getWidth());
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Turns page, row and column into a row index; cells beyond the list stay blank, so the second
	 * page of 7 rows on 6-cell pages draws one row and five empty cells.
	 */
	public void paintContent(GridComponent g, Graphics graphics, int page,
			int row, int column, boolean isFocus, int x, int y, int w,
			int h) {
		int index = GridUtil.getIndex(g, page, row, column);
		if (index < rows.size()) {
			((TowerRow) rows.elementAt(index)).paint(graphics, x, y, isFocus);
		}
	}

	public void paintOnComponent(Component c, boolean isFocus, Graphics graphics,
			int x, int y, int w, int h) {
	}

	/**
	 * Pointer events go to the grid, then to the report field when it is wired, and finally to the
	 * base view; pressed and released events follow the same order.
	 */
	protected void pointerDragged(int x, int y) {
		gridCom.pointerDragged(true, 0, 0, x, y);
		if (towerReportCom != null) {
			towerReportCom.pointerDragged(0, 0, x, y);
		}
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		gridCom.pointerPressed(0, 0, x, y);
		if (towerReportCom != null) {
			towerReportCom.pointerPressed(0, 0, x, y);
		}
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		gridCom.pointerReleased(0, 0, x, y);
		if (towerReportCom != null) {
			towerReportCom.pointerReleased(0, 0, x, y);
		}
		super.pointerReleased(x, y);
	}

	/**
	 * Remembers the pressed grid cell for the selection callbacks.
	 */
	protected void pressOn(Object source) {
		if (source instanceof Grid) {
			grid = (Grid) source;
		}
		super.pressOn(source);
	}

	/**
	 * Unregisters the handler so replies arriving after this view is released no longer reach it.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void releaseFrom(Object source) {
		grid = null;
		super.releaseFrom(source);
	}

	public void setHeroIds(String ids) {
		heroIds = ids;
	}

	public void setTowerReportView(TowerReportView towerReportView) {
		this.towerReportView = towerReportView;
	}

	/**
	 * Dispatches on the source type and then on the label; a button without a label does nothing.
	 */
	protected void touchAction(Object source) {
		if (source instanceof ButtonComponent) {
			ButtonComponent b = (ButtonComponent) source;
			if (b.getLabel() != null) {
				if (LABEL_BUTTON_CLOSE.equals(b.getLabel())) {
					// Closing while auto runs first asks for confirmation with closeViewTip.
					if (autoTowerFlag) {
						this.getParent().addView(
								new ConfirmDialogView(new ConfirmDialogModel() {
									public String getTip() {
										return closeViewTip;
									}

									public void confirmAction(
											ConfirmDialogView view) {
										getParent().removeView(TowerView.this);
									}
								}));
					} else {
						this.getParent().removeView(this);
					}
				} else if (LABEL_BUTTON_TOWER_RANK.equals(b.getLabel())) {
					// onTowerRankRes removes this loading view and shows the ranking.
					this.getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().tower_rank();
				} else if (LABEL_BUTTON_AUTO_TOWER.equals(b.getLabel())) {
					// On small machines, a running auto campaign makes this button reopen the
					// report view instead of starting another run.
					if (GameMIDlet.isMinMachineType && autoTowerFlag) {
						towerReportView = new TowerReportView(response,autoTowerReport,properties);
						this.getParent().addView(towerReportView);
					} else {
						// Auto needs at least one relife. When it has a gold price, the price is
						// confirmed and the player's gold checked before hero selection opens.
						if (relifeCount <= 0) {
							this.getParent()
									.addView(new InfoDialogView(noRelifetip));
						} else {
							if (autoTowerGold > 0) {
								this
										.getParent()
										.addView(
												new ConfirmDialogView(
														new ConfirmDialogModel() {
															public String getTip() {
																return TextUtil
																		.replace(
																				autoTowerFormat,
																				"${gold}",
																				String
																						.valueOf(autoTowerGold));
															}

															public void confirmAction(
																	ConfirmDialogView view) {
																if (Resources
																		.getInstance()
																		.getBean()
																		.getGold() < autoTowerGold) {
																	getParent()
																			.addView(
																					new InfoDialogView(
																							goldNotEnough));
																} else {
																	autoTowerAction();
																}
															}
														}));
							} else {
								autoTowerAction();
							}
							
						}
						
					}
					
				} else if (LABEL_BUTTON_ALL_CURE.equals(b.getLabel())) {
					cureAllAction();
				} else if (LABEL_BUTTON_SKIP.equals(b.getLabel())) {
					// Offers 1, 5 and all remaining floors, as far as they fit. For example,
					// record 12 at floor 4 gives 8 and the options {1, 5, 8}; a gap of 3 gives
					// {1}; a gap of 5 gives {1, 5}; no gap passes null.
					int max = maxRecord - currTowerId;
					if (max <= 0) {
						max = 0;
					}
					// skip options: 1, 5 and all remaining floors
					int[] skips = null;
					if (max > 0 && max < 5) {
						skips = new int[] { 1 };
					} else if (max == 5) {
						skips = new int[] { 1, 5 };
					} else if (max > 5) {
						skips = new int[] { 1, 5, max };
					}
					this.getParent().addView(new TowerSkipListView(skips));
				} else if (LABEL_BUTTON_RESET.equals(b.getLabel())) {
					// Free resets are confirmed and sent directly. Otherwise a paid reset is
					// offered if allowed, with a gold check; if neither applies, nothing happens.
					if (resetCount > 0) {
						this.getParent().addView(
								new ConfirmDialogView(new ConfirmDialogModel() {
									public String getTip() {
										return normalResetTip;
									}

									public void confirmAction(
											ConfirmDialogView view) {
										doResetAction();
									}
								}));
					} else {
						if (canAddRest) {
							this
									.getParent()
									.addView(
											new ConfirmDialogView(
													new ConfirmDialogModel() {
														public String getTip() {
															return TextUtil
																	.replace(
																			goldResetFormat,
																			"${gold}",
																			String
																					.valueOf(resetGold));
														}

														public void confirmAction(
																ConfirmDialogView view) {
															if (Resources
																	.getInstance()
																	.getBean()
																	.getGold() < resetGold) {
																getParent()
																		.addView(
																				new InfoDialogView(
																						goldNotEnough));
															} else {
																useGoldReset();
															}
														}
													}));
						}
					}
				}else if(LABEL_BUTTON_EXPLAIN.equals(b.getLabel())){
					if(towerDesc!=null){
						this.getParent().addView(new LongInfoDialogView(towerDesc));
					}
				}
			}
		} else if (source instanceof TextComponent) {
			TextComponent label = (TextComponent) source;
			if (label.getLabel() != null) {
				if (LABEL_TEXT_ITEM.equals(label.getLabel())
						|| LABEL_TEXT_ITEM_COUNT.equals(label.getLabel())) {
					// The item list is requested only when there are items; onTowerItemsRes
					// removes the loading view.
					if (itemCount > 0) {
						this.getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().tower_items();
					}
				}
			}
		} else if (source instanceof Grid) {
			// Only the last NPC row, if not finished and while auto is off, can be opened; it also
			// needs relifes. currNpc is stored for onTowerViewNpcRes.
			Grid g = (Grid) source;
			int index = GridUtil.getIndex(g.getParent(), g.getPage(), g
					.getRow(), g.getColumn());
			if (index < rows.size()) {
				TowerRow row = (TowerRow) rows.elementAt(index);
				if (!autoTowerFlag && !row.isFinished() && row.isLastNpc()) {
					currNpc = row.getTowerNpc();
					if (relifeCount > 0) {
						this.getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().tower_viewNpc();
					} else {
						this.getParent().addView(new InfoDialogView(noRelifeTip));
					}
				}
			}
		}
	}

	/**
	 * The countdown advances only while auto is possible and the tower is unfinished.
	 */
	protected void update() {
		super.update();
		if (canAutoTower && !haveFinished) {
			refreshAutoTime();
		} 
	}
	
	/**
	 * Most handlers start by removing the top view, expecting it to be the LoadingView pushed when
	 * the request was sent. onTowerAttackRes removes nothing, and onTowerAutoAttackRes removes the
	 * top view only in the hero-selection case.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		// The previous battle can be appended by initData, but the report is emptied afterwards,
		// so a reset always starts with an empty report.
		public void onTowerAddResetRes(TowerPageResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				if (autoTowerTextCom != null) {
					autoTowerTextCom.setVisiable(false);
				}
				autoTowerFlag = false;
				
				TowerView.this.response = response;
				
				initData();
				
				if (autoTowerReport != null) {
					autoTowerReport.delete(0, autoTowerReport.length());
					if(towerReportView!=null){
						towerReportView.setReport(autoTowerReport);
					}
				}
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// No view is removed here; the page is simply refreshed from the reply.
		public void onTowerAttackRes(TowerPageResponse response) {
			if (response.get_ok() == 1) {
				
				TowerView.this.response = response;
				
				initData();
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// The loading view is dropped only if this run began from hero selection and that view is
		// on top. A success returns to this view, shows the timer and continues; a failure stops
		// auto and restores the buttons.
		public void onTowerAutoAttackRes(TowerPageResponse response) {
			if (actionAutoTower) {
				if (TowerView.this.getParent().getCurrentView() instanceof LoadingView) {
					TowerView.this.getParent().removeView(
							TowerView.this.getParent().getCurrentView());
					actionAutoTower = false;
				}
			}
			if (response.get_ok() == 1) {
				
				if(TowerView.this.getParent().getCurrentView() instanceof HeroSelectListView){
					ViewManager parent = TowerView.this.getParent();
					parent.backToView(TowerView.class);
				} 
				
				if (autoTowerTextCom != null) {
					autoTowerTextCom.setVisiable(true);
				}
				if(!GameMIDlet.isMinMachineType){
					getUI().getComponent("时间切片").setVisiable(true);
				}
				// Set before initData, so its dialogs and button states treat auto as running;
				// initAutoTowerData may clear it again after a loss, a copper shortage or a
				// finished tower.
				autoTowerFlag = true;
				isInRequest = false;
				
				// The first success adopts the report view if it is already on top, or pushes a
				// new one; later successes update it only when it is on top.
				if(GameMIDlet.isMinMachineType){
					View currentView = TowerView.this.getParent().getCurrentView();
					if (isFirstShow) {
						isFirstShow = false;
						if (currentView instanceof TowerReportView) {
							towerReportView = (TowerReportView) currentView;
							towerReportView.initData(response);
						} else {
							towerReportView = new TowerReportView(response,autoTowerReport,properties);
							TowerView.this.getParent().addView(towerReportView);
						}
					} else {
						if (currentView instanceof TowerReportView) {
							towerReportView = (TowerReportView) currentView;
							towerReportView.initData(response);
						}
					}
				}
				
				TowerView.this.response = response;
				
				initData();
			} else {
				// The button states follow the same rules initData uses when auto is off, but
				// without re-reading a reply.
				isInRequest = false;
				autoTowerFlag = false;
				if (!haveFinished) {
					autoTowerBtn.setEnable(canAutoTower);
					skipBtn.setEnable(currTowerId < maxRecord);
				}
				resetBtn.setEnable(resetCount > 0 || canAddRest);
				if (resetCount <= 0 && canAddRest) {
					resetButtonText = addButtonText;
				}
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Item rows are numbered from 1 in reply order; a null item array passes null rows to the
		// view.
		public void onTowerItemsRes(TowerItemsResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				TowerItem[] items = response.getTowerItems();
				PractiseRankRow[] itemRows = null;
				if (items != null) {
					itemRows = new PractiseItemRankRow[items.length];
					for (int i = 0; i < items.length; i++) {
						itemRows[i] = new PractiseItemRankRow(i + 1, items[i]);
					}
				}
				TowerView.this.getParent().addView(
						new PractiseItemRankView(itemRows));
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Player rows take their number from each entry's own rank, not from their position in the
		// reply.
		public void onTowerRankRes(RanksResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				PlayerRank[] ranks = response.getRanks();
				PractiseRankRow[] playerRows = null;

				if (ranks != null) {
					playerRows = new PractisePlayerRankRow[ranks.length];
					for (int i = 0; i < ranks.length; i++) {
						playerRows[i] = new PractisePlayerRankRow(ranks[i]
								.getRank(), ranks[i]);
					}
				}
				TowerView.this.getParent().addView(
						new PractisePlayerRankView(playerRows));
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Like the add-reset reply, this clears the report after initData, and it also restores
		// isFirstShow so the next auto run on small machines shows the report view again.
		public void onTowerResetRes(TowerPageResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				if (autoTowerTextCom != null) {
					autoTowerTextCom.setVisiable(false);
				}
				autoTowerFlag = false;
				
				isFirstShow = true ;
				
				TowerView.this.response = response;
				
				initData();
				
				if (autoTowerReport != null) {
					autoTowerReport.delete(0, autoTowerReport.length());
					if(towerReportView!=null){
						towerReportView.setReport(autoTowerReport);
					}
				}
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onTowerSkipRes(TowerPageResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				
				TowerView.this.response = response;
				
				initData();
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onTowerViewNpcRes(ViewExerResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() == 1) {
				// Challenge is allowed only with a nonzero record and the current floor below it;
				// for example, record 10 at floor 7 allows it, while record 0 never does.
				boolean canChallenge = maxRecord != 0 && (currTowerId < maxRecord);

				TowerView.this.getParent().addView(new TowerDefenceListView(currNpc,
						response.getHeroes(), response.getReports(),
						canChallenge));
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			}
		}

		// On success, shows the tip cureAllAction prepared before the request was sent.
		public void onTroopCureAllInjureTroopsRes(CommonResponse response) {
			TowerView.this.getParent().removeView(
					TowerView.this.getParent().getCurrentView());
			if (response.get_ok() != 1) {
				TowerView.this.getParent().addView(
						new InfoDialogView(response.get_errorMsg()));
			} else {
				TowerView.this.getParent().addView(
						new InfoDialogView(cureAllSuccessTip));
			}
		}
	};

}

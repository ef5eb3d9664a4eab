/*
 * Shows one PvP room: its attacker and defender player lists, a troop-setup countdown, and buttons
 * to exit, ready or start, kick, set troops and view the battle. init registers the event handler,
 * reads localized tips, decides owner or member by comparing the room creator id with the local
 * player id, and makes this view the model for its lists, start button and texts. Button taps push
 * a LoadingView and send a request through the net factory. Most response callbacks then remove
 * the current top view and show an error dialog when the response is not ok. Room and battle
 * updates replace pvpRoomBean or the countdown and toggle buttons, and update() ticks the
 * countdown every frame.
 */
package com.lorlevo.pvp.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.battle.BattleReportResponse;
import com.common.controller.common.CommonResponse;
import com.common.controller.pvp.PvpBattleResponse;
import com.common.controller.pvp.PvpBattleStationResponse;
import com.common.events.PvpBattleReportUpdate;
import com.common.events.PvpBattleUpdate;
import com.common.events.PvpRoomUpdate;
import com.common.valueObject.PvpRoomBean;
import com.common.valueObject.SimplePlayerInfoBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.mission.PVPBattleMission;
import com.lorlevo.battle.view.BattleFieldView;
import com.lorlevo.battle.view.HeroSelectListView;
import com.lorlevo.battle.view.MilitaryLookupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * One instance serves as text, button and list model at once, so each callback tells components
 * apart by label string or by reference.
 */
public class PVPRoomInfoView extends DefaultView implements TextModel,
		ButtonModel, ListModel {

	/**
	 * These label strings are the keys passed to ui.getComponent and compared in touchAction and
	 * the model callbacks, so each must match a component label exactly.
	 */
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private final String LABEL_BUTTON_EXIT = "退出";
	private final String LABEL_BUTTON_REJECT = "踢除";
	private final String LABEL_BUTTON_START = "开始";
	private final String LABEL_BUTTON_VIEW = "查看";
	private final String LABEL_BUTTON_TROOP = "配兵";
	private final String LABEL_TEXT_TITLE = "标题";
	private final String LABEL_LIST_ATTACK_LIST = "攻方列表";
	private final String LABEL_LIST_DEFEND_LIST = "守方列表";
	private String LABEL_TEXT_TIME_REMAIN = "剩余时间";
	/**
	 * Holds the countdown text returned by getText; setRemainTime and refreshTime rewrite it
	 * through StringUtil.getTime.
	 */
	private String timeRemainText = "";// 配兵剩余CD时间

	private ButtonComponent exitBtn;// 退出按钮
	private ButtonComponent rejectBtn;// 踢人按钮
	private ButtonComponent startBtn;// 开始按钮
	private ButtonComponent viewBtn;// 查看按钮
	private ButtonComponent troopBtn;// 配兵按钮
	private TextComponent remainTextCom;// 剩余时间Text

	private ListComponent pvpAttackList;// 攻方列表
	private ListComponent pvpDefendList;// 守方列表

	/**
	 * Set only by onPvpBattleUpdate; the troop and view buttons send it, and it stays 0 until that
	 * update arrives.
	 */
	private int pvpBattleId;// 战场ID
	private boolean isRoomOwner;// 房主权限标记
	private PvpRoomBean pvpRoomBean;// 房间信息

	private SimplePlayerInfoBean[] attackPlayers;// 攻方玩家集合
	private SimplePlayerInfoBean[] defendPlayers;// 守方玩家集合
	/**
	 * Becomes true once a battle update reports troop setup still open, and is never cleared here;
	 * while true, exit only shows a tip.
	 */
	private boolean isStartTroop = false;// 配兵开始标记
	/**
	 * Lets onPvpGetPvpBattleStationInfoRes act only on a station response requested by the view
	 * button.
	 */
	private boolean isPageRequest = false;// 分页请求标记

	/**
	 * Frame counter for refreshTime; remainCD is whole seconds left, and joinSituationTime is the
	 * absolute end time in milliseconds, where 0 or less means no countdown.
	 */
	private int timeCount;// 帧计数
	private int remainCD;
	private long joinSituationTime;
	/**
	 * Stays null for the room owner; for members init sets it to the localized ready text.
	 */
	private String startBtnText;
	private PVPPlayerInfoRow[] attackRows;
	private PVPPlayerInfoRow[] defendRows;
	private boolean isPrepare;// 房间成员是否为准备状态 false 为未准备
	/**
	 * Set when an exit is confirmed so that a room update showing no defenders is not reported as
	 * being kicked; the cancel response clears it.
	 */
	private boolean exitFlag = false;// 退出标识

	// Tip
	private String dismissRoomTip;// 房间解散
	private String rejectRoomTip;// 被踢出房间
	private String exitRoomTip;// 退出房间提示
	private String pvpBattleOverTip;// 战场已结束
	private String prepareText;// 准备状态文本
	private String ownerExitTip;// 房主退出
	private String memberExitTip;// 队伍成员退出
	private String battleHaveStartedTip;// 战斗已经开始，无法退出
	private String rejectMemberFormat;// 踢人提示格式串

	/**
	 * Only stores the bean; all component lookups wait for init, which needs the UI.
	 */
	public PVPRoomInfoView(PvpRoomBean pvpRoomBean) {
		super("pvp_room_info.bin");
		this.pvpRoomBean = pvpRoomBean;
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			Properties translator = Properties
					.create(GameMIDlet.getLanguagePath() + "ui-pvp.properties",
							"utf-8");
			dismissRoomTip = translator.getProperties("房间解散");
			rejectRoomTip = translator.getProperties("被踢出房间");
			pvpBattleOverTip = translator.getProperties("战局结束");
			prepareText = translator.getProperties("准备");
			battleHaveStartedTip = translator.getProperties("战局无法退出");
			ownerExitTip = translator.getProperties("房主退出");
			memberExitTip = translator.getProperties("成员退出");
			rejectMemberFormat = translator.getProperties("踢出成员");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Ownership is fixed here and never recomputed, even when later updates replace
		// pvpRoomBean.
		isRoomOwner = pvpRoomBean.getRoomCreaterId() == Player.getInstance()
				.getBean().getPlayerId();
		if (!isRoomOwner) {
			startBtnText = prepareText;
		}
		pvpAttackList = (ListComponent) ui.getComponent(LABEL_LIST_ATTACK_LIST);
		pvpAttackList.setModel(this);
		pvpDefendList = (ListComponent) ui.getComponent(LABEL_LIST_DEFEND_LIST);
		pvpDefendList.setModel(this);

		exitBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_EXIT);
		rejectBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_REJECT);
		startBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_START);
		startBtn.setModel(this);
		// The owner's start button stays off until a type 1 room update enables it; members can
		// press ready at once.
		startBtn.setEnable(!isRoomOwner);
		viewBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_VIEW);
		troopBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_TROOP);
		troopBtn.setEnable(false);
		viewBtn.setEnable(false);
		// Kicking is possible only for the owner and only while both sides have player arrays.
		rejectBtn
				.setEnable(isRoomOwner && pvpRoomBean.getAttacks() != null
						&& pvpRoomBean.getDefends() != null);
		TextComponent titleText = (TextComponent) ui
				.getComponent(LABEL_TEXT_TITLE);
		titleText.setModel(this);
		remainTextCom = (TextComponent) ui.getComponent(LABEL_TEXT_TIME_REMAIN);
		remainTextCom.setModel(this);
		// Must run after remainTextCom and troopBtn are assigned, because setRemainTime writes to
		// both.
		initPVPRoomData();
	}

	private void initPVPRoomData() {
		initListData();
		setRemainTime(pvpRoomBean.getBattleTime());
	}

	/**
	 * Rebuilds all rows from the current bean; a null side gives zero rows, and each list is reset
	 * after its rows change so it picks up the new count.
	 */
	private void initListData() {
		attackPlayers = pvpRoomBean.getAttacks();
		defendPlayers = pvpRoomBean.getDefends();
		attackRows = null;
		if (attackPlayers != null) {
			attackRows = new PVPPlayerInfoRow[attackPlayers.length];
			for (int i = 0; i < attackPlayers.length; i++) {
				attackRows[i] = new PVPPlayerInfoRow(attackPlayers[i]);
				attackRows[i].init(getImages(), pvpAttackList.getContentWidth(),
						this);
			}
		}
		pvpAttackList.reset();
		defendRows = null;
		if (defendPlayers != null) {
			defendRows = new PVPPlayerInfoRow[defendPlayers.length];
			for (int i = 0; i < defendPlayers.length; i++) {
				defendRows[i] = new PVPPlayerInfoRow(defendPlayers[i]);
				defendRows[i].init(getImages(), pvpDefendList.getContentWidth(),
						this);
			}
		}
		pvpDefendList.reset();
	}

	/**
	 * Each pointer event goes to both lists with a 0,0 origin before the default handling.
	 */
	protected void pointerDragged(int x, int y) {
		pvpAttackList.pointerDragged(0, 0, x, y);
		pvpDefendList.pointerDragged(0, 0, x, y);
		super.pointerDragged(x, y);
	}

	protected void pointerPressed(int x, int y) {
		pvpAttackList.pointerPressed(0, 0, x, y);
		pvpDefendList.pointerPressed(0, 0, x, y);
		super.pointerPressed(x, y);
	}

	protected void pointerReleased(int x, int y) {
		pvpAttackList.pointerReleased(0, 0, x, y);
		pvpDefendList.pointerReleased(0, 0, x, y);
		super.pointerReleased(x, y);
	}

	/**
	 * Removing the handler stops server events from reaching this view after it is released.
	 */
	protected void release() {
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}

	protected void update() {
		super.update();
		refreshTime();
	}

	/**
	 * Ticks the countdown on update calls, not on the clock: remainCD drops one second after the
	 * frame counter reaches 1000 / getRate(). If getRate() is 50 the threshold is 20, so the drop
	 * comes on every 20th call.
	 */
	private void refreshTime() {
		if (joinSituationTime > 0) {
			if (remainCD > 0) {
				// 控制计时频率
				if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() - 1) {
					timeCount++;
					return;
				} else {
					timeCount = 0;
				}
				remainCD--;
				remainCD = Math.max(remainCD, 0);
				timeRemainText = StringUtil.getTime(remainCD);
			} else {
				remainTextCom.setVisiable(false);
				troopBtn.setEnable(false);
			}
		}
	}

	/**
	 * time is an absolute end time in milliseconds; for example, 90,500 ms after the current Time
	 * gives remainCD 90, because integer division truncates, and a past time clamps to 0. The
	 * troop button is enabled only while seconds remain, and the text is only hidden here, so
	 * onPvpBattleUpdate makes it visible before calling.
	 */
	private void setRemainTime(long time) {
		joinSituationTime = time;
		if (joinSituationTime > 0) {
			timeCount = 0;
			remainCD = (int) ((time - Time.getInstance().currentTimeMills()) / 1000);
			remainCD = Math.max(remainCD, 0);
			if (remainCD <= 0) {
				remainTextCom.setVisiable(false);
				troopBtn.setEnable(false);
			} else {
				troopBtn.setEnable(true);
			}
			timeRemainText = StringUtil.getTime(remainCD);
		} else {
			remainTextCom.setVisiable(false);
			troopBtn.setEnable(false);
		}
	}

	/**
	 * Returns the room name for the title, the countdown for the remaining-time text, and null for
	 * any other label.
	 */
	public String getText(TextComponent component) {
		String label = component.getLabel();
		if (LABEL_TEXT_TITLE.equals(label)) {
			return pvpRoomBean.getRoomName();
		} else if (LABEL_TEXT_TIME_REMAIN.equals(label)) {
			return timeRemainText;
		}
		return null;
	}

	/**
	 * Rows outside the built array, or for an unknown list, report height 0.
	 */
	public int getRowHeight(ListComponent component, int index) {
		int height = 0;
		if (component == pvpAttackList) {
			if (attackRows != null && index < attackRows.length) {
				height = attackRows[index].getHeight();
			}
		} else if (component == pvpDefendList) {
			if (defendRows != null && index < defendRows.length) {
				height = defendRows[index].getHeight();
			}
		}
		return height;
	}

	public int getRowNum(ListComponent component) {
		int num = 0;
		if (component == pvpAttackList) {
			if (attackRows != null) {
				num = attackRows.length;
			}
		} else if (component == pvpDefendList) {
			if (defendRows != null) {
				num = defendRows.length;
			}
		}
		return num;
	}

	/**
	 * Rows draw themselves at x,y; the width and height given by the list are not used.
	 */
	public void paintListContent(ListComponent component, Graphics g,
			int index, boolean isSelected, int x, int y, int width, int height) {
		if (component == pvpAttackList) {
			if (attackRows != null && index < attackRows.length) {
				attackRows[index].paint(g, x, y, isSelected);
			}
		}

		if (component == pvpDefendList) {
			if (defendRows != null && index < defendRows.length) {
				defendRows[index].paint(g, x, y, isSelected);
			}
		}
	}

	public void paintOnComponent(Component component, boolean listFocused,
			Graphics g, int x, int y, int w, int h) {
	}

	/**
	 * Only the start button gets text from this model; the result is null for the owner.
	 */
	public String getButtonText(ButtonComponent component) {
		String label = component.getLabel();
		if (LABEL_BUTTON_START.equals(label)) {
			return startBtnText;
		}
		return null;
	}

	/**
	 * Exit rules: during troop setup only a tip is shown; a member who is not ready leaves locally
	 * with no server call; otherwise a confirm dialog with the owner or member tip sends the
	 * cancel-room request.
	 */
	protected void touchAction(Object target) {
		if (target instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) target;
			String label = button.getLabel();
			if (LABEL_BUTTON_CLOSE.equals(label)
					|| LABEL_BUTTON_EXIT.equals(label)) {
				if (isStartTroop) {// 配兵阶段，无法退出
					getParent().addView(new InfoDialogView(battleHaveStartedTip));
				} else if (!isRoomOwner && !isPrepare) {// 玩家未准备，退出关闭
					getParent().removeView(this);
				} else {
					if (isRoomOwner) {
						exitRoomTip = ownerExitTip;
					} else {
						if (isPrepare) {
							exitRoomTip = memberExitTip;
						}
					}
					getParent().addView(
							new ConfirmDialogView(new ConfirmDialogModel() {

								public String getTip() {
									return exitRoomTip;
								}

								public void confirmAction(ConfirmDialogView view) {
									exitFlag = true;
									getParent().addView(new LoadingView());
									GameMIDlet
											.getGameNet()
											.getFactory()
											.pvpBattle_cancelPvpRoom(
													pvpRoomBean.getId());
								}
							}));
				}
			} else if (LABEL_BUTTON_START.equals(label)) {
				// For a member, start acts as ready and is sent as a join request for this room.
				if (!isRoomOwner) {// 玩家房间准备
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory()
							.pvpBattle_joinPvpRoom(pvpRoomBean.getId(), false, "");
				} else {// 房主开战
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory()
							.pvpBattle_startPvpBattle(1);
				}
			} else if (LABEL_BUTTON_REJECT.equals(label)) {
				// Kick always targets the first defender, and the guard skips the dialog when
				// there is none; the tip fills ${playername} into the localized format.
				if (pvpRoomBean.getDefends() != null
						&& pvpRoomBean.getDefends().length > 0
						&& pvpRoomBean.getDefends()[0] != null) {
					getParent()
							.addView(
									new ConfirmDialogView(
											new ConfirmDialogModel() {

												public String getTip() {
													return TextUtil
															.replace(
																	rejectMemberFormat,
																	"${playername}",
																	pvpRoomBean
																			.getDefends()[0]
																			.getPlayerName());
												}

												public void confirmAction(
														ConfirmDialogView view) {
													getParent().addView(
															new LoadingView());
													GameMIDlet
															.getGameNet()
															.getFactory()
															.pvpBattle_rejectPvpJoiner(
																	pvpRoomBean
																			.getId(),
																	pvpRoomBean
																			.getDefends()[0]
																			.getPlayerId());
												}
											}));

				}
			} else if (LABEL_BUTTON_TROOP.equals(label)) {
				// Troop setup opens hero selection for a mission built from the current battle id
				// and owner flag.
				PVPBattleMission mission = new PVPBattleMission(null,
						pvpBattleId, isRoomOwner);
				getParent().addView(new HeroSelectListView(mission));
			} else if (LABEL_BUTTON_VIEW.equals(label)) {
				// The flag must be set before the request so its response is not ignored.
				isPageRequest = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory()
						.pvpBattle_getPvpBattleStationInfo(pvpBattleId);
			}
		}
	}

	/**
	 * Created at field initialization, which runs before the constructor body, so init can
	 * register it.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		// Every update replaces the bean. Type 3 clears ready, and for a member an empty attacker
		// side means the room was dissolved, while an empty defender side means a kick unless this
		// player is exiting. Type 1 marks ready and enables the owner's start. The lists are
		// rebuilt only if a PVPRoomInfoView is still in the parent, which skips the rebuild after
		// a removal.
		public void onPvpRoomUpdate(PvpRoomUpdate update) {
			if (update != null) {
				pvpRoomBean = update.getBean();
				switch (update.getUpdateType()) {
				case 3:
					isPrepare = false;
					startBtn.setEnable(!isRoomOwner);
					if (!isRoomOwner) {// 成员状态：房间已解散或被房主踢出
						if (pvpRoomBean.getAttacks() == null
								|| pvpRoomBean.getAttacks().length <= 0) {// 房间解散
							getParent().addView(
									new InfoDialogView(dismissRoomTip));
							getParent().removeView(PVPRoomInfoView.this);
						} else if (pvpRoomBean.getDefends() == null
								|| pvpRoomBean.getDefends().length <= 0) {// 房主踢出房间
							if (!exitFlag) {
								getParent().addView(new InfoDialogView(rejectRoomTip));
								getParent().removeView(PVPRoomInfoView.this);
							}
						}
					}
					break;
				case 1:
					isPrepare = true;
					startBtn.setEnable(isRoomOwner);
					break;
				}
				if (getParent().getView(PVPRoomInfoView.class) != null) {// 房间界面仍打开时刷新
					rejectBtn
							.setEnable(isRoomOwner
									&& pvpRoomBean.getAttacks() != null
									&& pvpRoomBean.getDefends() != null);
					initPVPRoomData();
				}
			}
		}

		// This callback and the next two remove the top view (the LoadingView pushed with the
		// request) and show the server's error message unless ok is 1.
		public void onPvpStartPvpBattleRes(PvpBattleResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onPvpRejectPvpJoinerRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		public void onPvpJoinPvpRoomRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() != 1) {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Responses that arrive without a pending view request are ignored, along with their
		// loading removal.
		public void onPvpGetPvpBattleStationInfoRes(
				PvpBattleStationResponse response) {
			if (isPageRequest) {
				isPageRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					getParent()
							.addView(
									new MilitaryLookupView(response
											.getBattleStationBean(),
											pvpBattleId));
				} else {
					getParent().addView(
							new InfoDialogView(response.get_errorMsg()));
				}
			}
		}

		// exitFlag is cleared on both outcomes; only on success does the room view close.
		public void onPvpCancelPvpRoomRes(CommonResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				exitFlag = false;
				getParent().removeView(PVPRoomInfoView.this);
			} else {
				exitFlag = false;
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// On success, returns to the room list and joins the report chunks in order into one
		// string for BattleFieldView; with no chunks, only the return happens.
		public void onBattleGetReportContentRes(BattleReportResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {
				getParent().backToView(PVPRoomListView.class);
				if (response.getContents() != null
						&& response.getContents().length > 0) {
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < response.getContents().length; i++) {
						buffer.append(response.getContents()[i]);
					}
					getParent().addView(
							new BattleFieldView(buffer.toString(), true));
				}
			} else {
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Battle start locks the room: view on; start, kick and exit off. setRemainTime may enable
		// troop setup, but a troop-configuration-ended flag disables it again; otherwise
		// isStartTroop blocks exit.
		public void onPvpBattleUpdate(PvpBattleUpdate update) {
			if (update != null) {
				pvpBattleId = update.getBattleId();
				remainTextCom.setVisiable(true);
				setRemainTime(update.getBattleTime());
				if (update.getTroopConfigEnd()) {
					troopBtn.setEnable(false);
				} else {
					isStartTroop = true;
				}
				viewBtn.setEnable(true);
				startBtn.setEnable(false);
				rejectBtn.setEnable(false);
				exitBtn.setEnable(false);
			}
		}

		// An empty or null report means the battle ended with nothing to show, so the view goes
		// back to the room list with a tip. Otherwise the report content is requested and handled
		// by onBattleGetReportContentRes.
		public void onPvpBattleReportUpdate(PvpBattleReportUpdate update) {
			if (update != null) {
				String report = update.getBattleReport();
				if (report == null || "".equals(report)) {// 战斗报告为空，返回房间列表
					getParent().backToView(PVPRoomListView.class);
					getParent().addView(
							new InfoDialogView(pvpBattleOverTip));
				} else {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory()
							.battle_getReportContent(report);
				}
			}
		}
	};

}

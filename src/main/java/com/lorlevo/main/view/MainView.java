/*
 * Abstract in-game HUD base. It acts as the text model for its labels, so player and resource
 * figures are read live from Player and Resources each time a component asks. It also runs a
 * shared chat strip and a blinking charge button from update, and routes button touches to feature
 * views through the parent ViewManager. The chat strip state is static so it carries across
 * screens. init must run before update or the award setters. release unregisters the PVP listener
 * and clears the static strip only when this view still owns it. Subclasses decide how quest and
 * upgrade award texts are drawn.
 */
package com.lorlevo.main.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.pvp.PvpRoomResponse;
import com.common.valueObject.FiefDataBean;
import com.common.valueObject.RandomQuestBean;
import com.common.valueObject.ResourceBean;
import com.framework.midlet.FrameworkCanvas;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.battle.object.BattleSituationViewManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.view.FieldListModel;
import com.lorlevo.building.view.FieldListView;
import com.lorlevo.charge.view.ChargeChooseView;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.equip.object.EquipViewManager;
import com.lorlevo.fight.view.BattleTargetView;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.hero.view.HeroViewManager;
import com.lorlevo.hero.view.HeroUpgradeSelectView;
import com.lorlevo.item.view.ItemStorageView;
import com.lorlevo.legion.object.LegionViewManager;
import com.lorlevo.mail.object.MailManager;
import com.lorlevo.nation.object.NationManager;
import com.lorlevo.nation.view.NationQuestView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.pvp.view.PVPRoomListView;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.quest.object.NationQuestManager;
import com.lorlevo.quest.object.QuestViewManager;
import com.lorlevo.rank.object.RankViewManager;
import com.lorlevo.relation.object.RelationViewManager;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.role.object.RoleViewManager;
import com.lorlevo.setting.view.SettingView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.vip.view.VipView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * In-game HUD, the base of the fief screen and the world map: player and resource texts, the chat
 * strip, the quest and upgrade award texts, and the buttons that open the game's features.
 */
public abstract class MainView extends DefaultView implements TextModel, TextFieldModel, FieldListModel {
	/** 登录后充值按钮闪烁，点过充值后停止 */
	public static boolean CHARGE_FLICKER;
	/** 聊天信息条，没有主界面时为null */
	public static Component chatMsgBtn;
	/** 聊天信息条显示的文字 */
	public static String chatInfo;
	/** 聊天信息条已显示的帧数 */
	public static int timeCount;

	/**
	 * The fief given at construction. touchAction looks up the current fief through
	 * getCurrentField instead.
	 */
	protected FiefDataBean field;
	/**
	 * Both award utils are created in init, so setQuestAward or setUpgradeAward called earlier
	 * throws NullPointerException.
	 */
	protected AwardMessageUtil questAwardRowUtil;
	protected AwardMessageUtil upgradeAwardUtil;

	/**
	 * Each label is both a component name in the UI file and the key that getText and touchAction
	 * compare against. Renaming one needs the same change in the UI file.
	 */
	private final String LABEL_TEXT_NAME = "玩家名称";
	private final String LABEL_TEXT_LEVEL = "玩家等级";
	private final String LABEL_TEXT_GOLD = "黄金";
	private final String LABEL_TEXT_SILVER = "白银";
	private final String LABEL_TEXT_COPPER = "铜币";
	private final String LABEL_TEXT_FOOD = "粮食";
	private final String LABEL_TEXT_PEOPLE = "人口";
	private final String LABEL_TEXT_QUEST_COUNT = "完成任务";
	private final String LABEL_TEXT_NATION_QUEST_TIME = "国家任务冷却";
	private final String LABEL_TEXT_CHAT = "聊天内容";
	private final String LABEL_BUTTON_CHAT_MSG = "聊天信息";
	private final String LABEL_PANEL_CHAT_BAR = "聊天条";
	private final String LABEL_BUTTON_CHARGE = "充值";
	private final String LABEL_BUTTON_ROLE = "角色";
	private final String LABEL_BUTTON_QUEST = "任务";
	private final String LABEL_BUTTON_SITUATION = "战况";
	private final String LABEL_BUTTON_BATTLE = "出征";
	private final String LABEL_BUTTON_SETTING = "设置";
	private final String LABEL_BUTTON_FIEF_LIST = "封地列表";
	private final String LABEL_BUTTON_CHAT = "聊天";
	private final String LABEL_BUTTON_NATION = "国家";
	private final String LABEL_BUTTON_NATION_QUEST = "国家任务";
	private final String LABEL_BUTTON_HERO = "英雄";
	private final String LABEL_BUTTON_ITEM = "物品";
	private final String LABEL_BUTTON_VIP = "VIP";
	private final String LABEL_BUTTON_MAIL = "邮件";
	private final String LABEL_BUTTON_RANK = "排行";
	private final String LABEL_BUTTON_RELATION = "关系";
	private final String LABEL_BUTTON_LEGION = "军团";
	private final String LABEL_BUTTON_EQUIP = "装备";
	private final String LABEL_BUTTON_WHEEL = "轮盘";
	private final String LABEL_BUTTON_PVP = "PVP";
	private final String LABEL_BUTTON_UPGRADE = "特训";

	/**
	 * init binds each of these to this view as a TextComponent model. Any of them that is not a
	 * TextComponent in the UI fails the cast.
	 */
	private final String[] TEXT_LABELS = {LABEL_TEXT_NAME, LABEL_TEXT_LEVEL, LABEL_TEXT_GOLD,
			LABEL_TEXT_SILVER, LABEL_TEXT_COPPER, LABEL_TEXT_FOOD, LABEL_TEXT_PEOPLE,
			LABEL_TEXT_QUEST_COUNT, LABEL_TEXT_NATION_QUEST_TIME};

	private ButtonComponent chargeBtn;
	/** 聊天信息条的底和文字，随chatMsgBtn显示或隐藏 */
	private Component chatBar;
	/**
	 * Counts update frames while CHARGE_FLICKER is set. Its phase picks whether the charge button
	 * is lit.
	 */
	private int flickerCount;
	/** 只处理自己请求的PVP房间列表 */
	private boolean pvpRequest;

	/**
	 * pvpRequest makes this handler ignore room lists requested elsewhere. It pops the top view,
	 * expected to be the LoadingView pushed by the PVP button, then shows either the list or the
	 * error text.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		public void onPvpGetPvpRoomInfoListRes(PvpRoomResponse response) {
			if (pvpRequest) {
				// Cleared first, so a second reply for the same request is ignored.
				pvpRequest = false;
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					getParent().addView(new PVPRoomListView(response));
				} else {
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
		}
	};

	public MainView(FiefDataBean field, String uiFile) {
		super(uiFile);
		this.field = field;
	}

	/**
	 * The fief now entered; the bean is replaced when the fief's data is updated.
	 */
	protected FiefDataBean getCurrentField() {
		return FieldManager.getInstance().getField(FieldManager.getInstance().getLastId());
	}

	protected void init(UI ui, Hashtable images, int width, int height) {
		for (int i = 0; i < TEXT_LABELS.length; i++) {
			((TextComponent) ui.getComponent(TEXT_LABELS[i])).setModel(this);
		}
		// The chat text carries the chat font tags of ChatManager.getSystemMessage.
		((TextFieldComponent) ui.getComponent(LABEL_TEXT_CHAT)).setModel(this);
		// Takes over the static strip reference. The last MainView to run init owns it.
		chatMsgBtn = ui.getComponent(LABEL_BUTTON_CHAT_MSG);
		// timeCount is static, so on a new screen the strip reappears only if a message exists and
		// its five seconds have not yet run out.
		chatMsgBtn.setVisiable(chatInfo != null && timeCount < getChatShowTime());
		chatBar = ui.getComponent(LABEL_PANEL_CHAT_BAR);
		chargeBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_CHARGE);
		questAwardRowUtil = new AwardMessageUtil();
		upgradeAwardUtil = new AwardMessageUtil();
		try {
			questAwardRowUtil.init(images);
			upgradeAwardUtil.init(images);
		} catch (IOException e) {
			// An image load failure is only printed. The utils still exist, so the view keeps
			// working.
			e.printStackTrace();
		}
		// Must be balanced by release, or the manager keeps delivering PVP replies to this view.
		EventHandlerManager.getInstance().addHandler(handler);
	}

	/**
	 * The chat strip shows a message for five seconds.
	 */
	private int getChatShowTime() {
		// Frames in five seconds. For example, a rate of 50 gives 5000 / 50 = 100 frames.
		return 5000 / FrameworkCanvas.rate;
	}

	public String getText(TextComponent text) {
		String label = text.getLabel();
		// Fetched before the label test; labels without a resource value simply ignore it.
		ResourceBean res = Resources.getInstance().getBean();
		if (LABEL_TEXT_NAME.equals(label)) {
			return Player.getInstance().getBean().getPlayerName();
		} else if (LABEL_TEXT_LEVEL.equals(label)) {
			return String.valueOf(Player.getInstance().getBean().getLevel());
		} else if (LABEL_TEXT_GOLD.equals(label)) {
			return String.valueOf(res.getGold());
		} else if (LABEL_TEXT_SILVER.equals(label)) {
			return String.valueOf(res.getSilver());
		} else if (LABEL_TEXT_COPPER.equals(label)) {
			return String.valueOf(res.getCopper());
		} else if (LABEL_TEXT_FOOD.equals(label)) {
			return String.valueOf(res.getFood());
		} else if (LABEL_TEXT_PEOPLE.equals(label)) {
			// Shown as used over max, e.g. 120/300.
			return res.getUsedPeople() + "/" + res.getMaxPeople();
		} else if (LABEL_TEXT_QUEST_COUNT.equals(label)) {
			return String.valueOf(QuestViewManager.getInstance().getFinishedCount());
		} else if (LABEL_TEXT_NATION_QUEST_TIME.equals(label)) {
			return NationQuestManager.getInstance().getCoolingTimeText();
		}
		// Labels not listed above get null.
		return null;
	}

	/**
	 * Every bound text field shows the same static chat line.
	 */
	public String getContent(TextFieldComponent textField) {
		return chatInfo;
	}

	public void setQuestAward(String award) {
		questAwardRowUtil.setText(award);
		// Clears the offset so the new award starts fresh rather than continuing from the old one.
		questAwardRowUtil.clearOffset();
	}

	public void setUpgradeAward(String award) {
		upgradeAwardUtil.setText(award);
		upgradeAwardUtil.clearOffset();
	}

	public abstract void paintQuestAward(Graphics g);

	public abstract void paintUpgradeAward(Graphics g);

	protected void paint(Graphics g) {
		// The award texts are drawn after the base view, so they appear on top of it.
		super.paint(g);
		paintQuestAward(g);
		paintUpgradeAward(g);
	}

	protected void update() {
		super.update();
		// The chat strip hides once its message has been shown long enough.
		if (timeCount < getChatShowTime()) {
			timeCount++;
		} else if (chatMsgBtn != null) {
			chatMsgBtn.setVisiable(false);
		}
		// The background follows the strip. It is hidden when the strip is null, and chatBar
		// exists only after init.
		chatBar.setVisiable(chatMsgBtn != null && chatMsgBtn.isVisiable());
		// The charge button blinks once a second until it is pressed.
		if (CHARGE_FLICKER && chargeBtn != null) {
			flickerCount++;
			// Each phase lasts 1000 / rate frames. With a rate of 50 that is 20 frames: frames 0
			// to 19 are lit and 20 to 39 unlit, giving a one-second toggle.
			if ((flickerCount / (1000 / FrameworkCanvas.rate)) % 2 == 0) {
				chargeBtn.getFocused();
			} else {
				chargeBtn.loseFocused();
			}
		}
	}

	protected void touchAction(Object obj) {
		// Touches on anything other than a labelled button are ignored.
		if (!(obj instanceof ButtonComponent) || ((ButtonComponent) obj).getLabel() == null) {
			return;
		}
		String label = ((ButtonComponent) obj).getLabel();
		ViewManager m = getParent();
		if (LABEL_BUTTON_ROLE.equals(label)) {
			RoleViewManager.getInstance().open(m, 0);
		} else if (LABEL_BUTTON_QUEST.equals(label)) {
			QuestViewManager.getInstance().open(m, null, 0);
		} else if (LABEL_BUTTON_SITUATION.equals(label)) {
			BattleSituationViewManager.getInstance().open(m, null, 0);
		} else if (LABEL_BUTTON_BATTLE.equals(label)) {
			m.addView(new BattleTargetView());
		} else if (LABEL_BUTTON_SETTING.equals(label)) {
			m.addView(new SettingView());
		} else if (LABEL_BUTTON_FIEF_LIST.equals(label)) {
			m.addView(new FieldListView(this, FieldManager.getInstance().getFields()));
		} else if (LABEL_BUTTON_CHAT.equals(label) || LABEL_BUTTON_CHAT_MSG.equals(label)) {
			ChatManager.getInstance().open(m, null, 0);
		} else if (LABEL_BUTTON_NATION.equals(label)) {
			NationManager.getInstance().open(m, 0);
		} else if (LABEL_BUTTON_NATION_QUEST.equals(label)) {
			RandomQuestBean quest = NationQuestManager.getInstance().getNationQuestBean();
			// Nothing opens when NationQuestManager has no quest.
			if (quest != null) {
				m.addView(new NationQuestView(quest));
			}
		} else if (LABEL_BUTTON_HERO.equals(label)) {
			// Uses the live bean from FieldManager, not the field stored at construction.
			HeroViewManager.getInstance().openHerosView(getCurrentField(), m, 0);
		} else if (LABEL_BUTTON_ITEM.equals(label)) {
			m.addView(new ItemStorageView());
		} else if (LABEL_BUTTON_VIP.equals(label)) {
			m.addView(new VipView());
		} else if (LABEL_BUTTON_MAIL.equals(label)) {
			MailManager.getInstance().open(m, null, -1);
		} else if (LABEL_BUTTON_RANK.equals(label)) {
			RankViewManager.getInstance().open(m, null, 0);
		} else if (LABEL_BUTTON_RELATION.equals(label)) {
			RelationViewManager.getInstance().switchTo(m, 0);
		} else if (LABEL_BUTTON_LEGION.equals(label)) {
			LegionViewManager.getInstance().open(m, null, 0);
		} else if (LABEL_BUTTON_EQUIP.equals(label)) {
			EquipViewManager.getInstance().open(m, 0);
		} else if (LABEL_BUTTON_WHEEL.equals(label)) {
			FuncViewManager.getInstance().openWheel(0, m);
		} else if (LABEL_BUTTON_PVP.equals(label)) {
			// Set before the request so the handler accepts the reply. The LoadingView stays up
			// until that reply removes it.
			pvpRequest = true;
			m.addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().pvpBattle_getPvpRoomInfoList(1, 10);
		} else if (LABEL_BUTTON_UPGRADE.equals(label)) {
			m.addView(new HeroUpgradeSelectView());
		} else if (LABEL_BUTTON_CHARGE.equals(label)) {
			// The flag is static, so the blinking stops for every MainView. Focus is dropped in
			// case the button was left in its lit phase.
			CHARGE_FLICKER = false;
			chargeBtn.loseFocused();
			m.addView(new ChargeChooseView(0));
		}
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
		// Cleared only when the static strip is still this view's component, so a newer MainView
		// that took it over keeps its own.
		if (chatMsgBtn == getUI().getComponent(LABEL_BUTTON_CHAT_MSG)) {
			chatMsgBtn = null;
		}
	}
}

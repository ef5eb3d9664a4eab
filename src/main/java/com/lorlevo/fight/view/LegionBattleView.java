/*
 * Shows the state of a legion battle: eight group rows built from a LegionBattleResponse, the
 * copper, gold and up to two items needed to apply, each compared with what the player holds, and
 * a countdown to the end of the join window. init binds this object as the model of the text and
 * list components and then calls initLegionBattleData, which needs the buttons, time component and
 * list width that init has just looked up. initLegionBattleData seeds canApplyLegionBattle from
 * the server and clears it as soon as copper, gold or any item falls short. Button taps push a
 * LoadingView and send a request; the network handler pops the current view on reply and either
 * reloads everything from the new response or shows a dialog. update calls refreshTime on every
 * frame to tick the countdown.
 */
package com.lorlevo.fight.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.legion.LegionBattleResponse;
import com.common.controller.legion.LegionBattleStationResponse;
import com.common.valueObject.LegionBattleBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.player.Player;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.LongInfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * This object is the TextModel for every text label that getText answers and the ListModel for the
 * group list; init wires both.
 */
public class LegionBattleView extends DefaultView implements TextModel,
	ListModel {
    /**
     * Each label string must match a component label in the loaded UI, because getComponent
     * lookups, getText and touchAction all compare against these exact strings.
     */
    private String LABEL_BUTTON_CLOSE = "关闭";

    private final String LABEL_TEXT_LAST_WINNER = "上轮胜者";

    private final String LABEL_TEXT_NEED_COPPER = "铜钱";

    private String LABEL_TEXT_NEED_GOLD = "黄金";

    private String LABEL_TEXT_NEED_ITEM_1 = "道具_1";

    private String LABEL_TEXT_NEED_ITEM_2 = "道具_2";

    private String LABEL_TEXT_COUNT_FULFILL_1 = "数量_1_达标";

    private String LABEL_TEXT_COUNT_DEFICIENCY_1 = "数量_1_欠缺";

    private String LABEL_TEXT_COUNT_FULFILL_2 = "数量_2_达标";

    private String LABEL_TEXT_COUNT_DEFICIENCY_2 = "数量_2_欠缺";

    private String LABEL_TEXT_TIME_CLIP = "时间切片";

    private String LABEL_TEXT_TIME_REMAIN = "剩余时间";

    private String LABEL_BUTTON_APPLY_JOIN = "申请加入";

    private String LABEL_BUTTON_JOIN_BATTLE = "加入战局";

    private String LABEL_BUTTON_BATTLE_REPORT = "战报";

    private String LABEL_BUTTON_BATTLE_REFRESH = "刷新";

    private String LABEL_BUTTON_BATTLE_INFO = "信息";

    private String LABEL_TEXT_SEQUENCE_ATTACK_1 = "组别_一_攻";

    private String LABEL_TEXT_SEQUENCE_DEFEND_1 = "组别_一_守";

    private String LABEL_TEXT_LEGION_ATTACK_1 = "军团_一_攻";

    private String LABEL_TEXT_LEGION_DEFEND_1 = "军团_一_守";

    private String LABEL_TEXT_SEQUENCE_NUM[] = { LABEL_TEXT_SEQUENCE_ATTACK_1,
	    LABEL_TEXT_SEQUENCE_DEFEND_1, "组别_二_攻", "组别_二_守", "组别_三_攻",
	    "组别_三_守", "组别_四_攻", "组别_四_守" };

    private String LABEL_TEXT_LEGION_NAME[] = { LABEL_TEXT_LEGION_ATTACK_1,
	    LABEL_TEXT_LEGION_DEFEND_1, "军团_二_攻", "军团_二_守", "军团_三_攻",
	    "军团_三_守", "军团_四_攻", "军团_四_守" };

    private String LABEL_LIST = "列表";

    private ButtonComponent applyJoinBtn;

    private ButtonComponent joinSituationBtn;

    private ListComponent listCom;

    /**
     * Always eight rows, one per group, each built from a pair of beans taken in response order.
     */
    private LegionBattleTeamRow[] rows;

    /**
     * Group labels split on commas from the properties file and handed to every row's init.
     */
    private String groups[];

    private String applyJoinSuccess;

    private String applyLegionBattleLimit;

    private String joinStationLimit;

    private String noBattleStation;

    // 上轮胜者
    private String lastWinner = "";

    // 所需道具 铜币
    private long needCopper;

    // 所需道具 黄金
    private int needGold;

    // 所需道具 道具和数量
    private String needItems[] = new String[2];

    /**
     * Per item slot, the amount held, the amount required and the "held/required" text;
     * refreshText compares the first two to pick which count label shows.
     */
    private int itemCountSelf[] = new int[2];

    private int itemCountNeed[] = new int[2];

    private String itemCounts[] = new String[2];

    // 时间切片
    private Component timeClipCom;

    /**
     * End time in milliseconds from the server; zero or less means no join window, so the
     * countdown stays hidden.
     */
    private long joinSituationTime;

    // 剩余时间
    private String timeRemainText = "";

    // 是否满足申请条件
    private boolean canApplyLegionBattle;

    // 组别和军团名称
    private String groupTabs[] = new String[8];

    private String legionNameGroups[] = new String[8];

    // 取得队伍信息
    private LegionBattleResponse response;

    // 取得刷新信息
    private boolean isPageRequest = false;

    /**
     * Whole seconds left in the join window; timeCount counts frames within the current second.
     */
    private int remainCD;
    
    private int timeCount;

    /**
     * Only stores the response; nothing is read from it until init builds the UI and calls
     * initLegionBattleData.
     */
    public LegionBattleView(LegionBattleResponse response) {
	super("legion_battle_view.bin");
	this.response = response;
    }

    /**
     * Rebuilds both item slots from the response, keeping the slot index in step with the response
     * index so that an item whose type is unknown leaves its slot null. For example, items
     * [unknown, A] leave slot 0 empty and put A in slot 1. This method can only clear
     * canApplyLegionBattle, so the caller must seed it first.
     */
    private void initItemData() {
	// 申请道具数据
	for (int i = 0; i < needItems.length; i++) {
	    needItems[i] = null;
	    itemCounts[i] = null;
	    itemCountSelf[i] = 0;
	    itemCountNeed[i] = 0;
	}
	PlayerItem[] items = response.getApplyNeedItems();
	if (items != null) {
	    // Anything past two required items is ignored, because only two slots exist.
	    int length = items.length > needItems.length ? needItems.length
		    : items.length;
	    int count = 0;
	    for (int i = 0; i < length; i++) {
		ItemType itemType = ItemTypeManager.getInstance().getType(
			items[i].getItemId());
		// Skipping still advances count, so the slot stays null and refreshText hides its label.
		if (itemType == null) {
		    count++;
		    continue;
		}
		needItems[count] = itemType.getName();
		StorageItem storageItem = ItemStorage.getInstance().getItem(
			items[i].getItemId());
		// No storage entry counts as zero held.
		int tempCount = 0;
		if (storageItem != null) {
		    tempCount = storageItem.getItem().getCount();
		}
		itemCountSelf[count] = tempCount;
		itemCountNeed[count] = items[i].getCount();
		// With 3 held and 5 needed this gives "3/5".
		itemCounts[count] = new StringBuffer(String.valueOf(tempCount))
			.append("/").append(items[i].getCount()).toString();
		// Once a check fails the flag stays false; later items cannot set it back.
		if (canApplyLegionBattle) {
		    canApplyLegionBattle = tempCount >= items[i].getCount();
		}
		count++;
	    }
	}
	refreshText();
    }

    /**
     * Recomputes every field from the current response. It is called from init and again after a
     * successful apply or refresh reply.
     */
    private void initLegionBattleData() {
	// 是否可以申请
	canApplyLegionBattle = response.getApply();

	// 时间切片
	setJoinSituationTime(response.getEndTime());

	setLegionBattleGroups();

	// A null name keeps whatever winner text was shown before.
	if (response.getLegionName() != null) {
	    lastWinner = response.getLegionName();
	}
	needCopper = response.getApplyNeedCopper();
	// Each resource check runs only while the flag is still true, so the result is the server flag
	// AND enough copper AND enough gold AND enough of every item.
	if (canApplyLegionBattle) {
	    canApplyLegionBattle = Resources.getInstance().getBean().getCopper() >= needCopper;
	}
	needGold = response.getApplyNeedGold();
	if (canApplyLegionBattle) {
	    canApplyLegionBattle = Resources.getInstance().getBean().getGold() >= needGold;
	}

	initItemData();

	// 能否申请加入
	applyJoinBtn.setEnable(canApplyLegionBattle);

    }

    /**
     * For a filled slot, shows either the fulfilled or the deficient count label depending on held
     * versus needed; for an empty slot, hides the item name label.
     */
    private void refreshText() {
	if (this.needItems != null) {
	    if (this.needItems[0] != null) {
		this.getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_1).setVisiable(
			this.itemCountSelf[0] >= this.itemCountNeed[0]);
		this.getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1)
			.setVisiable(
				this.itemCountSelf[0] < this.itemCountNeed[0]);
	    } else {
		this.getUI().getComponent(this.LABEL_TEXT_NEED_ITEM_1)
			.setVisiable(false);
	    }
	    if (this.needItems[1] != null) {
		this.getUI().getComponent(LABEL_TEXT_COUNT_FULFILL_2).setVisiable(
			this.itemCountSelf[1] >= this.itemCountNeed[1]);
		this.getUI().getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2)
			.setVisiable(
				this.itemCountSelf[1] < this.itemCountNeed[1]);
	    } else {
		this.getUI().getComponent(this.LABEL_TEXT_NEED_ITEM_2)
			.setVisiable(false);
	    }
	} else {
	    this.getUI().getComponent(this.LABEL_TEXT_NEED_ITEM_1).setVisiable(
		    false);
	    this.getUI().getComponent(this.LABEL_TEXT_NEED_ITEM_2).setVisiable(
		    false);
	}
    }

    /**
     * Runs once per frame; with no end time it does nothing.
     */
    private void refreshTime() {
	// 时间处理
	if (joinSituationTime > 0) {
	    // 每秒减少一次剩余时间
	    if (remainCD > 0) {
		// One second is taken off after 1000 / getRate() calls; with a rate of 50, timeCount
		// climbs 0..19 and the 20th call decrements remainCD.
		if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() - 1) {
		    // Count frames until a full second has passed.
		    timeCount++;
		} else {
		    timeCount = 0;
		    remainCD--;
		    // Clamp so the text never shows a negative time.
		    remainCD = Math.max(remainCD, 0);
		    timeRemainText = StringUtil.getTime(remainCD);
		}
	    } else {
		// At zero the join button is disabled again on each frame, whatever it was set to before.
		joinSituationBtn.setEnable(false);
	    }
	}
    }

    /**
     * Resets the frame counter and derives whole seconds left from the server end time and the
     * synced clock.
     */
    private void setJoinSituationTime(long endTime) {
	this.joinSituationTime = endTime;

	// 时间处理
	if (this.joinSituationTime > 0l) {
	    timeCount=0;
	    // Integer division drops the part second: an end time 90,500 ms ahead gives 90. A past end
	    // time gives a negative value, clamped to 0 on the next line.
	    remainCD = (int) ((this.joinSituationTime - Time.getInstance()
		    .currentTimeMills()) / 1000);
	    remainCD = Math.max(remainCD, 0);
	    // If the window has already closed, the countdown is hidden and joining stays disabled.
	    if (remainCD <= 0) {
		this.timeClipCom.setVisiable(false);
		joinSituationBtn.setEnable(false);
	    } else {
		this.timeClipCom.setVisiable(true);
		joinSituationBtn.setEnable(true);
	    }
	    timeRemainText = StringUtil.getTime(remainCD);
	} else {
	    // 没有结束时间，则无法加入战局
	    this.timeClipCom.setVisiable(false);
	    joinSituationBtn.setEnable(false);
	}
    }

    /**
     * Lays the beans out row by row in an 8 by 2 grid: bean i goes to row i / 2, column i % 2, so
     * bean 5 lands in row 2, column 1. Cells with no bean stay null and are still given to a row.
     */
    private void setLegionBattleGroups() {
	LegionBattleBean listData[][] = (LegionBattleBean[][]) Array
		.newInstance(LegionBattleBean.class, 8, 2);
	if (response != null && response.getBeans() != null) {
	    LegionBattleBean beans[] = response.getBeans();
	    for (int i = 0; i < beans.length; i++) {
		int row = i / 2;
		int column = i % 2;
		listData[row][column] = beans[i];
	    }
	}
	
	rows = new LegionBattleTeamRow[listData.length];
	for (int i = 0; i < listData.length; i++) {
	    rows[i] = new LegionBattleTeamRow(listData[i], i);
	    // Rows are sized to the list's current width, so listCom must already be set by init.
	    rows[i].init(getImages(), listCom.getWidth(), groups, this);
	}
    }

    /**
     * Indexes past the rows get height 0 instead of failing.
     */
    public int getRowHeight(ListComponent listComponent, int index) {
	return rows != null && index < rows.length ? rows[index].getHeight() : 0;
    }

    public int getRowNum(ListComponent listComponent) {
	return rows != null ? rows.length : 0;
    }

    /**
     * Picks the value by the asking component's label; unknown labels and empty item slots give an
     * empty string.
     */
    public String getText(TextComponent textComponent) {
	String label = textComponent.getLabel();
	if (LABEL_TEXT_LAST_WINNER.equals(label)) {
	    return lastWinner;
	} else if (LABEL_TEXT_NEED_COPPER.equals(label)) {
	    return String.valueOf(needCopper);
	} else if (LABEL_TEXT_NEED_GOLD.equals(label)) {
	    return String.valueOf(needGold);
	} else if (LABEL_TEXT_NEED_ITEM_1.equals(label)) {
	    return needItems[0] != null ? needItems[0] : "";
	} else if (LABEL_TEXT_COUNT_FULFILL_1.equals(label)
		|| LABEL_TEXT_COUNT_DEFICIENCY_1.equals(label)) {
	    return itemCounts[0] != null ? itemCounts[0] : "";
	} else if (LABEL_TEXT_NEED_ITEM_2.equals(label)) {
	    return needItems[1] != null ? needItems[1] : "";
	} else if (LABEL_TEXT_COUNT_FULFILL_2.equals(label)
		|| LABEL_TEXT_COUNT_DEFICIENCY_2.equals(label)) {
	    return itemCounts[1] != null ? itemCounts[1] : "";
	} else if (LABEL_TEXT_TIME_REMAIN.equals(label)) {
	    return timeRemainText;
	} else {
	    return "";
	}
    }

    // 网络响应处理
    private ClientEventHandler handler = new ClientEventHandler() {
	// 申请军团战指令
	public void onLegionApplyBattlesRes(LegionBattleResponse rsp) {
	    // Pops the LoadingView that touchAction pushed before sending the apply request.
	    getParent().removeView(getParent().getCurrentView());

	    if (rsp.get_ok() == 1) {
		response = rsp;
		initLegionBattleData();
		// The whole view is recomputed from the new response before the success dialog is shown.
		getParent().addView(new InfoDialogView(applyJoinSuccess));
	    } else {
		getParent().addView(new InfoDialogView(rsp.get_errorMsg()));
	    }
	}

    	//取得军团战分页
	public void onLegionBattlesPageRes(LegionBattleResponse rsp){
	    // Only a reply to this view's own refresh tap is handled; other page replies are ignored
	    // and pop no view.
	    if(isPageRequest){
		isPageRequest=false;
		getParent().removeView(getParent().getCurrentView());
		if (rsp.get_ok() == 1) {
		    response = rsp;
		    initLegionBattleData();
		} else {
		    getParent().addView(new InfoDialogView(rsp.get_errorMsg()));
		}
	    }
	}

	// 获取军团战布局
	public void onLegionGetLegionBattleRes(LegionBattleStationResponse rsp) {
	    getParent().removeView(getParent().getCurrentView());

	    if (rsp.get_ok() == 1) {
		// A successful reply with no battle station shows the no-station message instead of
		// opening the join view.
		if(rsp.getBattleStation()!=null){
 		    getParent().addView(new LegionBattleJoinView(rsp.getBattleStation()));
		}else{
		    getParent().addView(new InfoDialogView(noBattleStation));
		}
	    } else {
		getParent().addView(new InfoDialogView(rsp.get_errorMsg()));
	    }

	}
    };

    /**
     * Registers the network handler, which release removes, then binds models and loads the
     * message strings.
     */
    protected void init(UI ui, Hashtable params, int width, int height) {
	EventHandlerManager.getInstance().addHandler(handler);

	((TextComponent) ui.getComponent(LABEL_TEXT_LAST_WINNER)).setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_NEED_COPPER))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_NEED_GOLD)).setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_NEED_ITEM_1)).setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_1))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_1))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_NEED_ITEM_2)).setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_FULFILL_2))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_COUNT_DEFICIENCY_2))
		.setModel(this);
	((TextComponent) ui.getComponent(LABEL_TEXT_TIME_REMAIN))
		.setModel(this);

	((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
	// Kept for setLegionBattleGroups, which needs its width, and for forwarding pointer events.
	listCom = (ListComponent) ui.getComponent(LABEL_LIST);

	// 读取界面文本
	try {
	    // If loading fails, groups and every message string stay null.
	    Properties properties = Properties
		    .create(GameMIDlet.getLanguagePath() + "ui-fight.properties",
			    "utf-8");
	    // 初始化分组
	    groups = TextUtil.split(properties
		    .getProperties("legion_battle.分组序号"), ",");

	    applyJoinSuccess = properties
		    .getProperties("legion_battle.申请成功");
	    applyLegionBattleLimit = properties
		    .getProperties("legion_battle.申请军团战权限");
	    joinStationLimit = properties.getProperties("legion_battle.加入战局权限");
	    noBattleStation=properties.getProperties("legion_battle.没有形成战局");
	    
	} catch (IOException e1) {
	    e1.printStackTrace();
	}

	this.applyJoinBtn = (ButtonComponent) ui
		.getComponent(LABEL_BUTTON_APPLY_JOIN);
	this.joinSituationBtn = (ButtonComponent) ui
		.getComponent(LABEL_BUTTON_JOIN_BATTLE);
	// Disabled until setJoinSituationTime finds time remaining.
	this.joinSituationBtn.setEnable(false);

	this.timeClipCom = ui.getComponent(LABEL_TEXT_TIME_CLIP);

	// 初始化请求数据
	initLegionBattleData();
    }

    /**
     * Delegates painting to the row object; out-of-range indexes draw nothing.
     */
    public void paintListContent(ListComponent listComponent, Graphics g,
	    int index, boolean selected, int x, int y, int width, int height) {
	if (rows != null && index < rows.length) {
	    rows[index].paint(g, x, y, selected);
	}
    }

    /**
     * The list receives the raw coordinates with a zero offset before the default handling runs;
     * the same holds for press and release.
     */
    protected void pointerDragged(int x, int y) {
	this.listCom.pointerDragged(0, 0, x, y);

	super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
	this.listCom.pointerPressed(0, 0, x, y);

	super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
	this.listCom.pointerReleased(0, 0, x, y);

	super.pointerReleased(x, y);
    }

    /**
     * Removing the handler stops later network replies from reaching this closed view.
     */
    protected void release() {
	super.release();
	EventHandlerManager.getInstance().removeHandler(handler);
    }

    /**
     * Dispatches on the tapped button's label; any request path first pushes a LoadingView that
     * the matching reply handler pops.
     */
    protected void touchAction(Object obj) {
	if (obj instanceof ButtonComponent) {
	    ButtonComponent button = (ButtonComponent) obj;
	    if (button.getLabel() != null) {
		if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
		    getParent().removeView(this);
		} else if (button.getLabel().equals(LABEL_BUTTON_APPLY_JOIN)) {
		    // Only a legion title equal to 7 may send the apply request; any other title gets the
		    // limit message.
		    if (Player.getInstance().getBean().getLegionTitle() == 7) {
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory()
				.legion_applyBattles();
		    } else {
			getParent().addView(
				new InfoDialogView(applyLegionBattleLimit));
		    }
		} else if (button.getLabel().equals(LABEL_BUTTON_JOIN_BATTLE)) {
		    // Titles of 1 or below may not join; any higher title requests the battle layout.
		    if (Player.getInstance().getBean().getLegionTitle() <= 1) {
			getParent().addView(
				new InfoDialogView(joinStationLimit));
		    } else {
			// 加入军团战
			getParent().addView(new LoadingView());
			GameMIDlet.getGameNet().getFactory().legion_getLegionBattle();
		    }
		} else if (button.getLabel().equals(LABEL_BUTTON_BATTLE_REPORT)) {
		    // 战报
		    getParent().addView(new LegionBattleMenu());
		} else if (button.getLabel().equals(LABEL_BUTTON_BATTLE_REFRESH)) {
		    // 刷新
		    getParent().addView(new LoadingView());
		    // The flag must be set before sending so that onLegionBattlesPageRes accepts the
		    // reply.
		    isPageRequest=true;
		    GameMIDlet.getGameNet().getFactory().legion_battlesPage();
		} else if (button.getLabel().equals(LABEL_BUTTON_BATTLE_INFO)) {
		    // 信息
		    getParent().addView(
			    new LongInfoDialogView(response.getDesc()));
		}
	    }
	}
    }

    /**
     * Ticks the countdown on every frame after the default update.
     */
    protected void update() {
	super.update();

	refreshTime();
    }

}

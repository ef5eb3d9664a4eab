/*
 * Shows a daily prize wheel of eight items, sends spin requests to the server, and animates a
 * focus highlight around the icons until it stops on the slot the server picked. When the view
 * initialises it shuffles the eight display slots, reads texts from a properties file and binds
 * every UI component to this view as its model. Server replies arrive through a registered event
 * handler, which loads new item lists or starts a spin. Each spin is then driven frame by frame in
 * update(), and the prize text is shown once the highlight stops.
 */
package com.lorlevo.wheel.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.roulette.RouletteItemResponse;
import com.common.controller.roulette.RouletteResponse;
import com.common.controller.roulette.TurnOneInfoResponse;
import com.common.events.RouletteUpdate;
import com.common.valueObject.RouletteItemBean;
import com.framework.load.Load;
import com.lorlevo.GameMIDlet;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Tab;
import com.bralavio.animation.Animation;
import com.bralavio.animation.AnimationGroupData;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the text, text field, button and tab model for its own components, so each getter
 * decides what to return by looking at the component's label.
 */
public class WheelMainView extends DefaultView implements TextModel,
		TextFieldModel,ButtonModel,TabModel {

	private TextComponent remaintimesText;//剩余次数
	
	private TextComponent goldsText;//黄金
	
	private TextComponent luckcoinText;//幸运币
	
	private TextComponent infoText;//信息
	
	private ButtonComponent gainBtnCom;//抽奖
	
	private ButtonComponent[] iconBtnComponents;//图标
	
	private String awardText;//信息文本
	
	public String[] tabNames;//轮盘分页标签
	
	public String[] sweepBtText;//抽奖按钮文本
	
	private String goldNotEnough;//黄金不足提示
	
	private String itemAwardFormat;//获得道具显示内容
	
	private String goldAwardDesc;//金币抽奖不足弹出提示框说明
	
	private ItemType[] itemTypes;//转盘列表
	
	private RouletteItemBean[] rouletteItemBeans;//转盘奖励物品
	
	private final String LABEL_TEXT_CONTEN = "信息";

	private final String LABEL_TAB = "标签";

	private final String LABEL_BUTTON_CLOSE = "关闭";

	private final String LABEL_TEXT_AWARD = "奖励内容";
	
	private final String LABEL_TEXT_REMAIN_TIMES = "剩余次数";
	
	private final String LABEL_TEXT_GOLD = "黄金";
	
	private final String LABEL_TEXT_LUCKCOIN = "幸运币";
	
	private final String LABEL_BUTTON_EXPLAIN = "说明";
	
	private final String LABEL_BUTTON_GAIN = "抽奖";
	
	private final String[] LABEL_ITEM_ICONS = new String[] { "图标_1", "图标_2",
			"图标_3", "图标_4", "图标_5", "图标_6", "图标_7", "图标_8"};
	
	private final String[] LABEL_ITEM_NAMES = new String[] { "名称_1", "名称_2",
			"名称_3", "名称_4", "名称_5", "名称_6", "名称_7", "名称_8"};
	
	private int gold;//金币
	
	private int index;//当前标签索引
	
	private int remainTimes;//剩余次数
	
	private boolean isRouletteTurn;//是否正在开始转盘
	
	private int rouletteTurnNumber;//流程
	
	/**
	 * Stock entry for the turn's required item; the luck coin text reads its count, and it stays
	 * null on the free tab unless the paid-turn reply sets it.
	 */
	private StorageItem storageItem;
	
	/**
	 * Refreshed only when the luck coin text is read in getText, so the spin button's check uses
	 * the count from that last read.
	 */
	private int remainCoin = 0;
	
	/**
	 * Dwell, in frames, on slot 0 at the start of a spin; update counts remainCD down from it.
	 */
	private static final int MAX_STANDING_FRAME = 10;
	
	/**
	 * Shortest dwell per slot, used for the fast middle laps and as the fallback in every branch.
	 */
	private static final int MIN_STANDING_TIME = 4;
	
	/**
	 * Number of laps the highlight runs; the stop is checked only on this lap.
	 */
	private static final int MAX_ROULETTE_NUMBER = 5;
	
	private int focusIndex;//当前停留位置
	
	private int standingFrames;//当前停留帧数
	
	/**
	 * Frames left before the highlight moves to the next slot.
	 */
	private int remainCD;
	
	private String itemAwardInfo = "";//获得道具描述信息
	
	//------------------------------------------
	//--------------转盘部分-----------------------
	private int luckyItemPos = -1;//中奖图标位置
	
	/**
	 * Index into rouletteItemBeans of the won item, i.e. the server's 1-based position minus one;
	 * luckyItemPos is the display slot holding that bean.
	 */
	private int itemgetPos = -1;
	
	private AnimationGroupData group;
	
	/**
	 * Maps display slot i to bean index itemList[i]; init fills it with a random order of 0..7, so
	 * each view instance shows the items in its own order.
	 */
	private Vector itemList = new Vector();
	//------------------------------------------
	private RouletteResponse rouletteRes;
	
	/**
	 * index picks the tab: 0 is the free spin, any other value spends the required item or gold.
	 */
	public WheelMainView(RouletteResponse rouletteRes,int index){
		super("wheel_view.bin");
		
		this.index = index;
		this.rouletteRes = rouletteRes;  
	}
	
	/**
	 * Registered in init and removed in release; each reply handler first removes the top view,
	 * which is the LoadingView pushed before the request.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {
		
		// Reply to a refresh request; on success it rebuilds the slot items and clears the last
		// prize text.
		@Override
		public void onRouletteRefreshRouletteRes(
				RouletteItemResponse rouletteItemResponse) {
			getParent().removeView(getParent().getCurrentView());
			if(rouletteItemResponse.get_ok()== 1){
				rouletteItemBeans = rouletteItemResponse.getRris();
				initRouletteItemData();
				itemAwardInfo =  "";
			}else{
				getParent().addView(new InfoDialogView(rouletteItemResponse.get_errorMsg()));
			}
		}
		
		@Override
		public void onRouletteTurnOneTimeByFreeRes(
				TurnOneInfoResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				// Example: position 3 gives bean index 2; if itemList is [5,2,...] then
				// luckyItemPos is 1, the second icon.
				itemgetPos = response.getPosition()-1;
				Integer itemPos = new Integer(response.getPosition()-1);
				luckyItemPos = itemList.indexOf(itemPos);
				isRouletteTurn = true;
				rouletteTurnNumber = 1;
				remainCD = MAX_STANDING_FRAME;
				focusIndex = 0;
				// The local count is decremented rather than re-read from a response, and clamped
				// so it never shows below zero.
				remainTimes--;
				remainTimes = Math.max(remainTimes, 0);
				refreshButtonStatus();
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
		
		// Same spin start as the free reply, with the stored item for the required id read again
		// from ItemStorage.
		@Override
		public void onRouletteTurnOneTimeRes(TurnOneInfoResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if(response.get_ok() == 1){
				storageItem = ItemStorage.getInstance().getItem(rouletteRes.getNeedItem());
				itemgetPos = response.getPosition()-1;
				Integer itemPos = new Integer(response.getPosition()-1);
				luckyItemPos = itemList.indexOf(itemPos);
				isRouletteTurn = true;
				rouletteTurnNumber = 1;
				remainCD = MAX_STANDING_FRAME;
				focusIndex = 0;
				remainTimes--;
				remainTimes = Math.max(remainTimes, 0);
				refreshButtonStatus();
			}else{
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		// Pushed update with no matching LoadingView, so unlike the replies it removes no view.
		@Override
		public void onRouletteUpdate(
				RouletteUpdate rouletteUpdate) {
			rouletteItemBeans = rouletteUpdate.getRris();
			initRouletteItemData();
			itemAwardInfo =  "";
		}
		
		
	};
	
	/**
	 * Clears the highlight on all eight icons before a new request or spin.
	 */
	private void clearItemStatus(){
		if(iconBtnComponents != null){
			for (int i = 0; i < iconBtnComponents.length; i++) {
				iconBtnComponents[i].loseFocused();
			}
		}
	}
	
	private void initData() {
		//没有处理
	}
	
	/**
	 * Builds itemTypes in display order: slot i gets the type of bean itemList[i]. Since itemList
	 * holds 0..7, the beans are expected to number eight.
	 */
	private void initRouletteItemData(){
		if(rouletteItemBeans != null){
			itemTypes = new ItemType[rouletteItemBeans.length];
			for (int i = 0; i < rouletteItemBeans.length; i++) {
				int itemPos = ((Integer)itemList.elementAt(i)).intValue();
				String itemId = rouletteItemBeans[itemPos].getItem().getItemId();
				ItemType itemType = ItemTypeManager.getInstance().getType(itemId);
				String animationName = new StringBuffer("道具_").append(itemId).toString();
				// Falls back to the default item animation when the group has none for this item
				// id.
				int aniIndex = group.getAnimationIndex(animationName);
				if (aniIndex == -1) {
					aniIndex = group.getAnimationIndex("道具默认");
				}
				Animation itemAni = new Animation(aniIndex, group, null);
				// Resources are loaded only for items whose type is known; paintOnComponent skips
				// the other slots.
				if (itemType != null && itemAni != null) {
					LoadUtil.loadAnimationResources(itemAni, getImages());
				}
				itemTypes[i] = itemType;
			}
		}
	}
	
	/**
	 * The spin button stays disabled while the wheel turns and is enabled afterwards only if turns
	 * remain.
	 */
	private void refreshButtonStatus(){
		gainBtnCom.setEnable(!isRouletteTurn);
		if(!isRouletteTurn){
			gainBtnCom.setEnable(remainTimes>0);
		}
	}
	
	/**
	 * Its reply arrives in onRouletteRefreshRouletteRes, which removes the LoadingView pushed
	 * here.
	 */
	private void refreshItems(){
		clearItemStatus();
		getParent().addView(new LoadingView());
		GameMIDlet.getGameNet().getFactory().roulette_refreshRoulette();
	}
	/**
	 * 应用转盘数据
	 */
	private void rouletteResData(){
		// Repeats the setup done in init once the components exist, so refreshButtonStatus and
		// infoText have non-null targets.
		if (index != 0) {
			storageItem = ItemStorage.getInstance().getItem(rouletteRes.getNeedItem());
		}
		// Example: a daily maximum of 5 with 2 used leaves 3 turns.
		remainTimes = rouletteRes.getDayMaxCount() - rouletteRes.getUsedCount();
		rouletteItemBeans = rouletteRes.getRris();
		itemAwardInfo = "";
		refreshButtonStatus();
		initRouletteItemData();
		initData();
		infoText.setVisiable(index != 0);
	}
	
	/**
	 * Name comes from the display slot and count from the bean index; both refer to the same item
	 * because luckyItemPos was found from itemgetPos in itemList.
	 */
	private void showWheelAwardInfo(){
		if (luckyItemPos >= 0 && itemTypes != null && rouletteItemBeans != null
				&& luckyItemPos < itemTypes.length && luckyItemPos < rouletteItemBeans.length
				&& itemTypes[luckyItemPos] != null) {
			String itemName = new StringBuffer(String.valueOf(itemTypes[luckyItemPos].getName()))
					.append("x").toString();
			// Builds text such as "namex3", which replaces ${item} in the format text.
			String str = new StringBuffer(itemName).append(rouletteItemBeans[itemgetPos].getItem().getCount()).toString();
			itemAwardInfo = itemAwardFormat;
			itemAwardInfo = TextUtil.replace(itemAwardInfo, "${item}", str);
		}
	}
	
	/**
	 * Returns null for any button other than the spin button.
	 */
	public String getButtonText(ButtonComponent component) {
		if (component.getLabel().equals(LABEL_BUTTON_GAIN)) {
			return index == 0 ? sweepBtText[0] : sweepBtText[1];
		}
		return null;
	}

	public String getContent(TextFieldComponent component) {
		if (LABEL_TEXT_AWARD.equals(component.getLabel())) {
			return itemAwardInfo;
		}
		return "";
	}

	public int getSelectedIndex(TabComponent component) {
		return index;
	}

	public int getTabNum(TabComponent component) {
		return tabNames.length;
	}

	public String getTabText(TabComponent component, int tabIndex) {
		return tabNames[tabIndex];
	}

	/**
	 * Dispatches on the component label: counters, gold from Resources, luck coin count, or one of
	 * the eight item names.
	 */
	public String getText(TextComponent component) {
		String result = "";
		String s = component.getLabel();
		if(LABEL_TEXT_REMAIN_TIMES.equals(s)){
			result = String.valueOf(remainTimes);
		}else if(component.getLabel().equals(LABEL_TEXT_CONTEN)){
			result = awardText; 
		}else if(component.getLabel().equals(LABEL_TEXT_GOLD)){
			result = String.valueOf(Resources.getInstance().getBean().getGold());
		}else if(component.getLabel().equals(LABEL_TEXT_LUCKCOIN)){
			// Side effect: stores the count in remainCoin, which touchAction uses to choose a paid
			// spin or a gold confirmation.
			if (storageItem != null) {
				remainCoin = storageItem.getItem().getCount();
			}
			else {
				remainCoin = 0;
			}
			result = String.valueOf(remainCoin);
		}else{
			// Name label i shows itemTypes[i], the same slot as icon i; unknown slots and unknown
			// labels yield an empty string.
			for (int i = 0; i < LABEL_ITEM_NAMES.length; i++) {
				if(LABEL_ITEM_NAMES[i].equals(s)){
					if(itemTypes != null && i < itemTypes.length && itemTypes[i] != null){
						result = itemTypes[i].getName();
					}
					break;
				}
				result = "";
			}
		}
		return result;
	}

	/**
	 * Handler registration comes first so replies reach this view; release removes it again.
	 */
	protected void init(UI ui, Hashtable hashtable, int paramA, int paramB) {
		EventHandlerManager.getInstance().addHandler(handler);
		try {
			String path = new StringBuffer(String.valueOf(GameMIDlet.getLanguagePath()))
			.append("ui-item.properties").toString();
			Properties properties = Properties.create(path, "utf-8");
			tabNames = TextUtil.split(properties.getProperties("轮盘标签"), ",");
			sweepBtText = TextUtil.split(properties.getProperties("抽奖文本"), ",");
			goldNotEnough = properties.getProperties("黄金不足");
			itemAwardFormat = properties.getProperties("获得道具奖励");
			awardText = properties.getProperties("抽奖剩余次数");
			goldAwardDesc = properties.getProperties("金币抽奖描述");
			goldAwardDesc = TextUtil.replace(goldAwardDesc, "${gold}", String.valueOf(rouletteRes.getTurnNeedGold()));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Draws distinct values until all eight slot indices 0..7 are present, giving a random
		// permutation.
		Random r = new Random();
		while(itemList.size()<8){
			Integer itemPos = new Integer(r.nextInt(8));
			if(itemList.indexOf(itemPos) == -1){
				itemList.addElement(itemPos);
			}
		}
		//加载图标动画
		String resPath = new StringBuffer(String.valueOf(GameMIDlet.getGroupPath())).append("icon.bin").toString();
		this.group = Load.getInstance().getAni(resPath);
		// These steps run again in rouletteResData at the end of init, after the components are
		// bound.
		remainTimes = rouletteRes.getDayMaxCount() - rouletteRes.getUsedCount();
		rouletteItemBeans = rouletteRes.getRris();
		// Here only tab 1 loads the stored item, while rouletteResData loads it for any non-zero
		// tab.
		if (index == 1) {
			storageItem = ItemStorage.getInstance().getItem(rouletteRes.getNeedItem());
		}
		initRouletteItemData();
		initData();
		//---------------------------------------
		//初始化组件
		
		remaintimesText = (TextComponent)ui.getComponent(LABEL_TEXT_REMAIN_TIMES);//剩余次数文本
		goldsText = (TextComponent)ui.getComponent(LABEL_TEXT_GOLD);//黄金文本
		
		luckcoinText = (TextComponent)ui.getComponent(LABEL_TEXT_LUCKCOIN);//幸运币文本
		
		infoText = (TextComponent)ui.getComponent(LABEL_TEXT_CONTEN);//信息文本
		
		
		remaintimesText.setModel(this);
		goldsText.setModel(this);
		luckcoinText.setModel(this);
		infoText.setModel(this);
		// rouletteResData later sets this visibility again using index != 0.
		infoText.setVisiable(index == 1);
		
		TextFieldComponent awardCom = (TextFieldComponent)ui.
		getComponent(LABEL_TEXT_AWARD);
		awardCom.setModel(this);
		
		TabComponent tabCom = (TabComponent)ui.getComponent(LABEL_TAB);
		tabCom.setModel(this);
		
		iconBtnComponents = new ButtonComponent[LABEL_ITEM_ICONS.length];
		for (int i = 0; i < LABEL_ITEM_ICONS.length; i++) {
			iconBtnComponents[i] = (ButtonComponent)ui.
				getComponent(LABEL_ITEM_ICONS[i]);
			iconBtnComponents[i].setModel(this);
		}
		
		for (int i = 0; i < LABEL_ITEM_NAMES.length; i++) {
			TextComponent tc = (TextComponent)ui.
				getComponent(LABEL_ITEM_NAMES[i]);
			tc.setModel(this);
		}
		
		gainBtnCom = (ButtonComponent)ui.getComponent(LABEL_BUTTON_GAIN);
		gainBtnCom.setModel(this);
		
		refreshButtonStatus();
		//----------------------------------------------
		//初始化数据
		rouletteResData();
	}
	
	/**
	 * Icon contents are painted by paintOnComponent for each component.
	 */
	public boolean isPaintByDefault() {
		return true;
	}
	
	/**
	 * Paints only the eight icon buttons, each with frame 0 of its item's animation; empty slots
	 * and other components get nothing.
	 */
	public void paintOnComponent(Component component, boolean focused, Graphics g,
			int x, int y, int width, int height) {
		String compName = component.getLabel();
		for(int i=0;i< LABEL_ITEM_ICONS.length;i++){
			if(LABEL_ITEM_ICONS[i].equals(compName)){
				if(itemTypes==null||i>=itemTypes.length||itemTypes[i]==null){
					return;
				}
				String animationName = new StringBuffer("道具_").append(itemTypes[i].getItemId()).toString();
				int aniIndex = group.getAnimationIndex(animationName);
				if (aniIndex == -1) {
					aniIndex = group.getAnimationIndex("道具默认");
				}
				Animation ani = new Animation(aniIndex, group, null);
				// Centres frame 0 in the component; example: width 40 and frame width 24 at x 100
				// give aniX 108.
				int aniX = (width - ani.getWidth(0)) / 2 + x;
				int aniY = (height - ani.getHeight(0)) / 2 + y;
				// Subtracting frame 0's left and top offsets places the frame's box at aniX, aniY.
				ani.paint(g, aniX - ani.getLeft(0), aniY - ani.getTop(0), 0, getImages());
				return;
			}
		}
	}

	public void paintTabContent(TabComponent component, Graphics g, int x,
			int y, int width, int height, int tabIndex) {
		
	}

	/**
	 * Presses on the eight icons stop here and never reach the default handling; all other targets
	 * go to super.
	 */
	protected void pressOn(Object target) {
		if(target instanceof ButtonComponent){
			String label  = ((ButtonComponent)target).getLabel();
			if(label != null && !"".equals(label)){
				for(int i = 0;i<LABEL_ITEM_ICONS.length;i++){
					if(LABEL_ITEM_ICONS[i].equals(label)){
						return;
					}
				}
			}
			
		}
		super.pressOn(target);
	}
	
	/**
	 * Removes the handler before the parent release so later server events no longer call into
	 * this view.
	 */
	protected void release(){
		EventHandlerManager.getInstance().removeHandler(handler);
		super.release();
	}
	
	/**
	 * Close removes the view, the spin button sends a turn request, the explain button shows a
	 * non-empty description, and a tab jumps to another view.
	 */
	protected void touchAction(Object target) {
		if(target instanceof ButtonComponent){
			ButtonComponent bc = (ButtonComponent)target;
			if(LABEL_BUTTON_CLOSE.equals(bc.getLabel())){
				getParent().removeView(this);
			}else if(LABEL_BUTTON_GAIN.equals(bc.getLabel())){
				clearItemStatus();
				// Tab 0 always sends a free turn; the server reply decides whether turns remain.
				if (index == 0) {
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().roulette_turnOneTimeByFree();
				}else {
					//请求抽奖
					if(remainCoin <= 0){
						// With no luck coins counted, a confirmation showing the gold cost comes
						// before the paid request; the request is sent only from confirmAction.
						getParent().addView(new ConfirmDialogView(new ConfirmDialogModel() {
							
							public void confirmAction(ConfirmDialogView dialog) {
								getParent().addView(new LoadingView());
								GameMIDlet.getGameNet().getFactory().roulette_turnOneTime();
							}
							
							public String getTip() {
								return goldAwardDesc;
							}
						}));
					}else{
						getParent().addView(new LoadingView());
						GameMIDlet.getGameNet().getFactory().roulette_turnOneTime();
					}
				}
			}else if(LABEL_BUTTON_EXPLAIN.equals(bc.getLabel())){
				// A null or empty description shows no dialog.
				if (rouletteRes.getDesc() != null && !"".equals(rouletteRes.getDesc())) {
					getParent().addView(new InfoDialogView(rouletteRes.getDesc(), true));
				}
			}
		}else if(target instanceof Tab){
			Tab t = (Tab)target;
			if(t.getIndex() != index){
				//在转盘跳转时不处理
				if (isRouletteTurn) {
					return;
				}
				// Tab changes are refused while the wheel turns, so a spin is never left half
				// done.
				FuncViewManager.getInstance().switchTo(getParent(), this, t.getIndex());
			}
		}
	}
	
	/**
	 * Spin animation: each frame counts down the dwell on the focused icon, then moves the
	 * highlight one slot and picks the next dwell from the lap and the winning slot.
	 */
	protected void update(){
		super.update();
		// The stop raises rouletteTurnNumber to 6, so this block then does nothing until a new
		// reply sets it back to 1.
		if(isRouletteTurn&&rouletteTurnNumber<=MAX_ROULETTE_NUMBER){
			// Focus is applied again on every frame of the dwell.
			if(remainCD>0){
				remainCD--;
				ButtonComponent bc = iconBtnComponents[focusIndex];
				bc.getFocused();
			}else{
				//倒计时完毕
				if(rouletteTurnNumber==MAX_ROULETTE_NUMBER&&
						luckyItemPos==focusIndex){
					// Stops only after the dwell on the winning slot has run out during the last
					// lap.
					rouletteTurnNumber++;
					isRouletteTurn = false;
					refreshButtonStatus();
					showWheelAwardInfo();
					return;
				}
				
				ButtonComponent bc = iconBtnComponents[focusIndex];
				bc.loseFocused();
				focusIndex++;
				
				// Wrapping past the eighth icon starts the next lap.
				if(focusIndex==LABEL_ITEM_ICONS.length){
					rouletteTurnNumber++;
					focusIndex = 0;
				}
				// First lap: 10 frames on slot 0, then 6 on slots 1 and 2, then 4 each, so the
				// wheel speeds up.
				if (rouletteTurnNumber == 1) {
					switch (focusIndex) {
					case 0:
						standingFrames = 10;
						break;
					case 1:
						standingFrames = 8;
						standingFrames = 6;
						break;
					case 2:
						standingFrames = 6;
						break;
					default:
						standingFrames = MIN_STANDING_TIME;
						break;
					}
				}else if(luckyItemPos<=2){
					// Winner on slot 2: slot 7 of lap 4 gets 8, then slot 0 gets 6 and slot 1 gets
					// 10 on lap 5; slot 2 is not set, so it keeps the 10.
					if (luckyItemPos == 2) {
						if (rouletteTurnNumber == 4) {
							if (focusIndex == LABEL_ITEM_ICONS.length - 1) {
								standingFrames = 8;
							}else {
								standingFrames = MIN_STANDING_TIME;
							}
						}else if (rouletteTurnNumber == 5) {
							if (focusIndex == 0) {
								standingFrames = 6;
							}else if (focusIndex == 1) {
								standingFrames = 10;
							}
						}else {
							standingFrames = MIN_STANDING_TIME;
						}
					}else if (luckyItemPos == 1) {
						// Winner on slot 1: slots 6 and 7 of lap 4 get 8 and 6, slot 0 of lap 5
						// gets 10, and slot 1 gets 4. Slot 0 sets nothing here and keeps 4
						// throughout.
						if (rouletteTurnNumber == 4) {
							if (focusIndex == LABEL_ITEM_ICONS.length - 2) {
								standingFrames = 8;
							}else if (focusIndex == LABEL_ITEM_ICONS.length - 1) {
								standingFrames = 6;
							}else {
								standingFrames = MIN_STANDING_TIME;
							}
						}else if (rouletteTurnNumber == 5) {
							if (focusIndex == 0) {
								standingFrames = 10;
							}else {
								standingFrames = MIN_STANDING_TIME;
							}
						}else {
							standingFrames = MIN_STANDING_TIME;
						}
					}
				}else if(rouletteTurnNumber==5){
					// Winner on slot 3 or higher, last lap: slot lucky-3 gets 8, lucky-2 gets 6,
					// lucky-1 gets 10, and the winner gets 4. Example: winner 5 gives slots 2, 3,
					// 4, 5 dwells of 8, 6, 10, 4.
					if(focusIndex+1==luckyItemPos-2){
						standingFrames = 8;
					}else if(focusIndex+1==luckyItemPos-1){
						standingFrames = 6;
					}else if(focusIndex+1==luckyItemPos){
						standingFrames = 10;
					}else{
						standingFrames = MIN_STANDING_TIME;
					}
				}
				// When no branch sets standingFrames, it keeps its last value, which after lap 1
				// is 4.
				remainCD = standingFrames;
			}
		}
	}

	
}

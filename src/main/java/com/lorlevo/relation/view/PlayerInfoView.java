/*
 * Shows another player's profile from a PlayerInfoBean and lets the user view their cities or
 * fiefs, open a private chat, block them or add them as a friend. init binds each text component
 * to this view as its TextModel, so getText answers every label from strings built once by
 * getPlayerInfoData. init also registers the network handler, and release removes it. Each request
 * button pushes a LoadingView, and the matching handler callback removes the top view before
 * showing a result list or an InfoDialogView. The requestAddBlack and requestAddFriend flags are
 * set before a relation request and tell the shared relation callback which outcome it is
 * handling; they are cleared on success and on failure.
 */
package com.lorlevo.relation.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.city.CitysPageResponse;
import com.common.controller.fief.FiefInfoResponse;
import com.common.controller.friend.FriendRelationResponse;
import com.common.valueObject.PlayerInfoBean;
import com.framework.view.View;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.legion.object.LegionTextInfo;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public class PlayerInfoView extends DefaultView implements TextModel {
	
	/**
	 * Decides whether the add-friend button is enabled; it becomes true once an add-friend request
	 * succeeds.
	 */
	private boolean isMyFriend;
	
	private PlayerInfoBean playerInfo;
	
	/**
	 * Set when the city button sends its request, so onCityGetCitysPagesRes reacts only to a reply
	 * this view asked for; it is cleared on the first such reply.
	 */
	private boolean isGettingCityList;
	
	/**
	 * 国家
	 */
	private String nation;
	/**
	 * 荣誉
	 */
	private String honor;
	/**
	 * 军团
	 */
	private String legion;
	/**
	 * 城池数
	 */
	private String cityCount;
	/**
	 * 封地数
	 */
	private String fiefCount;
	/**
	 * 等级
	 */
	private String level;
	/**
	 * 国家官职
	 */
	private String nationOffice;
	/**
	 * 战功
	 */
	private String prestige;
	/**
	 * 排名
	 */
	private String rank;
	
	private final String LABEL_TEXT_PLAYER    = "君主";
	private final String LABEL_TEXT_NATION    = "势力";
	private final String LABEL_TEXT_HONOR     = "声望";
	private final String LABEL_TEXT_LEGION    = "军团";
	private final String LABEL_TEXT_CITY_COUNT  = "城池数";
	private final String LABEL_TEXT_FIEF_COUNT  = "封地数";
	private final String LABEL_TEXT_LEVEL     = "等级";
	private final String LABEL_TEXT_POSITION  = "官职";
	private final String LABEL_TEXT_SELF_PRESTIGE = "战功";
	private final String LABEL_TEXT_RANK      = "排名";
	private final String LABEL_BUTTON_VIEW_CITY  = "查看城池";
	private final String LABEL_BUTTON_VIEW_FIEF  = "查看封地";
	private final String LABEL_BUTTON_PRIVATE   = "私聊";
	private final String LABEL_BUTTON_PROHIBIT_CHAT= "屏蔽发言";
	private final String LABEL_BUTTON_FRIEND    = "加好友";
	private final String LABEL_BUTTON_CLOSE    = "关闭";
	
	/**
	 * Both caches are static, so a class looked up once by the private-chat branch is reused by
	 * every later instance.
	 */
	static Class fieldViewClassCache;//按需查找的类对象缓存
	static Class mapViewClassCache;//按需查找的类对象缓存
	
	public PlayerInfoView(PlayerInfoBean playerInfo,boolean isMyFriend) {
		super("player_info.bin");
		this.playerInfo = playerInfo;
		this.isMyFriend=isMyFriend;
	}
	
	/**
	 * Turns the bean's numbers into strings once, so getText only returns fields. For the legion,
	 * a name "Tiger" whose title text is "Leader" gives "Tiger(Leader)". A null or empty legion
	 * name gives "" rather than null.
	 */
	private void getPlayerInfoData(){
		nation = NationInfo.getInstance().getName(playerInfo.getNationId());
		honor = String.valueOf(playerInfo.getHonor());
		
		if (playerInfo.getLegionName() != null && !"".equals(playerInfo.getLegionName())) {
			legion = new StringBuffer(playerInfo.getLegionName()).append("(")
				.append(LegionTextInfo.getInstance().getLegionTitle(playerInfo.getLegionTitle())).append(")")
				.toString();
		} else {
			legion = "";
		}
		cityCount = String.valueOf(playerInfo.getCityCount());
		fiefCount = String.valueOf(playerInfo.getFiefCount());
		level = String.valueOf(playerInfo.getLevel());
		nationOffice = playerInfo.getTitleName();
		prestige = String.valueOf(playerInfo.getPrestige());
		rank = String.valueOf(playerInfo.getRank());
	}
	
	
	/**
	 * 根据请求结果刷新按钮的可用状态
	 */
	
	private void refreshButtonStatus() {
		// Each branch acts only if its request flag is set and clears the flag at once, so the
		// same success cannot be applied twice. Hiding the block button stops a second block
		// request.
		if (requestAddBlack) {
			requestAddBlack = false;
			ButtonComponent btn = ((ButtonComponent)getUI().getComponent(LABEL_BUTTON_PROHIBIT_CHAT));
			btn.setVisiable(false);
		}
		if (requestAddFriend) {
			requestAddFriend = false;
			// Setting the friend flag before the call makes setEnable(!isMyFriend) disable the
			// add-friend button.
			isMyFriend=true;
			((ButtonComponent)getUI().getComponent(LABEL_BUTTON_FRIEND)).setEnable(!isMyFriend);
		}
	}

	/**
	 * Compares the component's label against each text label in turn; an unmatched label returns
	 * null. The player name is read straight from the bean rather than from a cached string.
	 */
	public String getText(TextComponent component) {
		return component.getLabel().equals(LABEL_TEXT_PLAYER) ?
				playerInfo.getPlayerName()       : component.getLabel().equals(LABEL_TEXT_NATION) ?
				nation        : component.getLabel().equals(LABEL_TEXT_HONOR) ?
				honor         : component.getLabel().equals(LABEL_TEXT_LEGION) ?
				legion        : component.getLabel().equals(LABEL_TEXT_CITY_COUNT) ?
				cityCount       : component.getLabel().equals(LABEL_TEXT_FIEF_COUNT) ? 
				fiefCount       : component.getLabel().equals(LABEL_TEXT_LEVEL) ?
				level         : component.getLabel().equals(LABEL_TEXT_POSITION) ?
				nationOffice     : component.getLabel().equals(LABEL_TEXT_SELF_PRESTIGE) ?
				prestige       : component.getLabel().equals(LABEL_TEXT_RANK) ?
				rank          : null;
	}
	
	/**
	 * The page asked for on the first city request; nothing in this class changes it from 1.
	 */
	private int initPage = 1;

	/**
	 * The handler is registered before anything else so replies reach this view. The city and fief
	 * buttons are enabled only when the matching count is above 0, so a player with 0 cities
	 * cannot request an empty list.
	 */
	protected void init(UI ui, Hashtable map, int i, int j) {
		EventHandlerManager.getInstance().addHandler(handler);
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYER)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_NATION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_HONOR)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEGION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_CITY_COUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_FIEF_COUNT)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_POSITION)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_SELF_PRESTIGE)).setModel(this);
		((TextComponent)ui.getComponent(LABEL_TEXT_RANK)).setModel(this);
		
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW_CITY)).setEnable(playerInfo.getCityCount() > 0);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_VIEW_FIEF)).setEnable(playerInfo.getFiefCount() > 0);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_FRIEND)).setEnable(!isMyFriend);
		
		// The block button is hidden when RelationManager already lists this player name as
		// blocked.
		ui.getComponent(LABEL_BUTTON_PROHIBIT_CHAT)
			.setVisiable(RelationManager.getInstance().isInBlackList(playerInfo.getPlayerName()) ? false : true);
		
		// Loads the localized success messages that later become the tip. On IOException the stack
		// trace is printed and both messages stay null.
		try{
			Properties pro = Properties.create(GameMIDlet.getLanguagePath() + "ui_relation.properties","utf-8");
			addFriendSuccess = pro.getProperties("ui_relation.添加好友成功");
			addBlackListSuccess = pro.getProperties("ui_relation.添加黑名单成功");
		}catch(IOException e){
			e.printStackTrace();
		}
		
		//init data
		this.getPlayerInfoData();
	}

	/**
	 * Removing the handler stops a closed view from reacting to later responses.
	 */
	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}

	/**
	 * Dispatches on the pressed button's label; a button with a null label is ignored.
	 */
	protected void touchAction(Object o) {
		if (o instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) o;
			if (btn.getLabel() == null) {
				return;
			}
			if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (btn.getLabel().equals(LABEL_BUTTON_VIEW_CITY)) {
				// The flag must be set before the request so the reply is recognised as this
				// view's.
				isGettingCityList = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().city_getCitysPages(playerInfo.getPlayerName(), this.initPage);
			} else if (btn.getLabel().equals(LABEL_BUTTON_VIEW_FIEF)) {
				// No flag guards the fief reply: onFiefGetFiefInfosRes removes whatever view is on
				// top when it arrives.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().fief_getFiefInfos(playerInfo.getPlayerName());
			} else if (btn.getLabel().equals(LABEL_BUTTON_PRIVATE)) {
				//玩家私聊
				getParent().removeView(this);
				// Private chat: this view is closed first. If the top view is not already a
				// ChatMainView, the stack goes back to a FieldView, or to a MapView when getView
				// finds no FieldView (null), and ChatManager then switches to its current index.
				if (!(getParent().getCurrentView() instanceof ChatMainView)) {
					if (fieldViewClassCache == null) {
						try {
							fieldViewClassCache = Class.forName("com.lorlevo.building.view.FieldView");
						} catch (ClassNotFoundException e) {
							throw new NoClassDefFoundError(e.getMessage());
						}
					}
					View currView = getParent().getView(fieldViewClassCache);
					
					if (currView == null) {
						if (mapViewClassCache == null) {
							try {
								mapViewClassCache = Class.forName("com.lorlevo.map.view.MapView");
							} catch (ClassNotFoundException e) {
								throw new NoClassDefFoundError(e.getMessage());
							}
						}
						currView = getParent().getView(mapViewClassCache);
					}
					getParent().backToView(currView);
					ChatManager.getInstance().switchTo(getParent(), ChatManager.getInstance().getIndex());
				}
				
				// The cast relies on the steps above having left a ChatMainView on top.
				ChatMainView view = (ChatMainView)getParent().getCurrentView();
				
				// Sets view type 4 and this player as the receiver of the chat view.
				view.setViewType(4);
				view.setReceivePlayer(playerInfo.getPlayerName());
				
			} else if (btn.getLabel().equals(LABEL_BUTTON_PROHIBIT_CHAT)) {
				//屏蔽发言
				tip = addBlackListSuccess;
				// The tip and the flag are chosen before the request, because the relation reply
				// handler is shared by the block and friend buttons. The block request sends
				// relation value 4, while the friend request sends 1.
				requestAddBlack = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(playerInfo.getPlayerName(), 4);
			} else if (btn.getLabel().equals(LABEL_BUTTON_FRIEND)) {
				//加好友
				tip = addFriendSuccess;
				requestAddFriend = true;
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(playerInfo.getPlayerName(),1);
			}
		}
	}
	
	private boolean requestAddBlack;
	private boolean requestAddFriend;
	
	/**
	 * The message shown after a successful relation request; it holds whichever success string the
	 * last pressed button chose.
	 */
	private String tip;
	private String addBlackListSuccess;
	private String addFriendSuccess;
	
	/**
	 * Registered in init and removed in release. Its callbacks reach this view's fields and
	 * parent, and each one expects a LoadingView pushed by touchAction to be on top.
	 */
	private ClientEventHandler handler = new ClientEventHandler() {

		@Override
		public void onCityGetCitysPagesRes(CitysPageResponse response) {
			if (isGettingCityList) {
				isGettingCityList = false;
				// The top view is removed only if it is a LoadingView, so an unrelated view is
				// left in place.
				if (getParent().getCurrentView() instanceof LoadingView) {
					getParent().removeView(getParent().getCurrentView());
				}
				// A get_ok of 1 is success: the page of city beans and its current and max page
				// numbers go to PlayerCityListView.
				if (response.get_ok() == 1) {//返回成功
 					getParent().addView(new PlayerCityListView(
 							playerInfo,
 							response.getBeans(),
 							response.getCurrPage(),
 							response.getMaxPage()));
 				} else {//返回失败
 					getParent().addView(new InfoDialogView(response.get_errorMsg()));
 				}
			}
		}

		@Override
		public void onFiefGetFiefInfosRes(FiefInfoResponse response) {
			// Removes the top view without checking its type, on the assumption that it is the
			// LoadingView pushed for the fief request.
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {//返回成功
				getParent().addView(new PlayerFiefListView(playerInfo.getNationId(), response.getBeans()));
			} else {//返回失败
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}

		@Override
		public void onFriendAddOrUpdatePlayerRelationRes(
				FriendRelationResponse response) {
			getParent().removeView(getParent().getCurrentView());
			if (response.get_ok() == 1) {//返回成功
				// The local blacklist is updated only on success, so isInBlackList hides the block
				// button the next time this view is opened for the player.
				if (requestAddBlack) {
					RelationManager.getInstance().addToBlackList(playerInfo.getPlayerName());
				}
				refreshButtonStatus();
				
				getParent().addView(new InfoDialogView(tip));
			} else {//返回失败
				// On failure both flags are cleared and the buttons are left unchanged, so the
				// user can retry.
				requestAddBlack = false;
				requestAddFriend = false;
				getParent().addView(new InfoDialogView(response.get_errorMsg()));
			}
		}
	};

}

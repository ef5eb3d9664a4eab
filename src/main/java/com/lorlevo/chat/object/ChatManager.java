/*
 * Keeps the client's chat history and turns it into display text. A handler registered with
 * EventHandlerManager sorts incoming chat and system events into bounded per-channel lists and a
 * combined list. The chat views read those lists and call the formatting methods to build tagged
 * strings. One lazily created instance owns all lists and the labels loaded from a per-language
 * properties file. The view and send channel selections are static and are reset, together with
 * the history, after a successful login.
 */
package com.lorlevo.chat.object;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.user.LoginInfoResponse;
import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.FiefDataBean;
import com.framework.view.View;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.chat.view.ChatMainView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.vip.object.VipInfo;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Vector;

public class ChatManager {
	/**
	 * Cap for each per-channel list: when a list is full, the oldest entry at index 0 is removed
	 * before the append, so at most the 50 newest stay.
	 */
	public static final int MESSAGE_COUNT_MAX = 50;
	public static final int CHAT_MAIN_TAB  = 0;
	
	/**
	 * Channel ids as carried by events; CHAT_SYSTEM (5) is a tab type, while system messages
	 * travel on channel 8, so getChannel and getType convert between the two.
	 */
	public static final int CHAT_WORLD = 1;
	public static final int CHAT_NATION = 2;
	public static final int CHAT_LEGION = 3;
	public static final int CHAT_PRIVATE = 4;
	public static final int CHAT_SYSTEM = 5;
	
	//最大纪录长度
	public static final int ALL_MESSAGE_MAX = 50;
	
	//进入世界频道等级
	public static final int WORLD_CHANNEL_LEVEL = 20;
	
	
	private static ChatManager instance;
	
	/**
	 * These are static, so they survive init() replacing the instance; onUserNewLoginRes resets
	 * them.
	 */
	private static int viewType = CHAT_MAIN_TAB; //当前显示
	private static int sendType = CHAT_NATION;   //发送频道
	
	/**
	 * Combined history fed from most channels, with its own cap of ALL_MESSAGE_MAX.
	 */
	private Vector allMsg = new Vector(ALL_MESSAGE_MAX);
	
	private Vector worldMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector nationMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector legionMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector privateMsg = new Vector(MESSAGE_COUNT_MAX);
	/**
	 * Channels 5, 6 and 7 fill these three lists, but getMessages never returns them; only their
	 * own getters do.
	 */
	private Vector cityMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector pupilMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector brothersMsg = new Vector(MESSAGE_COUNT_MAX);
	private Vector systemMsg = new Vector(MESSAGE_COUNT_MAX);
	
	private ViewManager manager;
	private String message;
	private View view;
	
	private String[] tabNames;
	private String useLegionChannelError;
	private String toPlayerTitle;
	private String fromPlayerTitle;
	private String buildingUpgradeTmp;
	
	/**
	 * Tab index handed to open; -1 means unset and open turns it into 0.
	 */
	public int index = -1;
	
	private Properties properties;
	
		
	private ClientEventHandler handler = new ClientEventHandler(){
		@Override
		public void onChatMsgEvent(ChatMsgEvent evt) {
			// Messages from a blacklisted sender are dropped before they reach any list.
			if (evt != null && !RelationManager.getInstance().isInBlackList(evt.getFromPlayer())) {
				if (evt.getChannel() == CHAT_WORLD) {
					if (worldMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						worldMsg.removeElementAt(0);
					}
					worldMsg.addElement(evt);
				} else if (evt.getChannel() == CHAT_NATION) {
					if (nationMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						nationMsg.removeElementAt(0);
					}
					nationMsg.addElement(evt);
				} else if (evt.getChannel() == CHAT_LEGION) {
					if (legionMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						legionMsg.removeElementAt(0);
					}
					legionMsg.addElement(evt);
				} else if (evt.getChannel() == CHAT_PRIVATE) {
					if (privateMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						privateMsg.removeElementAt(0);
					}
					privateMsg.addElement(evt);
				} else if (evt.getChannel() == 5) {
					if (cityMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						cityMsg.removeElementAt(0);
					}
					cityMsg.addElement(evt);
				}else if (evt.getChannel() == 6) {
					if (pupilMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						pupilMsg.removeElementAt(0);
					}
					pupilMsg.addElement(evt);
				}else if (evt.getChannel() == 7) {
					if (brothersMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
						brothersMsg.removeElementAt(0);
					}
					brothersMsg.addElement(evt);
				}
				
				// every channel except the system channel also goes to the combined list
				if (evt.getChannel()!= 8) {
					// A chat event on an unlisted channel, e.g. 9, still ends up here, so it shows
					// only in the combined history.
					if (allMsg.size() >= ChatManager.ALL_MESSAGE_MAX) {
						allMsg.removeElementAt(0);
					}
					allMsg.addElement(evt);
				} 
				
				
			}
		}
			
		@Override
		public void onSystemMsgEvent(SystemMsgEvent evt) {
			if (evt != null) {
					if (evt.getChannel() == 8) {
						if (systemMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
							systemMsg.removeElementAt(0);
						}
						systemMsg.addElement(evt);
						
					}
					
					if (evt.getChannel() == CHAT_WORLD) {
						if (worldMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
							worldMsg.removeElementAt(0);
						}
						worldMsg.addElement(evt);
					}
					
					if (evt.getChannel() == CHAT_NATION) {
						if (nationMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
							nationMsg.removeElementAt(0);
						}
						nationMsg.addElement(evt);
					}
					
					if (allMsg.size() >= ChatManager.ALL_MESSAGE_MAX) {
						allMsg.removeElementAt(0);
					}
					allMsg.addElement(evt);
				
			}
		}
		
		@Override
		public void onUserNewCreatePlayerRes(LoginInfoResponse res) {
			onUserNewLoginRes(res);
		}
		
		@Override
		public void onUserNewLoginRes(LoginInfoResponse res) {
			// Only a successful login of an existing player clears history and resets both
			// selections; a new-player response is routed through here too.
			if (res != null && res.get_ok() == 1 && !res.getNeedCreatePlayer()) {
				ChatManager.viewType = ChatManager.CHAT_MAIN_TAB;
				ChatManager.sendType = ChatManager.CHAT_NATION;
				clear();
			}
		}
	};
	
	/**
	 * Each construction registers its own handler, so every init() call adds another handler that
	 * fills that instance's lists.
	 */
	private ChatManager () {
		EventHandlerManager.getInstance().addHandler(handler);
		
		try {
			// On IOException the trace is printed and the label fields stay null.
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_chat.properties", "utf-8");
			
			// Tab labels come from one comma-separated property value.
			tabNames = TextUtil.split(properties.getProperties("ui_chat.标签"), ",");
			
			useLegionChannelError = properties.getProperties("chat_main.没有加入军团提示");
			toPlayerTitle = properties.getProperties("自己对玩家的私聊消息主题");
			fromPlayerTitle = properties.getProperties("玩家对自己的私聊消息主题");
			
			buildingUpgradeTmp = properties.getProperties("chat_system.建筑升级完成提示");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void clear() {
		allMsg.removeAllElements();
		worldMsg.removeAllElements();
		nationMsg.removeAllElements();
		legionMsg.removeAllElements();
		privateMsg.removeAllElements();
		cityMsg.removeAllElements();
		pupilMsg.removeAllElements();
		brothersMsg.removeAllElements();
		systemMsg.removeAllElements();
	}
	
	// maps a view type to its message channel
	public static int getChannel(int type) {
		// Example: CHAT_SYSTEM (5) maps to channel 8, while CHAT_MAIN_TAB (0) or any unknown type
		// falls back to world channel 1.
		switch (type) {
			case CHAT_NATION: return 2;
			case CHAT_LEGION: return 3;
			case CHAT_PRIVATE: return 4;
			case CHAT_SYSTEM: return 8;
			default: return 1;
		}
	}
	
	public static ChatManager getInstance() {
		if (instance == null) {
			instance = new ChatManager();
		}
		
		return instance;
	}
	
	public static int getSendType() {
		return sendType;
	}
	
	/**
	 * Checks in priority order and returns the first match: a special title for sender types 14 or
	 * 10, GM type 1, type 2, a player title, a legion leader on the legion channel, then a VIP
	 * level above 0; with no match it returns null.
	 */
	private String getTitle(ChatMsgEvent evt) {
		String title = null;
		if (evt.getSpecialTitle() != null && !"".equals(evt.getSpecialTitle())
				&& (evt.getFromPlayerType() == 14 || evt.getFromPlayerType() == 10)) {
			title = "<【聊天系统】决斗之王>（" + evt.getSpecialTitle() + "）</【聊天系统】决斗之王>";
		} else if (evt.getFromPlayerType() == 1) {
			title = "<【聊天系统】GM>（" + properties.getProperties("GM") + "）</【聊天系统】GM>";
		} else if (evt.getFromPlayerType() == 2) {
			title = "<【聊天系统】指导员>（" + properties.getProperties("指导员") + "）</【聊天系统】指导员>";
		} else if (evt.getFromPlayerTitle() != null && evt.getFromPlayerTitle().length() > 0) {
			// On the world and private channels the sender's nation flag is put before the title.
			if(evt.getChannel() != ChatManager.CHAT_WORLD && evt.getChannel() != ChatManager.CHAT_PRIVATE){
				title = "<【聊天系统】大将军>（" + evt.getFromPlayerTitle() +"）</【聊天系统】大将军>";
			}else{
				title = "<【聊天系统】大将军>（" + evt.getNationFlag() + evt.getFromPlayerTitle() +"）</【聊天系统】大将军>";
			}
			
		} else if (evt.getLeader() && evt.getChannel() == CHAT_LEGION) {
			title = "<【聊天系统】军团长>（" + properties.getProperties("军团长") + "）</【聊天系统】军团长>";
		} else if(evt.getFromPlayerVipLv() > 0){
			String prop =null;
			// VipInfo's index picks the tag: 1, 2 and 3 have their own, and any other index uses
			// the default tag.
			switch(VipInfo.getInstance().getIndex(evt.getFromPlayerVipLv())){
			case 1: //绿色
				prop ="【聊天系统】VIP绿";
				break;
			case 2: //蓝色
				prop ="【聊天系统】VIP蓝";
				break;
			case 3: //紫色
				prop ="【聊天系统】VIP紫";
				break;
			default: //金色的
				prop ="【聊天系统】VIP金";
				break;
			}
			
			String name = properties.getProperties("VIP");
			// For VIP level 5, "${level}" in the label becomes "5".
			name = TextUtil.replace(name, "${level}", String.valueOf(evt.getFromPlayerVipLv()));
				
			title = "<" + prop + ">（" + name +"）"+"</"+ prop+ ">";
		}
		return title;
	}
	
	public static int getType(int channel) {
		// Inverse of getChannel: 8 becomes tab 5, 2 to 4 stay the same, and anything else becomes
		// 1.
		switch (channel) {
			case 8: return 5;
			case 2: return 2;
			case 3: return 3;
			case 4: return 4;
			default: return 1;
		}
	}
	
	public static int getViewType() {
		return viewType;
	}
	
	public static void init() {
		// Replaces the current instance unconditionally, discarding its history.
		instance = new ChatManager();
	}
	
	public static void setSendType(int type) {
		sendType = type;
	}
	
	public static void setViewType(int type) {
		viewType = type;
	}
	
	public void addSystemMsg(FiefDataBean fief, BuildingBean fb) {
		addSystemMsg(combineSystemMsg(fief, fb));
	}
	
	/**
	 * Builds a local channel-8 event and stores it in systemMsg and allMsg with the same caps; it
	 * bypasses the handler, so no blacklist check applies.
	 */
	public void addSystemMsg(String msg){
		SystemMsgEvent evt = new SystemMsgEvent();
		evt.setChannel(8);
		evt.setMsg(msg);
		if (systemMsg.size() >= ChatManager.MESSAGE_COUNT_MAX) {
			systemMsg.removeElementAt(0);
		}
		systemMsg.addElement(evt);
		
		if (allMsg.size() >= ChatManager.ALL_MESSAGE_MAX) {
			allMsg.removeElementAt(0);
		}
		allMsg.addElement(evt);
	}
	
	public String combineSystemMsg(FiefDataBean fief, BuildingBean fb) {
		// Fills ${fief} and ${building} in the loaded template; if the template never loaded, it
		// returns an empty string.
		if (buildingUpgradeTmp != null) {
			String msg = buildingUpgradeTmp;
			msg = TextUtil.replace(msg, "${fief}", fief.getFief().getFiefName());
			msg = TextUtil.replace(msg, "${building}", BuildingInfo.getInstance().getName(fb.getType()));
			return msg;
		}
		
		return "";
	}
	
	public Vector getAllMsg() {
		return allMsg;
	}

	public Vector getBrothersMsg() {
		return brothersMsg;
	}
	
	/**
	 * Output is built in three parts: a channel label tag, the sender part, then the message body;
	 * the label key embeds the channel number, e.g. channel 2 reads "聊天消息.2.类型".
	 */
	public String getChatMessage(ChatMsgEvent evt) {
		int channel = evt.getChannel();
		StringBuffer sb = new StringBuffer("");
		String name = properties.getProperties("聊天消息." + channel + ".类型");
		String title = getTitle(evt);
		switch (channel) {
			case CHAT_WORLD: 
				sb.append("<【聊天系统】世界>").append(name).append("</【聊天系统】世界>");
				break;
			case CHAT_NATION: 
				sb.append("<【聊天系统】国家>").append(name).append("</【聊天系统】国家>");
				break;
			case CHAT_LEGION: 
				sb.append("<【聊天系统】军团>").append(name).append("</【聊天系统】军团>");
				break;
			case CHAT_PRIVATE: 
				sb.append("<【聊天系统】私聊>").append(name).append("</【聊天系统】私聊>");
				break;
			// For channel 8 the message text sits inside the label tag, and both later steps skip
			// it; channels 5 to 7 get no label and no body, only the sender part.
			case 8: 
				sb.append("<【聊天系统】系统>").append(name).append(evt.getMsg()).append("</【聊天系统】系统>");
				break;
		}
		
		// Public channels show the name, an optional title and a colon, each title tag sitting
		// between two name tags.
		if(channel != 8 && channel != CHAT_PRIVATE){
		sb.append("<【聊天系统】玩家名>").append(evt.getFromPlayer()).append("</【聊天系统】玩家名>");
		if(title != null ){
			sb.append(title);
		}		
		sb.append("<【聊天系统】玩家名>").append(":").append("</【聊天系统】玩家名>");
		}else if(channel == CHAT_PRIVATE){
			sb.append("<【聊天系统】玩家名>");
			// The name tag is closed and reopened around the title, so the template's ${player}
			// gets name plus title while the outer name tag stays balanced.
			if(evt.getSelfWords()){ //自己对别人的私聊
				String toName = evt.getToPlayer();
				if(title!=null){
					toName += ("</【聊天系统】玩家名>" + title + "<【聊天系统】玩家名>");
				}
				else{
					toName += ("</【聊天系统】玩家名><【聊天系统】玩家名>");
				}
				sb.append(TextUtil.replace(toPlayerTitle, "${player}", toName));
			}else{
				String fromName = evt.getFromPlayer();
				if(title!=null){
					fromName += ("</【聊天系统】玩家名>" + title + "<【聊天系统】玩家名>");
				}
				else{
					fromName += ("</【聊天系统】玩家名>" + "<【聊天系统】玩家名>");
				}
				sb.append(TextUtil.replace(fromPlayerTitle, "${player}", fromName));
			}
			sb.append("</【聊天系统】玩家名>");
			
		}
		
		switch (channel) {
			case CHAT_WORLD: 
				sb.append("<【聊天系统】世界>").append(evt.getMsg()).append("</【聊天系统】世界>");
				break;
			case CHAT_NATION: 
				sb.append("<【聊天系统】国家>").append(evt.getMsg()).append("</【聊天系统】国家>");
				break;
			case CHAT_LEGION: 
				sb.append("<【聊天系统】军团>").append(evt.getMsg()).append("</【聊天系统】军团>");
				break;
			case CHAT_PRIVATE: 
				sb.append("<【聊天系统】私聊>").append(evt.getMsg()).append("</【聊天系统】私聊>");
				break;
		}
		
		return sb.toString();
	}
	
	public Vector getCityMsg() {
		return cityMsg;
	}
	
	public int getIndex() {
		return index;
	}
	
	public Vector getLegionMsg() {
		return legionMsg;
	}
	
	public Vector getMessages(int channel) {
		// Channels 5, 6, 7 and any unknown value fall through to the combined list.
		switch (channel) {
			case CHAT_WORLD: return worldMsg;
			case CHAT_NATION: return nationMsg;
			case CHAT_LEGION: return legionMsg;
			case CHAT_PRIVATE: return privateMsg;
			case 8: return systemMsg;
		}
		
		return allMsg;
	}
	
	public Vector getNationMsg() {
		return nationMsg;
	}
	
	public Vector getPrivateMsg() {
		return privateMsg;
	}
	
	public Vector getPupilMsg() {
		return pupilMsg;
	}
	
	public String getSystemMessage(SystemMsgEvent evt) {
		int channel = evt.getChannel();
		StringBuffer sb = new StringBuffer("");
		// The label is looked up by the event's own channel, not fixed to 8.
		String name = properties.getProperties("聊天消息." + channel + ".类型");
		sb.append("<【聊天系统】系统>").append(name).append(evt.getMsg()).append("</【聊天系统】系统>");
		return sb.toString();
	}
	
	public String getSystemMessage(FiefDataBean fief, BuildingBean fb) {
		return getSystemMessage(combineSystemMsg(fief, fb));
	}
	
	
	public String getSystemMessage(String msg){
		// Always uses the channel 8 label, whatever the text is about.
		String name = properties.getProperties("聊天消息." + 8 + ".类型");
		StringBuffer sb = new StringBuffer("");
		sb.append("<【聊天系统】系统>").append(name).append(msg).append("</【聊天系统】系统>");
		return sb.toString();
	}
	
	public Vector getSystemMsg() {
		return systemMsg;
	}
	
	public String[] getTabNames() {
		return tabNames;
	}

	public Vector getWorldMsg() {
		return worldMsg;
	}
	
	public void open(ViewManager manager, View view, int index) {
		// The manager and previous view are stored, -1 becomes tab 0, the given view is removed if
		// present, and then a new ChatMainView is added.
		this.manager = manager;
		this.view = view;
		this.index = index == -1 ? 0 : index;
		if (view != null) {
			manager.removeView(view);
		}
		manager.addView(new ChatMainView());
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void switchTo(ViewManager manager, int index) {
		// Passes no view, so nothing is removed before the chat view is added.
		open(manager, null, index);
	}
}

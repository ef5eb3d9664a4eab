/*
 * Drives the chat screen: it binds the layout's tab, list, text field and channel button to itself
 * as their model, shows chat rows for the selected view type, and sends the typed draft on the
 * selected send channel. Network callbacks arrive through a ClientEventHandler registered in init
 * and removed in release; incoming messages are filtered by blacklist and by the current view
 * type, then appended to the list. View type and send type live in ChatManager's static state,
 * which is read and written both here and by ChatMenuView, which calls back into changeChannel.
 * The list follows the newest row only while the user is already scrolled to the bottom.
 */
package com.lorlevo.chat.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.user.PlayerInfoResponse;
import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.relation.object.RelationManager;
import com.lorlevo.relation.view.PlayerInfoView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TabComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TabModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.selection.Row;
import com.brinefen.component.selection.Tab;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * ClassName : ChatMainView.java<br>
 * Description :聊天主界面<br>
 *
 */
public class ChatMainView extends DefaultView implements TextFieldModel, ButtonModel, TabModel, ListModel {
	//发送时间标志
	private long sendMsgTime;
	//上次空内容提示时间
	private long msgEmptyTmpTime;
	//私聊消息
	private String privateChatMsg;
	//私聊内容模板
	private String privateChatContent;
	//聊天滑动量
	private int listShift;
	/**
	 * List component taken from the layout in init; the methods that use it without a null check
	 * need init to have run first.
	 */
	private ListComponent listCom;
	//发言太快提示
	private String sendMessageQuick;
	//重复发言太快提示
	private String sameMsgQuickTmp;
	//聊天内容不能为空提示
	private String chatMessageEmpty;
	//聊天频道错误提示
	private String chatChannelError;
	//私聊目标玩家名称提示
	private String privatePlayerName;
	private String useLegionChannelError;
	private TextFieldComponent textFieldComponent;
	//事件处理器
	private ClientEventHandler handler;
	/**
	 * Loaded in init from the language path and handed on to ChatMenuView and ChatPrivateView; it
	 * stays null if loading fails.
	 */
	private Properties properties;
	/**
	 * These labels are matched against component labels in the layout file, so they must equal the
	 * names used there.
	 */
	private final String LABEL_TAB = "标签";
	private final String LABEL_TEXT_MESSAGE = "内容";
	private final String LABEL_BUTTON_MESSAGE = "输入框";
	private final String LABEL_BUTTON_CHANNEL = "频道";
	private final String LABEL_BUTTON_SEND="发送";
	private final String LABEL_BUTTON_CLOSE = "关闭";
	private String LABEL_LIST = "列表";
	/**
	 * ChatRowView objects in display order; addMessage keeps at most 50 by dropping the oldest.
	 */
	private Vector rows = new Vector();
	/**
	 * Draft text written by the input listener and shown by getContent; it is cleared after a send
	 * request is issued.
	 */
	private String message = "";
	/**
	 * Send-button limits in milliseconds: the minimum gap between sends, the window in which
	 * repeating the last text is refused, and the gap between empty-content warnings.
	 */
	private final long MIN_TIME_MARK = 500;
	private final long TIME_REPEAT = 2000;
	private final long EMPTY_MESSAGE_INTERVAL = 5000;
	/**
	 * Reference to this view, passed to the menu and private-chat views so they can call back into
	 * it.
	 */
	private ChatMainView instance;
	/**
	 * Target name for private messages; changeChannel clears it when another channel is picked.
	 */
	public String toPlayer;
	/**
	 * Text of the last sent message, compared with the draft to refuse quick repeats.
	 */
	private String lastMsg;
	
	public ChatMainView() {
		super("chat_main.bin");
		handler = new ClientEventHandler() {

			// Blacklisted senders are dropped; a message is shown when its channel matches the
			// current tab's channel, or when the all-messages tab (view type 0) is selected.
			public void onChatMsgEvent(ChatMsgEvent event) {
				if (!RelationManager.getInstance().isInBlackList(event.getFromPlayer())) {
					int channel = getChannel(ChatManager.getViewType());
					if (event.getChannel() == channel || ChatManager.getViewType() == 0) {
						addMessage(event);	
					}	
				}	
			}

			public void onChatSendMsgRes(CommonResponse response) {
				// On success, if a single-channel tab other than the send channel is open, the
				// view switches to the send channel's tab; the all tab is left as it is.
				if (response.get_ok() == 1) {
					if (ChatManager.getViewType() != ChatManager.getSendType() && ChatManager.getViewType() != 0) {
						setViewType(ChatManager.getSendType());
					}
				} else {					
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}

			// Handled the same way as onChatSendMsgRes, but for private sends.
			public void onChatSendPrivateMsgRes(CommonResponse response) {
				if (response.get_ok() == 1) {
					if (ChatManager.getViewType() != ChatManager.getSendType() && ChatManager.getViewType() != 0) {
						setViewType(ChatManager.getSendType());
					}
				} else {					
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
			
			// System messages skip the blacklist check but use the same channel filter.
			public void onSystemMsgEvent(SystemMsgEvent event) {
				int channel = getChannel(ChatManager.getViewType());
				if (event.getChannel() == channel || ChatManager.getViewType() == 0) {
					addMessage(event);
				}
			}
			
			public void onUserGetPlayerInfoRes(PlayerInfoResponse response) {
				// The top view is removed first; this is meant to drop the LoadingView that
				// touchAction pushes when a row is tapped, before player info or an error is
				// shown.
				getParent().removeView(getParent().getCurrentView());
				if (response.get_ok() == 1) {
					if(response.getBean() != null){
						getParent().addView(new PlayerInfoView(response.getBean(),false));
					}
				} else {
					getParent().addView(new InfoDialogView(response.get_errorMsg()));
				}
			}
			
		};
		instance = this;
	}
	/**
	 * Wraps an event in a ChatRowView sized to the list's content width. The total height is read
	 * before the row is added, so refreshListShift can tell whether the list was at the bottom.
	 */
	private void addMessage(Object message) {
		ChatRowView row = new ChatRowView(message);
		row.init(getImages(), listCom.getContentWidth());
		int oldTotalHeight = listCom.getContentTotalHeight();
		// Caps the list at 50 rows by dropping the oldest before appending.
		if (rows.size() >= 50) {
			rows.removeElementAt(0);	
		}		
		rows.addElement(row);
		refreshListShift(oldTotalHeight);
	}
	
	/**
	 * 将查看类型转换为聊天频道
	 * @param i 查看类型
	 */
	private int getChannel(int i) {
		int channel;
		// View types 2, 3 and 4 map to the same channel number and 5 maps to channel 8. Every
		// other type, including 0 and 1, maps to channel 1. The send path also uses this mapping
		// for the send type.
		switch (i) {
			case 2:
				channel = 2;
				break;
			case 3:
				channel = 3;
				break;
			case 4:
				channel = 4;
				break;
			case 5:
				channel = 8;
				break;
			default:
				channel = 1;
				break;
		}
		return channel;
	}
	
    /**
     * The shift is zero or negative, measured from the top. Example: with content height 200 and
     * an old total of 300, the bottom shift was -100. If listShift is -100 and a 40-pixel row
     * arrives, the total becomes 340 and the shift jumps to -140. If the user had scrolled up to
     * -50, the shift is kept.
     */
    private void refreshListShift(int oldTotalHeight) {
    	if (listCom != null) {
    		if (listCom.getContentTotalHeight() > listCom.getContentHeight()) {
    			if (listShift <= listCom.getContentHeight() - oldTotalHeight) {
    				listShift = listCom.getContentHeight() - listCom.getContentTotalHeight();
    				listCom.setShift(listShift);
    			} 			
    		} else {
    			// When all rows fit, the list is pinned to the top.
    			listShift = 0;
				listCom.setShift(listShift);
    		}
    	}
    }
	
	/**
	 * Rebuilds all rows from the manager's list and, unlike refreshListShift, always scrolls to
	 * the newest row; a null list keeps the current rows.
	 */
	private void setMessageList(Vector messageList) {
		if (messageList != null) {
			rows.removeAllElements();
			for (int i = 0; i < messageList.size(); i++) {
				ChatRowView row = new ChatRowView(messageList.elementAt(i));
				row.init(getImages(), listCom.getContentWidth());
				rows.addElement(row);
			}
		}
    	if (listCom != null) {
    		if (listCom.getContentTotalHeight() > listCom.getContentHeight()) {
    			listShift = listCom.getContentHeight() - listCom.getContentTotalHeight();
    		} else {
    			listShift = 0;
    		}
			listCom.reset();
			listCom.setShift(listShift);
    	}
    }
	
	/**
	 * changeChannel
	 * @param index
	 */
	public void changeChannel(int index) {
		// Picking the current send type again does nothing. Type 4 opens ChatPrivateView instead
		// of switching directly, and legion (3) is refused when the player's legion title is below
		// 1.
		if (ChatManager.getSendType() != index) {
			if (index == 4) {
				getParent().addView(new ChatPrivateView(instance,properties));
			} else if (index == 3 && Player.getInstance().getBean().getLegionTitle()<1) {
				getParent().addView(new InfoDialogView(useLegionChannelError));
			} else {				
				setSendChannel(index);
				// Leaving private mode drops the stored target name.
				toPlayer = "";
			}
		}
	}

	public String getButtonText(ButtonComponent button) {
		// The channel button shows the tab name indexed by the send type, so each send type must
		// be a valid index into getTabNames.
		if (button.getLabel().equals(LABEL_BUTTON_CHANNEL)) {
			return ChatManager.getInstance().getTabNames()[ChatManager.getSendType()];
		}
		return null;
	}

	public String getContent(TextFieldComponent textField) {
		// In private mode with a target, the field shows the private template with ${player} and
		// ${msg} replaced by the target and the draft; otherwise it shows the raw draft.
		if (ChatManager.getSendType() == 4 && toPlayer != null && !"".equals(toPlayer)) {
			privateChatMsg = message;
			privateChatMsg = TextUtil.replace(privateChatContent, "${player}", toPlayer );
			privateChatMsg = TextUtil.replace(privateChatMsg, "${msg}", message);
			return privateChatMsg;
		} 
		return message;
	}

	/**
	 * Indexes past the end, or null entries, report a height of 0.
	 */
	public int getRowHeight(ListComponent list, int index) {
		if (rows != null) {
			if (index < rows.size()) {
				if (rows.elementAt(index) != null) {
					return ((ChatRowView)rows.elementAt(index)).getHeight();
				}
			}
		}
		return 0;
	}

	public int getRowNum(ListComponent list) {
		return rows != null ? rows.size() : 0;
	}

	/**
	 * The selected tab index equals the view type, so tab order must match the view type numbers.
	 */
	public int getSelectedIndex(TabComponent tab) {
		return ChatManager.getViewType();
	}

	public int getTabNum(TabComponent tab) {
		return ChatManager.getInstance().getTabNames().length;
	}

	public String getTabText(TabComponent tab, int index) {
		return ChatManager.getInstance().getTabNames()[index];
	}

	protected void init(UI ui, Hashtable parameters, int screenWidth, int screenHeight) {
		// Registering the handler here and removing it in release ties event delivery to the
		// view's lifetime.
		EventHandlerManager.getInstance().addHandler(handler);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_CHANNEL)).setModel(this);
		((TextFieldComponent)ui.getComponent(LABEL_TEXT_MESSAGE)).setModel(this);
		((TabComponent)ui.getComponent(LABEL_TAB)).setModel(this);
		((ListComponent)ui.getComponent(LABEL_LIST)).setModel(this);
		listCom = ((ListComponent)ui.getComponent(LABEL_LIST));
		textFieldComponent = (TextFieldComponent)ui.getComponent(LABEL_TEXT_MESSAGE);
		textFieldComponent.setFlicker(true);
		// Fills the list from ChatManager for the stored view type; for some types this also
		// changes the send type.
		setViewType(ChatManager.getViewType());
		// If the file fails to load, the trace is printed and the hint strings and properties stay
		// null.
		try {
			properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_chat.properties", "utf-8");
			privateChatContent = properties.getProperties("chat_private.私聊消息内容");
			sendMessageQuick = properties.getProperties("chat_main.发言太快提示");
			sameMsgQuickTmp = properties.getProperties("chat_main.重复发言太快提示");
			chatMessageEmpty = properties.getProperties("chat_main.内容不能为空提示");
			chatChannelError = properties.getProperties("chat_main.发言频道错误提示");
			privatePlayerName = properties.getProperties("chat_private.输入私聊名称");
			useLegionChannelError = properties.getProperties("chat_main.没有加入军团提示");
			
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	protected boolean isAutoChangeSize() {
		return true;
	}

	public boolean isPaintByDefault() {
		return true;
	}

	public void paintListContent(ListComponent list, Graphics g, int index, boolean isSelected, int x, int y, int width, int height) {
		if (rows != null) {
			if (index < rows.size()) {
				if (rows.elementAt(index) != null) {
					((ChatRowView)rows.elementAt(index)).paint(g, x, y, isSelected);
				}
			}
		}
	}

	public void paintOnComponent(Component com, boolean isOut, Graphics g, int x, int y, int width, int height) {
	}

	public void paintTabContent(TabComponent tab, Graphics g, int index, int x, int y, int width, int height) {
	}

	/**
	 * Events are forwarded with a zero origin. The list's shift after a drag is copied into
	 * listShift, so refreshListShift can tell whether the user has left the bottom.
	 */
	protected void pointerDragged(int ex, int ey) {
		listCom.pointerDragged(0, 0, ex, ey);
		listShift = listCom.getShift();
		textFieldComponent.pointerDragged(0, 0, ex, ey);
		super.pointerDragged(ex, ey);
	}

	protected void pointerPressed(int ex, int ey) {
		listCom.pointerPressed(0, 0, ex, ey);
		textFieldComponent.pointerPressed(0, 0, ex, ey);
		super.pointerPressed(ex, ey);
	}

	protected void pointerReleased(int ex, int ey) {
		listCom.pointerReleased(0, 0, ex, ey);
		textFieldComponent.pointerReleased(0, 0, ex, ey);
		super.pointerReleased(ex, ey);
	}

	protected void release() {
		super.release();
		EventHandlerManager.getInstance().removeHandler(handler);
	}
	
	/**
	 * Null or empty names are ignored; a name switches the send type to private (4).
	 */
	public void setReceivePlayer(String name) {
		if (name != null && !"".equals(name)) {
			toPlayer = name;
			setSendChannel(4);
		}
	}
	
	public void setSendChannel(int channel) {
		ChatManager.setSendType(channel);
	}
	
	/**
	 * 切换查看类型并刷新消息列表
	 * @param i 查看类型
	 */
	public void setViewType(int i) {
		// View types 1 and 2 also make that channel the send channel. Type 3 does so only when the
		// legion title is at least 1. Types 4 and 5 and the default (all messages) leave the send
		// type unchanged.
		ChatManager.setViewType(i);
		Vector messageList;
		switch (i) {
			case 1:
				messageList = ChatManager.getInstance().getWorldMsg();
				ChatManager.setSendType(i);
				break;
			case 2:
				messageList = ChatManager.getInstance().getNationMsg();
				ChatManager.setSendType(i);
				break;
			case 3:
				messageList = ChatManager.getInstance().getLegionMsg();
				if (Player.getInstance().getBean().getLegionTitle()>=1) {
					ChatManager.setSendType(i);
				}
				break;
			case 4:
				messageList = ChatManager.getInstance().getPrivateMsg();
				break;
			case 5:
				messageList = ChatManager.getInstance().getSystemMsg();
				break;
			default:
				messageList = ChatManager.getInstance().getAllMsg();
				break;
		}
		setMessageList(messageList);
	}
	
	
	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)object;
			if (button.getLabel() != null) {
				// Close also removes a ChatMenuView on top before removing this view.
				if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
					if (getParent().getCurrentView() instanceof ChatMenuView) {
						getParent().removeView(getParent().getCurrentView());
					}
					getParent().removeView(this);
				} else if (button.getLabel().equals(LABEL_BUTTON_MESSAGE)) {
					// Opens text input seeded with the draft; the listener only stores the result,
					// which the text field then shows through getContent.
					TextInput textInput=TextInputFactory.getTextInput();
	  		    	textInput.setListener(new TextInputListener(){
	  		         	public void input(String text) {
	  		         		message = text;
	  	     	    	}
	  		        });
	  		    	textInput.toInput(0,100,message);
				} else if (button.getLabel().equals(LABEL_BUTTON_CHANNEL)) {
					// The channel button toggles the menu: it removes the menu if it is on top,
					// otherwise opens it with the current send type.
					if (getParent().getCurrentView() instanceof ChatMenuView) {
						getParent().removeView(getParent().getCurrentView());
					} else {
						getParent().addView(new ChatMenuView(instance,ChatManager.getSendType(),properties));
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_SEND)) {
					// Checks run in order: private mode needs a target, then a non-empty draft
					// must come more than 500 ms after the last send, and the same text within
					// 2000 ms is refused. Example: after a send at t=0, a tap at 300 ms shows the
					// too-fast hint, the same text at 1200 ms shows the repeat hint, and different
					// text at 1200 ms is sent.
					int channel = getChannel(ChatManager.getSendType());
					if (channel == 4 && (toPlayer == null || "".equals(toPlayer))) {
						getParent().addView(new InfoDialogView(privatePlayerName));
					} else if (message != null && message.length() > 0) {
						if (System.currentTimeMillis() - sendMsgTime > MIN_TIME_MARK) {
							if (System.currentTimeMillis() - sendMsgTime < TIME_REPEAT && lastMsg != null && lastMsg.equals(message)) {
								getParent().addView(new InfoDialogView(sameMsgQuickTmp));
							} else {
								sendMsgTime = System.currentTimeMillis();
								// Clearing the empty-warning time lets the next empty tap warn at
								// once.
								msgEmptyTmpTime = 0;
								if (channel == 4) {
									GameMIDlet.getGameNet().getFactory().chat_sendPrivateMsg(toPlayer, message);
								} else {				
									GameMIDlet.getGameNet().getFactory().chat_sendMsg(channel, message);
								}
								// The draft is stored as lastMsg and cleared after the request is
								// issued; any tab switch happens later, in the send response
								// callback.
								lastMsg = message;
								message = "";
							}
						} else {
							getParent().addView(new InfoDialogView(sendMessageQuick));
						}
					} else {
						// The empty-content warning is shown at most once per 5000 ms.
						if (System.currentTimeMillis() - msgEmptyTmpTime > EMPTY_MESSAGE_INTERVAL) {
							msgEmptyTmpTime = System.currentTimeMillis();
							getParent().addView(new InfoDialogView(chatMessageEmpty));
						}
					}
				} 
			}
		} else if (object instanceof Tab) {
			Tab tab = (Tab)object;
			// The list reloads only when a different view type is chosen.
			if (tab.getIndex() != ChatManager.getViewType()) {
				setViewType(tab.getIndex());
			}
		} else if (object instanceof Row){
			Row row = (Row)object;
			// Only chat messages from another player open a LoadingView and request that player's
			// info, whose reply arrives in onUserGetPlayerInfoRes; system messages and the
			// player's own messages are ignored.
			if (rows != null && row.getIndex() < rows.size()) {
				Object chatObject = ((ChatRowView)rows.elementAt(row.getIndex())).getChatObject();
				if(chatObject != null && chatObject instanceof ChatMsgEvent
						&& !((ChatMsgEvent)chatObject).getFromPlayer().equals(Player.getInstance().getBean().getPlayerName()) ){
					getParent().addView(new LoadingView());
					GameMIDlet.getGameNet().getFactory().user_getPlayerInfo(((ChatMsgEvent)chatObject).getFromPlayer());
				}
			}
		}
	}

}

/*
 * Shows a menu with the three send channels other than the current one, plus a button for the
 * current one, and reports the choice to ChatMainView.changeChannel after closing itself. Button
 * texts are ChatManager tab names indexed by channel type.
 */
package com.lorlevo.chat.view;

import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.util.properties.Properties;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * ClassName : ChatMenuView.java<br>
 * Description :聊天频道菜单<br>
 *
 */
public class ChatMenuView extends DefaultView implements ButtonModel {
	
	/**
	 * The three channel types other than currentType, in channelType order, filled in init.
	 */
	private int[] channelMenu;
	private int chatType;

	private final String LABEL_BUTTON_WORLD = "频道1";
	private final String LABEL_BUTTON_NATION = "频道2";
	private final String LABEL_BUTTON_LEGION = "频道3";
	private final String LABEL_BUTTON_PRIVATE = "当前频道";
	private final String LABEL_BUTTON_CITY="城池";
	private final String LABEL_BUTTON_PUPIL="师徒";
	private final String LABEL_BUTTON_BROTHERS="结拜";
		
	private ChatMainView instance;
	private int currentType;		
	/**
	 * Candidate send types; init drops currentType, so filling exactly three slots needs
	 * currentType to be one of these four.
	 */
	private int[] channelType = new int[]{1, 2, 3, 4};
	private Properties properties;
	private String worldChatLevelLimit;
	public ChatMenuView(ChatMainView instance,int currentType,Properties properties) {
		super("chat_menu.bin");
		this.instance = instance;
		this.currentType = currentType;
		this.properties = properties;
	}

	public String getButtonText(ButtonComponent button) {
		if (LABEL_BUTTON_WORLD.equals(button.getLabel())) {
			return ChatManager.getInstance().getTabNames()[channelMenu[0]];	
		} else if (LABEL_BUTTON_NATION.equals(button.getLabel())) {
			return ChatManager.getInstance().getTabNames()[channelMenu[1]];	
		} else if (LABEL_BUTTON_LEGION.equals(button.getLabel())) {
			return ChatManager.getInstance().getTabNames()[channelMenu[2]];	
		} else if (LABEL_BUTTON_PRIVATE.equals(button.getLabel())) {
			return ChatManager.getInstance().getTabNames()[currentType];	
		} 		
		return null;
	}

	protected void init(UI ui, Hashtable parameters, int screenWidth, int screenHeight) {
		int menuIndex = 0;
		// Reading the hint here needs the Properties passed to the constructor to be non-null.
		worldChatLevelLimit = properties.getProperties("chat_main.世界聊天等级限制");
		channelMenu = new int[channelType.length - 1];
		// Example: currentType 2 gives channelMenu {1, 3, 4}.
		for (int i = 0; i < channelType.length; i++) {
			if (channelType[i] != currentType) {
				channelMenu[menuIndex] = channelType[i];
				menuIndex++;
			}
		}
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_WORLD)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_NATION)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_LEGION)).setModel(this);
		((ButtonComponent)ui.getComponent(LABEL_BUTTON_PRIVATE)).setModel(this);
	}

	public void paintOnComponent(Component com, boolean isOut, Graphics g, int x, int y, int width, int height) {
	}

	protected void touchAction(Object object) {
		if (object instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent)object;
			if (button.getLabel() != null) {
				if (button.getLabel().equals(LABEL_BUTTON_WORLD)) {
					// The level limit is checked only when the first slot is the world channel.
					// Below the required level a hint is shown and the choice falls back to
					// currentType, which changeChannel treats as no change while it equals the
					// send type.
					if(channelMenu[0] == ChatManager.CHAT_WORLD ){
						if(Player.getInstance().getBean().getLevel() >= ChatManager.WORLD_CHANNEL_LEVEL){
							chatType = channelMenu[0];
							
						}else{
							getParent().addView(new InfoDialogView(worldChatLevelLimit));
							chatType = currentType;
						}
					}else{
						chatType = channelMenu[0];
					}
				} else if (button.getLabel().equals(LABEL_BUTTON_NATION)) {
					chatType = channelMenu[1];
				} else if (button.getLabel().equals(LABEL_BUTTON_LEGION)) {
					chatType = channelMenu[2];
				} else if (button.getLabel().equals(LABEL_BUTTON_PRIVATE)) {
					// Picking the current channel passes currentType, which changeChannel ignores
					// when it equals the send type.
					chatType = currentType;
				} 
				// Every button with a label closes the menu and then applies the choice through
				// changeChannel.
				getParent().removeView(this);
				instance.changeChannel(chatType);
			}
		}
	}

}

/*
 * Lets the user type a player name and send a friend request for it. The name comes from a
 * TextInput whose listener stores it, and the name text component reads it back through getText.
 * Confirm is enabled only for a non-empty name that differs from the current player's own. Confirm
 * closes this view, pushes a LoadingView and sends relation value 1 for the name. No reply handler
 * is registered here.
 */
package com.lorlevo.relation.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class PlayerSearchView extends DefaultView implements TextModel {
	
	/**
	 * 搜索玩家名字
	 */
	private String searchPlayer;
	
	private final String LABEL_TEXT_PLAYERNAME = "玩家名字";
	private final String LABEL_BUTTON_MESSAGE  = "输入框";
	private final String LABEL_BUTTON_CONFIRM  = "确定";
	private final String LABEL_BUTTON_CLOSE    = "关闭";
	
	private ButtonComponent confirmBtn;
	
	public PlayerSearchView() {
		super("player_search.bin");
	}

	public String getText(TextComponent component) {
		// Returns "" until a name has been entered, so the text component never receives null.
		return searchPlayer != null ? searchPlayer : "";
	}
	
	private static final int ADDITION_ACCOUNT_LENGTH = 7;//附加帐号长度

	protected void init(UI ui, Hashtable map, int i, int j) {
		((TextComponent)ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
		confirmBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
		// Confirm starts disabled and is enabled only by the input listener once a valid name is
		// given.
		confirmBtn.setEnable(false);
	}

	protected void touchAction(Object o) {
		if (o instanceof ButtonComponent) {
			ButtonComponent btn = (ButtonComponent) o;
			if (btn.getLabel() == null) {
				return;
			}
			if (btn.getLabel().equals(LABEL_BUTTON_CLOSE)) {
				getParent().removeView(this);
			} else if (btn.getLabel().equals(LABEL_BUTTON_MESSAGE)) {
				TextInput textInput = TextInputFactory.getTextInput();
				textInput.setListener(new TextInputListener() {
					
					public void input(String pass) {
						searchPlayer = pass;
						// Rejects null, an empty string and the player's own name, so a player
						// cannot send a friend request to themselves.
						if (searchPlayer != null&&!"".equals(searchPlayer) && !searchPlayer.equals(Player.getInstance().getBean().getPlayerName())) {
							confirmBtn.setEnable(true);
						} else {
							confirmBtn.setEnable(false);
						}
					}
				});
				// The input is opened with the current name, so editing starts from the previous
				// entry.
				textInput.toInput(0, 14, searchPlayer);
			} else if (btn.getLabel().equals(LABEL_BUTTON_CONFIRM) && searchPlayer != null) {
				//按名字加好友
				
				getParent().removeView(this);
				// The LoadingView is pushed after this view is removed. Some other registered
				// handler must remove it when the reply arrives.
				getParent().addView(new LoadingView());
				GameMIDlet.getGameNet().getFactory().friends_addOrUpdatePlayerRelation(searchPlayer,1);
			}
		}
	}
}

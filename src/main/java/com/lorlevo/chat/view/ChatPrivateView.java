/*
 * Lets the player enter the name of a private-chat recipient and hands it to the owning chat view.
 * The view registers itself as the text model of the name label, so the label always shows the
 * current `toPlayer` value. The message button opens a text input whose listener stores the typed
 * text and enables the confirm button only for a non-empty name. Confirm rejects the player's own
 * name with an info dialog; otherwise it passes the name to the chat main view and closes. `init`
 * must run before any touch, since it assigns `confirmBtn`.
 */
package com.lorlevo.chat.view;

import com.lorlevo.player.Player;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.util.Hashtable;

public class ChatPrivateView extends DefaultView implements TextModel{

    private final static int ADDITION_ACCOUNT_LENGTH = 7;
    private final String LABEL_TEXT_PLAYERNAME = "玩家名字";
    private final String LABEL_BUTTON_MESSAGE = "输入框";
    private final String LABEL_BUTTON_CONFIRM = "确定";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    /**
     * Owning chat view; it receives the chosen name through `setReceivePlayer` on confirm.
     */
    private ChatMainView instance;

    private ButtonComponent confirmBtn;
    /**
     * Last text returned by the input listener, starting empty; it is both the label's content and
     * the value confirmed.
     */
    private String toPlayer = "";
    private String playerName;
    private Properties properties;
    private String privateChatTitle;
    private String privateChatTabel;
    private String privateSelfError;
    public ChatPrivateView(ChatMainView instance,Properties properties){
        super("chat_private.bin");
        this.instance = instance;
        this.properties = properties;
        // The own name is read once, when the view is built, and later compared against the typed
        // name.
        this.playerName = Player.getInstance().getBean().getPlayerName();
    }
    public String getText(TextComponent tc) {
        // A null entry is shown as an empty string, so the label is never given null.
        return toPlayer != null ? toPlayer : "";
    }
    protected void init(UI ui, Hashtable resource, int offsetX, int offsetY) {
        ((TextComponent)ui.getComponent(LABEL_TEXT_PLAYERNAME)).setModel(this);
        privateChatTitle = properties.getProperties("chat_private.私聊名称输入标题");
        privateChatTabel = properties.getProperties("chat_private.私聊名称输入标签");
        privateSelfError = properties.getProperties("chat_private.不能给自身发私聊");
        confirmBtn = (ButtonComponent)ui.getComponent(LABEL_BUTTON_CONFIRM);
        // Confirm stays disabled until the input listener receives a non-empty name.
        confirmBtn.setEnable(false);
    }
    protected void touchAction(Object target) {
        if(target instanceof ButtonComponent){
          Component com = (ButtonComponent)target;
          if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CLOSE)){
              // Closing removes the view without notifying the chat main view, so the recipient
              // there is unchanged.
              getParent().removeView(this);
          }else if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_MESSAGE)){
              TextInput input = TextInputFactory.getTextInput();
              input.setListener(new TextInputListener(){
                public void input(String text) {
                    toPlayer = text;
                    // Typing "" or cancelling to null disables confirm again, while any non-empty
                    // text such as "abc" enables it.
                    if(toPlayer != null && !"".equals(toPlayer)){
                        confirmBtn.setEnable(true);
                    }else{
                        confirmBtn.setEnable(false);
                    }
                  }
              });
              // The current name is passed as the starting text, so reopening the input keeps the
              // previous entry.
              input.toInput(0,14,toPlayer);
          }else if(com.getLabel() != null && com.getLabel().equals(LABEL_BUTTON_CONFIRM)){
              if(toPlayer != null){
                  // Exact, case-sensitive comparison with the name captured in the constructor.
                  if(toPlayer.equals(playerName)){
                    // The view stays open after the dialog, so the player can correct the name.
                    getParent().addView(new InfoDialogView(privateSelfError));
                      return;
                  }
                  // The recipient is handed over before the view removes itself.
                  instance.setReceivePlayer(toPlayer);
                  getParent().removeView(this);
              }
          }
    }
    }
}

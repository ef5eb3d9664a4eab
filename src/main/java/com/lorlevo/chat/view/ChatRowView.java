/*
 * Builds and draws one row of the chat list for a single message object. `init` loads the row
 * layout, stretches it to the given width, and formats the text through `ChatManager` for chat or
 * system events. It then grows or shrinks the row so it fits the formatted text. `paint` sets
 * focus on the row and draws it at the requested position. `init` must be called before `paint`.
 */
package com.lorlevo.chat.view;

import com.common.events.ChatMsgEvent;
import com.common.events.SystemMsgEvent;
import com.lorlevo.GameMIDlet;
import com.lorlevo.chat.object.ChatManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChatRowView {

    private final String LABEL_COM = "信息行";
    private final String LABEL_TEXT_MESSAGE = "信息";
    private Object message;
    private UI ui;
    private Component rowComponent;

    public ChatRowView(Object message) {
        this.message = message;
    }

    public Object getChatObject(){
      return message;
    }
    public int getHeight() {
        // Reports 0 until `init` has found the row component, for example before `init` or after a
        // failed load.
        return rowComponent != null ? rowComponent.getHeight() : 0;
    }

    /**
     * Load errors are only printed, so the row can be left without a component.
     */
    public void init(Hashtable resource, int width) {
        try {
            ui = new UI(
                    GameMIDlet.getUiPath() + "chat_message_row.bin",
                    resource, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, resource);
            rowComponent = ui.getComponent(LABEL_COM);
            rowComponent.setAllWidth(width);
            // Message types other than the two event classes keep this empty content.
            String content = "";
            if(message instanceof ChatMsgEvent){
              ChatMsgEvent chatMessage = (ChatMsgEvent)message;
              content = ChatManager.getInstance().getChatMessage(chatMessage);
            }
            else if(message instanceof SystemMsgEvent){
              SystemMsgEvent systemMessage = (SystemMsgEvent)message;
              content = ChatManager.getInstance().getSystemMessage(systemMessage);
            }
            // A final copy is needed so the anonymous model below can return it.
            final String msg = content;
            TextFieldComponent tfc = (TextFieldComponent) ui
                    .getComponent(LABEL_TEXT_MESSAGE);
            tfc.setModel(new TextFieldModel() {
                public String getContent(TextFieldComponent tc) {
                    // Only the message label gets the text; any other label sharing this model
                    // gets null.
                    if (tc.getLabel().equals(LABEL_TEXT_MESSAGE)) {
                        return msg;
                    }
                    return null;
                }
            });
            // Replaces the text field's layout height with its content height, e.g. a row of 40
            // with a field of 20 and content of 50 becomes 70.
            rowComponent.setAllHeight(rowComponent.getHeight()-tfc.getHeight()
                    + tfc.getContentHeight());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void paint(Graphics g, int x, int y, boolean focused) {
        if (focused) {
            rowComponent.getFocused();
        } else {
            rowComponent.loseFocused();
        }
        // The component's own offset is subtracted so that its top-left corner lands at x, y.
        rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
    }
}

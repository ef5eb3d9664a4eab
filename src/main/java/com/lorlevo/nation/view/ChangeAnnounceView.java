/*
 * Lets the player type a new nation announcement and submit it. The text lives in announceStr. The
 * input listener writes it, the announcement field reads it back through getContent, and the
 * confirm button sends it to the server. init binds the field and loads the empty-text message.
 * Pointer events reach the field only after some text has been entered.
 */
package com.lorlevo.nation.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;

import java.io.IOException;
import java.util.Hashtable;

/**
 * 修改国家公告
 */
public class ChangeAnnounceView extends DefaultView implements TextFieldModel {
    private final String LABEL_TEXT_ANNOUNCE = "公告";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_INPUT = "输入框";
    private final String LABEL_BUTTON_CONFIRM = "确定";

    /**
     * Announcement field bound in init. Touch events are forwarded to it so it can be scrolled or
     * pressed.
     */
    private TextFieldComponent announceComponent;
    /**
     * Null until the input dialog returns text. The field's content, pointer forwarding and the
     * confirm check all depend on it.
     */
    private String announceStr;
    private String announceEmpty;

    public ChangeAnnounceView() {
        super("change_nation_announce.bin");
    }

    /**
     * Supplies the field's text from announceStr, so the field shows whatever the input listener
     * last stored.
     */
    public String getContent(final TextFieldComponent component) {
        return this.announceStr;
    }

    protected void init(UI ui, Hashtable images, int w, int h) {
        ((TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
        this.announceComponent = (TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE);
        try {
            Properties grouForcePro = Properties.create(
                    GameMIDlet.getLanguagePath() + "ui-nation.properties", "utf-8");
            // If the properties file cannot be read, announceEmpty stays null and the error is
            // only printed.
            this.announceEmpty = grouForcePro.getProperties("change_announce.公告内容为空提示");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void pointerDragged(int x, int y) {
        // Passing origin 0,0 hands screen coordinates straight to the field. Forwarding is skipped
        // while nothing has been entered.
        if (this.announceStr != null) {
            this.announceComponent.pointerDragged(0, 0, x, y);
        }
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if (this.announceStr != null) {
            this.announceComponent.pointerPressed(0, 0, x, y);
        }
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if (this.announceStr != null) {
            this.announceComponent.pointerReleased(0, 0, x, y);
        }
        super.pointerReleased(x, y);
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() == null)
                return;
            if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                this.getParent().removeView(this);
            } else if (button.getLabel().equals(LABEL_BUTTON_INPUT)) {
                // Opens text input limited to 50 characters and prefilled with the current text.
                // The result arrives later through the listener, not as a return value.
                TextInput input = TextInputFactory.getTextInput();
                input.setListener(new TextInputListener() {
                    public void input(String text) {
                        ChangeAnnounceView.this.announceStr = text;
                    }
                });
                input.toInput(0, 50, this.announceStr);
            } else if (button.getLabel().equals(LABEL_BUTTON_CONFIRM)) {
                // Both null and empty text show the empty-announcement dialog instead of sending.
                if (this.announceStr != null && !"".equals(this.announceStr)) {
                    // Removes the top view, then shows a loading view while the change request is
                    // sent.
                    this.getParent().removeView(this.getParent().getCurrentView());
                    this.getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().nation_changeAnnounce(this.announceStr);
                } else {
                    this.getParent().addView(new InfoDialogView(this.announceEmpty));
                }
            }
        }
    }
}

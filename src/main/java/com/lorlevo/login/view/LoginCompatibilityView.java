/*
 * Shows a choice screen from login_compatibility.bin with two buttons, each of which replaces this
 * view with a different login view. A touch on the LABEL_BUTTON_OLD button swaps in LoginView, and
 * a touch on LABEL_BUTTON_NEW swaps in LoginPluginView. Each swap removes this view before adding
 * the new one, so the chosen view ends up current on the parent.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LoginCompatibilityView extends DefaultView implements ButtonModel, TextModel {

    private final String LABEL_BUTTON_OLD = "旧账户";
    private final String LABEL_BUTTON_NEW = "新账户";
    private final String LABEL_TEXT_VERSION = "版本号";

    public LoginCompatibilityView() {
        super("login_compatibility.bin");
    }

    /**
     * Only a button whose label equals LABEL_TEXT_VERSION gets the fixed text "1.02.00". Every
     * other button gets null, and getText returns null for every text component.
     */
    public String getButtonText(ButtonComponent buttonComponent) {

        if (buttonComponent.getLabel().equals(LABEL_TEXT_VERSION)) {
            return "1.02.00";
        } else {
            return null;
        }
    }

    public String getText(TextComponent textComponent) {
        return null;
    }

    protected void init(UI ui, Hashtable args, int w, int h) {
    }

    public void paintOnComponent(Component component, boolean isSelected,
                                 Graphics g, int x, int y, int w, int h) {
    }

    /**
     * 触屏处理
     */
    protected void touchAction(Object o) {
        if (o instanceof ButtonComponent) {
            ButtonComponent sender = (ButtonComponent) o;
            if (sender.getLabel().equals(LABEL_BUTTON_OLD)) {
                getParent().removeView(this);
                getParent().addView(new LoginView());
            } else if (sender.getLabel().equals(LABEL_BUTTON_NEW)) {
                getParent().removeView(this);
                getParent().addView(new LoginPluginView());
            }
        }
    }
}

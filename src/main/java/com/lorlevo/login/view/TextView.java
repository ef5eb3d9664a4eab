/*
 * Provides a base screen, loaded from help.bin, that shows a title and a body of text. Subclasses
 * supply getTitle and getContent, and this class feeds them to the matching components. The close
 * and confirm buttons both simply remove the view.
 */
package com.lorlevo.login.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public abstract class TextView extends DefaultView implements TextFieldModel, TextModel {
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_CONFIRM = "确定";
    private final String LABEL_TEXT_TITLE = "标题";
    private final String LABEL_FIELD_CONTENT = "文本";

    public TextView() {
        super("help.bin");
    }

    protected abstract String getContent();

    /**
     * Serves as the text field model; only the content field gets text and any other field gets
     * null.
     */
    public String getContent(TextFieldComponent component) {
        if (LABEL_FIELD_CONTENT.equals(component.getLabel())) {
            return getContent();
        }

        return null;
    }

    /**
     * Serves as the text model; only the title label is answered and other labels get null.
     */
    public String getText(TextComponent component) {

        if (LABEL_TEXT_TITLE.equals(component.getLabel())) {
            return getTitle();
        }

        return null;
    }

    protected abstract String getTitle();

    protected void init(UI ui, Hashtable imageCache, int bgIndex, int type) {

        ((TextComponent) ui.getComponent(LABEL_TEXT_TITLE)).setModel(this);

        ((TextFieldComponent) ui.getComponent(LABEL_FIELD_CONTENT)).setModel(this);
    }

    protected void touchAction(Object object) {
        if (object instanceof ButtonComponent) {
            ButtonComponent buttonComponent = (ButtonComponent) object;

            // Both buttons only pop this view, with no other effect.
            if (LABEL_BUTTON_CLOSE.equals(buttonComponent.getLabel()) || LABEL_BUTTON_CONFIRM.equals(buttonComponent.getLabel())) {
                getParent().removeView(this);
            }
        }
    }
}

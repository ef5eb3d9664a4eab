/*
 * Shows one dialog box whose layout file is chosen by clip id, and supplies its own text as the
 * model of the text field. A view with content shows the speaking clip, while one with null
 * content shows the hidden clip instead. Any pointer release removes the view from its parent and
 * then tells the listener, if any.
 */
package com.lorlevo.quest.dialog.view;

import com.lorlevo.view.DefaultView;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;

import java.util.Hashtable;

public class DialogView extends DefaultView implements TextFieldModel {

    final private String LABEL_FIELD_DES = "文本";

    final private String LABEL_CLIP_ENABLE = "说话";

    final private String LABEL_CLIP_DISABLE = "隐藏";

    private String content;

    private DialogViewListener listener;

    public DialogView(int clipId, String content1, DialogViewListener d) {
        super("dialog_" + clipId + ".bin");
        content = content1;
        listener = d;
    }

    @Override
    public String getContent(TextFieldComponent component) {
        return content;
    }

    @Override
    protected void init(UI ui, Hashtable imageHashtable, int width, int height) {
        ((TextFieldComponent)ui.getComponent(LABEL_FIELD_DES)).setModel(this);
        if(content != null) {
            ui.getComponent(LABEL_CLIP_ENABLE).setVisiable(true);
            ui.getComponent(LABEL_CLIP_DISABLE).setVisiable(false);
        }
        else {
            ui.getComponent(LABEL_CLIP_ENABLE).setVisiable(false);
            ui.getComponent(LABEL_CLIP_DISABLE).setVisiable(true);
        }
    }

    @Override
    protected void touchAction(Object obj) {
    }

    @Override
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        getParent().removeView(this);
        if(listener != null) {
            // A null listener, as DialogControl gives the silent view of the previous speaker,
            // means release only removes the view.
            listener.closed(this);
        }
    }

}

/*
 * Draws one server row inside the server list, using its own UI loaded from server_row.bin. It
 * shows the server's name, its status text and a recommend marker that is visible only for
 * recommended servers. ServerListView creates a row per server, calls init with the list width,
 * and then calls paint for each visible index. init must run before getHeight or paint, because
 * rowCom and serverButton are only assigned there.
 */
package com.lorlevo.login.view;

import com.common.valueObject.ServerBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * 服务器条目
 */
public class ServerRowView {
    private final String LABEL_COM = "行";
    private final String LABEL_BUTTON_SERVER = "服务器";
    private final String LABEL_TEXT_SERVER = "名称";
    private final String LABEL_TEXT_STATUS = "状态";
    private final String LABEL_CLIP_RECOMMEND = "推荐";

    private ServerBean serverBean;

    private UI ui;

    private Component rowCom;

    private ButtonComponent serverButton;

    public ServerRowView(ServerBean serverBean) {
        this.serverBean = serverBean;
    }

    /**
     * Depends on rowCom, which is assigned only when init completes without an IOException.
     */
    public int getHeight() {
        return rowCom.getHeight();
    }

    public void init(Hashtable imageCache, int width, Properties properties) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "server_row.bin", imageCache, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, imageCache);

            // The status text is resolved once at init and captured as a final so the anonymous
            // model can use it.
            final String serverStatus = properties.getProperties("服务器状态." + serverBean.getStatus());

            TextModel model = new TextModel() {
                public String getText(TextComponent component) {
                    return component.getLabel().equals(LABEL_TEXT_SERVER) ? serverBean.getName() : component.getLabel().equals(LABEL_TEXT_STATUS) ? serverStatus
                            : "";
                }
            };

            ((TextComponent) ui.getComponent(LABEL_TEXT_SERVER)).setModel(model);
            ((TextComponent) ui.getComponent(LABEL_TEXT_STATUS)).setModel(model);

            ((ClipComponent) ui.getComponent(LABEL_CLIP_RECOMMEND)).setVisiable(serverBean.isRecommend());

            rowCom = ui.getComponent(LABEL_COM);
            serverButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_SERVER);

            // Stretches the row to the list component's width passed from ServerListView.
            rowCom.setAllWidth(width);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void paint(Graphics g, int px, int py, boolean isFocused) {
        if (isFocused) {
            // Focus is set on both the row and its button on every paint, so the highlight follows
            // the list's focused index.
            rowCom.getFocused();
            serverButton.getFocused();
        } else {
            rowCom.loseFocused();
            serverButton.loseFocused();
        }

        // Subtracting the component's own offset makes the row draw with its origin at px, py.
        rowCom.paint(g, px - rowCom.getX(), py - rowCom.getY());
    }

}

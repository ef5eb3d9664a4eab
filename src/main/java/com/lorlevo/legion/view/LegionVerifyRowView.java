/*
 * Builds one row of the join-application list from the "legion_verify_row.bin" layout: a player
 * icon, name, level and prestige text, and refuse and agree buttons. pointerPressed records which
 * component was touched and focuses it if it is a button. pointerReleased calls refuse or agree on
 * the LegionVerifyModel only when the release lands on that same button, then unfocuses it.
 * Presses and releases must come in pairs, since the release check compares against the component
 * saved by the last press.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.PlayerInfoBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.role.object.RoleIconUtil;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionVerifyRowView {
    private Component rowCom, cover;
    private String LABEL_ICON = "图标", LABEL_COM = "审批行";
    private String LABEL_COM_COVER = "面";
    private String LABEL_TEXT_NAME = "名称";
    private final String LABEL_TEXT_LEVEL = "等级";
    private final String LABEL_TEXT_BATTLE = "战功";
    private UI ui;
    private PlayerInfoBean playerBean;
    /**
     * Component under the last press, kept so pointerReleased can tell whether the release hit the
     * same button.
     */
    private Object obj;
    private final String LABEL_BUTTON_REFUSE = "拒绝", LABEL_BUTTON_AGREE = "同意";

    /**
     * Callback that receives the agree and refuse actions from this row's buttons.
     */
    private LegionVerifyModel model;

    public LegionVerifyRowView(PlayerInfoBean playerBean, LegionVerifyModel model) {
        this.playerBean = playerBean;
        this.model = model;
    }

    public int getHeight() {
        return rowCom.getHeight();
    }

    public void init(Hashtable images, int col_width, DownloadListener listener) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "legion_verify_row.bin",
                    images, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            // The icon animation is loaded only off the min machine type; listener is handed on so
            // the icon can be drawn once its download completes.
            if (GameMIDlet.isMinMachineType == false) {
                Animation ani = RoleIconUtil.getInstance().getIcon(playerBean.getIconId(), images);
                IconUtil.setToPaint(images, ui, ani, listener);
            }
            cover = ui.getComponent(LABEL_COM_COVER);
            rowCom = ui.getComponent(LABEL_COM);
            rowCom.setAllWidth(col_width);

            // A single model feeds all three text fields by label; level and prestige are
            // converted to strings on every call, so they reflect the bean's current values.
            TextModel textModel = new TextModel() {
                public String getText(TextComponent com) {
                    if (com.getLabel().equals(LABEL_TEXT_NAME)) {
                        return playerBean.getPlayerName();
                    } else if (com.getLabel().equals(LABEL_TEXT_LEVEL)) {
                        return String.valueOf(playerBean.getLevel());
                    } else if (com.getLabel().equals(LABEL_TEXT_BATTLE)) {
                        return String.valueOf(playerBean.getPrestige());
                    }
                    return null;
                }
            };
            ((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
                    .setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
                    .setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE))
                    .setModel(textModel);
        } catch (IOException ex) {
            // On IOException the error is only printed, and rowCom and cover stay unset if the
            // failure came before they were assigned.
            ex.printStackTrace();
        }
    }

    public void paint(Graphics g, int x, int y, boolean is_foucsed) {
        if (is_foucsed == true) {//按下效果
            cover.getFocused();
        } else {
            cover.loseFocused();
        }
        rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
    }

    /**
     * 获得焦点
     * @param x
     * @param y
     */
    public void pointerPressed(int x, int y) {
        // Passes the negated row position as the offset so the hit test uses the same frame as the
        // painted row.
        obj = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).getFocused();
        }
    }

    /**
     * 失去焦点
     * @param x
     * @param y
     */
    public void pointerReleased(int x, int y) {
        Object obj2 = rowCom.getTouchOn(-rowCom.getX(), -rowCom.getY(), x, y);
        // Requiring the same object as the press lets a press that slides off a button cancel that
        // button's action.
        if (obj2 == obj && obj instanceof ButtonComponent) {//点中同一个按钮
            // The label is checked for null before equals so that an unlabelled button does
            // nothing.
            if (((ButtonComponent) obj).getLabel() != null) {
                if (((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_REFUSE)) {
                    model.refuse();
                } else if (((ButtonComponent) obj).getLabel().equals(LABEL_BUTTON_AGREE)) {
                    model.agree();
                }
            }
        }
        // The pressed button is unfocused whether or not its action fired, clearing the focus set
        // in pointerPressed.
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).loseFocused();
        }
    }

}

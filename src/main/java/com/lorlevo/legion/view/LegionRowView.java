/*
 * Builds one row of a legion list from the "legion_row.bin" layout and paints it at a given
 * position. Three text components get their strings from a single shared TextModel that picks a
 * value from the LegionBean by the component's label. A cover component is focused or unfocused
 * before each paint to show the pressed state. init must run before getHeight or paint, because
 * rowCom and cover are only assigned there.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.nation.object.NationInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class LegionRowView {
    /**
     * rowCom is the root row component that is painted and measured; cover only toggles focus to
     * draw the pressed look.
     */
    private Component rowCom, cover;
    /**
     * The label constants must match component labels in the loaded layout file, or getComponent
     * lookups will not find the components.
     */
    private String LABEL_COM = "军团行";
    private String LABEL_COM_COVER = "面";
    private String LABEL_TEXT_NAME = "军团名称";
    private final String LABEL_TEXT_POPULATION = "人数";
    private final String LABEL_TEXT_BATTLE = "战功";
    /**
     * The name and member count are built once in init, so later changes to the bean do not show,
     * while prestige is read from the bean on every getText.
     */
    private String legionName, legionPopu;
    private LegionBean legionBean;
    private UI ui;

    public LegionRowView(LegionBean legionBean) {
        this.legionBean = legionBean;
    }

    public int getHeight() {
        return rowCom.getHeight();
    }

    public void init(Hashtable images, int col_width) {
        try {
            ui = new UI(GameMIDlet.getUiPath() + "legion_row.bin", images,
                    PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, images);
            cover = ui.getComponent(LABEL_COM_COVER);
            rowCom = ui.getComponent(LABEL_COM);
            // Stretches the row to the grid column width passed in by the caller.
            rowCom.setAllWidth(col_width);
            // On the min machine type the nation flag suffix is left off and only the bare legion
            // name is shown.
            if (GameMIDlet.isMinMachineType == true) {
                legionName = legionBean.getName();
            } else {
                legionName = legionBean.getName()
                        + "("
                        + NationInfo.getInstance().getFlag(
                                legionBean.getNationId()) + ")";
            }
            // Shown as current over maximum members; for example, 12 and 30 give "12/30".
            legionPopu = legionBean.getCurrMember() + "/"
                    + legionBean.getMaxMember();
            TextModel textModel = new TextModel() {
                public String getText(TextComponent com) {
                    // One model serves all three text components, so it dispatches on the asking
                    // component's label and returns null for any other label.
                    if (com.getLabel().equals(LABEL_TEXT_NAME)) {
                        return legionName;
                    } else if (com.getLabel().equals(LABEL_TEXT_POPULATION)) {
                        return legionPopu;
                    } else if (com.getLabel().equals(LABEL_TEXT_BATTLE)) {
                        return String.valueOf(legionBean.getPrestige());
                    }
                    return null;
                }
            };
            ((TextComponent) ui.getComponent(LABEL_TEXT_NAME))
                    .setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION))
                    .setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE))
                    .setModel(textModel);
        } catch (IOException ex) {
            // A load failure is only printed and init returns normally, leaving any fields not yet
            // assigned unset.
            ex.printStackTrace();
        }
    }

    public void paint(Graphics g, int x, int y, boolean is_foucsed) {
        if (is_foucsed == true) {//按下效果
            cover.getFocused();
        } else {
            cover.loseFocused();
        }
        // Subtracts the row component's own layout position from the target point, so the row is
        // placed relative to (x, y) and not shifted by its offset inside the layout.
        rowCom.paint(g, x - rowCom.getX(), y - rowCom.getY());
    }

}

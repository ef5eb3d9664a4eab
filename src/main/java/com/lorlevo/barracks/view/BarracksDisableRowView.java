/*
 * Builds the grid row for a troop type the current barracks cannot recruit yet, and shows only a
 * localized tip explaining the requirement. The constructor looks up the troop data by id, and
 * init later reads it to fill the tip template. init loads the barracks language properties and
 * replaces the level and building-name placeholders. It then binds the finished text to the "提示"
 * label through an anonymous text model. If the properties file fails to load, the stack trace is
 * printed and the label gets no model.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.BuildingInfo;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;

/**
 * 禁用的兵列表行视图
 * 
 */
public class BarracksDisableRowView extends BarracksRowView {
    /** 兵种数据 */
    private TroopDataBean data;
    private final String LABEL_TEXT_TIP = "提示";
    
    /** 构造函数 */
    public BarracksDisableRowView(int troopId) {
        super(troopId);
        // Loaded here because init needs the required building level and building type to fill the
        // tip placeholders.
        data = BarracksTypeManager.getInstance().getTroopData(troopId);
    }

    /** 获取布局文件名 */
    protected String getUIFile() {
        return "barracks_disable_row.bin";
    }
    
    /** 初始化UI */
    protected void init(UI ui, int width, int height) {
        try {
            // 获取语言文件目录文件
            String path = GameMIDlet.getLanguagePath();
            Properties p = Properties.create(path + "ui_barracks.properties", "utf-8");
            String text = p.getProperties("ui_barracks.无法招募兵种提示");
            // For example, if the troop requires building level 3, every "${level}" in the
            // template becomes "3".
            text = TextUtil.replace(text, "${level}", String.valueOf(data.getBuildingLevel()));
            text = TextUtil.replace(text, "${building}", BuildingInfo.getInstance().getName(data.getBuildingType()));
            // Copied into a final local so the anonymous model below can capture it.
            final String t = text;
            TextModel model = new TextModel() {

                // 文字组件的显示内容 
                public String getText(TextComponent com) {
                    // Any label other than the tip label gets null.
                    return com.getLabel().equals(LABEL_TEXT_TIP) ? t : null;
                }
            };
            ((TextComponent) ui.getComponent(LABEL_TEXT_TIP)).setModel(model);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Shows the upgrade panel for one building: cost in food and copper, build time, the required
 * building and the effect of moving to the next level. `init` reads the rules for the current and
 * next level and turns them into strings. It then sets the building icon and binds this view as
 * model for each text component. `getText` and `getContent` serve those strings by component
 * label. The upgrade button makes sure a `FieldView` is showing, pushes a `LoadingView` and sends
 * the upgrade request.
 */
package com.lorlevo.building.view;

import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.building.object.BuildingInfo;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

/** 升级面板 */
public class UpgradeView extends DefaultView implements TextFieldModel, TextModel {
    
    /**
     * The level shown is read from this bean on each `getText` call; the other texts are fixed in
     * `init`.
     */
    private BuildingBean building;
    private int fieldId;

    /**
     * Labels matched against the components in the layout file.
     */
    private String LABEL_BUTTON_UPGRADE = "升级";
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_FIELD_EFFECT = "升级效果";
    private String LABEL_TEXT_FOOD = "粮食";
    private String LABEL_TEXT_COPPER = "铜钱";
    private String LABEL_TEXT_BUILDING = "建筑";
    private String LABEL_TEXT_TIME = "时间";
    private String LABEL_TEXT_LEVEL = "等级";

    private String effect;
    private String food;
    private String copper;
    private String requestBuilding;
    private String time;

    /**
     * The field id is needed to rebuild the field view and to address the upgrade request.
     */
    public UpgradeView(int fieldId, BuildingBean building) {
        super("building_upgrade.bin");
        this.fieldId = fieldId;
        this.building = building;
    }

    /**
     * Supplies the effect description for the effect field; other labels get null.
     */
    public String getContent(TextFieldComponent component) {
        if (component.getLabel().equals(LABEL_FIELD_EFFECT)) {
            return effect;
        }
        return null;
    }

    /**
     * Maps each text label to its precomputed string. Unknown labels get null.
     */
    public String getText(TextComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_LEVEL)) {
            return String.valueOf(building.getLevel());
        } else if (component.getLabel().equals(LABEL_TEXT_BUILDING)) {
            return requestBuilding;
        } else if (component.getLabel().equals(LABEL_TEXT_FOOD)) {
            return food;
        } else if (component.getLabel().equals(LABEL_TEXT_COPPER)) {
            return copper;
        } else if (component.getLabel().equals(LABEL_TEXT_TIME)) {
            return time;
        }
        return null;
    }

    protected void init(UI ui, Hashtable loadImages, int w, int h) {
        int type = building.getType();
        // Costs and time shown are those of the next level. A level 4 building shows the food,
        // copper and duration from the level 5 rule. Both rule lookups run outside the `try`.
        BuildingDataBean nextData = BuildingTypeManager.getInstance().getRule(type, building.getLevel() + 1);
        BuildingDataBean data = BuildingTypeManager.getInstance().getRule(type, building.getLevel());
        try {
            Properties config = Properties.create(GameMIDlet.getLanguagePath()+ "ui-building.properties", "utf-8");
            // The effect text compares the current and next level's effect numbers for this
            // building type.
            effect = BuildingInfo.getInstance().getUpgradeEffectDes(building.getType(), data.getEffectNumber(), nextData.getEffectNumber());
            food = Integer.toString(nextData.getFood());
            copper = Integer.toString(nextData.getCopper());
            time = StringUtil.getTime(nextData.getCd());
            // Fills `${level}` in the localized prerequisite text with the next rule's level.
            requestBuilding = TextUtil.replace(config.getProperties("building_upgrade.前提建筑"), "${level}", String.valueOf(nextData.getLevel()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Loads the building type's icon into the panel's images through `IconUtil`.
        IconUtil.setToPaint(loadImages, ui, BuildingTypeManager.getInstance().getType(building.getType()).getIcon(), this);
        ((TextFieldComponent) ui.getComponent(LABEL_FIELD_EFFECT)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_BUILDING)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            final ButtonComponent button = (ButtonComponent) obj;
            if (button.getLabel() == null) {
                return;
            }
            if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(UpgradeView.this);
            } else if (button.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
                // Returns to an existing field view if one is in the stack. Otherwise it clears
                // the stack and opens the field from `FieldManager`, so the loading screen and the
                // result always sit on a field view.
                if(getParent().containView(FieldView.class)) {
                    getParent().backToView(FieldView.class);
                } else {
                    getParent().removeAll();
                    getParent().addView(new FieldView(FieldManager.getInstance().getField(fieldId)));
                }
                getParent().addView(new LoadingView());
                // Sent after `LoadingView` is pushed, so the loading screen is visible while the
                // request runs.
                GameMIDlet.getGameNet().getFactory().building_upgradeBuilding(fieldId, building.getPosition());
            }
        }
    }

}

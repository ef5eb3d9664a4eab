/*
 * Shows the details of one legion, read from a LegionBean, and lets the player ask to join it. The
 * constructor only stores the bean and properties. init derives the display name and member count,
 * then makes this view the model of each labelled component, so getText and getContent later
 * answer by matching the component's label. On min machine types, pointer events also go to the
 * announcement field before the base view gets them. The join button is enabled only while the
 * player's legion title is below 1.
 */
package com.lorlevo.legion.view;

import com.common.valueObject.LegionBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.player.Player;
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

import java.util.Hashtable;

/**
 * 军团详情界面
 */
public class NationLegionInfoView extends DefaultView implements TextModel, TextFieldModel {
    private TextFieldComponent announceCom;
    private String legionName;
    private String legionPopu;
    /**
     * These strings must equal the component labels in the layout, because init looks components
     * up by them and getText compares against them.
     */
    private final String LABEL_TEXT_NAME = "军团名称";
    private final String LABEL_TEXT_HEADMAN = "军团长";
    private final String LABEL_TEXT_POPULATION = "人数";
    private final String LABEL_TEXT_BATTLE = "战功";
    private final String LABEL_TEXT_NATION_RANK = "国家排名";
    private final String LABEL_TEXT_WORLD_RANK = "世界排名";
    private final String LABEL_TEXT_ANNOUNCE = "公告";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_JOIN = "申请加入";
    private LegionBean legionBean;
    private Properties properties;

    /**
     * The layout resource name goes to DefaultView, which builds the UI from it.
     */
    public NationLegionInfoView(LegionBean bean, Properties properties) {
        super("legion_info_nation.bin");
        this.legionBean = bean;
        this.properties = properties;
    }

    /**
     * Rank and prestige numbers are turned into text here, so a nation rank of 3 shows as "3".
     * Name and population come from fields that init sets, and stay null until it runs. Any other
     * label gets an empty string.
     */
    public String getText(TextComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_NAME))
            return legionName;
        if (component.getLabel().equals(LABEL_TEXT_HEADMAN))
            return legionBean.getLeaderName();
        if (component.getLabel().equals(LABEL_TEXT_POPULATION))
            return legionPopu;
        if (component.getLabel().equals(LABEL_TEXT_BATTLE))
            return String.valueOf(legionBean.getPrestige());
        if (component.getLabel().equals(LABEL_TEXT_NATION_RANK))
            return String.valueOf(legionBean.getNationRank());
        if (component.getLabel().equals(LABEL_TEXT_WORLD_RANK))
            return String.valueOf(legionBean.getWorldRank());
        return "";
    }

    /**
     * Only the announcement field gets content. Any other field gets an empty string.
     */
    public String getContent(TextFieldComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_ANNOUNCE))
            return legionBean.getAnnounce();
        return "";
    }

    protected void init(UI ui, Hashtable paramHashtable, int i, int j) {
        // The name template comes from properties, and its ${legion.name} placeholder is replaced
        // with the bean's name.
        String legionName = properties.getProperties("ui_legion.符号标示的军团名称");
        this.legionName = TextUtil.replace(legionName, "${legion.name}", legionBean.getName());
        // Population reads current/max, so 12 members of 30 gives "12/30".
        this.legionPopu = new StringBuffer(String.valueOf(legionBean.getCurrMember())).append("/")
                .append(legionBean.getMaxMember()).toString();
        ((TextComponent) ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_HEADMAN)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_POPULATION)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_BATTLE)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_NATION_RANK)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_WORLD_RANK)).setModel(this);
        ((TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE)).setModel(this);
        // announceCom is kept only on min machine types. Elsewhere it stays null, and the pointer
        // handlers skip forwarding.
        if (GameMIDlet.isMinMachineType) {
            announceCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_ANNOUNCE);
        }
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_JOIN)).setEnable(Player.getInstance().getBean().getLegionTitle() < 1);
    }

    /**
     * The field gets the event first, with zero offsets, and then the base view handles it.
     */
    protected void pointerDragged(int x, int y) {
        if (announceCom != null)
            announceCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if (announceCom != null)
            announceCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if (announceCom != null)
            announceCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void touchAction(Object obj) {
        if ((obj instanceof ButtonComponent)) {
            ButtonComponent buttonComponent = (ButtonComponent) obj;

            // The null check keeps equals from being called on a missing label.
            if (buttonComponent.getLabel() != null) {
                if (buttonComponent.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    // Close removes only this view.
                    getParent().removeView(this);
                } else if (buttonComponent.getLabel().equals(LABEL_BUTTON_JOIN)) {
                    // This removes whatever view the parent shows now, then puts up a LoadingView,
                    // and only after that sends the apply request with the legion id.
                    getParent().removeView(getParent().getCurrentView());
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().legion_apply(legionBean.getId());
                }
            }
        }
    }
}

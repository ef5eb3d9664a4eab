/*
 * Abstract base for the charge screens. It lists the recharge channels held by Charge, shows the
 * gold and silver amounts, and passes a tapped row to selectChannel in the subclass. The static
 * showOther flag is shared by every instance. While the plugin asks for other payments to be
 * hidden and showOther is false, only the first channel is listed and the Other button is shown.
 * Pressing Other sets the flag for every later view.
 */
package com.lorlevo.charge.view;

import com.common.valueObject.RechargeCardBean;
import com.lorlevo.charge.object.Charge;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.plugin.PluginFactory;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public abstract class ChargeView extends DefaultView implements ListModel, TextModel {
    private final String LABEL_LIST = "列表";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_BUTTON_OTHER = "其他";
    private final String LABEL_TEXT_GOLD = "黄金";
    private final String LABEL_TEXT_SILVER = "白银";

    /**
     * The channels are read once, when the view is constructed, and may be null. Row count and
     * painting guard against null.
     */
    protected RechargeCardBean[] channels = Charge.getInstance().getBeans();
    
    /**
     * The flag is static, so once the full list has been revealed it stays revealed for views
     * created later.
     */
    private static boolean showOther = false;
    
    private ChannelRow row;
    private ListComponent listCom;
    
    protected int initIndex;

    public ChargeView(String path, int index) {
        super(path);
        initIndex = index;
    }
    
    protected abstract void selectChannel(int index, RechargeCardBean channel);

    public int getRowHeight(ListComponent list, int index) {
        return row.getHeight();
    }

    public int getRowNum(ListComponent list) {
        // For example, with 4 channels and hiding active while showOther is false, the result is
        // 1. Once hiding is off or showOther is true, it is 4, or 0 if channels is null.
        return PluginFactory.getPlugin().isNeedToHideOtherPay() && !showOther ? 1 : (channels != null ? channels.length : 0);
    }

    public String getText(TextComponent com) {
        if (LABEL_TEXT_GOLD.equals(com.getLabel())) {
            return String.valueOf(Resources.getInstance().getBean().getGold());
        } else if (LABEL_TEXT_SILVER.equals(com.getLabel())) {
            return String.valueOf(Resources.getInstance().getBean().getSilver());
        }
        return null;
    }


    protected void init(UI ui, Hashtable arg0, int arg1, int arg2) {
        ((TextComponent) ui.getComponent(LABEL_TEXT_GOLD)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_SILVER)).setModel(this);
        row = new ChannelRow();
        // The Other button is visible exactly when the list is cut down to one row.
        ui.getComponent(LABEL_BUTTON_OTHER).setVisiable(PluginFactory.getPlugin().isNeedToHideOtherPay() && !showOther);
    }

    public void paintListContent(ListComponent com, Graphics g, int index, boolean focus, int x, int y, int w, int h) {
        // The index is bounds-checked because getRowNum can report more rows than exist, for
        // example zero channels while hiding is active.
        if (channels != null && index < channels.length) {
            row.paint(g, x, y, channels[index].getCardName(), focus);
        }
    }
    
    protected void pointerDragged(int x, int y) {
        super.pointerDragged(x, y);
    }
    
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
    }
    
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
    }
    
    protected void touchAction(Object source) {
        if (source instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) source;
            if (LABEL_BUTTON_CLOSE.equals(button.getLabel())) {
                getParent().removeView(getInstance());
            } else if (LABEL_BUTTON_OTHER.equals(button.getLabel())) {
                showOther = true;
                // This hides the button. Because showOther is now true, getRowNum returns the full
                // channel count.
                getUI().getComponent(LABEL_BUTTON_OTHER).setVisiable(!showOther);
            }
        } else if (source instanceof Row) {
            Row row = (Row) source;
            // The row index is used directly as the position in channels.
            selectChannel(row.getIndex(), channels[row.getIndex()]);
        }
    }
}

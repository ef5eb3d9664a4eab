/*
 * Base dialog that lets the player pay for a hero action with copper or gold. Subclasses supply
 * the description text and the two payment actions; this class loads the shortage tips, checks the
 * player's balance when a payment button is touched, and either closes itself and calls the
 * matching action or shows a shortage dialog.
 */
package com.lorlevo.hero.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.hero.object.TroopInjureFund;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.util.properties.Properties;

import java.io.IOException;
import java.util.Hashtable;

public abstract class HeroMoneyDialogView extends DefaultView {
    private final String LABEL_BUTTON_COPPER = "使用铜钱";
    private final String LABEL_BUTTON_GOLD = "使用黄金";
    private final String LABEL_BUTTON_CLOSE = "关闭";
    private final String LABEL_FIELD_DES = "说明";

    private String copperTip;
    private String goldTip;

    private int needCopper;
    private int needGold;
    /**
     * When true, the injury fund is added to the player's copper before comparing with the price;
     * the two-argument constructor leaves it false.
     */
    private boolean canUseInjureFund;

    public HeroMoneyDialogView(int needCopper, int needGold) {
        super("hero_money_dialog.bin");
        this.needCopper = needCopper;
        this.needGold = needGold;
    }

    public HeroMoneyDialogView(int needCopper, int needGold, boolean canUseInjureFund) {
        super("hero_money_dialog.bin");
        this.needCopper = needCopper;
        this.needGold = needGold;
        this.canUseInjureFund = canUseInjureFund;
    }

    protected abstract String getDes(HeroMoneyDialogView dialog);

    protected void init(UI ui, Hashtable images, int screenWidth, int screenHeight) {
        try {
            // If loading fails the shortage tips stay null and the dialogs shown later receive
            // null text.
            Properties properties = Properties.create(new StringBuffer().append(GameMIDlet.getLanguagePath()).append("ui-hero.properties").toString(), "utf-8");
            copperTip = properties.getProperties("hero_money_dialog.铜币不足");
            goldTip = properties.getProperties("hero_money_dialog.黄金不足");
        } catch (IOException e) {
            e.printStackTrace();
        }

        ((TextFieldComponent) ui.getComponent(LABEL_FIELD_DES)).setModel(new TextFieldModel() {
            public String getContent(TextFieldComponent field) {
                return getDes(HeroMoneyDialogView.this);
            }
        });
    }

    protected void touchAction(Object o) {
        if (o instanceof ButtonComponent) {
            ButtonComponent b = (ButtonComponent) o;
            if (b.getLabel() != null) {
                if (b.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } else if (b.getLabel().equals(LABEL_BUTTON_COPPER)) {
                    long hasCopper = Resources.getInstance().getBean().getCopper();
                    // Example: 300 copper plus a fund of 200 covers a price of 450, while without
                    // the fund the same price fails.
                    if (canUseInjureFund) hasCopper += TroopInjureFund.getInstance().getFund();
                    if (hasCopper >= needCopper) {
                        // The dialog is removed before the subclass action runs, so any view that
                        // action adds sits above the previous screen rather than this dialog.
                        getParent().removeView(this);
                        useCopper(this);
                    } else {
                        getParent().addView(new InfoDialogView(copperTip));
                    }
                } else if (b.getLabel().equals(LABEL_BUTTON_GOLD)) {
                    // Gold never includes the injury fund; only the player's own gold is compared
                    // with the price.
                    if (Resources.getInstance().getBean().getGold() >= needGold) {
                        getParent().removeView(this);
                        useGold(this);
                    } else {
                        getParent().addView(new InfoDialogView(goldTip));
                    }
                }
            }
        }
    }

    protected abstract void useCopper(HeroMoneyDialogView dialog);

    protected abstract void useGold(HeroMoneyDialogView dialog);
}

/*
 * Runs a slider dialog for buying a chosen quantity of a shop item, and serves as its own text,
 * slider and text-field model. init reads the labels and the confirmation template and works out
 * how many units the player's silver or gold can pay for, then binds the models. super.init runs
 * last. Slider moves come back through setNum, which stores the quantity and enables or disables
 * buying. Pressing buy fills in a confirmation tip. Confirming sends the purchase request, removes
 * the confirmation and this view, and shows a loading view.
 */
package com.lorlevo.item.view;

import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ShopItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.LoadingView;
import com.lorlevo.view.SliderView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.SliderComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.SliderModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

public class ItemShopBuyView extends SliderView implements
        TextModel, SliderModel, com.brinefen.component.model.TextFieldModel {
    
    /**
     * Component labels looked up in the layout; they are set in the constructor, before init uses
     * them.
     */
    private String LABEL_FIELD_FUNCTION;
    private String LABEL_TEXT_PRICE;
    private String LABEL_TEXT_MAX;
    private String LABEL_BUTTON_CLOSE;
    private String LABEL_BUTTON_BUY;
    
    private ShopItem item;
    /**
     * num is the slider's current quantity and maxNum its upper limit; both are read back by the
     * slider through getNum and getMaxNum.
     */
    private long num;
    private long maxNum;
    private String tipFormat;
    private String goldName;
    private String silverName;
    private String title;
    private String label;
    private String tip;
    private ButtonComponent buyButton;
    private TextFieldComponent functionCom;
    
    public ItemShopBuyView(ShopItem item) {
        super("item_shop_buy.bin");
        LABEL_FIELD_FUNCTION = "功能";
        LABEL_TEXT_PRICE = "金币";
        LABEL_TEXT_MAX = "最大数";
        LABEL_BUTTON_CLOSE = "关闭";
        LABEL_BUTTON_BUY = "购买";
        this.item = item;
    }

    /**
     * The description comes from the item type if present, else from the equipment bean; any other
     * field, or neither source, yields null.
     */
    public String getContent(TextFieldComponent textField) {
        if (textField.getLabel().equals(LABEL_FIELD_FUNCTION)) {
            if (item.getItemType() != null) {
                return item.getItemType().getDes();
            } else if (item.getEquipType() != null) {
                return item.getEquipType().getBean().getDesc();
            }
        }
        return null;
    }

    protected String getInputLabel() {
        return label;
    }

    protected String getInputTitle() {
        return title;
    }

    public long getMaxNum(SliderComponent slider) {
        return maxNum;
    }

    public long getNum(SliderComponent slider) {
        return num;
    }

    /**
     * The price label shows the unit price, not the total for num units.
     */
    public String getText(TextComponent label) {
        if (label.getLabel().equals(LABEL_TEXT_MAX)) {
            return String.valueOf(maxNum);
        } else if (label.getLabel().equals(LABEL_TEXT_PRICE)) {
            return String.valueOf(item.getItem().getGold());
        } 
        return null;
    }

    protected void init(UI ui, Hashtable resources, int width, int height) {
        try {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
            tipFormat = properties.getProperties("item_shop_buy.确认");
            goldName = properties.getProperties("黄金");
            silverName = properties.getProperties("白银");
            title = properties.getProperties("item_shop_buy.标题");
            label = properties.getProperties("item_shop_buy.标签");
            
            // Integer division gives the whole number of units affordable in the currency the item
            // uses. For example, 250 silver at a price of 60 gives maxNum 4.
            if (item.getItem().isUseSilver()) {
                maxNum = Resources.getInstance().getBean().getSilver() / item.getItem().getGold();
            } else {
                maxNum = Resources.getInstance().getBean().getGold() / item.getItem().getGold();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION)).setModel(this);
        // The description field gets pointer events forwarded only on the small machine type;
        // elsewhere functionCom stays null and the pointer overrides just call the base class.
        if (GameMIDlet.isMinMachineType) {
            functionCom = (TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION);
        }
        ((TextComponent) ui.getComponent(LABEL_TEXT_PRICE)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_MAX)).setModel(this);
        buyButton = (ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY);
        // The base init runs only after maxNum, the models and buyButton are set.
        super.init(ui, resources, width, height);
    }

    protected void pointerDragged(int x, int y) {
        if (functionCom != null) {
            functionCom.pointerDragged(0, 0, x, y);
        }
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if (functionCom != null) {
            functionCom.pointerPressed(0, 0, x, y);
        }
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        if (functionCom != null) {
            functionCom.pointerReleased(0, 0, x, y);
        }
        super.pointerReleased(x, y);
    }

    /**
     * A quantity of zero disables buying, so the confirmation is never built for zero units.
     */
    public void setNum(long num, SliderComponent slider) {
        this.num = num;
        if (num == 0) {
            buyButton.setEnable(false);
        } else {
            buyButton.setEnable(true);
        }
    }

    protected void touchAction(Object touchObject) {
        if (touchObject instanceof ButtonComponent) {
            Component button = (ButtonComponent) touchObject;
            if (button.getLabel() != null) {
                if (button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                    getParent().removeView(this);
                } else if (button.getLabel().equals(LABEL_BUTTON_BUY)) {
                    // The tip uses num times the unit price. For example, 3 units at 20 give
                    // ${money} 60, and ${type} names silver or gold to match the item.
                    tip = TextUtil.replace(tipFormat, "${money}", 
                            (num * item.getItem().getGold()) + "");
                    tip = TextUtil.replace(tip, "${type}", item.getItem().isUseSilver() ? silverName : goldName);
                    tip = TextUtil.replace(tip, "${num}", String.valueOf(num));
                    if (item.getItemType() != null) {
                        tip = TextUtil.replace(tip, "${item}", item.getItemType().getName());
                    } else if (item.getEquipType() != null) {
                        tip = TextUtil.replace(tip, "${item}", item.getEquipType().getBean().getName());
                    }
                    getParent().addView(new ConfirmDialogView(
                            new ConfirmDialogModel() {

                                public void confirmAction(ConfirmDialogView confirmDialog) {
                                    // The quantity is cast to int for the request.
                                    GameMIDlet.getGameNet().getFactory().item_buyItem(item.getItem().getId(), (int) num);
                                    ItemShopBuyView.this.getParent().removeView(confirmDialog);
                                    ItemShopBuyView.this.getParent().removeView(ItemShopBuyView.this.getInstance());
                                    ItemShopBuyView.this.getParent().addView(new LoadingView());
                                }
                              
                                public String getTip() {
                                    return tip;
                                }
                                
                            }
                            )
                    );
                }
            }
        }
        // The base class handles every touch, including after this view has been closed or a
        // confirmation added.
        super.touchAction(touchObject);
    }
    
    
}

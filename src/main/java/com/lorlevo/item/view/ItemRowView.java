/*
 * Builds and runs one row of an item list. init loads the row layout and its text, finds the
 * item's shop entry and how many the player owns, and sets up the models that feed the row's
 * labels, description field and confirm dialog from this object's fields. paint sets focus from
 * the caller's selection and draws the row. A press and its release must land on the same
 * component before anything happens. Then a stocked item is used at once; an unstocked one opens
 * either a buy-and-use confirmation or a not-enough-gold notice. init must run before getHeight,
 * paint or any pointer call, because they all use rowComponent.
 */
package com.lorlevo.item.view;

import com.common.valueObject.PlayerItem;
import com.common.valueObject.ShopItem;
import com.framework.load.DownloadListener;
import com.framework.view.ViewManager;
import com.lorlevo.GameMIDlet;
import com.lorlevo.item.object.ItemShop;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ItemRowView {
    
    final private String LABEL_COM = "道具行";
    final private String LABEL_TEXT_PROP = "名称";
    final private String LABEL_TEXT_PRICE = "价格";
    final private String LABEL_FIELD_FUNCTION = "功能";
    final private static String LABEL_BUTTON_USE_ITEM = "使用道具";
    final private static String LABEL_BUTTON_BUY_ITEM = "购买使用";
    final private static String LABEL_TEXT_ITEM_NUM = "道具数量";
    final private static String LABEL_TEXT_NO_NUM = "无道具";
    
    /**
     * Unit word from the properties file, added after the number in the count labels.
     */
    private String count;
    /**
     * Stock count read once in init; it decides label text, button state and the use-or-buy
     * branch, and it is not read again later.
     */
    private int itemCount;
    
    private ItemRowModel model;
    private ItemType item;
    private Component rowComponent;
    private UI ui;
    /**
     * Shop price as display text, or "0" when the shop has no entry for the item.
     */
    private String price;
    private String gold;
    /**
     * Confirmation text with ${price} and ${item.name} already filled in; the confirm model hands
     * it out as the dialog tip.
     */
    private String buyUseTip;
    private ViewManager manager;
    private ConfirmDialogModel confirmModel;
    private StorageItem storageItem;
    private String goldNotEnough;
    
    /**
     * item may be null; init then skips every lookup, the text models return empty strings and the
     * buttons do nothing.
     */
    public ItemRowView(ItemType item, ItemRowModel model) {
        this.item = item;
        this.model = model;
    }


    /**
     * Only valid after init has set rowComponent.
     */
    public int getHeight() {
        return rowComponent.getHeight();
    }

    public void init(Hashtable resources, int width, ViewManager manager, DownloadListener downloadListener) {
        this.manager = manager;
        try {
            ui = new UI(GameMIDlet.getUiPath() + "item_row.bin", resources, PixelFontUtil.getBuffer());
            LoadUtil.LoadUIResources(ui, resources);
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
            gold = properties.getProperties("黄金");
            count = properties.getProperties("单位");
            goldNotEnough = properties.getProperties("黄金不足");
            
            boolean isShopHaveItem = false;
            ShopItem shopItem = null;
            // Everything item-specific, including price, buyUseTip and storageItem, is set only
            // inside this block.
            if (item != null) {
                shopItem = ItemShop.getInstance().getShopItem(item.getItemId());
                isShopHaveItem = (shopItem != null);
                if (shopItem != null) {
                    price = String.valueOf(shopItem.getGold());
                } else {
                    price = String.valueOf(0);
                }
                
                storageItem = ItemStorage.getInstance().getItem(item.getItemId());
                // With no stored entry, a placeholder with count 0 stands in, so itemCount becomes
                // 0 and the row behaves as unowned.
                if (storageItem == null) {
                    PlayerItem playerItem = new PlayerItem();
                    playerItem.setCount(0);
                    playerItem.setItemId(item.getItemId());
                    storageItem = new StorageItem(playerItem);
                }
                
                itemCount = storageItem.getItem().getCount();
                // Both branches fill the same template; with no shop entry the price inserted is
                // 0.
                if (shopItem != null) {
                    buyUseTip = TextUtil.replace(properties.getProperties("购买并使用确认"), "${price}", 
                            String.valueOf(shopItem.getGold()));
                } else {
                    buyUseTip = TextUtil.replace(properties.getProperties("购买并使用确认"), "${price}", 
                            String.valueOf(0));
                }
                buyUseTip = TextUtil.replace(buyUseTip, "${item.name}", item.getName());
            }
            
            TextModel textModel = new TextModel() {

                public String getText(TextComponent label) {
                    if (label.getLabel().equals(LABEL_TEXT_PROP)) {
                        if (item != null) {
                            return item.getName();
                        }
                    } else if (label.getLabel().equals(LABEL_TEXT_PRICE)) {
                        if (item != null) {
                            return price;
                        }
                    } else if (label.getLabel().equals(LABEL_TEXT_ITEM_NUM)) {
                        if (item != null) {
                            // The count label and the no-count label share one rule in opposite
                            // directions, so only one shows text. For example, with itemCount 3
                            // the count label shows "3" plus the unit and the other is blank; with
                            // 0 the count label is blank and the no-count label shows "0" plus the
                            // unit.
                            if (itemCount > 0) {
                                return itemCount + count;
                            } else {
                                return "";
                            }
                        }
                    } else if (label.getLabel().equals(LABEL_TEXT_NO_NUM)) {
                        if (item != null) {
                            if (itemCount > 0) {
                                return "";
                            } else {
                                return itemCount + count;
                            }
                        }
                    }
                    return "";
                }

            };
            ((TextComponent) ui.getComponent(LABEL_TEXT_PROP)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_PRICE)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_ITEM_NUM)).setModel(textModel);
            ((TextComponent) ui.getComponent(LABEL_TEXT_NO_NUM)).setModel(textModel);
            
            // Price shows only for shop items. The use button shows when stock exists or the shop
            // lacks the item, but is enabled only with stock. The buy button shows only with zero
            // stock and a shop entry. For example, count 0 with a shop entry hides the use button
            // and shows the buy button.
            ui.getComponent(LABEL_TEXT_PRICE).setVisiable(isShopHaveItem);
            ((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE_ITEM)).setVisiable(itemCount > 0 || !isShopHaveItem);
            ((ButtonComponent) ui.getComponent(LABEL_BUTTON_USE_ITEM)).setEnable(itemCount > 0 ? true : false);
            ((ButtonComponent) ui.getComponent(LABEL_BUTTON_BUY_ITEM)).setVisiable(itemCount > 0 || !isShopHaveItem ? false : true);
            
            com.brinefen.component.model.TextFieldModel textFieldModel =  
                 new com.brinefen.component.model.TextFieldModel() {

                public String getContent(
                        TextFieldComponent textField) {
                    if (textField.getLabel().equals(LABEL_FIELD_FUNCTION)) {
                        if (item != null) {
                            return item.getDes();
                        }
                    }
                    return null;
                }
                        
            };
            ((TextFieldComponent) ui.getComponent(LABEL_FIELD_FUNCTION)).setModel(textFieldModel);
            
            // Confirming calls the same model.action(item) as the stocked path.
            confirmModel = new ConfirmDialogModel() {

                public void confirmAction(ConfirmDialogView confirmDialog) {
                    if (item != null) {
                        model.action(item);
                    }
                }

                public String getTip() {
                    return buyUseTip;
                }
                
            };
            
            rowComponent = ui.getComponent(LABEL_COM);
            // The root row component is stretched to the width the caller passes in.
            rowComponent.setAllWidth(width);
            if (item != null) {
                Animation anime = item.getIcon();
                LoadUtil.loadAnimationResources(anime, resources);
                IconUtil.setToPaint(resources, ui,  anime, downloadListener);
            }
        } catch (IOException e) {
        	e.printStackTrace();
        }
    }

    /**
     * Subtracting the component's own position puts the row's origin at the given (x, y).
     */
    public void paint(Graphics g, int x, int y, boolean select) {
        if (select) {
            rowComponent.getFocused();
        } else {
            rowComponent.loseFocused();
        }
        rowComponent.paint(g, x - rowComponent.getX(), y - rowComponent.getY());
    }
    
    /**
     * Component under the last press, kept so pointerReleased can check that the release hit the
     * same component.
     */
    private Object obj;
    public void pointerPressed(int x, int y) {
        // The negative offsets turn the touch point into row-relative coordinates, matching the
        // offset used in paint.
        obj = rowComponent.getTouchOn(- rowComponent.getX(), - rowComponent.getY(), x, y);
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).getFocused();
        }
    }


    public void pointerReleased(int x, int y) {
        Object touchObject = rowComponent.getTouchOn(- rowComponent.getX(),
                - rowComponent.getY(), x, y);
        // The action fires only when press and release land on the same component; a drag off the
        // button cancels it.
        if (touchObject != null && obj != null && touchObject.equals(obj)) {
            if (obj instanceof ButtonComponent) {
                ButtonComponent button = (ButtonComponent) obj;
                if (model != null && item != null) {
                    if (button.getLabel().equals(LABEL_BUTTON_USE_ITEM) || 
                            button.getLabel().equals(LABEL_BUTTON_BUY_ITEM)) {
                        
                        // Stocked items are used at once. Otherwise item.getGold() is checked
                        // against the player's gold, so an item costing 50 with 40 gold on hand
                        // opens the info dialog instead of the confirmation.
                        if (itemCount > 0) {
                            model.action(item);
                        } else {
                            if (item.getGold() <= Resources.getInstance().getBean().getGold()) {
                                manager.addView(new ConfirmDialogView(confirmModel));
                            } else {
                                manager.addView(new InfoDialogView(goldNotEnough));
                            }
                        }
                    }
                }
            }
        }
        // Focus given at press is always cleared on release, whether or not an action fired.
        if (obj instanceof ButtonComponent) {
            ((ButtonComponent) obj).loseFocused();
        }
    }

}

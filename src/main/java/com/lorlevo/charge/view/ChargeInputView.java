/*
 * Shows the card number and password entry screen for one recharge channel and submits the card.
 * Confirm first checks that both values are non-empty, then adds a LoadingView. With no orderId it
 * sends a recharge request over the game network; with an orderId it passes the card and order
 * data to the plugin's payByCard. Replies from the network arrive in the handler that init
 * registers and release removes, and that handler replaces the loading view with a result dialog.
 * The tips and the description text are read from a properties file during init.
 */
package com.lorlevo.charge.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.recharge.RechargeResponse;
import com.common.valueObject.CardInfoBean;
import com.common.valueObject.RechargeCardBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextFieldModel;
import com.plugin.PluginCallBack;
import com.plugin.PluginFactory;
import com.util.properties.Properties;
import com.util.text.TextInput;
import com.util.text.TextInputFactory;
import com.util.text.TextInputListener;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class ChargeInputView extends ChargeView implements ButtonModel, TextFieldModel {
    private CardInfoBean bean;
    
    private PluginCallBack back;
    private String accountName;
    private String serverId;
    private int cpId;
    private String orderId;
    private String name;
    private String token;
    
    private final String LABEL_TEXT_DESC = "说明";
    private final String LABEL_BUTTON_CARD_NUM = "卡号";
    private final String LABEL_BUTTON_PASSWORD = "密码";
    private final String LABEL_BUTTON_CONFIRM = "确认";
    private final String LABEL_BUTTON_CANCEL = "取消";
    private final String LABEL_FIELD_DESC = "输入说明";
    
    private String successTip; 
    private String cardTip; 
    private String passwordTip; 
    private String inputTip;
    
    private String cardNum = "";
    private String password = "";
    
    private String desc;

    /**
     * index is the channel's position in channels and is kept as initIndex by ChargeView. This
     * form leaves orderId null, so Confirm takes the game network path.
     */
    public ChargeInputView(int index, CardInfoBean bean) {
        super("charge_input.bin", index);
        this.bean = bean;
    }
    
    public ChargeInputView(int index, CardInfoBean bean, String name, String orderId, String accountName,
            String serverId, int cpId, String token, PluginCallBack back) {
        this(index, bean);
        this.name = name;
        this.orderId = orderId;
        this.accountName = accountName;
        this.serverId = serverId;
        this.cpId = cpId;
        this.token = token;
        this.back = back;
    }
    
    /**
     * The card number and password buttons show whatever the user has typed so far, because the
     * input listeners write into these fields.
     */
    public String getButtonText(ButtonComponent component) {
        if (LABEL_BUTTON_CARD_NUM.equals(component.getLabel())) {
            return cardNum;
        } else if (LABEL_BUTTON_PASSWORD.equals(component.getLabel())) {
            return password;
        }
        
        return null;
    }

    public String getContent(TextFieldComponent component) {
        if (component.getLabel().equals(LABEL_FIELD_DESC)) {
            return inputTip;
        }
        return null;
    }

    /**
     * desc is filled in init. Labels this class does not handle fall through to ChargeView for the
     * gold and silver texts.
     */
    public String getText(TextComponent component) {
        if (LABEL_TEXT_DESC.equals(component.getLabel())) {
            return desc;
        }
        return super.getText(component);
    }
    
    /**
     * Tapping a channel row does not switch the input in place: it goes back to the choose view at
     * the tapped index, and the typed values are discarded.
     */
    protected void selectChannel(int index, RechargeCardBean channel) {
        getParent().removeView(getInstance());
        getParent().addView(new ChargeChooseView(index));
    }

    protected void touchAction(Object source) {
        if (source instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) source;
            if (LABEL_BUTTON_CONFIRM.equals(button.getLabel())) {
                // The card number is checked first, so when both values are empty only cardTip is
                // shown.
                if (cardNum.length() == 0) {
                    getParent().addView(new InfoDialogView(cardTip));
                } else if (password.length() == 0) {
                    getParent().addView(new InfoDialogView(passwordTip));
                } else {
                    getParent().addView(new LoadingView());
                    // A null orderId means the two-argument constructor was used. The recharge
                    // reply then comes back through handler.
                    if (orderId == null) {
                        GameMIDlet.getGameNet().getFactory().recharge_recharge(cardNum, password, channels[initIndex].getType(), bean.getPayNum());
                    } else {
                        // Map the channel's card type to the plugin's pay type
                        int type = 0;
                        // Channel type 2 passes 2 and type 3 passes 1. Any other type keeps 0.
                        switch (channels[initIndex].getType()) {
                        case 2:
                            type = 2;
                            break;
                        case 3:
                            type = 1;
                            break;
                        }
                        // For example, serverId "12" and cpId 5 produce "12,5".
                        StringBuffer sb = new StringBuffer();
                        sb.append(serverId).append(",").append(cpId);
                        
                        PluginFactory.getPlugin().payByCard(type, cardNum, password, 
                                orderId, name, bean.getDesc(), bean.getGold(), 
                                bean.getPayNum(), accountName, token,
                                sb.toString(), channels[initIndex].getPayCallBackUrl() , back);
                    }
                }
            } else if (LABEL_BUTTON_CANCEL.equals(button.getLabel())) {
                // Cancel returns to the choose view with the same channel still selected.
                getParent().removeView(getInstance());
                getParent().addView(new ChargeChooseView(initIndex));
            } else if (LABEL_BUTTON_CARD_NUM.equals(button.getLabel())) {
                TextInput textInput = TextInputFactory.getTextInput();
                // The listener stores the result in cardNum, which getButtonText then shows on the
                // button.
                textInput.setListener(new TextInputListener () {
                    public void input(String content) {
                        cardNum = content;
                    }   
                });
                // The current value is passed in so that editing starts from what was typed
                // before.
                textInput.toInput(0, 30, cardNum);
            } else if (LABEL_BUTTON_PASSWORD.equals(button.getLabel())) {
                TextInput textInput = TextInputFactory.getTextInput();
                textInput.setListener(new TextInputListener () {
                    public void input(String content) {
                        password = content;
                    }   
                });
                textInput.toInput(0, 30, password);
            }
        }
        // The parent handler always runs afterwards, so Close and row taps from ChargeView keep
        // working on this screen.
        super.touchAction(source);
    }

    public void paintOnComponent(Component com, boolean focus, Graphics g, int x, int y, int w, int h) {
    }

    /**
     * Removing handler mirrors the addHandler call in init, so a released view no longer reacts to
     * recharge replies.
     */
    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }
    
    private ClientEventHandler handler = new ClientEventHandler() {
        public void onRechargeRechargeRes(RechargeResponse response) {
            // Only a LoadingView on top is removed; any other view on top is left in place.
            if (getParent().getCurrentView() instanceof LoadingView) {
                getParent().removeView(getParent().getCurrentView());
            }
            // get_ok equal to 1 means the request was answered. getSuccess then separates an
            // accepted card from a refused one, whose reason comes from getFailDesc. Any other
            // get_ok shows get_errorMsg.
            if (response.get_ok() == 1){
                if (response.getSuccess()) {
                    // On success this view is replaced by the choose view, and the success dialog
                    // is stacked above it.
                    getParent().removeView(getInstance());
                    getParent().addView(new ChargeChooseView(initIndex));
                    getParent().addView(new InfoDialogView(successTip));
                } else {
                    getParent().addView(new InfoDialogView(response.getFailDesc()));
                }
            } else {
                getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }
    };

    protected void init(UI ui, Hashtable arg0, int arg1, int arg2) {
        super.init(ui, arg0, arg1, arg2);
        // The handler is registered only after the parent has initialised, and release must remove
        // it.
        EventHandlerManager.getInstance().addHandler(handler);
        try {
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-charge.properties", "utf-8");
            
            desc = properties.getProperties("输入说明");
            // "${rmb}" becomes the pay amount; for example, a payNum of 10 inserts "10".
            desc = TextUtil.replace(desc, "${rmb}", String.valueOf(bean.getPayNum()));
            
            successTip = properties.getProperties("充值成功");
            cardTip = properties.getProperties("卡号提示");
            passwordTip = properties.getProperties("密码提示");
            inputTip = properties.getProperties("充值说明");
            // When the plugin supplies customer service info, it is appended to inputTip after a
            // "$" separator.
            if (PluginFactory.getPlugin().getCSInfo() != null) {
            	inputTip += "$" + PluginFactory.getPlugin().getCSInfo();
            }
        } catch (IOException e) {
            // The exception is printed and init goes on to bind the models, so any text not yet
            // read stays null.
            e.printStackTrace();
        }
        
        ((ButtonComponent) ui.getComponent("卡号")).setModel(this);
        ((ButtonComponent) ui.getComponent("密码")).setModel(this);
        ((TextComponent) ui.getComponent("说明")).setModel(this);
        // The description field is optional in the layout. The other three components are cast and
        // bound without a check.
        if (ui.getComponent("输入说明") != null) {
            ((TextFieldComponent) ui.getComponent("输入说明")).setModel(this);
        }
        
    }
}

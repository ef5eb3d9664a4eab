/*
 * Shows a countdown for a token together with the token and a service number. The constructor
 * fixes the end time. Each update calls refreshTime, which recomputes the whole seconds left, and
 * the view removes itself at zero or when Close is pressed.
 */
package com.lorlevo.charge.view;

import com.lorlevo.object.Time;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class ChargeTimeView extends DefaultView implements TextModel {
    private final String LABEL_BUTTON_CLOSE = "关闭";
    
    private final String LABEL_TEXT_TIME = "支付时间";
    private final String LABEL_TEXT_TOKEN = "验证码";
    private final String LABEL_TEXT_PORT = "端口";
    
    private long endTime;
    
    /**
     * This value is in milliseconds, since it is added to currentTimeMills to give endTime; 600000
     * ms is 600 seconds.
     */
    private static final int TOKEN_VALIDITY_TIME = 600000;
    private int remainCD;
    private String endTimeText = "";
    
    private String token;
    private String serviceNum;

    public ChargeTimeView(String token, String serviceNum) {
        super("charge_time_view.bin");
        this.token = token;
        this.serviceNum = serviceNum;
        setEndTime();
    }
    
    public String getText(TextComponent com) {
        if (com.getLabel().equals(LABEL_TEXT_TIME)) {
            return endTimeText;
        } else if (com.getLabel().equals(LABEL_TEXT_TOKEN)) {
            return token;
        } else if (com.getLabel().equals(LABEL_TEXT_PORT)) {
            return serviceNum;
        } else {
            // Unknown labels get an empty string rather than null.
            return "";
        }
    }

    protected void init(UI ui, Hashtable arg0, int arg1, int arg2) {
        ((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_TOKEN)).setModel(this);
        ((TextComponent) ui.getComponent(LABEL_TEXT_PORT)).setModel(this);
        
        // Refreshing here lets the first frame show the recomputed seconds.
        refreshTime();
    }

    protected void touchAction(Object source) {
        if (source instanceof ButtonComponent) {
            ButtonComponent button = (ButtonComponent) source;
            if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_CLOSE)) {
                getParent().removeView(this);
            }
        }
    }
    
    private void refreshTime() {
        // Once remainCD reaches 0, this guard stops any further recomputation or removal.
        if (remainCD > 0) {
            // For example, 90500 ms left gives 90 after integer division. A past endTime gives a
            // negative value, which the next line clamps to 0.
            remainCD = (int) ((endTime - Time.getInstance().currentTimeMills()) / 1000);
            remainCD = Math.max(remainCD, 0);
            endTimeText = StringUtil.getTime(remainCD);
            if (remainCD <= 0) {
                getParent().removeView(this);
            }
        }
    }
    
    private void setEndTime() {
        endTime = Time.getInstance().currentTimeMills() + TOKEN_VALIDITY_TIME;
        remainCD = TOKEN_VALIDITY_TIME;
        endTimeText = StringUtil.getTime(remainCD);
    }

    protected void update() {
        super.update();
        
        refreshTime();
    }
}

/*
 * Shows a panel for speeding up or cancelling a building's construction or demolition, choosing
 * texts by the `build` flag. `init` loads the localized texts, registers `handler` and binds this
 * view as model of its text and buttons. The speed-up button opens a `SpeedupView` whose model
 * sends a gold or item request and pushes a `LoadingView`. `handler` closes that loading view on
 * the server reply, then shows an error or returns to `FieldView`. `handler` also swaps in fresh
 * building data from matching updates until `release` unregisters it.
 */
package com.lorlevo.building.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.events.BuildingUpdate;
import com.common.valueObject.BuildingBean;
import com.common.valueObject.BuildingDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.build.object.BuildingTypeManager;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.item.view.SpeedupModel;
import com.lorlevo.item.view.SpeedupView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/** 建筑加速视图 */
public class SpeedUpView extends DefaultView implements ButtonModel, TextModel {
    /**
     * Component labels defined in the layout file; the getters and `touchAction` find components
     * by comparing these with `equals`.
     */
    private String LABEL_TEXT_DES = "说明";
    private String LABEL_BUTTON_SPEED_UP = "加速建造";
    private String LABEL_BUTTON_CANCEL = "取消建造";
    private String LABEL_BUTTON_BACK = "返回";
    private String LABEL_BUTTON_CLOSE = "关闭";
    /** 说明 */
    private String des;
    private String speedUp;
    private String cancel;
    /** 所需时间 */
    private int needSecond;
    private String itemSuccessFormat;
    private String goldSuccessFormat;
    private String speedUpSuccessTip;
    /** 建造还是拆除 */
    private boolean build;
    /** 建造已完成 */
    private String finishTip;
    private String cancelBuildTmp;
    
    /**
     * Replaced by `onBuildingUpdate`, so the status and finish time read in the speed-up callbacks
     * follow the latest server data.
     */
    private BuildingBean building;
    private int fieldId;

    /**
     * The layout resource name goes to `DefaultView`; `build` is true for construction and false
     * for demolition.
     */
    public SpeedUpView(boolean build, int fieldId, BuildingBean building) {
        super("building_speedup.bin");
        this.build = build;
        this.fieldId = fieldId;
        this.building = building;
    }

    /**
     * Serves the mode-specific captions loaded in `init`; any other button label gets null.
     */
    public String getButtonText(ButtonComponent component) {
        if (component.getLabel().equals(LABEL_BUTTON_CANCEL)) {
            return cancel;
        } else if (component.getLabel().equals(LABEL_BUTTON_SPEED_UP)) {
            return speedUp;
        }
        return null;
    }

    public String getText(TextComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_DES)) {
            return des;
        }
        return null;
    }

    /**
     * Registering the handler here pairs with its removal in `release`, so replies are received
     * only while this view exists.
     */
    protected void init(UI ui, Hashtable loadImages, int w, int h) {
        EventHandlerManager.getInstance().addHandler(handler);
        try {
            int type = building.getType();
            Properties config = Properties.create(GameMIDlet.getLanguagePath()+ "ui-building.properties", "utf-8");
            if(build) {
                // Construction targets the next level, so its duration comes from the rule for
                // level + 1; a level 2 building being built uses the level 3 rule, while
                // demolition uses the level 2 rule.
                BuildingDataBean data = BuildingTypeManager.getInstance().getRule(type, building.getLevel() + 1);
                needSecond = data.getCd();
                des = config.getProperties("building_speedup.加速建造.说明");
                speedUp = config.getProperties("building_speedup.加速建造.加速按钮");
                cancel = config.getProperties("building_speedup.加速建造.取消按钮");
            } else {
                BuildingDataBean data = BuildingTypeManager.getInstance().getRule(type, building.getLevel());
                needSecond = data.getCd();
                des = config.getProperties("building_speedup.加速拆除.说明");
                speedUp = config.getProperties("building_speedup.加速拆除.加速按钮");
                cancel = config.getProperties("building_speedup.加速拆除.取消按钮");
            }
            finishTip = config.getProperties("building_speedup.已完成"); 
            cancelBuildTmp = config.getProperties("building_speedup.取消建造提示"); 
            if(build) {
                itemSuccessFormat = config.getProperties("building_speedup.加速建造成功");
                goldSuccessFormat = config.getProperties("building_speedup.金币加速建造成功");
            } else {
                itemSuccessFormat = config.getProperties("building_speedup.加速拆除成功");
                goldSuccessFormat = config.getProperties("building_speedup.金币加速拆除成功");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextComponent) ui.getComponent(LABEL_TEXT_DES)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_CANCEL)).setModel(this);
        ((ButtonComponent) ui.getComponent(LABEL_BUTTON_SPEED_UP)).setModel(this);
    }

    private ClientEventHandler handler = new ClientEventHandler() {

        // Handles the reply to a speed-up request.
        public void onBuildingSpeedUpBuildingRes(CommonResponse response) {
            // Removes the top view, which in the speed-up flow is the `LoadingView` pushed after
            // the request was sent.
            SpeedUpView.this.getParent().removeView(SpeedUpView.this.getParent().getCurrentView());
            // Any `get_ok()` value other than 1 shows the server's error message; 1 returns to the
            // field screen.
            if(response.get_ok() != 1) {
                SpeedUpView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            } else {
                SpeedUpView.this.getParent().backToView(FieldView.class);
            }
        }

        public void onBuildingUpdate(BuildingUpdate event) {
            // Both the field id and the building position must match, since positions alone can
            // repeat across fields.
            if((event.getFiefId() == fieldId) && event.getBuilding().getPosition() == building.getPosition()) {
                building = event.getBuilding();
            }
        }
        
    };

    /**
     * Nothing extra is painted on components.
     */
    public void paintOnComponent(Component lcomponent, boolean paintLabel, Graphics g, int x, int y, int width, int height) {

    }
    
    /**
     * Unregisters the handler so replies after closing no longer touch this view.
     */
    protected void release() {
        super.release();
        EventHandlerManager.getInstance().removeHandler(handler);
    }

    protected void touchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            final ButtonComponent button = (ButtonComponent) obj;
            // Buttons without a label are ignored, which keeps the `equals` calls below off null.
            if (button.getLabel() == null) {
                return;
            }
            if (button.getLabel().equals(LABEL_BUTTON_CLOSE) || button.getLabel().equals(LABEL_BUTTON_BACK)) {
                getParent().removeView(SpeedUpView.this);
            } else if (button.getLabel().equals(LABEL_BUTTON_CANCEL)) {
                // This view closes first. Construction asks for confirmation via `cancelBuildTmp`;
                // demolition is cancelled at once.
                getParent().removeView(this);
                if(build) {
                    getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
                           public void confirmAction(ConfirmDialogView view) {
                               // Returning to the field view before pushing `LoadingView` makes
                               // the loading screen sit on the field view while the cancel request
                               // runs.
                               SpeedUpView.this.getParent().backToView(FieldView.class);
                               SpeedUpView.this.getParent().addView(new LoadingView());
                               GameMIDlet.getGameNet().getFactory().building_cancleBuilding(fieldId, building.getPosition());
                           }
   
                           public String getTip() {
                               return cancelBuildTmp; 
                           }
                    }));
                } else { 
                    getParent().backToView(FieldView.class);
                    getParent().addView(new LoadingView());
                    GameMIDlet.getGameNet().getFactory().building_cancleBuilding(fieldId, building.getPosition());
                }
            } else if (button.getLabel().equals(LABEL_BUTTON_SPEED_UP)) {
                // Model driving the generic speed-up dialog, backed by this view's building and
                // texts.
                SpeedupModel handler = new SpeedupModel() {

                    public void finishWithGold() {
                        // 只有状态为3或4时才可加速，否则提示已完成
                        if(building.getStatus() == 3 || building.getStatus() == 4) {
                            speedUpSuccessTip = goldSuccessFormat;
                            // `true` with a null item selects payment by gold; the item path
                            // passes `false` with the item's id.
                            GameMIDlet.getGameNet().getFactory().building_speedUpBuilding(fieldId, building.getPosition(), true, null);
                            // Closes the top view, the speed-up dialog, and shows loading until
                            // `onBuildingSpeedUpBuildingRes` arrives.
                            getParent().removeView(getParent().getCurrentView());
                            getParent().addView(new LoadingView());
                        } else {
                            getParent().removeView(getParent().getCurrentView());
                            getParent().addView(new InfoDialogView(finishTip));
                        }
                    }

                    public void use(StorageItem item) {
                        if(building.getStatus() == 3 || building.getStatus() == 4) {
                            // Fills the `${name}` placeholder in the success format with the used
                            // item's type name.
                            speedUpSuccessTip = TextUtil.replace(itemSuccessFormat, "${name}", item.getType().getName());
                            GameMIDlet.getGameNet().getFactory().building_speedUpBuilding(fieldId, building.getPosition(), false, item.getItem().getItemId());
                            getParent().removeView(getParent().getCurrentView());
                            getParent().addView(new LoadingView());
                        } else {
                            getParent().removeView(getParent().getCurrentView());
                            getParent().addView(new InfoDialogView(finishTip));
                        }
                    }

                    public void finished() {
                        // Removes the top view twice. When the speed-up dialog sits directly on
                        // this view, that closes both.
                        getParent().removeView(SpeedUpView.this.getParent().getCurrentView());
                        getParent().removeView(SpeedUpView.this.getParent().getCurrentView());
                    }

                    public int getAllFinishTime() {
                        return needSecond;
                    }

                    // Remaining seconds are computed from the building's finish time and the
                    // shared clock, with integer division dropping the fraction.
                    public long getRestTime() {
                        // A finish time 90,500 ms ahead gives 90; a time already passed gives a
                        // negative value that is clamped to 0.
                        long restSecond = (building.getFinishTime() - Time.getInstance().currentTimeMills())/1000;
                        if(restSecond >= 0) {
                            return restSecond;
                        } else {
                            return 0;
                        }
                    }

                    public int getType() {
                        return 0;
                    }

                };
                // Opens the speed-up dialog with this model and the speed-up item list from
                // `ItemTypeManager`.
                getParent().addView(new SpeedupView(handler, ItemTypeManager.getInstance().getSpeedupItems()));
            }
        }
    }

}

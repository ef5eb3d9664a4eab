/*
 * Shows the activity list together with the selected activity's description, award text and
 * remaining time, and claims the award of a finished activity. The view is its own text,
 * text-field and list model, and each ActivityBean becomes an ActivityRowView that the list asks
 * for its height and painting. Selecting a row fills the fields, enables completion only for
 * finished activities and starts a countdown that update advances. Completing pushes a LoadingView
 * and sends a request. The handler registered in toInit rebuilds the list from the reply and shows
 * the awards.
 */
package com.lorlevo.func.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.quest.AwardActivityResponse;
import com.common.valueObject.ActivityBean;
import com.common.valueObject.KeyValueBean;
import com.common.valueObject.PlayerItem;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.func.object.FuncViewManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.object.Time;
import com.lorlevo.quest.object.AwardMessageUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ListComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ListModel;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;
import com.brinefen.component.selection.Row;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ActivityView extends FuncView implements TextModel, TextFieldModel, ListModel {
    public static final int TAB_INDEX = 0;
    /**
     * Labels of components in the loaded activity UI, matched against getLabel() in the model
     * methods and in toTouchAction.
     */
    private String LABEL_LIST = "列表";
    private String LABEL_TEXT_DESCRIBE = "说明";
    private String LABEL_TEXT_AWARD = "奖励";
    private String LABEL_TEXT_TIME = "时间";
    private String LABEL_BUTTON_COMPLETE = "完成";
    private String LABEL_BUTTON_CLOSE = "关闭";
    
    /**
     * Display names for the award kinds, read from ui-item.properties in toInit and used as entry
     * prefixes by showActivityAward.
     */
    private String copper;
    private String food;
    private String gold;
    private String silver;
    private String exp;
    private String honor;
    private String prestige;
    
    /**
     * Stays null until toInit reaches its end, which is why paint checks it.
     */
    public AwardMessageUtil awardMessageUtil;
    private ListComponent listCom;
    private TextFieldComponent targetCom;
    private TextFieldComponent describeCom;
    private ButtonComponent completeBtn;
    
    /**
     * Holds one ActivityRowView per entry of activityBeans, in the same order, so a list row index
     * is also an index into activityBeans.
     */
    private Vector rows = new Vector();
    private String[] tabNames;
    private ActivityBean[] activityBeans;
    private ActivityBean selectionActivity;
    private String activityDesc = "";
    private String activityAward = "";
    /**
     * End time of the selected activity in milliseconds on the Time clock. Zero or less means no
     * countdown is shown.
     */
    private long selectActivityTime;
    /**
     * timeCount counts frames within the current second, and remainCD holds the seconds left;
     * timeText is remainCD formatted by StringUtil.getTime.
     */
    private int timeCount;
    private int remainCD;
    private String timeText = "";
    /**
     * Index of the selected activity, kept so the same row stays selected when the list is rebuilt
     * after an award reply.
     */
    private int selectionIndex;
    
    private ClientEventHandler handler = new ClientEventHandler() {
        // Pops the parent's current view first; toTouchAction pushes a LoadingView just before
        // sending this request.
        public void onQuestAwardActivityRes(AwardActivityResponse response) {
            getParent().removeView(getParent().getCurrentView());
            if (response.get_ok() == 1) {
                // A successful reply carries the whole updated activity array, which replaces the
                // old one, and every row is rebuilt from it.
                activityBeans = response.getActivities();
                setActivityList();
                // The old index is kept unless it no longer fits. For example, index 3 with a
                // reply of two activities falls back to 0 and the list is reset. With a null
                // array, setSelection(0) takes its empty branch.
                if (activityBeans == null || selectionIndex >= activityBeans.length) {
                    selectionIndex = 0;
                    listCom.reset();
                }
                setSelection(selectionIndex);
                listCom.setSelectRow(selectionIndex);
                showActivityAward(response);
            } else {
                // On failure the list is left as it was, and the error message from the reply is
                // shown in a dialog.
                getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }
    };

    public ActivityView() {
        super("activity.bin");
    }
    
    public ActivityView(ActivityBean[] activityBeans) {
        this();
        this.activityBeans = activityBeans;
    }
    
    /**
     * Runs once per frame. The counter threshold is 1000 / getRate(), and the frame that reaches
     * it resets it. With a rate of 50 the threshold is 20, so remainCD drops once every 20 calls.
     */
    private void refreshTime() {
        if (selectActivityTime > 0) {
            if (remainCD > 0) {
                if (timeCount < 1000 / GameMIDlet.getFrameworkCanvas().getRate() - 1) {
                    timeCount++;
                } else {
                    timeCount = 0;
                    remainCD--;
                    remainCD = Math.max(remainCD, 0);
                    timeText = StringUtil.getTime(remainCD);
                }
            } else {
                // Once the countdown reaches zero, the complete button is disabled on every frame
                // while this activity stays selected.
                completeBtn.setEnable(false);
            }
        } 
    }
    
    /**
     * The end time and Time.currentTimeMills() give whole seconds left, with the remainder
     * dropped. For example, an end of 1,000,090,500 against a now of 1,000,000,000 gives 90. A
     * non-positive end time hides the time text, and a positive one shows it.
     */
    private void setActivityEndTime(long activityEndTime) {
        selectActivityTime = activityEndTime;
        if (selectActivityTime > 0) {
            getUI().getComponent(LABEL_TEXT_TIME).setVisiable(true);
            timeCount = 0;
            remainCD = (int)((selectActivityTime - Time.getInstance().currentTimeMills()) / 1000);
            remainCD = Math.max(remainCD, 0);
            // Checked here as well as in refreshTime, so an already expired activity has its
            // button disabled at once rather than on the next frame.
            if (remainCD <= 0) {
                completeBtn.setEnable(false);
            }
            timeText = StringUtil.getTime(remainCD);
        } else {
            getUI().getComponent(LABEL_TEXT_TIME).setVisiable(false);
        }
    }
    
    private void setActivityList() {
        // Old rows are dropped and every row is built again, each loading its own UI, with this
        // view passed as the listener for icon image downloads. listCom must already be set.
        rows.removeAllElements();
        if (activityBeans != null) {
            for (int i = 0; i < activityBeans.length; i++) {
                ActivityRowView rowView = new ActivityRowView(activityBeans[i]);
                rowView.init(getImages(), listCom.getContentWidth(), this);
                rows.addElement(rowView);
            }
        }
    }
    
    private void setSelection(int index) {
        // An index past the end, or a null array, clears the selection and disables the complete
        // button.
        if (activityBeans != null && index < activityBeans.length) {
            selectionActivity = activityBeans[index];
            selectionIndex = index;
            // The button is first enabled according to the finish flag; setActivityEndTime runs
            // afterwards and can still disable it when no time is left.
            if (selectionActivity.isFinish()) {
                completeBtn.setEnable(true);
            } else {
                completeBtn.setEnable(false);
            }
            activityDesc = selectionActivity.getDesc();
            activityAward = selectionActivity.getAwardDesc();
            setActivityEndTime(selectionActivity.getEndTime());
        } else {
            selectionActivity = null;
            selectionIndex = 0;
            completeBtn.setEnable(false);
            activityDesc = "";
            activityAward = "";
        }
    }
    
    private void showActivityAward(AwardActivityResponse response) {
        if (response != null) {
            // Each positive amount adds an entry made of the name, a plus sign, the amount and a
            // dollar-sign separator. For example, copper 100 and exp 20 give the copper label,
            // +100, $, then the exp label, +20, $.
            StringBuffer sb = new StringBuffer();
            if (response.getCopper() > 0) {
                sb.append(copper).append("+").append(response.getCopper()).append("$");
            }
            if (response.getFood() > 0) {
                sb.append(food).append("+").append(response.getFood()).append("$");
            }
            if (response.getGold() > 0) {
                sb.append(gold).append("+").append(response.getGold()).append("$");
            }
            if (response.getSilver() > 0) {
                sb.append(silver).append("+").append(response.getSilver()).append("$");
            }
            if (response.getExp() > 0) {
                sb.append(exp).append("+").append(response.getExp()).append("$");
            }
            if (response.getHonor() > 0) {
                sb.append(honor).append("+").append(response.getHonor()).append("$");
            }
            if (response.getPrestige() > 0) {
                sb.append(prestige).append("+").append(response.getPrestige()).append("$");
            }
            // Items and equipment whose type the managers do not know are skipped and add no
            // entry.
            if (response.getItems() != null) {
                for (int i = 0; i < response.getItems().length; i++) {
                    PlayerItem item = response.getItems()[i];
                    ItemType type = ItemTypeManager.getInstance().getType(item.getItemId());
                    if (type != null) {
                        sb.append(type.getName()).append("+").append(item.getCount()).append("$");
                    }
                }
            }
            if (response.getEquips() != null) {
                for (int i = 0; i < response.getEquips().length; i++) {
                    KeyValueBean equip = response.getEquips()[i];
                    EquipType type = EquipManager.getInstance().getType(equip.getId());
                    if (type != null) {
                        sb.append(type.getBean().getName()).append("+").append(equip.getValue()).append("$");
                    }
                }
            }
            // The message is replaced, and its offset cleared, only when at least one award was
            // listed; an empty reward leaves the previous text in place.
            if (sb.toString().length() > 0) {
                awardMessageUtil.setText(sb.toString());
                awardMessageUtil.clearOffset();
            }
        }
    }

    public String getContent(TextFieldComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_AWARD)) {
            return activityAward;
        } else if (component.getLabel().equals(LABEL_TEXT_DESCRIBE)) {
            return activityDesc;
        }
        return "";
    }

    public int getRowHeight(ListComponent list, int row) {
        // Returns 0 only for an empty list; otherwise the row index must be below rows.size().
        return rows.size() > 0 ? ((ActivityRowView) rows.elementAt(row)).getHeight() : 0;
    }

    public int getRowNum(ListComponent list) {
        return rows.size();
    }

    protected int getTabIndex() {
        return TAB_INDEX;
    }

    public String getText(TextComponent component) {
        if (component.getLabel().equals(LABEL_TEXT_TIME)) {
            return timeText;
        }
        return "";
    }

    protected void paint(Graphics g) {
        super.paint(g);
        if (awardMessageUtil != null) {
            awardMessageUtil.paint(g, getScreenWidth() / 2, getScreenHeight() / 2);
        }
    }

    public void paintListContent(ListComponent list, Graphics g, int rowIndex, boolean isSelected, int x, int y, int width, int height) {
        // An index with no matching row paints nothing.
        if (rowIndex < rows.size()) {
            ((ActivityRowView) rows.elementAt(rowIndex)).paint(g, x, y, isSelected);
        }
    }

    protected void pointerDragged(int x, int y) {
        // Each pointer event goes to the award field, the description field and the list at offset
        // zero, and then FuncView handles it.
        targetCom.pointerDragged(0, 0, x, y);
        describeCom.pointerDragged(0, 0, x, y);
        listCom.pointerDragged(0, 0, x, y);
        super.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        targetCom.pointerPressed(0, 0, x, y);
        describeCom.pointerPressed(0, 0, x, y);
        listCom.pointerPressed(0, 0, x, y);
        super.pointerPressed(x, y);
    }

    protected void pointerReleased(int x, int y) {
        targetCom.pointerReleased(0, 0, x, y);
        describeCom.pointerReleased(0, 0, x, y);
        listCom.pointerReleased(0, 0, x, y);
        super.pointerReleased(x, y);
    }

    protected void release() {
        // Unregisters the handler added in toInit, so award replies stop reaching a released view.
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    protected void toInit(UI ui, Hashtable images, int sw, int sh) {
        // The handler is registered before the components are looked up.
        EventHandlerManager.getInstance().addHandler(handler);
        try {
            ((TextFieldComponent) ui.getComponent(LABEL_TEXT_AWARD)).setModel(this);            
            targetCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_AWARD);
            
            ((TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE)).setModel(this);            
            describeCom = (TextFieldComponent) ui.getComponent(LABEL_TEXT_DESCRIBE);
            
            ((TextComponent) ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
            
            // Starts disabled; setSelection below enables it only for a finished activity.
            completeBtn = (ButtonComponent) ui.getComponent(LABEL_BUTTON_COMPLETE);
            completeBtn.setEnable(false);
            
            ((ListComponent) ui.getComponent(LABEL_LIST)).setModel(this);
            listCom = (ListComponent) ui.getComponent(LABEL_LIST);
            
            // Order matters: listCom and completeBtn must be assigned before setActivityList and
            // setSelection use them.
            setActivityList();
            setSelection(0);
            listCom.setSelectRow(0);
            
            // Language files are read after the list is built. An IOException here skips the rest
            // of the method, leaving the award names and awardMessageUtil unset.
            Properties properties = Properties.create(GameMIDlet.getLanguagePath() + "ui_quest.properties", "utf-8");                    
            tabNames = TextUtil.split(properties.getProperties("ui_activity.标签"), ",");
            properties = Properties.create(GameMIDlet.getLanguagePath() + "ui-item.properties", "utf-8");
            copper = properties.getProperties("铜钱");
            food = properties.getProperties("粮食");
            gold = properties.getProperties("黄金");
            silver = properties.getProperties("白银");
            exp = properties.getProperties("经验");
            honor = properties.getProperties("声望");
            prestige = properties.getProperties("军功");
            
            awardMessageUtil = new AwardMessageUtil();
            awardMessageUtil.init(images);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void toTouchAction(Object obj) {
        if (obj instanceof ButtonComponent) {
            ButtonComponent buttonComponent = (ButtonComponent) obj;
            if (buttonComponent.getLabel() != null) {
                if (LABEL_BUTTON_CLOSE.equals(buttonComponent.getLabel())) {
                    getParent().removeView(this);
                } else if (LABEL_BUTTON_COMPLETE.equals(buttonComponent.getLabel())) {
                    // The selection and its finish flag are checked again here, apart from the
                    // button's enabled state, before the request is sent with the activity id.
                    if (selectionActivity != null && selectionActivity.isFinish()) {
                        getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().quest_awardActivity(selectionActivity.getId());                    
                    }
                }
            }
        } else if (obj instanceof Row) {
            Row row = (Row) obj;
            setSelection(row.getIndex());
            // Selecting the first row when the first activity has sort 1 calls setIsNeedAni(false)
            // on FuncViewManager and rebuilds row 0, which reloads its UI and icon frames.
            if (row.getIndex() == 0 && activityBeans[0].getSort() == 1) {
                FuncViewManager.getInstance().setIsNeedAni(false);
                ((ActivityRowView) rows.elementAt(0)).init(getImages(), listCom.getContentWidth(), this);
            }
        }
    }

    protected void update() {
        // The countdown advances once per frame, after the base update.
        super.update();
        refreshTime();
    }
}

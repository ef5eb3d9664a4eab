/*
 * Shows the detail screen for one hero from the "hero_info.bin" layout and keeps the shown values
 * in string fields. Those fields are rebuilt from the bean by refreshInfo, refreshHeroSkill,
 * refreshTroopData and the rebirth and wine icon setters, and getText and the component models
 * read them at paint time. Server results arrive through the handler, which init registers and
 * release removes; it swaps in a new bean or equip grid and reruns the matching refresh methods.
 * Most buttons in touchAction open another view or send a request through the game net factory.
 * Holding a plus button adds points locally through pressOn, update and releaseFrom and sends them
 * as one request, while update also steps the troop numbers toward their targets frame by frame.
 */
package com.lorlevo.hero.view;

import com.ixlaRo.EventHandlerManager;
import com.common.controller.common.CommonResponse;
import com.common.controller.hero.RescueResponse;
import com.common.events.EquipUpdate;
import com.common.events.HeroUpdate;
import com.common.events.PlayerSkillUpdate;
import com.common.logic.HeroLogic;
import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerEquipBean;
import com.common.valueObject.PlayerSkillBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.hero.object.HeroBattleValueUtil;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.hero.object.HeroReincarnateDataManager;
import com.lorlevo.hero.object.HeroUtil;
import com.lorlevo.hero.object.HeroWineDataManager;
import com.lorlevo.item.object.ItemType;
import com.lorlevo.item.object.ItemTypeManager;
import com.lorlevo.item.view.ItemListView;
import com.lorlevo.net.ClientEventHandler;
import com.lorlevo.player.Player;
import com.lorlevo.skill.object.PlayerSkillManager;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.view.ConfirmDialogModel;
import com.lorlevo.view.ConfirmDialogView;
import com.lorlevo.view.DefaultView;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.ButtonModel;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.TextModel;
import com.bralavio.animation.Animation;
import com.util.properties.Properties;
import com.util.text.TextUtil;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

/**
 * Acts as the TextModel for every text component on the screen, so getText decides what each label
 * shows, while the button and clip components get the anonymous models built in init.
 */
public class HeroInfoView extends DefaultView implements TextModel{
    /**
     * Labels of layout components; touchAction, pressOn, releaseFrom and the models compare each
     * event's component label against these to decide what it was.
     */
    private String LABEL_BUTTON_CLOSE = "关闭";
    private String LABEL_BUTTON_PART_1 = "装备1";
    private String LABEL_BUTTON_PART_2 = "装备2";
    private String LABEL_BUTTON_PART_3 = "装备3";
    private String LABEL_BUTTON_PART_4 = "装备4";
    private String LABEL_BUTTON_PART_5 = "装备5";
    
    /**
     * Labels of the skill text and of the action buttons; each must match a component label in the
     * layout or the lookup in init or refreshInfo finds nothing.
     */
    private final String LABEL_TEXT_SKILL_NAME = "技能名称";
    private final String LABEL_BUTTON_SKILL = "技能";
    private final String LABEL_BUTTON_CLEAR = "洗点";
    private final String LABEL_BUTTON_POWER_PLUS = "加武力";
    private final String LABEL_BUTTON_POWER_UP = "一键加武";
    private final String LABEL_BUTTON_INTELLECT_PLUS = "加智力";
    private final String LABEL_BUTTON_INTELLECT_UP = "一键加智";
    private final String LABEL_BUTTON_MANAGE_PLUS = "加统率";
    private final String LABEL_BUTTON_MANAGE_UP = "一键加统";
    private final String LABEL_BUTTON_LOYATLY_PLUS = "加忠诚";
    private final String LABEL_BUTTON_STRENGTH_PLUS = "加体力";
    private final String LABEL_BUTTON_EQUIP = "装备";
    private final String LABEL_BUTTON_FIRE = "解雇";
    private final String LABEL_BUTTON_RENAME = "改名";
    private final String LABEL_BUTTON_RESCUE = "营救";
    private final String LABEL_BUTTON_TROOP = "配兵";
    private final String LABEL_BUTTON_REINCARNATE = "转生";
    private final String LABEL_BUTTON_WINE = "对酒";
    private final String LABEL_BUTTON_ADD = "补满";
    
    /**
     * Labels of the text components bound to this view; getText returns one cached string or live
     * bean value per label.
     */
    private final String LABEL_TEXT_NAME = "名称";
    private final String LABEL_TEXT_LEVEL = "等级";
    private final String LABEL_TEXT_TROOP = "配兵信息";
    private final String LABEL_TEXT_GROW = "成长";
    private final String LABEL_TEXT_POINT = "可分配点数";
    private final String LABEL_TEXT_POWER = "武力";
    private final String LABEL_TEXT_INTELLECT = "智力";
    private final String LABEL_TEXT_MANAGE = "统率";
    private final String LABEL_TEXT_POWER_PLUS = "武力加成";
    private final String LABEL_TEXT_INTELLECT_PLUS = "智力加成";
    private final String LABEL_TEXT_MANAGE_PLUS = "统率加成";
    private final String LABEL_TEXT_ATTACK = "攻击";
    private final String LABEL_TEXT_ATTACK_PLUS = "攻击加成";
    private final String LABEL_TEXT_DEFENCE = "防御";
    private final String LABEL_TEXT_DEFENCE_PLUS = "防御加成";
    private final String LABEL_TEXT_HP = "生命";
    private final String LABEL_TEXT_LOYATLY = "忠诚";
    private final String LABEL_TEXT_STRENGTH = "体力";
    
    /**
     * Label of the clip that iconModel paints as the hero icon over its quality background.
     */
    private final String LABEL_CLIP_ICON = "图标";
    
    /**
     * Each group of five rebirth or wine clip labels shares one animation in iconModel, so all
     * five clips of a group paint the same frame and only their visibility differs.
     */
    private final String LABEL_CLIP_REBIRTH_DARK_1 = "转生_1_暗";
    private final String LABEL_CLIP_REBIRTH_DARK_2 = "转生_2_暗";
    private final String LABEL_CLIP_REBIRTH_DARK_3 = "转生_3_暗";
    private final String LABEL_CLIP_REBIRTH_DARK_4 = "转生_4_暗";
    private final String LABEL_CLIP_REBIRTH_DARK_5 = "转生_5_暗";
    
    private final String LABEL_CLIP_REBIRTH_BRIGHT_1 = "转生_1_亮";
    private final String LABEL_CLIP_REBIRTH_BRIGHT_2 = "转生_2_亮";
    private final String LABEL_CLIP_REBIRTH_BRIGHT_3 = "转生_3_亮";
    private final String LABEL_CLIP_REBIRTH_BRIGHT_4 = "转生_4_亮";
    private final String LABEL_CLIP_REBIRTH_BRIGHT_5 = "转生_5_亮";
    
    private final String LABEL_CLIP_WINE_DARK_1 = "对酒_1_暗";
    private final String LABEL_CLIP_WINE_DARK_2 = "对酒_2_暗";
    private final String LABEL_CLIP_WINE_DARK_3 = "对酒_3_暗";
    private final String LABEL_CLIP_WINE_DARK_4 = "对酒_4_暗";
    private final String LABEL_CLIP_WINE_DARK_5 = "对酒_5_暗";
    
    private final String LABEL_CLIP_WINE_BRIGHT_1 = "对酒_1_亮";
    private final String LABEL_CLIP_WINE_BRIGHT_2 = "对酒_2_亮";
    private final String LABEL_CLIP_WINE_BRIGHT_3 = "对酒_3_亮";
    private final String LABEL_CLIP_WINE_BRIGHT_4 = "对酒_4_亮";
    private final String LABEL_CLIP_WINE_BRIGHT_5 = "对酒_5_亮";
    
    /**
     * Number of bright clips per row; setReincarnateCount and setWineCount use it both as the loop
     * bound and as the modulus that picks which clip to hide.
     */
    private static final int MAX_REBIRTH_ICON_NUMBER = 5;
    private static final int MAX_WINE_ICON_NUMBER = 5;
    
    /**
     * The plus button now held down; while it is non-null update keeps adding points, and
     * submitAddPoint sets it back to null to end the hold.
     */
    private ButtonComponent addButton;
    
    /**
     * addStartTime is the number of frames update waits before repeating, and addRateTime is the
     * number of frames between repeats. With 20 and 3, the press adds one point, update counts 20
     * frames and then 3 more, adds on the 24th frame, and after that adds on every 4th frame.
     */
    private int addRateTime = 3;
    private int addStartTime = 20;
    private int addStartTimeCount;
    private int addRateTimeCount;
    /**
     * Points added locally during the current hold; submitAddPoint sends this count in one request
     * and sends nothing when it is 0.
     */
    private int add;
    
    /**
     * Display strings cached by refreshInfo, refreshHeroSkill and the troop methods and handed out
     * by getText, so painting does not recompute them.
     */
    private String level;
    private String troopName;
    private String troop;
    private String skillName;
    private String attack;
    private String attackPlus;
    private String defence;
    private String defencePlus;
    private String hp;
    private String power;
    private String powerPlus;
    private String intelli;
    private String intelliPlus;
    private String manage;
    private String managePlus;
    private String loyatly;
    private String strength;
    
    /**
     * Localized texts loaded from properties in init; several of them hold placeholders such as
     * ${name}, ${skill}, ${troop} or ${count} that are filled before showing.
     */
    private String changeTroop;
    private String setTroop;
    private String rescueConfirm;
    private String rescueSuccess;
    private String rescueFail;
    private String fireConfirmFormat;
    private String fireCaptureTmp;
    private String fireOKFormat;
    protected String busyTip;
    private String changeSkillBtnText;
    private String noLearnSkill;
    private String skillButtonText;
    private String skillBtnText;
    protected String namedTip;
    private String renameForbitTip;
    private String skillNameText;
    private String heroRebirthCondition;
    private String heroMaxRebirthCountTip;
    private String heroMaxWineCountTip;
    private String oneKeyManageConfirm;
    private String oneKeyPowerConfirm;
    private String oneKeyIntellectConfirm;
    private String maxIntelli;
    private String clearOK;
    
    /**
     * Class object for this view, looked up on first use in onHeroResetPointsRes and then kept for
     * every later instance because the field is static.
     */
    static Class heroViewClass;
    
    
    /**
     * Worn equipment of this hero as grids, keyed by the part number as a string from "1" to "5";
     * the part buttons paint from it and open the replace view with its entry.
     */
    private Hashtable equips = new Hashtable(); 
    
    /**
     * Battle value shown last; refreshBattleValue compares the bean's new value with it to get the
     * change.
     */
    private int heroBattleValue;
    /**
     * Upper limits for rebirth and wine counts, read in init; touchAction refuses to open the
     * rebirth or wine view once the bean's count reaches them.
     */
    private int heroMaxRebirthCount;
    private int heroMaxWineCount;
    
    /**
     * noTroop is the troop name for id -1 and is shown as the troop text whenever the hero has no
     * troops.
     */
    private String noTroop;
    private String empty;
    private String noTip;
    private HeroBean bean;
    
    /**
     * Dark and bright rebirth animations for the current rebirth count, replaced by
     * setReincarnateCount; iconModel paints nothing for the group while one is null.
     */
    private Animation rebirthDarkAni;
    private Animation rebirthBrightAni;
    
    private Animation wineDarkAni;
    private Animation wineBrightAni;
    /**
     * Draws the battle value change over the screen; it stays null if loading in init throws,
     * which is why paint checks it.
     */
    private HeroBattleValueUtil heroBattleValueUtil;

    private String funcClosedTip;
    
    /**
     * Troop numbers on screen, which can lag behind the bean while the count animation runs; the
     * troop text is always built from these, not from the bean.
     */
    private int currTroop;
    private int maxTroop;
    
    /**
     * Amount added to currTroop or maxTroop per frame during the animation, set by
     * refreshCurrTroop and refreshMaxTroop.
     */
    private int currTroopChangeValue;
    private int maxTroopChangeValue;
    /**
     * Number of frames a troop change is spread over before rounding; a change of 150 moves 2 per
     * frame.
     */
    private final int TROOP_UPDATE_FRAME = 75;
    
    /**
     * True while getCurrTroop or getMaxTroop is still stepping toward the bean value; when false
     * those methods just copy the value.
     */
    private boolean refreshCurrTroop;
    private boolean refreshMaxTroop;
    
    /**
     * Receives server results and push updates for this screen; each callback reaches the view
     * through HeroInfoView.this and changes views on the parent stack.
     */
    private ClientEventHandler handler = new ClientEventHandler(){
        public void onEquipUpdate(EquipUpdate event){
            // Only equip updates of type 2 change this screen; other types are ignored, including
            // the refreshInfo call.
            if(event.getUpdateType() == 2){
                // The equip type supplies the part number, which is the key in the equips map.
                EquipType type = EquipManager.getInstance().getType(event.getPlayerEquip().getEquipId());
                // Hero id 0 is the case where the equip is on no hero; the part's grid is dropped
                // only when it holds this same equip id, so other equips of that part leave it
                // alone.
                if(event.getPlayerEquip().getHeroId() == 0){
                    //脱装备
                    HeroEquipGrid grid = (HeroEquipGrid) HeroInfoView.this.equips.get(String.valueOf(type.getBean().getPart()));
                    if(grid != null && grid.getBean().getId() == event.getPlayerEquip().getId()){
                        HeroInfoView.this.equips.remove(String.valueOf(type.getBean().getPart()));
                    }
                }else if(event.getPlayerEquip().getHeroId() == HeroInfoView.this.bean.getId()){
                    //穿戴装备
                    HeroEquipGrid grid = new HeroEquipGrid(event.getPlayerEquip());
                    // The grid gets this view's images before it is stored; put replaces any grid
                    // already in that part, so a swap needs no separate remove.
                    grid.init(HeroInfoView.this.getImages(), HeroInfoView.this.getInstance());
                    HeroInfoView.this.equips.put(String.valueOf(type.getBean().getPart()), grid);
                }
                // Runs for every type 2 update, even when neither branch matched, because the
                // free-equip counts in refreshInfo depend on any hero's equipment.
                HeroInfoView.this.refreshInfo();
            }
        }

        // Single-point adds from submitAddPoint push no LoadingView while the one-key path does,
        // so the top view is removed only when it is a LoadingView; otherwise this screen itself
        // could be popped.
        public void onHeroAddPointsRes(CommonResponse response) {
            if(HeroInfoView.this.getParent().getCurrentView() instanceof LoadingView){
                HeroInfoView.this.getParent().removeView(HeroInfoView.this.getParent().getCurrentView());
            }
            // Success adds no dialog here; only a failure shows the server error text.
            if (response.get_ok() != 1) {
                HeroInfoView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }

        // Pops the top view without checking its type, relying on the LoadingView pushed by the
        // ADD button in touchAction being on top.
        public void onHeroAddTroopRes(CommonResponse response) {
            HeroInfoView.this.getParent().removeView(HeroInfoView.this.getParent().getCurrentView());
            if (response.get_ok() != 1) {
                HeroInfoView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }else{
                // Starts the troop count animation toward the values now in the bean.
                HeroInfoView.this.refreshTroopData();
            }
        }

        // The first removeView drops the LoadingView pushed in the fire confirm action.
        public void onHeroKickRes(CommonResponse response) {
            HeroInfoView.this.getParent().removeView(HeroInfoView.this.getParent().getCurrentView());
            if(response.get_ok() == 1){
                // On success a second removeView drops whatever is then on top, which closes this
                // hero screen when it is the next view, before the success dialog is added.
                HeroInfoView.this.getParent().removeView(HeroInfoView.this.getParent().getCurrentView());
                
                String msg = TextUtil.replace(fireOKFormat, "${name}", bean.getName());
                HeroInfoView.this.getParent().addView(new InfoDialogView(msg));
            }else{
                HeroInfoView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }

        // get_ok tells whether the request was handled, and getResult tells whether the rescue
        // itself worked; each case shows a different dialog after the LoadingView is popped.
        public void onHeroRescueRes(RescueResponse response) {
            HeroInfoView.this.getParent().removeView(HeroInfoView.this.getParent().getCurrentView());
            if (response.get_ok() == 1) {
                if (response.getResult()) {
                    HeroInfoView.this.getParent().addView(new InfoDialogView(rescueSuccess));
                } else {
                    HeroInfoView.this.getParent().addView(new InfoDialogView(rescueFail));
                }
            } else {
                HeroInfoView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }

        // Resolves this class by name once and caches it in the static field; a
        // ClassNotFoundException is rethrown as NoClassDefFoundError.
        public void onHeroResetPointsRes(CommonResponse response) {
            if(heroViewClass == null){
                try {
                    heroViewClass = Class.forName("com.lorlevo.hero.view.HeroInfoView");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
            }
            // backToView with this class returns the parent to this screen before the result
            // dialog is added on top of it.
            HeroInfoView.this.getParent().backToView(heroViewClass);
            if (response.get_ok() == 1) {
                HeroInfoView.this.getParent().addView(new InfoDialogView(clearOK));
            } else {
                HeroInfoView.this.getParent().addView(new InfoDialogView(response.get_errorMsg()));
            }
        }

        // Handles only updates for the hero shown here, matched by id, and swaps in the new bean
        // object.
        public void onHeroUpdate(HeroUpdate event) {
            if(event.getHerBean().getId() == bean.getId()){
                bean = event.getHerBean();
                // refreshBattleValue must run before anything else overwrites heroBattleValue,
                // since it diffs the new bean against the stored value; refreshTroopData then
                // animates from the old on-screen troop numbers to the new ones.
                refreshBattleValue();
                refreshInfo();
                refreshTroopData();
                setReincarnateCount();
                setWineCount();
            }
        }

        // Any skill update refreshes the skill text, with no check of which hero it concerns.
        public void onPlayerSkillUpdate(PlayerSkillUpdate update) {
            refreshHeroSkill();
        }
        
    };

    /**
     * Only stores the bean and names the layout file; all components and strings are set up later
     * in init.
     */
    public HeroInfoView(HeroBean bean){
        super("hero_info.bin");
        this.bean = bean;
    }
    /**
     * Moves one point from remaining to the attribute of the held button, on the local bean only,
     * and counts it in add for the later request. With 3 points left and the power button held,
     * the third add brings remaining to 0, sends power 3 at once and ends the hold.
     */
    private void addPoint(){
        add ++;
        bean.setRemainPoint(bean.getRemainPoint() - 1);
        // The held button's label picks the attribute; a label outside the three plus labels still
        // spends a point without adding it anywhere.
        if(addButton.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)){
            bean.setIntelliAdd(bean.getIntelliAdd() + 1);
        }else if(addButton.getLabel().equals(LABEL_BUTTON_POWER_PLUS)){
            bean.setPowerAdd(bean.getPowerAdd() + 1);
        }else if(addButton.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)){
            bean.setManageAdd(bean.getManageAdd() + 1);
        }
        // Sending at zero also sets addButton to null, so update stops adding and the later
        // releaseFrom has nothing left to send.
        if(bean.getRemainPoint() == 0){
            submitAddPoint();
        }
        // Refreshing after the add updates the texts and hides the plus buttons once no points are
        // left.
        refreshInfo();
    }
    
    /**
     * Called every frame from update. While animating it adds the step until currTroop reaches the
     * bean value; from 0 to 100 the step is 2, so the text reaches 100 after 50 frames and the
     * flag clears on the next one.
     */
    private void getCurrTroop(){
        if(refreshCurrTroop){
            if((currTroopChangeValue > 0 && currTroop < bean.getCurrTroop())
                    || (currTroopChangeValue < 0 && currTroop > bean.getCurrTroop())){
                currTroop += currTroopChangeValue;
                troop = new StringBuffer().append(troopName).append(" ").append(currTroop).append("/").append(maxTroop).toString();
            }else{
                refreshCurrTroop = false;
            }
        }else{
            // With no animation it snaps to the bean value, but only while the hero has troops; at
            // 0 the noTroop text set by refreshTroopData stays.
            if(bean.getCurrTroop() > 0){
                if(currTroop != bean.getCurrTroop()){
                    currTroop = bean.getCurrTroop();
                    troop = new StringBuffer().append(troopName).append(" ").append(currTroop).append("/").append(maxTroop).toString();
                }
            }
        }
    }
    
    /**
     * Same stepping as getCurrTroop, with HeroUtil.getMaxTroop of the bean as the target for the
     * maximum shown after the slash.
     */
    private void getMaxTroop(){
        if(refreshMaxTroop){
            if((maxTroopChangeValue > 0 && maxTroop < HeroUtil.getMaxTroop(bean))
                    || (maxTroopChangeValue < 0 && maxTroop > HeroUtil.getMaxTroop(bean))){
                maxTroop += maxTroopChangeValue;
                troop = new StringBuffer().append(troopName).append(" ").append(currTroop).append("/").append(maxTroop).toString();
            }else{
                refreshMaxTroop = false;
            }
        }else{
            // The snap also requires current troops above 0, so the maximum is not tracked while
            // the hero has none.
            if(bean.getCurrTroop() > 0){
                if(maxTroop != HeroUtil.getMaxTroop(bean)){
                    maxTroop = HeroUtil.getMaxTroop(bean);
                    troop = new StringBuffer().append(troopName).append(" ").append(currTroop).append("/").append(maxTroop).toString();
                }
            }
        }
    }
    
    /**
     * Asks for confirmation and then spends points on one attribute; it does nothing when all
     * three arguments are 0. When more than one is positive, power is checked first, then manage,
     * then intelli, both for the request and for the tip text.
     */
    private void oneKeyAddProperty(final int powerAdd, final int managerAdd, final int intelliAdd){
        
        if(powerAdd > 0 || managerAdd > 0 || intelliAdd > 0){
            
            getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){
    
                // Pushes a LoadingView that onHeroAddPointsRes removes, then sends one request
                // whose arguments are ordered power, manage, intelli.
                public void confirmAction(ConfirmDialogView view) {
                    HeroInfoView.this.getParent().addView(new LoadingView());
                    if (powerAdd > 0) {
                        GameMIDlet.getGameNet().getFactory().hero_addPoints(HeroInfoView.this.bean.getFiefId(), HeroInfoView.this.bean.getId(), powerAdd, 0, 0);
                    }else if(managerAdd > 0){
                        GameMIDlet.getGameNet().getFactory().hero_addPoints(HeroInfoView.this.bean.getFiefId(), HeroInfoView.this.bean.getId(), 0, managerAdd, 0);
                    }else if(intelliAdd > 0){
                        GameMIDlet.getGameNet().getFactory().hero_addPoints(HeroInfoView.this.bean.getFiefId(), HeroInfoView.this.bean.getId(), 0, 0, intelliAdd);
                    }
                }

                // Picks the confirm text for the same attribute that confirmAction sends.
                public String getTip() {
                    String confirm = "";
                    if(powerAdd > 0){
                        confirm = oneKeyPowerConfirm;
                    }else if(managerAdd > 0){
                        confirm = oneKeyManageConfirm;
                    }else if(intelliAdd > 0){
                        confirm = oneKeyIntellectConfirm;
                    }
                    return confirm;
                }
    
            }));
        }
    }

    /**
     * Passes only a nonzero difference to the overlay, and then stores the new value so the next
     * call measures from it. A value going from 1200 to 1250 passes 50.
     */
    private void refreshBattleValue(){
        int change = HeroUtil.getHeroBattleValue(bean) - heroBattleValue;
        if(change != 0){
            heroBattleValueUtil.setBattleValueChange(change);
            heroBattleValueUtil.clearOffset();
            heroBattleValue = HeroUtil.getHeroBattleValue(bean);
        }
    }
    
    // spreads the troop change over TROOP_UPDATE_FRAME frames
    private void refreshCurrTroop(){
        // The step is the difference divided by TROOP_UPDATE_FRAME, rounded away from zero
        // whenever there is a remainder. A rise of 100 gives 1 plus 1, so 2; a drop of 30 gives 0
        // and becomes -1, so small changes move one per frame.
        if(bean.getCurrTroop() != currTroop){
            refreshCurrTroop = true;
            currTroopChangeValue = (bean.getCurrTroop() - currTroop) / TROOP_UPDATE_FRAME;
            // Math.abs is needed because Java's % keeps the sign of the dividend, so a falling
            // count gives a negative remainder.
            if(Math.abs((bean.getCurrTroop() - currTroop) % TROOP_UPDATE_FRAME) > 0){
                if(bean.getCurrTroop() > currTroop){
                    currTroopChangeValue ++;
                }else if(bean.getCurrTroop() < currTroop){
                    currTroopChangeValue --;
                }
            }
        }
    }
    
    /**
     * Without a skill for this hero, the text and button use the not-learned strings. Otherwise
     * ${skill} and ${troop} in skillNameText are filled with the skill name and its troop's name,
     * and the button switches to the change-skill text read by heroEquipModel.
     */
    private void refreshHeroSkill() {
        PlayerSkillBean skill = PlayerSkillManager.getInstance().getHeroSkill(bean.getId());
        if (skill == null) {
            skillName = noLearnSkill;
            skillButtonText = skillBtnText;
        } else {
            // This local troopName hides the field of the same name, so the hero's troop text is
            // not changed here.
            String troopName = BarracksInfo.getInstance().getTroopName(skill.getSkill().getTroopId());
            skillName = TextUtil.replace(skillNameText, "${skill}", skill.getSkill().getName());
            skillName = TextUtil.replace(skillName, "${troop}", troopName);
            skillButtonText = changeSkillBtnText;
        }
    }
    
    /**
     * Rebuilds every cached stat string and the visibility of the action buttons from the bean and
     * the equip manager; it runs in init, after an equip update, after a point add and after a
     * hero update.
     */
    private void refreshInfo(){
        // troopName is only replaced while the hero has troops, so at 0 the old name stays until
        // troops return.
        if(bean.getCurrTroop() > 0){
            troopName = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId()).getName();
        }
        
        // The level line is the level text and the job troop text, joined by a space.
        level = new StringBuffer()
                .append(HeroInfo.getInstance().getLevel(bean.getLevel()))
                .append(" ")
                .append(HeroInfo.getInstance().getJobTroop(bean.getJobTroop()))
                .toString();
        // This local array hides the equips map; its attack, defend and hp bonuses are summed, and
        // a null array counts as no equipment.
        PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
        int attackAdd = 0;
        int defenceAdd = 0;
        int hpAdd = 0;
        
        for (int i = 0; equips != null && i < equips.length; i++) {
            attackAdd += equips[i].getAttackAdd();
            defenceAdd += equips[i].getDefendAdd();
            hpAdd += equips[i].getHpAdd();
        }
        
        // The attack and defence strings come from HeroUtil, while the plus strings show only the
        // equipment sums, such as "+12".
        this.attack = HeroUtil.getAttackAdd(bean);
        this.attackPlus = new StringBuffer().append("+").append(attackAdd).toString();
        
        this.defence = HeroUtil.getDefenceAdd(bean);
        this.defencePlus = new StringBuffer().append("+").append(defenceAdd).toString();
        
        // Life shows only the hp summed from equipment.
        this.hp =  String.valueOf(hpAdd);
        
        // Each attribute shows HeroUtil's value with false, and its plus shows the value with true
        // minus it; 80 and 95 give "80" and "+15".
        this.power = String.valueOf(HeroUtil.getPower(bean, false));
        this.powerPlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getPower(bean, true) - HeroUtil.getPower(bean, false))).toString();

        this.intelli = String.valueOf(HeroUtil.getIntelli(bean, false));
        this.intelliPlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getIntelli(bean, true) - HeroUtil.getIntelli(bean, false))).toString();

        this.manage = String.valueOf(HeroUtil.getManage(bean, false));
        this.managePlus = new StringBuffer().append("+").append(String.valueOf(HeroUtil.getManage(bean, true) - HeroUtil.getManage(bean, false))).toString();
        // Loyalty is always shown out of 100, the same bound that decides when the loyalty button
        // appears below.
        this.loyatly = new StringBuffer().append(bean.getLoyalty()).append("/100").toString();
        
        this.strength = new StringBuffer().append(bean.getStrength()).append("/").append(bean.getStrengthMax()).toString();
        
        // The rescue button appears only for status 1.
        getUI().getComponent(LABEL_BUTTON_RESCUE).setVisiable(bean.getStatus() == 1);
        
        // The three plus buttons and the three one-key buttons are shown only while unspent points
        // remain.
        getUI().getComponent(LABEL_BUTTON_INTELLECT_PLUS).setVisiable(bean.getRemainPoint() > 0);
        getUI().getComponent(LABEL_BUTTON_INTELLECT_UP).setVisiable(bean.getRemainPoint() > 0);
        getUI().getComponent(LABEL_BUTTON_POWER_PLUS).setVisiable(bean.getRemainPoint() > 0);
        getUI().getComponent(LABEL_BUTTON_POWER_UP).setVisiable(bean.getRemainPoint() > 0);
        getUI().getComponent(LABEL_BUTTON_MANAGE_PLUS).setVisiable(bean.getRemainPoint() > 0);
        getUI().getComponent(LABEL_BUTTON_MANAGE_UP).setVisiable(bean.getRemainPoint() > 0);
        // The strength and loyalty buttons show only while the value is below its maximum.
        getUI().getComponent(LABEL_BUTTON_STRENGTH_PLUS).setVisiable(bean.getStrength() < bean.getStrengthMax());
        getUI().getComponent(LABEL_BUTTON_LOYATLY_PLUS).setVisiable(bean.getLoyalty() < 100);
        // Clearing is offered only when some points have been added to power, intellect or manage;
        // touchAction checks the same sum again.
        getUI().getComponent(LABEL_BUTTON_CLEAR).setVisiable((bean.getPowerAdd() + bean.getIntelliAdd() + bean.getManageAdd()) > 0);
        // The fill button appears only when the hero has troops and fewer than HeroUtil's maximum.
        getUI().getComponent(LABEL_BUTTON_ADD).setVisiable(bean.getCurrTroop() > 0 && bean.getCurrTroop() < HeroUtil.getMaxTroop(bean));
        
        // Skipped on the min machine type, where init sets up no equipment slots either.
        if(!GameMIDlet.isMinMachineType){
            // equipment not worn by any hero, counted per part
            PlayerEquipBean[] freeEquips = EquipManager.getInstance().getEquips(0);
            // Counts free equipment by part, with index part minus 1; parts outside 1 to 5 are
            // ignored. Free items of parts 2, 2 and 5 give {0, 2, 0, 0, 1}.
            int[] counts = new int[5];
            for(int i = 0;i < freeEquips.length;i ++){
                EquipType type = EquipManager.getInstance().getType(freeEquips[i].getEquipId());
                switch(type.getBean().getPart()){
                    case 1:
                        counts[0] += 1;
                        break;
                    case 2:
                        counts[1] += 1;
                        break;
                    case 3:
                        counts[2] += 1;
                        break;
                    case 4:
                        counts[3] += 1;
                        break;
                    case 5:
                        counts[4] += 1;
                        break;
                    default:
                        break;
                }
            }
            for(int i = 0;i < counts.length;i ++){
                // Each part has a pair of indicator components, and exactly one of the pair is
                // visible depending on whether any free item of that part exists.
                getUI().getComponent(new StringBuffer().append("有装备").append(i + 1).toString()).setVisiable(counts[i] > 0);
                getUI().getComponent(new StringBuffer().append("无装备").append(i + 1).toString()).setVisiable(counts[i] == 0);
            }
        }
        
    }
    
    /**
     * Same rounding as refreshCurrTroop, with HeroUtil.getMaxTroop of the bean as the target.
     */
    private void refreshMaxTroop() {
        if (HeroUtil.getMaxTroop(bean) != maxTroop) {
            refreshMaxTroop = true;
            maxTroopChangeValue = (HeroUtil.getMaxTroop(bean) - maxTroop) / TROOP_UPDATE_FRAME;
            if (Math.abs((HeroUtil.getMaxTroop(bean) - maxTroop) % TROOP_UPDATE_FRAME) > 0) {
                if (HeroUtil.getMaxTroop(bean) > maxTroop) {
                    maxTroopChangeValue ++;
                } else if (HeroUtil.getMaxTroop(bean) < maxTroop) {
                    maxTroopChangeValue --;
                }
            }
        }
    }
    
    /**
     * With no troops both animations stop and the numbers drop straight to 0 with the noTroop
     * text; otherwise both animations start from the numbers now on screen.
     */
    private void refreshTroopData(){
        if (bean.getCurrTroop() <= 0) {
            refreshCurrTroop = false;
            currTroop = 0;
            refreshMaxTroop = false;
            maxTroop = 0;
            troop = noTroop;
        } else {
            refreshCurrTroop();
            refreshMaxTroop();
        }
    }

    /**
     * Loads the dark and bright animations for the rebirth count, makes all five bright clips
     * visible, and then hides one bright clip.
     */
    private void setReincarnateCount() {
        rebirthDarkAni = HeroInfo.getInstance().getHeroRebirthBaseIcon(bean.getRebirthCount(), getImages());
        LoadUtil.loadAnimationResources(rebirthDarkAni, getImages());
        rebirthBrightAni = HeroInfo.getInstance().getHeroRebirthBrightIcon(bean.getRebirthCount(), getImages());
        LoadUtil.loadAnimationResources(rebirthBrightAni, getImages());
        
        // Showing all five first undoes the clip hidden by an earlier call, so after any call at
        // most one clip is hidden.
        for(int i = 1;i <= MAX_REBIRTH_ICON_NUMBER;i ++){
            getUI().getComponent(new StringBuffer().append("转生_").append(i).append("_亮").toString()).setVisiable(true); 
            
        }
        
        // The hidden clip is number index plus 1. Count 0 hides clip 1, count 3 hides clip 4 and
        // count 7 hides clip 3; a multiple of 5 gives index 5 and asks for a sixth clip.
        int index = 0;
        if(bean.getRebirthCount() > 0){
            index = bean.getRebirthCount() % MAX_REBIRTH_ICON_NUMBER;
            index = index==0?5:index;
        }
        // When the layout has no component with that label the lookup gives null, and nothing is
        // hidden.
        ClipComponent comp = (ClipComponent) getUI().getComponent(new StringBuffer().append("转生_").append(index + 1).append("_亮").toString());
        if(comp != null){
            ((ClipComponent) getUI().getComponent(new StringBuffer().append("转生_").append(index + 1).append("_亮").toString())).setVisiable(false);
        }
    }
    
    /**
     * Same as setReincarnateCount, using the wine count, the wine animations and the wine bright
     * clips.
     */
    private void setWineCount() {
        wineDarkAni = HeroInfo.getInstance().getHeroWineBaseIcon(bean.getWineCount(), getImages());
        LoadUtil.loadAnimationResources(wineDarkAni, getImages());
        wineBrightAni = HeroInfo.getInstance().getHeroWineBrightIcon(bean.getWineCount(), getImages());
        LoadUtil.loadAnimationResources(wineBrightAni, getImages());
        
        for(int i = 1;i <= MAX_WINE_ICON_NUMBER;i ++){
            getUI().getComponent(new StringBuffer().append("对酒_").append(i).append("_亮").toString()).setVisiable(true); 
        }
        
        // Same index rule as for rebirth: count 0 hides clip 1, count 4 hides clip 5, and count 5
        // asks for a sixth clip.
        int index = 0;
        if(bean.getWineCount() > 0){
            index = bean.getWineCount() % MAX_WINE_ICON_NUMBER;
            index = index==0?5:index;
        }
        ClipComponent comp = (ClipComponent) getUI().getComponent(new StringBuffer().append("对酒_").append(index + 1).append("_亮").toString());
        if(comp != null){
            ((ClipComponent) getUI().getComponent(new StringBuffer().append("对酒_").append(index + 1).append("_亮").toString())).setVisiable(false);
        }
        
    }
    
    /**
     * Sends the points added during the hold for the attribute of the held button, and sends
     * nothing when add is 0. It pushes no LoadingView, which is why onHeroAddPointsRes checks the
     * top view.
     */
    private void submitAddPoint(){
        if(addButton.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)){
            if(add > 0){
                GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), 0,0, add);
            }
        }else if(addButton.getLabel().equals(LABEL_BUTTON_POWER_PLUS)){
            if(add > 0){
                GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), add, 0, 0);
            }
        }else if(addButton.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)){
            if(add > 0){
                GameMIDlet.getGameNet().getFactory().hero_addPoints(bean.getFiefId(), bean.getId(), 0,add,0);
            }
        }
        
        // Clearing addButton ends the hold, so update stops adding and releaseFrom does not send
        // the same points again.
        addButton = null;
    }
    
    /**
     * Answers each text component by label; growth and remaining points are read live from the
     * bean, the rest comes from cached fields, and an unknown label gets null.
     */
    public String getText(TextComponent tc) {
        if(LABEL_TEXT_NAME.equals(tc.getLabel())){
            // The name is followed by the segment count in brackets, so a count of 2 shows as
            // "(+2)" after the name; String.valueOf turns a null name into "null".
            return new StringBuffer(String.valueOf(bean.getName())).append("(+").append(bean.getSegmentCount()).append(")").toString();
        }else if(LABEL_TEXT_LEVEL.equals(tc.getLabel())){
            return level;
        }else if(LABEL_TEXT_TROOP.equals(tc.getLabel())){
            return troop;
        }else if(LABEL_TEXT_SKILL_NAME.equals(tc.getLabel())){
            return skillName;
        }else if(LABEL_TEXT_GROW.equals(tc.getLabel())){
            return String.valueOf(bean.getGrowth());
        }else if(LABEL_TEXT_POINT.equals(tc.getLabel())){
            return String.valueOf(bean.getRemainPoint());
        }else if(LABEL_TEXT_ATTACK.equals(tc.getLabel())){
            return attack;
        }else if(LABEL_TEXT_DEFENCE.equals(tc.getLabel())){
            return defence;
        }else if(LABEL_TEXT_HP.equals(tc.getLabel())){
            return hp;
        }else if(LABEL_TEXT_POWER.equals(tc.getLabel())){
            return power;
        }else if(LABEL_TEXT_POWER_PLUS.equals(tc.getLabel())){
            return powerPlus;
        }else if(LABEL_TEXT_INTELLECT.equals(tc.getLabel())){
            return intelli;
        }else if(LABEL_TEXT_INTELLECT_PLUS.equals(tc.getLabel())){
            return intelliPlus;
        }else if(LABEL_TEXT_MANAGE.equals(tc.getLabel())){
            return manage;
        }else if(LABEL_TEXT_MANAGE_PLUS.equals(tc.getLabel())){
            return managePlus;
        }else if(LABEL_TEXT_LOYATLY.equals(tc.getLabel())){
            return loyatly;
        }else if(LABEL_TEXT_STRENGTH.equals(tc.getLabel())){
            return strength;
        }else if(LABEL_TEXT_ATTACK_PLUS.equals(tc.getLabel())){
            return attackPlus;
        }else if(LABEL_TEXT_DEFENCE_PLUS.equals(tc.getLabel())){
            return defencePlus;
        }
        return null;
    }

    /**
     * Registers the handler first and then loads texts. It sets the troop numbers without
     * animation, builds the equip grids, attaches the models, fills the cached strings, and only
     * then sets the rebirth and wine icons, whose clips need their model and components.
     */
    protected void init(UI ui,final Hashtable images,int screenWidth,int screenHeight) {
        EventHandlerManager.getInstance().addHandler(handler);
        
        try{
            // If either properties file fails to load, the IOException is only printed, and the
            // texts plus the battle value overlay stay null.
            Properties ps =  Properties.create(GameMIDlet.getLanguagePath() + "ui-hero.properties", "utf-8");
            // Troop id -1 gives the text shown when the hero has no troops.
            noTroop = BarracksInfo.getInstance().getTroopName(-1);
            clearOK = ps.getProperties("hero_properties.洗点成功");
            empty = ps.getProperties("hero_properties.没有点数");
            noTip = ps.getProperties("hero_properties.还没加点");
            
            fireConfirmFormat = ps.getProperties("hero_properties.解雇确认");
            fireCaptureTmp = ps.getProperties("hero_properties.解雇俘虏确认");
            fireOKFormat = ps.getProperties("hero_properties.解雇成功");
            busyTip = ps.getProperties("hero_properties.将领忙");
            namedTip = ps.getProperties("hero_properties.名将");
            setTroop = ps.getProperties("hero_info.配兵");
            changeTroop = ps.getProperties("hero_info.更换兵种");
            rescueConfirm = ps.getProperties("hero_pop.营救确认");
            rescueSuccess = ps.getProperties("hero_pop.营救成功");
            rescueFail = ps.getProperties("hero_pop.营救失败");
            noLearnSkill = ps.getProperties("hero_skill.未学技能");
            skillBtnText = ps.getProperties("hero_skill.技能按钮");
            changeSkillBtnText = ps.getProperties("hero_skill.更换技能按钮");
            skillNameText = ps.getProperties("hero_skill.技能名称");
            renameForbitTip = ps.getProperties("hero_rename.只有在空闲时才能改名");
            heroRebirthCondition = ps.getProperties("hero_rebirth.武将转生条件");
            heroMaxRebirthCountTip = ps.getProperties("hero_rebirth.武将最大转生次数");
            heroMaxWineCountTip = ps.getProperties("hero_wine.武将最大对酒次数");
            oneKeyManageConfirm = ps.getProperties("hero_info.一键加统");
            oneKeyPowerConfirm = ps.getProperties("hero_info.一键加武");
            oneKeyIntellectConfirm = ps.getProperties("hero_info.一键加智");
            maxIntelli = ps.getProperties("heor_maxIntelli.最大智力");
            // The second properties file supplies only funcClosedTip.
            ps = Properties.create(GameMIDlet.getLanguagePath() + "ui-city.properties", "utf-8");
            funcClosedTip = ps.getProperties("未开放");
            
            heroBattleValueUtil = new HeroBattleValueUtil();
            heroBattleValueUtil.init(images);
            // The battle value at open is the base that later changes are measured against.
            heroBattleValue = HeroUtil.getHeroBattleValue(bean);
            
        }catch(IOException ex){
            ex.printStackTrace();
        }
        
        // The limits are put into the ${count} placeholders once here, so touchAction shows the
        // tips as they are.
        heroMaxRebirthCount = HeroReincarnateDataManager.getInstance().getHeroMaxRebirthCount();
        heroMaxRebirthCountTip = TextUtil.replace(heroMaxRebirthCountTip,"${count}",String.valueOf(heroMaxRebirthCount));
        
        heroMaxWineCount = HeroWineDataManager.getInstance().getHeroMaxWineCount();
        heroMaxWineCountTip = TextUtil.replace(heroMaxWineCountTip,"${count}",String.valueOf(heroMaxWineCount));
        
        if(bean.getCurrTroop() > 0){
            troopName = BarracksTypeManager.getInstance().getTroopType(bean.getTroopId()).getName();
        }
        // Starting currTroop and maxTroop at the bean's values means no animation runs when the
        // screen opens.
        currTroop = bean.getCurrTroop();
        maxTroop = HeroUtil.getMaxTroop(bean);
        
        // A count of exactly 0 shows noTroop; any other count builds the "name current/max" text.
        if(bean.getCurrTroop() == 0){
            this.troop = noTroop;
        }else{
            this.troop = new StringBuffer().append(troopName).append(" ").append(currTroop).append("/").append(maxTroop).toString();
        }
        
        // Fills the equips map from this hero's worn items, keyed by part, only when not on the
        // min machine type.
        if(!GameMIDlet.isMinMachineType){
            PlayerEquipBean[] equips = EquipManager.getInstance().getEquips(bean.getId());
            for (int i = 0; i < equips.length; i++) {
                EquipType type = EquipManager.getInstance().getType(equips[i].getEquipId());
                HeroEquipGrid grid = new HeroEquipGrid(equips[i]);
                grid.init(images, this);
                this.equips.put(String.valueOf(type.getBean().getPart()), grid);
            }
        }
        
        // One model is shared by the skill button, the troop button and the five part buttons.
        // getButtonText serves the troop and skill buttons, and paintOnComponent draws the worn
        // grid on the part buttons.
        ButtonModel heroEquipModel = new ButtonModel(){

            // The troop button reads "change troop" while the hero has troops and "set troop"
            // otherwise; other buttons get null.
            public String getButtonText(ButtonComponent btn) {
                if("配兵".equals(btn.getLabel())){
                    return HeroInfoView.this.bean.getCurrTroop() > 0?changeTroop:setTroop;
                }else if("技能".equals(btn.getLabel())){
                    return HeroInfoView.this.skillButtonText;
                }
                return null;
            }
            // Components other than the five part buttons keep part at -1, which is never a key in
            // equips, so nothing is drawn on them.
            public void paintOnComponent(Component c, boolean disable,Graphics g,int x,int y,int width,int height) {
                if(GameMIDlet.isMinMachineType){
                    return;
                }
                int part = -1;
                if(LABEL_BUTTON_PART_1.equals(c.getLabel())){
                    part = 1;
                }else if(LABEL_BUTTON_PART_2.equals(c.getLabel())){
                    part = 2;
                }else if(LABEL_BUTTON_PART_3.equals(c.getLabel())){
                    part = 3;
                }else if(LABEL_BUTTON_PART_4.equals(c.getLabel())){
                    part = 4;
                }else if(LABEL_BUTTON_PART_5.equals(c.getLabel())){
                    part = 5;
                }
                if(HeroInfoView.this.equips.containsKey(String.valueOf(part))){
                    ((HeroEquipGrid) HeroInfoView.this.equips.get(String.valueOf(part))).paint(g, x, y, width, height,disable);
                }
            }
        };
        ((ButtonComponent)ui.getComponent("技能")).setModel(heroEquipModel);
        // The part buttons get the model only on full machines, which matches the map being filled
        // only there.
        if(!GameMIDlet.isMinMachineType){
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_1)).setModel(heroEquipModel);
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_2)).setModel(heroEquipModel);
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_3)).setModel(heroEquipModel);
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_4)).setModel(heroEquipModel);
            ((ButtonComponent)ui.getComponent(LABEL_BUTTON_PART_5)).setModel(heroEquipModel);
        }
        ((ButtonComponent)ui.getComponent("配兵")).setModel(heroEquipModel);
        
        // Runs after the equip map and texts are ready, so the first paint has all cached strings
        // and button states.
        refreshInfo();
        refreshHeroSkill();
        
        // The icon and its quality background are loaded once here and captured as finals by
        // iconModel.
        final Animation icon = HeroInfo.getInstance().getIcon(bean.getIconId(), images);
        LoadUtil.loadAnimationResources(icon, getImages());
        final Animation bgIcon = HeroInfo.getInstance().getBGIcon(bean.getQuality(), images);
        LoadUtil.loadAnimationResources(bgIcon, images);
        
        // Paints the hero icon on the icon clip and centers frame 0 of the rebirth or wine
        // animation in each clip of the matching group.
        ComponentModel iconModel = new ComponentModel(){

            public void paintOnComponent(Component c, boolean disable,Graphics g,int x,int y,int width,int height) {
                String label = c.getLabel();
                if(LABEL_CLIP_ICON.equals(label)){
                    HeroUtil.paintIcon(g, icon, bgIcon, x, y, width, height);
                }else if(LABEL_CLIP_REBIRTH_DARK_1.equals(label)
                    ||LABEL_CLIP_REBIRTH_DARK_2.equals(label)
                    ||LABEL_CLIP_REBIRTH_DARK_3.equals(label)
                    ||LABEL_CLIP_REBIRTH_DARK_4.equals(label)
                    ||LABEL_CLIP_REBIRTH_DARK_5.equals(label)){
                    if (rebirthDarkAni != null) {
                        // Centering uses half the spare room; a 40 wide clip and a 30 wide frame
                        // put the frame at x plus 5.
                        rebirthDarkAni.paint(g, x + (width - rebirthDarkAni.getAniWidth(0)) / 2, y + (height - rebirthDarkAni.getAniHeight(0)) / 2, 0);
                    }
                }else if(LABEL_CLIP_REBIRTH_BRIGHT_1.equals(label)
                    ||LABEL_CLIP_REBIRTH_BRIGHT_2.equals(label)
                    ||LABEL_CLIP_REBIRTH_BRIGHT_3.equals(label)
                    ||LABEL_CLIP_REBIRTH_BRIGHT_4.equals(label)
                    ||LABEL_CLIP_REBIRTH_BRIGHT_5.equals(label)){
                    if (rebirthBrightAni != null) {
                        rebirthBrightAni.paint(g, x + (width - rebirthBrightAni.getAniWidth(0)) / 2, y + (height - rebirthBrightAni.getAniHeight(0)) / 2, 0);
                    }
                }else if(LABEL_CLIP_WINE_DARK_1.equals(label)
                    ||LABEL_CLIP_WINE_DARK_2.equals(label)
                    ||LABEL_CLIP_WINE_DARK_3.equals(label)
                    ||LABEL_CLIP_WINE_DARK_4.equals(label)
                    ||LABEL_CLIP_WINE_DARK_5.equals(label)){
                    if (wineDarkAni != null) {
                        wineDarkAni.paint(g, x + (width - wineDarkAni.getAniWidth(0)) / 2, y + (height - wineDarkAni.getAniHeight(0)) / 2, 0);
                    }
                }else if(LABEL_CLIP_WINE_BRIGHT_1.equals(label)
                    ||LABEL_CLIP_WINE_BRIGHT_2.equals(label)
                    ||LABEL_CLIP_WINE_BRIGHT_3.equals(label)
                    ||LABEL_CLIP_WINE_BRIGHT_4.equals(label)
                    ||LABEL_CLIP_WINE_BRIGHT_5.equals(label)){
                    if (wineBrightAni != null) {
                        wineBrightAni.paint(g, x + (width - wineBrightAni.getAniWidth(0)) / 2, y + (height - wineBrightAni.getAniHeight(0)) / 2, 0);
                    }
                }
            }
        };
        
        ((ClipComponent) ui.getComponent("图标")).setModel(iconModel);
        ((TextComponent) ui.getComponent("名称")).setModel(this);
        ((TextComponent) ui.getComponent("等级")).setModel(this);
        ((TextComponent) ui.getComponent("配兵信息")).setModel(this);
        ((TextComponent) ui.getComponent("技能名称")).setModel(this);
        ((TextComponent) ui.getComponent("成长")).setModel(this);
        ((TextComponent) ui.getComponent("可分配点数")).setModel(this);
        ((TextComponent) ui.getComponent("武力")).setModel(this);
        ((TextComponent) ui.getComponent("智力")).setModel(this);
        ((TextComponent) ui.getComponent("统率")).setModel(this);
        ((TextComponent) ui.getComponent("武力加成")).setModel(this);
        ((TextComponent) ui.getComponent("智力加成")).setModel(this);
        ((TextComponent) ui.getComponent("统率加成")).setModel(this);
        ((TextComponent) ui.getComponent("攻击")).setModel(this);
        ((TextComponent) ui.getComponent("防御")).setModel(this);
        ((TextComponent) ui.getComponent("攻击加成")).setModel(this);
        ((TextComponent) ui.getComponent("防御加成")).setModel(this);
        ((TextComponent) ui.getComponent("生命")).setModel(this);
        ((TextComponent) ui.getComponent("忠诚")).setModel(this);
        ((TextComponent) ui.getComponent("体力")).setModel(this);
        
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_DARK_1)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_DARK_2)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_DARK_3)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_DARK_4)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_DARK_5)).setModel(iconModel);
        
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_1)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_2)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_3)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_4)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_REBIRTH_BRIGHT_5)).setModel(iconModel);
        
        // The rebirth button is hidden for status 5 and status 1; the wine button below uses the
        // same rule.
        ui.getComponent("转生").setVisiable(bean.getStatus() != 5 && bean.getStatus() != 1);

        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_DARK_1)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_DARK_2)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_DARK_3)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_DARK_4)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_DARK_5)).setModel(iconModel);
        
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_BRIGHT_1)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_BRIGHT_2)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_BRIGHT_3)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_BRIGHT_4)).setModel(iconModel);
        ((ClipComponent) ui.getComponent(LABEL_CLIP_WINE_BRIGHT_5)).setModel(iconModel);
        ui.getComponent("对酒").setVisiable(bean.getStatus() != 5 && bean.getStatus() != 1 ? true : false);
        
        // Runs last because the clips being shown or hidden need their model set above and the
        // images loaded.
        setReincarnateCount();
        setWineCount();
    }
    
    /**
     * The battle value overlay is drawn after the base view so it sits on top, centered on the
     * screen.
     */
    protected void paint(Graphics g) {
        super.paint(g);
        if(heroBattleValueUtil != null){
            heroBattleValueUtil.paint(g, super.getScreenWidth()/2, super.getScreenHeight()/2);
        }
        
    }

    /**
     * Starting a hold resets both counters and add and then adds the first point at once; a busy
     * hero or one with no points starts no hold. The event is always passed on to super.
     */
    protected void pressOn(Object event) {
        if(event instanceof ButtonComponent){
            ButtonComponent btn = (ButtonComponent) event;
            if(btn.getLabel() != null && (btn.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)
                    || btn.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)
                    || btn.getLabel().equals(LABEL_BUTTON_POWER_PLUS))){
                if(bean.getStatus() == 0){
                    if(bean.getRemainPoint() > 0){
                        addButton = btn;
                        addRateTimeCount = 0;
                        addStartTimeCount = 0;
                        add = 0;
                        addPoint();
                    }
                }
            }
        }
        super.pressOn(event);
    }

    /**
     * The handler is removed before super.release, so no further server result reaches a closed
     * screen.
     */
    protected void release() {
        EventHandlerManager.getInstance().removeHandler(handler);
        super.release();
    }

    /**
     * A busy hero gets its tip on release of a plus button, not on press. Any running hold is sent
     * on release of any component, then the event goes on to super.
     */
    protected void releaseFrom(Object event) {
        if(event instanceof ButtonComponent){
            ButtonComponent btn = (ButtonComponent) event;
            if(btn.getLabel() != null && (btn.getLabel().equals(LABEL_BUTTON_INTELLECT_PLUS)
                    || btn.getLabel().equals(LABEL_BUTTON_MANAGE_PLUS)
                    || btn.getLabel().equals(LABEL_BUTTON_POWER_PLUS))){
                if(bean.getStatus() != 0){
                    getParent().addView(new InfoDialogView(busyTip));
                }
            }
        }
        if(addButton != null){
            submitAddPoint();
        }
        super.releaseFrom(event);
    }

    /**
     * Dispatches taps by component label to dialogs, other views or server requests; each request
     * path pushes a LoadingView that the matching handler callback pops.
     */
    protected void touchAction(Object event) {
        if(event instanceof Component){
            Component c = (Component) event;
            if(LABEL_BUTTON_CLOSE.equals(c.getLabel())){
                getParent().removeView(this);
            }else if("转生".equals(c.getLabel())){
                // Rebirth is checked in this order: count limit, full level, then status 0; only
                // when all three pass does the rebirth view open.
                if(bean.getRebirthCount() >= heroMaxRebirthCount){
                    getParent().addView(new InfoDialogView(heroMaxRebirthCountTip));
                }else{
                    if(bean.isFullLv()){
                        if(bean.getStatus() != 0){
                            getParent().addView(new InfoDialogView(busyTip));
                        }else{
                            getParent().addView(new HeroRebirthView(bean));
                        }
                    }else{
                        getParent().addView(new InfoDialogView(heroRebirthCondition));
                    }
                }
            }else if("对酒".equals(c.getLabel())){
                // Wine is checked for the count limit first and then for status 0.
                if(bean.getWineCount() >= heroMaxWineCount){
                    getParent().addView(new InfoDialogView(heroMaxWineCountTip));
                }else{
                    if(bean.getStatus() != 0){
                        getParent().addView(new InfoDialogView(busyTip));
                    }else{
                        getParent().addView(new HeroWineView(bean));
                    }
                }
            }else if(LABEL_BUTTON_RESCUE.equals(c.getLabel())){
                // The copper cost depends only on the hero, while the gold cost also uses the
                // player's level; both are put into the confirm text.
                final int copper = HeroLogic.rescueNeedCopper(bean);
                final int gold = HeroLogic.rescueNeedGold(bean, Player.getInstance().getBean().getLevel());
                String text = rescueConfirm;
                text = TextUtil.replace(text, "${name}", bean.getName());
                text = TextUtil.replace(text, "${copper}", String.valueOf(copper));
                text = TextUtil.replace(text, "${gold}", String.valueOf(gold));
                
                final String tip = text;
                
                // Either choice removes the money dialog, pushes a LoadingView for onHeroRescueRes
                // to pop, and sends the rescue with the last field id; false means copper and true
                // means gold.
                getParent().addView(new HeroMoneyDialogView(copper,gold){

                    protected String getDes(HeroMoneyDialogView view) {
                        return tip;
                    }

                    protected void useCopper(HeroMoneyDialogView view) {
                        getParent().removeView(view);
                        getParent().addView(new LoadingView());
                        int field = FieldManager.getInstance().getLastId();
                        GameMIDlet.getGameNet().getFactory().hero_rescue(field, HeroInfoView.this.bean.getId(), false);
                    }
                    protected void useGold(HeroMoneyDialogView view) {
                        getParent().removeView(view);
                        getParent().addView(new LoadingView());
                        int field = FieldManager.getInstance().getLastId();
                        GameMIDlet.getGameNet().getFactory().hero_rescue(field, HeroInfoView.this.bean.getId(), true);
                    }
                    
                });
                
                
            }else if(LABEL_BUTTON_FIRE.equals(c.getLabel())){
                // Status 1 uses fireCaptureTmp as it is, and any other status fills ${name} in
                // fireConfirmFormat.
                String msg = fireCaptureTmp;
                if(bean.getStatus() != 1){
                    msg = TextUtil.replace(fireConfirmFormat, "${name}", bean.getName());
                }
                final String tip = msg;
                getParent().addView(new ConfirmDialogView(new ConfirmDialogModel(){

                    // The LoadingView pushed here is the first view removed in onHeroKickRes.
                    public void confirmAction(ConfirmDialogView v) {
                        HeroInfoView.this.getParent().addView(new LoadingView());
                        GameMIDlet.getGameNet().getFactory().hero_kick(HeroInfoView.this.bean.getFiefId(), HeroInfoView.this.bean.getId());
                    }

                    public String getTip() {
                        return tip;
                    }
                }));
            }else if(LABEL_BUTTON_CLEAR.equals(c.getLabel())){
                // With nothing added the tip is shown; otherwise the list of clear items opens,
                // and choosing any item sends the same reset request, whose result returns the
                // stack to this view.
                if (bean.getPowerAdd() + bean.getIntelliAdd() + bean.getManageAdd() == 0) {
                    getParent().addView(new InfoDialogView(noTip));
                } else {
                    getParent().addView(new ItemListView(ItemTypeManager.getInstance().getClearItems()) {
                        public void action(ItemType type) {
                            getParent().addView(new LoadingView());
                            GameMIDlet.getGameNet().getFactory().hero_resetPoints(HeroInfoView.this.bean.getFiefId(), HeroInfoView.this.bean.getId());
                        }
                    });
                }
            }else if(LABEL_BUTTON_SKILL.equals(c.getLabel())){
                getParent().addView(new HeroSkillView(bean));
            }else if("改名".equals(c.getLabel())){
                // Renaming is allowed only at status 0; any other status shows renameForbitTip.
                if(bean.getStatus() != 0){
                    getParent().addView(new InfoDialogView(renameForbitTip));
                }else{
                    getParent().addView(new HeroRenameView(bean));
                }
            }else if("配兵".equals(c.getLabel())){
                getParent().addView(new HeroTroopView(bean));
            }else if("加忠诚".equals(c.getLabel())){
                getParent().addView(new HeroLoyaltyDialogView(bean));
            }else if("加体力".equals(c.getLabel())){
                getParent().addView(new StrengthItemListView(bean));
            }else if(LABEL_BUTTON_PART_1.equals(c.getLabel())){
                // Each part button passes the grid's equip, or null for an empty slot, with its
                // part number to the replace view.
                HeroEquipGrid grid = (HeroEquipGrid) equips.get(String.valueOf(1));
                PlayerEquipBean equip = null;
                if(grid != null){
                    equip = grid.getBean();
                }
                getParent().addView(new HeroEquipReplaceView(bean, equip, 1));
            }else if(LABEL_BUTTON_PART_2.equals(c.getLabel())){
                HeroEquipGrid grid = (HeroEquipGrid) equips.get(String.valueOf(2));
                PlayerEquipBean equip = null;
                if(grid != null){
                    equip = grid.getBean();
                }
                getParent().addView(new HeroEquipReplaceView(bean, equip, 2));
            }else if(LABEL_BUTTON_PART_3.equals(c.getLabel())){
                HeroEquipGrid grid = (HeroEquipGrid) equips.get(String.valueOf(3));
                PlayerEquipBean equip = null;
                if(grid != null){
                    equip = grid.getBean();
                }
                getParent().addView(new HeroEquipReplaceView(bean, equip, 3));
            }else if(LABEL_BUTTON_PART_4.equals(c.getLabel())){
                HeroEquipGrid grid = (HeroEquipGrid) equips.get(String.valueOf(4));
                PlayerEquipBean equip = null;
                if(grid != null){
                    equip = grid.getBean();
                }
                getParent().addView(new HeroEquipReplaceView(bean, equip, 4));
            }else if(LABEL_BUTTON_PART_5.equals(c.getLabel())){
                HeroEquipGrid grid = (HeroEquipGrid) equips.get(String.valueOf(5));
                PlayerEquipBean equip = null;
                if(grid != null){
                    equip = grid.getBean();
                }
                getParent().addView(new HeroEquipReplaceView(bean, equip, 5));
            }else if(LABEL_BUTTON_ADD.equals(c.getLabel())){
                // The LoadingView pushed here is removed by onHeroAddTroopRes whatever the result.
                getParent().addView(new LoadingView());
                GameMIDlet.getGameNet().getFactory().hero_addTroop(bean.getFiefId(), bean.getId());
            }else if(LABEL_BUTTON_POWER_UP.equals(c.getLabel())){
                // Each one-key button puts all remaining points into one attribute and needs
                // status 0; with 0 points oneKeyAddProperty does nothing.
                if(bean.getStatus() != 0){
                    getParent().addView(new InfoDialogView(busyTip));
                }else{
                    oneKeyAddProperty(bean.getRemainPoint(),0,0);
                }
            }else if(LABEL_BUTTON_INTELLECT_UP.equals(c.getLabel())){
                if(bean.getStatus() != 0){
                    getParent().addView(new InfoDialogView(busyTip));
                }else{
                    oneKeyAddProperty(0,0,bean.getRemainPoint());
                }
            }else if(LABEL_BUTTON_MANAGE_UP.equals(c.getLabel())){
                if(bean.getStatus() != 0){
                    getParent().addView(new InfoDialogView(busyTip));
                }else{
                    oneKeyAddProperty(0,bean.getRemainPoint(),0);
                }
            }
            // Checked apart from the chain above: on the min machine type a single equip button
            // opens the adorn view instead of the part slots.
            if(GameMIDlet.isMinMachineType && "装备".equals(c.getLabel())){
                getParent().addView(new HeroEquipAdornView(bean));
            }
            
        }
    }

    // holding an add button keeps adding points after a start delay
    protected void update() {
        // The delay counter runs first and the repeat counter after it, and the repeat counter
        // resets on each add; this gives the 24th frame and then every 4th, as worked out at
        // addRateTime.
        if(addButton != null){
            if(addStartTimeCount < addStartTime){
                addStartTimeCount ++;
            }else{
                if(addRateTimeCount < addRateTime){
                    addRateTimeCount ++;
                }else{
                    addRateTimeCount = 0;
                    addPoint();
                }
            }
        }
        // The troop animation steps every frame whether or not a hold is running, and super.update
        // runs last.
        getCurrTroop();
        getMaxTroop();
        super.update();
    }
    
    
}

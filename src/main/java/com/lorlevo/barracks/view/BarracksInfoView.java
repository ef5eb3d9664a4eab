/*
 * Shows the stats of one troop type in a detail view. The constructor resolves the type and data
 * from the manager. init turns every stat into a string once and registers this view as the model
 * for each text label and for the description field. getText and getContent therefore only map a
 * component's label to a precomputed value. The soul row is hidden for troops that need no soul.
 * Any pointer release closes the view, and button actions are ignored.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.TroopDataBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.barracks.object.TroopType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.util.StringUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

/** 兵营信息视图 */
public class BarracksInfoView extends DefaultView implements TextModel, TextFieldModel {
    /** "名称"标签文本组件 */
    private final String LABEL_TEXT_NAME = "名称";
    /** "攻击力"标签文本组件 */
    private final String LABEL_TEXT_ATTACK = "攻击力";
    /** "防御力"标签文本组件 */
    private final String LABEL_TEXT_DEFENCE = "防御力";
    /** "HP"标签文本组件 */
    private final String LABEL_TEXT_HP = "生命力";
    /** "攻速"标签文本组件 */
    private final String LABEL_TEXT_ATTACK_SPEED = "攻击速度";
    /** "移速"标签文本组件 */
    private final String LABEL_TEXT_MOVE_SPEED = "移动速度";
    /** "占用人口"标签文本组件 */
    private final String LABEL_TEXT_PEOPLE = "占用人口";
    /** "需粮食"标签文本组件 */
    private final String LABEL_TEXT_FOOD = "需粮食";
    /** "需铜钱"标签文本组件 */
    private final String LABEL_TEXT_COPPER = "需铜钱";
    /** "需时间"标签文本组件 */
    private final String LABEL_TEXT_TIME = "需时间";
    /** "兵魂要求"标签容器组件 */
    private String LABEL_COM_TROOP_SOUL = "兵魂文本";
    /** "需兵魂"标签文本组件 */
    private String LABEL_TEXT_TROOP_SOUL = "需兵魂";
    
    /** "说明"字段组件 */
    private final String LABEL_FIELD_DESC = "说明";
    
    /** 攻击力 */
    private String attack;
    /** 防御力 */
    private String defence;
    /** 生命值 */
    private String hp;
    /** 攻击速度 */
    private String attackSpeed;
    /** 移动速度 */
    private String moveSpeed;
    /** 占用人口 */
    private String people;
    /** 需粮食 */
    private String food;
    /** 需铜钱 */
    private String copper;
    /** 需要兵魂 */ 
    private String troopSoul;
    /** 需时间 */
    private String time;
    
    /** 兵种 */
    private TroopType type;
    /** 兵种数据 */
    private TroopDataBean data;

    /** 构造函数 */
    public BarracksInfoView(int troopId) {
        super("barracks_info.bin");
        // The type supplies the name, icon and description; data supplies the numeric stats.
        type = BarracksTypeManager.getInstance().getTroopType(troopId);
        data = BarracksTypeManager.getInstance().getTroopData(troopId);
    }

    /** 获取说明 */
    public String getContent(TextFieldComponent component) {
        // Only the description field gets content; any other field gets null.
        return LABEL_FIELD_DESC.equals(component.getLabel()) ? type.getDesc() : null;
    }
    
    /** 获取文字组件显示内容 */
    public String getText(TextComponent component) {
        // Labels are matched in order, and an unknown label gets null. The name is read from the
        // type on each call rather than cached like the stats.
        return LABEL_TEXT_ATTACK.equals(component.getLabel()) ? attack :
            LABEL_TEXT_DEFENCE.equals(component.getLabel()) ? defence :
            LABEL_TEXT_HP.equals(component.getLabel()) ? hp :
            LABEL_TEXT_ATTACK_SPEED.equals(component.getLabel()) ? attackSpeed :
            LABEL_TEXT_MOVE_SPEED.equals(component.getLabel()) ? moveSpeed :
            LABEL_TEXT_PEOPLE.equals(component.getLabel()) ? people :
            LABEL_TEXT_FOOD.equals(component.getLabel()) ? food :
            LABEL_TEXT_COPPER.equals(component.getLabel()) ? copper :
            LABEL_TEXT_TROOP_SOUL.equals(component.getLabel()) ? troopSoul :
            LABEL_TEXT_TIME.equals(component.getLabel()) ? time :
            LABEL_TEXT_NAME.equals(component.getLabel()) ? type.getName() : null;
    }
    
    /** 初始化UI */
    protected void init(UI ui, Hashtable paintIcons, int width, int height) {
        // These strings exist only after init, so getText returns null for stat labels before init
        // runs.
        attack = String.valueOf(data.getAttack());
        defence = String.valueOf(data.getDefend());
        hp = String.valueOf(data.getHp());
        attackSpeed = String.valueOf(data.getAttackSpeed());
        moveSpeed = String.valueOf(data.getMoveSpeed());
        people = String.valueOf(data.getPopulation());
        food = String.valueOf(data.getFood());
        copper = String.valueOf(data.getCopper());
        troopSoul = String.valueOf(data.getSoul());
        // The build time is formatted through StringUtil.getTime rather than shown as the raw
        // number.
        time = StringUtil.getTime(data.getTime());
        IconUtil.setToPaint(paintIcons, ui, type.getIcon(), this);
        
        ((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK_SPEED)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_COPPER)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_FOOD)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_HP)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_MOVE_SPEED)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_PEOPLE)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_TIME)).setModel(this);
        ((TextComponent)ui.getComponent(LABEL_TEXT_TROOP_SOUL)).setModel(this);
        // The soul container is hidden when the troop needs no soul. Its text is still set above,
        // so the binding stays consistent either way.
        ui.getComponent(LABEL_COM_TROOP_SOUL).setVisiable(data.getSoul()>0);
        
        ((TextFieldComponent)ui.getComponent(LABEL_FIELD_DESC)).setModel(this);
    }
    
	/** 释放时关闭视图 */
    protected void pointerReleased(int x, int y) {
        // The view removes itself before the superclass handles the release, so a release anywhere
        // dismisses it.
        getParent().removeView(this);
        super.pointerReleased(x, y);
    }

    /** 处理按钮触发事件 */
    protected void touchAction(Object o) {
    }
    
}

/*
 * Builds the grid row for a troop type the barracks can recruit. It shows the current unit count
 * and how many more units population and resources allow, and opens a recruit, quick-recruit and
 * cancel menu. The constructor computes both limits once through initData, so they are snapshots
 * taken when the row is created. The showMenu flag links the methods: touchAction sets or clears
 * it, getTouchOn routes touches to the menu while it is set, and paint draws the menu only for a
 * selected row, clearing the flag otherwise. The recruit buttons check resources first, then
 * population, and either show an info dialog or push a BarrackRecruitView.
 */
package com.lorlevo.barracks.view;

import com.common.valueObject.ResourceBean;
import com.common.valueObject.TroopDataBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.item.object.ItemStorage;
import com.lorlevo.item.object.StorageItem;
import com.lorlevo.resources.object.Resources;
import com.lorlevo.view.InfoDialogView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.properties.Properties;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

/**
 * 启用的兵列表行视图
 * 
 */
public class BarracksEnableRowView extends BarracksRowView {
    /** "当前数量"文本组件 */
    private String LABEL_TEXT_COUNT = "当前数量";
    /** "人口可招"文本组件 */
    private String LABEL_TEXT_PEOPLE = "人口可招";
    /** "资源可招"文本组件 */
    private String LABEL_TEXT_RESOURCE = "资源可招";
    /** "菜单"组件 */
    private String LABEL_COM = "菜单";
    /** "招募"按钮 */
    private String LABEL_BUTTON_RECRUIT = "招募";
    /** "急招"按钮 */
    private String LABEL_BUTTON_QUICK_RECRUIT = "急招";
    /** "取消"按钮 */
    private String LABEL_BUTTON_CANCEL = "取消";
    
    /** 兵营 */
    private FunctionBuilding building;
    /** 当前兵种数量 */
    private int num;
    /** 人口总数可招兵总数 */
    private int popuRecruit;
    /** 资源可招兵总数 */
    private int resRecruit;
    /** 是否显示招募快招取消菜单 */
    private boolean showMenu;

    /** 招募或者急招菜单组件Com */
    private Component menuComponent;
    
    /** 急招与招募的资源比率 */
    private int QUICK_RECRUIT_RATE = 2;
    
    /**
     * Localized "not enough" messages; they stay null until init has run.
     */
    private String noResources;
    private String noPopulations;

    /** 构造函数 */
    public BarracksEnableRowView(FunctionBuilding building, int troopId, int num) {
        super(troopId);
        this.building = building;
        this.num = num;
        initData(troopId);
    }

    /** 初始数据 */
    private void initData(int troopId) {
    	
    	// 根据兵种类型构造兵种数据Bean对象 
        TroopDataBean d = BarracksTypeManager.getInstance().getTroopData(troopId);
        // 得到资源Bean对象 
        ResourceBean r = Resources.getInstance().getBean();
        // 人口可招兵总数 = 最大承载量 - 已占用总数
        popuRecruit = Math.max(r.getMaxPeople() - r.getUsedPeople(), 0);
        // 除以 当前兵种的人口
        popuRecruit = popuRecruit / d.getPopulation();
        // 进行资源可招兵计算包括：食物 铜钱 兵魂  	三者取最小值
        // 资源  / 当前兵的资源   		当前兵需要消耗的资源   
        long max = Math.min(r.getFood()/d.getFood(), r.getCopper()/d.getCopper());
        // Soul only limits troops that need it. With no soul item in storage the count is 0, so
        // the limit drops to 0.
        if(d.getSoul() > 0) {
            StorageItem i = ItemStorage.getInstance().getTroopSoulItem(); 
            long soul = i != null ? i.getItem().getCount() : 0;
            max = Math.min(max, soul / d.getSoul());
        }
        // Negative results are clamped to 0 before narrowing to int.
        resRecruit = (int)Math.max(max, 0);
    }

    protected Object getTouchOn(int x, int y) {
        // The menu is hit-tested with its own offset negated, the same shift paint applies when
        // drawing it at x - getX().
        if(showMenu) {// 是否显示菜单
        	 // 坐标的转换 
            return menuComponent.getTouchOn(-menuComponent.getX(), -menuComponent.getY(), x, y);
        }else {  // 限坐标父类的getTouchOn(...)
            return super.getTouchOn(x, y);
        }
    }

    /** 获取布局文件名 */
    protected String getUIFile() {
        return "barracks_row.bin";
    }
    
    /** 初始化UI */
    protected void init(UI ui, int width, int height) {
        try {
        	// 得到语言文件 
            Properties p = Properties.create(GameMIDlet.getLanguagePath() + "ui_barracks.properties", "UTF-8");
            // 资源不足 提示信息 
            noResources = p.getProperties("ui_barracks.资源不足");
            // 人口不足 提示信息 
            noPopulations = p.getProperties("ui_barracks.人口不足");
            // 得到菜单组件 
            menuComponent = ui.getComponent(LABEL_COM);
            // The menu is stretched over the whole cell size passed in, so it covers the row it
            // pops up on.
            menuComponent.setAllWidth(width);
            menuComponent.setAllHeight(height);
            
            TextModel m = new TextModel() {
                /** 文字组件的显示内容 */
                public String getText(TextComponent component) {
                    // Labels that are not one of the three count labels get an empty string.
                    return LABEL_TEXT_COUNT.equals(component.getLabel()) ? String.valueOf(num):
                        LABEL_TEXT_PEOPLE.equals(component.getLabel()) ? String.valueOf(popuRecruit):
                        LABEL_TEXT_RESOURCE.equals(component.getLabel()) ? String.valueOf(resRecruit) : ""; 
                }
            };
            ((TextComponent)ui.getComponent(LABEL_TEXT_COUNT)).setModel(m);
            ((TextComponent)ui.getComponent(LABEL_TEXT_PEOPLE)).setModel(m);
            ((TextComponent)ui.getComponent(LABEL_TEXT_RESOURCE)).setModel(m);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
	/** 绘制自己 */
	public void paint(Graphics g, int x, int y, boolean selected) {
		// 父类 的draw(...)
        super.paint(g, x, y, selected);
        // 选中且需显示菜单时绘制菜单
        if(selected && showMenu) {// 传递过来的坐标需要进行坐标的转换
            menuComponent.paint(g, x-menuComponent.getX(), y-menuComponent.getY());
        } else {// 未选中时隐藏菜单
            // Drawing the row unselected closes its menu, so moving the selection away hides it.
            showMenu = false;
        }
    }

	/**处理按钮的触发事件 */
    protected void touchAction(Object o) {
        if(o instanceof ButtonComponent) {// 判断是否是按钮组件Com 
            ButtonComponent b = (ButtonComponent)o;
            if(LABEL_BUTTON_RECRUIT.equals(b.getLabel())) {// 判断是否是"招募"按钮
                // Resources are checked before population, so when both are short the resource
                // message is shown.
                if(resRecruit <= 0) {// 资源可招兵数不足 
                    manager.addView(new InfoDialogView(noResources));
                    // 人口的可招兵总数
                } else if(popuRecruit <= 0) {
                    manager.addView(new InfoDialogView(noPopulations));
                } else {
                    manager.addView(new BarrackRecruitView(troopId, building, num, false));
                }
            } else if(LABEL_BUTTON_QUICK_RECRUIT.equals(b.getLabel())) {// 是否是"急招"按钮
                // Quick recruit costs QUICK_RECRUIT_RATE times the resources. For example,
                // resRecruit 1 gives 1/2 = 0, which shows the resource message, while resRecruit 2
                // allows one unit.
                if(resRecruit/QUICK_RECRUIT_RATE <= 0) {// 资源可急招兵数不足 
                    manager.addView(new InfoDialogView(noResources));
                    // 人口的可招兵总数
                } else if(popuRecruit <= 0) {
                    manager.addView(new InfoDialogView(noPopulations));
                } else {
                    manager.addView(new BarrackRecruitView(troopId, building, num, true));
                }
            } else if(LABEL_BUTTON_CANCEL.equals(b.getLabel())) {// 判断是否是否是"取消"按钮
                showMenu = false;
            }
        } else {// 触发的组件不是按钮组件时显示菜单
            // Any touch target that is not a button opens the menu, including null, since
            // instanceof is false for null.
            showMenu = true;
        }
        // The superclass handler still runs after this row has handled the touch.
        super.touchAction(o);
    }

}

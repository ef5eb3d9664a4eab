/*
 * Shows the details of one equipment item, given either as an EquipBean or a PlayerEquipBean; both
 * constructors load the same layout and store the bean untyped. init picks the branch by type,
 * copies the six stat bonuses as "+N" strings, and takes name, required level, description and
 * icon from the item's EquipType. The view is itself the text and text-field model for all its
 * labelled components, so they read those strings on demand. The close button is the only touch it
 * handles.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.EquipBean;
import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.equip.object.EquipType;
import com.lorlevo.util.IconUtil;
import com.lorlevo.view.DefaultView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.TextFieldComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextFieldModel;
import com.brinefen.component.model.TextModel;

import java.util.Hashtable;

public class HeroEquipInfoView extends DefaultView implements TextFieldModel , TextModel{

	private final String LABEL_CLIP_ICON = "图标";
	private final String LABEL_BUTTON_CLOSE = "关闭" ;
	private final String LABEL_BUTTON_ACTION = "操作" ;
	private final String LABEL_FIELD = "介绍" ;
	private final String LABEL_TEXT_ATTACK = "攻击" ;
	private final String LABEL_TEXT_DEFENCE = "防御" ;
	private final String LABEL_TEXT_HP = "血量" ;
	private final String LABEL_TEXT_INTELLI = "智力" ;
	private final String LABEL_TEXT_POWER = "勇武" ;
	private final String LABEL_TEXT_MANAGE = "统率" ;
	private final String LABEL_TEXT_NAME = "名称" ;
	private final String LABEL_TEXT_LEVEL = "等级" ;
	
	/**
	 * Holds either bean type; init tells them apart with instanceof, so a null bean leaves every
	 * text null.
	 */
	private Object equipBean ;
	
	private String attack ;
	private String defence ;
	private String hp ;
	private String intelli ;
	private String power ;
	private String manage ;
	private String name ;
	private String desc ;
	private String level ;
	
	public HeroEquipInfoView(EquipBean equipBean) {
		super("hero_gear_desc.bin");

		this.equipBean = equipBean ;
	}

	public HeroEquipInfoView(PlayerEquipBean equipBean) {
		super("hero_gear_desc.bin");

		this.equipBean = equipBean ;
	}

	public String getContent(TextFieldComponent com) {
		return desc ;
	}

	/**
	 * Answers by label, checked in order; components with labels not listed here get null.
	 */
	public String getText(TextComponent com) {
		return com.getLabel().equals(LABEL_TEXT_ATTACK) ? attack
				: com.getLabel().equals(LABEL_TEXT_DEFENCE) ? defence
				: com.getLabel().equals(LABEL_TEXT_HP) ? hp
				: com.getLabel().equals(LABEL_TEXT_INTELLI) ? intelli
				: com.getLabel().equals(LABEL_TEXT_POWER) ? power
				: com.getLabel().equals(LABEL_TEXT_MANAGE) ? manage
				: com.getLabel().equals(LABEL_TEXT_NAME) ? name
				: com.getLabel().equals(LABEL_TEXT_LEVEL) ? level
				: null;
	}
	
	protected void init(UI ui, Hashtable images, int width, int height) {
		
		EquipType et = null ;
		
		if (equipBean instanceof PlayerEquipBean){
			PlayerEquipBean peb = (PlayerEquipBean)equipBean ;
			et = EquipManager.getInstance().getType(peb.getEquipId());

			// Each bonus gets a "+" prefix, so a bonus of 5 shows as "+5".
			attack = "+" + peb.getAttackAdd() ;
			defence = "+" + peb.getDefendAdd() ;
			hp = "+" + peb.getHpAdd() ;
			intelli =  "+" + peb.getIntelliAdd() ;
			power =  "+" + peb.getPowerAdd() ;
			manage =  "+" + peb.getManageAdd() ;
		}else if (equipBean instanceof EquipBean){
			EquipBean eb = (EquipBean)equipBean ;
			et = EquipManager.getInstance().getType(eb.getEquipId());
			
			attack = "+" + eb.getAttackAdd() ;
			defence = "+" + eb.getDefendAdd() ;
			hp = "+" + eb.getHpAdd() ;
			intelli =  "+" + eb.getIntelliAdd() ;
			power =  "+" + eb.getPowerAdd() ;
			manage =  "+" + eb.getManageAdd() ;
		}
		
		// Without a type, the name, level and description stay null and no icon is set. Level here
		// is the type's required level, not the item's own level as shown in HeroEquipGrid.
		if (et != null){
			name = et.getBean().getName() ;
			level = String.valueOf(et.getBean().getRequireLevel()) ;
			desc = et.getBean().getDesc() ;
			// This view is passed as the listener for the icon.
			IconUtil.setToPaint(images , ui, et.getIcon(), this);
		}
		
		((TextFieldComponent)ui.getComponent(LABEL_FIELD)).setModel(this) ;
		
		((TextComponent)ui.getComponent(LABEL_TEXT_ATTACK)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_DEFENCE)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_HP)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_INTELLI)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_MANAGE)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_POWER)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_NAME)).setModel(this) ;
		((TextComponent)ui.getComponent(LABEL_TEXT_LEVEL)).setModel(this) ;

	}

	protected void touchAction(Object target) {
		
		if (target instanceof ButtonComponent){
			ButtonComponent bc = (ButtonComponent)target ;
			// Labels are compared null-safely; other buttons and non-button targets do nothing.
			if (bc.getLabel() != null && bc.getLabel().equals(LABEL_BUTTON_CLOSE)){
				getParent().removeView(this);
			}
		}
		
		
	}
	
}

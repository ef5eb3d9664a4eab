/*
 * Shows the detail view for an upgradeable equipment item. It extends the strengthening view with
 * labels for the next equipment's name, its initial level and three attribute/value pairs. Tapping
 * the upgrade button sends an upgrade request. The view is itself the text model for those labels
 * and passes every other label to the parent's getText. The next equipment type is resolved in the
 * constructor, before init binds the labels.
 */
package com.lorlevo.equip.view;

import com.common.valueObject.PlayerEquipBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.equip.object.EquipManager;
import com.lorlevo.view.InfoDialogView;
import com.lorlevo.view.LoadingView;
import com.brinefen.component.ButtonComponent;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;
import com.util.text.TextUtil;

import java.util.Hashtable;

public class EquipUpgradeDetailView extends EquipStrengthenView implements TextModel {

	private String LABEL_TEXT_UPGRADE_NAME = "升阶装备";
	private String LABEL_TEXT_UPGRADE_LEVEL = "升阶等级";
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_1 = "升阶属性1";
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_2 = "升阶属性2";
	private String LABEL_TEXT_UPGRADE_ATTRIBUTE_3 = "升阶属性3";
	private String LABEL_TEXT_UPGRADE_VALUE_1 = "升阶数值1";
	private String LABEL_TEXT_UPGRADE_VALUE_2 = "升阶数值2";
	private String LABEL_TEXT_UPGRADE_VALUE_3 = "升阶数值3";
	private String LABEL_BUTTON_UPGRADE = "升阶";
	
	private PlayerEquipBean playerEquipBean;
	
	public EquipUpgradeDetailView(PlayerEquipBean bean, String equipType) {
		super("equip_upgrade_detail.bin", bean, equipType);
		playerEquipBean = bean;
		// The next type is looked up only when a next id exists; otherwise nextEquipType keeps
		// whatever value the parent left.
		if (bean.getNextEquipId() != null && !"".equals(bean.getNextEquipId()))//装备可以升阶
			nextEquipType = EquipManager.getInstance().getType(bean.getNextEquipId());
	}

	public String getText(TextComponent c) {
		//升阶装备
		if (c.getLabel().equals(LABEL_TEXT_UPGRADE_NAME)) {
			// When there is no next type, this branch falls out of the chain and the parent's
			// getText answers for this label.
			if (nextEquipType != null)//装备可升阶
				return nextEquipType.getBean().getName();
		//升阶等级
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_LEVEL)) {
			// The level template from the parent has ${equip.level} replaced by the next type's
			// initial level. For example, an initial level of 10 puts "10" into the text.
			if (equipLevel != null && nextEquipType != null)
				return TextUtil.replace(equipLevel, "${equip.level}", String.valueOf(nextEquipType.getBean().getInitLevel()));
		//升阶属性1
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_1)) {
			return attributeText_1;
		//升阶属性2
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_2)) {
			return attributeText_2;
		//升阶属性3
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_ATTRIBUTE_3)) {
			return attributeText_3;
		//升阶属性数值1
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_1)) {
			return upgradeValue_1;
		//升阶属性数值2
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_2)) {
			return upgradeValue_2;
		//升阶属性数值3
		} else if (c.getLabel().equals(LABEL_TEXT_UPGRADE_VALUE_3)) {
			return upgradeValue_3;
		}
		//父视图的
		return super.getText(c);
	}
	
	protected void init(UI m, Hashtable data, int x, int y) {
		super.init(m, data, x, y);
		//升阶装备
		TextComponent text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_NAME);
		text.setModel(this);
		//升阶等级
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_LEVEL);
		text.setModel(this);
		//升阶属性1
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_1);
		text.setModel(this);
		//升阶属性2
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_2);
		text.setModel(this);
		//升阶属性3
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_ATTRIBUTE_3);
		text.setModel(this);
		//升阶属性数值1
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_VALUE_1);
		text.setModel(this);
		//升阶属性数值2
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_VALUE_2);
		text.setModel(this);
		//升阶属性数值3
		text = (TextComponent) m.getComponent(LABEL_TEXT_UPGRADE_VALUE_3);
		text.setModel(this);
		//升阶按钮
		strengthenButton = (ButtonComponent) m.getComponent(LABEL_BUTTON_UPGRADE);
		initUpgradeData();
		//初始化按钮状态
		refreshButtonStatus();
	}
	
	protected void release() {
		super.release();
	}
	
	protected void touchAction(Object obj) {
		// The parent's touch handling runs first for every touch, then the upgrade button is
		// checked.
		super.touchAction(obj);
		if (obj instanceof ButtonComponent) {
			ButtonComponent button = (ButtonComponent) obj;
			if (button.getLabel() != null && button.getLabel().equals(LABEL_BUTTON_UPGRADE)) {
				// At max level, only an info dialog is shown. Otherwise a loading view is added
				// and the success prompt is placed in prompTmp before the upgrade request for this
				// equipment id is sent.
				if (playerEquipBean.isMaxLevel())
					getParent().addView(new InfoDialogView(equipLevelMax));
				else {
					getParent().addView(new LoadingView());
					prompTmp = upgradeSuccess;
					GameMIDlet.getGameNet().getFactory().equip_upgrade(playerEquipBean.getId());
				}
			}
		}
	}
}

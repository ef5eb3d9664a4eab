/*
 * Builds and drives one row of a hero's skill list from the "hero_skill_row.bin" layout. The
 * owning view constructs it with a hero, a player skill and a HeroSkillModel, then must call init
 * before getHeight, paint or the pointer methods, because rowComponent is only assigned there.
 * init fills the name, description and condition strings that the anonymous text model reads on
 * demand, and sets the learn button's enabled state and text. paint centres the row in the slot it
 * is given, and pointerPressed followed by pointerReleased on the same button forms a tap that
 * calls the model's learnSkill.
 */
package com.lorlevo.hero.view;

import com.common.valueObject.HeroBean;
import com.common.valueObject.PlayerSkillBean;
import com.framework.load.DownloadListener;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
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

public class HeroSkillRow {
	
	/**
	 * These must match the component labels in the layout file exactly, since every
	 * ui.getComponent lookup and label comparison uses them.
	 */
	private final String LABEL_COM="技能行";
	private final String LABEL_TEXT_SKILL_NAME="技能名称";
	private final String LABEL_TEXT_SKILL_DESC="技能描述";
	private final String LABEL_TEXT_CONDITION_ENABLE="条件满足";
	private final String LABEL_TEXT_CONDITION_DISABLE="不满足";
	private final String LABEL_BUTTON_LEARN="学习";
	
	private UI ui;
	
	private Component rowComponent;
	
	/**
	 * Localized strings read in init; freeSkillName is a template whose ${skill} and ${troop}
	 * placeholders are filled to build skillName.
	 */
	private String freeSkillName;
	private String heroSkillName;
	private String skillLearned;
	
	private String skillName;
	private String skillDesc;
	/**
	 * Set only in init, and only when this hero is already listed for the skill; otherwise it
	 * stays null and the button model returns null.
	 */
	private String buttonText;
	private String skillCondition;
	
	/**
	 * Component hit on press, kept so that pointerReleased can require the release to land on the
	 * same component.
	 */
	private Object object;
	private HeroBean heroBean;
	private PlayerSkillBean skillBean;
	
	private HeroSkillModel model;
	
	public HeroSkillRow(HeroBean heroBean, PlayerSkillBean skillBean, HeroSkillModel model) {
		this.heroBean=heroBean;
		this.skillBean=skillBean;
		
		this.model=model;
	}

	/**
	 * Valid only after init has assigned rowComponent.
	 */
	public int getHeight() {
		return rowComponent.getHeight();
	}

	public void init(int width, Hashtable images, Properties properties, DownloadListener listener) {
		try {
			ui=new UI(GameMIDlet.getUiPath()+"hero_skill_row.bin", images, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, images);

			freeSkillName=properties.getProperties("hero_skill.技能名称");
			heroSkillName=properties.getProperties("hero_skill.有武将技能名称");
			skillLearned=properties.getProperties("hero_skill.已学习");
			
			String troopName=BarracksInfo.getInstance().getTroopName(skillBean.getSkill().getTroopId());
			// For example, a template "${skill}/${troop}" with skill name "A" and troop name "B"
			// yields "A/B".
			skillName=TextUtil.replace(freeSkillName, "${skill}", skillBean.getSkill().getName());
			skillName=TextUtil.replace(skillName, "${troop}", troopName);
			skillDesc=skillBean.getSkill().getDesc();
			skillCondition=skillBean.getSkill().getConDesc();
			
			TextModel textModel=new TextModel() {

				public String getText(TextComponent component) {
					// Both condition labels get the same text; init makes only one of the two
					// components visible, depending on isAble.
					if(component.getLabel().equals(LABEL_TEXT_CONDITION_ENABLE) || component.getLabel().equals(LABEL_TEXT_CONDITION_DISABLE)) {
						return skillCondition;
					}else if(component.getLabel().equals(LABEL_TEXT_SKILL_NAME)) {
						return skillName;
					}else if(component.getLabel().equals(LABEL_TEXT_SKILL_DESC)) {
						return skillDesc;
					}
					// Any other label gets null.
					return null;
				}
				
			};
			((TextComponent)ui.getComponent(LABEL_TEXT_SKILL_NAME)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_SKILL_DESC)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_CONDITION_ENABLE)).setModel(textModel);
			((TextComponent)ui.getComponent(LABEL_TEXT_CONDITION_DISABLE)).setModel(textModel);
			
			rowComponent=ui.getComponent(LABEL_COM);
			// Stretches the row to the width passed by the list (its content width), so each row
			// fills the list horizontally.
			rowComponent.setAllWidth(width);
			
			ButtonModel buttonModel=new ButtonModel() {

				public String getButtonText(ButtonComponent component) {
					return buttonText;
				}

				public void paintOnComponent(Component component, boolean focused, Graphics graphics, int x, int y, int width, int height) {
				}
				
			};
			
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_LEARN)).setModel(buttonModel);
			((ButtonComponent)ui.getComponent(LABEL_BUTTON_LEARN)).setEnable(skillBean.isAble());
			
			
			// The button starts enabled exactly when the skill is able; if this hero's id also
			// appears in getHeroIds, it is disabled again and shows the learned text. The loop
			// does not stop early, so a repeated id only repeats the same assignments.
			if(skillBean.isAble()) {
				int [] ids=skillBean.getHeroIds();
				if(ids!=null && ids.length>0) {
					for(int i=0; i<ids.length; i++) {
						if(heroBean.getId()==ids[i]) {
							((ButtonComponent)ui.getComponent(LABEL_BUTTON_LEARN)).setEnable(false);
							buttonText=skillLearned;
						}
					}
				}
			}
			
			((TextComponent)ui.getComponent(LABEL_TEXT_CONDITION_ENABLE)).setVisiable(skillBean.isAble());
			((TextComponent)ui.getComponent(LABEL_TEXT_CONDITION_DISABLE)).setVisiable(!skillBean.isAble());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics graphics, int x, int y, int width, int height, boolean focused) {
		// Focus is reapplied on every paint so the row's look follows the list's current
		// selection.
		if(focused) {
			rowComponent.getFocused();
		}else {
			rowComponent.loseFocused();
		}
		
		// Centres the row and cancels the layout's own offset: width 240, row width 200, x 0, row
		// x 10 gives xx = 20 + 0 - 10 = 10, so the row's left edge lands 20 px into the slot.
		int xx=(width-rowComponent.getWidth())/2+x-rowComponent.getX();
		int yy=(height-rowComponent.getHeight())/2+y-rowComponent.getY();
		
		rowComponent.paint(graphics, xx, yy);
	}
	
	public void pointerPressed(int x, int y) {
		// The x and y given are row-relative; passing the negated row position maps them onto the
		// layout's coordinates.
		object=rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		if(object instanceof ButtonComponent) {
			ButtonComponent bc=(ButtonComponent)object;
			bc.getFocused();
		}
	}
	
	public void pointerReleased(int x, int y) {
		Object obj=rowComponent.getTouchOn(-rowComponent.getX(), -rowComponent.getY(), x, y);
		// Learning fires only when press and release hit the same component, so dragging off the
		// button cancels it.
		if(object!=null && object.equals(obj)) {
			if(object instanceof ButtonComponent) {
				ButtonComponent button=(ButtonComponent)object;
				if(LABEL_BUTTON_LEARN.equals(button.getLabel())) {
					model.learnSkill(skillBean);
				}
			}
		}
		
		// The pressed button loses focus whether or not the tap completed.
		if(object instanceof ButtonComponent) {
			ButtonComponent bc=(ButtonComponent)object;
			bc.loseFocused();
		}
	}
}

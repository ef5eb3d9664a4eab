/*
 * Builds one garrison hero row from field_garrison_row.bin and paints it with a selection state.
 * The constructor only stores the hero bean. init must run before getHeight or paint, since it
 * loads resources into the shared hashtable, computes the display strings and binds one TextModel
 * to the row's text labels. On small-screen devices level and job go into a separate level label;
 * on others they are folded into the name.
 */
package com.lorlevo.battle.view;

import com.common.valueObject.SimpleHeroBean;
import com.lorlevo.GameMIDlet;
import com.lorlevo.barracks.object.BarracksInfo;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.util.LoadUtil;
import com.lorlevo.util.PixelFontUtil;
import com.brinefen.component.Component;
import com.brinefen.component.TextComponent;
import com.brinefen.component.UI;
import com.brinefen.component.model.TextModel;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class DefenceHeroRowView {
	private UI ui;
	
	private Component rowComponent;
	private SimpleHeroBean bean;
	
	private String name;
	private String troop;
	//最小机型屏幕优化
	private String levelJob;
	

	private final String LABEL_COM = "将领行";
	
	private final String LABEL_TEXT_GENERAL = "部队将领";
	private final String LABEL_TEXT_LEVEL = "等级";
	private final String LABEL_TEXT_SOILDER = "兵种类型";
	private final String LABEL_TEXT_COUNT = "兵种数量";

	public DefenceHeroRowView(SimpleHeroBean bean){
		
		this.bean = bean;
	}
	
	/**
	 * Valid only after init has set rowComponent.
	 */
	public int getHeight(){
		return rowComponent.getHeight();
	}
	
	/**
	 * 
	 * @param hashtable 生成ui对应的map
	 * @param width 宽度
	 */
	public void init(Hashtable hashtable, int width) {
		// Name, level/job and troop strings are computed once here, while the troop count is read
		// from the bean on every getText call.
		try {
			ui = new UI(GameMIDlet.getUiPath() + "field_garrison_row.bin",
					hashtable, PixelFontUtil.getBuffer());
			LoadUtil.LoadUIResources(ui, hashtable);
			//最小机型屏幕优化
			if(GameMIDlet.isMinMachineType){
				this.name = bean.getName();
				levelJob = HeroInfo.getInstance().getHeroLevelJob(bean.getLevel(),bean.getJobTroop());
			}
			else{
				this.name = HeroInfo.getInstance().getNameWithLJ(bean.getName(), bean.getLevel(),bean.getJobTroop());
			}
			troop = BarracksInfo.getInstance().getTroopName(bean.getTroopId());
			// One model serves every text label by matching the label name; labels it does not
			// match get null.
			TextModel txtModel = new TextModel() {
				@Override
				public String getText(TextComponent c) {
					if (c.getLabel().equals(LABEL_TEXT_GENERAL)) {
						return name;
					} 
					else if (c.getLabel().equals(LABEL_TEXT_SOILDER)) {
						return troop;
					}
					else if (c.getLabel().equals(LABEL_TEXT_COUNT)) {
						return String.valueOf(bean.getTroopCount());
					}
					//最小机型屏幕优化
					else if(GameMIDlet.isMinMachineType && c.getLabel().equals(LABEL_TEXT_LEVEL)){
						return levelJob;
					}
					return null;
				}
			};
			((TextComponent) ui.getComponent(LABEL_TEXT_GENERAL))
					.setModel(txtModel);
			//最小机型屏幕优化
			if(GameMIDlet.isMinMachineType){
				((TextComponent) ui.getComponent(LABEL_TEXT_LEVEL))
				.setModel(txtModel);
			}
			((TextComponent) ui.getComponent(LABEL_TEXT_SOILDER))
					.setModel(txtModel);

			((TextComponent) ui.getComponent(LABEL_TEXT_COUNT))
					.setModel(txtModel);
			// rowComponent is set only if loading succeeded; after an IOException it stays unset.
			rowComponent = ui.getComponent(LABEL_COM);
			rowComponent.setAllWidth(width);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/*
	 * selected: true 被选择的
	 *           false 没有被选择的
	 */
	public void paint(Graphics g, int x, int y, boolean selected) {
		// Focus state is set before painting so the row draws either highlighted or plain.
		if (selected) {
			rowComponent.getFocused();
		} else {
			rowComponent.loseFocused();
		}
		// Example: a row whose own position is (10, 5), drawn at (50, 100), passes (40, 95) to its
		// paint call.
		rowComponent.paint(g, x - rowComponent.getX(), y- rowComponent.getY());
	}
}

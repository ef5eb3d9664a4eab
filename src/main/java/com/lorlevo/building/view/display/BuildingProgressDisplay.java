/*
 * Shows a progress bar and a small icon for a function building whose work is under way, with
 * progress measured in whole seconds elapsed. Type code 4 reads the studying tech from
 * TechManager, and codes 5, 6 and 7 read the first produce entry from FieldManager. Other types
 * leave the icon null and both bar values at 0. The bar model is an anonymous class that queries
 * those managers again on every call, so the bar advances without running init again.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.ProduceInfoBean;
import com.lorlevo.barracks.object.BarracksTypeManager;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.util.LoadUtil;
import com.brinefen.component.ClipComponent;
import com.brinefen.component.Component;
import com.brinefen.component.ProgressBarComponent;
import com.brinefen.component.model.ComponentModel;
import com.brinefen.component.model.ProgressBarModel;
import com.bralavio.animation.Animation;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;

public class BuildingProgressDisplay extends FunctionBuildingInfoDisplay {
	
	private Animation icon;

	public BuildingProgressDisplay(FunctionBuilding building) {
		super("building_progress.bin", building);
	}

	private final String LABEL_PROGRESS = "进度条";
	private final String LABEL_CLIP = "图标";
	
	public void init(Hashtable hashtable) {
		// The base init must run first because it creates the ui that the component lookups below
		// depend on.
		super.init(hashtable);
		if(building.getType().getType() == 4){
			this.icon = TechManager.getInstance().getStudyingTech(building.getFieldId()).getType().getTinyIcon();
		}else if(building.getType().getType() == 6 || building.getType().getType() == 5 || building.getType().getType() == 7){
			ProduceInfoBean info = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
			int type = info.getProduces()[0].getType();
			this.icon = BarracksTypeManager.getInstance().getTroopType(type).getTinyIcon();
		}
		LoadUtil.loadAnimationResources(icon, hashtable);
		ProgressBarModel model = new ProgressBarModel(){
			public long getCurrentValue(ProgressBarComponent com) {
				long value = 0;
				if(building.getType().getType() == 4){
					Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
					if(tech != null){
						// Elapsed seconds are the next level's cd minus the remaining seconds, and
						// remaining is clamped at 0 so a finished study reads as full. For
						// example, a cd of 600 with the finish 150000 ms away gives 600 - 150 =
						// 450.
						value = TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1).getCd() - Math.max(0, (tech.getBean().getFinishTime() - Time.getInstance().currentTimeMills()) / 1000);
					}
				}else if(building.getType().getType() == 6 || building.getType().getType() == 5 || building.getType().getType() == 7){
					ProduceInfoBean info = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
					if(info.getProduces().length > 0){
						// Remaining milliseconds are turned into seconds before the subtraction.
						// For example, a max of 300 with 100000 ms left gives 300 - 100 = 200, and
						// the min below caps the value at the max.
						int lasttime = (int)(this.getMaxValue(com) - ((info.getProduces()[0].getAllFinishTime() - Time.getInstance().currentTimeMills()) / 1000));
						value = Math.min(this.getMaxValue(com), lasttime);
					}
				}
				return value;
			}
		
			public long getMaxValue(ProgressBarComponent com) {
				if(building.getType().getType() == 4){
					Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
					if(tech != null){
						return TechManager.getInstance().getRule(tech.getBean().getType(), tech.getBean().getLevel() + 1).getCd();
					}
				}else if(building.getType().getType() == 6 || building.getType().getType() == 5 || building.getType().getType() == 7){
					ProduceInfoBean info = FieldManager.getInstance().getProduceInfo(building.getFieldId(), building.getBean().getPosition());
					if(info.getProduces().length > 0){
						// Total seconds for the batch are the unit count times the per-unit mills
						// over 1000, so 5 units of 60000 ms give 300.
						return info.getProduces()[0].getNumber() * info.getProduces()[0].getMills() / 1000;
					}
				}
				return 0;
			}};
		((ProgressBarComponent)ui.getComponent(LABEL_PROGRESS)).setModel(model);
		ComponentModel com = new ComponentModel(){
			public void paintOnComponent(Component com, boolean direction, Graphics gc, int x, int y, int w, int h) {
				if(icon != null){
					// Centres frame 0 inside the clip box using the frame's width and height. It
					// then adds the frame's left and top offsets so the drawn frame lines up with
					// its anchor.
					icon.paint(gc, x + (w - icon.getAniWidth(0)) / 2 + icon.getAniLeft(0), y + (h - icon.getAniHeight(0)) / 2 + icon.getAniTop(0), 0, hashtable);
				}
			}};
		((ClipComponent)ui.getComponent(LABEL_CLIP)).setModel(com);
	}
}

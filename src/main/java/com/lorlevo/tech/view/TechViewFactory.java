package com.lorlevo.tech.view;

import com.lorlevo.building.object.FunctionBuilding;
import com.lorlevo.object.Time;
import com.lorlevo.tech.object.Tech;
import com.lorlevo.tech.object.TechManager;
import com.lorlevo.view.DefaultView;

/**
 * Builds the academy screen: the research in progress of the building's fief, or the tech list.
 */
public class TechViewFactory {

	public static DefaultView createTechView(FunctionBuilding building, Tech[] techs) {
		Tech tech = TechManager.getInstance().getStudyingTech(building.getFieldId());
		if (tech != null && tech.getBean().getFinishTime() > Time.getInstance().currentTimeMills()) {
			return new TechResearchView(building, techs, tech);
		}
		return new TechListView(building, techs);
	}
}

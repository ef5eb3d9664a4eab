/*
 * Port tip variant that turns on the injured and train badges by checking field and hero state
 * through two static methods that other code can also call.
 */
package com.lorlevo.building.view.display;

import com.common.valueObject.FiefDataBean;
import com.lorlevo.building.object.FieldManager;
import com.lorlevo.building.object.PortBuilding;
import com.lorlevo.hero.object.HeroInfo;
import com.lorlevo.player.Player;

public class PractiseInfoDisplay extends PortBuildingInfoDisplay{
	public PractiseInfoDisplay(PortBuilding building) {
		super(building);
	}

	/**
	 * Counts the heroes in training across every field and checks whether every other hero,
	 * skipping status 1 or 5, has reached the player's level. For example, with two train places,
	 * one hero training and one idle level-10 hero under a level-12 player, the result is true.
	 */
	public static boolean isCanTrain(PortBuilding building) {
		boolean trainOn = true;
		// 训练位空闲
		FiefDataBean[] fields = FieldManager.getInstance().getFields();
		boolean isAllReady = true;
		int hasTrainToLevel = 0;
		for (int i = 0; i < fields.length; i++) {
			for (int j = 0; j < fields[i].getHeros().length; j++) {
				if (HeroInfo.getInstance().isTraining(fields[i].getHeros()[j])) {
					hasTrainToLevel++;
				} else if (isAllReady) {
					// heroes with status 1 or 5 are not considered
					if (fields[i].getHeros()[j].getStatus() == 1
							|| fields[i].getHeros()[j].getStatus() == 5){
						continue;
					}
					if (fields[i].getHeros()[j].getLevel() < Player.getInstance().getBean().getLevel()) {
						isAllReady = false;
					}
				}
			}
		}
		if (Player.getInstance().getBean().getMaxTrainPlace() <= hasTrainToLevel 
						|| isAllReady) {
			// 满负荷或者英雄不满足条件
			trainOn = false;
		}
		return trainOn;
	}

	public static boolean isInjure(PortBuilding building) {
		boolean injureOn = false;
		FiefDataBean fief = FieldManager.getInstance().getField(
				building.getFiefId());
		int injurerCount = 0;
		for (int i = 0; i < fief.getInjureTroops().length; i++) {
			injurerCount += fief.getInjureTroops()[i].getCount();
		}
		// The threshold grows with player level: at level 20 it is 100, so 101 injured troops turn
		// the badge on and exactly 100 do not.
		if (injurerCount > Player.getInstance().getBean().getLevel() * 5) {
			injureOn = true;
		}
		return injureOn;
	}

	protected boolean isInjureOn() {
		return isInjure(building);
	}
	
	protected boolean isTrainOn(){
		return isCanTrain(building);
	}
}

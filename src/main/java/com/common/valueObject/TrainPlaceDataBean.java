package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TrainPlaceDataBeanReader.
 */
public class TrainPlaceDataBean {
	private int trainPlace;
	private int gold;

	public int getTrainPlace() {
		return trainPlace;
	}

	public void setTrainPlace(int trainPlace) {
		this.trainPlace = trainPlace;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
}

/*
 * Collects a full view of one fief: its FiefInfoBean, the city type and name, and arrays of
 * heroes, buildings, buffers, produce info and two PlayerTroop lists. It nests the other protocol
 * beans by reference, so this bean is the root a caller walks to reach each detail of a fief.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by FiefDataBeanReader.
 */
public class FiefDataBean {
	private FiefInfoBean fief;
	private HeroBean[] heros;
	/**
	 * cityName is kept here and also in FiefInfoBean. The two are separate fields, and nothing
	 * keeps them in step.
	 */
	private int cityType;
	private String cityName;
	/**
	 * Both troop lists share the PlayerTroop type and differ only in which field holds them.
	 */
	private PlayerTroop[] injureTroops;
	private PlayerTroop[] playerTroops;
	private BuildingBean[] buildings;
	private BufferBean[] buffers;
	private ProduceInfoBean[] produceInfos;

	public FiefInfoBean getFief() {
		return fief;
	}

	public void setFief(FiefInfoBean fief) {
		this.fief = fief;
	}

	public HeroBean[] getHeros() {
		return heros;
	}

	public void setHeros(HeroBean[] heros) {
		this.heros = heros;
	}

	public int getCityType() {
		return cityType;
	}

	public void setCityType(int cityType) {
		this.cityType = cityType;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public PlayerTroop[] getInjureTroops() {
		return injureTroops;
	}

	public void setInjureTroops(PlayerTroop[] injureTroops) {
		this.injureTroops = injureTroops;
	}

	public PlayerTroop[] getPlayerTroops() {
		return playerTroops;
	}

	public void setPlayerTroops(PlayerTroop[] playerTroops) {
		this.playerTroops = playerTroops;
	}

	public BuildingBean[] getBuildings() {
		return buildings;
	}

	public void setBuildings(BuildingBean[] buildings) {
		this.buildings = buildings;
	}

	public BufferBean[] getBuffers() {
		return buffers;
	}

	public void setBuffers(BufferBean[] buffers) {
		this.buffers = buffers;
	}

	public ProduceInfoBean[] getProduceInfos() {
		return produceInfos;
	}

	public void setProduceInfos(ProduceInfoBean[] produceInfos) {
		this.produceInfos = produceInfos;
	}
}

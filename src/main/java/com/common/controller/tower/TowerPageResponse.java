/*
 * Tower page state sent back to the client. It holds the TowerNpc list, currId and historyMax,
 * reset and relife counts with reset and auto gold prices, copper, exp, food and item amounts, and
 * details of the previous battle. The class keeps no links between these fields, so, for example,
 * finish and currId can be set independently. Booleans default to false, ints to 0, and arrays and
 * preNpc to null.
 */
package com.common.controller.tower;

import com.common.valueObject.TowerNpc;

import framework.server.game.ControllerResponse;

public class TowerPageResponse extends ControllerResponse {
	private boolean addReset;
	/**
	 * A gold amount read through getAutoGolds; canAuto is a separate flag and is not derived from
	 * it.
	 */
	private int autoGolds;
	/**
	 * Report lines kept as the very array the caller passes in.
	 */
	private String[] battleReport;
	private boolean canAuto;
	private int copper;
	private int cureInjureCopper;
	private int currId;
	private boolean everAddTroop;
	private int exp;
	private boolean finish;
	private int food;
	private int historyMax;
	/**
	 * An int rather than a PlayerItem; it holds whatever number the controller puts there.
	 */
	private int item;
	/**
	 * preNpc, preWin and prebattle are independent fields, and nothing here forces them to agree,
	 * so preWin can be true while preNpc is null.
	 */
	private TowerNpc preNpc;
	private boolean preWin;
	private boolean prebattle;
	private int relife;
	private int reset;
	private int resetGolds;
	/**
	 * Int ids kept by array reference; an empty array and null are distinct states for the reader.
	 */
	private int[] skipIds;
	private TowerNpc[] towerNpcs;

	public boolean getAddReset() {
		return addReset;
	}

	public int getAutoGolds() {
		return autoGolds;
	}

	public String[] getBattleReport() {
		return battleReport;
	}

	public boolean getCanAuto() {
		return canAuto;
	}

	public int getCopper() {
		return copper;
	}

	public int getCureInjureCopper() {
		return cureInjureCopper;
	}

	public int getCurrId() {
		return currId;
	}

	public boolean getEverAddTroop() {
		return everAddTroop;
	}

	public int getExp() {
		return exp;
	}

	public boolean getFinish() {
		return finish;
	}

	public int getFood() {
		return food;
	}

	public int getHistoryMax() {
		return historyMax;
	}

	public int getItem() {
		return item;
	}

	public TowerNpc getPreNpc() {
		return preNpc;
	}

	public boolean getPreWin() {
		return preWin;
	}

	public boolean getPrebattle() {
		return prebattle;
	}

	public int getRelife() {
		return relife;
	}

	public int getReset() {
		return reset;
	}

	public int getResetGolds() {
		return resetGolds;
	}

	public int[] getSkipIds() {
		return skipIds;
	}

	public TowerNpc[] getTowerNpcs() {
		return towerNpcs;
	}

	public void setAddReset(boolean addReset) {
		this.addReset = addReset;
	}

	public void setAutoGolds(int autoGolds) {
		this.autoGolds = autoGolds;
	}

	public void setBattleReport(String[] battleReport) {
		this.battleReport = battleReport;
	}

	public void setCanAuto(boolean canAuto) {
		this.canAuto = canAuto;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setCureInjureCopper(int cureInjureCopper) {
		this.cureInjureCopper = cureInjureCopper;
	}

	public void setCurrId(int currId) {
		this.currId = currId;
	}

	public void setEverAddTroop(boolean everAddTroop) {
		this.everAddTroop = everAddTroop;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public void setHistoryMax(int historyMax) {
		this.historyMax = historyMax;
	}

	public void setItem(int item) {
		this.item = item;
	}

	public void setPreNpc(TowerNpc preNpc) {
		this.preNpc = preNpc;
	}

	public void setPreWin(boolean preWin) {
		this.preWin = preWin;
	}

	public void setPrebattle(boolean prebattle) {
		this.prebattle = prebattle;
	}

	public void setRelife(int relife) {
		this.relife = relife;
	}

	public void setReset(int reset) {
		this.reset = reset;
	}

	public void setResetGolds(int resetGolds) {
		this.resetGolds = resetGolds;
	}

	public void setSkipIds(int[] skipIds) {
		this.skipIds = skipIds;
	}

	public void setTowerNpcs(TowerNpc[] towerNpcs) {
		this.towerNpcs = towerNpcs;
	}
}

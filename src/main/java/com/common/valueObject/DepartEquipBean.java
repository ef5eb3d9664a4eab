/*
 * Holds copper and food amounts, a qiangHuaShi count and an array of DepartItemBean entries, each
 * naming an item with a min and a max.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by DepartEquipBeanReader.
 */
public class DepartEquipBean {
	private int copper;
	private int food;
	/**
	 * The array is stored by reference and is null until set.
	 */
	private DepartItemBean[] items;
	private int qiangHuaShi;

	public int getCopper() {
		return copper;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public int getFood() {
		return food;
	}

	public void setFood(int food) {
		this.food = food;
	}

	public DepartItemBean[] getItems() {
		return items;
	}

	public void setItems(DepartItemBean[] items) {
		this.items = items;
	}

	public int getQiangHuaShi() {
		return qiangHuaShi;
	}

	public void setQiangHuaShi(int qiangHuaShi) {
		this.qiangHuaShi = qiangHuaShi;
	}
}

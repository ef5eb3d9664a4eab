/*
 * Holds two int salary values, two names and two long requirement values as plain mutable state.
 * Setters store their arguments unchanged with no checks, so an unset name reads as null and an
 * unset number as 0.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by TitleBeanReader.
 */
public class TitleBean {
	private int salaryCopper;
	private int salaryFood;
	private String jieName;
	private String name;
	/**
	 * The two requirement fields are long while the other numbers are int, so an int total
	 * compared with them is widened and cannot overflow the comparison.
	 */
	private long needPrestige;
	private long needHonor;

	public int getSalaryCopper() {
		return salaryCopper;
	}

	public void setSalaryCopper(int salaryCopper) {
		this.salaryCopper = salaryCopper;
	}

	public int getSalaryFood() {
		return salaryFood;
	}

	public void setSalaryFood(int salaryFood) {
		this.salaryFood = salaryFood;
	}

	public String getJieName() {
		return jieName;
	}

	public void setJieName(String jieName) {
		this.jieName = jieName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getNeedPrestige() {
		return needPrestige;
	}

	public void setNeedPrestige(long needPrestige) {
		this.needPrestige = needPrestige;
	}

	public long getNeedHonor() {
		return needHonor;
	}

	public void setNeedHonor(long needHonor) {
		this.needHonor = needHonor;
	}
}

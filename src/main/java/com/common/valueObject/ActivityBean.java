/*
 * Carries one activity's data as plain fields: a finish flag, description and award text, an end
 * time, a numeric id, a sort value, a name and an icon number. Each setter overwrites its field
 * and each getter returns it unchanged, with no checks and no derived values.
 */
package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ActivityBeanReader.
 */
public class ActivityBean {
	private boolean finish;
	private String desc;
	private String awardDesc;
	/**
	 * Held as a long rather than an int, so values beyond the int range fit without overflow.
	 */
	private long endTime;
	private int id;
	private int sort;
	private String name;
	private int icon;

	/**
	 * Boolean property read through the is- prefix, as JavaBean introspection expects; a bean that
	 * was never filled reports false.
	 */
	public boolean isFinish() {
		return finish;
	}

	public void setFinish(boolean finish) {
		this.finish = finish;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAwardDesc() {
		return awardDesc;
	}

	public void setAwardDesc(String awardDesc) {
		this.awardDesc = awardDesc;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}

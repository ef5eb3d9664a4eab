package com.common.valueObject;

/**
 * Value object of the game protocol, filled by KeyValueBeanReader.
 */
public class KeyValueBean {
	private String id;
	private int value;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}

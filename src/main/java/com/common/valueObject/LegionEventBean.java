package com.common.valueObject;

/**
 * Value object of the game protocol, filled by LegionEventBeanReader.
 */
public class LegionEventBean {
	private long time;
	private String content;

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

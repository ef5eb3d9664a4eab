package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ActivityPageBeanReader.
 */
public class ActivityPageBean {
	private String content;
	private String title;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}

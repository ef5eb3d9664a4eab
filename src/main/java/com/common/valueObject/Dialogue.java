package com.common.valueObject;

/**
 * Value object of the game protocol, filled by DialogueReader.
 */
public class Dialogue {
	private String id;
	private String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

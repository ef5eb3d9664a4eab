package com.common.valueObject;

/**
 * Value object of the game protocol, filled by ViewDialogueReader.
 */
public class ViewDialogue {
	private String viewId;
	private Dialogue[] dialogue;

	public String getViewId() {
		return viewId;
	}

	public void setViewId(String viewId) {
		this.viewId = viewId;
	}

	public Dialogue[] getDialogue() {
		return dialogue;
	}

	public void setDialogue(Dialogue[] dialogue) {
		this.dialogue = dialogue;
	}
}

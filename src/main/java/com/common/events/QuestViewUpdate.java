/*
 * Event wrapping a single ViewDialogue object, passed in and out by reference through its
 * accessors.
 */
package com.common.events;

import com.common.valueObject.ViewDialogue;

public class QuestViewUpdate {
	private ViewDialogue viewDialogue;

	public ViewDialogue getViewDialogue() {
		return viewDialogue;
	}

	public void setViewDialogue(ViewDialogue viewDialogue) {
		this.viewDialogue = viewDialogue;
	}
}

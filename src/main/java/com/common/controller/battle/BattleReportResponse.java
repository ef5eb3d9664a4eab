/*
 * Carries report content lines, an int result and a flag for showing playback; until set, these
 * read null, zero and false.
 */
package com.common.controller.battle;

import framework.server.game.ControllerResponse;

public class BattleReportResponse extends ControllerResponse {
	private String[] contents;
	private int result;
	private boolean showPlayback;

	public String[] getContents() {
		return contents;
	}

	public void setContents(String[] contents) {
		this.contents = contents;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setShowPlayback(boolean showPlayback) {
		this.showPlayback = showPlayback;
	}
}

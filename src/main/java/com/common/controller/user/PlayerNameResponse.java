/*
 * Controller response carrying a player name string with a boolean exist flag. Until their setters
 * run, the name is null and the flag is false.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

public class PlayerNameResponse extends ControllerResponse {
	private boolean exist;
	private String playerName;

	public boolean getExist() {
		return exist;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setExist(boolean exist) {
		this.exist = exist;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
}

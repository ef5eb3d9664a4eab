/*
 * Carries an array of troop additions; the setter stores the reference, and the field is null
 * until set.
 */
package com.common.controller.battle;

import com.common.valueObject.TroopAddBean;

import framework.server.game.ControllerResponse;

public class AddBattleTroopsResponse extends ControllerResponse {
	private TroopAddBean[] troopAdds;

	public TroopAddBean[] getTroopAdds() {
		return troopAdds;
	}

	public void setTroopAdds(TroopAddBean[] troopAdds) {
		this.troopAdds = troopAdds;
	}
}

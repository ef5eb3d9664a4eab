/*
 * Carries an array of friend relation beans, stored by reference and null until the setter runs.
 */
package com.common.controller.friend;

import com.common.valueObject.FriendRelationBean;

import framework.server.game.ControllerResponse;

public class FriendRelationResponse extends ControllerResponse {
	private FriendRelationBean[] beans;

	public FriendRelationBean[] getBeans() {
		return beans;
	}

	public void setBeans(FriendRelationBean[] beans) {
		this.beans = beans;
	}
}

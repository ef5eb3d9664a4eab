/*
 * Wraps an array of RankLegionBean as a controller reply, with no paging fields.
 */
package com.common.controller.rank;

import com.common.valueObject.RankLegionBean;

import framework.server.game.ControllerResponse;

public class RankLegionInfoResponse extends ControllerResponse {
	private RankLegionBean[] beans;

	public void setBeans(RankLegionBean[] beans) {
		this.beans = beans;
	}
}

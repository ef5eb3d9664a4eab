/*
 * Controller response with no fields of its own, so it adds nothing beyond what ControllerResponse
 * provides.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

public class VipInfoResponse extends ControllerResponse {
}

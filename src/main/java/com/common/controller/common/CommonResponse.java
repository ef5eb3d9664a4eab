/*
 * Response type that adds no fields or behaviour of its own to ControllerResponse.
 */
package com.common.controller.common;

import framework.server.game.ControllerResponse;

public class CommonResponse extends ControllerResponse {
}

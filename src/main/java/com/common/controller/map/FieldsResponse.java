/*
 * Carries an array of simple field beans, stored by reference and null until set.
 */
package com.common.controller.map;

import com.common.valueObject.SimpleFieldBean;

import framework.server.game.ControllerResponse;

public class FieldsResponse extends ControllerResponse {
	private SimpleFieldBean[] fields;

	public SimpleFieldBean[] getFields() {
		return fields;
	}

	public void setFields(SimpleFieldBean[] fields) {
		this.fields = fields;
	}
}

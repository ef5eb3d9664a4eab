/*
 * Event carrying one int code, written through its only accessor, setCode.
 */
package com.common.events;

public class ConnectLostEvent {
	private int code;

	public void setCode(int code) {
		this.code = code;
	}
}

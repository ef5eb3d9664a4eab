/*
 * Event carrying an int channel and a msg string, the same pair of fields that ChatMsgEvent
 * carries for its channel and text.
 */
package com.common.events;

public class SystemMsgEvent {
	private int channel;
	private String msg;

	public int getChannel() {
		return channel;
	}

	public String getMsg() {
		return msg;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}

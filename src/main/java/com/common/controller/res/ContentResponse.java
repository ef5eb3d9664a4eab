/*
 * Carries a raw byte array and a URL string. The array is kept by reference, so changes made to it
 * after setContent remain visible.
 */
package com.common.controller.res;

import framework.server.game.ControllerResponse;

public class ContentResponse extends ControllerResponse {
	private byte[] content;
	private String url;

	public byte[] getContent() {
		return content;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

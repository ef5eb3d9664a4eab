// Stand-in for the channel sign-in/payment SDK (SFOnline helper API, renamed package): the
// signed-in user, written from its callers in this project.
package com.belsanex.cn.ganga.helper;

public class SFOnlineUser {

	private String channelId;
	private String productCode;
	private String channelUserId;
	private String token;

	public SFOnlineUser(String channelId, String productCode, String channelUserId, String token) {
		this.channelId = channelId;
		this.productCode = productCode;
		this.channelUserId = channelUserId;
		this.token = token;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getProductCode() {
		return productCode;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getToken() {
		return token;
	}
}

/*
 * Carries the result of a sign-in back to the client: a success flag with failDesc, account,
 * nickname and two tokens, the server list with a separate last server, a resource host and port,
 * and version-update information. It only adds fields with getters and setters to
 * ControllerResponse, so the meaning and consistency of each field rest on the code that builds
 * it.
 */
package com.common.controller.plat;

import com.common.valueObject.ServerBean;

import framework.server.game.ControllerResponse;

// 登录
public class SignInResponse extends ControllerResponse { 
	private String accessToken;
	private String account;
	/**
	 * failDesc sits beside success, but nothing here ties the two together or clears one when the
	 * other is set.
	 */
	private String failDesc;
	private boolean imeiExist;
	/**
	 * lastServer is a separate ServerBean; nothing here requires it to be one of the entries in
	 * servers.
	 */
	private ServerBean lastServer;
	private String newApkUrl;
	private String nickname;
	private String passToken;
	/**
	 * resIp and resPort together form an address; resPort is 0 until set.
	 */
	private String resIp;
	private int resPort;
	private ServerBean[] servers;
	private boolean success;
	private boolean test;
	/**
	 * updateVersion and newApkUrl are independent fields; the class does not require a URL when an
	 * update is flagged.
	 */
	private boolean updateVersion;

	public String getAccessToken() {
		return accessToken;
	}

	public String getAccount() {
		return account;
	}

	public String getFailDesc() {
		return failDesc;
	}

	/**
	 * The boolean getters use the get prefix rather than is.
	 */
	public boolean getImeiExist() {
		return imeiExist;
	}

	public ServerBean getLastServer() {
		return lastServer;
	}

	public String getNewApkUrl() {
		return newApkUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPassToken() {
		return passToken;
	}

	public String getResIp() {
		return resIp;
	}

	public int getResPort() {
		return resPort;
	}

	public ServerBean[] getServers() {
		return servers;
	}

	public boolean getSuccess() {
		return success;
	}

	public boolean getTest() {
		return test;
	}

	public boolean getUpdateVersion() {
		return updateVersion;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setFailDesc(String failDesc) {
		this.failDesc = failDesc;
	}

	public void setImeiExist(boolean imeiExist) {
		this.imeiExist = imeiExist;
	}

	public void setLastServer(ServerBean lastServer) {
		this.lastServer = lastServer;
	}
 
	public void setNewApkUrl(String newApkUrl) {
		this.newApkUrl = newApkUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassToken(String passToken) {
		this.passToken = passToken;
	}

	public void setResIp(String resIp) {
		this.resIp = resIp;
	}

	public void setResPort(int resPort) {
		this.resPort = resPort;
	}

	public void setServers(ServerBean[] servers) {
		this.servers = servers;
	}
 
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTest(boolean test) {
		this.test = test;
	}

	public void setUpdateVersion(boolean updateVersion) {
		this.updateVersion = updateVersion;
	}

}

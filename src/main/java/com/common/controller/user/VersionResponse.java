/*
 * Controller response describing a server version with its download URL, a change log and two
 * boolean flags, strongUpdate and updateAdvice. Each field is set on its own, and nothing here
 * checks that the flags agree with each other or with serverVersion.
 */
package com.common.controller.user;

import framework.server.game.ControllerResponse;

public class VersionResponse extends ControllerResponse {
	/**
	 * changeLog is the one field in this class with a setter and no matching getter.
	 */
	private String changeLog;
	private String downloadUrl;
	private String serverVersion;
	/**
	 * Both flags default to false, so a response built without calling their setters signals
	 * neither one.
	 */
	private boolean strongUpdate;
	private boolean updateAdvice;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public boolean getStrongUpdate() {
		return strongUpdate;
	}

	public boolean getUpdateAdvice() {
		return updateAdvice;
	}

	public void setChangeLog(String changeLog) {
		this.changeLog = changeLog;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setServerVersion(String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setStrongUpdate(boolean strongUpdate) {
		this.strongUpdate = strongUpdate;
	}

	public void setUpdateAdvice(boolean updateAdvice) {
		this.updateAdvice = updateAdvice;
	}
}

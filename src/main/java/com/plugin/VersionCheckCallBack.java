/*
 * Told when a version check finds that no update is needed.
 */
package com.plugin;

public interface VersionCheckCallBack {

	void noUpdate();
}
